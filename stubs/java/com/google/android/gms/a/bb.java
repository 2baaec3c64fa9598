// Stand-in for the analytics service: the tracker. Hits go to its store h, synchronously.
package com.google.android.gms.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class bb {

    final String trackingId;
    /** client id */
    final String f = UUID.randomUUID().toString();
    final Context i;
    /** campaign parameters ("a=b&c=d") merged into the next hit, or null */
    String e = null;
    /** the hit store */
    public final HitStore h = new HitStore();
    /** passed to the store with each hit: secure transport (off) */
    boolean d = false;
    private boolean autoActivityTracking = false;

    bb(Context context, String trackingId) {
        this.i = context;
        this.trackingId = trackingId;
    }

    /** on/off setting of the tracker; hits land either way */
    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    /** sends a hit: sets &ht and runs bc on this thread */
    public void send(Map<String, String> hit) {
        Map<String, String> map = new HashMap<String, String>(hit);
        map.put("&ht", Long.toString(System.currentTimeMillis()));
        new bc(this, map).run();
    }

    public void sendScreenView(String name) {
        send(new d().a("&t", "screenview").a("&cd", name).a());
    }

    public void startSession() {
        send(new d().a("&sc", "start").a());
    }

    /** true when the hit is to be dropped (sampled out): never here */
    boolean c(Map<String, String> hit) {
        return false;
    }

    /** tracker fields */
    void e(Map<String, String> hit) {
        if (!hit.containsKey("&tid"))
            hit.put("&tid", trackingId);
    }

    /** app fields */
    void d(Map<String, String> hit) {
        if (!hit.containsKey("&an"))
            hit.put("&an", i.getPackageName());
    }

    /** the path a hit goes to */
    static String access$2900(bb tracker, Map<String, String> hit) {
        return "/collect";
    }
}
