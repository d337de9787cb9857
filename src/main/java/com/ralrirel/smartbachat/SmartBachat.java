/*
 * Computes an insurance premium quote and a year-by-year benefit illustration from text inputs,
 * and returns the result as one markup string. CalculatePrem parses the inputs into a
 * SmartBachatBean and passes it to showSmartBachatOutputPg. That method calls getOutput, which
 * drives a fresh SmartBachatBusinessLogic through a fixed sequence of setters and then loops over
 * each policy year, writing rows into the bussIll field. valPremAmount then decides whether the
 * summary is shown or replaced by a minimum-premium message. CalculatePrem sets the instance
 * fields Isbackdate, backdate and Ismines before getOutput reads them, so one instance should not
 * serve two quotes at once.
 */
package com.ralrirel.smartbachat;

import com.ralrirel.common.CommonForAllProd;

// Referenced classes of package com.ralrirel.smartbachat:
//            SmartBachatBean, SmartBachatBusinessLogic

public class SmartBachat {

	/**
	 * Seeded from strings[2] by the constructor and replaced on every CalculatePrem call;
	 * getOutput adds mines occupation interest only when this equals strings[163].
	 */
	String Ismines;
	/**
	 * Compared with strings[165] in getOutput to decide whether back-date interest is computed
	 * from backdate.
	 */
	String Isbackdate;
	/**
	 * Date text passed unchanged to getBackDateInterest, and only when Isbackdate selects that
	 * branch.
	 */
	String backdate;
	/**
	 * Per-year illustration text; null until the first getOutput call, which replaces it with a
	 * new builder, so showSmartBachatOutputPg may append it only after getOutput has run.
	 */
	StringBuilder bussIll;

	/**
	 * Every text fragment used by this class comes from this table, read by literal index 0 to
	 * 175, so each index below must stay inside the table's bounds.
	 */
	private static String[] strings = null;

	/**
	 * Runs once at class initialisation, before any constructor or static call, so the table is
	 * always filled before any index is read.
	 */
	static
	{
		initStrings();
	}

	/**
	 * Allocates exactly 176 slots and fills every slot through decode; a fragment added elsewhere
	 * needs both a larger size here and its own assignment, or its index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void initStrings()
	{
		strings = new String[176];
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
		strings[26] = decode("", "");
		strings[27] = decode("", "");
		strings[28] = decode("", "");
		strings[29] = decode("", "");
		strings[30] = decode("", "");
		strings[31] = decode("", "");
		strings[32] = decode("", "");
		strings[33] = decode("", "");
		strings[34] = decode("", "");
		strings[35] = decode("", "");
		strings[36] = decode("", "");
		strings[37] = decode("", "");
		strings[38] = decode("", "");
		strings[39] = decode("", "");
		strings[40] = decode("", "");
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
		strings[68] = decode("", "");
		strings[69] = decode("", "");
		strings[70] = decode("", "");
		strings[71] = decode("", "");
		strings[72] = decode("", "");
		strings[73] = decode("", "");
		strings[74] = decode("", "");
		strings[75] = decode("", "");
		strings[76] = decode("", "");
		strings[77] = decode("", "");
		strings[78] = decode("", "");
		strings[79] = decode("", "");
		strings[80] = decode("", "");
		strings[81] = decode("", "");
		strings[82] = decode("", "");
		strings[83] = decode("", "");
		strings[84] = decode("", "");
		strings[85] = decode("", "");
		strings[86] = decode("", "");
		strings[87] = decode("", "");
		strings[88] = decode("", "");
		strings[89] = decode("", "");
		strings[90] = decode("", "");
		strings[91] = decode("", "");
		strings[92] = decode("", "");
		strings[93] = decode("", "");
		strings[94] = decode("", "");
		strings[95] = decode("", "");
		strings[96] = decode("", "");
		strings[97] = decode("", "");
		strings[98] = decode("", "");
		strings[99] = decode("", "");
		strings[100] = decode("", "");
		strings[101] = decode("", "");
		strings[102] = decode("", "");
		strings[103] = decode("", "");
		strings[104] = decode("", "");
		strings[105] = decode("", "");
		strings[106] = decode("", "");
		strings[107] = decode("", "");
		strings[108] = decode("", "");
		strings[109] = decode("", "");
		strings[110] = decode("", "");
		strings[111] = decode("", "");
		strings[112] = decode("", "");
		strings[113] = decode("", "");
		strings[114] = decode("", "");
		strings[115] = decode("", "");
		strings[116] = decode("", "");
		strings[117] = decode("", "");
		strings[118] = decode("", "");
		strings[119] = decode("", "");
		strings[120] = decode("", "");
		strings[121] = decode("", "");
		strings[122] = decode("", "");
		strings[123] = decode("", "");
		strings[124] = decode("", "");
		strings[125] = decode("", "");
		strings[126] = decode("", "");
		strings[127] = decode("", "");
		strings[128] = decode("", "");
		strings[129] = decode("", "");
		strings[130] = decode("", "");
		strings[131] = decode("", "");
		strings[132] = decode("", "");
		strings[133] = decode("", "");
		strings[134] = decode("", "");
		strings[135] = decode("", "");
		strings[136] = decode("", "");
		strings[137] = decode("", "");
		strings[138] = decode("", "");
		strings[139] = decode("", "");
		strings[140] = decode("", "");
		strings[141] = decode("", "");
		strings[142] = decode("", "");
		strings[143] = decode("", "");
		strings[144] = decode("", "");
		strings[145] = decode("", "");
		strings[146] = decode("", "");
		strings[147] = decode("", "");
		strings[148] = decode("", "");
		strings[149] = decode("", "");
		strings[150] = decode("", "");
		strings[151] = decode("", "");
		strings[152] = decode("", "");
		strings[153] = decode("", "");
		strings[154] = decode("", "");
		strings[155] = decode("", "");
		strings[156] = decode("", "");
		strings[157] = decode("", "");
		strings[158] = decode("", "");
		strings[159] = decode("", "");
		strings[160] = decode("", "");
		strings[161] = decode("", "");
		strings[162] = decode("", "");
		strings[163] = decode("", "");
		strings[164] = decode("", "");
		strings[165] = decode("", "");
		strings[166] = decode("", "");
		strings[167] = decode("", "");
		strings[168] = decode("", "");
		strings[169] = decode("", "");
		strings[170] = decode("", "");
		strings[171] = decode("", "");
		strings[172] = decode("", "");
		strings[173] = decode("", "");
		strings[174] = decode("", "");
		strings[175] = decode("", "");
	}

	/**
	 * Zeroed by the constructor and reassigned on each getOutput call from the business object's
	 * total base premium, after rounding through CommonForAllProd.
	 */
	public double premBasic;

