/*
 * Checks PeriodUtils' ranges as the record pager uses them. For each period choice, the pages just
 * before and after the current one must adjoin it day for day. Page 0 must hold today for every
 * choice except code 41. Dates are yyyy-MM-dd strings, so plain string comparison orders them.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeriodUtilsTest {

    /** The record pager's pages -1, 0, +1 of a period choice: page 0 holds today, pages touch without gap or overlap. */
    static void check(Context ctx, int code, String start, String end, boolean holdsToday) {
        int unit = PeriodUtils.getPeriodUnit(code);
        String[] prev = PeriodUtils.getPeriodRange(ctx, unit, -1, start, end);
        String[] cur = PeriodUtils.getPeriodRange(ctx, unit, 0, start, end);
        String[] next = PeriodUtils.getPeriodRange(ctx, unit, 1, start, end);
        String t = CommonUtils.today();
        // Page 0 holds today when its start is not after today and its end is not before it.
        assertEquals(code + " " + cur[0], holdsToday, cur[0].compareTo(t) <= 0 && cur[1].compareTo(t) >= 0);
        assertEquals(code + " prev", cur[0], CommonUtils.addDays(prev[1], 1));
        assertEquals(code + " next", next[0], CommonUtils.addDays(cur[1], 1));
    }

    @Test
    public void everyPeriodChoicePagesWithoutGapOrOverlap() {
        Context ctx = RuntimeEnvironment.getApplication();
        for (int code : new int[]{2, 30, 31, 32, 33, 34, 40, 41}) {
            String[] o = PeriodUtils.getPeriodOptions(code);
            // Page 0 of each choice equals the range that getPeriodOptions gives for that choice.
            assertArrayEquals("page 0 of " + code, o, PeriodUtils.getPeriodRange(ctx, PeriodUtils.getPeriodUnit(code), 0, o[0], o[1]));
            check(ctx, code, o[0], o[1], code != 41);
        }
        // Code 32 covers the last 30 days: today minus 29 through today, with both ends counted.
        assertArrayEquals(new String[]{CommonUtils.addDays(CommonUtils.today(), -29), CommonUtils.today()}, PeriodUtils.getPeriodOptions(32));
        // With unit 7, a seven-day page moves back by exactly its length for page -1.
        assertArrayEquals(new String[]{"2026-01-03", "2026-01-09"}, PeriodUtils.getPeriodRange(ctx, 7, -1, "2026-01-10", "2026-01-16"));
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("prefStartMonth", "25").commit();
        // With prefStartMonth set to 25 and no explicit start or end, code 2 still holds today and
        // its pages still adjoin.
        check(ctx, 2, null, null, true);
    }

    @Test
    public void twoWeekPagesWithBiweekDisplayTouch() {
        Context ctx = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("prefBiweekDisplay", true).commit();
        // With prefBiweekDisplay on, unit 5 pages built without a start or end adjoin on both
        // sides.
        String[] cur = PeriodUtils.getPeriodRange(ctx, 5, 0, null, null);
        assertEquals(cur[0], CommonUtils.addDays(PeriodUtils.getPeriodRange(ctx, 5, -1, null, null)[1], 1));
        assertEquals(CommonUtils.addDays(cur[1], 1), PeriodUtils.getPeriodRange(ctx, 5, 1, null, null)[0]);
    }
}
