package com.ralrirel.smartscholar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A child of 5, a proposer of 35, a 15-year term paid for 10 years, 50000 a year and a sum assured of 500000. */
public class SmartScholarBusinessLogicTest {

	private static final double SA = 500000, E = 1e-9;
	private final SmartScholarBusinessLogic bl = new SmartScholarBusinessLogic();

	private static double value(String column) {
		return Double.parseDouble(column);
	}

	private void month(int month, int premiumFrequency) {
		bl.setMonth_E(month);
		bl.setYear_F();
		bl.setPremium_J(10, premiumFrequency, 50000);
	}

	@Test
	public void secondYearMonthChargesTheProposersCoverAndTheAccidentCover() {
		month(13, 2);
		bl.setChildsAge_H(5);
		bl.setProposersAge_I(35);
		assertEquals("6", bl.getChildsAge_H());
		assertEquals("36", bl.getProposersAge_I());
		assertEquals(25000, value(bl.getPremium_J()), E);
		bl.setOneHundredPercentOfCummulativePremium_AZ(75000);
		bl.setTopUpPremium_K(true, 10000);
		bl.setAmountAvailableForInvestment_O();
		assertEquals(25000, value(bl.getAmountAvailableForInvestment_O()), E);
		bl.setSumAssuredRelatedCharges_P(15, SA, 10, 50000, 0.0012, 0.0006);
		assertEquals(SA * 0.0006 / 12, value(bl.getSumAssuredRelatedCharges_P()), E);
		bl.setAccidentCoverCharges_Q(true, "Half Yearly", SA);
		double accident = 0.0005 / 12 * SA;
		assertEquals(accident, value(bl.getAccidentCoverCharges_Q()), E);
		bl.setPolicyAdministrationCharge_R(60);
		// IAI at the proposer's age of 36 times 120 %, monthly, on the cover above the fund
		bl.setMortalityAndPPWBCharges_S(100000, 15, bl.getForBIArr(1.20), SA, true);
		double mortality = 0.001358 * 1.2 / 12 * (SA - 100000);
		assertEquals(mortality, value(bl.getMortalityAndPPWBCharges_S()), E);
		double charges = 25 + accident + 60 + mortality;
		bl.setTotalCharges_T(35, 50000, "Half Yearly", true, 10, 2, 15, true);
		assertEquals(charges, value(bl.getTotalCharges_T()), E);
		bl.setTotalServiceTax_exclOfSTonFMC_U(0.18, true, true, true, 35, 50000, "Half Yearly", true, 10, 2, true);
		assertEquals(0.18 * charges, value(bl.getTotalServiceTax_exclOfSTonFMC_U()), E);
		bl.setAdditionToFundIfAny_W(15, 100000);
		assertEquals((100000 + 25000 - 1.18 * charges) * (Math.pow(1.04, 1 / 12.0) - 1),
				value(bl.getAdditionToFundIfAny_W()), E);
		// the next month has no premium, nor has any month past the paying term
		month(14, 2);
		assertEquals(0, value(bl.getPremium_J()), E);
		month(121, 2);
		assertEquals(0, value(bl.getPremium_J()), E);
	}

	@Test
	public void averageFundOfTwoYearsAndCashFlowsToDiscontinuance() {
		// the caller keeps month n at index 24 + n (its counter from 1) or 24 + its counter from 0
		for (int i = 0; i < 60; i++) {
			bl.arrFundValAfterFMCBeforeGA[i] = i;
		}
		bl.setLast2YearAvgFundValue_AB(bl.arrFundValAfterFMCBeforeGA, 24);
		assertEquals((25 + 48) / 2.0, value(bl.getLast2YearAvgFundValue_AB()), E);
		// monthly premiums are paid out until the end of year 5, when the fund comes back
		double[] expected = { -5000, 123, 0 };
		for (int counter = 59; counter <= 61; counter++) {
			bl.setMonth_E(counter + 1);
			bl.setYear_F();
			bl.setPremium_J(10, 12, 60000);
			bl.setMonth_BA(counter);
			bl.setReductionYield_BG(5, 123);
			assertEquals(expected[counter - 59], value(bl.getReductionYield_BG()), E);
		}
	}
}
