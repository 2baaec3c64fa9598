// Stand-in for the analytics service: the analytics instance of a Context.
package com.google.android.gms.a;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {

    private static final Map<Context, a_2> INSTANCES = new WeakHashMap<Context, a_2>();

    private final Context context;

    private a_2(Context context) {
        // the application's context, so that the map does not keep an activity alive
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized a_2 a(Context context) {
        a_2 instance = INSTANCES.get(context);
        if (instance == null) {
            instance = new a_2(context);
            INSTANCES.put(context, instance);
        }
        return instance;
    }

    /** the app's opt-out flag: the app never opts out here */
    public boolean c() {
        return false;
    }

    /** a tracker that sends to trackingId */
    public bb newTracker(String trackingId) {
        return new bb(context, trackingId);
    }
}
