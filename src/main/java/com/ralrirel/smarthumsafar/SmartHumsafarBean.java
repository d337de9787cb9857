/*
 * Holds the inputs of a plan on two lives: flags, ages, terms, genders, premium frequency, the
 * lives the rider covers, and sums assured. The business logic keeps a reference to this object
 * and reads it on each call, so changes made later show up in later results.
 */
package com.ralrirel.smarthumsafar;

public class SmartHumsafarBean {

	/**
	 * Has no rule of its own here; the business logic's tax methods take their state flag as an
	 * argument, not from this field.
	 */
	private boolean state = false;
	private boolean isStaffDiscOrNot = false;
	private boolean isJKResidentDiscOrNot = false;
	private boolean isApplicableForADBRider = false;
	private int ageLA = 0;
	private int ageSpouse = 0;
	/**
	 * The rate lookup uses this term, and it is the last year in which premiums, death cover and
	 * the maturity benefit count.
	 */
	private int policyTerm_Basic = 0;
	private int ADB_PolicyTermLifeAssured = 0;
	private int ADB_PolicyTermSpouse = 0;
	private String genderLA = null;
	private String genderSpouse = null;
	/**
	 * Read on every premium call, both for the number of instalments and for the modal factor.
	 */
	private String premFreqMode = null;
	/**
	 * Compared with the business logic's lookup strings to decide which lives the rider covers. It
	 * counts only while isApplicableForADBRider is true.
	 */
	private String applicableFor = null;
	/**
	 * The basic sum assured; it also caps each rider sum assured.
	 */
	private double sumAssured = 0;
	private double ADBsumAssuredLA = 0;
	private double ADBsumAssuredSpouse = 0;

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean getIsStaffDiscOrNot() {
		return isStaffDiscOrNot;
	}

	public void setIsStaffDiscOrNot(boolean isStaffDiscOrNot) {
		this.isStaffDiscOrNot = isStaffDiscOrNot;
	}

	public boolean getIsJKResidentDiscOrNot() {
		return isJKResidentDiscOrNot;
	}

	public void setIsJKResidentDiscOrNot(boolean isJKResidentDiscOrNot) {
		this.isJKResidentDiscOrNot = isJKResidentDiscOrNot;
	}

	public boolean getIsApplicableForADBRider() {
		return isApplicableForADBRider;
	}

	public void setIsApplicableForADBRider(boolean isApplicableForADBRider) {
		this.isApplicableForADBRider = isApplicableForADBRider;
	}

	public int getAgeLA() {
		return ageLA;
	}

	public void setAgeLA(int ageLA) {
		this.ageLA = ageLA;
	}

	public int getAgeSpouse() {
		return ageSpouse;
	}

	public void setAgeSpouse(int ageSpouse) {
		this.ageSpouse = ageSpouse;
	}

	public int getPolicyTerm_Basic() {
		return policyTerm_Basic;
	}

	public void setPolicyTerm_Basic(int policyTerm_Basic) {
		this.policyTerm_Basic = policyTerm_Basic;
	}

	public void setADB_PolicyTermLifeAssured(int ADB_PolicyTermLifeAssured) {
		this.ADB_PolicyTermLifeAssured = ADB_PolicyTermLifeAssured;
	}

	public void setADB_PolicyTermSpouse(int ADB_PolicyTermSpouse) {
		this.ADB_PolicyTermSpouse = ADB_PolicyTermSpouse;
	}

	public void setGenderLA(String genderLA) {
		this.genderLA = genderLA;
	}

	public void setGenderSpouse(String genderSpouse) {
		this.genderSpouse = genderSpouse;
	}

	public String getPremFreqMode() {
		return premFreqMode;
	}

	public void setPremFreqMode(String premFreqMode) {
		this.premFreqMode = premFreqMode;
	}

	public String getApplicableFor() {
		return applicableFor;
	}

	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}

	public double getsumAssured() {
		return sumAssured;
	}

	public void setsumAssured(double sumAssured) {
		this.sumAssured = sumAssured;
	}

	public double getADBsumAssuredLA() {
		return ADBsumAssuredLA;
	}

	public void setADBsumAssuredLA(double ADBsumAssuredLA) {
		this.ADBsumAssuredLA = ADBsumAssuredLA;
	}

	public double getADBsumAssuredSpouse() {
		return ADBsumAssuredSpouse;
	}

	public void setADBsumAssuredSpouse(double ADBsumAssuredSpouse) {
		this.ADBsumAssuredSpouse = ADBsumAssuredSpouse;
	}
}
