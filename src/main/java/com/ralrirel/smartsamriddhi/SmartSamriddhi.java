/*
 * Builds a policy illustration for one set of inputs. CalculatePrem parses the text arguments into
 * a SmartSamriddhiBean, and showSmartMoneyPlannerOutputPg asks getOutput for nineteen figures and
 * splices them between entries of the static strings table, followed by the per-year rows that
 * getOutput collected in bussIll. getOutput works out first- and second-year taxes, the sum
 * assured and a yearly loop of premiums, guaranteed additions, death, maturity and surrender
 * values through SmartSamriddhiBusinessLogic, plus optional back-date and mines amounts.
 * CalculatePrem has to run first on an instance, because it creates prop and commonForAllProd,
 * which getOutput reads, and it stores the flags that steer getOutput's branches.
 */
package com.ralrirel.smartsamriddhi;

import com.ralrirel.common.CommonForAllProd;

public class SmartSamriddhi {
	/**
	 * Replaced by a new builder on every showSmartMoneyPlannerOutputPg call, so it holds only the
	 * latest rendering.
	 */
	StringBuilder retVal = null;

	SmartSamriddhiProperties prop;
	CommonForAllProd commonForAllProd;
	/**
	 * Created afresh inside getOutput, and read by showSmartMoneyPlannerOutputPg only after
	 * getOutput has returned.
	 */
	StringBuilder bussIll = null;

	/**
	 * Every index from 0 to 110 is read at a fixed position further down, so slots cannot be
	 * renumbered without changing those reads.
	 */
	static String[] strings = new String[111];

	static {
		// The array is declared and allocated above this block, so it already exists when
		// initStrings fills it; moving the declaration below would make initStrings write into a
		// null array.
		initStrings();
	}

