/*
 * Computes the amount needed to revive a lapsed policy. calcRevival stores its inputs in fields,
 * turns away dates still inside the grace period or five or more years past the first unpaid
 * premium, then picks one of two late-fee routes. calcLateFee4Brance handles calculation dates
 * after the last premium payable date, and calcLateFee handles the rest. Both count premiums due,
 * build a revival factor through calcRevivalFactorIfntFound, set the late fee and a pay-before
 * date, and fill an email text. Results come back through getEmailString, getNetAmtPayable and
 * public static fields, which every instance shares and each run overwrites.
 */
package com.welterex.oc.agentportal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

/**
 * Each calcRevival call overwrites the instance fields that the helpers read, so calcRevival must
 * run before ValidUptoDate, checkValidUptoDate, calcRevivalFactorIfntFound or getEmailString give
 * meaningful results.
 */
public class Revival {
	/**
	 * First unpaid premium date; the grace date, month gaps and pay-up dates are all measured from
	 * it.
	 */
	private Date FUPDate;
	private Date DateofCaln;
	private Date CommDate;
	/**
	 * Commencement plus the policy term in years, minus one premium interval; set only once
	 * revival is allowed.
	 */
	private Date LastPremPayableDate;
	private Calendar cal;
	private Calendar cal1;
	private Calendar cal2;
	private Calendar cal4;
	private Calendar cal5;
	/**
	 * Value from getDiviFact for the mode; it steps premium dates in months and divides month gaps
	 * into premium counts.
	 */
	private int mdiviFact;
	/**
	 * Loop count for calcRevivalFactorIfntFound; calcLateFee may leave it one below noOfPremiums.
	 */
	private int noOfprem;
	private int mPlan;
	/**
	 * True when the calculation date is after LastPremPayableDate; it selects calcLateFee4Brance
	 * and makes calcRevivalFactorIfntFound count only up to the last payable date.
	 */
	private boolean flagScenario1;
	private double intRate;
	/**
	 * Years, months and days from FUPDate to DateofCaln, filled by CheckRevivalCondn.
	 */
	int[] diffFC;
	private String mMode;
	private long mPremAmt; 
	/**
	 * Set by calcRevivalIntRate and used as a lookup key by calcRevivalFactor.
	 */
	private String factCode;
	/**
	 * Due date of the last premium counted: FUPDate plus mdiviFact times (noOfPremiums - 1)
	 * months.
	 */
	private Date PayUptoDate;
	
