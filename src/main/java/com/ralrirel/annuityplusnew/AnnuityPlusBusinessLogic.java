/*
 * Computes annuity pricing figures from the fields of an AnnuityPlusBean: a rate looked up in a
 * rate table, the purchase price or annuity amount that rate implies, the tax held inside the
 * total amount, the rider sum assured and premium, and the premium totals built from them. Rate
 * lookup runs getSheetGroup, then getpremiumRate_Monthly, then getPremiumRate, and its result
 * feeds getPurchasePrice, getAnnuityAmt and related methods together with getFreqModeFactor and
 * getHigherPurchasePrice. Nearly every getter recomputes from the bean on each call; only
 * totServiceTax and year_F hold values set from outside. Each branch is chosen by comparing a bean
 * field with an entry of the static DATA table.
 */
package com.ralrirel.annuityplusnew;

import com.ralrirel.common.CommonForAllProd;

public class AnnuityPlusBusinessLogic {
	
	/**
	 * Filled once by initStrings when the class loads and indexed 0 to 76 throughout; reordering
	 * entries changes which branch each comparison selects.
	 */
	private static final String[] DATA=initStrings();
	private AnnuityPlusBean annuityPlusBean=null;
	private CommonForAllProd commonForAllProd = null;
	private AnnuityPlusProperties prop=null;
    /**
     * Supplies each rate table as one delimited string, which is split on every lookup.
     */
    private AnnuityPlusDB db=null;
	/**
	 * Creates its own helper, DB and properties instances but keeps the caller's bean by
	 * reference, so later changes to the bean show up in every computation.
	 */
	public AnnuityPlusBusinessLogic(AnnuityPlusBean annuityPlusBean)
	{
		db = new AnnuityPlusDB();
		commonForAllProd = new CommonForAllProd();
		this.annuityPlusBean = annuityPlusBean;
		prop = new AnnuityPlusProperties();
	}
	/**
	 * Options equal to DATA[0] to DATA[9] share group 1, and DATA[10] to DATA[14] map to groups 2
	 * to 6 in order; any other option gives 0. A null option throws NullPointerException because
	 * equals is called on it.
	 */
	public int getSheetGroup()
	{
		int sheetGroup = 0;
		
		String opt = annuityPlusBean.getAnnuityOption();
		if(opt.equals(DATA[0]) || opt.equals(DATA[1]) || opt.equals(DATA[2]) ||
				opt.equals(DATA[3]) || opt.equals(DATA[4]) || opt.equals(DATA[5]) || opt.equals(DATA[6]) ||
				opt.equals(DATA[7]) || opt.equals(DATA[8]) || opt.equals(DATA[9]))
		{
			sheetGroup=1;
		}
		else if(opt.equals(DATA[10]))
		{
			sheetGroup=2;
		}
		else if(opt.equals(DATA[11]))
		{
			sheetGroup=3;
		}
		else if(opt.equals(DATA[12]))
		{
			sheetGroup=4;
		}
		else if(opt.equals(DATA[13]))
		{
			sheetGroup=5;
		}
		else if(opt.equals(DATA[14]))
		{
			sheetGroup=6;
		}
		return sheetGroup;
	}

