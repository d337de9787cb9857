/*
 * Computes a premium illustration for one policy and returns it as a single report string.
 * CalculatePrem parses the string inputs into a PoornaSurakshaBean and passes it to
 * showPoornaSurakshaOutputPg. That method calls getOutput to compute nineteen result values and a
 * per-year benefit table, checks the first value against a per-frequency minimum in valPremAmount,
 * and then assembles the report. getOutput leaves intermediate values and the yearly rows in
 * instance fields that the report step reads afterwards, so it must run first. Fixed text
 * fragments and comparison values come from stringTable, which is built once when the class loads.
 */
package com.ralrirel.poornsuraksha;

import com.ralrirel.common.CommonForAllProd;

/**
 * Holds one calculation's intermediate results in instance fields; each CalculatePrem call
 * overwrites them rather than starting from a fresh object.
 */
public class PoornSuraksha {

	/*-------Variables for calculating Prposed Product's Prem-----------*/
	String TotalBasePremiumPaidWithoutTaxes,GuaranteedDeathBenifit,GuaranteedCriticalillnessBenifit;
	double PremiumRate=0,StaffRebate=0,SARebate=0,LoadingFrequencyPremium=0;
	// Critical Illness
	double PremiumRate_CI=0;
	double SumAssured_CI=0;

	/*--------Staff & Non Staff(For Discount itsd)----------*/
	String staffstatus;
	String discountPercentage,critiSumAssured; 
	String staffRebate;
	
	/*----------Smoker/Non Smoker----------*/
	String isSmoker;
	// values For report
	String SumAssured_basic_80;
	String MinesOccuInterest;

	/**
	 * Stays null until getOutput creates it, so the report step can append it only after getOutput
	 * has run.
	 */
	StringBuilder bussIll;
	
	String InstallmentPremLifeCover_ExclSt,PremiumBeforeST 	  ;
	String TotalFinalPremium_IncST;
	// CI
	String PremiumBeforeST_CI,TotalPremiumWithoutST_CI;
	String TotalPremiumWithST_CI,ServiceTax_CI; 	
	String ApplicableTaxesLifeCover,InstallmentPremLifeCover_InclSt; 	
	/**
	 * Kept as an unformatted double because the yearly loop passes it straight to
	 * getTotalBasePremiumPaidWithoutTaxes; it is turned into text only for result index 1.
	 */
	double TotalFinalPremium_ExclST;

	String TotalApplicableTaxes;

	// premiums excluding taxes and discounts
	String riderPrem_exclST_exclDisc,riderPrem_exclST_exclDisc_exclFreqLoading;
	String totInstPrem_exclST_exclDisc,totInstPrem_exclST_exclDisc_exclFreqLoading;
	String totalInstPrem_exclST_exclDisc;
	
	/**
	 * Seeds the report fields from table entries 0 to 5; staffstatus is replaced again by every
	 * CalculatePrem call.
	 */
	public PoornSuraksha() {
		String[] strings = stringTable;
		TotalBasePremiumPaidWithoutTaxes = strings[0];
		GuaranteedDeathBenifit = strings[1];
		GuaranteedCriticalillnessBenifit = strings[2];
		SumAssured_basic_80 = strings[3];
		MinesOccuInterest = strings[4];
		staffstatus = strings[5];
	}
	
	/**
	 * No try block here, so non-numeric age, term or sum assured throws NumberFormatException to
	 * the caller, and a null isForStaffOrNot fails at the first equals call.
	 */
	public String CalculatePrem(String isForStaffOrNot,String smoker,String age_,
			String gender_,String polTerm_,String premFreq,String sumAssured_,String state_) {
		PoornaSurakshaBean poornaSurakshaBean = new PoornaSurakshaBean();
		/*Staff & Non Staff(For Discount itsd)*/
			if (isForStaffOrNot.equals(stringTable[6])) {
				staffstatus=stringTable[7];
			} else {
				staffstatus=stringTable[8];
			}
			
			poornaSurakshaBean.setIsForStaffOrNot(Boolean.parseBoolean(isForStaffOrNot));
			poornaSurakshaBean.setSmoker(smoker);
			poornaSurakshaBean.setAge(Integer.parseInt(age_));
			poornaSurakshaBean.setGender(gender_);
			poornaSurakshaBean.setPolicyterm(Integer.parseInt(polTerm_));
			poornaSurakshaBean.setPremiumFrequency(premFreq);
			poornaSurakshaBean.setSumAssured(Double.parseDouble(sumAssured_));
			poornaSurakshaBean.setState(Boolean.parseBoolean(state_));
			/*Service Tax*/
			String STOnLifeCover = state_;
			poornaSurakshaBean.setServiceTax(Boolean.parseBoolean(STOnLifeCover));
			
			
		return showPoornaSurakshaOutputPg(poornaSurakshaBean);	
	}
	
