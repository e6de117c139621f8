/*
 * Checks the statistics screen after its load task has run. It covers the day, week and month
 * comparisons of cigarettes and money against the usual daily count, the all-time figures, the
 * cards shown even with no data, and the tab switch.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends AppTestBase {

    private void showStatistics() {
        // Task routing must be set before start so the load task's results reach the attached
        // screen; position 5 is Statistics.
        runTasksOnMainThread();
        start();
        show(5);
    }

    private int width(int id) {
        return view(id).getLayoutParams().width;
    }

    @Test
    public void panelsCompareTheLoggedCigarettesAndMoneyWithTheUsualDay() {
        // The settings give 5.00 EUR per pack of 20, so 0.25 EUR per cigarette, against a usual 10
        // a day. All three cigarettes lie within the last hour.
        saveSettings();
        smokedSecondsAgo(3600, 1800, 600);
        showStatistics();

        // 3 logged against 10 usual: the usual bar gets 300 and the logged one 300 * 3 / 10 = 90.
        // A usual week is 7 * 10 = 70.
        assertEquals("3 cigarettes", text(R.id.stat_cig_day));
        assertEquals("10 cigarettes", text(R.id.stat_cig_day_regular));
        assertEquals(300, width(R.id.stat_cig_balken_day_reg));
        assertEquals(90, width(R.id.stat_balken_cig_day));
        assertEquals("70 cigarettes", text(R.id.stat_cig_week_regular));

        // 3 * 0.25 = 0.75 against 10 * 0.25 = 2.50 EUR, so 1.75 less. The usual week is 70 * 0.25
        // = 17.50 and the usual month 300 * 0.25 = 75.00, that is, 30 days of 10.
        assertEquals("0.75 EUR", text(R.id.stat_cost_day));
        assertEquals("2.50 EUR", text(R.id.stat_cost_day_regular));
        assertEquals("You spent 1.75 EUR less than usual in the last 24 hours.", text(R.id.stat_money_day_text));
        assertEquals("17.50 EUR", text(R.id.stat_cost_week_regular));
        assertEquals("75.00 EUR", text(R.id.stat_cost_month_regular));
        assertEquals(View.VISIBLE, view(R.id.Stat_money_day_notification).getVisibility());

        assertEquals("You have smoked in total 3 cigarettes", text(R.id.stat_smoke_alltime_smokedcig));
        // 30 mg for 3 cigarettes is 10 mg each, and the wasted money equals the logged spend of
        // 0.75.
        assertEquals("Carbon monoxide 30 mg", text(R.id.stat_smoke_alltime_toxic_co));
        assertEquals("You have wasted in total 0.75 EUR", text(R.id.stat_alltime_wastedmoney_smoke));
        // The use time starts at the oldest cigarette's age of 3600 seconds. The minutes after it
        // depend on how long the test runs, so they are not checked.
        assertTrue(text(R.id.stat_smoke_alltime_useappsince).startsWith("You have been using this app: 1 hour and "));
    }

    @Test
    public void emptyDatabaseStillShowsEveryCard() {
        // With no settings and no cigarettes, every card still becomes visible and its spinner is
        // removed.
        showStatistics();
        int[][] cards = {{R.id.stat_smoke_day, R.id.stat_pb_smoke_day}, {R.id.stat_smoke_week, R.id.stat_pb_smoke_week},
                {R.id.stat_smoke_month, R.id.stat_pb_smoke_month}, {R.id.stat_smoke_alltime, R.id.stat_pb_smoke_alltime},
                {R.id.stat_money_day, R.id.stat_pb_money_day}, {R.id.stat_money_week, R.id.stat_pb_money_week},
                {R.id.stat_money_month, R.id.stat_pb_money_month}, {R.id.stat_money_alltime, R.id.stat_pb_money_alltime}};
        for (int[] card : cards) {
            assertEquals(View.VISIBLE, view(card[0]).getVisibility());
            assertEquals(View.GONE, view(card[1]).getVisibility());
        }
    }

    @Test
    public void tabsSwitchThePanels() {
        showStatistics();
        // Each tab shows its own panel and removes the other from the layout.
        click(R.id.stat_tab_money);
        assertEquals(View.VISIBLE, view(R.id.stat_panel_money).getVisibility());
        assertEquals(View.GONE, view(R.id.stat_panel_smoke).getVisibility());

        click(R.id.stat_tab_smoke);
        assertEquals(View.VISIBLE, view(R.id.stat_panel_smoke).getVisibility());
        assertEquals(View.GONE, view(R.id.stat_panel_money).getVisibility());
    }
}
