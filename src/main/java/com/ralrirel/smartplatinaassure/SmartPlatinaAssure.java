/*
 * Builds a premium illustration for one policy and returns it as a single text block.
 * CalculatePrem parses its string inputs into a SmartPlatinaAssureBean and sets the premium paying
 * term from the policy term. It then calls showSmartPlatinaAssureOutputPg, which calls getOutput
 * and splices the 19 values it returns between entries of the static strings table. getOutput runs
 * SmartPlatinaAssureBusinessLogic for premium, tax, sum assured and a year-by-year benefit loop.
 * The back-date and mines flags pass from CalculatePrem to getOutput through instance fields, and
 * bussIll is filled by getOutput before the output method appends it, so each instance carries
 * per-call state between these methods.
 */
package com.ralrirel.smartplatinaassure;

import com.ralrirel.common.CommonForAllProd;

public class SmartPlatinaAssure {

	SmartPlatinaAssureProperties prop;
	CommonForAllProd commonForAllProd;
	/**
	 * Yearly illustration rows; reset at the start of every getOutput call and appended as the
	 * last piece of the output.
	 */
	StringBuilder bussIll = null;
	/**
	 * Back-date interest kept as text; getOutput parses it with Double.parseDouble and adds it to
	 * the first-year premium, so either branch that sets it must leave a numeric string.
	 */
	String BackDateinterest;
	StringBuilder retVal;
	/**
	 * Copied from the CalculatePrem arguments; getOutput compares Isbackdate with strings[108] and
	 * Ismines with strings[110] to choose the interest branches.
	 */
	String Isbackdate, backdate, Ismines;
	
/**
 * Table of text pieces filled once at class load; other methods use fixed indexes from 0 to 111,
 * so moving or removing an entry shifts every later use.
 */
private static String[] strings;
 
	static {
		// Runs before any constructor, so the constructor can already read strings[0] to
		// strings[3].
		initStrings();
	}
 
	private static void initStrings() {
		// The size of 112 covers the highest index used, strings[111] in getOutput.
		strings = new String[112];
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
	}
 
	/**
	 * Sets starting values from the table; CalculatePrem overwrites the three flag fields before
	 * any calculation reads them.
	 */
	public SmartPlatinaAssure() {
		BackDateinterest = strings[0];
		retVal = null;
		Isbackdate = strings[1];
		backdate = strings[2];
		Ismines = strings[3];
	}

	/**
	 * Boolean.parseBoolean yields true only for "true" in any case, and false for anything else,
	 * including null. The setters run in order inside one try, so a failed number parse skips
	 * every setter after it, and the exception is dropped before output is built.
	 */
	public String CalculatePrem(String isStaff, String age, String gender, String policyTerm,
			String premFreq, String premiumAmt, String isBackdate,
			String backdate, String isMines, String state) {
		
		prop = new SmartPlatinaAssureProperties();
		commonForAllProd = new CommonForAllProd();
		SmartPlatinaAssureBean bean = new SmartPlatinaAssureBean();
		
		Isbackdate = isBackdate;
		this.backdate = backdate;
		Ismines = isMines;

		try {
			bean.setIsStaff(Boolean.parseBoolean(isStaff));
			bean.setAge(Integer.parseInt(age));
			bean.setGender(gender);
			bean.setPremiumAmt(Double.parseDouble(premiumAmt));
			bean.setPremfreq(premFreq);
			bean.setPolicyTerm(Integer.parseInt(policyTerm));
			bean.setState(Boolean.parseBoolean(state));

			// A policy term of 12 gives a paying term of 6, and any other term gives 7; for
			// example, a term of 15 gives 7.
			if (bean.getPolicyTerm() == 12)
				bean.setPremPayingTerm(6);
			else
				bean.setPremPayingTerm(7);
		} catch (Exception e) {

		}
		return showSmartPlatinaAssureOutputPg(bean);
	}

