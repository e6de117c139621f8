/*
 * Checks navigation in MainActivity: the intro dialog on an empty database, each drawer entry's
 * screen, the toolbar's navigation button and the menu it rebuilds, and the shown screen surviving
 * a stop and restart.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestBase {

    @Test
    public void introDialogOnAnEmptyDatabaseLeadsToSettings() {
        start();
        // With no settings stored, start shows the intro dialog. Its settings button closes the
        // dialog and puts SettingsFragment in the frame.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_intro_tosettings).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertTrue(shown() instanceof SettingsFragment);
    }

    @Test
    public void noIntroDialogOnceSettingsAreComplete() {
        saveSettings();
        start();
        // Once complete settings are stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerEntriesShowTheirScreensAndCloseTheDrawer() {
        start();
        Class<?>[] screens = {HomeFragment.class, MotivationFragment.class, ChartFragment.class, HealthFragment.class,
                ToxicFragment.class, StatisticFragment.class, SettingsFragment.class};
        // Positions are walked from last to first, so every step changes the screen, Home at
        // position 0 included, which is already shown after start.
        for (int position = screens.length - 1; position >= 0; position--) {
            show(position);
            assertEquals(screens[position], shown().getClass());
            assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void navigationButtonOpensAndClosesTheDrawerAndRebuildsTheMenu() {
        start();
        // At start the purchase item is hidden and the settings action is present.
        Menu menu = activity.toolbar.getMenu();
        assertFalse(menu.findItem(R.id.purchase).isVisible());
        assertTrue(menu.findItem(R.id.action_settings) != null);
        Object purchase = menu.findItem(R.id.purchase);

        // Opening and closing the drawer each rebuild the toolbar menu, which shows as a new
        // purchase item object every time. After closing, purchase is hidden again.
        clickNavigationButton();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNotSame(purchase, activity.toolbar.getMenu().findItem(R.id.purchase));
        purchase = activity.toolbar.getMenu().findItem(R.id.purchase);

        clickNavigationButton();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNotSame(purchase, activity.toolbar.getMenu().findItem(R.id.purchase));
        assertFalse(activity.toolbar.getMenu().findItem(R.id.purchase).isVisible());
    }

    @Test
    public void comingBackShowsTheSelectedScreenAgain() {
        start();
        show(3);
        // This is the order of callbacks when the user leaves and comes back without the activity
        // being destroyed. The Health screen picked at position 3 must still be in the frame
        // afterwards.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(shown() instanceof HealthFragment);
    }
}
