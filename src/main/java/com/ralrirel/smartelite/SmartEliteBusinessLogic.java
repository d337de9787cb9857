/*
 * Adapts this plan's column-named calls to the wealth builder's fund roll. Each method forwards to
 * a superclass method of another name, or it fills that method's extra arguments itself with
 * zeros, null, or the premium paying term and annual premium read back from the superclass. The
 * monthly values live in the superclass on two tracks: track1 for the first set of columns (such
 * as X and AD) and track2 for the second (such as AM and AS). A column's setter must therefore run
 * before its getter, and when one column is set twice in a month only the later result is kept.
 * The only state added here is the properties object, read for the Equity Elite II fund rate.
 */
package com.ralrirel.smartelite;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderBusinessLogic;

/**
 * The wealth builder's fund roll under this plan's names and arguments: its eight funds (the
 * Equity Elite II fund charged at the index fund rate), its accident benefit rider charge and its
 * DB's mortality table, and a cash flow to maturity on the first track (BC). Each ReductionYield
 * name is the same column as the plain one; the flags passed switch its charges off.
 */
public class SmartEliteBusinessLogic extends SmartWealthBuilderBusinessLogic {

	/**
	 * The same instance is handed to the superclass constructor and kept here under its own type,
	 * so indexFund can be read without a cast. Changes made to it after construction are seen by
	 * the next call of setFundManagementCharge_X or _AM.
	 */
	private final SmartEliteProperties eliteProp;

	/**
	 * Starts from a new SmartEliteProperties holding its declared defaults.
	 */
	public SmartEliteBusinessLogic() {
		this(new SmartEliteProperties());
	}

	/**
	 * Takes the properties once, so that this class and the superclass constructor both receive
	 * one and the same object.
	 */
	private SmartEliteBusinessLogic(SmartEliteProperties eliteProp) {
		super(eliteProp);
		this.eliteProp = eliteProp;
	}

	@Override
	protected double[] getIAIarray() {
		// A new SmartEliteDB is built on every call, so nothing is cached in this class.
		return new SmartEliteDB().getIAIarray();
	}

	/**
	 * Blends the rates of the eight funds by their shares through fundMixRate. Each share in the
	 * first array pairs with the rate at the same position in the second array. The Equity Elite
	 * II share takes the indexFund argument as its rate, and the other seven take the superclass
	 * properties' FMC rates. Keep both arrays in the same order when adding or moving a fund, or a
	 * share is charged at another fund's rate.
	 */
	private double getFMCRate(double indexFund, double equityEliteII, double balanced, double bond, double moneyMarket,
			double bondOptimiser, double equity, double midcap, double pure) {
		return fundMixRate(new double[] { equityEliteII, balanced, bond, moneyMarket, bondOptimiser, equity, midcap, pure },
				new double[] { indexFund, prop.FMC_BalancedFund, prop.FMC_BondFund, prop.FMC_MoneyMarketFund,
						prop.FMC_BondOptimiserFund, prop.FMC_EquityFund, prop.FMC_MidcapFund, prop.FMC_PureFund },
				100);
	}

	/** The top-up option is already in the amount (see SmartEliteBean). */
	public void setTopUpPremium_J(boolean topUpStatus, double effectiveTopUpPrem, String topUp) {
		// Only the flag and the amount reach the superclass; the topUp string is dropped.
		setTopUpPremium_J(topUpStatus, effectiveTopUpPrem);
	}

	public void setPremiumAllocationCharge_K(boolean isForStaffOrNot, boolean isBancAssuranceDiscOrNot, String planType) {
		// The premium paying term and annual premium come from the superclass as it stands at this
		// call, so they must be set first. Both discount flags and the plan type pass through
		// unchanged.
		setPremiumAllocationCharge_K(isForStaffOrNot, isBancAssuranceDiscOrNot, planType, getPremiumPayingTerm(),
				getAnnualPremium());
	}

	/** The sum assured passed is the premium times SAMF. */
	public void setSumAssuredRelatedCharges_O(int noOfYears, double sumAssured, double SAMF, double premium,
			double charge_SumAssuredBase) {
		// Only the year count, the sum assured and the charge base reach the superclass; SAMF and
		// premium take no part.
		setSumAssuredRelatedCharges_O(noOfYears, sumAssured, charge_SumAssuredBase);
	}

