package com.ralrirel.smartwealthbuilder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartWealthBuilderTest {

	/** Arguments in the order CalcPremium.calcPremiumSmartWealthBuilder passes them. */
	private static String calculate(String age, String premiumAmount) {
		return new SmartWealthBuilder().CalculatePrem("false", age, "Male", "Regular", "Yearly", "10", "0", "20",
				premiumAmount, "10", "5", "60", "0", "0", "40", "0", "0", "0", "false", "0", "0", "0", "0", "01/04/2020");
	}

	/**
	 * The illustration's date patterns are blank, so the fund roll stops in its first month: what
	 * is left is the maturity age, the premium cut down to whole hundreds, the blank paying term
	 * of a plan type that is not among the blank names, the zero yields and the sum assured.
	 */
	@Test
	public void calculatePremOnGoodInput() {
		assertEquals("50" + "50000.0" + "0" + "0.00" + "0.00" + "0.00" + "500000" + "0" + "0",
				calculate("30", "50050"));
	}

	@Test
	public void calculatePremOnAgeNotANumber() {
		assertEquals("For input string: \"thirty\"", calculate("thirty", "50050"));
	}
}
