package com.ralrirel.smartscholar;

import com.ralrirel.common.UnitLinkedFundRoll;

/**
 * The plan's monthly fund roll, one set/get pair per column, on the shared unit-linked fund roll.
 * E to R, AY (the surrender cap) and AZ (the premiums paid so far) are the month's premium and
 * charges, with H the child's and I the proposer's age, Q the accident cover charge and the premium
 * payment waiver benefit (PPWB) charge beside them; S to AH roll the fund at the first rate (int1),
 * with AB the average fund of the last two years and AC the loyalty addition; AI to AX roll it at
 * the second rate (int2); BA to BG are the reduction-in-yield cash flows. A "ReductionYeild" setter
 * computes the same column as the plain one, for the reduction-in-yield run.
 */
public class SmartScholarBusinessLogic extends UnitLinkedFundRoll {

	/** Loyalty additions credited so far at the first and at the second rate; SmartScholar resets them. */
	public static double loyaltyAddition_6Percent = 0, loyaltyAddition_10Percent = 0;

	/**
	 * Fund value after FMC and before the loyalty addition at the first and at the second rate: 25
	 * leading values, then the caller's month counter plus 24 indexes the month (room for a 100-year term).
	 */
	public double[] arrFundValAfterFMCBeforeGA = new double[25 + 12 * 100];
	public double[] arrFundValAfterFMCBeforeGA_AR = new double[25 + 12 * 100];

	private final SmartScholarProperties prop = new SmartScholarProperties();
	private int childsAge;
	private double accidentCoverCharges;

	// The rate tables of the plan are not part of this code base: each of them below is blank, by
	// policy year unless told, and a blank table gives 0 everywhere.

	/** Premium allocation charge, as a fraction of the premium, for the mode and the staff or bancassurance discount. */
	protected double[] getAllocationRates(String premFreqMode, boolean isStaff, boolean isBancAssurance) {
		return new double[] {};
	}

	/** Surrender (discontinuance) charge for the mode, as a fraction of the annual premium. */
	protected double[] getSurrenderChargeRates(String premFreqMode) {
		return new double[] {};
	}

	/** Highest surrender charge for the mode and the annual premium. */
	protected double[] getSurrenderCaps(String premFreqMode, double annualPremium) {
		return new double[] {};
	}

	/** Premium payment waiver benefit charge by the proposer's age for the paying term, yearly, of the annual premium. */
	protected double[] getPWBRates(int premiumPayingTerm) {
		return new double[] {};
	}

	/** Loyalty addition, as a fraction of the average fund value of the last two years. */
	protected double[] getLoyaltyAdditionRates() {
		return new double[] {};
	}

	/** Commission, as a fraction of the year's premium. */
	protected double[] getCommissionRates() {
		return new double[] {};
	}

	private double fmcRate(double equity, double equityOptimiser, double growth, double balanced, double bond,
			double moneyMarket, double bondOptimiserII, double top300, double pure) {
		double[] shares = { equity, equityOptimiser, growth, balanced, bond, moneyMarket, bondOptimiserII, top300,
				pure };
		return fundMixRate(shares,
				new double[] { prop.FMC_EquityFund, prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund,
						prop.FMC_BalancedFund, prop.FMC_BondFund, prop.FMC_MoneyMarketFund,
						prop.FMC_BondOptimiserFundII, prop.FMC_Top300Fund, prop.FMC_PureFund },
				sum(shares));
	}

	/** Mortality of the proposer (column I's age) on the sum at risk. */
	private void mortality(Track t, double fundValue, int policyTerm, String[] rates, double sumAssured,
			boolean charged) {
		mortality(t, inForce(policyTerm) && charged, rates, age, cover(sumAssured, 1.05), fundValue);
	}

