/*
 * Holds the proposal inputs of the term plan. SmartShieldBusinessLogic keeps a reference to this
 * same instance, so a value set after that class is built still shows in the next premium it works
 * out. Nothing is checked on entry; the limits that matter come from the rate lookup.
 */
package com.ralrirel.smartshieldnew;

public class SmartShieldBean {

	private boolean JKResident = false;
	/**
	 * With this on, the business logic takes 5 % off the basic cover and 3 % off each rider; with
	 * it off, the rebate is 0.
	 */
	private boolean staffDisc = false;
	private boolean state = false;
	/**
	 * Must lie between 18 and 60, with basicTerm between 5 and 30. The basic rate sits at (age -
	 * 18) * 26 + basicTerm - 5, so age 30 with term 20 reads entry 327. The accident CI rate is
	 * read at age - 18.
	 */
	private int age = 0;
	private double basicSA = 0;
	private int basicTerm = 0;
	/**
	 * gender and type must be set before a basic rate is read, because equals is called on them. A
	 * value outside the two genders and the two smoker types gives a rate of 0.
	 */
	private String gender = null;
	private String planName = null;
	private String premFreq = null;
	private String type = null;
	/**
	 * Used in place of planName as the key of the rate table when the plan is the loan cover.
	 */
	private String LRI = null;
	private boolean accCI_Status = false;
	private int accCI_Term = 0;
	private int accCI_SA = 0;
	private boolean ADB_Status = false;
	private int ADB_Term = 0;
	private int ADB_SA = 0;
	private boolean ATPDB_Status = false;
	private int ATPDB_Term = 0;
	private int ATPDB_SA = 0;

	public boolean isJKResident() {
		return JKResident;
	}
	public void setJKResident(boolean JKResident) {
		this.JKResident = JKResident;
	}
	public boolean getStaffDisc() {
		return staffDisc;
	}
	public void setStaffDisc(boolean staffDisc) {
		this.staffDisc = staffDisc;
	}
	public boolean getState() {
		return state;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public double getBasicSA() {
		return basicSA;
	}
	public void setBasicSA(double basicSA) {
		this.basicSA = basicSA;
	}
	public int getBasicTerm() {
		return basicTerm;
	}
	public void setBasicTerm(int basicTerm) {
		this.basicTerm = basicTerm;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public String getPremFreq() {
		return premFreq;
	}
	public void setPremFreq(String premFreq) {
		this.premFreq = premFreq;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getLRI() {
		return LRI;
	}
	public void setLRI(String LRI) {
		this.LRI = LRI;
	}
	public boolean getAccCI_Status() {
		return accCI_Status;
	}
	public void setAccCI_Status(boolean accCI_Status) {
		this.accCI_Status = accCI_Status;
	}
	public void setAccCI_Term(int accCI_Term) {
		this.accCI_Term = accCI_Term;
	}
	public int getAccCI_SA() {
		return accCI_SA;
	}
	public void setAccCI_SA(int accCI_SA) {
		this.accCI_SA = accCI_SA;
	}
	public boolean getADB_Status() {
		return ADB_Status;
	}
	public void setADB_Status(boolean ADB_Status) {
		this.ADB_Status = ADB_Status;
	}
	public void setADB_Term(int ADB_Term) {
		this.ADB_Term = ADB_Term;
	}
	public int getADB_SA() {
		return ADB_SA;
	}
	public void setADB_SA(int ADB_SA) {
		this.ADB_SA = ADB_SA;
	}
	public boolean getATPDB_Status() {
		return ATPDB_Status;
	}
	public void setATPDB_Status(boolean ATPDB_Status) {
		this.ATPDB_Status = ATPDB_Status;
	}
	public void setATPDB_Term(int ATPDB_Term) {
		this.ATPDB_Term = ATPDB_Term;
	}
	public int getATPDB_SA() {
		return ATPDB_SA;
	}
	public void setATPDB_SA(int ATPDB_SA) {
		this.ATPDB_SA = ATPDB_SA;
	}
}
