package com.ralrirel.smartwealthbuilder;

import com.ralrirel.common.UnitLinkedSheet;

/**
 * The monthly unit-linked fund roll, on the shared unit-linked fund roll. Each set/get pair is one
 * column of the illustration (the letter after the name): a setter computes its column from the
 * values passed and the columns already set for the same month, its getter hands it back as text.
 * Columns R to AF roll the fund at int1, AG to AU at int2. The reduction-in-yield projection runs
 * the same columns with the charges it leaves out switched off; its ReductionYield names are the
 * same columns.
 *
 * A policy is in force while the month lies within the policy term. Single premium is told by its
 * premium paying term of one year.
 */
public class SmartWealthBuilderBusinessLogic extends UnitLinkedSheet {

	protected final SmartWealthBuilderProperties prop;

	private int premiumPayingTerm = 0;
	private double annualPremium = 0;

	public SmartWealthBuilderBusinessLogic() {
		this(new SmartWealthBuilderProperties());
	}

	protected SmartWealthBuilderBusinessLogic(SmartWealthBuilderProperties prop) {
		super(prop);
		this.prop = prop;
	}

	// The rate tables (allocation, surrender charge and cap, guaranteed addition, rider and
	// commission rates) are not part of this code base; a rate past a table's end is none.

	/** Allocation rates by policy year, the staff and bancassurance rates apart. */
	protected double[] getAllocationRates(boolean isDiscounted) {
		return new double[] {};
	}

	/** Surrender charge rates by policy year, on the lesser of premium and fund. */
	protected double[] getSurrenderChargeRates(boolean isSinglePremium) {
		return new double[] {};
	}

	/** Surrender charge caps (amounts) by policy year. */
	protected double[] getSurrenderCaps(boolean isSinglePremium) {
		return new double[] {};
	}

	/** Guaranteed additions by policy year, on the annualised premium. */
	protected double[] getGuaranteedAdditionRates() {
		return new double[] {};
	}

	/** Rider charge rates on the rider sum assured by attained age, a year. */
	protected double[] getRiderRates() {
		return new double[] {};
	}

	/** Commission rates by policy year, on the premium and on the top-up premium. */
	protected double[] getCommissionRates(boolean onTopUp) {
		return new double[] {};
	}

	protected boolean isInForce(int policyTerm) {
		return prop.isInforce && withinTerm(policyTerm);
	}

	protected boolean isSinglePremium() {
		return premiumPayingTerm == 1;
	}

	/** FMC rate of the fund mix: each fund's share in percent times its charge. */
	private double getFMCRate(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double bondOptimiser, double midcap, double pure, double corpBond) {
		return fundMixRate(
				new double[] { equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond },
				new double[] { prop.FMC_EquityFund, prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund, prop.FMC_BalancedFund,
						prop.FMC_BondFund, prop.FMC_MoneyMarketFund, prop.FMC_Top300Fund, prop.FMC_BondOptimiserFund,
						prop.FMC_MidcapFund, prop.FMC_PureFund, prop.FMC_CorpBondFund },
				100);
	}

	/** Additions to the fund, as a rate on the fund at the month's start. */
	private void addition(Track t, double previousFund, int policyTerm, double additionRate) {
		t.addition = isInForce(policyTerm) ? previousFund * additionRate : 0;
	}

	/** The fund after the month's investment, charges, taxes and addition, grown for a month at the track's rate. */
	private void grownFundBeforeFMC(Track t, double previousFund, int policyTerm, double interestRate) {
		fundBeforeFMC(t, isInForce(policyTerm), previousFund, amountForInvestment, 0);
		t.fundBeforeFMC *= Math.pow(1 + interestRate, 1.0 / 12);
	}

	/** The tax on the FMC of the fund mix, when it is charged. */
	protected void serviceTaxOnFMCOfMix(Track t, boolean isCharged, double serviceTax, double fmcRate) {
		serviceTaxOnFMC(t, isCharged, t.fundBeforeFMC * fmcRate / 12, serviceTax);
	}

	/** The year's rate of the lesser of the premium and the fund, up to the year's cap. */
	private void surrenderCharges(Track t, double effectivePremium) {
		t.surrenderCharge = Math.min(ofYear(getSurrenderChargeRates(isSinglePremium()))
				* Math.min(effectivePremium, t.fundAtEnd), surrenderCap);
	}

