/*
 * Fills the all-time statistics shown on both the smoke and money tabs of the statistics screen,
 * then replaces each tab's progress bar with its filled layout and fades the layout in. Every
 * input and result lives on the fragment reached through the StatsLoadTask: currentSeconds,
 * firstCigaretteSeconds, pricePerCigarette and currency are read, and the duration parts, unit
 * strings, texts, cigarette count and computed amounts are written back to it. When a first
 * cigarette time is set, it builds a readable duration since then and counts the stored
 * cigarettes. The carbon monoxide, nicotine, tar and money lines are then derived from the
 * cigarette count in either case. Each line is bold grey from a fixed character offset to its end,
 * and the same styled text goes into a pair of TextViews, one per tab.
 */
package eu.sylefen.smokestop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

/**
 * Fills the all-time statistic views and fades them in
 */

class AlltimeStatsUpdater implements Runnable
{
    /**
     * Load task whose statsFragment carries every input and receives every result; run() reaches
     * the activity and all views through it, so that fragment must still be attached to an
     * activity when this runs.
     */
    StatsLoadTask statisticFragment;
    AlltimeStatsUpdater(StatsLoadTask statisticFragment){
        this.statisticFragment = statisticFragment;
    }
    /**
     * Changes views directly, so it has to run on the UI thread. The progress bars are swapped for
     * the layouts only at the very end, so the loading state stays on screen until every line has
     * been filled.
     */
    public void run() {
        // Views are looked up in the whole activity rather than in a fragment root, so all these
        // ids must exist in the activity's current view hierarchy.
        ProgressBar pb_smoke_alltime = (ProgressBar) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_pb_smoke_alltime);
        ProgressBar pb_money_alltime = (ProgressBar) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_pb_money_alltime);
        LinearLayout date_layout_money = (LinearLayout) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime);
        LinearLayout date_layout_smoke = (LinearLayout) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime);

        // One animation instance is started on both layouts below. With setFillAfter they stay
        // fully opaque after the 100 ms offset and the 700 ms fade, instead of dropping back to
        // the starting alpha of 0.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setStartOffset(100);
        alphaAnimation.setFillAfter(true);

        // Elapsed seconds since the first cigarette. For example, currentSeconds 1000000 and
        // firstCigaretteSeconds 900000 give 100000, which the breakdown below splits into units.
        int savedsmokefreeSeconds = statisticFragment.statsFragment.currentSeconds - statisticFragment.statsFragment.firstCigaretteSeconds;
        Log.d("StatisticFragment.java:Alltime:Timestamp-FirstCig", savedsmokefreeSeconds + "");

        // Zero means no first cigarette time is stored. The duration and count views are then left
        // as they are, and cigaretteCount keeps whatever value the fragment already holds; that
        // value still feeds the amounts further down.
        if (statisticFragment.statsFragment.firstCigaretteSeconds != 0) {
            // Berechnung
            TimeDifference breakdown = new TimeDifference();
            // The parts are copied into the fragment's fields because the unit ladder below reads
            // them from there.
            breakdown.breakDownSeconds(savedsmokefreeSeconds);
            statisticFragment.statsFragment.seconds = breakdown.getSeconds();
            statisticFragment.statsFragment.minutes = breakdown.getMinutes();
            statisticFragment.statsFragment.hours = breakdown.getHours();
            statisticFragment.statsFragment.days = breakdown.getDays();
            statisticFragment.statsFragment.weeks = breakdown.getWeeks();
            statisticFragment.statsFragment.years = breakdown.getYears();

            // Datum Text Anpassen

            // String laden
            Context context = statisticFragment.statsFragment.getActivity().getApplicationContext();
            // Leading part of the final line; the duration text is appended to it once the unit
            // ladder has finished.
            statisticFragment.statsFragment.useAppText = context.getString(R.string.stat_alltime_useapp);
            // A zero unit between larger ones reads in the plural.
            statisticFragment.statsFragment.minuteUnit = context.getString(R.string.home_minutes);
            statisticFragment.statsFragment.hourUnit = context.getString(R.string.home_hours);
            statisticFragment.statsFragment.dayUnit = context.getString(R.string.home_days);

            // A duration under one minute gets the less-than-one-minute text. If a larger unit is
            // set, that unit's branch below overwrites or extends this text.
            if (statisticFragment.statsFragment.minutes == 0 & statisticFragment.statsFragment.seconds > 0) {
                statisticFragment.statsFragment.durationText = context.getString(R.string.home_lessthan1min);
            }

            // The ladder runs from the smallest unit up. Each non-zero unit prefixes the text
            // built so far, using the singular string for 1 and the plural for more, so the
            // finished text starts with the largest non-zero unit.
            if (statisticFragment.statsFragment.minutes == 1) {
                statisticFragment.statsFragment.minuteUnit = context.getString(R.string.home_minute);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
            }
            if (statisticFragment.statsFragment.minutes > 1) {
                statisticFragment.statsFragment.minuteUnit = context.getString(R.string.home_minutes);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
            }
            // With one hour and zero minutes no minute branch ran, so the minute part is first
            // written as 0 with the plural minute string. For example, hours 1 and minutes 0
            // become "1 " + home_hour + " and 0 " + home_minutes.
            if (statisticFragment.statsFragment.hours == 1) {
                if (statisticFragment.statsFragment.minutes == 0) {
                    statisticFragment.statsFragment.minuteUnit = context.getString(R.string.home_minutes);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.hourUnit = context.getString(R.string.home_hour);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.durationText;
            }
            if (statisticFragment.statsFragment.hours > 1) {
                if (statisticFragment.statsFragment.minutes == 0) {
                    statisticFragment.statsFragment.minuteUnit = context.getString(R.string.home_minutes);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.hourUnit = context.getString(R.string.home_hours);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.durationText;
            }
            if (statisticFragment.statsFragment.days == 1) {
                // With zero hours the hour and minute parts are rebuilt from scratch.
                if (statisticFragment.statsFragment.hours == 0) {
                    statisticFragment.statsFragment.hourUnit = context.getString(R.string.home_hours);
                    // For example, with days 1, hours 0 and minutes 5, the minute branch gave "5"
                    // plus the minute unit. This line replaces it with "0" plus the hour unit, "
                    // and 5", and the minute unit, and the next line prefixes "1" and the day
                    // unit.
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.dayUnit = context.getString(R.string.home_day);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            // Same as the single-day case, but with the plural day string.
            if (statisticFragment.statsFragment.days > 1) {
                if (statisticFragment.statsFragment.hours == 0) {
                    statisticFragment.statsFragment.hourUnit = context.getString(R.string.home_hours);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.dayUnit = context.getString(R.string.home_days);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            // With zero days, the day, hour and minute parts are rebuilt in full, reusing the hour
            // and minute units the branches above already chose.
            if (statisticFragment.statsFragment.weeks == 1) {
                if (statisticFragment.statsFragment.days == 0) {
                    statisticFragment.statsFragment.dayUnit = context.getString(R.string.home_days);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.weekUnit = context.getString(R.string.home_week);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.weeks + " " + statisticFragment.statsFragment.weekUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            if (statisticFragment.statsFragment.weeks > 1) {
                if (statisticFragment.statsFragment.days == 0) {
                    statisticFragment.statsFragment.dayUnit = context.getString(R.string.home_days);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.weekUnit = context.getString(R.string.home_weeks);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.weeks + " " + statisticFragment.statsFragment.weekUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            // With zero weeks the whole tail is rebuilt from week down to minute. The day unit
            // here is whichever the day branch chose, or the plural default set before the ladder.
            if (statisticFragment.statsFragment.years == 1) {
                if (statisticFragment.statsFragment.weeks == 0) {
                    statisticFragment.statsFragment.weekUnit = context.getString(R.string.home_weeks);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.weeks + " " + statisticFragment.statsFragment.weekUnit + ", " + statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.yearUnit = context.getString(R.string.home_year);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.years + " " + statisticFragment.statsFragment.yearUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            if (statisticFragment.statsFragment.years > 1) {
                if (statisticFragment.statsFragment.weeks == 0) {
                    statisticFragment.statsFragment.weekUnit = context.getString(R.string.home_weeks);
                    statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.weeks + " " + statisticFragment.statsFragment.weekUnit + ", " + statisticFragment.statsFragment.days + " " + statisticFragment.statsFragment.dayUnit + ", " + statisticFragment.statsFragment.hours + " " + statisticFragment.statsFragment.hourUnit + " and " + statisticFragment.statsFragment.minutes + " " + statisticFragment.statsFragment.minuteUnit;
                }
                statisticFragment.statsFragment.yearUnit = context.getString(R.string.home_years);
                statisticFragment.statsFragment.durationText = statisticFragment.statsFragment.years + " " + statisticFragment.statsFragment.yearUnit + ", " + statisticFragment.statsFragment.durationText;
            }
            // Device language code, read only to pick the span offsets here and in the carbon
            // monoxide section.
            statisticFragment.statsFragment.language = Locale.getDefault().getLanguage();

            // Joins the leading text and the duration with a single space; the result is also
            // logged below.
            statisticFragment.statsFragment.useAppText = statisticFragment.statsFragment.useAppText + " " + statisticFragment.statsFragment.durationText;
            Log.d("StatisticFragment:Alltime:Text", statisticFragment.statsFragment.useAppText);

            // Two separate SpannableStrings are built from the same text, one for each tab's
            // TextView.
            TextView tv_money_alltime_useapp_lastday = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime_useappsince);
            TextView tv_smoke_alltime_useapp_lastday = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime_useappsince);
            Spannable tv_money_alltime_useapp_lastday_span = new SpannableString(statisticFragment.statsFragment.useAppText);
            Spannable tv_smoke_alltime_useapp_lastday_span = new SpannableString(statisticFragment.statsFragment.useAppText);

            // Offset where the bold grey styling begins: 30 characters, or 25 when the device
            // language is "de". Styling always runs to the end of the text, and setSpan throws
            // IndexOutOfBoundsException if this offset is past the text length.
            Integer beginning = 30;

            if(statisticFragment.statsFragment.language.equals("de")){
                beginning = 25;
            }
            tv_money_alltime_useapp_lastday_span.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), beginning, statisticFragment.statsFragment.useAppText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_money_alltime_useapp_lastday_span.setSpan(new StyleSpan(Typeface.BOLD), beginning, statisticFragment.statsFragment.useAppText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_smoke_alltime_useapp_lastday_span.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), beginning, statisticFragment.statsFragment.useAppText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_smoke_alltime_useapp_lastday_span.setSpan(new StyleSpan(Typeface.BOLD), beginning, statisticFragment.statsFragment.useAppText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_money_alltime_useapp_lastday.setText(tv_money_alltime_useapp_lastday_span);
            tv_smoke_alltime_useapp_lastday.setText(tv_smoke_alltime_useapp_lastday_span);

            // Zigaretten Statistik

            CigaretteHelper cigaretteHelper = new CigaretteHelper(statisticFragment.statsFragment.getActivity());
            // Passes null and currentSeconds to the helper; the returned count drives the
            // cigarette line and every amount below.
            statisticFragment.statsFragment.cigaretteCount = cigaretteHelper.countCigarettes(null, statisticFragment.statsFragment.currentSeconds);
            Log.d("StatisticFragment.java:Alltime:AllZigarettes", statisticFragment.statsFragment.cigaretteCount + "");
            TextView tv_smoke_alltime_smoked_cig = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime_smokedcig);
            TextView tv_money_alltime_smoked_cig = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime_smokedcig);
            // For example, a count of 42 gives stat_alltime_cig + " 42 " + stat_alltime_cig_end.
            // The styling begins at offset 25, or 33 when the language is "de".
            String cig_span = context.getString(R.string.stat_alltime_cig) + " " + statisticFragment.statsFragment.cigaretteCount + " "+ context.getString(R.string.stat_alltime_cig_end);
            Spannable spannableSmokeCigarette = new SpannableString(cig_span);

            Integer beginningCig = 25;

            if(statisticFragment.statsFragment.language.equals("de")){
                beginningCig = 33;
            }

            spannableSmokeCigarette.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), beginningCig, cig_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableSmokeCigarette.setSpan(new StyleSpan(Typeface.BOLD), beginningCig, cig_span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both tabs are given the same Spannable, so they show identical styled text.
            tv_money_alltime_smoked_cig.setText(spannableSmokeCigarette);
            tv_smoke_alltime_smoked_cig.setText(spannableSmokeCigarette);
        }


        // Fetched again here because the earlier context exists only inside the if block, and the
        // sections below run whether or not a first cigarette time is set.
        Context context = statisticFragment.statsFragment.getActivity().getApplicationContext();

        // Kohlenmonoxid Statistik

        statisticFragment.statsFragment.carbonMonoxideMg = statisticFragment.statsFragment.cigaretteCount * 10;

        TextView tv_stats_toxic_co_smoke = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime_toxic_co);
        TextView tv_stats_toxic_co_money = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime_toxic_co);

        // Carbon monoxide is cigaretteCount times 10, so 42 cigarettes give 420. The amount and
        // the stat_alltime_mg string are joined with no space between them.
        String carbonmonoxid_span = context.getString(R.string.stat_alltime_carbonmonoxid_1) + " " + statisticFragment.statsFragment.carbonMonoxideMg + context.getString(R.string.stat_alltime_mg);
        Spannable spannableCarbonmonoxid = new SpannableString(carbonmonoxid_span);

        // Styling begins at offset 16, or 15 when the language is "de"; the offset must stay
        // within the built text.
        Integer beginningCarbon = 16;

        if(statisticFragment.statsFragment.language.equals("de")){
            beginningCarbon = 15;
        }

        spannableCarbonmonoxid.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), beginningCarbon, spannableCarbonmonoxid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableCarbonmonoxid.setSpan(new StyleSpan(Typeface.BOLD), beginningCarbon, spannableCarbonmonoxid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_stats_toxic_co_money.setText(spannableCarbonmonoxid);
        tv_stats_toxic_co_smoke.setText(spannableCarbonmonoxid);

        // Nikotin Statistik

        statisticFragment.statsFragment.nicotineMg = statisticFragment.statsFragment.cigaretteCount * 8;

        TextView tv_stats_toxic_nico_smoke = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime_toxic_nico);
        TextView tv_stats_toxic_nico_money = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime_toxic_nico);

        // Nicotine is cigaretteCount times 8, so 42 cigarettes give 336. The styling starts at a
        // fixed offset of 9 in every language.
        String nicotine_span = context.getString(R.string.stat_alltime_nicotin_1) + " " + statisticFragment.statsFragment.nicotineMg + context.getString(R.string.stat_alltime_mg);
        Spannable spannableNicotine = new SpannableString(nicotine_span);
        spannableNicotine.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 9, spannableNicotine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableNicotine.setSpan(new StyleSpan(Typeface.BOLD), 9, spannableNicotine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_stats_toxic_nico_smoke.setText(spannableNicotine);
        tv_stats_toxic_nico_money.setText(spannableNicotine);

        // Teer Statistik

        statisticFragment.statsFragment.tarMg = statisticFragment.statsFragment.cigaretteCount * 10;

        TextView tv_stats_toxic_tar_smoke = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_smoke_alltime_toxic_tar);
        TextView tv_stats_toxic_tar_money = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_money_alltime_toxic_tar);

        // Tar is cigaretteCount times 10, so 42 cigarettes give 420. The styling starts at a fixed
        // offset of 5 in every language.
        String tar_span = context.getString(R.string.stat_alltime_tar_1) + " " + statisticFragment.statsFragment.tarMg + context.getString(R.string.stat_alltime_mg);
        Spannable spannableTar = new SpannableString(tar_span);
        spannableTar.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 5, spannableTar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTar.setSpan(new StyleSpan(Typeface.BOLD), 5, spannableTar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_stats_toxic_tar_smoke.setText(spannableTar);
        tv_stats_toxic_tar_money.setText(spannableTar);

        /**
         * Wasted Money
         */

        statisticFragment.statsFragment.wastedMoney = statisticFragment.statsFragment.cigaretteCount * statisticFragment.statsFragment.pricePerCigarette;

        TextView tv_stats_wastedmoney_money = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_alltime_wasted_money_money);
        TextView tv_stats_wastedmoney_smoke = (TextView) statisticFragment.statsFragment.getActivity().findViewById(R.id.stat_alltime_wastedmoney_smoke);

        // Wasted money is cigaretteCount times pricePerCigarette, so 42 at 0.25 give 10.5. That
        // value goes through StatisticFragment.round with 2 before a space and the currency are
        // appended, and the styling starts at a fixed offset of 25.
        String wastedmoney_span = context.getString(R.string.stat_alltime_wastedmoney_1) + " " + StatisticFragment.round(statisticFragment.statsFragment.wastedMoney, 2) + " " + statisticFragment.statsFragment.currency;
        Spannable spannableWastedmoney = new SpannableString(wastedmoney_span);
        spannableWastedmoney.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 25, spannableWastedmoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWastedmoney.setSpan(new StyleSpan(Typeface.BOLD), 25, spannableWastedmoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_stats_wastedmoney_money.setText(spannableWastedmoney);
        tv_stats_wastedmoney_smoke.setText(spannableWastedmoney);

        /**
         * Progress-Bar
         */
        pb_smoke_alltime.setVisibility(View.GONE);
        // The progress bar above is set to GONE and frees its space. The layout is made visible
        // before its fade starts, so the animation plays on a shown view.
        date_layout_smoke.setVisibility(View.VISIBLE);
        date_layout_smoke.startAnimation(alphaAnimation);
        // The money tab gets the same swap and the same shared animation.
        pb_money_alltime.setVisibility(View.GONE);
        date_layout_money.setVisibility(View.VISIBLE);
        date_layout_money.startAnimation(alphaAnimation);
    }


}
