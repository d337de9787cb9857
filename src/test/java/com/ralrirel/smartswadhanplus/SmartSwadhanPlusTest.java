package com.ralrirel.smartswadhanplus;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartSwadhanPlusTest {

	// through CalcPremium.calcPremiumSmartSwadhanPlus
	private static String calculate(String age) {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge(age);
		info.setGender("Male");
		info.setPlan("Regular");
		info.setPolicyTerm("20");
		info.setPremFreq("Yearly");
		info.setSumAssured("1000000");
		info.setPremPayingTerm("20");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartSwadhanPlus(info);
	}

	// the plan types, frequency names and tax keys of the business logic's table are blank, like the keys the
	// front class passes: the blank key takes the first branch (single premium, half-yearly, basic tax), a name
	// that is not in the table the last (regular plan, yearly, KKC part)
	private static final String BLANK = "", OTHER = "x";

	private static SmartSwadhanPlusBusinessLogic logic(String plan, String freq, boolean staff, int term, int ppt) {
		SmartSwadhanPlusBean bean = new SmartSwadhanPlusBean();
		bean.setPlanType(plan);
		bean.setPremiumFreq(freq);
		bean.setStaffDisc(staff);
		bean.setPolicyTerm(term);
		bean.setPremiumPayingTerm(ppt);
		bean.setSumAssured(1000000);
		return new SmartSwadhanPlusBusinessLogic(bean);
	}

	@Test
	public void goodInputEndsInItsCatchOnTheBlankRateTable() {
		// the rate of age 30 and term 20 is entry 262 of the rate table, which is blank
		assertEquals("Index 262 out of bounds for length 1", calculate("30"));
	}

	@Test
	public void nonNumericAgeIsReportedByItsCatch() {
		assertEquals("For input string: \"thirty\"", calculate("thirty"));
	}

	@Test
	public void frequencyLoadingsAndStaffRebate() {
		assertEquals(1.0, logic(OTHER, OTHER, false, 20, 20).getLoadingForFreqOfPremiums(), 0);
		SmartSwadhanPlusBusinessLogic halfYearly = logic(OTHER, BLANK, true, 20, 20);
		assertEquals(1.04, halfYearly.getLoadingForFreqOfPremiums(), 0);
		// the premiums returned leave the loading out; what is paid keeps it
		assertEquals(2000, halfYearly.setTotalBasePremiumPaidYearly(1040), 1e-9);
		assertEquals(2080, halfYearly.setTotalBasePremiumPaidYearly1(1040), 0);
		assertEquals(0.03, halfYearly.getStaffRebate(), 0);
		assertEquals(0.05, logic(BLANK, OTHER, true, 10, 1).getStaffRebate(), 0);
		assertEquals(0.0, logic(OTHER, OTHER, false, 20, 20).getStaffRebate(), 0);
	}

	@Test
	public void premiumsComeBackOnMaturityAndSurrenderValuesRise() {
		SmartSwadhanPlusBusinessLogic logic = logic(OTHER, OTHER, false, 20, 10);
		assertEquals(12000, logic.setAnnualPrem(12000, 10), 0);
		assertEquals(0, logic.setAnnualPrem(12000, 11), 0);
		assertEquals(120000, logic.setGuaranteedMaturityBenefit(120000, 12000, 20), 0);
		assertEquals(0, logic.setGuaranteedMaturityBenefit(120000, 12000, 19), 0);
		assertEquals(0.75, logic(BLANK, OTHER, false, 10, 1).getGSVFactor(3), 0);
		assertEquals(0.90, logic(BLANK, OTHER, false, 10, 1).getGSVFactor(4), 0);
		assertEquals(0, logic.setNonGuaranteedSurrenderValue(1, 120000), 0);
		assertEquals(30000 / Math.pow(1.06, 15), logic.setNonGuaranteedSurrenderValue(5, 60000), 1e-9);
		assertEquals(120000, logic.setNonGuaranteedSurrenderValue(20, 120000), 1e-9);
	}

	@Test
	public void deathBenefitIsTheHighestOfItsFloors() {
		SmartSwadhanPlusBusinessLogic logic = logic(OTHER, OTHER, false, 20, 20);
		logic.setCummulativePremiumPaid(1200000, 10);
		assertEquals(1000000, logic.setGuaranteedDeathBenefit(9, 0, 0, 12000, 12000), 0);
		assertEquals(1200000, logic.setGuaranteedDeathBenefit(9, 0, 0, 120000, 120000), 0);
		assertEquals(1260000, logic.setGuaranteedDeathBenefit(10, 0, 0, 12000, 12000), 1e-9);
		assertEquals(1300000, logic.setGuaranteedDeathBenefit(10, 0, 1300000, 12000, 12000), 0);
		assertEquals(1250000, logic(BLANK, OTHER, false, 10, 1).setGuaranteedDeathBenefit(1, 0, 0, 1000000, 1000000), 0);
	}

	// the date pattern of the table is blank too, so no back date parses
	@Test(expected = IllegalArgumentException.class)
	public void backDateDoesNotParseWithTheBlankPattern() {
		logic(OTHER, OTHER, false, 20, 20).getBackDateInterest(10000, "01/01/2020");
	}
}
