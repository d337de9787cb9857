/*
 * Builds an illustration of the premium for a basic cover with two optional riders, returned as
 * one string assembled from fixed text fragments around the computed figures. CalculatePrem parses
 * the caller's string inputs into a SaralShieldBean, then showSaralShieldOutputPg feeds that bean
 * to SaralShieldBusinessLogic for the yearly, discount and tax amounts and formats them with
 * CommonForAllProd. Two checks decide which body is written: the instalment premium against a
 * minimum per frequency, and the rider premiums against 30% of the basic premium. Every fragment
 * comes from the static decryptedStrings table, which is filled once when the class loads.
 * showSaralShieldOutputPg stores the rounded instalment premium in an instance field that
 * valInstPremium then reads, so the two must run in that order.
 */
package com.ralrirel.saralshieldnew;

import com.ralrirel.common.CommonForAllProd;

public class SaralShieldNew {
	String premiumAmt,premiumFreq;
	
	private  double premBasic=0,premADB=0,premATPDB=0;	
	/**
	 * Holds the last formatted instalment premium with discount and before tax; set in
	 * showSaralShieldOutputPg and read back by valInstPremium in the same call, so it is shared
	 * state on the instance.
	 */
	String totalInstPremiumWithDiscWithoutST;
	
	/**
	 * Entry point taking every input as a string; any exception from parsing or from building the
	 * output is caught and returned as text instead of being thrown.
	 */
	public String CalculatePrem(String staffDisc,String jkResident,String age,String gender,String policyTerm_Basic,String premFreq,String sumAssured_Basic,String planName,String ADB_Status,String policyTerm_ADB,String sumAssured_ADB,String ATPDB_Status,String policyTerm_ATPDB,String sumAssured_ATPDB,String LRI,String state){
		String result;
		try {
			SaralShieldBean da = new SaralShieldBean();
			// Boolean.parseBoolean yields true only for "true" in any case, so null, empty or any
			// other text quietly becomes false.
			da.setState(Boolean.parseBoolean(state));	
	    	da.setStaffDisc(Boolean.parseBoolean(staffDisc));
	    	da.setJkResident(Boolean.parseBoolean(jkResident));
	    	da.setPlanName(planName);
	    	// Integer.parseInt throws NumberFormatException for null, blank, decimal or
	    	// out-of-range text, which jumps to the catch block below.
	    	da.setAge(Integer.parseInt(age));
	    	da.setGender(gender);
	    	da.setPolicyTerm_Basic(Integer.parseInt(policyTerm_Basic));    	
	    	
	    	da.setPremiumFreq(premFreq);
	    	da.setSumAssured_Basic(Integer.parseInt(sumAssured_Basic));
	    	
	    	// Rider term and sum assured are parsed only when the rider is switched on, so those
	    	// strings may hold anything while its status is false.
	    	if(Boolean.parseBoolean(ADB_Status))
	    	{
	    		da.setADB_Status(true);
	    		da.setPolicyTerm_ADB(Integer.parseInt(policyTerm_ADB));	    		
	    		da.setSumAssured_ADB(Integer.parseInt(sumAssured_ADB));	    		
	    	}else{
	    		da.setADB_Status(false);
	    	}
	    	
	    	if(Boolean.parseBoolean(ATPDB_Status))
	    	{
	    		da.setATPDB_Status(true);
	    		da.setPolicyTerm_ATPDB(Integer.parseInt(policyTerm_ATPDB));	    		
	    		da.setSumAssured_ATPDB(Integer.parseInt(sumAssured_ATPDB));	    		
	    	}else{
	    		da.setATPDB_Status(false);
	    	}
	    	
	    	da.setLRI(LRI);
	    	result = showSaralShieldOutputPg(da);
		} catch (Exception e) {
		// The error message is wrapped between two fixed fragments so the caller gets a string in
		// both the success and the failure case.
		result=decryptedStrings[0] +e.getMessage()+ decryptedStrings[1];				
		}	
		return result;
	}
	/**
	 * Computes all premium figures from the bean, runs both validations and appends either the
	 * full illustration or the validation messages, ending with one closing fragment in both
	 * cases.
	 */
	private String showSaralShieldOutputPg(SaralShieldBean da){
		        StringBuilder resultBuilder = new StringBuilder();        
		        
		        SaralShieldBusinessLogic formulae = new SaralShieldBusinessLogic(da);
		        new SaralShieldProperties();
		        CommonForAllProd formatNum = new CommonForAllProd();
		        
		        String planName_Output = decryptedStrings[2];
		        		        
		       
		        String basicSA_Input = decryptedStrings[3];
		        String adbSA_Input = decryptedStrings[4];
		        String atpdbSA_Input =  decryptedStrings[5];
		                
		        boolean state= da.getState();
		       	        		        	        
		        double baseRate_Basic = formulae.getBasicPremium_Yearly();
		        double disc_BasicPremium_SelFreq= formulae.getDisc_BasicPremium_SelFreq();
		        double baseRate_ADB = formulae.getADBPremium_Yearly();
		        double disc_ADBPremium_SelFreq = formulae.getDisc_ADBPremium_SelFreq();
		        double baseRate_ATPDB = formulae.getATPDBPremium_Yearly();
		        double disc_ATPDBPremium_SelFreq = formulae.getDisc_ATPDBPremium_SelFreq();
		        
		        		
				/*** Without Staff Discount ***/
				
				String premWoutDisc_Basic = formatNum.getStringWithout_E(formulae.getPremWithoutStaffDisc_Basic());
				// Each without-discount figure is formatted and rounded as a string, and the total
				// at the next step is summed from these rounded strings rather than from the raw
				// doubles.
				premWoutDisc_Basic = formatNum.getRoundUp(premWoutDisc_Basic);
				
				String premWoutDisc_ADB = formatNum.getStringWithout_E(formulae.getPremWithoutStaffDisc_ADB());
				premWoutDisc_ADB = formatNum.getRoundUp(premWoutDisc_ADB);
				
				String premWoutDisc_ATPDB = formatNum.getStringWithout_E(formulae.getPremWithoutStaffDisc_ATPDB());
				premWoutDisc_ATPDB = formatNum.getRoundUp(premWoutDisc_ATPDB);
						
				String premWoutDisc_Total = formatNum.getStringWithout_E(Double.parseDouble(premWoutDisc_Basic)+Double.parseDouble(premWoutDisc_ADB)+Double.parseDouble(premWoutDisc_ATPDB));
				premWoutDisc_Total = formatNum.getRoundUp(premWoutDisc_Total);
				
				
				/**** After Discount ********/
				
				String premWithDisc_Basic = "" + (formulae.getPremiumYearly_Basic()-disc_BasicPremium_SelFreq);				
				// Rider amount with discount combines both riders' yearly base rates minus their
				// discounts, whether or not each rider was switched on.
				String premWithDisc_AddOnRiders = "" + (baseRate_ADB+baseRate_ATPDB-(disc_ADBPremium_SelFreq+disc_ATPDBPremium_SelFreq));
				
				
				
				double test_BasicPremYearly = (formulae.getPremiumYearly_Basic()-disc_BasicPremium_SelFreq);
		    	// Per-frequency amount is the discounted yearly amount times the frequency factor;
		    	// for example a yearly basic of 5000 with a discount of 100 and a factor of 0.5
		    	// gives 4900 × 0.5 = 2450.
		    	String premWithDisc_SelFreq_Basic = formatNum.getStringWithout_E(test_BasicPremYearly*formulae.getPremiumFrequency());
		    	
		    	String premWithDisc_SelFreq_ADB = formatNum.getStringWithout_E((baseRate_ADB-disc_ADBPremium_SelFreq)*formulae.getPremiumFrequency());
				
				String premWithDisc_SelFreq_ATPDB = formatNum.getStringWithout_E((baseRate_ATPDB-disc_ATPDBPremium_SelFreq)*formulae.getPremiumFrequency());
				
		    	
		    	double premWithDisc_TotalYearly = (Double.parseDouble(premWithDisc_Basic) + Double.parseDouble(premWithDisc_AddOnRiders)); 
		    	
				// Stored in the field, not a local, because valInstPremium reads it through this;
				// it is the same call as the next step, formatted and passed through getRoundUp.
				totalInstPremiumWithDiscWithoutST = formatNum.getRoundUp(formatNum.getStringWithout_E(formulae.getTotalInstallPremWithDisc(premWithDisc_TotalYearly)));
				
				
				//********** Service Tax ********* 
		    	double premWithDisc_TotalInstall = formulae.getTotalInstallPremWithDisc(premWithDisc_TotalYearly);
		    	// Adds the unrounded doubles, so it can differ slightly from premWoutDisc_Total,
		    	// which sums already rounded strings.
		    	double taxOnWOvalue = formulae.getPremWithoutStaffDisc_Basic()+formulae.getPremWithoutStaffDisc_ADB()+formulae.getPremWithoutStaffDisc_ATPDB(); 			//Total Premium without Discount
				double premWithOut_ST = 0;
				double taxRebate = 0;
				double premWithOut_ST_Without_Disc = 0;
				double premWithOut_ST_With_Disc = 0;
				double premWithOut_ST_Total=0;
				double totalTax_Payable = 0;
				double taxWithoutRebate = 0;
				String serviceTax_Total = null;
				String premWithDisc_Total_ST = null;
				
				
				
				// Four tax paths: staff discount on or off, crossed with the state flag. With
				// discount, the discounted instalment is the tax base; without it, the
				// without-discount total taxOnWOvalue is both the tax base and the amount the tax
				// is added to.
				if(da.getStaffDisc() == true){ //Staff Discount Yes
					
					if(state == false){
						
							// Here only premWithDisc_TotalYearly takes the two-level rounding,
							// while the two later tax calls still use the unrounded
							// premWithDisc_TotalInstall.
							premWithDisc_TotalYearly = Double.parseDouble(formatNum.getRoundOffLevel2(formatNum.getStringWithout_E(premWithDisc_TotalInstall)));
							// The third argument picks which tax component getServiceTax returns;
							// the three components are summed into the tax total.
							premWithOut_ST =  formulae.getServiceTax(premWithDisc_TotalYearly, da.isJkResident(),decryptedStrings[8]);
							premWithOut_ST_Without_Disc = formulae.getServiceTax(premWithDisc_TotalInstall, da.isJkResident(),decryptedStrings[9]);
							premWithOut_ST_With_Disc = formulae.getServiceTax(premWithDisc_TotalInstall, da.isJkResident(),decryptedStrings[10]);
							premWithOut_ST_Total = premWithOut_ST+premWithOut_ST_Without_Disc+premWithOut_ST_With_Disc;
							serviceTax_Total = formatNum.getStringWithout_E(premWithOut_ST_Total);
							premWithDisc_Total_ST = formatNum.getStringWithout_E(premWithDisc_TotalInstall+Double.parseDouble(serviceTax_Total));
							premWithDisc_Total_ST = formatNum.getRoundUp(premWithDisc_Total_ST);
							
						}else{
							// When the state flag is set, only two tax amounts are computed, and
							// the two component fields used by the false branches stay 0 and print
							// as zero later.
							premWithDisc_TotalYearly = Double.parseDouble(formatNum.getRoundOffLevel2(formatNum.getStringWithout_E(premWithDisc_TotalInstall)));
							premWithOut_ST = formulae.getServiceTax(premWithDisc_TotalYearly, da.isJkResident(),decryptedStrings[6]);
							taxWithoutRebate = formulae.getServiceTax(premWithDisc_TotalInstall, da.isJkResident(),decryptedStrings[7]);
																				
							//calculate tax							
							totalTax_Payable = premWithOut_ST + taxWithoutRebate;
							serviceTax_Total = formatNum.getStringWithout_E(totalTax_Payable);
							premWithDisc_Total_ST = formatNum.getStringWithout_E(premWithDisc_TotalInstall+Double.parseDouble(serviceTax_Total));
							premWithDisc_Total_ST = formatNum.getRoundUp(premWithDisc_Total_ST);
							// Rebate is the difference between the two tax figures; it stays 0 on
							// both branches where the state flag is false.
							taxRebate = taxWithoutRebate - premWithOut_ST;
						}
				
				}else{	//Staff Discount No
							
					if(state == false){
	    				
				    			// Unlike the staff-discount path, the instalment itself is
				    			// replaced by its rounded value, so every later use in this branch
				    			// sees the rounded figure.
				    			premWithDisc_TotalInstall = Double.parseDouble(formatNum.getRoundOffLevel2(formatNum.getStringWithout_E(premWithDisc_TotalInstall)));
		    				
				    			premWithOut_ST = formulae.getServiceTax(premWithDisc_TotalInstall, da.isJkResident(),decryptedStrings[13]);
				    			premWithOut_ST_Without_Disc = formulae.getServiceTax(taxOnWOvalue, da.isJkResident(),decryptedStrings[14]);		
				    			premWithOut_ST_With_Disc = formulae.getServiceTax(taxOnWOvalue, da.isJkResident(),decryptedStrings[15]);		
				    			premWithOut_ST_Total = premWithOut_ST + premWithOut_ST_Without_Disc + premWithOut_ST_With_Disc;
				    			serviceTax_Total = formatNum.getStringWithout_E(premWithOut_ST_Total);
				    			// The tax-inclusive total here is built on taxOnWOvalue, not on
				    			// the discounted instalment.
				    			premWithDisc_Total_ST = formatNum.getStringWithout_E(taxOnWOvalue+Double.parseDouble(serviceTax_Total));
				    			premWithDisc_Total_ST = formatNum.getRoundUp(premWithDisc_Total_ST);
				    			
						}else{
							
							
							premWithDisc_TotalInstall = Double.parseDouble(formatNum.getRoundOffLevel2(formatNum.getStringWithout_E(premWithDisc_TotalInstall)));
	    					
	    					premWithOut_ST = formulae.getServiceTax(premWithDisc_TotalInstall, da.isJkResident(),decryptedStrings[11]);
	    					taxWithoutRebate =  formulae.getServiceTax(taxOnWOvalue, da.isJkResident(),decryptedStrings[12]);
	    					
	    					totalTax_Payable = taxWithoutRebate + premWithOut_ST;
	    					serviceTax_Total = formatNum.getStringWithout_E(totalTax_Payable);
	    					premWithDisc_Total_ST = formatNum.getStringWithout_E(taxOnWOvalue+Double.parseDouble(serviceTax_Total));
	    					premWithDisc_Total_ST = formatNum.getRoundUp(premWithDisc_Total_ST);
	    					
	    					// Same rebate rule as the staff-discount branch: tax without rebate
	    					// minus the tax computed on the rounded instalment.
	    					taxRebate = taxWithoutRebate - premWithOut_ST;
						}
					
				}
				
				String ATPDB_Total = premWoutDisc_ATPDB;
				String ADB_Total = premWoutDisc_ADB;				
				
				// Rider totals are parsed back from their rounded strings so the 30% check
				// compares the same figures the illustration shows.
				double ADB_TotalValue = Double.parseDouble(ADB_Total);
				double ATPDB_TotalValue = Double.parseDouble(ATPDB_Total);	
				
				
				
				// checking of the instalment premium against the minimum for the premium frequency (retuning string)
				String PremBasicChecking = valInstPremium(this.totalInstPremiumWithDiscWithoutST ,da.getPremiumFreq());
				
				// checking of Add on Riders Premiums less than 30% (retuning string)
				String AddPremiumChecking =valRiderPremium(Double.parseDouble(premWoutDisc_Basic),(ADB_TotalValue+ATPDB_TotalValue));
				
				// Picks one of two fixed labels for the staff-discount flag to insert into the
				// output.
				String staffDiscount = da.getStaffDisc()?decryptedStrings[16]:decryptedStrings[17];			
				
				
				
				/*********** BI Starts *************/
		        resultBuilder.append(decryptedStrings[18]);
		        
		        // The full illustration is written only when both checks return their pass
		        // markers; otherwise only the failure messages are appended.
		        if(PremBasicChecking.equals(decryptedStrings[19]) && AddPremiumChecking.equals(decryptedStrings[20]))
		        {
		        			        
							resultBuilder.append(decryptedStrings[21]);
							
							resultBuilder.append(decryptedStrings[22]+staffDiscount+decryptedStrings[23]);
							
							// Concatenating the double literal 0.00 writes "0.0", the default
							// string form of a Java double.
							resultBuilder.append(decryptedStrings[24]+0.00+decryptedStrings[25]);
							
							resultBuilder.append(decryptedStrings[26]+premWoutDisc_Basic+decryptedStrings[27]);
							
							resultBuilder.append(decryptedStrings[28]+premWoutDisc_Total+decryptedStrings[29]);
							
							resultBuilder.append(decryptedStrings[30]+premWoutDisc_Total+decryptedStrings[31]);
							
							resultBuilder.append(decryptedStrings[32]+totalInstPremiumWithDiscWithoutST+decryptedStrings[33]);
							
							if(da.getStaffDisc()){
								resultBuilder.append(decryptedStrings[34]+totalInstPremiumWithDiscWithoutST+decryptedStrings[35]);
							}else{
								resultBuilder.append(decryptedStrings[36]+totalInstPremiumWithDiscWithoutST+decryptedStrings[37]);
							}
							
							// Parsing to a double and appending it prints Java's default double
							// text, such as a trailing ".0", whereas the next line appends the
							// same value as the original string.
							resultBuilder.append(decryptedStrings[38]+Double.parseDouble(premWithDisc_Total_ST)+decryptedStrings[39]);
							
							resultBuilder.append(decryptedStrings[40]+premWithDisc_Total_ST + decryptedStrings[41]);
							
							if(da.getADB_Status()){
								resultBuilder.append(decryptedStrings[42]+premWoutDisc_ADB+decryptedStrings[43]);
								resultBuilder.append(decryptedStrings[44]+premWoutDisc_ADB+decryptedStrings[45]);
							}else{
								resultBuilder.append(decryptedStrings[46]);
								resultBuilder.append(decryptedStrings[47]);
								
							}
							
							if(da.getATPDB_Status()){
								resultBuilder.append(decryptedStrings[48]+premWoutDisc_ATPDB+decryptedStrings[49]);
								resultBuilder.append(decryptedStrings[50]+premWoutDisc_ATPDB+decryptedStrings[51]);
							}else{
								resultBuilder.append(decryptedStrings[52]);
							}								
							resultBuilder.append(decryptedStrings[53]);
							
							// With staff discount, the per-frequency discounted amounts, which
							// have not been rounded, are shown; without it, the rounded
							// without-discount amounts fill the same slots.
							if(da.getStaffDisc()){
								resultBuilder.append(decryptedStrings[54]+premWithDisc_SelFreq_Basic+decryptedStrings[55]);
								resultBuilder.append(decryptedStrings[56]+premWithDisc_SelFreq_Basic+decryptedStrings[57]);
								resultBuilder.append(decryptedStrings[58]+premWithDisc_SelFreq_ADB+decryptedStrings[59]);
								resultBuilder.append(decryptedStrings[60]+premWithDisc_SelFreq_ATPDB+decryptedStrings[61]);
							}else{
								resultBuilder.append(decryptedStrings[62]+premWoutDisc_Basic+decryptedStrings[63]);
								resultBuilder.append(decryptedStrings[64]+premWoutDisc_Basic+decryptedStrings[65]);
								resultBuilder.append(decryptedStrings[66]+premWoutDisc_ADB+decryptedStrings[67]);
								resultBuilder.append(decryptedStrings[68]+premWoutDisc_ATPDB+decryptedStrings[69]);
							}	
							
							
							
							resultBuilder.append(decryptedStrings[70]+serviceTax_Total+decryptedStrings[71]);
							resultBuilder.append(decryptedStrings[72]+premWoutDisc_Basic+decryptedStrings[73]);
							resultBuilder.append(decryptedStrings[74]+premWoutDisc_ADB+decryptedStrings[75]);
							resultBuilder.append(decryptedStrings[76]+premWoutDisc_ATPDB+decryptedStrings[77]);
				            
							// Base rates are appended as raw doubles without getStringWithout_E,
							// so Double.toString applies and uses E notation for magnitudes of
							// 10^7 and above.
							resultBuilder.append(decryptedStrings[78]+baseRate_Basic+decryptedStrings[79]);				
							resultBuilder.append(decryptedStrings[80]+baseRate_ADB+decryptedStrings[81]);
							resultBuilder.append(decryptedStrings[82]+baseRate_ATPDB+decryptedStrings[83]);
				            
							
							
							resultBuilder.append(decryptedStrings[84] +formatNum.getStringWithout_E(premWithOut_ST) + decryptedStrings[85] +decryptedStrings[86] +
								formatNum.getStringWithout_E(premWithOut_ST_Without_Disc) + decryptedStrings[87] +decryptedStrings[88] +
								formatNum.getStringWithout_E(premWithOut_ST_With_Disc)+decryptedStrings[89]);
							
							resultBuilder.append(decryptedStrings[90]+planName_Output+decryptedStrings[91]);						
							resultBuilder.append(decryptedStrings[92] +formatNum.getStringWithout_E(taxRebate) + decryptedStrings[93]);
		        
		        }else{
		        	
		        	// Each check that failed adds its own message, so one or both may appear.
		        	resultBuilder.append(decryptedStrings[94]);
		        	
		        	if(!PremBasicChecking.equals(decryptedStrings[95]))
		        	{		        		
		        		resultBuilder.append(decryptedStrings[96]+PremBasicChecking+decryptedStrings[97]);            		
		        	}
		        	
		        	if(!AddPremiumChecking.equals(decryptedStrings[98]))
		        	{
		        		resultBuilder.append(decryptedStrings[99]+AddPremiumChecking+decryptedStrings[100]);
		            	
		        	}
		        }
		        
		        /*********** BI Ends *************/
		        
		        resultBuilder.append(decryptedStrings[101]);
		                
		       
		
		return resultBuilder.toString();
	}
	
