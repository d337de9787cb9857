/*
 * Turns raw text inputs for a plan with two optional riders into premium report text.
 * CalculatePrem parses the inputs into a SaralShieldBean and passes it to showSaralShieldOutputPg.
 * That method asks SaralShieldBusinessLogic for yearly and per-frequency premiums, rounds them
 * with CommonForAllProd, adds service tax and checks the result against a minimum instalment and a
 * rider-share limit. All labels, markers and comparison keys come from stringTable, which is
 * filled once at class load through xorDecrypt and must be ready before any method runs. Any
 * exception during parsing or calculation comes back as error text rather than being thrown.
 */
package com.ralrirel.saralshield;

import com.ralrirel.common.CommonForAllProd;

/**
 *  SaralShield class calculates the SaralShield premium from the given inputs and builds the output text.
 */
@SuppressWarnings("unused")
public class SaralShield {

    String premiumFreq;

	/**
	 * Base and rider amounts that valRiderPremium receives when the rider total is checked against
	 * the base premium.
	 */
	private double premBasic = 0.0 , premADB = 0.0, premATPDB = 0.0;
	/**
	 * totalInstPremiumWithDiscWithoutST is written in showSaralShieldOutputPg and read by
	 * valInstPremium in the same call, so it keeps the last computed value between calls on one
	 * instance.
	 */
	String totalInstPremiumWithDiscWithoutST, premiumAmt;

	/**
	 * Holds every label, marker and key the class uses; each index is fixed by the place that
	 * reads it, so adding or reordering entries means changing every matching read.
	 */
	private static String[] stringTable;

	static {
		// Runs once when the class loads, so the table is filled before CalculatePrem or any
		// helper reads it.
		initStringTable();
	}

	private static void initStringTable() {
		// Size 73 covers indices 0 through 72, the highest index read (in valRiderPremium).
		stringTable = new String[73];
		stringTable[0] = xorDecrypt("",
				"");
		stringTable[1] = xorDecrypt("",
				"");
		stringTable[2] = xorDecrypt("", "");
		stringTable[3] = xorDecrypt("", "");
		stringTable[4] = xorDecrypt("", "");
		stringTable[5] = xorDecrypt("", "");
		stringTable[6] = xorDecrypt("", "");
		stringTable[7] = xorDecrypt("", "");
		stringTable[8] = xorDecrypt("", "");
		stringTable[9] = xorDecrypt("", "");
		stringTable[10] = xorDecrypt("", "");
		stringTable[11] = xorDecrypt("", "");
		stringTable[12] = xorDecrypt("", "");
		stringTable[13] = xorDecrypt("", "");
		stringTable[14] = xorDecrypt("", "");
		stringTable[15] = xorDecrypt("", "");
		stringTable[16] = xorDecrypt("", "");
		stringTable[17] = xorDecrypt("", "");
		stringTable[18] = xorDecrypt("", "");
		stringTable[19] = xorDecrypt("", "");
		stringTable[20] = xorDecrypt("", "");
		stringTable[21] = xorDecrypt("", "");
		stringTable[22] = xorDecrypt("", "");
		stringTable[23] = xorDecrypt("", "");
		stringTable[24] = xorDecrypt("", "");
		stringTable[25] = xorDecrypt("", "");
		stringTable[26] = xorDecrypt("",
				"");
		stringTable[27] = xorDecrypt("",
				"");
		stringTable[28] = xorDecrypt("",
				"");
		stringTable[29] = xorDecrypt("", "");
		stringTable[30] = xorDecrypt("", "");
		stringTable[31] = xorDecrypt("", "");
		stringTable[32] = xorDecrypt("", "");
		stringTable[33] = xorDecrypt("", "");
		stringTable[34] = xorDecrypt("", "");
		stringTable[35] = xorDecrypt("", "");
		stringTable[36] = xorDecrypt("", "");
		stringTable[37] = xorDecrypt("", "");
		stringTable[38] = xorDecrypt("", "");
		stringTable[39] = xorDecrypt("", "");
		stringTable[40] = xorDecrypt("", "");
		stringTable[41] = xorDecrypt("", "");
		stringTable[42] = xorDecrypt("", "");
		stringTable[43] = xorDecrypt("", "");
		stringTable[44] = xorDecrypt("", "");
		stringTable[45] = xorDecrypt("", "");
		stringTable[46] = xorDecrypt("", "");
		stringTable[47] = xorDecrypt("", "");
		stringTable[48] = xorDecrypt("", "");
		stringTable[49] = xorDecrypt("", "");
		stringTable[50] = xorDecrypt("", "");
		stringTable[51] = xorDecrypt("", "");
		stringTable[52] = xorDecrypt("", "");
		stringTable[53] = xorDecrypt("", "");
		stringTable[54] = xorDecrypt("", "");
		stringTable[55] = xorDecrypt("", "");
		stringTable[56] = xorDecrypt("", "");
		stringTable[57] = xorDecrypt("", "");
		stringTable[58] = xorDecrypt("", "");
		stringTable[59] = xorDecrypt("", "");
		stringTable[60] = xorDecrypt("", "");
		stringTable[61] = xorDecrypt("", "");
		stringTable[62] = xorDecrypt("",
				"");
		stringTable[63] = xorDecrypt("", "");
		stringTable[64] = xorDecrypt("",
				"");
		stringTable[65] = xorDecrypt("", "");
		stringTable[66] = xorDecrypt("",
				"");
		stringTable[67] = xorDecrypt("", "");
		stringTable[68] = xorDecrypt("",
				"");
		stringTable[69] = xorDecrypt("", "");
		stringTable[70] = xorDecrypt("",
				"");
		stringTable[71] = xorDecrypt("", "");
		stringTable[72] = xorDecrypt("",
				"");
	}

