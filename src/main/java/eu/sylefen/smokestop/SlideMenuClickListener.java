package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener to navigate through tabs via <strong>slide menu</strong>
 */
class SlideMenuClickListener implements AdapterView.OnItemClickListener {

    MainActivity activity;

    SlideMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // Listview on item click listener
    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // getting items selected
        Log.v("SlideMenuClickListener", "Runs");
        // Stores the position before navigating so the activity keeps the current selection.
        activity.selectedPosition = position;
        activity.displayFragment(activity.selectedPosition);
    }

}
