/*
 * Prices a base plan with up to three optional riders and renders the result as a text page.
 * CalculatePrem parses the caller's text inputs into a SmartShieldBean. showSmartShieldOutputPg
 * then passes that bean to SmartShieldBusinessLogic for yearly base and rider premiums, applies
 * discounts, converts to the chosen payment frequency, adds tax and writes every figure between
 * fixed fragments. Those fragments, and the keys used to choose discount, tax and frequency cases,
 * come from the static strings table, which the class initializer fills once at load. A
 * minimum-instalment check and a rider ratio check decide whether the full breakdown or only the
 * failure messages are written.
 */
package com.ralrirel.smartshieldnew;

import com.ralrirel.common.CommonForAllProd;

public class SmartShieldNew {

	/**
	 * Shared table of text fragments and lookup keys, indexed 0 to 116. Every instance method
	 * reads it, so it must be filled before any of them runs; the static block at the end
	 * guarantees that.
	 */
	private static String[] strings;
	
	public int totInstPrem_inclST = 0;
	public int countEle = 0;
	public int basicCoverTIY = 0;
	public int ptaTIY = 0;
	public int adbTIY = 0;
	public int atpdbTIY = 0;
	public int age = 0;
	public int prempta = 0;
	public int totalST = 0;
	public int basePremWithDisc_exclST = 0;
	public int premAccCI = 0;

	public double totInstPrem_exclST = 0;
	public double premPTA = 0;
	public double premBasic = 0;
	public double premADB = 0;
	public double premATPDB = 0;

	/**
	 * Takes every input as text. Flags go through Boolean.parseBoolean, so only a case-insensitive
	 * "true" turns one on, and null or any other text means off. Numbers go through
	 * Integer.parseInt or Double.parseDouble, so a malformed age, term or sum assured throws and
	 * lands in the catch below instead of reaching the pricing.
	 */
	public String CalculatePrem(String staffDisc, String jkResident, String type,String age, String gender, String basicTerm,
			String premFreq, String basicSA, String planName, String adbStatus, String adbTerm,
			String adbSA,String atpdbStatus, String atpdbTerm,String atpdbSA,String accCIStatus,
			String accCITerm, String accCISA, String LRI,String state) {

		try {
			SmartShieldBean sBean = new SmartShieldBean();
			CommonForAllProd cProd = new CommonForAllProd();
			
			sBean.setJKResident(Boolean.parseBoolean(jkResident));

			sBean.setStaffDisc(Boolean.parseBoolean(staffDisc));
			
			sBean.setAge(Integer.parseInt(age));
			
			sBean.setBasicSA(Double.parseDouble(basicSA));
			
			sBean.setBasicTerm(Integer.parseInt(basicTerm));
			
			sBean.setGender(gender);
			
			sBean.setPlanName(planName);
			
			sBean.setPremFreq(premFreq);
			
			sBean.setType(type);
			
			sBean.setLRI(LRI);
			
			sBean.setState(Boolean.parseBoolean(state));

			// A rider's term and sum assured are parsed only when its flag is on, so a disabled
			// rider may arrive with blank or null values without raising an error. Rider sums
			// assured are parsed as int, unlike the base sum assured, so a value such as
			// "100000.5" throws here.
			if (Boolean.parseBoolean(accCIStatus)) {
				sBean.setAccCI_Status(true);
				sBean.setAccCI_Term(Integer.parseInt(accCITerm));
				sBean.setAccCI_SA(Integer.parseInt(accCISA));
			} else {
				sBean.setAccCI_Status(false);
			}

			if (Boolean.parseBoolean(adbStatus)) {
				sBean.setADB_Status(true);
				sBean.setADB_Term(Integer.parseInt(adbTerm));
				sBean.setADB_SA(Integer.parseInt(adbSA));
			} else {
				sBean.setADB_Status(false);
			}

			if (Boolean.parseBoolean(atpdbStatus)) {
				sBean.setATPDB_Status(true);
				sBean.setATPDB_Term(Integer.parseInt(atpdbTerm));
				sBean.setATPDB_SA(Integer.parseInt(atpdbSA));
			} else {
				sBean.setATPDB_Status(false);
			}  
			// The catch below also covers exceptions raised while the page is built, not only
			// parse errors.
			return showSmartShieldOutputPg(sBean);
		} catch (Exception e) {
			// Errors are returned as page text instead of being thrown, with the exception message
			// placed between the first two fragments. StringBuilder.append writes "null" when
			// getMessage returns null.
			return new StringBuilder(strings[0]).append(e.getMessage()).append(strings[1])
					.toString();
		}
	}
	/**
	 * Works in stages: yearly premiums, discounts and frequency conversion for each cover;
	 * rounding and totals; the tax split; then output chosen by the two checks. The base and each
	 * rider follow the same pattern and differ only in the key passed to getBasicPremium_Yearly
	 * and in which frequency conversion they use.
	 */
	private String showSmartShieldOutputPg(SmartShieldBean sBean){

		SmartShieldBusinessLogic sLogic = new SmartShieldBusinessLogic(sBean);
		SmartShieldProperties sProp = new SmartShieldProperties();
		CommonForAllProd cProd = new CommonForAllProd();
		
		// Build the output page
		StringBuilder sbOut = new StringBuilder();
		
		String staffDiscPerc = strings[7];
		// This percentage is only printed; the staff-discounted premiums below fetch their own
		// percentages with separate keys.
		double discPercentage = sLogic.getDiscPercentage(staffDiscPerc);

		//	basicPremium_Yearly	Basic Plan

		String basicTypePrem = strings[8];
		double bPremium_yearly = sLogic.getBasicPremium_Yearly(basicTypePrem);
		// Only the base cover gets the large sum assured discount; each rider passes a zero
		// discount instead.
		double discAmt_Basic = sLogic.getLargeSADiscount(bPremium_yearly);

		// calculating discount based on large SA
		double net_Premium_Basic = bPremium_yearly - discAmt_Basic;

		// Base premium in the selected frequency before any staff discount; the undiscounted total
		// and the rider ratio check both use this figure.
		double premiumForSelectedFreq_Basic = sLogic.getDiscAfterFreqLoading_Basic_SelFreq(net_Premium_Basic);

		// calculating discount if shown for staff
		double net_Premium_Basic_withStaffDisc = net_Premium_Basic - (sLogic.getDiscPercentage(strings[9]) * bPremium_yearly);

		// Discount gets applied
		double Prem_Basic_SelFreq_withStaffDisc = sLogic.getDiscAfterFreqLoading_Basic_SelFreq(net_Premium_Basic_withStaffDisc);

		// The staff discount just above is a fraction of the gross yearly premium, not of the net.
		// With yearly 10000, a large sum assured discount of 200 and a percentage of 0.05, the
		// result is 9800 - 500 = 9300 before frequency conversion. Each rider repeats this with
		// its own key, starting here.
		double bPremium_yearly_CI = sLogic.getBasicPremium_Yearly(strings[10]);
		// Zero keeps the rider in the same net = gross - discount shape as the base.
		double discAmt_Basic_CI = 0;

		// riders get no large SA discount
		double net_Premium_Basic_CI = bPremium_yearly_CI - discAmt_Basic_CI;

		// Riders go through the rider variant of frequency conversion, not the base variant.
		double premiumForSelectedFreq_Basic_CI = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_CI);

