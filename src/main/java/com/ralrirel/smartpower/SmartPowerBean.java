/*
 * Holds the smart power plan inputs as plain fields with setters and getters: the policyholder's
 * age and gender, premium and frequency, the sum assured multiple, the cover and fund options, and
 * a share to invest in each of ten funds. Only the top-up premium is derived on the way in; every
 * other setter stores its argument unchanged, with no check that values are in range or that the
 * fund shares add up to any total. Numbers start at 0, strings at null and flags at false.
 */
package com.ralrirel.smartpower;

public class SmartPowerBean {

	/**
	 * The staff discount and state flags start false and are independent of each other.
	 */
	private boolean isStaffDiscOrNot = false;
	private boolean state = false;
	private int age = 0;
	private String gender = null;
	private int policy_Term = 0;
	private String premFreqMode = null;
	/**
	 * PF is a whole number kept apart from the premFreqMode string; nothing here keeps the two
	 * consistent.
	 */
	private int PF = 0;
	/**
	 * The premium amount and the effective premium are separate fields, each set on its own;
	 * neither is computed from the other here.
	 */
	private double premiumAmt = 0;
	private double effectivePremium = 0;
	private double SAMF = 0;
	/**
	 * The increasing cover and fund options are free strings, null until set.
	 */
	private String increasingCoverOption = null;
	/**
	 * The elapsed years count is stored as given, including 0 or negative values.
	 */
	private int noOfYearsElapsedSinceInception = 0;
	private String fundOption = null;
	/**
	 * Each fund share is a double stored as given; whether it is a percentage or a fraction is up
	 * to the caller, and an unset share reads as 0.
	 */
	private double percentToBeInvested_EquityFund = 0;
	private double percentToBeInvested_BondFund = 0;
	private double percentToBeInvested_Top300Fund = 0;
	private double percentToBeInvested_EquityOptFund = 0;
	private double percentToBeInvested_GrowthFund = 0;
	private double percentToBeInvested_BalancedFund = 0;
	private double percentToBeInvested_MoneyMarketFund = 0;
	private double percentToBeInvested_BondOptimiserFund = 0;
	private double percentToBeInvested_PureFund = 0;
	private double percentToBeInvested_CorpBondFund = 0;
	/**
	 * The effective top-up premium has no plain setter; it is only set through
	 * setEffectiveTopUpPrem from a text flag and an amount.
	 */
	private double effectiveTopUpPrem = 0;

	public boolean getIsStaffDiscOrNot() {
		return isStaffDiscOrNot;
	}

	public void setIsStaffDiscOrNot(boolean isStaffDiscOrNot) {
		this.isStaffDiscOrNot = isStaffDiscOrNot;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Returns the policy term stored by setPolicy_Term.
	 */
	public int getPollicy_Term() {
		return policy_Term;
	}

	public void setPolicy_Term(int policy_Term) {
		this.policy_Term = policy_Term;
	}

	public String getPremFreqMode() {
		return premFreqMode;
	}

	public void setPremFreqMode(String premFreqMode) {
		this.premFreqMode = premFreqMode;
	}

	public int getPF() {
		return PF;
	}

	public void setPF(int PF) {
		this.PF = PF;
	}

	public void setPremiumAmt(double premiumAmt) {
		this.premiumAmt = premiumAmt;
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

	public String getIncreasingCoverOption() {
		return increasingCoverOption;
	}

	public void setIncreasingCoverOption(String increasingCoverOption) {
		this.increasingCoverOption = increasingCoverOption;
	}

	public int getNoOfYearsElapsedSinceInception() {
		return noOfYearsElapsedSinceInception;
	}

	public void setNoOfYearsElapsedSinceInception(int noOfYearsElapsedSinceInception) {
		this.noOfYearsElapsedSinceInception = noOfYearsElapsedSinceInception;
	}

	public String getFundOption() {
		return fundOption;
	}

	public void setFundOption(String fundOption) {
		this.fundOption = fundOption;
	}

	public double getPercentToBeInvested_EquityFund() {
		return percentToBeInvested_EquityFund;
	}

	public void setPercentToBeInvested_EquityFund(double percentToBeInvested_EquityFund) {
		this.percentToBeInvested_EquityFund = percentToBeInvested_EquityFund;
	}

	public double getPercentToBeInvested_BondFund() {
		return percentToBeInvested_BondFund;
	}

	public void setPercentToBeInvested_BondFund(double percentToBeInvested_BondFund) {
		this.percentToBeInvested_BondFund = percentToBeInvested_BondFund;
	}

	public double getPercentToBeInvested_Top300Fund() {
		return percentToBeInvested_Top300Fund;
	}

	public void setPercentToBeInvested_Top300Fund(double percentToBeInvested_Top300Fund) {
		this.percentToBeInvested_Top300Fund = percentToBeInvested_Top300Fund;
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

	/**
	 * Returns the balanced fund share stored by setPercentToBeInvested_BalancedFund.
	 */
	public double getPercentToBeInvested_Balanced() {
		return percentToBeInvested_BalancedFund;
	}

	public void setPercentToBeInvested_BalancedFund(double percentToBeInvested_BalancedFund) {
		this.percentToBeInvested_BalancedFund = percentToBeInvested_BalancedFund;
	}

	public double getPercentToBeInvested_MoneyMarketFund() {
		return percentToBeInvested_MoneyMarketFund;
	}

	public void setPercentToBeInvested_MoneyMarketFund(double percentToBeInvested_MoneyMarketFund) {
		this.percentToBeInvested_MoneyMarketFund = percentToBeInvested_MoneyMarketFund;
	}

	public double getPercentToBeInvested_BondOptimiserFund() {
		return percentToBeInvested_BondOptimiserFund;
	}

	public void setPercentToBeInvested_BondOptimiserFund(double percentToBeInvested_BondOptimiserFund) {
		this.percentToBeInvested_BondOptimiserFund = percentToBeInvested_BondOptimiserFund;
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

	public double getEffectiveTopUpPrem() {
		return effectiveTopUpPrem;
	}

	/** The top-up premium amount when a top-up is chosen ("true", like the plan's other yes/no inputs), else 0. */
	public void setEffectiveTopUpPrem(String topUp, double topUpPremiumAmt) {
		effectiveTopUpPrem = Boolean.parseBoolean(topUp) ? topUpPremiumAmt : 0;
	}
}
