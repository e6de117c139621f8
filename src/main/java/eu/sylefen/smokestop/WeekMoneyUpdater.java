/*
 * Fills the weekly money card of the statistics screen from values held on task.statsFragment: it
 * computes the week's actual and regular cost from pricePerCig, stores both on the fragment as
 * formatted strings, sizes two bars in proportion to the cigarette counts, sets the summary text,
 * then replaces the progress bar with the card and fades it in. It reads and writes fragment
 * fields directly and finds each view through the activity, so it must run on the main thread
 * while the fragment is attached.
 */
package eu.sylefen.smokestop;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class WeekMoneyUpdater implements Runnable {
    final StatsLoadTask task;

    WeekMoneyUpdater(StatsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProgressBar progressBar = (ProgressBar) task.statsFragment.getActivity().findViewById(R.id.stat_pb_money_week);
        LinearLayout moneyLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_week);
        TextView moneyText = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_money_week_text);
        // Fades the card in over 700 ms after a 100 ms delay; fillAfter leaves it fully opaque
        // afterwards.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(700);
        fadeIn.setStartOffset(100);
        fadeIn.setFillAfter(true);

        // less than one week (in seconds) of data so far
        if (((task.statsFragment.now - task.statsFragment.startTime) < 604800)) {
            TextView infoText = (TextView) task.statsFragment.getActivity().findViewById(R.id.Stat_money_week_notification);
            infoText.setVisibility(View.VISIBLE);
            Log.d("Notification", "Week VISIBLE");
        }

        // A cost is computed only for a nonzero count; otherwise weekCost keeps its previous value
        // and the label stays unchanged. Example: pricePerCig 0.25 and 40 cigarettes give 10.0,
        // passed to format with 2.
        if(task.statsFragment.cigsWeek != 0) {
            String costString;
            TextView costWeek = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_week);
            float cost = (task.statsFragment.pricePerCig * task.statsFragment.cigsWeek);
            task.statsFragment.weekCost = StatisticFragment.format(cost, 2);
            costString = task.statsFragment.weekCost + " " + task.statsFragment.currency;
            costWeek.setText(costString);
        }
        if(task.statsFragment.cigsWeekRegular != 0) {
            String costString;
            TextView costWeeKRegular = (TextView) task.statsFragment.getActivity().findViewById(R.id.stat_cost_week_regular);
            float costRegular = (task.statsFragment.pricePerCig * task.statsFragment.cigsWeekRegular);
            task.statsFragment.weekCostRegular = StatisticFragment.format(costRegular, 2);
            costString = task.statsFragment.weekCostRegular + " " + task.statsFragment.currency;
            costWeeKRegular.setText(costString);
        }

        // Covers fewer or exactly as many cigarettes as the regular count; | evaluates both sides
        // but gives the same result as || here.
        if(task.statsFragment.cigsWeek < task.statsFragment.cigsWeekRegular | task.statsFragment.cigsWeek == task.statsFragment.cigsWeekRegular) {
            LinearLayout balkenLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_week);
            LinearLayout balkenRegularLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_week_reg);

            // A week without cigarettes only colors the user's bar green; neither bar width is
            // touched.
            if(task.statsFragment.cigsWeek == 0) {
                balkenLayout.setBackgroundColor(task.statsFragment.getResources().getColor(R.color.green));
            }
            else {
                // The regular bar is fixed at 300 dp, turned into pixels with density and rounded
                // by the added 0.5.
                int lengthRegular = (int) (300 * task.statsFragment.density + 0.5f);
                balkenRegularLayout.getLayoutParams().width = lengthRegular;

                // The user's bar comes out near 300 * cigsWeek / cigsWeekRegular dp in integer
                // steps: 35 against 70 gives ratio 200, then 20000, and spread = 3000000/20000 =
                // 150 dp. As cigsWeek is at most the regular count here, ratio is at least 10000
                // and spread at most 300.
                int ratio = (task.statsFragment.cigsWeekRegular * 100) / task.statsFragment.cigsWeek;
                ratio = ratio * 100;

                int spread = 3000000 / ratio;
                // Small counts are floored at 50 dp: 5 against 70 gives ratio 1400, then 140000,
                // and spread 21, which is raised to 50.
                if(spread < 50) { spread = 50;}
                int length2 = (int) (spread * task.statsFragment.density + 0.5f);

                Log.d("PIXELESS", task.statsFragment.cigsWeekRegular + ","
                        + task.statsFragment.cigsWeek + ","
                        + ratio + ","
                        + spread + ","
                        + length2);
                balkenLayout.getLayoutParams().width = length2;
            }
            // When both counts are equal this text is overwritten right below by the equal
            // message.
            moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend) + " " +
                    StatisticFragment.format(task.statsFragment.weekCost, task.statsFragment.weekCostRegular, 2) + " " +
                    task.statsFragment.currency + " " +
                    task.statsFragment.getString(R.string.stat_money_week_less));
            if(task.statsFragment.cigsWeek == task.statsFragment.cigsWeekRegular) {
                moneyText.setText(task.statsFragment.getString(R.string.stat_money_week_equal));
            }
        }
        else if(task.statsFragment.cigsWeek > task.statsFragment.cigsWeekRegular) {
            // More cigarettes than the regular count: the user's bar is set to 300 dp and the
            // regular bar is shortened instead, without the 50 dp floor; 140 against 70 gives
            // ratio 20000 and spread 150 dp. A regular count of 0 skips the block, leaving bars
            // and text as laid out.
            if(task.statsFragment.cigsWeekRegular != 0) {
                LinearLayout balkenLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_balken_money_week);
                LinearLayout balkenRegularLayout = (LinearLayout) task.statsFragment.getActivity().findViewById(R.id.stat_money_balken_week_reg);
                int length = (int) (300 * task.statsFragment.density + 0.5f);
                balkenLayout.getLayoutParams().width = length;

                int ratio = (task.statsFragment.cigsWeek * 100) / task.statsFragment.cigsWeekRegular;
                ratio = ratio * 100;

                int spread = 3000000 / ratio;
                int length2 = (int) (spread * task.statsFragment.density + 0.5f);
                Log.d("PIXELMORE", task.statsFragment.cigsWeekRegular + ","
                        + task.statsFragment.cigsWeek + ","
                        + ratio + ","
                        + spread + ","
                        + length2);
                moneyText.setText(task.statsFragment.getString(R.string.stat_money_youspend) + " " +
                        StatisticFragment.format(task.statsFragment.weekCost, task.statsFragment.weekCostRegular, 2) + " " +
                        task.statsFragment.currency + " " +
                        task.statsFragment.getString(R.string.stat_money_week_more));
                balkenRegularLayout.getLayoutParams().width = length2;
            }
        }
        // Reached after every branch: the spinner is removed and the card is shown with the
        // fade-in.
        progressBar.setVisibility(View.GONE);

        moneyLayout.setVisibility(View.VISIBLE);
        moneyLayout.startAnimation(fadeIn);
    }
}
