package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.widget.EditText;

import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String hint(int id) {
        return ((EditText) view(id)).getHint().toString();
    }

    private static Settings stored() {
        return new SettingsHelper(app()).getSettings(1);
    }

    @Test
    public void firstSaveStoresRowOneAndTheReopenedFieldsHintAtIt() {
        start();
        show(6);
        type(R.id.currency, "CHF");
        type(R.id.pricepp, "8.5");
        type(R.id.cigpp, "25");
        type(R.id.fname, "Kim");
        type(R.id.cigaday, "15");
        click(R.id.applysettings);

        Settings settings = stored();
        assertEquals("CHF", settings.getCurrency());
        assertEquals(8.5f, settings.getPricePerPack(), 0);
        assertEquals(25, settings.getCigsPerPack());
        assertEquals("Kim", settings.getName());
        assertEquals(15, settings.getCigsPerDay());

        type(R.id.fname, "Sam");
        click(R.id.applysettings);
        assertEquals("Sam", stored().getName());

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
        click(R.id.applysettings);

        assertEquals("Füllen Sie alle Felder aus", ShadowToast.getTextOfLatestToast());
        assertThrows(SQLiteException.class, SettingsTest::stored);
    }

    @Test
    public void laterSaveWithOnlyTheNameKeepsTheStoredValues() {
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
        saveSettings();
        smokedSecondsAgo(600);
        start();
        show(6);

        click(R.id.backupdata);
        File backup = new File(Environment.getExternalStorageDirectory(), "SmokeStop_backup/database.xml");
        assertTrue(!backup.exists());
        click(R.id.backupdata);
        assertTrue(backup.isFile());

        smokedSecondsAgo(60);
        click(R.id.restoredata);
        assertEquals(2, cigarettes());
        click(R.id.restoredata);
        assertEquals(app().getString(R.string.settings_restore_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cigarettes());
        assertEquals("Alex", stored().getName());
    }
}
