/*
 * Tests the unit-linked premium calculator two ways. End to end, CalcPremium and the product's
 * CalculatePrem return an error's message as their result instead of throwing. Step by step, the
 * business logic's setters are called in the order the caller uses, and each setter reads values
 * that earlier calls stored in the same object. firstMonth walks one month up to the surrender
 * value. rollYield repeats the reduction-in-yield steps month by month and hands the collected
 * cash flows to irr. Getters return numbers as text, which num parses before each comparison.
 */
package com.ralrirel.saralinsurewealthplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.peltefen.CalcPremium;
import com.peltefen.PolicyInfo;

public class SaralInsureWealthPlusTest {

	/**
	 * Tolerance for comparing results that come out of chains of floating-point products and sums.
	 */
	private static final double D = 1e-9;

	private static double num(String text) {
		// Getters hand back text, so parsing here lets assertEquals compare with a tolerance
		// instead of matching formatted strings.
		return Double.parseDouble(text);
	}

	/** In CalcPremium's order: staff, age, gender, plan, frequency, proposer age, term, monthly premium, 8 funds, KFC, date. */
	private static String calculate(String premium) {
		// The premium is the only varied input, so a badly formed premium shows how that one field
		// is read.
		return new SaralInsureWealthPlus().CalculatePrem("false", "30", "Male", "Plan", "Monthly", "0", "15", premium,
				"50", "0", "0", "0", "0", "0", "0", "50", "false", "01-01-2024");
	}