	/** The charges taken from the fund: sum assured, administration, mortality, accident cover and PPWB. */
	private void totalCharges(Track t, int ageOfProposer, double annualPremium, String premFreqMode,
			boolean PPWBstatus, int premiumPayingTerm, int premiumFrequency, int policyTerm, boolean charged) {
		totalCharges(t, inForce(policyTerm), accidentCoverCharges + getPWBcharges(ageOfProposer, annualPremium,
				premFreqMode, PPWBstatus, premiumPayingTerm, premiumFrequency, charged));
	}

	/** Service tax on mortality and the riders (accident cover, PPWB) and on administration; the plan has no guarantee charge. */
	private void serviceTax(Track t, double taxRate, boolean onMortalityAndRider, boolean onAdministration,
			int ageOfProposer, double annualPremium, String premFreqMode, boolean PPWBstatus, int premiumPayingTerm,
			int premiumFrequency, boolean charged) {
		serviceTax(t, inForce(), taxRate, onMortalityAndRider, onAdministration, accidentCoverCharges + getPWBcharges(
				ageOfProposer, annualPremium, premFreqMode, PPWBstatus, premiumPayingTerm, premiumFrequency, charged));
	}

	private static double lastTwoYearAverage(double[] fundValues, int monthCounter) {
		double sum = 0;
		for (int i = monthCounter + 1; i <= monthCounter + 24; i++) {
			sum += fundValues[i];
		}
		return sum / 24;
	}

	/** At each policy anniversary, the year's loyalty rate times the average fund of the last two years. */
	private double loyaltyAddition(Track t, int policyTerm) {
		yearEndAddition(t, inForce(policyTerm), ofYear(getLoyaltyAdditionRates()), t.lastTwoYearAverage);
		return t.yearEndAddition;
	}

	private void surrenderCharge(Track t, double annualPremium, String premFreqMode) {
		surrenderCharge(t, ofYear(getSurrenderChargeRates(premFreqMode)) * annualPremium);
	}

	// ====================== The month: H to R, AY, AZ ======================

	public void setChildsAge_H(int ageOfChild) {
		childsAge = attainedAge(ageOfChild);
	}

	public String getChildsAge_H() {
		return String.valueOf(childsAge);
	}

	public void setProposersAge_I(int ageOfProposer) {
		age = attainedAge(ageOfProposer);
	}

	public String getProposersAge_I() {
		return String.valueOf(age);
	}

	public void setPremium_J(int premiumPayingTerm, int premiumFrequency, double annualPremium) {
		premium = premiumDue(premiumPayingTerm, premiumFrequency, annualPremium);
	}

	public String getPremium_J() {
		return str(premium);
	}

	/** The premiums paid so far: the previous total and this month's premium and top-up. */
	public void setOneHundredPercentOfCummulativePremium_AZ(double previous) {
		accumulatePremium(previous);
	}

	public String getOneHundredPercentOfCummulativePremium_AZ() {
		return str(cumulativePremium);
	}

	/** The top-up premium, paid in the first month when top-ups are taken. */
	public void setTopUpPremium_K(boolean topUpStatus, double topUpPremium) {
		this.topUpPremium = topUpStatus && month == 1 ? topUpPremium : 0;
	}

	public String getTopUpPremium_K() {
		return str(topUpPremium);
	}

	public void setPremiumAllocationCharge_L(boolean isStaff, boolean isBancAssurance, String premFreqMode) {
		allocationCharge = ofYear(getAllocationRates(premFreqMode, isStaff, isBancAssurance)) * premium;
	}

	public String getPremiumAllocationCharge_L() {
		return str(allocationCharge);
	}

	public void setTopUpCharges_M(double topUpChargeRate) {
		topUpCharges = topUpPremium * topUpChargeRate;
	}

	public String getTopUpCharges_M() {
		return str(topUpCharges);
	}

	public void setServiceTaxOnAllocation_N(boolean charged, double taxRate) {
		serviceTaxOnAllocation = allocationTax(charged, taxRate, allocationCharge + topUpCharges);
	}

	public String getServiceTaxOnAllocation_N() {
		return str(serviceTaxOnAllocation);
	}

