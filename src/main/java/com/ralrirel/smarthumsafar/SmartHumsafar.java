/*
 * Turns string inputs for two insured lives into a premium quote and a year-by-year benefit
 * illustration, returned as one built-up string. CalculatePrem parses the inputs into a
 * SmartHumsafarBean and calls getOutput, which drives SmartHumsafarBusinessLogic through a fixed
 * chain of set-then-get calls, adds first- and second-year tax on the base and rider premiums, and
 * appends one block per policy year to the bussIll field. CalculatePrem then checks the premium
 * against a minimum for the payment frequency with valPremAmount and writes either the full
 * figures plus bussIll or a message. CalculatePrem must run first, because it creates
 * commonForAllProd, prop and currencyFormat and sets the back-date fields that getOutput and
 * valPremAmount read.
 */
package com.ralrirel.smarthumsafar;

import com.ralrirel.common.CommonForAllProd;

import java.text.DecimalFormat;

/**
 * Each call to CalculatePrem overwrites the instance fields and each getOutput call replaces
 * bussIll, so one instance holds only the state of its latest calculation.
 */
public class SmartHumsafar {

	/**
	 * Created afresh in CalculatePrem and used by getOutput for every number-to-string and
	 * rounding step, so it is null until CalculatePrem has run.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Source of the four minimum premiums that valPremAmount checks against; only CalculatePrem
	 * assigns it.
	 */
	SmartHumsafarProperties prop;
	/**
	 * Built in CalculatePrem from the pattern in s[3] and used only to format the minimum premium
	 * inside the valPremAmount message.
	 */
	DecimalFormat currencyFormat;
	/**
	 * Starts null; getOutput replaces it with a new builder and fills it with per-year rows, and
	 * CalculatePrem appends it after the summary figures.
	 */
	StringBuilder bussIll = null;
	/**
	 * Seeded from s[0] by the constructor and replaced by CalculatePrem; getOutput compares it
	 * with s[134] to decide whether back-date interest is charged.
	 */
	String Isbackdate;
	/**
	 * Passed to getBackDateInterest in getOutput when Isbackdate matches; CalculatePrem stores its
	 * parameter of the same name here.
	 */
	String backdate;
	/**
	 * Seeded from s[1..2] order in the constructor and overwritten by CalculatePrem from its
	 * strIsMines argument.
	 */
	String Ismines;
	/**
	 * Table of 230 strings used as comparison values, a number pattern and the text fragments
	 * placed around every output value; code refers to entries only by index.
	 */
	private static String s[] = null;

	static {
		// Runs once when the class loads, so the table is filled before any constructor or method
		// reads an entry.
		initStrings();

	}