	/**
	 * Groups 0 and 6 have no branch here, so they return a rate of 0. Every branch splits a whole
	 * table and walks it with a counter until the entry for the bean's ages is reached. A missing
	 * entry throws ArrayIndexOutOfBoundsException, and a non-numeric entry throws
	 * NumberFormatException.
	 */
	public double getpremiumRate_Monthly()
	{
		double premiumRate = 0.00;
		int sheetGroup = getSheetGroup();
		if(sheetGroup == 1)
		{
			String pr=db.getPRArr_SingleLifeAnnuity();
			int row_SinglePremiumRate = 0;
			int opt = 0;
			String[] premiumRate_Monthly = commonForAllProd
					.split(pr, DATA[15]);
			
			// Picks the column of the group-1 table; an option matching none of DATA[16] to
			// DATA[25] leaves opt at 0, which no loop pass matches, so the rate stays 0.
			String commutationPercentANDFrequencyOfAnnuityPayment = annuityPlusBean.getAnnuityOption();
			if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[16])) {
				opt = 1;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[17])) {
				opt = 2;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[18])) {
				opt = 3;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[19])) {
				opt = 4;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[20])) {
				opt = 5;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[21])) {
				opt = 6;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[22])) {
				opt = 7;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[23])) {
				opt = 8;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[24])) {
				opt = 9;
			}
			else if(commutationPercentANDFrequencyOfAnnuityPayment.equals(DATA[25])) {
				opt = 10;
			}
			// The table is 81 ages (0 to 80) by 10 options, age-major, so the entry read is age*10
			// + (opt-1); for age 5 and option 3 the counter reaches 50 after ages 0 to 4, then 52.
			// The break leaves only the inner loop, but later ages never match again. An age
			// outside 0 to 80 leaves the rate at 0.
			for (int ageIndex = 0; ageIndex <= 80; ageIndex++) {
				for (int option = 1; option <= 10; option++) {
					if ((ageIndex == annuityPlusBean.getAgeOfFirstAnnuitant()) && (option == opt)) {
						premiumRate = Double.parseDouble(premiumRate_Monthly[row_SinglePremiumRate]);
						break;
					}
				row_SinglePremiumRate++;
				}
			}
		}
		else if(sheetGroup == 2)
		{
			String pr=db.getPRArr_JointLife50Percent();
			int row_PurchasePriceFactor = 0;
			String[] PRArr_JointLife50Percent = commonForAllProd
					.split(pr, DATA[26]);
			// The joint tables are 81 by 81, with the second annuitant's age as the row and the
			// first's as the column. The index read is second*81 + first, so ages 60 and 58 give
			// 4918.
			int ageOfSecondAnnuitant = annuityPlusBean.getAgeOfSecondAnnuitant();
			for (int jb = 0; jb <= 80; jb++) {
				for (int js = 0; js <= 80; js++) {
					if ((jb == ageOfSecondAnnuitant)
							&& js == annuityPlusBean.getAgeOfFirstAnnuitant()) {
						premiumRate = Double.parseDouble(PRArr_JointLife50Percent[row_PurchasePriceFactor]);
						break;
					}
					row_PurchasePriceFactor++;
				}
			}
		}
		else if(sheetGroup == 3)
		{
			String pr=db.getPRArr_JointLife100Percent();
			int row_PurchasePriceFactor = 0;
			String[] PRArr_JointLife100Percent = commonForAllProd
					.split(pr, DATA[27]);
			int ageOfSecondAnnuitant = annuityPlusBean.getAgeOfSecondAnnuitant();
			for (int jb = 0; jb <= 80; jb++) {
				for (int js = 0; js <= 80; js++) {
					if ((jb == ageOfSecondAnnuitant)
							&& js == annuityPlusBean.getAgeOfFirstAnnuitant()) {
						premiumRate = Double.parseDouble(PRArr_JointLife100Percent[row_PurchasePriceFactor]);
						break;
					}
					row_PurchasePriceFactor++;
				}
			}
		}
		else if(sheetGroup == 4)
		{
			// Groups 4 and 5 read separate tables with the same 81 by 81 layout as groups 2 and 3.
			String pr=db.getPRArr_JointLife50Percent_ROC();
			int row_PurchasePriceFactor = 0;
			String[] PRArr_JointLife50Percent = commonForAllProd
					.split(pr, DATA[28]);
			int ageOfSecondAnnuitant = annuityPlusBean.getAgeOfSecondAnnuitant();
			for (int jb = 0; jb <= 80; jb++) {
				for (int js = 0; js <= 80; js++) {
					if ((jb == ageOfSecondAnnuitant)
							&& js == annuityPlusBean.getAgeOfFirstAnnuitant()) {
						premiumRate = Double.parseDouble(PRArr_JointLife50Percent[row_PurchasePriceFactor]);
						break;
					}
					row_PurchasePriceFactor++;
				}
			}
		}
		else if(sheetGroup == 5)
		{
			String pr=db.getPRArr_JointLife100Percent_ROC();
			int row_PurchasePriceFactor = 0;
			String[] PRArr_JointLife100Percent = commonForAllProd
					.split(pr, DATA[29]);
			int ageOfSecondAnnuitant = annuityPlusBean.getAgeOfSecondAnnuitant();
			for (int jb = 0; jb <= 80; jb++) {
				for (int js = 0; js <= 80; js++) {
					if ((jb == ageOfSecondAnnuitant)
							&& js == annuityPlusBean.getAgeOfFirstAnnuitant()) {
						premiumRate = Double.parseDouble(PRArr_JointLife100Percent[row_PurchasePriceFactor]);
						break;
					}
					row_PurchasePriceFactor++;
				}
			}
		}
		return premiumRate;
	}
	
	
	
	
	/**
	 * Runs during static initialisation, so an exception thrown here fails class loading with
	 * ExceptionInInitializerError. Each entry has its own input and key.
	 */
	private static  final String [] initStrings() 
	{
		String[] strings = new String[77];
		
		strings[0] = decodeString("", "");
		strings[1] = decodeString("", "");
		strings[2] = decodeString("", "");
		strings[3] = decodeString("", "");
		strings[4] = decodeString("", "");
		strings[5] = decodeString("", "");
		strings[6] = decodeString("", "");
		strings[7] = decodeString("", "");
		strings[8] = decodeString("", "");
		strings[9] = decodeString("", "");
		strings[10] = decodeString("", "");
		strings[11] = decodeString("", "");
		strings[12] = decodeString("", "");
		strings[13] = decodeString("", "");
		strings[14] = decodeString("", "");
		strings[15] = decodeString("", "");
		strings[16] = decodeString("", "");
		strings[17] = decodeString("", "");
		strings[18] = decodeString("", "");
		strings[19] = decodeString("", "");
		strings[20] = decodeString("", "");
		strings[21] = decodeString("", "");
		strings[22] = decodeString("", "");
		strings[23] = decodeString("", "");
		strings[24] = decodeString("", "");
		strings[25] = decodeString("", "");
		strings[26] = decodeString("", "");
		strings[27] = decodeString("", "");
		strings[28] = decodeString("", "");
		strings[29] = decodeString("", "");
		strings[30] = decodeString("", "");
		strings[31] = decodeString("", "");
		strings[32] = decodeString("", "");
		strings[33] = decodeString("", "");
		strings[34] = decodeString("", "");
		strings[35] = decodeString("", "");
		strings[36] = decodeString("", "");
		strings[37] = decodeString("", "");
		strings[38] = decodeString("", "");
		strings[39] = decodeString("", "");
		strings[40] = decodeString("",
				"");
		strings[41] = decodeString("", "");
		strings[42] = decodeString("", "");
		strings[43] = decodeString("", "");
		strings[44] = decodeString("", "");
		strings[45] = decodeString("", "");
		strings[46] = decodeString("", "");
		strings[47] = decodeString("", "");
		strings[48] = decodeString("", "");
		strings[49] = decodeString("", "");
		strings[50] = decodeString("", "");
		strings[51] = decodeString("", "");
		strings[52] = decodeString("", "");
		strings[53] = decodeString("", "");
		strings[54] = decodeString("",

		"");
		strings[55] = decodeString("", "");
		strings[56] = decodeString("", "");
		strings[57] = decodeString("", "");
		strings[58] = decodeString("", "");
		strings[59] = decodeString("", "");
		strings[60] = decodeString("", "");
		strings[61] = decodeString("", "");
		strings[62] = decodeString("", "");
		strings[63] = decodeString("", "");
		strings[64] = decodeString("", "");
		strings[65] = decodeString("", "");
		strings[66] = decodeString("", "");
		strings[67] = decodeString("", "");
		strings[68] = decodeString("", "");
		strings[69] = decodeString("", "");
		strings[70] = decodeString("", "");
		strings[71] = decodeString("", "");
		strings[72] = decodeString("", "");
		strings[73] = decodeString("",
				"");
		strings[74] = decodeString("", "");
		strings[75] = decodeString("", "");
		strings[76] = decodeString("", "");
		return  strings;
	}
	/**
	 * Holds whatever setTotalServiceTax last stored, 0 by default; getTotalPremium adds it, so it
	 * must be set before that call.
	 */
	double totServiceTax = 0.0;
	/**
	 * Decimal text of the int given to setYear_F, null until that is called.
	 */
	String year_F = null;

	
	
	
	// XOR-decodes an obfuscated string with the given key.
	private static String decodeString(String in, String key) {
        // Each output char is the input char XORed with the key char at index modulo key length,
        // so a short key repeats across the input. The output is as long as the input, and an
        // empty input returns an empty result without reading the key. A non-empty input with an
        // empty key divides by zero and throws ArithmeticException.
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] inChars = in.toCharArray();
        int index = 0;
        for(char sC: inChars) {
            out.append( (char)(sC ^ keyChars[index % keyChars.length]) );
            index++;
        }
        return out.toString();
    }

	/**
	 * Scales the table rate by payout mode: DATA[30] leaves it unchanged, DATA[31] multiplies by
	 * 1.0075, DATA[32] by 1.0175, and any other mode by 1.035. A rate of 80 therefore becomes 80,
	 * 80.6, 81.4 or 82.8.
	 */
	public double getPremiumRate()
	{
		double premiumRate = 0.00;
		
		if(annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[30])) {
			premiumRate = getpremiumRate_Monthly();
		}
		else if(annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[31])) {
			premiumRate = getpremiumRate_Monthly() * 1.0075;
		}
		else if(annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[32])) {
			premiumRate = getpremiumRate_Monthly() * 1.0175;
		}
		else {
			premiumRate = getpremiumRate_Monthly() * 1.035;
		}
		
		return premiumRate;
	}
	/**
	 * For optFor DATA[33], price = amount × base × frequency factor / (rate + add-on), rounded
	 * with roundUp_Level4. The base is 980 for source DATA[34], channel DATA[35] or staff, and
	 * 1000 otherwise. Monthly amount 1000, factor 12, rate 80, add-on 0 and base 1000 give 150000.
	 * A zero denominator gives an infinite double. Any other optFor returns the amount after tax.
	 */
	public double getPurchasePrice()
	{
		double purchasePrice = 0.00;
		if(annuityPlusBean.getOptFor().equals(DATA[33]))
		{		
			if(annuityPlusBean.getSourceOfBusiness().equals(DATA[34])
					|| annuityPlusBean.getChannelDetails().equals(DATA[35]))
			{
				purchasePrice=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E((annuityPlusBean.getAnnuityAmount() * 980.0 * getFreqModeFactor()) / (getPremiumRate() + getHigherPurchasePrice()) ) ));
			}
			else
			{
				if(annuityPlusBean.getIsStaff()) {  
					purchasePrice=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E((annuityPlusBean.getAnnuityAmount() * 980.0 * getFreqModeFactor()) / (getPremiumRate() + getHigherPurchasePrice()) ) ));
					
				}
				else { 
						purchasePrice=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E((annuityPlusBean.getAnnuityAmount() * 1000.0 * getFreqModeFactor()) / (getPremiumRate() + getHigherPurchasePrice()) ) ));
					
				}
			}
		}
		else
		{
			purchasePrice = getAmtAfterServiceTax();
		}	
		return purchasePrice;
	}
	/**
	 * Returns a rate add-on: 0 below 1,000,000, 0.5 from 1,000,000 to 1,499,999, and 1 from
	 * 1,500,000; 1,200,000 gives 0.5. A negative basis, or one strictly between 1,499,999 and
	 * 1,500,000, leaves 0.
	 */
	public double getHigherPurchasePrice()
	{		
		double highPrchPrc = 0;
		if(annuityPlusBean.getOptFor().equals(DATA[36]))
		{ 
			double dummyTotalPP = 0.0;
			if(annuityPlusBean.getIsJKresident()) {
				// Uses getPurchasePriceTemp rather than getPurchasePrice, because getPurchasePrice
				// calls this method and would recurse without end.
				dummyTotalPP = getPurchasePriceTemp();
			}
			else {
				// Outside the IsJKresident case, the provisional price is taken net of
				// prop.serviceTax before it is compared with the bands.
				dummyTotalPP = getPurchasePriceTemp() / (1 + (prop.serviceTax));
			}
			
			if(dummyTotalPP >= 0 && dummyTotalPP < 1000000)
			{
				highPrchPrc = 0;
			}
			else if(dummyTotalPP >= 1000000 && dummyTotalPP <= 1499999)
			{
				highPrchPrc = 0.5;
			}
			else if(dummyTotalPP >= 1500000)
			{
				highPrchPrc = 1;
			}
			
		}
		else
		{
			// For other options the bands are tested against the amount after tax, which is
			// recomputed on each comparison.
			if(getAmtAfterServiceTax() >= 0 && getAmtAfterServiceTax() < 1000000)
			{
				highPrchPrc = 0;
			}
			else if(getAmtAfterServiceTax() >= 1000000 && getAmtAfterServiceTax() <= 1499999)
			{
				highPrchPrc = 0.5;
			}
			else if(getAmtAfterServiceTax() >= 1500000)
			{
				highPrchPrc = 1;
			}
		}
		return highPrchPrc;
	}/* Purchase Price Additional % END */
	
	public double getAmtAfterServiceTax() // Total amount less service tax
	{
		double amtAfterSerTx = 0.00;
		getTotalAmt();
		getServiceTax(DATA[37]);
		// Net amount = vesting plus additional amount, less the tax that getServiceTax finds
		// inside that total.
		amtAfterSerTx = getTotalAmt() - getServiceTax(DATA[38]);
		return amtAfterSerTx;
	}
	/**
	 * Extracts the tax already contained in the total as total − total/(1+rate), then rounds with
	 * roundUp_Level4 followed by getRoundUp. The branch order matters: IsJKresident uses
	 * prop.serviceTaxJKResident first. Next, optFor DATA[39] adds the portions for prop.serviceTax
	 * and the bean's own service tax. After that, state true divides by 1.019 and everything else
	 * by 1.018. A total of 101,800 in the last branch gives 101,800 − 100,000 = 1,800.
	 */
	public double getServiceTax(String serviceOrKKCTax) {
		
		double st = 0.0;
		
		double curServiceTax = annuityPlusBean.getServiceTax();
		
		boolean state=annuityPlusBean.getState();
		if(annuityPlusBean.getIsJKresident()) {
			st = getTotalAmt() - getTotalAmt() / (1 + (prop.serviceTaxJKResident));
			st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
			st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));
		}
		else if(annuityPlusBean.getOptFor().equals(DATA[39]))
		{
			st = getTotalAmt() - getTotalAmt() / (1 + (prop.serviceTax))
					+ (getTotalAmt() - getTotalAmt() / (1 + (curServiceTax)));
			st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
			st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));	
		}
		else if (state) {
			 st = getTotalAmt() - getTotalAmt() / 1.019;
				st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
				st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));
				 st = getTotalAmt() - getTotalAmt() / 1.019;
					st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
					st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));	
		}
		else {
			  st = getTotalAmt()-getTotalAmt() / 1.018;
				st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
			  	st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));
			 st = getTotalAmt()-getTotalAmt() / 1.018;
				st=Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(st)));
				st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(st)));	
		}

		return st;
	}
	/**
	 * Both parts come from the bean unchanged, so a negative additional amount reduces the total.
	 */
	public double getTotalAmt()
	{
		double totalAmount = 0.00;
		double vestingAmount = 0.00;
		vestingAmount = annuityPlusBean.getVestingAmount();
		double additionalAmountIfAny = annuityPlusBean.getAdditionalAmountIfAny();
		totalAmount = vestingAmount + additionalAmountIfAny;
		return totalAmount;
	}
	/**
	 * Uses the same formula as getPurchasePrice but without the add-on or rounding, so
	 * getHigherPurchasePrice can use it as its basis. Here the 980 base applies to staff or
	 * channels DATA[40] and DATA[41].
	 */
	public double getPurchasePriceTemp()
	{
		double purchasePrice = 0.00;		
		
		if(annuityPlusBean.getIsStaff() || annuityPlusBean.getChannelDetails().equals(DATA[40])
				|| annuityPlusBean.getChannelDetails().equals(DATA[41]))
		{
			purchasePrice=(annuityPlusBean.getAnnuityAmount() * 980.0 * getFreqModeFactor()) / getPremiumRate();
		}
		else
		{
			purchasePrice=(annuityPlusBean.getAnnuityAmount() * 1000.0 * getFreqModeFactor()) / getPremiumRate();
		}
		return purchasePrice;
	}
	
	/**
	 * Payments per year: 12, 4 or 2 for DATA[42] to DATA[44]; any unmatched mode counts as 1, so
	 * the divisors elsewhere are never 0.
	 */
	public int getFreqModeFactor()
	{
		 int freqFactor = 0;

		if (annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[42]))
			freqFactor = 12;
		else if (annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[43]))
			freqFactor = 4;
		else if (annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[44]))
			freqFactor = 2;
		else
			freqFactor = 1;
		
		return freqFactor;
	}
	/**
	 * For DATA[45] returns the entered amount. Otherwise it inverts the purchase-price formula,
	 * (rate + add-on)/factor/base × amount after tax, rounded to a whole number. Rate 80, factor
	 * 12, base 1000 and 150,000 give 1000. The division stays in double arithmetic because the
	 * rate sum is a double.
	 */
	public double getAnnuityAmtForSelectedFreq()
	{
		double annuityMD=0;
			
		if(annuityPlusBean.getOptFor().equals(DATA[45]))
			annuityMD=annuityPlusBean.getAnnuityAmount();
			else 
			{			
				if(annuityPlusBean.getSourceOfBusiness().equals(DATA[46])
						|| annuityPlusBean.getChannelDetails().equals(DATA[47]))
				{
					annuityMD=Math.round((getPremiumRate()+getHigherPurchasePrice())/getFreqModeFactor()/980.0*getAmtAfterServiceTax());
					annuityMD=Math.round((getPremiumRate()+getHigherPurchasePrice())/getFreqModeFactor()/980.0*getAmtAfterServiceTax());
				}
				else
				{
					if(annuityPlusBean.getIsStaff())
					{
						annuityMD=Math.round((getPremiumRate()+getHigherPurchasePrice())/(double)getFreqModeFactor()/980.0*getAmtAfterServiceTax());
						
					}
					else
					{
						annuityMD=Math.round((getPremiumRate()+getHigherPurchasePrice())/(double)getFreqModeFactor()/1000.0*getAmtAfterServiceTax());
					
					}
				}
		}
		return annuityMD;
	}
	/**
	 * Takes the smallest of yearly annuity (amount × 12 × factor), 5,000,000 and a price rounded
	 * down to thousands, then applies getRounDownMinus3. DATA[48] uses the entered amount with the
	 * purchase price, and other options use getAnnuityAmt with the amount after tax. Monthly 1000
	 * gives 1000 × 12 × 12 = 144,000, below a price of 150,000.
	 */
	public double getRiderSumAssured()
	{		
		double sumAssuredMD = 0.0;
		if(annuityPlusBean.getOptFor().equals(DATA[48]))
		{
			sumAssuredMD = commonForAllProd.getRounDownMinus3(Math.min(Math.min(annuityPlusBean.getAnnuityAmount() * 12.0 * getFreqModeFactor(), 5000000.00), getRoundDownOfPurchasePrice()));
		}
		else
		{	
			sumAssuredMD = commonForAllProd.getRounDownMinus3(Math.min(Math.min(getAnnuityAmt() * 12.0*getFreqModeFactor(), getRoundDownOfAmountAfterST()), 5000000.00));
		}
		return sumAssuredMD;
	}
	/**
	 * Term runs to age 100, so entry age 35 gives 65; ages above 100 give a negative term.
	 */
	public int getPolicyTerm(int ageAtEntry)
	{
		int policyTerm = 0;		
		policyTerm = 100 - ageAtEntry;		
		return policyTerm;		
	}
	/**
	 * Uses the same inversion as getAnnuityAmtForSelectedFreq, with no optFor shortcut, and rounds
	 * with getRound instead of Math.round.
	 */
	public double getAnnuityAmt()
	{		
		double annuityMD=0;
		// checking for staff
		if (annuityPlusBean.getSourceOfBusiness().equals(DATA[49])
				|| annuityPlusBean.getChannelDetails().equals(DATA[50]))
		{			
			annuityMD=Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E((getPremiumRate()+getHigherPurchasePrice())/getFreqModeFactor()/980.0*getAmtAfterServiceTax())));
		}
		else
		{
			if(annuityPlusBean.getIsStaff())
			{					
				annuityMD=Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E((getPremiumRate()+getHigherPurchasePrice())/getFreqModeFactor()/980.0*getAmtAfterServiceTax())));
			}
			else
			{					
				annuityMD=Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E((getPremiumRate()+getHigherPurchasePrice())/getFreqModeFactor()/1000.0*getAmtAfterServiceTax())));
			}				
		}
		return annuityMD;
	}
	
	/**
	 * Subtracts the sum of three getServiceTax results from the total, each computed from the
	 * bean's current state.
	 */
	public double getAmtAfterServiceTaxForPremAmtOption()
	{
		double amtAfterSerTx=0;		
		double serviceTax = getServiceTax(DATA[51]);
		double secondServiceTax = getServiceTax(DATA[52]);
		double thirdServiceTax = getServiceTax(DATA[53]);
		double TotalST = serviceTax + secondServiceTax + thirdServiceTax;
		
		double totalAmount = getTotalAmtForPremAmtOption();		
		
		amtAfterSerTx = totalAmount - TotalST;		
		return amtAfterSerTx;
	}
	public double getTotalAmtForPremAmtOption()
	{
		double totalAmount = 0.00;
		
		double vestingAmount = annuityPlusBean.getVestingAmount();
		
		double additionalAmountIfAny = annuityPlusBean.getAdditionalAmountIfAny();		
		totalAmount = vestingAmount + additionalAmountIfAny;
		
		return totalAmount;
	}
	
	/**
	 * Without the ADB flag the rider premium is 0. Otherwise the premium is multiplied by
	 * getRiderFactor and rounded up to two places.
	 */
	public double getRiderPremiumFinal(double sumAssured) {
		double riderPremium = 0;
		
		if(annuityPlusBean.getIsADB())
		{
			riderPremium=Double.parseDouble(commonForAllProd.getRoundUp_Level2(commonForAllProd
					.getStringWithout_E(getRiderPremium(sumAssured)*getRiderFactor())));
			riderPremium=Double.parseDouble(commonForAllProd.getRoundUp_Level2(commonForAllProd
					.getStringWithout_E(getRiderPremium(sumAssured)*getRiderFactor())));
		}
		return riderPremium;
	}
	/**
	 * Premium = sumAssured × prop.riderPremiumRate / 100000, less 2% of that for source DATA[54],
	 * staff or channel DATA[55]. At a rate of 50, 144,000 gives 72, or 70.56 with the discount.
	 */
	public double getRiderPremium(double sumAssured) {
		double riderPremium = 0;
		double discount = 0.00;
		if (annuityPlusBean.getSourceOfBusiness().equals(DATA[54])
				|| annuityPlusBean.getIsStaff()|| annuityPlusBean.getChannelDetails().equals(DATA[55])) {
			discount = 0.02;
		} else {
			discount = 0.00;
		}
		riderPremium = (sumAssured * prop.riderPremiumRate / 100000.00)
				- (sumAssured * prop.riderPremiumRate * discount / 100000.00);
		
		return riderPremium;
	}

	/**
	 * Stored for getTotalPremium; nothing in this class computes it.
	 */
	public void setTotalServiceTax(double totalServiceTax) {
		totServiceTax = totalServiceTax;
	}
	public double getTotalServiceTax() {
		return totServiceTax;
	}
	/**
	 * IsJKresident gives 0. Otherwise the purchase price is multiplied by prop.serviceTax for
	 * DATA[56], by ratePercent for DATA[57] or by prop.KKCServiceTax otherwise, then rounded with
	 * getRoundUp. ratePercent is applied as a multiplier exactly as prop.serviceTax is, so it must
	 * use the same form.
	 */
	public double getServiceTaxOnPurchasePrice(String forServiceOrKKC,double ratePercent) {
		double serviceTaxPP = 0.0;
		if(annuityPlusBean.getIsJKresident()) {
			serviceTaxPP=0.0;	
		}
			
		else {
			if (forServiceOrKKC.equals(DATA[56])) {
				serviceTaxPP = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(getPurchasePrice() * prop.serviceTax)));
			} else if(forServiceOrKKC.equals(DATA[57])){
				serviceTaxPP = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(getPurchasePrice() * ratePercent)));
			} else {
				double serviceTax = prop.KKCServiceTax;
				serviceTaxPP = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(getPurchasePrice() * serviceTax)));
			}
			
		}
		return serviceTaxPP;
	}

	/**
	 * Uses the same branches as getServiceTaxOnPurchasePrice, but rounds down to four places and
	 * skips getRoundUp, so results can differ slightly.
	 */
	public double getServiceTaxOnPurchasePrice1(String forServiceOrKKC,double ratePercent) {
		double serviceTaxPP = 0.0;
		if(annuityPlusBean.getIsJKresident()) {
			serviceTaxPP=0.0;	
		}
		else {
			if (forServiceOrKKC.equals(DATA[58])) {
				serviceTaxPP = Double.parseDouble(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(getPurchasePrice() * prop.serviceTax, 4)));
			} 
			else if(forServiceOrKKC.equals(DATA[59])){
				serviceTaxPP = Double.parseDouble(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(getPurchasePrice() * ratePercent, 4)));
			}else {
				double serviceTax = prop.KKCServiceTax;
				serviceTaxPP = Double.parseDouble(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(getPurchasePrice() * serviceTax, 4)));
			}	
		}
		return serviceTaxPP;
	}
	/**
	 * Uses the same tax-inside-total extraction as getServiceTax without the DATA[39] branch,
	 * rounding down to four places before getRoundUp.
	 */
	public double getServiceTax1() {
		double st = 0.0;
		boolean state = annuityPlusBean.getState();
		if(annuityPlusBean.getIsJKresident()) {
			st = getTotalAmt() - getTotalAmt() / (1 + (prop.serviceTaxJKResident));
			st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(st, 4))));
		}
		else if (state) {
			 st = getTotalAmt() - getTotalAmt() / 1.019;
				st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(st, 4))));
				 st = getTotalAmt() - getTotalAmt() / 1.019;
				st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(st, 4))));
		}
		else {
			  st = getTotalAmt()-getTotalAmt() / 1.018;
			  	st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(st, 4))));
			 st = getTotalAmt()-getTotalAmt() / 1.018;
				st=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commonForAllProd.roundDown(st, 4))));
		}
		return st;
	}


	/**
	 * Concatenating with an empty string stores the decimal text of the int.
	 */
	public void setYear_F(int year_F) {
		this.year_F = year_F+"";
	}
	
	public String getYear_F() {
		return year_F;
	}
	/**
	 * Returns 0 unless the ADB flag is set and IsJKresident is false. The first argument is passed
	 * to getRiderPremium as a sum assured, so the tax applies to a premium recomputed from it. The
	 * branches for DATA[60], DATA[61] and others choose prop.serviceTax, ratePercent or
	 * prop.KKCServiceTax, and the result is rounded with roundUp_Level4.
	 */
	public double getServiceTaxOnRider(double riderPremium,String forServiceOrKKC,double ratePercent) {
		double serviceTaxOnRider = 0.0;
		
		if(annuityPlusBean.getIsADB())
		{
			if(annuityPlusBean.getIsJKresident()) {
				serviceTaxOnRider = 0.0;	
			}
			else {
			
				if (forServiceOrKKC.equals(DATA[60])) {
					serviceTaxOnRider = Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(getRiderPremium(riderPremium) * prop.serviceTax)));
				} 
				else if (forServiceOrKKC.equals(DATA[61])) {
					if(annuityPlusBean.getIsJKresident()) {
						serviceTaxOnRider = 0.0;	
					}
					else {
					serviceTaxOnRider = Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(getRiderPremium(riderPremium) * ratePercent)));
					}
				}
				else {
					if(annuityPlusBean.getIsJKresident()) {
						serviceTaxOnRider = 0.0;	
					}
					else {
					double serviceTax = prop.KKCServiceTax;
					serviceTaxOnRider = Double.parseDouble(commonForAllProd.roundUp_Level4(commonForAllProd.getStringWithout_E(getRiderPremium(riderPremium) * serviceTax)));
					}
				}
				
			}
		}
		return serviceTaxOnRider;
	}
	/**
	 * Nonzero only for advance payout in mode DATA[62] or DATA[63]; the interest is rounded with
	 * roundUp_Level2.
	 */
	public double getAdvancePremiumPayabale(long noOfDaysForAnnuity) {
		
		double advPremPayable=0.0;	
		if(annuityPlusBean.getIsAdvanceAnnuityPayout()) {
			if(annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[62])
			|| annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[63])){
			advPremPayable=Double.parseDouble(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(getInterestAmt(noOfDaysForAnnuity))));
			}
		}
		return advPremPayable;
	}
	/**
	 * Compounds 3.45% per 182.625 days: amount × (1.0345^(days/182.625) − 1). 365.25 days gives
	 * exponent 2, so 100,000 earns about 7,019.03. The cast to double keeps the day ratio from
	 * being truncated to a whole number.
	 */
	public double getInterestAmt(long noOfDaysForAnnuity) {
		double interestAmt = 0.00;
		if (annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[64])
				|| annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[65])) {
			if (annuityPlusBean.getIsAdvanceAnnuityPayout()) {
				interestAmt = (amtOnWhichIntAmtToFind() * (Math.pow(1.0345, ((double) noOfDaysForAnnuity / 182.625)) - 1.0));
			}
		}
		return interestAmt;
	}

	/**
	 * The interest basis is the purchase price for DATA[66] and the amount after tax otherwise.
	 */
	public double amtOnWhichIntAmtToFind() {
		double amtOnWhichIntAmt = 0.00;		
		if (annuityPlusBean.getOptFor().equals(DATA[66])) {
			amtOnWhichIntAmt = getPurchasePrice();			
		} else {
			amtOnWhichIntAmt = getAmtAfterServiceTax();			
		}
		return amtOnWhichIntAmt;
	}
	/**
	 * Total = purchase price + final rider premium on getRiderSumAssured + stored total service
	 * tax + serviceTaxOnRider, so setTotalServiceTax must run first.
	 */
	public double getTotalPremium(double riderPremium,double serviceTaxOnRider) {
		double totalPremium = 0;
		double requiredInputAmount = getRiderSumAssured();
		
		if(annuityPlusBean.getOptFor().equals(DATA[67]))
		{ 
			totalPremium=(getPurchasePrice()+getRiderPremiumFinal(requiredInputAmount)+getTotalServiceTax()+serviceTaxOnRider);
		}
		else
		{
			totalPremium=(getPurchasePrice()+getRiderPremiumFinal(requiredInputAmount)+getTotalServiceTax()+serviceTaxOnRider);
		}
		
		return totalPremium;
	}
	/**
	 * Returns 0 when the ADB rider is chosen and 1 otherwise.
	 */
	public int getRiderStatus() {
		int riderStatus = 1;

		if (annuityPlusBean.getIsADB())
			riderStatus = 0;
		else if (!annuityPlusBean.getIsADB())
			riderStatus = 1;

		return riderStatus ;
	}
	
	/**
	 * Returns 1 for modes DATA[68] or DATA[69] with advance payout, or for modes DATA[70] or
	 * DATA[71] regardless of advance payout; otherwise 0.
	 */
	public int getAdvancePremiumStatus() {
		int advStatus = 0;
		if ((annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[68])
				|| annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[69]))
				&& annuityPlusBean.getIsAdvanceAnnuityPayout()) {
			advStatus = 1;
		}
		else 
		{
			if (annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[70])
					|| annuityPlusBean.getModeOfAnnuityPayout().equals(DATA[71])) {
				advStatus = 1;
			}
		}
		return advStatus;
	}
	/**
	 * Returns 0 only when a nonzero additional amount meets optFor DATA[72] and source DATA[73];
	 * every other case gives 1.
	 */
	public int getAdditionalAmtZero() {
		int desiredAmt = 0;
		if (annuityPlusBean.getAdditionalAmountIfAny() != 0
				&& annuityPlusBean.getOptFor().equals(DATA[72])
				&& annuityPlusBean.getSourceOfBusiness().equals(DATA[73])) {
			desiredAmt = 0;
		} else {
			desiredAmt = 1;
		}
		return desiredAmt;
	}

	
	/**
	 * Returns 1 only when all three statuses are 1.
	 */
	public int getRiderAndAdvancePremiumStatus() {
		int riderStatus = getRiderStatus();
		int advPremStatus = getAdvancePremiumStatus();
		int addAmtZero = getAdditionalAmtZero();
		int desiredAmt = 0;
		if (riderStatus == 1 && advPremStatus == 1 && addAmtZero == 1) {
			desiredAmt = 1;
		} else {
			desiredAmt = 0;
		}
		return desiredAmt;
	}
	
	/**
	 * DATA[74] passes totalPrem through. Other options use the vesting amount when the combined
	 * status is 1 and totalPrem otherwise.
	 */
	public double getTotalPremiumRequired(double totalPrem) {
		double totalPremRequired = 0.0;
		if (annuityPlusBean.getOptFor().equals(DATA[74])) {
			totalPremRequired = totalPrem;
		} else {
			double riderAdvStatus = getRiderAndAdvancePremiumStatus();
			if (riderAdvStatus == 1) {
				totalPremRequired = annuityPlusBean.getVestingAmount();
			} else {
				totalPremRequired = totalPrem;
			}
		}
		return totalPremRequired;
	}
	/**
	 * For DATA[75] returns the shortfall of required over vesting, or 0 when vesting is 0 or
	 * already covers it; 152,000 against 150,000 gives 2,000. For DATA[76] returns totalPremValue
	 * − vesting, which can be negative. Any other option gives 0.
	 */
	public double addtionalPremiumPayable(double totalPremRequired,double totalPremValue) {
		double addPremPayable = 0.00;
		if (annuityPlusBean.getOptFor().equals(DATA[75])) {
			if (annuityPlusBean.getVestingAmount() != 0.0) {
				if (totalPremRequired > annuityPlusBean.getVestingAmount()) {
					addPremPayable = totalPremRequired - annuityPlusBean.getVestingAmount();
				} else {
					addPremPayable = 0.00;
				}
			} else {
				addPremPayable = 0.00;
			}
		} else if (annuityPlusBean.getOptFor().equals(DATA[76])) {
			addPremPayable = totalPremValue - annuityPlusBean.getVestingAmount();
		} else {
			addPremPayable = 0.00;
		}
		return addPremPayable;
	}
	/**
	 * A shortfall of 5.0 or less counts as none. Otherwise advPremPayable fills getTotalPremium's
	 * second parameter, so it is added to the recomputed total before vesting is subtracted.
	 */
	public double additionalPremiumPayableFinal(double totalPremRequired, double totalPremValue,double totalPremium,double advPremPayable) 
	{
		double addPremPayableFinal = 0;
		if (addtionalPremiumPayable(totalPremRequired, totalPremValue) <= 5.0) 
		{
			addPremPayableFinal = 0.00;
		}
		else 
		{
			addPremPayableFinal = (getTotalPremium(totalPremium,advPremPayable) - annuityPlusBean.getVestingAmount());
		}
		return addPremPayableFinal;
	}


	/**
	 * Divides by 1000, applies roundDown at zero places and multiplies back to get a thousands
	 * figure for the sum-assured cap.
	 */
	public double getRoundDownOfPurchasePrice() {
		return commonForAllProd.roundDown(getPurchasePrice() / 1000.0, 0) * 1000;
	}
	public double getRoundDownOfAmountAfterST() {
		return commonForAllProd.roundDown(getAmtAfterServiceTax() / 1000.0, 0) * 1000.0;
	}
	/**
	 * A constant 1.0, so getRiderPremiumFinal equals the rounded rider premium.
	 */
	public double getRiderFactor() {

		return 1.0;
	}

}
