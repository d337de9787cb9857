package com.ralrirel.smartelite;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderBean;

/**
 * The wealth builder's plan inputs plus those of this plan. The premium frequency mode and the
 * years elapsed since inception are the wealth builder's premium frequency and years elapsed
 * under other names.
 */
public class SmartEliteBean extends SmartWealthBuilderBean {

	private boolean isBancAssuranceDiscOrNot = false;
	private String investmentStrategy = null;
	private double percentToBeInvested_EquityEliteIIFund = 0;
	private double accidentBenefitSumAssured = 0;

	public boolean getIsBancAssuranceDiscOrNot() {
		return isBancAssuranceDiscOrNot;
	}

	public void setIsBancAssuranceDiscOrNot(boolean isBancAssuranceDiscOrNot) {
		this.isBancAssuranceDiscOrNot = isBancAssuranceDiscOrNot;
	}

	public void setPremFreqMode(String premFreqMode) {
		setPremFreq(premFreqMode);
	}

	public int getYearsElapsedSinceInception() {
		return getNoOfYearsElapsedSinceInception();
	}

	public void setYearsElapsedSinceInception(int yearsElapsedSinceInception) {
		setNoOfYearsElapsedSinceInception(yearsElapsedSinceInception);
	}

	public String getInvestmentStrategy() {
		return investmentStrategy;
	}

	public void setInvestmentStrategy(String investmentStrategy) {
		this.investmentStrategy = investmentStrategy;
	}

	public double getPercentToBeInvested_EquityEliteIIFund() {
		return percentToBeInvested_EquityEliteIIFund;
	}

	public void setPercentToBeInvested_EquityEliteIIFund(double percentToBeInvested_EquityEliteIIFund) {
		this.percentToBeInvested_EquityEliteIIFund = percentToBeInvested_EquityEliteIIFund;
	}

	public double getAccidentBenefitSumAsssured() {
		return accidentBenefitSumAssured;
	}

	public void setAccidentBenefitSumAssured(double accidentBenefitSumAssured) {
		this.accidentBenefitSumAssured = accidentBenefitSumAssured;
	}

	/**
	 * The top-up amount counts only when the top-up option reads "true", as the other flags of
	 * the plan do; the plan type does not change it.
	 */
	public void setEffectiveTopUpPrem(String topUp, String planType, double topUpPremiumAmt) {
		effectiveTopUpPrem = Boolean.parseBoolean(topUp) ? topUpPremiumAmt : 0;
	}
}