	public void setAmountAvailableForInvestment_O() {
		amountForInvestment = inForce() ? investment(serviceTaxOnAllocation) : 0;
	}

	public String getAmountAvailableForInvestment_O() {
		return str(amountForInvestment);
	}

	/** The premiums less the allocation and top-up charges, before their service tax. */
	public void setAmountAvailableForInvestment_O1() {
		amountForInvestmentShown = inForce() ? investmentBeforeTax() : 0;
	}

	public String getAmountAvailableForInvestment_O1() {
		return str(amountForInvestmentShown);
	}

	/** Monthly charge on the sum assured: the base rate in the first year, the renewal rate after. */
	public void setSumAssuredRelatedCharges_P(int policyTerm, double sumAssured, double SAMF, double annualPremium,
			double chargeBase, double chargeRenewal) {
		sumAssuredCharges = inForce(policyTerm) ? sumAssured * (year == 1 ? chargeBase : chargeRenewal) / 12 : 0;
	}

	public String getSumAssuredRelatedCharges_P() {
		return str(sumAssuredCharges);
	}

	public void setAccidentCoverCharges_Q(boolean charged, String premFreqMode, double sumAssured) {
		accidentCoverCharges = charged && inForce()
				? prop.accidentCoverCharge / 12 * getAccidentBenefitSA(premFreqMode, sumAssured) : 0;
	}

	public String getAccidentCoverCharges_Q() {
		return str(accidentCoverCharges);
	}

	public void setPolicyAdministrationCharge_R(double previous) {
		administrationCharge = administration(inForce(), previous, prop.charge_Inflation, prop.fixedMonthlyExp_RP,
				prop.inflation_pa_RP);
	}

	public String getPolicyAdministrationCharge_R() {
		return str(administrationCharge);
	}

	/** Monthly PPWB charge within the paying term: the rate for the proposer's entry age times the annual premium. */
	public double getPWBcharges(int ageOfProposer, double annualPremium, String premFreqMode, boolean PPWBstatus,
			int premiumPayingTerm, int premiumFrequency, boolean charged) {
		return PPWBstatus && charged && withinTerm(premiumPayingTerm)
				? valueAt(getPWBRates(premiumPayingTerm), ageOfProposer) * annualPremium / 12 : 0;
	}

	public void setSurrenderCap_AY(String premFreqMode, double annualPremium) {
		surrenderCap = ofYear(getSurrenderCaps(premFreqMode, annualPremium));
	}

	public String getSurrenderCap_AY() {
		return str(surrenderCap);
	}

	public double getAccidentBenefitSA(String premFreqMode, double sumAssured) {
		return sumAssured;
	}

	/** The premiums the waiver pays each year: the modal premium times the frequency of column J. */
	public double getPpwbSA(String premFreqMode, double premiumAmount) {
		return premiumAmount * premiumFrequency;
	}

	// ====================== First rate: S to AH ======================

	public void setMortalityAndPPWBCharges_S(double fundValue, int policyTerm, String[] rates, double sumAssured,
			boolean charged) {
		mortality(track1, fundValue, policyTerm, rates, sumAssured, charged);
	}

	public String getMortalityAndPPWBCharges_S() {
		return str(track1.mortality);
	}

	public void setMortalityAndPPWBChargesReductionYeild_S(double fundValue, int policyTerm, String[] rates,
			double sumAssured, boolean charged) {
		mortality(track1, fundValue, policyTerm, rates, sumAssured, charged);
	}

	public String getMortalityAndPPWBChargesReductionYeild_S() {
		return getMortalityAndPPWBCharges_S();
	}

	public void setTotalCharges_T(int ageOfProposer, double annualPremium, String premFreqMode, boolean PPWBstatus,
			int premiumPayingTerm, int premiumFrequency, int policyTerm, boolean charged) {
		totalCharges(track1, ageOfProposer, annualPremium, premFreqMode, PPWBstatus, premiumPayingTerm,
				premiumFrequency, policyTerm, charged);
	}