	/** The accident benefit's monthly charge at the rate of the attained age. */
	public void setRiderCharges_P(double accidentBenefitSumAssured) {
		// Both tracks get the same charge. It is zero unless both the riderCharges and isInforce
		// properties are true; otherwise it is the cover times the rate at age, divided by 12.
		// Example: a cover of 120000 at a rate of 0.002 gives 120000 × 0.002 / 12 = 20 a month.
		// The age field must already hold this month's age.
		track1.riderCharge = track2.riderCharge = prop.riderCharges && prop.isInforce
				? accidentBenefitSumAssured * valueAt(getRiderRates(), age) / 12 : 0;
	}

	public String getRiderCharges_P() {
		// Reads the first track only, which setRiderCharges_P always keeps equal to the second.
		return str(track1.riderCharge);
	}

	/** The attained age is column H; the investment strategy does not change the cover. */
	public void setMortalityCharges_R(double previousFund, int policyTerm, String[] mortalityRates, int ageAtEntry,
			double sumAssured, boolean mortalityCharges, String investmentStrategy) {
		// ageAtEntry and investmentStrategy are dropped; the other five arguments go to the
		// superclass in the same order.
		setMortalityCharges_R(previousFund, policyTerm, mortalityRates, sumAssured, mortalityCharges);
	}

	public void setMortalityCharges_AG(double previousFund, int policyTerm, String[] mortalityRates, int ageAtEntry,
			double sumAssured, boolean mortalityCharges, String investmentStrategy) {
		// The same as setMortalityCharges_R, but for the second track's column.
		setMortalityCharges_AG(previousFund, policyTerm, mortalityRates, sumAssured, mortalityCharges);
	}

	public void setMortalityChargesReductionYield_R(double previousFund, int policyTerm, String[] mortalityRates,
			int ageAtEntry, double sumAssured, boolean mortalityCharges) {
		// Writes the same slot as setMortalityCharges_R, so calling both for one month keeps only
		// the later result; ageAtEntry is dropped.
		setMortalityCharges_R(previousFund, policyTerm, mortalityRates, sumAssured, mortalityCharges);
	}

	public String getMortalityChargesReductionYield_R() {
		return getMortalityCharges_R();
	}

	public void setMortalityChargesReductionYield_AG(double previousFund, int policyTerm, String[] mortalityRates,
			int ageAtEntry, double sumAssured, boolean mortalityCharges) {
		setMortalityCharges_AG(previousFund, policyTerm, mortalityRates, sumAssured, mortalityCharges);
	}

	public String getMortalityChargesReductionYield_AG() {
		return getMortalityCharges_AG();
	}

	public void setTotalCharges_S(int policyTerm) {
		// The superclass's second argument is fixed at 0 here, and in the AH and ReductionYield
		// variants below.
		setTotalCharges_S(policyTerm, 0);
	}

	public void setTotalCharges_AH(int policyTerm) {
		setTotalCharges_AH(policyTerm, 0);
	}

	public void setTotalChargesReductionYield_S(int policyTerm) {
		setTotalCharges_S(policyTerm, 0);
	}

	public String getTotalChargesReductionYield_S() {
		return getTotalCharges_S();
	}

	public void setTotalChargesReductionYield_AH(int policyTerm) {
		setTotalCharges_AH(policyTerm, 0);
	}

	public String getTotalChargesReductionYield_AH() {
		return getTotalCharges_AH();
	}

	public void setTotalServiceTax_exclOfSTonAllocAndSurr_T(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationAndSArelatedCharges) {
		// Forwards all three arguments unchanged to the superclass method for column T.
		setServiceTax_exclOfSTonAllocAndSurr_T(serviceTax, mortalityAndRiderCharges, administrationAndSArelatedCharges);
	}

	public String getTotalServiceTax_ExclOfSTonAllocAndSurr_T() {
		return getServiceTax_exclOfSTonAllocAndSurr_T();
	}

	public void setTotalServiceTax_ExclOfSTonAllocAndSurr_AI(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationAndSArelatedCharges) {
		setServiceTax_exclOfSTonAllocAndSurr_AI(serviceTax, mortalityAndRiderCharges, administrationAndSArelatedCharges);
	}

