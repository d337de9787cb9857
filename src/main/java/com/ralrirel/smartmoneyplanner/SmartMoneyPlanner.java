/*
 * Computes a premium quote and a year-by-year benefit illustration for one policy from string
 * inputs, and returns the whole result as one text. CalculatePrem parses the inputs into a
 * SmartMoneyPlannerBean and passes it to showSmartMoneyPlannerOutputPg. That method calls
 * getOutput for the figures and splices them between fragments from the static strings table.
 * getOutput drives SmartMoneyPlannerBusinessLogic through premium, riders, tax, back-date interest
 * and the Ismines amount, then loops over the policy years and appends each year's values to
 * bussIll. The fields Isbackdate, backdate, Ismines and bussIll carry state between these calls,
 * and every call on an instance overwrites them.
 */
package com.ralrirel.smartmoneyplanner;

import com.ralrirel.common.CommonForAllProd;

public class SmartMoneyPlanner {	
	/**
	 * Holds the per-year illustration rows. It is null until getOutput assigns a fresh builder,
	 * and showSmartMoneyPlannerOutputPg reads it only after its own call to getOutput, so that
	 * order must be kept.
	 */
	StringBuilder bussIll = null;
	/**
	 * getOutput resets this field on every call; showSmartMoneyPlannerOutputPg builds its result
	 * in a local variable of the same name that hides it.
	 */
	StringBuilder retVal = null;
	/**
	 * Shared helper used to format doubles without exponent notation and to round them.
	 * CalculatePrem and getOutput each assign a new instance.
	 */
	CommonForAllProd commonForAllProd = null;
	
	/**
	 * Table of 160 text fragments, indices 0 to 159, filled once when the class loads. Every index
	 * used by the output builders below must stay inside this range; the highest one used is 159.
	 */
	private static final String[] strings = new String[160];
	/**
	 * Fills every slot from 0 to 159 through decodeString. It runs only from the static
	 * initializer, so the table is complete before any field initializer or constructor reads from
	 * it.
	 */
	private static void initStrings(){
		strings[0] = decodeString("","");
		strings[1] = decodeString("","");
		strings[2] = decodeString("","");
		strings[3] = decodeString("","");
		strings[4] = decodeString("","");
		strings[5] = decodeString("","");
		strings[6] = decodeString("","");
		strings[7] = decodeString("","");
		strings[8] = decodeString("","");
		strings[9] = decodeString("","");
		strings[10] = decodeString("","");
		strings[11] = decodeString("","");
		strings[12] = decodeString("","");
		strings[13] = decodeString("","");
		strings[14] = decodeString("","");
		strings[15] = decodeString("","");
		strings[16] = decodeString("","");
		strings[17] = decodeString("","");
		strings[18] = decodeString("","");
		strings[19] = decodeString("","");
		strings[20] = decodeString("","");
		strings[21] = decodeString("","");
		strings[22] = decodeString("","");
		strings[23] = decodeString("","");
		strings[24] = decodeString("","");
		strings[25] = decodeString("","");
		strings[26] = decodeString("","");
		strings[27] = decodeString("","");
		strings[28] = decodeString("","");
		strings[29] = decodeString("","");
		strings[30] = decodeString("","");
		strings[31] = decodeString("","");
		strings[32] = decodeString("","");
		strings[33] = decodeString("","");
		strings[34] = decodeString("","");
		strings[35] = decodeString("","");
		strings[36] = decodeString("","");
		strings[37] = decodeString("","");
		strings[38] = decodeString("","");
		strings[39] = decodeString("","");
		strings[40] = decodeString("","");
		strings[41] = decodeString("","");
		strings[42] = decodeString("","");
		strings[43] = decodeString("","");
		strings[44] = decodeString("","");
		strings[45] = decodeString("","");
		strings[46] = decodeString("","");
		strings[47] = decodeString("","");
		strings[48] = decodeString("","");
		strings[49] = decodeString("","");
		strings[50] = decodeString("","");
		strings[51] = decodeString("","");
		strings[52] = decodeString("","");
		strings[53] = decodeString("","");
		strings[54] = decodeString("","");
		strings[55] = decodeString("","");
		strings[56] = decodeString("","");
		strings[57] = decodeString("","");
		strings[58] = decodeString("","");
		strings[59] = decodeString("","");
		strings[60] = decodeString("","");
		strings[61] = decodeString("","");
		strings[62] = decodeString("","");
		strings[63] = decodeString("","");
		strings[64] = decodeString("","");
		strings[65] = decodeString("","");
		strings[66] = decodeString("","");
		strings[67] = decodeString("","");
		strings[68] = decodeString("","");
		strings[69] = decodeString("","");
		strings[70] = decodeString("","");
		strings[71] = decodeString("","");
		strings[72] = decodeString("","");
		strings[73] = decodeString("","");
		strings[74] = decodeString("","");
		strings[75] = decodeString("","");
		strings[76] = decodeString("","");
		strings[77] = decodeString("","");
		strings[78] = decodeString("","");
		strings[79] = decodeString("","");
		strings[80] = decodeString("","");
		strings[81] = decodeString("","");
		strings[82] = decodeString("","");
		strings[83] = decodeString("","");
		strings[84] = decodeString("","");
		strings[85] = decodeString("","");
		strings[86] = decodeString("","");
		strings[87] = decodeString("","");
		strings[88] = decodeString("","");
		strings[89] = decodeString("","");
		strings[90] = decodeString("","");
		strings[91] = decodeString("","");
		strings[92] = decodeString("","");
		strings[93] = decodeString("","");
		strings[94] = decodeString("","");
		strings[95] = decodeString("","");
		strings[96] = decodeString("","");
		strings[97] = decodeString("","");
		strings[98] = decodeString("","");
		strings[99] = decodeString("","");
		strings[100] = decodeString("","");
		strings[101] = decodeString("","");
		strings[102] = decodeString("","");
		strings[103] = decodeString("","");
		strings[104] = decodeString("","");
		strings[105] = decodeString("","");
		strings[106] = decodeString("","");
		strings[107] = decodeString("","");
		strings[108] = decodeString("","");
		strings[109] = decodeString("","");
		strings[110] = decodeString("","");
		strings[111] = decodeString("","");
		strings[112] = decodeString("","");
		strings[113] = decodeString("","");
		strings[114] = decodeString("","");
		strings[115] = decodeString("","");
		strings[116] = decodeString("","");
		strings[117] = decodeString("","");
		strings[118] = decodeString("","");
		strings[119] = decodeString("","");
		strings[120] = decodeString("","");
		strings[121] = decodeString("","");
		strings[122] = decodeString("","");
		strings[123] = decodeString("","");
		strings[124] = decodeString("","");
		strings[125] = decodeString("","");
		strings[126] = decodeString("","");
		strings[127] = decodeString("","");
		strings[128] = decodeString("","");
		strings[129] = decodeString("","");
		strings[130] = decodeString("","");
		strings[131] = decodeString("","");
		strings[132] = decodeString("","");
		strings[133] = decodeString("","");
		strings[134] = decodeString("","");
		strings[135] = decodeString("","");
		strings[136] = decodeString("","");
		strings[137] = decodeString("","");
		strings[138] = decodeString("","");
		strings[139] = decodeString("","");
		strings[140] = decodeString("","");
		strings[141] = decodeString("","");
		strings[142] = decodeString("","");
		strings[143] = decodeString("","");
		strings[144] = decodeString("","");
		strings[145] = decodeString("","");
		strings[146] = decodeString("","");
		strings[147] = decodeString("","");
		strings[148] = decodeString("","");
		strings[149] = decodeString("","");
		strings[150] = decodeString("","");
		strings[151] = decodeString("","");
		strings[152] = decodeString("","");
		strings[153] = decodeString("","");
		strings[154] = decodeString("","");
		strings[155] = decodeString("","");
		strings[156] = decodeString("","");
		strings[157] = decodeString("","");
		strings[158] = decodeString("","");
		strings[159] = decodeString("","");
	}
	static {
		// Runs after the array above has been created, because static initializers execute in
		// source order. Moving this block above the array declaration would make initStrings write
		// into a null array.
		initStrings();
	}
	/**
	 * Default back-date flag, back-date value and Ismines flag. CalculatePrem replaces all three
	 * before getOutput compares the flags with strings[80] and strings[82]. A direct call to
	 * getOutput uses these defaults instead.
	 */
	String Isbackdate=strings[0];
	String backdate=strings[1];
	String Ismines=strings[2];
	/**
	 * Reassigns the same three defaults that the field initializers have already set.
	 */
	public SmartMoneyPlanner(){
	Isbackdate=strings[0];
	backdate=strings[1];
	Ismines=strings[2];
	}
	
