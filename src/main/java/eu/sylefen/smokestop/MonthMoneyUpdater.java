/*
 * Fills the monthly money card of the statistics screen from values held on task.statsFragment: it
 * computes the month's actual and regular cost from pricePerCig, writes both back to the fragment
 * as formatted strings, sizes two bars in proportion to the cigarette counts, sets the summary
 * text, then swaps the progress bar for the card with a fade-in. It reads and writes fragment
 * fields directly and looks each view up through the activity, so it must run on the main thread
 * while the fragment is attached.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class MonthMoneyUpdater implements Runnable {
    final StatsLoadTask task;

    MonthMoneyUpdater(StatsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar progressBar = (ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_money_month);
        LinearLayout moneyLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_month);
        TextView moneyText = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_money_month_text);
        // Fades the card from transparent to opaque over 700 ms after a 100 ms delay; fillAfter
        // keeps it opaque once the animation ends.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(700);
        fadeIn.setStartOffset(100);
        fadeIn.setFillAfter(true);

        // less than 30 days (in seconds) of data so far
        if (((task.statsFragment.now - task.statsFragment.startTime) < 2592000)) {
            TextView infoText = (TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_money_month_notification);
            infoText.setVisibility(View.VISIBLE);
            Log.d("Notification", "Month VISIBLE");
        }

        // Cost is computed and stored only for a nonzero count; otherwise monthCost keeps its
        // previous value and the label is left as is. Example: pricePerCig 0.3 and 100 cigarettes
        // give 30.0, passed to format with 2.
        if(task.statsFragment.cigsMonth != 0) {
            String costString;
            TextView costMonth = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_month);
            float cost = (task.statsFragment.pricePerCig * task.statsFragment.cigsMonth);
            task.statsFragment.monthCost = StatisticFragment.format(cost, 2);
            costString = task.statsFragment.monthCost + " " + task.statsFragment.currency;
            costMonth.setText(costString);
        }
        if(task.statsFragment.cigsMonthRegular != 0) {
            String costString;
            TextView costMonthRegular = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_month_regular);
            float cost = (task.statsFragment.pricePerCig * task.statsFragment.cigsMonthRegular);
            task.statsFragment.monthCostRegular = StatisticFragment.format(cost, 2);
            costString = task.statsFragment.monthCostRegular + " " + task.statsFragment.currency;
            costMonthRegular.setText(costString);
        }

        // Handles the case of smoking fewer or exactly as many cigarettes as the regular count;
        // the | evaluates both comparisons but yields the same result as ||.
        if(task.statsFragment.cigsMonth < task.statsFragment.cigsMonthRegular | task.statsFragment.cigsMonth == task.statsFragment.cigsMonthRegular) {
            LinearLayout balkenLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_month);
            LinearLayout balkenRegularLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_month_reg);

            // With no cigarettes this month the user's bar is colored green and neither bar width
            // is changed.
            if(task.statsFragment.cigsMonth == 0) {
                balkenLayout.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
            }
            else {
                // The regular bar becomes 300 dp, converted to pixels with density and rounded by
                // adding 0.5 before the int cast.
                int lengthRegular = (int) (300 * task.statsFragment.density + 0.5f);
                balkenRegularLayout.getLayoutParams().width = lengthRegular;

                // The user's bar is scaled to about 300 * cigsMonth / cigsMonthRegular dp through
                // integer steps: for 150 against 300, ratio = 300*100/150 = 200, then 20000, and
                // spread = 3000000/20000 = 150 dp. Because cigsMonth is at most the regular count
                // here, ratio is at least 10000 and spread at most 300.
                int ratio = (task.statsFragment.cigsMonthRegular * 100) / task.statsFragment.cigsMonth;
                ratio = ratio * 100;

                int spread = 3000000 / ratio;
                // Keeps the bar visible for tiny counts: 10 against 300 gives ratio 300000 and
                // spread 10, which is raised to 50 dp.
                if(spread < 50) { spread = 50;}
                int length2 = (int) (spread * task.statsFragment.density + 0.5f);

                Log.d("PIXELESS", task.statsFragment.cigsMonthRegular + ","
                        + task.statsFragment.cigsMonth + ","
                        + ratio + ","
                        + spread + ","
                        + length2);
                balkenLayout.getLayoutParams().width = length2;
            }
            // In the equal case this summary is replaced right below by the equal message.
            moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend) + " " +
                    StatisticFragment.format(task.statsFragment.monthCost, task.statsFragment.monthCostRegular, 2) + " " +
                    task.statsFragment.currency + " " +
                    task.statsFragment.getString(R.string.stat_money_month_less));
            if(task.statsFragment.cigsMonth == task.statsFragment.cigsMonthRegular) {
                moneyText.setText(task.statsFragment.getString(R.string.stat_money_month_equal));
            }
        }
        else if(task.statsFragment.cigsMonth > task.statsFragment.cigsMonthRegular) {
            // More cigarettes than the regular count: the user's bar takes the full 300 dp and the
            // regular bar shrinks instead, with no 50 dp floor; for 600 against 300, ratio = 20000
            // and spread = 150 dp. With a regular count of 0 this block is skipped, so bars and
            // text keep their layout values.
            if(task.statsFragment.cigsMonthRegular != 0) {
                LinearLayout balkenLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_month);
                LinearLayout balkenRegularLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_month_reg);
                int length = (int) (300 * task.statsFragment.density + 0.5f);
                balkenLayout.getLayoutParams().width = length;

                int ratio = (task.statsFragment.cigsMonth * 100) / task.statsFragment.cigsMonthRegular;
                ratio = ratio * 100;

                int spread = 3000000 / ratio;
                int length2 = (int) (spread * task.statsFragment.density + 0.5f);
                Log.d("PIXELMORE", task.statsFragment.cigsMonthRegular + ","
                        + task.statsFragment.cigsMonth + ","
                        + ratio + ","
                        + spread + ","
                        + length2);
                moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend) + " " +
                        StatisticFragment.format(task.statsFragment.monthCost, task.statsFragment.monthCostRegular, 2) + " " +
                        task.statsFragment.currency + " " +
                        task.statsFragment.getString(R.string.stat_money_month_more));
                balkenRegularLayout.getLayoutParams().width = length2;
            }
        }
        // Whichever branch ran, the progress bar is hidden and the card is shown and faded in.
        progressBar.setVisibility(View.GONE);
        moneyLayout.setVisibility(View.VISIBLE);
        moneyLayout.startAnimation(fadeIn);
    }
}
