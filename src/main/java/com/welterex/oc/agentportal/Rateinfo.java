/*
 * Holds the inputs of one quote as mutable fields and exposes each one through a getter/setter
 * pair that only reads or assigns it, with no checks or conversion. Almost every value is a
 * String. The exceptions are age, an int, and two lists, one of FamilyDetailsqni and one of
 * jointAnnuitantDetails records. The setters store the exact reference they are given, so a list
 * passed in stays shared with the caller.
 */
package com.welterex.oc.agentportal;

import java.util.List;

public class Rateinfo {



    /**
     * These four fields have no access modifier, so they are package-private, while every other
     * field here is public. Code outside this package can reach them only through the accessors.
     */
    String defermentPeriod,typeOfAnnuity,typeOfSelection,annuityType;

    public String getTypeOfAnnuity() {
        return typeOfAnnuity;
    }

    public void setTypeOfAnnuity(String typeOfAnnuity) {
        this.typeOfAnnuity = typeOfAnnuity;
    }

    public String getTypeOfSelection() {
        return typeOfSelection;
    }

    public void setTypeOfSelection(String typeOfSelection) {
        this.typeOfSelection = typeOfSelection;
    }

    public String getAnnuityType() {
        return annuityType;
    }

    public void setAnnuityType(String annuityType) {
        this.annuityType = annuityType;
    }

    public String getDefermentPeriod() {
        return defermentPeriod;
    }

    public void setDefermentPeriod(String defermentPeriod) {
        this.defermentPeriod = defermentPeriod;
    }


    /**
     * Terms, premiums and benefit amounts are kept as raw Strings. Nothing here parses or
     * range-checks them, so null, empty or badly formatted values are stored and returned
     * unchanged, and callers must parse them themselves.
     */
    public String premiumPayingTerm;
    public String riderEnable,policyTerm;
    public String tobacoStatus;
    public String quoteActivity;

    public String getQuoteActivity() {
        return quoteActivity;
    }

    public void setQuoteActivity(String quoteActivity) {
        this.quoteActivity = quoteActivity;
    }

    public String planName;
    public String planType;
    public String productCode;
    public String singlePremium;
    public String hospitalCashBenefit;
    public String survivalBenefitOption;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Because age is a primitive int, an instance that was never given an age reports 0. The
     * String and List fields report null instead.
     */
    public int age;

    public String sumAssured;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public String getPremiumPayingTerm() {
        return premiumPayingTerm;
    }

    public void setPremiumPayingTerm(String premiumPayingTerm) {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getSurvivalBenefitOption() {
        return survivalBenefitOption;
    }

    public void setSurvivalBenefitOption(String survivalBenefitOption) {
        this.survivalBenefitOption = survivalBenefitOption;
    }

    public String getRiderEnable() {
        return riderEnable;
    }

    public void setRiderEnable(String riderEnable) {
        this.riderEnable = riderEnable;
    }

    public String getTobacoStatus() {
        return tobacoStatus;
    }

    public void setTobacoStatus(String tobacoStatus) {
        this.tobacoStatus = tobacoStatus;
    }

    public String getSinglePremium() {
        return singlePremium;
    }

    public void setSinglePremium(String singlePremium) {
        this.singlePremium = singlePremium;
    }

    public String getHospitalCashBenefit() {
        return hospitalCashBenefit;
    }

    public void setHospitalCashBenefit(String hospitalCashBenefit) {
        this.hospitalCashBenefit = hospitalCashBenefit;
    }
    public String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public String abRider,termRider;

    public String getAbRider() {
        return abRider;
    }

    public void setAbRider(String abRider) {
        this.abRider = abRider;
    }

    public String getTermRider() {
        return termRider;
    }

    public void setTermRider(String termRider) {
        this.termRider = termRider;
    }
    public String firstName,lastName;
    public String noOfLives;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNoOfLives() {
        return noOfLives;
    }

    public void setNoOfLives(String noOfLives) {
        this.noOfLives = noOfLives;
    }

    public String getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(String quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

    public String quoteNumber;
    public String getInsuredType() {
        return insuredType;
    }

    public void setInsuredType(String insuredType) {
        this.insuredType = insuredType;
    }

    /**
     * Returns the list object held in the field itself. Anything a caller adds or removes through
     * it changes this instance, and the result is null until the setter has run.
     */
    public List<FamilyDetailsqni> getFamilyDetailsqni() {
        return familyDetailsqni;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here.
     */
    public void setFamilyDetailsqni(List<FamilyDetailsqni> familyDetailsqni) {
        this.familyDetailsqni = familyDetailsqni;
    }

    public String insuredType;
    /**
     * Declared with the simple type name, while the accessors below spell out the
     * package-qualified name. Both name the same type, so the field and its accessors agree.
     */
    public List<jointAnnuitantDetails> jointAnnuitantDetails;

    public List<com.welterex.oc.agentportal.jointAnnuitantDetails> getJointAnnuitantDetails() {
        return jointAnnuitantDetails;
    }

    public void setJointAnnuitantDetails(List<com.welterex.oc.agentportal.jointAnnuitantDetails> jointAnnuitantDetails) {
        this.jointAnnuitantDetails = jointAnnuitantDetails;
    }

    public List<FamilyDetailsqni> familyDetailsqni;

}
