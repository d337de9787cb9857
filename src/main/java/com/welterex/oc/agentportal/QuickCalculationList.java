/*
 * Holds one insured person's age, relationship, insured type and names, the chosen riders and
 * payment frequency, premium amounts and an error code. Every field is public and also has a plain
 * getter and setter, so callers may use either; neither path validates anything. No value is
 * derived from another.
 */
package com.welterex.oc.agentportal;

public class QuickCalculationList {

    public int age;
    public String relationship;
    public String insuredType;

    /**
     * Amounts are ints, so any fractional part must be dropped or rounded before they are stored.
     */
    public int basicPremium;
    public int riderPremium;
    public int serviceTaxAmount;
    public int totalPremium;
    public String paymentFrequency;
    public int termRiderPremium;
    public int abRiderPremium;
    /**
     * Typed as Object, so any value can be stored; it is null until set, and readers must cast it
     * themselves.
     */
    public Object errorCode;
    public int getAbRiderPremium() {
        return abRiderPremium;
    }

    public void setAbRiderPremium(int abRiderPremium) {
        this.abRiderPremium = abRiderPremium;
    }
    public String firstName;
    public String lastName;
    /**
     * termRider and abRider hold the rider choices as text, separate from the int amounts
     * termRiderPremium and abRiderPremium.
     */
    public String termRider;
    public String abRider;


    public int getTermRiderPremium() {
        return termRiderPremium;
    }
    public void setTermRiderPremium(int termRiderPremium) {
        this.termRiderPremium = termRiderPremium;
    }
    public String getTermRider() {
        return termRider;
    }

    public void setTermRider(String termRider) {
        this.termRider = termRider;
    }
    public String getAbRider() {
        return abRider;
    }

    public void setAbRider(String abRider) {
        this.abRider = abRider;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    /**
     * Returns the stored total as last set; it is not recomputed from basicPremium, riderPremium
     * or serviceTaxAmount.
     */
    public int getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(int totalPremium) {
        this.totalPremium = totalPremium;
    }

    public int getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public void setServiceTaxAmount(int serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public int getRiderPremium() {
        return riderPremium;
    }

    public void setRiderPremium(int riderPremium) {
        this.riderPremium = riderPremium;
    }

    public int getBasicPremium() {
        return basicPremium;
    }

    public void setBasicPremium(int basicPremium) {
        this.basicPremium = basicPremium;
    }


    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getInsuredType() {
        return insuredType;
    }

    public void setInsuredType(String insuredType) {
        this.insuredType = insuredType;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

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
    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }
}
