/*
 * Drives SmartPowerBusinessLogic through whole months of a unit-linked fund at two growth rates, 4
 * % and 8 %, checking charges, taxes and fund values at each step. The month helper calls the
 * setters in a fixed order, because argument-less setters such as setYear_F and
 * setFundValueAtEnd_AC work from values stored earlier. Its fields carry the admin charge, the
 * cumulative premium and both closing funds into the next month. Two tests follow the first year,
 * the term's end and the 105 % floor; the third runs 241 months without charges and checks the
 * reduction in yield through irr.
 */
package com.ralrirel.smartpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** The fund roll on age 30, a 20-year term, a yearly premium of 50000 and a sum assured of 500000. */
public class SmartPowerBusinessLogicTest {

	/**
	 * SA, PREMIUM and TAX fix the scenario; E is the tolerance for parsed doubles.
	 */
	private static final double SA = 500000, PREMIUM = 50000, TAX = 0.18, E = 1e-9;
	private final SmartPowerBusinessLogic bl = new SmartPowerBusinessLogic();
	/**
	 * The rates come from getForBIArr at 1.20, which is why the expected mortality carries the
	 * factor 1.2.
	 */
	private final String[] rates = bl.getForBIArr(1.20);
	/**
	 * Carried between months: the last admin charge, the running cumulative premium, and the
	 * closing funds at 4 % (fund1) and 8 % (fund2). Each is fed back into the next month's
	 * setters.
	 */
	private double admin, cumulative, fund1, fund2;

	private static double value(String column) {
		return Double.parseDouble(column);
	}

