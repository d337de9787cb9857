/*
 * Tests the child plan's premium paths and the business logic's benefit formulas. The logic's
 * set... methods return the value they compute, so each is asserted directly. JUnit makes a new
 * test object for each test, so each test gets a fresh logic instance.
 */
package com.ralrirel.smartchamp;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import java.text.DecimalFormat;

import org.junit.Test;

public class SmartChampTest {

	private final SmartChampBusinessLogic logic = new SmartChampBusinessLogic();

	// arguments in the order CalcPremium.calcPremiumSmartChamp passes them
	private String calc(SmartChamp product) {
		// Child age 5, proposer 35, term 16 with 13 premium years, yearly, sum assured 500000.
		return product.CalculatePrem("false", "false", "5", "Male", "35", "16", "13", "Yearly", "500000", "false", "", "false", "false");
	}

	@Test
	public void goodInputEndsAtTheBlankRateTable() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setChildAge("5");
		info.setGender("Male");
		info.setLaAge("35");
		info.setPolicyTerm("16");
		info.setPremPayingTerm("13");
		info.setPremFreq("Yearly");
		info.setSumAssured("500000");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		// proposer age 35 and term 16 are cell 204 of the rate table, which holds no rates
		assertEquals("Index 204 out of bounds for length 1", new CalcPremium().calcPremiumSmartChamp(info));
	}

	@Test
	public void premiumBelowTheMinimumIsReported() {
		SmartChamp product = new SmartChamp();
		// CalculatePrem runs once first and its message is ignored; valPremAmount is then called
		// on the same product with a bean using the "" frequency name.
		calc(product);
		SmartChampBean bean = new SmartChampBean();
		bean.setPremFreqMode("");
		// Below 5100 the minimum is returned, formatted with an empty DecimalFormat pattern; at
		// 5100 the empty string means no complaint.
		assertEquals(new DecimalFormat("").format(5100), product.valPremAmount(5099, bean));
		assertEquals("", product.valPremAmount(5100, bean));
	}

	@Test
	public void taxesOfFirstAndLaterYears() {
		// 10000 at 2.25 % is 225 and 126 with the flag set; the second year's 112.5 is expected as
		// 113, so it rounds up at .5; Kerala gives 250 and 125.
		assertEquals(225, logic.getServiceTax(10000, false, ""), 0);
		assertEquals(126, logic.getServiceTax(10000, true, ""), 0);
		assertEquals(113, logic.getServiceTaxSecondYear(10000, false, ""), 0);
		assertEquals(250, logic.getServiceTax(10000, false, "Kerala"), 0);
		assertEquals(125, logic.getServiceTaxSecondYear(10000, true, "Kerala"), 0);
	}

	@Test
	public void deathBenefitMultipleOfPremium() {
		// The premium multiple for a 16-year term is 10 at age 35 and 7 at age 45.
		assertEquals(10, logic.setSAMultipleForDeathBenifitToBeConsider("Yearly", 35, 16), 0);
		assertEquals(7, logic.setSAMultipleForDeathBenifitToBeConsider("Yearly", 45, 16), 0);
		// 10 × 12000 = 120000 beats the 100000 sum. At age 50, 7 × 12000 = 84000 loses to it. In
		// year 9, 105000 is 105 % of the 100000 passed as premiums paid. Year 17 is past the term.
		assertEquals(120000, logic.setGuaranteedDeathBenefit(100000, 3, 16, 35, 0, 10, 12000, 13, "Yearly", 0, 12000, 36000, 0), 0);
		assertEquals(100000, logic.setGuaranteedDeathBenefit(100000, 3, 16, 50, 0, 7, 12000, 13, "Yearly", 0, 12000, 36000, 0), 0);
		assertEquals(105000, logic.setGuaranteedDeathBenefit(100000, 9, 16, 50, 0, 7, 12000, 13, "Yearly", 0, 12000, 100000, 0), 0);
		assertEquals(0, logic.setGuaranteedDeathBenefit(100000, 17, 16, 35, 0, 10, 12000, 13, "Yearly", 0, 12000, 36000, 0), 0);
		// the blank frequency names make "" the single premium: 1.25 times the single premium
		assertEquals(112500, logic.setGuaranteedDeathBenefit(50000, 3, 16, 35, 0,
				logic.setSAMultipleForDeathBenifitToBeConsider("", 35, 16), 0, 1, "", 0, 90000, 90000, 0), 0);
	}

	@Test
	public void guaranteedSurrenderValueFactors() {
		// 30 % in years 2 and 3, 50 % in years 4 to 7, rising to 90 % in the last two years
		double[] expected = { 0, 6000, 9000, 30000, 65000, 117000 - 50000 };
		// With 10000 a year: 30 % of 20000 and 30000, 50 % of 60000, 65 % of 100000, and in year
		// 15, 90 % of 130000 less the 50000 survival benefit already paid.
		int[] years = { 1, 2, 3, 6, 10, 15 };
		for (int i = 0; i < years.length; i++) {
			double survivalPaid = years[i] == 15 ? 50000 : 0;
			assertEquals("year " + years[i], expected[i],
					logic.setGuarateedSSV(0, 13, 16, years[i], 35, 10000, "Yearly", "", 100000, 0, survivalPaid, 0, 0, 0), 1e-6);
		}
	}

	@Test
	public void sumAssuredIsPaidInInstalmentsAfterThePremiumTerm() {
		// 90000 is paid in thirds of 30000 after the 13-year premium term: years 14 and 15 as
		// survival benefit, year 16 as maturity, so survival is 0 in years 13 and 16.
		assertEquals(0, logic.setGuaranteedSurvivalBenefit(90000, 13, 16, 13), 0);
		assertEquals(30000, logic.setGuaranteedSurvivalBenefit(90000, 13, 16, 14), 0);
		assertEquals(0, logic.setGuaranteedSurvivalBenefit(90000, 13, 16, 16), 0);
		assertEquals(30000, logic.Maturity_Benefit(90000, 13, 16, 16), 0);
		// Maturity at 8 % adds a 4.5 % yearly bonus on 90000 for all 16 years.
		assertEquals(30000 + 90000 * 0.045 * 16, logic.setTotalMaturity_Ben8per(90000, 13, 16, 16, "Yearly", 16, 0), 1e-6);
	}
}
