/*
 * Holds the inputs of one plan illustration as mutable fields, each with a plain get and set pair.
 * Nothing here is checked or computed, so a field reads 0, false or null until its setter runs.
 * The business logic reads the bean where it is handed one, as getCommission_AP does with the
 * staff flag.
 */
package com.ralrirel.smartscholar;

public class SmartScholarBean {

	/**
	 * When true, getCommission_AP returns 0 whatever the rate tables hold. When false, it applies
	 * the year's commission rate to the year's premium plus top-ups.
	 */
	private boolean isForStaffOrNot = false;
	private boolean isBancAssuranceDiscOrNot = false;
	private boolean state = false;
	private int ageOfChild = 0;
	private int ageOfProposer = 0;
	private String gender = null;
	private int policyTerm_Basic = 0;
	private String planType = null;
	/**
	 * The business logic's allocation, surrender-charge and surrender-cap lookups each take a mode
	 * string like this one, so it selects which rate row applies.
	 */
	private String premFreqMode = null;
	/**
	 * getPWBcharges charges the waiver only while the month is within a paying term like this one,
	 * and also picks its waiver rate table by that term.
	 */
	private int premiumPayingTerm = 0;
	private double premiumAmount = 0;
	private double effectivePremium = 0;
	private double SAMF = 0;
	/**
	 * A count of whole years. setReductionYield_BG multiplies such a count by 12 to get the months
	 * of its cash flow, so 5 gives 60 months.
	 */
	private int yearsOfDiscontinuance = 0;
	/**
	 * Nine fund shares, declared in the same order as the fund arguments of the FMC columns Y and
	 * AO. fmcRate pairs each share, in that order, with the matching fund's FMC and passes the
	 * total of the shares along with them.
	 */
	private double percentToBeInvested_EquityFund = 0;
	private double percentToBeInvested_EquityOptimiserFund = 0;
	private double percentToBeInvested_GrowthFund = 0;
	private double percentToBeInvested_BalancedFund = 0;
	private double percentToBeInvested_BondFund = 0;
	private double percentToBeInvested_MoneyMarketFund = 0;
	private double percentToBeInvested_BondOptimiserFundII = 0;
	private double percentToBeInvested_Top300Fund = 0;
	private double percentToBeInvested_PureFund = 0;

	/**
	 * A boolean getter named with a get prefix rather than is; callers such as getCommission_AP
	 * depend on this exact name.
	 */
	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}

	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}

	public boolean getIsBancAssuranceDiscOrNot() {
		return isBancAssuranceDiscOrNot;
	}

	public void setIsBancAssuranceDiscOrNot(boolean isBancAssuranceDiscOrNot) {
		this.isBancAssuranceDiscOrNot = isBancAssuranceDiscOrNot;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public int getAgeOfChild() {
		return ageOfChild;
	}

	public void setAgeOfChild(int ageOfChild) {
		this.ageOfChild = ageOfChild;
	}

	public int getAgeOfProposer() {
		return ageOfProposer;
	}

	public void setAgeOfProposer(int ageOfProposer) {
		this.ageOfProposer = ageOfProposer;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getPolicyTerm_Basic() {
		return policyTerm_Basic;
	}

	public void setPolicyTerm_Basic(int policyTerm_Basic) {
		this.policyTerm_Basic = policyTerm_Basic;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public String getPremFreqMode() {
		return premFreqMode;
	}

	public void setPremFreqMode(String premFreqMode) {
		this.premFreqMode = premFreqMode;
	}

	public int getPremiumPayingTerm() {
		return premiumPayingTerm;
	}

	public void setPremiumPayingTerm(int premiumPayingTerm) {
		this.premiumPayingTerm = premiumPayingTerm;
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

	public double getSAMF() {
		return SAMF;
	}

	public void setSAMF(double SAMF) {
		this.SAMF = SAMF;
	}

	public int getYearsOfDiscontinuance() {
		return yearsOfDiscontinuance;
	}

	public void setYearsOfDiscontinuance(int yearsOfDiscontinuance) {
		this.yearsOfDiscontinuance = yearsOfDiscontinuance;
	}

	public double getPercentToBeInvested_EquityFund() {
		return percentToBeInvested_EquityFund;
	}

	public void setPercentToBeInvested_EquityFund(double percentToBeInvested_EquityFund) {
		this.percentToBeInvested_EquityFund = percentToBeInvested_EquityFund;
	}

	public double getPercentToBeInvested_EquityOptimiserFund() {
		return percentToBeInvested_EquityOptimiserFund;
	}

	public void setPercentToBeInvested_EquityOptimiserFund(double percentToBeInvested_EquityOptimiserFund) {
		this.percentToBeInvested_EquityOptimiserFund = percentToBeInvested_EquityOptimiserFund;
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

	public double getPercentToBeInvested_BondOptimiserFundII() {
		return percentToBeInvested_BondOptimiserFundII;
	}

	public void setPercentToBeInvested_BondOptimiserFundII(double percentToBeInvested_BondOptimiserFundII) {
		this.percentToBeInvested_BondOptimiserFundII = percentToBeInvested_BondOptimiserFundII;
	}

	public double getPercentToBeInvested_Top300Fund() {
		return percentToBeInvested_Top300Fund;
	}

	public void setPercentToBeInvested_Top300Fund(double percentToBeInvested_Top300Fund) {
		this.percentToBeInvested_Top300Fund = percentToBeInvested_Top300Fund;
	}

	public double getPercentToBeInvested_PureFund() {
		return percentToBeInvested_PureFund;
	}

	public void setPercentToBeInvested_PureFund(double percentToBeInvested_PureFund) {
		this.percentToBeInvested_PureFund = percentToBeInvested_PureFund;
	}
}