	/**
	 * Fills each slot by passing a message and key pair through xorString.
	 */
	private static void initStrings() {
		strings[0] = xorString("", "");
		strings[1] = xorString("", "");
		strings[2] = xorString("", "");
		strings[3] = xorString("", "");
		strings[4] = xorString(
				"",
				"");
		strings[5] = xorString("", "");
		strings[6] = xorString("", "");
		strings[7] = xorString("", "");
		strings[8] = xorString("", "");
		strings[9] = xorString("", "");
		strings[10] = xorString("", "");
		strings[11] = xorString("", "");
		strings[12] = xorString("", "");
		strings[13] = xorString("", "");
		strings[14] = xorString("", "");
		strings[15] = xorString("", "");
		strings[16] = xorString("", "");
		strings[17] = xorString("", "");
		strings[18] = xorString("", "");
		strings[19] = xorString("", "");
		strings[20] = xorString("", "");
		strings[21] = xorString("", "");
		strings[22] = xorString("", "");
		strings[23] = xorString("", "");
		strings[24] = xorString("", "");
		strings[25] = xorString("", "");
		strings[26] = xorString("", "");
		strings[27] = xorString("", "");
		strings[28] = xorString("", "");
		strings[29] = xorString("", "");
		strings[30] = xorString("", "");
		strings[31] = xorString("", "");
		strings[32] = xorString("", "");
		strings[33] = xorString("", "");
		strings[34] = xorString("", "");
		strings[35] = xorString("", "");
		strings[36] = xorString("", "");
		strings[37] = xorString("", "");
		strings[38] = xorString("", "");
		strings[39] = xorString("", "");
		strings[40] = xorString("", "");
		strings[41] = xorString("", "");
		strings[42] = xorString("", "");
		strings[43] = xorString("", "");
		strings[44] = xorString("", "");
		strings[45] = xorString("",
				"");
		strings[46] = xorString(
				"",
				"");
		strings[47] = xorString("", "");
		strings[48] = xorString("", "");
		strings[49] = xorString("", "");
		strings[50] = xorString(
				"",
				"");
		strings[51] = xorString("", "");
		strings[52] = xorString("", "");
		strings[53] = xorString("", "");
		strings[54] = xorString("", "");
		strings[55] = xorString("", "");
		strings[56] = xorString("", "");
		strings[57] = xorString(
				"",
				"");
		strings[58] = xorString(
				"",
				"");
		strings[59] = xorString("", "");
		strings[60] = xorString("", "");
		strings[61] = xorString("", "");
		strings[62] = xorString(
				"",
				"");
		strings[63] = xorString("", "");
		strings[64] = xorString("", "");
		strings[65] = xorString("", "");
		strings[66] = xorString("", "");
		strings[67] = xorString("", "");
		strings[68] = xorString("", "");
		strings[69] = xorString("", "");
		strings[70] = xorString("", "");
		strings[71] = xorString("", "");
		strings[72] = xorString("", "");
		strings[73] = xorString("", "");
		strings[74] = xorString("", "");
		strings[75] = xorString("", "");
		strings[76] = xorString("", "");
		strings[77] = xorString("", "");
		strings[78] = xorString("", "");
		strings[79] = xorString("", "");
		strings[80] = xorString("", "");
		strings[81] = xorString("", "");
		strings[82] = xorString("", "");
		strings[83] = xorString("", "");
		strings[84] = xorString("", "");
		strings[85] = xorString("", "");
		strings[86] = xorString("", "");
		strings[87] = xorString("", "");
		strings[88] = xorString("", "");
		strings[89] = xorString("", "");
		strings[90] = xorString("", "");
		strings[91] = xorString("", "");
		strings[92] = xorString("", "");
		strings[93] = xorString("", "");
		strings[94] = xorString("", "");
		strings[95] = xorString("", "");
		strings[96] = xorString("", "");
		strings[97] = xorString("", "");
		strings[98] = xorString("", "");
		strings[99] = xorString("", "");
		strings[100] = xorString("", "");
		strings[101] = xorString("", "");
		strings[102] = xorString("", "");
		strings[103] = xorString("", "");
		strings[104] = xorString("", "");
		strings[105] = xorString("", "");
		strings[106] = xorString("", "");
		strings[107] = xorString("", "");
		strings[108] = xorString("", "");
		strings[109] = xorString("", "");
		strings[110] = xorString("", "");
	}

	/**
	 * Defaults come from the strings table; CalculatePrem overwrites all three before getOutput
	 * compares them.
	 */
	String Isbackdate, backdate, Ismines;
	String BackDateinterest;

	{
		// The instance initializer runs before the constructor body; getOutput later replaces this
		// value in either back-date branch.
		BackDateinterest = strings[0];
	}

	public SmartSamriddhi() {
		Isbackdate = strings[1];
		backdate = strings[2];
		Ismines = strings[3];
	}

	public String CalculatePrem(String age, String gender, String PremFreq, String Premamt, String Isbackdate1,
			String backdate1, String Ismines1, String state1) {
		// Fresh helpers on each call; getOutput reads prop.policyTerm and commonForAllProd, so
		// calling showSmartMoneyPlannerOutputPg without this step fails on null.
		prop = new SmartSamriddhiProperties();
		commonForAllProd = new CommonForAllProd();

		SmartSamriddhiBean ssBean = new SmartSamriddhiBean();

		String ageInString = age;
		String genderStrg = gender;
		String PremFreq1 = PremFreq;
		String Premamt1 = Premamt;

		// Kept in fields rather than the bean because getOutput reads these fields directly.
		Isbackdate = Isbackdate1;
		backdate = backdate1;
		Ismines = Ismines1;

		String state = state1;

		try {

			// The setters run in order, so a parse failure skips every later one. For example, age
			// "abc" throws NumberFormatException before gender, premium, frequency or state are
			// set. The empty catch then lets rendering go ahead with the bean as it stands.
			ssBean.setAge(Integer.parseInt(ageInString));
			ssBean.setGender(genderStrg);
			ssBean.setPremiumAmt(Double.parseDouble(Premamt1));
			ssBean.setPremfreq(PremFreq1);
			// Boolean.parseBoolean gives true only for "true" in any letter case; "yes" or null
			// give false, which selects the three-part tax branch in getOutput.
			ssBean.setState(Boolean.parseBoolean(state));

		} catch (Exception e) {

		}
		return showSmartMoneyPlannerOutputPg(ssBean);
	}

