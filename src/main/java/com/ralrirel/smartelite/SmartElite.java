/*
 * Builds a premium illustration, returned as one text string, for a plan that invests premiums
 * across eight funds. CalculatePrem parses the string inputs into a SmartEliteBean and derives a
 * yearly premium and an instalment count. It then runs two month-by-month passes over the policy
 * term on SmartEliteBusinessLogic. getOutput follows two fund projections, writes year-end rows
 * into the shared bussIll buffer and returns the sum assured, both closing fund values and the
 * premium. getOutputRedutionInYield collects three cash-flow series and turns them into yield
 * figures, which CalculatePrem joins with fixed pieces from the strings table and the buffered
 * rows. Both passes read the prop, commonForAllProd and backdate fields, so those fields must be
 * set before either pass runs; CalculatePrem sets them first.
 */
package com.ralrirel.smartelite;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each CalculatePrem call replaces bussIll, commonForAllProd, prop and backdate, so an instance
 * carries the state of its latest calculation. Two calculations running on one instance at the
 * same time would overwrite each other's fields.
 */
public class SmartElite {

	/**
	 * Lookup table of text pieces read by fixed index from 0 to 185. Plan and mode comparisons,
	 * date patterns, the paid date and every report fragment come from here, so each index used in
	 * this class must match a slot filled in initStrings.
	 */
	private static String[] strings;
	/**
	 * Holds the year-end illustration rows. getOutput resets and fills it, and CalculatePrem
	 * copies it into the result only after getOutput has returned.
	 */
	StringBuilder bussIll;
	/**
	 * Formatting, rounding and month-difference helper. It is created for each calculation and
	 * used by both passes.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Product parameters read by both passes: charge flags, rates, fixed expenses, inflation and
	 * the mortality table. CalculatePrem creates it before either pass runs.
	 */
	SmartEliteProperties prop;
	/**
	 * Date text parsed in the service-tax step of both passes. It starts as strings[0] and is
	 * replaced by CalculatePrem's backdate argument. This initializer reads the static table at
	 * construction, which works because class initialization, including the static block below,
	 * has already finished by then.
	 */
	String backdate = strings[0];

	static {
		// Runs once when the class is initialized, so the table is filled before any instance
		// field initializer reads from it.
		initStrings();
	}

