/*
 * Carries the illustration inputs as plain fields with no checks. The business logic takes most of
 * them as call arguments; getCommission_BL reads the staff flag from the bean itself.
 */
package com.ralrirel.smartwealthbuilder;

/**
 * Plain holder of the plan inputs. Fund percentages are shares of the premium in percent (0 to 100).
 */
public class SmartWealthBuilderBean {

	/**
	 * In getCommission_BL this flag makes the year's commission 0. When passed to
	 * setPremiumAllocationCharge_K, it selects the discounted allocation rates, as the
	 * bancassurance flag also does.
	 */
	private boolean isForStaffOrNot = false;
	private boolean state = false;
	private int ageAtEntry = 0;
	private int ageOfProposer = 0;
	/**
	 * When passed as the policy term, a month counts as in force only within this many years. Past
	 * that, charges, additions and the death benefit are 0.
	 */
	private int policyTerm_Basic = 0;
	/**
	 * A paying term of 1 marks single premium. It selects the single-premium surrender rates and
	 * caps, and the single-premium expense and inflation in setPolicyAdministrationCharge_Q.
	 */
	private int premiumPayingTerm = 0;
	/**
	 * When passed to setReductionYield_BI, this is turned into months, so 5 years ends the cash
	 * flow at month 60.
	 */
	private int noOfYearsElapsedSinceInception = 0;
	/**
	 * When given to setPremium_I as pf, it divides the effective premium in each due month. For
	 * example, 60,000 with PF 12 gives 5,000.
	 */
	private int PF = 0;
	private double premiumAmount = 0;
	/**
	 * When passed on, this is the annualised premium on which guaranteed additions are paid. It is
	 * also the base of the surrender charge, capped by the fund: with a 50,000 premium and a fund
	 * of 40,000, the year's rate applies to 40,000.
	 */
	private double effectivePremium = 0;
	protected double effectiveTopUpPrem = 0;
	/**
	 * For example, a 50,000 effective premium with SAMF 10 gives a 500,000 sum assured.
	 */
	private double SAMF = 0;
	private String gender = null;
	private String planType = null;
	private String premFreq = null;

