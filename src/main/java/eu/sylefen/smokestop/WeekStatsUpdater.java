/*
 * Fills the seven-day smoking panel on the UI thread from fields StatsLoadTask has already set on
 * the fragment. Cigarettes from the last 604800 seconds are compared with seven times the daily
 * regular count. The longer of two bars is fixed at 300 dp and the other is scaled to the ratio. A
 * verdict text is set, and the panel fades in where its spinner was.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class WeekStatsUpdater implements Runnable {
    final StatsLoadTask task;

    WeekStatsUpdater(StatsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar progress = (ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_smoke_week);
        final LinearLayout statsLayoutWeek = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_week);
        final TextView statsTextWeek = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_week_text);
        AlphaAnimation fadeInAnimation = new AlphaAnimation( 0, 1 );
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setStartOffset(100);
        fadeInAnimation.setFillAfter(true);
        // Age of the tracking in seconds; below 604800, the notice says the week is not yet fully
        // covered.
        int firstSub = task.statsFragment.currentTime - task.statsFragment.firstTime;
        Log.d("Time First",firstSub+"");
        if (firstSub<604800){
            TextView notification = (TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_smoke_week_notification);
            notification.setVisibility(View.VISIBLE);
            Log.d("Notification","WEEK VISIBLE");
        }
        // Labels are only written for non-zero counts; otherwise the layout text stays.
        if (task.statsFragment.weekCigarettes!=0){
            TextView weekCig = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_week);
            weekCig.setText(task.statsFragment.weekCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }
        if (task.statsFragment.weekRegularCigarettes!=0){
            TextView weekCigRegular = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_week_regular);
            weekCigRegular.setText(task.statsFragment.weekRegularCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }
        // Fewer or equal: the regular bar gets the full 300 dp and the smoked bar a proportional
        // width.
        if ((task.statsFragment.weekCigarettes < task.statsFragment.weekRegularCigarettes)
                | (task.statsFragment.weekCigarettes == task.statsFragment.weekRegularCigarettes)){
            LinearLayout weekCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_week);
            LinearLayout weekCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_week_reg);
            // A week with nothing smoked just colours the bar green and never divides by the zero
            // count.
            if (task.statsFragment.weekCigarettes==0){
                weekCigBalken.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
            } else {
                // Density scaling plus 0.5, then truncation, rounds dp to the nearest pixel;
                // density 1.5 turns 300 dp into 450 px.
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = weekCigBalkenReg.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.weekRegularCigarettes * 100 / task.statsFragment.weekCigarettes;
                // The net width is 300·smoked/regular dp: regular 140 and smoked 70 give 200, then
                // 20000, then 150 dp.
                contentpercent = contentpercent * 100;
                int newwidth = 3000000/contentpercent;
                // Keeps small bars visible: regular 140 and smoked 10 give 1400, then 140000, then
                // 21 dp, which is raised to 50.
                if (newwidth<50){newwidth=50;}
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELESS",task.statsFragment.weekRegularCigarettes + ","+task.statsFragment.weekCigarettes+","+contentpercent+","+newwidth+","+pixels);
                LayoutParams params2 = weekCigBalken.getLayoutParams();//set width
                params2.width = pixels;//set width
            }
            statsTextWeek.setText(task.statsFragment.getString(R.string.stat_cig_week_less));
            // A tie replaces the 'less' text just set.
            if (task.statsFragment.weekCigarettes==task.statsFragment.weekRegularCigarettes){
                statsTextWeek.setText(task.statsFragment.getString(R.string.stat_cig_day_equal));
            }
        } else if (task.statsFragment.weekCigarettes > task.statsFragment.weekRegularCigarettes){

            // More: the smoked bar is at the full 300 dp and the regular bar is shortened; with no
            // regular count set, neither bars nor text change.
            if (task.statsFragment.weekRegularCigarettes != 0){
                LinearLayout weekCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_week);
                LinearLayout weekCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_week_reg);
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = weekCigBalken.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.weekCigarettes * 100 / task.statsFragment.weekRegularCigarettes;
                contentpercent = contentpercent * 100;
                // Inverted ratio: smoked 210 and regular 140 give 150, then 15000, then a 200 dp
                // regular bar, without the 50 dp floor.
                int newwidth = 3000000/contentpercent;
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELMORE",task.statsFragment.weekRegularCigarettes + ","+task.statsFragment.weekCigarettes+","+contentpercent+","+newwidth+","+pixels);
                statsTextWeek.setText(task.statsFragment.getString(R.string.stat_cig_week_more));
                LayoutParams params2 = weekCigBalkenReg.getLayoutParams();
                params2.width = pixels;//set width
            }

        }
        // Reached after either branch, so the spinner is swapped for the panel even when nothing
        // was sized.
        progress.setVisibility(View.GONE);
        statsLayoutWeek.setVisibility(View.VISIBLE);
        statsLayoutWeek.startAnimation(fadeInAnimation);
    }
}
