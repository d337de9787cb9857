package com.ralrirel.saralshieldnew;

import java.util.Arrays;

import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.common.ServiceTax;

public class SaralShieldBusinessLogic {

	// The text constants (plan, frequency and tax names, table delimiter) are hidden: not part of this code base.
	private static String[] strings = new String[9];

	static {
		Arrays.fill(strings, "");
	}

	private SaralShieldBean saralShieldBean;
	private SaralShieldProperties prop;
	private ServiceTax tax;
	private CommonForAllProd commonForAllProd;

	public SaralShieldBusinessLogic(SaralShieldBean saralShieldBean) {
		this.saralShieldBean = saralShieldBean;
		prop = new SaralShieldProperties();
		tax = new ServiceTax(prop.serviceTax, prop.SBCServiceTax, prop.KKCServiceTax, prop.KerlaServiceTax, prop.serviceTaxJKResident);
		commonForAllProd = new CommonForAllProd();
	}

	// Premium rate per 1000 sum assured, by plan (by loan rate for the loan cover), age (18 to 60) and term (5 to 30)
	public double getPR_Basic_FromDB() {
		SaralShieldDB saralShieldDB = new SaralShieldDB();
		String key = saralShieldBean.getPlanName().equals(strings[0]) ? saralShieldBean.getLRI() : saralShieldBean.getPlanName();
		String[] tempStr = commonForAllProd.split(saralShieldDB.getBasic_PR_Arr(key), strings[1]);
		int count = 0;
		for (int age = 18; age <= 60; age++) {
			for (int term = 5; term <= 30; term++) {
				if (age == saralShieldBean.getAge() && term == saralShieldBean.getPolicyTerm_Basic()) {
					return Double.parseDouble(tempStr[count]);
				}
				count++;
			}
		}
		return 0.0;
	}

	// Rider premium rate per 1000 sum assured: single premium rates by rider term from the DB, else 0.5 (ADB) and 0.4 (ATPDB)
	public double getPR_Rider(boolean adb) {
		if (saralShieldBean.getPremiumFreq().equals(strings[2])) {
			SaralShieldDB saralShieldDB = new SaralShieldDB();
			int[] rates = adb ? saralShieldDB.getADB_PremiumRate_Arr() : saralShieldDB.getATPDB_PremiumRate_Arr();
			int term = adb ? saralShieldBean.getPolicyTerm_ADB() : saralShieldBean.getPolicyTerm_ATPDB();
			return rates[term - 5] / 100.0;
		}
		return adb ? 0.5 : 0.4;
	}

	// Staff discount in per cent
	public double getDiscPercentage() {
		return saralShieldBean.getStaffDisc() ? prop.staffDiscPercentage : 0;
	}

	// Instalment factor of the premium frequency
	public double getPremiumFrequency() {
		if (saralShieldBean.getPremiumFreq().equals(strings[3])) {
			return 0.51;
		} else if (saralShieldBean.getPremiumFreq().equals(strings[4])) {
			return 0.26;
		} else if (saralShieldBean.getPremiumFreq().equals(strings[5])) {
			return 0.085;
		}
		return 1;
	}

	// Yearly premiums without staff discount
	public double getBasicPremium_Yearly() {
		return getPR_Basic_FromDB() * saralShieldBean.getSumAssured_Basic() / 1000;
	}

	public double getPremiumYearly_Basic() {
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(getBasicPremium_Yearly())));
	}

	public double getADBPremium_Yearly() {
		return saralShieldBean.getADB_Status() ? getPR_Rider(true) * saralShieldBean.getSumAssured_ADB() / 1000 : 0;
	}

	public double getATPDBPremium_Yearly() {
		return saralShieldBean.getATPDB_Status() ? getPR_Rider(false) * saralShieldBean.getSumAssured_ATPDB() / 1000 : 0;
	}

	// Staff discount amounts on the yearly premiums
	public double getDisc_BasicPremium_SelFreq() {
		return getPremiumYearly_Basic() * getDiscPercentage() / 100;
	}

	public double getDisc_ADBPremium_SelFreq() {
		return getADBPremium_Yearly() * getDiscPercentage() / 100;
	}

	public double getDisc_ATPDBPremium_SelFreq() {
		return getATPDBPremium_Yearly() * getDiscPercentage() / 100;
	}

	// Instalment premiums without staff discount
	public double getPremWithoutStaffDisc_Basic() {
		return getPremiumYearly_Basic() * getPremiumFrequency();
	}

	public double getPremWithoutStaffDisc_ADB() {
		return getADBPremium_Yearly() * getPremiumFrequency();
	}

	public double getPremWithoutStaffDisc_ATPDB() {
		return getATPDBPremium_Yearly() * getPremiumFrequency();
	}

	// Basic instalment premium less the staff discount on it
	public double getPremWithStaffDisc_Basic(double disc_BasicPremium_Yearly, String premWithoutStaffDisc_Basic) {
		return Double.parseDouble(premWithoutStaffDisc_Basic) - disc_BasicPremium_Yearly * getPremiumFrequency();
	}

	public double getTotalInstallPremWithDisc(double premWithDisc_Yearly) {
		return premWithDisc_Yearly * getPremiumFrequency();
	}

	// Tax of the given kind (basic, SBC, KKC, else Kerala) on the premium; a J&K resident pays one basic rate
	public double getServiceTax(double premium, boolean jkResident, String type) {
		return tax.getTaxElseKeralaOnlyBasicForJK(premium, jkResident, type, strings[6], strings[7], strings[8]);
	}
}
