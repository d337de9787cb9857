/*
 * Holds the platina assure inputs as plain fields; setters overwrite and getters return them
 * unchanged, with numbers at 0, strings at null and flags at false until set.
 */
package com.ralrirel.smartplatinaassure;

public class SmartPlatinaAssureBean {

	private boolean isStaff = false;
	private int age = 0;
	private String gender = null;
	private double premiumAmt = 0;
	private String premfreq = null;
	private int policyTerm = 0;
	/**
	 * SmartPlatinaAssureBusinessLogic reads premPayingTerm for the staff maturity addition of 3 %
	 * of the annual premium per paying year, e.g. 0.03 × 50,000 × 10 = 15,000.
	 */
	private int premPayingTerm = 0;
	private boolean state = false;

	public boolean getIsStaff() {
		return isStaff;
	}

	public void setIsStaff(boolean isStaff) {
		this.isStaff = isStaff;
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

	public double getPremiumAmt() {
		return premiumAmt;
	}

	public void setPremiumAmt(double premiumAmt) {
		this.premiumAmt = premiumAmt;
	}

	public String getPremfreq() {
		return premfreq;
	}

	public void setPremfreq(String premfreq) {
		this.premfreq = premfreq;
	}

	public int getPolicyTerm() {
		return policyTerm;
	}

	public void setPolicyTerm(int policyTerm) {
		this.policyTerm = policyTerm;
	}

	public int getPremPayingTerm() {
		return premPayingTerm;
	}

	public void setPremPayingTerm(int premPayingTerm) {
		this.premPayingTerm = premPayingTerm;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