		// calculating discount if shown for staff
		double net_Premium_Basic_CI_withStaffDisc = net_Premium_Basic_CI - (sLogic.getDiscPercentage(strings[11]) * bPremium_yearly_CI);

		// Discount gets applied
		double Prem_Basic_CI_SelFreq_withStaffDisc = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_CI_withStaffDisc);
		
		// Second rider, same steps with its own premium and staff-discount keys.
		double bPremium_yearly_ADB = sLogic.getBasicPremium_Yearly(strings[12]);
		double discAmt_Basic_ADB = 0;

		// riders get no large SA discount
		double net_Premium_Basic_ADB = bPremium_yearly_ADB - discAmt_Basic_ADB;

		double premiumForSelectedFreq_Basic_ADB = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_ADB);

		// calculating discount if shown for staff
		double net_Premium_Basic_ADB_withStaffDisc = net_Premium_Basic_ADB - (sLogic.getDiscPercentage(strings[13]) * bPremium_yearly_ADB);

		// Discount gets applied
		double Prem_Basic_ADB_SelFreq_withStaffDisc = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_ADB_withStaffDisc);

		// Third rider, same steps with its own keys.
		double bPremium_yearly_ATPDB = sLogic.getBasicPremium_Yearly(strings[14]);
		double discAmt_Basic_ATPDB = 0;

		// riders get no large SA discount
		double net_Premium_Basic_ATPDB = bPremium_yearly_ATPDB - discAmt_Basic_ATPDB;

		double premiumForSelectedFreq_Basic_ATPDB = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_ATPDB);

		// calculating discount if shown for staff
		double net_Premium_Basic_ATPDB_withStaffDisc = net_Premium_Basic_ATPDB - (sLogic.getDiscPercentage(strings[15]) * bPremium_yearly_ATPDB);

		// Discount gets applied
		double Prem_Basic_ATPDB_SelFreq_withStaffDisc = sLogic.getDiscAfterFreqLoading_Rider_SelFreq(net_Premium_Basic_ATPDB_withStaffDisc);

		// Basic and rider premiums, rounded
		double prem1 = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_CI)));
		// Each cover's selected-frequency premium is turned into text, rounded by the shared
		// helper and parsed back. The undiscounted total therefore adds parts that are already
		// rounded instead of rounding one raw sum.
		double prem2 = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ADB)));
		double prem3 = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ATPDB)));
		double premTotal_AccCI_ADB_ATPDB = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic)))+prem1 + prem2 + prem3;

		// The staff-discounted figures get the same per-part rounding; these four feed the
		// discounted total, which is also the tax base.
		double prem4_Basic_Addl = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_SelFreq_withStaffDisc)));
		double prem1_AccCI_Addl = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_CI_SelFreq_withStaffDisc)));
		double prem2_ADB_Addl = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_ADB_SelFreq_withStaffDisc)));
		double prem3_ATPDB_Addl = Double.parseDouble(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_ATPDB_SelFreq_withStaffDisc)));
		
		sLogic.getPR_Basic_yearly();

		// The undiscounted total is only rounded up. The discounted total on the next line is
		// rounded per part, summed, rounded again and then rounded up.
		String totalPrem = cProd.getRoundUp(cProd.getStringWithout_E(premTotal_AccCI_ADB_ATPDB));
		String totalPrem_withStaffDisc = cProd.getRoundUp(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(prem4_Basic_Addl+prem1_AccCI_Addl+prem2_ADB_Addl+prem3_ATPDB_Addl)));

