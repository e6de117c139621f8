package eu.sylefen.smokestop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.SettingsHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts MainActivity as Android does and works its screens the way a user does. */
abstract class AppTestBase {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Skipped when start() was never called; otherwise it takes the activity through pause, stop
     * and destroy.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    void start() {
        // setup() takes the activity through create, start and resume to a visible state.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /**
     * Runs what the main thread has to do, fragment animations included. Robolectric draws no
     * frames, so the drawer's slide is stepped here as each frame would.
     */
    void settle() {
        // Twenty steps of 50 ms move the main looper's clock forward one second in all.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
    }

    /** Background tasks run on the main thread, after the screen that started them is attached. */
    static void runTasksOnMainThread() {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each task is posted to the main handler, so it runs only when the looper is idled, as in
        // settle(). Call this before the task starts.
        ShadowPausedAsyncTask.overrideExecutor(command -> main.post(command));
    }

    void clickNavigationButton() {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // The navigation button is found as an ImageButton child of the toolbar; every such
            // child is clicked.
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        settle();
    }

    /** Opens the drawer and taps the entry at that position. */
    void show(int position) {
        clickNavigationButton();
        shadowOf(activity.drawerList).performItemClick(position);
        settle();
    }

    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        settle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static int now() {
        return new TimeDifference().currentSeconds();
    }

    static void smokedSecondsAgo(int... secondsAgo) {
        CigaretteHelper cigaretteHelper = new CigaretteHelper(app());
        for (int ago : secondsAgo) {
            // Each cigarette is stored as its time in seconds, written as a decimal string.
            cigaretteHelper.addCigarette((now() - ago) + "");
        }
    }

    static int cigarettes() {
        return new CigaretteHelper(app()).countCigarettes(null, now());
    }

    static void saveSettings() {
        new SettingsHelper(app()).insertSettings("EUR", 5.00f, 20, "Alex", 10);
    }
}