	/**
	 * @return the output built from the values calculated by getOutput
	 */
	public String showSmartPlatinaAssureOutputPg(
			SmartPlatinaAssureBean smartPlatinaAssureBean) {
		// A new builder on each call, so the output of an earlier call is not carried over.
		retVal = new StringBuilder();

		try {
			// arrayValues holds the 19 entries filled at the end of getOutput, indexed 0 to 18.
			String arrayValues[] = getOutput(strings[4], smartPlatinaAssureBean);

			retVal.append (strings[5]);
			retVal.append (strings[6]);

			// Some values are placed twice with different surrounding table pieces; for example,
			// arrayValues[0] appears here and on the next line.
			retVal.append (strings[7] + arrayValues[0] + strings[8]);
			retVal.append (strings[9] + arrayValues[0] + strings[10]);
			retVal.append (strings[11] + arrayValues[1] + strings[12] + strings[13] + arrayValues[1] + strings[14]);
			retVal.append (strings[15] + arrayValues[2] + strings[16]);
			retVal.append (strings[17] + arrayValues[2] + strings[18]);
			retVal.append (strings[19] + arrayValues[3] + strings[20]);
			retVal.append (strings[21] + arrayValues[3] + strings[22]);

			retVal.append (strings[23] + arrayValues[4] + strings[24]);
			retVal.append (strings[25] + arrayValues[4] + strings[26]);
			retVal.append (strings[27] + arrayValues[5] + strings[28]);
			retVal.append (strings[29] + arrayValues[6] + strings[30]);
			retVal.append (strings[31] + arrayValues[6] + strings[32]);

			// Index map from getOutput: 7 SAMF factor, 8 back-date interest, 9–11 and 12–14 the
			// first and second year tax parts, 15 mines interest, 16–17 the first tax parts, 18
			// first-year death benefit; the yearly rows in bussIll come last.
			retVal.append (strings[33] +arrayValues[7]+strings[34] + strings[35] + arrayValues[8]+strings[36] + strings[37] + arrayValues[8] + strings[38] + strings[39] + arrayValues[9] + strings[40] + strings[41] + arrayValues[10] + strings[42] + strings[43] + arrayValues[11] + strings[44] + strings[45] + arrayValues[12] + strings[46] + strings[47] + arrayValues[13] + strings[48] + strings[49] + arrayValues[14] + strings[50] + strings[51] + arrayValues[15] + strings[52] + strings[53] + arrayValues[15] + strings[54] + strings[55] + arrayValues[16] + strings[56] + strings[57] + arrayValues[17] + strings[58] + strings[59] + arrayValues[18] + strings[60] + bussIll.toString());

			retVal.append (strings[61]);
		} catch (Exception e) {
			// Any exception while building is turned into its message wrapped in table pieces, so
			// the caller gets a string instead of an exception.
			retVal.append( strings[62] + e.getMessage() + strings[63]);
		}
		return retVal.toString();
	}

	/**
	 * XORs each character of encoded with the key character at count % key length, so the key
	 * repeats. For a 5-character input and a 2-character key, key positions 0,1,0,1,0 are used.
	 * The output has the input's length.
	 */
	private static String decode(String encoded, String ekey) {
		StringBuilder decodedString = new StringBuilder();
		char charKey[] = ekey.toCharArray();
		char chars[] = encoded.toCharArray();
		int count = 0;
		for (char c : chars) {
			decodedString
					.append((char) (c ^ charKey[count++ % charKey.length]));
		}
		return decodedString.toString();
	}

