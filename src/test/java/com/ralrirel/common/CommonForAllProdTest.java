/*
 * Checks CommonForAllProd's number formatting and rounding, its literal string split, and its day
 * and month arithmetic. Dates are parsed as dd/MM/yyyy in the default time zone.
 */
package com.ralrirel.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class CommonForAllProdTest {

	private final CommonForAllProd c = new CommonForAllProd();

	private static Date date(String text) throws Exception {
		return new SimpleDateFormat("dd/MM/yyyy").parse(text);
	}

	@Test
	public void numbersAreWrittenWithoutExponentAndRoundedAsNamed() {
		assertEquals("10000000", c.getStringWithout_E(1.0E7));
		assertEquals("12345678901", c.getStringWithout_E(12345678901L));
		assertEquals("0.00015", c.getStringWithout_E(1.5E-4));
		assertEquals("3", c.getRoundUp("2.5"));
		// 1.23456785E7 is 12345678.5, which rounds up to 12345679 and is printed without an
		// exponent.
		assertEquals("12345679", c.getRoundUp("1.23456785E7"));
		assertEquals("2", c.getRound("2.49"));
		assertEquals("2.35", c.getRoundOffLevel2("2.345"));
		assertEquals("2.34", c.getRoundOffLevel2New("2.34499"));
		// Expects 1.01 even though the double nearest 1.005 lies just below it, so the rounding
		// must work from the decimal text.
		assertEquals("1.01", c.roundUp_Level2("1.005"));
		assertEquals("1.00", c.getRoundUp_Level2("1.0049"));
		assertEquals("2.35", c.roundUp_Level2_Ceil("2.341"));
		assertEquals("1.2346", c.roundUp_Level4("1.23455"));
		assertEquals(2.99, c.roundDown(2.9999, 2), 0);
		// 12999.9 goes down to the multiple of 1000 below it.
		assertEquals(12000.0, c.getRounDownMinus3(12999.9), 0);
	}

	@Test
	public void splitTakesTheDelimiterLiterally() {
		// "|" would be alternation in a regular expression; here it splits literally and the empty
		// middle field is kept.
		assertArrayEquals(new String[] { "1.5", "", "2" }, c.split("1.5||2", "|"));
		assertArrayEquals(new String[] { "1.5" }, c.split("1.5", ""));
	}

	@Test
	public void daysAndMonthsBetweenDates() throws Exception {
		// The default zone is saved and restored so other tests are not affected.
		TimeZone saved = TimeZone.getDefault();
		try {
			// a spring-forward night does not cut a day off
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
			// This span crosses a daylight-saving change, so it is one hour short of 31 full days
			// but must still count 31.
			assertEquals(31, c.getDaysDiff(date("01/03/2020"), date("01/04/2020")));
		} finally {
			TimeZone.setDefault(saved);
		}
		// A month counts only once the start day-of-month is reached: 14 October gives 1 month, 15
		// October gives 2, and reversed dates give a negative count.
		assertEquals(1, c.getMonthDiff(date("15/08/2016"), date("14/10/2016")));
		assertEquals(2, c.getMonthDiff(date("15/08/2016"), date("15/10/2016")));
		assertEquals(-1, c.getMonthDiff(date("15/10/2016"), date("16/08/2016")));
		// A payout date 30 days after the proposal passes with no message; 31 days gives the
		// message.
		assertEquals("", c.getMessage(date("01/01/2020"), date("31/01/2020"), "Monthly", 30));
		assertEquals("For Monthly payout the annuity payout date must be within 30 days of the proposal date",
				c.getMessage(date("01/01/2020"), date("01/02/2020"), "Monthly", 30));
	}
}
