/*
 * Builds a premium and benefit illustration for one income protection policy and returns it as a
 * single string. CalculatePrem parses string inputs into a SmartIncomeProtectBean.
 * showSmartIncomeProtectOutputPg then passes that bean to SmartIncomeProtectBusinessLogic to get
 * basic and rider premiums, tax splits and per-year benefit values. Each figure is formatted
 * through CommonForAllProd and joined with fixed text fragments from the static strings table,
 * which the static block fills once through the XOR routine decode before any instance exists. The
 * backdate and mines flags live in instance fields set by CalculatePrem and read later by the
 * output method, so that call order must hold.
 */
package com.ralrirel.smartincomeprotect;

import com.ralrirel.common.CommonForAllProd;

/**
 * Instances hold per-call state in fields: each CalculatePrem call replaces retVal, prop and the
 * three flag fields, and the output step replaces commonForAllProd and discountPercentage.
 */
public class SmartIncomeProtect {

	/**
	 * Shared table of 227 text fragments indexed by position and filled by initStrings. Entries
	 * 0–2 seed the constructor defaults and 3–4 wrap error messages. The rest serve as mode
	 * arguments to the business logic, defaults for absent values, comparison values for the
	 * flags, and framing around each output value.
	 */
	private static String[] strings = null;
	/**
	 * Created anew in CalculatePrem; the output method reads its GSTforbackdate rate, so it must
	 * be set before that method runs.
	 */
	SmartIncomeProtectProperties prop;
	CommonForAllProd commonForAllProd = null;
	StringBuilder retVal = null;
	/**
	 * Rebate rate fetched during the output build and echoed into the summary whether or not the
	 * staff flag is set; no figure in this class is scaled by it.
	 */
	double discountPercentage = 0.0;
	/**
	 * Copied from CalculatePrem arguments; the output method calls equals on Isbackdate and
	 * Ismines, so a null argument there throws and the caller gets the error text instead of an
	 * illustration.
	 */
	String Isbackdate, backdate, Ismines;
	        /**
	         * Turns raw string inputs into the illustration string. Booleans use
	         * Boolean.parseBoolean, so only "true" in any letter case counts as true, and null or
	         * any other text counts as false. Numbers use parseInt and parseDouble, and their
	         * NumberFormatException is caught below. Each cover's term and sum assured are parsed
	         * only when its flag is true, so they may be null or junk otherwise.
	         */
	        public String CalculatePrem(String Isstaff, String Isjk, String age,
			String gender, String policyTerm, String premFreq, String SAOption,
			String basicSA, String isADBApp, String policyTerm_ADB,
			String sumAssured_ADB, String isATPDBApp, String policyTerm_ATPDB,
			String sumAssured_ATPDB, String isPTApp, String policyTerm_PT,
			String sumAssured_PT, String isCC13Applicable, String policyTerm_CC13NonLinked,
			String sumAssured_CC13NonLinked, String isbackdate, String backdate,
			String Ismines, String State) {
		// A fresh builder per call, so text from an earlier call cannot carry over; it is also the
		// builder the catch block appends to when the output step fails.
		retVal = new StringBuilder();
		this.Isbackdate = isbackdate;
		this.backdate = backdate;
		this.Ismines = Ismines;

		// Must precede the output step, which reads the backdate GST rate from this object.
		prop = new SmartIncomeProtectProperties();
		try {
			SmartIncomeProtectBean objBean = new SmartIncomeProtectBean();
			objBean.setStaffDisc(Boolean.parseBoolean(Isstaff));
			objBean.setJKResident(Boolean.parseBoolean(Isjk));
			// The State argument becomes a boolean that later decides which tax components the
			// output step fetches and how they are summed.
			objBean.setState(Boolean.parseBoolean(State));
			objBean.setAge(Integer.parseInt(age));
			objBean.setGender(gender);
			objBean.setPolicyTerm(Integer.parseInt(policyTerm));
			objBean.setPremiumFreq(premFreq);
			objBean.setMaturityOption(SAOption);
			objBean.setSumAssured_Basic(Double.parseDouble(basicSA));

			// When the flag is false, this call sets no PT term or sum assured on the bean; the
			// output step then skips the PT premium and keeps its default fragments.
			if (Boolean.parseBoolean(isPTApp)) // check PTAdditionalCover is applicable
			{
				objBean.setPT_Status(true);
				objBean.setPolicyTerm_PT(Integer.parseInt(policyTerm_PT));
				objBean.setSumAssured_PT(Double.parseDouble((sumAssured_PT)));
			} else {
				objBean.setPT_Status(false);
			}

			if (Boolean.parseBoolean(isADBApp)) // check ADBAdditionalCover is
												// applicable
			{
				objBean.setADB_Status(true);
				objBean.setPolicyTerm_ADB(Integer.parseInt(policyTerm_ADB));
				objBean.setSumAssured_ADB(Double.parseDouble((sumAssured_ADB)));
			} else {
				objBean.setADB_Status(false);
			}

			if (Boolean.parseBoolean(isATPDBApp)) // check ATPDBAdditionalCover
													// is applicable
			{
				objBean.setATPDB_Status(true);
				objBean.setPolicyTerm_ATPDB(Integer.parseInt(policyTerm_ATPDB));
				objBean.setSumAssured_ATPDB((Double.parseDouble(sumAssured_ATPDB)));
			} else {
				objBean.setATPDB_Status(false);
			}

			if (Boolean.parseBoolean(isCC13Applicable)) // check
														// NonLinkedStatus
														// is applicable
			{
				objBean.setCC13NonLinked_Status(true);
				objBean.setPolicyTerm_CC13NonLinked(Integer.parseInt(policyTerm_CC13NonLinked));
				objBean.setSumAssured_CC13NonLinked((Double.parseDouble(sumAssured_CC13NonLinked)));
			} else {
				objBean.setCC13NonLinked_Status(false);
			}

			// Replaces the fresh builder only when the whole output build completes without
			// throwing.
			retVal = showSmartIncomeProtectOutputPg(objBean);
		} catch (Exception e) {
			// Any exception from parsing, the business logic or the output step lands here while
			// retVal is still the empty builder, so the result is only the message wrapped in
			// fragments 3 and 4; a null message is concatenated as the text "null".
			retVal.append(strings[3] + e.getMessage() + strings[4]);
		}
		return retVal.toString();
	}