	/**
	 * The three flag fields start with table values so getOutput can compare them even if they
	 * were never set by CalculatePrem.
	 */
	public SmartBachat()
	{
		Isbackdate = strings[0];
		backdate = strings[1];
		Ismines = strings[2];
		premBasic = 0.0D;
	}

	/**
	 * Returns either the rendered quote or an error string built from strings[5], the exception
	 * message and strings[6]. A null flag (NullPointerException from equalsIgnoreCase),
	 * non-numeric text or a failure inside showSmartBachatOutputPg is caught here, so the method
	 * does not throw for these cases.
	 */
	public String CalculatePrem(String isForStaffOrNot, String isJammuResident, String ageOfMainLife,
			String gender, String ageOfSecondLife, String policyTerm, String premiumPayingTerm,
			String premiumFrequency, String sumAssured, String planType, String adtpdBenifit,
			String isBackdate, String backdate, String isMines, String state) {
		String ret;
		SmartBachatBean premBean = new SmartBachatBean();
		// These three fields are assigned before the try, so a call that later fails still leaves
		// them holding this call's values.
		this.Isbackdate = isBackdate;
		this.backdate = backdate;
		this.Ismines = isMines;

		try {
			// Only a case-insensitive match with strings[3] gives true; any other non-null text
			// gives false.
			if (isForStaffOrNot.equalsIgnoreCase(strings[3]))
				premBean.setIsForStaffOrNot(true);
			else
				premBean.setIsForStaffOrNot(false);

			if (isJammuResident.equalsIgnoreCase(strings[4]))
				premBean.setIsJammuResident(true);
			else
				premBean.setIsJammuResident(false);

			// Boolean.parseBoolean never throws: "true" in any case gives true, and anything else,
			// null included, gives false. This flag later selects the Kerala tax difference.
			premBean.setState(Boolean.parseBoolean(state));
			premBean.setPlanType(planType);
			premBean.setAge(Integer.parseInt(ageOfSecondLife));
			// the rates are the main life's: its age is the one the bean keeps
			premBean.setAge(Integer.parseInt(ageOfMainLife));
			premBean.setGender(gender);
			// Integer.parseInt rejects text such as "10.0", which ends in the catch below;
			// sumAssured goes through Double.parseDouble, so a value such as "100000.5" is
			// accepted.
			premBean.setPolicyterm(Integer.parseInt(policyTerm));
			premBean.setPremiumpayingterm(Integer.parseInt(premiumPayingTerm));
			premBean.setPremiumFrequency(premiumFrequency);
			premBean.setSumAssured(Double.parseDouble(sumAssured));
			// The ADTPD benefit is parsed as an int, so decimal text fails here as well.
			premBean.setAdtpdbenifit(Integer.parseInt(adtpdBenifit));
			ret = showSmartBachatOutputPg(premBean);
		} catch (Exception e) {
			// If the exception has no message, StringBuilder appends the text "null" between the
			// two fragments.
			ret = (new StringBuilder(strings[5])).append(e.getMessage())
					.append(strings[6]).toString();
		}
		
		return ret;

	}