	/**
	 * The fund management charge rate is these shares weighted by each fund's charge, with a
	 * divisor of 100. For example, 60 in equity at 1.35 % and 40 in bond at 1 % give 1.21 %.
	 */
	private double percentToBeInvested_EquityFund = 0;
	private double percentToBeInvested_EquityOptFund = 0;
	private double percentToBeInvested_GrowthFund = 0;
	private double percentToBeInvested_BalancedFund = 0;
	private double percentToBeInvested_BondFund = 0;
	private double percentToBeInvested_MoneyMarketFund = 0;
	private double percentToBeInvested_Top300Fund = 0;
	private double percentToBeInvested_BondOptimiserFund = 0;
	private double percentToBeInvested_MidcapFund = 0;
	private double percentToBeInvested_PureFund = 0;
	private double percentToBeInvested_CorpBondFund = 0;

	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}

	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}

	/** Whether the backdated service tax rate applies (see the callers). */
	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public int getAgeAtEntry() {
		return ageAtEntry;
	}

	public void setAgeAtEntry(int ageAtEntry) {
		this.ageAtEntry = ageAtEntry;
	}

	public void setAgeOfProposer(int ageOfProposer) {
		this.ageOfProposer = ageOfProposer;
	}

	public int getPolicyTerm_Basic() {
		return policyTerm_Basic;
	}

	public void setPolicyTerm_Basic(int policyTerm_Basic) {
		this.policyTerm_Basic = policyTerm_Basic;
	}

	public int getPremiumPayingTerm() {
		return premiumPayingTerm;
	}

	public void setPremiumPayingTerm(int premiumPayingTerm) {
		this.premiumPayingTerm = premiumPayingTerm;
	}

	public int getNoOfYearsElapsedSinceInception() {
		return noOfYearsElapsedSinceInception;
	}

	public void setNoOfYearsElapsedSinceInception(int noOfYearsElapsedSinceInception) {
		this.noOfYearsElapsedSinceInception = noOfYearsElapsedSinceInception;
	}

	/** Premium frequency factor: premiums a year. */
	public int getPF() {
		return PF;
	}

	public void setPF(int PF) {
		this.PF = PF;
	}

	public double getPremiumAmount() {
		return premiumAmount;
	}

	public void setPremiumAmount(double premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	public double getEffectivePremium() {
		return effectivePremium;
	}

	public void setEffectivePremium(double effectivePremium) {
		this.effectivePremium = effectivePremium;
	}

	public double getEffectiveTopUpPrem() {
		return effectiveTopUpPrem;
	}

	/** Sum assured multiple factor: the sum assured is the effective premium times SAMF. */
	public double getSAMF() {
		return SAMF;
	}

	public void setSAMF(double SAMF) {
		this.SAMF = SAMF;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getPremFreq() {
		return premFreq;
	}

	public void setPremFreq(String premFreq) {
		this.premFreq = premFreq;
	}

	public double getPercentToBeInvested_EquityFund() {
		return percentToBeInvested_EquityFund;
	}

	public void setPercentToBeInvested_EquityFund(double percentToBeInvested_EquityFund) {
		this.percentToBeInvested_EquityFund = percentToBeInvested_EquityFund;
	}

	public double getPercentToBeInvested_EquityOptFund() {
		return percentToBeInvested_EquityOptFund;
	}

	public void setPercentToBeInvested_EquityOptFund(double percentToBeInvested_EquityOptFund) {
		this.percentToBeInvested_EquityOptFund = percentToBeInvested_EquityOptFund;
	}

	public double getPercentToBeInvested_GrowthFund() {
		return percentToBeInvested_GrowthFund;
	}

	public void setPercentToBeInvested_GrowthFund(double percentToBeInvested_GrowthFund) {
		this.percentToBeInvested_GrowthFund = percentToBeInvested_GrowthFund;
	}

	public double getPercentToBeInvested_BalancedFund() {
		return percentToBeInvested_BalancedFund;
	}

	public void setPercentToBeInvested_BalancedFund(double percentToBeInvested_BalancedFund) {
		this.percentToBeInvested_BalancedFund = percentToBeInvested_BalancedFund;
	}

	public double getPercentToBeInvested_BondFund() {
		return percentToBeInvested_BondFund;
	}

	public void setPercentToBeInvested_BondFund(double percentToBeInvested_BondFund) {
		this.percentToBeInvested_BondFund = percentToBeInvested_BondFund;
	}

	public double getPercentToBeInvested_MoneyMarketFund() {
		return percentToBeInvested_MoneyMarketFund;
	}

	public void setPercentToBeInvested_MoneyMarketFund(double percentToBeInvested_MoneyMarketFund) {
		this.percentToBeInvested_MoneyMarketFund = percentToBeInvested_MoneyMarketFund;
	}

	public double getPercentToBeInvested_Top300Fund() {
		return percentToBeInvested_Top300Fund;
	}

	public void setPercentToBeInvested_Top300Fund(double percentToBeInvested_Top300Fund) {
		this.percentToBeInvested_Top300Fund = percentToBeInvested_Top300Fund;
	}

	public double getPercentToBeInvested_BondOptimiserFund() {
		return percentToBeInvested_BondOptimiserFund;
	}

	public void setPercentToBeInvested_BondOptimiserFund(double percentToBeInvested_BondOptimiserFund) {
		this.percentToBeInvested_BondOptimiserFund = percentToBeInvested_BondOptimiserFund;
	}

	public double getPercentToBeInvested_MidcapFund() {
		return percentToBeInvested_MidcapFund;
	}

	public void setPercentToBeInvested_MidcapFund(double percentToBeInvested_MidcapFund) {
		this.percentToBeInvested_MidcapFund = percentToBeInvested_MidcapFund;
	}

	public double getPercentToBeInvested_PureFund() {
		return percentToBeInvested_PureFund;
	}

	public void setPercentToBeInvested_PureFund(double percentToBeInvested_PureFund) {
		this.percentToBeInvested_PureFund = percentToBeInvested_PureFund;
	}

	public double getPercentToBeInvested_CorpBondFund() {
		return percentToBeInvested_CorpBondFund;
	}

	public void setPercentToBeInvested_CorpBondFund(double percentToBeInvested_CorpBondFund) {
		this.percentToBeInvested_CorpBondFund = percentToBeInvested_CorpBondFund;
	}
}
