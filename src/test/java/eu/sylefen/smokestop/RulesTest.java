/*
 * Tests two rules on their own, without starting the activity: how TimeDifference splits seconds
 * into years, weeks, days, hours, minutes and seconds, and which rows CigaretteHelper counts for a
 * time window.
 */
package eu.sylefen.smokestop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eu.sylefen.smokestop.storage.CigaretteHelper;
import eu.sylefen.smokestop.storage.TimeDifference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Returns the parts in the order years, weeks, days, hours, minutes, seconds.
     */
    private static int[] breakDown(int seconds) {
        TimeDifference t = new TimeDifference();
        t.breakDownSeconds(seconds);
        return new int[] {t.getYears(), t.getWeeks(), t.getDays(), t.getHours(), t.getMinutes(), t.getSeconds()};
    }

    @Test
    public void breakDownSecondsAcrossItsThresholds() {
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 59}, breakDown(59));
        assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0}, breakDown(60));
        assertArrayEquals(new int[] {0, 0, 0, 0, 1, 1}, breakDown(61));
        assertArrayEquals(new int[] {0, 0, 0, 1, 0, 0}, breakDown(3600));
        assertArrayEquals(new int[] {0, 0, 1, 0, 0, 0}, breakDown(86400));
        assertArrayEquals(new int[] {0, 1, 0, 0, 0, 0}, breakDown(604800));
        // A year is counted as 52 weeks, so one second short of it is 51 weeks, 6 days, 23 hours,
        // 59 minutes and 59 seconds. Then 104 weeks plus 604800 plus 90061 seconds (a day, an
        // hour, a minute and a second) splits into 2 years and one of each smaller unit.
        assertArrayEquals(new int[] {0, 51, 6, 23, 59, 59}, breakDown(52 * 604800 - 1));
        assertArrayEquals(new int[] {2, 1, 1, 1, 1, 1}, breakDown(104 * 604800 + 604800 + 90061));
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, breakDown(0));
    }

    @Test
    public void countCigarettesCountsThoseLaterThanTheStart() {
        CigaretteHelper cigaretteHelper = new CigaretteHelper(AppTestBase.app());
        int now = AppTestBase.now();
        // Rows are logged 30 days, one day, 100 seconds and 0 seconds before now.
        for (int ago : new int[] {2592000, 86400, 100, 0}) {
            cigaretteHelper.addCigarette((now - ago) + "");
        }
        // A null start counts all four rows. Only rows later than the start count: from now -
        // 86400 the row at exactly that time is left out, giving 2, while now - 86401 takes it in,
        // giving 3. An end of now - 1000 still counts the rows at now - 100 and now, and a start
        // of now counts none.
        assertEquals(4, cigaretteHelper.countCigarettes(null, now));
        assertEquals(2, cigaretteHelper.countCigarettes(now - 86400, now));
        assertEquals(3, cigaretteHelper.countCigarettes(now - 86401, now));
        assertEquals(2, cigaretteHelper.countCigarettes(now - 86400, now - 1000));
        assertEquals(0, cigaretteHelper.countCigarettes(now, now));
    }
}
