/*
 * Produces a premium and fund-value illustration for a unit-linked plan as one text result.
 * CalculatePrem parses every string input into a SmartWealthBuilderBean and derives the effective
 * premium and premium-paying term. It then runs two month-by-month projections through
 * SmartWealthBuilderBusinessLogic and joins their outputs. getOutput steps the policy month by
 * month and appends a block for each completed year to the shared bussIll buffer;
 * getOutputReductionInYield repeats the chain with yield-specific properties and hands per-month
 * values to irr. CalculatePrem resets the instance fields prop, commonForAllProd, bussIll and
 * backdate, so calPPT, getEffectiveTerm and both projections rely on it having run first.
 */
package com.ralrirel.smartwealthbuilder;

import com.ralrirel.common.CommonForAllProd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SmartWealthBuilder {

	/**
	 * Text fragments read by fixed index all through the class: result labels, plan-type values
	 * compared against inputs, and date patterns. The static block fills it before any constructor
	 * or method can read it.
	 */
	private static String[] strings = null;

	static {
		// Runs once at class initialisation, so the constructor can already read entries 0 and 1.
		initStrings();
	}

	/**
	 * Fills all 180 slots, indices 0 to 179, each through decodeString. Every other method reads
	 * these slots by fixed position, so inserting, removing or reordering an entry shifts every
	 * later label, plan-type comparison and date pattern.
	 */
	private static void initStrings() {
		strings = new String[180];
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
	}

	/**
	 * Supplies rounding, number formatting and month differences. It is null until CalculatePrem
	 * creates it, and both projections dereference it.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Holds the text built by the most recent CalculatePrem call; that call replaces it at its
	 * start.
	 */
	StringBuilder retVal;
	/**
	 * Starts as table entry 0. CalculatePrem overwrites it from the plan type, and it is used only
	 * as a value inside the result text.
	 */
	String mode;
	/**
	 * Parsed with the backdate pattern in every projection month to find how many months use the
	 * higher tax rate. CalculatePrem replaces the constructor default with the caller's bckDate.
	 */
	String backdate;

	/**
	 * Read by calPPT and getEffectiveTerm for isInforce and isLT. It stays null until
	 * CalculatePrem assigns it, so calling either method earlier throws NullPointerException.
	 */
	SmartWealthBuilderProperties prop;

	public SmartWealthBuilder() {
		super();
		mode = strings[0];
		backdate = strings[1];
	}

	/**
	 * Collects the yearly illustration blocks. getOutput appends to it and CalculatePrem copies it
	 * into the result. Only CalculatePrem resets it, so calling getOutput directly adds to
	 * whatever the last run left behind.
	 */
	StringBuilder bussIll = null;

	/**
	 * Every numeric input arrives as a string and is parsed here. Any parse failure, or any
	 * exception from either projection, is caught and returned as error text, so the method never
	 * throws. getOutput must run before the final append, because that append copies bussIll,
	 * which only getOutput fills.
	 */
	public String CalculatePrem(String isForStaffOrNot, String ageAtEntry,
			String gender, String planType, String premFreq,
			String premiumPayingTerm_Basic, String ageOfProposer,
			String policyTerm_Basic, String premiumAmount, String sAMF,
			String noOfYearsElapsedSinceInception,
			String percentToBeInvested_EquityFund,
			String percentToBeInvested_EquityOptFund,
			String percentToBeInvested_GrowthFund,
			String percentToBeInvested_BalancedFund,
			String percentToBeInvested_BondFund,
			String percentToBeInvested_MoneyMarketFund,
			String percentToBeInvested_Top300Fund, String state,
			String percentToBeInvested_BondOptimiserFund,
			String percentToBeInvested_MidcapFund,
			String percentToBeInvested_PureFund,
			String percentToBeInvested_CorpBondFund, String bckDate) {
		// Fresh buffers and helpers on each call keep output from a previous call on the same
		// instance from leaking into this one.
		retVal = new StringBuilder();
		bussIll = new StringBuilder();
		prop = new SmartWealthBuilderProperties();
		commonForAllProd = new CommonForAllProd();
		// Both projections parse this value every month. A value that does not match the backdate
		// pattern throws ParseException inside the loop and comes back as error text.
		backdate = bckDate;
		try {
			SmartWealthBuilderBean smartWealthBuilderBean = new SmartWealthBuilderBean();

			smartWealthBuilderBean
					.setIsForStaffOrNot((Boolean.parseBoolean(isForStaffOrNot)));// for
																					// staff
																					// or
																					// not
			smartWealthBuilderBean.setAgeAtEntry((Integer
					.parseInt(ageAtEntry)));
			smartWealthBuilderBean.setGender(gender);
			smartWealthBuilderBean.setPlanType(planType);
			// Only three plan-type values set the frequency and paying term. The first forces the
			// frequency to table entry 3 and a one-year term, and the second fixes the term at 10
			// years. The third takes the caller's term, which is parsed only on this branch. Any
			// other plan type leaves both at the bean's defaults.
			if (planType.equals(strings[2])) {
				smartWealthBuilderBean.setPremFreq(strings[3]);
				smartWealthBuilderBean.setPremiumPayingTerm(1);
			} else if (planType.equals(strings[4])) {
				smartWealthBuilderBean.setPremFreq(premFreq);
				smartWealthBuilderBean.setPremiumPayingTerm(10);
			} else if (planType.equals(strings[5])) {
				smartWealthBuilderBean.setPremFreq(premFreq);
				smartWealthBuilderBean
						.setPremiumPayingTerm(Integer
								.parseInt(premiumPayingTerm_Basic));
			}

			// The proposer's age is parsed only for an entry age under 18. For adults it is stored
			// as 0, and the ageOfProposer string is never parsed, so it may hold any text.
			if (Integer.parseInt(ageAtEntry) < 18) {
				smartWealthBuilderBean.setAgeOfProposer(Integer
						.parseInt(ageOfProposer));
			} else {
				smartWealthBuilderBean.setAgeOfProposer(0);
			}

			smartWealthBuilderBean.setPolicyTerm_Basic(Integer
					.parseInt(policyTerm_Basic));
			// The raw amount is stored here, while the effective premium set below is what both
			// projections use. getPolicyTermMaxMin later re-derives the effective premium from
			// this raw value.
			smartWealthBuilderBean.setPremiumAmount(Double
					.parseDouble(premiumAmount));

			smartWealthBuilderBean.setSAMF((Double.parseDouble(sAMF)));
			smartWealthBuilderBean
					.setNoOfYearsElapsedSinceInception((Integer
							.parseInt(noOfYearsElapsedSinceInception)));
			// The parsed flag becomes the bean's state, which each projection reads to decide
			// whether early months use the 0.19 tax rate.
			smartWealthBuilderBean.setState((Boolean.parseBoolean(state)));
			// The effective premium is the input raised to the plan minimum and cut down to a
			// multiple of 100. It is parsed back from the string that getEffectivePremium returns.
			smartWealthBuilderBean
					.setEffectivePremium((Double.parseDouble(getEffectivePremium(
							planType, premiumAmount))));
			// Passed unchanged as pf into setPremium_I in both projections.
			smartWealthBuilderBean.setPF(1);

			smartWealthBuilderBean
					.setPercentToBeInvested_EquityFund(Double
							.parseDouble(percentToBeInvested_EquityFund));
			smartWealthBuilderBean
					.setPercentToBeInvested_EquityOptFund((Double
							.parseDouble(percentToBeInvested_EquityOptFund)));
			smartWealthBuilderBean.setPercentToBeInvested_GrowthFund((Double
					.parseDouble(percentToBeInvested_GrowthFund)));
			smartWealthBuilderBean.setPercentToBeInvested_BalancedFund((Double
					.parseDouble(percentToBeInvested_BalancedFund)));
			smartWealthBuilderBean
					.setPercentToBeInvested_BondFund((Double
							.parseDouble(percentToBeInvested_BondFund)));
			smartWealthBuilderBean
					.setPercentToBeInvested_MoneyMarketFund((Double
							.parseDouble(percentToBeInvested_MoneyMarketFund)));
			smartWealthBuilderBean
					.setPercentToBeInvested_Top300Fund((Double
							.parseDouble(percentToBeInvested_Top300Fund)));

			smartWealthBuilderBean
					.setPercentToBeInvested_BondOptimiserFund((Double
							.parseDouble(percentToBeInvested_BondOptimiserFund)));
			smartWealthBuilderBean
					.setPercentToBeInvested_MidcapFund((Double
							.parseDouble(percentToBeInvested_MidcapFund)));
			smartWealthBuilderBean.setPercentToBeInvested_PureFund((Double
					.parseDouble(percentToBeInvested_PureFund)));
			smartWealthBuilderBean
					.setPercentToBeInvested_CorpBondFund((Double
							.parseDouble(percentToBeInvested_CorpBondFund)));

			// Compares the plan type against table entry 6 to choose which of two table values
			// fills mode. Only the text output depends on it.
			if (smartWealthBuilderBean.getPlanType().equals(strings[6])) {
				mode = strings[7];
			} else {
				mode = strings[8];
			}

			// Runs first so that bussIll holds the yearly blocks before they are appended below.
			// Result slots: [0] the sum-assured base, [1] and [2] the two closing fund values,
			// each rounded up.
			String[] myArr = getOutput(strings[9], smartWealthBuilderBean);
			// Gets the same bean. Slots [0] and [1] both hold the reduction-in-yield value; slot
			// [2] holds the net-yield figure.
			String[] myArrDup = getOutputReductionInYield(strings[10],
					smartWealthBuilderBean);

			retVal.append(strings[11]);
			// The maturity age is entry age plus policy term; for example, 30 plus 15 appends 45.
			// The rest alternates table labels with the effective premium, paying term, mode and
			// the two result arrays, ending with the yearly blocks.
			retVal.append(new StringBuilder(strings[12]).append(
					(Integer.parseInt(ageAtEntry) + Integer
							.parseInt(policyTerm_Basic))).append(strings[13])
					.append(strings[14]).append(smartWealthBuilderBean.getEffectivePremium())
					.append(strings[15]).append(strings[16])
					.append(smartWealthBuilderBean.getPremiumPayingTerm())
					.append(strings[17]).append(strings[18]).append(mode)
					.append(strings[19]).append(strings[20]).append(myArrDup[0])
					.append(strings[21]).append(
									strings[22]).append(myArrDup[1]).append(
									strings[23]).append(strings[24]).append(
									myArrDup[2]).append(strings[25]).append(
									strings[26]).append(myArr[0])
					.append(strings[27]).append(strings[28]).append(myArr[1])
					.append(strings[29]).append(strings[30]).append(myArr[2])
					.append(strings[31]).append(bussIll.toString()).toString());
			retVal.append(strings[32]);
		} catch (Exception Ex) {
			// The caught message sits between table entries 33 and 34. Both projections rethrow
			// with the original message, so that message is what appears here.
			retVal.append(new StringBuilder(strings[33]).append(
					 Ex.getMessage()).append(strings[34]).toString());
		}
		return retVal.toString();
	}

	/**
	 * XORs each character of object with a character of source, cycling through source. Because
	 * XOR undoes itself, applying the same key twice returns the input. The key must be non-empty
	 * whenever object is non-empty, since its index is taken modulo the key length.
	 */
	private static String decodeString(String object, String source) {
		StringBuilder dest = new StringBuilder();
		char[] _key = source.toCharArray();
		char[] _src = object.toCharArray();

		int si = 0;
		for (char s : _src) {
			// With a key of length 3, input positions 0, 1, 2 and 3 use key positions 0, 1, 2 and
			// 0.
			dest.append((char) (s ^ _key[si % _key.length]));
			si++;
		}

		return dest.toString();
	}

	/**
	 * Projects the policy over policyTerm_Basic times 12 months, calling wLogic's setters in a
	 * fixed column order (E, F, H, I, J, K through AU). Several setters take no arguments, such as
	 * setAmountAvailableForInvestment_N and setFundValueAtEnd_AB, so they must draw on values
	 * wLogic kept from earlier calls; keep that order when editing. Two parallel chains run each
	 * month: R through AF carry the previous month's AB, and AG through AU carry the previous
	 * month's AQ.
	 */
	public String[] getOutput(String irr, SmartWealthBuilderBean smartWealthBuilderBeanOBJ) {
		SmartWealthBuilderProperties properties = new SmartWealthBuilderProperties();
		String[] finalArr = new String[3];
		
		String month_E_str=strings[35];
		String year_F_str=strings[36];
		
		boolean isForStaffOrNot=smartWealthBuilderBeanOBJ.getIsForStaffOrNot();
		int ageAtEntry=smartWealthBuilderBeanOBJ.getAgeAtEntry();
		int policyTerm_Basic=smartWealthBuilderBeanOBJ.getPolicyTerm_Basic();
		String planType=smartWealthBuilderBeanOBJ.getPlanType();
		String premFreq=smartWealthBuilderBeanOBJ.getPremFreq();
		int premiumPayingTerm=smartWealthBuilderBeanOBJ.getPremiumPayingTerm();
		boolean flag=smartWealthBuilderBeanOBJ.getState();
		double sampf=smartWealthBuilderBeanOBJ.getSAMF();
		double percentToBeInvested_EquityFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_EquityFund();
		double percentToBeInvested_EquityOptFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_EquityOptFund();
		double percentToBeInvested_GrowthFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_GrowthFund();
		double percentToBeInvested_BalancedFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BalancedFund();
		double percentToBeInvested_BondFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BondFund();
		double percentToBeInvested_MoneyMarketFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_MoneyMarketFund();
		double percentToBeInvested_Top300Fund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_Top300Fund();
		
		double percentToBeInvested_BondOptimiserFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BondOptimiserFund();
		double percentToBeInvested_MidcapFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_MidcapFund();
		double percentToBeInvested_PureFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_PureFund();
		double percentToBeInvested_CorpBondFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_CorpBondFund();
		
		String policyInForce_G_str=strings[37];
		String age_H_str=strings[38];
		
		double effPrem=smartWealthBuilderBeanOBJ.getEffectivePremium();
		int pf=smartWealthBuilderBeanOBJ.getPF();
		// calPPT reads prop, so this needs CalculatePrem to have set it. The result is passed as
		// the paying-term argument to premium, allocation, guaranteed-addition and surrender
		// calculations.
		int calPPTAgePart=calPPT(premiumPayingTerm, smartWealthBuilderBeanOBJ);
		double effTopUpPrem=smartWealthBuilderBeanOBJ.getEffectiveTopUpPrem();
		
		// A new logic object per call, so monthly state held inside it starts fresh and is never
		// shared with the other projection.
		SmartWealthBuilderBusinessLogic wLogic = new SmartWealthBuilderBusinessLogic();
		
		// The sum-assured base is the effective premium times the multiplier; for example, 50000
		// times 10 gives 500000. It feeds the sum-assured charge, both mortality charges and both
		// death benefits, and is returned in slot [0].
		double totAmtAlloc=effPrem*sampf;
		
		//Calculation of for BI array
		String mortChargeArr[]= wLogic.getForBIArr(properties.mortalityCharges_AsPercentOfofLICtable);
		
		int monthCount=0;
		int month_E=0;
		int year_F=0;
		
		// Each *_Cum value holds the current year's sum so far. It is reported and reset to 0 in
		// every month divisible by 12. The prev* values keep the last completed year's total for
		// the months in between.
		double premium_I_Cum=0,prevAnnualPremium_I=0;
		double topUpPrem_J_Cum=0,prevAnnualTopUpPrem_J=0;
		double premAlloChargeCum_K=0;
		double amountAvailCum_N=0;
		// monthlyAdminisCharges_Q keeps the last monthly charge, which is fed back into the next
		// month's calculation; the _cum value is the year-to-date sum.
		double monthlyAdminisCharges_Q=0,monthlyAdminisCharges_Q_cum=0;
		double owHfdCumPrem_AW=0;
		double currentFundBefFMC=0;
		double monthlyMortCharges_R_cum=0;
		double totalCharges_S_Cum=0;
		double deathBenTax_V_Cum=0;
		double fmcCum_X=0,fMCTax_Y=0;
		double totallFMCTax_U=0;
		double guranteedAddtionTot_AA=0;
		// The fund value at the end of the latest month. It carries the fund into the next month
		// and gives slot [1] when the loop ends.
		double fundTillEnd_AB=0;
		// The previous month's AQ fund value, which is 0 in month 1 and is the input for the
		// second chain's mortality, addition and pre-charge fund.
		double prevFundValue_AQ=0;
		double monthlyMortCharges_AG_Cum=0;
		double totalCharges_AH_cum=0;
		double deathBenTax_A_cumK=0;
		double totalFMCAmt_X=0,roundedFMC_AM=0;
		double ttlFMCtax_AJ_cum=0;
		double guranteedAddtionTot_AP=0;
		double fundValueAtEndRedcnYld_AQ=0;
		
		// Months run 1 to policyTerm_Basic times 12; a 10-year term gives 120 months and 10 yearly
		// blocks.
		for (int i = 0; i < (policyTerm_Basic * 12); i++) {
			monthCount=monthCount+1;// month
			try {
				// month_E and year_F are read back from wLogic rather than computed here, so the
				// modulo-12 tests below depend on its month value.
				wLogic.setMonth_E(monthCount);
				month_E = Integer.parseInt(wLogic.getMonth_E());
				wLogic.setYear_F();
				year_F=Integer.parseInt(wLogic.getYear_F());
				
				//BI
				if((month_E%12)==0){
					bussIll.append(new StringBuilder(strings[39])
					.append(year_F).append(strings[40]).append(year_F).append(strings[41]).append(year_F).append(strings[42])
					.toString());
				}
				
				//date comparison for service tax
				String dtStart = strings[43];
				// Both formatters and the fixed start date are rebuilt and parsed every month. The
				// result does not change within a call, but a bad backdate fails on the first
				// month.
				SimpleDateFormat format = new SimpleDateFormat(strings[44]);
				SimpleDateFormat backdateFormat = new SimpleDateFormat(strings[45]);
	 
		            Date start_date = format.parse(dtStart);
		            Date end_date = backdateFormat.parse(backdate);		 
		            
		      // The month difference plus 1 sets how many opening policy months take the higher
		      // rate.
		      int    diff = commonForAllProd.getMonthDiff(start_date, end_date);
		      diff=diff+1;
		      double stax=0.18;
	            // The 0.19 rate applies only when the state flag is true and the month is within
	            // diff. For example, diff 5 becomes 6, so months 1 to 6 use 0.19 and later months
	            // 0.18; with the flag false every month uses 0.18.
	            if(flag && month_E <= diff){
	            	stax=0.19;
	            }else{
	            	stax=0.18;
	            }
				
				// The returned values are not kept here; these calls only run wLogic's
				// policy-in-force and age steps before the premium column.
				wLogic.getPolicyInForce_G();
					
				wLogic.setAge_H(ageAtEntry);
				Integer.parseInt(wLogic.getAge_H());
				 
				wLogic.setPremium_I(calPPTAgePart, pf, effPrem);
				// This month's premium is added to the running year total. Example: with 12000
				// paid in month 1 and nothing else, months 1 to 11 keep the total at 12000, and
				// month 12 reports 12000 and resets it.
				double annualPremium_I = premium_I_Cum + Double.parseDouble(wLogic.getPremium_I());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[46])
							.append(year_F).append(strings[47]).append(annualPremium_I)
							.append(strings[48]).append(year_F).append(strings[49])
							.toString());
					// Reset only after the full-year total has been appended, so the next year
					// starts from 0.
					premium_I_Cum=0;
				} else {
					premium_I_Cum=annualPremium_I;
					// until the year is complete the last full year's total is used
					annualPremium_I=prevAnnualPremium_I;
				}
				
				// Top-ups follow the same yearly accumulation as premiums but are never printed.
				// The full-year total reaches only the commission calculation.
				wLogic.setTopUpPremium_J(properties.topUpStatus, effTopUpPrem);
				double annualTopUpPrem_J = topUpPrem_J_Cum + Double.parseDouble(wLogic.getTopUpPremium_J());
				if((month_E%12)==0) {
					topUpPrem_J_Cum=0;
				} else {
					topUpPrem_J_Cum=annualTopUpPrem_J;
					annualTopUpPrem_J=prevAnnualTopUpPrem_J;
				}
				
				// The allocation charge is summed over the year and printed rounded with
				// Math.round; the second boolean is always false here.
				wLogic.setPremiumAllocationCharge_K(isForStaffOrNot, false, planType,
						calPPTAgePart, effPrem);
				double premAllocCharge_K=premAlloChargeCum_K+Double.parseDouble(wLogic.getPremiumAllocationCharge_K());
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[50])
					.append(year_F).append(strings[51]).append(Math.round(premAllocCharge_K))
							.append(strings[52]).append(year_F).append(strings[53])
							.toString());
					premAlloChargeCum_K=0;
				} else {
					premAlloChargeCum_K=premAllocCharge_K;
				}

				
				// These columns are computed only to advance wLogic's state. The current tax rate
				// flows into column M.
				wLogic.setTopUpCharges_L(properties.topUp);
				Double.parseDouble(wLogic.getTopUpCharges_L());
				

				wLogic.setServiceTaxOnAllocation_M(properties.allocationCharges, stax);
				Double.parseDouble(wLogic.getServiceTaxOnAllocation_M());

				wLogic.setAmountAvailableForInvestment_N();
				Double.parseDouble(wLogic
						.getAmountAvailableForInvestment_N());

				// Only the N1 variant is accumulated and reported; the N value above is not kept.
				wLogic.setAmountAvailableForInvestment_N1();
				double amountAvail_N = amountAvailCum_N + Double.parseDouble(wLogic
						.getAmountAvailableForInvestment_N1());
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[54])
					.append(year_F).append(strings[55]).append(Math.round(amountAvail_N)).append(strings[56]).append(year_F).append(strings[57])
							.toString());
					amountAvailCum_N=0;
				} else {
					amountAvailCum_N=amountAvail_N;
				}
				
				
				wLogic.setSumAssuredRelatedCharges_O(policyTerm_Basic, totAmtAlloc,properties.charge_SumAssuredBase);
				Double.parseDouble(wLogic.getSumAssuredRelatedCharges_O());

				// Passes last month's charge back in, 0 in month 1, so the setter can derive this
				// month's charge from the previous one along with the inflation and fixed-expense
				// properties.
				wLogic.setPolicyAdministrationCharge_Q(monthlyAdminisCharges_Q,
						properties.charge_Inflation, properties.fixedMonthlyExp_SP,
						properties.fixedMonthlyExp_RP, properties.inflation_pa_SP,
						properties.inflation_pa_RP,planType);
				monthlyAdminisCharges_Q = Double
						.parseDouble(wLogic.getPolicyAdministrationCharge_Q());
				// At year end this is the full twelve-month administration total, which is also
				// reused in the combined charge rows below.
				double adminCharges_Q_total=monthlyAdminisCharges_Q_cum+monthlyAdminisCharges_Q;
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[58])
					.append(year_F).append(strings[59]).append(Math.round(adminCharges_Q_total))
							.append(strings[60]).append(year_F).append(strings[61])
							.toString());
					monthlyAdminisCharges_Q_cum=0;
				} else {
					monthlyAdminisCharges_Q_cum=adminCharges_Q_total;
				}

				// Feeds the previous cumulative value back in and stores the new one, so it builds
				// across the whole term, not per year.
				wLogic.setOneHundredPercentOfCummulativePremium_AW(owHfdCumPrem_AW);
				owHfdCumPrem_AW = Double.parseDouble(wLogic
						.getOneHundredPercentOfCummulativePremium_AW());

				// Uses last month's closing fund, 0 in month 1, so this must run before this
				// month's AB is set.
				wLogic.setMortalityCharges_R(currentFundBefFMC,
						policyTerm_Basic,mortChargeArr, totAmtAlloc, properties.mortalityCharges);
				// Summed over the year and reset only after printing. Unlike the premium total, it
				// has no prev value, because nothing reads it mid-year.
				monthlyMortCharges_R_cum=monthlyMortCharges_R_cum+Double.parseDouble(wLogic
						.getMortalityCharges_R());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[62])
					.append(year_F).append(strings[63]).append(Math.round(monthlyMortCharges_R_cum))
							.append(strings[64]).append(year_F).append(strings[65])
							.toString());
					monthlyMortCharges_R_cum=0;
				}
				
				
				wLogic.setTotalCharges_S(policyTerm_Basic,0.0);
				totalCharges_S_Cum=totalCharges_S_Cum+Double.parseDouble(wLogic
						.getTotalCharges_S());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[66])
					.append(year_F).append(strings[67]).append(Math.round(totalCharges_S_Cum))
							.append(strings[68]).append(year_F).append(strings[69])
							.toString());
					totalCharges_S_Cum=0;
				}
				

				wLogic.setServiceTax_exclOfSTonAllocAndSurr_T(stax,properties.mortalityAndRiderCharges,properties.administrationCharges);
				Double.parseDouble(wLogic
						.getServiceTax_exclOfSTonAllocAndSurr_T());
				
				
				// The addition is based on the previous month's fund. It is summed and printed
				// rounded at year end.
				wLogic.setAdditionToFundIfAny_V(currentFundBefFMC,policyTerm_Basic,0.0);
				deathBenTax_V_Cum=deathBenTax_V_Cum+Double.parseDouble(wLogic.getAdditionToFundIfAny_V());
				
				//BI
				if((month_E%12)==0) {
					double roundedAddition_V=Math.round(deathBenTax_V_Cum);
					bussIll.append(new StringBuilder(strings[70])
					.append(year_F).append(strings[71]).append(roundedAddition_V)
							.append(strings[72]).append(year_F).append(strings[73])
							.toString());
					deathBenTax_V_Cum=0;
				}
				

				wLogic.setFundBeforeFMC_W(currentFundBefFMC,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getFundBeforeFMC_W());

				// The fund-management charge depends on how the premium is split across the eleven
				// fund percentages passed in the same order each time.
				wLogic.setFundManagementCharge_X(policyTerm_Basic, percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				
				double fMC_X=fmcCum_X+Double.parseDouble(wLogic.getFundManagementCharge_X());

				//BI
				if((month_E%12)==0) {
					// fMCTax_Y keeps the rounded yearly charge until the next year end, where the
					// fund-plus-charge row adds it back.
					fMCTax_Y=Math.round(fMC_X);
					bussIll.append(new StringBuilder(strings[74])
					.append(year_F).append(strings[75]).append(fMCTax_Y)
							.append(strings[76]).append(year_F).append(strings[77])
							.toString());
					fmcCum_X=0;
				} else {
					fmcCum_X=fMC_X;
				}

				// At year end this adds the full-year allocation and administration totals to the
				// fund-management total; for example, 1500 plus 600 plus 900 gives 3000. The same
				// allocation-plus-admin sum is reused for the second chain's row.
				double allocAndAdminCharges=premAllocCharge_K+adminCharges_Q_total;
				double telrnceAllocChge_Y=allocAndAdminCharges+fMC_X;

				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[78])
					.append(year_F).append(strings[79]).append(commonForAllProd.getRound(String.valueOf(telrnceAllocChge_Y)))
							.append(strings[80]).append(year_F).append(strings[81])
							.toString());
				}

				//BI
				if((month_E%12)==0) {
					// A fixed zero value written in the same row format as the other charges.
					bussIll.append(new StringBuilder(strings[82])
					.append(year_F).append(strings[83]).append(commonForAllProd.getRound(String.valueOf(0.0)))
							.append(strings[84]).append(year_F).append(strings[85])
							.toString());
				}

				wLogic.setServiceTaxOnFMC_Y(percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,stax,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				Double.parseDouble(wLogic
						.getServiceTaxOnFMC_Y());
				
				// The rounded-up value is not kept; the call only advances wLogic before the tax
				// and addition columns.
				wLogic.setFundValueAfterFMCAndBeforeGA_Z(policyTerm_Basic);
				Double.parseDouble(commonForAllProd
						.getRoundUp(wLogic
								.getFundValueAfterFMCAndBeforeGA_Z()));

				// The tax total is summed over the year, printed rounded, then reset.
				wLogic.setTotalServiceTax_U(0, stax);
				totallFMCTax_U = totallFMCTax_U+Double.parseDouble(wLogic
						.getTotalServiceTax_U());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[86])
					.append(year_F).append(strings[87]).append(Math.round(totallFMCTax_U))
							.append(strings[88]).append(year_F).append(strings[89])
							.toString());
					totallFMCTax_U=0;
				}

				
				// Guaranteed additions depend on plan type, effective premium and paying term, and
				// are summed per year.
				wLogic.setGuaranteedAddition_AA(planType,
						effPrem,
						calPPTAgePart);
				guranteedAddtionTot_AA =guranteedAddtionTot_AA+ Double.parseDouble(wLogic
						.getGuaranteedAddition_AA());

				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[90])
					.append(year_F).append(strings[91]).append(Math.round(guranteedAddtionTot_AA))
							.append(strings[92]).append(year_F).append(strings[93])
							.toString());
					guranteedAddtionTot_AA=0;
				}

				// Kept across months because it becomes next month's opening fund and the final
				// slot [1].
				wLogic.setFundValueAtEnd_AB();
				fundTillEnd_AB = Double.parseDouble(wLogic
						.getFundValueAtEnd_AB());
				
				//BI
				if((month_E%12)==0){
				bussIll.append(new StringBuilder(strings[94])
					.append(year_F).append(strings[95]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundTillEnd_AB)))
							.append(strings[96]).append(year_F).append(strings[97])
							.toString());
				}
				
				// The year-end fund is rounded up, then this year's rounded charge is added. For
				// example, a rounded-up fund of 102346 plus a charge of 1200 prints 103546.
				if((month_E%12)==0)
				bussIll.append(new StringBuilder(strings[98])
				.append(year_F).append(strings[99]).append(Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundTillEnd_AB)))+fMCTax_Y))
						.append(strings[100]).append(year_F).append(strings[101])
						.toString());

				// The surrender cap, charges and tax must be set in this order before
				// setSurrenderValue_AE, which takes no arguments.
				wLogic.setSurrenderCap_AV(effPrem, planType);
				Double.parseDouble(wLogic.getSurrenderCap_AV());

				wLogic.setSurrenderCharges_AC(effPrem, calPPTAgePart,planType);
				Double.parseDouble(wLogic
						.getSurrenderCharges_AC());

				wLogic.setServiceTaxOnSurrenderCharges_AD(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnSurrenderCharges_AD());

				wLogic.setSurrenderValue_AE();
				double surrFundValue_AE = Double.parseDouble(wLogic
						.getSurrenderValue_AE());
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[102])
					.append(year_F).append(strings[103]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrFundValue_AE)))
							.append(strings[104]).append(year_F).append(strings[105])
							.toString());
				}

				// The death benefit uses the policy term and the sum-assured base computed before
				// the loop.
				wLogic.setDeathBenefit_AF(policyTerm_Basic,totAmtAlloc);
				double deathBenOTF_AF = Double.parseDouble(wLogic.getDeathBenefit_AF());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[106])
					.append(year_F).append(strings[107]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenOTF_AF)))
							.append(strings[108]).append(year_F).append(strings[109])
							.toString());
				}
				
				// Starts the second chain, which mirrors R through AF but runs from the previous
				// month's AQ fund, so both funds progress independently within one wLogic.
				wLogic.setMortalityCharges_AG(prevFundValue_AQ,
						policyTerm_Basic,mortChargeArr, totAmtAlloc, properties.mortalityCharges);
				monthlyMortCharges_AG_Cum=monthlyMortCharges_AG_Cum+Double.parseDouble(wLogic
						.getMortalityCharges_AG());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[110])
					.append(year_F).append(strings[111]).append(Math.round(monthlyMortCharges_AG_Cum))
							.append(strings[112]).append(year_F).append(strings[113])
							.toString());
					monthlyMortCharges_AG_Cum=0;
				}
				
				wLogic.setTotalCharges_AH(policyTerm_Basic,0.0);
				totalCharges_AH_cum=totalCharges_AH_cum+Double.parseDouble(wLogic
						.getTotalCharges_AH());
				
				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[114])
					.append(year_F).append(strings[115]).append(Math.round(totalCharges_AH_cum))
							.append(strings[116]).append(year_F).append(strings[117])
							.toString());
					totalCharges_AH_cum=0;
				}
				
				wLogic.setServiceTax_exclOfSTonAllocAndSurr_AI(stax,properties.mortalityAndRiderCharges,properties.administrationCharges);
				Double.parseDouble(wLogic
						.getServiceTax_exclOfSTonAllocAndSurr_AI());
				
				
				wLogic.setAdditionToFundIfAny_AK(prevFundValue_AQ,policyTerm_Basic,0.0);
				deathBenTax_A_cumK=deathBenTax_A_cumK+Double.parseDouble(wLogic.getAdditionToFundIfAny_AK());
				
				//BI
				if((month_E%12)==0) {
					double roundedAddition_AK=Math.round(deathBenTax_A_cumK);
					bussIll.append(new StringBuilder(strings[118])
					.append(year_F).append(strings[119]).append(roundedAddition_AK)
							.append(strings[120]).append(year_F).append(strings[121])
							.toString());
					deathBenTax_A_cumK=0;
				}
				
				wLogic.setFundBeforeFMC_AL(prevFundValue_AQ,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getFundBeforeFMC_AL());
				
				wLogic.setFundManagementCharge_AM(policyTerm_Basic, percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				// totalFMCAmt_X is this chain's year-to-date charge; despite its name it is
				// separate from fmcCum_X.
				double fMC_AM = totalFMCAmt_X+Double.parseDouble(wLogic.getFundManagementCharge_AM());

				//BI
				if((month_E%12)==0) {
					// roundedFMC_AM keeps the year's rounded charge for the AQ fund-plus-charge
					// row.
					roundedFMC_AM=Math.round(fMC_AM);
				bussIll.append(new StringBuilder(strings[122])
				.append(year_F).append(strings[123]).append(roundedFMC_AM)
						.append(strings[124]).append(year_F).append(strings[125])
						.toString());
				totalFMCAmt_X=0;
				} else {
					totalFMCAmt_X=fMC_AM;
				}

				// Adds this chain's fund charge to the same allocation-plus-admin total used by
				// the first chain.
				double telrnceAllocChge_AM=allocAndAdminCharges+fMC_AM;

				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[126])
					.append(year_F).append(strings[127]).append(commonForAllProd.getRound(String.valueOf(telrnceAllocChge_AM)))
							.append(strings[128]).append(year_F).append(strings[129])
							.toString());
				}

				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[130])
					.append(year_F).append(strings[131]).append(commonForAllProd.getRound(String.valueOf(0.0)))
							.append(strings[132]).append(year_F).append(strings[133])
							.toString());
				}
				
				wLogic.setServiceTaxOnFMC_AN(percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,stax,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				Double.parseDouble(wLogic
						.getServiceTaxOnFMC_AN());
				
				wLogic.setFundValueAfterFMCAndBeforeGA_AO(policyTerm_Basic);
				Double.parseDouble(wLogic
						.getFundValueAfterFMCAndBeforeGA_AO());
				
				// Summed over the year, printed rounded, then reset, like the first chain's tax.
				wLogic.setTotalServiceTax_AJ(0,stax);
				ttlFMCtax_AJ_cum=ttlFMCtax_AJ_cum+Double.parseDouble(wLogic.getTotalServiceTax_AJ());
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[134])
					.append(year_F).append(strings[135]).append(Math.round(ttlFMCtax_AJ_cum))
							.append(strings[136]).append(year_F).append(strings[137])
							.toString());
					ttlFMCtax_AJ_cum=0;
				}

				wLogic.setGuaranteedAddition_AP(planType,
						effPrem,
						calPPTAgePart);
				guranteedAddtionTot_AP=guranteedAddtionTot_AP+Double.parseDouble(wLogic
						.getGuaranteedAddition_AP());

				//BI
				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[138])
					.append(year_F).append(strings[139]).append(Math.round(guranteedAddtionTot_AP))
							.append(strings[140]).append(year_F).append(strings[141])
							.toString());
					guranteedAddtionTot_AP=0;
				}

				// Becomes next month's opening fund for the second chain and the final slot [2].
				wLogic.setFundValueAtEnd_AQ();
				fundValueAtEndRedcnYld_AQ = Double.parseDouble(wLogic.getFundValueAtEnd_AQ());
				
				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[142])
					.append(year_F).append(strings[143]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValueAtEndRedcnYld_AQ)))
							.append(strings[144]).append(year_F).append(strings[145])
							.toString());
				}

				//BI

				if((month_E%12)==0) {
					// Same fund-plus-charge pattern as the first chain, using this chain's rounded
					// charge.
					bussIll.append(new StringBuilder(strings[146])
							.append(year_F).append(strings[147]).append(Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValueAtEndRedcnYld_AQ)))+roundedFMC_AM))
									.append(strings[148]).append(year_F).append(strings[149])
									.toString());
				}

				wLogic.setSurrenderCharges_AR(effPrem,
						calPPTAgePart,planType);
				Double.parseDouble(wLogic
						.getSurrenderCharges_AR());
				
				wLogic.setServiceTaxOnSurrenderCharges_AS(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnSurrenderCharges_AS());
				
				// setSurrenderValue_AT takes no arguments, so AR and AS must be set before it.
				wLogic.setSurrenderValue_AT();
				double surrFundValue_AT = Double.parseDouble(wLogic
						.getSurrenderValue_AT());

				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[150])
					.append(year_F).append(strings[151]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrFundValue_AT)))
							.append(strings[152]).append(year_F).append(strings[153])
							.toString());
				}

				wLogic.setDeathBenefit_AU(policyTerm_Basic,totAmtAlloc);
				double deathBenOTF_AU = Double.parseDouble(wLogic.getDeathBenefit_AU());

				//BI

				if((month_E%12)==0) {
					bussIll.append(new StringBuilder(strings[154])
					.append(year_F).append(strings[155]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenOTF_AU)))
							.append(strings[156]).append(year_F).append(strings[157])
							.toString());
				}

				//BI

				if((month_E%12)==0) {
					// Computed only in year-end months, when the premium and top-up values are
					// full-year totals rather than the previous year's figures.
					double commission_BL = wLogic.getCommission_BL(annualPremium_I,
							annualTopUpPrem_J, smartWealthBuilderBeanOBJ);
					bussIll.append(new StringBuilder(strings[158])
					.append(year_F).append(strings[159]).append(Math.round(commission_BL))
							.append(strings[160]).append(year_F).append(strings[161])
							.toString());
				}

				// set current months variables for the next months loop
				currentFundBefFMC=fundTillEnd_AB;
				// These carries link month n to month n+1. After a year-end month the prev totals
				// hold that year; in other months they stay unchanged, because the values were
				// swapped for the previous ones above.
				prevFundValue_AQ=fundValueAtEndRedcnYld_AQ;
				prevAnnualPremium_I=annualPremium_I;
				prevAnnualTopUpPrem_J=annualTopUpPrem_J;
				
			} catch (Exception Ex) {
				// Any failure stops the projection and is rethrown with its message and cause; the
				// partly filled bussIll is then left out of CalculatePrem's error text.
				throw new IllegalArgumentException(Ex.getMessage(), Ex);
			}
		}
	
		// The sum-assured base is formatted without rounding; the two fund values are rounded up.
		finalArr[0]=commonForAllProd.getStringWithout_E(totAmtAlloc);
		finalArr[1]=commonForAllProd.getRoundUp(commonForAllProd
				.getStringWithout_E(fundTillEnd_AB));
		finalArr[2]=commonForAllProd.getRoundUp(commonForAllProd
				.getStringWithout_E(fundValueAtEndRedcnYld_AQ));
		
		return finalArr;
	}
	
	/**
	 * Runs the same column chain with yield-specific properties and no text output. Each month it
	 * collects two values in lists, then passes each list to irr and derives the returned figures
	 * from those results. The AB fund feeds R, V and W of the next month, and the AQ fund feeds
	 * AG, AK and AL.
	 */
	public String[] getOutputReductionInYield(String irrCal, SmartWealthBuilderBean smartWealthBuilderBeanOBJ) {
		SmartWealthBuilderProperties properties = new SmartWealthBuilderProperties();
		// Each list gets one entry per month, with the same count as months run.
		ArrayList<String> netYieldArray=new ArrayList<String>();
		ArrayList<String> irrArray=new ArrayList<String>();
		
		String[] finalArr = new String[3];
		String month_E_str=strings[162];
		String year_F_str=strings[163];
		
		boolean isForStaffOrNot=smartWealthBuilderBeanOBJ.getIsForStaffOrNot();
		int ageAtEntry=smartWealthBuilderBeanOBJ.getAgeAtEntry();
		int policyTerm_Basic=smartWealthBuilderBeanOBJ.getPolicyTerm_Basic();
		String planType=smartWealthBuilderBeanOBJ.getPlanType();
		String premFreq=smartWealthBuilderBeanOBJ.getPremFreq();
		int premiumPayingTerm=smartWealthBuilderBeanOBJ.getPremiumPayingTerm();
		boolean flag=smartWealthBuilderBeanOBJ.getState();
		double sampf=smartWealthBuilderBeanOBJ.getSAMF();

		double percentToBeInvested_EquityFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_EquityFund();
		double percentToBeInvested_EquityOptFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_EquityOptFund();
		double percentToBeInvested_GrowthFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_GrowthFund();
		double percentToBeInvested_BalancedFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BalancedFund();
		double percentToBeInvested_BondFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BondFund();
		double percentToBeInvested_MoneyMarketFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_MoneyMarketFund();
		double percentToBeInvested_Top300Fund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_Top300Fund();
		int noOfYearElapsedAfterInception=smartWealthBuilderBeanOBJ.getNoOfYearsElapsedSinceInception();
		
		double percentToBeInvested_BondOptimiserFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_BondOptimiserFund();
		double percentToBeInvested_MidcapFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_MidcapFund();
		double percentToBeInvested_PureFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_PureFund();
		double percentToBeInvested_CorpBondFund=smartWealthBuilderBeanOBJ.getPercentToBeInvested_CorpBondFund();
		
		String policyInForce_G_str=strings[164];
		String age_H_str=strings[165];
		
		double effPrem=smartWealthBuilderBeanOBJ.getEffectivePremium();
		int pf=smartWealthBuilderBeanOBJ.getPF();
		// Depends on prop, so this also needs CalculatePrem to have run.
		int calPPTAgePart=calPPT(premiumPayingTerm, smartWealthBuilderBeanOBJ);
		double effTopUpPrem=smartWealthBuilderBeanOBJ.getEffectiveTopUpPrem();
		
		SmartWealthBuilderBusinessLogic wLogic = new SmartWealthBuilderBusinessLogic();
		
		// The same sum-assured base as getOutput, recomputed from the bean.
		double totAmtAlloc=effPrem*sampf;
		
		//Calculation of for BI array
		String mortChargeArr[]= wLogic.getForBIArr(properties.mortalityCharges_AsPercentOfofLICtable);
		
		int monthCount=0;
		double monthlyAdminisCharges_Q=0;
		// The AB and AQ funds start at 0 and carry each month's closing value into the next month.
		double fundValueAtEndRedcnYld_AB=0;
		double owHfdCumPrem_AW=0;
		double fundValueAtEndRedcnYld_AQ=0;
		// Passed to wLogic before it is incremented, so month 1 receives 0 and month 2 receives 1.
		int month_BB=0;
		
		double irr_BI=0;
		double irr=0;
		try {
			// the projection runs one month past the policy term
			for (int i = 0; i <= (policyTerm_Basic * 12); i++) {
				// This loop runs one month more than getOutput: a 10-year term gives 121 months
				// and 121 entries in each list.
				monthCount=monthCount+1;// month
				wLogic.setMonth_E(monthCount);
				int month_E = Integer.parseInt(wLogic.getMonth_E());
				wLogic.setYear_F();
				Integer.parseInt(wLogic.getYear_F());
				
				//date comparison for service tax
				String dtStart = strings[166];
				SimpleDateFormat format = new SimpleDateFormat(strings[167]);
				SimpleDateFormat backdateFormat = new SimpleDateFormat(strings[168]);
	 
		            Date start_date = format.parse(dtStart);
		            Date end_date = backdateFormat.parse(backdate);		 
		            
		      int    diff = commonForAllProd.getMonthDiff(start_date, end_date);
		      diff=diff+1;
		      double stax=0.18;
	            // The same tax-rate choice as in getOutput, from the same backdate and state flag.
	            if(flag && month_E <= diff){
	            	stax=0.19;
	            }else{
	            	stax=0.18;
	            }
				wLogic.getPolicyInForce_G();
				wLogic.setAge_H(ageAtEntry);
				Integer.parseInt(wLogic.getAge_H());
				wLogic.setPremium_I(calPPTAgePart, pf, effPrem);
				Double.parseDouble(wLogic.getPremium_I());
				
				// Uses the yield-specific top-up, allocation, mortality and admin properties
				// instead of the illustration ones.
				wLogic.setTopUpPremium_J(properties.topUpStatusYield, effTopUpPrem);
				Double.parseDouble(wLogic.getTopUpPremium_J());
				
				
				wLogic.setPremiumAllocationCharge_K(isForStaffOrNot, false, planType,
						calPPTAgePart,
						effPrem);
				Double.parseDouble(wLogic.getPremiumAllocationCharge_K());

				wLogic.setTopUpCharges_L(properties.topUp);
				Double.parseDouble(wLogic.getTopUpCharges_L());
				

				wLogic.setServiceTaxOnAllocation_M(properties.allocationChargesYield, stax);
				Double.parseDouble(wLogic.getServiceTaxOnAllocation_M());

				wLogic.setAmountAvailableForInvestment_N();
				Double.parseDouble(wLogic
						.getAmountAvailableForInvestment_N());

				wLogic.setSumAssuredRelatedCharges_O(policyTerm_Basic, totAmtAlloc,properties.charge_SumAssuredBase);
				Double.parseDouble(wLogic.getSumAssuredRelatedCharges_O());
				

				wLogic.setPolicyAdministrationCharge_Q(monthlyAdminisCharges_Q,
						properties.charge_Inflation, properties.fixedMonthlyExp_SP,
						properties.fixedMonthlyExp_RP, properties.inflation_pa_SP,
						properties.inflation_pa_RP,planType);
				monthlyAdminisCharges_Q = Double
						.parseDouble(wLogic.getPolicyAdministrationCharge_Q());


				wLogic.setOneHundredPercentOfCummulativePremium_AW(owHfdCumPrem_AW);
				owHfdCumPrem_AW = Double.parseDouble(wLogic
						.getOneHundredPercentOfCummulativePremium_AW());

				// Last month's AB fund, 0 in month 1, so this precedes this month's AB update.
				wLogic.setMortalityCharges_R(fundValueAtEndRedcnYld_AB,
						policyTerm_Basic,mortChargeArr, totAmtAlloc, properties.mortalityChargesYield);
				Double.parseDouble(wLogic
						.getMortalityCharges_R());
				
				
				wLogic.setTotalCharges_S(policyTerm_Basic,0.0);
				Double.parseDouble(wLogic
						.getTotalCharges_S());
				

				wLogic.setServiceTax_exclOfSTonAllocAndSurr_T(stax,properties.mortalityAndRiderChargesYield,properties.administrationChargesYield);
				Double.parseDouble(wLogic
						.getServiceTax_exclOfSTonAllocAndSurr_T());
				
				
				wLogic.setAdditionToFundIfAny_V(fundValueAtEndRedcnYld_AB,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getAdditionToFundIfAny_V());
				

				
				wLogic.setFundBeforeFMC_W(fundValueAtEndRedcnYld_AB,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getFundBeforeFMC_W());
				

				wLogic.setFundManagementCharge_X(policyTerm_Basic, percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,			
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				Double.parseDouble(wLogic.getFundManagementCharge_X());
				
				

				wLogic.setServiceTaxOnFMCReductionYield_Y(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnFMCReductionYield_Y());
				

				wLogic.setFundValueAfterFMCAndBeforeGAReductionYield_Z(policyTerm_Basic);
				Double.parseDouble(wLogic
								.getFundValueAfterFMCAndBeforeGAReductionYield_Z());

				wLogic.setTotalServiceTaxReductionYield_U(0, stax);
				Double.parseDouble(wLogic
						.getTotalServiceTaxReductionYield_U());
				

				wLogic.setGuaranteedAddition_AA(planType,
						effPrem,
						calPPTAgePart);
				Double.parseDouble(wLogic
						.getGuaranteedAddition_AA());
				

				// Refreshed only here each month, so every earlier column this month saw the
				// previous month's AB.
				wLogic.setFundValueAtEndReductionYield_AB();
				fundValueAtEndRedcnYld_AB = Double.parseDouble(wLogic
						.getFundValueAtEndReductionYield_AB());
				
				
				wLogic.setSurrenderCap_AV(effPrem, planType);
				Double.parseDouble(wLogic.getSurrenderCap_AV());


				wLogic.setSurrenderChargesReductionYield_AC(effPrem, calPPTAgePart,planType);
				Double.parseDouble(wLogic
						.getSurrenderChargesReductionYield_AC());
				

				wLogic.setServiceTaxOnSurrenderChargesReductionYield_AD(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnSurrenderChargesReductionYield_AD());
				

				wLogic.setSurrenderValueReductionYield_AE();
				Double.parseDouble(wLogic
						.getSurrenderValueReductionYield_AE());


				wLogic.setDeathBenefitReductionYield_AF(policyTerm_Basic,totAmtAlloc);
				Double.parseDouble(wLogic.getDeathBenefitReductionYield_AF());
				
				
				wLogic.setMortalityCharges_AG(fundValueAtEndRedcnYld_AQ,
						policyTerm_Basic,mortChargeArr, totAmtAlloc, properties.mortalityChargesYield);
				Double.parseDouble(wLogic
						.getMortalityCharges_AG());
				
				
				wLogic.setTotalCharges_AH(policyTerm_Basic,0.0);
				Double.parseDouble(wLogic
						.getTotalCharges_AH());
				
				wLogic.setServiceTax_exclOfSTonAllocAndSurr_AI(stax,properties.mortalityAndRiderChargesYield,properties.administrationChargesYield);
				Double.parseDouble(wLogic
						.getServiceTax_exclOfSTonAllocAndSurr_AI());
				
				wLogic.setAdditionToFundIfAny_AK(fundValueAtEndRedcnYld_AQ,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getAdditionToFundIfAny_AK());


				wLogic.setFundBeforeFMC_AL(fundValueAtEndRedcnYld_AQ,policyTerm_Basic,0.0);
				Double.parseDouble(wLogic.getFundBeforeFMC_AL());
			
				wLogic.setFundManagementCharge_AM(policyTerm_Basic, percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_BondFund,
						percentToBeInvested_MoneyMarketFund,
						percentToBeInvested_Top300Fund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_MidcapFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_CorpBondFund);
				Double.parseDouble(wLogic.getFundManagementCharge_AM());
				


				wLogic.setServiceTaxOnFMCReductionYield_AN(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnFMCReductionYield_AN());
				

				wLogic.setFundValueAfterFMCAndBeforeGAReductionYield_AO(policyTerm_Basic);
				Double.parseDouble(wLogic
						.getFundValueAfterFMCAndBeforeGAReductionYield_AO());

				
				wLogic.setTotalServiceTaxReductionYield_AJ(0, stax);
				Double.parseDouble(wLogic.getTotalServiceTaxReductionYield_AJ());


				wLogic.setGuaranteedAddition_AP(planType,
						effPrem,
						calPPTAgePart);
				Double.parseDouble(wLogic
						.getGuaranteedAddition_AP());
				


				wLogic.setMonth_BB(month_BB);
				Integer.parseInt(wLogic.getMonth_BB());
				
				
				
				// Both reduction-yield values are set from the AQ fund before
				// setFundValueAtEndReductionYield_AQ updates it, so they see the previous month's
				// fund; moving these calls later would shift each value by one month.
				wLogic.setReductionYield_BI(noOfYearElapsedAfterInception, fundValueAtEndRedcnYld_AQ);
				
				double reductionYield_BI=Double.parseDouble(wLogic.getReductionYield_BI());

				wLogic.setReductionYield_BD(policyTerm_Basic, fundValueAtEndRedcnYld_AQ);
				double reductionYield_BD=Double.parseDouble(wLogic.getReductionYield_BD());

				
				// Updated after the yield columns so the next month and the next yield calculation
				// read this value.
				wLogic.setFundValueAtEndReductionYield_AQ();
				fundValueAtEndRedcnYld_AQ = Double.parseDouble(wLogic
						.getFundValueAtEndReductionYield_AQ());

				
				wLogic.setSurrenderChargesReductionYield_AR(effPrem,
						calPPTAgePart,planType);
				Double.parseDouble(wLogic
						.getSurrenderChargesReductionYield_AR());
				
				wLogic.setServiceTaxOnSurrenderChargesReductionYield_AS(stax);
				Double.parseDouble(wLogic
						.getServiceTaxOnSurrenderChargesReductionYield_AS());
				
				wLogic.setSurrenderValueReductionYield_AT();
				Double.parseDouble(wLogic
						.getSurrenderValueReductionYield_AT());
				

				wLogic.setDeathBenefitReductionYield_AU(policyTerm_Basic,totAmtAlloc);
				Double.parseDouble(wLogic.getDeathBenefitReductionYield_AU());
				
				month_BB++;
				
				
				// Each value is formatted without exponent notation, then rounded with
				// roundUp_Level2 before being stored as text.
				netYieldArray.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYield_BD)));
				irrArray.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYield_BI)));
			}

			// The net-yield list gives irr_BD; the other list gives irr, which is passed to
			// setIRRAnnual_BI before being replaced below.
			double irr_BD=wLogic.irr(netYieldArray, 0.01);
			irr=wLogic.irr(irrArray, 0.01);

			wLogic.setIRRAnnual_BD(irr_BD);
			Double.parseDouble(wLogic.getIRRAnnual_BD());

			wLogic.setIRRAnnual_BI(irr);
			Double.parseDouble(wLogic.getIRRAnnual_BI());

			// The maturity reduction-in-yield figure becomes irr_BI, which fills both slots [0]
			// and [1].
			wLogic.setReductionInYieldMaturityAt(properties.int2);
			irr_BI=Double.parseDouble(wLogic.getReductionInYieldMaturityAt());

			wLogic.setReductionInYieldNumberOfYearsElapsedSinceInception(properties.int2);
			Double.parseDouble(wLogic.getReductionInYieldNumberOfYearsElapsedSinceInception());

			// irr is overwritten here, so slot [2] holds getnetYieldAt8Percent's value rather than
			// the list's IRR.
			wLogic.setnetYieldAt8Percent();
			irr=Double.parseDouble(wLogic.getnetYieldAt8Percent());
		} catch (Exception Ex) {
			// Any failure, including a bad backdate, is rethrown with its message and cause for
			// CalculatePrem to report.
			throw new IllegalArgumentException(Ex.getMessage(), Ex);
		}

		// Slots [0] and [1] receive the same value.
		finalArr[0]=commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(irr_BI));
		finalArr[1]=commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(irr_BI));
		finalArr[2]=commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(irr));
		
		return finalArr;
	}

	/**
	 * Raises the amount to a plan minimum and rounds it down to a multiple of 100, returning the
	 * number as text. Example: with the 40000 minimum, 41250 gives 41200.0 and 35000 gives
	 * 40000.0.
	 */
	public String getEffectivePremium(String planType, String premiumAmount) {
		double retVal = 0;
		try {
			double reminder = 0;
			double minPremAmtCat = 0;
			// Only three plan-type values have minimums (65000, 40000, 30000). Any other plan
			// keeps 0, which still floors a negative amount at 0 through Math.max.
			if (planType.equals(strings[169])) {
				minPremAmtCat = 65000;
			} else if (planType.equals(strings[170])) {
				minPremAmtCat = 40000;
			} else if (planType.equals(strings[171])) {
				minPremAmtCat = 30000;
			}

			double helper = 1;
			// helper is 1, so the multiplication leaves the value unchanged. Exact multiples of
			// 100 are returned as they are.
			if (((Math.max(minPremAmtCat, Double.parseDouble(premiumAmount)))
					* helper % 100) == 0) {
				retVal = (Math.max(minPremAmtCat,
						Double.parseDouble(premiumAmount)))
						* helper;
			} else {
				// Java's remainder keeps the sign of the dividend, but the value is at least the
				// minimum, so subtracting it only ever rounds down toward a multiple of 100.
				reminder = (((Math.max(minPremAmtCat,
						Double.parseDouble(premiumAmount)))
						* helper) % 100);
				retVal = (Math.max(minPremAmtCat,
						Double.parseDouble(premiumAmount))
						* helper) - reminder;

			}
		} catch (Exception e) {
			// A non-numeric amount or a null plan type returns 0.0 rather than throwing.
			return String.valueOf(retVal);
		}
		return String.valueOf(retVal);
	}

	/**
	 * Picks the paying term used in calculations. A policy not in force gets 0, plan entry 172
	 * gets 1, plan entry 173 gets the effective term, and every other plan keeps the given term.
	 */
	public int calPPT(int premiumPayingTerm_Basic,
			SmartWealthBuilderBean smartWealthBuilderBeanOBJ) {
		// prop must have been set by CalculatePrem; it is null before that.
		if (!prop.isInforce) {
			return 0;
		} else if (smartWealthBuilderBeanOBJ.getPlanType().equals(strings[172])) {
			return 1;
		} else if (smartWealthBuilderBeanOBJ.getPlanType().equals(strings[173])) {
			return getEffectiveTerm(smartWealthBuilderBeanOBJ);
		}

		else {
			return premiumPayingTerm_Basic;
		}
	}

	/**
	 * With isLT set, the term depends on entry age. Age 18 or under takes the smaller of the
	 * maximum term and the policy term. When age plus term reaches 75, the result is 75 minus age;
	 * for example, age 40 with term 40 gives 35. Otherwise the larger of the minimum term and the
	 * policy term is used. Without isLT the result is 90 minus entry age.
	 */
	public int getEffectiveTerm(SmartWealthBuilderBean smartWealthBuilderBeanOBJ) {
		if (prop.isLT) {
			if (smartWealthBuilderBeanOBJ.getAgeAtEntry() <= 18) {
				return Math.min(
						getPolicyTermMaxMin(strings[174],
								smartWealthBuilderBeanOBJ),
						smartWealthBuilderBeanOBJ.getPolicyTerm_Basic());
			} else if ((smartWealthBuilderBeanOBJ.getAgeAtEntry() + smartWealthBuilderBeanOBJ
					.getPolicyTerm_Basic()) >= 75) {
				return 75 - smartWealthBuilderBeanOBJ.getAgeAtEntry();
			} else {
				return Math.max(
						getPolicyTermMaxMin(strings[175],
								smartWealthBuilderBeanOBJ),
						 smartWealthBuilderBeanOBJ.getPolicyTerm_Basic());
			}
		} else {
			return (90 - smartWealthBuilderBeanOBJ.getAgeAtEntry());
		}
	}

	/**
	 * Returns a minimum or maximum policy term from plan type, paying term, effective premium and
	 * entry age. Any exception yields 0.
	 */
	public int getPolicyTermMaxMin(String minMaxStatus,
			SmartWealthBuilderBean smartWealthBuilderBeanOBJ) {
		try {
			int returnVal = 0;
			int minVal = 0;
			int maxVal = 0;
			// For plan entry 176 the base is 10. It becomes 15 when the paying term, as text,
			// equals table entry 177.
			if (smartWealthBuilderBeanOBJ.getPlanType().equals(strings[176])) {
				returnVal = 10;
				if (String.valueOf(
						smartWealthBuilderBeanOBJ.getPremiumPayingTerm())
						.equals(strings[177])) {
					returnVal = 15;
				}
			} else if (smartWealthBuilderBeanOBJ.getPlanType().equals(strings[178])) {

				// For plan entry 178 the base follows the re-derived effective premium: under
				// 100000 gives 10, under 500000 gives 7, and anything higher gives 5.
				if (Double.parseDouble(getEffectivePremium(
						smartWealthBuilderBeanOBJ.getPlanType(),
						String.valueOf(smartWealthBuilderBeanOBJ
								.getPremiumAmount()))) < 500000) {
					if (Double.parseDouble(getEffectivePremium(
							smartWealthBuilderBeanOBJ.getPlanType(),
							String.valueOf(smartWealthBuilderBeanOBJ
									.getPremiumAmount()))) < 100000) {
						returnVal = 10;
					} else {
						returnVal = 7;
					}
				} else {
					returnVal = 5;
				}
			} else {
				returnVal = 5;
			}
			// The minimum is at least the years left to age 18; for example, age 5 with base 10
			// gives max(10, 13) = 13.
			minVal = Math.max(returnVal,
					18 - smartWealthBuilderBeanOBJ.getAgeAtEntry());
			// The maximum is capped at 30 and at the years left to age 70; for example, age 45
			// gives min(30, 25) = 25.
			maxVal = Math.min(30,
					70 - smartWealthBuilderBeanOBJ.getAgeAtEntry());

			// Only table entry 179 selects the minimum; any other status returns the maximum.
			if (minMaxStatus.equals(strings[179])) {
				return minVal;
			} else {
				return maxVal;
			}

		} catch (Exception e) {
			return 0;
		}

	}	
}
