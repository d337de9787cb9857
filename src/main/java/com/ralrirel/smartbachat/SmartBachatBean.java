/*
 * Holds the inputs of one SmartBachat quote as mutable fields with getters and setters; each field
 * keeps its false, null or zero default until its setter runs, and no setter checks or converts
 * its value.
 */
package com.ralrirel.smartbachat;

public class SmartBachatBean {

	private boolean isForStaffOrNot = false;
	private boolean isJammuResident = false;
	/**
	 * Kept only as a boolean; SmartBachatBusinessLogic takes a flag of the same name for its
	 * Kerala tax component.
	 */
	private boolean state = false;
	private String planType = null;
	private String gender = null;
	private String premiumFrequency = null;
	private int age = 0;
	private int policyterm = 0;
	/**
	 * Premium paying term in years; the business logic caps premiums paid at this many years and
	 * looks up the ADTPD rate by it.
	 */
	private int premiumpayingterm = 0;
	/**
	 * ADTPD benefit amount as a whole number; the business logic prices it per 1000 of benefit.
	 */
	private int adtpdbenifit = 0;
	private double sumAssured = 0;

	public boolean getIsForStaffOrNot() {
		return isForStaffOrNot;
	}

	public void setIsForStaffOrNot(boolean isForStaffOrNot) {
		this.isForStaffOrNot = isForStaffOrNot;
	}

	public boolean getIsJammuResident() {
		return isJammuResident;
	}

	public void setIsJammuResident(boolean isJammuResident) {
		this.isJammuResident = isJammuResident;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public String getPlantype() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPremiumFrequency() {
		return premiumFrequency;
	}

	public void setPremiumFrequency(String premiumFrequency) {
		this.premiumFrequency = premiumFrequency;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getPolicyterm() {
		return policyterm;
	}

	public void setPolicyterm(int policyterm) {
		this.policyterm = policyterm;
	}

	public int getPremiumpayingterm() {
		return premiumpayingterm;
	}

	public void setPremiumpayingterm(int premiumpayingterm) {
		this.premiumpayingterm = premiumpayingterm;
	}

	public int getAdtpdbenifit() {
		return adtpdbenifit;
	}

	public void setAdtpdbenifit(int adtpdbenifit) {
		this.adtpdbenifit = adtpdbenifit;
	}

	public double getSumAssured() {
		return sumAssured;
	}

	public void setSumAssured(double sumAssured) {
		this.sumAssured = sumAssured;
	}
}
