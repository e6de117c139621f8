/*
 * Drives the home screen: touching the smoke image, the smoke-free text or its hint, the two-tap
 * reset, and the duration text built from each time unit. Cigarettes are written straight into the
 * database at known ages, before start or between steps, and the screen's texts are then read
 * back.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import eu.sylefen.smokestop.storage.CigaretteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Sends one event with the given action at (10, 10) straight to the view, as a finger would,
     * instead of calling a click.
     */
    private void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /**
     * Reads which drawable resource the smoke image shows now, from Robolectric's record of the id
     * the drawable was created from.
     */
    private int iconShown() {
        return shadowOf(((ImageView) view(R.id.smokebutton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void touchingTheSmokeImageLogsOneCigarettePerVisit() {
        start();
        View smoke = view(R.id.smokebutton);

        // The press shows the clicked icon. After a release and a second press ended by a cancel,
        // the plain icon is back and exactly one cigarette is stored.
        touch(smoke, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.ic_smoke_clicked, iconShown());
        touch(smoke, MotionEvent.ACTION_UP);
        touch(smoke, MotionEvent.ACTION_DOWN);
        touch(smoke, MotionEvent.ACTION_CANCEL);

        assertEquals(R.drawable.ic_smoke, iconShown());
        assertEquals(1, cigarettes());
    }

    @Test
    public void textShowsTheTimeSinceTheLastCigarette() {
        // A cigarette 7500 seconds ago reads as 2 hours and 5 minutes; no seconds are part of the
        // text.
        smokedSecondsAgo(2 * 3600 + 5 * 60);
        start();
        assertEquals("Smoke-free for 2 hours and 5 minutes", text(R.id.smoketext));
    }

    @Test
    public void withoutCigarettesTheHintReplacesTheTime() {
        // With no cigarette stored, the info box holds the activation hint and the smoke-free text
        // is removed from the layout.
        start();
        assertEquals(app().getString(R.string.home_smokefree_activate), text(R.id.HomeTextInfoBox));
        assertEquals(View.GONE, view(R.id.smoketext).getVisibility());
    }

    @Test
    public void resetNeedsTwoTapsAndDeletesTheLastCigarette() {
        // The newer cigarette, 10 minutes old, sets the text. The first reset tap only warns with
        // a toast and keeps both rows. The second tap deletes the newest row, so the text falls
        // back to the older one.
        smokedSecondsAgo(2 * 3600 + 5 * 60, 10 * 60);
        start();
        assertEquals("Smoke-free for 10 minutes", text(R.id.smoketext));

        click(R.id.resetcig);
        assertEquals(app().getString(R.string.home_resetsure), ShadowToast.getTextOfLatestToast());
        assertEquals(2, cigarettes());

        click(R.id.resetcig);
        assertEquals(1, cigarettes());
        assertEquals("Smoke-free for 2 hours and 5 minutes", text(R.id.smoketext));
    }

    @Test
    public void durationTextJoinsEveryUnit() {
        // Half a minute past each mark, so that a second passing during the test changes nothing.
        int week = 7 * 86400;
        // Each case pairs an age in seconds with its text. Once days or more appear, every smaller
        // unit is written even at zero, one takes the singular, and the last two parts are joined
        // by "and". For example, 2 * 86400 + 3 * 3600 + 90 gives 2 days, 3 hours and 1 minute.
        Object[][] cases = {
                {90, "1 minute"},
                {3 * 3600 + 5 * 60 + 30, "3 hours and 5 minutes"},
                {86400 + 30, "1 day, 0 hours and 0 minutes"},
                {2 * 86400 + 3 * 3600 + 90, "2 days, 3 hours and 1 minute"},
                {week + 90, "1 week, 0 days, 0 hours and 1 minute"},
                {2 * week + 86400 + 3600 + 90, "2 weeks, 1 day, 1 hour and 1 minute"},
                {52 * week + 90, "1 year, 0 weeks, 0 days, 0 hours and 1 minute"},
                {104 * week + 2 * week + 2 * 86400 + 2 * 3600 + 150, "2 years, 2 weeks, 2 days, 2 hours and 2 minutes"},
        };
        // One cigarette is logged first so the screen starts with a time. Each case swaps it for
        // its own by deleting the last row and logging a new one, and refreshTimeText recomputes
        // durationText without restarting the screen.
        smokedSecondsAgo(90);
        start();
        HomeFragment home = (HomeFragment) shown();
        for (Object[] c : cases) {
            new CigaretteHelper(app()).deleteLastCigarette();
            smokedSecondsAgo((Integer) c[0]);
            home.refreshTimeText();
            assertEquals(c[1], home.durationText);
        }
    }
}