	// XORs each character of the encrypted text with the repeating key
	private static String xorDecrypt(String encrypted, String key) {
		// Each output character is the encrypted character XORed with the key character at
		// position i modulo the key length, so the key repeats: with a three-character key the
		// fourth character reuses key index 0, and the output is as long as the encrypted text.
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] encryptedChars = encrypted.toCharArray();
		int i = 0;
		for (char c : encryptedChars) {
			result.append((char)(c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return result.toString();
	}

	/**
	 * Entry point where every argument arrives as text. Flags go through Boolean.parseBoolean, so
	 * only a case-insensitive "true" turns them on and null or anything else means off. Numbers go
	 * through Integer.parseInt, which throws on blanks, decimals or values beyond int range, and
	 * the catch below turns that into an error message.
	 */
	public String CalculatePrem(String jkResident, String age, String gender ,String policyTerm, String premFreq, String sumAssured, String planName,
								String ADB_Status, String ADB_PolicyTerm, String ADB_SumAssured, String ATPDB_Status, String ATPDB_policyTerm, String ATPDB_SumAssured, String LRI) {

		String x;

		try{
			SaralShieldBean obj = new SaralShieldBean();

			obj.setJkResident(Boolean.parseBoolean(jkResident));

			// Staff discount is fixed to off for every call through this entry point; the
			// staff-discount branches in the output builder follow whatever the bean reports for
			// it.
			obj.setStaffDisc(false);
			obj.setPlanName(planName);

			obj.setAge(Integer.parseInt(age));
			obj.setGender(gender);

			obj.setPolicyTerm_Basic(Integer.parseInt(policyTerm));
			obj.setPremiumFreq(premFreq);
			obj.setSumAssured_Basic(Integer.parseInt(sumAssured));



			// A rider's term and sum are parsed only when that rider is on, so those arguments may
			// be null or non-numeric while it is off.
			if(Boolean.parseBoolean(ADB_Status) == true)
			{
				obj.setADB_Status(true);
				obj.setPolicyTerm_ADB(Integer.parseInt(ADB_PolicyTerm));
				obj.setSumAssured_ADB(Integer.parseInt(ADB_SumAssured));
			}
			else
			{
				obj.setADB_Status(false);
			}

			if(Boolean.parseBoolean(ATPDB_Status) == true)
			{
				obj.setATPDB_Status(true);
				obj.setPolicyTerm_ATPDB(Integer.parseInt(ATPDB_policyTerm));
				obj.setSumAssured_ATPDB(Integer.parseInt(ATPDB_SumAssured));
			}
			else
			{
				obj.setATPDB_Status(false);
			}

			obj.setLRI(LRI);

			x = showSaralShieldOutputPg(obj);


		}
		catch(Exception e)
		{
			// Any failure, including one raised inside the business logic or the output builder,
			// yields the exception message wrapped between entries 0 and 1 instead of propagating.
			x = "" + stringTable[0] + e.getMessage() + stringTable[1];
		}

		return x;

	}

	/**
	 * Builds the report in a fixed order: business-logic values, rounding, service tax, the two
	 * validations and then text assembly.
	 */
	private String showSaralShieldOutputPg(SaralShieldBean obj) {

		StringBuilder x = new StringBuilder();

		SaralShieldBusinessLogic sl = new SaralShieldBusinessLogic(obj);
		SaralShieldProperties sp = new SaralShieldProperties();

		CommonForAllProd cp = new CommonForAllProd();

		String SrNo, Particulars, PremAmt, footerText;

		SrNo = stringTable[2] ; Particulars = stringTable[3]; PremAmt = stringTable[4]; footerText = stringTable[5];

		// ------------------------------------Business Logic Calculated Values ----------------------------------

		double disc, premiumYearly_Basic_BL, premium_Inst_withDisc_Yearly, premiumYearly_ADB_BL,
		premium_ADB_withDisc_Yearly, premiumYearly_ATPDB_BL, premium_ATPDB_withDisc_Yearly;



		disc                           =  sl.getDiscPercentage(); 
		premiumYearly_Basic_BL         =  sl.getBasicPremium_Yearly();
		premium_Inst_withDisc_Yearly   =  sl.getDisc_BasicPremium_SelFreq();
		premiumYearly_ADB_BL           =  sl.getADBPremium_Yearly();
		premium_ADB_withDisc_Yearly    =  sl.getDisc_ADBPremium_SelFreq();
		premiumYearly_ATPDB_BL         =  sl.getATPDBPremium_Yearly();
		premium_ATPDB_withDisc_Yearly  =  sl.getDisc_ATPDBPremium_SelFreq();



		// Each component is turned into plain decimal text without exponent notation before
		// rounding, and the total below sums the already rounded components and rounds again.
		String premiumBasic =cp.getRoundUp(cp.getStringWithout_E(sl.getPremWithoutStaffDisc_Basic()));
		String premiumADB = cp.getRoundUp(cp.getStringWithout_E(sl.getPremWithoutStaffDisc_ADB()));
		String premiumATPDB = cp.getRoundUp(cp.getStringWithout_E(sl.getPremWithoutStaffDisc_ATPDB()));

		String premiumAmtTotal = cp.getRoundUp(cp.getStringWithout_E(Double.parseDouble(premiumBasic) + Double.parseDouble(premiumADB) + 
				Double.parseDouble(premiumATPDB)));


		// The first part is the gap between the yearly base premium and the discounted base
		// premium for the selected frequency; the second is the same gap for both riders together.
		// Both travel as strings and are parsed back before being added.
		String premiumAmt_1 = "" + (sl.getPremiumYearly_Basic() - premium_Inst_withDisc_Yearly);		
		String premiumAmt_2 = "" + ((premiumYearly_ADB_BL + premiumYearly_ATPDB_BL) - 
				(premium_ADB_withDisc_Yearly + premium_ATPDB_withDisc_Yearly));


		double premAfterDisc = Double.parseDouble(premiumAmt_1) + Double.parseDouble(premiumAmt_2);


		String premiumWithDisc = cp.getStringWithout_E(sl.getPremWithStaffDisc_Basic(premium_Inst_withDisc_Yearly, premiumBasic));


		// Kept in the field because valInstPremium reads it below; the unrounded value computed
		// next is the tax base in the staff-discount branch.
		totalInstPremiumWithDiscWithoutST =  cp.getRoundUp("" + sl.getTotalInstallPremWithDisc(premAfterDisc));


		double premAfterDisc_without_ST = sl.getTotalInstallPremWithDisc(premAfterDisc);

		// Undiscounted sum of the three unrounded component premiums, used as the tax base when
		// the staff discount is off.
		double premWithoutDisc = sl.getPremWithoutStaffDisc_Basic() + sl.getPremWithoutStaffDisc_ADB() + sl.getPremWithoutStaffDisc_ATPDB();


		String serviceTax_InstPremiumWithDisc;
		String grandTotal;


		// Both branches add three getServiceTax results that differ only by the table key passed,
		// then add that tax to the same base. The branches differ only in which base they tax.
		if(obj.getStaffDisc() == true)
		{
			serviceTax_InstPremiumWithDisc = cp.getStringWithout_E(sl.getServiceTax(
					premAfterDisc_without_ST, obj.isJkResident(), stringTable[6]) +
					sl.getServiceTax(premAfterDisc_without_ST, obj.isJkResident(), stringTable[7]) +
					sl.getServiceTax(premAfterDisc_without_ST, obj.isJkResident(), stringTable[8]));


			grandTotal = cp.getRoundUp(premAfterDisc_without_ST + Double.parseDouble(serviceTax_InstPremiumWithDisc) + "");
		}
		else
		{
			serviceTax_InstPremiumWithDisc = cp.getStringWithout_E(sl.getServiceTax(
					premWithoutDisc, obj.isJkResident(), stringTable[9]) +
					sl.getServiceTax(premWithoutDisc, obj.isJkResident(), stringTable[10])
					+ sl.getServiceTax(premWithoutDisc, obj.isJkResident(), stringTable[11])); 


			grandTotal = cp.getRoundUp(premWithoutDisc + Double.parseDouble(serviceTax_InstPremiumWithDisc) + "");

		}


		double totalRidersPrem = premADB + premATPDB;

		// The instalment must meet a minimum set by premium frequency, and the riders together
		// must not exceed 30 percent of the base premium.
		String checkPremByPremFreq = valInstPremium(totalInstPremiumWithDiscWithoutST, obj.getPremiumFreq()); 
		String checkRiderPremEffectTotalBasePrem = valRiderPremium(premBasic, totalRidersPrem);



		String str = (obj.getStaffDisc()==true)? stringTable[12] : stringTable[13] ;


		x.append(stringTable[14]);
		
		// The full breakdown is appended only when both checks return their pass markers;
		// otherwise only the failing messages are written, and the closing entry 59 is appended
		// either way.
		if(checkPremByPremFreq.equals(stringTable[15]) && checkRiderPremEffectTotalBasePrem.equals(stringTable[16])) {
		x.append(stringTable[17]); 
		x.append(stringTable[18] + str + stringTable[19]);
		x.append(stringTable[20] + disc + stringTable[21]);
		x.append(stringTable[22] + Double.parseDouble(premiumBasic) + stringTable[23]);
		x.append(stringTable[24] + Double.parseDouble(premiumAmtTotal) + stringTable[25]);

		if(obj.getStaffDisc() == true)
			x.append(stringTable[26] +  Double.parseDouble(totalInstPremiumWithDiscWithoutST) + stringTable[27]);
		else
			x.append(stringTable[28]);

		x.append(stringTable[29] + Double.parseDouble(grandTotal) + stringTable[30]);

		if(obj.getADB_Status() == true)
			x.append(stringTable[31] + Double.parseDouble(premiumADB) + stringTable[32]);
		else
			x.append(stringTable[33]);

		if(obj.getATPDB_Status() == true)
			x.append(stringTable[34] + Double.parseDouble(premiumATPDB) + stringTable[35]);
		else
			x.append(stringTable[36]);

		x.append(stringTable[37] + serviceTax_InstPremiumWithDisc + stringTable[38]);
		
		x.append(stringTable[39] + premiumBasic  + stringTable[40]);
		x.append(stringTable[41] + premiumADB + stringTable[42]);
		x.append(stringTable[43] + premiumATPDB + stringTable[44]);
		x.append(stringTable[45] + premiumYearly_Basic_BL + stringTable[46]);
		x.append(stringTable[47] + premiumYearly_ADB_BL + stringTable[48]);
		x.append(stringTable[49] + premiumYearly_ATPDB_BL + stringTable[50]);
		x.append(stringTable[51] + PremAmt + stringTable[52]);
		}
		else
		{
			// Each result is compared with its own pass entry, so a check that passed adds nothing
			// here.
			if(!checkPremByPremFreq.equals(stringTable[53]))
				x.append(stringTable[54] + checkPremByPremFreq + stringTable[55]);
			
			if(!checkRiderPremEffectTotalBasePrem.equals(stringTable[56]))
				x.append(stringTable[57] + checkRiderPremEffectTotalBasePrem + stringTable[58]);
		}

		x.append(stringTable[59]);
		
		
		return x.toString();
	}


	/**
	 * Compares the instalment with a minimum chosen by frequency: 2000, 1100, 600, 250 or 10000
	 * for the frequencies in entries 61, 63, 65, 67 and 69. The frequency test comes first, so
	 * Integer.parseInt runs only for a matching frequency, and text with a decimal point then
	 * throws. A frequency that matches none of them keeps the pass value from entry 60.
	 */
	private String valInstPremium(String instPrem, String premFreq){

		String check = stringTable[60];
		if(premFreq.equals(stringTable[61]) && Integer.parseInt(instPrem) < 2000)
		{
			check = stringTable[62];
		}
		else if(premFreq.equals(stringTable[63]) && Integer.parseInt(instPrem) < 1100)
		{
			check = stringTable[64];
		}
		else if(premFreq.equals(stringTable[65]) && Integer.parseInt(instPrem) < 600)
		{
			check = stringTable[66];
		}
		else if(premFreq.equals(stringTable[67]) && Integer.parseInt(instPrem) < 250)
		{
			check = stringTable[68];
		}
		else if(premFreq.equals(stringTable[69]) && Integer.parseInt(instPrem) < 10000)
		{
			check = stringTable[70];
		}
		return check;
	}


	/**
	 * Fails when the riders exceed 30 percent of the base. For a base of 10000 the limit is 3000,
	 * so riders of 3500 return entry 72, while riders of exactly 3000 keep entry 71.
	 */
	private String valRiderPremium(double premWithoutRider, double sumOfRiders){

		String check = stringTable[71];

		if(premWithoutRider * (30.0/100.0) < sumOfRiders)
			check = stringTable[72];

		return check;
	}

}