	/**
	 * getOutput must run before any append, because it fills staffstatus-adjacent fields such as
	 * discountPercentage, critiSumAssured, isSmoker and bussIll that the report reads.
	 */
	private String showPoornaSurakshaOutputPg(
			PoornaSurakshaBean poornaSurakshaBean) {
		StringBuilder sbReport = new StringBuilder();
		
		String[] returnValues = getOutput(stringTable[9],poornaSurakshaBean);
		// The minimum-premium check uses result index 0, PremiumBeforeST, together with the bean's
		// frequency text.
		String allowlimit = valPremAmount(Double.parseDouble(returnValues[0]),
				poornaSurakshaBean.getPremiumFrequency());
		
		
		// Only the result equal to entry 10 leads to the full report; any other valPremAmount
		// result is embedded in the message built in the else branch.
		if (allowlimit.equals(stringTable[10])) {

			// Any exception while building the report is caught, and its message is embedded in
			// the returned text instead of being thrown.
			try {
				sbReport.append(stringTable[11]);
				sbReport.append(stringTable[12]);
				sbReport.append(stringTable[13] + staffstatus + stringTable[14]);
				sbReport.append(stringTable[15] + discountPercentage + stringTable[16]);
				sbReport.append(stringTable[17] + critiSumAssured + stringTable[18]);
				sbReport.append(stringTable[19] + isSmoker + stringTable[20]);
				// Result values 0 to 11 are each wrapped between two table fragments, with value k
				// placed between entries 21+2k and 22+2k; for example, value 3 sits between
				// entries 27 and 28.
				sbReport.append(stringTable[21] + returnValues[0] + stringTable[22]
						+ stringTable[23] + returnValues[1] + stringTable[24]
						+ stringTable[25] + returnValues[2] + stringTable[26]
						+ stringTable[27] + returnValues[3] + stringTable[28]
						+ stringTable[29] + returnValues[4] + stringTable[30]
						+ stringTable[31] + returnValues[5] + stringTable[32]
						+ stringTable[33] + returnValues[6] + stringTable[34]
						+ stringTable[35] + returnValues[7] + stringTable[36]
						+ stringTable[37] + returnValues[8] + stringTable[38]
						+ stringTable[39] + returnValues[9] + stringTable[40]
						+ stringTable[41] + returnValues[10] + stringTable[42]
						+ stringTable[43] + returnValues[11] + stringTable[44]);
				sbReport.append(stringTable[45] + returnValues[12] + stringTable[46]);
				sbReport.append(stringTable[47] + returnValues[13] + stringTable[48]);
				sbReport.append(stringTable[49] + returnValues[14] + stringTable[50]);
				sbReport.append(stringTable[51] + returnValues[15] + stringTable[52]);
				sbReport.append(stringTable[53] + returnValues[16] + stringTable[54]);
				sbReport.append(stringTable[55] + returnValues[17] + stringTable[56]);
				sbReport.append(stringTable[57] + returnValues[17] + stringTable[58]);
				sbReport.append(stringTable[59] + returnValues[18] + stringTable[60]);
				sbReport.append(stringTable[61] + poornaSurakshaBean.getPolicyterm() + stringTable[62]);
				sbReport.append(stringTable[63] + poornaSurakshaBean.getPremiumFrequency() + stringTable[64]);
		
				// The yearly rows built by getOutput are appended after the summary values and
				// before the closing fragment.
				sbReport.append(bussIll.toString());
				sbReport.append(stringTable[65]);
				
			} catch (Exception e) {
				sbReport.append(stringTable[66] + e.getMessage() + stringTable[67]);
			}
		} else {
			sbReport.append(stringTable[68] + allowlimit + stringTable[69]);
		}
	return sbReport.toString();
		
	}
	
