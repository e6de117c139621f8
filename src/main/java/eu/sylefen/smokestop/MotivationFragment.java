/*
 * Inflates the motivation layout and starts four MotivationImageTask instances, one for each
 * image, so the drawables are loaded off the UI thread.
 */
package eu.sylefen.smokestop;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment showing the motivation images
 */
public class MotivationFragment extends Fragment {

    /**
     * Shared with MotivationImageTask, which reads it and clears it after its half-second
     * first-run pause.
     */
    public boolean firstRun = true;

    /**
     * Creates Fragment <br/>
     * <i>Loads the motivation drawables in background tasks</i>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_motivation, container, false);


        // Each task gets the drawable id, the image view id and the progress bar id in that order,
        // matching params[0] to params[2] in the task.
        new MotivationImageTask(this).execute(R.drawable.sc_befree, R.id.befree, R.id.pb_befree);
        new MotivationImageTask(this).execute(R.drawable.sc_morepower, R.id.morepower, R.id.pb_morepower);
        new MotivationImageTask(this).execute(R.drawable.sc_savemoney, R.id.savemoney, R.id.pb_savemoney);
        new MotivationImageTask(this).execute(R.drawable.sc_lifequality, R.id.lifequality, R.id.pb_lifequality);

        return rootView;
    }
}