	/**
	 * Returns a default marker unless the frequency matches one of five fixed values and the
	 * instalment is below that value's minimum. For example, "1500" under the first frequency is
	 * below 2000 and gives that frequency's failure text. A frequency that matches but meets its
	 * minimum falls through the later branches, which compare against other frequency values, and
	 * keeps the default. The instalment string must be a plain integer, since Integer.parseInt
	 * throws on a decimal point and CalculatePrem then returns its error text.
	 */
	private String valInstPremium(String TotalPremiumInstall, String PremiumFrequency) 
	{		
		String valBasePrem = decryptedStrings[102];
		
		if (PremiumFrequency.equals(decryptedStrings[103]) && Integer.parseInt(TotalPremiumInstall) < 2000) 
		{
			valBasePrem = decryptedStrings[104];
		} 
		else if (PremiumFrequency.equals(decryptedStrings[105]) && Integer.parseInt(TotalPremiumInstall) < 1100)
		{
			valBasePrem = decryptedStrings[106];
		}						
		else if (PremiumFrequency.equals(decryptedStrings[107]) && Integer.parseInt(TotalPremiumInstall) < 600)
		{
			valBasePrem = decryptedStrings[108];
		} 
		else if (PremiumFrequency.equals(decryptedStrings[109]) && Integer.parseInt(TotalPremiumInstall) < 250)
		{
			valBasePrem = decryptedStrings[110];
		}
		else if (PremiumFrequency.equals(decryptedStrings[111]) && Integer.parseInt(TotalPremiumInstall) < 10000)
		{
			valBasePrem = decryptedStrings[112];
		}
		 				
		return valBasePrem;
	}
	