	/**
	 * Builds the page from getOutput's 32-value array and the per-year rows. Values are placed by
	 * fixed positions in that array, so the array order in getOutput and the indices here must
	 * change together.
	 */
	private String showSmartBachatOutputPg(SmartBachatBean premBean) {
		StringBuilder html = new StringBuilder();
		// Must come before anything reads bussIll, because this call is what rebuilds the per-year
		// rows.
		String output[] = getOutput(strings[7], premBean);
		String staff = null;
		if (premBean.getIsForStaffOrNot())
			staff = strings[8];
		else
			staff = strings[9];
		// output[0] is the rounded-up premium before tax. A non-numeric value throws here, outside
		// the inner try, and is reported by CalculatePrem's catch.
		String premAmountMsg = valPremAmount(Double.parseDouble(output[0]),
				premBean.getPremiumFrequency());
		// Only the message equal to strings[10] produces the full output; any other message from
		// valPremAmount is shown in the else branch.
		if (premAmountMsg.equals(strings[10])) {
			try {
				html.append(strings[11]);
				html.append(strings[12]);
				html.append((new StringBuilder(strings[13])).append(staff)
						.append(strings[14]).toString());

				// output[16] is the staff rebate, output[7] the first-year total taxes, and
				// output[17] the premium plus mines interest; that last value is written under two
				// different fragments.
				html.append((new StringBuilder(strings[15])).append(output[16])
						.append(strings[16]).toString());

				html.append((new StringBuilder(strings[17])).append(output[7])
						.append(strings[18]).toString());
				html.append((new StringBuilder(strings[19]))
						.append(output[17]).append(strings[20]).toString());
				html.append((new StringBuilder(strings[21]))
						.append(output[17]).append(strings[22]).toString());
				// Positions 20, 21, 22, 19 and 18 hold, in that order, the premium without
				// discount or frequency loading, the ADTPD premium without discount, the total
				// basic premium, the mines interest and the back-date interest.
				html.append((new StringBuilder(strings[23]))
						.append(output[20]).append(strings[24]).toString());
				html.append((new StringBuilder(strings[25]))
						.append(output[21]).append(strings[26]).toString());
				html.append((new StringBuilder(strings[27]))
						.append(output[22]).append(strings[28]).toString());
				html.append((new StringBuilder(strings[29]))
						.append(output[19]).append(strings[30]).toString());
				html.append((new StringBuilder(strings[31]))
						.append(output[18]).append(strings[32]).toString());

				// Writes positions 0 to 10 in order, then 0 again, 14 and 15, then 23 to 31, and
				// finally the per-year rows. Each value sits between its own pair of fragments, so
				// moving one index moves that number under a different label.
				html.append((new StringBuilder(strings[33])).append(output[0])
						.append(strings[34]).append(strings[35])
						.append(output[1]).append(strings[36])
						.append(strings[37]).append(output[2])
						.append(strings[38]).append(strings[39])
						.append(output[3]).append(strings[40])
						.append(strings[41]).append(output[4])
						.append(strings[42]).append(strings[43])
						.append(output[5]).append(strings[44])
						.append(strings[45]).append(output[6])
						.append(strings[46]).append(strings[47])
						.append(output[7]).append(strings[48])
						.append(strings[49]).append(output[8])
						.append(strings[50]).append(strings[51])
						.append(output[9]).append(strings[52])
						.append(strings[53]).append(output[10])
						.append(strings[54]).append(strings[55])
						.append(output[0]).append(strings[56])
						.append(strings[57]).append(output[14])
						.append(strings[58]).append(strings[59])
						.append(output[15]).append(strings[60])
						.append(strings[61]).append(output[23])
						.append(strings[62]).append(strings[63])
						.append(output[24]).append(strings[64])
						.append(strings[65]).append(output[25])
						.append(strings[66]).append(strings[67])
						.append(output[26]).append(strings[68])
						.append(strings[69]).append(output[27])
						.append(strings[70]).append(strings[71])
						.append(output[28]).append(strings[72])
						.append(strings[73]).append(output[29])
						.append(strings[74]).append(strings[75])
						.append(output[30]).append(strings[76])
						.append(strings[77]).append(output[31])
						.append(strings[78]).append(bussIll.toString())
						.toString());
				html.append(strings[79]);
			} catch (Exception e) {
				// Anything already appended stays in html, so a failure midway leaves a partial
				// page followed by the error fragment.
				html.append((new StringBuilder(strings[80])).append(
						e.getMessage()).append(strings[81]).toString());
			}
		} else {
			// Shown when the premium is under the minimum for its frequency; none of the computed
			// values are included.
			html.append((new StringBuilder(strings[82])).append(premAmountMsg)
					.append(strings[83]).toString());
		}
		return html.toString();
	}
	
