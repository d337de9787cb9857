/*
 * Holds one policy number, which is null until setPolicyNumber is called.
 */
package com.welterex.oc.agentportal;

public class policies {
    String policyNumber;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
