/*
 * Holds an agency code and a list of policies. The list starts as an empty ArrayList, so
 * getPolicies returns non-null unless setPolicies was given null.
 */
package com.welterex.oc.agentportal;

import java.util.ArrayList;

public class inputdata {
private String agencyCode;
public ArrayList<policies> getPolicies() {
    return policies;
}

public void setPolicies(ArrayList<policies> policies) {
    this.policies = policies;
}

public String getAgencyCode() {
    return agencyCode;
}

public void setAgencyCode(String agencyCode) {
    this.agencyCode = agencyCode;
}

ArrayList<policies> policies=new ArrayList<policies>();

}
