/*
 * Covers SmartMoneyPlanner in two layers. CalcPremium is called for a 35-year-old male on a
 * 15-year term with a 6-year paying term and sum assured 500000; only the plan string changes.
 * SmartMoneyPlannerBusinessLogic is built from a bean holding the state flag, age, term 15 and
 * paying term 6. Most logic methods store their result through a setter and expose it through a
 * matching getter, so each get must follow its set.
 */
package com.ralrirel.smartmoneyplanner;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartMoneyPlannerTest {

	// through CalcPremium.calcPremiumSmartMoneyPlanner
	private String calc(String plan) {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge("35");
		info.setGender("Male");
		info.setPlan(plan);
		info.setPremFreq("Yearly");
		info.setPolicyTerm("15");
		info.setPremPayingTerm("6");
		info.setSumAssured("500000");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartMoneyPlanner(info);
	}

	/**
	 * The boolean goes to setState; with it true, the first-year tax rate is higher (4.75 %
	 * against 4.5 %).
	 */
	private SmartMoneyPlannerBusinessLogic logic(boolean kerala, int age) {
		SmartMoneyPlannerBean bean = new SmartMoneyPlannerBean();
		bean.setState(kerala);
		bean.setAge(age);
		bean.setPolicyTerm_Basic(15);
		bean.setPremiumPayingTerm(6);
		return new SmartMoneyPlannerBusinessLogic(bean);
	}

	@Test
	public void goodInputEndsAtTheBlankRateTable() {
		// age 35 is entry 17 of the rate table, which holds no rates
		assertEquals("Index 17 out of bounds for length 1", calc("1"));
	}

	@Test
	public void unreadablePlanIsReported() {
		// A plan that is not a number fails parsing, and the exception message is returned as the
		// result.
		assertEquals("For input string: \"one\"", calc("one"));
	}

	@Test
	public void premiumWithFirstYearTaxes() {
		SmartMoneyPlannerBusinessLogic logic = logic(false, 35);
		logic.setBasePremiumWithST(10000, false);
		// On 10000, the premium with tax is 10450 (4.5 %). With the second argument true it is
		// 10126 (1.26 %), and with the state flag on it is 10475 (4.75 %).
		assertEquals(10450, logic.getBasePremiumWithST(), 0);
		logic.setBasePremiumWithST(10000, true);
		assertEquals(10126, logic.getBasePremiumWithST(), 0);
		logic = logic(true, 35);
		logic.setBasePremiumWithST(10000, false);
		assertEquals(10475, logic.getBasePremiumWithST(), 0);
	}

	@Test
	public void sumAssuredIsPaidOverTheBenefitPayingTerm() {
		SmartMoneyPlannerBusinessLogic logic = logic(false, 35);
		// Plan 1 gives a 9-year benefit paying term and a 6-year growth period. So nothing is paid
		// in year 6, and from year 7 the yearly payout is 90000 / 9 = 10000. In year 15 the final
		// survival amount is 0, and the same 10000 is paid as the maturity benefit instead.
		int benefitPayingTerm = logic.setBenefitPayingTerm(1);
		int growthPeriod = logic.getGrowthPeriod(35, "Yearly", 1);
		assertEquals(9, benefitPayingTerm);
		assertEquals(6, growthPeriod);
		logic.setGuaranteedSurvivalBenefit(90000, growthPeriod, 15, 6, benefitPayingTerm);
		assertEquals(0, logic.getGuaranteedSurvivalBenefit(), 0);
		logic.setGuaranteedSurvivalBenefit(90000, growthPeriod, 15, 7, benefitPayingTerm);
		assertEquals(10000, logic.getGuaranteedSurvivalBenefitFinal(15, 7), 0);
		logic.setGuaranteedSurvivalBenefit(90000, growthPeriod, 15, 15, benefitPayingTerm);
		assertEquals(0, logic.getGuaranteedSurvivalBenefitFinal(15, 15), 0);
		logic.setGuaranteedMaturityBenefit(15, 15, 90000, benefitPayingTerm);
		assertEquals(10000, logic.getGuaranteedMaturityBenefit(), 0);
		// The total maturity benefit adds the stored survival amount of 10000 to the 33750 passed
		// in.
		assertEquals(10000 + 33750, logic.getTotalMaturityBenefit4percent(15, 15, logic.getGuaranteedSurvivalBenefit(), 33750), 0);
	}

	@Test
	public void deathBenefitCountsPremiumsPaid() {
		// At age 50 with 12000 premiums by year 5, the death benefit stays at the sum assured,
		// 100000. With 20000 by year 8 it is 140000, above the sum assured.
		SmartMoneyPlannerBusinessLogic logic = logic(false, 50);
		logic.setTotalBasePremiumPaid(12000, 5, 6, "Yearly", 15);
		logic.setGuaranteedDeathBenefit(100000, 12000, 5, 15);
		assertEquals(100000, logic.getGuaranteedDeathBenefit(), 0);
		logic.setTotalBasePremiumPaid(20000, 8, 6, "Yearly", 15);
		logic.setGuaranteedDeathBenefit(100000, 20000, 8, 15);
		assertEquals(140000, logic.getGuaranteedDeathBenefit(), 0);
		// The total death benefit is 126000 (105 % of 120000) plus the 5000 passed in.
		assertEquals(126000 + 5000, logic.getTotalDeathBenefit4percent(8, 15, 100000, 5000, 120000), 0);
	}
}
