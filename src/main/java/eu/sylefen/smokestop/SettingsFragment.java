/*
 * Builds the settings screen. It loads stored settings row 1 and shows each value as a hint in the
 * matching field, and it records in hasSettings whether that row could be read. It then attaches
 * the save, backup and restore listeners, which read and write this fragment's public fields. The
 * save listener gets the same SettingsHelper used here.
 */
package eu.sylefen.smokestop;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;

public class SettingsFragment extends Fragment {
    /**
     * backupStep and restoreStep start at 0 and hold the two-tap confirmation state for their
     * listeners.
     */
    public Integer cigsPerDay, cigsPerPack, backupStep = 0, restoreStep = 0;
    public Float pricePerPack;
    public String currency, userName;
    public boolean hasSettings;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View vueSettings = inflater.inflate(R.layout.fragment_settings, container,false);
        
        SettingsHelper settingsStore = new SettingsHelper(getActivity());
        try{
	    	// Any failure reading row 1 lands in the catch, leaving the hints empty and
	    	// hasSettings false, so the first save inserts instead of updating.
	    	Settings settings = settingsStore.getSettings(1);
	    	hasSettings = true;
	    	EditText currency = (EditText) vueSettings.findViewById(R.id.currency);
	    	currency.setHint(settings.getCurrency());
	    	EditText pricepp = (EditText) vueSettings.findViewById(R.id.pricepp);
	    	pricepp.setHint(settings.getPricePerPack()+"");
	    	EditText cigpp = (EditText) vueSettings.findViewById(R.id.cigpp);
	    	cigpp.setHint(settings.getCigsPerPack()+"");
	    	EditText fname = (EditText) vueSettings.findViewById(R.id.fname);
	    	fname.setHint(settings.getName());
	    	EditText cigaday = (EditText) vueSettings.findViewById(R.id.cigaday);
	    	cigaday.setHint(settings.getCigsPerDay()+"");
        }catch (Exception e){
			hasSettings = false;
			Log.d("Database", "Not created");
		}
        
        Button settingsButton = (Button) vueSettings.findViewById(R.id.applysettings);
        settingsButton.setOnClickListener(new ApplySettingsListener(this,settingsStore));


        Button backupButton = (Button) vueSettings.findViewById(R.id.backupdata);
        backupButton.setOnClickListener(new BackupClickListener(this));

        Button restoreButton = (Button) vueSettings.findViewById(R.id.restoredata);
        restoreButton.setOnClickListener(new RestoreClickListener(this));
		return vueSettings;
    }



}
