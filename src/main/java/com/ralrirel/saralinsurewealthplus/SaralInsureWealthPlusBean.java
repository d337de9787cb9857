/*
 * Carries the inputs of one illustration as mutable fields that are set one by one and read back.
 * Its only derived values are the premium paying term, which mirrors the policy term, and the
 * top-up premium, which is fixed at zero. Fields start at false, zero or null, so a getter called
 * before its setter returns that default. The caller must set every input before the monthly rows
 * are built from it.
 */
package com.ralrirel.saralinsurewealthplus;

/**
 * Inputs of one illustration. The fund percentages are whole percentages (80 is 80 percent).
 */
public class SaralInsureWealthPlusBean {

	/**
	 * The commission column reads this flag from the bean and pays nothing when it is true,
	 * whatever the premium.
	 */
	private boolean isForStaffOrNot = false;
	private boolean state = false;
	private int ageAtEntry = 0;
	private int ageOfProposer = 0;
	/**
	 * Backs both getPolicyTerm_Basic and getPremiumPayingTerm, so one setter call changes both
	 * terms.
	 */
	private int policyTerm_Basic = 0;
	private int PF = 0;
	private String gender = null;
	private String planType = null;
	private String premFreq = null;
	private double premiumAmount = 0;
	private double SAMF = 0;
	private double sumAssured = 0;
	/**
	 * Not derived from premiumAmount; the caller keeps the two consistent, for example a monthly
	 * 2000 with an annual 24000.
	 */
	private double effectivePremium = 0;
	/**
	 * Eight fund shares in all, counting corpbondFund, match the eight shares that the fund charge
	 * rate takes.
	 */
	private double percentToBeInvested_EquityFund = 0;
	private double percentToBeInvested_EquityOptFund = 0;
	private double percentToBeInvested_GrowthFund = 0;
	private double percentToBeInvested_BalancedFund = 0;
	private double percentToBeInvested_PureFund = 0;
	private double percentToBeInvested_MidCapFund = 0;
	private double percentToBeInvested_BondOptimiserFund = 0;
	/**
	 * Also a fund share in whole percent, as its setter takes it, though its name lacks the
	 * percentToBeInvested prefix.
	 */
	private double corpbondFund = 0;

	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}

	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}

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

	/** The premium is paid monthly for the whole policy term. */
	public int getPremiumPayingTerm() {
		// Has no field of its own, so a policy term of 10 always gives a paying term of 10.
		return policyTerm_Basic;
	}

	public int getPF() {
		return PF;
	}

	public void setPF(int PF) {
		this.PF = PF;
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

	/** The monthly premium. */
	public double getPremiumAmount() {
		return premiumAmount;
	}

	public void setPremiumAmount(double premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	public double getSAMF() {
		return SAMF;
	}

	public void setSAMF(double SAMF) {
		this.SAMF = SAMF;
	}

	public double getSumAssured() {
		return sumAssured;
	}

	public void setSumAssured(double sumAssured) {
		this.sumAssured = sumAssured;
	}

	/** The annual premium. */
	public double getEffectivePremium() {
		return effectivePremium;
	}

	public void setEffectivePremium(double effectivePremium) {
		this.effectivePremium = effectivePremium;
	}

	/** The plan takes no top-up premium. */
	public double getEffectiveTopUpPrem() {
		// Constant whatever the inputs, so no setter can give this plan a top-up.
		return 0;
	}

	public double getPercentToBeInvested_EquityFund() {
		return percentToBeInvested_EquityFund;
	}

	public void setPercentToBeInvested_EquityFund(double percent) {
		this.percentToBeInvested_EquityFund = percent;
	}

	public double getPercentToBeInvested_EquityOptFund() {
		return percentToBeInvested_EquityOptFund;
	}

	public void setPercentToBeInvested_EquityOptFund(double percent) {
		this.percentToBeInvested_EquityOptFund = percent;
	}

	public double getPercentToBeInvested_GrowthFund() {
		return percentToBeInvested_GrowthFund;
	}

	public void setPercentToBeInvested_GrowthFund(double percent) {
		this.percentToBeInvested_GrowthFund = percent;
	}

	public double getPercentToBeInvested_BalancedFund() {
		return percentToBeInvested_BalancedFund;
	}

	public void setPercentToBeInvested_BalancedFund(double percent) {
		this.percentToBeInvested_BalancedFund = percent;
	}

	public double getPercentToBeInvested_PureFund() {
		return percentToBeInvested_PureFund;
	}

	public void setPercentToBeInvested_PureFund(double percent) {
		this.percentToBeInvested_PureFund = percent;
	}

	public double getPercentToBeInvested_MidCapFund() {
		return percentToBeInvested_MidCapFund;
	}

	public void setPercentToBeInvested_MidCapFund(double percent) {
		this.percentToBeInvested_MidCapFund = percent;
	}

	public double getPercentToBeInvested_BondOptimiserFund() {
		return percentToBeInvested_BondOptimiserFund;
	}

	public void setPercentToBeInvested_BondOptimiserFund(double percent) {
		this.percentToBeInvested_BondOptimiserFund = percent;
	}

	public double getCorpbondFund() {
		return corpbondFund;
	}

	public void setCorpbondFund(double percent) {
		this.corpbondFund = percent;
	}
}