	public String getTotalServiceTax_ExclOfSTonAllocAndSurr_AI() {
		return getServiceTax_exclOfSTonAllocAndSurr_AI();
	}

	public void setTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_T(double serviceTax,
			boolean mortalityAndRiderCharges, boolean administrationAndSArelatedCharges) {
		setServiceTax_exclOfSTonAllocAndSurr_T(serviceTax, mortalityAndRiderCharges, administrationAndSArelatedCharges);
	}

	public String getTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_T() {
		return getServiceTax_exclOfSTonAllocAndSurr_T();
	}

	public void setTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_AI(double serviceTax,
			boolean mortalityAndRiderCharges, boolean administrationAndSArelatedCharges) {
		setServiceTax_exclOfSTonAllocAndSurr_AI(serviceTax, mortalityAndRiderCharges, administrationAndSArelatedCharges);
	}

	public String getTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_AI() {
		return getServiceTax_exclOfSTonAllocAndSurr_AI();
	}

	public void setAdditionToFundIfAny_V(double previousFund, int policyTerm) {
		// The superclass's third argument is fixed at 0 here, and in AK and both ReductionYield
		// variants.
		setAdditionToFundIfAny_V(previousFund, policyTerm, 0);
	}

	public void setAdditionToFundIfAny_AK(double previousFund, int policyTerm) {
		setAdditionToFundIfAny_AK(previousFund, policyTerm, 0);
	}

	public void setAdditionToFundIfAnyReductionYield_V(double previousFund, int policyTerm) {
		setAdditionToFundIfAny_V(previousFund, policyTerm, 0);
	}

	public String getAdditionToFundIfAnyReductionYield_V() {
		return getAdditionToFundIfAny_V();
	}

	public void setAdditionToFundIfAnyReductionYield_AK(double previousFund, int policyTerm) {
		setAdditionToFundIfAny_AK(previousFund, policyTerm, 0);
	}

	public String getAdditionToFundIfAnyReductionYield_AK() {
		return getAdditionToFundIfAny_AK();
	}

	public void setFundBeforeFMC_W(double previousFund, int policyTerm) {
		// As with V, the third argument is fixed at 0 for W, AL and their ReductionYield variants.
		setFundBeforeFMC_W(previousFund, policyTerm, 0);
	}

	public void setFundBeforeFMC_AL(double previousFund, int policyTerm) {
		setFundBeforeFMC_AL(previousFund, policyTerm, 0);
	}

	public void setFundBeforeFMCReductionYield_W(double previousFund, int policyTerm) {
		setFundBeforeFMC_W(previousFund, policyTerm, 0);
	}

	public String getFundBeforeFMCReductionYield_W() {
		return getFundBeforeFMC_W();
	}

	public void setFundBeforeFMCReductionYield_AL(double previousFund, int policyTerm) {
		setFundBeforeFMC_AL(previousFund, policyTerm, 0);
	}

	public String getFundBeforeFMCReductionYield_AL() {
		return getFundBeforeFMC_AL();
	}

	public void setFundManagementCharge_X(int policyTerm, double equityEliteII, double balanced, double bond,
			double moneyMarket, double bondOptimiser, double equity, double midcap, double pure) {
		// Charges the first track at the blended rate, with the Equity Elite II share priced at
		// eliteProp.indexFund. isInForce(policyTerm) is passed as the in-force flag.
		fundManagementCharge(track1, isInForce(policyTerm), getFMCRate(eliteProp.indexFund, equityEliteII, balanced, bond,
				moneyMarket, bondOptimiser, equity, midcap, pure));
	}

	public void setFundManagementCharge_AM(int policyTerm, double equityEliteII, double balanced, double bond,
			double moneyMarket, double bondOptimiser, double equity, double midcap, double pure) {
		// The same as setFundManagementCharge_X, on the second track.
		fundManagementCharge(track2, isInForce(policyTerm), getFMCRate(eliteProp.indexFund, equityEliteII, balanced, bond,
				moneyMarket, bondOptimiser, equity, midcap, pure));
	}