	public String showSmartMoneyPlannerOutputPg(final SmartSamriddhiBean smartMoneyPlannerBean) {
		retVal = new StringBuilder();
		try {
			// This call must come before the bussIll read further down, because getOutput is what
			// creates and fills bussIll.
			String outputStrng[] = getOutput(strings[4], smartMoneyPlannerBean);

			retVal.append(strings[5]);
			// Most output indices are placed twice, each between its own pair of table entries,
			// while indices 5, 7, 9 to 14, 16, 17 and 18 appear once.
			retVal.append(strings[6] + strings[7] + outputStrng[0] + strings[8]);

			retVal.append(strings[9] + outputStrng[0] + strings[10]);

			retVal.append(strings[11] + outputStrng[1] + strings[12]

					+ strings[13] + outputStrng[1] + strings[14]);
			retVal.append(strings[15] + outputStrng[2] + strings[16]);

			retVal.append(strings[17] + outputStrng[2] + strings[18]);

			retVal.append(strings[19] + outputStrng[3] + strings[20]);

			retVal.append(strings[21] + outputStrng[3] + strings[22]);

			retVal.append(strings[23] + outputStrng[4] + strings[24]);
			retVal.append(strings[25] + outputStrng[4] + strings[26]);
			retVal.append(strings[27] + outputStrng[5] + strings[28]);

			retVal.append(strings[29] + outputStrng[6] + strings[30]);
			retVal.append(strings[31] + outputStrng[6] + strings[32]);

			// The whole concatenation is evaluated before append, so a null bussIll or a short
			// array throws before any part of this chunk is added.
			retVal.append(strings[33] + outputStrng[7] + strings[34]

					+ strings[35] + outputStrng[8] + strings[36]

					+ strings[37] + outputStrng[8] + strings[38]

					+ strings[39] + outputStrng[9] + strings[40]

					+ strings[41] + outputStrng[10] + strings[42]

					+ strings[43] + outputStrng[11] + strings[44]

					+ strings[45] + outputStrng[12] + strings[46]

					+ strings[47] + outputStrng[13] + strings[48]

					+ strings[49] + outputStrng[14] + strings[50]

					+ strings[51] + outputStrng[15] + strings[52]

					+ strings[53] + outputStrng[15] + strings[54]

					+ strings[55] + outputStrng[16] + strings[56]

					+ strings[57] + outputStrng[17] + strings[58]

					+ strings[59] + outputStrng[18] + strings[60]

					+

					bussIll.toString());

			retVal.append(strings[61]);
		} catch (Exception e) {
			// Anything appended before the failure stays in retVal, and the exception message
			// follows it.
			retVal.append(strings[62] + e.getMessage() + strings[63]);
		}

		return retVal.toString();
	}

	// XORs each character of the message with the repeating key
	private static String xorString(String message, String key) {
		// Output length equals message length, and the key repeats cyclically: a five-character
		// message with a three-character key uses key positions 0, 1, 2, 0, 1.
		StringBuilder stringBuilder = new StringBuilder();
		char[] keys = key.toCharArray();
		char[] mesgs = message.toCharArray();
		int i = 0;
		for (char s : mesgs) {
			stringBuilder.append((char) (s ^ keys[i % keys.length]));
			i++;
		}
		return stringBuilder.toString();
	}

