/*
 * Inflates the fragment_health layout as this fragment's view; attachToRoot is false because the
 * fragment manager adds the view to the container itself.
 */
package eu.sylefen.smokestop;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HealthFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_health, container, false);
    }

}
