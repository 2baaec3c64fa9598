// Stand-in for the analytics service: keeps and logs the hits instead of sending them.
package com.google.android.gms.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HitStore {

    private static final String TAG = "HitStore";

    /** every hit stored, oldest first */
    public final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public void a(Map<String, String> hit, long time, String path, boolean secure) {
        hits.add(hit);
        Log.i(TAG, path + " @" + time + (secure ? " (secure) " : " ") + hit);
    }
}