	/**
	 * Static results are shared by every instance and replaced by each fee calculation, so a later
	 * run on any instance changes what getNetAmtPayable returns.
	 */
	public static long totalPremium;
	public static long lateFee;
	private String mEmailResult;
	public static int noOfPremiums;
	/**
	 * Pay-before date as dd/MM/yyyy with zero padding, taken from ValidUptoDate.
	 */
	public static String strPayBefore;
	private String mResult;
	private boolean calcFactorManualy;
	/**
	 * Months past the last whole premium interval; always zero in the branch route. Example: 14
	 * months due at a 3-month interval gives 2.
	 */
	private int extraMonths;
	/**
	 * Month gap in which more than 14 leftover days add one month; checkValidUptoDate adds it to
	 * FUPDate.
	 */
	private int totalMonthDiff;
	
	
	/**
	 * Returns an empty string once a late fee is computed, or a message in the grace-period and
	 * five-year cases; the figures themselves go to fields. The fields are set first because
	 * calcGraceDate reads mPlan, mMode and FUPDate.
	 */
	public String calcRevival(int aPolTerm,int plan, long premAmount,String mode, Date fupdate, Date date, Date commDate) throws Exception{
		FUPDate = fupdate; 
		DateofCaln = date;
		CommDate  = commDate;
		mPlan = plan;
		mMode = mode ;
		mPremAmt  = premAmount;
		
		cal=Calendar.getInstance();
		cal1=Calendar.getInstance();
		cal2=Calendar.getInstance(); 
		
		// Only a calculation date strictly after the grace date goes on; the same instant still
		// counts as within grace.
		if(DateofCaln.getTime()>calcGraceDate().getTime())
		{
				mdiviFact = MathFunctions.getDiviFact(mode);
				// CheckRevivalCondn also fills diffFC, which calcLateFee and
				// calcRevivalFactorIfntFound read, so it must run before either fee route.
				if(CheckRevivalCondn())
				{
					// Example: a 20-year term with a 3-month interval puts the last premium 3
					// months before the 20th anniversary of commencement.
					LastPremPayableDate = MathFunctions.dateAdd ( "y", (CommDate),aPolTerm);
					LastPremPayableDate = MathFunctions.dateSubtract("m", LastPremPayableDate, mdiviFact);
					
					System.out.println("last Premium Payable Date::"+LastPremPayableDate);
					
						System.out.println("last Premium Payable Date::"+LastPremPayableDate);
					intRate = 9.5;
					if(LastPremPayableDate.getTime()<DateofCaln.getTime())
					flagScenario1 = true;
					else
					flagScenario1 = false;
					if(flagScenario1==true)
					{
					return calcLateFee4Brance();
					}
					else 
					{
					return calcLateFee();
					}
			}
				
			else
			{
				mResult = "Premium is outstanding for more than 5 years ! Revival Calculation available upto 5 years only.";
				return (mResult);
			}
	}
		else
		{
			mResult = "This Policy is still within the grace period!";
			return (mResult);
		}
}
	/**
	 * Grace ends 15 days after FUPDate for plans 153, 164, 177 and 190 and for Monthly and SSS,
	 * and one month after it for Yearly, both half-yearly spellings and Quarterly. The plan test
	 * comes first, so those plans get 15 days in any mode. Other modes fall to
	 * MathFunctions.convert on an empty string.
	 */
	public Date calcGraceDate()
	{
		Date adddate;
		if(Integer.toString(mPlan).equals("153") || Integer.toString(mPlan).equals("164") || Integer.toString(mPlan).equals("177") || Integer.toString(mPlan).equals("190")|| mMode.equals("Monthly")|| mMode.equals("SSS")){
			
			adddate = MathFunctions.dateAdd("d", FUPDate, 15);
		}else if(mMode.equals("Yearly")||mMode.equals("Half-Yearly")||mMode.equals("Half Yearly")||mMode.equals("Quarterly")){
			adddate = MathFunctions.dateAdd("m", FUPDate, 1);
		}else{
			adddate=MathFunctions.convert("");
		}
		return adddate;
	}
 /**
  * Same rules as calcGraceDate() but taken from arguments, so it can be called without running
  * calcRevival first.
  */
 public Date calcGraceDate(int plan, Date fupDate, String mode)
 {
	 Date adddate;
		if(Integer.toString(plan).equals("153") || Integer.toString(plan).equals("164") || Integer.toString(plan).equals("177") || Integer.toString(plan).equals("190")|| mode.equals("Monthly")|| mode.equals("SSS")){
			
			adddate = MathFunctions.dateAdd("d", fupDate, 15);
		}else if(mode.equals("Yearly")||mode.equals("Half-Yearly")||mode.equals("Half Yearly")||mode.equals("Quarterly")){
			adddate = MathFunctions.dateAdd("m", fupDate, 1);
		}else{
			adddate = MathFunctions.convert("");
		}
	 return adddate;
		
 }
 /**
  * When no extra months are due and the last counted premium falls after the calculation date, the
  * limit is the day before PayUptoDate. In every other case, including PayUptoDate on the
  * calculation date itself, checkValidUptoDate supplies it.
  */
 public Date ValidUptoDate() {
	 if(extraMonths==0)
	 {
		 if(dateEqual())
		 {
			 return checkValidUptoDate();
		 }
		 else if(PayUptoDate.getTime()>DateofCaln.getTime())
		 {
			 return MathFunctions.dateAdd("d",PayUptoDate,-1);
		 }
		 else
		 {
			 return checkValidUptoDate();
		 }
	 }
	 else
	 {
		 return checkValidUptoDate();
	 }
	 
}

/**
 * Adds totalMonthDiff months to FUPDate, then 13 days; if that crosses into the next month and the
 * start month has more than 30 days, one more day is added. Example: the 25th of a 31-day month
 * gives the 8th of the next month, while the 20th of a 30-day month gives the 3rd.
 */
public Date checkValidUptoDate()
 {
	 
	 cal4 = Calendar.getInstance();
	 cal5 = Calendar.getInstance();
	 Date dateAdd = MathFunctions.dateAdd("m", FUPDate, totalMonthDiff);
	 cal4.setTime(dateAdd);
	 Date dateAdd1 = MathFunctions.dateAdd("d",dateAdd,13);
	 cal5.setTime(dateAdd1);
	 
	 if(((cal4.get(Calendar.MONTH)+1))!=((cal5.get(Calendar.MONTH)+1)))
	 {
		 // daysInMonth is given a 1-based month, hence the +1 on Calendar.MONTH.
		 if(MathFunctions.daysInMonth((cal4.get(Calendar.MONTH)+1),cal4.get(Calendar.YEAR))>30)
		 {
			 dateAdd = MathFunctions.dateAdd("d",dateAdd1,1);
		 }
		 else
		 {
			 dateAdd = dateAdd1;
		 }
	 }
	 else
	 {
		 dateAdd = dateAdd1;
	 }
	  
	 return dateAdd;
 }
/**
 * Looks up the SLLateFeeRate row whose commencement range, calculation range and plan number
 * match, and stores its FactCode in factCode for calcRevivalFactor. Returns the rate of the last
 * matching row, or 0.0 when none match or the query throws.
 */
public double calcRevivalIntRate()
	{
		cal.setTime(CommDate);
		String strCommMonth = Integer.toString(cal.get(Calendar.MONTH)+1);
		String strCommDay = Integer.toString(cal.get(Calendar.DATE));
		String strCommYear = Integer.toString(cal.get(Calendar.YEAR));
		
		// Zero padding to yyyy-MM-dd makes text order follow date order, which the string BETWEEN
		// tests in the query depend on.
		strCommDay = (strCommDay.length()==1)?('0' + strCommDay):strCommDay;
		strCommMonth = (strCommMonth.length()==1)?('0' + strCommMonth):strCommMonth;
		String strCommDate = strCommYear + "-" + strCommMonth + "-" + strCommDay;
		
		cal1.setTime(DateofCaln);
		
		String strCalnYear = Integer.toString(cal1.get(Calendar.YEAR));
		String strCalnMonth = Integer.toString(cal1.get(Calendar.MONTH)+1);
		String strCalnDay = Integer.toString(cal1.get(Calendar.DATE));
		strCalnDay=(strCalnDay.length()==1)?('0' + strCalnDay):strCalnDay;
		strCalnMonth=(strCalnMonth.length()==1)?('0' + strCalnMonth):strCalnMonth;
		String strCalDate = strCalnYear + "-" + strCalnMonth + "-" + strCalnDay;
		double lateFeeRate = 0.0;		
		System.out.println(" in CalcrevivalIntRate CommDate :: " + strCommDate +" Calndate:: " + strCalDate);

		// Fetch LateFeeRate and FactCode from db
		DBConnection connection = new DBConnection();
		SQLiteDatabase con = connection.getPortalDbConnection();
		Cursor rs = null;
		try {

			String[] params = { "" + strCommDate, "" + strCalDate, "" + mPlan };
		
			rs = con.rawQuery("select LateFeeRate,FactCode from SLLateFeeRate "+ "where ? between CompDateStar " + "and CompDateEnd " + "and ? between CalcDateStar " + "and CalcDateEnd " + "and trim(PlanNumb)= ?", params);
			rs.moveToFirst();

			// Each row overwrites the one before, so with several matches only the last survives.
			while (rs.isAfterLast() == false) {
				Log.v("into ", "while loop");

					lateFeeRate = rs.getDouble(rs.getColumnIndex("LateFeeRate"));
					factCode =  rs.getString(rs.getColumnIndex("FactCode")).trim();
					
					System.out.println("Latefeerate :: " + lateFeeRate + " afctCode :: " + factCode);
					
					rs.moveToNext();
			}

			rs.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally { // release resources
			
			if (con != null)
				con.close();
			if (rs != null)
				rs.close();
		}
		
		return lateFeeRate;
	}
	
	/**
	 * Reads SLReviFact by mode letter, noOfPremiums, extraMonths and factCode, so a fee route and
	 * calcRevivalIntRate must have set those first. Returns the last matching factor, or 0.0 when
	 * nothing matches or the query fails.
	 */
	public double calcRevivalFactor(double Intrate){
		DBConnection connection = new DBConnection();
		SQLiteDatabase con = connection.getPortalDbConnection();
		double CalcFact = 0.0;		
		Cursor rs = null;
		try {

			String[] params = { getShortModeForm(mMode),""+noOfPremiums,""+extraMonths,factCode };
			System.out.println("In calcRevivalFactor "+" Mode:: "+getShortModeForm(mMode) +"No of prems :: " +noOfPremiums+ "FactCode :: "+factCode);
		
			rs = con.rawQuery("select  Factor from SLReviFact "+ 
							  "where PaymMode= ? " + 
							  "and NumbOfPremDue=? " + "and  ExtrMontDue = ? " + 
							  "and FactCode  = ?", params);
						
			rs.moveToFirst();
			
			while (rs.isAfterLast() == false) {
				
				CalcFact = rs.getDouble(rs.getColumnIndex("Factor"));
					
					rs.moveToNext();
			}

			rs.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally { // release resources
			
			if (con != null)
				con.close();
			if (rs != null)
				rs.close();
		}
		

		return CalcFact;
	}
	
	/**
	 * Maps a mode name to one letter, ignoring case; Yearly and All both give Y. Null, empty and
	 * unlisted names, including Half Yearly written with a space, give an empty string.
	 */
	public static String getShortModeForm(String paramMode) {

		String tempStrMode = "";
		if (paramMode == null)
			return tempStrMode;
		if (paramMode.length() > 0) {
			if (paramMode.equalsIgnoreCase("Yearly")|| paramMode.equalsIgnoreCase("All"))
				tempStrMode = "Y";
			else if (paramMode.equalsIgnoreCase("Half-Yearly"))
				tempStrMode = "H";
			else if (paramMode.equalsIgnoreCase("Quarterly"))
				tempStrMode = "Q";
			else if (paramMode.equalsIgnoreCase("Monthly"))
				tempStrMode = "M";
			else if (paramMode.equalsIgnoreCase("Single"))
				tempStrMode = "O";
			else if (paramMode.equalsIgnoreCase("SSS"))
				tempStrMode = "S";

		}

		return tempStrMode;
	}
	
	
	/**
	 * Truncates intRate to an int and picks the table for 8, 7 or 6; any other rate, such as 9.5,
	 * which truncates to 9, gives 0.0.
	 */
	public double getFactor(int MonthDiff)
	{
		double FactorVal=0.0;  
		if((int)intRate==8){
			FactorVal = getFactor8(MonthDiff);
		}else if((int)intRate==7){
			FactorVal = getFactor7(MonthDiff);
		}else if((int)intRate==6){
			FactorVal = getFactor6(MonthDiff);
		}
		
		return FactorVal;	
	}
	
	/**
	 * Compares only day, month and year, so different times on the same date still count as equal.
	 * It replaces cal4 and cal5, which checkValidUptoDate also reassigns.
	 */
	private boolean dateEqual()
	{
		cal4 = Calendar.getInstance();
		cal5 = Calendar.getInstance();
		cal4.setTime(PayUptoDate);
		cal5.setTime(DateofCaln);
		 if(cal4.get(Calendar.DATE)==cal5.get(Calendar.DATE)&&cal4.get(Calendar.MONTH)==cal5.get(Calendar.MONTH)&&cal4.get(Calendar.YEAR)==cal5.get(Calendar.YEAR))
		 {
			 return true;
		 }
		 else
		 {
			 
			 return false;
		 }
		 
	}
		
	/**
	 * Table indexed by month from 1 to 60; index 0 stays 0.0 and any month outside 0 to 60 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private double getFactor7(int month)
	{
		double[] facot_int = new double[61];
		
		facot_int[1]= 1.0063;
facot_int[2]= 1.0125;
facot_int[3]= 1.0188;
facot_int[4]= 1.0250;
facot_int[5]= 1.0313;
facot_int[6]= 1.0375;
facot_int[7]= 1.0440;
facot_int[8]= 1.0505;
facot_int[9]= 1.0570;
facot_int[10]= 1.0634;
facot_int[11]= 1.0699;
facot_int[12]= 1.0764;
facot_int[13]= 1.0831;
facot_int[14]= 1.0899;
facot_int[15]= 1.0966;
facot_int[16]= 1.1033;
facot_int[17]= 1.1100;
facot_int[18]= 1.1168;
facot_int[19]= 1.1238;
facot_int[20]= 1.1308;
facot_int[21]= 1.1377;
facot_int[22]= 1.1447;
facot_int[23]= 1.1517;
facot_int[24]= 1.1587;
facot_int[25]= 1.1659;
facot_int[26]= 1.1732;
facot_int[27]= 1.1804;
facot_int[28]= 1.1877;
facot_int[29]= 1.1949;
facot_int[30]= 1.2022;
facot_int[31]= 1.2097;
facot_int[32]= 1.2172;
facot_int[33]= 1.2247;
facot_int[34]= 1.2323;
facot_int[35]= 1.2398;
facot_int[36]= 1.2473;
facot_int[37]= 1.2551;
facot_int[38]= 1.2629;
facot_int[39]= 1.2707;
facot_int[40]= 1.2785;
facot_int[41]= 1.2863;
facot_int[42]= 1.2941;
facot_int[43]= 1.3022;
facot_int[44]= 1.3103;
facot_int[45]= 1.3184;
facot_int[46]= 1.3265;
facot_int[47]= 1.3345;
facot_int[48]= 1.3426;
facot_int[49]= 1.3510;
facot_int[50]= 1.3594;
facot_int[51]= 1.3678;
facot_int[52]= 1.3762;
facot_int[53]= 1.3846;
facot_int[54]= 1.3929;
facot_int[55]= 1.4016;
facot_int[56]= 1.4103;
facot_int[57]= 1.4190;
facot_int[58]= 1.4277;
facot_int[59]= 1.4364;
facot_int[60]= 1.4451;
				
	return facot_int[month];
	}
	
	/**
	 * Same layout as getFactor7: months 1 to 60, index 0 is 0.0, and other indexes throw.
	 */
	private double getFactor8(int month)
	{
		double[] facot_int = new double[61];
		facot_int[1]=1.0067;
		facot_int[2]=1.0133;
		facot_int[3]=1.0200;
		facot_int[4]=1.0267;
		facot_int[5]=1.0333;
		facot_int[6]=1.0400;
		facot_int[7]=1.0469;
		facot_int[8]=1.0539;
		facot_int[9]=1.0608;
		facot_int[10]=1.0677;
		facot_int[11]=1.0747;
		facot_int[12]=1.0816;
		facot_int[13]=1.0888;
		facot_int[14]=1.096 ;
		facot_int[15]=1.1032;
		facot_int[16]=1.1104;
		facot_int[17]=1.1177;
		facot_int[18]=1.1249;
		facot_int[19]=1.1324;
		facot_int[20]=1.1399;
		facot_int[21]=1.1474;
		facot_int[22]=1.1549;
		facot_int[23]=1.1624;
		facot_int[24]=1.1699;
		facot_int[25]=1.1777;
		facot_int[26]=1.1855;
		facot_int[27]=1.1933;
		facot_int[28]=1.2011;
		facot_int[29]=1.2089;
		facot_int[30]=1.2167;
		facot_int[31]=1.2248;
		facot_int[32]=1.2329;
		facot_int[33]=1.2410;
		facot_int[34]=1.2491;
		facot_int[35]=1.2573;
		facot_int[36]=1.2654;
		facot_int[37]=1.2738;
		facot_int[38]=1.2823;
		facot_int[39]=1.2907;
		facot_int[40]=1.2991;
		facot_int[41]=1.3076;
		facot_int[42]=1.3160;
		facot_int[43]=1.3248;
		facot_int[44]=1.3335;
		facot_int[45]=1.3423;
		facot_int[46]=1.3511;
		facot_int[47]=1.3599;
		facot_int[48]=1.3686;
		facot_int[49]=1.3777;
		facot_int[50]=1.3868;
		facot_int[51]=1.3960;
		facot_int[52]=1.4051;
		facot_int[53]=1.4142;
		facot_int[54]=1.4233;
		facot_int[55]=1.4328;
		facot_int[56]=1.4423;
		facot_int[57]=1.4518;
		facot_int[58]=1.4613;
		facot_int[59]=1.4707;
		facot_int[60]=1.4802;
				
	return facot_int[month];
	}

	/**
	 * Same layout as getFactor7, with a third set of values.
	 */
	private double getFactor6(int month)
	{
		double[] facot_int = new double[61];
		
		facot_int[1]= 1.0050;
		facot_int[2]= 1.0100;
		facot_int[3]= 1.0150;
		facot_int[4]= 1.0200;
		facot_int[5]= 1.0250;
		facot_int[6]= 1.0300;
		facot_int[7]= 1.0352;
		facot_int[8]= 1.0403;
		facot_int[9]= 1.0455;
		facot_int[10]= 1.0506;
		facot_int[11]= 1.0558;
		facot_int[12]= 1.0609;
		facot_int[13]= 1.0662;
		facot_int[14]= 1.0715;
		facot_int[15]= 1.0768;
		facot_int[16]= 1.0821;
		facot_int[17]= 1.0874;
		facot_int[18]= 1.0927;
		facot_int[19]= 1.0982;
		facot_int[20]= 1.1036;
		facot_int[21]= 1.1091;
		facot_int[22]= 1.1146;
		facot_int[23]= 1.1200;
		facot_int[24]= 1.1255;
		facot_int[25]= 1.1311;
		facot_int[26]= 1.1368;
		facot_int[27]= 1.1424;
		facot_int[28]= 1.1480;
		facot_int[29]= 1.1536;
		facot_int[30]= 1.1593;
		facot_int[31]= 1.1651;
		facot_int[32]= 1.1709;
		facot_int[33]= 1.1767;
		facot_int[34]= 1.1825;
		facot_int[35]= 1.1883;
		facot_int[36]= 1.1941;
		facot_int[37]= 1.2001;
		facot_int[38]= 1.2060;
		facot_int[39]= 1.2120;
		facot_int[40]= 1.2180;
		facot_int[41]= 1.2240;
		facot_int[42]= 1.2299;
		facot_int[43]= 1.2360;
		facot_int[44]= 1.2422;
		facot_int[45]= 1.2483;
		facot_int[46]= 1.2545;
		facot_int[47]= 1.2606;
		facot_int[48]= 1.2668;
		facot_int[49]= 1.2731;
		facot_int[50]= 1.2795;
		facot_int[51]= 1.2858;
		facot_int[52]= 1.2921;
		facot_int[53]= 1.2985;
		facot_int[54]= 1.3048;
		facot_int[55]= 1.3113;
		facot_int[56]= 1.3178;
		facot_int[57]= 1.3244;
		facot_int[58]= 1.3309;
		facot_int[59]= 1.3374;
		facot_int[60]= 1.3439;		
	return facot_int[month];
		}
	
	/**
	 * Fills diffFC, the year/month/day gap from FUPDate to the calculation date. calcLateFee and
	 * calcRevivalFactorIfntFound read it, so this must run first. False once the premium has been
	 * outstanding for five years or more.
	 */
	private boolean CheckRevivalCondn()
{
	diffFC = MathFunctions.getDiffInYMD(FUPDate,DateofCaln);
	return diffFC[0] < 5;	
}

	/**
	 * Counts premiums only up to LastPremPayableDate, then grows the accumulated amount from that
	 * date to the calculation date at half the annual rate per six months. Example: a gap of 2
	 * years 3 months 20 days rounds to 28 months, giving 4 whole half-years plus 4 months of
	 * simple interest.
	 */
	private String calcLateFee4Brance() throws Exception // Branch Calculation
{
			System.out.println("<<<<<<<<<<Branch One Calculation>>>>>>>>>>");
							
			int x[]= MathFunctions.getDiffInYMD(FUPDate,this.LastPremPayableDate);
			int monthsToLastPrem;
			// More than 14 leftover days count as one more month; 14 or fewer are dropped.
			if(x[2] > 14){
				monthsToLastPrem = (x[0] * 12) + x[1] + 1;
			}
			else{
				monthsToLastPrem = (x[0] * 12) + x[1]; //Difference between FUPDATE and the last premium payable date in months
			}	
			
			// Example: 24 months at a 3-month interval gives 24/3+1 = 9 premiums, counting the one
			// due on FUPDate.
			noOfprem = (monthsToLastPrem / mdiviFact) + 1;
			noOfPremiums = (monthsToLastPrem / mdiviFact) + 1;
			extraMonths = 0;
			
			int y[]= MathFunctions.getDiffInYMD(LastPremPayableDate,DateofCaln);
			if(y[2] > 14){
				totalMonthDiff = (y[0] * 12) + y[1] + 1;
			}
			else{
				totalMonthDiff = (y[0] * 12) + y[1]; //Difference between the last premium payable date and the calculation date in months
			}	
			
			 PayUptoDate = MathFunctions.dateAdd("m", FUPDate, mdiviFact*(noOfPremiums-1)); /// pay up to date
			
			calcRevivalFactor(intRate);
			calcFactorManualy = true;
			double RevivalFactorFinal = calcRevivalFactorIfntFound(intRate);
			int RevivalPeriod = (y[0] * 12) + y[1];
		    if(y[2] > 14){
		    	RevivalPeriod++;
			}
		    int revival_year = RevivalPeriod / 6;
		    // futureValue is given the half-yearly rate intRate/200 and revival_year six-month
		    // periods; the next line adds simple interest for the leftover months as a fraction of
		    // one half-year.
		    double InvestAmt =  MathFunctions.futureValue(intRate/200,revival_year,0,(mPremAmt * RevivalFactorFinal));
		    System.out.println("Invest amt :: " + InvestAmt);
		    InvestAmt = InvestAmt + (RevivalPeriod - (revival_year * 6))/6.0*InvestAmt*(intRate/200);
		    System.out.println("Invest amt after :: " + InvestAmt);
			double revivalFactor = InvestAmt/mPremAmt;
			
			
			
			System.out.println("revivalFactor final  :: " +  revivalFactor );
			totalPremium = mPremAmt * noOfPremiums;
			
			// calcRevival sets intRate to 9.5 just before calling this, so the first formula
			// applies: the grown amount rounded to six places, less the plain premium total.
			if(intRate==9.5)
			{
				lateFee = MathFunctions.normalround((mPremAmt * MathFunctions.roundValue(revivalFactor, 6)) - totalPremium);
			}
				else
				{
					lateFee = MathFunctions.normalround(((mPremAmt * MathFunctions.roundValue(revivalFactor * getFactor(totalMonthDiff), 6)) - totalPremium));
				}
			
			cal.setTime(CommDate);
			cal1.setTime(FUPDate);
			
			// totalMonthDiff now spans from FUPDate to the calculation date, which
			// checkValidUptoDate adds to FUPDate to get the pay-before date.
			totalMonthDiff = totalMonthDiff + monthsToLastPrem;
			
			cal2.setTime(ValidUptoDate());
			
			int daysInMonth = cal2.get(Calendar.DAY_OF_MONTH);
			String strPayDay = String.valueOf(daysInMonth);
			strPayDay=(strPayDay.length()==1)?('0'+strPayDay):strPayDay;
			
			int numDays = cal2.get(Calendar.MONTH);
			String billMonth = String.valueOf(numDays+1);
			billMonth=(billMonth.length()==1)?('0'+billMonth):billMonth;
			System.out.println("Lenght  " +(cal2.get(Calendar.MONTH)+1)+"0" );
			
			strPayBefore = ((""+cal2.get(Calendar.DATE)).length() ==1 ?("0"+cal2.get(Calendar.DATE)): (""+cal2.get(Calendar.DATE)))+"/"+ (("" + (cal2.get(Calendar.MONTH)+1)).length() == 1 ? ("0"+(cal2.get(Calendar.MONTH)+1)):(""+(cal2.get(Calendar.MONTH)+1)))+"/"+cal2.get(Calendar.YEAR);
			
			
			
			mEmailResult = 	"\nPlan: " + mPlan +
					"\nComm. Date: " + cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR) + 
					"\nMode: " + mMode + 
					"\nPremium: "+ mPremAmt +
					"\nDue Since: " + cal1.get(Calendar.DAY_OF_MONTH) + "/" + (cal1.get(Calendar.MONTH)+1) + "/" + cal1.get(Calendar.YEAR) + 
					"\nNo.of Premiums due: "+ noOfPremiums + 
					"\nTotal Prem due: "+ totalPremium + 
					"\nLatefee: "+ lateFee +
					"\nNett Amt. Payable: " + (totalPremium+lateFee) + 
					"\nPay Before: "+ cal2.get(Calendar.DAY_OF_MONTH) + "/" + (cal2.get(Calendar.MONTH)+1) + "/" + cal2.get(Calendar.YEAR);
			
			// An empty string signals success; callers read the figures through getEmailString and
			// the statics.
			return "";
}
	
	/**
	 * Counts every premium from FUPDate to the calculation date using diffFC, builds the factor
	 * over noOfprem premiums, and sets totalPremium and lateFee. Example: 14 months due at a
	 * 3-month interval gives noOfPremiums 5 and extraMonths 2.
	 */
	private String calcLateFee() throws Exception // Analiysis Calculation
	{
				int x[] = diffFC;
			
				if(x[2] > 14)
					totalMonthDiff = (x[0] * 12) + x[1] + 1;
				else
					totalMonthDiff = (x[0] * 12) + x[1];
			
		       noOfprem = (totalMonthDiff / mdiviFact) + 1;
		       noOfPremiums = (totalMonthDiff / mdiviFact) + 1;
		       extraMonths = totalMonthDiff - ((totalMonthDiff / mdiviFact) * mdiviFact);
		       
		       PayUptoDate = MathFunctions.dateAdd("m", FUPDate, (mdiviFact * (noOfPremiums - 1)));           /// pay up to date
				
				// When the last counted premium falls after the calculation date it is not yet
				// due, so noOfprem drops by one before the factor loop uses it.
				if(!dateEqual())
				{
					
					if(PayUptoDate.getTime()>DateofCaln.getTime())
					{
				       noOfprem = noOfprem - 1;
				       
					}
					
				}
		       
		       calcFactorManualy = true;
		      // Must come after the noOfprem change above, since noOfprem decides how many
		      // premiums the factor sums.
		      double RevivalFactorFinal  = this.calcRevivalFactorIfntFound(intRate);
		      
		       if(extraMonths == 0)
		       {
		    	   if(dateEqual())
		    		   	{
		    		   		 totalPremium = mPremAmt *noOfPremiums;
		    		   		
		    		   		lateFee = MathFunctions.normalround(((mPremAmt * RevivalFactorFinal) - (totalPremium)));
		    		 	}
		    	   else if(PayUptoDate.getTime() > DateofCaln.getTime())
		    		   	{
		    		   			if(calcFactorManualy)
		    		   			{
		    		   				lateFee = MathFunctions.normalround(((mPremAmt * RevivalFactorFinal) - (mPremAmt * (noOfPremiums - 1  ))));
		    		   			}
		    		   			else
		    		   				lateFee = MathFunctions.normalround(((mPremAmt * RevivalFactorFinal) - (mPremAmt * (noOfPremiums -1)))-(mPremAmt * 1));
		    		   			noOfPremiums = noOfPremiums -1;
		    		   			 totalPremium = mPremAmt * noOfPremiums;
		    		   	}
		    	   else
		    	   	{
		    		   		 totalPremium = mPremAmt * noOfPremiums;
		    		   		lateFee = MathFunctions.normalround(((mPremAmt * RevivalFactorFinal) - (totalPremium)));
		    	   	}
		       }
		       else
		       			{
		    	   			 totalPremium = mPremAmt * noOfPremiums;
		    	   			lateFee = MathFunctions.normalround(((mPremAmt * RevivalFactorFinal) - (totalPremium)));
		       			}
		       
		       System.out.println("Late fee :: " + lateFee +" Total Prem " + totalPremium + "Prem Amt " + mPremAmt );
		       System.out.println("Revival Intrest :: "+RevivalFactorFinal+" No of Prem "+noOfPremiums+" Total Amt Payable "+(totalPremium+lateFee));
		      
																				
						cal.setTime(CommDate);
						cal1.setTime(FUPDate);
						
						// ValidUptoDate reads the extraMonths, PayUptoDate and totalMonthDiff
						// values set above.
						cal2.setTime(ValidUptoDate());
						
						int daysInMonth = cal2.get(Calendar.DAY_OF_MONTH);
						String strPayDay = String.valueOf(daysInMonth);
						strPayDay=(strPayDay.length()==1)?('0'+strPayDay):strPayDay;
						
						int numDays = cal2.get(Calendar.MONTH);
						String billMonth = String.valueOf(numDays+1);
						billMonth=(billMonth.length()==1)?('0'+billMonth):billMonth;
						System.out.println("Lenght  " +(cal2.get(Calendar.MONTH)+1)+"0" );
						
						strPayBefore = ((""+cal2.get(Calendar.DATE)).length() ==1 ?("0"+cal2.get(Calendar.DATE)): (""+cal2.get(Calendar.DATE)))+"/"+ (("" + (cal2.get(Calendar.MONTH)+1)).length() == 1 ? ("0"+(cal2.get(Calendar.MONTH)+1)):(""+(cal2.get(Calendar.MONTH)+1)))+"/"+cal2.get(Calendar.YEAR);
						
						mEmailResult = 	"\nPlan: " + mPlan +
						"\nComm. Date: " + cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH)+1) + "/" + cal.get(Calendar.YEAR) + 
					"\nMode: " + mMode + 
					"\nPremium: "+ mPremAmt +
					"\nDue Since: " + cal1.get(Calendar.DAY_OF_MONTH) + "/" + (cal1.get(Calendar.MONTH)+1) + "/" + cal1.get(Calendar.YEAR) + 
					"\nNo.of Premiums due: "+ noOfPremiums + 
					"\nTotal Prem due: "+ totalPremium + 
					"\nLatefee: "+ lateFee +
					"\nNett Amt. Payable: " + (totalPremium+lateFee) + 
					"\nPay Before: "+ cal2.get(Calendar.DAY_OF_MONTH) + "/" + (cal2.get(Calendar.MONTH)+1) + "/" + cal2.get(Calendar.YEAR);
					