	/** The premium falls due in the first month of each period of the frequency, within the paying term. */
	public void setPremium_I(int premiumPayingTerm, int pf, double effectivePremium) {
		this.premiumPayingTerm = premiumPayingTerm;
		annualPremium = effectivePremium;
		premium = prop.isInforce && isPremiumDue(premiumPayingTerm, pf) ? effectivePremium / pf : 0;
	}

	/** A top-up goes in with the first month of each paying year. */
	public void setTopUpPremium_J(boolean topUpStatus, double effectiveTopUpPrem) {
		topUpPremium = topUpStatus && prop.isInforce && withinTerm(premiumPayingTerm) && month % 12 == 1
				? effectiveTopUpPrem : 0;
	}

	public String getTopUpPremium_J() {
		return str(topUpPremium);
	}

	/** The premium times the allocation rate of the policy year. */
	public void setPremiumAllocationCharge_K(boolean isForStaffOrNot, boolean isBancAssuranceDiscOrNot,
			String planType, int premiumPayingTerm, double effectivePremium) {
		allocationCharge = premium * ofYear(getAllocationRates(isForStaffOrNot || isBancAssuranceDiscOrNot));
	}

	public void setTopUpCharges_L(double topUp) {
		topUpCharges = topUpPremium * topUp;
	}

	public String getTopUpCharges_L() {
		return str(topUpCharges);
	}

	/** The amount available for investment out of the premium alone, without the top-up. */
	public void setAmountAvailableForInvestment_N1() {
		amountForInvestmentShown = premium - allocationCharge - serviceTaxOnAllocation;
	}

	/** A yearly charge on the sum assured for the given number of years, taken monthly. */
	public void setSumAssuredRelatedCharges_O(int noOfYears, double sumAssured, double charge_SumAssuredBase) {
		sumAssuredCharges = prop.isInforce && withinTerm(noOfYears) ? sumAssured * charge_SumAssuredBase / 12 : 0;
	}

	public String getSumAssuredRelatedCharges_O() {
		return str(sumAssuredCharges);
	}

	/**
	 * The monthly fixed expense of the plan's premium type from the first month; when charge
	 * inflation is on it grows at the inflation rate (percent a year) with each new policy year.
	 */
	public void setPolicyAdministrationCharge_Q(double previousCharge, int charge_Inflation, int fixedMonthlyExp_SP,
			int fixedMonthlyExp_RP, int inflation_pa_SP, int inflation_pa_RP, String planType) {
		administrationCharge = administration(prop.isInforce, previousCharge, charge_Inflation,
				isSinglePremium() ? fixedMonthlyExp_SP : fixedMonthlyExp_RP,
				isSinglePremium() ? inflation_pa_SP : inflation_pa_RP);
	}

	public void setOneHundredPercentOfCummulativePremium_AW(double previousCumulativePremium) {
		accumulatePremium(previousCumulativePremium);
	}

	/** A month's charge on the sum at risk: the cover above the fund held. */
	public void setMortalityCharges_R(double previousFund, int policyTerm, String[] mortalityRates, double sumAssured,
			boolean mortalityCharges) {
		mortality(track1, mortalityCharges && isInForce(policyTerm), mortalityRates, age, cover(sumAssured, 1),
				previousFund);
	}

	public void setMortalityCharges_AG(double previousFund, int policyTerm, String[] mortalityRates, double sumAssured,
			boolean mortalityCharges) {
		mortality(track2, mortalityCharges && isInForce(policyTerm), mortalityRates, age, cover(sumAssured, 1),
				previousFund);
	}

	public void setTotalCharges_S(int policyTerm, double otherCharges) {
		totalCharges(track1, isInForce(policyTerm), otherCharges);
	}

	public void setTotalCharges_AH(int policyTerm, double otherCharges) {
		totalCharges(track2, isInForce(policyTerm), otherCharges);
	}

	public void setAdditionToFundIfAny_V(double previousFund, int policyTerm, double additionRate) {
		addition(track1, previousFund, policyTerm, additionRate);
	}

	public void setAdditionToFundIfAny_AK(double previousFund, int policyTerm, double additionRate) {
		addition(track2, previousFund, policyTerm, additionRate);
	}

	/** The addition rate is already in column V. */
	public void setFundBeforeFMC_W(double previousFund, int policyTerm, double additionRate) {
		grownFundBeforeFMC(track1, previousFund, policyTerm, prop.int1);
	}

