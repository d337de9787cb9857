package com.ralrirel.smartpower;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartPowerInsuranceTest {

	// arguments in the order CalcPremium.calcPremiumSmartPowerInsurance passes them
	private static String calculate(String age) {
		return new SmartPowerInsurance().CalculatePrem("false", age, "Male", "20", "Yearly", "50000", "10", "false",
				"10", "Smart", "0.5", "0.5", "0", "0", "0", "0", "0", "0", "0", "0", "false", "01-01-2024");
	}

	@Test
	public void illustrationEndsInItsCatchAtTheBlankDatePatternAndShowsTheInputs() {
		// age, age at maturity, gender, term, premium, mode, fund shares, the four yields, sum assured and the two funds
		assertEquals("30" + "50" + "Male" + "20" + "50000.050000.0" + "Yearly" + "50000.050000.0"
				+ "0.00.00.00.00.00.00.0" + "0.000.000.000.00" + "500000" + "0" + "0", calculate("30"));
	}

	@Test
	public void unreadableAgeIsSwallowedAndLeavesTheBeanEmpty() {
		assertEquals("0" + "0" + "null" + "0" + "0.00.0" + "null" + "0.00.0" + "0.00.00.00.00.00.00.0" + "0.000.000.000.00"
				+ "000", calculate("thirty"));
	}
}
