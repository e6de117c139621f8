package com.google.android.gms.b;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics tracker: keeps and logs the screen name and the hits it is given,
 * and sends nothing.
 */
public class l {

    public final String config;
    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    l(String config) {
        this.config = config;
    }

    public void a(String screenName) {
        this.screenName = screenName;
        Log.d("Tracker " + config, "screen " + screenName);
    }

    public void a(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        kept.put("screen", screenName);
        hits.add(kept);
        Log.d("Tracker " + config, "hit " + kept);
    }
}
