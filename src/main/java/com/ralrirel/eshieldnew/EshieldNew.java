/*
 * Computes a premium quote from string inputs and returns it as one text block built from fixed
 * text pieces. CalculatePrem parses the inputs into an EshieldBean, using fixed defaults for a
 * rider's term and sum assured when that rider is not chosen. showEShieldOutputPg then asks
 * getOutput for fifteen figures, which are worked out through EshieldBusinesslogic and rounded
 * through CommonForAllProd. The figures live in instance fields that getOutput overwrites, and
 * sumOfRiders is set only there, so getOutput must run before the rider check reads it. Two checks
 * then decide between the full figure list and a single message.
 */
package com.ralrirel.eshieldnew;

import com.ralrirel.common.CommonForAllProd;

public class EshieldNew {

	// Encoded text constants, decoded once when the class loads
	private static String[] strings;

	EshieldBusinesslogic eshieldBusinesslogic;
	EshieldBean eshieldBean;
	CommonForAllProd cfap;
	/**
	 * Boxed Double that stays null until getOutput sets it to the ADB premium plus the ATPDB
	 * premium.
	 */
	Double sumOfRiders;
	
	/**
	 * Result fields, reset from strings[0] to strings[18] by the constructor and overwritten by
	 * getOutput. Their values persist between calls on the same instance.
	 */
	String basicpremiumrate;
	String basicpremium;
	String basicpremium1;
	String adbpremium;
	String atpdbpremium;
	String totalpremiumwithoutST;
	String BasicServicetax;
	String SBC;
	String KKC;
	String PremiumwithST;
	String ServiceTax;
	String basicpremiumrateLevel;
	String basicpremiumrateIncrease;
	 String levelbasicpremium;
	 String increasebasicpremium;
	
	String PA_Premium_LC;
	String PA_Premium_IC;
	String PA_Premium_ADB;
	String PA_Premium_APPDB;

	static {
		initStrings();
	}

	/**
	 * Entries are filled in index order, and every other method reads them by position, so
	 * inserting or removing an entry shifts what each index means.
	 */
	private static void initStrings() {
		strings = new String[81];
		strings[0] = decode("", "");
		strings[1] = decode("", "");
		strings[2] = decode("", "");
		strings[3] = decode("", "");
		strings[4] = decode("", "");
		strings[5] = decode("", "");
		strings[6] = decode("", "");
		strings[7] = decode("", "");
		strings[8] = decode("", "");
		strings[9] = decode("", "");
		strings[10] = decode("", "");
		strings[11] = decode("", "");
		strings[12] = decode("", "");
		strings[13] = decode("", "");
		strings[14] = decode("", "");
		strings[15] = decode("", "");
		strings[16] = decode("", "");
		strings[17] = decode("", "");
		strings[18] = decode("", "");
		strings[19] = decode("", "");
		strings[20] = decode("", "");
		strings[21] = decode("", "");
		strings[22] = decode("", "");
		strings[23] = decode("", "");
		strings[24] = decode("", "");
		strings[25] = decode("", "");
		strings[26] = decode("",
				"");
		strings[27] = decode("", "");
		strings[28] = decode("", "");
		strings[29] = decode("", "");
		strings[30] = decode("", "");
		strings[31] = decode("", "");
		strings[32] = decode("", "");
		strings[33] = decode("", "");
		strings[34] = decode("", "");
		strings[35] = decode("",
				"");
		strings[36] = decode("", "");
		strings[37] = decode("", "");
		strings[38] = decode("", "");
		strings[39] = decode("", "");
		strings[40] = decode("",
				"");
		strings[41] = decode("", "");
		strings[42] = decode("", "");
		strings[43] = decode("", "");
		strings[44] = decode("", "");
		strings[45] = decode("", "");
		strings[46] = decode("", "");
		strings[47] = decode("", "");
		strings[48] = decode("", "");
		strings[49] = decode("", "");
		strings[50] = decode("", "");
		strings[51] = decode("", "");
		strings[52] = decode("", "");
		strings[53] = decode("", "");
		strings[54] = decode("", "");
		strings[55] = decode("", "");
		strings[56] = decode("", "");
		strings[57] = decode("", "");
		strings[58] = decode("", "");
		strings[59] = decode("", "");
		strings[60] = decode("", "");
		strings[61] = decode("", "");
		strings[62] = decode("", "");
		strings[63] = decode("", "");
		strings[64] = decode("", "");
		strings[65] = decode("", "");
		strings[66] = decode("", "");
		strings[67] = decode("", "");
		strings[68] = decode("",
				"");
		strings[69] = decode("", "");
		strings[70] = decode("", "");
		strings[71] = decode("", "");
		strings[72] = decode("", "");
		strings[73] = decode("",
				"");
		strings[74] = decode("", "");
		strings[75] = decode("", "");
		strings[76] = decode("",
				"");
		strings[77] = decode("", "");
		strings[78] = decode("",
				"");
		strings[79] = decode("", "");
		strings[80] = decode("",
				"");
	}