	/**
	 * Every input arrives as a string. Boolean.parseBoolean gives true only for "true" in any
	 * letter case, and anything else, null included, gives false. Integer.parseInt and
	 * Double.parseDouble throw on malformed or null input; for example, age "35" becomes 35, while
	 * "35.5" throws and ends in the error text below. isbkdate, bkdate and ismins go into fields
	 * rather than into the bean.
	 */
	public String CalculatePrem(String isforstaff, String jkresidnt, String age,
			String gender, String plan, String prmfrq, String plcytr,
			String prmpayngtr, String samsinsrd, String isbkdate,
			String bkdate, String ismins, String state1) {
		
		commonForAllProd = new CommonForAllProd();
		// These fields must be set before showSmartMoneyPlannerOutputPg runs, because getOutput
		// reads them. If isbkdate or ismins is null, the equals calls in getOutput throw, and the
		// catch below turns that into the error text.
		this.Isbackdate=isbkdate;
		this.backdate=bkdate;
		this.Ismines=ismins;
		
		String premOut = "";
		try {
			SmartMoneyPlannerBean smb = new SmartMoneyPlannerBean();
			// Copies each parsed value into the bean. getOutput reads the values back and passes
			// the bean to SmartMoneyPlannerBusinessLogic.
			smb.setState(Boolean.parseBoolean(state1));
			smb.setIsForStaffOrNot(Boolean.parseBoolean(isforstaff));
			smb.setIsJKResidentDiscOrNot(Boolean.parseBoolean(jkresidnt));
			smb.setAge(Integer.parseInt(age));
			smb.setGender(gender);
			smb.setPlan(Integer.parseInt(plan));
			smb.setPremFreqMode(prmfrq);
			smb.setPolicyTerm_Basic(Integer.parseInt(plcytr));
			smb.setPremiumPayingTerm(Integer.parseInt(prmpayngtr));
			smb.setsumAssured(Double.parseDouble(samsinsrd));			
			premOut = showSmartMoneyPlannerOutputPg(smb);
		} catch (Exception exception) {
			// Any failure during parsing or calculation becomes a returned string that wraps the
			// exception message between two fragments, so callers always receive text and never an
			// exception.
			premOut = strings[3] + exception.getMessage() + strings[4];

		}
		return premOut;
	}

