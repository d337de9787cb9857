package com.ralrirel.smartelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartEliteTest {

	/** Arguments in the order CalcPremium.calcPremiumSmartElite passes them. */
	private static String calculate(String premiumAmount) {
		return new SmartElite().CalculatePrem("false", "false", "30", "Male", "20", "Regular", "Yearly", "10",
				premiumAmount, "10", "0", "50", "50", "0", "0", "0", "0", "0", "0", "", "false", "01/04/2020");
	}

	/** The service tax date and its pattern are blank, so the illustration ends in the catch. */
	@Test
	public void calculatePremOnGoodInput() {
		assertEquals("Unparseable date: \"\"", calculate("50000"));
	}

	@Test
	public void calculatePremOnPremiumNotANumber() {
		assertEquals("For input string: \"fifty\"", calculate("fifty"));
	}
}