	/**
	 * Copies the first nineteen table entries into the result fields, so each instance starts from
	 * the same values before any calculation.
	 */
	public EshieldNew() {
		String[] values = strings;
		basicpremiumrate = values[0];
		basicpremium = values[1];
		basicpremium1 = values[2];
		adbpremium = values[3];
		atpdbpremium = values[4];
		totalpremiumwithoutST = values[5];
		BasicServicetax = values[6];
		SBC = values[7];
		KKC = values[8];
		PremiumwithST = values[9];
		ServiceTax = values[10];
		basicpremiumrateLevel = values[11];
		basicpremiumrateIncrease = values[12];
		levelbasicpremium = values[13];
		increasebasicpremium = values[14];
		PA_Premium_LC = values[15];
		PA_Premium_IC = values[16];
		PA_Premium_ADB = values[17];
		PA_Premium_APPDB = values[18];
	}

	/**
	 * Each call builds a fresh bean, business-logic object and helper object. A non-numeric age,
	 * term or sum assured throws NumberFormatException to the caller, and a null Adb_radio or
	 * Atpdb_radio throws NullPointerException.
	 */
	public String CalculatePrem(String planoption,
							String smoker,
							String age,
							String gender,
							String policyterm,
							String premiumfreq,
							String sumassured,
							String Adb_radio,
							String policyterm_adb,
							String sumassured_adb,
							String Atpdb_radio,
							String policyterm_atpdb,
							String sumassured_atpdb,
							String checkstate) {

		eshieldBean = new EshieldBean();
		eshieldBusinesslogic = new EshieldBusinesslogic();
		cfap = new CommonForAllProd();

		// Calculating the Premium
		eshieldBean.setSmoker(smoker);
		// One checkstate flag drives both the state flag and the service-tax flag. Any text other
		// than "true", in any letter case, parses to false.
		eshieldBean.setState(Boolean.parseBoolean(checkstate));
		eshieldBean.setServiceTax(Boolean.parseBoolean(checkstate));

		eshieldBean.setAge(Integer.parseInt(age));
		eshieldBean.setGender(gender);
		eshieldBean.setPolicyterm(Integer.parseInt(policyterm));
		eshieldBean.setPremiumFrequency(premiumfreq);
		eshieldBean.setPlanoption(planoption);
		eshieldBean.setSumassured(Double.parseDouble(sumassured));
		// When the ADB choice matches strings[19], ignoring case, the caller's term and sum are
		// used. Otherwise table defaults are parsed, and the caller's ADB values are ignored and
		// need not be numeric.
		if(Adb_radio.equalsIgnoreCase(strings[19]))
		{
			eshieldBean.setPolicyTerm_ADB(Integer.parseInt(policyterm_adb));
			// Rider sum assured is parsed as an int, so a decimal value such as 100000.5 throws
			// NumberFormatException, whereas the base sum assured is parsed as a double.
			eshieldBean.setSumAssured_ADB(Integer.parseInt(sumassured_adb));
		}
		else
		{
			eshieldBean.setPolicyTerm_ADB(Integer.parseInt(strings[20]));
			eshieldBean.setSumAssured_ADB(Integer.parseInt(strings[21]));
		}
		// Same choice for the ATPDB rider, with strings[22] as the match value and strings[23] and
		// strings[24] as the defaults.
		if(Atpdb_radio.equalsIgnoreCase(strings[22]))
		{
			eshieldBean.setPolicyTerm_ATPDB(Integer.parseInt(policyterm_atpdb));
			eshieldBean.setSumAssured_ATPDB(Integer.parseInt(sumassured_atpdb));
		}
		else
		{
			eshieldBean.setPolicyTerm_ATPDB(Integer.parseInt(strings[23]));
			eshieldBean.setSumAssured_ATPDB(Integer.parseInt(strings[24]));
		}
		
		return showEShieldOutputPg(eshieldBean);
	}

