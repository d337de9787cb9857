/*
 * Carries the money back plan's inputs as plain mutable fields: each setter overwrites one field
 * and each getter returns it unchanged, with no checks, conversion or derived values. Any range,
 * null or pairing rule between fields has to be kept by whoever fills the bean. Until a setter
 * runs, numbers read 0, the two strings read null and the two flags read false.
 */
package com.ralrirel.smartmoneyback;

/** Plan inputs read by SmartMoneyBackBusinessLogic; each getter has its setter. */
public class SmartMoneyBackBean {
	/**
	 * Age and the three terms are whole numbers stored as given; a zero or negative value is kept
	 * as it is.
	 */
	private int age = 0;
	private int policyTerm_Basic_AutoGen = 0;
	private int policyTerm_PT = 0;
	private int policyTerm_ADB = 0;

	/**
	 * Each of the five sums assured is independent of the others, and one never set reads back as
	 * 0.
	 */
	private double sumAssured_Basic = 0;
	private double sumAssured_PT = 0;
	private double sumAssured_ADB = 0;
	private double sumAssured_ATPDB = 0;
	private double sumAssured_CC13NonLinked = 0;

	/**
	 * Both strings stay null until set, so code that compares them must allow for null.
	 */
	private String premiumFreq = null;
	private String planName = null;

	/**
	 * The two discount flags are separate and may both be true; nothing here makes them exclusive.
	 */
	private boolean staffDisc = false;
	private boolean bancAssuranceDisc = false;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getPolicyTerm_Basic_AutoGen() {
		return policyTerm_Basic_AutoGen;
	}

	public void setPolicyTerm_Basic_AutoGen(int policyTerm_Basic_AutoGen) {
		this.policyTerm_Basic_AutoGen = policyTerm_Basic_AutoGen;
	}

	public int getPolicyTerm_PT() {
		return policyTerm_PT;
	}

	public void setPolicyTerm_PT(int policyTerm_PT) {
		this.policyTerm_PT = policyTerm_PT;
	}

	public int getPolicyTerm_ADB() {
		return policyTerm_ADB;
	}

	public void setPolicyTerm_ADB(int policyTerm_ADB) {
		this.policyTerm_ADB = policyTerm_ADB;
	}

	public double getSumAssured_Basic() {
		return sumAssured_Basic;
	}

	public void setSumAssured_Basic(double sumAssured_Basic) {
		this.sumAssured_Basic = sumAssured_Basic;
	}

	public double getSumAssured_PT() {
		return sumAssured_PT;
	}

	public void setSumAssured_PT(double sumAssured_PT) {
		this.sumAssured_PT = sumAssured_PT;
	}

	public double getSumAssured_ADB() {
		return sumAssured_ADB;
	}

	public void setSumAssured_ADB(double sumAssured_ADB) {
		this.sumAssured_ADB = sumAssured_ADB;
	}

	public double getSumAssured_ATPDB() {
		return sumAssured_ATPDB;
	}

	public void setSumAssured_ATPDB(double sumAssured_ATPDB) {
		this.sumAssured_ATPDB = sumAssured_ATPDB;
	}

	public double getSumAssured_CC13NonLinked() {
		return sumAssured_CC13NonLinked;
	}

	public void setSumAssured_CC13NonLinked(double sumAssured_CC13NonLinked) {
		this.sumAssured_CC13NonLinked = sumAssured_CC13NonLinked;
	}

	public String getPremiumFreq() {
		return premiumFreq;
	}

	public void setPremiumFreq(String premiumFreq) {
		this.premiumFreq = premiumFreq;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public boolean getStaffDisc() {
		return staffDisc;
	}

	public void setStaffDisc(boolean staffDisc) {
		this.staffDisc = staffDisc;
	}

	public boolean getBancAssuranceDisc() {
		return bancAssuranceDisc;
	}

	public void setBancAssuranceDisc(boolean bancAssuranceDisc) {
		this.bancAssuranceDisc = bancAssuranceDisc;
	}
}
