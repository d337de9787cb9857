/*
 * Turns a set of text form inputs for a policy with a basic cover and optional PTA, ADB and ATPDB
 * riders into one formatted result string. CalculatePrem parses the inputs into a ShubhNiveshBean.
 * showShubhNiveshOutputPg then asks ShubhNiveshBusinessLogic for premiums, first- and second-year
 * taxes, back-date and mines-occupation interest, runs two validity checks, and joins labelled
 * values taken from the decodedStrings table. When both checks pass, a year-by-year illustration
 * from getOutput is appended; otherwise only messages for the failed checks are. Instance fields
 * written in showShubhNiveshOutputPg are read by getOutput, so getOutput has real numbers only
 * after CalculatePrem on the same instance.
 */
package com.ralrirel.shubhnivesh;

import com.ralrirel.common.CommonForAllProd;

public class ShubhNivesh {

	public int totInstPrem_inclST=0, countEle=0;
	public int basicCoverTIY=0,ptaTIY=0,adbTIY=0,atpdbTIY=0,age=0,prempta=0,totalST=0;
	/**
	 * premBasic, premBasicRoundedOff2 and premBasicRoundUp are three roundings of the same basic
	 * premium, set in showShubhNiveshOutputPg; getOutput reads premBasic and premBasicRoundedOff2,
	 * so before CalculatePrem runs it works from 0.
	 */
	public double totInstPrem_exclST=0.00, premPTA=0, premBasic=0.00,premBasicRoundUp=0.00,premADB=0.00,
	premATPDB=0.00,premBasicRoundedOff2=0.00,premFY=0.00;
	/**
	 * Results kept as text between the two output methods; nonGuaranMatBen_4Percent and
	 * nonGuaranMatBen_8Percent fill the final-year maturity columns in getOutput, and the rider
	 * "WithoutAnyDisc" values keep their constructor values when that rider is not chosen.
	 */
	String premInstBasicFirstYear,premInstBasicSecondYear,
	premInstFYRider,premInstSYRider,premiumSingleInstBasic,premiumBasicWithoutAnyDisc,premiumPTAWithoutAnyDisc,
	premiumADBWithoutAnyDisc,premiumATPDBWithoutAnyDisc,nonGuaranMatBen_4Percent,nonGuaranMatBen_8Percent,
	BackDateinterest,MinesOccuInterest,Isbackdate,backdate,Ismines,premiumSingleInstBasicRider;
	/**
	 * Replaced with a new builder at the start of each getOutput call, so the returned text holds
	 * only that call's rows.
	 */
	StringBuilder bussIll;
	/**
	 * Built once when the class loads by passing each pair through de. Every label, default,
	 * comparison value and message in the class is read from here by position, indices 0 through
	 * 243, so inserting or removing an entry shifts the meaning of every later index.
	 */
	private static final String[] decodedStrings = {
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""), de("",""),
		de("",""), de("",""), de("",""), de("","") };

	/**
	 * XORs each character of val with the key character at the same position, cycling through the
	 * key; running the result through again with the same key gives back val, since XOR undoes
	 * itself.
	 */
	private static String de(String val, String key) {
		StringBuilder build = new StringBuilder();
		char[] keyB = key.toCharArray();
		char[] valB = val.toCharArray();
		int valBIndex = 0;
		// An empty key with a non-empty val throws ArithmeticException from the modulo below,
		// which would fail class loading because this runs in the static table.
		for (char valCharB : valB) {
			// The key repeats by position: with a key of length 3, the fifth character (index 4)
			// is combined with key character 1.
			build.append((char) (valCharB ^ keyB[valBIndex % keyB.length]));
			valBIndex++;
		}
		return build.toString();
	}

	/**
	 * Seeds the rider "WithoutAnyDisc" texts and the back-date and mines fields from the table so
	 * they have values even when a rider is off or the back-date branch is skipped.
	 */
	public ShubhNivesh() {
		super();
		// Indices 0 to 8 line up in order with the nine fields below; keep both in step when
		// changing either.
		this.premiumBasicWithoutAnyDisc = decodedStrings[0];
		this.premiumPTAWithoutAnyDisc = decodedStrings[1];
		this.premiumADBWithoutAnyDisc = decodedStrings[2];
		this.premiumATPDBWithoutAnyDisc = decodedStrings[3];
		this.BackDateinterest = decodedStrings[4];
		this.MinesOccuInterest = decodedStrings[5];
		this.Isbackdate = decodedStrings[6];
		this.backdate = decodedStrings[7];
		this.Ismines = decodedStrings[8];
	}


	/**
	 * Every argument comes as text. Flags are parsed as booleans, numbers as int or double, and
	 * the filled bean goes to showShubhNiveshOutputPg. Any exception from parsing or calculation
	 * becomes a message string instead of being thrown, so callers always get a String back.
	 */
	public String CalculatePrem(String staffDisc,String jkResident,String age,String genderB, 
			String policyTermB, String prFreq, String basicSumAssuredB, String planB,
			String adbStatus,String adbTy, String adbA,
			String atpdbStatus,String atpdbTy, String atpdbA,
			String ptaStatus, String ptaTy, String ptaA ,String isBackdate,
			String backdate,String isMines,String state){
		// Stored before the try block, so these fields hold the new inputs even when parsing fails
		// below.
		Isbackdate=isBackdate;
		this.backdate=backdate;
		Ismines=isMines;
		String rs=null;
		try{
			ShubhNiveshBean obj = new ShubhNiveshBean();
			// Boolean.parseBoolean yields true only for "true" in any letter case; null or any
			// other text counts as false.
			obj.setStaffDisc(Boolean.parseBoolean(staffDisc));
			// The bancassurance discount is always off on this path, whatever the inputs.
			obj.setBancAssuranceDisc(false);
			obj.setJkResident(Boolean.parseBoolean(jkResident));
			obj.setPlanName(planB);
			// A non-numeric or blank age, term or sum assured throws NumberFormatException, which
			// the catch below turns into a message.
			obj.setAge(Integer.parseInt(age));
			obj.setGender(genderB);
			obj.setPolicyTerm_Basic(Integer.parseInt(policyTermB));
			obj.setPremiumFreq(prFreq);
			obj.setSumAssured_Basic(Double.parseDouble(basicSumAssuredB));
			obj.setState(Boolean.parseBoolean(state));
			// Rider sum assured and term are parsed only when the rider flag is true, so those
			// strings may be anything when the rider is off. Rider sums are read as int, so a
			// value such as "100000.5" fails here while the basic sum accepts decimals.
			if (Boolean.parseBoolean(ptaStatus))
			{
				obj.setPTA_Status(true);
				obj.setSumAssured_PTA(Integer.parseInt(ptaA));
				obj.setPolicyTerm_PTA(Integer.parseInt(ptaTy));
			}
			else
			{
				obj.setPTA_Status(false);
			}
			if (Boolean.parseBoolean(adbStatus))
			{
				obj.setADB_Status(true);
				obj.setSumAssured_ADB(Integer.parseInt(adbA));
				obj.setPolicyTerm_ADB(Integer.parseInt(adbTy));
			}
			else
			{
				obj.setADB_Status(false);
			}
			if (Boolean.parseBoolean(atpdbStatus)) {
				obj.setATPDB_Status(true);
				obj.setSumAssured_ATPDB(Integer.parseInt(atpdbA));
				obj.setPolicyTerm_ATPDB(Integer.parseInt(atpdbTy));
			} else {
				obj.setATPDB_Status(false);
			}
			// All calculation and formatting happens in this call; the try covers it too, so
			// calculation errors also become the returned message.
			rs =showShubhNiveshOutputPg(obj);
		}
		catch(Exception e)
		{
			// The exception's message sits between two table entries; a null message shows as the
			// text "null".
			rs= decodedStrings[9]+e.getMessage()
			+decodedStrings[10];
		}
		return rs;
	}


	/**
	 * Works in fixed order: basic premium and its roundings, rider premiums, first- and
	 * second-year taxes for basic and riders, installment totals, back-date and mines interest,
	 * the two checks, then the output. Later steps read strings produced by earlier ones, so
	 * reordering them breaks the parsing.
	 */
	private String showShubhNiveshOutputPg(
			ShubhNiveshBean shubhNiveshBean) {
		StringBuilder rs = new StringBuilder();
		// Defaults for riders not chosen; they are later parsed as doubles and added, so they must
		// stay numeric text.
		String premiumBasic = decodedStrings[11],premiumPTA = decodedStrings[12],premiumADB = decodedStrings[13],
		premiumATPDB = decodedStrings[14];
		String totBasicServiceTAx,totBasicServiceTAx_Sec2,totRiderServiceTax,totRidServiceTaxSecondYear;
		// The state flag picks which set of tax components is requested in every tax block below.
		boolean state=shubhNiveshBean.getState();

		ShubhNiveshProperties obj = new ShubhNiveshProperties();

		ShubhNiveshBusinessLogic shubhNiveshBusinessLogicObj = new ShubhNiveshBusinessLogic(shubhNiveshBean);

		CommonForAllProd prsObj = new CommonForAllProd(); 
		// The unrounded basic premium as text is the starting point; each rounding below re-parses
		// it, so it must stay parseable.
		premiumBasic = prsObj.getStringWithout_E(shubhNiveshBusinessLogicObj.get_Premium_Basic_WithoutST_NotRounded());
		premBasic =Double.parseDouble(prsObj.getRoundOffLevel2New(prsObj.getStringWithout_E(Double.parseDouble(premiumBasic))));
		// premBasicRoundedOff2 is printed and feeds premium-paid figures in getOutput, premBasic
		// feeds the rider check and the illustration, and premBasicRoundUp is the base for every
		// basic tax call.
		premBasicRoundedOff2 =Double.parseDouble(prsObj.getRoundOffLevel2(prsObj.getStringWithout_E(Double.parseDouble(premiumBasic))));
		premBasicRoundUp= Double.parseDouble(prsObj.getRoundUp(prsObj.getStringWithout_E(Double.parseDouble(premiumBasic))));
		// Overwrites the constructor value with the undiscounted basic premium, so this field is
		// always recalculated.
		premiumBasicWithoutAnyDisc = prsObj.getRoundUp(prsObj.getStringWithout_E(shubhNiveshBusinessLogicObj.get_Premium_Basic_WithoutAnyDisc_NotRounded()));

		// Math.round gives a long, so both maturity figures are whole numbers; the two calls
		// differ only in the table key passed to the business logic.
		nonGuaranMatBen_4Percent=prsObj.getStringWithout_E(Math.round(shubhNiveshBusinessLogicObj.getNonGuaranteedMatBenefit(decodedStrings[15])));
		nonGuaranMatBen_8Percent=prsObj.getStringWithout_E(Math.round(shubhNiveshBusinessLogicObj.getNonGuaranteedMatBenefit(decodedStrings[16])));
		// Rider premiums are overwritten only for chosen riders; the others keep their defaults,
		// including the undiscounted fields from the constructor.
		if (shubhNiveshBean.getPTA_Status()) {

			premiumPTA=""+shubhNiveshBusinessLogicObj.get_Premium_PTA_WithoutST_NotRounded();
			premiumPTAWithoutAnyDisc=""+shubhNiveshBusinessLogicObj.get_Premium_PTA_WithoutAnyDisc_NotRounded();
		}

		if (shubhNiveshBean.getADB_Status()) {

			premiumADB=""+shubhNiveshBusinessLogicObj.get_Premium_ADB_WithoutST_NotRounded();
			premiumADBWithoutAnyDisc=prsObj.getStringWithout_E(shubhNiveshBusinessLogicObj.get_Premium_ADB_WithoutAnyDisc_NotRounded());
		}
		if (shubhNiveshBean.getATPDB_Status()) {

			premiumATPDB=""+shubhNiveshBusinessLogicObj.get_Premium_ATPDB_WithoutST_NotRounded();
			premiumATPDBWithoutAnyDisc=prsObj.getStringWithout_E(shubhNiveshBusinessLogicObj.get_Premium_ATPDB_WithoutAnyDisc_NotRounded());
		}

		String premiumBasicRider = prsObj.getRoundUp(prsObj.getStringWithout_E((Double.parseDouble(premiumPTA)
				+ Double.parseDouble(premiumADB) + Double.parseDouble(premiumATPDB))));
		// Rounded sum of the three rider premiums; it is the base for all rider tax calls and both
		// rider installment figures.
		premiumSingleInstBasicRider = prsObj.getRound(prsObj.getStringWithout_E((Double.parseDouble(premiumPTA)
				+ Double.parseDouble(premiumADB) + Double.parseDouble(premiumATPDB))));
		// Basic premium plus the rider sum, printed as the single installment.
		premiumSingleInstBasic = prsObj.getRoundUp(prsObj
				.getStringWithout_E((Double.parseDouble(premiumBasic) + Double
						.parseDouble(premiumSingleInstBasicRider))));

		// First year service tax on the basic premium
		double serviceTaxBasic, serviceTaxBasic2, serviceTaxBasic3, stateTaxBasic, stateTaxBasic2;

		// With the state flag set, one service-tax part and two state-tax parts are fetched and
		// the other two service-tax parts are zero; without it, three service-tax parts are
		// fetched and both state parts are zero.
		if (state) {
			serviceTaxBasic = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[17]);
			stateTaxBasic = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[18]);
			stateTaxBasic2 = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[19]);
			serviceTaxBasic2 = 0.00;
			serviceTaxBasic3 = 0.00;
		} else {
			serviceTaxBasic = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[20]);
			serviceTaxBasic2 = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[21]);
			serviceTaxBasic3 = shubhNiveshBusinessLogicObj.getServiceTax(premBasicRoundUp, shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(),
					decodedStrings[22]);
			stateTaxBasic2 = 0.00;
			stateTaxBasic = 0.00;
		}

		// stateTaxBasic2 is not part of this sum; it shows only in the separate state-tax line of
		// the output.
		totBasicServiceTAx = prsObj.getStringWithout_E(serviceTaxBasic + serviceTaxBasic2 + serviceTaxBasic3 + stateTaxBasic);
		// First-year basic installment is the basic premium plus the summed tax, rounded; it is
		// also the base of the first-year total below.
		premInstBasicFirstYear = prsObj.getRoundUp(prsObj.getStringWithout_E(Double.parseDouble(premiumBasic)
				+ Double.parseDouble(totBasicServiceTAx)));

		// Second year service tax on the basic premium
		double serviceTaxBasicSec, serviceTaxBasicSec2, serviceTaxBasicSec3, stateTaxBasicSec, stateTaxBasicSec2;

		// Same split as the first-year block, but through getServiceTaxSecondYear, still on
		// premBasicRoundUp.
		if (state) {
			serviceTaxBasicSec = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[23]);
			stateTaxBasicSec = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[24]);
			stateTaxBasicSec2 = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[25]);
			serviceTaxBasicSec2 = 0.00;
			serviceTaxBasicSec3 = 0.00;
		} else {
			serviceTaxBasicSec = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[26]);
			serviceTaxBasicSec2 = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[27]);
			serviceTaxBasicSec3 = shubhNiveshBusinessLogicObj.getServiceTaxSecondYear(premBasicRoundUp, shubhNiveshBean.isJkResident(),
					shubhNiveshBean.getState(), decodedStrings[28]);
			stateTaxBasicSec2 = 0.00;
			stateTaxBasicSec = 0.00;
		}

		// As in the first year, stateTaxBasicSec2 is left out of this sum and printed on its own.
		totBasicServiceTAx_Sec2 = prsObj.getStringWithout_E(serviceTaxBasicSec + serviceTaxBasicSec2 + serviceTaxBasicSec3 + stateTaxBasicSec);
		// For the frequency matching table entry 29 the second-year basic installment is a fixed
		// table value rather than premium plus tax.
		if (shubhNiveshBean.getPremiumFreq().equals(decodedStrings[29])) {
			premInstBasicSecondYear = decodedStrings[30];
		} else {
			premInstBasicSecondYear = prsObj.getRoundUp(prsObj.getStringWithout_E(Double.parseDouble(premiumBasic)
					+ Double.parseDouble(totBasicServiceTAx_Sec2)));
		}

		double serviceTaxRider1, serviceTaxRider2, stateTaxRider;

		// Rider taxes use the same state split as the basic tax but are based on the rounded rider
		// sum.
		if (state) {
			serviceTaxRider1 = shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(), decodedStrings[31]);
			stateTaxRider = shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(), decodedStrings[32]);
			shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(), decodedStrings[33]);
			serviceTaxRider2 = 0.00;

		} else {

			serviceTaxRider1 = shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(), decodedStrings[34]);
			serviceTaxRider2 = shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(),shubhNiveshBean.getState(), decodedStrings[35]);
			shubhNiveshBusinessLogicObj.getServiceTaxRider(
					Double.parseDouble(premiumSingleInstBasicRider),
					shubhNiveshBean.isJkResident(), shubhNiveshBean.getState(),decodedStrings[36]);
			stateTaxRider = 0.00;
		}

		totRiderServiceTax = prsObj.getStringWithout_E(serviceTaxRider1 + serviceTaxRider2
		+ serviceTaxBasic3 + stateTaxRider);

		double serviceTaxRider1Sec2, serviceTaxRider2Sec, serviceTaxRider3Sec, stateTaxRiderSec2;

		// Second-year rider tax: two parts with the state flag, three service-tax parts without.
		if (state) {
			serviceTaxRider1Sec2 = shubhNiveshBusinessLogicObj
					.getServiceTaxRiderSecondYear(Double
							.parseDouble(premiumSingleInstBasicRider), shubhNiveshBean
							.isJkResident(),shubhNiveshBean.getState(), decodedStrings[37]);
			stateTaxRiderSec2 = shubhNiveshBusinessLogicObj
					.getServiceTaxRiderSecondYear(Double
							.parseDouble(premiumSingleInstBasicRider), shubhNiveshBean
							.isJkResident(),shubhNiveshBean.getState(), decodedStrings[38]);
			serviceTaxRider3Sec = 0;
			serviceTaxRider2Sec = 0;
		} else {
			serviceTaxRider1Sec2 = shubhNiveshBusinessLogicObj
					.getServiceTaxRiderSecondYear(Double
							.parseDouble(premiumSingleInstBasicRider), shubhNiveshBean
							.isJkResident(),shubhNiveshBean.getState(), decodedStrings[39]);
			serviceTaxRider2Sec = shubhNiveshBusinessLogicObj
					.getServiceTaxRiderSecondYear(Double
							.parseDouble(premiumSingleInstBasicRider), shubhNiveshBean
							.isJkResident(),shubhNiveshBean.getState(), decodedStrings[40]);
			serviceTaxRider3Sec = shubhNiveshBusinessLogicObj
					.getServiceTaxRiderSecondYear(Double
							.parseDouble(premiumSingleInstBasicRider), shubhNiveshBean
							.isJkResident(),shubhNiveshBean.getState(), decodedStrings[41]);
			stateTaxRiderSec2 = 0;
		}

		totRidServiceTaxSecondYear = prsObj.getStringWithout_E(serviceTaxRider1Sec2 + serviceTaxRider2Sec
		+ serviceTaxRider3Sec + stateTaxRiderSec2);

		// Rider installments go through getRound, while basic installments go through getRoundUp.
		premInstFYRider = prsObj.getRound(prsObj
				.getStringWithout_E((Double
						.parseDouble(premiumSingleInstBasicRider) + Double
						.parseDouble(totRiderServiceTax)))); 
		premInstSYRider = prsObj.getRound(prsObj
				.getStringWithout_E((Double
						.parseDouble(premiumSingleInstBasicRider) + Double
						.parseDouble(totRidServiceTaxSecondYear))));

		// A negative rider installment is replaced by table entry 42 (43 for the second year) so
		// the totals below do not fall under zero from the rider part.
		if (Double.parseDouble(premInstFYRider) < 0) {
			premInstFYRider = decodedStrings[42];
		}
		else
			premInstFYRider = premInstFYRider;
		if (Double.parseDouble(premInstSYRider) < 0) {
			premInstSYRider = decodedStrings[43];
		}
		else
			premInstSYRider = premInstSYRider;

		// First-year total is basic plus rider installment; it is the base for back-date interest
		// and total dues.
		String totalInstallmentPrem = prsObj.getStringWithout_E(Double.parseDouble(premInstBasicFirstYear)+
				Double.parseDouble(premInstFYRider));
		String totalInstallmentPrem_Sec2 = prsObj.getStringWithout_E(Double.parseDouble(premInstBasicSecondYear)+
				Double.parseDouble(premInstSYRider));

		// Kept in fields as numbers for the output lines; premRider is their plain sum, unrounded.
		premADB=Double.parseDouble(premiumADB);
		premATPDB=Double.parseDouble(premiumATPDB);
		premPTA=Double.parseDouble(premiumPTA);
		double premRider =premADB+premATPDB+premPTA;
		String basicInstPremCheck,riderPremCheck;
		// valInstPremium parses the rounded basic premium with Integer.parseInt, so a rounded
		// string with a decimal part throws here and CalculatePrem returns its error message.
		basicInstPremCheck = valInstPremium(prsObj.getRoundUp(premiumBasic),shubhNiveshBean.getPremiumFreq());
		// Compares the raw rider sum against premBasic, not against the rounded rider figures
		// above.
		riderPremCheck = valRiderPremium(premBasic,premRider);

		// Interest is computed on the first-year total only when the back-date flag matches table
		// entry 44; otherwise the field takes entry 45, which is then parsed as a number for the
		// dues total.
		if(Isbackdate.equals(decodedStrings[44]))
		{
			BackDateinterest=prsObj.getRoundUp(prsObj.getStringWithout_E(shubhNiveshBusinessLogicObj.getBackDateInterest(
					Double.parseDouble(totalInstallmentPrem), backdate)));

		}
		else
			BackDateinterest=decodedStrings[45];


		// Computed from the basic sum assured on every call, whatever the Ismines flag says.
		MinesOccuInterest=shubhNiveshBusinessLogicObj.getMinesOccuInterest(shubhNiveshBean.getSumAssured_Basic())+"";
		// Total dues are the first-year total plus back-date interest, both parsed from the
		// strings above.
		String totalbackDateDues = prsObj.getStringWithout_E(Double.parseDouble(totalInstallmentPrem)+Double.parseDouble(BackDateinterest));

		// The illustration is built before the checks, so its cost is paid even when the failing
		// branch later drops it.
		String benefitillustration=getOutput(decodedStrings[46], shubhNiveshBean);

		rs.append(decodedStrings[47]);

		// The full output is written only when both checks return their passing table values; each
		// check returns a message instead when it fails.
		if ((basicInstPremCheck.equals(decodedStrings[48])) && (riderPremCheck.equals(decodedStrings[49]))){
			rs.append(decodedStrings[50]);
			rs.append(decodedStrings[51] + shubhNiveshBusinessLogicObj.getStaffDiscCode()
					+ decodedStrings[52]);
			rs.append(decodedStrings[53] + shubhNiveshBusinessLogicObj.getStaffRebate()
					+ decodedStrings[54]);
			// Displays premBasic rounded up, while the next line shows premBasicRoundedOff2, so
			// the two lines can differ for the same premium.
			rs.append(decodedStrings[55] + prsObj.getRoundUp(prsObj.getStringWithout_E(premBasic))+ decodedStrings[56]);
			rs.append(decodedStrings[57] + prsObj.getStringWithout_E(premBasicRoundedOff2)+ decodedStrings[58]);
			rs.append(decodedStrings[59] + premiumSingleInstBasic+ decodedStrings[60]);
			rs.append(decodedStrings[61] + totBasicServiceTAx+ decodedStrings[62]);
			rs.append(decodedStrings[63] + totBasicServiceTAx+ decodedStrings[64]);
			rs.append(decodedStrings[65] + totalbackDateDues + decodedStrings[66]);
			
			rs.append(decodedStrings[67] + prsObj.getStringWithout_E(shubhNiveshBean.getSumAssured_Basic()) + decodedStrings[68]);
			rs.append(decodedStrings[69] + prsObj.getStringWithout_E(Double.parseDouble(nonGuaranMatBen_4Percent)) + decodedStrings[70]);
			rs.append(decodedStrings[71] + prsObj.getStringWithout_E(Double.parseDouble(nonGuaranMatBen_8Percent)) + decodedStrings[72]);
			rs.append(decodedStrings[73] + nonGuaranMatBen_4Percent + decodedStrings[74]);
			rs.append(decodedStrings[75] + nonGuaranMatBen_8Percent + decodedStrings[76]);
			rs.append(decodedStrings[77] + premiumBasicWithoutAnyDisc + decodedStrings[78]);
			rs.append(decodedStrings[79] + prsObj.getStringWithout_E(Double.parseDouble(totBasicServiceTAx_Sec2)) + decodedStrings[80]);
			rs.append(decodedStrings[81] + totalInstallmentPrem_Sec2 + decodedStrings[82]);

			// Each rider gives two lines, discounted and undiscounted premium, when chosen;
			// otherwise two fixed table lines take their place so the output always has the same
			// set of entries.
			if (shubhNiveshBean.getADB_Status()) {
				rs.append(decodedStrings[83] + prsObj.getRoundOffLevel2New(prsObj.getStringWithout_E(premADB)) + decodedStrings[84]);
				rs.append(decodedStrings[85] + prsObj.getRoundOffLevel2New(premiumADBWithoutAnyDisc) + decodedStrings[86]);	
			} else {
				rs.append(decodedStrings[87]);
				rs.append(decodedStrings[88]);
			}
			if (shubhNiveshBean.getATPDB_Status()) {
				rs.append(decodedStrings[89] + prsObj.getRoundOffLevel2New(String.valueOf(premATPDB)) + decodedStrings[90]);
				rs.append(decodedStrings[91] +
						prsObj.getRoundOffLevel2New(String.valueOf(premiumATPDBWithoutAnyDisc)) + decodedStrings[92]);
			} else {
				rs.append(decodedStrings[93]);
				rs.append(decodedStrings[94]);
			}
			if (shubhNiveshBean.getPTA_Status()) {
				rs.append(decodedStrings[95] + prsObj.getRoundOffLevel2New(String.valueOf(premPTA)) + decodedStrings[96]);
				rs.append(decodedStrings[97] +
						prsObj.getRoundOffLevel2New(String.valueOf(premiumPTAWithoutAnyDisc)) + decodedStrings[98]);
			} else {
				rs.append(decodedStrings[99]);
				rs.append(decodedStrings[100]);
			}
			
			// BackDateinterest is either the computed value or the table default set above;
			// MinesOccuInterest is always the computed value.
			rs.append(decodedStrings[101]+BackDateinterest+ decodedStrings[102]);
			rs.append(decodedStrings[103]+MinesOccuInterest+ decodedStrings[104]);
			rs.append(decodedStrings[105]+MinesOccuInterest+decodedStrings[106]);
			// Lists the three first-year service-tax parts one by one; in the state case the
			// second and third are the zeros set earlier.
			rs.append(decodedStrings[107]+prsObj.getStringWithout_E(serviceTaxBasic)+decodedStrings[108]+decodedStrings[109]
					+prsObj.getStringWithout_E(serviceTaxBasic2)+decodedStrings[110]+decodedStrings[111]
					+prsObj.getStringWithout_E(serviceTaxBasic3)+decodedStrings[112]);
			rs.append(decodedStrings[113]+prsObj.getStringWithout_E(serviceTaxBasicSec)+decodedStrings[114]+decodedStrings[115]
					+prsObj.getStringWithout_E(serviceTaxBasicSec2)+decodedStrings[116]+decodedStrings[117]
					+prsObj.getStringWithout_E(serviceTaxBasicSec3)+decodedStrings[118]);
			// The two state-tax parts left out of the totals above appear only in this line.
			rs.append(decodedStrings[119]+prsObj.getStringWithout_E(stateTaxBasic2)+decodedStrings[120]+decodedStrings[121]
					+prsObj.getStringWithout_E(stateTaxBasicSec2)+decodedStrings[122]);
			rs.append(decodedStrings[123] + premiumSingleInstBasicRider
					+ decodedStrings[124]);
			rs.append(decodedStrings[125] + premInstBasicFirstYear + decodedStrings[126]);
			rs.append(decodedStrings[127] + premInstBasicSecondYear + decodedStrings[128]);
			rs.append(decodedStrings[129] + premInstFYRider + decodedStrings[130]);
			rs.append(decodedStrings[131] + premInstSYRider + decodedStrings[132]);

			rs.append(benefitillustration);
			
		}

		else {
			// Only the checks that failed add their message, each wrapped between its own pair of
			// table entries.
			if (!basicInstPremCheck.equals(decodedStrings[133]))
			{rs.append(decodedStrings[134]);
			rs.append(
					decodedStrings[135] + basicInstPremCheck + decodedStrings[136]);
			}
			if (!riderPremCheck.equals(decodedStrings[137]))
			{rs.append(decodedStrings[138]);
			rs.append(decodedStrings[139] + riderPremCheck
					+ decodedStrings[140]);}
		}

		// The closing entry is appended on both the passing and failing paths.
		rs.append(decodedStrings[141]);

		return rs.toString();
	}

	/**
	 * Writes one block of labelled rows per policy year, 1 through the policy term. First-year
	 * annualised premium and first-year premium payable are captured in year 1 and passed to later
	 * years' calculations, and totalDeathPremium accumulates across years to feed surrender and
	 * total death figures. The ben argument is not read. Any exception is printed and the rows
	 * built so far are returned.
	 */
	public String getOutput(String ben, ShubhNiveshBean shubhNiveshBean){
		CommonForAllProd obj =new CommonForAllProd();
		// Resetting here drops rows from any earlier call on this instance.
		bussIll=new StringBuilder();
		double totalDeathPremium = 0.00,firstYearAnnualisedPrem=0.00,firstYearPremiumPayable=0.00;

		ShubhNiveshBusinessLogic shubhNiveshBusinessLogicObj = new ShubhNiveshBusinessLogic(shubhNiveshBean);

		try {
			// A policy term of 0 or less writes no rows and returns an empty string.
			for (int i = 1; i <= shubhNiveshBean.getPolicyTerm_Basic(); i++) {

				//Annualised Premium Modal
				String annualPremMod = obj.getRoundUp(obj.getStringWithout_E(shubhNiveshBusinessLogicObj.getannulizedPremFinal(i,shubhNiveshBean.getPolicyTerm_Basic(), shubhNiveshBean.getPremiumFreq())));
				// Captured only in year 1 and reused by the guaranteed death benefit in every
				// later year.
				if(i==1)
					firstYearAnnualisedPrem=Double.parseDouble(annualPremMod);

				// Each row's text puts the year number into the surrounding table entries, here
				// three times.
				this.bussIll.append(decodedStrings[142]+i+decodedStrings[143]
				                                                         + i+decodedStrings[144]+i+decodedStrings[145]);

				//Total Premium Paid including service tax
				double totPremiumPaidWtServiceTaxB=Double.parseDouble(obj.getRoundUp(obj.getStringWithout_E(shubhNiveshBusinessLogicObj.getTotPremPaidWtServTx_B(premBasicRoundedOff2,i))));
				// Captured in year 1 and passed to getTotalPremiumforDeath in every later year.
				if(i==1)
					firstYearPremiumPayable=totPremiumPaidWtServiceTaxB;
				bussIll.append(decodedStrings[146]
				                              + i+decodedStrings[147]+obj.getStringWithout_E(totPremiumPaidWtServiceTaxB)
				                              +decodedStrings[148]+i+decodedStrings[149]);
				this.bussIll.append(decodedStrings[150]+i
						+decodedStrings[151]+ obj.getRound(obj.getStringWithout_E(Double.parseDouble(annualPremMod))) + decodedStrings[152]+i+decodedStrings[153]);
						
				// Running total of rounded-up death premiums; in year 3 it holds years 1 to 3, and
				// the surrender and total death figures read it after this year's amount is added.
				totalDeathPremium = totalDeathPremium
				+ Double.valueOf(Double.parseDouble(obj
						.getRoundUp(obj
								.getStringWithout_E(shubhNiveshBusinessLogicObj
										.getTotalPremiumforDeath(i,																		shubhNiveshBean
												.getPolicyTerm_Basic(),
												firstYearPremiumPayable)))));
				//Death Benefit - Guaranteed

				String deathguaranted=obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
						.getDeathBenifitGuaranteed(shubhNiveshBean.getPremiumFreq(),																		shubhNiveshBean
								.getPolicyTerm_Basic(),
								shubhNiveshBean.getAge(), i, shubhNiveshBean.getSumAssured_Basic(), premBasic,
								firstYearAnnualisedPrem)));
				// This column is always written as 0 for every year.
				bussIll.append(decodedStrings[154]+i
						+decodedStrings[155]+0+decodedStrings[156]+i+decodedStrings[157]);
				bussIll.append(decodedStrings[158]+i
						+decodedStrings[159]+deathguaranted + decodedStrings[160]+i+decodedStrings[161]);

				//Death Benefit - Non - Guaranteed_4%
				double deathBenefitNonGuaranteed4per=shubhNiveshBusinessLogicObj.getDeathBenefitNonGuaranteed4per(i,
						shubhNiveshBean.getPolicyTerm_Basic());

				// The yearly non-guaranteed death figures computed here are reused below for the
				// surrender and total maturity columns of the same year.
				bussIll.append(decodedStrings[162]+i
						+decodedStrings[163]+obj.getStringWithout_E(deathBenefitNonGuaranteed4per) + decodedStrings[164]+i+decodedStrings[165]);
				//Death Benefit - Non - Guaranteed_8%

				double deathBenefitNonGuaranteed8per=shubhNiveshBusinessLogicObj.getDeathBenefitNonGuaranteed8per(i,
						shubhNiveshBean.getPolicyTerm_Basic());
				this.bussIll.append(decodedStrings[166]+i +decodedStrings[167]+obj.getStringWithout_E(deathBenefitNonGuaranteed8per) + decodedStrings[168]+i+decodedStrings[169]);

				//Maturity Benefit - Guaranteed
				if (i == shubhNiveshBean.getPolicyTerm_Basic()) {

					// Maturity columns carry the basic sum assured and the two maturity figures
					// only in the last year; earlier years get fixed table entries.
					this.bussIll.append(decodedStrings[170]+ i+decodedStrings[171]+obj.getStringWithout_E(shubhNiveshBean.getSumAssured_Basic())+decodedStrings[172]+i+decodedStrings[173]);

				} else {
					this.bussIll.append(decodedStrings[174]+i+decodedStrings[175]+ decodedStrings[176]+decodedStrings[177]+i+decodedStrings[178]);
				}
				//Maturity Benefit - Non - Guaranteed_4%

				if (i == shubhNiveshBean.getPolicyTerm_Basic()) {

					this.bussIll.append(decodedStrings[179]+i+decodedStrings[180]+nonGuaranMatBen_4Percent+decodedStrings[181]+i+decodedStrings[182]);

				} else {
					this.bussIll.append(decodedStrings[183]+i+ decodedStrings[184]+ decodedStrings[185]+decodedStrings[186]+i+decodedStrings[187]);
				}
				//Maturity Benefit - Non - Guaranteed_8%
				if (i == shubhNiveshBean.getPolicyTerm_Basic()) {
					this.bussIll.append(decodedStrings[188]+i+decodedStrings[189]+nonGuaranMatBen_8Percent+decodedStrings[190]+i+decodedStrings[191]);
				} else {
					this.bussIll.append(decodedStrings[192]+i+decodedStrings[193]+ decodedStrings[194]+decodedStrings[195]+i+decodedStrings[196]);
				}	

				// Both of these columns are always written as 0.
				this.bussIll.append(decodedStrings[197]+i +decodedStrings[198]+0+decodedStrings[199]+i+decodedStrings[200]);
				this.bussIll.append(decodedStrings[201]+i+ decodedStrings[202]+0+decodedStrings[203]+i+decodedStrings[204]);

				//Surrender Benefit - Guaranteed
				this.bussIll.append(decodedStrings[205]+i + 
						decodedStrings[206]+
						obj.getRoundUp(obj.getStringWithout_E(Double.parseDouble(shubhNiveshBusinessLogicObj
								.getSurrenderGuaranteed(premBasic, i,																	shubhNiveshBean
										.getPolicyTerm_Basic(),
										totalDeathPremium))))+
						decodedStrings[207]+i+decodedStrings[208]);


				// The two non-guaranteed surrender figures take this year's non-guaranteed death
				// benefit, the sum assured, age, plan name and term.
				this.bussIll.append(decodedStrings[209]+i +
						decodedStrings[210]+
						obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
								.getSurrenderNonGuaranteed4per(i,																	
										deathBenefitNonGuaranteed4per,
										shubhNiveshBean
										.getSumAssured_Basic(),
										shubhNiveshBean.getAge(),
										shubhNiveshBean.getPlanName(),shubhNiveshBean
										.getPolicyTerm_Basic()))) +
										decodedStrings[211]+i+decodedStrings[212]);

				this.bussIll.append(decodedStrings[213]+i + 
						decodedStrings[214]+
						obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
								.getSurrenderNonGuaranteed8per(i,																	
										deathBenefitNonGuaranteed8per,
										shubhNiveshBean
										.getSumAssured_Basic(),
										shubhNiveshBean.getAge(),
										shubhNiveshBean.getPlanName(),shubhNiveshBean
										.getPolicyTerm_Basic())))+
										decodedStrings[215]+i+decodedStrings[216]);

				//Total Death Benefits including Death Benefit in Guaranteed Addition
				String total4TotalDeath = obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
						.TotalDeathBenefit4per(i,																									
								shubhNiveshBean.getPolicyTerm_Basic(),
								Double.parseDouble(deathguaranted),deathBenefitNonGuaranteed4per,totalDeathPremium)));
				// Total death figures combine guaranteed and non-guaranteed death benefit with the
				// running premium total; the value is rounded twice, in the business call result
				// and again here.
				this.bussIll.append(decodedStrings[217]+i+decodedStrings[218]+	
						obj.getRound(obj.getStringWithout_E(Double.parseDouble(total4TotalDeath)))
						+ decodedStrings[219]+i+decodedStrings[220]);

				//Total Death Benefits including Death Benefit in Guaranteed Addition
				String total8TotalDeath = obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
						.TotalDeathBenefit8per(i,																									
								shubhNiveshBean.getPolicyTerm_Basic(),Double.parseDouble(deathguaranted),
								deathBenefitNonGuaranteed8per,totalDeathPremium)));
				this.bussIll.append(decodedStrings[221]+i+decodedStrings[222]+	
						obj.getRound(obj.getStringWithout_E(Double.parseDouble(total8TotalDeath))) 
						+ decodedStrings[223] +i+decodedStrings[224]);

				//Total Maturity Benefits including Maturity Benefit in Guaranteed Addition
				String total4TotalMaturity = obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
						.TotalMaturityBenefit4per(i,																									
								shubhNiveshBean.getPolicyTerm_Basic(),																		
								deathBenefitNonGuaranteed4per)));
				// Total maturity figures depend only on year, term and this year's non-guaranteed
				// death benefit.
				this.bussIll.append(decodedStrings[225]+i+decodedStrings[226]+	
						obj.getRound(obj.getStringWithout_E(Double.parseDouble(total4TotalMaturity)))
						+ decodedStrings[227]+i+decodedStrings[228]);

				//Total Maturity Benefits including Maturity Benefit in Guaranteed Addition
				String total8TotalMaturity = obj.getRound(obj.getStringWithout_E(shubhNiveshBusinessLogicObj
						.TotalMaturityBenefit8per(i,																									
								shubhNiveshBean.getPolicyTerm_Basic(),																		
								deathBenefitNonGuaranteed8per)));
				this.bussIll.append(decodedStrings[229]+i+decodedStrings[230]+	obj.getRound(obj.getStringWithout_E(Double.parseDouble(total8TotalMaturity))) 
						+ decodedStrings[231] +i+decodedStrings[232]);
			}

		}
		catch(Exception e)
		{
			// The failure is only printed; the caller gets the rows written before it with no sign
			// that the illustration stopped early.
			e.printStackTrace();
		}
		// The builder stays in the field after return, so bussIll holds the same text until the
		// next call.
		return bussIll.toString();
	}

	/**
	 * Returns table entry 233 unless the installment falls below the minimum for its frequency:
	 * 6000, 3000, 1500 or 500. The first pair and the second pair are separate if chains, so a
	 * frequency matching both pairs can have the first result replaced by the second.
	 */
	private String valInstPremium(String instPrem,String premmiumFreq){
		String val = decodedStrings[233];
		// Example: with the frequency matching entry 234, an installment of 5999 sets entry 235;
		// 6000 keeps entry 233.
		if((premmiumFreq.equals(decodedStrings[234])) && ((Integer.parseInt(instPrem)) < 6000) ){
			val = decodedStrings[235];
		}
		else if((premmiumFreq.equals(decodedStrings[236]))  && ((Integer.parseInt(instPrem)) < 3000) ){
			val = decodedStrings[237];
		}
		if((premmiumFreq.equals(decodedStrings[238])) && ((Integer.parseInt(instPrem)) < 1500) ){
			val = decodedStrings[239];
		}else if((premmiumFreq.contains(decodedStrings[240])) && ((Integer.parseInt(instPrem)) < 500) ){
			val = decodedStrings[241];
		}
		return val;
	}

	/**
	 * Fails when the riders cost more than 30% of the basic premium.
	 */
	private String valRiderPremium(double basicPrem,double riderPrem){
		String val = decodedStrings[242];
		// Example: basic 10000 gives a limit of 3000; riders of 3000 pass, 3000.01 set entry 243.
		if(basicPrem*0.3 < riderPrem){
			val = decodedStrings[243];
		}
		return val;
	}
}