	public String getTotalCharges_T() {
		return str(track1.totalCharges);
	}

	public void setTotalChargesReductionYeild_T(int ageOfProposer, double annualPremium, String premFreqMode,
			boolean PPWBstatus, int premiumPayingTerm, int premiumFrequency, int policyTerm, boolean charged) {
		setTotalCharges_T(ageOfProposer, annualPremium, premFreqMode, PPWBstatus, premiumPayingTerm,
				premiumFrequency, policyTerm, charged);
	}

	public String getTotalChargesReductionYeild_T() {
		return getTotalCharges_T();
	}

	public void setTotalServiceTax_exclOfSTonFMC_U(double taxRate, boolean onMortalityAndRider,
			boolean onAdministration, boolean onGuarantee, int ageOfProposer, double annualPremium,
			String premFreqMode, boolean PPWBstatus, int premiumPayingTerm, int premiumFrequency, boolean charged) {
		serviceTax(track1, taxRate, onMortalityAndRider, onAdministration, ageOfProposer, annualPremium,
				premFreqMode, PPWBstatus, premiumPayingTerm, premiumFrequency, charged);
	}

	public String getTotalServiceTax_exclOfSTonFMC_U() {
		return str(track1.serviceTax);
	}

	/** Service tax of the month: on allocation, on the other charges and on FMC. */
	public void setTotalServiceTax_V(double taxRate) {
		totalServiceTax(track1, serviceTaxOnAllocation, 0);
	}

	public String getTotalServiceTax_V() {
		return str(track1.totalServiceTax);
	}

	public void setTotalServiceTaxReductionYeild_V() {
		totalServiceTax(track1, serviceTaxOnAllocation, 0);
	}

	public String getTotalServiceTaxReductionYeild_V() {
		return getTotalServiceTax_V();
	}

	public void setAdditionToFundIfAny_W(int policyTerm, double fundValue) {
		addition(track1, inForce(policyTerm), fundValue, amountForInvestment, prop.int1, 0);
	}

	public String getAdditionToFundIfAny_W() {
		return str(track1.addition);
	}

	public void setFundBeforeFMC_X(int policyTerm, double fundValue) {
		fundBeforeFMC(track1, inForce(policyTerm), fundValue, amountForInvestment, 0);
	}

	public String getFundBeforeFMC_X() {
		return str(track1.fundBeforeFMC);
	}

	public void setFundManagementCharge_Y(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300, double pure) {
		this.policyTerm = policyTerm;
		fundManagementCharge(track1, true,
				fmcRate(equity, equityOptimiser, growth, balanced, bond, moneyMarket, bondOptimiserII, top300, pure));
	}

	public String getFundManagementCharge_Y() {
		return str(track1.fmc);
	}

	/** Service tax on the FMC of column Y; the fund mix is already in Y. */
	public void setServiceTaxOnFMC_Z(boolean charged, double equity, double equityOptimiser, double growth,
			double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300, double pure,
			double taxRate) {
		serviceTaxOnFMC(track1, charged, track1.fmc, taxRate);
	}

	public String getServiceTaxOnFMC_Z() {
		return str(track1.serviceTaxOnFMC);
	}

	public void setServiceTaxOnFMCReductionYeild_Z(boolean charged, double equity, double equityOptimiser,
			double growth, double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300,
			double pure, double taxRate) {
		serviceTaxOnFMC(track1, charged, track1.fmc, taxRate);
	}

	public String getServiceTaxOnFMCReductionYeild_Z() {
		return getServiceTaxOnFMC_Z();
	}

	public void setFundValueAfterFMCAndBeforeGA_AA(int policyTerm) {
		this.policyTerm = policyTerm;
		fundAfterFMC(track1, true);
	}

