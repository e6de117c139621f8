/*
 * Fills the 30-day smoking panel on the UI thread once StatsLoadTask has stored the month counts
 * in the fragment. Cigarettes smoked in the last 2592000 seconds are set against the monthly
 * regular count, which is the daily count times 30. Two bars get widths in that ratio, with 300 dp
 * as the longer one. A verdict text is picked, and the panel fades in in place of its spinner.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class MonthStatsUpdater implements Runnable {
    final StatsLoadTask task;

    MonthStatsUpdater(StatsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar progress = (ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_smoke_month);
        final LinearLayout statsLayoutMonth = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_month);
        final TextView statsTextMonth = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_smoke_month_text);
        AlphaAnimation fadeInAnimation = new AlphaAnimation( 0, 1 );
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setStartOffset(100);
        fadeInAnimation.setFillAfter(true);
        // Seconds since the first recorded cigarette; under 30 days, the notice marks the month as
        // only partly tracked.
        int firstSub = task.statsFragment.currentTime - task.statsFragment.firstTime;
        Log.d("Time First",firstSub+"");
        if (firstSub<2592000){
            TextView notification = (TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_smoke_month_notification);
            notification.setVisibility(View.VISIBLE);
            Log.d("Notification","MONTH VISIBLE");
        }
        // Zero counts keep whatever text the layout already shows.
        if (task.statsFragment.monthCigarettes!=0){
            TextView monthCig = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_month);
            monthCig.setText(task.statsFragment.monthCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }
        if (task.statsFragment.monthRegularCigarettes!=0){
            TextView monthCigRegular = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cig_month_regular);
            monthCigRegular.setText(task.statsFragment.monthRegularCigarettes + " "+task.statsFragment.getString(R.string.stat_cig));
        }
        // Fewer or equal: the regular bar is set to the full 300 dp and the smoked bar is sized in
        // proportion.
        if ((task.statsFragment.monthCigarettes < task.statsFragment.monthRegularCigarettes)
                | (task.statsFragment.monthCigarettes == task.statsFragment.monthRegularCigarettes)){
            LinearLayout monthCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_month);
            LinearLayout monthCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_month_reg);
            // With none smoked, the bar is just coloured green, so the division by the monthly
            // count is never reached with zero.
            if (task.statsFragment.monthCigarettes==0){
                monthCigBalken.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
            } else {
                // Converts dp to pixels: density times dp plus 0.5, then truncated, rounds to the
                // nearest pixel.
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = monthCigBalkenReg.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.monthRegularCigarettes * 100 / task.statsFragment.monthCigarettes;
                // The smoked width works out as 300·smoked/regular dp: regular 600 and smoked 300
                // give 200, then 20000, then 150 dp.
                contentpercent = contentpercent * 100;
                int newwidth = 3000000/contentpercent;
                // Lower bound for tiny ratios: regular 600 and smoked 5 give 12000, then 1200000,
                // then 2 dp, which is lifted to 50.
                if (newwidth<50){newwidth=50;}
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELESS",task.statsFragment.monthRegularCigarettes + ","+task.statsFragment.monthCigarettes+","+contentpercent+","+newwidth+","+pixels);
                LayoutParams params2 = monthCigBalken.getLayoutParams();//set width
                params2.width = pixels;//set width
            }
            statsTextMonth.setText(task.statsFragment.getString(R.string.stat_cig_month_less));
            // Equal counts put the 'equal' text over the 'less' text.
            if (task.statsFragment.monthCigarettes==task.statsFragment.monthRegularCigarettes){
                statsTextMonth.setText(task.statsFragment.getString(R.string.stat_cig_month_equal));
            }
        } else if (task.statsFragment.monthCigarettes > task.statsFragment.monthRegularCigarettes){

            // More: the smoked bar takes the full 300 dp and the regular bar is shortened; without
            // a regular count, bars and text stay untouched.
            if (task.statsFragment.monthRegularCigarettes != 0){
                LinearLayout monthCigBalken = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_cig_month);
                LinearLayout monthCigBalkenReg = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_cig_balken_month_reg);
                int width = (int) (300 * task.statsFragment.density + 0.5f);
                LayoutParams params = monthCigBalken.getLayoutParams();
                params.width = width;//set width
                //Match percentage
                int contentpercent = task.statsFragment.monthCigarettes * 100 / task.statsFragment.monthRegularCigarettes;
                contentpercent = contentpercent * 100;
                // Mirrored formula: smoked 900 and regular 600 give 150, then 15000, then 200 dp
                // for the regular bar; no floor is applied on this path.
                int newwidth = 3000000/contentpercent;
                int pixels = (int) (newwidth * task.statsFragment.density + 0.5f);
                Log.d("PIXELMORE",task.statsFragment.monthRegularCigarettes + ","+task.statsFragment.monthCigarettes+","+contentpercent+","+newwidth+","+pixels);
                statsTextMonth.setText(task.statsFragment.getString(R.string.stat_cig_month_more));
                LayoutParams params2 = monthCigBalkenReg.getLayoutParams();
                params2.width = pixels;//set width
            }

        }
        // Runs after whichever branch was taken, so the panel replaces its spinner in each case.
        progress.setVisibility(View.GONE);
        statsLayoutMonth.setVisibility(View.VISIBLE);
        statsLayoutMonth.startAnimation(fadeInAnimation);
    }
}
