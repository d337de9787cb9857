/*
 * Covers the two-life savings product. Through CalcPremium, the index in the returned lookup
 * message shows which age picks the rate cell. Through the business logic, setter-and-getter pairs
 * are checked, where setYear stores the policy year that later setters compare with the term
 * passed to them.
 */
package com.ralrirel.smartbachat;

import static org.junit.Assert.assertEquals;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

import org.junit.Test;

public class SmartBachatTest {

	// through CalcPremium.calcPremiumSmartBachat
	private String calc(String age, String sumAssured) {
		// Age and sum assured are the only varying inputs; the second life's age is fixed at 30.
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setIsJkResident("false");
		info.setAge(age);
		info.setGender("Male");
		info.setLaAge("30");
		info.setPolicyTerm("12");
		info.setPremPayingTerm("6");
		info.setPremFreq("Yearly");
		info.setSumAssured(sumAssured);
		info.setPlan("Option B");
		info.setAdtpdval("500000");
		info.setIsBackdate("false");
		info.setBackdate("");
		info.setIsMines("false");
		info.setKFC("false");
		return new CalcPremium().calcPremiumSmartBachat(info);
	}

	@Test
	public void goodInputEndsAtTheBlankRateTable() {
		// age 30 and term 12 are cell 194 of the rate table, which holds no rates
		assertEquals("Index 194 out of bounds for length 1", calc("30", "500000"));
		// the main life's age picks the cell, not the second life's 30
		assertEquals("Index 354 out of bounds for length 1", calc("40", "500000"));
	}

	@Test
	public void unreadableSumAssuredIsReported() {
		// A sum written with commas cannot be parsed, and its NumberFormatException message is
		// returned.
		assertEquals("For input string: \"5,00,000\"", calc("30", "5,00,000"));
	}

	@Test
	public void deathBenefitIsTheHighestOfSumAssuredAndPremiumMultiple() {
		SmartBachatBusinessLogic logic = new SmartBachatBusinessLogic();
		logic.setYear(3);
		logic.setBaseRate("Option B", 12, 6, 10); // an age outside the table gives rate 0
		// With rate 0 the premium multiple decides: 10 × 20000 = 200000 beats the 100000 sum.
		logic.setBenifitPayableOnDeath_Gauranteed(100000, 20000, 12, 3);
		assertEquals(200000, logic.getBenifitPayableOnDeath_Gauranteed(), 0);
		logic.setBaseRate("Option B", 12, 6, 55);
		logic.setBenifitPayableOnDeath_Gauranteed(100000, 20000, 12, 3);
		// At age 55 the multiple is 7, giving 140000; with a 10000 premium, 70000 falls below the
		// sum, so 100000 is paid; year 13 is past the 12-year term, so 0.
		assertEquals(140000, logic.getBenifitPayableOnDeath_Gauranteed(), 0);
		logic.setBenifitPayableOnDeath_Gauranteed(100000, 10000, 12, 3);
		assertEquals(100000, logic.getBenifitPayableOnDeath_Gauranteed(), 0);
		logic.setBenifitPayableOnDeath_Gauranteed(100000, 20000, 12, 13);
		assertEquals(0, logic.getBenifitPayableOnDeath_Gauranteed(), 0);
	}

	@Test
	public void maturityPaysSumAssuredBonusAndTerminalBonus() {
		SmartBachatBusinessLogic logic = new SmartBachatBusinessLogic();
		// The terminal bonuses are set from premium term 6, term 12 and sum 100000 before any year
		// is set.
		logic.setTerminalBonus_4(6, 12, 100000);
		logic.setTerminalBonus_8(6, 12, 100000);
		logic.setYear(12);
		logic.setSurvivalBenifit_Guaranteed(12, 100000);
		logic.setSurvivalBenifit_Guaranteed4(12, 100000);
		logic.setSurvivalBenifit_Guaranteed8(12, 100000);
		// 133000 and 170200 are the sum assured plus bonus and terminal bonus under the 4 % and 8
		// % assumptions.
		assertEquals(133000, logic.getMaturity_Benefit4(12, 12), 1e-6);
		assertEquals(170200, logic.getMaturity_Benefit8(12, 12), 1e-6);
		// Year 11 is before the 12-year term ends, so neither survival nor maturity benefit is
		// due.
		logic.setYear(11);
		logic.setSurvivalBenifit_Guaranteed(12, 100000);
		assertEquals(0, logic.getSurvivalBenifit_Guaranteed(), 0);
		assertEquals(0, logic.getMaturity_Benefit4(11, 12), 0);
	}

	@Test
	public void specialSurrenderValueAndMinesInterest() {
		SmartBachatBusinessLogic logic = new SmartBachatBusinessLogic();
		logic.setYear(1);
		logic.setSurrenederValue_Guaranteed_4(12, 6, 120000);
		// In year 1 no surrender value is payable.
		assertEquals(0, logic.getSurrenederValue_Guaranteed_4(), 0);
		logic.setYear(4);
		logic.setSurrenederValue_Guaranteed_8(12, 6, 120000);
		// paid-up 80000 and bonus 21600, discounted 8 years at 8 %
		assertEquals(101600 / Math.pow(1.08, 8), logic.getSurrenederValue_Guaranteed_8(), 1e-6);
		assertEquals(1000, logic.getMinesOccuInterest(500000));
	}
}
