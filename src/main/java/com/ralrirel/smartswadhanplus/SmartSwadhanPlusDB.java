// The premium rate tables are not part of this code base.
package com.ralrirel.smartswadhanplus;

public class SmartSwadhanPlusDB {

	// premium rate per 1,000 of sum assured, by age (18 to 65) and then by policy term (10 to 30)
	public String getBasic_PR_Arr() {
		return "";
	}
}