	/**
	 * Sets the same inputs as calculate, but goes through PolicyInfo and CalcPremium, so the
	 * wrapper route is covered as well as the direct call.
	 */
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
		info.setPerInvEquityFund("50");
		info.setPerInvEquityOptimiserFund("0");
		info.setPerInvgrowthFund("0");
		info.setPerInvBalancedFund("0");
		info.setPureFund("0");
		info.setMidCapFund("0");
		info.setBondOptimiserFund("0");
		info.setCorpBondFund("50");
		info.setKFC("false");
		info.setProposalDate("01-01-2024");
		// the first month's date is formatted and read back with the blank date pattern: the failure is reported
		assertEquals("Unparseable date: \"\"", new CalcPremium().calcPremiumSaralInsuretWealthPlus(info));
	}

	@Test
	public void premiumWithPaiseEndsInTheCatch() {
		// This is the message Integer.parseInt gives for "1000.5", so the premium is read as a
		// whole number and a fraction is rejected, returned as text rather than thrown.
		assertEquals("For input string: \"1000.5\"", calculate("1000.5"));
	}

	/** Month 1 up to the fund's value at month end, as the caller sets the int1 fund's columns. */
	private static SaralInsureWealthPlusBusinessLogic firstMonth(SaralInsureWealthPlusBusinessLogic logic, double tax) {
		// setYear_F and the other argument-free setters take no input, so they work from what
		// earlier calls stored; calling them out of order would read stale or default values.
		logic.setMonth_E(1);
		logic.setYear_F();
		logic.setAge_H(30);
		// 1000 a month, 12 payments a year, gives the annual 12000 that the allocation and
		// surrender steps receive.
		logic.setPremium_I(10, 12, 1000);
		logic.setPremiumAllocationCharge_K(false, false, "Plan", 10, 12000);
		logic.setServiceTaxOnAllocation_M(true, tax);
		logic.setAmountAvailableForInvestment_N();
		logic.setAmountAvailableForInvestment_N1();
		logic.setPolicyAdministrationCharge_Q(0, 0, 50, 60, 0, 0, "Plan");
		logic.setOneHundredPercentOfCummulativePremium_AW(1000);
		// The first argument is the fund carried in, 0 in month 1; the test below passes 130000
		// here to show the charge disappearing.
		logic.setMortalityCharges_R(0, 10, logic.getForBIArr(1.2), 120000, true, 30);
		logic.setAccTPDCharges(0, 10, 0, 120000, true);
		logic.setTotalCharges_S(10, 0);
		logic.setServiceTax_exclOfSTonAllocAndSurr_T(tax, true, true);
		logic.setAdditionToFundIfAny_V(0, 10, 0);
		logic.setFundBeforeFMC_W(0, 10, 0);
		logic.setFundManagementCharge_X(10, 100, 0, 0, 0, 0, 0, 0, 0);
		logic.setServiceTaxOnFMC_Y(100, 0, 0, 0, 0, 0, 0, 0, tax);
		logic.setTotalServiceTax_U(0, tax);
		logic.setFundValueAfterFMCAndBeforeGA_Z(10);
		// The guaranteed addition takes the fund values of every month so far; in month 1 the list
		// holds only this month's value.
		ArrayList<Double> funds = new ArrayList<Double>();
		funds.add(num(logic.getFundValueAfterFMCAndBeforeGA_Z()));
		logic.setGuaranteedAddition_AA("Plan", 12000, 10, funds, 1);
		logic.setTerminalAddition();
		logic.setFundValueAtEnd_AB();
		logic.setSurrenderCap_AV(12000);
		logic.setSurrenderCharges_AC(12000);
		logic.setServiceTaxOnSurrenderCharges_AD(tax);
		logic.setSurrenderValue_AE();
		return logic;
	}

	@Test
	public void firstMonthOfTheFundAtFourPercent() {
		SaralInsureWealthPlusBusinessLogic logic = firstMonth(new SaralInsureWealthPlusBusinessLogic(), 0.18);
		// mortality: 120000 at risk, IAI at 30 is 0.0010555, 120 percent of it, a twelfth a month
		assertEquals(12.666, num(logic.getMortalityCharges_R()), D);
		// The surrender value is pinned to full precision, so any change to a first-month charge
		// moves it.
		assertEquals(916.029504491947, num(logic.getSurrenderValue_AE()), D);
		// The death benefit is expected to be the largest of the sum assured and the two later
		// amounts: 120000 against 1000 and 916, then 130000 against 120000 and 125000.
		logic.setDeathBenefit_AF(10, 120000, 1000, 916);
		assertEquals(120000, num(logic.getDeathBenefit_AF()), D);
		logic.setDeathBenefit_AF(10, 120000, 130000, 125000);
		assertEquals(130000, num(logic.getDeathBenefit_AF()), D);
		// With 130000 in the fund against a 120000 sum assured nothing is at risk, so the
		// mortality charge falls to 0.
		logic.setMortalityCharges_R(130000, 10, logic.getForBIArr(1.2), 120000, true, 30);
		assertEquals(0, num(logic.getMortalityCharges_R()), D);
	}

	/** The int2 yield fund over the term, as the caller rolls it; returns the reduction in yield. */
	private static double rollYield(SaralInsureWealthPlusBusinessLogic logic, int term, int monthlyExpense, double equity) {
		// Holds one flow per month as text, in the order irr reads them, term × 12 + 1 in all.
		ArrayList<String> cashFlows = new ArrayList<String>();
		ArrayList<Double> funds = new ArrayList<Double>();
		String[] forBIArr = logic.getForBIArr(1.2);
		double fund = 0, charge = 0, maturity = 0;
		// The loop runs one month past the term: each of the term × 12 months gives -1000 paid in,
		// and the extra step's flow carries the maturity value.
		for (int month = 1; month <= term * 12 + 1; month++) {
			logic.setMonth_E(month);
			logic.setYear_F();
			logic.setAge_H(30);
			logic.setPremium_I(term, 12, 1000);
			logic.setPremiumAllocationCharge_K(false, false, "Plan", term, 12000);
			// The previous month's administration charge is fed back as the first argument, so
			// each month's charge depends on the last.
			logic.setPolicyAdministrationCharge_Q(charge, 0, 0, monthlyExpense, 0, 0, "Plan");
			charge = num(logic.getPolicyAdministrationCharge_Q());
			logic.setServiceTaxOnAllocation_RIY(false, 0.18);
			logic.setAmountAvailableForInvestment_RIY();
			// These steps take the fund at the end of the previous month from the local fund
			// variable, which is updated after each month's end value.
			logic.setMortalityCharges_RIY8(fund, term, forBIArr, 120000, false);
			logic.setAccTPDCharges_RIY8(fund, term, 0, 120000, false);
			logic.setTotalCharges_RIY8(term, 0);
			logic.setServiceTax_exclOfSTonAllocAndSurr_RIY8(0.18, false, false);
			logic.setAdditionToFundIfAny_RIY8(fund, term, 0);
			logic.setFundBeforeFMC_RIY8(fund, term, 0);
			logic.setFundManagementCharge_RIY8(term, equity, 0, 0, 0, 0, 0, 0, 0);
			logic.setServiceTaxOnFMC_RIY8(equity, 0, 0, 0, 0, 0, 0, 0, 0.18);
			logic.setFundValueAfterFMCAndBeforeGA_RIY8(term);
			funds.add(num(logic.getFundValueAfterFMCAndBeforeGA_RIY8()));
			logic.setGuaranteedAddition_RIY8("Plan", 12000, term, funds, month);
			logic.setMonth_BB(month - 1);
			logic.setReductionYield_BD(term, fund);
			logic.setFundValueAtEnd_RIY8();
			fund = num(logic.getFundValueAtEnd_RIY8());
			// Keeps the fund at the end of the last premium month; the assertion below expects the
			// extra month's flow to equal it.
			maturity = month == term * 12 ? fund : maturity;
			cashFlows.add(logic.getReductionYield_BD());
		}
		assertEquals(-1000, num(cashFlows.get(0)), D);
		assertEquals(-1000, num(cashFlows.get(term * 12 - 1)), D);
		assertEquals(maturity, num(cashFlows.get(term * 12)), D);
		// irr starts from a guess of 0.001, and the reduction is measured against the 8 % gross
		// rate.
		logic.setIRRAnnual_BD(logic.irr(cashFlows, 0.001));
		logic.setReductionInYieldMaturityAt(0.08);
		return num(logic.getReductionInYieldMaturityAt());
	}

	@Test
	public void reductionInYieldIsWhatTheChargesTake() {
		SaralInsureWealthPlusBusinessLogic logic = new SaralInsureWealthPlusBusinessLogic();
		// With no expense and no fund charge the fund grows at exactly 8 %, so irr returns 0.08
		// and the reduction is 0.
		assertEquals(0, rollYield(logic, 10, 0, 0), 1e-7);
		assertEquals(0.08, num(logic.getIRRAnnual_BD()), 1e-9);
		// the FMC alone: each month keeps 1 - 0.0135 / 12 of the fund
		assertEquals(1.44901236967766, rollYield(logic, 10, 0, 100), 1e-7);
		// The reduction is (0.08 - IRR) × 100: 0.08 - 0.0655098763 = 0.0144901237, that is 1.449
		// points.
		assertEquals(0.0655098763032234, num(logic.getIRRAnnual_BD()), 1e-9);
		// A monthly expense of 60 on top of the fund charge takes more, so the reduction rises
		// past the charge-only figure.
		assertTrue(rollYield(logic, 10, 60, 100) > 1.45);
	}

	@Test
	public void rateTablesApplyByPolicyYear() {
		SaralInsureWealthPlusBusinessLogic logic = new SaralInsureWealthPlusBusinessLogic();
		// The rate tables in prop are replaced by arrays read by policy year: one entry covers
		// year 1 only, and the ten-entry terminal table reaches year 10.
		logic.prop.premiumAllocationCharge = new double[] { 0.05 };
		logic.prop.premiumAllocationCharge_Staff = new double[] { 0.02 };
		logic.prop.surrenderCharge = new double[] { 0.06 };
		logic.prop.surrenderCharge_Cap = new double[] { 500 };
		logic.prop.terminalAddition = new double[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.1 };
		logic.prop.commission = new double[] { 0.1 };
		firstMonth(logic, 0.18);
		// Year 1: 5 % of 1000 is 50, its 18 % tax is 9, N = 1000 - 50 - 9 = 941, and N1 leaves the
		// tax out, 1000 - 50 = 950.
		assertEquals(50, num(logic.getPremiumAllocationCharge_K()), D);
		assertEquals(9, num(logic.getServiceTaxOnAllocation_M()), D);
		assertEquals(941, num(logic.getAmountAvailableForInvestment_N()), D);
		assertEquals(950, num(logic.getAmountAvailableForInvestment_N1()), D);
		// 6 percent of the lower of premium and fund, capped
		double fund = num(logic.getFundValueAtEnd_AB());
		// The cap comes from the one-entry cap table; 6 % of the month-1 fund stays below 500, so
		// the charge is not cut.
		assertEquals(500, num(logic.getSurrenderCap_AV()), D);
		assertEquals(0.06 * fund, num(logic.getSurrenderCharges_AC()), D);
		assertEquals(0.94 * fund - 0.18 * 0.06 * fund, num(logic.getSurrenderValue_AE()), D);
		// 10 % of the 12000 annual premium.
		assertEquals(1200, logic.getCommission_BL(12000, 0, new SaralInsureWealthPlusBean()), D);
		// The staff flag switches to the staff table: 2 % of 1000 is 20.
		logic.setPremiumAllocationCharge_K(true, false, "Plan", 10, 12000);
		assertEquals(20, num(logic.getPremiumAllocationCharge_K()), D);
		// year 2: the tables have ended
		logic.setMonth_E(13);
		logic.setYear_F();
		logic.setPremiumAllocationCharge_K(false, false, "Plan", 10, 12000);
		assertEquals(0, num(logic.getPremiumAllocationCharge_K()), D);
		logic.setSurrenderCharges_AC(12000);
		assertEquals(0, num(logic.getSurrenderCharges_AC()), D);
		// the last month of the term adds the term's terminal addition
		logic.setMonth_E(120);
		logic.setYear_F();
		logic.setTerminalAddition();
		// Month 120 is year 10, so the tenth entry, 0.1, applies to the fund value left by
		// firstMonth.
		assertEquals(0.1 * num(logic.getFundValueAfterFMCAndBeforeGA_Z()), num(logic.getTerminalAddition()), D);
	}

	@Test
	public void guaranteedAdditionAveragesTheYearsFunds() {
		SaralInsureWealthPlusBusinessLogic logic = new SaralInsureWealthPlusBusinessLogic();
		logic.prop.guaranteedAddition = new double[] { 0, 0.02 };
		ArrayList<Double> funds = new ArrayList<Double>();
		for (int month = 1; month <= 24; month++) {
			funds.add(1000.0 * month);
		}
		// Months 13 to 24 hold 13000 to 24000, averaging 18500; the year-2 rate of 0.02 gives 370.
		logic.setGuaranteedAddition_AP("Plan", 12000, 10, funds, 24);
		assertEquals(0.02 * 18500, num(logic.getGuaranteedAddition_AP()), D);
		// Month 23 is not a year end, so no addition is made.
		logic.setGuaranteedAddition_AP("Plan", 12000, 10, funds, 23);
		assertEquals(0, num(logic.getGuaranteedAddition_AP()), D);
		// A 1-year term has no year 2, so month 24 gives nothing.
		logic.setGuaranteedAddition_AP("Plan", 12000, 1, funds, 24);
		assertEquals(0, num(logic.getGuaranteedAddition_AP()), D);
	}
}