	/**
	 * Calls getOutput first, which also fills bussIll. It then joins fragments with entries of the
	 * returned array, appends the yearly rows, and closes with strings[67].
	 */
	public String showSmartMoneyPlannerOutputPg(SmartMoneyPlannerBean smBean) {
		// This starting value is replaced at the first assignment below.
		String strOutputMsg = strings[5];
		
		StringBuilder retVal = new StringBuilder();
		// Returns 23 strings in fixed positions (see the return in getOutput). Some positions are
		// placed more than once below, so a change to the array order must be matched here.
		String[] noOfParsInProduct = getOutput(strings[6], smBean);

		// The staff flag chooses between two fragments, strings[7] and strings[8].
		String IsForStaff = smBean.getIsForStaffOrNot() ? strings[7]
				: strings[8];

		strOutputMsg = strings[9];
		strOutputMsg += strings[10];

		strOutputMsg += strings[11]
				+ IsForStaff + strings[12];
		// Position 6 is the staff rebate, and positions 8, 9 and 10 are the rounded premium
		// without staff, the Ismines amount and the back-date interest.
		strOutputMsg += strings[13]
				+ noOfParsInProduct[6] + strings[14];
		
		strOutputMsg += strings[15]
				+ noOfParsInProduct[8] + strings[16];
		strOutputMsg += strings[17]
				+ noOfParsInProduct[8] + strings[18];
		strOutputMsg += strings[19]
				+ noOfParsInProduct[8] + strings[20];

		strOutputMsg += strings[21]
				+ noOfParsInProduct[9] + strings[22];
		strOutputMsg += strings[23]
				+ noOfParsInProduct[10]+ strings[24];
		// Position 0 is the rounded premium without tax, riders included. Positions 1 and 2 are
		// the total tax and the premium with tax plus back-date interest.
		strOutputMsg += strings[25]
				+ noOfParsInProduct[0] + strings[26];
		
		strOutputMsg += strings[27]
				+ noOfParsInProduct[1]	+ strings[28];
		strOutputMsg += strings[29]
				+ noOfParsInProduct[1] + strings[30];
		strOutputMsg += strings[31]
				+ noOfParsInProduct[2]	+ strings[32]+strings[33]
				+ noOfParsInProduct[2] +strings[34];
		// Positions 3, 4 and 5 hold the guaranteed survival benefit and the non-guaranteed
		// survival benefits at 4 and 8 percent, as left by the last year the loop in getOutput
		// processed.
		strOutputMsg += strings[35]
				+ noOfParsInProduct[3] + strings[36];
		strOutputMsg += strings[37]
				+ noOfParsInProduct[4]	+ strings[38];
		strOutputMsg += strings[39]
				+ noOfParsInProduct[5] + strings[40];
		strOutputMsg += strings[41]
				+ noOfParsInProduct[0] + strings[42];
		// Positions 11 to 22 are the first-year tax figures, the separate tax components, the
		// repeated back-date and Ismines values, and the rider tax for both tax calls.
		strOutputMsg += strings[43]+ noOfParsInProduct[11] + strings[44];
		strOutputMsg += strings[45]+ noOfParsInProduct[12] + strings[46];
		strOutputMsg += strings[47]+ noOfParsInProduct[13] + strings[48];
		strOutputMsg += strings[49]+ noOfParsInProduct[14] + strings[50];
		strOutputMsg += strings[51]+ noOfParsInProduct[15] + strings[52];
		strOutputMsg += strings[53]+ noOfParsInProduct[16] + strings[54];
		strOutputMsg += strings[55]+ noOfParsInProduct[17] + strings[56];
		strOutputMsg += strings[57]+ noOfParsInProduct[18] + strings[58];
		strOutputMsg += strings[59]+ noOfParsInProduct[19] + strings[60];
		strOutputMsg += strings[61]+ noOfParsInProduct[20] + strings[62];
		strOutputMsg += strings[63]+ noOfParsInProduct[21] + strings[64];
		strOutputMsg += strings[65]+ noOfParsInProduct[22] + strings[66];
		// Not null here, because the call to getOutput above assigned a new builder and filled it
		// with one group of rows per processed year.
		strOutputMsg += bussIll.toString();
	
		return retVal.append(strOutputMsg).append(strings[67]).toString();
	}
	
