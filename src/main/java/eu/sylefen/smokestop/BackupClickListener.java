/*
 * Guards the database export behind a second tap. The first tap warns and sets the fragment's
 * backupStep to 1. The second tap exports to XML through DatabaseBackup and resets the step. The
 * step lives on the fragment, so it carries over between taps while that fragment exists.
 */
package eu.sylefen.smokestop;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.DatabaseBackup;
import eu.sylefen.smokestop.storage.SmokeStopDatabaseHelper;

class BackupClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    BackupClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View vue) {
        // A step value other than 0 or 1 makes the tap do nothing.
        if (settingsFragment.backupStep == 0) {
            Log.d("Backup Sure", "Set to 1");
            Toast.makeText(settingsFragment.getActivity(), R.string.settings_backup_sure, Toast.LENGTH_SHORT).show();
            settingsFragment.backupStep = 1;
        } else if (settingsFragment.backupStep == 1) {
            SQLiteDatabase database = (new SmokeStopDatabaseHelper(settingsFragment.getActivity()).openReadable());
            DatabaseBackup backup = new DatabaseBackup(database);
            try {
                backup.exportToXml();
                Log.d("Backup", "Success");

                Toast.makeText(settingsFragment.getActivity(), R.string.settings_backup_success, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d("Backup", "Failed:" + e);
                Toast.makeText(settingsFragment.getActivity(), R.string.settings_backup_failed, Toast.LENGTH_SHORT).show();
            }
            // The database is closed and the step reset after success and failure alike, so a
            // failed export needs a fresh two-tap sequence.
            database.close();
            settingsFragment.backupStep = 0;
        }
    }
}