	public String getFundValueAfterFMCAndBeforeGA_AA() {
		return str(track1.fundAfterFMC);
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYeild_AA(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AA(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYeild_AA() {
		return getFundValueAfterFMCAndBeforeGA_AA();
	}

	/** Average of the 24 values up to the month the counter stands for (see arrFundValAfterFMCBeforeGA). */
	public void setLast2YearAvgFundValue_AB(double[] fundValues, int monthCounter) {
		track1.lastTwoYearAverage = lastTwoYearAverage(fundValues, monthCounter);
	}

	public String getLast2YearAvgFundValue_AB() {
		return str(track1.lastTwoYearAverage);
	}

	public void setLoyaltyAddition_AC(int policyTerm) {
		loyaltyAddition_6Percent += loyaltyAddition(track1, policyTerm);
	}

	public String getLoyaltyAddition_AC() {
		return str(track1.yearEndAddition);
	}

	public void setFundValueAtEnd_AD() {
		fundAtEnd(track1);
	}

	public String getFundValueAtEnd_AD() {
		return str(track1.fundAtEnd);
	}

	public void setFundValueAtEndReductionYeild_AD() {
		fundAtEnd(track1);
	}

	public String getFundValueAtEndReductionYeild_AD() {
		return getFundValueAtEnd_AD();
	}

	/** The year's surrender charge on the annual premium, held to the cap AY and to the fund. */
	public void setSurrenderCharges_AE(double annualPremium, String premFreqMode) {
		surrenderCharge(track1, annualPremium, premFreqMode);
	}

	public String getSurrenderCharges_AE() {
		return str(track1.surrenderCharge);
	}

	public void setSurrenderChargesReductionYeild_AE(double annualPremium, String premFreqMode) {
		surrenderCharge(track1, annualPremium, premFreqMode);
	}

	public String getSurrenderChargesReductionYeild_AE() {
		return getSurrenderCharges_AE();
	}

	public void setServiceTaxOnSurrenderCharges_AF(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track1, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderCharges_AF() {
		return str(track1.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AG() {
		surrenderValue(track1);
	}

	public String getSurrenderValue_AG() {
		return str(track1.surrenderValue);
	}

	public void setSurrenderValueReductionYeild_AG() {
		surrenderValue(track1);
	}

	public String getSurrenderValueReductionYeild_AG() {
		return getSurrenderValue_AG();
	}

	public void setDeathBenefit_AH(double sumAssured, int policyTerm) {
		deathBenefit(track1, inForce(policyTerm), cover(sumAssured, 1.05), track1.fundAtEnd);
	}

	public String getDeathBenefit_AH() {
		return str(track1.deathBenefit);
	}

	// ====================== Second rate: AI to AX ======================

	public void setMortalityAndPPWBCharges_AI(double fundValue, int policyTerm, String[] rates, double sumAssured,
			boolean charged) {
		mortality(track2, fundValue, policyTerm, rates, sumAssured, charged);
	}

	public String getMortalityAndPPWBCharges_AI() {
		return str(track2.mortality);
	}

	public void setMortalityAndPPWBChargesReductionYeild_AI(double fundValue, int policyTerm, String[] rates,
			double sumAssured, boolean charged) {
		mortality(track2, fundValue, policyTerm, rates, sumAssured, charged);
	}

	public String getMortalityAndPPWBChargesReductionYeild_AI() {
		return getMortalityAndPPWBCharges_AI();
	}

	public void setTotalCharges_AJ(int ageOfProposer, double annualPremium, String premFreqMode, boolean PPWBstatus,
			int premiumPayingTerm, int premiumFrequency, int policyTerm, boolean charged) {
		totalCharges(track2, ageOfProposer, annualPremium, premFreqMode, PPWBstatus, premiumPayingTerm,
				premiumFrequency, policyTerm, charged);
	}

	public String getTotalCharges_AJ() {
		return str(track2.totalCharges);
	}

	public void setTotalChargesReductionYeild_AJ(int ageOfProposer, double annualPremium, String premFreqMode,
			boolean PPWBstatus, int premiumPayingTerm, int premiumFrequency, int policyTerm, boolean charged) {
		setTotalCharges_AJ(ageOfProposer, annualPremium, premFreqMode, PPWBstatus, premiumPayingTerm,
				premiumFrequency, policyTerm, charged);
	}

	public String getTotalChargesReductionYeild_AJ() {
		return getTotalCharges_AJ();
	}

	public void setTotalServiceTax_exclOfSTonFMC_AK(double taxRate, boolean onMortalityAndRider,
			boolean onAdministration, boolean onGuarantee, int ageOfProposer, double annualPremium,
			String premFreqMode, boolean PPWBstatus, int premiumPayingTerm, int premiumFrequency, boolean charged) {
		serviceTax(track2, taxRate, onMortalityAndRider, onAdministration, ageOfProposer, annualPremium,
				premFreqMode, PPWBstatus, premiumPayingTerm, premiumFrequency, charged);
	}

	public String getTotalServiceTax_exclOfSTonFMC_AK() {
		return str(track2.serviceTax);
	}

	public void setTotalServiceTax_AL() {
		totalServiceTax(track2, serviceTaxOnAllocation, 0);
	}

	public String getTotalServiceTax_AL() {
		return str(track2.totalServiceTax);
	}

	public void setTotalServiceTaxReductionYeild_AL() {
		totalServiceTax(track2, serviceTaxOnAllocation, 0);
	}

	public String getTotalServiceTaxReductionYeild_AL() {
		return getTotalServiceTax_AL();
	}

	public void setAdditionToFundIfAny_AM(double fundValue, int policyTerm) {
		addition(track2, inForce(policyTerm), fundValue, amountForInvestment, prop.int2, 0);
	}

	public String getAdditionToFundIfAny_AM() {
		return str(track2.addition);
	}

	public void setFundBeforeFMC_AN(int policyTerm, double fundValue) {
		fundBeforeFMC(track2, inForce(policyTerm), fundValue, amountForInvestment, 0);
	}

	public String getFundBeforeFMC_AN() {
		return str(track2.fundBeforeFMC);
	}

	public void setFundManagementCharge_AO(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300, double pure) {
		this.policyTerm = policyTerm;
		fundManagementCharge(track2, true,
				fmcRate(equity, equityOptimiser, growth, balanced, bond, moneyMarket, bondOptimiserII, top300, pure));
	}

	public String getFundManagementCharge_AO() {
		return str(track2.fmc);
	}

	public void setServiceTaxOnFMC_AP(boolean charged, double equity, double equityOptimiser, double growth,
			double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300, double pure,
			double taxRate) {
		serviceTaxOnFMC(track2, charged, track2.fmc, taxRate);
	}

	public String getServiceTaxOnFMC_AP() {
		return str(track2.serviceTaxOnFMC);
	}

	public void setServiceTaxOnFMCReductionYeild_AP(boolean charged, double equity, double equityOptimiser,
			double growth, double balanced, double bond, double moneyMarket, double bondOptimiserII, double top300,
			double pure, double taxRate) {
		serviceTaxOnFMC(track2, charged, track2.fmc, taxRate);
	}

	public String getServiceTaxOnFMCReductionYeild_AP() {
		return getServiceTaxOnFMC_AP();
	}

	public void setFundValueAfterFMCAndBeforeGA_AQ(int policyTerm) {
		this.policyTerm = policyTerm;
		fundAfterFMC(track2, true);
	}

	public String getFundValueAfterFMCAndBeforeGA_AQ() {
		return str(track2.fundAfterFMC);
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYeild_AQ(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AQ(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYeild_AQ() {
		return getFundValueAfterFMCAndBeforeGA_AQ();
	}

	public void setLast2YearAvgFundValue_AR(double[] fundValues, int monthCounter) {
		track2.lastTwoYearAverage = lastTwoYearAverage(fundValues, monthCounter);
	}

	public String getLast2YearAvgFundValue_AR() {
		return str(track2.lastTwoYearAverage);
	}

	public void setLoyaltyAddition_AS(int policyTerm) {
		loyaltyAddition_10Percent += loyaltyAddition(track2, policyTerm);
	}

	public String getLoyaltyAddition_AS() {
		return str(track2.yearEndAddition);
	}

	public void setFundValueAtEnd_AT() {
		fundAtEnd(track2);
	}

	public String getFundValueAtEnd_AT() {
		return str(track2.fundAtEnd);
	}

	public void setFundValueAtEndReductionYeild_AT() {
		fundAtEnd(track2);
	}

	public String getFundValueAtEndReductionYeild_AT() {
		return getFundValueAtEnd_AT();
	}

	public void setSurrenderCharges_AU(double annualPremium, String premFreqMode) {
		surrenderCharge(track2, annualPremium, premFreqMode);
	}

	public String getSurrenderCharges_AU() {
		return str(track2.surrenderCharge);
	}

	public void setSurrenderChargesReductionYeild_AU(double annualPremium, String premFreqMode) {
		surrenderCharge(track2, annualPremium, premFreqMode);
	}

	public String getSurrenderChargesReductionYeild_AU() {
		return getSurrenderCharges_AU();
	}

	public void setServiceTaxOnSurrenderCharges_AV(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track2, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderCharges_AV() {
		return str(track2.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AW() {
		surrenderValue(track2);
	}

	public String getSurrenderValue_AW() {
		return str(track2.surrenderValue);
	}

	public void setSurrenderValueReductionYeild_AW() {
		surrenderValue(track2);
	}

	public String getSurrenderValueReductionYeild_AW() {
		return getSurrenderValue_AW();
	}

	public void setDeathBenefit_AX(double sumAssured, int policyTerm) {
		deathBenefit(track2, inForce(policyTerm), cover(sumAssured, 1.05), track2.fundAtEnd);
	}

	public String getDeathBenefit_AX() {
		return str(track2.deathBenefit);
	}

	// ====================== Commission ======================

	/** Commission of the year on its premium and the top-ups; none on staff policies. */
	public double getCommission_AP(double premiumOfYear, double topUpPremiums, SmartScholarBean bean) {
		return bean.getIsForStaffOrNot() ? 0 : ofYear(getCommissionRates()) * (premiumOfYear + topUpPremiums);
	}

	// ====================== Reduction in yield: BA to BG ======================

	public void setMonth_BA(int month) {
		reductionYieldMonth = month;
	}

	public String getMonth_BA() {
		return String.valueOf(reductionYieldMonth);
	}

	/** Cash flow to maturity at the first rate. */
	public void setReductionYield_BB(int policyTerm, double fundValue) {
		cashFlowMaturity1 = cashFlow(policyTerm * 12, fundValue);
	}

	public String getReductionYield_BB() {
		return str(cashFlowMaturity1);
	}

	/** Cash flow to maturity at the second rate. */
	public void setReductionYield_BC(int policyTerm, double fundValue) {
		cashFlowMaturity2 = cashFlow(policyTerm * 12, fundValue);
	}

	public String getReductionYield_BC() {
		return str(cashFlowMaturity2);
	}

	/** Cash flow at the second rate to the end of the years of discontinuance. */
	public void setReductionYield_BG(int yearsOfDiscontinuance, double fundValue) {
		cashFlowElapsed = cashFlow(yearsOfDiscontinuance * 12, fundValue);
	}

	public String getReductionYield_BG() {
		return str(cashFlowElapsed);
	}

	public void setIRRAnnual_BB(double monthlyIrr) {
		irrMaturity1 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BB() {
		return str(irrMaturity1);
	}

	public void setIRRAnnual_BC(double monthlyIrr) {
		irrMaturity2 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BC() {
		return str(irrMaturity2);
	}

	public void setIRRAnnual_BG(double monthlyIrr) {
		irrElapsed = annual(monthlyIrr);
	}

	public String getIRRAnnual_BG() {
		return str(irrElapsed);
	}
}