	/** To decode String */
	private static String decodeString(String encodedText, String encodingKey) {
		// Combines each character of encodedText by exclusive-or with the key character at
		// position i modulo the key length, so the key repeats cyclically. For a five-character
		// text and a two-character key, the key positions used are 0, 1, 0, 1, 0. The output has
		// the same length as the input.
		StringBuilder strDcd = new StringBuilder();
		int i = 0;
		char[] chArrKey = encodingKey.toCharArray();
		for (char ch : encodedText.toCharArray()) {
			// The cast back to char keeps the 16-bit result of the int exclusive-or.
			strDcd.append((char) (ch ^ chArrKey[i % chArrKey.length]));
			i++;
		}
		return strDcd.toString();
	}

	/**
	 * Runs the calculation steps in a fixed order and returns 23 formatted values. Each setter on
	 * smbblBean stores a result that a later getter or setter reads, so reordering the steps
	 * changes the figures. The method also rebuilds bussIll with one group of rows per policy
	 * year.
	 */
	public String[] getOutput(String prod_id, SmartMoneyPlannerBean smbBean) {
		bussIll = new StringBuilder();
		retVal = new StringBuilder();
		commonForAllProd= new CommonForAllProd();
		String fAge = strings[68], cAge = strings[69];

		// Retrieving the values from bean
		boolean state = smbBean.getState();
		boolean IsForStaffOrNot = smbBean.getIsForStaffOrNot();
		// Takes the value of getIsJKResidentDiscOrNot, and every tax call below receives it as its
		// second argument.
		boolean IsEmployeeOrNot = smbBean.getIsJKResidentDiscOrNot();
		String premFreqMode = smbBean.getPremFreqMode();
		int premiumPayingTerm = smbBean.getPremiumPayingTerm();
		int proposerAge = smbBean.getAge();
		int planOpted = smbBean.getPlan();
		int PolicyTerm_Basic = smbBean.getPolicyTerm_Basic();
		double sumInsured = smbBean.getsumAssured();
		// Holds PolicyTerm_Basic times 5 slots, for example 75 for a 15-year term, but only slots
		// 1 and 2 are written. A term of 0 makes the write to slot 1 throw, and a negative term
		// throws when the array is created; either exception reaches the catch in CalculatePrem.
		double premPayble[] = new double[PolicyTerm_Basic * 5];
		SmartMoneyPlannerBusinessLogic smbblBean = new SmartMoneyPlannerBusinessLogic(
				smbBean);

		int growthperiod, benifitpayingtrm;
		/* --------Setting Staff Rebate------- */
		double RoundUpstafRibate;
		// The staff rebate depends only on frequency and the staff flag, and it is returned at
		// position 6.
		RoundUpstafRibate = smbblBean.getStaffRebate(premFreqMode, IsForStaffOrNot);

		/* --------Setting Premium without service tax and without round up------- */
		smbblBean.setPremiumWithoutSTwithoutRoundUP(proposerAge, planOpted,
				sumInsured, IsForStaffOrNot, premFreqMode);
		// Reads back the value stored by the setter just above; the setter must run first. This
		// unrounded premium is the input for the later rounded and yearly figures.
		double setPremiumWithoutSTwithoutRoundUP = Double
		.valueOf(smbblBean.getPremiumWithoutSTwithoutRoundUP());

		// calculating without service tax ,without any staff without round up ....
		smbblBean.setPremiumWithoutSTwithoutStaffwithoutRoundUP(proposerAge,
						planOpted, sumInsured, IsForStaffOrNot, premFreqMode);
		String premiumWithoutSTwithoutStaffwithoutRoundUP = smbblBean
				.getPremiumWithoutSTwithoutStaffwithoutRoundUP();

		// Takes no arguments, so it works from state that smbblBean already holds; it must follow
		// the two setters above.
		smbblBean.setPremiumWithoutSTwithoutStaffwithRoundUP();
		String premiumWithoutSTwithoutStaffwithRoundUP = smbblBean
				.getPremiumWithoutSTwithoutStaffwithRoundUP();

		// The four rider premiums are passed on in the order preferred, ADB, ATPD, criti-care,
		// which differs from the order in which they are computed here.
		double preffRider = smbblBean.preferredTARiderPremium();
		double TPDrider = smbblBean.ATPDRiderPremium();
		double critiCare = smbblBean.critiCareRiderPremium();
		double adbRiderPremium = smbblBean.ADBRiderPremium();
		smbblBean.setPremiumWithoutSTwithRoundUP(setPremiumWithoutSTwithoutRoundUP, preffRider,
				adbRiderPremium, TPDrider, critiCare);
		// Slot 1 becomes the rounded premium without tax, riders included, and every tax call
		// below uses it as its base.
		premPayble[1] = smbblBean.getPremiumWithoutSTwithRoundUP();

		/* --------Setting Service Tax------- */
		double serviceTaxForBasic = 0, serviceTaxForPref = 0, serviceTaxForHEB = 0, serviceTaxForTPD = 0, taxInRider = 0, totalServiceTax = 0;
		double TaxInBasic1stYear = 0, TaxInRider1stYear = 0, serviceTaxForPref1stYear = 0, serviceTaxForTPD1stYear = 0, serviceTaxForHEB1stYear = 0, totalServiceTax1stYear = 0, prem_ST_1stYear = 0;
		
		// The state flag chooses the tax split. When true, a basic tax and a second tax are
		// computed, and the rider share is their difference; for example, 100 and 150 give a
		// taxInRider of 50. When false, three separate components are computed and the rider share
		// is 0.
		if (state) {
			serviceTaxForBasic = smbblBean.getServiceTax(premPayble[1],
					IsEmployeeOrNot,strings[70]);
			
			serviceTaxForHEB = smbblBean.getServiceTax(premPayble[1],
					IsEmployeeOrNot,strings[71]);
			serviceTaxForTPD = 0;
			serviceTaxForPref = 0;
			taxInRider = serviceTaxForHEB - serviceTaxForBasic;
		} else {
			serviceTaxForBasic = smbblBean.getServiceTax(premPayble[1],
					IsEmployeeOrNot,strings[72]);
			serviceTaxForPref = smbblBean.getServiceTax(premPayble[1],
					IsEmployeeOrNot,strings[73]);
			serviceTaxForTPD = smbblBean.getServiceTax(premPayble[1],
					IsEmployeeOrNot,strings[74]);
			serviceTaxForHEB = 0;
			taxInRider = 0;
		}

		// Adds the four components; in the state case above, 100 plus 150 gives 250. Slot 2 then
		// becomes the premium plus this total, and the back-date interest is computed from that
		// slot.
		totalServiceTax = serviceTaxForBasic + serviceTaxForPref + serviceTaxForTPD
				+ serviceTaxForHEB;

		/* -------setting premium Payable with ST -------- */
		premPayble[2] = premPayble[1]
				+ totalServiceTax;
				
				// Repeats the same split through getServiceTaxSecondYear. The results fill the
				// variables named 1stYear and return positions 11, 12, 16 to 18 and 22.
				if (state) {
					TaxInBasic1stYear = smbblBean.getServiceTaxSecondYear(premPayble[1],
							IsEmployeeOrNot,strings[75]);
					serviceTaxForHEB1stYear = smbblBean.getServiceTaxSecondYear(premPayble[1],
							IsEmployeeOrNot,strings[76]);
					TaxInRider1stYear = serviceTaxForHEB1stYear - TaxInBasic1stYear;
					serviceTaxForPref1stYear = 0;
					serviceTaxForTPD1stYear = 0;
					
				} else {
					TaxInBasic1stYear = smbblBean.getServiceTaxSecondYear(premPayble[1], IsEmployeeOrNot, strings[77]);
					serviceTaxForPref1stYear = smbblBean.getServiceTaxSecondYear(premPayble[1], IsEmployeeOrNot, strings[78]);
					serviceTaxForTPD1stYear = smbblBean.getServiceTaxSecondYear(premPayble[1], IsEmployeeOrNot, strings[79]);
					serviceTaxForHEB1stYear=0;
					TaxInRider1stYear = 0;
				}
						
				totalServiceTax1stYear = TaxInBasic1stYear + serviceTaxForPref1stYear + serviceTaxForTPD1stYear
						+ serviceTaxForHEB1stYear;
				// The premium without tax plus this second set of taxes, returned at position 12.
				prem_ST_1stYear = premPayble[1] + totalServiceTax1stYear;
				
				String IsBackDate =Isbackdate; 
				String backDateInterest;
				// Interest is computed only when the flag set by CalculatePrem equals strings[80].
				// Otherwise strings[81] is used, and it must parse as a double at the addition
				// below or a NumberFormatException is thrown.
				if(IsBackDate.equals(strings[80])){
					
					// The interest on the tax-inclusive premium is formatted without exponent
					// notation and rounded up, so it stays a numeric string.
					backDateInterest = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(smbblBean.getBackDateInterest(premPayble[2],backdate))); 
					
				}
				else{
					
					backDateInterest = strings[81];
				}
				double premPayble_Staff=0;
				// Adds the interest to the tax-inclusive premium, for example 1000 plus 25 gives
				// 1025. The result is returned at position 2 and also passed to setBaseServiceTax.
				premPayble_Staff = Double.parseDouble(backDateInterest)+premPayble[2];
				String premPayble_Minesi;
				String Isminesi=Ismines;
				// The Ismines amount is computed from the sum insured only when the flag equals
				// strings[82], and otherwise taken from strings[83]. It is kept as text, is not
				// added to any premium here, and is returned at positions 9 and 20.
				if(Isminesi.equals(strings[82])){
					
					premPayble_Minesi=String.valueOf(smbblBean.getMinesOccuInterest(sumInsured));
				}
				else{
					premPayble_Minesi=strings[83];
				}
		
		
		/* ----calculating Base Premium without ST and with round up----- */
		smbblBean.setBasePremiumWithoutSTwithRoundUP(setPremiumWithoutSTwithoutRoundUP);

