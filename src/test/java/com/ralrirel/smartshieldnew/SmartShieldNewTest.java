package com.ralrirel.smartshieldnew;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartShieldNewTest {

	// arguments in the order of CalcPremium.calcPremiumSmartShieldNew
	private static String calc(String staff, String sumAssured) {
		return new SmartShieldNew().CalculatePrem(staff, "false", "Non Smoker", "30", "Male", "20", "Yearly", sumAssured,
				"Level Term Assurance", "true", "20", "1000000", "false", "0", "0", "false", "0", "0", "0", "false");
	}

	private static SmartShieldBusinessLogic logic(boolean staff, double sumAssured) {
		SmartShieldBean bean = new SmartShieldBean();
		bean.setStaffDisc(staff);
		bean.setBasicSA(sumAssured);
		bean.setPremFreq("Yearly");
		bean.setATPDB_Status(true);
		bean.setATPDB_SA(500000);
		return new SmartShieldBusinessLogic(bean);
	}

	@Test
	public void goodInputHasNoRateForItsGenderAndSmokerType() {
		// the gender and smoker names are blank, so no rate table applies: every premium and tax is zero
		assertEquals("0.000.000000000.00.000.000000000.000.000.000000", calc("false", "5000000"));
		assertEquals("0.0500.0000000000.00.000.000000000.000.000.000000", calc("true", "5000000"));
	}

	@Test
	public void sumAssuredThatIsNotANumberIsReported() {
		assertEquals("For input string: \"50 lakh\"", calc("false", "50 lakh"));
	}

	@Test
	public void largeSumAssuredDiscount() {
		assertEquals(0, logic(false, 4999999).getLargeSADiscount(1000), 1e-9);
		assertEquals(50, logic(false, 5000000).getLargeSADiscount(1000), 1e-9);
		assertEquals(100, logic(false, 10000000).getLargeSADiscount(1000), 1e-9);
	}

	@Test
	public void staffRebateAndRiderPremium() {
		assertEquals(0, logic(false, 5000000).getDiscPercentage(""), 1e-9);
		// a blank cover name is the basic cover, any other a rider
		assertEquals(0.05, logic(true, 5000000).getDiscPercentage(""), 1e-9);
		assertEquals(0.03, logic(true, 5000000).getDiscPercentage("ADB"), 1e-9);
		assertEquals(200, logic(false, 5000000).getBasicPremium_Yearly("ATPDB"), 1e-9);
	}

	@Test
	public void taxes() {
		SmartShieldBusinessLogic logic = logic(false, 5000000);
		assertEquals(90, logic.getServiceTax(1000, false, ""), 1e-9);
		assertEquals(100, logic.getServiceTax(1000, false, "Kerala"), 1e-9);
		assertEquals(126, logic.getServiceTax(1000, true, ""), 1e-9);
		assertEquals(0, logic.getServiceTax(1000, true, "Kerala"), 1e-9);
	}
}