	/**
	 * Fills every slot from a cipher and key pair through decrypt; each index must keep its place
	 * because all later code addresses the entries by number.
	 */
	private static void initStrings() {
		// The length of 230 covers the highest index read anywhere, s[229] in valPremAmount.
		s = new String[230];
		s[0] = decrypt("", "");
		s[1] = decrypt("", "");
		s[2] = decrypt("", "");
		s[3] = decrypt("", "");
		s[4] = decrypt("", "");
		s[5] = decrypt("", "");
		s[6] = decrypt("", "");
		s[7] = decrypt("", "");
		s[8] = decrypt("", "");
		s[9] = decrypt("", "");
		s[10] = decrypt("", "");
		s[11] = decrypt("", "");
		s[12] = decrypt("", "");
		s[13] = decrypt("", "");
		s[14] = decrypt("", "");
		s[15] = decrypt("", "");
		s[16] = decrypt("", "");
		s[17] = decrypt("", "");
		s[18] = decrypt("", "");
		s[19] = decrypt("", "");
		s[20] = decrypt("", "");
		s[21] = decrypt("", "");
		s[22] = decrypt("", "");
		s[23] = decrypt("", "");
		s[24] = decrypt("", "");
		s[25] = decrypt("", "");
		s[26] = decrypt("", "");
		s[27] = decrypt("", "");
		s[28] = decrypt("", "");
		s[29] = decrypt("", "");
		s[30] = decrypt("", "");
		s[31] = decrypt("", "");
		s[32] = decrypt("", "");
		s[33] = decrypt("", "");
		s[34] = decrypt("", "");
		s[35] = decrypt("", "");
		s[36] = decrypt("", "");
		s[37] = decrypt("", "");
		s[38] = decrypt("", "");
		s[39] = decrypt("", "");
		s[40] = decrypt("", "");
		s[41] = decrypt("", "");
		s[42] = decrypt("", "");
		s[43] = decrypt("", "");
		s[44] = decrypt("", "");
		s[45] = decrypt("", "");
		s[46] = decrypt("", "");
		s[47] = decrypt("", "");
		s[48] = decrypt("", "");
		s[49] = decrypt("", "");
		s[50] = decrypt("", "");
		s[51] = decrypt("", "");
		s[52] = decrypt("", "");

		s[53] = decrypt("", "");
		s[54] = decrypt("", "");
		s[55] = decrypt("", "");
		s[56] = decrypt("", "");
		s[57] = decrypt("", "");
		s[58] = decrypt("", "");
		s[59] = decrypt("", "");
		s[60] = decrypt("", "");
		s[61] = decrypt("", "");
		s[62] = decrypt("", "");
		s[63] = decrypt("", "");
		s[64] = decrypt("", "");
		s[65] = decrypt("", "");
		s[66] = decrypt("", "");
		s[67] = decrypt("", "");
		s[68] = decrypt("", "");
		s[69] = decrypt("", "");
		s[70] = decrypt("", "");
		s[71] = decrypt("", "");
		s[72] = decrypt("", "");
		s[73] = decrypt("", "");
		s[74] = decrypt("", "");
		s[75] = decrypt("", "");
		s[76] = decrypt("", "");
		s[77] = decrypt("", "");
		s[78] = decrypt("", "");
		s[79] = decrypt("", "");
		s[80] = decrypt("", "");
		s[81] = decrypt("", "");
		s[82] = decrypt("", "");
		s[83] = decrypt("", "");

		s[84] = decrypt("", "");
		s[85] = decrypt("", "");
		s[86] = decrypt("", "");
		s[87] = decrypt("", "");
		s[88] = decrypt("", "");
		s[89] = decrypt("", "");
		s[90] = decrypt("", "");
		s[91] = decrypt("", "");
		s[92] = decrypt("", "");
		s[93] = decrypt("", "");
		s[94] = decrypt("", "");
		s[95] = decrypt("", "");
		s[96] = decrypt("", "");
		s[97] = decrypt("", "");
		s[98] = decrypt("", "");
		s[99] = decrypt("", "");
		s[100] = decrypt("", "");
		s[101] = decrypt("", "");
		s[102] = decrypt("", "");
		s[103] = decrypt("", "");
		s[104] = decrypt("", "");
		s[105] = decrypt("", "");
		s[106] = decrypt("", "");
		s[107] = decrypt("", "");
		s[108] = decrypt("", "");
		s[109] = decrypt("", "");
		s[110] = decrypt("", "");
		s[111] = decrypt("", "");
		s[112] = decrypt("", "");
		s[113] = decrypt("", "");

		s[114] = decrypt("", "");
		s[115] = decrypt("", "");
		s[116] = decrypt("", "");
		s[117] = decrypt("", "");
		s[118] = decrypt("", "");
		s[119] = decrypt("", "");
		s[120] = decrypt("", "");
		s[121] = decrypt("", "");
		s[122] = decrypt("", "");
		s[123] = decrypt("", "");
		s[124] = decrypt("", "");
		s[125] = decrypt("", "");
		s[126] = decrypt("", "");
		s[127] = decrypt("", "");
		s[128] = decrypt("", "");
		s[129] = decrypt("", "");
		s[130] = decrypt("", "");
		s[131] = decrypt("", "");
		s[132] = decrypt("", "");
		s[133] = decrypt("", "");
		s[134] = decrypt("", "");
		s[135] = decrypt("", "");
		s[136] = decrypt("", "");
		s[137] = decrypt("", "");
		s[138] = decrypt("", "");
		s[139] = decrypt("", "");
		s[140] = decrypt("", "");
		s[141] = decrypt("", "");
		s[142] = decrypt("", "");
		s[143] = decrypt("", "");

		s[144] = decrypt("", "");
		s[145] = decrypt("", "");
		s[146] = decrypt("", "");
		s[147] = decrypt("", "");
		s[148] = decrypt("", "");
		s[149] = decrypt("", "");
		s[150] = decrypt("", "");
		s[151] = decrypt("", "");
		s[152] = decrypt("", "");
		s[153] = decrypt("", "");
		s[154] = decrypt("", "");
		s[155] = decrypt("", "");
		s[156] = decrypt("", "");
		s[157] = decrypt("", "");
		s[158] = decrypt("", "");
		s[159] = decrypt("", "");
		s[160] = decrypt("", "");
		s[161] = decrypt("", "");
		s[162] = decrypt("", "");
		s[163] = decrypt("", "");
		s[164] = decrypt("", "");
		s[165] = decrypt("", "");
		s[166] = decrypt("", "");
		s[167] = decrypt("", "");
		s[168] = decrypt("", "");
		s[169] = decrypt("", "");
		s[170] = decrypt("", "");
		s[171] = decrypt("", "");

		s[172] = decrypt("", "");
		s[173] = decrypt("", "");
		s[174] = decrypt("", "");
		s[175] = decrypt("", "");
		s[176] = decrypt("", "");
		s[177] = decrypt("", "");
		s[178] = decrypt("", "");
		s[179] = decrypt("", "");
		s[180] = decrypt("", "");
		s[181] = decrypt("", "");
		s[182] = decrypt("", "");
		s[183] = decrypt("", "");
		s[184] = decrypt("", "");
		s[185] = decrypt("", "");
		s[186] = decrypt("", "");
		s[187] = decrypt("", "");
		s[188] = decrypt("", "");
		s[189] = decrypt("", "");

		s[190] = decrypt("", "");
		s[191] = decrypt("", "");
		s[192] = decrypt("", "");
		s[193] = decrypt("", "");
		s[194] = decrypt("", "");
		s[195] = decrypt("", "");
		s[196] = decrypt("", "");
		s[197] = decrypt("", "");
		s[198] = decrypt("", "");
		s[199] = decrypt("", "");
		s[200] = decrypt("", "");
		s[201] = decrypt("", "");
		s[202] = decrypt("", "");
		s[203] = decrypt("", "");
		s[204] = decrypt("", "");
		s[205] = decrypt("", "");
		s[206] = decrypt("", "");
		s[207] = decrypt("", "");
		s[208] = decrypt("", "");
		s[209] = decrypt("", "");
		s[210] = decrypt("", "");
		s[211] = decrypt("", "");
		s[212] = decrypt("", "");
		s[213] = decrypt("", "");
		s[214] = decrypt("", "");
		s[215] = decrypt("", "");
		s[216] = decrypt("", "");
		s[217] = decrypt("", "");
		s[218] = decrypt("", "");
		s[219] = decrypt("", "");

		s[220] = decrypt("", "");
		s[221] = decrypt("", "");
		s[222] = decrypt("", "");
		s[223] = decrypt("", "");
		s[224] = decrypt("", "");
		s[225] = decrypt("", "");
		s[226] = decrypt("", "");
		s[227] = decrypt("", "");
		s[228] = decrypt("", "");
		s[229] = decrypt("", "");
	}

	/**
	 * Gives the three flag fields starting values so getOutput has non-null values to compare even
	 * before CalculatePrem replaces them.
	 */
	public SmartHumsafar() {
		Isbackdate = s[0];
		backdate = s[1];
		Ismines = s[2];
	}