	/**
	 * Allocates exactly 186 slots and fills each one through decodeString. Any index of 186 or
	 * more used elsewhere would throw ArrayIndexOutOfBoundsException, so adding a piece means
	 * growing the array and adding its own assignment here.
	 */
	private static void initStrings() {
		strings = new String[186];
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
		strings[40] = decodeString("", "");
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
		strings[54] = decodeString("", "");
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
		strings[73] = decodeString("", "");
		strings[74] = decodeString("", "");
		strings[75] = decodeString("", "");
		strings[76] = decodeString("", "");
		strings[77] = decodeString("", "");
		strings[78] = decodeString("", "");
		strings[79] = decodeString("", "");
		strings[80] = decodeString("", "");
		strings[81] = decodeString("", "");
		strings[82] = decodeString("", "");
		strings[83] = decodeString("", "");
		strings[84] = decodeString("", "");
		strings[85] = decodeString("", "");
		strings[86] = decodeString("", "");
		strings[87] = decodeString("", "");
		strings[88] = decodeString("", "");
		strings[89] = decodeString("", "");
		strings[90] = decodeString("", "");
		strings[91] = decodeString("", "");
		strings[92] = decodeString("", "");
		strings[93] = decodeString("", "");
		strings[94] = decodeString("", "");
		strings[95] = decodeString("", "");
		strings[96] = decodeString("", "");
		strings[97] = decodeString("", "");
		strings[98] = decodeString("", "");
		strings[99] = decodeString("", "");
		strings[100] = decodeString("", "");
		strings[101] = decodeString("", "");
		strings[102] = decodeString("", "");
		strings[103] = decodeString("", "");
		strings[104] = decodeString("", "");
		strings[105] = decodeString("", "");
		strings[106] = decodeString("", "");
		strings[107] = decodeString("", "");
		strings[108] = decodeString("", "");
		strings[109] = decodeString("", "");
		strings[110] = decodeString("", "");
		strings[111] = decodeString("", "");
		strings[112] = decodeString("", "");
		strings[113] = decodeString("", "");
		strings[114] = decodeString("", "");
		strings[115] = decodeString("", "");
		strings[116] = decodeString("", "");
		strings[117] = decodeString("", "");
		strings[118] = decodeString("", "");
		strings[119] = decodeString("", "");
		strings[120] = decodeString("", "");
		strings[121] = decodeString("", "");
		strings[122] = decodeString("", "");
		strings[123] = decodeString("", "");
		strings[124] = decodeString("", "");
		strings[125] = decodeString("", "");
		strings[126] = decodeString("", "");
		strings[127] = decodeString("", "");
		strings[128] = decodeString("", "");
		strings[129] = decodeString("", "");
		strings[130] = decodeString("", "");
		strings[131] = decodeString("", "");
		strings[132] = decodeString("", "");
		strings[133] = decodeString("", "");
		strings[134] = decodeString("", "");
		strings[135] = decodeString("", "");
		strings[136] = decodeString("", "");
		strings[137] = decodeString("", "");
		strings[138] = decodeString("", "");
		strings[139] = decodeString("", "");
		strings[140] = decodeString("", "");
		strings[141] = decodeString("", "");
		strings[142] = decodeString("", "");
		strings[143] = decodeString("", "");
		strings[144] = decodeString("", "");
		strings[145] = decodeString("", "");
		strings[146] = decodeString("", "");
		strings[147] = decodeString("", "");
		strings[148] = decodeString("", "");
		strings[149] = decodeString("", "");
		strings[150] = decodeString("", "");
		strings[151] = decodeString("", "");
		strings[152] = decodeString("", "");
		strings[153] = decodeString("", "");
		strings[154] = decodeString("", "");
		strings[155] = decodeString("", "");
		strings[156] = decodeString("", "");
		strings[157] = decodeString("", "");
		strings[158] = decodeString("", "");
		strings[159] = decodeString("", "");
		strings[160] = decodeString("", "");
		strings[161] = decodeString("", "");
		strings[162] = decodeString("", "");
		strings[163] = decodeString("", "");
		strings[164] = decodeString("", "");
		strings[165] = decodeString("", "");
		strings[166] = decodeString("", "");
		strings[167] = decodeString("", "");
		strings[168] = decodeString("", "");
		strings[169] = decodeString("", "");
		strings[170] = decodeString("", "");
		strings[171] = decodeString("", "");
		strings[172] = decodeString("", "");
		strings[173] = decodeString("", "");
		strings[174] = decodeString("", "");
		strings[175] = decodeString("", "");
		strings[176] = decodeString("", "");
		strings[177] = decodeString("", "");
		strings[178] = decodeString("", "");
		strings[179] = decodeString("", "");
		strings[180] = decodeString("", "");
		strings[181] = decodeString("", "");
		strings[182] = decodeString("", "");
		strings[183] = decodeString("", "");
		strings[184] = decodeString("", "");
		strings[185] = decodeString("", "");
	}
	
	
	/**
	 * Calculates the plan figures and the yearly illustration for the given inputs.
	 */
	public String CalculatePrem(String isForStaff, String isBancAssuranceDisc, String ageAtEntry, String gender, 
			String policyTermBasic, String planType, String premFreqMode, String premiumPayingTerm, 
			String premiumAmount, String samf, String topUpStatus, String equityElite, 
			String balanced, String bond, String moneyMarket, String bondOptimiser, 
			String midCap, String pure, String equity, String strategy, String state, String backdate) {
		// Result text. Nothing is appended to it until both passes have finished, so a failure
		// inside either pass leaves it empty apart from the error text.
		StringBuilder strBuf=new StringBuilder();
		// Fresh buffer, helper and parameters for every call, so figures from an earlier call on
		// the same instance never reach this one. The passes below read these fields directly
		// rather than taking them as arguments.
		bussIll = new StringBuilder();
		commonForAllProd = new CommonForAllProd();
		prop = new SmartEliteProperties();
		// Overrides the table default with the caller's date text, which both passes parse every
		// month with the pattern taken from the table.
		this.backdate = backdate;
	
		// Any parse failure or runtime error below is caught further down. The method then returns
		// whatever was appended so far, followed by the error message between two fixed pieces.
		try {
			SmartEliteBean obj=new SmartEliteBean();
			// Boolean.parseBoolean gives true only for the text true in any letter case. Null or
			// any other text gives false, so a misspelt flag simply counts as false.
			obj.setIsForStaffOrNot(Boolean.parseBoolean(isForStaff));
			obj.setIsBancAssuranceDiscOrNot(Boolean.parseBoolean(isBancAssuranceDisc));
			// Integer.parseInt throws NumberFormatException on null or non-numeric text, which
			// ends the calculation through the catch.
			obj.setAgeAtEntry(Integer.parseInt(ageAtEntry));
			obj.setGender(gender);
			obj.setPolicyTerm_Basic(Integer.parseInt(policyTermBasic));
			obj.setPlanType(planType);
			obj.setState(Boolean.parseBoolean(state));
			// Plans matching strings[1] pay only once, so the paying term is fixed at 1. For these
			// plans premiumPayingTerm is never parsed and the mode is not stored on the bean.
			if(planType.equals(strings[1])){
				obj.setPremiumPayingTerm(1);
			}
			else{
			obj.setPremFreqMode(premFreqMode);
			obj.setPremiumPayingTerm(Integer.parseInt(premiumPayingTerm));
			}
			// The effective premium is computed from the raw amount text before that amount is
			// stored. For plans matching strings[181] it is the instalment scaled to a yearly
			// figure; otherwise it is the amount as given. It passes through text and back to
			// double.
			obj.setEffectivePremium(Double.parseDouble(getEffectivePremium(planType, premiumAmount, premFreqMode)));
			obj.setPremiumAmount(Double.parseDouble(premiumAmount));
			obj.setSAMF(Double.parseDouble(samf));
			// Zero elapsed years is the value getOutputRedutionInYield reads as YearQ and passes
			// to its BI yield step.
			obj.setYearsElapsedSinceInception(0);
			
			// PF is the number of instalments per year: 1, 2, 4 or 12 by mode for plans matching
			// strings[2], and 1 for every other plan. A mode matching none of strings[3] to
			// strings[6] leaves PF unset, so the bean's own default stays in place.
			if (planType.equals(strings[2])) {
				if(premFreqMode.equals(strings[3]))
					obj.setPF(1);
				else{
				if(premFreqMode.equals(strings[4]))
					obj.setPF(2);
				else{
					if(premFreqMode.equals(strings[5]))
						obj.setPF(4);
					else{
						if(premFreqMode.equals(strings[6]))
							obj.setPF(12);}}}}
			else
				obj.setPF(1);

			// The eight fund shares are parsed as given. Nothing here checks their range or that
			// they add up to any total.
			obj.setInvestmentStrategy(strategy);
			obj.setPercentToBeInvested_EquityEliteIIFund(Double.parseDouble(equityElite));
			obj.setPercentToBeInvested_BalancedFund(Double.parseDouble(balanced));
			obj.setPercentToBeInvested_BondFund(Double.parseDouble(bond));
			obj.setPercentToBeInvested_MoneyMarketFund(Double.parseDouble(moneyMarket));
			obj.setPercentToBeInvested_BondOptimiserFund(Double.parseDouble(bondOptimiser));
			obj.setPercentToBeInvested_MidcapFund(Double.parseDouble(midCap));
			obj.setPercentToBeInvested_PureFund(Double.parseDouble(pure));
			obj.setPercentToBeInvested_EquityFund(Double.parseDouble(equity));
			
			// Must run before the result is assembled, because it fills bussIll with the rows
			// appended near the end. The returned array holds, in order, the sum assured, the
			// closing values of the two fund projections and the effective premium.
			String[] output=getOutput(strings[7], obj); //returns output as calculated
			// Returns, in order, the reduction in yield at maturity, the reduction in yield for
			// the elapsed years and two internal rates of return scaled by 100.
			String[] redution=getOutputRedutionInYield(strings[8],obj);
			String sPF = strings[9];
			String sPF1=null;
			// sPF1 is the label placed after both premium figures, chosen between two fixed pieces
			// by plan type.
			if(obj.getPlanType().equals(strings[10]))
				sPF1=strings[11];
			else
				sPF1=strings[12];
			strBuf.append(strings[13]);
			strBuf.append(new StringBuilder(strings[14]));
				// Maturity age is entry age plus term; for example, entry at 30 with a 15-year
				// term prints 45.
				strBuf.append(obj.getAgeAtEntry()+obj.getPolicyTerm_Basic());
			strBuf.append(strings[15]); strBuf.append(strings[16]);
			strBuf.append(obj.getPolicyTerm_Basic()); strBuf.append(strings[17]); strBuf.append(strings[18]);
			strBuf.append(commonForAllProd.getStringWithout_E(obj.getEffectivePremium()));strBuf.append(strings[19]); 
			strBuf.append(strings[20]);
			
			// output[0] is the full sum assured, effective premium times SAMF; for example, 20000
			// times 10 gives 200000.
			strBuf.append(commonForAllProd.getStringWithout_E(Double.parseDouble(output[0]))); strBuf.append(strings[21]); strBuf.append(strings[22]);
			// The same figure capped at 5000000: a sum assured of 6000000 prints 5000000, while
			// 200000 prints unchanged.
			strBuf.append(commonForAllProd.getStringWithout_E(Math.min(Double.parseDouble(output[0]), 5000000.0))); strBuf.append(strings[23]); strBuf.append(strings[24]);
			// output[1] and output[2] are the last month's closing values of the first and second
			// projections, already rounded up in getOutput.
			strBuf.append(commonForAllProd.getStringWithout_E(Double.parseDouble(output[1]))); strBuf.append(strings[25]); strBuf.append(strings[26]);
			strBuf.append(commonForAllProd.getStringWithout_E(Double.parseDouble(output[2]))); strBuf.append(strings[27]); strBuf.append(strings[28]);
			strBuf.append(sPF1); strBuf.append(strings[29]);
			// output[3] is the effective premium as text, parsed back to double here so it goes
			// through the same formatting as the other figures.
			strBuf.append(commonForAllProd.getStringWithout_E(Double.parseDouble(output[3]))); strBuf.append(strings[30]);
			strBuf.append(sPF1); strBuf.append(strings[31]);
			// The four yield figures are appended exactly as returned, already rounded in
			// getOutputRedutionInYield.
			strBuf.append(strings[32]); strBuf.append(redution[0]); strBuf.append(strings[33]); 
			strBuf.append(strings[34]); strBuf.append(redution[1]); strBuf.append(strings[35]); 
			strBuf.append(strings[36]); strBuf.append(redution[2]); strBuf.append(strings[37]); 
			strBuf.append(strings[38]); strBuf.append(redution[3]); strBuf.append(strings[39]); 
			// Ten percent of the capped sum assured. The * operator binds tighter than +, so the
			// product is formed before it is joined to the empty string. For example, 6000000 caps
			// to 5000000 and gives 500000, while 200000 gives 20000.
			strBuf.append(strings[40]); strBuf.append(commonForAllProd.getRound(""+(Double.parseDouble(output[0])>5000000?5000000:Double.parseDouble(output[0]))*0.1));
			strBuf.append(strings[41]);
			// Year-end rows from getOutput. bussIll was reset when getOutput began, so only this
			// call's rows appear.
			strBuf.append(bussIll.toString());
			
			strBuf.append(strings[42]);
		} catch (Exception e) {
			// If the exception carries no message, string concatenation appends the word null
			// between the two pieces.
			strBuf.append(new StringBuilder(strings[43])+e.getMessage()+strings[44]);
		}
		return strBuf.toString();
	}
	
	
	/**
	 * XORs each character of encodedString with the key character at position i modulo the key
	 * length, cycling through the key. For example, with a three-character key the fifth character
	 * (i = 4) uses key character 1. The result has the same length as encodedString, and applying
	 * the same key again restores the input, because XOR with the same value twice cancels out.
	 */
	private static String decodeString(String encodedString, String key) {
		StringBuilder sb = new StringBuilder();
		char[] toCharArray = key.toCharArray();
		int i = 0;
		for(char c : encodedString.toCharArray()) {
			sb.append((char)(c ^ toCharArray[i % toCharArray.length]));
			i++;
		}
		
		return sb.toString();
		
	}
	
	
	/**
	 * Walks the policy month by month, feeding two fund projections through one
	 * SmartEliteBusinessLogic object. Every month whose number is a multiple of 12 appends one
	 * block of year rows to bussIll. It needs prop, commonForAllProd and backdate to be set first,
	 * and it throws ParseException when a date fails to parse.
	 */
	public String[] getOutput(String custName,SmartEliteBean objSmartEliteBean) throws ParseException{
		
		// Reset at the start so rows never build up across calls.
		bussIll = new StringBuilder();
		
		String text11 = strings[45];
		String text12 = strings[46];
		
		boolean isForStaff=objSmartEliteBean.getIsForStaffOrNot();
		boolean isBancAssuranceDisc=objSmartEliteBean.getIsBancAssuranceDiscOrNot();
		String planType=objSmartEliteBean.getPlanType();
		
		double SAMF=objSmartEliteBean.getSAMF();
		int ageAtEntry=objSmartEliteBean.getAgeAtEntry();
		String top1 = strings[47];
		double premAmt=objSmartEliteBean.getEffectivePremium();
		int premFrq=objSmartEliteBean.getPF();
		int premPayTerm=objSmartEliteBean.getPremiumPayingTerm();
		boolean isBDAOrNot = objSmartEliteBean.getState();
		int polTerm=objSmartEliteBean.getPolicyTerm_Basic();
		
		// Sum assured is the effective yearly premium times SAMF; for example, 20000 times 10 is
		// 200000. It is stored on the bean and passed to the rider, mortality and death-benefit
		// steps of both projections.
		double accidentBenefitSumAsssured = premAmt * SAMF; 
		double topPrem=objSmartEliteBean.getEffectiveTopUpPrem();
		objSmartEliteBean.setAccidentBenefitSumAssured(accidentBenefitSumAsssured);
	
		objSmartEliteBean.getAccidentBenefitSumAsssured();
		// One business-logic object serves every month of this pass. getOutputRedutionInYield
		// creates its own, so the two passes share nothing through it.
		SmartEliteBusinessLogic smartEliteBusinessLogic = new SmartEliteBusinessLogic();
		// The mortality table is converted once, before the loop, and passed to the mortality step
		// of both projections every month.
		String MortalityCharges_AsPercentOfofLICtable[] = smartEliteBusinessLogic
		.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);
		
