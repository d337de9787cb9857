package com.ralrirel.eshieldnew;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EshieldNewTest {

	// The rider answers are compared with a blank name, so only "" takes the rider terms and sums assured given.
	private static String calc(String age, String kerala) {
		return new EshieldNew().CalculatePrem("Level Cover", "Non Smoker", age, "Male", "20", "Yearly", "5000000",
				"", "20", "1000000", "", "20", "500000", kerala);
	}

	@Test
	public void goodInputPricesTheRidersAndTheirTax() {
		// basic rate 0 (blank tables); ADB 500, ATPDB 200, total 700; CGST 63, SGST 63, KKC 0, tax 126, with tax 826;
		// then the per-annum figures: level 0, increasing 0, ADB 500, ATPDB 200
		assertEquals("0" + "0" + "0" + "500" + "200" + "700" + "63" + "63" + "0" + "126" + "826" + "0" + "0" + "500" + "200",
				calc("30", "false"));
	}

	@Test
	public void keralaPaysTheHigherStateRate() {
		assertEquals("0" + "0" + "0" + "500" + "200" + "700" + "63" + "70" + "0" + "133" + "833" + "0" + "0" + "500" + "200",
				calc("30", "true"));
	}

	@Test(expected = NumberFormatException.class)
	public void ageThatIsNotANumberIsNotCaught() {
		calc("thirty", "false");
	}
}
