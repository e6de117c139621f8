/*
 * Saves the settings form when its button is tapped, writing stored settings row 1 through the
 * shared SettingsHelper. The fragment's hasSettings flag picks the path. When a stored row exists,
 * each field left blank or typed badly falls back to the stored value, and the merged set is
 * updated. When no row exists, all three number fields must parse before a new row is inserted.
 * The merged values are also kept in the fragment's public fields, and every form view is looked
 * up through the fragment's activity, so that activity must hold the form.
 */
package eu.sylefen.smokestop;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;

class ApplySettingsListener implements View.OnClickListener {
    /**
     * This is the same helper the fragment created and read its hints from, so reads and writes
     * here go to one store.
     */
    final SettingsHelper settingsStore;
    final SettingsFragment settingsFragment;

    ApplySettingsListener(SettingsFragment settingsFragment, SettingsHelper settingsStore) {
        this.settingsFragment = settingsFragment;
        this.settingsStore = settingsStore;
    }

    @Override
    public void onClick(View vue) {
        if (settingsFragment.hasSettings==true){
            // Row 1 is read once up front so every fallback below can use it; for example, a blank
            // price field keeps the stored price.
            Settings settings = settingsStore.getSettings(1);
            EditText currency = (EditText) settingsFragment.getActivity().findViewById(R.id.currency);
            String currencyText = currency.getText().toString();
            if (!currencyText.isEmpty()){
                settingsFragment.currency = currencyText;
            } else {
                settingsFragment.currency = settings.getCurrency();
            }
            try{
                EditText pricePerPack = (EditText) settingsFragment.getActivity().findViewById(R.id.pricepp);
                // Empty or non-numeric text throws here, and the catch turns that into keeping the
                // stored price.
                Float pricePerPackFloat = Float.valueOf(pricePerPack.getText().toString());
                settingsFragment.pricePerPack = pricePerPackFloat;
            }catch (Exception e){
                settingsFragment.pricePerPack = settings.getPricePerPack();
            }
            try{
                EditText cigsPerPack = (EditText) settingsFragment.getActivity().findViewById(R.id.cigpp);
                Integer cigsPerPackInt = Integer.parseInt(cigsPerPack.getText().toString());
                settingsFragment.cigsPerPack = cigsPerPackInt;
            }catch (Exception e){
                settingsFragment.cigsPerPack = settings.getCigsPerPack();
            }
            EditText userName = (EditText) settingsFragment.getActivity().findViewById(R.id.fname);
            String userNameString = userName.getText().toString();
            if (!userNameString.isEmpty()){
                settingsFragment.userName = userNameString;
            } else {
                settingsFragment.userName = settings.getName();
            }
            try{
                EditText cigsPerDay = (EditText) settingsFragment.getActivity().findViewById(R.id.cigaday);
                Integer cigsPerDayInt = Integer.parseInt(cigsPerDay.getText().toString());
                settingsFragment.cigsPerDay = cigsPerDayInt;
            }catch (Exception e){
                settingsFragment.cigsPerDay = settings.getCigsPerDay();
            }
            // All five arguments are set by now, each from input or from the stored row.
            settingsStore.updateSettings(settingsFragment.currency, settingsFragment.pricePerPack, settingsFragment.cigsPerPack, settingsFragment.userName, settingsFragment.cigsPerDay);
            Toast.makeText(settingsFragment.getActivity(), "Settings saved",	Toast.LENGTH_SHORT).show();
        } else {
            // Float.valueOf and Integer.parseInt throw on empty or non-numeric text, so any
            // unfilled number field skips the insert and shows the fill-all-fields toast; currency
            // and name text go in as typed, even when empty.
            try{
                EditText currency = (EditText) settingsFragment.getActivity().findViewById(R.id.currency);
                String currency_text = currency.getText().toString();
                EditText pricepp = (EditText) settingsFragment.getActivity().findViewById(R.id.pricepp);
                Float price = Float.valueOf(pricepp.getText().toString());
                EditText cpp = (EditText) settingsFragment.getActivity().findViewById(R.id.cigpp);
                Integer cigs = Integer.parseInt(cpp.getText().toString());
                EditText name = (EditText) settingsFragment.getActivity().findViewById(R.id.fname);
                String name_text = name.getText().toString();
                EditText cpd = (EditText) settingsFragment.getActivity().findViewById(R.id.cigaday);
                Integer cigsPerDay = Integer.parseInt(cpd.getText().toString());
                settingsStore.insertSettings(currency_text, price, cigs, name_text, cigsPerDay);
                // Row 1 exists now, so a later save on this screen updates it.
                settingsFragment.hasSettings = true;

                Toast.makeText(settingsFragment.getActivity(), "Settings saved",	Toast.LENGTH_SHORT).show();
            }catch(Exception e){
                Toast.makeText(settingsFragment.getActivity(), "Füllen Sie alle Felder aus",	Toast.LENGTH_SHORT).show();
            }
        }
    }
}