						return "";
	}
	
	public String getEmailString(){
		return mEmailResult;
	}
	
	/**
	 * Sums one factor per premium counted in noOfprem. Each is compounded half-yearly at half the
	 * annual rate over whole six-month blocks, plus simple interest for the leftover months, and
	 * each next premium runs mdiviFact months shorter. Example at 9.5: sapot is 0.0475, and 15
	 * months due gives 2 half-year periods plus 3/6 of one half-year's interest.
	 */
	public double calcRevivalFactorIfntFound(double Intrate) throws Exception 
{
		double FactorVal = 0;
		Date endDate = DateofCaln;
		int NoMonthDue = 0;
		double TotalAmt = 0.0;
		if(flagScenario1){
			// The branch route measures only up to the last payable date, and that date also
			// decides the rounding below.
			NoMonthDue = MathFunctions.dateDiff(FUPDate, this.LastPremPayableDate, "m");// Months
			endDate = LastPremPayableDate;
		}
		else
		{
			if(diffFC[2] > 14){
				NoMonthDue = (diffFC[0] * 12) + diffFC[1] + 1; 
			}
			else{
				NoMonthDue = (diffFC[0] * 12) + diffFC[1];   // Months
			} 
		}
		Intrate = Intrate / 100;
		for(int i=1;i<=noOfprem;i++){
			int year = (NoMonthDue / 6);
			double sapot = Intrate / 2;
			
			FactorVal = MathFunctions.fv(sapot,year,0,-1, 1);
			System.out.println(i+" Futuree Valur "+FactorVal);
			FactorVal = FactorVal + ((NoMonthDue - (year * 6))/6.0)*FactorVal*(sapot);
			FactorVal = MathFunctions.roundValue(FactorVal, 6);
			System.out.println(i+" Revival Factor "+FactorVal);
			TotalAmt = TotalAmt + FactorVal;
			// Each later premium fell due mdiviFact months after the one before, so it earns over
			// fewer months.
			NoMonthDue = NoMonthDue - mdiviFact;
		}
		
		// End dates before a fixed cutoff get 0.00005 added and are rounded to four places; later
		// ones are rounded to five.
		if((MathFunctions.convert("01/05/2012").getTime()) > (endDate.getTime()))
	    {
	    	return MathFunctions.roundValue(((TotalAmt) + 0.00005),4);
	    }
	    else
	    {
	    	return MathFunctions.roundValue((TotalAmt),5);
	    }
}

	/**
	 * Reads the static fields, so it reflects the most recent calculation on any instance.
	 */
	public long getNetAmtPayable()
	{		 
		return totalPremium+lateFee;
	}
	}