	// XOR each character with the repeating key
	private static String decode(final String str, final String key) {
		StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int i = 0;
		for (char c : str.toCharArray()) {
			c ^= keyChars[i % keyChars.length];
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Creates a new business-logic object for each call, so no figures carry over between quotes.
	 * It runs the setters in a fixed order, builds the illustration rows for years 1 to the policy
	 * term, and then returns 32 formatted values. The parameter var is not read.
	 */
	private String[] getOutput(String var, SmartBachatBean smartBachatBean) {
		SmartBachatBusinessLogic aswarBusinessLogicObj = new SmartBachatBusinessLogic();
		CommonForAllProd calCommon = new CommonForAllProd();
		String guaranteed = strings[84];
		String game4 = strings[85];
		String game8 = strings[86];
		// Replaced rather than cleared, so rows from an earlier quote on this instance are never
		// mixed in.
		bussIll = new StringBuilder();
		// The policy term sets both the number of illustration rows and the term passed to several
		// yearly getters.
		int year = smartBachatBean.getPolicyterm();
		// The total is converted to plain decimal text without exponent, rounded by getRound, and
		// parsed back to a double.
		premBasic = Double.parseDouble(calCommon
				.getRound(calCommon
						.getStringWithout_E(Double
								.parseDouble(aswarBusinessLogicObj
										.getTotalBasePremium() + ""))));
		// Read once here and passed unchanged to getBasePremiumuptoPpt in every loop year.
		double premium_multiplication_factor = aswarBusinessLogicObj
				.getPremiumMultiplicationFactor();
		// The setters below change only the object's internal state and are read back later
		// through getters, so their order here is the order in which the quote is computed.
		aswarBusinessLogicObj.setBaseRate(smartBachatBean.getPlantype(),
				smartBachatBean.getPolicyterm(),
				smartBachatBean.getPremiumpayingterm(),
				smartBachatBean.getAge());
		aswarBusinessLogicObj.setBaseRateFor_ADTPD(smartBachatBean
				.getPlantype(), smartBachatBean.getPolicyterm(),
				smartBachatBean.getPremiumpayingterm(),
				smartBachatBean.getAge());
		aswarBusinessLogicObj.setStaffRebate(smartBachatBean
				.getIsForStaffOrNot());
		aswarBusinessLogicObj.setStaffRebatefor_ADTPD(smartBachatBean
				.getIsForStaffOrNot());
		aswarBusinessLogicObj.setSARebate(smartBachatBean.getSumAssured());
		aswarBusinessLogicObj.setLoadingFrequencyPremium(smartBachatBean
				.getPremiumFrequency());
		aswarBusinessLogicObj
				.setLoadingFrequencyPremiumfor_ADTPD(smartBachatBean
						.getPremiumFrequency());
		aswarBusinessLogicObj
				.setYearlyPremiumBeforeModalLoading(smartBachatBean
						.getSumAssured());
		aswarBusinessLogicObj.setPremiumBeforeST(smartBachatBean
				.getSumAssured());
		aswarBusinessLogicObj
				.setYearlyPremiumBeforeModalLoading_ADTPD(smartBachatBean
						.getAdtpdbenifit());
		aswarBusinessLogicObj.setPremiumBeforeST_ADTPD(smartBachatBean
				.getAdtpdbenifit());
		aswarBusinessLogicObj.setTotalPremium(smartBachatBean
				.getPremiumFrequency());
		aswarBusinessLogicObj.setAnnualPremiumWithoutModal();
		aswarBusinessLogicObj
				.setPremiumMultiplicationFactor(smartBachatBean
						.getPremiumFrequency());
		aswarBusinessLogicObj.setModalPremium(smartBachatBean.getPlantype());
		// getYear() is read here before the loop has called setYear, so it passes whatever year
		// the object holds at this point.
		aswarBusinessLogicObj.setTotalBasePremium(
				aswarBusinessLogicObj.getYear(),
				smartBachatBean.getPremiumpayingterm());
		aswarBusinessLogicObj.setTerminalBonus_4(
				smartBachatBean.getPremiumpayingterm(),
				smartBachatBean.getPolicyterm(),
				smartBachatBean.getSumAssured());
		aswarBusinessLogicObj.setTerminalBonus_8(
				smartBachatBean.getPremiumpayingterm(),
				smartBachatBean.getPolicyterm(),
				smartBachatBean.getSumAssured());
		// First-year and second-year tax figures are set in two parallel sets, each driven by the
		// Jammu-resident and state flags.
		aswarBusinessLogicObj.setPremium_with_ST(
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		aswarBusinessLogicObj.setST_firstYear();
		aswarBusinessLogicObj.setPremium_with_ST_secondyear(
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		aswarBusinessLogicObj.setST_SecondYear();
		aswarBusinessLogicObj.setBasicServiceTax_firstYear(smartBachatBean
				.getIsJammuResident());
		aswarBusinessLogicObj.setSwachBharat_1styear(smartBachatBean
				.getIsJammuResident());
		aswarBusinessLogicObj.setKeralaServiceTax_1styear(smartBachatBean
				.getState());
		aswarBusinessLogicObj.setKrishiKalyan_1stYear(smartBachatBean
				.getIsJammuResident());
		// Each year's total is set only after that year's component taxes (basic, Swach Bharat,
		// Kerala, Krishi Kalyan) have been set.
		aswarBusinessLogicObj.setTotalTaxes1st_year(smartBachatBean.getState());
		aswarBusinessLogicObj.setBasicServiceTax_secondYear(smartBachatBean
				.getIsJammuResident());
		aswarBusinessLogicObj.setSwachBharat_2ndyear(smartBachatBean
				.getIsJammuResident());
		aswarBusinessLogicObj.setKeralaServiceTax_2ndyear(smartBachatBean
				.getState());
		aswarBusinessLogicObj.setKrishiKalyan_2ndYear(smartBachatBean
				.getIsJammuResident());
		aswarBusinessLogicObj.setTotalTaxes2nd_year(smartBachatBean.getState());
		aswarBusinessLogicObj.setFinalPremium_WithTaxes_1stYear();
		aswarBusinessLogicObj.setFinalPremium_WithTaxes_2ndYear();
		// The ADTPD premiums for both years and the three adtpd figures are set last, after the
		// base premium and taxes.
		aswarBusinessLogicObj.setPremium_with_ATPDB_FirstYear(
				smartBachatBean.getPlantype(),
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		aswarBusinessLogicObj.setPremium_with_ATPDB_SecondYear(
				smartBachatBean.getPlantype(),
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		aswarBusinessLogicObj.setAdtpd(smartBachatBean.getPlantype(),
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState(), smartBachatBean.getSumAssured());
		aswarBusinessLogicObj.setAdtpd1(smartBachatBean.getPlantype(),
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		aswarBusinessLogicObj.setAdtpd2(smartBachatBean.getPlantype(),
				smartBachatBean.getIsJammuResident(),
				smartBachatBean.getState());
		// totalPrem accumulates across years; prem is filled in year 1 and kept for every later
		// year.
		int yearCnt = 1;
		double prem=0.0,totalPrem = 0.0;
		try {
			// A do-loop with the exit test at the top behaves like while (yearCnt <= year); a
			// policy term of 0 or less produces no rows.
			do {
				if (yearCnt > year)
					break;
				// Setting the year first makes every per-year getter in this pass see yearCnt.
				aswarBusinessLogicObj.setYear(yearCnt);
				// Each cell follows the same shape: fragment, yearCnt, fragment, value, fragment,
				// yearCnt, fragment. The year number is written on both sides of each value.
				bussIll.append((new StringBuilder(strings[87])).append(yearCnt)
						.append(strings[88]).append(
								aswarBusinessLogicObj.getYear()).append(
								strings[89]).append(yearCnt).append(strings[90])
						.toString());
				// This per-year base premium is not added to the rows directly; it is summed into
				// totalPrem further down.
				String basePremiumuptoPpt = calCommon.getStringWithout_E(aswarBusinessLogicObj.getBasePremiumuptoPpt(premium_multiplication_factor, smartBachatBean
						.getPolicyterm(), smartBachatBean
						.getPremiumFrequency(), smartBachatBean.getPremiumpayingterm()));

				// The annualized premium is rounded up and used both as a row value and, in year 1
				// only, as the base for the guaranteed death benefit.
				String premFor_EGA_SJ_ST_ACR = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.get_Annualized_Premium(
						aswarBusinessLogicObj.getYear(),
						smartBachatBean.getPremiumpayingterm(), 
						smartBachatBean.getAdtpdbenifit(),
						smartBachatBean.getSumAssured()
						)));
				
				bussIll.append((new StringBuilder(strings[91])).append(yearCnt)
						.append(strings[92]).append(premFor_EGA_SJ_ST_ACR).append(
								strings[93]).append(yearCnt).append(strings[94])
						.toString());
				// Receives the premium paying term and the full policy term on every year; the row
				// shows the getter's value after this call.
				aswarBusinessLogicObj.setTotalPremiumPaid_withoutST(smartBachatBean.getPremiumpayingterm(), year);
				bussIll.append((new StringBuilder(strings[95])).append(yearCnt)
						.append(strings[96]).append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getTotalPremiumPaid_withoutST()))
						.append(strings[97]).append(yearCnt).append(strings[98])
						.toString());
				// Year 1 always runs first, so prem is set before any later year uses it in
				// setBenifitPayableOnDeath_Gauranteed.
				if (aswarBusinessLogicObj.getYear() == 1) {
					prem = Double.parseDouble(premFor_EGA_SJ_ST_ACR);
				}
				aswarBusinessLogicObj.setBenifitPayableOnDeath_Gauranteed(smartBachatBean.getSumAssured(), prem,smartBachatBean.getPolicyterm(),aswarBusinessLogicObj.getYear());	
				bussIll.append((new StringBuilder(strings[99])).append(yearCnt)
						.append(strings[100]).append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getBenifitPayableOnDeath_Gauranteed())))
						.append(strings[101]).append(yearCnt).append(strings[102])
						.toString());
				aswarBusinessLogicObj.setBenifitPayableOnDeath_NonGauranteed_4(smartBachatBean.getPremiumpayingterm(), smartBachatBean.getPolicyterm(),smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[103])).append(yearCnt)
						.append(strings[104]).append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getBenifitPayableOnDeath_NonGauranteed_4()))
						.append(strings[105]).append(yearCnt).append(strings[106])
						.toString());
				aswarBusinessLogicObj.setBenifitPayableOnDeath_NonGauranteed_8(smartBachatBean.getPremiumpayingterm(),
						smartBachatBean.getPolicyterm(), smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[107])).append(yearCnt).append(strings[108])
						.append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getBenifitPayableOnDeath_NonGauranteed_8())).append(strings[109]).append(yearCnt).append(strings[110])
						.toString());
				
				// The accidental death benefit takes the ADTPD benefit and the whole policy term,
				// not the current year.
				aswarBusinessLogicObj
						.setBenifitPayableOn_AccidentalDeath(
								smartBachatBean.getAdtpdbenifit(),
								year);
				bussIll.append((new StringBuilder(strings[111])).append(yearCnt)
						.append(strings[112]).append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getBenifitPayableOn_AccidentalDeath()))
						.append(strings[113]).append(yearCnt).append(strings[114])
						.toString());
				aswarBusinessLogicObj.setSurvivalBenifit_Guaranteed(
						smartBachatBean.getPolicyterm(),
						smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[115])).append(yearCnt)
						.append(strings[116]).append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed())))
						.append(strings[117]).append(yearCnt).append(strings[118])
						.toString());
				
				aswarBusinessLogicObj.setSurvivalBenifit_Guaranteed4(smartBachatBean.getPolicyterm(), smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[119])).append(yearCnt).append(strings[120])
						.append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed4())).append(strings[121]).append(yearCnt).append(strings[122])
						.toString());
				aswarBusinessLogicObj.setSurvivalBenifit_Guaranteed8(smartBachatBean.getPolicyterm(), smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[123])).append(yearCnt).append(strings[124])
						.append(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed8())).append(strings[125]).append(yearCnt).append(strings[126])
						.toString());
				
				aswarBusinessLogicObj.setSurrenederValue_Guaranteed(smartBachatBean.getPolicyterm(),
						smartBachatBean.getPremiumpayingterm(), smartBachatBean.getAge(), aswarBusinessLogicObj.getYear());
				bussIll.append((new StringBuilder(strings[127])).append(yearCnt).append(strings[128])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurrenederValue_Guaranteed()))).append(strings[129]).append(yearCnt).append(strings[130])
						.toString());
				
				aswarBusinessLogicObj.setSurrenederValue_Guaranteed_4(smartBachatBean.getPolicyterm(),
						smartBachatBean.getPremiumpayingterm(), smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[131])).append(yearCnt).append(strings[132])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurrenederValue_Guaranteed_4()))).append(strings[133]).append(yearCnt).append(strings[134])
						.toString());
				
				aswarBusinessLogicObj.setSurrenederValue_Guaranteed_8(smartBachatBean.getPolicyterm(),
						smartBachatBean.getPremiumpayingterm(), smartBachatBean.getSumAssured());
				bussIll.append((new StringBuilder(strings[135])).append(yearCnt).append(strings[136])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurrenederValue_Guaranteed_8()))).append(strings[137]).append(yearCnt).append(strings[138])
						.toString());
				// Two cells always show the constant 0.0, which StringBuilder writes as "0.0".
				bussIll.append((new StringBuilder(strings[139])).append(yearCnt).append(strings[140]).append(0.0).append(strings[141]).append(yearCnt).append(strings[142])
						.toString());
				bussIll.append((new StringBuilder(strings[143])).append(yearCnt).append(strings[144]).append(0.0).append(strings[145]).append(yearCnt).append(strings[146])
						.toString());
				aswarBusinessLogicObj.getMaturity_Benefit4(aswarBusinessLogicObj.getYear(), year);
				bussIll.append((new StringBuilder(strings[147])).append(yearCnt).append(strings[148])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getMaturity_Benefit4(aswarBusinessLogicObj.getYear(), year)))).append(strings[149]).append(yearCnt).append(strings[150])
						.toString());
				aswarBusinessLogicObj.getMaturity_Benefit8(aswarBusinessLogicObj.getYear(), year);
				bussIll.append((new StringBuilder(strings[151])).append(yearCnt).append(strings[152])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getMaturity_Benefit8(aswarBusinessLogicObj.getYear(), year)))).append(strings[153]).append(yearCnt).append(strings[154])
						.toString());
				// Running sum of the per-year base premiums: per-year values of 1000, 1000 and
				// 1000 give 3000 at year 3, which then goes to both total-death-benefit getters.
				totalPrem += Double.parseDouble(basePremiumuptoPpt);	
				aswarBusinessLogicObj.getTotalDeathBenefit4per(aswarBusinessLogicObj.getYear(), year, smartBachatBean.getSumAssured(), totalPrem);
				bussIll.append((new StringBuilder(strings[155])).append(yearCnt).append(strings[156])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getTotalDeathBenefit4per(aswarBusinessLogicObj.getYear(), year, smartBachatBean.getSumAssured(), totalPrem)))).append(strings[157]).append(yearCnt).append(strings[158])
						.toString());
				
				aswarBusinessLogicObj.getTotalDeathBenefit8per(aswarBusinessLogicObj.getYear(), year, smartBachatBean.getSumAssured(), totalPrem);
				bussIll.append((new StringBuilder(strings[159])).append(yearCnt).append(strings[160])
						.append(calCommon.getRound(calCommon.getStringWithout_E(aswarBusinessLogicObj.getTotalDeathBenefit8per(aswarBusinessLogicObj.getYear(), year, smartBachatBean.getSumAssured(), totalPrem)))).append(strings[161]).append(yearCnt).append(strings[162])
						.toString());
				yearCnt++;
			} while (true);
			aswarBusinessLogicObj
					.getPremiumBeforeST_ADTPD();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Non-zero only when the state flag is true: a Kerala tax of 180.0 against a basic service
		// tax of 150.0 gives 30.0, while false gives 0.0.
		double keralaTaxDiff_1stYear = (smartBachatBean.getState()?aswarBusinessLogicObj.getKeralaServiceTax_1styear()-aswarBusinessLogicObj.getBasicServiceTax_firstYear():0.00);
		double keralaTaxDiff_2ndYear = (smartBachatBean.getState()?aswarBusinessLogicObj.getKeralaServiceTax_2ndyear()-aswarBusinessLogicObj.getBasicServiceTax_secondYear():0.00);

		// Converted to plain decimal text, rounded with getRoundOffLevel2New, then rounded up;
		// this is the figure that valPremAmount checks.
		String basicPremium = calCommon.getRoundUp(calCommon.getRoundOffLevel2New(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumBeforeST())));
		String serviceTax_1stYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getBasicServiceTax_firstYear());
		String serviceTax_2ndYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getBasicServiceTax_secondYear());
		String swachBharat_1stYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getSwachBharat_1styear());
		String swachBharat_2ndYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getSwachBharat_2ndyear());
		String krishiKalyan_1stYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getKrishiKalyan_1stYear());
		String krishiKalyan_2ndYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getKrishiKalyan_2ndYear());
		String totalTaxes_1stYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getTotalTaxes1st_year());
		String totalTaxes_2ndYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getTotalTaxes2nd_year());
		// The sum is not rounded here; position 9 of the result adds the back-date interest to it
		// and rounds up the total.
		String premWithST_1stYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_firstYear()
				+ aswarBusinessLogicObj.getPremium_with_ATPDB_FirstYear());
		String premWithST_2ndYear = calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_SecondYear()
				+ aswarBusinessLogicObj.getPremium_with_ATPDB_SecondYear());
		String survivalBenefit = calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed());
		String survivalBenefit4 = calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed4());
		String survivalBenefit8 = calCommon.getStringWithout_E(aswarBusinessLogicObj.getSurvivalBenifit_Guaranteed8());
		String premiumADTPD = calCommon.getRound(calCommon.getRoundOffLevel2New(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumBeforeST_ADTPD())));
		String modalPremium = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getModalPremium()));
		String st_1stYear = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_firstYear()));
		String st_2ndYear = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_SecondYear()));
		calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremium_with_ATPDB_FirstYear()));
		calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremium_with_ATPDB_SecondYear()));
		String staffRebate = String.valueOf(aswarBusinessLogicObj.getStaffRebate());
		String premWithoutDisc = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumWithoutSTWithoutDisc(smartBachatBean.getSumAssured())));
		String premWithoutDiscWithoutFreqLoading = calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumWithoutSTWithoutDiscWithoutFreqLoading(smartBachatBean.getSumAssured()));
		String premWithoutDisc_ADTPD = calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumBeforeSTWithoutDisc_ADTPD(smartBachatBean.getAdtpdbenifit()));
		calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumBeforeSTWithoutDiscWithoutLoading_ADTPD(smartBachatBean.getAdtpdbenifit()));
		String adtpd = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getAdtpd()));
		String adtpd1 = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getAdtpd1()));
		String adtpd2 = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getAdtpd2()));
		// These values add the service-tax figures to the ADTPD amounts for each year and round up
		// the result.
		String premWithADTPD_1stYear = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_firstYear()+aswarBusinessLogicObj.getAdtpd1()));
		String premWithADTPD_2ndYear = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getST_SecondYear()+aswarBusinessLogicObj.getAdtpd2()));
		// The premium before tax plus the ADTPD amount, rounded up.
		String totalBasicPremium = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getPremiumBeforeST()+aswarBusinessLogicObj.getAdtpd()));
		String minesOccuInterest;
		// When mines interest does not apply, strings[164] is used instead, and it is parsed as a
		// double on the next statement, so that entry must be numeric text.
		if (Ismines.equals(strings[163])) {
			minesOccuInterest = calCommon.getStringWithout_E(aswarBusinessLogicObj.getMinesOccuInterest(smartBachatBean.getSumAssured()));
		} else {
			minesOccuInterest = strings[164];
		}
		// The rounded-up premium without discount plus the mines interest.
		String premWithMinesInterest = calCommon.getStringWithout_E(Double.parseDouble(premWithoutDisc)
				+ Double.parseDouble(minesOccuInterest));
		String backDateInterest;
		// As with mines interest, strings[166] is parsed as a double when building position 9, so
		// it must be numeric text.
		if (Isbackdate.equals(strings[165])) {
			// The interest is computed on the unrounded first-year premium with tax, using the
			// backdate text, and then rounded up.
			backDateInterest = calCommon.getRoundUp(calCommon.getStringWithout_E(aswarBusinessLogicObj.getBackDateInterest(Double.parseDouble(premWithST_1stYear),
					backdate)));
		} else {
			backDateInterest = strings[166];
		}
		
		// The order of these 32 values is the contract with showSmartBachatOutputPg; inserting or
		// moving one shifts every later index it reads.
		return (new String[] {
				basicPremium,
				serviceTax_1stYear,
				serviceTax_2ndYear,
				swachBharat_1stYear,
				swachBharat_2ndYear,
				krishiKalyan_1stYear,
				krishiKalyan_2ndYear,
				totalTaxes_1stYear,
				totalTaxes_2ndYear,
				calCommon.getRoundUp(calCommon.getStringWithout_E(Double.parseDouble(premWithST_1stYear)+Double.parseDouble(backDateInterest))),
				premWithST_2ndYear,
				survivalBenefit,
				survivalBenefit4,
				survivalBenefit8,
				premiumADTPD,
				modalPremium,
				staffRebate,
				premWithMinesInterest,
				backDateInterest,
				minesOccuInterest,
				premWithoutDiscWithoutFreqLoading,
				premWithoutDisc_ADTPD,
				totalBasicPremium,
				calCommon.getStringWithout_E(keralaTaxDiff_1stYear),
				calCommon.getStringWithout_E(keralaTaxDiff_2ndYear),
				st_1stYear,
				st_2ndYear,
				premWithADTPD_1stYear,
				premWithADTPD_2ndYear,
				adtpd,
				adtpd1,
				adtpd2
				});
	}

	/**
	 * Minimums are 5100, 2600, 1350 and 450, each tied to one frequency value, and the tests are
	 * strict. So 5100 passes its check, while 2500 under the strings[167] frequency fails the
	 * first test and returns strings[168]. A frequency matching none of the four always gets
	 * strings[175].
	 */
	public String valPremAmount(double premAmount, String premFrequency) {

		// The && short-circuits, so the frequency is compared only when the amount is below that
		// check's threshold. An amount of 5100 or more never touches premFrequency and returns
		// strings[175] even if it is null.
		if (premAmount < 5100D && premFrequency.equals(strings[167]))
			return strings[168];
		if (premAmount < 2600D && premFrequency.equals(strings[169]))
			return strings[170];
		if (premAmount < 1350D && premFrequency.equals(strings[171]))
			return strings[172];
		if (premAmount < 450D && premFrequency.equals(strings[173]))
			return strings[174];
		else
			return strings[175];
	}
}
