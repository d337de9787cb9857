/*
 * Turns a set of text inputs into one text premium quote. CalculatePrem parses the arguments into
 * a ScholarIIBean. showScholarIIOutputPg then gets the base and rider premiums from
 * ScholarIIBusinessLogic and rounds each one by cutting its text at fixed offsets from the decimal
 * point. It adds service tax using ScholarIIProperties and checks the rider total against the
 * basic premium through valRiderPremium. The labels and delimiters come from a static table that
 * the class initializer fills once through decrypt. The rounded premiums are also stored in public
 * instance fields, so an object keeps values from its latest quote.
 */
package com.ralrirel.scholarII;

import com.ralrirel.common.CommonForAllProd;

public class ScholarII 
{

	/**
	 * Fixed-position table of text fragments used as labels, delimiters and messages in the
	 * output. Indexes up to 49 are read, so the array size must stay at least 50.
	 */
	private static String[] strings = null;
	public int totInstPrem_inclST = 0;
	public int totInstPrem_exclST = 0;
	public int countEle = 0;
	public int basicCoverTIY = 0;
	public int accCITIY = 0;
	public int adbTIY = 0;
	public int atpdbTIY = 0;
	public int age = 0;
	public int premAccCI = 0;
	public int totalST = 0;
	/**
	 * premBasic, premADATPD and premCI are set during showScholarIIOutputPg after rounding, and
	 * valRiderPremium is fed from these fields.
	 */
	public double premBasic = 0.0;
	public double premADATPD = 0.0;
	public double premPWB = 0.0;
	public double premCI = 0.0;

	static 
	{
		// Runs when the class loads, so the strings table is filled before any CalculatePrem call
		// reads it.
		initStrings();
	}
	
	/**
	 * Fills every one of the 50 slots, each with the result of decrypt on its own pair of
	 * arguments.
	 */
	private static void initStrings()
	{
		strings = new String[50];
		strings[0] = decrypt ("", "");
		strings[1] = decrypt ("", "");
		strings[2] = decrypt ("", "");
		strings[3] = decrypt ("", "");
		strings[4] = decrypt ("", "");
		strings[5] = decrypt ("", "");
		strings[6] = decrypt ("", "");
		strings[7] = decrypt ("", "");
		strings[8] = decrypt ("", "");
		strings[9] = decrypt ("", "");
		strings[10] = decrypt	("", "");
		strings[11] = decrypt ("", "");
		strings[12] = decrypt ("", "");
		strings[13] = decrypt ("", "");
		strings[14] = decrypt ("", "");
		strings[15] = decrypt ("", "");
		strings[16] = decrypt ("", "");
		strings[17] = decrypt ("", "");
		strings[18] = decrypt ("", "");
		strings[19] = decrypt ("", "");
		strings[20] = decrypt ("", "");
		strings[21] = decrypt ("", "");
		strings[22] = decrypt ("", "");
		strings[23] = decrypt ("", "");
		strings[24] = decrypt ("", "");
		strings[25] = decrypt ("", "");
		strings[26] = decrypt ("", "");
		strings[27] = decrypt ("", "");
		strings[28] = decrypt ("", "");
		strings[29] = decrypt ("", "");
		strings[30] = decrypt ("",  "");
		strings[31] = decrypt ("", "");
		strings[32] = decrypt ("", "");
		strings[33] = decrypt ("", "");
		strings[34] = decrypt ("", "");
		strings[35] = decrypt ("", "");
		strings[36] = decrypt ("", "");
		strings[37] = decrypt ("", "");
		strings[38] = decrypt ("", "");
		strings[39] = decrypt ("", "");
		strings[40] = decrypt ("", "");
		strings[41] = decrypt ("", "");
		strings[42] = decrypt ("", "");
		strings[43] = decrypt ("", "");
		strings[44] = decrypt ("", "");
		strings[45] = decrypt ("", "");
		strings[46] = decrypt ("", "");
		strings[47] = decrypt ("", "");
		strings[48] = decrypt ("", "");
		strings[49] = decrypt ("", "");
	}
	
