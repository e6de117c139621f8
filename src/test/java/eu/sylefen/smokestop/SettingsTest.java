/*
 * Works the settings screen through its fields and buttons. It covers the first save into settings
 * row 1, a refused save with an empty number, later saves that keep stored values, and backup and
 * restore, each needing two taps. Results are read back through SettingsHelper.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;
import android.widget.EditText;

import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Sets the text directly, with no key events.
     */
    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void typeEveryField() {
        type(R.id.currency, "CHF");
        type(R.id.pricepp, "8.5");
        type(R.id.cigpp, "25");
        type(R.id.fname, "Kim");
        type(R.id.cigaday, "15");
    }

    private String hint(int id) {
        return ((EditText) view(id)).getHint().toString();
    }

    /**
     * Row 1 holds the settings the screen saves and reads back; before any save, reading it throws
     * SQLiteException.
     */
    private static Settings stored() {
        return new SettingsHelper(app()).getSettings(1);
    }

    @Test
    public void firstSaveStoresRowOneAndTheReopenedFieldsHintAtIt() {
        start();
        show(6);
        typeEveryField();
        click(R.id.applysettings);

        Settings settings = stored();
        assertEquals("CHF", settings.getCurrency());
        assertEquals(8.5f, settings.getPricePerPack(), 0);
        assertEquals(25, settings.getCigsPerPack());
        assertEquals("Kim", settings.getName());
        assertEquals(15, settings.getCigsPerDay());

        type(R.id.fname, "Sam");
        click(R.id.applysettings);
        // A second save with only a new name changes the name in row 1.
        assertEquals("Sam", stored().getName());

        // Leaving and reopening the screen shows the stored values as field hints, with the price
        // as 8.5, just as typed.
        show(0);
        show(6);
        assertEquals("CHF", hint(R.id.currency));
        assertEquals("8.5", hint(R.id.pricepp));
        assertEquals("25", hint(R.id.cigpp));
        assertEquals("Sam", hint(R.id.fname));
        assertEquals("15", hint(R.id.cigaday));
    }

    @Test
    public void firstSaveWithAnEmptyNumberStoresNothing() {
        start();
        show(6);
        type(R.id.currency, "CHF");
        type(R.id.pricepp, "8.5");
        type(R.id.fname, "Kim");
        type(R.id.cigaday, "15");
        // The cigarettes-per-pack field is left empty.
        click(R.id.applysettings);

        // The save is refused with a toast compared against a literal German text rather than a
        // string resource, and reading row 1 afterwards still throws.
        assertEquals("Füllen Sie alle Felder aus", ShadowToast.getTextOfLatestToast());
        assertThrows(SQLiteException.class, SettingsTest::stored);
    }

    @Test
    public void firstSaveAfterTheRestoreWarningStoresRowOne() {
        start();
        show(6);
        // A single restore tap only warns; a first save made after that still creates row 1.
        click(R.id.restoredata);
        typeEveryField();
        click(R.id.applysettings);
        assertEquals("Kim", stored().getName());
    }

    @Test
    public void laterSaveWithOnlyTheNameKeepsTheStoredValues() {
        // With row 1 already stored, empty fields keep their stored values and only the typed name
        // changes.
        saveSettings();
        start();
        show(6);
        type(R.id.fname, "Sam");
        click(R.id.applysettings);

        Settings settings = stored();
        assertEquals("Sam", settings.getName());
        assertEquals("EUR", settings.getCurrency());
        assertEquals(5.0f, settings.getPricePerPack(), 0);
        assertEquals(20, settings.getCigsPerPack());
        assertEquals(10, settings.getCigsPerDay());
    }

    @Test
    public void backupAndRestoreTakeTwoTapsAndBringBackTheSavedRows() {
        // Before the backup, settings row 1, a second row and one cigarette are in place.
        saveSettings();
        // A second row with only a currency: its empty values are written as equal texts.
        new SettingsHelper(app()).getWritableDatabase().execSQL("INSERT INTO settings (currency) VALUES ('USD')");
        smokedSecondsAgo(600);
        start();
        show(6);

        // The backup folder is fixed when the first test that taps backup or restore loads it.
        click(R.id.backupdata);
        // The first tap only warns; the second writes the backup.
        assertEquals(app().getString(R.string.settings_backup_sure), ShadowToast.getTextOfLatestToast());
        click(R.id.backupdata);
        assertEquals(app().getString(R.string.settings_backup_success), ShadowToast.getTextOfLatestToast());

        // A cigarette logged after the backup makes two. The first restore tap changes nothing,
        // and the second brings back the backed-up state: one cigarette, row 1 named Alex and row
        // 2 with USD.
        smokedSecondsAgo(60);
        click(R.id.restoredata);
        assertEquals(2, cigarettes());
        click(R.id.restoredata);
        assertEquals(app().getString(R.string.settings_restore_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cigarettes());
        assertEquals("Alex", stored().getName());
        assertEquals("USD", new SettingsHelper(app()).getSettings(2).getCurrency());
    }
}
