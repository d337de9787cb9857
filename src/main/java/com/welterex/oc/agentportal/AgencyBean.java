/*
 * Holds one agency record as plain string fields: profile name, login name and password, date of
 * birth, PIN, mobile number, two keys and a default flag. Each value is stored and read through
 * its own accessor, with no checks or conversion.
 */
package com.welterex.oc.agentportal;

/** One row of the Agencies table as the download screen keeps it. */
public class AgencyBean {
    /**
     * These are package-private Strings that start as null. The setters store whatever they are
     * given, so null or blank values pass through unchanged. isDefault holds its flag as text, not
     * as a boolean.
     */
    String profileName, userName, passWord, dob, mpin, mobile, userkey, mobilekey, isDefault;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public void setMobilekey(String mobilekey) {
        this.mobilekey = mobilekey;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
