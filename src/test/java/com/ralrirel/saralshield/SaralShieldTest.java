package com.ralrirel.saralshield;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The basic rate table is blank, so a good input ends in the product's own catch with the message of the empty table. */
public class SaralShieldTest {

	private static String calc(String age) {
		return new SaralShield().CalculatePrem("false", age, "Male", "20", "Yearly", "2500000", "Level Term Assurance",
				"true", "20", "500000", "false", "0", "0", "0");
	}

	@Test
	public void goodInputEndsAtTheBlankBasicRateTable() {
		// row of age 30, column of term 20: (30 - 18) * 26 + (20 - 5)
		assertEquals("Index 327 out of bounds for length 1", calc("30"));
	}

	@Test
	public void ageThatIsNotANumberIsReported() {
		assertEquals("For input string: \"thirty\"", calc("thirty"));
	}
}