	/**
	 * Decoded once, in declaration order, during class initialisation. Indexes 0 to 95 are used by
	 * position throughout the class, so inserting or removing an entry shifts every later lookup.
	 */
	private static String[] stringTable = {
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", ""), 
		xorDecode("", "") 
	};

	private static String xorDecode(String encrypted, String key) {
		StringBuilder decrypted = new StringBuilder();
		char []cKey = key.toCharArray();
		char []cStr = encrypted.toCharArray();
	
		for (int i = 0; i < cStr.length; i++) {
			// Each character is XORed with the key character at the same index modulo the key
			// length, so the key repeats. For example, a 3-character key applied to 5 characters
			// uses key positions 0, 1, 2, 0, 1.
			decrypted.append((char) (cStr[i] ^ cKey[i % cKey.length]));
		}
		return decrypted.toString();
	}
	
	/**
	 * Fills the shared fields and the bussIll table as a side effect and returns the 19 values in
	 * a fixed order that showPoornaSurakshaOutputPg reads by index.
	 */
	private String[] getOutput(String state, PoornaSurakshaBean BI) {

		PoornaSurakshaBusinessLogic poornaSurakshaBusinessLogic = new PoornaSurakshaBusinessLogic();
		CommonForAllProd commonForAllProd = new CommonForAllProd();

		// Recreated on every call so that rows from an earlier calculation are not carried into
		// the next report.
		bussIll = new StringBuilder();


		int policyTermInYears = BI.getPolicyterm();
		
		/* Smoker/Non Smoker */
		if (BI.getSmoker().equals(stringTable[70])) {
			isSmoker = stringTable[71];
		} else {
			isSmoker = stringTable[72];
		}
		// Stored as text because the report shows it and the rider calculations below parse it
		// back into a double.
		critiSumAssured = commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getCirtiSumAssured(BI
						.getSumAssured()));
		// The rebate is turned into text by concatenation for display; the same call is repeated
		// below to keep the numeric StaffRebate.
		discountPercentage = poornaSurakshaBusinessLogic.getStaffRebate(BI
				.getIsForStaffOrNot()) + "";

		// B1

		PremiumRate = poornaSurakshaBusinessLogic.getPremiumRate(
				BI.getGender(), BI.getSmoker(), BI.getAge(), BI.getPolicyterm());
		StaffRebate = poornaSurakshaBusinessLogic.getStaffRebate(BI
				.getIsForStaffOrNot());
		SARebate = poornaSurakshaBusinessLogic
				.getSARebate(BI.getSumAssured());
		LoadingFrequencyPremium = poornaSurakshaBusinessLogic
				.getLoadingFrequencyPremium(BI.getPremiumFrequency());

		// B2
		PremiumBeforeST = commonForAllProd
				.getRoundOffLevel2New(commonForAllProd
						.getStringWithout_E(poornaSurakshaBusinessLogic
								.getPremiumBeforeST(BI.getSumAssured())));

		// B3
		
		SumAssured_CI =poornaSurakshaBusinessLogic.getSumAssured_CI(BI.getSumAssured());
		// The CI rate uses the same gender, smoker, age and term inputs as the base rate above.
		PremiumRate_CI = poornaSurakshaBusinessLogic.getCriticalIllnessRate(BI.getGender(), BI.getSmoker(), BI.getAge(), BI.getPolicyterm());
		