	public void setFundManagementChargeReductionYield_X(int policyTerm, double equityEliteII, double balanced,
			double bond, double moneyMarket, double bondOptimiser, double equity, double midcap, double pure) {
		// Recomputes the first track's charge exactly as setFundManagementCharge_X does.
		setFundManagementCharge_X(policyTerm, equityEliteII, balanced, bond, moneyMarket, bondOptimiser, equity, midcap, pure);
	}

	public String getFundManagementChargeReductionYield_X() {
		return getFundManagementCharge_X();
	}

	public void setFundManagementChargeReductionYield_AM(int policyTerm, double equityEliteII, double balanced,
			double bond, double moneyMarket, double bondOptimiser, double equity, double midcap, double pure) {
		setFundManagementCharge_AM(policyTerm, equityEliteII, balanced, bond, moneyMarket, bondOptimiser, equity, midcap, pure);
	}

	public String getFundManagementChargeReductionYield_AM() {
		return getFundManagementCharge_AM();
	}

	public void setServiceTaxOnFMC_Y(boolean fundManagementCharges, double serviceTax, double indexFund,
			double equityEliteII, double balanced, double bond, double moneyMarket, double bondOptimiser,
			double equity, double midcap, double pure) {
		// Unlike setFundManagementCharge_X, the Equity Elite II rate here is the indexFund
		// argument, not eliteProp.indexFund. The two blended rates are equal only when the caller
		// passes that property's value.
		serviceTaxOnFMCOfMix(track1, fundManagementCharges, serviceTax, getFMCRate(indexFund, equityEliteII, balanced,
				bond, moneyMarket, bondOptimiser, equity, midcap, pure));
	}

	public void setServiceTaxOnFMC_AN(boolean fundManagementCharges, double serviceTax, double indexFund,
			double equityEliteII, double balanced, double bond, double moneyMarket, double bondOptimiser,
			double equity, double midcap, double pure) {
		serviceTaxOnFMCOfMix(track2, fundManagementCharges, serviceTax, getFMCRate(indexFund, equityEliteII, balanced,
				bond, moneyMarket, bondOptimiser, equity, midcap, pure));
	}

	public void setServiceTaxOnFMCReductionYield_Y(boolean fundManagementCharges, double serviceTax, double indexFund,
			double equityEliteII, double balanced, double bond, double moneyMarket, double bondOptimiser,
			double equity, double midcap, double pure) {
		// Delegates to setServiceTaxOnFMC_Y, so it writes the first track's tax on the fund
		// management charge.
		setServiceTaxOnFMC_Y(fundManagementCharges, serviceTax, indexFund, equityEliteII, balanced, bond, moneyMarket,
				bondOptimiser, equity, midcap, pure);
	}

	public void setServiceTaxOnFMCReductionYield_AN(boolean fundManagementCharges, double serviceTax, double indexFund,
			double equityEliteII, double balanced, double bond, double moneyMarket, double bondOptimiser,
			double equity, double midcap, double pure) {
		setServiceTaxOnFMC_AN(fundManagementCharges, serviceTax, indexFund, equityEliteII, balanced, bond, moneyMarket,
				bondOptimiser, equity, midcap, pure);
	}

