/*
 * Exercises the SmartInsureWealthPlus unit-linked illustration. Calls through CalcPremium and
 * through CalculatePrem each return an exception message. Other tests go month by month on
 * SmartInsureWealthPlusBusinessLogic. Setters that take no arguments, such as setYear_F and
 * setAmountAvailableForInvestment_N, work from values that earlier setters stored in the same
 * logic object. So the tests call month, year, premium, charges, tax, investment amount, fund and
 * FMC in that order, then parse the string getters back to doubles.
 */
package com.ralrirel.smartinsurewealthplus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SmartInsureWealthPlusTest {

	/**
	 * Tolerance for comparing the doubles parsed from the getters.
	 */
	private static final double D = 1e-9;

	private static double num(String text) {
		return Double.parseDouble(text);
	}

	/**
	 * In CalcPremium's order: staff, age, gender, plan, frequency, proposer age, term, monthly premium,
	 * trigger and auto strategies, 9 funds, KFC, date.
	 */
	private static String calculate(String premium) {
		// Only the premium varies. Of the nine fund shares, equity is 50, corporate bond 40 and
		// money market 10.
		return new SmartInsureWealthPlus().CalculatePrem("false", "30", "Male", "Plan", "Monthly", "0", "15", premium,
				"false", "false", "50", "0", "0", "0", "0", "0", "0", "40", "10", "false", "01-01-2024");
	}

	@Test
	public void illustrationReportsItsBlankDatePattern() {
		PolicyInfo info = new PolicyInfo();
		info.setIsStaff("false");
		info.setAge("30");
		info.setGender("Male");
		info.setPlan("Plan");
		info.setPremFreqMode("Monthly");
		info.setProposerAge("0");
		info.setPolicyTerm("15");
		info.setPremiumAmount("1000");
		info.setTriggerStrategy("false");
		info.setAutoAssetAllocationStrategy("false");
		info.setPerInvEquityFund("50");
		info.setPerInvEquityOptimiserFund("0");
		info.setPerInvgrowthFund("0");
		info.setPerInvBalancedFund("0");
		info.setPureFund("0");
		info.setMidCapFund("0");
		info.setBondOptimiserFund("0");
		info.setCorpBondFund("40");
		info.setMoneyMarketFund("10");
		info.setKFC("false");
		info.setProposalDate("01-01-2024");
		// the first month's date is formatted and read back with the blank date pattern: the failure is reported
		assertEquals("Unparseable date: \"\"", new CalcPremium().calcPremiumSmartInsureWealthPlus(info));
	}

	@Test
	public void premiumWithPaiseEndsInTheCatch() {
		// 1000.5 fails the integer parsing of the premium, and the NumberFormatException message
		// comes back as the result.
		assertEquals("For input string: \"1000.5\"", calculate("1000.5"));
	}

	@Test
	public void fundManagementChargeOfTheSplitOrOfTheAutoAllocation() {
		SmartInsureWealthPlusBusinessLogic logic = new SmartInsureWealthPlusBusinessLogic();
		// Entry 11 of getForBIArr scales with its argument: 0.000428 × 1.2.
		assertEquals(0.000428 * 1.2, num(logic.getForBIArr(1.2)[11]), D);
		logic.setMonth_E(1);
		logic.setYear_F();
		logic.setPremium_I(10, 12, 1000);
		logic.setPremiumAllocationCharge_K(false, false, "Plan", 10, 12000);
		logic.setServiceTaxOnAllocation_M(true, 0.18);
		logic.setAmountAvailableForInvestment_N();
		logic.setPolicyAdministrationCharge_Q(0, 0, 50, 60, 0, 0, "Plan");
		logic.setTotalCharges_AH(10, 0);
		logic.setServiceTax_exclOfSTonAllocAndSurr_AI(0.18, true, true);
		logic.setAdditionToFundIfAny_AK(0, 10, 0);
		logic.setFundBeforeFMC_AL(0, 10, 0);
		double fund = num(logic.getFundBeforeFMC_AL());
		// Expected fund: the 1000 premium less the 60 admin charge and its 18 % tax, grown one
		// month at 8 % a year, that is (1000 − 70.8) × 1.08^(1/12).
		assertEquals((1000 - 60 * 1.18) * Math.pow(1.08, 1.0 / 12), fund, D);
		// half equity at 1.35 percent, half money market at 0.25 percent a year
		logic.setFundManagementCharge_AM(10, 50, 0, 0, 0, 0, 0, 0, 0, 50, false);
		// 0.008 is the mean of 1.35 % and 0.25 %; dividing by 12 gives one month's charge.
		assertEquals(fund * 0.008 / 12, num(logic.getFundManagementCharge_AM()), D);
		logic.setServiceTaxOnFMC_AN(50, 0, 0, 0, 0, 0, 0, 0, 50, false, 10, 0.18);
		assertEquals(fund * 0.008 / 12 * 0.18, num(logic.getServiceTaxOnFMC_AN()), D);
		// With the last flag true the 50/50 split is ignored, and the charge is the 1.35 % equity
		// rate.
		logic.setFundManagementCharge_AM(10, 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
		assertEquals(fund * 0.0135 / 12, num(logic.getFundManagementCharge_AM()), D);
	}

	@Test
	public void maturityCashFlowGivesBackTheMortalityCharges() {
		SmartInsureWealthPlusBusinessLogic logic = new SmartInsureWealthPlusBusinessLogic();
		logic.setMonth_E(6);
		logic.setYear_F();
		logic.setPremium_I(10, 12, 1000);
		logic.setMonth_BB(5);
		logic.setReductionYield_BD(10, 5500, "");
		// Mid-term, in month 6 of year 1, the reduction-in-yield flow is the premium going out:
		// −1000.
		assertEquals(-1000, num(logic.getReductionYield_BD()), D);
		logic.setMonth_E(121);
		logic.setYear_F();
		logic.setPremium_I(10, 12, 1000);
		logic.setMonth_BB(120);
		logic.setReductionYield_BD(10, 150000, "1234.5");
		// At month 121, after the 10-year term, the flow is the 150000 fund plus the amount passed
		// as text, 1234.5.
		assertEquals(151234.5, num(logic.getReductionYield_BD()), D);
	}
}
