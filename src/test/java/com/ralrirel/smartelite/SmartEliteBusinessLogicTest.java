package com.ralrirel.smartelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartEliteBusinessLogicTest {

	private static final double D = 1e-6;
	/** The IAI rate at age 30 of the plan's DB times 120 percent. */
	private static final double Q30 = 0.0010555 * 1.20;

	private final SmartEliteBusinessLogic bl = new SmartEliteBusinessLogic();

	private static double d(String value) {
		return Double.parseDouble(value);
	}

	/** The first month of a regular premium of 50000 for an entrant aged 30, from an empty fund. */
	private void firstMonth(String[] rates) {
		bl.setMonth_E(1);
		bl.setYear_F();
		bl.setAge_H(30);
		bl.setPremium_I(10, 1, 50000);
		bl.setTopUpPremium_J(true, 0, "");
		bl.setPremiumAllocationCharge_K(false, false, "Regular");
		bl.setTopUpCharges_L(0.02);
		bl.setServiceTaxOnAllocation_M(true, 0.18);
		bl.setAmountAvailableForInvestment_N();
		bl.setSumAssuredRelatedCharges_O(5, 500000, 10, 50000, 0);
		bl.setRiderCharges_P(500000);
		bl.setPolicyAdministrationCharge_Q(0, 0, 50, 60, 0, 0, "Regular");
		bl.setOneHundredPercentOfCummulativePremium_AW(0);
		bl.setMortalityCharges_R(0, 20, rates, 30, 500000, true, "");
		bl.setTotalCharges_S(20);
		bl.setTotalServiceTax_exclOfSTonAllocAndSurr_T(0.18, true, true);
		bl.setAdditionToFundIfAny_V(0, 20);
		bl.setFundBeforeFMC_W(0, 20);
	}

	@Test
	public void fundRollWithTheEquityEliteIIFundAtTheIndexFundRate() {
		firstMonth(bl.getForBIArr(1.20));
		bl.setFundManagementCharge_X(20, 50, 50, 0, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMC_Y(true, 0.18, 0.0135, 50, 50, 0, 0, 0, 0, 0, 0);
		bl.setFundValueAfterFMCandBeforeGA_Z(20);
		bl.setGuaranteedAddition_AA();
		bl.setFundValueAtEnd_AB();

		double charges = 60 + 500000 * Q30 / 12;
		double w = (50000 - 1.18 * charges) * Math.pow(1.04, 1.0 / 12);
		double fmc = w * (0.5 * 0.0135 + 0.5 * 0.0125) / 12;
		assertEquals(500000 * Q30 / 12, d(bl.getMortalityCharges_R()), D);
		assertEquals(0.18 * charges, d(bl.getTotalServiceTax_ExclOfSTonAllocAndSurr_T()), D);
		assertEquals(w, d(bl.getFundBeforeFMC_W()), D);
		assertEquals(fmc, d(bl.getFundManagementCharge_X()), D);
		assertEquals(0.18 * fmc, d(bl.getServiceTaxOnFMC_Y()), D);
		assertEquals(w - 1.18 * fmc, d(bl.getFundValueAtEnd_AB()), D);
	}

	@Test
	public void reductionInYieldColumnsLeaveOutMortalityAndTaxes() {
		String[] rates = bl.getForBIArr(1.20);
		firstMonth(rates);
		bl.setMortalityChargesReductionYield_AG(0, 20, rates, 30, 500000, false);
		bl.setTotalChargesReductionYield_AH(20);
		bl.setTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_AI(0.18, false, false);
		bl.setFundBeforeFMCReductionYield_AL(0, 20);
		bl.setFundManagementChargeReductionYield_AM(20, 0, 0, 100, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMCReductionYield_AN(false, 0.18, 0.0135, 0, 0, 100, 0, 0, 0, 0, 0);
		double w = (50000 - 60) * Math.pow(1.08, 1.0 / 12);
		assertEquals(0, d(bl.getMortalityChargesReductionYield_AG()), D);
		assertEquals(60, d(bl.getTotalChargesReductionYield_AH()), D);
		assertEquals(w, d(bl.getFundBeforeFMCReductionYield_AL()), D);
		assertEquals(w * 0.01 / 12, d(bl.getFundManagementChargeReductionYield_AM()), D);
		assertEquals(0, d(bl.getServiceTaxOnFMCReductionYield_AN()), D);

		bl.setMonth_BG(0);
		bl.setReductionYield_BC(20, 0);
		assertEquals(-50000, d(bl.getReductionYield_BC()), D);
		bl.setMonth_BG(240);
		bl.setReductionYield_BC(20, 123456);
		assertEquals(123456, d(bl.getReductionYield_BC()), D);
		bl.setIRRAnnual_BC(0.01);
		assertEquals(Math.pow(1.01, 12) - 1, d(bl.getIRRAnnual_BC()), D);
	}

	@Test
	public void topUpCountsOnlyWhenChosen() {
		SmartEliteBean bean = new SmartEliteBean();
		bean.setEffectiveTopUpPrem("true", "Regular", 5000);
		assertEquals(5000, bean.getEffectiveTopUpPrem(), D);
		bean.setEffectiveTopUpPrem("", "Regular", 5000);
		assertEquals(0, bean.getEffectiveTopUpPrem(), D);
	}
}
