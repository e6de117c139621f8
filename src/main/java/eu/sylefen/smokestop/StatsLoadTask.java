/*
 * Gathers every statistics figure off the UI thread, then hands drawing to the UI thread.
 * loadStats counts cigarettes in the last day, week, 30 days and all time, and takes the first
 * cigarette's time. It derives regular counts and a per-cigarette cost from settings row 1, copies
 * everything into the StatisticFragment's fields, and finally posts seven updater runnables that
 * read those fields. A failed database read is only logged, leaving the affected fields as they
 * were.
 */
package eu.sylefen.smokestop;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Arrays;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.CigaretteTimes;
import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

class StatsLoadTask extends AsyncTask {
    final StatisticFragment statsFragment;

    StatsLoadTask(StatisticFragment statsFragment) {
        super();
        this.statsFragment = statsFragment;
    }

    protected String loadStats(String... murls) {
        TimeDifference timeDiff = new TimeDifference();
        Integer currentTime = timeDiff.currentSeconds();
        Log.d("Current Timestamp",currentTime+"");
        CigaretteHelper cigHelper = new CigaretteHelper(statsFragment.getActivity());
        try{
            statsFragment.dayCigarettes = cigHelper.countCigarettes((currentTime - 86400), currentTime); //86400 Seconds = 1 Day
            statsFragment.weekCigarettes = cigHelper.countCigarettes((currentTime - 604800), currentTime); //604800 Seconds = 7 Days
            statsFragment.monthCigarettes = cigHelper.countCigarettes((currentTime-2592000), currentTime); //2592000 Seconds = 30 Days
            statsFragment.allTimeCigarettes = cigHelper.countCigarettes(null, currentTime);
            CigaretteTimes firstTime = cigHelper.getFirstCigarette();
            TimeDifference timeFirst = new TimeDifference();
            statsFragment.firstTime = firstTime.getFirstTime();
            // The time is sampled again after the counts, so each panel's
            // tracked-less-than-a-period check uses the time after the queries; it is only set
            // when everything before it in this block succeeded.
            statsFragment.currentTime = timeDiff.currentSeconds();
        } catch (Exception e){
            Log.d("Database", "Not created");
        }

        SettingsHelper settingsStore = new SettingsHelper(statsFragment.getActivity());
        try{
            Settings settings = settingsStore.getSettings(1);
            statsFragment.dayRegularCigarettes = settings.getCigsPerDay();
            // Regular counts assume steady daily smoking: 20 a day gives 140 a week and 600 a
            // month.
            statsFragment.weekRegularCigarettes = (statsFragment.dayRegularCigarettes*7);
            statsFragment.monthRegularCigarettes = (statsFragment.dayRegularCigarettes*30);
            statsFragment.pricePerPack = settings.getPricePerPack();
            statsFragment.cigsPerPack = settings.getCigsPerPack();
            statsFragment.currency = settings.getCurrency();
            // For example, a price of 6.0 per pack of 20 gives 0.3 per cigarette.
            statsFragment.costPerCigarette = statsFragment.pricePerPack / statsFragment.cigsPerPack;
            Log.d("Cost per cigarette",statsFragment.costPerCigarette + " " + statsFragment.currency);
        }catch(Exception e){
            Log.d("Database","Not created");
        }
        // The money and all-time panels read the same figures under their own names.
        statsFragment.now = statsFragment.currentSeconds = statsFragment.currentTime;
        statsFragment.startTime = statsFragment.firstCigaretteSeconds = statsFragment.firstTime;
        statsFragment.cigsToday = statsFragment.dayCigarettes;
        statsFragment.cigsWeek = statsFragment.weekCigarettes;
        statsFragment.cigsMonth = statsFragment.monthCigarettes;
        statsFragment.cigsRegular = statsFragment.dayRegularCigarettes;
        statsFragment.cigsWeekRegular = statsFragment.weekRegularCigarettes;
        statsFragment.cigsMonthRegular = statsFragment.monthRegularCigarettes;
        statsFragment.pricePerCig = statsFragment.pricePerCigarette = statsFragment.costPerCigarette;
        // Posted only after every field is set, so each updater sees the finished figures; they
        // run in this order on the UI thread.
        statsFragment.getActivity().runOnUiThread(new DayStatsUpdater(this));
        statsFragment.getActivity().runOnUiThread(new WeekStatsUpdater(this));
        statsFragment.getActivity().runOnUiThread(new MonthStatsUpdater(this));
        statsFragment.getActivity().runOnUiThread(new DayMoneyUpdater(this));
        statsFragment.getActivity().runOnUiThread(new WeekMoneyUpdater(this));
        statsFragment.getActivity().runOnUiThread(new MonthMoneyUpdater(this));
        statsFragment.getActivity().runOnUiThread(new AlltimeStatsUpdater(this));
        return "All Done!";
    }

    /**
     * Copies the arguments into a String array for loadStats, so each argument passed to execute
     * must be a String or the copy throws.
     */
    @Override
    protected Object doInBackground(Object[] largs) {
        // Started through the raw type, the arguments come as a plain object array.
        return loadStats(Arrays.copyOf(largs, largs.length, String[].class));
    }
}