		// The fund shares are read once and passed unchanged to every FMC and FMC-tax step of both
		// projections.
		double AmtInvtFN1 = objSmartEliteBean
		.getPercentToBeInvested_EquityEliteIIFund();
		double AmtInvtFN2 = objSmartEliteBean
		.getPercentToBeInvested_BalancedFund();
		double AmtInvtFN3 = objSmartEliteBean.getPercentToBeInvested_BondFund();
		double AmtInvtFN4 = objSmartEliteBean
		.getPercentToBeInvested_MoneyMarketFund();
		double AmtInvtFN5 = objSmartEliteBean
		.getPercentToBeInvested_BondOptimiserFund();
		double AmtInvtFN6 = objSmartEliteBean.getPercentToBeInvested_EquityFund();
		double AmtInvtFN7 = objSmartEliteBean.getPercentToBeInvested_MidcapFund();
		double AmtInvtFN8 = objSmartEliteBean.getPercentToBeInvested_PureFund();
		
		// Yearly accumulators: each sums its figure over the months of a policy year, is written
		// to bussIll at year end and is then set back to zero. The ones from AZ1 onward belong to
		// the second projection.
		double finalFundValue=0;
		double finalFundValue1=0;
		double AE=0;//premium of the running year
		double R=0;//top-up premium of the running year
		double S=0;//allocation charges of the running year
		double T=0;//amount available for investment
		double U=0;//rider charges
		double adminChargeSum=0;
		double Q=0;//policy admin charge
		double AQ=0;//fund value at end
		double mortalityChargeSum=0;
		double totalChargeSum=0;
		double V=0;//addition to fund
		double X=0;//fmc of the running year
		// These keep the latest year-end totals, so months between year ends can still report
		// them.
		double lastPremium=0;
		double lastTopUpPremium=0;
		// Cumulative figure passed into the business logic each month and then replaced by the
		// value it returns.
		double AW=0;
		double serviceTaxSum=0;
		double Z=0;//guaranteed addition
		double AB=0;//fund value before guaranteed addition
		
		double AZ1=0;//alt fund value at end
		double mortalityChargeSum1=0;
		double totalChargeSum1=0;
		double V1=0;//add to fund alt fund
		double X1=0;//fmc alt fund
		double Z1=0;//guaranteed addition alt fund
		double AB1=0;//alt fund value before guaranteed addition
		double serviceTaxSum1=0;
		
