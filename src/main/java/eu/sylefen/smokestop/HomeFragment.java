/*
 * Home screen that logs a smoked cigarette on touch and shows the time since the last one as
 * readable text. refreshTimeText reads the last stored cigarette, breaks the elapsed seconds into
 * units and leaves the results in public fields. onCreateView calls it before it reads those
 * fields. SmokeTouchListener and ResetClickListener share the fragment's fields: cigaretteLogged
 * limits logging to once per fragment, resetPending makes a reset take two clicks, and the reset
 * listener calls refreshTimeText again and reads the same fields to redraw the text.
 */
package eu.sylefen.smokestop;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.CigaretteTimes;
import eu.sylefen.smokestop.storage.TimeDifference;

/**
 * Fragment for logging smoked cigarettes<br/>
 * shows the time since the last one
 */
public class HomeFragment extends Fragment {

    /**
     * Duration parts from the last refresh, plus resetPending, which ResetClickListener uses as a
     * 0/1 two-click flag.
     */
    public int seconds,minutes,hours,days,weeks,resetPending,years;
    /**
     * durationText is null when no cigarette is stored; timeText is the full line shown in the
     * smoke text view.
     */
    public String durationText, timeText,dayLabel,minuteLabel,hourLabel,weekLabel,yearLabel;
    /**
     * Starts false and is set by SmokeTouchListener after its first logged cigarette, so each
     * fragment instance logs at most one.
     */
    boolean cigaretteLogged;