	public void setFundBeforeFMC_AL(double previousFund, int policyTerm, double additionRate) {
		grownFundBeforeFMC(track2, previousFund, policyTerm, prop.int2);
	}

	public void setFundManagementCharge_X(int policyTerm, double equity, double equityOpt, double growth,
			double balanced, double bond, double moneyMarket, double top300, double bondOptimiser, double midcap,
			double pure, double corpBond) {
		fundManagementCharge(track1, isInForce(policyTerm),
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public void setFundManagementCharge_AM(int policyTerm, double equity, double equityOpt, double growth,
			double balanced, double bond, double moneyMarket, double top300, double bondOptimiser, double midcap,
			double pure, double corpBond) {
		fundManagementCharge(track2, isInForce(policyTerm),
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public void setServiceTaxOnFMC_Y(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double serviceTax, double bondOptimiser, double midcap, double pure,
			double corpBond) {
		serviceTaxOnFMCOfMix(track1, prop.fundManagementCharges, serviceTax,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public void setServiceTaxOnFMC_AN(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double serviceTax, double bondOptimiser, double midcap, double pure,
			double corpBond) {
		serviceTaxOnFMCOfMix(track2, prop.fundManagementCharges, serviceTax,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	/** The tax on the FMC already set, when the reduction-in-yield projection charges it. */
	public void setServiceTaxOnFMCReductionYield_Y(double serviceTax) {
		serviceTaxOnFMC(track1, prop.fundManagementChargesYield, track1.fmc, serviceTax);
	}

	public String getServiceTaxOnFMCReductionYield_Y() {
		return getServiceTaxOnFMC_Y();
	}

	public void setServiceTaxOnFMCReductionYield_AN(double serviceTax) {
		serviceTaxOnFMC(track2, prop.fundManagementChargesYield, track2.fmc, serviceTax);
	}

	public String getServiceTaxOnFMCReductionYield_AN() {
		return getServiceTaxOnFMC_AN();
	}

	public void setFundValueAfterFMCAndBeforeGA_Z(int policyTerm) {
		fundAfterFMC(track1, isInForce(policyTerm));
	}

	public void setFundValueAfterFMCAndBeforeGA_AO(int policyTerm) {
		fundAfterFMC(track2, isInForce(policyTerm));
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYield_Z(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_Z(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYield_Z() {
		return getFundValueAfterFMCAndBeforeGA_Z();
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYield_AO(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AO(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYield_AO() {
		return getFundValueAfterFMCAndBeforeGA_AO();
	}

	public void setTotalServiceTaxReductionYield_U(double otherCharges, double serviceTax) {
		setTotalServiceTax_U(otherCharges, serviceTax);
	}

	public String getTotalServiceTaxReductionYield_U() {
		return getTotalServiceTax_U();
	}

	public void setTotalServiceTaxReductionYield_AJ(double otherCharges, double serviceTax) {
		setTotalServiceTax_AJ(otherCharges, serviceTax);
	}

	public String getTotalServiceTaxReductionYield_AJ() {
		return getTotalServiceTax_AJ();
	}

	/** Paid at a policy year's end on the annualised premium. */
	public void setGuaranteedAddition_AA(String planType, double effectivePremium, int premiumPayingTerm) {
		yearEndAddition(track1, prop.isInforce, ofYear(getGuaranteedAdditionRates()), effectivePremium);
	}

	public void setGuaranteedAddition_AP(String planType, double effectivePremium, int premiumPayingTerm) {
		yearEndAddition(track2, prop.isInforce, ofYear(getGuaranteedAdditionRates()), effectivePremium);
	}

	/** The premium on which the guaranteed additions of this month are paid. */
	protected double getAnnualPremium() {
		return annualPremium;
	}

	protected int getPremiumPayingTerm() {
		return premiumPayingTerm;
	}

	public void setFundValueAtEndReductionYield_AB() {
		setFundValueAtEnd_AB();
	}

	public String getFundValueAtEndReductionYield_AB() {
		return getFundValueAtEnd_AB();
	}

	public void setFundValueAtEndReductionYield_AQ() {
		setFundValueAtEnd_AQ();
	}

	public String getFundValueAtEndReductionYield_AQ() {
		return getFundValueAtEnd_AQ();
	}

	/** The cap on the surrender charge of the policy year. */
	public void setSurrenderCap_AV(double effectivePremium, String planType) {
		surrenderCap = ofYear(getSurrenderCaps(isSinglePremium()));
	}

	public void setSurrenderCharges_AC(double effectivePremium, int premiumPayingTerm, String planType) {
		surrenderCharges(track1, effectivePremium);
	}

	public void setSurrenderCharges_AR(double effectivePremium, int premiumPayingTerm, String planType) {
		surrenderCharges(track2, effectivePremium);
	}

	public void setSurrenderChargesReductionYield_AC(double effectivePremium, int premiumPayingTerm, String planType) {
		setSurrenderCharges_AC(effectivePremium, premiumPayingTerm, planType);
	}

	public String getSurrenderChargesReductionYield_AC() {
		return getSurrenderCharges_AC();
	}

	public void setSurrenderChargesReductionYield_AR(double effectivePremium, int premiumPayingTerm, String planType) {
		setSurrenderCharges_AR(effectivePremium, premiumPayingTerm, planType);
	}

	public String getSurrenderChargesReductionYield_AR() {
		return getSurrenderCharges_AR();
	}

	public void setServiceTaxOnSurrenderCharges_AD(double serviceTax) {
		serviceTaxOnSurrender(track1, prop.surrenderCharges, serviceTax);
	}

	public void setServiceTaxOnSurrenderCharges_AS(double serviceTax) {
		serviceTaxOnSurrender(track2, prop.surrenderCharges, serviceTax);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AD(double serviceTax) {
		setServiceTaxOnSurrenderCharges_AD(serviceTax);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AD() {
		return getServiceTaxOnSurrenderCharges_AD();
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AS(double serviceTax) {
		setServiceTaxOnSurrenderCharges_AS(serviceTax);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AS() {
		return getServiceTaxOnSurrenderCharges_AS();
	}

	public void setSurrenderValueReductionYield_AE() {
		setSurrenderValue_AE();
	}

	public String getSurrenderValueReductionYield_AE() {
		return getSurrenderValue_AE();
	}

	public void setSurrenderValueReductionYield_AT() {
		setSurrenderValue_AT();
	}

	public String getSurrenderValueReductionYield_AT() {
		return getSurrenderValue_AT();
	}

	/** The greatest of the sum assured, the fund and the premiums paid. */
	public void setDeathBenefit_AF(int policyTerm, double sumAssured) {
		deathBenefit(track1, isInForce(policyTerm), cover(sumAssured, 1), track1.fundAtEnd);
	}

	public void setDeathBenefit_AU(int policyTerm, double sumAssured) {
		deathBenefit(track2, isInForce(policyTerm), cover(sumAssured, 1), track2.fundAtEnd);
	}

	public void setDeathBenefitReductionYield_AF(int policyTerm, double sumAssured) {
		setDeathBenefit_AF(policyTerm, sumAssured);
	}

	public String getDeathBenefitReductionYield_AF() {
		return getDeathBenefit_AF();
	}

	public void setDeathBenefitReductionYield_AU(int policyTerm, double sumAssured) {
		setDeathBenefit_AU(policyTerm, sumAssured);
	}

	public String getDeathBenefitReductionYield_AU() {
		return getDeathBenefit_AU();
	}

	/** Cash flow to maturity on the second track. */
	public void setReductionYield_BD(int policyTerm, double previousFund) {
		cashFlowMaturity2 = cashFlow(policyTerm * 12, previousFund);
	}

	/** Cash flow to the given number of years since inception on the second track. */
	public void setReductionYield_BI(int noOfYearsElapsedSinceInception, double previousFund) {
		cashFlowElapsed = cashFlow(noOfYearsElapsedSinceInception * 12, previousFund);
	}

	public String getReductionYield_BI() {
		return str(cashFlowElapsed);
	}

	public void setIRRAnnual_BI(double monthlyIrr) {
		irrElapsed = annual(monthlyIrr);
	}

	public String getIRRAnnual_BI() {
		return str(irrElapsed);
	}

	/** Commission of the year on the year's premium and top-up; staff business carries none. */
	public double getCommission_BL(double premiumOfYear, double topUpPremiumOfYear, SmartWealthBuilderBean bean) {
		if (bean.getIsForStaffOrNot()) {
			return 0;
		}
		return premiumOfYear * ofYear(getCommissionRates(false)) + topUpPremiumOfYear * ofYear(getCommissionRates(true));
	}
}
