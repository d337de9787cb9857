package com.ralrirel.common;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderProperties;

/**
 * The columns that the insure-wealth and the wealth-builder plans name alike: H the attained age, I
 * the premium, K the allocation charge and M its tax, N and N1 the amounts for investment, Q the
 * administration charge, AW the premiums paid so far, R to AF the fund at int1 (track1), AG to AU
 * the fund at int2 (track2), AV the surrender cap, BB the month of the cash flows and BD the cash
 * flow to maturity at int2 with its IRR. The columns whose rules differ between the plans are set
 * by the plans.
 */
public class UnitLinkedSheet extends UnitLinkedFundRoll {

	private final SmartWealthBuilderProperties defaults;

	protected UnitLinkedSheet(SmartWealthBuilderProperties defaults) {
		this.defaults = defaults;
	}

	@Override
	protected boolean policyInForce() {
		return defaults.isInforce;
	}

	// ====================== The month: H to Q, AV, AW ======================

	public void setAge_H(int ageAtEntry) {
		age = attainedAge(ageAtEntry);
	}

	public String getAge_H() {
		return String.valueOf(age);
	}

	public String getPremium_I() {
		return str(premium);
	}

	public String getPremiumAllocationCharge_K() {
		return str(allocationCharge);
	}

	public void setServiceTaxOnAllocation_M(boolean allocationCharges, double serviceTax) {
		serviceTaxOnAllocation = allocationTax(allocationCharges, serviceTax, allocationCharge);
	}

	public String getServiceTaxOnAllocation_M() {
		return str(serviceTaxOnAllocation);
	}

	public void setAmountAvailableForInvestment_N() {
		amountForInvestment = investment(serviceTaxOnAllocation);
	}

	public String getAmountAvailableForInvestment_N() {
		return str(amountForInvestment);
	}

	public String getAmountAvailableForInvestment_N1() {
		return str(amountForInvestmentShown);
	}

	public String getPolicyAdministrationCharge_Q() {
		return str(administrationCharge);
	}

	public String getOneHundredPercentOfCummulativePremium_AW() {
		return str(cumulativePremium);
	}

	public String getSurrenderCap_AV() {
		return str(surrenderCap);
	}

	// ====================== The fund at int1: R to AF ======================

	public String getMortalityCharges_R() {
		return str(track1.mortality);
	}

	public String getTotalCharges_S() {
		return str(track1.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_T(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		serviceTax(track1, true, serviceTax, mortalityAndRiderCharges, administrationCharges, 0);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_T() {
		return str(track1.serviceTax);
	}

	/** The month's taxes: on allocation, on the other charges, on the FMC, and at the rate on any charges given. */
	public void setTotalServiceTax_U(double otherCharges, double serviceTax) {
		totalServiceTax(track1, serviceTaxOnAllocation, otherCharges * serviceTax);
	}

	public String getTotalServiceTax_U() {
		return str(track1.totalServiceTax);
	}

	public String getAdditionToFundIfAny_V() {
		return str(track1.addition);
	}

	public String getFundBeforeFMC_W() {
		return str(track1.fundBeforeFMC);
	}

	public String getFundManagementCharge_X() {
		return str(track1.fmc);
	}

	public String getServiceTaxOnFMC_Y() {
		return str(track1.serviceTaxOnFMC);
	}

	public String getFundValueAfterFMCAndBeforeGA_Z() {
		return str(track1.fundAfterFMC);
	}

	public String getGuaranteedAddition_AA() {
		return str(track1.yearEndAddition);
	}

	public void setFundValueAtEnd_AB() {
		fundAtEnd(track1);
	}

	public String getFundValueAtEnd_AB() {
		return str(track1.fundAtEnd);
	}

	public String getSurrenderCharges_AC() {
		return str(track1.surrenderCharge);
	}

	public String getServiceTaxOnSurrenderCharges_AD() {
		return str(track1.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AE() {
		surrenderValue(track1);
	}

	public String getSurrenderValue_AE() {
		return str(track1.surrenderValue);
	}

	public String getDeathBenefit_AF() {
		return str(track1.deathBenefit);
	}

	// ====================== The fund at int2: AG to AU ======================

	public String getMortalityCharges_AG() {
		return str(track2.mortality);
	}

	public String getTotalCharges_AH() {
		return str(track2.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_AI(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		serviceTax(track2, true, serviceTax, mortalityAndRiderCharges, administrationCharges, 0);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_AI() {
		return str(track2.serviceTax);
	}

	public void setTotalServiceTax_AJ(double otherCharges, double serviceTax) {
		totalServiceTax(track2, serviceTaxOnAllocation, otherCharges * serviceTax);
	}

	public String getTotalServiceTax_AJ() {
		return str(track2.totalServiceTax);
	}

	public String getAdditionToFundIfAny_AK() {
		return str(track2.addition);
	}

	public String getFundBeforeFMC_AL() {
		return str(track2.fundBeforeFMC);
	}

	public String getFundManagementCharge_AM() {
		return str(track2.fmc);
	}

	public String getServiceTaxOnFMC_AN() {
		return str(track2.serviceTaxOnFMC);
	}

	public String getFundValueAfterFMCAndBeforeGA_AO() {
		return str(track2.fundAfterFMC);
	}

	public String getGuaranteedAddition_AP() {
		return str(track2.yearEndAddition);
	}

	public void setFundValueAtEnd_AQ() {
		fundAtEnd(track2);
	}

	public String getFundValueAtEnd_AQ() {
		return str(track2.fundAtEnd);
	}

	public String getSurrenderCharges_AR() {
		return str(track2.surrenderCharge);
	}

	public String getServiceTaxOnSurrenderCharges_AS() {
		return str(track2.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AT() {
		surrenderValue(track2);
	}

	public String getSurrenderValue_AT() {
		return str(track2.surrenderValue);
	}

	public String getDeathBenefit_AU() {
		return str(track2.deathBenefit);
	}

	// ====================== Reduction in yield: BB, BD ======================

	/** The month's index in the cash flows, 0 for the first month. */
	public void setMonth_BB(int month) {
		reductionYieldMonth = month;
	}

	public String getMonth_BB() {
		return String.valueOf(reductionYieldMonth);
	}

	public String getReductionYield_BD() {
		return str(cashFlowMaturity2);
	}

	public void setIRRAnnual_BD(double monthlyIrr) {
		irrMaturity2 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BD() {
		return str(irrMaturity2);
	}
}
