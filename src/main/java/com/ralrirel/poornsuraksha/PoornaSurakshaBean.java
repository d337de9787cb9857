/*
 * Carries the inputs of one Poorna Suraksha quote (staff flag, smoker status, age, gender, term,
 * premium frequency, sum assured and two state flags) with setters that store values unchecked and
 * getters that return them. Unlike the eShield bean, serviceTax here is a flag and not a rate, so
 * it yields no rate by itself.
 */
package com.ralrirel.poornsuraksha;

public class PoornaSurakshaBean {

	private boolean isForStaffOrNot = false;
	/**
	 * String fields start null and numbers at 0 until their setters run.
	 */
	private String smoker = null;
	private int age = 0;
	private String gender = null;
	private int policyterm = 0;
	private String premiumFrequency = null;
	private double sumAssured = 0;
	private boolean state = false;
	private boolean serviceTax = false;

	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}
	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}
	public String getSmoker() {
		return smoker;
	}
	public void setSmoker(String smoker) {
		this.smoker = smoker;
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
	public int getPolicyterm() {
		return policyterm;
	}
	public void setPolicyterm(int policyterm) {
		this.policyterm = policyterm;
	}
	public String getPremiumFrequency() {
		return premiumFrequency;
	}
	public void setPremiumFrequency(String premiumFrequency) {
		this.premiumFrequency = premiumFrequency;
	}
	public double getSumAssured() {
		return sumAssured;
	}
	public void setSumAssured(double sumAssured) {
		this.sumAssured = sumAssured;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	// true where the Kerala rate of tax applies
	public boolean getServiceTax() {
		return serviceTax;
	}
	public void setServiceTax(boolean serviceTax) {
		this.serviceTax = serviceTax;
	}
}