	/**
	 * getOutput runs first because it fills basicpremium and sumOfRiders, which both checks read.
	 * The fifteen figures are appended only when the rider result equals strings[27] and the
	 * minimum result equals strings[28]; otherwise at most one message is appended.
	 */
	private String showEShieldOutputPg(EshieldBean seb) {

		String output[] = getOutput(strings[25], seb);
		StringBuilder sb = new StringBuilder();
		
		// Parsed outside the try block, so a basicpremium that is not a number throws from this
		// method instead of being turned into error text.
		String strRiderPrem = valRiderPremium(Double.parseDouble(basicpremium), 
				sumOfRiders);
		
		String strMinPrem = valMinPremium(Double.parseDouble(basicpremium));		
		
		try {
			sb.append(strings[26]); //$NON-NLS-1$
			if(strRiderPrem.equals(strings[27]) && strMinPrem.equals(strings[28])) {				
				sb.append(strings[29]);
				// Each figure sits between two fixed pieces, and the output positions follow the
				// array order built at the end of getOutput.
				sb.append(strings[30] + output[0] + strings[31]);
				sb.append(strings[32] + output[1] + strings[33]);
				sb.append(strings[34] + output[2] + strings[35]);
				sb.append(strings[36] + output[3] + strings[37]);
				sb.append(strings[38] + output[4] + strings[39]);
				sb.append(strings[40] + output[5] + strings[41]);
				sb.append(strings[42] + output[6] + strings[43]);
				sb.append(strings[44] + output[7] + strings[45]);
				sb.append(strings[46] + output[8] + strings[47]);
				sb.append(strings[48] + output[9] + strings[49]);
				sb.append(strings[50] + output[10] + strings[51]);
				sb.append(strings[52] + output[11] + strings[53]);
				sb.append(strings[54] + output[12] + strings[55]);
				sb.append(strings[56] + output[13] + strings[57]);
				sb.append(strings[58] + output[14] + strings[59]);
			}
			else {	
				sb.append(strings[60]);
				// A rider result that differs from strings[61] is shown first; the minimum-premium
				// message appears only when the rider result matches.
				if(!strRiderPrem.equals(strings[61]))
					sb.append(strings[62] + strRiderPrem + strings[63]);
				else if(!strMinPrem.equals(strings[64]))
					sb.append(strings[65] + strMinPrem + strings[66]);				
			}
			sb.append(strings[67]);
		} catch (Exception e) {
			// An exception thrown while appending becomes a message between two fixed pieces
			// instead of propagating.
			sb.append(strings[68] + e.getMessage() + strings[69]);
		}

		return sb.toString();
	}

	// XOR-decodes data with a repeating key
	private static String decode(String data, String key) {
		// Each data character is XORed with the key character at its position modulo the key
		// length, so a key of length 3 reuses its first character for data index 3.
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] dataChars = data.toCharArray();
		int i = 0;
		for (char c : dataChars) {
			builder.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return builder.toString();
	}

