/*
 * Guards the XML import behind a second tap, in the same way as the backup listener. The first tap
 * warns and sets the fragment's restoreStep to 1. The second tap runs importFromXml and sets the
 * step back to 0, whether or not the import succeeded.
 */
package eu.sylefen.smokestop;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.DatabaseBackup;
import eu.sylefen.smokestop.storage.SmokeStopDatabaseHelper;

class RestoreClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    RestoreClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View vue) {
        // A writable database is opened on every tap, including the warning tap, and closed at the
        // end of each, so no handle outlives a click.
        SQLiteDatabase writer = (new SmokeStopDatabaseHelper(settingsFragment.getActivity()).openWritable());
        DatabaseBackup backup = new DatabaseBackup(writer);
        if (settingsFragment.restoreStep == 0) {
            Log.d("Restore Sure", "Set to 1");
            Toast.makeText(settingsFragment.getActivity(), R.string.settings_restore_sure, Toast.LENGTH_SHORT).show();
            settingsFragment.restoreStep = 1;
        } else if (settingsFragment.restoreStep == 1) {
            try {
                backup.importFromXml();
                Log.d("Restore", "Success");
                Toast.makeText(settingsFragment.getActivity(), R.string.settings_restore_success, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d("Restore", "Failed:" + e);
                Toast.makeText(settingsFragment.getActivity(), R.string.settings_restore_failed, Toast.LENGTH_SHORT).show();
            }
            settingsFragment.restoreStep = 0;
        }
        writer.close();
    }
}
