/*
 * Holds a policy's input values (age, gender, premium amount, premium frequency and a boolean
 * state) with plain accessors and no checks.
 */
package com.ralrirel.smartsamriddhi;

public class SmartSamriddhiBean {

	private int age = 0;
	private String gender = null;
	private double premiumAmount = 0;
	/**
	 * Stays null until setPremfreq is called.
	 */
	private String premfreq = null;
	private boolean state = false;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public double getPremiumAmount() {
		return premiumAmount;
	}

	/**
	 * Writes the field that getPremiumAmount reads, even though the two names differ.
	 */
	public void setPremiumAmt(double premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	public String getPremfreq() {
		return premfreq;
	}

	public void setPremfreq(String premfreq) {
		this.premfreq = premfreq;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