	/**
	 * Parses every argument, fills the bean, runs getOutput, validates the premium and builds the
	 * result; any exception from parsing or calculation is caught and its message written between
	 * s[107] and s[108] instead, so the method returns a string rather than throwing.
	 */
	public String CalculatePrem(String isStaffDiscOrNot, String isJKResidentDiscOrNot, String strAgeLA,
			String strAgeSpouse, String strGenderLA, String strGenderSpouse, String strFrequencyMode,
			String strPolicyTermBasic, String strSumAssured, String strIsAdbRiderYesOrNo, String strApplicableFor,
			String strADBPolicyTermLA, String strADBPolicyTermSP, String strADBSumAssuredForLA,
			String strADBSumAssuredForSP, String strIsBackdate, String backdate, String strIsMines,
			String strIsStaffDiscOrNot) {

		StringBuilder sb = new StringBuilder();
		// New helper objects on every call, and they must exist before getOutput and valPremAmount
		// run because both read these fields.
		commonForAllProd = new CommonForAllProd();
		prop = new SmartHumsafarProperties();
		// Copied into fields before getOutput is called, since getOutput reads the back-date flag
		// and date from the fields and not from these parameters.
		this.Isbackdate = strIsBackdate;
		this.backdate = backdate;
		this.Ismines = strIsMines;
		// The format pattern comes from s[3]; currencyFormat is needed only when valPremAmount
		// builds a below-minimum message.
		currencyFormat = new DecimalFormat(s[3]);

		try {

			SmartHumsafarBean humsafarBean = new SmartHumsafarBean();

			// setState takes the last parameter, strIsStaffDiscOrNot, while setIsStaffDiscOrNot
			// takes the first; Boolean.parseBoolean gives true only for "true" in any case and
			// false for anything else, including null.
			humsafarBean.setState(Boolean.parseBoolean(strIsStaffDiscOrNot));
			humsafarBean.setIsStaffDiscOrNot(Boolean.parseBoolean(isStaffDiscOrNot));
			humsafarBean.setIsJKResidentDiscOrNot(Boolean.parseBoolean(isJKResidentDiscOrNot));

			// A non-numeric age, term or sum assured throws NumberFormatException here, which ends
			// in the catch block at the bottom.
			humsafarBean.setAgeLA(Integer.parseInt(strAgeLA));
			humsafarBean.setAgeSpouse(Integer.parseInt(strAgeSpouse));

			humsafarBean.setGenderLA(strGenderLA);
			humsafarBean.setGenderSpouse(strGenderSpouse);

			humsafarBean.setPremFreqMode(strFrequencyMode);

			humsafarBean.setPolicyTerm_Basic(Integer.parseInt(strPolicyTermBasic));

			humsafarBean.setsumAssured(Double.parseDouble(strSumAssured));

			// Rider data is filled only when the rider flag parses as true; otherwise the bean
			// keeps its defaults and the rider strings are never read.
			if (Boolean.parseBoolean(strIsAdbRiderYesOrNo)) {
				humsafarBean.setIsApplicableForADBRider(true);

				// The bean receives the fixed value s[5], s[7] or s[9] rather than the input, and
				// each branch parses only the terms and sums for the lives it covers, so strings
				// for an uncovered life are not checked; a null strApplicableFor throws here and
				// is caught below.
				if (strApplicableFor.equals(s[4])) {

					humsafarBean.setApplicableFor(s[5]);
					humsafarBean.setADB_PolicyTermLifeAssured(Integer.parseInt(strADBPolicyTermLA)); // adb
																										// policy
																										// term
					humsafarBean.setADBsumAssuredLA(Double.parseDouble(strADBSumAssuredForLA));

				} else if (strApplicableFor.equals(s[6])) {

					humsafarBean.setApplicableFor(s[7]);
					humsafarBean.setADB_PolicyTermSpouse(Integer.parseInt(strADBPolicyTermSP)); // adb
																								// policy
																								// term
					humsafarBean.setADBsumAssuredSpouse(Double.parseDouble(strADBSumAssuredForSP));

				} else if (strApplicableFor.equals(s[8])) {

					humsafarBean.setApplicableFor(s[9]);
					humsafarBean.setADB_PolicyTermLifeAssured(Integer.parseInt(strADBPolicyTermLA));// adb policy
																									// term
					humsafarBean.setADB_PolicyTermSpouse(Integer.parseInt(strADBPolicyTermSP)); // adb policy
																								// term
					humsafarBean.setADBsumAssuredLA(Double.parseDouble(strADBSumAssuredForLA));
					humsafarBean.setADBsumAssuredSpouse(Double.parseDouble(strADBSumAssuredForSP));

				}

			}

			// The returned array is read by index below, so its order in getOutput's return
			// statement is what gives each position its meaning.
			String[] output = showSmartHumsafarOutputPg(humsafarBean);

			// output[0] is the premium NONST_WITHST from getOutput, checked against the minimum
			// for the chosen frequency.
			String valPremAmt = valPremAmount(Double.parseDouble(output[0]), humsafarBean.getPremFreqMode());

			// s[10] opens the result and s[106] closes it on both the full and the message paths;
			// the exception path writes neither.
			sb.append(s[10]);
			// The full figures are written only when the validation result equals s[11]; any other
			// result except s[102] is written as a message in place of the figures.
			if (valPremAmt.equals(s[11])) {
				sb.append(s[12]);

				sb.append(s[13] + output[0] + s[14]);

				// Same premium as the previous line, formatted without exponent and then rounded
				// up.
				sb.append(s[15] + commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(output[0]))) + s[16]);

				sb.append(s[17] + output[1] + s[18]);
				sb.append(s[19] + output[1] + s[20]);

				sb.append(s[21] + output[3] + s[22]);
				sb.append(s[23] + output[3] + s[24]);
				sb.append(s[25] + output[3] + s[26]);

				sb.append(s[27] + output[2] + s[28] + s[29] + output[2] + s[30]);
				// output[8], output[9] and output[10] are the survival benefit values left from
				// the last year of the illustration loop.
				sb.append(s[31] + output[10] + s[32]);
				sb.append(s[33] + output[8] + s[34]);
				sb.append(s[35] + output[9] + s[36]);
				// Rider lines depend on the case-insensitive match of the stored applicable-for
				// value; a single-life branch writes a fixed fragment for the uncovered life, and
				// with no rider both lines are fixed fragments.
				if (humsafarBean.getIsApplicableForADBRider()) {
					if (humsafarBean.getApplicableFor().equalsIgnoreCase(s[37])) {
						sb.append(s[38] + output[4] + s[39]);
						sb.append(s[40]);
					} else if (humsafarBean.getApplicableFor().equalsIgnoreCase(s[41])) {
						sb.append(s[42]);
						sb.append(s[43] + output[5] + s[44]);
					} else if (humsafarBean.getApplicableFor().equalsIgnoreCase(s[45])) {
						sb.append(s[46] + output[4] + s[47]);
						sb.append(s[48] + output[5] + s[49]);
					}
				} else {
					sb.append(s[50]);
					sb.append(s[51]);
				}
				// Indices 27 to 34 hold the rider premiums with round-up, the rider premium before
				// and after tax, and the first- and second-year totals including rider.
				sb.append(s[52] + output[27] + s[53]);
				sb.append(s[54] + output[28] + s[55]);
				sb.append(s[56] + output[29] + s[57]);
				sb.append(s[58] + output[30] + s[59]);

				sb.append(s[60] + output[31] + s[61]);
				sb.append(s[62] + output[32] + s[63]);
				sb.append(s[64] + output[33] + s[65]);
				sb.append(s[66] + output[34] + s[67]);

				// output[11] is the equivalent age from getEquivalentAge, and 12 to 15 are the
				// premiums computed without discount.
				sb.append(s[68] + output[11] + s[69]);
				sb.append(s[70] + output[12] + s[71]);
				sb.append(s[72] + output[13] + s[73]);
				sb.append(s[74] + output[14] + s[75]);
				sb.append(s[76] + output[15] + s[77]);

				// output[16] is the s[112] or s[113] staff-discount marker, 17 the staff rebate,
				// 18 the basic premium without discount, 19 and 20 the rider premiums without tax
				// for each life.
				sb.append(s[78] + output[16] + s[79]);
				sb.append(s[80] + output[17] + s[81]);
				sb.append(s[82] + output[18] + s[83]);
				sb.append(s[84] + output[19] + s[85]);
				sb.append(s[86] + output[20] + s[87]);
				// output[21] is the mines occupation interest, written twice under different
				// fragments.
				sb.append(s[88] + output[21] + s[89]);
				sb.append(s[90] + output[21] + s[91]);
				// output[22] is the back-date interest, or the s[135] value when no back-dating
				// applies.
				sb.append(s[92] + output[22] + s[93]);
				// Indices 23 to 26 are the separate first-year tax components computed in
				// getOutput's state branch.
				sb.append(s[94] + output[23] + s[95] + s[96] + output[24] + s[97] + s[98] + output[25] + s[99]
						+ s[100] + output[26] + s[101]);

				// The per-year rows built by getOutput during this call come after all the summary
				// values.
				sb.append(bussIll);

			} else if (!valPremAmt.equals(s[102])) {

				// Below-minimum case: the message from valPremAmount is wrapped in s[104] and
				// s[105].
				sb.append(s[103]);
				sb.append(s[104] + valPremAmt + s[105]);

			}

