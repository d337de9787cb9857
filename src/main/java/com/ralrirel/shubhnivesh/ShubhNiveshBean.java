/*
 * Holds one set of plan inputs that ShubhNiveshBusinessLogic reads through its getters at each
 * call, so every premium, tax and benefit figure follows the bean's current values. Age with a
 * term picks a rate table cell, the sums assured scale rates given per 1000, the frequency picks
 * the loading and instalment count, and the discount, J&K and state flags choose rebates and tax
 * rates.
 */
package com.ralrirel.shubhnivesh;

/** Plan inputs of the calculator; a rider's term and sum assured are set only when it is chosen. */
public class ShubhNiveshBean {
	/**
	 * Rate cells cover ages 18 to 60, with basic terms 10 to 30 and PTA terms 5 to 30.
	 */
	private int age = 0;
	private int policyTerm_Basic = 0;
	private int policyTerm_PTA = 0;
	private int policyTerm_ADB = 0;
	private int policyTerm_ATPDB = 0;

	/**
	 * Besides pricing, it drives the high sum assured rebate, the vested bonuses and the maturity
	 * benefit.
	 */
	private double sumAssured_Basic = 0;
	/**
	 * Rider premiums come from these sums alone, since the premium methods read no status flag, so
	 * a sum of 0 gives a rider premium of 0.
	 */
	private int sumAssured_PTA = 0;
	private int sumAssured_ADB = 0;
	private int sumAssured_ATPDB = 0;

	/**
	 * Compared with the frequency names given to PremiumFrequency; under the single premium name
	 * only year 1 counts as a paying year in the illustration.
	 */
	private String premiumFreq = null;
	private String planName = null;
	private String gender = null;

	/**
	 * Takes precedence over bancAssuranceDisc: with both set the rebates are 0.05 on the basic and
	 * 0.03 on the riders, not 0.015 and 0.01.
	 */
	private boolean staffDisc = false;
	private boolean bancAssuranceDisc = false;
	/**
	 * Together with state, selects the total tax rate added to the premiums paid.
	 */
	private boolean jkResident = false;
	private boolean state = false;
	private boolean PTA_Status = false;
	private boolean ADB_Status = false;
	private boolean ATPDB_Status = false;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getPolicyTerm_Basic() {
		return policyTerm_Basic;
	}

	public void setPolicyTerm_Basic(int policyTerm_Basic) {
		this.policyTerm_Basic = policyTerm_Basic;
	}

	public int getPolicyTerm_PTA() {
		return policyTerm_PTA;
	}

	public void setPolicyTerm_PTA(int policyTerm_PTA) {
		this.policyTerm_PTA = policyTerm_PTA;
	}

	public void setPolicyTerm_ADB(int policyTerm_ADB) {
		this.policyTerm_ADB = policyTerm_ADB;
	}

	public void setPolicyTerm_ATPDB(int policyTerm_ATPDB) {
		this.policyTerm_ATPDB = policyTerm_ATPDB;
	}

	public double getSumAssured_Basic() {
		return sumAssured_Basic;
	}

	public void setSumAssured_Basic(double sumAssured_Basic) {
		this.sumAssured_Basic = sumAssured_Basic;
	}

	public int getSumAssured_PTA() {
		return sumAssured_PTA;
	}

	public void setSumAssured_PTA(int sumAssured_PTA) {
		this.sumAssured_PTA = sumAssured_PTA;
	}

	public int getSumAssured_ADB() {
		return sumAssured_ADB;
	}

	public void setSumAssured_ADB(int sumAssured_ADB) {
		this.sumAssured_ADB = sumAssured_ADB;
	}

	public int getSumAssured_ATPDB() {
		return sumAssured_ATPDB;
	}

	public void setSumAssured_ATPDB(int sumAssured_ATPDB) {
		this.sumAssured_ATPDB = sumAssured_ATPDB;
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

	public void setGender(String gender) {
		this.gender = gender;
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

	public boolean isJkResident() {
		return jkResident;
	}

	public void setJkResident(boolean jkResident) {
		this.jkResident = jkResident;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public boolean getPTA_Status() {
		return PTA_Status;
	}

	public void setPTA_Status(boolean PTA_Status) {
		this.PTA_Status = PTA_Status;
	}

	public boolean getADB_Status() {
		return ADB_Status;
	}

	public void setADB_Status(boolean ADB_Status) {
		this.ADB_Status = ADB_Status;
	}

	public boolean getATPDB_Status() {
		return ATPDB_Status;
	}

	public void setATPDB_Status(boolean ATPDB_Status) {
		this.ATPDB_Status = ATPDB_Status;
	}
}
