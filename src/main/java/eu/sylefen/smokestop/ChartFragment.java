package eu.sylefen.smokestop;

import android.app.Fragment;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

/**
 * Fragment showing the cigarettes of each of the last seven days as horizontal bars
 */
public class ChartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chart, container, false);
        LinearLayout rows = (LinearLayout) rootView.findViewById(R.id.chart_rows);

        // Day 0 is the last 86400 seconds, day 1 the 86400 before, and so on.
        int currentTime = new TimeDifference().currentSeconds();
        CigaretteHelper cigHelper = new CigaretteHelper(getActivity());
        // Days stay at zero if a query throws; counts filled in before the throw are kept.
        int[] counts = new int[7];
        int largest = 0;
        try {
            for (int day = 0; day < 7; day++) {
                // A day's count is the count reaching one day further back minus the count
                // reaching only to that day's start; day 2, for example, takes the 259200-second
                // window minus the 172800-second one.
                counts[day] = cigHelper.countCigarettes(currentTime - (day + 1) * 86400, currentTime)
                        - cigHelper.countCigarettes(currentTime - day * 86400, currentTime);
                largest = Math.max(largest, counts[day]);
            }
        } catch (Exception e) {
            // No cigarette table yet: every day shows zero.
            Log.d("Database", "Not created");
        }

        float density = getResources().getDisplayMetrics().density;
        for (int day = 0; day < 7; day++) {
            TextView label = new TextView(getActivity());
            // Multiplying by 1000L turns seconds into milliseconds in long arithmetic; in int,
            // epoch seconds times 1000 would overflow.
            label.setText(DateFormat.format("EEE dd.MM.", (currentTime - day * 86400) * 1000L) + ": " + counts[day]);
            rows.addView(label);

            // The largest count gets a 300 dp bar, the others their share of it.
            View bar = new View(getActivity());
            bar.setBackgroundColor(getResources().getColor(R.color.primary));
            // Example: largest 10, count 5 and density 2 give 300.5, so the bar is 300 px.
            int width = largest == 0 ? 0 : (int) (300f * counts[day] / largest * density + 0.5f);
            bar.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (16 * density + 0.5f)));
            rows.addView(bar);
        }
        return rootView;
    }
}
