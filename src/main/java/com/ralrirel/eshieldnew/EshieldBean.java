/*
 * Holds the inputs of one eShield quote (smoker status, gender, age, term, premium frequency, plan
 * option, sum assured and the term and sum of two riders) as plain fields that a caller reads back
 * through the getters. Each setter stores its argument as given with no range or null check, so
 * the defaults (null, 0, false) stay until a setter runs. The tax rate is the one value that is
 * looked up rather than stored from the caller.
 */
package com.ralrirel.eshieldnew;

public class EshieldBean {

	private String smoker = null;
	private boolean state = false;
	/**
	 * Stays 0 until setServiceTax runs, so a premium multiplied by it before then carries no tax.
	 */
	private double serviceTax = 0;
	private int age = 0;
	private String gender = null;
	private int policyterm = 0;
	private String premiumFrequency = null;
	private String planoption = null;
	private double sumassured = 0;
	private int policyTerm_ADB = 0;
	private int sumAssured_ADB = 0;
	private int policyTerm_ATPDB = 0;
	private int sumAssured_ATPDB = 0;

	public String getSmoker() {
		return smoker;
	}
	public void setSmoker(String smoker) {
		this.smoker = smoker;
	}
	public boolean getState() {
		return state;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	// The rate of the state part of the tax: the Kerala rate (SGST) when true, else the same rate as CGST
	public void setServiceTax(boolean kerala) {
		// A new EshieldProperties is built on every call, and only its rate fields are read from
		// it.
		EshieldProperties eshieldProperties = new EshieldProperties();
		// The rate follows the argument alone: setState never writes this field, so changing the
		// state afterwards leaves the stored rate as it was.
		serviceTax = kerala ? eshieldProperties.SGST : eshieldProperties.CGST;
	}
	public double getServiceTax() {
		return serviceTax;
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
	public String getPlanoption() {
		return planoption;
	}
	public void setPlanoption(String planoption) {
		this.planoption = planoption;
	}
	public double getSumassured() {
		return sumassured;
	}
	public void setSumassured(double sumassured) {
		this.sumassured = sumassured;
	}
	public void setPolicyTerm_ADB(int policyTerm_ADB) {
		this.policyTerm_ADB = policyTerm_ADB;
	}
	public int getSumAssured_ADB() {
		return sumAssured_ADB;
	}
	public void setSumAssured_ADB(int sumAssured_ADB) {
		this.sumAssured_ADB = sumAssured_ADB;
	}
	public void setPolicyTerm_ATPDB(int policyTerm_ATPDB) {
		this.policyTerm_ATPDB = policyTerm_ATPDB;
	}
	public int getSumAssured_ATPDB() {
		return sumAssured_ATPDB;
	}
	public void setSumAssured_ATPDB(int sumAssured_ATPDB) {
		this.sumAssured_ATPDB = sumAssured_ATPDB;
	}
}
