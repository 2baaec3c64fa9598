// Stand-in for the ad and offer-wall services (no SDK is to be had): records and logs each request.
package com.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdService {

    private static final String TAG = "AdService";

    /** every request made, oldest first, e.g. "showAd", "setMuted(true)" */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public void showAd() {
        record("showAd");
    }

    public void setEnabled(boolean enabled) {
        record("setEnabled(" + enabled + ")");
    }

    public void refresh() {
        record("refresh");
    }

    public void setMuted(boolean muted) {
        record("setMuted(" + muted + ")");
    }

    public void showOffers(boolean show) {
        record("showOffers(" + show + ")");
    }

    private void record(String request) {
        requests.add(request);
        Log.i(TAG, request);
    }
}