		// efflMonth counts from 1 to polTerm*12. With a term of 0 the loop never runs, and both
		// closing values stay 0 before formatting.
		int efflMonth=0;
		for(int k=0;k<polTerm*12;k++){
			efflMonth++;
			// The month and year used in the year-end test come back from the business logic as
			// text and are parsed to int.
			smartEliteBusinessLogic.setMonth_E(efflMonth);
			int month=Integer.parseInt(smartEliteBusinessLogic.getMonth_E());
			smartEliteBusinessLogic.setYear_F();
			int year=Integer.parseInt(smartEliteBusinessLogic.getYear_F());
			// Year-end test used throughout the loop: rows are appended and accumulators reset
			// only when month is a multiple of 12. For example, months 12, 24 and 36 each close a
			// year.
			if(month%12==0) {
				// Opens the year's block, writing the year number three times between fixed
				// pieces.
				bussIll.append(new StringBuilder(strings[48]).append(year).append(strings[49]).append(year).append(strings[50]).append(year).append(strings[51])
					.toString());
			}

			//get servicetax rate
			String contracsPaidDate = strings[52];
			// The paid date and all three date patterns come from the table. Both dates are parsed
			// again every month, and a parse failure ends the pass with ParseException.
			Date contractPaidDate = new SimpleDateFormat(strings[53]).parse(contracsPaidDate);
			Date backDate = new SimpleDateFormat(strings[54]).parse(backdate);
			// diff is the month gap between the paid date and the backdate, plus one.
			int diff  = commonForAllProd.getMonthDiff(contractPaidDate, backDate);
			diff = diff + 1;
			double serviceTaxRate = 0;
			// The 0.19 rate applies only when the state flag is true and the month is within diff.
			// For example, a 3-month gap gives diff 4, so months 1 to 4 use 0.19 and later months
			// 0.18. With the flag false, every month uses 0.18.
			if(isBDAOrNot && month <= diff) {
				serviceTaxRate = 0.19d;
			} else {
				serviceTaxRate = 0.18d;
			}

			smartEliteBusinessLogic.getPolicyInForce_G();
			smartEliteBusinessLogic.getPolicyInForce_G();
			smartEliteBusinessLogic.setAge_H(ageAtEntry);
			Integer.parseInt(smartEliteBusinessLogic.getAge_H());
			
			smartEliteBusinessLogic.setPremium_I(premPayTerm, premFrq, premAmt);
			// AE holds the premium summed so far in the current year; adding this month's figure
			// gives the running total.
			double premiumForYear=AE+Double.parseDouble(smartEliteBusinessLogic.getPremium_I());
			// between year ends the sum keeps running and the last full year's value is used
			if(month % 12 == 0) {
				// For example, if the premium step returned 1000 in each month of a year, AE would
				// reach 11000 after eleven months, and the year-end month would write 12000 and
				// restart AE at zero.
				bussIll.append(new StringBuilder(strings[55]).append(year).append(strings[56]).append(commonForAllProd.getStringWithout_E(premiumForYear)).append(strings[57]).append(year).append(strings[58]).toString());
				AE=0;
			} else {
				AE=premiumForYear;
				premiumForYear=lastPremium;
			}
			// The top-up takes prop.topUpStatus and the bean's effective top-up premium, with the
			// same running-sum pattern as the premium. It prints no row; its year total is used
			// only by the commission step.
			smartEliteBusinessLogic.setTopUpPremium_J(prop.topUpStatus, topPrem, top1);
			double topUpPremiumForYear=R+Double.parseDouble(smartEliteBusinessLogic.getTopUpPremium_J());
			if(month % 12 == 0) {
				R = 0;
			} else {
				R = topUpPremiumForYear;
				topUpPremiumForYear = lastTopUpPremium;
			}
			smartEliteBusinessLogic.setPremiumAllocationCharge_K(isForStaff, isBancAssuranceDisc, planType);
			// S carries the running allocation charge. The year total is printed rounded up, and S
			// then restarts at zero.
			double allocationChargeForYear=S+Double.parseDouble(smartEliteBusinessLogic.getPremiumAllocationCharge_K());
			if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[59]).append(year).append(strings[60]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(allocationChargeForYear))).append(strings[61]).append(year).append(strings[62]).toString());
				S = 0;
			} else {
				S = allocationChargeForYear;
			}
		smartEliteBusinessLogic.setTopUpCharges_L(prop.topUp);
		Double.parseDouble(smartEliteBusinessLogic.getTopUpCharges_L());
		smartEliteBusinessLogic.setServiceTaxOnAllocation_M(prop.allocationCharges,serviceTaxRate);
		Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnAllocation_M());
		smartEliteBusinessLogic.setAmountAvailableForInvestment_N();
		Double.parseDouble(smartEliteBusinessLogic.getAmountAvailableForInvestment_N());
		
		smartEliteBusinessLogic.setAmountAvailableForInvestment_N1();
		// T adds this month's investable amount from the N1 step. Its year total is printed
		// rounded up and then cleared.
		T += Double.parseDouble(smartEliteBusinessLogic.getAmountAvailableForInvestment_N1());
		
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[63]).append(year).append(strings[64]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(T))).append(strings[65]).append(year).append(strings[66]).toString());
			T = 0;
		}
		
		// Passes the number of years for sum-assured charges from prop, together with sum assured,
		// SAMF, premium and the base charge.
		smartEliteBusinessLogic.setSumAssuredRelatedCharges_O(prop.noOfYearsForSArelatedCharges, accidentBenefitSumAsssured, SAMF, premAmt, prop.charge_SumAssuredBase);
		Double.parseDouble(smartEliteBusinessLogic.getSumAssuredRelatedCharges_O());
		
			smartEliteBusinessLogic.setRiderCharges_P(accidentBenefitSumAsssured);
			// U sums rider charges over the year. It is printed here but cleared only near the end
			// of the month's steps, because both yearly total-charge figures still add it in.
			U += Double.parseDouble(smartEliteBusinessLogic.getRiderCharges_P());
		
			if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[67]).append(year).append(strings[68]).append(commonForAllProd.
						getRound(commonForAllProd.getStringWithout_E(U))).append(strings[69]).append(year).append(strings[70]).toString());
			}
		
		// Last month's admin charge Q goes in (0 in the first month), and the result then replaces
		// Q. Each month's charge is therefore computed with the previous one available, along with
		// the inflation and fixed-expense parameters from prop.
		smartEliteBusinessLogic.setPolicyAdministrationCharge_Q(Q,prop.charge_Inflation,prop.fixedMonthlyExp_SP,prop.fixedMonthlyExp_RP,prop.inflation_pa_SP,prop.inflation_pa_RP,planType);
		Q=Double.parseDouble(smartEliteBusinessLogic.getPolicyAdministrationCharge_Q());
		// adminChargeSum keeps the running year total. The year total is printed rounded up, and
		// the sum then restarts at zero.
		double adminChargeForYear=adminChargeSum+Q;
		
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[71]).append(year).append(strings[72]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(adminChargeForYear))).append(strings[73]).append(year).append(strings[74]).toString());
			adminChargeSum = 0;
		} else {
			adminChargeSum = adminChargeForYear;
		}
		
		smartEliteBusinessLogic.setOneHundredPercentOfCummulativePremium_AW(AW);
		AW=Double.parseDouble(smartEliteBusinessLogic.getOneHundredPercentOfCummulativePremium_AW());
		
		// Mortality for the first projection takes AQ, the fund value closed in the previous month
		// (0 in the first month). This step must therefore stay before AQ is reassigned further
		// down.
		smartEliteBusinessLogic.setMortalityCharges_R(AQ, polTerm, MortalityCharges_AsPercentOfofLICtable, ageAtEntry,accidentBenefitSumAsssured,prop.mortalityCharges,objSmartEliteBean
						.getInvestmentStrategy());
			// Summed over the year, printed through getRound, then cleared.
			mortalityChargeSum += Double.parseDouble(smartEliteBusinessLogic.getMortalityCharges_R());
			
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[75]).append(year).append(strings[76]).append(commonForAllProd.
							getRound(commonForAllProd.getStringWithout_E(mortalityChargeSum))).append(strings[77]).append(year).append(strings[78]).toString());
				mortalityChargeSum = 0;
			}
			
		smartEliteBusinessLogic.setTotalCharges_S(polTerm);
		// Total charges of the first projection, summed per year and printed rounded up.
		totalChargeSum += Double.parseDouble(smartEliteBusinessLogic.getTotalCharges_S());
		
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[79]).append(year).append(strings[80]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(totalChargeSum))).append(strings[81]).append(year).append(strings[82]).toString());
			totalChargeSum = 0;
		}
		smartEliteBusinessLogic.setTotalServiceTax_exclOfSTonAllocAndSurr_T(serviceTaxRate,prop.mortalityAndRiderCharges, prop.administrationAndSArelatedCharges);
		Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_ExclOfSTonAllocAndSurr_T());

			smartEliteBusinessLogic.setAdditionToFundIfAny_V(AQ, polTerm);
			// The addition to fund also reads the previous month's AQ; V sums it over the year.
			V += Double.parseDouble(smartEliteBusinessLogic.getAdditionToFundIfAny_V());
		
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[83]).append(year).append(strings[84]).append(commonForAllProd.
							getRoundUp(commonForAllProd.getStringWithout_E(V))).append(strings[85]).append(year).append(strings[86]).toString());
				V = 0;
			}
	
		// Fund before FMC and the FMC step both work from the previous month's AQ, and the FMC
		// step also takes the eight fund shares.
		smartEliteBusinessLogic.setFundBeforeFMC_W(AQ, polTerm);
		Double.parseDouble(smartEliteBusinessLogic.getFundBeforeFMC_W());
		smartEliteBusinessLogic.setFundManagementCharge_X(polTerm, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
		// fmcForYear follows the running-sum pattern, with X holding the partial total between
		// year ends.
		double fmcForYear=X+Double.parseDouble(smartEliteBusinessLogic.getFundManagementCharge_X());
		
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[87]).append(year).append(strings[88]).append(commonForAllProd.
							getRound(commonForAllProd.getStringWithout_E(fmcForYear))).append(strings[89]).append(year).append(strings[90]).toString());
				X = 0;
			} else {
				X = fmcForYear;
			}
		
			// Yearly total charges are allocation plus admin plus FMC plus rider charges; for
			// example, 1200 + 600 + 300 + 100 = 2200. Outside year ends these are partial sums and
			// are not printed.
			double allocAndAdminCharges = allocationChargeForYear + adminChargeForYear;
			double totalChargesForYear = allocAndAdminCharges + fmcForYear + U;
			if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[91]).append(year).append(strings[92]).append(commonForAllProd.getRound(String.valueOf(totalChargesForYear))).
						append(strings[93]).append(year).append(strings[94]).toString());
			}
			if(month % 12 == 0) {
				// This row is always printed with a value of 0.0 passed through getRound.
				bussIll.append(new StringBuilder(strings[95]).append(year).append(strings[96]).append(commonForAllProd.getRound(String.valueOf(0.0))).
						append(strings[97]).append(year).append(strings[98]).toString());
			}

		// Service tax on FMC takes the FMC flag and the index-fund figure from prop, the month's
		// tax rate and the fund shares.
		smartEliteBusinessLogic.setServiceTaxOnFMC_Y(prop.fundManagementCharges, serviceTaxRate, prop.indexFund, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
		Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnFMC_Y());
		smartEliteBusinessLogic.setTotalServiceTax_U(serviceTaxRate);
			// The service tax sum is added up over the year and cleared after printing.
			serviceTaxSum += Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_U());
		
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[99]).append(year).append(strings[100]).append(commonForAllProd.
							getRound(commonForAllProd.getStringWithout_E(serviceTaxSum))).append(strings[101]).append(year).append(strings[102]).toString());
				serviceTaxSum = 0;
			}
		
		smartEliteBusinessLogic.setGuaranteedAddition_AA();
		// The guaranteed addition Z is summed per year and printed as a whole number through
		// Math.round.
		Z += Double.parseDouble(smartEliteBusinessLogic.getGuaranteedAddition_AA());
		
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[103]).append(year).append(strings[104]).append(commonForAllProd.getStringWithout_E(Math.round(Z))).
						append(strings[105]).append(year).append(strings[106]).toString());
			Z = 0;
		}
		smartEliteBusinessLogic.setFundValueAfterFMCandBeforeGA_Z(polTerm);
		// AB takes the value after FMC and before guaranteed addition only in the year-end month;
		// between year ends it still holds the last year-end figure.
		double FundValueAfterFMCandBeforeGA=Double.parseDouble(smartEliteBusinessLogic.getFundValueAfterFMCandBeforeGA_Z());
		if(month % 12 == 0) {
			AB = FundValueAfterFMCandBeforeGA;
		}
		
		smartEliteBusinessLogic.setFundValueAtEnd_AB();
		// AQ becomes this month's closing value of the first projection. The next month's
		// mortality, addition and fund-before-FMC steps read it.
		AQ=Double.parseDouble(smartEliteBusinessLogic.getFundValueAtEnd_AB());
			
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[107]).append(year).append(strings[108]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(Z + AB))).
						append(strings[109]).append(year).append(strings[110]).toString());
		}
		if(month % 12 == 0) {
				// The closing value is rounded, the year's FMC total is added back, and Math.round
				// gives a whole number. For example, a closing value of 150000 and an FMC total of
				// 1200 print 151200.
				bussIll.append(new StringBuilder(strings[111]).append(year).append(strings[112]).append(Math.round(Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AQ))) + fmcForYear)).
						append(strings[113]).append(year).append(strings[114]).toString());
		}
		
		// The surrender cap, the surrender charges and the tax on them are set in this order
		// before the surrender value is read.
		smartEliteBusinessLogic.setSurrenderCap_AV(premAmt,planType);
		Double.parseDouble(smartEliteBusinessLogic.getSurrenderCap_AV());	

		smartEliteBusinessLogic.setSurrenderCharges_AC(premAmt,planType);
		Double.parseDouble(smartEliteBusinessLogic.getSurrenderCharges_AC());
	
		smartEliteBusinessLogic.setServiceTaxOnSurrenderCharges_AD(prop.surrenderCharges, serviceTaxRate);
		Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnSurrenderCharges_AD());	
			
		smartEliteBusinessLogic.setSurrenderValue_AE();
		// The surrender value of the first projection is printed rounded up at year end.
		double SurrenderValue_AE=Double.parseDouble(smartEliteBusinessLogic.getSurrenderValue_AE());
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[115]).append(year).append(strings[116]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(SurrenderValue_AE))).append(strings[117]).append(year).append(strings[118]).toString());
		}
		
		// Death benefit of the first projection, from the term, the sum assured and the chosen
		// investment strategy.
		smartEliteBusinessLogic.setDeathBenefit_AF(polTerm,accidentBenefitSumAsssured, objSmartEliteBean
				.getInvestmentStrategy());
		double DeathBenefit_AEl=Double.parseDouble(smartEliteBusinessLogic.getDeathBenefit_AF());	
		if(month % 12 == 0) {
				bussIll.append(new StringBuilder(strings[119]).append(year).append(strings[120]).append(commonForAllProd.
						getRoundUp(commonForAllProd.getStringWithout_E(DeathBenefit_AEl))).append(strings[121]).append(year).append(strings[122]).toString());
		}
			
			// The second projection repeats the chain on its own fund value AZ1, which likewise
			// holds the previous month's closing value when these steps run. It shares the
			// premium, allocation, admin and rider figures with the first projection.
			smartEliteBusinessLogic.setMortalityCharges_AG(AZ1, polTerm,MortalityCharges_AsPercentOfofLICtable, ageAtEntry,accidentBenefitSumAsssured,prop.mortalityCharges,objSmartEliteBean
					.getInvestmentStrategy());
			// Summed per year and printed rounded up, whereas the first projection's mortality row
			// goes through getRound.
			mortalityChargeSum1 += Double.parseDouble(smartEliteBusinessLogic.getMortalityCharges_AG());
			
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[123]).append(year).append(strings[124]).append(commonForAllProd.
							getRoundUp(commonForAllProd.getStringWithout_E(mortalityChargeSum1))).append(strings[125]).append(year).append(strings[126]).toString());
				mortalityChargeSum1 = 0;
			}
			
			smartEliteBusinessLogic.setTotalCharges_AH(polTerm);
			// Total charges of the second projection, summed per year and cleared after printing.
			totalChargeSum1 += Double.parseDouble(smartEliteBusinessLogic.getTotalCharges_AH());

			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[127]).append(year).append(strings[128]).append(commonForAllProd.
							getRoundUp(commonForAllProd.getStringWithout_E(totalChargeSum1))).append(strings[129]).append(year).append(strings[130]).toString());
				totalChargeSum1 = 0;
			}
			
			smartEliteBusinessLogic.setTotalServiceTax_ExclOfSTonAllocAndSurr_AI(serviceTaxRate,prop.mortalityAndRiderCharges, prop.administrationAndSArelatedCharges);
			Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_ExclOfSTonAllocAndSurr_AI());

				smartEliteBusinessLogic.setAdditionToFundIfAny_AK(AZ1, polTerm);
				// V1 sums the additions to the second fund over the year.
				V1 += Double.parseDouble(smartEliteBusinessLogic.getAdditionToFundIfAny_AK());
			
				if(month % 12 == 0) {
						bussIll.append(new StringBuilder(strings[131]).append(year).append(strings[132]).append(commonForAllProd.
								getRoundUp(commonForAllProd.getStringWithout_E(V1))).append(strings[133]).append(year).append(strings[134]).toString());
					V1 = 0;
				}
		
			smartEliteBusinessLogic.setFundBeforeFMC_AL(AZ1, polTerm);
			Double.parseDouble(smartEliteBusinessLogic.getFundBeforeFMC_AL());
			// FMC of the second projection, with the same fund shares. X1 follows the same
			// running-sum pattern as X.
			smartEliteBusinessLogic.setFundManagementCharge_AM(polTerm, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
			double fmcForYear1=X1+Double.parseDouble(smartEliteBusinessLogic.getFundManagementCharge_AM());
			
				if(month % 12 == 0) {
						bussIll.append(new StringBuilder(strings[135]).append(year).append(strings[136]).append(commonForAllProd.
								getRoundUp(commonForAllProd.getStringWithout_E(fmcForYear1))).append(strings[137]).append(year).append(strings[138]).toString());
					X1 = 0;
				} else {
					X1 = fmcForYear1;
				}
				
				// Uses the same shared allocation, admin and rider figures as the first total,
				// combined with the second projection's FMC.
				double totalChargesForYear1 = allocAndAdminCharges + fmcForYear1 + U;
				
				if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[139]).append(year).append(strings[140]).append(commonForAllProd.getRound(String.valueOf(totalChargesForYear1))).
							append(strings[141]).append(year).append(strings[142]).toString());
				}
				if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[143]).append(year).append(strings[144]).append(commonForAllProd.getRound(String.valueOf(0.0))).
							append(strings[145]).append(year).append(strings[146]).toString());
					// Clearing U only here, after both total-charge figures have used it, starts
					// the next year's rider sum from zero. Moving it earlier would drop rider
					// charges from the second total.
					U = 0;
				}
			
			smartEliteBusinessLogic.setGuaranteedAddition_AP();
			// Z1 is the second projection's guaranteed addition per year, printed as a whole
			// number.
			Z1 += Double.parseDouble(smartEliteBusinessLogic.getGuaranteedAddition_AP());
			
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[147]).append(year).append(strings[148]).append(commonForAllProd.getStringWithout_E(Math.round(Z1))).
							append(strings[149]).append(year).append(strings[150]).toString());
				Z1 = 0;
			}
		
			smartEliteBusinessLogic.setServiceTaxOnFMC_AN(prop.fundManagementCharges, serviceTaxRate, prop.indexFund, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
			Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnFMC_AN());
			
			smartEliteBusinessLogic.setFundValueAfterFMCandBeforeGA_AO(polTerm);
			double FundValueAfterFMCandBeforeGA1=Double.parseDouble(smartEliteBusinessLogic.getFundValueAfterFMCandBeforeGA_AO());
			if(month % 12 == 0) {
				// AB1 is taken only in the year-end month, just as AB is.
				AB1 = FundValueAfterFMCandBeforeGA1;
			}
			
			smartEliteBusinessLogic.setFundValueAtEnd_AQ();
			// AZ1 becomes the second projection's closing value, which next month's steps for that
			// projection read.
			AZ1=Double.parseDouble(smartEliteBusinessLogic.getFundValueAtEnd_AQ());
				
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[151]).append(year).append(strings[152]).append(commonForAllProd
							.getRoundUp(commonForAllProd.getStringWithout_E(AB1 + Z1))).append(strings[153]).append(year).append(strings[154]).toString());
			}
			if(month % 12 == 0) {
					// Same formula as the first projection's row: rounded closing value plus the
					// year's FMC total, rounded to a whole number.
					bussIll.append(new StringBuilder(strings[155]).append(year).append(strings[156]).append(Math.round(Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AZ1))) + fmcForYear1)).
							append(strings[157]).append(year).append(strings[158]).toString());
			}
	
			smartEliteBusinessLogic.setDeathBenefit_AU(polTerm,accidentBenefitSumAsssured, objSmartEliteBean
					.getInvestmentStrategy());
			// Death benefit of the second projection.
			double DeathBenefit_AEl1=Double.parseDouble(smartEliteBusinessLogic.getDeathBenefit_AU());	
			
			if(month % 12 == 0) {
					bussIll.append(new StringBuilder(strings[159]).append(year).append(strings[160]).append(commonForAllProd.
							getRoundUp(commonForAllProd.getStringWithout_E(DeathBenefit_AEl1))).append(strings[161]).append(year).append(strings[162]).toString());
			}
				smartEliteBusinessLogic.setTotalServiceTax_AJ(serviceTaxRate);
				// The second projection's service tax, summed per year and cleared after printing.
				serviceTaxSum1 += Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_AJ());
				
				if(month % 12 == 0) {
						bussIll.append(new StringBuilder(strings[163]).append(year).append(strings[164]).append(commonForAllProd
								.getRoundUp(commonForAllProd.getStringWithout_E(serviceTaxSum1))).append(strings[165]).append(year).append(strings[166]).toString());
						serviceTaxSum1 = 0;
				}

				// Surrender charges, then the tax on them, then the surrender value of the second
				// projection, in the same order as for the first.
				smartEliteBusinessLogic.setSurrenderCharges_AR(premAmt,planType);
				Double.parseDouble(smartEliteBusinessLogic.getSurrenderCharges_AR());
			
				smartEliteBusinessLogic.setServiceTaxOnSurrenderCharges_AS(prop.surrenderCharges, serviceTaxRate);
				Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnSurrenderCharges_AS());
			
				smartEliteBusinessLogic.setSurrenderValue_AT();
				double SurrenderValue_AT=Double.parseDouble(smartEliteBusinessLogic.getSurrenderValue_AT());

				if(month % 12 == 0) {
						bussIll.append(new StringBuilder(strings[167]).append(year).append(strings[168]).append(commonForAllProd.
								getRoundUp(commonForAllProd.getStringWithout_E(SurrenderValue_AT))).append(strings[169]).append(year).append(strings[170]).toString());
				}
				
				if(month % 12 == 0) {
					// Commission is computed only at year end. At that point premiumForYear and
					// topUpPremiumForYear hold the totals of the year just finished, not running
					// sums.
					double CommissionForFA = smartEliteBusinessLogic.getCommission_AQ(premiumForYear, topUpPremiumForYear, objSmartEliteBean);
					bussIll.append(new StringBuilder(strings[171]).
							append(year).append(strings[172]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(CommissionForFA))).
							append(strings[173]).append(year).append(strings[174]).toString());
				}

		// Carries this month's reported year totals forward and keeps the latest closing values.
		// After the last month, these hold the values returned below.
		lastTopUpPremium=topUpPremiumForYear;
		lastPremium=premiumForYear;
		finalFundValue1=AZ1;
		finalFundValue=AQ;
		}
		
		// The output order is fixed, because CalculatePrem reads it by position: sum assured,
		// first closing value rounded up, second closing value rounded up, and the effective
		// premium as plain double text.
		String[]output= new String[4];
		output[0]=commonForAllProd.getStringWithout_E(accidentBenefitSumAsssured); 
		output[1]=commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(finalFundValue));
		output[2]=commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(finalFundValue1));
		output[3]=objSmartEliteBean.getEffectivePremium()+"";
		return output;
	}
	
	/**
	 * Runs a second month-by-month pass using the reduction-in-yield variants of the prop
	 * parameters. It collects three monthly series and turns each into an internal rate of return.
	 * It writes the effective top-up premium onto the bean, needs prop, commonForAllProd and
	 * backdate to be set like getOutput, and throws ParseException on a bad date.
	 */
	public String[] getOutputRedutionInYield(String custName,SmartEliteBean objSmartEliteBean) throws ParseException{
		
		// Three parallel series with one entry per month: listRY from the BD step, listRYNGH from
		// the BI step and listRYNPO from the BC step.
		ArrayList<String> listRY = new ArrayList<String>();
		ArrayList<String> listRYNGH = new ArrayList<String>();
		ArrayList<String> listRYNPO = new ArrayList<String>();
		
		String proposerOrNot = strings[175];
		String proposerSex = strings[176];
		
		boolean isForStaff=objSmartEliteBean.getIsForStaffOrNot();
		boolean isBancAssuranceDisc=objSmartEliteBean.getIsBancAssuranceDiscOrNot();
		String planType=objSmartEliteBean.getPlanType();
		double SAMF=objSmartEliteBean.getSAMF();
		boolean isBDAOrNot = objSmartEliteBean.getState();
		int ageAtEntry=objSmartEliteBean.getAgeAtEntry();
		String top1 = strings[177];
		double premAmt=objSmartEliteBean.getEffectivePremium();
		int premFrq=objSmartEliteBean.getPF();
		int premPayTerm=objSmartEliteBean.getPremiumPayingTerm();
		// Years elapsed since inception; CalculatePrem sets this to 0 before the pass runs.
		int YearQ=objSmartEliteBean.getYearsElapsedSinceInception();
		int polTerm=objSmartEliteBean.getPolicyTerm_Basic();
		double accidentBenefitSumAsssured = premAmt * SAMF;
		// Sets the effective top-up premium on the bean from strings[177], the plan type and
		// prop.topUpPremiumAmt, then reads it back for the top-up step.
		objSmartEliteBean.setEffectiveTopUpPrem(top1,planType, prop.topUpPremiumAmt);
		double topPrem=objSmartEliteBean.getEffectiveTopUpPrem();
		// This pass uses its own business-logic object, so nothing carries over from getOutput's
		// pass.
		SmartEliteBusinessLogic smartEliteBusinessLogic = new SmartEliteBusinessLogic();

		String MortalityCharges_AsPercentOfofLICtable[] = smartEliteBusinessLogic
		.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);
		
		double AmtInvtFN1 = objSmartEliteBean
		.getPercentToBeInvested_EquityEliteIIFund();
		double AmtInvtFN2 = objSmartEliteBean
		.getPercentToBeInvested_BalancedFund();
		double AmtInvtFN3 = objSmartEliteBean.getPercentToBeInvested_BondFund();
		double AmtInvtFN4 = objSmartEliteBean
		.getPercentToBeInvested_MoneyMarketFund();
		double AmtInvtFN5 = objSmartEliteBean
		.getPercentToBeInvested_BondOptimiserFund();
		double AmtInvtFN6 = objSmartEliteBean.getPercentToBeInvested_EquityFund();
		double AmtInvtFN7 = objSmartEliteBean.getPercentToBeInvested_MidcapFund();
		double AmtInvtFN8 = objSmartEliteBean.getPercentToBeInvested_PureFund();
		
		// Q, AW, AQ and AZ1 carry from month to month as in getOutput: each is passed in and then
		// replaced by the value its step returns.
		double Q = 0;
		double AW=0;
		double AZ1 = 0;
		double AQ=0;
		
		int efflMonth = 0;
		// Runs polTerm*12 + 1 times, one more than getOutput, so each series gets, for example,
		// 121 entries for a 10-year term. The zero-based counter k is kept as gh for the BG steps.
		for(int k=0;k<=polTerm*12;k++){
			int gh = k;
			
			efflMonth++;
			smartEliteBusinessLogic.setMonth_E(efflMonth);
			
			int month=Integer.parseInt(smartEliteBusinessLogic.getMonth_E());
			
			smartEliteBusinessLogic.setYear_F();
			int year=Integer.parseInt(smartEliteBusinessLogic.getYear_F());

			//get service tax rate
			String contracsPaidDate = strings[178];
			Date contractPaidDate = new SimpleDateFormat(strings[179]).parse(contracsPaidDate);
			// Same service-tax rule as getOutput: 0.19 for months within diff when the state flag
			// is set, 0.18 otherwise.
			Date backDate = new SimpleDateFormat(strings[180]).parse(backdate);
			int diff  = commonForAllProd.getMonthDiff(contractPaidDate, backDate);
			diff = diff + 1;
			double serviceTaxRate = 0;
			if(isBDAOrNot && month <= diff) {
				serviceTaxRate = 0.19d;
			} else {
				serviceTaxRate = 0.18d;
			}

			smartEliteBusinessLogic.getPolicyInForce_G();
			smartEliteBusinessLogic.getPolicyInForce_G();
			smartEliteBusinessLogic.setAge_H(ageAtEntry);
			Integer.parseInt(smartEliteBusinessLogic.getAge_H());
		
			smartEliteBusinessLogic.setPremium_I(premPayTerm, premFrq, premAmt);
			double Premiuml=Double.parseDouble(smartEliteBusinessLogic.getPremium_I());
			
			smartEliteBusinessLogic.setTopUpPremium_J(prop.topUpStatus, topPrem, top1);
			double TopUpPremiuml=Double.parseDouble(smartEliteBusinessLogic.getTopUpPremium_J());
			
			smartEliteBusinessLogic.setPremiumAllocationCharge_K(isForStaff, isBancAssuranceDisc, planType);
			double PremiumAllocationCharge_Kl=Double.parseDouble(smartEliteBusinessLogic.getPremiumAllocationCharge_K());
					
			smartEliteBusinessLogic.setTopUpCharges_L(prop.topUp);
			double TopUpCharges_Ll=Double.parseDouble(smartEliteBusinessLogic.getTopUpCharges_L());
			
			// The tax on allocation here uses prop.allocationChargesReductionYield in place of the
			// allocation flag used by getOutput.
			smartEliteBusinessLogic.setServiceTaxOnAllocation_M(prop.allocationChargesReductionYield,serviceTaxRate);
			double ServiceTaxOnAllocation_Ml=Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnAllocation_M());
			
			smartEliteBusinessLogic.setAmountAvailableForInvestment_N();
			double AmountAvailableForInvestment_Nl=Double.parseDouble(smartEliteBusinessLogic.getAmountAvailableForInvestment_N());
			
			// Here the sum-assured charge step receives polTerm as its years argument.
			smartEliteBusinessLogic.setSumAssuredRelatedCharges_O(polTerm, accidentBenefitSumAsssured, SAMF, premAmt, prop.charge_SumAssuredBase);
			double SumAssuredRelatedCharges_Ol=Double.parseDouble(smartEliteBusinessLogic.getSumAssuredRelatedCharges_O());
			
			smartEliteBusinessLogic.setRiderCharges_P(accidentBenefitSumAsssured);
			double RiderCharges_Pl=Double.parseDouble(smartEliteBusinessLogic.getRiderCharges_P());
			
			smartEliteBusinessLogic.setPolicyAdministrationCharge_Q(Q,prop.charge_Inflation,prop.fixedMonthlyExp_SP,prop.fixedMonthlyExp_RP,prop.inflation_pa_SP,prop.inflation_pa_RP,planType);
			 // Q and then AW are passed in and replaced exactly as in getOutput.
			 Q=Double.parseDouble(smartEliteBusinessLogic.getPolicyAdministrationCharge_Q());
			smartEliteBusinessLogic.setOneHundredPercentOfCummulativePremium_AW(AW);
			AW=Double.parseDouble(smartEliteBusinessLogic.getOneHundredPercentOfCummulativePremium_AW());
			
			smartEliteBusinessLogic.setGuaranteedAddition_AP();
			double GuaranteedAdditionl=Double.parseDouble(smartEliteBusinessLogic.getGuaranteedAddition_AP());
			
			smartEliteBusinessLogic.setSurrenderCap_AV(premAmt,planType);
			double SurrenderCap_AVl=Double.parseDouble(smartEliteBusinessLogic.getSurrenderCap_AV());	
				
			// Mortality in this pass takes the previous month's AQ and
			// prop.mortalityChargesReductionYield, with no investment-strategy argument.
			smartEliteBusinessLogic.setMortalityChargesReductionYield_AG(AQ, polTerm, MortalityCharges_AsPercentOfofLICtable, ageAtEntry,accidentBenefitSumAsssured,prop.mortalityChargesReductionYield);
			double MortalityCharges_AGl=Double.parseDouble(smartEliteBusinessLogic.getMortalityChargesReductionYield_AG());
			
			smartEliteBusinessLogic.setTotalChargesReductionYield_AH(polTerm);
			double TotalCharges_AHl=Double.parseDouble(smartEliteBusinessLogic.getTotalChargesReductionYield_AH());
			
			smartEliteBusinessLogic.setTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_AI(serviceTaxRate,prop.mortalityAndRiderChargesReductionYield, prop.administrationAndSArelatedChargesReductionYield);
			double TotalServiceTax_ExclOfSTonAllocAndSurr_AIl=Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_AI());

			smartEliteBusinessLogic.setAdditionToFundIfAnyReductionYield_AK(AQ, polTerm);
			double AdditionToFundIfAny_AKl=Double.parseDouble(smartEliteBusinessLogic.getAdditionToFundIfAnyReductionYield_AK());
			
			smartEliteBusinessLogic.setFundBeforeFMCReductionYield_AL(AQ, polTerm);
			double FundBeforeFMC_ALl=Double.parseDouble(smartEliteBusinessLogic.getFundBeforeFMCReductionYield_AL());
			
			smartEliteBusinessLogic.setFundManagementChargeReductionYield_AM(polTerm, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
			double FundManagementCharge_AMl=Double.parseDouble(smartEliteBusinessLogic.getFundManagementChargeReductionYield_AM());
			
			boolean isFundManagementChargeReducYield=prop.fundManagementChargesReductionYield;
			double indexFundFMCReducYield=prop.indexFund;
			double EquityElitel2=AmtInvtFN1;
			double Balancedl=AmtInvtFN2;
			double Bondl=AmtInvtFN3;
			double MoneyMarketl=AmtInvtFN4;
			double BondOptimiserl=AmtInvtFN5;
			double Equityl=AmtInvtFN6;
			double MidCapl=AmtInvtFN7;
			double Purel=AmtInvtFN8;
			
			// The FMC tax step receives the reduction-in-yield FMC flag, the index-fund figure and
			// the eight shares, copied into locals just above.
			smartEliteBusinessLogic.setServiceTaxOnFMCReductionYield_AN(isFundManagementChargeReducYield, serviceTaxRate, indexFundFMCReducYield, EquityElitel2, Balancedl, Bondl, MoneyMarketl, BondOptimiserl, Equityl, MidCapl, Purel);
			double ServiceTaxOnFMCReductionYield_ANl=Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnFMCReductionYield_AN());

			smartEliteBusinessLogic.setFundValueAfterFMCandBeforeGAReductionYield_AO(polTerm);
			double FundValueAfterFMCandBeforeGAReductionYield_AOl=Double.parseDouble(smartEliteBusinessLogic.getFundValueAfterFMCandBeforeGAReductionYield_AO());
			
			// gh, the zero-based loop counter, is passed to the BG month step before the yield
			// steps run.
			smartEliteBusinessLogic.setMonth_BG(gh);
			int fhAhead = Integer.parseInt( smartEliteBusinessLogic.getMonth_BG());
			
			// BI and then BD receive AQ before it is replaced two steps later, so both yield
			// figures are built on the previous month's closing value.
			smartEliteBusinessLogic.setReductionYield_BI(YearQ, AQ);
			double ReductionYield_BIl=Double.parseDouble(smartEliteBusinessLogic.getReductionYield_BI());
			
			smartEliteBusinessLogic.setReductionYield_BD(polTerm, AQ);
			double ReductionYield_BDl=Double.parseDouble(smartEliteBusinessLogic.getReductionYield_BD());
			
			smartEliteBusinessLogic.setFundValueAtEndReductionYield_AQ();
			// AQ now takes this month's closing value under the reduction-in-yield charges.
			AQ=Double.parseDouble(smartEliteBusinessLogic.getFundValueAtEndReductionYield_AQ());
			
			smartEliteBusinessLogic.setDeathBenefitReductionYield_AU(polTerm, accidentBenefitSumAsssured);
			double DeathBenefitReductionYield_AUl=Double.parseDouble(smartEliteBusinessLogic.getDeathBenefitReductionYield_AU());
			
			smartEliteBusinessLogic.setTotalServiceTaxReductionYield_AJ(serviceTaxRate);
			double TotalServiceTaxReductionYield_AJl=Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTaxReductionYield_AJ());
			
			smartEliteBusinessLogic.setSurrenderChargesReductionYield_AR(premAmt,planType);
			double SurrenderChargesReductionYield_ARl=Double.parseDouble(smartEliteBusinessLogic.getSurrenderChargesReductionYield_AR());
			
			smartEliteBusinessLogic.setServiceTaxOnSurrenderChargesReductionYield_AS(prop.surrenderChargesReductionYield, serviceTaxRate);
			double ServiceTaxOnSurrenderChargesReductionYield_ASl=Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnSurrenderChargesReductionYield_AS());
			
			smartEliteBusinessLogic.setSurrenderValueReductionYield_AT();
			double SurrenderValueReductionYield_ATl=Double.parseDouble(smartEliteBusinessLogic.getSurrenderValueReductionYield_AT());
			
				smartEliteBusinessLogic.setGuaranteedAddition_AA();
				double GuaranteedAddition_AAl=Double.parseDouble(smartEliteBusinessLogic.getGuaranteedAddition_AA());
				
				// The second track of this pass runs on AZ1, which still holds the previous
				// month's closing value when these steps run.
				smartEliteBusinessLogic.setMortalityChargesReductionYield_R(AZ1, polTerm, MortalityCharges_AsPercentOfofLICtable, ageAtEntry,accidentBenefitSumAsssured,prop.mortalityChargesReductionYield);
				double MortalityChargesReductionYield_Rl=Double.parseDouble(smartEliteBusinessLogic.getMortalityChargesReductionYield_R());
				
				smartEliteBusinessLogic.setTotalChargesReductionYield_S(polTerm);
				double TotalChargesReductionYield_Sl=Double.parseDouble(smartEliteBusinessLogic.getTotalChargesReductionYield_S());
				
				smartEliteBusinessLogic.setTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_T(serviceTaxRate,prop.mortalityAndRiderChargesReductionYield, prop.administrationAndSArelatedChargesReductionYield);
				double TotalServiceTaxExclOfSTonAllocAndSurrReductionYield_Tl=Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTax_ExclOfSTonAllocAndSurrReductionYield_T());
				
				smartEliteBusinessLogic.setAdditionToFundIfAnyReductionYield_V(AZ1, polTerm);
				double AdditionToFundIfAnyReductionYield_Vl=Double.parseDouble(smartEliteBusinessLogic.getAdditionToFundIfAnyReductionYield_V());
				
				smartEliteBusinessLogic.setFundBeforeFMCReductionYield_W(AZ1, polTerm);
				double FundBeforeFMCReductionYield_Wl=Double.parseDouble(smartEliteBusinessLogic.getFundBeforeFMCReductionYield_W());
				
				smartEliteBusinessLogic.setFundManagementChargeReductionYield_X(polTerm, AmtInvtFN1, AmtInvtFN2, AmtInvtFN3, AmtInvtFN4, AmtInvtFN5, AmtInvtFN6, AmtInvtFN7, AmtInvtFN8);
				double FundManagementChargeReductionYield_Xl=Double.parseDouble(smartEliteBusinessLogic.getFundManagementChargeReductionYield_X());
				
				smartEliteBusinessLogic.setServiceTaxOnFMCReductionYield_Y(prop.fundManagementChargesReductionYield, serviceTaxRate, prop.indexFund, EquityElitel2, Balancedl, Bondl, MoneyMarketl, BondOptimiserl, Equityl, MidCapl, Purel);
				double ServiceTaxOnFMCReductionYield_Yl=Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnFMCReductionYield_Y());

				smartEliteBusinessLogic.setFundValueAfterFMCandBeforeGAReductionYield_Z(polTerm);
				double FundValueAfterFMCandBeforeGAReductionYield_Zl=Double.parseDouble(smartEliteBusinessLogic.getFundValueAfterFMCandBeforeGAReductionYield_Z());
				
				smartEliteBusinessLogic.setMonth_BG(gh);
				int fhAhead1 = Integer.parseInt( smartEliteBusinessLogic.getMonth_BG());
				
				// BC also reads AZ1 before it is replaced on the following line.
				smartEliteBusinessLogic.setReductionYield_BC(polTerm, AZ1);
				double ReductionYield_BCl=Double.parseDouble(smartEliteBusinessLogic.getReductionYield_BC());

				smartEliteBusinessLogic.setFundValueAtEndReductionYield_AB();
				// AZ1 becomes this month's closing value of the second track.
				AZ1=Double.parseDouble(smartEliteBusinessLogic.getFundValueAtEndReductionYield_AB());
				
				smartEliteBusinessLogic.setDeathBenefitReductionYield_AF(polTerm, accidentBenefitSumAsssured);
				double DeathBenefitReductionYield_Al=Double.parseDouble(smartEliteBusinessLogic.getDeathBenefitReductionYield_AF());
				
				smartEliteBusinessLogic.setTotalServiceTaxReductionYield_U(serviceTaxRate);
				double TotalServiceTaxReductionYield_Ul=Double.parseDouble(smartEliteBusinessLogic.getTotalServiceTaxReductionYield_U());
				
				smartEliteBusinessLogic.setSurrenderChargesReductionYield_AC(premAmt,planType);
				double SurrenderChargesReductionYield_ACl=Double.parseDouble(smartEliteBusinessLogic.getSurrenderChargesReductionYield_AC());
			
				smartEliteBusinessLogic.setServiceTaxOnSurrenderChargesReductionYield_AD(prop.surrenderChargesReductionYield, serviceTaxRate);
				double ServiceTaxOnSurrenderChargesReductionYield_ADl=Double.parseDouble(smartEliteBusinessLogic.getServiceTaxOnSurrenderChargesReductionYield_AD());
			
				smartEliteBusinessLogic.setSurrenderValueReductionYield_AE();
				double SurrenderValueReductionYield_AEl=Double.parseDouble(smartEliteBusinessLogic.getSurrenderValueReductionYield_AE());
				
				// Each month adds one rounded figure to each series, so all three lists end with
				// the same length.
				listRY.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(ReductionYield_BDl)));
				listRYNGH.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(ReductionYield_BIl)));
				listRYNPO.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(ReductionYield_BCl)));
		}
		// Each series is passed to irr with a second argument of 0.01, 0.01 and 0.001
		// respectively.
		double IRRRY=smartEliteBusinessLogic.irr(listRY, 0.01);
		double IRRNGH=smartEliteBusinessLogic.irr(listRYNGH, 0.01);
		double IRRNPO=smartEliteBusinessLogic.irr(listRYNPO, 0.001);
		// Each rate goes through its own setIRRAnnual step and is read back from text.
		smartEliteBusinessLogic.setIRRAnnual_BD(IRRRY);
		IRRRY=Double.parseDouble(smartEliteBusinessLogic.getIRRAnnual_BD());
		smartEliteBusinessLogic.setIRRAnnual_BI(IRRNGH);
		IRRNGH=Double.parseDouble(smartEliteBusinessLogic.getIRRAnnual_BI());
		smartEliteBusinessLogic.setIRRAnnual_BC(IRRNPO);
		IRRNPO=Double.parseDouble(smartEliteBusinessLogic.getIRRAnnual_BC());

		// These two rates are multiplied by 100 for display; for example, 0.085 becomes 8.5.
		IRRNPO=IRRNPO*100;
		IRRRY=IRRRY*100;
		// Both reduction-in-yield figures are set from prop.int2 and read back.
		smartEliteBusinessLogic.setReductionInYieldMaturityAt(prop.int2);
		double ReductionInYieldMaturityAtl=Double.parseDouble(smartEliteBusinessLogic.getReductionInYieldMaturityAt());
		
		smartEliteBusinessLogic.setReductionInYieldNumberOfYearsElapsedSinceInception(prop.int2);
		double ReductionInYieldNumberOfYearsElapsedSinceInceptionl=Double.parseDouble(smartEliteBusinessLogic.getReductionInYieldNumberOfYearsElapsedSinceInception());

		// CalculatePrem reads these by position: reduction at maturity, reduction for elapsed
		// years, the scaled BC rate, then the scaled BD rate.
		String[]output= new String[4];
		output[0]=commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(ReductionInYieldMaturityAtl));
		output[1]=commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(ReductionInYieldNumberOfYearsElapsedSinceInceptionl));
		output[2]=commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(IRRNPO));	
		output[3]=commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(IRRRY));	
		return output;
		
	}
	
	/**
	 * For plans matching strings[181], scales an instalment to a yearly premium by 1, 2, 4 or 12
	 * according to the mode; for example, 5000 under strings[184] gives 20000. A mode matching
	 * none of the four leaves the premium at 0, and other plans get the amount as given. The
	 * result is returned as text through concatenation, for example 20000.0, and
	 * Double.parseDouble throws on non-numeric amount text.
	 */
	public String getEffectivePremium(String planType, String premiumAmount, String premFreqMode) {
		double premium = 0;
		if(planType.equals(strings[181])) {
			if(premFreqMode.equals(strings[182])) {
				premium = Double.parseDouble(premiumAmount);
			} else if(premFreqMode.equals(strings[183])) {
				premium = Double.parseDouble(premiumAmount) * 2;
			} else if(premFreqMode.equals(strings[184])) {
				premium = Double.parseDouble(premiumAmount) * 4;
			} else if(premFreqMode.equals(strings[185])) {
				premium = Double.parseDouble(premiumAmount) * 12;
			}
		} else {
			premium = Double.parseDouble(premiumAmount);
		}
		
		return premium + "";
	}
}