		 PremiumBeforeST_CI = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(poornaSurakshaBusinessLogic.getPremiumBeforeST_CI(SumAssured_CI)));
		 // getTotalPremiumWithoutST_CI takes no argument and is called on the same business-logic
		 // instance right after getPremiumBeforeST_CI, so keep it after that call.
		 TotalPremiumWithoutST_CI =    commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
					 Double.parseDouble(poornaSurakshaBusinessLogic.getTotalPremiumWithoutST_CI()))); 
		 ServiceTax_CI = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(poornaSurakshaBusinessLogic.getServiceTax_CI(BI.getServiceTax())));
		 // The CI total with tax is the sum of the two rounded strings parsed back, then rounded
		 // up again.
		 TotalPremiumWithST_CI = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
					 Double.parseDouble(TotalPremiumWithoutST_CI) + Double.parseDouble(ServiceTax_CI) ));  
		 
		 /*---------Total Life Cover + CI*/
		 InstallmentPremLifeCover_ExclSt = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
				 Double.parseDouble(PremiumBeforeST) - Double.parseDouble(PremiumBeforeST_CI) ));
		 // Tax is worked out on the life-cover share just derived by subtracting the CI premium
		 // from the combined PremiumBeforeST; for example, 1000 − 200 gives 800 before rounding.
		 ApplicableTaxesLifeCover = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
				 poornaSurakshaBusinessLogic.getServiceTax(Double.parseDouble(InstallmentPremLifeCover_ExclSt), BI.getServiceTax())));
		 // Uses getRoundOffLevel2New rather than getRoundUp, unlike the neighbouring totals.
		 InstallmentPremLifeCover_InclSt = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				 Double.parseDouble(InstallmentPremLifeCover_ExclSt) + Double.parseDouble(ApplicableTaxesLifeCover) ));	
		// With a life-cover premium of 800 and a CI premium of 200 without tax, this gives 1000.
		// The value is left unrounded.
		TotalFinalPremium_ExclST = Double.parseDouble(InstallmentPremLifeCover_ExclSt) + Double.parseDouble(TotalPremiumWithoutST_CI);
		// Only the two taxes are added here, and no rounding call is applied beyond formatting.
		TotalApplicableTaxes = commonForAllProd.getStringWithout_E(
				Double.parseDouble(ApplicableTaxesLifeCover) + Double.parseDouble(ServiceTax_CI));
		TotalFinalPremium_IncST =  commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(
				Double.parseDouble(InstallmentPremLifeCover_InclSt) + Double.parseDouble(TotalPremiumWithST_CI)));

		// for Total Installment Premium (Excluding Taxes, Rebates & Frequency Loading)
		
		riderPrem_exclST_exclDisc = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getPremiumWithoutSTWithoutDisc_CritiIllness(Double.parseDouble(critiSumAssured))));
		// Both rider amounts here are based on critiSumAssured parsed back from its formatted
		// text, not on SumAssured_CI, which was used for the CI premium above.
		riderPrem_exclST_exclDisc_exclFreqLoading = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getAnnualPremiumWithoutDiscWithoutFreqLoadingWithoutSAZero_CritiIllness(Double.parseDouble(critiSumAssured))));
		
		
		totInstPrem_exclST_exclDisc = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getPremiumWithoutSTWithoutDisc(BI.getSumAssured())));
		totInstPrem_exclST_exclDisc_exclFreqLoading = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getAnnualPremiumWithoutDiscWithoutFreqLoadingWithoutSAZero(BI.getSumAssured())));
		// This no-argument call runs after the per-cover calls on the same instance, so keep it
		// below them.
		totalInstPrem_exclST_exclDisc = commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(
				poornaSurakshaBusinessLogic.getTotalPremiumWithoutSTWithoutDisc()));
		
		//-------------------For Report----------
		
		// SumAssured Offered
		SumAssured_basic_80 = commonForAllProd.getStringWithout_E(poornaSurakshaBusinessLogic.
				getSumAssured_basic_80(BI.getSumAssured()));
			// Converted to text by concatenation with "", not through getStringWithout_E like the
			// other report values.
			MinesOccuInterest = "" + poornaSurakshaBusinessLogic.getMinesOccuInterest(BI.getSumAssured());

		// yearly rows of the report; stops at the first failing year
		for (int year = 1; year <= policyTermInYears; year++) {

			// If any year fails, the stack trace is printed and the loop breaks. Later years are
			// then missing, and the failing year's row may be left partly written. A term of zero
			// or less adds no rows.
			try {
					// Each row opens with fragments 73 to 76, with the year number placed between
					// them three times.
					bussIll.append
							(stringTable[73]
									+year
									+stringTable[74]
									+year
									+stringTable[75]
									+year
									+stringTable[76]);
					// The cumulative premium for this year is formatted without exponent, rounded
					// to two places, and then rounded up, in that order.
					TotalBasePremiumPaidWithoutTaxes = commonForAllProd.getRoundUp(
													   commonForAllProd.getRoundOffLevel2New(
													   commonForAllProd.getStringWithout_E(
													   poornaSurakshaBusinessLogic.getTotalBasePremiumPaidWithoutTaxes(year, 
													   BI.getPremiumFrequency(), TotalFinalPremium_ExclST))));
					bussIll.append
							(stringTable[77]
									+year
									+stringTable[78]
									+TotalBasePremiumPaidWithoutTaxes
									+stringTable[79]
									+year
									+stringTable[80]);
					
					// Depends on the year and the policy term as well as the sum assured, so the
					// benefit can vary from row to row.
					GuaranteedDeathBenifit= commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(poornaSurakshaBusinessLogic.getGuaranteedDeathBenifit(year, 
							BI.getSumAssured(),BI.getPolicyterm())));
					
					bussIll.append
					(stringTable[81]
							+year
							+stringTable[82]
							+GuaranteedDeathBenifit
							+stringTable[83]
							+year
							+stringTable[84]);
					
						// Computed and appended in the same way as the death benefit, using
						// entries 85 to 88.
						GuaranteedCriticalillnessBenifit= commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(poornaSurakshaBusinessLogic
								.getGuaranteedCriticalillnessBenifit(year,BI.getSumAssured(),BI.getPolicyterm())));
						
						bussIll.append
						(stringTable[85]
								+year
								+stringTable[86]
								+GuaranteedCriticalillnessBenifit
								+stringTable[87]
								+year
								+stringTable[88]);
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		
		// Return Variable
		String[] returnValues_for_result = new String[19];
		// Positions here are fixed by the report builder, which reads them by index; index 0 also
		// drives the minimum-premium check.
		returnValues_for_result[0] = PremiumBeforeST;
		// The only entry converted from a double here; the others are already strings.
		returnValues_for_result[1] = commonForAllProd.getStringWithout_E(TotalFinalPremium_ExclST);
		returnValues_for_result[2] = TotalFinalPremium_IncST;
		returnValues_for_result[3] = TotalApplicableTaxes;
		returnValues_for_result[4] = PremiumBeforeST_CI;
		returnValues_for_result[5] = TotalPremiumWithoutST_CI;
		returnValues_for_result[6] = TotalPremiumWithST_CI;
		returnValues_for_result[7] = ServiceTax_CI;
		returnValues_for_result[8] = InstallmentPremLifeCover_ExclSt;
		returnValues_for_result[9] = ApplicableTaxesLifeCover;
		returnValues_for_result[10] = InstallmentPremLifeCover_InclSt;
		returnValues_for_result[11] = TotalFinalPremium_IncST;
		returnValues_for_result[12] = totInstPrem_exclST_exclDisc;
		returnValues_for_result[13] = totInstPrem_exclST_exclDisc_exclFreqLoading;
		returnValues_for_result[14] = riderPrem_exclST_exclDisc;
		returnValues_for_result[15] = riderPrem_exclST_exclDisc_exclFreqLoading;
		returnValues_for_result[16] = SumAssured_basic_80;
		returnValues_for_result[17] = MinesOccuInterest;
		returnValues_for_result[18] = totalInstPrem_exclST_exclDisc;

		return returnValues_for_result;
	}
	
	/**
	 * Returns one of four table entries. For example, a premium of 2000 with a mode equal to entry
	 * 89 returns entry 90. With a mode equal to entry 91 it fails the 1500 test, fails the 250
	 * test, and falls through to entry 95.
	 */
	public String valPremAmount(double basePremAmount, String mode) {
		// Each threshold applies only when the mode matches its own entry; a premium at or above
		// the threshold falls through to the next check.
		if (basePremAmount < 3000 && mode.equals(stringTable[89])) {
			return stringTable[90];
		} else {
			if (basePremAmount < 1500 && mode.equals(stringTable[91])) {
				return stringTable[92];
			} else {
				if (basePremAmount < 250 && mode.equals(stringTable[93])) {
					return stringTable[94];
				} else {
					return stringTable[95];
				}
			}
		}
	}
}