		/* ------calculating Base Premium with ST to --------- */
		double basePremWithST;
		// Reads the rounded base premium that the setter just above stored, so that setter must
		// run first.
		smbblBean.setBasePremiumWithST(smbblBean
				.getBasePremiumWithoutSTwithRoundUP(), IsEmployeeOrNot);

		basePremWithST = smbblBean.getBasePremiumWithST();

		/* --------calculating Base Service Tax---------- */
		smbblBean.setBaseServiceTax(premPayble_Staff, premPayble[1]);
		smbblBean.getBaseServiceTax();

		/* -----calculating Base Premium With service and without RoundUp-- */
		smbblBean.setYearlyPremiumWithST(basePremWithST, premFreqMode);
		smbblBean.getYearlyPremiumWithST();

		/*-----------Growth period and benefit paying term---------------*/
		growthperiod = smbblBean.getGrowthPeriod(proposerAge, premFreqMode,planOpted);

		// Although named as a setter, it returns the benefit paying term. This term and
		// growthperiod above feed the guaranteed survival and maturity benefits in the loop.
		benifitpayingtrm = smbblBean.setBenefitPayingTerm(planOpted);

		/* ------calculating yearlypremium without service and without roundup---- */
		smbblBean.setYearlyPremiumWithoutST(setPremiumWithoutSTwithoutRoundUP, premFreqMode);
		// The yearly premium without tax is rounded up through a string round trip. It is the
		// per-year input for the premium totals in the loop.
		double yearlyPremium = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(smbblBean.getYearlyPremiumWithoutST()
			)));
		
		/* -----------Yearly projections-------- */
		double guaranteedDeathBenefit = 0, totalbaseofppt1 = 0, VALOFTOTALBASEOFPPTFOR1STYEAR = 0;
		double guaranteedSurvivalBenefit = 0;
		double guaranteedMaturityBenefit = 0;
		double guaranteedSurvivalBenefitFinal=0;
		double nonGuarateedDeathBenefitAt_4_Percent = 0;

		double nonGuarateedDeathBenefitAt_8_Percent = 0;

		// Declaring base premium annualized
		double BasicPremAnn = 0;
		double totalbaseofppt=0;
		double deathBenefit4 = 0, deathBenefit8 = 0;
		double matBenefit_at4 = 0, matBenefit_at8 = 0;
		String nonGsvSurrender4, nonGsvSurrender8;
		// *****for annulized premium

		double totalbaseofpptAnn = 0;
		double totalbaseofppt_Surr = 0, surval = 0;
		double nongsv_4 = 0,nongsv_8=0;
		
		// Year is the one-based policy year passed to every calculator and written into each row.
		// Each benefit appended in an iteration goes between a fragment pair that includes Year.
		for (int year  = 0; year < PolicyTerm_Basic; year++) {
			
			int Year = year+1;

			// Any exception in one year prints its stack trace and stops the loop. Rows for
			// earlier years stay in bussIll, and the returned values keep whatever the failed year
			// had assigned before the exception.
			try{
				bussIll.append(strings[84]+Year
						+ strings[85]+Year+ strings[86]+Year+	strings[87]);
				
			
				// Total base premium paid up to Year, computed from the rounded yearly premium,
				// the paying term and the frequency.
				smbblBean.setTotalBasePremiumPaid(yearlyPremium, Year
						, premiumPayingTerm,premFreqMode, PolicyTerm_Basic);
				totalbaseofppt = smbblBean.getTotalBasePremiumPaid();
			
				bussIll.append(strings[88]+ Year
			+ strings[89] + totalbaseofppt + strings[90] + Year 
				+ strings[91]);
			
				// This figure, rounded, feeds the surrender totals further down.
				smbblBean.settotalbaseofppt(Year, premiumPayingTerm,yearlyPremium);
				totalbaseofppt1 = smbblBean.gettotalbaseofppt();
			
				// *************************Annualized Premium
				totalbaseofpptAnn = smbblBean.getAnnulizedPremium(Year, premiumPayingTerm);
			
				bussIll.append(strings[92]+ Year+ strings[93]
						+ totalbaseofpptAnn+ strings[94]
				+ Year+ strings[95]);
			
				// The first year's annualized premium is kept and passed to the guaranteed death
				// benefit in every later year.
				if (year == 0) {
					BasicPremAnn = totalbaseofpptAnn;

				}
				/*
				 * ************************guaranteed death benefit
				 */

				bussIll.append(strings[96]+ Year+ strings[97]
						+ 0 + strings[98] + Year
				+ strings[99]);
				// The row appended just before this writes a fixed 0. The guaranteed death benefit
				// combines the sum insured with the first year's annualized premium for the
				// current year.
				smbblBean.setGuaranteedDeathBenefit(sumInsured, BasicPremAnn,
						Year, PolicyTerm_Basic);
				guaranteedDeathBenefit = smbblBean.getGuaranteedDeathBenefit();
				bussIll.append(strings[100]+ Year
			+ strings[101] + guaranteedDeathBenefit + strings[102]
				+ Year+ strings[103]);
			
			
			
				/*
				 * ************************Non guaranteed death benefit
				 */
				smbblBean.setNonGuarateedDeathBenefitAt_4_Percent(sumInsured, Year,
						PolicyTerm_Basic);
				// The non-guaranteed death benefits at 4 and 8 percent feed the survival,
				// surrender, maturity and total death figures of the same year.
				nonGuarateedDeathBenefitAt_4_Percent = smbblBean.getNonGuarateedDeathBenefitAt_4_Percent();
				bussIll.append(strings[104]+ Year
			+ strings[105] + nonGuarateedDeathBenefitAt_4_Percent + strings[106]
				+ Year + strings[107]);

				smbblBean.setNonGuarateedDeathBenefitAt_8_Percent(sumInsured,
						Year, PolicyTerm_Basic);
				nonGuarateedDeathBenefitAt_8_Percent = smbblBean.getNonGuarateedDeathBenefitAt_8_Percent();
				bussIll.append(strings[108]+ Year+ strings[109]
						+ nonGuarateedDeathBenefitAt_8_Percent
				+ strings[110] + Year + strings[111]);
			
				/*
				 * ************************guaranteed Survival benefit
				 */
			
				bussIll.append(strings[112]+ Year
			+ strings[113] + 0 + strings[114]
				+ Year+ strings[115]);
				// The survival benefit depends on the growth period and benefit paying term
				// computed before the loop. The maturity benefit that follows uses the same term.
				smbblBean.setGuaranteedSurvivalBenefit(sumInsured, growthperiod, PolicyTerm_Basic, Year, benifitpayingtrm);
				guaranteedSurvivalBenefit = smbblBean.getGuaranteedSurvivalBenefit();
				smbblBean.setGuaranteedMaturityBenefit(Year,PolicyTerm_Basic,sumInsured,benifitpayingtrm);
		
				guaranteedMaturityBenefit = smbblBean.getGuaranteedMaturityBenefit();
				bussIll.append(strings[116]+ Year + strings[117] + guaranteedMaturityBenefit +strings[118] + Year+ strings[119]);
				
				 // The final survival benefit for this year. It is added to surval only after the
				 // surrender value is computed, so year N's surrender value sees the sum of years
				 // 1 to N-1 only; for example, values of 0 and 5000 in years 1 and 2 make year 3
				 // receive 5000.
				 guaranteedSurvivalBenefitFinal = smbblBean.getGuaranteedSurvivalBenefitFinal(PolicyTerm_Basic,Year); 
				 bussIll.append(strings[120]+ Year + strings[121] +guaranteedSurvivalBenefitFinal +strings[122] + Year + strings[123]); 
				 
			
				/*
				 * ************************Non guaranteed Survival benefit at
				 * 4%
				 */
				smbblBean.setNonGuarateedSurvivalBenefitAt_4_Percent(nonGuarateedDeathBenefitAt_4_Percent, PolicyTerm_Basic,Year);
				
				nongsv_4 = smbblBean.getNonGuarateedSurvivalBenefitAt_4_Percent();
		
				bussIll.append(strings[124]+ Year+ strings[125]
						+ nongsv_4 + strings[126] + Year
				+ strings[127]);
				
				// Non guaranteed survival benefit at 8%
		
				smbblBean.setNonGuarateedSurvivalBenefitAt_8_Percent(nonGuarateedDeathBenefitAt_8_Percent, PolicyTerm_Basic,Year);
				nongsv_8 = smbblBean.getNonGuarateedSurvivalBenefitAt_8_Percent();
				bussIll.append(strings[128]+ Year+ strings[129]
						+ nongsv_8 + strings[130] + Year
				+ strings[131]);
				
				// Fixes the rounded first-year total, which every later surrender calculation
				// receives.
				if (year == 0) {
					VALOFTOTALBASEOFPPTFOR1STYEAR = Math.round(totalbaseofppt1);
				}
		
				// Adds the rounded total only while Year is within the paying term. With a paying
				// term of 5 and a policy term of 15, the sum grows through year 5 and then stays
				// flat. The total death benefits also use it.
				if (Year <=premiumPayingTerm) {
					totalbaseofppt_Surr = totalbaseofppt_Surr + Math.round(totalbaseofppt1);
		
				}
				/*
				 * **************************************GUARANTEED SURRENDER VALUE
				 * CALCULATION***************************
				 */
		
				smbblBean.setGSV_SurrenderValue(Year, surval,VALOFTOTALBASEOFPPTFOR1STYEAR, totalbaseofppt_Surr);
				// The surrender value is formatted without exponent notation and then rounded by
				// getRound before it is appended.
				bussIll.append(strings[132]+ Year+ strings[133]
						+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(smbblBean.getGSV_SurrenderValue())) + strings[134]+ Year
			+ strings[135]);
			
				surval = surval + guaranteedSurvivalBenefitFinal;
				// *****THE GUARANTEED SURRENDER VALUE ENDS*******

				// ********NON GURANTEED SURRENDER VALUE********

				// ***** NONGURANTEED SURRENDER VALUE AT 4% ***********
				smbblBean.setNonGuarateedDeathBenefitAt_4_PercentSur(sumInsured,Year,PolicyTerm_Basic);
				smbblBean.getNonGuarateedDeathBenefitAt_4_PercentSur();
				
				smbblBean.setNonGuarateedDeathBenefitAt_8_PercentSur(sumInsured,Year,PolicyTerm_Basic);
				smbblBean.getNonGuarateedDeathBenefitAt_8_PercentSur();
								
				// Each non-guaranteed surrender value comes from the matching death benefit of
				// this year, at 4 and 8 percent respectively.
				smbblBean.setNonGSV_surrndr_val_4_Percent(Year,nonGuarateedDeathBenefitAt_4_Percent); 
				nonGsvSurrender4 = commonForAllProd.getStringWithout_E(smbblBean.getNonGSV_surrndr_val_4_Percent());
				
				bussIll.append(strings[136]+ Year+ strings[137]
						+ nonGsvSurrender4 + strings[138] + Year
				+ strings[139]);

				// *********-----------------
				smbblBean.setNonGSV_surrndr_val_8_Percent(Year,nonGuarateedDeathBenefitAt_8_Percent); 
				nonGsvSurrender8 = commonForAllProd.getStringWithout_E(Double.parseDouble(""+ smbblBean.getNonGSV_surrndr_val_8_Percent()));
		
				bussIll.append(strings[140]+ Year+ strings[141]
						+ nonGsvSurrender8 + strings[142] + Year
				+ strings[143]);

				// ********NON GURANTEED SURRENDER VALUE ENDS*********

				// ***** calculating Total Matuirty Benefit @--- 4% ***********
				smbblBean.getTotalMaturityBenefit4percent(Year, PolicyTerm_Basic, guaranteedSurvivalBenefit, nonGuarateedDeathBenefitAt_4_Percent);
				// The 4 percent maturity total combines this year's guaranteed survival benefit
				// with the non-guaranteed death benefit at 4 percent.
				matBenefit_at4 = smbblBean.getTotalMaturityBenefit4percent(Year, PolicyTerm_Basic, guaranteedSurvivalBenefit, nonGuarateedDeathBenefitAt_4_Percent);
				bussIll.append(strings[144]+ Year
			+ strings[145] + commonForAllProd.getRound(commonForAllProd.getStringWithout_E(matBenefit_at4)) + strings[146]+ Year + strings[147]);

				// ***** calculating Total Matuirty Benefit @--- 8 % ***********
				smbblBean.getTotalMaturityBenefit8percent(Year, PolicyTerm_Basic, guaranteedSurvivalBenefit, nonGuarateedDeathBenefitAt_8_Percent);
				// The 8 percent total uses the same inputs, with the 8 percent non-guaranteed
				// value.
				matBenefit_at8 = smbblBean.getTotalMaturityBenefit8percent(Year, PolicyTerm_Basic, guaranteedSurvivalBenefit, nonGuarateedDeathBenefitAt_8_Percent);
				bussIll.append(strings[148]+ Year+ strings[149]+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(matBenefit_at8))+ strings[150] + Year + strings[151]);
			// total death benefit
					
					deathBenefit4 = smbblBean.getTotalDeathBenefit4percent(Year,PolicyTerm_Basic,guaranteedDeathBenefit,nonGuarateedDeathBenefitAt_4_Percent,totalbaseofppt_Surr);
					// deathBenefit4 combines the guaranteed death benefit, the non-guaranteed
					// value at 4 percent and the surrender premium total accumulated so far.
					bussIll.append(strings[152]+ Year+ strings[153]+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(deathBenefit4)) + strings[154] + Year + strings[155]);

		
					// This is the 8 percent counterpart, built from the same guaranteed benefit
					// and premium total.
					deathBenefit8 = smbblBean.getTotalDeathBenefit8percent(Year, PolicyTerm_Basic,guaranteedDeathBenefit,nonGuarateedDeathBenefitAt_8_Percent,totalbaseofppt_Surr);
					bussIll.append(strings[156]+ Year+ strings[157]+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(deathBenefit8))+ strings[158] + Year + strings[159]);
			
			}catch(Exception e){
				// Stops processing further years; see the note at the start of the try block.
				e.printStackTrace();
				break;
			}
		
		}
		
		
		// The positions are fixed and read by index in showSmartMoneyPlannerOutputPg: 0 premium, 1
		// total tax, 2 premium with tax and interest, 3 to 5 last-year survival values, 6 rebate,
		// 7 and 8 premiums without staff, 9 and 20 Ismines amount, 10 and 19 interest, 11 to 22
		// tax breakdowns.
		return new String[] { commonForAllProd.getStringWithout_E(premPayble[1]),
				commonForAllProd.getStringWithout_E(totalServiceTax),
				commonForAllProd.getStringWithout_E(premPayble_Staff),
				commonForAllProd.getStringWithout_E(guaranteedSurvivalBenefit),
				commonForAllProd.getStringWithout_E(nongsv_4),
				commonForAllProd.getStringWithout_E(nongsv_8),
				commonForAllProd.getStringWithout_E(RoundUpstafRibate),
				premiumWithoutSTwithoutStaffwithoutRoundUP,
				premiumWithoutSTwithoutStaffwithRoundUP,
				premPayble_Minesi,
				backDateInterest,
				commonForAllProd.getStringWithout_E(totalServiceTax1stYear),
				commonForAllProd.getStringWithout_E(prem_ST_1stYear),
				commonForAllProd.getStringWithout_E(serviceTaxForBasic),
				commonForAllProd.getStringWithout_E(serviceTaxForPref),
				commonForAllProd.getStringWithout_E(serviceTaxForTPD),
				commonForAllProd.getStringWithout_E(TaxInBasic1stYear),
				commonForAllProd.getStringWithout_E(serviceTaxForPref1stYear),
				commonForAllProd.getStringWithout_E(serviceTaxForTPD1stYear),
				backDateInterest,
				premPayble_Minesi,
				commonForAllProd.getStringWithout_E(taxInRider),
				commonForAllProd.getStringWithout_E(TaxInRider1stYear)
				};

	}
	
	
}
