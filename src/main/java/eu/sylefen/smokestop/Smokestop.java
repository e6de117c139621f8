/*
 * Application subclass that hands out Google Analytics trackers, creating each on its first
 * request and returning the same instance afterwards from the trackers map keyed by TrackerType.
 */
package eu.sylefen.smokestop;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class Smokestop extends Application {
    HashMap trackers = new HashMap();

    /**
     * synchronized so two callers cannot both miss the map and build separate trackers; all three
     * branches build from the same app_tracker configuration.
     */
    synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = null;
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            }
            else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            }
            else {
                t = analytics.newTracker(R.xml.app_tracker);
            }
            trackers.put(trackerId, t);

        }
        return (Tracker) trackers.get(trackerId);
    }
}