	/**
	 * Returns nineteen strings whose order must match the indices that
	 * showSmartMoneyPlannerOutputPg reads.
	 */
	public String[] getOutput(final String productName, final SmartSamriddhiBean smartMoneyPlannerBean) {
		String[] retValStrng = null;

		SmartSamriddhiBusinessLogic smartMoneyPlannerBL = new SmartSamriddhiBusinessLogic(smartMoneyPlannerBean);

		// Reset on every call so that rows from an earlier run are not appended again.
		bussIll = new StringBuilder();
		final String INTEREST_RATE = strings[64];

		int age = smartMoneyPlannerBean.getAge();
		// The frequency-adjusted premium drives only the tax figures; the sum assured and the
		// yearly loop use the raw bean amount instead.
		double premiumAmount = smartMoneyPlannerBL.getPremiumAmount(smartMoneyPlannerBean.getPremfreq(),
				smartMoneyPlannerBean.getPremiumAmount());

		double yearlyServiceTaxAmount = 0;
		double yearlyEduCess = 0;
		double yearlySbcTax = 0;
		double yearlySbcTax2 = 0;
		double yearlyTaxDifference = 0;
		double totalTax=0;
		double totalPremiumAmountTillDate=0;
		
		// The state branch fills two components and their difference, and the other branch fills
		// three. For example, if the two calls returned 18 and 20, the difference would be 2.
		if (smartMoneyPlannerBean.getState() == true)
		{

			yearlyServiceTaxAmount = smartMoneyPlannerBL.getServiceTax(premiumAmount, strings[65]);
			yearlySbcTax2 = smartMoneyPlannerBL.getServiceTax(premiumAmount, strings[66]);
			yearlyTaxDifference = yearlySbcTax2 - yearlyServiceTaxAmount;
		} else

		{

			yearlyServiceTaxAmount = smartMoneyPlannerBL.getServiceTax(premiumAmount, strings[67]);
			yearlyEduCess = smartMoneyPlannerBL.getServiceTax(premiumAmount, strings[68]);
			yearlySbcTax = smartMoneyPlannerBL.getServiceTax(premiumAmount, strings[69]);
		}

		 // Components left unset by the chosen branch stay 0, so this sum works for both branches.
		 // In the example above it gives 18 + 0 + 0 + 20 = 38, and premium 1000 then gives 1038.
		 totalTax = yearlyServiceTaxAmount + yearlyEduCess + yearlySbcTax + yearlySbcTax2;
		 totalPremiumAmountTillDate = premiumAmount + totalTax;
		
		double yearlyServiceTaxAmount1 = 0;
		double yearlyEduCess1 = 0;
		double yearlySbcTax1 = 0;
		double yearlySbcTax3 = 0;
		double yearlyTaxDifference1 = 0;
		
		double totalTax1=0;
		double totalPremiumAmountTillDate1=0;

		// Same structure as the first year, using the second-year tax method.
		if (smartMoneyPlannerBean.getState() == true)
		{
			

			yearlyServiceTaxAmount1 = smartMoneyPlannerBL.getServiceTaxSecondYear(premiumAmount, strings[70]);
			yearlySbcTax3 = smartMoneyPlannerBL.getServiceTaxSecondYear(premiumAmount, strings[71]);
			yearlyTaxDifference1 = yearlySbcTax3-yearlyServiceTaxAmount1;
		} else

		{
			yearlyServiceTaxAmount1 = smartMoneyPlannerBL.getServiceTaxSecondYear(premiumAmount, strings[72]);
			yearlyEduCess1 = smartMoneyPlannerBL.getServiceTaxSecondYear(premiumAmount, strings[73]);
			yearlySbcTax1 = smartMoneyPlannerBL.getServiceTaxSecondYear(premiumAmount, strings[74]);
		}
		
		   totalTax1 = yearlyServiceTaxAmount1 + yearlyEduCess1 + yearlySbcTax1 + yearlySbcTax3 ;
		   totalPremiumAmountTillDate1 = premiumAmount + totalTax1;	
		   
		double setSumAssured, yearlyBasePremiumPaid, basePremiumPaidTotalSet, yearlyCumulativePaidAmt, yearlyGuaranteedAdditions, yearlyCumulativeGuaranteedAdditions,
				guaranteedDeathBenefit, guaranteedMaturityBenefit = 0, guaranteedSurrenderValue, nonGuaranteedSurrenderValue;
		int i = 0;
		int yearCounter = 0;
		double firstYrGuranteedDeathBenifit = 0;
		// The age-based rate feeds the sum assured and is also returned for display at index 7.
		double SAMFRateVal = smartMoneyPlannerBL.setSAMFRate(age);

		 setSumAssured =  Double.valueOf(smartMoneyPlannerBL.setSumAssured(smartMoneyPlannerBean.getPremiumAmount(), SAMFRateVal));
		 
		try {
			basePremiumPaidTotalSet = 0;
			yearlyCumulativePaidAmt = 0;
			yearlyCumulativeGuaranteedAdditions = 0;
			yearlyGuaranteedAdditions = 0;
			// yearCounter runs from 1 to policyTerm and adds one group of rows per year; a term of
			// 0 skips the loop and leaves the maturity and first-year figures at 0.
			for (i = 0; i < prop.policyTerm; i++) {
				
				yearCounter++;
				bussIll.append(strings[75] + yearCounter + strings[76] + yearCounter + strings[77] + yearCounter
						+ strings[78]);
				yearlyBasePremiumPaid = smartMoneyPlannerBL.setYearlyBasePremiumPaid(yearCounter,
						smartMoneyPlannerBean.getPremiumAmount());
				bussIll.append(strings[79] + yearCounter + strings[80] + yearlyBasePremiumPaid + strings[81] + yearCounter
						+ strings[82]);

				// This running total feeds both the guaranteed addition and the death benefit for
				// the same year.
				basePremiumPaidTotalSet += yearlyBasePremiumPaid;
				bussIll.append(strings[83] + yearCounter + strings[84] + basePremiumPaidTotalSet + strings[85] + yearCounter
						+ strings[86]);

				// Uses the frequency-aware variant and is read only by the guaranteed surrender
				// value.
				yearlyCumulativePaidAmt += smartMoneyPlannerBL.setYearlyBasePremiumPaid11(yearCounter,
						smartMoneyPlannerBean.getPremiumAmount(), 
						smartMoneyPlannerBean.getPremfreq());

				yearlyGuaranteedAdditions = smartMoneyPlannerBL.setGuaranteedAddition(
						smartMoneyPlannerBean.getPremiumAmount(), basePremiumPaidTotalSet);

				yearlyCumulativeGuaranteedAdditions += yearlyGuaranteedAdditions;
				bussIll.append(strings[87] + yearCounter + strings[88] + yearlyGuaranteedAdditions + strings[89]
						+ yearCounter + strings[90]);

				guaranteedDeathBenefit = smartMoneyPlannerBL.setGuaranteedDeathBenefit(setSumAssured,
						smartMoneyPlannerBean.getPremiumAmount(), yearlyCumulativeGuaranteedAdditions,
						basePremiumPaidTotalSet);
				bussIll.append(strings[91] + yearCounter + strings[92] + guaranteedDeathBenefit + strings[93] + yearCounter
						+ strings[94]);

				if (yearCounter == 1) {
					// Taken only in year 1, with that year's addition removed from the death
					// benefit.
					firstYrGuranteedDeathBenifit = guaranteedDeathBenefit - yearlyGuaranteedAdditions;
				}

				// Overwritten every year, so the value left after the loop, and the one returned
				// at index 6, is the final year's.
				guaranteedMaturityBenefit = smartMoneyPlannerBL.setGuaranteedMaturityBenefit(setSumAssured,
						yearlyCumulativeGuaranteedAdditions, yearCounter
				);
				bussIll.append(strings[95] + yearCounter + strings[96] + guaranteedMaturityBenefit + strings[97] + yearCounter
						+ strings[98]);

				guaranteedSurrenderValue = smartMoneyPlannerBL.setGuaranteedSurrenderValue(
						yearlyCumulativeGuaranteedAdditions, yearlyCumulativePaidAmt, yearCounter);
						

				// Math.round rounds half up to a long, e.g. 1234.5 becomes 1235, and storing it
				// back in a double makes the row show "1235.0".
				guaranteedSurrenderValue = Math.round(guaranteedSurrenderValue);

				bussIll.append(strings[99] + yearCounter + strings[100] + guaranteedSurrenderValue + strings[101] + yearCounter
						+ strings[102]);
				
				

				nonGuaranteedSurrenderValue = smartMoneyPlannerBL.setNonGuaranteedSurrenderValue(setSumAssured,
						yearlyCumulativeGuaranteedAdditions, yearCounter);
				

				nonGuaranteedSurrenderValue = Math.round(nonGuaranteedSurrenderValue);

				bussIll.append(strings[103] + yearCounter + strings[104] + nonGuaranteedSurrenderValue + strings[105] + yearCounter
						+ strings[106]);
				
			}

			// back-date interest is only applied when every policy year was computed
			if (Isbackdate.equals(strings[107])) {
				// Interest is computed on the first-year total including tax, then rounded into
				// text by getRoundUp.
				double backdateInterestrate = smartMoneyPlannerBL.getBackDateInterest(totalPremiumAmountTillDate, backdate);
				String backdateInterestrate2 = commonForAllProd.getRoundUp(backdateInterestrate + "");
				BackDateinterest = backdateInterestrate2;
			} else {
				BackDateinterest = strings[108];
			}
			// The parse runs for both branches; a non-numeric value throws into the catch below
			// and leaves the total unchanged.
			totalPremiumAmountTillDate += Double.parseDouble(BackDateinterest);
		} catch (Exception ee) {
			// An exception in the loop stops the remaining years, and later figures keep the
			// values last computed.
			ee.printStackTrace();
		}

		String STierIncomeBenefit;

		if (Ismines.equals(strings[109])) {
			double getMines = smartMoneyPlannerBL.getMinesOccuInterest(setSumAssured);
			// Plain double concatenation, not getStringWithout_E, so large values can appear in
			// exponent form such as 1.2E7.
			STierIncomeBenefit = getMines + "";
		} else {
			STierIncomeBenefit = strings[110];
		}

		// Order: premium, first-year tax and total, second-year tax and total, sum assured,
		// maturity, rate, back-date interest, the three first-year tax parts, the three
		// second-year parts, mines benefit, the two tax differences, first-year death benefit.
		retValStrng = new String[] { commonForAllProd.getStringWithout_E(premiumAmount),
				commonForAllProd.getStringWithout_E(totalTax),
				commonForAllProd.getStringWithout_E(totalPremiumAmountTillDate),
				commonForAllProd.getStringWithout_E(totalTax1),
				commonForAllProd.getStringWithout_E(totalPremiumAmountTillDate1), 
				commonForAllProd.getStringWithout_E(setSumAssured), commonForAllProd.getStringWithout_E(guaranteedMaturityBenefit),
				
				commonForAllProd.getStringWithout_E(SAMFRateVal),
				BackDateinterest,
				commonForAllProd.getStringWithout_E(yearlyServiceTaxAmount),
				commonForAllProd.getStringWithout_E(yearlyEduCess),
				commonForAllProd.getStringWithout_E(yearlySbcTax),
				commonForAllProd.getStringWithout_E(yearlyServiceTaxAmount1),
				commonForAllProd.getStringWithout_E(yearlyEduCess1),
				commonForAllProd.getStringWithout_E(yearlySbcTax1), STierIncomeBenefit,
				commonForAllProd.getStringWithout_E(yearlyTaxDifference),
				commonForAllProd.getStringWithout_E(yearlyTaxDifference1),
				commonForAllProd.getStringWithout_E(firstYrGuranteedDeathBenifit) };
		return retValStrng;
	}
}
