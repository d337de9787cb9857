/*
 * Maps a PolicyInfo object onto the positional argument lists of one PremiumCalcService instance
 * held in pmcla. Most premium methods read the getters or fields that one product calculator takes
 * and return that service's string unchanged. Two methods pass fixed literal inputs instead, and
 * their _Old twins keep the field-driven mapping. A separate helper posts a JSON body to a
 * caller-given URL on an AsyncTask worker thread and blocks until the response text is back. The
 * only state held between calls is the service instance.
 */
package com.peltefen;

import android.os.AsyncTask;

import com.ralrirel.premiumcalcservice.PremiumCalcService;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class CalcPremium {
	public static String returnvalue = "";
	/**
	 * Created with each CalcPremium object and reused by every premium method below, so they all
	 * call the same service instance.
	 */
	PremiumCalcService pmcla=new  PremiumCalcService();
	
	// Uses fixed sample inputs; the passed policy info is not read.
	public String calcPremiumAnnuityPlusNew(PolicyInfo ext)
	{
		String rt="";
		
		// Read against the getter order in calcPremiumAnnuityPlusNew_Old, the literals land slot
		// by slot: the third "true" is the advance annuity payout flag, "Half Yearly" is the
		// payout mode, the first date is the proposal date and the second is the payout date.
		rt =pmcla.getPremiumAnnuityPlusNew("false","false", "true", "New Proposal", "Direct", "Half Yearly", "Life and Last Survivor with Capital Refund - 50% Income", "Male","Annuity Payout Amount", "08/10/2020", "12/01/2020","42","42","Male","0", "0","100000","false");
		
	      return rt;
	}
	

	public String calcPremiumAnnuityPlusNew_Old(PolicyInfo ext)
	{
		String rt="";
		 // Arguments are positional Strings, so this order must match the service signature
		 // exactly; swapping two getters, such as the two ages or the two genders, still compiles
		 // but prices a different case.
		 rt =pmcla.getPremiumAnnuityPlusNew(ext.getIsStaff(), ext.getIsJkResident(), ext.getIsAdvanceAnnuityPayout(), ext.getSourceOfBusiness(), ext.getChannelDetails(), ext.getModeOfAnnuityPayout(), ext.getAnnuityOption(), ext.getGenderOfFirstAnnuitant(), ext.getOptFor(), ext.getProposalDate(), ext.getAnnuityPayoutDate(), ext.getAgeOfFirstAnnuitant(), ext.getAgeOfSecondAnnuitant(), ext.getGenderOfSecondAnnuitant(), ext.getAdditionalAmountIfAny(), ext.getVestingAmount(),ext.getAnnuityAmount(),ext.getKFC());
		
		 
	      return rt;
	}
	
	
    
     public String calcPremiumSmartElite(PolicyInfo ext) 
     {
    	 String rt="";   
    	 // The bond optimiser percentage is read straight from the field perInvBondOptimiserFund,
    	 // while every other fund percentage comes through a getter, so any logic inside that
    	 // getter does not apply here.
    	 rt=pmcla.getPremiumSmartElite(ext.getIsStaff(), ext.getIsBancAssuranceDisc(), ext.getAge(),ext.getGender(), ext.getPolicyTerm(), ext.getPlanType(), ext.getPremFreqMode(),ext.getPremPayingTerm(), ext.getPremiumAmount(), ext.getSAMF(), ext.getNoOfYrElapsed(), ext.getPerInvEquityEliteIIFund(), ext.getPerInvBalancedFund(),ext.getPerInvBondFund(), ext.getPerInvMoneyMarketFund(), ext.perInvBondOptimiserFund, ext.getPerInvMidcapFund(), ext.getPerInvPureFund(), ext.getPerInvCorpBondFund(),ext.getPlanOption(), ext.getKFC(), ext.getProposalDate());
    	 return rt;
     }
     
     
     public String calcPremiumSampoornCancerSuraksha(PolicyInfo ext)
     {
    	 String rt="";
    	 // Uses getisJkResident, a different accessor from the getIsJkResident used by the annuity
    	 // mapping; the two are separate members of PolicyInfo and are not assumed to agree.
    	 rt=pmcla.getPremiumSampoornCancerSuraksha(ext.getOnlineDiscount(),ext.getIsStaff(),ext.getisJkResident(), ext.getPlanType(), ext.getAge(), ext.getGender(),ext.getPolicyTerm() , ext.getPremFreq(), ext.getSumAssured(), ext.getKFC());
    	 return rt;
     }
     
     public String calcPremiumSmartShieldNew(PolicyInfo ext)
     {
    	 String rt="";
    	 // Each rider goes in as a flag, term, sum assured triple in the order ADB, ATPDB, CC13.
    	 // The loan interest rate and the KFC value follow after the last triple.
    	 rt=pmcla.getPremiumSmartShieldNew(ext.getIsStaff(), ext.getisJkResident(), ext.getsmokerType(),ext.getAge() , ext.getGender() , ext.getPolicyTerm(), ext.getPremFreq(), ext.getSumAssured(),ext.getPlan(),ext.getisADBRider(),ext.getadbTerm(), ext.getadbSA(), ext.getisATPDBRider(),ext.getatpdbTerm(),ext.getatpdbSA(),ext.getisCC13Rider(),ext.getcc13Term(), ext.getcc13SA(), ext.getloanRtofInterest(), ext.getKFC());
    	 return rt;
     }
     
     public String calcPremiumSmartSwadhanPlus(PolicyInfo ext)
     {
    	 String rt="";
    	 // The backdate group, getIsBackdate, getBackdate and getIsMines, is passed as three
    	 // consecutive arguments just before KFC; several later methods repeat this same block.
    	 rt=pmcla.getPremiumSmartSwadhanPlus(ext.getIsStaff(), ext.getisJkResident(),ext.getAge() , ext.getGender() ,ext.getPlan() , ext.getPolicyTerm(),  ext.getPremFreq(), ext.getSumAssured(),ext.getPremPayingTerm(), ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC() );
    	 return rt;
     }
     
     public String calcPremiumPoornSuraksha(PolicyInfo ext)
     {
    	 String rt="";
    	 // Smoker status comes from getisSmoker here, not from the getsmokerType accessor used for
    	 // the shield product.
    	 rt=pmcla.getPremiumPoornSuraksha(ext.getIsStaff(), ext.getisSmoker(),ext.getAge() , ext.getGender() , ext.getPolicyTerm() , ext.getPremFreq(), ext.getSumAssured(), ext.getKFC());
    	 return rt;
     }
     
     // Uses fixed sample inputs; the passed policy info is not read.
     public String calcPremiumRetireSmart(PolicyInfo ext)
     {
    
    	 String rt="";
    	 // Matched to the _Old getter order: "58" is age, "10" policy term, "Yearly" premium
    	 // frequency, "300000" premium amount, "Limited" paying option, "5" paying term, "0" years
    	 // elapsed, "Advantage Plan" fund option, then five "0" pension fund percentages, "false"
    	 // for KFC, the annuity option and the proposal date.
    	 rt=pmcla.getPremiumRetireSmart("false","58","Male","10","Yearly","300000","Limited","5","0","Advantage Plan","0","0","0","0","0","false","Lifetime Income with Capital Refund","07/02/2020");
    	 
    	 return rt;
      }
     
     public String calcPremiumRetireSmart_Old(PolicyInfo ext)
     {
    	 
    	 // Frequency is taken from getPremFreqMode, whereas the traditional products use
    	 // getPremFreq; which one a service expects differs per product.
    	 return pmcla.getPremiumRetireSmart(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(),
    				ext.getPremFreqMode(), ext.getPremiumAmount(), ext.getPremPayingOption(), ext.getPremPayingTerm(),
    				ext.getNoOfYrElapsed(), ext.getFundOption(), ext.getPerInvEquityPensionFund(), ext.getPerInvEquityOptPensionFund(),
    				ext.getPerInvGrowthPensionFund(),ext.getPerInvBondPensionFund(), ext.getPerInvMoneyMarketPensionFund(), ext.getKFC(),
    				ext.getAnnuityOption(),ext.getProposalDate()   				
    				);
      }

     public String calcPremiumSmartWealthBuilder(PolicyInfo ext)
     {
    	 String rt="";
    	 // The proposer age is the seventh argument, between premium paying term and policy term,
    	 // unlike the scholar mapping where it follows the life assured's age.
    	 rt=pmcla.getPremiumSmartWealthBuilder(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPlan(), ext.getPremFreqMode(), ext.getPremPayingTerm(),
    			 ext.getproposerAge(), ext.getPolicyTerm(), ext.getPremiumAmount(), ext.getSAMF(), ext.getNoOfYrElapsed(), 
    			 ext.getperInvEquityFund(), ext.getperInvEquityOptimiserFund(), ext.getperInvgrowthFund(), ext.getperInvBalancedFund(),
    			 ext.getPerInvBondFund(), ext.getPerInvMoneyMarketFund(), ext.getperInvTop300Fund(), ext.getKFC(),
    			 ext.getPerInvBondOptimiserFund(), ext.getPerInvMidcapFund(), ext.getPerInvPureFund(), ext.getPerInvCorpBondFund(), ext.getProposalDate());
    	 return rt;
    	 
     }
     
     public String calcPremiumSmartPrivilege(PolicyInfo ext)
     {
    	 
    	 // Uses the II variants of the bond optimiser and money market fund getters, which are
    	 // separate properties from getPerInvBondOptimiserFund and getPerInvMoneyMarketFund.
    	 return pmcla.getPremiumSmartPrivilege(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPlan(), ext.getPremFreqMode(), ext.getPremPayingTerm(),
    			 ext.getproposerAge(), ext.getPolicyTerm(), ext.getPremiumAmount(), ext.getSAMF(),			 
    			 ext.getperInvEquityFund(), ext.getperInvEquityOptimiserFund(), ext.getperInvgrowthFund(), ext.getperInvBalancedFund(), ext.getPerInvBondFund(),
    	         ext.getPerInvMidcapFund(), ext.getPerInvPureFund(), ext.getperInvTop300Fund(),ext.getKFC(),
    			 ext.getperInvBondOptimiserFundII(), ext.getperInvMoneyMarketFundII(),ext.getPerInvCorpBondFund(),ext.getProposalDate());
    	 
     }
     
     public String calcPremiumSmartWealthAssure(PolicyInfo ext)
     {
    	 
    	 // The ADB rider flag is read from the isADBRider field directly, while the other products
    	 // call getisADBRider().
    	 return pmcla.getPremiumSmartWealthAssure(ext.getIsStaff(), ext.getIsBancAssuranceDisc(), ext.getAge(), ext.getGender(),
    			 ext.getPolicyTerm(), ext.geteffectivePremium(), ext.getPremiumAmount(),
    	        		ext.getSAMF(), ext.getNoOfYrElapsed(), ext.getPremPayingTerm(), 
    	        		ext.isADBRider, ext.getadbTerm(), ext.getadbSA(),
    	        		ext.getperInvEquityFund(), ext.getPerInvBondFund(), ext.getperInvBalancedFund(),
    	        		ext.getPerInvBondOptimiserFund(), ext.getPerInvMoneyMarketFund(), ext.getPerInvCorpBondFund(),
    	        		ext.getPerInvPureFund(),ext.getKFC(),ext.getProposalDate());
     }
     
     public String calcPremiumSmartScholar(PolicyInfo ext)
     {
    	 
    	 // Takes both discount flags and both the life assured and proposer ages, then the
    	 // effective premium before the actual premium amount.
    	 return pmcla.getPremiumSmartScholar(ext.getIsStaff(),ext.getIsBancAssuranceDisc(), ext.getAge(), ext.getproposerAge(), ext.getGender(),    
					        ext.getPolicyTerm(), ext.getPlanType(), ext.getPremFreqMode(), ext.getPremPayingTerm(),  ext.geteffectivePremium(),
					        ext.getPremiumAmount(), ext.getSAMF(), ext.getNoOfYrElapsed(),
					        ext.getperInvEquityFund(), ext.getperInvEquityOptimiserFund(), ext.getperInvgrowthFund() ,  ext.getperInvBalancedFund() , 
					        ext.getPerInvBondFund() , ext.getPerInvMoneyMarketFund() , ext.getperInvTop300Fund(), ext.getperInvBondOptimiserFundII(), 
					        ext.getPerInvPureFund(), ext.getKFC(), ext.getProposalDate());
     }
     
     public String calcPremiumSmartPowerInsurance(PolicyInfo ext) 
     {
    	// The fund split comes from the plain fund getters (getequityFund, getbondFund and so on),
    	// a different set of properties from the perInv percentages used elsewhere.
    	return pmcla.getPremiumSmartPowerInsurance( ext.getIsStaff(), ext.getAge(), ext.getGender(),
 				ext.getPolicyTerm(), ext.getPremFreqMode(), ext.getPremiumAmount(), ext.getSAMF(), ext.getincreasingCoverOption(), ext.getNoOfYrElapsed(), 
 				ext.getfundOption(), ext.getequityFund(), ext.getbondFund(), ext.gettop300Fund(), ext.getequityOptimiserFund(), 
 				ext.getgrowthFund(), ext.getbalancedFund(), ext.getmoneyMarketFund(), ext.getbondOptimiserFund(),
 				ext.getpureFund(), ext.getcorpBondFund(), ext.getKFC(), ext.getProposalDate());
     }
     
     public String calcPremiumSaralInsuretWealthPlus(PolicyInfo ext)
     {
    	 
    	 // Mixes perInv percentage getters for the first four funds with plain fund getters for
    	 // the rest.
    	 return pmcla.getPremiumSaralInsuretWealthPlus(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPlan(),
    			 				ext.getPremFreqMode(), ext.getproposerAge(), ext.getPolicyTerm(), ext.getPremiumAmount(), 
    			 				ext.getperInvEquityFund(), ext.getperInvEquityOptimiserFund(), ext.getperInvgrowthFund(),
    			 				ext.getperInvBalancedFund(), ext.getpureFund(), ext.getMidCapFund(), ext.getbondOptimiserFund(), ext.getcorpBondFund(),
    			 				ext.getKFC(), ext.getProposalDate());
     }
     
     public String calcPremiumSmartInsureWealthPlus(PolicyInfo ext)
     {
    	 
    	 // Both strategy values are passed ahead of the fund split and the money market fund comes
    	 // last among the funds.
    	 return pmcla.getPremiumSmartInsureWealthPlus(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPlan(),
    			 	  ext.getPremFreqMode(), ext.getproposerAge(), ext.getPolicyTerm(), ext.getPremiumAmount(),	
    			 	  ext.gettriggerStrategy(),ext.getautoAssetAllocationStrategy(),ext.getperInvEquityFund(), ext.getperInvEquityOptimiserFund(),
    			 	  ext.getperInvgrowthFund(), ext.getperInvBalancedFund(),ext.getpureFund(),
    			 	  ext.getMidCapFund(),ext.getbondOptimiserFund(),ext.getcorpBondFund(),ext.getmoneyMarketFund(),ext.getKFC(),ext.getProposalDate());
     }
     
     public String calcPremiumShubhNivesh(PolicyInfo ext)
     {
    	 // Three rider triples are passed here, ADB, ATPDB and PTA, followed by the backdate group
    	 // and KFC.
    	 return  pmcla.getPremiumShubhNivesh(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(),
    			 ext.getPremFreq(), ext.getSumAssured(), ext.getPlan(), ext.getisADBRider(), ext.getadbTerm(), ext.getadbSA(), ext.getisATPDBRider(), ext.getatpdbTerm(), ext.getatpdbSA(),
    	        		ext.getisPTARider(), ext.getptaTerm(), ext.getptaSA(),
    	        		ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calctPremiumSaralSwadhanPlus(PolicyInfo ext)
     {
    	 // Passes only six arguments; this calculator gets no staff or residency flag.
    	 return pmcla.getPremiumSaralSwadhanPlus(ext.getAge(), ext.getGender(), ext.getPolicyTerm() ,
    			                                 ext.getPremFreq(),
    			                                 ext.getSumAssured(),ext.getKFC());  
    			                        
    			 
     }
     
     public String calcPremiumSmartMoneyBackGold(PolicyInfo ext) 
     {
    	// Passes the sum assured from getbasicSA rather than getSumAssured. The four rider triples
    	// run PTA, ADB, ATPDB, CC13, an order that differs from the shield mapping.
    	return pmcla.getPremiumSmartMoneyBackGold( ext.getIsStaff(), ext.getisJkResident(), ext.getplanName(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(),
    			ext.getPremPayingTerm(),ext.getPremPayingOption(), ext.getPremFreq(), ext.getbasicSA(), ext.getisPTARider(),ext.getptaTerm(), ext.getptaSA(), ext.getisADBRider(), ext.getadbTerm(),
    			ext.getadbSA(), ext.getisATPDBRider(),ext.getatpdbTerm(), ext.getatpdbSA(), ext.getisCC13Rider(), ext.getcc13Term(),
    			ext.getcc13SA(), ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSmartChamp(PolicyInfo ext)
     {
    	 // Passes the child's age and the life assured's age as separate values on either side of
    	 // gender.
    	 return pmcla.getPremiumSmartChamp(ext.getIsStaff(), ext.getisJkResident(), ext.getchildAge(), ext.getGender(), ext.getlaAge(),
    			 ext.getPolicyTerm(), ext.getPremPayingTerm(), ext.getPremFreq(), ext.getSumAssured(), ext.getIsBackdate(), ext.getBackdate(), 
    			 ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSaralShieldNew(PolicyInfo ext)
     {
    	 // Like the shield mapping but without smoker type or the CC13 rider; the loan interest
    	 // rate still comes just before KFC.
    	 return pmcla.getPremiumSaralShieldNew(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(),ext.getGender(),ext.getPolicyTerm(),ext.getPremFreq(),
    			 ext.getSumAssured(), ext.getPlan(), ext.getisADBRider(),ext.getadbTerm(),ext.getadbSA(),
    			 ext.getisATPDBRider(), ext.getatpdbTerm(),ext.getatpdbSA(), ext.getloanRtofInterest(), ext.getKFC());
     }
     
     public String calcPremiumSmartIncomeProtect(PolicyInfo ext)
     {
    	 // The maturity benefit option sits between frequency and sum assured, and all four rider
    	 // triples follow in ADB, ATPDB, PTA, CC13 order.
    	 return pmcla.getPremiumSmartIncomeProtect(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(),
    			 ext.getPremFreq(), ext.getmaturityBenOpt(), ext.getSumAssured(), ext.getisADBRider(), ext.getadbTerm(),ext.getadbSA(),ext.getisATPDBRider(), 
    			 ext.getatpdbTerm(), ext.getatpdbSA(),ext.getisPTARider(),ext.getptaTerm(),ext.getptaSA(),ext.getisCC13Rider(),ext.getcc13Term(),ext.getcc13SA(), 
    			 ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSaralPension(PolicyInfo ext)
     {
    	 // The annuity option comes after KFC and is read through getannuityOption, not the
    	 // getAnnuityOption used by the retirement and annuity mappings.
    	 return pmcla.getPremiumSaralPension(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(),ext.getPremFreq(),
    			 ext.getSumAssured(), ext.getPTRider(), ext.getptrTerm(), ext.getptrSumAssured(),ext.getKFC(),ext.getannuityOption());
     }
     
     public String calcPremiumSmartMoneyPlanner(PolicyInfo ext)
     {
    	 // Plan comes before frequency, and policy term before paying term, unlike the shield
    	 // products.
    	 return pmcla.getPremiumSmartMoneyPlanner(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getGender(), ext.getPlan(),ext.getPremFreq(),
    			 ext.getPolicyTerm(), ext.getPremPayingTerm(), ext.getSumAssured(), ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSmartHumsafar(PolicyInfo ext)
     {
    	 // Passes the spouse's age and gender next to the main life's. The ADB rider then takes
    	 // its flag, its applicability, two terms and two sums assured.
    	 return pmcla.getPremiumSmartHumsafar(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getageSpouse(),ext.getGender(), ext.getgenderSpouse(), ext.getPremFreq(), ext.getPolicyTerm(),
    			 ext.getSumAssured(), ext.getisADBRider(), ext.getadbApplicableFor(), ext.getadbTerm(), ext.getadbTermSpouse(), ext.getadbSA(), ext.getadbSASpouse(), 
    			 ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSmartBachat(PolicyInfo ext)
     {
    	 // Passes the value from getadtpdval between plan and the backdate group.
    	 return pmcla.getPremiumSmartBachat(ext.getIsStaff(), ext.getisJkResident(), ext.getAge(), ext.getGender(), ext.getlaAge(), ext.getPolicyTerm(),ext.getPremPayingTerm(),
    			 ext.getPremFreq(), ext.getSumAssured(), ext.getPlan(), ext.getadtpdval(), ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
     public String calcPremiumSmartPlatinaAssure(PolicyInfo ext)
     {
    	 // Prices from the premium amount rather than a sum assured.
    	 return pmcla.getPremiumSmartPlatinaAssure(ext.getIsStaff(), ext.getAge(), ext.getGender(), ext.getPolicyTerm(), ext.getPremFreq(),
    			 ext.getPremiumAmount(), ext.getIsBackdate(), ext.getBackdate(), ext.getIsMines(), ext.getKFC());
     }
     
	/**
	 * Arguments are the JSON text, the URL, the client secret and the client id, in that order.
	 * get() blocks the caller until doInBackground returns. Any exception from starting or waiting
	 * is printed and the result stays "", which looks the same as a failed request.
	 */
	public String callemailfunc(String param1, String param2, String param3, String param4) {
		String res = "";
		try {			
			res = new AsyncTasEmailValid().execute(param1, param2, param3, param4).get();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * An inner class, so each task is tied to the CalcPremium instance that creates it.
	 */
	public class AsyncTasEmailValid extends AsyncTask<String, String, String> {

		AsyncTasEmailValid() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String response = "";
			try {
				String json = params[0];
				JSONObject jsonValue = null;
				try {
					// If the text is not a valid JSON object, jsonValue stays null, the toString
					// call two lines down throws, and the outer catch returns "".
					jsonValue = new JSONObject(json);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// Parsing and then serialising again means only a well-formed JSON object is sent,
				// encoded as UTF-8 bytes.
				ByteArrayEntity inputEntity = new ByteArrayEntity(jsonValue.toString().getBytes("UTF-8"));
				String strUrl =params[1];
				HttpPost httpPost = new HttpPost(strUrl);
				httpPost.addHeader("content-type", "application/json");
				httpPost.addHeader("accept", "application/json");
				String strclientSecret = params[2];
				String strclientId = params[3];
				httpPost.addHeader("x-ibm-client-secret", strclientSecret);
				httpPost.addHeader("x-ibm-client-id", strclientId);
				httpPost.setEntity(inputEntity);
				// A new client is built for each request; the shutdown in finally releases its
				// connections even when execute or the response handler throws.
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpResponse resp = client.execute(httpPost);
					// BasicResponseHandler returns the body for status codes below 300 and throws
					// for higher codes, which the outer catch turns into "".
					response = new BasicResponseHandler().handleResponse(resp);
				} finally {
					client.getConnectionManager().shutdown();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Resets the result so any exception, whether parse, network or HTTP status,
				// yields exactly "".
				response = "";
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}

}
