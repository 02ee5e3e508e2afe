// Stand-in for com.google.android.gms.analytics.Tracker of Google Analytics (the SDK is not
// available here). Sends nothing: it keeps every hit it is given, with the screen name set at the
// time ("&cd"), so tests can read them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Keeps the hit in memory and sends nothing, unlike the Google Analytics Tracker, which
     * dispatches hits to the Analytics service.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        synchronized (hits) {
            hits.add(hit);
        }
    }

    /** Test hook: the hits sent so far. */
    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return new ArrayList<Map<String, String>>(hits);
        }
    }
}