	/**
	 * Calculates the premium, service tax and benefit values and fills the
	 * yearly illustration in bussIll.
	 */
	public String[] getOutput(String outputCalculationForAge,
			SmartPlatinaAssureBean smartPlatinaAssureBean) {
		// Create a BusinessLogic obj
		SmartPlatinaAssureBusinessLogic businessLogic = new SmartPlatinaAssureBusinessLogic(
				smartPlatinaAssureBean);
		// Cleared here so rows from an earlier call do not build up.
		bussIll = new StringBuilder();
		String retVal[] = new String[19];
		double maturityBenefit = 0.0;

		String policyYearText = strings[64];
		int PolicyYear = 0;
		double premiumRates = 0.0;
		double policyPremium = 0.0;
		double sumAssured = 0.0;
		double totalGuaranteedAdditionsDeclared = 0.0;
		double totalAdditionsforSpecialSurrender = 0.0;
		double totalPremimPaid = 0.0;
		double totalPremiumPaid = 0.0;
		
		int age = smartPlatinaAssureBean.getAge();
		int policyTerm = smartPlatinaAssureBean.getPolicyTerm();
		boolean staff = smartPlatinaAssureBean.getIsStaff();
		boolean state = smartPlatinaAssureBean.getState();		
		double premPayingTerm = smartPlatinaAssureBean.getPremPayingTerm();
		double premiumAmt = smartPlatinaAssureBean.getPremiumAmt();

		// To get the premium depending on the premium frequency
		policyPremium = businessLogic.getPremiumAmount(smartPlatinaAssureBean
				.getPremfreq(), premiumAmt);

		// initialization
		double serviceTaxFirstYr1 = 0.0;
		double serviceTaxFirstYr2 = 0.0;
		double serviceTaxFirstYr3 = 0.0;
		double serviceTaxFirstYr4 = 0.0;
		double totalServiceTax = 0.0;

		double serviceTaxfy1 = 0.0;
		
		// With state true, the first-year tax comes in two parts: part 1 is the difference between
		// the rate from strings[65] and the part 2 amount, and parts 3 and 4 stay zero. Otherwise
		// parts 2 to 4 come from three rates and serviceTaxfy1 stays zero.
		if (state) {
			serviceTaxfy1 = businessLogic.getServiceTax(policyPremium, strings[65]);
			serviceTaxFirstYr2 = businessLogic.getServiceTax(policyPremium, strings[66]);
			serviceTaxFirstYr1 = serviceTaxfy1 - serviceTaxFirstYr2;
		} else {
			serviceTaxFirstYr2 = businessLogic.getServiceTax(policyPremium, strings[67]);
			serviceTaxFirstYr3 = businessLogic.getServiceTax(policyPremium, strings[68]);
			serviceTaxFirstYr4 = businessLogic.getServiceTax(policyPremium, strings[69]);
		}

		// The sum uses serviceTaxfy1, not part 1. Example with state true: fy1 450 and part 2 225
		// give part 1 225 and a total of 675.
		totalServiceTax = serviceTaxFirstYr2 + serviceTaxFirstYr3
				+ serviceTaxFirstYr4 + serviceTaxfy1;

		// First-year premium with tax; back-date interest is added to it after the loop.
		double premiumWithServiceTax = policyPremium + totalServiceTax; // first Yr

		// For second year service tax:
		// initialization && service tax calc
		double totalSERVSecondYear = 0.0;

		double serviceTaxSecondYear1 = 0.0;
		double serviceTaxSecondYear2 = 0.0;
		double serviceTaxSecondYear3 = 0.0;
		double serviceTaxSecondYear4 = 0.0;
		
		double stsy1 = 0.0;

		// Same split as the first year, using the second-year rates from getServiceTaxSecondYear.
		if (state) {
			stsy1 = businessLogic.getServiceTaxSecondYear(policyPremium, strings[70]);
			serviceTaxSecondYear2 = businessLogic.getServiceTaxSecondYear(policyPremium, strings[71]);

			serviceTaxSecondYear1 = stsy1 - serviceTaxSecondYear2;
		} else {
			serviceTaxSecondYear2 = businessLogic.getServiceTaxSecondYear(policyPremium, strings[72]);
			serviceTaxSecondYear3 = businessLogic.getServiceTaxSecondYear(policyPremium, strings[73]);
			serviceTaxSecondYear4 = businessLogic.getServiceTaxSecondYear(policyPremium, strings[74]);

		}

		totalSERVSecondYear = serviceTaxSecondYear2 + serviceTaxSecondYear3
				+ serviceTaxSecondYear4 + stsy1;

		// Second year premium with service tax
		double secondyearPremWithSERV = policyPremium + totalSERVSecondYear;

		// SAMF calc
		double samfFactor = businessLogic.setSAMFRate(age,smartPlatinaAssureBean.getPremPayingTerm());

		// Sum assured calculation
		sumAssured = Double.valueOf(businessLogic.setSumAssured(smartPlatinaAssureBean.getPremiumAmt(), samfFactor));
		// Zero-based loop counter; PolicyYear runs one ahead of it, and the business logic calls
		// receive POLICYYEAR + 1.
		int POLICYYEAR = 0;		
		double deathBenefit = 0.0;
		double basePremium = 0.0;
		// death benefit less the guaranteed addition of the first policy year
		double firstYearDeathBenefit = 0.0;

		double surrenderVal = 0.0;
		double specialSurrender = 0.0;

		// One try covers the loop and the back-date step, so an exception ends the remaining years
		// and skips back-date interest. It is printed, and the array is still built from the
		// values reached so far.
		try {
			// One pass per policy year; a policy term of 0 runs no pass and leaves the benefits at
			// zero.
			for (POLICYYEAR = 0; POLICYYEAR < policyTerm; POLICYYEAR++) {
				PolicyYear = PolicyYear + 1;

				bussIll.append (strings[75] + PolicyYear + strings[76] + PolicyYear + strings[77] + PolicyYear + strings[78]);
						
				// premium paid and Base premium paid
				premiumRates = businessLogic.setYearlyBasePremiumPaid (PolicyYear, smartPlatinaAssureBean.getPremiumAmt(),
						smartPlatinaAssureBean.getPremPayingTerm());
				// For display the yearly premium goes through getStringWithout_E, getRoundUp and
				// Math.round to a whole number; the running total keeps full precision.
				bussIll.append(strings[79]+ PolicyYear + strings[80] + Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(premiumRates))))+ strings[81]+ PolicyYear + strings[82]);
				
