package eu.sylefen.smokestop;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Statistics screen: cigarettes and money of the last day, week, month and all time against the
 * usual daily count. StatsLoadTask fills the fields below and posts one updater per panel.
 */
public class StatisticFragment extends Fragment {

    // Loaded by StatsLoadTask
    public int currentTime, firstTime, dayCigarettes, weekCigarettes, monthCigarettes, allTimeCigarettes;
    public int dayRegularCigarettes, weekRegularCigarettes, monthRegularCigarettes, cigsPerPack;
    public float pricePerPack, costPerCigarette;
    public String currency;

    // Read by the money and all-time panels
    public int now, startTime, currentSeconds, firstCigaretteSeconds;
    public int cigsToday, cigsWeek, cigsMonth, cigsRegular, cigsWeekRegular, cigsMonthRegular;
    public float pricePerCig, pricePerCigarette;
    public String costToday, costRegular, weekCost, weekCostRegular, monthCost, monthCostRegular;

    // All-time panel
    public int seconds, minutes, hours, days, weeks, years;
    public String useAppText, durationText, minuteUnit, hourUnit, dayUnit, weekUnit, yearUnit;
    /**
     * Read once, when the fragment is created, from the default locale.
     */
    public String language = Locale.getDefault().getLanguage();
    public int cigaretteCount, carbonMonoxideMg, nicotineMg, tarMg;
    public float wastedMoney;

    // Pixels per dp, for the bar widths
    public float density, scale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistic, container, false);
        density = getResources().getDisplayMetrics().density;
        // scale and density hold the same value; the daily card reads scale, the weekly and
        // monthly cards read density.
        scale = density;

        TextView smokeTab = (TextView) rootView.findViewById(R.id.stat_tab_smoke);
        TextView moneyTab = (TextView) rootView.findViewById(R.id.stat_tab_money);
        LinearLayout smokePanel = (LinearLayout) rootView.findViewById(R.id.stat_panel_smoke);
        LinearLayout moneyPanel = (LinearLayout) rootView.findViewById(R.id.stat_panel_money);
        // Each fade object is handed to both tab listeners, so both tabs share one instance.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        smokeTab.setOnClickListener(new ShowSmokeTabListener(this, smokeTab, moneyTab, moneyPanel, fadeOut, smokePanel, fadeIn));
        moneyTab.setOnClickListener(new ShowMoneyTabListener(this, moneyTab, smokeTab, smokePanel, fadeOut, moneyPanel, fadeIn));

        // Started after the tab listeners are set. Its updaters find their views through the
        // activity, so they need this view attached.
        new StatsLoadTask(this).execute();
        return rootView;
    }

    /**
     * @return the amount as text with that many decimals
     */
    public static String format(float amount, int decimals) {
        // Locale.US keeps a dot as the decimal separator, which Float.parseFloat in the other
        // format needs; for example 2.5 with 2 decimals gives "2.50".
        return String.format(Locale.US, "%." + decimals + "f", amount);
    }

    /**
     * @return how much less or more the first amount is than the second, as text with that many
     * decimals; an amount never computed (null) counts as zero
     */
    public static String format(String amount, String otherAmount, int decimals) {
        float first = amount == null ? 0 : Float.parseFloat(amount);
        float second = otherAmount == null ? 0 : Float.parseFloat(otherAmount);
        // The absolute value makes "less" and "more" both show a positive amount; "4.00" and
        // "6.50" give "2.50".
        return format(Math.abs(first - second), decimals);
    }

    /**
     * @return the value rounded to that many decimals
     */
    public static float round(float value, int decimals) {
        float factor = (float) Math.pow(10, decimals);
        // Example: 1.236 with 2 decimals gives 123.6, rounded to 124, then 1.24.
        return Math.round(value * factor) / factor;
    }
}
