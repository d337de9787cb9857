/*
 * Holds one annuity quote's inputs, from the annuitants, payout choices and amounts to dates and
 * channel flags, as plain fields with getters and setters. Nothing is checked or converted on the
 * way in or out. The one exception is the service-tax rate, which is derived from a flag rather
 * than passed in. Until a setter runs, flags read false, ages and amounts 0, and text and dates
 * null.
 */
package com.ralrirel.annuityplusnew;

import java.util.Date;

public class AnnuityPlusBean {

	/**
	 * All flags start false, so a quote that never sets them is treated as a non-J&K, non-staff,
	 * no-ADB case with no advance payout.
	 */
	private boolean isJKresident = false;
	private boolean isStaff = false;
	private String sourceOfBusiness = null;
	private boolean state = false;
	// the second GST part on an annuity (the first is AnnuityPlusProperties.serviceTax), with the Kerala flood cess when it applies
	private double serviceTax = 0;
	private Date proposalDate = null;
	private String channelDetails = null;
	private String modeOfAnnuityPayout = null;
	private String annuityOption = null;
	private boolean isADB = false;
	private int ageOfFirstAnnuitant = 0;
	private String genderOfFirstAnnuitant = null;
	private String optFor = null;
	private double annuityAmount = 0;
	private double vestingAmount = 0;
	private double additionalAmountIfAny = 0;
	private boolean isAdvanceAnnuityPayout = false;
	private String genderOfSecondAnnuitant = null;
	private int ageOfSecondAnnuitant = 0;
	private Date annuityPayoutDate = null;

	public boolean getIsJKresident() {
		return isJKresident;
	}

	public void setIsJKresident(boolean isJKresident) {
		this.isJKresident = isJKresident;
	}

	public boolean getIsStaff() {
		return isStaff;
	}

	public void setIsStaff(boolean isStaff) {
		this.isStaff = isStaff;
	}

	public String getSourceOfBusiness() {
		return sourceOfBusiness;
	}

	public void setSourceOfBusiness(String sourceOfBusiness) {
		this.sourceOfBusiness = sourceOfBusiness;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	/**
	 * Returns 0 until setServiceTax has been called, not either of the two rates that setter can
	 * choose.
	 */
	public double getServiceTax() {
		return serviceTax;
	}

	/**
	 * Takes a flag, not a rate: true stores 0.01 and false stores 0.009. Added to the 0.009 first
	 * part, the total comes to 0.018 without the cess and 0.019 with it.
	 */
	public void setServiceTax(boolean keralaFloodCess) {
		this.serviceTax = keralaFloodCess ? 0.01 : 0.009;
	}

	public Date getProposalDate() {
		return proposalDate;
	}

	public void setProposalDate(Date proposalDate) {
		this.proposalDate = proposalDate;
	}

	public String getChannelDetails() {
		return channelDetails;
	}

	public void setChannelDetails(String channelDetails) {
		this.channelDetails = channelDetails;
	}

	public String getModeOfAnnuityPayout() {
		return modeOfAnnuityPayout;
	}

	public void setModeOfAnnuityPayout(String modeOfAnnuityPayout) {
		this.modeOfAnnuityPayout = modeOfAnnuityPayout;
	}

	public String getAnnuityOption() {
		return annuityOption;
	}

	public void setAnnuityOption(String annuityOption) {
		this.annuityOption = annuityOption;
	}

	public boolean getIsADB() {
		return isADB;
	}

	public void setIsADB(boolean isADB) {
		this.isADB = isADB;
	}

	public int getAgeOfFirstAnnuitant() {
		return ageOfFirstAnnuitant;
	}

	/**
	 * The age is stored as given, with no range check. A quote that never sets the second
	 * annuitant's age reads it as 0.
	 */
	public void setAgeOfFirstAnnuitant(int ageOfFirstAnnuitant) {
		this.ageOfFirstAnnuitant = ageOfFirstAnnuitant;
	}

	public void setGenderOfFirstAnnuitant(String genderOfFirstAnnuitant) {
		this.genderOfFirstAnnuitant = genderOfFirstAnnuitant;
	}

	public String getOptFor() {
		return optFor;
	}

	public void setOptFor(String optFor) {
		this.optFor = optFor;
	}

	public double getAnnuityAmount() {
		return annuityAmount;
	}

	/**
	 * Amounts are kept as doubles with no rounding. The vesting and additional amounts default to
	 * 0, so leaving one unset counts as none.
	 */
	public void setAnnuityAmount(double annuityAmount) {
		this.annuityAmount = annuityAmount;
	}

	public double getVestingAmount() {
		return vestingAmount;
	}

	public void setVestingAmount(double vestingAmount) {
		this.vestingAmount = vestingAmount;
	}

	public double getAdditionalAmountIfAny() {
		return additionalAmountIfAny;
	}

	public void setAdditionalAmountIfAny(double additionalAmountIfAny) {
		this.additionalAmountIfAny = additionalAmountIfAny;
	}

	public boolean getIsAdvanceAnnuityPayout() {
		return isAdvanceAnnuityPayout;
	}

	public void setIsAdvanceAnnuityPayout(boolean isAdvanceAnnuityPayout) {
		this.isAdvanceAnnuityPayout = isAdvanceAnnuityPayout;
	}

	public void setGenderOfSecondAnnuitant(String genderOfSecondAnnuitant) {
		this.genderOfSecondAnnuitant = genderOfSecondAnnuitant;
	}

	public int getAgeOfSecondAnnuitant() {
		return ageOfSecondAnnuitant;
	}

	public void setAgeOfSecondAnnuitant(int ageOfSecondAnnuitant) {
		this.ageOfSecondAnnuitant = ageOfSecondAnnuitant;
	}

	public Date getAnnuityPayoutDate() {
		return annuityPayoutDate;
	}

	/**
	 * The bean keeps the caller's Date reference rather than a copy, so changing that Date later
	 * also changes the stored payout date.
	 */
	public void setAnnuityPayoutDate(Date annuityPayoutDate) {
		this.annuityPayoutDate = annuityPayoutDate;
	}
}
