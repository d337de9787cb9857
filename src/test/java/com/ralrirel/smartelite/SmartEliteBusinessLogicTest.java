/*
 * Checks two monthly charges of the unit-linked logic. firstMonth first calls the earlier setters
 * in order, because each later setter reads what the previous ones stored in the object.
 */
package com.ralrirel.smartelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartEliteBusinessLogicTest {

	private static final double D = 1e-6;

	private static double d(String value) {
		return Double.parseDouble(value);
	}

	/** The first month of a regular premium of 50000 for an entrant aged 30, from an empty fund. */
	private static void firstMonth(SmartEliteBusinessLogic bl) {
		bl.setMonth_E(1);
		bl.setYear_F();
		bl.setAge_H(30);
		bl.setPremium_I(10, 1, 50000);
		bl.setTopUpPremium_J(true, 0, "");
		bl.setPremiumAllocationCharge_K(false, false, "Regular");
		bl.setServiceTaxOnAllocation_M(true, 0.18);
		bl.setAmountAvailableForInvestment_N();
		bl.setRiderCharges_P(500000);
		bl.setPolicyAdministrationCharge_Q(0, 0, 50, 60, 0, 0, "Regular");
		bl.setMortalityCharges_R(0, 20, bl.getForBIArr(1.20), 30, 500000, true, "");
		bl.setTotalCharges_S(20);
		bl.setTotalServiceTax_exclOfSTonAllocAndSurr_T(0.18, true, true);
		bl.setFundBeforeFMC_W(0, 20);
	}

	@Test
	public void equityEliteIIFundIsChargedAtTheIndexFundRate() {
		SmartEliteBusinessLogic bl = new SmartEliteBusinessLogic();
		firstMonth(bl);
		bl.setFundManagementCharge_X(20, 50, 50, 0, 0, 0, 0, 0, 0);
		bl.setServiceTaxOnFMC_Y(true, 0.18, 0.0135, 50, 50, 0, 0, 0, 0, 0, 0);
		// Half the fund at 1.35 % and half at 1.25 % a year, a twelfth each month; the tax
		// asserted next is 18 % of that charge.
		double fmc = d(bl.getFundBeforeFMC_W()) * (0.5 * 0.0135 + 0.5 * 0.0125) / 12;
		assertEquals(fmc, d(bl.getFundManagementCharge_X()), D);
		assertEquals(0.18 * fmc, d(bl.getServiceTaxOnFMC_Y()), D);
	}

	@Test
	public void accidentBenefitIsChargedAtTheRateOfTheAttainedAge() {
		// The override gives a table with a rate only at index 30: 500000 × 0.0012 / 12 = 50 in
		// month 1.
		SmartEliteBusinessLogic bl = new SmartEliteBusinessLogic() {
			@Override
			protected double[] getRiderRates() {
				double[] rates = new double[31];
				rates[30] = 0.0012;
				return rates;
			}
		};
		firstMonth(bl);
		assertEquals(50, d(bl.getRiderCharges_P()), D);
		// Month 13 keeps entry age 30 yet expects 0, so the second year's rate does not come from
		// index 30.
		bl.setMonth_E(13);
		bl.setYear_F();
		bl.setAge_H(30);
		bl.setRiderCharges_P(500000);
		assertEquals(0, d(bl.getRiderCharges_P()), D);
	}
}
