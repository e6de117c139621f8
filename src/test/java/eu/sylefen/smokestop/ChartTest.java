/*
 * Checks the chart screen's seven rows against cigarettes logged at known ages. Each day shows a
 * label ending in its count and a bar whose width is that count's share of 300, at the test's
 * density of one pixel per dp.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartTest extends AppTestBase {

    /** Checks each day's label count and bar width, from today back. */
    private void assertRows(int[] counts, int[] widths) {
        LinearLayout rows = view(R.id.chart_rows);
        // Each day adds a label and then its bar, so day d's label is child 2d and its bar is
        // child 2d + 1.
        assertEquals(14, rows.getChildCount());
        for (int day = 0; day < 7; day++) {
            String label = ((TextView) rows.getChildAt(2 * day)).getText().toString();
            assertTrue(label, label.endsWith(": " + counts[day]));
            assertEquals(widths[day], rows.getChildAt(2 * day + 1).getLayoutParams().width);
        }
    }

    @Test
    public void rowsShowTheCigarettesOfEachDay() {
        // Ages of 600 and 1200 seconds fall in day 0, and 3 * 86400 + 600 falls in day 3. That
        // gives counts 2 and 1, so day 0 gets the full 300 and day 3 gets 300 * 1 / 2 = 150.
        smokedSecondsAgo(3 * 86400 + 600, 1200, 600);
        start();
        show(2);
        assertRows(new int[] {2, 0, 0, 1, 0, 0, 0}, new int[] {300, 0, 0, 150, 0, 0, 0});
    }

    @Test
    public void emptyDatabaseShowsZeros() {
        // With nothing logged the largest count is zero, so every label ends in 0 and every bar is
        // 0 wide.
        start();
        show(2);
        assertRows(new int[7], new int[7]);
    }
}