	public void setFundValueAfterFMCandBeforeGA_Z(int policyTerm) {
		// Only the capital letter in "And" differs from the superclass name.
		setFundValueAfterFMCAndBeforeGA_Z(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGA_Z() {
		return getFundValueAfterFMCAndBeforeGA_Z();
	}

	public void setFundValueAfterFMCandBeforeGA_AO(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AO(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGA_AO() {
		return getFundValueAfterFMCAndBeforeGA_AO();
	}

	public void setFundValueAfterFMCandBeforeGAReductionYield_Z(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_Z(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGAReductionYield_Z() {
		return getFundValueAfterFMCAndBeforeGA_Z();
	}

	public void setFundValueAfterFMCandBeforeGAReductionYield_AO(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AO(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGAReductionYield_AO() {
		return getFundValueAfterFMCAndBeforeGA_AO();
	}

	public void setTotalServiceTax_U(double serviceTax) {
		// The superclass's first argument is fixed at 0 for U, AJ and their ReductionYield
		// variants; only the tax rate passes through.
		setTotalServiceTax_U(0, serviceTax);
	}

	public void setTotalServiceTax_AJ(double serviceTax) {
		setTotalServiceTax_AJ(0, serviceTax);
	}

	public void setTotalServiceTaxReductionYield_U(double serviceTax) {
		setTotalServiceTax_U(0, serviceTax);
	}

	public void setTotalServiceTaxReductionYield_AJ(double serviceTax) {
		setTotalServiceTax_AJ(0, serviceTax);
	}

	public void setGuaranteedAddition_AA() {
		// Passes null as the first argument and reads the annual premium and premium paying term
		// from the superclass, so both must be set beforehand. AP below does the same.
		setGuaranteedAddition_AA(null, getAnnualPremium(), getPremiumPayingTerm());
	}

	public void setGuaranteedAddition_AP() {
		setGuaranteedAddition_AP(null, getAnnualPremium(), getPremiumPayingTerm());
	}

	public void setSurrenderCharges_AC(double effectivePremium, String planType) {
		// The premium paying term is read from the superclass and placed between the premium and
		// the plan type. AR and both ReductionYield variants do the same.
		setSurrenderCharges_AC(effectivePremium, getPremiumPayingTerm(), planType);
	}

	public void setSurrenderCharges_AR(double effectivePremium, String planType) {
		setSurrenderCharges_AR(effectivePremium, getPremiumPayingTerm(), planType);
	}

	public void setSurrenderChargesReductionYield_AC(double effectivePremium, String planType) {
		setSurrenderCharges_AC(effectivePremium, getPremiumPayingTerm(), planType);
	}

	public void setSurrenderChargesReductionYield_AR(double effectivePremium, String planType) {
		setSurrenderCharges_AR(effectivePremium, getPremiumPayingTerm(), planType);
	}

	public void setServiceTaxOnSurrenderCharges_AD(boolean surrenderCharges, double serviceTax) {
		// Tax on surrender charges for the first track; AS below does the second.
		serviceTaxOnSurrender(track1, surrenderCharges, serviceTax);
	}

	public void setServiceTaxOnSurrenderCharges_AS(boolean surrenderCharges, double serviceTax) {
		serviceTaxOnSurrender(track2, surrenderCharges, serviceTax);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AD(boolean surrenderCharges, double serviceTax) {
		setServiceTaxOnSurrenderCharges_AD(surrenderCharges, serviceTax);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AS(boolean surrenderCharges, double serviceTax) {
		setServiceTaxOnSurrenderCharges_AS(surrenderCharges, serviceTax);
	}

	/** The investment strategy does not change the cover. */
	public void setDeathBenefit_AF(int policyTerm, double sumAssured, String investmentStrategy) {
		// Only the term and the sum assured reach the superclass, here and in AU.
		setDeathBenefit_AF(policyTerm, sumAssured);
	}

	public void setDeathBenefit_AU(int policyTerm, double sumAssured, String investmentStrategy) {
		setDeathBenefit_AU(policyTerm, sumAssured);
	}

	public void setMonth_BG(int month) {
		// Column BG of this plan maps to the superclass's month column BB.
		setMonth_BB(month);
	}

	public String getMonth_BG() {
		return getMonth_BB();
	}

	/** Cash flow to maturity on the first track. */
	public void setReductionYield_BC(int policyTerm, double previousFund) {
		// Builds the cash flow at the maturity month, policyTerm × 12, from previousFund; a
		// 10-year term gives month 120. The result is kept in cashFlowMaturity1 for
		// getReductionYield_BC.
		cashFlowMaturity1 = cashFlow(policyTerm * 12, previousFund);
	}

	public String getReductionYield_BC() {
		return str(cashFlowMaturity1);
	}

	public void setIRRAnnual_BC(double monthlyIrr) {
		// The caller supplies the monthly IRR; this method only converts it through annual() and
		// stores it.
		irrMaturity1 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BC() {
		return str(irrMaturity1);
	}

	public double getCommission_AQ(double premiumOfYear, double topUpPremiumOfYear, SmartEliteBean bean) {
		// The commission for column AQ is the superclass's BL calculation with the same three
		// arguments; a SmartEliteBean can be passed because it extends SmartWealthBuilderBean.
		return getCommission_BL(premiumOfYear, topUpPremiumOfYear, bean);
	}
}
