/*
 * Checks the motivation screen's images, which load in background tasks, including results that
 * arrive after the screen is left, and the texts of the health and toxic screens.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    @Test
    public void motivationImagesReplaceTheirSpinners() {
        // Tasks are posted to the main looper, so they run and deliver their images while the
        // motivation screen is attached.
        runTasksOnMainThread();
        start();
        show(1);
        int[][] images = {{R.id.befree, R.id.pb_befree}, {R.id.morepower, R.id.pb_morepower},
                {R.id.savemoney, R.id.pb_savemoney}, {R.id.lifequality, R.id.pb_lifequality}};
        for (int[] image : images) {
            // Each loaded image is visible with a drawable, and its progress spinner is removed.
            assertEquals(View.VISIBLE, view(image[0]).getVisibility());
            assertNotNull(((ImageView) view(image[0])).getDrawable());
            assertEquals(View.GONE, view(image[1]).getVisibility());
        }
    }

    @Test
    public void motivationImagesLoadedAfterTheScreenIsLeftChangeNothing() {
        List<Runnable> tasks = new ArrayList<>();
        // Collected tasks run only when the test calls them, in the order the screen started them,
        // so the test decides when each image finishes.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        start();
        show(1);
        // The user leaves the screen: one image loads while it slides out, one after it is gone.
        activity.displayFragment(0);
        activity.getFragmentManager().executePendingTransactions();
        tasks.get(0).run();
        settle();
        tasks.get(1).run();
        // The test passes only if running both late tasks throws nothing and Home stays in the
        // frame.
        assertTrue(shown() instanceof HomeFragment);
    }

    private String screenText() {
        // The first child of the screen's root view is the text view holding its content.
        TextView text = (TextView) ((ViewGroup) shown().getView()).getChildAt(0);
        return text.getText().toString();
    }

    @Test
    public void healthAndToxicScreensShowTheirTexts() {
        start();
        // Positions 3 and 4 are the Health and Toxic substances entries.
        show(3);
        assertTrue(screenText().startsWith("What quitting does for your health"));
        show(4);
        assertTrue(screenText().startsWith("What tobacco smoke contains"));
    }
}