	/**
	 * One month in the order of SmartPowerInsurance.getOutput, taking the charges (with a top-up of
	 * 10000 and a 1 % guaranteed addition) or, for the reduction in yield, none but admin and FMC.
	 */
	private void month(int month, boolean charged, int fixedMonthlyExp, double equity, double bond) {
		// Month and year come first, since the age and premium depend on them: month 13 moves the
		// age from 30 to 31.
		bl.setMonth_E(month);
		bl.setYear_F();
		bl.setAge_H(30);
		bl.setPremium_I(20, 1, PREMIUM);
		bl.setTopUpPremium_J(charged, 10000, "true");
		bl.setPremiumAllocationCharge_K(false, 20);
		bl.setTopUpCharges_L(0.02);
		bl.setServiceTaxOnAllocation_M(charged, TAX);
		bl.setAmountAvailableForInvestment_N(20);
		bl.setAmountAvailableForInvestment_N1(20);
		// The sum-assured charge is 0.0012 a year when charged and 0 otherwise: 500000 × 0.0012 /
		// 12 = 50 in the first month.
		bl.setSumAssuredRelatedCharges_O(20, SA, charged ? 0.0012 : 0);
		// The admin charge is given its previous value and the fixed monthly expense, and the
		// result is read back for the next month.
		bl.setPolicyAdministrationCharge_Q(admin, 0, fixedMonthlyExp, 0);
		admin = value(bl.getPolicyAdministrationCharge_Q());
		bl.setOneHundredPercentOfCummulativePremium_AY(cumulative);
		cumulative = value(bl.getOneHundredPercentOfCummulativePremium_AY());
		// The mortality and accident charges take fund1 from the previous month, so the sum at
		// risk is the cover less that fund.
		bl.setMortalityCharges_R(30, SA, rates, 20, charged, fund1, "false");
		bl.setAccTPDCharge_S(20, 0.0005, SA, charged, fund1, "false");
		bl.setTotalCharges_T(20, 0);
		bl.setServiceTaxExclOfSTOnAllocAndSurr_U(charged, charged, TAX);
		// The 4 % column uses fund1 and 0.04. The steps from setMortalityCharges_AH on repeat the
		// same work for the 8 % column with fund2 and 0.08.
		bl.setAdditionToFundIfAny_W(fund1, 20, 0.04, 0);
		bl.setFundBeforeFMC_X(fund1, 20, 0);
		bl.setFundManagementCharge_Y(20, "", equity, bond, 0, 0, 0, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMC_Z(charged, TAX, "", equity, bond, 0, 0, 0, 0, 0, 0, 0, 0);
		bl.setTotalServiceTax_V(charged, 0, TAX);
		bl.setFundValueAfterFMCandBeforeGA_AA(20);
		// The guaranteed addition rate is 1 % when charged; 1 % of the 50000 premium is the 500
		// credited in month 12.
		bl.setGuaranteedAddition_AB(PREMIUM, 20, charged ? 0.01 : 0);
		bl.setFundValueAtEnd_AC();
		fund1 = value(bl.getFundValueAtEnd_AC());
		bl.setDeathBenefit_AG(20, SA, "false");
		bl.setMortalityCharges_AH(30, SA, rates, 20, charged, fund2, "false");
		bl.setAccTPDCharge_AI(20, 0.0005, SA, charged, fund2, "false");
		bl.setTotalCharges_AJ(20, 0);
		bl.setServiceTaxExclOfSTOnAllocAndSurr_AK(charged, charged, TAX);
		bl.setAdditionToFundIfAny_AM(fund2, 20, 0.08, 0);
		bl.setFundBeforeFMC_AN(fund2, 20, 0);
		bl.setFundManagementCharge_AO(20, "", equity, bond, 0, 0, 0, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMC_AP(charged, TAX, "", equity, bond, 0, 0, 0, 0, 0, 0, 0, 0);
		bl.setFundValueAfterFMCandBeforeGA_AQ(20);
		bl.setGuaranteedAddition_AR(PREMIUM, 20, charged ? 0.01 : 0);
		bl.setFundValueAtEnd_AS();
		fund2 = value(bl.getFundValueAtEnd_AS());
	}

	@Test
	public void firstMonthChargesTaxesAndFundAtBothRates() {
		month(1, true, 60, 0.5, 0.5);
		assertEquals(50000, value(bl.getPremium_I()), E);
		assertEquals(10000, value(bl.getTopUpPremium_J()), E);
		assertEquals(200, value(bl.getTopUpCharges_L()), E);
		// The top-up charge is 2 % of 10000 = 200, and 36 is 18 % of it. N1 is 60000 less 200, and
		// N also takes off the 36.
		assertEquals(36, value(bl.getServiceTaxOnAllocation_M()), E);
		assertEquals(59800, value(bl.getAmountAvailableForInvestment_N1()), E);
		assertEquals(59764, value(bl.getAmountAvailableForInvestment_N()), E);
		assertEquals(50, value(bl.getSumAssuredRelatedCharges_O()), E);
		// After month 1 the cumulative premium is the 50000 premium plus the 10000 top-up.
		assertEquals(60000, value(bl.getOneHundredPercentOfCummulativePremium_AY()), E);
		// IAI at age 30 times 120 %, monthly, on the sum assured (no fund yet)
		double mortality = 0.0010555 * 1.2 / 12 * SA, accTPD = 0.0005 / 12 * SA;
		assertEquals(mortality, value(bl.getMortalityCharges_R()), E);
		assertEquals(accTPD, value(bl.getAccTPDCharge_S()), E);
		// The charges are the 50 sum-assured charge, the 60 admin expense, mortality and accident
		// cover. The tax is 18 % of their total.
		double charges = 50 + 60 + mortality + accTPD, tax = TAX * charges;
		assertEquals(charges, value(bl.getTotalCharges_T()), E);
		assertEquals(tax, value(bl.getServiceTaxExclOfSTOnAllocAndSurr_U()), E);
		// Growth is one month at 4 % a year, applied to the fund after charges and their tax.
		double base = 59764 - charges - tax, growth = base * (Math.pow(1.04, 1 / 12.0) - 1);
		assertEquals(growth, value(bl.getAdditionToFundIfAny_W()), E);
		// The FMC is the mean of 1.35 % and 1.00 % a year for the half-and-half split, taken
		// monthly on the fund after growth.
		double fmc = (base + growth) * (0.0135 + 0.0100) / 2 / 12;
		assertEquals(fmc, value(bl.getFundManagementCharge_Y()), E);
		// Total tax is the allocation tax, the tax on charges and 18 % of the FMC.
		assertEquals(36 + tax + TAX * fmc, value(bl.getTotalServiceTax_V()), E);
		assertEquals(base + growth - fmc * (1 + TAX), fund1, E);
		assertEquals(SA, value(bl.getDeathBenefit_AG()), E);
		assertEquals(mortality, value(bl.getMortalityCharges_AH()), E);
		// The 8 % column grows from the same base, since both funds start at 0.
		assertEquals(base * (Math.pow(1.08, 1 / 12.0) - 1), value(bl.getAdditionToFundIfAny_AM()), E);
	}

	@Test
	public void laterMonthsChargeTheSumAtRiskAndCreditTheAdditionAtTheAnniversary() {
		// Across the first year, the premium is paid only in month 1, mortality runs on the cover
		// less the previous month's fund, and the 500 addition lands in month 12.
		for (int m = 1; m <= 12; m++) {
			double before = fund1;
			month(m, true, 60, 0.5, 0.5);
			assertEquals(m == 1 ? 50000 : 0, value(bl.getPremium_I()), E);
			assertEquals(0.0010555 * 1.2 / 12 * (SA - before), value(bl.getMortalityCharges_R()), E);
			assertEquals(m == 12 ? 500 : 0, value(bl.getGuaranteedAddition_AB()), E);
		}
		assertEquals(value(bl.getFundValueAfterFMCandBeforeGA_AA()) + 500, fund1, E);
		assertTrue(fund2 > fund1);
		// Month 13 starts year 2.
		month(13, true, 60, 0.5, 0.5);
		assertEquals("31", bl.getAge_H());
		// past the term nothing is paid, charged or held
		month(241, true, 60, 0.5, 0.5);
		assertEquals(0, value(bl.getPremium_I()) + value(bl.getTotalCharges_T()) + fund1 + fund2, E);
		// neither the cover nor the death benefit falls below 105 % of the premiums paid
		bl.setMonth_E(1);
		bl.setYear_F();
		bl.setOneHundredPercentOfCummulativePremium_AY(59000);
		bl.setMortalityCharges_R(30, 1000, rates, 20, true, 5000, "false");
		assertEquals(0.0010555 * 1.2 / 12 * (59000 * 1.05 - 5000), value(bl.getMortalityCharges_R()), E);
		bl.setDeathBenefit_AG(20, 1000, "false");
		assertEquals(59000 * 1.05, bl.getDeathBenefit_AB(20), E);
	}

	@Test
	public void reductionInYieldIsTheFundManagementChargeWhenNothingElseIsTaken() {
		for (double share : new double[] { 0, 0.5 }) {
			// Each share runs on a fresh test instance, so its funds and carried state start at
			// zero.
			SmartPowerBusinessLogicTest run = new SmartPowerBusinessLogicTest();
			ArrayList<String> maturity1 = new ArrayList<String>(), maturity2 = new ArrayList<String>(),
					elapsed = new ArrayList<String>();
			// Months 1 to 241 run with no charges, no admin expense and no guaranteed addition.
			// Each reduction-in-yield column takes the fund as it stood before that month.
			for (int i = 0; i <= 240; i++) {
				double fund1 = run.fund1, fund2 = run.fund2;
				run.month(i + 1, false, 0, share, share);
				run.bl.setMonth_BO(i);
				run.bl.setReductionYield_BP(20, fund1);
				// The BU column is set with 10 where the others get the 20-year term; its flow at
				// index 121 is 0.
				run.bl.setReductionYield_BU(10, fund2);
				run.bl.setReductionYield_BQ(20, fund2);
				maturity1.add(run.bl.getReductionYield_BP());
				maturity2.add(run.bl.getReductionYield_BQ());
				elapsed.add(run.bl.getReductionYield_BU());
			}
			// The first flow is the 50000 premium going out.
			assertEquals(-50000, value(maturity1.get(0)), E);
			assertEquals(0, value(elapsed.get(121)), E);
			SmartPowerBusinessLogic bl = run.bl;
			// Each cash-flow list goes to irr with a starting guess. The stored annual IRRs then
			// feed the net yields and the reduction in yield against 8 %.
			bl.setIRRAnnual_BP(bl.irr(maturity1, 0.001));
			bl.setIRRAnnual_BQ(bl.irr(maturity2, 0.01));
			bl.setIRRAnnual_BU(bl.irr(elapsed, 0.001));
			bl.setReductionInYieldMaturityAt(0.08);
			bl.setReductionInYieldNumberOfYearsElapsedSinceInception(0.08);
			bl.setnetYieldAt4Percent();
			bl.setnetYieldAt8Percent();
			// each month the fund grows by the rate and loses the FMC, yearly 1.175 % of it in the half-and-half mix
			double keep = Math.pow(1 - (share == 0 ? 0 : 0.01175) / 12, 12);
			// With share 0 no FMC is taken, so the net yields equal the gross 4 % and 8 %, and the
			// reduction in yield is 0.
			double net4 = 1.04 * keep - 1, net8 = 1.08 * keep - 1;
			assertEquals(net4 * 100, value(bl.getnetYieldAt4Percent()), 1e-6);
			assertEquals(net8 * 100, value(bl.getnetYieldAt8Percent()), 1e-6);
			assertEquals((0.08 - net8) * 100, value(bl.getReductionInYieldMaturityAt()), 1e-6);
			assertEquals((0.08 - net8) * 100, value(bl.getReductionInYieldNumberOfYearsElapsedSinceInception()), 1e-6);
		}
	}
}