			sb.append(s[106]);

		} catch (Exception e) {
			// Any failure, including a parse error or a null from the business logic, becomes this
			// message instead of propagating.
			sb.append(s[107] + e.getMessage() + s[108]);
		}

		return sb.toString();

	}

	/**
	 * Rebuilds each table entry by XOR-ing every cipher character with the key character at the
	 * same position modulo the key length; a non-empty cipher therefore needs a non-empty key, or
	 * the modulo divides by zero.
	 */
	private static String decrypt(String cipher, String key) {
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = 0;
		for (char c : cipher.toCharArray()) {
			// The key repeats: with a three-character key the fourth cipher character uses the
			// first key character again, because index 3 % 3 is 0.
			sb.append((char) ((int) c ^ keyChars[i++ % keyChars.length]));
		}
		return sb.toString();
	}

	// For showing Smart Humsafar output page
	public String[] showSmartHumsafarOutputPg(SmartHumsafarBean bean) {

		// Passes the fixed flag s[109] on to getOutput and returns its array unchanged.
		return getOutput(s[109], bean);
	}

	/**
	 * Drives the business logic through paired calls in which each set method is always called
	 * before its matching get, then adds taxes and builds the per-year rows; it reads
	 * commonForAllProd, Isbackdate and backdate, so CalculatePrem must have set them first.
	 */
	public String[] getOutput(String flag, SmartHumsafarBean bean) {
		// A new builder on each call keeps rows from an earlier calculation out of this one.
		bussIll = new StringBuilder();
		String staffRebate=s[110];
		String minesInterest=s[111];
		String isStaffDiscount;
		// The marker chosen here is returned as output[16].
		if (bean.getIsStaffDiscOrNot()) {
			isStaffDiscount = s[112];
		} else {
			isStaffDiscount = s[113];
		}

		SmartHumsafarBusinessLogic objHumBusinessLogic = new SmartHumsafarBusinessLogic(bean);

		// The equivalent age for the two lives is turned into a string by concatenation with ""
		// and returned as output[11].
		String eqivalentAge = "" + objHumBusinessLogic.getEquivalentAge(bean.getAgeLA(), bean.getAgeSpouse());

		objHumBusinessLogic.setPremiumWithoutSTwithoutRoundup();
		
		objHumBusinessLogic.getPremiumWithoutSTwithoutRoundup();
		objHumBusinessLogic.setPremiumWithoutSTwithRoundup();
		// NONST_WITHST becomes output[0], the premium that CalculatePrem validates against the
		// frequency minimum.
		String NONST_WITHST = objHumBusinessLogic.getPremiumWithoutSTwithRoundup();
		
		objHumBusinessLogic.setPremiumWithoutSTwithRoundupBasicPrem();
		// NONST_WITHST_BASIC is the base that every first- and second-year tax call on the basic
		// premium below uses.
		String NONST_WITHST_BASIC = objHumBusinessLogic.getPremiumWithoutSTwithRoundupBasicPrem();
		
		objHumBusinessLogic.setPremiumWithoutSTWITHOUTroundup();
		String NONST_WITHWITHOUT = objHumBusinessLogic.getPremiumWithoutSTWITHOUTroundup();
		objHumBusinessLogic.setPremiumRound();
		String NONST_ROUND = objHumBusinessLogic.getPremiumRound();

		objHumBusinessLogic.setPremiumWithoutSTWithoutDiscwithoutRoundup();
		objHumBusinessLogic.getPremiumWithoutSTWithoutDiscwithoutRoundup();

		objHumBusinessLogic.setPremiumWithoutSTWithoutDiscwithRoundup();

		String TOTALNONST_WITHDISC_WITHST = objHumBusinessLogic.getPremiumWithoutSTWithoutDiscwithRoundup();

		objHumBusinessLogic.setBasicPremiumWithoutRoundup();
		objHumBusinessLogic.getBasicPremiumWithoutRoundup();
		objHumBusinessLogic.setBasicPremiumwithRoundup();
		String basicPremWithoutDiscWithST = objHumBusinessLogic.getBasicPremiumwithRoundup();

		objHumBusinessLogic.setPremiumAdbRiderLAWithoutRoundup();
		String basicPremADBWithDiscWIthoutROund = objHumBusinessLogic.getPremiumAdbRiderLAWithoutRoundup();
		String basicPremADBWithDiscWIthoutROundWOS = objHumBusinessLogic.getPremiumAdbRiderLAWithRoundup();

		objHumBusinessLogic.setPremiumAdbRiderSpouseWithoutRoundup();
		String basicPremSpouseADBWithDiscWIthoutROund = objHumBusinessLogic.getPremiumAdbRiderSpouseWithoutRoundup();
		String basicPremSpouseADBWithDiscWIthoutROundWOS = objHumBusinessLogic.getPremiumAdbRiderSpouseWithRound();

		objHumBusinessLogic.setInstbasicrider();
		// basicPreInstbasicrider is the base for all rider tax calls and is returned as
		// output[29].
		String basicPreInstbasicrider = objHumBusinessLogic.getInstbasicrider();
		
		objHumBusinessLogic.setInstbasicriderWITHOUTRoundup();
		String basicPreInstbasicriderroundup = objHumBusinessLogic.getInstbasicriderWITHOUTRoundup();
		
		objHumBusinessLogic.setPremiumAdbRiderLAWithoutDiscWithoutRoundup();
		String basicPremADBWithOutDiscWIthoutROund = objHumBusinessLogic.getPremiumAdbRiderLAWithoutDiscWithoutRoundup();

		objHumBusinessLogic.setPremiumAdbRiderSpouseWithoutDiscWithoutRoundup();
		String basicPremSpouseADBWithOutDiscWIthoutROund = objHumBusinessLogic
				.getPremiumAdbRiderSpouseWithoutDiscWithoutRoundup();

		objHumBusinessLogic.setBasicPremiumAdbRiderLAWithoutRoundup();
		String ADBPreswithoutST = objHumBusinessLogic.getBasicPremiumAdbRiderLAWithoutRoundup();
		objHumBusinessLogic.setBasicPremiumAdbRiderSpouseWithoutRoundup();
		String ADBPreSpouseswithoutST = objHumBusinessLogic.getBasicPremiumAdbRiderSpouseWithoutRoundup();

		objHumBusinessLogic.setBasicPremiumWithRiderWithRoundUP();
		String TOTAL_PREM_PAYABLE_TILL_TERM_WITH_RID_WITHST = objHumBusinessLogic.getBasicPremiumWithRiderWithRoundUP();

		objHumBusinessLogic.setBasicPremiumWithoutDiscWithRiderWithRoundUP();
		String TOTALNONST_WITHDISC = objHumBusinessLogic
				.getBasicPremiumWithoutDiscWithRiderWithRoundUP();

		// first year service tax on the basic premium
		double isBUSST_SGST, isBUSST_CGST, isBUSST_EDUCESS, isBUSST_CESSTAXINTEGRATED, isBUSST_UTGST;
		
		// The tax split depends on bean.getState(), which came from CalculatePrem's last argument:
		// true asks for two components with s[114] and s[115], false for three with s[116] to
		// s[118].
		if (bean.getState()) {

			isBUSST_SGST = objHumBusinessLogic.getServiceTax(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[114], bean.getState());

			isBUSST_CESSTAXINTEGRATED = objHumBusinessLogic.getServiceTax(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[115], bean.getState());

			// Derived rather than requested: it is the integrated amount minus SGST, so an
			// integrated figure of 45 with SGST of 22.5 gives 22.5; it is returned as output[26]
			// and not added to the sum.
			isBUSST_UTGST = isBUSST_CESSTAXINTEGRATED - isBUSST_SGST;
			isBUSST_EDUCESS = 0;
			isBUSST_CGST = 0;
		} else {
			isBUSST_SGST = objHumBusinessLogic.getServiceTax(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[116], bean.getState());

			isBUSST_CGST = objHumBusinessLogic.getServiceTax(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[117], bean.getState());

			isBUSST_EDUCESS = objHumBusinessLogic.getServiceTax(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[118], bean.getState());

			isBUSST_CESSTAXINTEGRATED = 0;
			isBUSST_UTGST = 0;
		}
		// The sum takes SGST, CGST, EDUCESS and the integrated amount; the components a branch
		// does not compute were set to 0, so each branch adds only its own.
		double SUM_BUSNISST = isBUSST_SGST + isBUSST_CGST + isBUSST_EDUCESS + isBUSST_CESSTAXINTEGRATED;
		// Converted to a plain string and later parsed back, so the totals below use the same
		// figure that is returned as output[3].
		String SUMBUSINSrst = commonForAllProd.getStringWithout_E(SUM_BUSNISST);
		// Basic premium plus tax; this total is also the amount on which back-date interest is
		// computed.
		String TOTAL_PREM_PAYABLE = commonForAllProd.getStringWithout_E(Double.parseDouble(NONST_WITHST_BASIC)
				+ Double.parseDouble(SUMBUSINSrst));

		String TOTAL_PREM_PAYABLE_WITHOUTROUNDUP = commonForAllProd
				.getStringWithout_E(Double.parseDouble(NONST_WITHWITHOUT) + Double.parseDouble(SUMBUSINSrst));

		// The same first-year tax added to the rounded premium; this total, plus back-date
		// interest, becomes output[2].
		String TOTAL_PREM_PAYABLE_ROUNDUP = commonForAllProd
				.getStringWithout_E(Double.parseDouble(NONST_ROUND) + Double.parseDouble(SUMBUSINSrst));

		// second year service tax on the basic premium
		double biSSST, biSSST_CGST, biSSST_EDUCESS, biSSST_INTEGRATED;
		// Second-year tax repeats the first-year split with getServiceTaxSecondYear, using s[119]
		// and s[120] when the state flag is true and s[121] to s[123] otherwise.
		if (bean.getState()) {
			biSSST = objHumBusinessLogic.getServiceTaxSecondYear(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[119], bean.getState());
			biSSST_INTEGRATED = objHumBusinessLogic.getServiceTaxSecondYear(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[120], bean.getState());
			biSSST_EDUCESS = 0;
			biSSST_CGST = 0;
		} else {
			biSSST = objHumBusinessLogic.getServiceTaxSecondYear(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[121], bean.getState());
			biSSST_CGST = objHumBusinessLogic.getServiceTaxSecondYear(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[122], bean.getState());
			biSSST_EDUCESS = objHumBusinessLogic.getServiceTaxSecondYear(Double.parseDouble(NONST_WITHST_BASIC),
					bean.getIsJKResidentDiscOrNot(), s[123], bean.getState());
			biSSST_INTEGRATED = 0;
		}
		String SUM_BUSST1 = commonForAllProd.getStringWithout_E(biSSST + biSSST_CGST + biSSST_EDUCESS
				+ biSSST_INTEGRATED);

		String TOTAL_PREM_PAYABLE_1ST_YR_SS = commonForAllProd
				.getStringWithout_E(Double.parseDouble(NONST_WITHST_BASIC) + Double.parseDouble(SUM_BUSST1));

		commonForAllProd.getStringWithout_E(Double.parseDouble(NONST_WITHWITHOUT) + Double.parseDouble(SUM_BUSST1));

		// Rounded premium plus second-year tax, returned last in the array as output[34].
		String TOTAL_PREM_PAYABLE_ROUNDUP_1ST_YR_SS = commonForAllProd
				.getStringWithout_E(Double.parseDouble(NONST_ROUND) + Double.parseDouble(SUM_BUSST1));

		// first year service tax on the rider premium
		double ADBPresST, ADBPreSpousesST, ADBPresCGST, ADBPresEDUCESS;
		if (bean.getState()) {
			ADBPresST = objHumBusinessLogic.getServiceTaxRider(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[124], bean.getState());
			ADBPreSpousesST = objHumBusinessLogic.getServiceTaxRider(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[125], bean.getState());
			isBUSST_UTGST = isBUSST_CESSTAXINTEGRATED - isBUSST_SGST;
			ADBPresEDUCESS = 0;
			ADBPresCGST = 0;
		} else {
			ADBPresST = objHumBusinessLogic.getServiceTaxRider(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[126], bean.getState());
			ADBPresCGST = objHumBusinessLogic.getServiceTaxRider(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[127], bean.getState());
			ADBPresEDUCESS = objHumBusinessLogic.getServiceTaxRider(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[128], bean.getState());
			ADBPreSpousesST = 0;
		}
		// All four rider tax parts are added; the ones a branch does not compute are 0.
		String ADBPresST1 = commonForAllProd
				.getStringWithout_E(ADBPresST + ADBPresCGST + ADBPresEDUCESS + ADBPreSpousesST);

		String RIDERUP_PREM_ROUNDUP = commonForAllProd
				.getStringWithout_E(Double.parseDouble(basicPreInstbasicrider) + Double.parseDouble(ADBPresST1));
		String RIDER_PREM_WITHOUTROUNDUP = commonForAllProd
				.getStringWithout_E(Double.parseDouble(basicPreInstbasicriderroundup) + Double.parseDouble(ADBPresST1));
		// Combined rider and basic totals, both before round-up and both with first-year tax,
		// rounded up once at the end.
		String TOTAL_PREM_WITH_RIDER_ROUNDUP = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
				Double.parseDouble(RIDER_PREM_WITHOUTROUNDUP) + Double.parseDouble(TOTAL_PREM_PAYABLE_WITHOUTROUNDUP)));

		// second year service tax on the rider premium
		double riderSSST, riderSSST_INTEGRATED, riderSSST_CGST, riderSSST_EDUCESS;
		// Second-year rider tax follows the same pattern with getServiceTaxRiderSY and s[129] to
		// s[133].
		if (bean.getState()) {
			riderSSST = objHumBusinessLogic.getServiceTaxRiderSY(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[129], bean.getState());
			riderSSST_INTEGRATED = objHumBusinessLogic.getServiceTaxRiderSY(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[130], bean.getState());
			riderSSST_EDUCESS = 0;
			riderSSST_CGST = 0;
		} else {
			riderSSST = objHumBusinessLogic.getServiceTaxRiderSY(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[131], bean.getState());
			riderSSST_CGST = objHumBusinessLogic.getServiceTaxRiderSY(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[132], bean.getState());
			riderSSST_EDUCESS = objHumBusinessLogic.getServiceTaxRiderSY(Double.parseDouble(basicPreInstbasicrider),
					bean.getIsJKResidentDiscOrNot(), s[133], bean.getState());
			riderSSST_INTEGRATED = 0;
		}
		String riderSUM_BUSST1 = commonForAllProd.getStringWithout_E(riderSSST + riderSSST_CGST + riderSSST_EDUCESS
				+ riderSSST_INTEGRATED);
		String RIDERUP_PREM_ROUNDUP_1ST_YR_SS = commonForAllProd
				.getStringWithout_E(Double.parseDouble(basicPreInstbasicrider) + Double.parseDouble(riderSUM_BUSST1));
		commonForAllProd.getStringWithout_E(Double.parseDouble(basicPreInstbasicriderroundup)
				+ Double.parseDouble(riderSUM_BUSST1));
		// Rider plus basic totals with second-year tax, rounded up and returned as output[33].
		String TOTAL_PREM_WITH_RIDER_ROUNDUP_1ST_YR_SS = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
				Double.parseDouble(RIDERUP_PREM_ROUNDUP_1ST_YR_SS) + Double.parseDouble(TOTAL_PREM_PAYABLE_1ST_YR_SS)));

		// Staff rebate and mines interest turned into strings for output[17] and output[21].
		String activeChanneLiabilityTillTerm1st5YearPlus = String.valueOf(objHumBusinessLogic.getStaffRebate(bean.getIsStaffDiscOrNot()));
		String activeChanneLiabilityTillTerm1st5YearPlusMines= ""+objHumBusinessLogic.getMinesOccuInterest(bean.getsumAssured());
		
		String STForInterestBackdate = "";
		if (Isbackdate.equals(s[134])) {
			STForInterestBackdate = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
					objHumBusinessLogic.getBackDateInterest(Double.parseDouble(TOTAL_PREM_PAYABLE), backdate)));
		} else {
			STForInterestBackdate = s[135];
		}

		commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(TOTAL_PREM_PAYABLE)
				+ Double.parseDouble(STForInterestBackdate)));

		// Rounded total premium plus back-date interest, rounded up; returned as output[2].
		String TOTAL_PREM_PAYABLE_ROUNDUP_WITHROUNDUP = commonForAllProd
				.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(TOTAL_PREM_PAYABLE_ROUNDUP)
						+ Double.parseDouble(STForInterestBackdate)));

		// These keep the values of the last loop year for the return array; with a policy term of
		// 0 the loop never runs, they stay null, and Double.parseDouble on them in the return
		// statement throws NullPointerException.
		String TermDeathBenefit1 = null;
		String TermDeathBenefit2 = null;
		String nonGuarateedSurvivalBenefitAt_4_Percent = null;
		String nonGuarateedSurvivalBenefitAt_8_Percent = null;
		String TermSurvivalBenefit1 = null;
		// Running total of getTotalBasePremiumPaid across years: if year 1 and year 2 each return
		// 12000, it reads 24000 in year 2 and feeds the death benefit, surrender value and total
		// death benefit calls.
		double premPaid = 0;
		// Captured in year 1 and passed unchanged to the guaranteed total death benefit calls of
		// every later year.
		double firstYearDeathBenefit = 0;
		int year = 0;

		// One pass per policy year, with year running from 1 up to the term.
		for (int x = 0; x < bean.getPolicyTerm_Basic(); x++) {

			// A failure in one year prints the stack trace and stops the loop, so the rows end at
			// that year and the returned values are those assigned last before the failure.
			try {

				year = year + 1;

				// Each row fragment carries the year number, placed before and after the value it
				// wraps.
				bussIll.append(s[136] + year + s[137] + year + s[138]
						+ year + s[139]);

				objHumBusinessLogic.setTotalBasePremiumPaid(year);
				String totalBasePremPaidSt = objHumBusinessLogic.getTotalBasePremiumPaid();

				premPaid += Double.parseDouble(totalBasePremPaidSt);

				bussIll.append(s[140] + year + s[141]
						+ totalBasePremPaidSt + s[142] + year + s[143]);

				objHumBusinessLogic.setPremiumWithoutSTFrequencyLoading();
				objHumBusinessLogic.getPremiumWithoutSTFrequencyLoading();

				// The annualized premium depends on the year, the term and the payment frequency,
				// and is rounded before being appended.
				objHumBusinessLogic.setannulizedPremFinal(year, bean.getPolicyTerm_Basic(), bean.getPremFreqMode());
				String annualizedPrem = objHumBusinessLogic.getannulizedPremFinal();

				bussIll.append(s[144] + year + s[145]
						+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(annualizedPrem)))
						+ s[146] + year + s[147]);

				// This column always receives the literal 0.
				bussIll.append(s[148] + year
						+ s[149] + 0 + s[150] + year
						+ s[151]);

				objHumBusinessLogic.setPremiumwithoutModelLoading();
				String premiumwithoutModalLoading = objHumBusinessLogic.getPremiumwithoutModelLoading();

				// Uses the cumulative premPaid and the premium without modal loading for this
				// year.
				objHumBusinessLogic.setGuaranteedBenefitFirstDeath(premPaid, Double.parseDouble(premiumwithoutModalLoading), year);
				TermDeathBenefit1 = objHumBusinessLogic.getGuaranteedBenefitFirstDeath();

				bussIll.append(s[152] + year + s[153]
						+ commonForAllProd.getStringWithout_E(Double.parseDouble(TermDeathBenefit1)) + s[154] + year
						+ s[155]);

				objHumBusinessLogic.setGuaranteedBenefitSecondDeath(premPaid, Double.parseDouble(premiumwithoutModalLoading), year);
				TermDeathBenefit2 = objHumBusinessLogic.getGuaranteedBenefitSecondDeath();

				bussIll.append(s[156] + year + s[157]
						+ commonForAllProd.getStringWithout_E(Double.parseDouble(TermDeathBenefit2)) + s[158] + year
						+ s[159]);

				// 4 % interest
				objHumBusinessLogic.setNonGuarateedDeathBenefitAt_4_Percent(year);
				objHumBusinessLogic.getNonGuarateedDeathBenefitAt_4_Percent();
				objHumBusinessLogic.setNonGuarateedDeathBenefitAt_4_PercentFinal(year);
				// The 4% value is computed in two steps, the first set before the final set, and
				// the final value feeds the maturity and total death benefit calls below.
				String NonGTDtermDeathBenefit4Perct = objHumBusinessLogic.getNonGuarateedDeathBenefitAt_4_PercentFinal();

				// 8 % interest
				objHumBusinessLogic.setNonGuarateedDeathBenefitAt_8_PercentFinal(year);
				String NonGTDtermDeathBenefit8Perct = objHumBusinessLogic.getNonGuarateedDeathBenefitAt_8_PercentFinal();

				// Another column that always receives the literal 0.
				bussIll.append(s[160] + year
						+ s[161] + 0 + s[162] + year
						+ s[163]);

				bussIll.append(s[164] + year + s[165]
						+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(NonGTDtermDeathBenefit4Perct)))
						+ s[166] + year + s[167]);

				objHumBusinessLogic.setNonGuarateedDeathBenefitAt_8_Percent(year);
				objHumBusinessLogic.getNonGuarateedDeathBenefitAt_8_Percent();

				// The 8% value is rounded with Math.round, while the 4% value above uses
				// getRoundUp.
				bussIll.append(s[168] + year + s[169]
						+ commonForAllProd.getStringWithout_E(Math.round(Double.parseDouble(NonGTDtermDeathBenefit8Perct)))
						+ s[170] + year + s[171]);
				// ----------------------------------------------------//

				objHumBusinessLogic.setGuaranteedSurvivalBenefit(year);
				// The guaranteed survival benefit feeds both maturity calculations below and, from
				// the last year, output[10].
				TermSurvivalBenefit1 = objHumBusinessLogic.getGuaranteedSurvivalBenefit();

				bussIll.append(s[172] + year + s[173]
						+ commonForAllProd.getStringWithout_E(Double.parseDouble(TermSurvivalBenefit1)) + s[174] + year
						+ s[175]);

				objHumBusinessLogic.setNonGuarateedSurvivalBenefitAt_4_Percent(year);
				nonGuarateedSurvivalBenefitAt_4_Percent = objHumBusinessLogic
						.getNonGuarateedSurvivalBenefitAt_4_Percent();

				bussIll.append(s[176] + year
						+ s[177] + commonForAllProd.getStringWithout_E(Double.parseDouble(nonGuarateedSurvivalBenefitAt_4_Percent)) + s[178] + year
						+ s[179]);

				objHumBusinessLogic.setNonGuarateedSurvivalBenefitAt_8_Percent(year);
				nonGuarateedSurvivalBenefitAt_8_Percent = objHumBusinessLogic
						.getNonGuarateedSurvivalBenefitAt_8_Percent();

				bussIll.append(s[180] + year
						+ s[181] + commonForAllProd.getStringWithout_E(Double.parseDouble(nonGuarateedSurvivalBenefitAt_8_Percent)) + s[182] + year
						+ s[183]);

				// premPaid for guaranteed surrender value

				objHumBusinessLogic.setGSV_SurrenderValue(year, premPaid);
				// Surrender value for this year based on the cumulative premPaid.
				String gSV_Surrender_value = objHumBusinessLogic.getGSV_SurrenderValue();

				bussIll.append(s[184] + year + s[185]
						+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(gSV_Surrender_value))) + s[186] + year + s[187]);

				objHumBusinessLogic.setNonGSV_surrndr_val_4_Percent(year);
				String nonGSV_surrndr_val_4_Percent = objHumBusinessLogic.getNonGSV_surrndr_val_4_Percent();

				bussIll.append(s[188] + year
						+ s[189] + commonForAllProd.getStringWithout_E(Double.parseDouble(nonGSV_surrndr_val_4_Percent)) + s[190] + year
						+ s[191]);

				objHumBusinessLogic.setNonGSV_surrndr_val_8_Percent(year);
				String nonGSV_surrndr_val_8_Percent = objHumBusinessLogic.getNonGSV_surrndr_val_8_Percent();

				bussIll.append(s[192] + year
						+ s[193] + commonForAllProd.getStringWithout_E(Double.parseDouble(nonGSV_surrndr_val_8_Percent)) + s[194] + year
						+ s[195]);

				// ----------------------------------------------------//

				String NONGTDmatUAR_4_PERCT;

				// Maturity at 4% combines the year, the term, the guaranteed survival benefit and
				// the 4% death benefit; the 8% call below uses the 8% death benefit.
				NONGTDmatUAR_4_PERCT = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalMaturityBenefit4percent(year, bean.getPolicyTerm_Basic(),
								Double.parseDouble(TermSurvivalBenefit1), Double.parseDouble(NonGTDtermDeathBenefit4Perct))));

				bussIll.append(s[196] + year
						+ s[197] + NONGTDmatUAR_4_PERCT + s[198] + year + s[199]);

				String NONGTDmatUAR_8_PERCT;

				NONGTDmatUAR_8_PERCT = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalMaturityBenefit8percent(year, bean.getPolicyTerm_Basic(),
								Double.parseDouble(TermSurvivalBenefit1), Double.parseDouble(NonGTDtermDeathBenefit8Perct))));

				bussIll.append(s[200] + year
						+ s[201] + NONGTDmatUAR_8_PERCT + s[202] + year + s[203]);

				// Only the first year sets this, so later years reuse the year-1 guaranteed death
				// benefit.
				if (year == 1) {
					firstYearDeathBenefit = Double.parseDouble(TermDeathBenefit1);
				}

				String GTDtotalDeathBenefit = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalDeathBenefit4perecentFirst(year, bean.getPolicyTerm_Basic(), firstYearDeathBenefit)));

				bussIll.append(s[204] + year
						+ s[205] + GTDtotalDeathBenefit + s[206] + year + s[207]);

				String GTDtotalDeathBenefitSECOND = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalDeathBenefit8perecentSecond(year, bean.getPolicyTerm_Basic(), firstYearDeathBenefit)));

				bussIll.append(s[208] + year
						+ s[209] + GTDtotalDeathBenefitSECOND + s[210] + year + s[211]);

				// Math.round(premPaid) passes the cumulative premiums as a whole number.
				String NONGTDtotalDeathBenefit = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalDeathBenefit4percent(year, bean.getPolicyTerm_Basic(),
								Double.parseDouble(TermDeathBenefit2), Double.parseDouble(NonGTDtermDeathBenefit4Perct), Math.round(premPaid))));

				bussIll.append(s[212] + year + s[213]
						+ NONGTDtotalDeathBenefit + s[214] + year + s[215]);

				String NONGTDtotalDeathBenefit8Perct = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(
						objHumBusinessLogic.getTotalDeathBenefit8percent(year, bean.getPolicyTerm_Basic(),
								Double.parseDouble(TermDeathBenefit2), Double.parseDouble(NonGTDtermDeathBenefit8Perct), Math.round(premPaid))));

				bussIll.append(s[216] + year
						+ s[217] + NONGTDtotalDeathBenefit8Perct + s[218] + year + s[219]);

			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

		}
		// The position of each value here is the contract with CalculatePrem's output[n] reads;
		// reordering or inserting entries shifts every later index.
		return new String[] { NONST_WITHST, TOTAL_PREM_PAYABLE_TILL_TERM_WITH_RID_WITHST,
				TOTAL_PREM_PAYABLE_ROUNDUP_WITHROUNDUP, SUMBUSINSrst,
				basicPremADBWithDiscWIthoutROund, basicPremSpouseADBWithDiscWIthoutROund, TermDeathBenefit1,
				TermDeathBenefit2, commonForAllProd.getStringWithout_E(Double.parseDouble(nonGuarateedSurvivalBenefitAt_4_Percent)),
				commonForAllProd.getStringWithout_E(Double.parseDouble(nonGuarateedSurvivalBenefitAt_8_Percent)),
				commonForAllProd.getStringWithout_E(Double.parseDouble(TermSurvivalBenefit1)), eqivalentAge,
				TOTALNONST_WITHDISC_WITHST, basicPremADBWithOutDiscWIthoutROund, basicPremSpouseADBWithOutDiscWIthoutROund,
				TOTALNONST_WITHDISC, isStaffDiscount,
				activeChanneLiabilityTillTerm1st5YearPlus, basicPremWithoutDiscWithST,ADBPreswithoutST,
				ADBPreSpouseswithoutST,activeChanneLiabilityTillTerm1st5YearPlusMines,
						STForInterestBackdate,
						commonForAllProd.getStringWithout_E(isBUSST_SGST),commonForAllProd.getStringWithout_E(isBUSST_CGST),commonForAllProd.getStringWithout_E(isBUSST_EDUCESS),
				         commonForAllProd.getStringWithout_E(isBUSST_UTGST),basicPremADBWithDiscWIthoutROundWOS,
						basicPremSpouseADBWithDiscWIthoutROundWOS,basicPreInstbasicrider,RIDERUP_PREM_ROUNDUP,
						RIDERUP_PREM_ROUNDUP_1ST_YR_SS,TOTAL_PREM_WITH_RIDER_ROUNDUP,TOTAL_PREM_WITH_RIDER_ROUNDUP_1ST_YR_SS,
						TOTAL_PREM_PAYABLE_ROUNDUP_1ST_YR_SS
		};

	}

	/**
	 * Returns s[220] unless the premium falls below the minimum for one of four frequencies
	 * (s[221], s[223], s[225], s[227]); the check is strict, so a premium equal to the minimum
	 * passes, and an unmatched frequency returns the default; prop and currencyFormat must be set
	 * by CalculatePrem first.
	 */
	public String valPremAmount(double premiumAmount, String premFrequency) {
		String valPremResult = s[220];

		if (premFrequency.equals(s[221])) {
			if (premiumAmount < prop.minYearlyPrem) {
				valPremResult = s[222] + currencyFormat.format(prop.minYearlyPrem);
			}

		} else if (premFrequency.toString().equals(s[223])) {
			if (premiumAmount < prop.minHalfYearlyPrem) {
				valPremResult = s[224] + currencyFormat.format(prop.minHalfYearlyPrem);

			}
		} else if (premFrequency.toString().equals(s[225])) {
			if (premiumAmount < prop.minQuarterleyPrem) {
				valPremResult = s[226] + currencyFormat.format(prop.minQuarterleyPrem);

			}
		} else if (premFrequency.toString().equals(s[227])) {
			if (premiumAmount < prop.minMonthleyPrem) {
				// Only the monthly message also includes the frequency string itself before the
				// formatted minimum.
				valPremResult = s[228] + premFrequency + s[229] + currencyFormat.format(prop.minMonthleyPrem);
			}
		}
		return valPremResult;
	}
}
