/*
 * Holds the inputs of one SmartChamp quote, with separate child and proposer ages, as mutable
 * fields with getters and setters; nothing is validated and each field keeps its default until
 * set.
 */
package com.ralrirel.smartchamp;

public class SmartChampBean {

	private boolean isForStaffOrNot = false;
	private boolean isJKResidentDiscOrNot = false;
	private boolean state = false;
	/**
	 * The child's age is kept apart from the proposer's; SmartChampBusinessLogic looks up its rate
	 * by the proposer's age.
	 */
	private int ageOfChild = 0;
	private int ageOfProposer = 0;
	/**
	 * Policy term in years; the business logic pays the sum assured in instalments over the years
	 * between the premium paying term and this term.
	 */
	private int policyTerm_Basic = 0;
	private int premiumPayingTerm = 0;
	private String gender = null;
	/**
	 * Frequency name as text; the business logic treats a single-premium name differently in
	 * rebates, bonus rates and premiums counted.
	 */
	private String premFreqMode = null;
	private double sumAssured = 0;

	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}

	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}

	public boolean getIsJKResidentDiscOrNot() {
		return isJKResidentDiscOrNot;
	}

	public void setIsJKResidentDiscOrNot(boolean isJKResidentDiscOrNot) {
		this.isJKResidentDiscOrNot = isJKResidentDiscOrNot;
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

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPremFreqMode() {
		return premFreqMode;
	}

	public void setPremFreqMode(String premFreqMode) {
		this.premFreqMode = premFreqMode;
	}

	public double getsumAssured() {
		return sumAssured;
	}

	public void setsumAssured(double sumAssured) {
		this.sumAssured = sumAssured;
	}
}