	// Get Output details
	private String[] getOutput(String grpBasicPrem,
			EshieldBean eshieldbean) {
	
		// Rates come first, then premiums from those rates, then totals and taxes from the
		// premiums, so the order of these assignments matters. Any exception is printed and
		// swallowed, and the returned array holds whatever the fields contain at that point, which
		// may be constructor values or values from an earlier call.
		try {			
			
			basicpremiumrate = cfap.getStringWithout_E(eshieldBusinesslogic.getbasicpremiumrate(
					eshieldbean.getGender(), eshieldbean.getPlanoption(),
					eshieldbean.getSmoker(), eshieldbean.getSumassured(),
					eshieldbean.getAge(), eshieldbean.getPolicyterm()));			
			
			basicpremiumrateLevel = cfap.getStringWithout_E(eshieldBusinesslogic.getbasicpremiumrate(
					eshieldbean.getGender(), eshieldbean.getPlanoption(),
					eshieldbean.getSmoker(), eshieldbean.getSumassured(),
					eshieldbean.getAge(), eshieldbean.getPolicyterm()));
			
			// This replaces the previous value with the rate for plan option strings[70], so the
			// level rate does not depend on the caller's plan option.
			basicpremiumrateLevel = cfap.getStringWithout_E(eshieldBusinesslogic.getbasicpremiumrate(
					eshieldbean.getGender(), strings[70],
					eshieldbean.getSmoker(), eshieldbean.getSumassured(),
					eshieldbean.getAge(), eshieldbean.getPolicyterm()));
			
			basicpremiumrateIncrease = cfap.getStringWithout_E(eshieldBusinesslogic.getbasicpremiumrate(
					eshieldbean.getGender(), eshieldbean.getPlanoption(),
					eshieldbean.getSmoker(), eshieldbean.getSumassured(),
					eshieldbean.getAge(), eshieldbean.getPolicyterm()));	
			// Likewise replaced with the rate for plan option strings[71].
			basicpremiumrateIncrease = cfap.getStringWithout_E(eshieldBusinesslogic.getbasicpremiumrate(
					eshieldbean.getGender(), strings[71],
					eshieldbean.getSmoker(), eshieldbean.getSumassured(),
					eshieldbean.getAge(), eshieldbean.getPolicyterm()));			
			
			
			// basicpremium1 is rounded with getRoundOffLevel2New while basicpremium uses
			// getRoundUp; only basicpremium feeds the total and the returned array.
			basicpremium1 = cfap
					.getRoundOffLevel2New(cfap.getStringWithout_E(eshieldBusinesslogic
							.getbasicpremium(eshieldbean.getPremiumFrequency(),
									eshieldbean.getSumassured(),
									basicpremiumrate)));
			basicpremium = cfap
					.getRoundUp(cfap.getStringWithout_E(eshieldBusinesslogic
							.getbasicpremium(eshieldbean.getPremiumFrequency(),
									eshieldbean.getSumassured(),
									basicpremiumrate)));			
			
			levelbasicpremium = cfap
					.getRoundUp(cfap.getStringWithout_E(eshieldBusinesslogic
							.getLevelbasicpremium(eshieldbean.getPremiumFrequency(),
								eshieldbean.getSumassured(),
									basicpremiumrateLevel)));
			
			increasebasicpremium = cfap
					.getRoundUp(cfap.getStringWithout_E(eshieldBusinesslogic
							.getIncreasebasicpremium(eshieldbean.getPremiumFrequency(),
									eshieldbean.getSumassured(),
									basicpremiumrateIncrease)));
			
			adbpremium = cfap
					.getRoundUp(cfap.getStringWithout_E(eshieldBusinesslogic
							.getadbpremium(eshieldbean.getPremiumFrequency(),
									eshieldbean.getSumAssured_ADB(),
									eshieldbean.getAge(),
									eshieldbean.getPolicyterm())));
			atpdbpremium = cfap.getRoundUp(cfap
					.getStringWithout_E(eshieldBusinesslogic.getatpdbpremium(
							eshieldbean.getPremiumFrequency(),
							eshieldbean.getSumAssured_ATPDB(),
							eshieldbean.getAge(), eshieldbean.getPolicyterm())));
						
			// The total adds the rounded basic and rider premiums, not the level or increase
			// premiums.
			totalpremiumwithoutST = cfap.getRoundUp(cfap
					.getStringWithout_E(eshieldBusinesslogic
							.gettotalpremiumwithoutST(basicpremium, adbpremium,
									atpdbpremium)));
			
			BasicServicetax = cfap.getStringWithout_E(eshieldBusinesslogic
					.getBasicServiceTax());
			SBC = cfap.getStringWithout_E(eshieldBusinesslogic
					.getSBC(eshieldbean.getServiceTax()));
			KKC = cfap.getStringWithout_E(eshieldBusinesslogic.getKKC());
			ServiceTax = cfap.getStringWithout_E(eshieldBusinesslogic
					.getServiceTax());
			PremiumwithST = cfap.getStringWithout_E(eshieldBusinesslogic
					.getPremiumwithST(totalpremiumwithoutST));	
			
			// Sum of the two rounded rider premiums, so 120 and 80 give 200.0.
			sumOfRiders = Double.parseDouble(adbpremium) + Double.parseDouble(atpdbpremium);
			
			// Premium per thousand of sum assured: a sum assured of 500000 with rate 1.2 gives
			// 500000 * 1.2 / 1000 = 600.0.
			PA_Premium_LC = cfap.getStringWithout_E((eshieldbean.getSumassured() * Double.parseDouble(basicpremiumrateLevel)) / 1000);				
			PA_Premium_IC = cfap.getStringWithout_E((eshieldbean.getSumassured() * Double.parseDouble(basicpremiumrateIncrease)) / 1000);				
			// Fixed rider rate of 50 per 100000 of ADB cover, so 200000 gives 100.0; the ATPDB
			// figure below uses 40, so 200000 gives 80.0.
			PA_Premium_ADB = cfap.getStringWithout_E((eshieldbean.getSumAssured_ADB() * 50.0 )/ 100000.0);	
			PA_Premium_APPDB = cfap.getStringWithout_E((eshieldbean.getSumAssured_ATPDB() * 40.0 )/ 100000.0);			
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Element order fixes output positions 0 to 14 as read by showEShieldOutputPg.
		// basicpremium1 and the rate fields are not included.
		return new String[] { basicpremium, levelbasicpremium, increasebasicpremium, adbpremium,
				atpdbpremium, totalpremiumwithoutST, BasicServicetax, SBC,
				KKC, ServiceTax, PremiumwithST,PA_Premium_LC,PA_Premium_IC,PA_Premium_ADB,PA_Premium_APPDB };
	}
	
	/**
	 * Method valRiderPremium - Method to validate Rider Premium
	 * @param dblBasicPremium - Basic Premium 
	 * @param sumOfRiders - Sum of Rider Premiums
	 * @return String - message
	 */
	private String valRiderPremium(double dblBasicPremium, 
			double sumOfRiders) {
		
		// Only the ADB sum assured decides the result: above 2112000 it returns strings[73],
		// otherwise strings[72]. So 2112000 passes and 2112001 fails.
		String strMessage = strings[72];
		
		if(eshieldBean.getSumAssured_ADB() > 2112000) {
			strMessage = strings[73];
			return strMessage;
		}
		
		return strMessage;
	}
	
	/**
	 * Method valMinPremium - Method to validate Minimum Premium
	 * @param dblBasicPremium Basic premium
	 * @return String strMessage - Validation message
	 */
	private String valMinPremium(double dblBasicPremium) {

		// Thresholds depend on frequency: strings[75] flags premiums at or below 1418, strings[77]
		// at or below 723, and strings[79] at or below 237. A premium of exactly 723 with
		// frequency strings[77] already gets the message. Frequency is compared case-sensitively,
		// and any other frequency gets strings[74].
		String strMessage = strings[74];

		if(eshieldBean.getPremiumFrequency().equals(strings[75]) && dblBasicPremium <= 1418) {
			strMessage = strings[76];
		}
		else if(eshieldBean.getPremiumFrequency().equals(strings[77]) && dblBasicPremium <= 723) {
			strMessage = strings[78];
		}
		else if(eshieldBean.getPremiumFrequency().equals(strings[79]) && dblBasicPremium <= 237) {
			strMessage = strings[80];
		}		
		return strMessage;
	}
}
