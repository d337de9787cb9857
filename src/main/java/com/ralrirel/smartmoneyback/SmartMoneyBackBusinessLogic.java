package com.ralrirel.smartmoneyback;

import com.ralrirel.common.CommonForAllProd;

public class SmartMoneyBackBusinessLogic {
	// Lookup strings decoded once at class load
	private static String[] strings = null;
	/**
	 * Every calculation reads its inputs from this bean: age, policy terms, premium frequency,
	 * sums assured, plan name and discount choices. Those values must be set before any getter
	 * here is called.
	 */
	private SmartMoneyBackBean smartMoneyBackBean;
	private CommonForAllProd commonForAllProd;

	/**
	 * The table is filled before any instance or static method can run, so every strings[n] lookup
	 * below sees a populated array.
	 */
	static
	{
		initStrings();
	}

	private static void initStrings()
	{
		// Sixty slots, indices 0 to 59. Each calculation method compares frequency, plan or
		// product codes against its own fixed indices.
		strings=new String[60];
		strings[0]=decrypt("", "");
		strings[1]=decrypt("", "");
		strings[2]=decrypt("", "");
		strings[3]=decrypt("", "");
		strings[4]=decrypt("", "");
		strings[5]=decrypt("", "");
		strings[6]=decrypt("", "");
		strings[7]=decrypt("", "");
		strings[8]=decrypt("", "");
		strings[9]=decrypt("", "");
		strings[10]=decrypt("", "");
		strings[11]=decrypt("", "");
		strings[12]=decrypt("", "");
		strings[13]=decrypt("", "");
		strings[14]=decrypt("", "");
		strings[15]=decrypt("", "");
		strings[16]=decrypt("", "");
		strings[17]=decrypt("", "");
		strings[18]=decrypt("", "");
		strings[19]=decrypt("", "");
		strings[20]=decrypt("", "");
		strings[21]=decrypt("", "");
		strings[22]=decrypt("", "");
		strings[23]=decrypt("", "");
		strings[24]=decrypt("", "");
		strings[25]=decrypt("", "");
		strings[26]=decrypt("", "");
		strings[27]=decrypt("", "");
		strings[28]=decrypt("", "");
		strings[29]=decrypt("", "");
		strings[30]=decrypt("", "");
		strings[31]=decrypt("", "");
		strings[32]=decrypt("", "");
		strings[33]=decrypt("", "");
		strings[34]=decrypt("", "");
		strings[35]=decrypt("", "");
		strings[36]=decrypt("", "");
		strings[37]=decrypt("", "");
		strings[38]=decrypt("", "");
		strings[39]=decrypt("", "");
		strings[40]=decrypt("", "");
		strings[41]=decrypt("", "");
		strings[42]=decrypt("", "");
		strings[43]=decrypt("", "");
		strings[44]=decrypt("", "");
		strings[45]=decrypt("", "");
		strings[46]=decrypt("", "");
		strings[47]=decrypt("", "");
		strings[48]=decrypt("", "");
		strings[49]=decrypt("", "");
		strings[50]=decrypt("", "");
		strings[51]=decrypt("", "");
		strings[52]=decrypt("", "");
		strings[53]=decrypt("", "");
		strings[54]=decrypt("", "");
		strings[55]=decrypt("", "");
		strings[56]=decrypt("", "");
		strings[57]=decrypt("", "");
		strings[58]=decrypt("", "");
		strings[59]=decrypt("", "");
	}

	// XOR-decodes s with the repeating key
	private static String decrypt(String s, String key)
	{
		// Character i of s is combined with key character i modulo the key length, so the output
		// is as long as s. A non-empty s therefore needs a non-empty key.
		StringBuilder sb = new StringBuilder();
		char[] keyArray = key.toCharArray();
		char[] sArray = s.toCharArray();
		int counter = 0;
		for (char sChar : sArray) {
			sb.append((char) (sChar ^ keyArray[counter % keyArray.length]));
			counter++;
		}
		return sb.toString();
	}

