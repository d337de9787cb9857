package com.ralrirel.smartshieldnew;

import java.util.Arrays;

import com.ralrirel.common.ServiceTax;

public class SmartShieldBusinessLogic {

	// The text constants (cover, plan, gender, smoker type, frequency and tax names) are hidden: not part of this code base.
	private static String[] strings = new String[18];

	static {
		Arrays.fill(strings, "");
	}

	private SmartShieldBean sBean;
	private SmartShieldProperties prop;
	private ServiceTax tax;

	public SmartShieldBusinessLogic(SmartShieldBean sBean) {
		this.sBean = sBean;
		prop = new SmartShieldProperties();
		tax = new ServiceTax(prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.KerlaServiceTax, prop.serviceTaxJKResident);
	}

	// Premium rates per 1000 sum assured of one plan (of one loan rate for the loan cover), gender and smoker type,
	// by age (18 to 60) and term (5 to 30): hidden, not part of this code base.
	private double[] getBasic_PR_Arr(String plan, String gender, String type) {
		return new double[] {};
	}

	// Accident CI rider premium rates per 1000 sum assured by age (18 to 64): hidden, not part of this code base.
	private double[] getAccCI_PR_Arr() {
		return new double[] {};
	}

	// Staff rebate: 5 % on the basic cover, 3 % on the riders
	public double getDiscPercentage(String cover) {
		if (!sBean.getStaffDisc()) {
			return 0;
		}
		return cover.equals(strings[0]) ? 0.05 : 0.03;
	}

	// Yearly basic premium rate per 1000 sum assured; rates exist for the two genders and the two smoker types only
	public double getPR_Basic_yearly() {
		double pr = 0;
		if ((sBean.getGender().equals(strings[1]) || sBean.getGender().equals(strings[2]))
				&& (sBean.getType().equals(strings[3]) || sBean.getType().equals(strings[4]))) {
			String plan = sBean.getPlanName().equals(strings[5]) ? sBean.getLRI() : sBean.getPlanName();
			pr = getBasic_PR_Arr(plan, sBean.getGender(), sBean.getType())[(sBean.getAge() - 18) * 26 + sBean.getBasicTerm() - 5];
		}
		return pr;
	}

	// Yearly premium of the basic cover or of a rider (accident CI, ADB at 0.5 and ATPDB at 0.4 per 1000 sum assured)
	public double getBasicPremium_Yearly(String cover) {
		if (cover.equals(strings[6])) {
			return getPR_Basic_yearly() * sBean.getBasicSA() / 1000;
		} else if (cover.equals(strings[7])) {
			return sBean.getAccCI_Status() ? getAccCI_PR_Arr()[sBean.getAge() - 18] * sBean.getAccCI_SA() / 1000 : 0;
		} else if (cover.equals(strings[8])) {
			return sBean.getADB_Status() ? 0.5 * sBean.getADB_SA() / 1000 : 0;
		}
		return sBean.getATPDB_Status() ? 0.4 * sBean.getATPDB_SA() / 1000 : 0;
	}

	// Large sum assured discount on the yearly basic premium: 5 % from 50 lakh, 10 % from 1 crore
	public double getLargeSADiscount(double basicPremium_Yearly) {
		if (sBean.getBasicSA() >= 10000000) {
			return basicPremium_Yearly * 0.10;
		} else if (sBean.getBasicSA() >= 5000000) {
			return basicPremium_Yearly * 0.05;
		}
		return 0;
	}

	// Instalment premium of the selected frequency from the yearly premium
	public double getDiscAfterFreqLoading_Basic_SelFreq(double premium_Yearly) {
		if (sBean.getPremFreq().equals(strings[9])) {
			return premium_Yearly * 0.51;
		} else if (sBean.getPremFreq().equals(strings[10])) {
			return premium_Yearly * 0.26;
		} else if (sBean.getPremFreq().equals(strings[11])) {
			return premium_Yearly * 0.085;
		}
		return premium_Yearly;
	}

	public double getDiscAfterFreqLoading_Rider_SelFreq(double premium_Yearly) {
		if (sBean.getPremFreq().equals(strings[12])) {
			return premium_Yearly * 0.52;
		} else if (sBean.getPremFreq().equals(strings[13])) {
			return premium_Yearly * 0.265;
		} else if (sBean.getPremFreq().equals(strings[14])) {
			return premium_Yearly * 0.089;
		}
		return premium_Yearly;
	}

	// Tax of the given kind (basic, SBC, KKC, else Kerala) on the premium; a J&K resident pays one basic rate
	public double getServiceTax(double premium, boolean jkResident, String type) {
		return tax.getTaxElseKeralaOnlyBasicForJK(premium, jkResident, type, strings[15], strings[16], strings[17]);
	}
}