				// Running base premium total; it feeds the guaranteed addition and the death
				// benefit of the same year.
				totalPremiumPaid += premiumRates;
				bussIll.append(strings[83]+ PolicyYear + strings[84]+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(totalPremiumPaid))))+ strings[85]+ PolicyYear + strings[86]);

				// guaranteedAdditions calc
				basePremium = businessLogic.setGuaranteedAddition(smartPlatinaAssureBean.getPremiumAmt(), totalPremiumPaid);

				// Addition to the variables for adition calc at each year
				totalGuaranteedAdditionsDeclared += basePremium;
				// Both totals add the same yearly addition; the first feeds death, maturity and
				// surrender values, and the second feeds only the special surrender.
				totalAdditionsforSpecialSurrender += basePremium;

				bussIll.append(strings[87] + PolicyYear + strings[88] + Math.round(basePremium) + strings[89] + PolicyYear + strings[90]);

				deathBenefit = businessLogic.setGuaranteedDeathBenefit (sumAssured, smartPlatinaAssureBean.getPremiumAmt(),
						totalGuaranteedAdditionsDeclared, totalPremiumPaid);
				bussIll.append(strings[91]+ PolicyYear+ strings[92]+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenefit))))+ strings[93]+ PolicyYear+ strings[94]);
				// Set only in year 1: the death benefit less that year's addition, returned as
				// entry 18.
				if(PolicyYear==1)
					firstYearDeathBenefit = (deathBenefit - basePremium);
				
				// maturityBenefit calc
				maturityBenefit = businessLogic.setGuaranteedMaturityBenefit (sumAssured,totalGuaranteedAdditionsDeclared,POLICYYEAR + 1,policyTerm,staff,smartPlatinaAssureBean.getPremiumAmt());

				// Unlike most columns, maturity goes through getRoundOffLevel2 and getRoundUp
				// without Math.round.
				bussIll.append(strings[95]+ PolicyYear + strings[96]+ commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(maturityBenefit)))+ strings[97]+ PolicyYear + strings[98]);

				// surrenderValue calc
				
				if (POLICYYEAR + 1 <= smartPlatinaAssureBean.getPremPayingTerm()) {

					// FOR ALL FREQUENCIES CALC THE TOTAL PREMIUM PAID WHILE
					// CHECKING THE MODE
					if (smartPlatinaAssureBean.getPremfreq().equals(strings[99])) {
						// Counted only while the year is within the paying term. The mode in
						// strings[99] adds twelve premiums per year and any other mode adds one.
						// For example, 1,000 per period with a term of 12 (paying term 6) stays at
						// 72,000 from year 6 on.
						totalPremimPaid += policyPremium * 12;
					} else {
						totalPremimPaid += policyPremium * 1;
					}
				}

				// Uses the mode-based total above, not totalPremiumPaid from the base premium
				// rates.
				surrenderVal = businessLogic.setGuaranteedSurrenderValue(totalGuaranteedAdditionsDeclared,totalPremimPaid,POLICYYEAR + 1,policyTerm);
				
				// Surrender value is formatted with getRound rather than the round-up path of the
				// other columns.
				bussIll.append(strings[100]+ PolicyYear + strings[101]+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(surrenderVal))+ strings[102]+ PolicyYear + strings[103]);

				// Additional Surrender Value Calc
				specialSurrender = Math.round(businessLogic.getSpecialSurrender(POLICYYEAR + 1, premPayingTerm, policyTerm, sumAssured, totalAdditionsforSpecialSurrender));
				// The value was already rounded with Math.round when computed, and is passed
				// through round-up and rounded again for display.
				bussIll.append(strings[104]+ PolicyYear + strings[105]+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp( commonForAllProd.getStringWithout_E(specialSurrender))))+ strings[106]+ PolicyYear + strings[107]);
			}

			// The back-date interest uses the first-year premium with tax, from before that
			// interest is added.
			if (Isbackdate.equals(strings[108])) {

				BackDateinterest = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(businessLogic.getBackDateInterest(premiumWithServiceTax, backdate)));

			} else
				BackDateinterest = strings[109];

			// Adds the interest by parsing the stored text, so entry 2 includes the back-date
			// interest while entry 4 does not.
			premiumWithServiceTax += Double.parseDouble(BackDateinterest);
		} catch (Exception e) {
			e.printStackTrace();			
		}
		
		double InterestOnMine = sumAssured;
		String IsminesoccINterest;
		
		// The mines interest text comes from string concatenation of the business logic result; in
		// both branches InterestOnMine stays equal to the sum assured, which is returned as entry
		// 5.
		if (Ismines.equals(strings[110])) {
			IsminesoccINterest = "" + businessLogic.getMinesOccuInterest(InterestOnMine);
		} else {
			InterestOnMine = sumAssured;
			IsminesoccINterest = strings[111];
		}
		//pass the values into an array
		retVal[0] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(policyPremium));
		retVal[1] = commonForAllProd.getStringWithout_E(totalServiceTax); 
		retVal[2] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(premiumWithServiceTax));
		retVal[3] = commonForAllProd.getStringWithout_E(totalSERVSecondYear);
		retVal[4] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(secondyearPremWithSERV));
		retVal[5] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(InterestOnMine));		
		retVal[6] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(maturityBenefit));
		retVal[7] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(samfFactor));		
		// Returned as the same string that was added to the first-year premium.
		retVal[8] = BackDateinterest;
		retVal[9] = commonForAllProd.getStringWithout_E(serviceTaxFirstYr2);
		retVal[10] = commonForAllProd.getStringWithout_E(serviceTaxFirstYr3);
		retVal[11] = commonForAllProd.getStringWithout_E(serviceTaxFirstYr4);
		retVal[12] = commonForAllProd.getStringWithout_E(serviceTaxSecondYear2);
		retVal[13] = commonForAllProd.getStringWithout_E(serviceTaxSecondYear3);
		retVal[14] = commonForAllProd.getStringWithout_E(serviceTaxSecondYear4);
		retVal[15] = IsminesoccINterest;
		retVal[16] = commonForAllProd.getStringWithout_E(serviceTaxFirstYr1);
		retVal[17] = commonForAllProd.getStringWithout_E(serviceTaxSecondYear1);
		retVal[18] = commonForAllProd.getStringWithout_E(firstYearDeathBenefit);
		
		// The output method reads every index from 0 to 18.
		return retVal;
	}
}