    /**
     * {@code OnCreateView}<br/>
     * Loads first-time introduction and configures all clicks
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast requires this fragment to be hosted by MainActivity; the intro dialog is
        // requested on every view creation.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.showIntroDialog();

        // Smoking Process
        ImageView smoke_image = (ImageView)rootView.findViewById(R.id.smokebutton);
        smoke_image.setOnTouchListener(new SmokeTouchListener(this, smoke_image, rootView));

        // Must run before the checks below, which read the fields it fills.
        refreshTimeText();

        TextView tv_smoketext = (TextView)rootView.findViewById(R.id.smoketext);
        Button reset = (Button)rootView.findViewById(R.id.resetcig);
        // A null duration means no cigarette is stored, so the info box asks the user to start and
        // the time text is hidden.
        if(durationText == null){
            TextView tv_infobox = (TextView)rootView.findViewById(R.id.HomeTextInfoBox);
            tv_infobox.setText(getString(R.string.home_smokefree_activate));
            tv_smoketext.setVisibility(View.GONE);
        }

        // An elapsed time under a minute re-shows the text view.
        if(minutes == 0 & seconds > 0){
            tv_smoketext.setVisibility(View.VISIBLE);
        }

        tv_smoketext.setText(timeText);


        // Cigarette Reset Handler
        reset.setOnClickListener(new ResetClickListener(this, rootView));

        return rootView;
    }

    /**
     * Calculates the time difference between last smoked cigarette
     * and the current time
     */
    public void refreshTimeText(){
        CigaretteHelper cigaretteHelper = new CigaretteHelper(getActivity());
        // Any exception in the lookup or the text building is caught below. The fields then keep
        // the values from the previous refresh, or their defaults on the first one.
        try {
            CigaretteTimes lastCigarette = cigaretteHelper.getLastCigarette();
            TimeDifference breakdown = new TimeDifference();
            // A last time of 0 is treated as no cigarette: both texts are cleared so callers hide
            // the view, and a toast says so.
            if (lastCigarette.getLastTime() == 0) {
                durationText = null;
                timeText = null;
                Toast.makeText(getActivity(), R.string.home_nocigarettesmoked, Toast.LENGTH_SHORT).show();
                Log.d("HomeFragment", "no cigarette smoked");
            } else {
                // Diff Calculation
                int difference = breakdown.currentSeconds() - lastCigarette.getLastTime();
                breakdown.breakDownSeconds(difference);
                seconds = breakdown.getSeconds();
                minutes = breakdown.getMinutes();
                hours = breakdown.getHours();
                days = breakdown.getDays();
                weeks = breakdown.getWeeks();
                years = breakdown.getYears();

                // String Translation
                Context context = getActivity().getApplicationContext();
                timeText = context.getString(R.string.home_smokefree);
                // A zero unit between larger ones reads in the plural, whatever an earlier refresh
                // left in the labels.
                minuteLabel = context.getString(R.string.home_minutes);
                hourLabel = context.getString(R.string.home_hours);
                dayLabel = context.getString(R.string.home_days);

                // Under a minute, the less-than-one-minute text stands alone and the smoke-free
                // prefix is dropped; timeText is later joined as "" + " " + durationText.
                if (minutes == 0 & seconds > 0 & difference < 60) {
                    durationText = context.getString(R.string.home_lessthan1min);
                    timeText = "";
                }

                // The ladder builds from minutes up to years, and each larger non-zero unit
                // prefixes what is already there. For example, with 1 week, 0 days, 2 hours and 5
                // minutes, the minute and hour branches build the hour-and-minute text, the
                // days==0 step rebuilds it with "0" and the day unit in front, and "1" with the
                // week unit is prefixed last.
                if (minutes == 1) {
                    minuteLabel = context.getString(R.string.home_minute);
                    durationText = minutes + " " + minuteLabel;
                }
                if (minutes > 1) {
                    minuteLabel = context.getString(R.string.home_minutes);
                    durationText = minutes + " " + minuteLabel;
                }
                // With zero minutes, no minute branch has set the text yet, so "0" and the plural
                // minute unit are written first to give an hour-and-minute form.
                if (hours == 1) {
                    if (minutes == 0) {
                        minuteLabel = context.getString(R.string.home_minutes);
                        durationText = minutes + " " + minuteLabel;
                    }
                    hourLabel = context.getString(R.string.home_hour);
                    durationText = hours + " " + hourLabel + " and " + durationText;
                }
                if (hours > 1) {
                    if (minutes == 0) {
                        minuteLabel = context.getString(R.string.home_minutes);
                        durationText = minutes + " " + minuteLabel;
                    }
                    hourLabel = context.getString(R.string.home_hours);
                    durationText = hours + " " + hourLabel + " and " + durationText;
                }
                if (days == 1) {
                    // With zero hours, the hour and minute parts are rebuilt together, so a day
                    // count always comes with an explicit hour and minute part.
                    if (hours == 0) {
                        hourLabel = context.getString(R.string.home_hours);
                        durationText = hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    dayLabel = context.getString(R.string.home_day);
                    durationText = days + " " + dayLabel + ", " + durationText;
                }
                if (days > 1) {
                    if (hours == 0) {
                        hourLabel = context.getString(R.string.home_hours);
                        durationText = hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    dayLabel = context.getString(R.string.home_days);
                    durationText = days + " " + dayLabel + ", " + durationText;
                }
                if (weeks == 1) {
                    if (days == 0) {
                        dayLabel = context.getString(R.string.home_days);
                        durationText = days + " " + dayLabel + ", " + hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    weekLabel = context.getString(R.string.home_week);
                    durationText = weeks + " " + weekLabel + ", " + durationText;
                }
                if (weeks > 1) {
                    if (days == 0) {
                        dayLabel = context.getString(R.string.home_days);
                        durationText = days + " " + dayLabel + ", " + hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    weekLabel = context.getString(R.string.home_weeks);
                    durationText = weeks + " " + weekLabel + ", " + durationText;
                }
                if (years == 1) {
                    // With zero weeks, the full week-to-minute tail is rebuilt; the day, hour and
                    // minute units come from the branches above or from the plural defaults.
                    if (weeks == 0) {
                        weekLabel = context.getString(R.string.home_weeks);
                        durationText = weeks + " " + weekLabel + ", " + days + " " + dayLabel + ", " + hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    yearLabel = context.getString(R.string.home_year);
                    durationText = years + " " + yearLabel + ", " + durationText;
                }
                if (years > 1) {
                    if (weeks == 0) {
                        weekLabel = context.getString(R.string.home_weeks);
                        durationText = weeks + " " + weekLabel + ", " + days + " " + dayLabel + ", " + hours + " " + hourLabel + " and " + minutes + " " + minuteLabel;
                    }
                    yearLabel = context.getString(R.string.home_years);
                    durationText = years + " " + yearLabel + ", " + durationText;
                }
                // Prefixes the smoke-free text to the finished duration.
                timeText = timeText + " " + durationText;
            }
        }
        catch(Exception e){
            Log.d("Table Cigarettes HomeFragment", "Not created");
        }

    }

}