	/**
	 * Flags rider premiums above 30% of the basic premium; with a basic of 10000 the limit is
	 * 3000, so exactly 3000 passes because the comparison is strict and 3000.01 fails.
	 */
	private String valRiderPremium(double basePremium, double RiderPremium) 
	{
		String valRiderPrem = decryptedStrings[113];
		
		if (basePremium*0.3 < RiderPremium) 
		{
			valRiderPrem = decryptedStrings[114];
		}							
		
		return valRiderPrem;
	}
	
	// ===== XOR-encoded string constants =====
	private static String[] decryptedStrings;
	static {
		// Runs once when the class is initialised, before any instance method can index into the
		// table.
		initDecryptedStrings();
	}
	private static void initDecryptedStrings() {
		// Size 115 must match the highest index used anywhere in the class (114); a larger index
		// would throw ArrayIndexOutOfBoundsException.
		decryptedStrings = new String[115];
		decryptedStrings[0] = xorDecode("","");
		decryptedStrings[1] = xorDecode("","");
		decryptedStrings[2] = xorDecode("","");
		decryptedStrings[3] = xorDecode("","");
		decryptedStrings[4] = xorDecode("","");
		decryptedStrings[5] = xorDecode("","");
		decryptedStrings[6] = xorDecode("","");
		decryptedStrings[7] = xorDecode("","");
		decryptedStrings[8] = xorDecode("","");
		decryptedStrings[9] = xorDecode("","");
		decryptedStrings[10] = xorDecode("","");
		decryptedStrings[11] = xorDecode("","");
		decryptedStrings[12] = xorDecode("","");
		decryptedStrings[13] = xorDecode("","");
		decryptedStrings[14] = xorDecode("","");
		decryptedStrings[15] = xorDecode("","");
		decryptedStrings[16] = xorDecode("","");
		decryptedStrings[17] = xorDecode("","");
		decryptedStrings[18] = xorDecode("","");
		decryptedStrings[19] = xorDecode("","");
		decryptedStrings[20] = xorDecode("","");
		decryptedStrings[21] = xorDecode("","");
		decryptedStrings[22] = xorDecode("","");
		decryptedStrings[23] = xorDecode("","");
		decryptedStrings[24] = xorDecode("","");
		decryptedStrings[25] = xorDecode("","");
		decryptedStrings[26] = xorDecode("","");
		decryptedStrings[27] = xorDecode("","");
		decryptedStrings[28] = xorDecode("","");
		decryptedStrings[29] = xorDecode("","");
		decryptedStrings[30] = xorDecode("","");
		decryptedStrings[31] = xorDecode("","");
		decryptedStrings[32] = xorDecode("","");
		decryptedStrings[33] = xorDecode("","");
		decryptedStrings[34] = xorDecode("","");
		decryptedStrings[35] = xorDecode("","");
		decryptedStrings[36] = xorDecode("","");
		decryptedStrings[37] = xorDecode("","");
		decryptedStrings[38] = xorDecode("","");
		decryptedStrings[39] = xorDecode("","");
		decryptedStrings[40] = xorDecode("","");
		decryptedStrings[41] = xorDecode("","");
		decryptedStrings[42] = xorDecode("","");
		decryptedStrings[43] = xorDecode("","");
		decryptedStrings[44] = xorDecode("","");
		decryptedStrings[45] = xorDecode("","");
		decryptedStrings[46] = xorDecode("","");
		decryptedStrings[47] = xorDecode("","");
		decryptedStrings[48] = xorDecode("","");
		decryptedStrings[49] = xorDecode("","");
		decryptedStrings[50] = xorDecode("","");
		decryptedStrings[51] = xorDecode("","");
		decryptedStrings[52] = xorDecode("","");
		decryptedStrings[53] = xorDecode("","");
		decryptedStrings[54] = xorDecode("","");
		decryptedStrings[55] = xorDecode("","");
		decryptedStrings[56] = xorDecode("","");
		decryptedStrings[57] = xorDecode("","");
		decryptedStrings[58] = xorDecode("","");
		decryptedStrings[59] = xorDecode("","");
		decryptedStrings[60] = xorDecode("","");
		decryptedStrings[61] = xorDecode("","");
		decryptedStrings[62] = xorDecode("","");
		decryptedStrings[63] = xorDecode("","");
		decryptedStrings[64] = xorDecode("","");
		decryptedStrings[65] = xorDecode("","");
		decryptedStrings[66] = xorDecode("","");
		decryptedStrings[67] = xorDecode("","");
		decryptedStrings[68] = xorDecode("","");
		decryptedStrings[69] = xorDecode("","");
		decryptedStrings[70] = xorDecode("","");
		decryptedStrings[71] = xorDecode("","");
		decryptedStrings[72] = xorDecode("","");
		decryptedStrings[73] = xorDecode("","");
		decryptedStrings[74] = xorDecode("","");
		decryptedStrings[75] = xorDecode("","");
		decryptedStrings[76] = xorDecode("","");
		decryptedStrings[77] = xorDecode("","");
		decryptedStrings[78] = xorDecode("","");
		decryptedStrings[79] = xorDecode("","");
		decryptedStrings[80] = xorDecode("","");
		decryptedStrings[81] = xorDecode("","");
		decryptedStrings[82] = xorDecode("","");
		decryptedStrings[83] = xorDecode("","");
		decryptedStrings[84] = xorDecode("","");
		decryptedStrings[85] = xorDecode("","");
		decryptedStrings[86] = xorDecode("","");
		decryptedStrings[87] = xorDecode("","");
		decryptedStrings[88] = xorDecode("","");		
		decryptedStrings[89] = xorDecode("","");
		decryptedStrings[90] = xorDecode("","");
		decryptedStrings[91] = xorDecode("","");
		decryptedStrings[92] = xorDecode("","");
		decryptedStrings[93] = xorDecode("","");
		decryptedStrings[94] = xorDecode("","");
		decryptedStrings[95] = xorDecode("","");
		decryptedStrings[96] = xorDecode("","");
		decryptedStrings[97] = xorDecode("","");
		decryptedStrings[98] = xorDecode("","");
		decryptedStrings[99] = xorDecode("","");
		decryptedStrings[100] = xorDecode("","");
		decryptedStrings[101] = xorDecode("","");
		decryptedStrings[102] = xorDecode("","");
		decryptedStrings[103] = xorDecode("","");
		decryptedStrings[104] = xorDecode("","");
		decryptedStrings[105] = xorDecode("","");
		decryptedStrings[106] = xorDecode("","");
		decryptedStrings[107] = xorDecode("","");
		decryptedStrings[108] = xorDecode("","");
		decryptedStrings[109] = xorDecode("","");
		decryptedStrings[110] = xorDecode("","");
		decryptedStrings[111] = xorDecode("","");		
		decryptedStrings[112] = xorDecode("","");
		decryptedStrings[113] = xorDecode("","");
		decryptedStrings[114] = xorDecode("","");
	}

    /**
     * XOR-decode: key must be cycled repeatedly over the text.
     */
    private static String xorDecode(String ciphertext, String key) {
        // Output has the same length as the ciphertext, and character i is combined with key
        // character i % key length; for example, i = 5 with a 3-character key uses key character
        // 2.
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] textChars = ciphertext.toCharArray();
        for (int i = 0; i < textChars.length; i++) {
            // A non-empty text with an empty key would compute i % 0 and throw ArithmeticException
            // during class initialisation; an empty text never enters the loop.
            sb.append((char) (textChars[i] ^ keyChars[i % keyChars.length]));
        }
        return sb.toString();
    }
}
