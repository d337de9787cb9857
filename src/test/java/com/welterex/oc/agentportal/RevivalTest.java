/*
 * Tests Revival's grace-date rule, its no-quote messages and the amounts calcRevival computes. It
 * also tests the MathFunctions date, mode and rounding helpers behind them. Dates are written as
 * dd/MM/yyyy, parsed with MathFunctions.convert and formatted back the same way for comparison.
 * calcRevival returns an empty string when it produces a quote and leaves its figures in static
 * fields of Revival, which each later call overwrites.
 */
package com.welterex.oc.agentportal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Revival's rules and the MathFunctions helpers they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RevivalTest {

    @Before
    public void setUp() {
        // Each test first builds and sets up a MainActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Date d(String ddMMyyyy) {
        return MathFunctions.convert(ddMMyyyy);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    @Test
    public void graceDateDependsOnPlanAndMode() {
        Revival revival = new Revival();
        // For plan 814, yearly and half-yearly modes add one month (10/01 to 10/02) and monthly
        // adds 15 days (10/01 to 25/01). Plan 153 adds 15 days even for yearly.
        assertEquals("10/02/2020", day(revival.calcGraceDate(814, d("10/01/2020"), "Yearly")));
        assertEquals("10/02/2020", day(revival.calcGraceDate(814, d("10/01/2020"), "Half-Yearly")));
        assertEquals("25/01/2020", day(revival.calcGraceDate(814, d("10/01/2020"), "Monthly")));
        assertEquals("25/01/2020", day(revival.calcGraceDate(153, d("10/01/2020"), "Yearly")));
    }

    @Test
    public void withinGraceOrPastFiveYearsGivesNoQuote() throws Exception {
        // A calculation on 10/02/2020 for 10/01/2020 falls exactly on plan 814's yearly grace
        // date, and that still counts as within grace.
        assertEquals("This Policy is still within the grace period!",
                new Revival().calcRevival(20, 814, 10000, "Yearly", d("10/01/2020"), d("10/02/2020"), d("10/01/2015")));
        // From 10/01/2014 to 20/03/2021 is over five years, so only the limit message comes back.
        assertEquals("Premium is outstanding for more than 5 years ! Revival Calculation available upto 5 years only.",
                new Revival().calcRevival(20, 814, 10000, "Yearly", d("10/01/2014"), d("20/03/2021"), d("10/01/2010")));
    }

    @Test
    public void analysisCalculationWhilePremiumsAreStillPayable() throws Exception {
        Revival revival = new Revival();
        assertEquals("", revival.calcRevival(20, 814, 10000, "Yearly", d("10/01/2020"), d("20/03/2021"), d("10/01/2015")));
        // Yearly dues on 10/01/2020 and 10/01/2021 both fall on or before 20/03/2021, giving 2
        // premiums and 2 × 10000 = 20000.
        assertEquals(2, Revival.noOfPremiums);
        assertEquals(20000, Revival.totalPremium);
        assertEquals(1305, Revival.lateFee);
        // 20000 premium plus 1305 late fee gives 21305.
        assertEquals(21305, revival.getNetAmtPayable());
        assertEquals("23/03/2021", Revival.strPayBefore);
        // strPayBefore is zero-padded (23/03/2021), but the email text shows the same day unpadded
        // (23/3/2021).
        assertTrue(revival.getEmailString().endsWith("\nLatefee: 1305\nNett Amt. Payable: 21305\nPay Before: 23/3/2021"));
    }

    @Test
    public void branchCalculationAfterTheLastPremiumDate() throws Exception {
        Revival revival = new Revival();
        // With a term of 5 from 2015, only the 10/01/2019 premium is counted, so 1 × 10000.
        assertEquals("", revival.calcRevival(5, 814, 10000, "Yearly", d("10/01/2019"), d("20/06/2019"), d("10/01/2015")));
        assertEquals(1, Revival.noOfPremiums);
        assertEquals(10000, Revival.totalPremium);
        assertEquals(396, Revival.lateFee);
    }

    @Test
    public void mathHelpers() throws Exception {
        // 10/01/2020 to 20/03/2021 is 1 year, 2 months and 10 days.
        assertArrayEquals(new int[]{1, 2, 10}, MathFunctions.getDiffInYMD(d("10/01/2020"), d("20/03/2021")));
        assertEquals(12, MathFunctions.getDiviFact("Yearly"));
        assertEquals(6, MathFunctions.getDiviFact("Half-Yearly"));
        assertEquals(3, MathFunctions.getDiviFact("Quarterly"));
        assertEquals(1, MathFunctions.getDiviFact("Monthly"));
        // Mode matching ignores case ("yearly" gives Y), but "Half Yearly" without the hyphen
        // gives "".
        assertEquals("Y", Revival.getShortModeForm("yearly"));
        assertEquals("H", Revival.getShortModeForm("Half-Yearly"));
        assertEquals("", Revival.getShortModeForm("Half Yearly"));
        // With no payments and a present value of -1, the result is 1.0475² = 1.09725625. A delta
        // of 0 requires exactly 1.097256, so fv returns its result to six decimals.
        assertEquals(1.097256, MathFunctions.fv(0.0475, 2, 0, -1, 1), 0);
        // A half rounds up: 1.25 to one place gives 1.3, and 2.5 below gives 3.
        assertEquals(1.3, MathFunctions.roundValue(1.25, 1), 1e-9);
        assertEquals(3, MathFunctions.normalround(2.5));
        // Adding one month to 31/01/2020 clamps to the last day of February, which is 29/02 in the
        // leap year 2020.
        assertEquals("29/02/2020", day(MathFunctions.dateAdd("m", d("31/01/2020"), 1)));
        assertEquals("10/01/2020", day(MathFunctions.dateSubtract("m", d("10/01/2021"), 12)));
    }
}
