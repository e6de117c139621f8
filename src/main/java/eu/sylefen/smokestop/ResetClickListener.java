/*
 * Two-click reset of the most recent cigarette on the home screen. The first click only warns and
 * sets resetPending on the fragment. The next click deletes the last stored cigarette, refreshes
 * the fragment's fields and redraws the smoke text from them.
 */
package eu.sylefen.smokestop;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.CigaretteHelper;

/**
 * OnClickListener to reset last Smoked Cigarette
 * Resets last smoked Cigarette when clicked twice
 */
class ResetClickListener implements View.OnClickListener {

    HomeFragment fragment;
    View rootView;

    ResetClickListener(HomeFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        // First Step

        if(fragment.resetPending == 0){
            // Hinweis Anzeigen
            Toast.makeText(fragment.getActivity(), R.string.home_resetsure, Toast.LENGTH_SHORT).show();
            fragment.resetPending = 1;
        }
        else{
            CigaretteHelper cigaretteHelper = new CigaretteHelper(fragment.getActivity());
            // Deleted before the refresh, so refreshTimeText measures from the cigarette before
            // it, or finds none.
            cigaretteHelper.deleteLastCigarette();
            fragment.refreshTimeText();
            TextView tv_smoketext = (TextView)rootView.findViewById(R.id.smoketext);

            // No remaining cigarette means a null duration, so the text view is hidden, as in
            // onCreateView.
            if(fragment.durationText == null){
                tv_smoketext.setVisibility(View.GONE);
            }

            if(fragment.minutes == 0 & fragment.seconds > 0){
                tv_smoketext.setVisibility(View.VISIBLE);
            }

            tv_smoketext.setText(fragment.timeText);
            // Cleared only after a completed reset, so the next reset again needs a warning click
            // first.
            fragment.resetPending = 0;
            Toast.makeText(fragment.getActivity(), R.string.home_lastcigreset, Toast.LENGTH_SHORT).show();
        }
    }
}