	/**
	 * Every input arrives as text. Booleans go through Boolean.parseBoolean, so anything other
	 * than "true" in any case counts as false, and numbers go through Integer.parseInt. Any
	 * exception from parsing or from the calculation is caught, and its message is returned
	 * between strings[0] and strings[1], so callers get text rather than an exception.
	 */
	public String CalculatePrem(String staffDisc, String ageOfLifeAssured, String ageOfChild, String gender, 
			String basicTermAutoGen, String premPayingTerm,	
			String premFreq, String basicSA, String liADBRiderStatus, 
			String liADBRiderTerm, String liADBRiderSA, String premWPRiderStatus, 
			String premWPRiderTerm, String premWPRiderSA, String PWPRiderStatus) 
	{
		String resultStr = null;
		try {

			ScholarIIBean scholarIIBean = new ScholarIIBean();
			scholarIIBean.setStaffDisc(Boolean.parseBoolean(staffDisc));
			scholarIIBean.setAgeOfLifeAssured(Integer.parseInt(ageOfLifeAssured));
			scholarIIBean.setAgeOfChild(Integer.parseInt(ageOfChild));
			scholarIIBean.setGender(gender);
			scholarIIBean.setBasicTermAutoGen(Integer.parseInt(basicTermAutoGen));					
			scholarIIBean.setPremPayingTerm_autoGen(Integer.parseInt(premPayingTerm));
			scholarIIBean.setPremFreq(premFreq);
			scholarIIBean.setBasicSA(Integer.parseInt(basicSA));
			
			// A rider's term and sum assured are parsed only when its flag is true, so those
			// arguments may be null or non-numeric while the rider is off.
			if(Boolean.parseBoolean(liADBRiderStatus))
			{
				scholarIIBean.setADATPD_Rider_Status(true);
				scholarIIBean.setADATPD_Rider_Term(Integer.parseInt(liADBRiderTerm));
				scholarIIBean.setADATPD_Rider_SA(Integer.parseInt(liADBRiderSA));
			}
			else
			{
				scholarIIBean.setADATPD_Rider_Status(false);
			}
			
			if(Boolean.parseBoolean(premWPRiderStatus))
			{
				scholarIIBean.setCI_Rider_Status(true);
				scholarIIBean.setCI_Rider_Term(Integer.parseInt(premWPRiderTerm));
				scholarIIBean.setCI_Rider_SA(Integer.parseInt(premWPRiderSA));
			}
			else
			{
				scholarIIBean.setCI_Rider_Status(false);
			}
						
			// The PWB rider takes only a flag here, with no term or sum assured.
			if(Boolean.parseBoolean(PWPRiderStatus))
			{
				scholarIIBean.setPWB_Rider_Status(true);
			}
			else
			{
				scholarIIBean.setPWB_Rider_Status(false);
			}				
			
			resultStr = showScholarIIOutputPg	(scholarIIBean);
			

		}
		catch (Exception e) 
		{
			resultStr = strings[0]+ e.getMessage() + strings[1];
		}
		
		return resultStr;
	}

	
	/**
	 * Builds the quote text from a filled bean. It rounds each premium, computes the taxed total,
	 * and then appends either a full breakdown or a validation message, based on valRiderPremium.
	 */
	private String showScholarIIOutputPg(ScholarIIBean inputScholarIIBean) 
	{
		StringBuilder premCalcResult = new StringBuilder();
		
		String pwpPremFinalStr = null;
		
		ScholarIIProperties scholarIIProperties = new ScholarIIProperties();
		ScholarIIBusinessLogic scholarIIBusinessLogic = new ScholarIIBusinessLogic (inputScholarIIBean);		
		
		CommonForAllProd cmnAllProd = new CommonForAllProd();
		
//----- Premium without ST (Basic)
		
		double dblPremWithoutStCurrUSFHundreth = scholarIIBusinessLogic.getBasePremiumWithoutServiceTaxWithoutDisc();
		String strPremWithoutStCurrUSFHundreth =  dblPremWithoutStCurrUSFHundreth + "";
		
		// Position of the decimal point in the basic premium text. The later substrings that round
		// the basic premium are cut relative to it, so 1234.56789 gives 4.
		int intIndex = strPremWithoutStCurrUSFHundreth.indexOf('.');
		
//------- ADATPD rider premium
		String strPremAdbCurrUSFHundreth = "0.0";
		if (inputScholarIIBean.getADATPD_Rider_Status())
		{
			double dblPremADBCurrUSFHundreth = scholarIIBusinessLogic.getADATPD_PremiumWithoutServiceTaxWithoutDisc();
			strPremAdbCurrUSFHundreth = dblPremADBCurrUSFHundreth + "";
		}
		
		int intIndex2 = strPremAdbCurrUSFHundreth.indexOf('.');
		
//------- CI rider premium
		String strPremCICurrUSFHundreth = "0.0";
		if (inputScholarIIBean.getCI_Rider_Status()) 
		{
			double dblPremCICurrUSFHundreth = scholarIIBusinessLogic.getCI_PremiumWithoutServiceTaxWithoutDisc();
			strPremCICurrUSFHundreth = dblPremCICurrUSFHundreth + "";
		}		
		
		int intIndex3 = strPremCICurrUSFHundreth.indexOf('.'); 
		
//---------- PWB rider premium
		String strPremPwpCurrUSFHundreth = "0.0";
		if (inputScholarIIBean.getPWB_Rider_Status()) 
		{
			double dblPremPWPCurrUSFHundreth = scholarIIBusinessLogic.getPWB_PremiumWithoutServiceTaxWithoutDisc();
			strPremPwpCurrUSFHundreth = dblPremPWPCurrUSFHundreth + "";
		}		
		
		int intIndex5 = strPremCICurrUSFHundreth.indexOf('.');	
		
//----------- Bonus-based amounts over the basic term
		double dblReturnOfPremSurvival = inputScholarIIBean.getBasicSA();
		// Sum assured times the bonus rate for key strings[10] times the basic term, rounded by
		// getRoundUp. For example, 100000 × 0.05 × 10 gives 50000.
		String rateOfreturnOfPremSurvival = cmnAllProd.getRoundUp("" + (dblReturnOfPremSurvival * scholarIIBusinessLogic.getBonusRate (strings[10])
				* inputScholarIIBean.getBasicTermAutoGen()));
		
		double sumAssuredBasic = inputScholarIIBean.getBasicSA();
		double bonusRate = scholarIIBusinessLogic.getBonusRate (strings[11]);
		String accidentBeneBasic = "" + (sumAssuredBasic * bonusRate * inputScholarIIBean.getBasicTermAutoGen());
		
		accidentBeneBasic = cmnAllProd.getRoundUp(accidentBeneBasic);
	
		String premWithoutSTUSF = "" + scholarIIBusinessLogic.getCumulativePremiumWithoutStaffDisc();
		String roundUpPremWithoutSTUSF = cmnAllProd.getRoundUp(premWithoutSTUSF); 
		// Tax is taken on the already rounded premium and then rounded on its own. Both results go
		// through Integer.parseInt, so getRoundUp must give whole-number text or the quote ends in
		// the error text. At a rate of 0.18, 10000 gives 1800 and a total of 11800.
		String servieTaxAmount = "" + (Double.parseDouble (roundUpPremWithoutSTUSF) * scholarIIProperties.serviceTax);
		String roundUPseviceTaxAmount = cmnAllProd.getRoundUp(servieTaxAmount);
		String premWithSTFinal = (Integer.parseInt (roundUpPremWithoutSTUSF) + Integer.parseInt(roundUPseviceTaxAmount)) + "";
		
		String premWithoutSTDISC = premWithSTFinal;
		
		// the discounted premium is computed but not shown in the output
		if (inputScholarIIBean.getStaffDisc()) 
		{
			
			// The staff discount is derived from the taxed total; it is then subtracted and the
			// remainder is rounded.
			double applicableStaffDisc_FivePercNew = scholarIIBusinessLogic.getDisc(premWithSTFinal);
			
			premWithoutSTDISC = Double.parseDouble(premWithSTFinal) - applicableStaffDisc_FivePercNew + "";
			premWithoutSTDISC = cmnAllProd.getRoundUp(premWithoutSTDISC); 
		}
	
	//---------
	
		String  premWPUpdated = strPremWithoutStCurrUSFHundreth + strings[12]; 
		String[] premWPUpdatedArr2 = cmnAllProd.split (premWPUpdated, strings[13]);
		// The second piece must have at least five characters, or charAt(4) throws and
		// CalculatePrem returns its error text. That character decides the rounding of the basic
		// premium.
		int i = Integer.parseInt("" + premWPUpdatedArr2[1].charAt(4));
		
		double dblPremWPCurrUSFHundreth = 0.0;
		// Above 5, the text is cut to intIndex + 6 characters (the point plus five digits), read
		// as a float, given 0.0001, and cut back to the point plus four digits. Otherwise the
		// five-digit cut is kept unchanged.
		if(i > 5)
		{
			float premWP1 = Float.parseFloat (premWPUpdated.substring (0, intIndex + 6));
			dblPremWPCurrUSFHundreth = premWP1 + 0.0001;
			strPremWithoutStCurrUSFHundreth = dblPremWPCurrUSFHundreth + "";
			
			strPremWithoutStCurrUSFHundreth = strPremWithoutStCurrUSFHundreth.substring (0, intIndex + 5);
		}
		else 
		{
			dblPremWPCurrUSFHundreth = Double.parseDouble(premWPUpdated.substring(0, intIndex + 6));
			strPremWithoutStCurrUSFHundreth = dblPremWPCurrUSFHundreth + "";
		}
		premBasic = Double.parseDouble(strPremWithoutStCurrUSFHundreth);
		
		
		String premAdbStrProcess = null;
		
		if (inputScholarIIBean.getADATPD_Rider_Status())
		{
			premAdbStrProcess = strPremAdbCurrUSFHundreth + strings[14];
			
			String[] premAdbProcessArr = cmnAllProd.split (premAdbStrProcess, strings[15]);
			// The character at index 2 of the second piece decides the rider rounding. The text is
			// cut to two decimals (intIndex2 + 3 characters, so 6 for 123.456), and 0.01 is added
			// when the digit is 5 or more.
			i = Integer.parseInt ("" + premAdbProcessArr[1].charAt (2));

			if (i >= 5) 
			{
				float adbprem1 = Float.parseFloat(premAdbStrProcess.substring(0, intIndex2 + 3));

				// Float addition converted to text can carry extra digits, which the check below
				// inspects.
				strPremAdbCurrUSFHundreth = (adbprem1 + 0.01f) + "";
			} 
			else 
			{
				double dblPremAdbRiderCurrUSFHundreth = Double.parseDouble(premAdbStrProcess.substring(0, intIndex2 + 3));

				strPremAdbCurrUSFHundreth = dblPremAdbRiderCurrUSFHundreth + "";
			}
			// The numeric rider premium is taken before the extra-digit adjustment, so that
			// adjustment changes only the printed text.
			premADATPD =  Double.parseDouble(strPremAdbCurrUSFHundreth);
			
			try 
			{
				// If a third decimal exists and is 5 or more, the text is cut after the first
				// decimal and the second decimal is written incremented, so 123.459 becomes
				// 123.46. When the text has no third decimal, charAt throws and the empty catch
				// leaves it unchanged.
				int str5int = Integer.parseInt (strPremAdbCurrUSFHundreth.charAt (intIndex2 + 3) + "") ;
	
				if (str5int >= 5) 
				{
					strPremAdbCurrUSFHundreth = strPremAdbCurrUSFHundreth.substring (0, intIndex2 + 2)
							+ (Integer.parseInt (strPremAdbCurrUSFHundreth.charAt (intIndex2 + 2) + "") + 1);
				}
			}
			catch (Exception e) 
			{
				// fewer decimals than checked: keep the premium as it is
			}
		}
		
		
		
		String premCiStrProcess = null;
		
		if (inputScholarIIBean.getCI_Rider_Status()) 
		{			
			premCiStrProcess = strPremCICurrUSFHundreth + strings[16];
			String[] premcIADbProcessArr = cmnAllProd.split (premCiStrProcess, strings[17]);
			// Same rounding pattern as the ADATPD rider, but both branches parse as float.
			int i2 = Integer.parseInt("" + premcIADbProcessArr[1].charAt(2));
			
			if (i2 >= 5) 
			{
				float ciprem1 = Float.parseFloat (premCiStrProcess.substring (0, intIndex3 + 3));

				strPremCICurrUSFHundreth = (ciprem1 + 0.01f) + "";
			} 
			else 
			{
				float ciprem1 = Float.parseFloat (premCiStrProcess.substring (0, intIndex3 + 3));
				strPremCICurrUSFHundreth = ciprem1 + "";
			}
			// As with ADATPD, premCI is fixed before the printed text is adjusted.
			premCI = Double.parseDouble(strPremCICurrUSFHundreth);
			
			try 
			{
				int str5int = Integer.parseInt (strPremCICurrUSFHundreth.charAt(intIndex3 + 3) + "") ;
				if (str5int >= 5) 
				{
					strPremCICurrUSFHundreth = strPremCICurrUSFHundreth.substring (0, 2 + intIndex3)
							+ (Integer.parseInt (strPremCICurrUSFHundreth.charAt (2 + intIndex3) + "") + 1);
				}
			} catch (Exception e)
			{
				// fewer decimals than checked: keep the premium as it is
			}
		}
		
		//-----------------------------
		
		if (inputScholarIIBean.getPWB_Rider_Status()) 
		{
			// The padded PWB text is rounded through roundUp_Level2 only when it is printed.
			pwpPremFinalStr = strPremPwpCurrUSFHundreth + strings[18];
		}
		
		double totalRiderPremium = premADATPD + premCI + premPWB;
		
		String valRiderPremium = valRiderPremium(premBasic, totalRiderPremium);
		
		
		premCalcResult.append(strings[19]);		
		// A result equal to strings[20] prints the full breakdown. Any result other than
		// strings[44] is printed as a message, and strings[44] adds nothing between the header and
		// footer.
		if (valRiderPremium.equals(strings[20])) 
		{
			premCalcResult.append (strings[21] + Double.parseDouble(strPremWithoutStCurrUSFHundreth) + strings[22]);
			premCalcResult.append (strings[23] + Double.parseDouble (roundUpPremWithoutSTUSF) + strings[24]);			
			premCalcResult.append(strings[25] + Double.parseDouble(roundUPseviceTaxAmount) + strings[26]);															
			premCalcResult.append(strings[27] + Double.parseDouble(premWithSTFinal) + strings[28]);
			// A quarter of the basic sum assured, rounded, so 100000 gives 25000.
			premCalcResult.append
			(strings[29] + Double.parseDouble (cmnAllProd.getRoundUp ("" + (sumAssuredBasic * 0.25))) + strings[30]);

			premCalcResult.append(strings[31] + Double.parseDouble(rateOfreturnOfPremSurvival) + strings[32]);
			premCalcResult.append(strings[33] + Double.parseDouble(accidentBeneBasic) + strings[34]);													
			// In this branch each rider appends either its premium or a fixed fragment, so all
			// three riders get a slot.
			if (inputScholarIIBean.getADATPD_Rider_Status()) 
			{
				premCalcResult.append(strings[35] + Double.parseDouble(strPremAdbCurrUSFHundreth) + strings[36]);																																	
			}
			else 
			{
				premCalcResult.append(strings[37]);
			}
			
			if (inputScholarIIBean.getCI_Rider_Status()) 
			{
				premCalcResult.append(strings[38] + Double.parseDouble(strPremCICurrUSFHundreth) + strings[39]);	
				
			}
			else 
			{
				premCalcResult.append(strings[40]);
			}
			
			if (inputScholarIIBean.getPWB_Rider_Status()) 
			{
				premCalcResult.append(strings[41] + Double.parseDouble(cmnAllProd.roundUp_Level2(pwpPremFinalStr)) + strings[42]);						
			}
			else 
			{
				premCalcResult.append(strings[43]);
			}
		} 
		else if (!valRiderPremium.equals(strings[44])) 
		{
			premCalcResult.append(strings[45] + valRiderPremium + strings[46]);
		}		
		
		// strings[19] opens and strings[47] closes the text on every normal return from this
		// method.
		premCalcResult.append(strings[47]);

		return premCalcResult.toString();
	}

	/**
	 * XORs each character with the key character at i modulo the key length. The output has the
	 * input's length, and applying the method again with the same key restores the input.
	 */
	private static String decrypt( String encryptedString, String key )
	{
	    StringBuilder output = new StringBuilder();

	    char[] keyChars = key.toCharArray();
	    char[] encChars = encryptedString.toCharArray();
	    for( int i = 0; i < encChars.length; i++ )
	    {
	        char c = encChars[ i ];
	        c = ( char )( c ^ keyChars[ i % keyChars.length ] );
	        output.append( c );
	    }
	    return output.toString();
	}

	/**
	 * Returns strings[49] when the rider total is strictly more than 30% of the basic premium, and
	 * strings[48] otherwise. With a basic premium of 1000 the limit is 300, so riders of 300 pass
	 * and 300.01 fails.
	 */
	private String valRiderPremium(double premBasic,
			double d) {
		
		String alertMessage = strings[48];
		
		double d1 = (0.30 * premBasic);
		
		if(d1 < d )
		{
			alertMessage = strings[49];
		}		
		return alertMessage;
	}

}
