/*
 * Holds the plan inputs read by SmartSwadhanPlusBusinessLogic. policyTerm must be set before that
 * class is built, because its constructor sizes the yearly cumulative premium array at policyTerm
 * + 1.
 */
package com.ralrirel.smartswadhanplus;

public class SmartSwadhanPlusBean {

	private boolean state = false;
	private boolean staffDisc = false;
	private boolean JKResidentDisc = false;
	private int age = 0;
	private String gender = null;
	private String planType = null;
	private String premiumFreq = null;
	/**
	 * Rates exist only for ages 18 to 65 and terms 10 to 30. After premiumPayingTerm years the
	 * yearly premium is 0.
	 */
	private int policyTerm = 0;
	private int premiumPayingTerm = 0;
	/**
	 * The premium is the rate times sumAssured / 1000, divided by the instalments a year. For
	 * example, 500,000 at a rate of 50 with one instalment gives 25,000 before the loading and the
	 * rebate.
	 */
	private int sumAssured = 0;

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean getStaffDisc() {
		return staffDisc;
	}

	public void setStaffDisc(boolean staffDisc) {
		this.staffDisc = staffDisc;
	}

	public boolean getJKResidentDisc() {
		return JKResidentDisc;
	}

	public void setJKResidentDisc(boolean JKResidentDisc) {
		this.JKResidentDisc = JKResidentDisc;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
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

	public String getPremiumFreq() {
		return premiumFreq;
	}

	public void setPremiumFreq(String premiumFreq) {
		this.premiumFreq = premiumFreq;
	}

	public int getPolicyTerm() {
		return policyTerm;
	}

	public void setPolicyTerm(int policyTerm) {
		this.policyTerm = policyTerm;
	}

	public int getPremiumPayingTerm() {
		return premiumPayingTerm;
	}

	public void setPremiumPayingTerm(int premiumPayingTerm) {
		this.premiumPayingTerm = premiumPayingTerm;
	}

	public int getSumAssured() {
		return sumAssured;
	}

	public void setSumAssured(int sumAssured) {
		this.sumAssured = sumAssured;
	}
}
