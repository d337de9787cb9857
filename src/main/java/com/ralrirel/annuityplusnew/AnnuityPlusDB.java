// The annuity rate tables are not part of this code base.
package com.ralrirel.annuityplusnew;

public class AnnuityPlusDB {

	public String getPRArr_SingleLifeAnnuity() {
		return "";
	}

	public String getPRArr_JointLife50Percent() {
		return "";
	}

	public String getPRArr_JointLife100Percent() {
		return "";
	}

	public String getPRArr_JointLife50Percent_ROC() {
		return "";
	}

	public String getPRArr_JointLife100Percent_ROC() {
		return "";
	}
}
