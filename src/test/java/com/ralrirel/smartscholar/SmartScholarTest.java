package com.ralrirel.smartscholar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartScholarTest {

	@Test
	public void illustrationEndsInItsCatchAtTheBlankDatePattern() {
		// arguments in the order CalcPremium.calcPremiumSmartScholar passes them
		String result = new SmartScholar().CalculatePrem("false", "false", "5", "35", "Male", "15", "Regular", "Yearly",
				"10", "50000", "50000", "10", "5", "0.5", "0", "0", "0", "0.5", "0", "0", "0", "0", "false",
				"01-01-2024");
		assertEquals("Unparseable date: \"\"", result);
	}
}
