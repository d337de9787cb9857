/*
 * Drives the wealth builder's monthly illustration columns one month at a time for an entrant aged
 * 30 and checks them against worked values. Setters that take no arguments, such as the amount for
 * investment or the fund at month end, work from what earlier setters of the same month stored in
 * the shared logic object. The order of calls inside month and inside each test therefore matters:
 * month, year, age and premium come first, then charges, tax, fund growth and the month-end fund.
 * The last test feeds each month's end fund into the next month and collects the cash flows for
 * the return-rate routine.
 */
package com.ralrirel.smartwealthbuilder;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class SmartWealthBuilderBusinessLogicTest {

	private static final double D = 1e-6;
	/**
	 * The 120 percent mortality table is taken once for the whole class from its own instance, not
	 * from the object under test.
	 */
	private static final String[] RATES = new SmartWealthBuilderBusinessLogic().getForBIArr(1.20);
	/** The IAI rate at age 30 times 120 percent. */
	private static final double Q30 = 0.0010555 * 1.20;

	/**
	 * JUnit creates a fresh instance, and so a fresh logic object, for every test method, so no
	 * column values carry over between tests.
	 */
	private final SmartWealthBuilderBusinessLogic bl = new SmartWealthBuilderBusinessLogic();

	private static double d(String value) {
		return Double.parseDouble(value);
	}

	/** Opens a month for an entrant aged 30 and sets its premium and the columns up to Q. */
	private void month(int month, int ppt, int pf, double premium, double previousAdminCharge) {
		bl.setMonth_E(month);
		bl.setYear_F();
		bl.setAge_H(30);
		bl.setPremium_I(ppt, pf, premium);
		bl.setTopUpPremium_J(false, 0);
		bl.setPremiumAllocationCharge_K(false, false, "Regular", ppt, premium);
		bl.setTopUpCharges_L(0.02);
		bl.setServiceTaxOnAllocation_M(true, 0.18);
		bl.setAmountAvailableForInvestment_N();
		bl.setSumAssuredRelatedCharges_O(20, 500000, 0);
		bl.setPolicyAdministrationCharge_Q(previousAdminCharge, 0, 50, 60, 0, 0, "Regular");
		bl.setOneHundredPercentOfCummulativePremium_AW(0);
	}

	@Test
	public void premiumFallsDueByFrequencyWithinThePayingTerm() {
		// A monthly frequency on 60000 gives 5000 in month 1. A quarterly one gives nothing in
		// month 2 and 15000 in month 4, which starts the second quarter.
		month(1, 10, 12, 60000, 0);
		assertEquals(5000, d(bl.getPremium_I()), D);
		month(2, 10, 4, 60000, 0);
		assertEquals(0, d(bl.getPremium_I()), D);
		month(4, 10, 4, 60000, 0);
		assertEquals(15000, d(bl.getPremium_I()), D);
		// Month 121 falls in year 11, since months 1 to 12 are year 1. The entrant is then 30 + 11
		// - 1 = 40, and the ten-year paying term is over, so no premium falls due.
		month(121, 10, 1, 60000, 0);
		assertEquals("11", bl.getYear_F());
		assertEquals("40", bl.getAge_H());
		assertEquals(0, d(bl.getPremium_I()), D);
	}

	@Test
	public void topUpIsChargedAndInvestedWithThePremium() {
		month(1, 10, 12, 60000, 0);
		bl.setTopUpPremium_J(true, 10000);
		bl.setTopUpCharges_L(0.02);
		bl.setAmountAvailableForInvestment_N();
		bl.setAmountAvailableForInvestment_N1();
		// The 2 percent top-up charge on 10000 is 200, so the amount for investment is 5000 +
		// 10000 - 200 = 14800. N1 keeps only the 5000 premium, and the cumulative premium becomes
		// 20000 + 5000 + 10000 = 35000.
		bl.setOneHundredPercentOfCummulativePremium_AW(20000);
		assertEquals(200, d(bl.getTopUpCharges_L()), D);
		assertEquals(14800, d(bl.getAmountAvailableForInvestment_N()), D);
		assertEquals(5000, d(bl.getAmountAvailableForInvestment_N1()), D);
		assertEquals(35000, d(bl.getOneHundredPercentOfCummulativePremium_AW()), D);
	}

	@Test
	public void administrationChargeByPremiumTypeAndInflation() {
		// With a 10-year paying term the monthly administration charge is 60; with a paying term
		// of 1 it is 50.
		month(1, 10, 1, 50000, 0);
		assertEquals(60, d(bl.getPolicyAdministrationCharge_Q()), D);
		month(1, 1, 1, 50000, 0);
		assertEquals(50, d(bl.getPolicyAdministrationCharge_Q()), D);
		bl.setMonth_E(13);
		// At month 13, the start of year 2, the previous 50 rises to 55. At month 14 it stays 55,
		// so the rise lands only at the start of a year.
		bl.setPolicyAdministrationCharge_Q(50, 1, 50, 60, 10, 5, "Single");
		assertEquals(55, d(bl.getPolicyAdministrationCharge_Q()), D);
		bl.setMonth_E(14);
		bl.setPolicyAdministrationCharge_Q(55, 1, 50, 60, 10, 5, "Single");
		assertEquals(55, d(bl.getPolicyAdministrationCharge_Q()), D);
	}

	@Test
	public void mortalityChargeOnTheSumAtRiskAndItsTax() {
		month(1, 10, 1, 50000, 0);
		// The mortality charge runs on the sum at risk, 500000 cover less a 100000 fund, which is
		// 400000 at the age-30 rate for one month.
		bl.setMortalityCharges_R(100000, 20, RATES, 500000, true);
		assertEquals(400000 * Q30 / 12, d(bl.getMortalityCharges_R()), D);
		bl.setTotalCharges_S(20, 0);
		bl.setServiceTax_exclOfSTonAllocAndSurr_T(0.18, true, true);
		assertEquals(0.18 * (60 + 400000 * Q30 / 12), d(bl.getServiceTax_exclOfSTonAllocAndSurr_T()), D);
		// With the first flag off at 19 percent, only the administration charge of 60 is taxed.
		bl.setServiceTax_exclOfSTonAllocAndSurr_T(0.19, false, true);
		assertEquals(0.19 * 60, d(bl.getServiceTax_exclOfSTonAllocAndSurr_T()), D);
		// A fund of 600000, above the 500000 cover, leaves no sum at risk and so no charge.
		bl.setMortalityCharges_AG(600000, 20, RATES, 500000, true);
		assertEquals(0, d(bl.getMortalityCharges_AG()), D);
		bl.setMortalityCharges_R(100000, 20, RATES, 500000, false);
		assertEquals(0, d(bl.getMortalityCharges_R()), D);
		// Month 241 is year 21, past the 20-year term, so no mortality charge is made.
		month(241, 10, 1, 50000, 60);
		bl.setMortalityCharges_R(100000, 20, RATES, 500000, true);
		assertEquals(0, d(bl.getMortalityCharges_R()), D);
	}

	@Test
	public void fundRollsAtFourAndEightPercentLessChargesAndTaxes() {
		month(1, 10, 1, 50000, 0);
		bl.setOneHundredPercentOfCummulativePremium_AW(0);
		bl.setMortalityCharges_R(100000, 20, RATES, 500000, true);
		bl.setTotalCharges_S(20, 0);
		bl.setServiceTax_exclOfSTonAllocAndSurr_T(0.18, true, true);
		// The V/W series grows at 4 percent a year, compounded monthly as 1.04^(1/12). The AL
		// series grows the same invested amount at 8 percent.
		bl.setAdditionToFundIfAny_V(100000, 20, 0);
		bl.setFundBeforeFMC_W(100000, 20, 0);
		// The whole fund sits in the slot whose charge, as asserted below, is 1.35 percent a year,
		// taken monthly on W.
		bl.setFundManagementCharge_X(20, 100, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMC_Y(100, 0, 0, 0, 0, 0, 0, 0.18, 0, 0, 0, 0);
		bl.setFundValueAfterFMCAndBeforeGA_Z(20);
		bl.setTotalServiceTax_U(0, 0.18);
		bl.setGuaranteedAddition_AA("Regular", 50000, 10);
		bl.setFundValueAtEnd_AB();
		bl.setSurrenderCap_AV(50000, "Regular");
		bl.setSurrenderCharges_AC(50000, 10, "Regular");
		bl.setServiceTaxOnSurrenderCharges_AD(0.18);
		bl.setSurrenderValue_AE();
		bl.setDeathBenefit_AF(20, 500000);
		bl.setMortalityCharges_AG(100000, 20, RATES, 500000, true);
		bl.setTotalCharges_AH(20, 0);
		bl.setServiceTax_exclOfSTonAllocAndSurr_AI(0.18, true, true);
		bl.setFundBeforeFMC_AL(100000, 20, 0);

		// Worked values: the charges are the 60 administration charge plus the monthly mortality
		// charge on 400000 at risk. The invested amount is the 100000 fund plus the 50000 premium,
		// less the charges and 18 percent tax on them.
		double charges = 60 + 400000 * Q30 / 12;
		double invested = 100000 + 50000 - charges - 0.18 * charges;
		double w = invested * Math.pow(1.04, 1.0 / 12);
		double fmc = w * 0.0135 / 12;
		assertEquals(w, d(bl.getFundBeforeFMC_W()), D);
		assertEquals(invested * Math.pow(1.08, 1.0 / 12), d(bl.getFundBeforeFMC_AL()), D);
		assertEquals(fmc, d(bl.getFundManagementCharge_X()), D);
		assertEquals(0.18 * fmc, d(bl.getServiceTaxOnFMC_Y()), D);
		assertEquals(0.18 * charges + 0.18 * fmc, d(bl.getTotalServiceTax_U()), D);
		// No guaranteed addition lands in month 1, so the end fund is W less the FMC and its tax.
		// The surrender value equals it, so no surrender charge is taken here.
		assertEquals(w - 1.18 * fmc, d(bl.getFundValueAtEnd_AB()), D);
		assertEquals(w - 1.18 * fmc, d(bl.getSurrenderValue_AE()), D);
		assertEquals(500000, d(bl.getDeathBenefit_AF()), D);
		// The death benefit is the larger of cover and fund: 500000 while the cover is above the
		// fund, and the fund of about 150000 once the cover drops to 100000.
		bl.setDeathBenefit_AF(20, 100000);
		assertEquals(w - 1.18 * fmc, d(bl.getDeathBenefit_AF()), D);
	}

	/**
	 * One single premium rolled a year at 8 percent with the reduction-in-yield switches: only the
	 * 1 percent FMC of the bond fund is left, so the yield falls by what it takes.
	 */
	@Test
	public void reductionInYieldOfTheFundManagementCharge() {
		ArrayList<String> cashFlows = new ArrayList<String>();
		double fund = 0;
		// The loop runs thirteen months, 0 to 12. Month 0 carries the single premium as an
		// outflow, months 1 to 11 carry nothing, and month 12 carries the fund paid back.
		for (int i = 0; i <= 12; i++) {
			month(i + 1, 1, 1, 100000, 0);
			// The administration charge is zeroed and the mortality charge switched off, so the
			// FMC is the only deduction.
			bl.setPolicyAdministrationCharge_Q(0, 0, 0, 0, 0, 0, "Single");
			bl.setMortalityCharges_AG(fund, 1, RATES, 1000000, false);
			bl.setTotalCharges_AH(1, 0);
			bl.setServiceTax_exclOfSTonAllocAndSurr_AI(0.18, false, false);
			bl.setFundBeforeFMC_AL(fund, 1, 0);
			bl.setFundManagementCharge_AM(1, 0, 0, 0, 0, 100, 0, 0, 0, 0, 0, 0);
			bl.setServiceTaxOnFMCReductionYield_AN(0.18);
			bl.setFundValueAfterFMCAndBeforeGAReductionYield_AO(1);
			bl.setGuaranteedAddition_AP("Single", 100000, 1);
			bl.setMonth_BB(i);
			bl.setReductionYield_BD(1, fund);
			cashFlows.add(bl.getReductionYield_BD());
			bl.setFundValueAtEndReductionYield_AQ();
			fund = d(bl.getFundValueAtEndReductionYield_AQ());
		}
		assertEquals(-100000, d(cashFlows.get(0)), D);
		assertEquals(0, d(cashFlows.get(11)), D);
		// The return rate is solved from the collected cash flows, starting from a guess of 0.01.
		bl.setIRRAnnual_BD(bl.irr(cashFlows, 0.01));
		bl.setReductionInYieldMaturityAt(0.08);
		bl.setnetYieldAt8Percent();
		// The net yield is 8 percent gross less twelve monthly deductions of 1/12 percent: 1.08 ×
		// (1 - 0.01/12)^12 - 1, about 6.9 percent. The reduction in yield is 8 less that, in
		// percent.
		double netYield = 1.08 * Math.pow(1 - 0.01 / 12, 12) - 1;
		assertEquals(100000 * (1 + netYield), d(cashFlows.get(12)), D);
		assertEquals((0.08 - netYield) * 100, d(bl.getReductionInYieldMaturityAt()), D);
		assertEquals(netYield * 100, d(bl.getnetYieldAt8Percent()), D);

		ArrayList<String> none = new ArrayList<String>();
		none.add("0.00");
		// A single zero cash flow yields a return rate of zero, so the reduction since inception
		// is the full 8 percent.
		bl.setIRRAnnual_BI(bl.irr(none, 0.01));
		bl.setReductionInYieldNumberOfYearsElapsedSinceInception(0.08);
		assertEquals(8, d(bl.getReductionInYieldNumberOfYearsElapsedSinceInception()), D);
	}
}