//		service tax on the instalment
		double serviceTax_instal;
		double serviceTax_instal_D;
		double serviceTax_instal_B;
		double serviceTax_instal_A;
		double serviceTax_instal_C;

		// The state flag picks the tax split, and every part is computed from the same discounted
		// total with a different key. When on, part A and an overall figure are computed and D =
		// overall - A, so A plus D equals the overall figure; for example, an overall of 180 and A
		// of 90 give D of 90. B and C stay zero. When off, A, B and C each use their own key, and
		// the overall figure and D are zero.
		if(sBean.getState()) {
			serviceTax_instal_A = sLogic.getServiceTax(Double.parseDouble(totalPrem_withStaffDisc),sBean.isJKResident(),strings[16]);
			serviceTax_instal = sLogic.getServiceTax(Double.parseDouble(totalPrem_withStaffDisc),sBean.isJKResident(),strings[17]);
			serviceTax_instal_D = serviceTax_instal - serviceTax_instal_A;
			serviceTax_instal_B = 0;
			serviceTax_instal_C = 0;
		}else {
			serviceTax_instal_A = sLogic.getServiceTax(Double.parseDouble(totalPrem_withStaffDisc),sBean.isJKResident(),strings[18]);
			serviceTax_instal_B = sLogic.getServiceTax(Double.parseDouble(totalPrem_withStaffDisc),sBean.isJKResident(),strings[19]);
			serviceTax_instal_C = sLogic.getServiceTax(Double.parseDouble(totalPrem_withStaffDisc),sBean.isJKResident(),strings[20]);
			serviceTax_instal = 0;
			serviceTax_instal_D = 0;
		}

		// Adds all four parts. In each branch the parts it does not compute are zero, so only that
		// branch's figures contribute.
		String serviceTax = cProd.getStringWithout_E(serviceTax_instal_A+serviceTax_instal_B+serviceTax_instal_C+serviceTax_instal);
		// Both values are parsed back from their strings, so the cost adds the same figures that
		// are shown on the page.
		String costOfInvstmntAftstaxtAndFreqLoading = cProd.getStringWithout_E(Double.parseDouble(totalPrem_withStaffDisc)+
																				Double.parseDouble(serviceTax));
		
		// The minimum-instalment check uses the unrounded staff-discounted base premium in the
		// selected frequency. String.valueOf turns it into text that valInstPremium parses back.
		String instPrem = valInstPremium(String.valueOf(Prem_Basic_SelFreq_withStaffDisc), sBean.getPremFreq());
		// The ratio check uses premiums before the staff discount, with the first two riders
		// summed into one argument.
		String instPrem_riders = valRiderPremium(premiumForSelectedFreq_Basic, premiumForSelectedFreq_Basic_CI+premiumForSelectedFreq_Basic_ADB,premiumForSelectedFreq_Basic_ATPDB);
		
		// Both are only text choices for the page. A null type throws on toString here, and the
		// caller's catch turns that into the error text.
		String discPer = sBean.getStaffDisc() ? strings[21] : strings[22];
		String discBenefit = sBean.getType().toString().equals(strings[23]) ? strings[24] : strings[25];
		 
		sbOut.append(strings[26]); 
		// The full breakdown is written only when both checks return exactly the values compared
		// here; any other result from either check switches to the short error block.
		if(instPrem.equals(strings[27]) && instPrem_riders.equals(strings[28])) {			
			sbOut.append(strings[29]);
			sbOut.append(new StringBuilder(strings[30]).append(discPer).append(strings[31]));
			sbOut.append(new StringBuilder(strings[32]).append(discPercentage).append(strings[33]));
			sbOut.append(new StringBuilder(strings[34]).append(serviceTax).append(strings[35]));
			sbOut.append(new StringBuilder(strings[36]).append(discBenefit).append(strings[37]));
			sbOut.append(new StringBuilder(strings[38]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_SelFreq_withStaffDisc))).append(strings[39]));
			sbOut.append(new StringBuilder(strings[40]).append(totalPrem_withStaffDisc).append(strings[41]));
			sbOut.append(new StringBuilder(strings[42]).append(totalPrem).append(strings[43]));
			sbOut.append(new StringBuilder(strings[44]).append(totalPrem_withStaffDisc).append(strings[45]));
			sbOut.append(new StringBuilder(strings[46]).append(totalPrem).append(strings[47]));
			// The discounted total gets its own row only when the staff flag is on; otherwise a
			// fixed fragment fills that slot.
			if(sBean.getStaffDisc()) {
				sbOut.append(new StringBuilder(strings[48]).append(totalPrem_withStaffDisc).append(strings[49]));
			}else {
				sbOut.append(strings[50]);
			}
			sbOut.append(new StringBuilder(strings[51]).append(costOfInvstmntAftstaxtAndFreqLoading).append(strings[52]));
			sbOut.append(new StringBuilder(strings[53]).append(costOfInvstmntAftstaxtAndFreqLoading).append(strings[54]));
			// Each rider row depends on its own flag, and a fixed fragment replaces the amount
			// when the flag is off.
			if(sBean.getADB_Status()) {
				sbOut.append(new StringBuilder(strings[55]).append(Prem_Basic_CI_SelFreq_withStaffDisc).append(strings[56]));
			}else {
				sbOut.append(strings[57]);
			}
			if(sBean.getATPDB_Status()) {
				sbOut.append(new StringBuilder(strings[58]).append(Prem_Basic_ADB_SelFreq_withStaffDisc).append(strings[59]));
			}else {
				sbOut.append(strings[60]);
			}
			if(sBean.getAccCI_Status()) {
				sbOut.append(new StringBuilder(strings[61]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(Prem_Basic_ATPDB_SelFreq_withStaffDisc))).append(strings[62]));
			}else {
				sbOut.append(strings[63]);
			}
			sbOut.append(new StringBuilder(strings[64]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic))).append(strings[65]));
			sbOut.append(new StringBuilder(strings[66]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(bPremium_yearly))).append(strings[67]));
			sbOut.append(new StringBuilder(strings[68]).append(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_CI)).append(strings[69]));
			sbOut.append(new StringBuilder(strings[70]).append(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_CI)).append(strings[71]));
			sbOut.append(new StringBuilder(strings[72]).append(cProd.getStringWithout_E(bPremium_yearly_CI)).append(strings[73]));
			sbOut.append(new StringBuilder(strings[74]).append(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ADB)).append(strings[75]));
			sbOut.append(new StringBuilder(strings[76]).append(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ADB)).append(strings[77]));
			sbOut.append(new StringBuilder(strings[78]).append(cProd.getStringWithout_E(bPremium_yearly_ADB)).append(strings[79]));
			sbOut.append(new StringBuilder(strings[80]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ATPDB))).append(strings[81]));
			sbOut.append(new StringBuilder(strings[82]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(premiumForSelectedFreq_Basic_ATPDB))).append(strings[83]));
			sbOut.append(new StringBuilder(strings[84]).append(cProd.getRoundOffLevel2New(cProd.getStringWithout_E(bPremium_yearly_ATPDB))).append(strings[85]));
			sbOut.append(strings[86]);
			// Lists tax parts A, B, C and D in order. In the state branch B and C print as zero;
			// otherwise D does.
			sbOut.append(new StringBuilder(strings[87]).append(cProd.getStringWithout_E(serviceTax_instal_A)).append(strings[88])
					.append(strings[89]).append(cProd.getStringWithout_E(serviceTax_instal_B)).append(strings[90]).append(strings[91])
					.append(cProd.getStringWithout_E(serviceTax_instal_C)).append(strings[92]).append(strings[93]).append(cProd.getStringWithout_E(serviceTax_instal_D))
					.append(strings[94]));
		}else {
			// Each check that fails adds its own message, so one or both messages can appear.
			sbOut.append(strings[95]);
			if(!instPrem.equals(strings[96])){
				sbOut.append(new StringBuilder(strings[97]).append(instPrem).append(strings[98]));
			}
			if(!instPrem_riders.equals(strings[99])) {
		    sbOut.append(new StringBuilder(strings[100]).append(instPrem_riders).append(strings[101]));		
			}
		}
		
		// The closing fragment is appended on both paths.
		return sbOut.append(strings[102]).toString();
	}

	// XORs each character of the data with the repeating key
	private static String xorString(String data, String key) {
		// Character i of the data uses key character i mod key length; for example, five data
		// characters with a two-character key use key positions 0, 1, 0, 1, 0. The key must be
		// non-empty whenever the data is non-empty, or the modulo throws ArithmeticException.
		// Running the result through again with the same key returns the input.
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

	/**
	 * Compares the premium with a minimum for each frequency. The frequency keys are tried in
	 * order with minimums 3000, 1500, 750, 300 and 11000, and the first matching key whose minimum
	 * is not met returns its message. For example, 2999.5 under the first key returns its message,
	 * while 3000 returns the default. The premium is parsed only when a key matches, so malformed
	 * premium text with an unmatched frequency returns the default without error.
	 */
	private String valInstPremium(String premium, String freq) {

		// Default result, returned when no matched frequency is below its minimum.
		String returnValue = strings[113];
		// validating premium
		if (freq.equals(strings[103]))
			if (Double.parseDouble(premium) < 3000) {
				returnValue = strings[104];
				return returnValue;
			}

		if (freq.equals(strings[105]))
			if (Double.parseDouble(premium) < 1500) {
				returnValue = strings[106];
				return returnValue;
			}

		if (freq.equals(strings[107]))
			if (Double.parseDouble(premium) < 750) {
				returnValue = strings[108];
				return returnValue;
			}

		if (freq.equals(strings[109]))
			if (Double.parseDouble(premium) < 300) {
				returnValue = strings[110];
				return returnValue;
			}

		// The last key has the highest minimum, 11000.
		if (freq.equals(strings[111]))
			if (Double.parseDouble(premium) < 11000) {
				returnValue = strings[112];
				return returnValue;
			}

		return returnValue;
	}
	
	/**
	 * Checks two ratio limits in order: the first two riders combined must not exceed 30% of the
	 * base premium, and the last rider must not exceed the base. Only the first limit breached is
	 * reported. With a base of 10000 the cap is 3000, so a combined 3500 returns the first message
	 * even if the last rider also exceeds 10000. A combined 2500 with 12000 for the last rider
	 * returns the second message.
	 */
	public String valRiderPremium(double premBasic, double premAccCIADB, double premATPDB) {
		// Returned when neither limit is exceeded.
		String returnValue = strings[114];
		if(((premBasic * 0.3) < premAccCIADB)) {
			returnValue = strings[115];	
		}else if(premBasic < premATPDB){
			returnValue = strings[116];
		}
		
	return returnValue;	
	}

	/**
	 * Fills the 117-slot table by running xorString on each stored pair. Slot positions must match
	 * the indexes used above, and the array length allows indexes up to 116, the highest one used.
	 */
	private static void  initStrings() { 
		strings = new String[117]; 
		strings[ 0] = xorString("","");
		strings[ 1] = xorString("","");
		strings[ 2] = xorString("","");
		strings[ 3] = xorString("","");
		strings[ 4] = xorString("","");
		strings[ 5] = xorString("","");
		strings[ 6] = xorString("","");
		strings[ 7] = xorString("","");
		strings[ 8] = xorString("","");
		strings[ 9] = xorString("","");
		strings[ 10] = xorString("","");
		strings[ 11] = xorString("","");
		strings[ 12] = xorString("","");
		strings[ 13] = xorString("","");
		strings[ 14] = xorString("","");
		strings[ 15] = xorString("","");
		strings[ 16] = xorString("","");
		strings[ 17] = xorString("","");
		strings[ 18] = xorString("","");
		strings[ 19] = xorString("","");
		strings[ 20] = xorString("","");
		strings[ 21] = xorString("","");
		strings[ 22] = xorString("","");
		strings[ 23] = xorString("","");
		strings[ 24] = xorString("","");
		strings[ 25] = xorString("","");
		strings[ 26] = xorString("","");
		strings[ 27] = xorString("","");
		strings[ 28] = xorString("","");
		strings[ 29] = xorString("","");
		strings[ 30] = xorString("","");
		strings[ 31] = xorString("","");
		strings[ 32] = xorString("","");
		strings[ 33] = xorString("","");
		strings[ 34] = xorString("","");
		strings[ 35] = xorString("","");
		strings[ 36] = xorString("","");
		strings[ 37] = xorString("","");
		strings[ 38] = xorString("","");
		strings[ 39] = xorString("","");
		strings[ 40] = xorString("","");
		strings[ 41] = xorString("","");
		strings[ 42] = xorString("","");
		strings[ 43] = xorString("","");
		strings[ 44] = xorString("","");
		strings[ 45] = xorString("","");
		strings[ 46] = xorString("","");
		strings[ 47] = xorString("","");
		strings[ 48] = xorString("","");
		strings[ 49] = xorString("","");
		strings[ 50] = xorString("","");
		strings[ 51] = xorString("","");
		strings[ 52] = xorString("","");
		strings[ 53] = xorString("","");
		strings[ 54] = xorString("","");
		strings[ 55] = xorString("","");
		strings[ 56] = xorString("","");
		strings[ 57] = xorString("","");
		strings[ 58] = xorString("","");
		strings[ 59] = xorString("","");
		strings[ 60] = xorString("","");
		strings[ 61] = xorString("","");
		strings[ 62] = xorString("","");
		strings[ 63] = xorString("","");
		strings[ 64] = xorString("","");
		strings[ 65] = xorString("","");
		strings[ 66] = xorString("","");
		strings[ 67] = xorString("","");
		strings[ 68] = xorString("","");
		strings[ 69] = xorString("","");
		strings[ 70] = xorString("","");
		strings[ 71] = xorString("","");
		strings[ 72] = xorString("","");
		strings[ 73] = xorString("","");
		strings[ 74] = xorString("","");
		strings[ 75] = xorString("","");
		strings[ 76] = xorString("","");
		strings[ 77] = xorString("","");
		strings[ 78] = xorString("","");
		strings[ 79] = xorString("","");
		strings[ 80] = xorString("","");
		strings[ 81] = xorString("","");
		strings[ 82] = xorString("","");
		strings[ 83] = xorString("","");
		strings[ 84] = xorString("","");
		strings[ 85] = xorString("","");
		strings[ 86] = xorString("","");
		strings[ 87] = xorString("","");
		strings[ 88] = xorString("","");
		strings[ 89] = xorString("","");
		strings[ 90] = xorString("","");
		strings[ 91] = xorString("","");
		strings[ 92] = xorString("","");
		strings[ 93] = xorString("","");
		strings[ 94] = xorString("","");
		strings[ 95] = xorString("","");
		strings[ 96] = xorString("","");
		strings[ 97] = xorString("","");
		strings[ 98] = xorString("","");
		strings[ 99] = xorString("","");
		strings[ 100] = xorString("","");
		strings[ 101] = xorString("","");
		strings[ 102] = xorString("","");
		strings[ 103] = xorString("","");
		strings[ 104] = xorString("","");
		strings[ 105] = xorString("","");
		strings[ 106] = xorString("","");
		strings[ 107] = xorString("","");
		strings[ 108] = xorString("","");
		strings[ 109] = xorString("","");
		strings[ 110] = xorString("","");
		strings[ 111] = xorString("","");
		strings[ 112] = xorString("","");
		strings[ 113] = xorString("","");
		strings[ 114] = xorString("","");
		strings[ 115] = xorString("","");
		strings[ 116] = xorString("",""); }
		static{
			// Runs once when the class loads, before any instance is created, so even the catch in
			// CalculatePrem can rely on the table.
			initStrings();
	}
}
