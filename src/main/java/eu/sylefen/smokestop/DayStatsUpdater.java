/*
 * Fills the one-day smoking panel on the UI thread from fields StatsLoadTask wrote into the
 * fragment, so it must run after loadStats has set them. It compares cigarettes smoked in the last
 * day with the daily regular count and sizes two bars so their widths keep that ratio against a
 * 300 dp full bar. It then sets the verdict text and swaps the spinner for the panel with a
 * fade-in.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class DayStatsUpdater implements Runnable {
    final StatsLoadTask task;

    DayStatsUpdater(StatsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar progress = (ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_smoke_day);
        final LinearLayout statsLayoutDay = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_day);
        final TextView statsTextDay = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_day_text);
        AlphaAnimation fadeInAnimation = new AlphaAnimation( 0, 1 );
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setStartOffset(100);
        fadeInAnimation.setFillAfter(true);
        // The notice shows when the first recorded cigarette is under a day old, so the last day
        // is not yet fully tracked.
        if ((task.statsFragment.currentTime-task.statsFragment.firstTime)<86400){
            TextView notification = (TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_smoke_day_notification);
            notification.setVisibility(View.VISIBLE);
            Log.d("Notification","Day VISIBLE");
        }
        // A count of zero leaves the layout's own text in place.
        if (task.statsFragment.dayCigarettes!=0){
            TextView dayCig = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_day);
            dayCig.setText(task.statsFragment.dayCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }
        if (task.statsFragment.dayRegularCigarettes!=0){
            TextView dayCigRegular = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_day_regular);
            dayCigRegular.setText(task.statsFragment.dayRegularCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }

        // Fewer or equal: the regular bar gets the full 300 dp and the smoked bar is scaled
        // against it.
        if ((task.statsFragment.dayCigarettes < task.statsFragment.dayRegularCigarettes)
                | (task.statsFragment.dayCigarettes == task.statsFragment.dayRegularCigarettes)){
            LinearLayout dayCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_day);
            LinearLayout dayCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_day_reg);
            // Nothing smoked: the smoked bar is only turned green, which also keeps the division
            // below from ever dividing by zero.
            if (task.statsFragment.dayCigarettes==0){
                dayCigBalken.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
            } else {
                // Scaling by density and adding 0.5 before truncation rounds dp to whole pixels;
                // at density 2, 300 dp gives 600 px.
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = dayCigBalkenReg.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.dayRegularCigarettes * 100 / task.statsFragment.dayCigarettes;
                // Together with the division, this yields 300·smoked/regular dp: regular 20 and
                // smoked 10 give 200, then 20000, so 150 dp.
                contentpercent = contentpercent * 100;
                int newwidth = 3000000/contentpercent;
                // The floor keeps a tiny count visible: regular 20 and smoked 1 give 2000, then
                // 200000, then 15 dp, which is raised to 50.
                if (newwidth<50){newwidth=50;}
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELESS",task.statsFragment.dayRegularCigarettes + ","+task.statsFragment.dayCigarettes+","+contentpercent+","+newwidth+","+pixels);
                LayoutParams params2 = dayCigBalken.getLayoutParams();//set width
                params2.width = pixels;//set width
            }
            statsTextDay.setText(task.statsFragment.getString(R.string.stat_cig_day_less));
            // Replaces the 'less' text just set when the two counts match.
            if (task.statsFragment.dayCigarettes==task.statsFragment.dayRegularCigarettes){
                statsTextDay.setText(task.statsFragment.getString(R.string.stat_cig_day_equal));
            }
        } else if (task.statsFragment.dayCigarettes > task.statsFragment.dayRegularCigarettes){

            // More: the smoked bar gets the full 300 dp and the regular bar shrinks; with a
            // regular count of zero, nothing is sized or relabelled.
            if (task.statsFragment.dayRegularCigarettes != 0){
                LinearLayout dayCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_day);
                LinearLayout dayCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_day_reg);
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = dayCigBalken.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.dayCigarettes * 100 / task.statsFragment.dayRegularCigarettes;
                contentpercent = contentpercent * 100;
                // Roles swapped: smoked 30 and regular 20 give 150, then 15000, then a 200 dp
                // regular bar, with no 50 dp floor on this path.
                int newwidth = 3000000/contentpercent;
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELMORE",task.statsFragment.dayRegularCigarettes + ","+task.statsFragment.dayCigarettes+","+contentpercent+","+newwidth+","+pixels);
                statsTextDay.setText(task.statsFragment.getString(R.string.stat_cig_day_more));
                LayoutParams params2 = dayCigBalkenReg.getLayoutParams();
                params2.width = pixels;//set width
            }

        }
        // Reached after either branch, so the spinner gives way to the panel even when no bar was
        // sized.
        progress.setVisibility(View.GONE);
        statsLayoutDay.setVisibility(View.VISIBLE);
        statsLayoutDay.startAnimation(fadeInAnimation);
    }
}