	/**
	 * Keeps the caller's bean and creates its own CommonForAllProd, which is used to split rate
	 * strings and to round premiums.
	 */
	public SmartMoneyBackBusinessLogic (SmartMoneyBackBean smartMoneyBackBean)
	{
		this.smartMoneyBackBean=smartMoneyBackBean;
		commonForAllProd=new CommonForAllProd();
	}
	
	
	public SmartMoneyBackBean getSmartMoneyBackBean() {
		return smartMoneyBackBean;
	}






	/**
	 * Splits the basic rate string and walks it row-major as a grid of ages 14 to 58 by four term
	 * columns, so the index is (age-14)*4 + (column-1). For example, age 30 with term 20 (column
	 * 3) reads entry 16*4+2 = 66. An age outside 14..58, or a term other than 12, 15, 20 or 25,
	 * returns 0.0. The split must yield enough entries for the matched index.
	 */
	public double getPR_Basic_FromDB()
	{
		SmartMoneyBackDB smartMoneyBackDB=new SmartMoneyBackDB();
		String  basicPR_arrStr=smartMoneyBackDB.getBasic_PR_Arr();

		String[] tempStr=this.commonForAllProd.split(basicPR_arrStr, strings[6]);

		int count=0;
		int pt=0;

		if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==12)pt=1;
		else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==15)pt=2;
		else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==20)pt=3;
		if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==25)pt=4;

		double pr=0.0;

		for(int i=14;i<59;i++)
		{
			for(int j=1;j<5;j++)
			{
				if(i==this.smartMoneyBackBean.getAge() && j==pt)
				{
					pr=Double.parseDouble(tempStr[count]);
					// This break leaves only the inner loop. The match cannot recur, so pr keeps
					// the value read here.
					break;
				}
				count++;
			}
		}

		return pr;
	}

	/**
	 * Returns a fraction of the rate. When both discounts are set, the staff discount wins. The
	 * plan equal to strings[7] gets larger rates: 5% against 3% for staff, 1.5% against 1% for
	 * bancassurance.
	 */
	public double getStaffRebate(String plan)
	{
		double rebate=0.0;
		if(plan.equals(strings[7]))
		{
			if(this.smartMoneyBackBean.getStaffDisc())rebate=0.05;
			else if(smartMoneyBackBean.getBancAssuranceDisc())rebate=0.015;
		}
		else
		{
			if(this.smartMoneyBackBean.getStaffDisc())rebate=0.03;
			else if(smartMoneyBackBean.getBancAssuranceDisc())rebate=0.01;
		}
		return rebate;
	}

	/**
	 * Returns an amount per 1000 of sum assured, which the basic premium subtracts from the rate.
	 * The frequency equal to strings[8] uses the larger set 4.5/9/12; other frequencies use 3/5/6.
	 * Any sum outside the three bands, including 600000 and above, gets the last value. For
	 * example, 200000 at another frequency gives 3.
	 */
	public double getSA_Rebate_Basic()
	{
		double rebate=0.0;
		if(!this.smartMoneyBackBean.getPremiumFreq().equals(strings[8]))
		{
			if(this.smartMoneyBackBean.getSumAssured_Basic()>=75000 && this.smartMoneyBackBean.getSumAssured_Basic()<150000)rebate=0.0;
			else if(this.smartMoneyBackBean.getSumAssured_Basic()>=150000 && this.smartMoneyBackBean.getSumAssured_Basic()<300000)rebate=3;
			else if(this.smartMoneyBackBean.getSumAssured_Basic()>=300000 && this.smartMoneyBackBean.getSumAssured_Basic()<600000)rebate=5;
			else rebate=6;
		}
		else
		{
			if(this.smartMoneyBackBean.getSumAssured_Basic()>=75000 && this.smartMoneyBackBean.getSumAssured_Basic()<150000)rebate=0.0;
			else if(this.smartMoneyBackBean.getSumAssured_Basic()>=150000 && this.smartMoneyBackBean.getSumAssured_Basic()<300000)rebate=4.5;
			else if(this.smartMoneyBackBean.getSumAssured_Basic()>=300000 && this.smartMoneyBackBean.getSumAssured_Basic()<600000)rebate=9;
			else rebate=12;
		}
		return rebate;
	}


	/**
	 * This, getEMR and getNSAP all return 0, so their terms add nothing to any premium formula
	 * below.
	 */
	public int getSA_Rebate_Rider() {

		return 0;
	}

	public int getEMR()
	{

		return 0;
	}

	public int getNSAP() {

		return 0;
	}



	/**
	 * For product strings[9], an unmatched frequency gets 1.068. For other products, an unmatched
	 * frequency falls through to the final check, which gives 1.044 if the code equals strings[18]
	 * and 1.04004 otherwise.
	 */
	public double getLoadingForFreqOfPremiums(String productCode)
	{
		if(productCode.equals(strings[9]))
		{
			if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[10]) || smartMoneyBackBean.getPremiumFreq().equals(strings[11]))
			{
				return 1.0;
			}
			else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[12]))
			{
				return 1.04;
			}
			else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[13]))
			{
				return 1.06;
			}
			else
			{
				return 1.068;
			}
		}
		else
		{
			if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[14]) || smartMoneyBackBean.getPremiumFreq().equals(strings[15]))
			{
				return 1.0;
			}
			else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[16]))
			{
				return 1.02;
			}
			else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[17]))
			{
				return 1.04;
			}
		}
		if(productCode.equals(strings[18]))
			return 1.044;
		else
			return 1.04004;
	}






	/**
	 * Picks one of two rate strings depending on whether the frequency equals strings[25]. It then
	 * walks a grid of ages 18 to 60 by terms 5 to 30 (26 columns), so the index is (age-18)*26 +
	 * (term-5). For example, age 40 with term 10 reads entry 577. Ages or terms outside these
	 * ranges return 0.0.
	 */
	public double getPR_PTA_FromDB()
    {
        SmartMoneyBackDB smartMoneyBackDB=new SmartMoneyBackDB();
        String arr="";
        if(smartMoneyBackBean.getPremiumFreq().equals(strings[25]))
        {
            arr=smartMoneyBackDB.getPTA_PremiumRate_Arr(strings[26]);
        }
        else
        {
            arr=smartMoneyBackDB.getPTA_PremiumRate_Arr(strings[27]);
        }
        double premium=0.0;
        int count=0;
        String[] tempStr=commonForAllProd.split(arr, strings[28]);
        for(int i=18;i<61;i++)
        {
            for(int j=5;j<31;j++)
            {
                if(i==this.smartMoneyBackBean.getAge() && j==this.smartMoneyBackBean.getPolicyTerm_PT())
                {
                    premium=Double.parseDouble(tempStr[count]);
                    break;
                }
                count++;
            }
        }
        return premium;
    }
	
	
	/**
	 * For frequency strings[43], the method reads entry (ADB term - 5) from the ADB or ATPDB
	 * integer table for both riders. Other frequencies return a flat 0.5 or 0.4, decided by
	 * comparing the plan with strings[44], whereas the table choice compares it with strings[45].
	 */
	public double getPR_Rider_FromDB(String plan)
	{
		if(smartMoneyBackBean.getPremiumFreq().equals(strings[43]))
		{
			double premium=0.0;
			SmartMoneyBackDB smartMoneyBackDB=new SmartMoneyBackDB();
			int[] adb=null;
			if(plan.equals(strings[45]))
				adb=smartMoneyBackDB.getADB_PremiumRate_Arr();
			else
				adb=smartMoneyBackDB.getATPDB_PremiumRate_Arr();
			
			for(int i=5;i<31;i++)
			{
				if(i==smartMoneyBackBean.getPolicyTerm_ADB())
				{
					premium=adb[i-5];
					break;
				}
			}
			// A stored rate of 50 becomes 0.5 here. If no term in 5..30 matched, the result stays
			// 0.0.
			premium=premium/100;
			return premium;
		}
		else
		{
			if(plan.equals(strings[44]))
				return 0.5;
			else
				return 0.4;
		}
	}
	
	/**
	 * Annual premium is (rate*(1-staff rebate) - SA rebate + NSAP + EMR) * sum assured/1000 *
	 * frequency loading, and the result is split into m instalments. This method uses the CC13
	 * rate and the CC13 sum assured.
	 */
	public double get_Premium_CC13NonLinked_WithoutST_NotRounded()
	{
		int m=0;
		if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[46]) || this.smartMoneyBackBean.getPremiumFreq().equals(strings[47]))
		{
			m=1;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[48]))
		{
			m=2;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[49]))
		{
			m=4;
		}
		else
		{
			m=12;
		}
		double premium=((getPR_CC13NonLinked_FromDB()*(1-getStaffRebate(strings[50])))-getSA_Rebate_Rider()+(getNSAP()+getEMR()))*this.smartMoneyBackBean.getSumAssured_CC13NonLinked()/1000.0*getLoadingForFreqOfPremiums(strings[51]);
		premium=premium/m;
		return premium;
	}
	
	
	/**
	 * The age table covers ages 18 to 64 at index age-18. Any other age returns 0.0.
	 */
	public double getPR_CC13NonLinked_FromDB()
	{
		
	    SmartMoneyBackDB smartMoneyBackDB=new SmartMoneyBackDB();
        double[] adb=smartMoneyBackDB.getCC13NonLinked_PremiumRate_Arr();
        double premium=0.0;
        for(int i=18;i<65;i++)
        {
        	if(i==this.smartMoneyBackBean.getAge())
        	{
        		premium=adb[i-18];
        		break;
        	}
        	
   
        }
        return premium;
	}


	/**
	 * Passes the unrounded premium to getRoundUp as its decimal string form.
	 */
	public String get_Premium_Basic_WithoutST_Rounded()
	{
		return this.commonForAllProd.getRoundUp(get_Premium_Basic_WithoutST_NotRounded()+"");
	}



	public double get_Premium_Basic_WithoutST_NotRounded()
	{
		int m=0;
		// m is the number of instalments per year: 1, 2, 4, or 12 for any frequency not matched
		// earlier.
		if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[0]) || this.smartMoneyBackBean.getPremiumFreq().equals(strings[1]))
		{
			m=1;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[2]))
		{
			m=2;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[3]))
		{
			m=4;
		}
		else
		{
			m=12;
		}
		// For example, rate 50, staff rebate 0.03, SA rebate 3 and sum assured 200000 at loading
		// 1.0 give (48.5 - 3) * 200 = 9100 a year. With m = 12, that is about 758.33 per
		// instalment.
		double premium=((getPR_Basic_FromDB()*(1-getStaffRebate(strings[4])))-getSA_Rebate_Basic()+(getNSAP()+getEMR()))*this.smartMoneyBackBean.getSumAssured_Basic()/1000.0*getLoadingForFreqOfPremiums(strings[5]);
		premium=premium/m;
		return premium;
	}
	
	public double get_Premium_PTA_WithoutST_NotRounded()
	{
		int m=0;
		if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[19]) || this.smartMoneyBackBean.getPremiumFreq().equals(strings[20]))
		{
			m=1;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[21]))
		{
			m=2;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[22]))
		{
			m=4;
		}
		else
		{
			m=12;
		}
		// The rider SA rebate is used here rather than the basic one, together with the PT rate
		// table and the PT sum assured.
		double premium=((getPR_PTA_FromDB()*(1-getStaffRebate(strings[23])))-getSA_Rebate_Rider()+(getNSAP()+getEMR()))*this.smartMoneyBackBean.getSumAssured_PT()/1000.0*getLoadingForFreqOfPremiums(strings[24]);
		premium=premium/m;
		return premium;
	}
	
	public double get_Premium_ADB_WithoutST_NotRounded()
	{
		int m=0;
		if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[29]) || this.smartMoneyBackBean.getPremiumFreq().equals(strings[30]))
		{
			m=1;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[31]))
		{
			m=2;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[32]))
		{
			m=4;
		}
		else
		{
			m=12;
		}
		// Differs from the ATPDB premium only in the plan string passed to the rate lookup and in
		// the sum assured that is multiplied.
		double premium=((getPR_Rider_FromDB(strings[33])*(1-getStaffRebate(strings[34])))-getSA_Rebate_Rider()+(getNSAP()+getEMR()))*this.smartMoneyBackBean.getSumAssured_ADB()/1000.0*getLoadingForFreqOfPremiums(strings[35]);
		premium=premium/m;
		return premium;
	}
	
	
	public double get_Premium_ATPDB_WithoutST_NotRounded()
	{
		int m=0;
		if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[36]) || this.smartMoneyBackBean.getPremiumFreq().equals(strings[37]))
		{
			m=1;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[38]))
		{
			m=2;
		}
		else if(this.smartMoneyBackBean.getPremiumFreq().equals(strings[39]))
		{
			m=4;
		}
		else
		{
			m=12;
		}
		double premium=((getPR_Rider_FromDB(strings[40])*(1-getStaffRebate(strings[41])))-getSA_Rebate_Rider()+(getNSAP()+getEMR()))*this.smartMoneyBackBean.getSumAssured_ATPDB()/1000.0*getLoadingForFreqOfPremiums(strings[42]);
		premium=premium/m;
		return premium;
	}


	/**
	 * The frequency check comes first, so strings[52] returns 0 for any term. A policyTerm equal
	 * to strings[53] gets 0.0225. Otherwise the basic term decides: 12 gives 0.040, 15 gives
	 * 0.0425, 20 and 25 give 0.045, and any other term gives 0.
	 */
	public double getBonusRate(String policyTerm)
	{
		if(smartMoneyBackBean.getPremiumFreq().equals(strings[52]))
		{
			return 0.0;
		}
		else if(policyTerm.equals(strings[53]))
		{
			return 0.0225;
		}
		else
		{
			if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==12)
			{
				return 0.040;
			}
			else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==15)
			{
				return 0.0425;
			}
			else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==20)
			{
				return 0.045;
			}
			else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==25)
			{
				return 0.045;
			}
			else
			{
				return 0;
			}
		}
	}

	/**
	 * Term 12 gives 0.65 whatever the plan. For terms 15, 20 and 25, the plan name selects the
	 * factor. An unmatched plan or term gives 0.0.
	 */
	public double getGuaranMatBenMultiplyFactor()
	{
		if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==12)
		{
			return 0.65;
		}
		else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==15)
		{
			if(this.smartMoneyBackBean.getPlanName().equals(strings[54]))
				return 0.7;
			else if(this.smartMoneyBackBean.getPlanName().equals(strings[55]))
				return 0.3;
			else if(this.smartMoneyBackBean.getPlanName().equals(strings[56]))
				return 0.15;
			else
				return 0.0;
		}
		else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==20)
		{
			if(this.smartMoneyBackBean.getPlanName().equals(strings[57]))
				return 0.60;
			else if(this.smartMoneyBackBean.getPlanName().equals(strings[58]))
				return 0.30;
			else
				return 0.0;
		}
		else if(this.smartMoneyBackBean.getPolicyTerm_Basic_AutoGen()==25)
		{
			if(this.smartMoneyBackBean.getPlanName().equals(strings[59]))
				return 0.60;
			else
				return 0.0;
		}
		else
		{
			return 0.0;
		}
	}

}