	/**
	 * Computes every figure and assembles the full result: basic and rider premiums, per-year
	 * benefit rows, tax splits, backdate and mines amounts. Most figures make a round trip from
	 * number to CommonForAllProd string and back through Double.parseDouble. The helpers must
	 * therefore return plain numeric text, or a NumberFormatException aborts the whole build and
	 * CalculatePrem returns the error text.
	 */
	private StringBuilder showSmartIncomeProtectOutputPg(SmartIncomeProtectBean objBean)
	{

		StringBuilder insBuilder = new StringBuilder();
		StringBuilder bonusBuilder = new StringBuilder();
		StringBuilder bonusLBuilder = new StringBuilder();
		String prod = strings[5];
		String reason = strings[6];
		String flag = strings[7];
		// Replaced on each build; this shared field supplies the formatting helper for every call
		// below.
		commonForAllProd = new CommonForAllProd();

		// A single logic object built from the bean serves every calculation here, so all premiums
		// and benefits derive from the same inputs.
		SmartIncomeProtectBusinessLogic logicObj = new SmartIncomeProtectBusinessLogic(objBean);

		//Basic
		String BasicPremNSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.get_Premium_Basic_WithoutST_NotRounded()+"")));
		// The basic premium is passed through getRoundUp once more. This formatted figure, not the
		// raw one, becomes the yearly base premium behind every benefit row.
		String basicPremWST = commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(BasicPremNSD))));
		
		//Staff Disc
		String staffBasicPrem = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.get_Premium_Basic_WithoutStaffDisc_NotRounded()+"")));

		// The staffBasicPrem figure feeds both the summary and totalPremTMRiderPremADB, while
		// staffSevBasicPrem appears only in the summary.
		String staffSevBasicPrem = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.get_Premium_Basic_WithoutStaffDiscSA_NotRounded()+"")));
		
		// Yearly base premium derived from the formatted basic premium; each year's cumulative
		// premium in the loop is computed from it.
		String basicModalPrem = commonForAllProd.getStringWithout_E(logicObj.getYearlyTotBasePremPaid(Double.parseDouble(basicPremWST)));
				
		String tmModalPrem_withoutROP_withofterr =  commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_premium_withoutFreqLoading())+"")));
		
		// Yearly benefit rows, policy term plus 15 years
		String nonGuarMatBen4Pr_PT = null;
		String nonGuarMatBen8Pr_PT = null;
		String guarMatBen = null;
		// The year counter and the loop counter move together, so year runs from 1 to policy term
		// + 15. A 10-year term gives 25 rows, and a term of -15 or below gives none.
		int year = 0;
		for (int count = 0; count < objBean.getPolicyTerm() + 15; count++)
		{
			year++;
			// Opens the year's row with fragments carrying the year three times, before any value
			// is written.
			bonusBuilder.append(strings[8] + year + strings[9] + year + strings[10] + year + strings[11]);
			// Cumulative base premium paid up to this year. Its text is parsed again by the
			// death-benefit, surrender and total-benefit calls below.
			String totalBasePremPaid = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.get_Total_Base_Premium_Paid(year, Double.parseDouble(basicModalPrem))+"")));
			// Each field is written as a fragment, the year, a fragment, the value, a fragment and
			// the year again, so every value is tagged with its year on both sides.
			bonusBuilder.append(strings[12] + year + strings[13]
					+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(totalBasePremPaid+"")))
					+ strings[14] + year + strings[15]);
			// Unlike the cumulative figure, the annualized premium also depends on policy term and
			// premium frequency.
			String annualizedPrem = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getannulizedPremFinal(year, objBean.getPolicyTerm(), objBean.getPremiumFreq())+"")));
			bonusBuilder.append(strings[16] + year + strings[17]
					+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(annualizedPrem+"")))
					+ strings[18] + year + strings[19]);
			// This field is written as the literal 0 for every year.
			bonusBuilder.append(strings[20] + year + strings[21] + 0 + strings[22] + year + strings[23]);
			// Survival benefit for the year, computed from year, policy term and basic sum
			// assured.
			String survivalBenefit = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getSurvivalBenefit(year, objBean.getPolicyTerm(), objBean.getSumAssured_Basic())+"")));
			bonusBuilder.append(strings[24] + year + strings[25]
					+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(survivalBenefit+"")))
					+ strings[26] + year + strings[27]);
			Double.parseDouble(totalBasePremPaid);
			// The guaranteed death benefit uses age, basic sum assured and cumulative premium
			// paid; its string is parsed again for the two total death-benefit calls.
			String guarDeathBenefit = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getGuarntedDeathBenefit(year, objBean.getPolicyTerm(), objBean.getAge(),
					objBean.getSumAssured_Basic(), Double.parseDouble(totalBasePremPaid))+"")));
			bonusBuilder.append(strings[28] + year + strings[29]
					+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(guarDeathBenefit)))
					+ strings[30] + year + strings[31]);
			// Math.round makes this a whole number before it is written. The maturity, surrender
			// and total-benefit calls all reuse this rounded figure; for example, 1234.56 becomes
			// 1235.
			String nonGuarDeathBen4Pr = commonForAllProd.getStringWithout_E(Math.round(Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGuarntedDeathBenefit(year, strings[32], objBean.getPolicyTerm(), objBean.getAge(),
					objBean.getSumAssured_Basic(), Double.parseDouble(totalBasePremPaid))+""))))));
			bonusBuilder.append(strings[33] + year + strings[34] + nonGuarDeathBen4Pr + strings[35] + year + strings[36]);
			// The same non-guaranteed death-benefit call with a different mode fragment, kept as a
			// double without whole-number rounding. Its only use is as an input to
			// getNonGSV_surrndr_val4percent.
			double nonGuarDeathBenForSurrender = Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGuarntedDeathBenefit(year, strings[37], objBean.getPolicyTerm(), objBean.getAge(),
					objBean.getSumAssured_Basic(), Double.parseDouble(totalBasePremPaid))+""))));
			// Another field that is written as the literal 0 every year.
			bonusBuilder.append(strings[38] + year + strings[39] + 0 + strings[40] + year + strings[41]);
			String nonGuarDeathBen8Pr = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGuarntedDeathBenefit(year, strings[42], objBean.getPolicyTerm(), objBean.getAge(),
					objBean.getSumAssured_Basic(), Double.parseDouble(totalBasePremPaid))+"")));
			bonusBuilder.append(strings[43] + year + strings[44] + nonGuarDeathBen8Pr + strings[45] + year + strings[46]);
			// Overwritten every year, so after the loop guarMatBen holds the value for the last
			// year (term + 15), and that is what the summary reports.
			guarMatBen = commonForAllProd.getStringWithout_E(logicObj.getGuaranMatBen(year));
			bonusBuilder.append(strings[47] + year + strings[48] + guarMatBen + strings[49] + year + strings[50]);
			// The two non-guaranteed maturity values come from the same method, fed with the two
			// different rounded death benefits.
			String nonGuarMatBen4Pr = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGuaranMatBen(year, Double.parseDouble(nonGuarDeathBen4Pr))+"")));
			bonusBuilder.append(strings[51] + year + strings[52] + nonGuarMatBen4Pr + strings[53] + year + strings[54]);
			String nonGuarMatBen8Pr = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGuaranMatBen(year, Double.parseDouble(nonGuarDeathBen8Pr))+"")));
			bonusBuilder.append(strings[55] + year + strings[56] + nonGuarMatBen8Pr + strings[57] + year + strings[58]);
			// Keeps the two maturity values from the year equal to the policy term for the
			// summary. If the loop never reaches that year, as with a term of 0 or below, they
			// stay null and print as "null".
			if (year == objBean.getPolicyTerm())
			{
				nonGuarMatBen4Pr_PT = nonGuarMatBen4Pr;
				nonGuarMatBen8Pr_PT = nonGuarMatBen8Pr;
			}
			// Guaranteed surrender value from the year and the cumulative premium paid.
			String gsv = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getGSV_SurrenderValue(year, Double.parseDouble(totalBasePremPaid))+"")));
			bonusBuilder.append(strings[59] + year + strings[60] + gsv + strings[61] + year + strings[62]);
			String nonGsv4Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logicObj.getNonGSV_surrndr_val4percent(year,
					objBean.getPolicyTerm(), objBean.getSumAssured_Basic(), nonGuarDeathBenForSurrender,
					Double.parseDouble(nonGuarDeathBen4Pr))));
			bonusBuilder.append(strings[63] + year + strings[64] + nonGsv4Pr + strings[65] + year + strings[66]);
			String nonGsv8Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getNonGSV_surrndr_val8percent(year, objBean.getPolicyTerm(), objBean.getSumAssured_Basic(),
					Double.parseDouble(nonGuarDeathBen8Pr), Double.parseDouble(nonGuarDeathBen8Pr))+"")));
			bonusBuilder.append(strings[67] + year + strings[68] + nonGsv8Pr + strings[69] + year + strings[70]);
			// Total maturity benefit for each variant, from year, term and the matching rounded
			// non-guaranteed death benefit.
			String totalMatBen4Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.gettotalMaturityBenfit(year, objBean.getPolicyTerm(), Double.parseDouble(nonGuarDeathBen4Pr))+"")));
			bonusBuilder.append(strings[71] + year + strings[72] + totalMatBen4Pr + strings[73] + year + strings[74]);
			String totalMatBen8Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.gettotalMaturityBenfit(year, objBean.getPolicyTerm(), Double.parseDouble(nonGuarDeathBen8Pr))+"")));
			bonusBuilder.append(strings[75] + year + strings[76] + totalMatBen8Pr + strings[77] + year + strings[78]);
			// The cumulative premium as a double, passed as the last argument of both total
			// death-benefit calls.
			double totalBasePremPaidAmt = Double.parseDouble(totalBasePremPaid) + 0.0;
			String totalDeathBen4Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getTotalDeathBenefit4percent(year, objBean.getPolicyTerm(), Double.parseDouble(guarDeathBenefit),
					Double.parseDouble(nonGuarDeathBen4Pr), totalBasePremPaidAmt)+"")));
			bonusBuilder.append(strings[79] + year + strings[80] + totalDeathBen4Pr + strings[81] + year + strings[82]);
			String totalDeathBen8Pr = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(logicObj.getTotalDeathBenefit4percent(year, objBean.getPolicyTerm(), Double.parseDouble(guarDeathBenefit),
					Double.parseDouble(nonGuarDeathBen8Pr), totalBasePremPaidAmt)+"")));
			bonusBuilder.append(strings[83] + year + strings[84] + totalDeathBen8Pr + strings[85] + year + strings[86]);
		}

		//PT
		String PTModalPremWST = strings[87];
		String PTModalPremNSD = strings[88], PTModalPremSD = strings[89];
		// PT premiums come in three variants. The WithoutST one feeds the rider sum, the
		// WithoutStaffDisc one feeds totalPremTMRiderPremADB, and the WithoutStaffDiscSA one
		// appears only in the summary.
		if (objBean.getPT_Status()) // check PtAddCover is applicable
		{
			logicObj.get_Premium_PT_WithoutST_NotRounded();
			PTModalPremWST = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_PT_WithoutST_NotRounded())+ "")));
			PTModalPremNSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_PT_WithoutStaffDisc_NotRounded())+ "")));
			PTModalPremSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_PT_WithoutStaffDiscSA_NotRounded())+ "")));
		}
		
		//ADB Additional Cover
		String adbModalPremWST = strings[90];
		// As with PT, the ADB defaults must parse as numbers because the totals below read them
		// even when the cover is off.
		String adbModalPremNSD = strings[91], adbModalPremSD = strings[92];
		if (objBean.getADB_Status()) // check ADBAddCover is applicable
		{
			logicObj.get_Premium_ADB_WithoutST_NotRounded();
			adbModalPremWST = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ADB_WithoutST_NotRounded())+ "")));
			adbModalPremNSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ADB_WithoutStaffDisc_NotRounded())+ "")));
			adbModalPremSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ADB_WithoutStaffDiscSA_NotRounded())+ "")));
		}
		
		//ATPDB Additional Cover
		String atpdbModalPremWST = strings[93];
		// As with PT, the ATPDB defaults must parse as numbers because the totals below read them
		// even when the cover is off.
		String atpdbModalPremNSD = strings[94], atpdbModalPremSD = strings[95];
		if (objBean.getATPDB_Status()) // check ATPDBStatus is applicable
	    {
			 logicObj.get_Premium_ATPDB_WithoutST_NotRounded();
			 atpdbModalPremWST = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ATPDB_WithoutST_NotRounded())+ "")));
			 atpdbModalPremNSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ATPDB_WithoutStaffDisc_NotRounded())+ "")));
			 atpdbModalPremSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_ATPDB_WithoutStaffDiscSA_NotRounded())+ "")));
	     }
		
		//CC13 Non Linked
		String cc13NonLinkedModalPremWST = strings[96];
		// As with PT, the CC13 defaults must parse as numbers because the totals below read them
		// even when the cover is off.
		String cc13NonLinkedModalPremNSD = strings[97], cc13NonLinkedModalPremSD = strings[98]; 
		if(objBean.getCC13NonLinked_Status()) //check CC13NonLinkedStatus is applicable
		{
			logicObj.get_Premium_CC13NonLinked_WithoutST_NotRounded();
            cc13NonLinkedModalPremWST = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_CC13NonLinked_WithoutST_NotRounded())+ "")));
			cc13NonLinkedModalPremNSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_CC13NonLinked_WithoutStaffDisc_NotRounded())+ "")));
			cc13NonLinkedModalPremSD = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble((logicObj.get_Premium_CC13NonLinked_WithoutStaffDiscSA_NotRounded())+ "")));
		}
		
		// STAFF DISCOUNT
		discountPercentage=logicObj.getStaffRebate(strings[99]);
		// Sum of the basic premium and all four rider premiums in their WithoutStaffDisc variants.
		// A cover that is off contributes its default fragment parsed as a number.
		String totalPremTMRiderPremADB = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(staffBasicPrem)
				+Double.parseDouble(PTModalPremNSD)+Double.parseDouble(adbModalPremNSD)+Double.parseDouble(atpdbModalPremNSD)+Double.parseDouble(cc13NonLinkedModalPremNSD)));
		
		// moadlPremST, built here, sums the four rider WithoutST premiums. It is the base for
		// every rider tax call and the rider share of TM_packagePremium, which adds BasicPremNSD.
		double TotalkeyModalPremWST = Double.parseDouble(adbModalPremWST)+Double.parseDouble(PTModalPremWST)+Double.parseDouble(atpdbModalPremWST);
		double sumPremTermPTAdbATPDBWST = TotalkeyModalPremWST+ (Double.parseDouble(cc13NonLinkedModalPremWST));
		String moadlPremST = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(sumPremTermPTAdbATPDBWST));
		
		// Total MODAL premium & Service Tax
				String TM_packagePremium = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(BasicPremNSD)+
						Double.parseDouble(moadlPremST)));
				
				// 1. Service Tax
				double st_BI;
				// First-year tax is computed on TM_packagePremium (basic plus riders). The two
				// branches differ only in the mode fragment; the state flag is also passed
				// through.
				if(objBean.getState())
				{
					st_BI = logicObj.getServiceTaxBI(Double.parseDouble(TM_packagePremium+""),objBean.getJKResident(),strings[100],objBean.getState());
				}
				else
				{
					st_BI = logicObj.getServiceTaxBI(Double.parseDouble(TM_packagePremium+""),objBean.getJKResident(),strings[101],objBean.getState());
				}
				double st_secondYrBI;
				// Second-year tax on the same package total, with the same branch pattern.
				if(objBean.getState())
				{
					st_secondYrBI = logicObj.getServiceTaxBISecondYear(Double.parseDouble(TM_packagePremium+""),objBean.getJKResident(),strings[102],objBean.getState());
				}
				else
				{
					st_secondYrBI = logicObj.getServiceTaxBISecondYear(Double.parseDouble(TM_packagePremium+""),objBean.getJKResident(),strings[103],objBean.getState());
				}				
				
				// 2. Service Tax - Total
				double st_mBI = 0.0;
				double st_oBI = 0.0;
				double st_secondYr = 0.0, st_thirdYr = 0.0, serviceTaxDifference = 0.0;
				// The state flag picks the tax split. When true, two components are fetched under
				// different modes and their difference is kept; when false, three components are
				// fetched. Unused variables stay 0.0, so the four-way sum below works for either
				// branch, e.g. 10 + 0 + 0 + 12 = 22.
				if(objBean.getState())
				{
					st_mBI = logicObj.getServiceTax(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[104],objBean.getState());
					st_oBI = logicObj.getServiceTax(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[105],objBean.getState());
					serviceTaxDifference = st_oBI - st_mBI;
				}
				else
				{
					st_mBI = logicObj.getServiceTax(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[106],objBean.getState());
					st_secondYr = logicObj.getServiceTax(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[107],objBean.getState());
					st_thirdYr = logicObj.getServiceTax(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[108],objBean.getState());
				}
		
		// Total basic tax is the sum of all four components; basicSATerm adds it to BasicPremNSD.
		String basicServiceTaxTotal = commonForAllProd.getStringWithout_E(st_mBI+st_secondYr+st_thirdYr+st_oBI);
		String basicSATerm = commonForAllProd.getStringWithout_E(Double.parseDouble(BasicPremNSD)+Double.parseDouble(basicServiceTaxTotal));
		
		// 2. Service Tax - Second Year
		
		double sc_oBI = 0.0;
		// The second-year basic tax uses the same split. When the flag is true, gw_mBI and gw_oBI
		// are fetched and sc_oBI keeps their difference; when false, three components are fetched
		// and the rest stay 0.0.
		double gw_mBI = 0.0, gw_secondYr = 0.0, gw_thirdYr = 0.0,gw_oBI = 0.0;
		
		if(objBean.getState())
		{
			gw_mBI = logicObj.getServiceTaxSecondYear(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[109],objBean.getState());
			gw_oBI = logicObj.getServiceTaxSecondYear(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[110],objBean.getState());
			sc_oBI = gw_oBI - gw_mBI;
		}
		else
		{
			gw_mBI = logicObj.getServiceTaxSecondYear(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[111],objBean.getState());
			gw_secondYr = logicObj.getServiceTaxSecondYear(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[112],objBean.getState());
			gw_thirdYr = logicObj.getServiceTaxSecondYear(Double.parseDouble(BasicPremNSD),objBean.getJKResident(),strings[113],objBean.getState());
		}
		String basicServiceTaxSecondYear = commonForAllProd.getStringWithout_E(gw_mBI+gw_secondYr+gw_thirdYr+gw_oBI);
		// Second-year basic premium including its second-year tax.
		String SA_secondYear_baiscPrem = commonForAllProd.getStringWithout_E(Double.parseDouble(BasicPremNSD)+Double.parseDouble(basicServiceTaxSecondYear));
		
		// 3. Service Tax on Rider
		
		double st_Rider = 0.0;
		double OtherTaxRider_secondYr_ekBon = 0.0, OtherTaxRider_thirdYr_ekBon = 0.0, OtherTaxRider_oK_ekBon = 0.0;
		// Rider tax uses the same state-based split, applied to moadlPremST instead of the basic
		// premium.
		if(objBean.getState())
		{
			st_Rider = logicObj.getServiceTaxRider(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[114],objBean.getState());
			OtherTaxRider_oK_ekBon = logicObj.getServiceTaxRider(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[115],objBean.getState());
			
			serviceTaxDifference = st_oBI - st_mBI;
		}
		else
		{
			st_Rider = logicObj.getServiceTaxRider(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[116],objBean.getState());
			OtherTaxRider_secondYr_ekBon = logicObj.getServiceTaxRider(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[117],objBean.getState());
			OtherTaxRider_thirdYr_ekBon = logicObj.getServiceTaxRider(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[118],objBean.getState());
		}
		
		String riderTaxTotl = commonForAllProd.getStringWithout_E(st_Rider+OtherTaxRider_secondYr_ekBon+OtherTaxRider_thirdYr_ekBon+OtherTaxRider_oK_ekBon);
		
		String riderSATerm = commonForAllProd.getStringWithout_E(Double.parseDouble(moadlPremST)+Double.parseDouble(riderTaxTotl));
		
		// Basic plus rider premium, each with first-year tax. This first-year total is also the
		// amount on which backdate interest is charged.
		String riderTotKKC = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(riderSATerm)+Double.parseDouble(basicSATerm)));
		
		// 4. Service Tax on Rider - Second Year
		
		double st_riderSY = 0.0, st_riderSY_second = 0.0, st_riderSY_third = 0.0, st_riderSY_oK = 0.0;
		
		// Second-year rider tax, split the same way.
		if(objBean.getState())
		{
			st_riderSY = logicObj.getServiceTaxRiderSY(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[119],objBean.getState());
			st_riderSY_oK = logicObj.getServiceTaxRiderSY(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[120],objBean.getState());
		}
		else
		{
			st_riderSY = logicObj.getServiceTaxRiderSY(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[121],objBean.getState());
			st_riderSY_second = logicObj.getServiceTaxRiderSY(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[122],objBean.getState());
			st_riderSY_third = logicObj.getServiceTaxRiderSY(Double.parseDouble(moadlPremST),objBean.getJKResident(),strings[123],objBean.getState());
		}
			
		String riderTaxSecondYear = commonForAllProd.getStringWithout_E(st_riderSY+st_riderSY_second+st_riderSY_third+st_riderSY_oK);
		String riderSASecondYear = commonForAllProd.getStringWithout_E(Double.parseDouble(moadlPremST)+Double.parseDouble(riderTaxSecondYear));
		// Second-year total: basic and rider premiums, each with second-year tax.
		String totalSecondYearPrem = commonForAllProd.getStringWithout_E(Double.parseDouble(riderSASecondYear)+Double.parseDouble(SA_secondYear_baiscPrem));
		
		 String totSavingBenAA = "";
		 String bGSTForBFY="";

		 // Backdate interest applies only when Isbackdate equals fragment 124. It is computed on
		 // riderTotKKC for the stored backdate date, then raised by prop.GSTforbackdate times
		 // itself; 200 with a rate of 0.5 gives 300. Otherwise the default fragment is used, and
		 // it must parse as a number because it is added just below.
		 if(Isbackdate.equals(strings[124]))
		{
			String bGSTForBFY1 = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(logicObj.getBackDateInterest(Double.parseDouble(riderTotKKC), backdate)));
			bGSTForBFY = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(Double.parseDouble(bGSTForBFY1)+ ((Double.parseDouble(bGSTForBFY1))*prop.GSTforbackdate)));
		}
		else
		{
			bGSTForBFY = strings[125];
		}
		// First-year basic premium with tax plus the backdate amount; rider premiums are not part
		// of this figure.
		totSavingBenAA = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(basicSATerm) + Double.parseDouble(bGSTForBFY)));
		
		// MinesOccuInterest
		String minesOccuInterest = null;
		// Mines interest applies only when Ismines equals fragment 126 and depends only on the
		// basic sum assured. The double is turned into text by string concatenation rather than by
		// the helpers.
		if(Ismines.equals(strings[126]))
		{
			minesOccuInterest = (logicObj.getMinesOccuInterest(objBean.getSumAssured_Basic()))+"";
		}
		else
		{
			minesOccuInterest=strings[127];
		}
		
		String inputRequest;
		
		// The staff flag only chooses which fragment describes the request; the discounted
		// premiums above are computed either way.
		if (objBean.getStaffDisc()) {
			inputRequest = strings[128];
		}
		else
		{
			inputRequest = strings[129];
		}
		
		// Output order: header fragments, request type and rebate rate, then the premium summary
		// and maturity figures. Rider premiums follow in three variants, then totals, mines and
		// backdate amounts, and the tax breakdown. The yearly rows from bonusBuilder come last,
		// before one closing fragment.
		insBuilder
				.append(strings[130])
				.append(strings[131])
				.append(strings[132] + inputRequest + strings[133])
				.append(strings[134] + discountPercentage + strings[135])
				.append(strings[136] + BasicPremNSD + strings[137])
				.append(strings[138] + basicPremWST + strings[139])
				.append(strings[140] + TM_packagePremium+ strings[141])
				.append(strings[142] + TM_packagePremium + strings[143])
				.append(strings[144] + moadlPremST+ strings[145])
				.append(strings[146] + basicServiceTaxTotal + strings[147]+strings[148]+basicServiceTaxTotal + strings[149])
				.append(strings[150]
						+ commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(totSavingBenAA)))
								+ strings[151])
						
				.append(strings[152]
						+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(riderTotKKC)))
								+ strings[153])
								
				.append(strings[154]
						+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Double.parseDouble(totalSecondYearPrem)))
								+ strings[155])
								
				.append(strings[156]
						+ totSavingBenAA
								+ strings[157])
				.append(strings[158]
						+ guarMatBen
								+ strings[159])
				.append(strings[160]
						+nonGuarMatBen4Pr_PT
								+ strings[161])
				.append(strings[162]
						+nonGuarMatBen8Pr_PT
								+ strings[163])
				.append(strings[164]
						+ PTModalPremWST
								+ strings[165])
				.append(strings[166]
						+ adbModalPremWST
								+ strings[167])
				.append(strings[168]
						+ atpdbModalPremWST
								+ strings[169])
								
				.append(strings[170]
						+ cc13NonLinkedModalPremWST
								+ strings[171])
				.append(strings[172]
						+ staffBasicPrem
								+ strings[173])
				.append(strings[174]
						+ PTModalPremNSD
								+ strings[175])
				.append(strings[176]
						+ adbModalPremNSD
								+ strings[177])
				.append(strings[178]
						+ atpdbModalPremNSD
								+ strings[179])
								
				.append(strings[180]
						+ cc13NonLinkedModalPremNSD
								+ strings[181])
				.append(strings[182]
						+ staffSevBasicPrem
								+ strings[183])
				.append(strings[184]
						+ PTModalPremSD
								+ strings[185])
				.append(strings[186]
						+ adbModalPremSD
								+ strings[187])
				.append(strings[188]
						+ atpdbModalPremSD
								+ strings[189])
								
				.append(strings[190]
						+ cc13NonLinkedModalPremSD
								+ strings[191])
				.append(strings[192]
						+ totalPremTMRiderPremADB
								+ strings[193])
								
				.append(strings[194]
						+ minesOccuInterest+ strings[195])
								
				.append(strings[196]
						+ minesOccuInterest
								+ strings[197])
				.append(strings[198]
						+ bGSTForBFY
								+ strings[199])
				.append(strings[200]
						+ basicServiceTaxSecondYear
								+ strings[201]+strings[202]
						+ commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(Double.parseDouble(SA_secondYear_baiscPrem)))
						+  strings[203]
						+strings[204]+moadlPremST
						+ strings[205]+strings[206]+ riderSATerm
						+ strings[207]+strings[208]+ riderSASecondYear
						+ strings[209]+strings[210]+ commonForAllProd.getStringWithout_E(st_BI)
						+ strings[211]+strings[212] + commonForAllProd.getStringWithout_E(st_secondYr)
						+ strings[213]+strings[214] + commonForAllProd.getStringWithout_E(st_thirdYr)
						+ strings[215]+strings[216] + commonForAllProd.getStringWithout_E(st_secondYrBI)
						+ strings[217]+strings[218] + commonForAllProd.getStringWithout_E(gw_secondYr)
						+ strings[219]+strings[220] + commonForAllProd.getStringWithout_E(gw_thirdYr)

						+ strings[221]+strings[222] + commonForAllProd.getStringWithout_E(serviceTaxDifference)
						+ strings[223]+strings[224] + commonForAllProd.getStringWithout_E(sc_oBI)
						+ strings[225]+bonusBuilder.toString())
				.append(strings[226]);
				
		return insBuilder;
	}

	/**
	 * Fills the fragment table once. Its size of 227 matches the highest index read, 226, so
	 * adding a fragment needs a larger array.
	 */
	private static void initStrings() {
		strings = new String[227];
		// Each entry comes from decode with its own input and key, in index order.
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
		strings[176] = decode("", "");
		strings[177] = decode("", "");
		strings[178] = decode("", "");
		strings[179] = decode("", "");
		strings[180] = decode("", "");
		strings[181] = decode("", "");
		strings[182] = decode("", "");
		strings[183] = decode("", "");
		strings[184] = decode("", "");
		strings[185] = decode("", "");
		strings[186] = decode("", "");
		strings[187] = decode("", "");
		strings[188] = decode("", "");
		strings[189] = decode("", "");
		strings[190] = decode("", "");
		strings[191] = decode("", "");
		strings[192] = decode("", "");
		strings[193] = decode("", "");
		strings[194] = decode("", "");
		strings[195] = decode("", "");
		strings[196] = decode("", "");
		strings[197] = decode("", "");
		strings[198] = decode("", "");
		strings[199] = decode("", "");
		strings[200] = decode("", "");
		strings[201] = decode("", "");
		strings[202] = decode("", "");
		strings[203] = decode("", "");
		strings[204] = decode("", "");
		strings[205] = decode("", "");
		strings[206] = decode("", "");
		strings[207] = decode("", "");
		strings[208] = decode("", "");
		strings[209] = decode("", "");
		strings[210] = decode("", "");
		strings[211] = decode("", "");
		strings[212] = decode("", "");
		strings[213] = decode("", "");
		strings[214] = decode("", "");
		strings[215] = decode("", "");
		strings[216] = decode("", "");
		strings[217] = decode("", "");
		strings[218] = decode("", "");
		strings[219] = decode("", "");
		strings[220] = decode("", "");
		strings[221] = decode("", "");
		strings[222] = decode("", "");
		strings[223] = decode("", "");
		strings[224] = decode("", "");
		strings[225] = decode("", "");
		strings[226] = decode("", "");
	}
	
	/*
	 * initialize string in static block
	 */
	static {
		// Static initializers run in textual order, so the null initializer of strings runs before
		// this block. Moving the block above that declaration would let the null assignment erase
		// the table.
		initStrings();
	}
	
	/*
	 * decode string
	 */
	private static String decode(final String inputStr, final String key) {

		// XORs each input character with the key character at the same position modulo the key
		// length, so the key repeats over longer input. Applying decode again with the same key
		// restores the input. For example, 'a' (97) with key character ' ' (32) gives 'A' (65).
		StringBuilder sb = new StringBuilder();
		char[] keyCharArray = key.toCharArray();
		char[] strCharArray = inputStr.toCharArray();

		// The key must be non-empty whenever the input is non-empty, otherwise i % 0 throws
		// ArithmeticException.
		int i = 0;
		for (char strCharArray1 : strCharArray) {
			// The cast is needed because ^ on two chars yields an int.
			sb.append((char) (strCharArray1 ^ keyCharArray[i % keyCharArray.length]));
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * Sets the three flag fields from fragments 0–2 so they are non-null before CalculatePrem
	 * runs. The static block has already filled the table, and decode always returns a string.
	 */
	public SmartIncomeProtect() {
		this.Isbackdate = strings[0];
		this.backdate = strings[1];
		this.Ismines = strings[2];
	}
}
