/*
 * Checks a first start: the home screen, the seven drawer titles in order each with an icon, and
 * the screen name held by the app's analytics tracker.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void startShowsHomeTheDrawerEntriesAndTracksTheScreen() {
        start();

        assertTrue(shown() instanceof HomeFragment);
        String[] titles = {"Home", "Motivation", "Chart", "Health", "Toxic substances", "Statistics", "Settings"};
        ListAdapter adapter = activity.drawerList.getAdapter();
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            // Each row is built straight from the adapter with no view to reuse, so its title and
            // icon come from that position alone.
            View row = adapter.getView(i, null, activity.drawerList);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
        }
        // "&cd" is the screen name field of the Google Analytics tracker, read back from the
        // tracker's own values.
        Tracker tracker = ((Smokestop) activity.getApplication()).getTracker(TrackerType.APP_TRACKER);
        assertEquals("Smokestop App", tracker.get("&cd"));
    }
}
