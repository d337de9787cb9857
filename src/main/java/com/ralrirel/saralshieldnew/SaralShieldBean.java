/*
 * Carries the calculator's inputs to SaralShieldBusinessLogic, which reads them through the
 * getters on every call instead of keeping copies, so a setter used between calls changes the next
 * premium. The plan name and premium frequency start as null and must be set before pricing,
 * because the logic calls equals on them.
 */
package com.ralrirel.saralshieldnew;

public class SaralShieldBean {

	private boolean state = false;
	/**
	 * When true, getDiscPercentage returns the properties' staff discount percentage; otherwise
	 * the discount is 0.
	 */
	private boolean staffDisc = false;
	private boolean jkResident = false;
	private String planName = null;
	private int age = 0;
	private String gender = null;
	/**
	 * Age 18 to 60 with this term 5 to 30 selects a cell of the rate table; any other pair makes
	 * getPR_Basic_FromDB return 0, and so the premium too.
	 */
	private int policyTerm_Basic = 0;
	private String premiumFreq = null;
	/**
	 * Priced per 1000: 100000 at a rate of 2.5 gives a yearly premium of 250.
	 */
	private int sumAssured_Basic = 0;
	private boolean ADB_Status = false;
	/**
	 * Read only for single premium, as index term minus 5 into the rider rate table, so it must be
	 * at least 5.
	 */
	private int policyTerm_ADB = 0;
	private int sumAssured_ADB = 0;
	private boolean ATPDB_Status = false;
	private int policyTerm_ATPDB = 0;
	private int sumAssured_ATPDB = 0;
	/**
	 * Replaces the plan name as the rate table key when the plan equals the first lookup string.
	 */
	private String LRI = null;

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
	public boolean isJkResident() {
		return jkResident;
	}
	public void setJkResident(boolean jkResident) {
		this.jkResident = jkResident;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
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
	public int getPolicyTerm_Basic() {
		return policyTerm_Basic;
	}
	public void setPolicyTerm_Basic(int policyTerm_Basic) {
		this.policyTerm_Basic = policyTerm_Basic;
	}
	public String getPremiumFreq() {
		return premiumFreq;
	}
	public void setPremiumFreq(String premiumFreq) {
		this.premiumFreq = premiumFreq;
	}
	public int getSumAssured_Basic() {
		return sumAssured_Basic;
	}
	public void setSumAssured_Basic(int sumAssured_Basic) {
		this.sumAssured_Basic = sumAssured_Basic;
	}
	public boolean getADB_Status() {
		return ADB_Status;
	}
	public void setADB_Status(boolean ADB_Status) {
		this.ADB_Status = ADB_Status;
	}
	public int getPolicyTerm_ADB() {
		return policyTerm_ADB;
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
	public boolean getATPDB_Status() {
		return ATPDB_Status;
	}
	public void setATPDB_Status(boolean ATPDB_Status) {
		this.ATPDB_Status = ATPDB_Status;
	}
	public int getPolicyTerm_ATPDB() {
		return policyTerm_ATPDB;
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
	public String getLRI() {
		return LRI;
	}
	public void setLRI(String LRI) {
		this.LRI = LRI;
	}
}
