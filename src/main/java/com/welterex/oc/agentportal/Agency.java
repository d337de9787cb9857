/*
 * Plain data holder for one saved agency login profile, with its list index and two UI selection
 * flags.
 */
package com.welterex.oc.agentportal;

public class Agency {
    public int index = 0;
    public String profileName = "";
    public String userid = "";
    public String password = "";
    public String expiry = "";
    public String dob = "";

    public boolean isSelected = false;
    public boolean isChecked = false;

}
