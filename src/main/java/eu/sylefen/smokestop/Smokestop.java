package eu.sylefen.smokestop;

import android.app.Application;

import java.util.HashMap;

/**
 * Application object that lazily creates and caches analytics trackers per TrackerType.
 */
public class Smokestop extends Application {
    HashMap trackers = new HashMap();

    /**
     * Synchronized so concurrent first calls cannot create two trackers for the same type; every
     * type uses the same app_tracker config.
     */
    synchronized com.google.android.gms.b.l getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            com.google.android.gms.b.c analytics = com.google.android.gms.b.c.a(this);
            com.google.android.gms.b.l t = null;
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.a(R.xml.app_tracker);
            }
            else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.a(R.xml.app_tracker);
            }
            else {
                t = analytics.a(R.xml.app_tracker);
            }
            trackers.put(trackerId, t);

        }
        return (com.google.android.gms.b.l) trackers.get(trackerId);
    }
}
