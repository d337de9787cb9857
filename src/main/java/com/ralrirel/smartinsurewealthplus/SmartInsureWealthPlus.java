/*
 * Turns string inputs for a unit-linked insurance plan into a text illustration. CalculatePrem
 * parses the inputs into a SmartInsureWealthPlusBean and derives the sum assured and the annual
 * effective premium from the monthly premium. It fixes the fund split, then calls getOutput.
 * getOutput steps month by month through the policy term on one SmartInsureWealthPlusBusinessLogic
 * object and appends a block of figures to bussIll at every twelfth month. Its yield and
 * fund-value summary comes back to CalculatePrem, which joins it with bussIll into the returned
 * text. retVal, bussIll, commonForAllProd and backdate are instance fields reset by CalculatePrem,
 * so getOutput depends on CalculatePrem having run first in the same call, and two overlapping
 * calls on one instance would share them.
 */
package com.ralrirel.smartinsurewealthplus;

import com.ralrirel.common.CommonForAllProd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SmartInsureWealthPlus {

	/**
	 * Result buffer, replaced on every CalculatePrem call and filled either with the full
	 * illustration or with the error text.
	 */
	StringBuilder retVal;

	/**
	 * Set by CalculatePrem; getOutput builds and reads its own local
	 * SmartInsureWealthPlusProperties instead of this field.
	 */
	SmartInsureWealthPlusProperties prop;
	CommonForAllProd commonForAllProd;
	/**
	 * Holds the year-end rows that getOutput appends; it stays null until CalculatePrem creates
	 * it, so getOutput must not run before that.
	 */
	StringBuilder bussIll = null;
	/**
	 * Output text taken from the string table in the constructor and appended as is by
	 * CalculatePrem; nothing else in the class changes it.
	 */
	String mode;
	/**
	 * Multiplier applied to twelve months of premium to form the sum assured; CalculatePrem sets
	 * it before storing it in the bean, which getOutput reads back.
	 */
	double SAMF;
	/**
	 * Date text that getOutput parses every month to decide the tax rate; CalculatePrem overwrites
	 * the constructor default with its systemDate argument.
	 */
	String backdate;

	// constructor
	public SmartInsureWealthPlus() {
		// The static initializer has filled stringTable before any instance exists, so these
		// lookups see the final table entries.
		this.mode = stringTable[0];
		this.SAMF = 0.0;
		this.backdate = stringTable[1];
	}

	/*
	 * Builds the premium and benefit illustration output for the given inputs. Any failure is reported in the
	 * returned text instead of being thrown.
	 */
	public String CalculatePrem(String stStaff, String stAgeAtEntry, String stGender, String stProdChoosed,
			String stPFType, String stProposerAge, String stPolicyTerm, String stPremiumAmt, String stTriggerStrategy,
			String stAutoAssetAllocationStrategy, String stPercentToBeInvestedInEquityFunds,
			String stPercentToBeInvestedInEquityOptimiserFund, String stPercentToBeInvestedInGrowthFund,
			String stPercentToBeInvestedInBalancedFund, String stPercentToBeInvestedInPureFund,
			String stPercentToBeInvestedInMidCapFund, String stPercentToBeInvestedInBondOptimiserFund,
			String stPercentToBeInvestedInCorpBondFund, String stPercentToBeInvestedInMoneyMarketFund, String stState,
			String systemDate) {

		// Fresh buffers and helpers on every call keep rows and text from an earlier call out of
		// this result.
		retVal = new StringBuilder();
		bussIll = new StringBuilder();
		commonForAllProd = new CommonForAllProd();
		prop = new SmartInsureWealthPlusProperties();
		// getOutput parses this value with the pattern in stringTable[42] each month; text that
		// does not fit that pattern makes the parse throw, and the failure comes back here as
		// error text.
		this.backdate = systemDate;

		// Any Exception raised below, such as a NumberFormatException from a non-numeric age or
		// term, or a NullPointerException from a null stStaff, lands in the catch and becomes part
		// of the returned text.
		try {
			SmartInsureWealthPlusBean premiumInputs = new SmartInsureWealthPlusBean();
			// equals is exact and case-sensitive, so only an exact match with the table entry
			// marks the case as staff.
			if (stStaff.equals(stringTable[2]))
				premiumInputs.setIsForStaffOrNot(true);
			else
				premiumInputs.setIsForStaffOrNot(false);

			// A non-numeric age throws here, and the whole call then returns the error text.
			premiumInputs.setAgeAtEntry(Integer.parseInt(stAgeAtEntry));

			premiumInputs.setGender(stGender);

			premiumInputs.setPlanType(stProdChoosed);

			premiumInputs.setPremFreq(stPFType);

			// The proposer's age is parsed only when the life assured is under 18. For an adult it
			// is set to 0 and stProposerAge is never parsed, so any text passes there.
			if (Integer.parseInt(stAgeAtEntry) < 18)
				premiumInputs.setAgeOfProposer(Integer.parseInt(stProposerAge));
			else
				premiumInputs.setAgeOfProposer(0);

			// The policy term also sets the month count of the projection loop in getOutput, which
			// runs pt * 12 + 1 times.
			premiumInputs.setPolicyTerm_Basic(Integer.parseInt(stPolicyTerm));

			premiumInputs.setPremiumAmount(Double.parseDouble(stPremiumAmt));

			// Boolean.parseBoolean gives true only for "true" in any letter case. Any other text,
			// null included, gives false and so keeps the lower tax rate for every month.
			premiumInputs.setState(Boolean.parseBoolean(stState));

			// Both term bands give 10, so SAMF is 10 for every term.
			if (Integer.parseInt(stPolicyTerm) <= 20)
				SAMF = 10;
			else
				SAMF = 10;

			premiumInputs.setSAMF(SAMF);

			// Example: a monthly premium of 5000 gives 5000 * 12 * 10 = 600000. The premium is
			// parsed as an int here, so a value such as "5000.50" passes the Double parse above
			// but throws at this line, and the call returns error text.
			premiumInputs.setSumAssured(((Integer.parseInt(stPremiumAmt)) * 12) * SAMF);

			// The annual effective premium comes back as text and is parsed again; a premium of
			// 5000 becomes "60000.0", then 60000.0.
			premiumInputs.setEffectivePremium(Double.parseDouble(getEffectivePremium(premiumInputs)));

			// Premium frequency factor of 12, which getOutput hands to setPremium_I as pfF.
			premiumInputs.setPF(12);

			// The same two strategy strings are also compared as raw text just below; the bean
			// keeps only their parsed true or false values.
			premiumInputs.setTriggerStrategy(Boolean.parseBoolean(stTriggerStrategy));

			premiumInputs.setAutoAssetAllocationStrategy(Boolean.parseBoolean(stAutoAssetAllocationStrategy));

			// Three cases set the fund split. A trigger value equal to stringTable[3] gives a
			// fixed 80 percent equity fund and 20 percent corporate bond fund. A trigger value
			// equal to stringTable[4], together with an auto-allocation value equal to
			// stringTable[5], takes the caller's nine percentages. Any other pair runs no
			// percentage setter here.
			if (stTriggerStrategy.equals(stringTable[3]))
			{
				premiumInputs.setPercentToBeInvested_EquityFund(80);
				premiumInputs.setCorpbondFund(20);
			} else if (stTriggerStrategy.equals(stringTable[4])
					&& stAutoAssetAllocationStrategy.equals(stringTable[5]))
			{
				// The nine percentage strings are parsed only on this branch, so in the other
				// cases they may hold any text; nothing here checks their total.
				premiumInputs
						.setPercentToBeInvested_EquityFund(Double.parseDouble(stPercentToBeInvestedInEquityFunds));
				premiumInputs.setPercentToBeInvested_EquityOptFund(
						Double.parseDouble(stPercentToBeInvestedInEquityOptimiserFund));
				premiumInputs
						.setPercentToBeInvested_GrowthFund(Double.parseDouble(stPercentToBeInvestedInGrowthFund));
				premiumInputs
						.setPercentToBeInvested_BalancedFund(Double.parseDouble(stPercentToBeInvestedInBalancedFund));
				premiumInputs.setPercentToBeInvested_PureFund(Double.parseDouble(stPercentToBeInvestedInPureFund));
				premiumInputs.setPercentToBeInvested_MidCapFund(Double.parseDouble(stPercentToBeInvestedInMidCapFund));
				premiumInputs.setPercentToBeInvested_BondOptimiserFund(
						Double.parseDouble(stPercentToBeInvestedInBondOptimiserFund));
				premiumInputs.setCorpbondFund(Double.parseDouble(stPercentToBeInvestedInCorpBondFund));
				premiumInputs.setMoneyMarketFund(Double.parseDouble(stPercentToBeInvestedInMoneyMarketFund));
			}
			// getOutput appends the yearly rows to bussIll and returns six summary strings; ret[2]
			// is not read below, and ret[0] is appended twice.
			String[] ret = getOutput(stringTable[6], premiumInputs);

			// bussIll goes in at the end of this chain, after getOutput has finished every row, so
			// the summary values are written ahead of the yearly rows.
			retVal.append(stringTable[7]);
			// The maturity age is entry age plus term, for example 30 + 10 = 40;
			// getStringWithout_E formats the effective premium before it goes into the text.
			retVal.append(new StringBuilder(stringTable[8])
					.append((Integer.parseInt(stAgeAtEntry) + Integer.parseInt(stPolicyTerm))).append(stringTable[9])
					.append(stringTable[10])
					.append(commonForAllProd.getStringWithout_E(premiumInputs.getEffectivePremium()))
					.append(stringTable[11]).append(stringTable[12]).append((premiumInputs.getPremiumPayingTerm()))
					.append(stringTable[13]).append(stringTable[14]).append(mode).append(stringTable[15])
					.append(stringTable[16]).append(ret[0]).append(stringTable[17]).append(stringTable[18])
					.append(ret[0]).append(stringTable[19]).append(stringTable[20]).append(ret[1])
					.append(stringTable[21]).append(stringTable[22]).append(ret[5]).append(stringTable[23])
					.append(stringTable[24]).append(ret[3]).append(stringTable[25]).append(stringTable[26])
					.append(ret[4]).append(stringTable[27]).append(bussIll.toString()).toString());
			// Closing text, reached only when every step above succeeded; the error path appends
			// its own table entries instead.
			retVal.append(stringTable[28]);			
		} catch (Exception e) {
			// getMessage can be null, for example for a NullPointerException, and StringBuilder
			// then appends the four letters null.
			retVal.append(new StringBuilder(stringTable[29]).append(e.getMessage()).append(stringTable[30]).toString());
		}
		// Exceptions never leave this method; the caller tells success from failure only by the
		// content of the text.
		return retVal.toString();
	}

	/**
	 * 183 entries, filled once at class load. Indices 0 to 30 serve the constructor and
	 * CalculatePrem, and 31 to 182 serve getOutput, so each index is tied to one fixed place in
	 * the output.
	 */
	private static String[] stringTable;

	static {
		// Static initialization runs before any constructor or static call, so every use of
		// stringTable sees the filled array.
		initStringTable();
	}

	/**
	 * Each slot's position is its only link to where the text is used, so moving or inserting an
	 * entry shifts the text that every later index produces.
	 */
	private static void initStringTable() {
		// The size must cover the highest index in use, 182; adding an entry means growing the
		// array as well.
		stringTable = new String[183];
		stringTable[0] = xorDecode("", "");
		stringTable[1] = xorDecode("", "");
		stringTable[2] = xorDecode("", "");
		stringTable[3] = xorDecode("", "");
		stringTable[4] = xorDecode("", "");
		stringTable[5] = xorDecode("", "");
		stringTable[6] = xorDecode("", "");
		stringTable[7] = xorDecode("",
				"");
		stringTable[8] = xorDecode("",
				"");
		stringTable[9] = xorDecode("", "");
		stringTable[10] = xorDecode("", "");
		stringTable[11] = xorDecode("", "");
		stringTable[12] = xorDecode("", "");
		stringTable[13] = xorDecode("", "");
		stringTable[14] = xorDecode("", "");
		stringTable[15] = xorDecode("", "");
		stringTable[16] = xorDecode("", "");
		stringTable[17] = xorDecode("", "");
		stringTable[18] = xorDecode("", "");
		stringTable[19] = xorDecode("", "");
		stringTable[20] = xorDecode("", "");
		stringTable[21] = xorDecode("", "");
		stringTable[22] = xorDecode("", "");
		stringTable[23] = xorDecode("", "");
		stringTable[24] = xorDecode("", "");
		stringTable[25] = xorDecode("", "");
		stringTable[26] = xorDecode("", "");
		stringTable[27] = xorDecode("", "");
		stringTable[28] = xorDecode("", "");
		stringTable[29] = xorDecode("",
				"");
		stringTable[30] = xorDecode("", "");
		stringTable[31] = xorDecode("", "");
		stringTable[32] = xorDecode("", "");
		stringTable[33] = xorDecode("", "");
		stringTable[34] = xorDecode("", "");
		stringTable[35] = xorDecode("", "");
		stringTable[36] = xorDecode("", "");
		stringTable[37] = xorDecode("", "");
		stringTable[38] = xorDecode("", "");
		stringTable[39] = xorDecode("", "");
		stringTable[40] = xorDecode("", "");
		stringTable[41] = xorDecode("", "");
		stringTable[42] = xorDecode("", "");
		stringTable[43] = xorDecode("", "");
		stringTable[44] = xorDecode("", "");
		stringTable[45] = xorDecode("", "");
		stringTable[46] = xorDecode("", "");
		stringTable[47] = xorDecode("", "");
		stringTable[48] = xorDecode("", "");
		stringTable[49] = xorDecode("", "");
		stringTable[50] = xorDecode("", "");
		stringTable[51] = xorDecode("", "");
		stringTable[52] = xorDecode("", "");
		stringTable[53] = xorDecode("", "");
		stringTable[54] = xorDecode("", "");
		stringTable[55] = xorDecode("", "");
		stringTable[56] = xorDecode("", "");
		stringTable[57] = xorDecode("", "");
		stringTable[58] = xorDecode("", "");
		stringTable[59] = xorDecode("", "");
		stringTable[60] = xorDecode("", "");
		stringTable[61] = xorDecode("", "");
		stringTable[62] = xorDecode("", "");
		stringTable[63] = xorDecode("", "");
		stringTable[64] = xorDecode("", "");
		stringTable[65] = xorDecode("", "");
		stringTable[66] = xorDecode("", "");
		stringTable[67] = xorDecode("", "");
		stringTable[68] = xorDecode("", "");
		stringTable[69] = xorDecode("", "");
		stringTable[70] = xorDecode("", "");
		stringTable[71] = xorDecode("", "");
		stringTable[72] = xorDecode("", "");
		stringTable[73] = xorDecode("", "");
		stringTable[74] = xorDecode("", "");
		stringTable[75] = xorDecode("", "");
		stringTable[76] = xorDecode("", "");
		stringTable[77] = xorDecode("", "");
		stringTable[78] = xorDecode("", "");
		stringTable[79] = xorDecode("", "");
		stringTable[80] = xorDecode("", "");
		stringTable[81] = xorDecode("", "");
		stringTable[82] = xorDecode("", "");
		stringTable[83] = xorDecode("",
				"");
		stringTable[84] = xorDecode("", "");
		stringTable[85] = xorDecode("", "");
		stringTable[86] = xorDecode("", "");
		stringTable[87] = xorDecode("", "");
		stringTable[88] = xorDecode("", "");
		stringTable[89] = xorDecode("", "");
		stringTable[90] = xorDecode("", "");
		stringTable[91] = xorDecode("", "");
		stringTable[92] = xorDecode("", "");
		stringTable[93] = xorDecode("", "");
		stringTable[94] = xorDecode("", "");
		stringTable[95] = xorDecode("", "");
		stringTable[96] = xorDecode("", "");
		stringTable[97] = xorDecode("", "");
		stringTable[98] = xorDecode("", "");
		stringTable[99] = xorDecode("", "");
		stringTable[100] = xorDecode("", "");
		stringTable[101] = xorDecode("", "");
		stringTable[102] = xorDecode("", "");
		stringTable[103] = xorDecode("", "");
		stringTable[104] = xorDecode("", "");
		stringTable[105] = xorDecode("", "");
		stringTable[106] = xorDecode("", "");
		stringTable[107] = xorDecode("", "");
		stringTable[108] = xorDecode("", "");
		stringTable[109] = xorDecode("", "");
		stringTable[110] = xorDecode("", "");
		stringTable[111] = xorDecode("", "");
		stringTable[112] = xorDecode("", "");
		stringTable[113] = xorDecode("", "");
		stringTable[114] = xorDecode("", "");
		stringTable[115] = xorDecode("", "");
		stringTable[116] = xorDecode("", "");
		stringTable[117] = xorDecode("", "");
		stringTable[118] = xorDecode("", "");
		stringTable[119] = xorDecode("", "");
		stringTable[120] = xorDecode("", "");
		stringTable[121] = xorDecode("", "");
		stringTable[122] = xorDecode("", "");
		stringTable[123] = xorDecode("", "");
		stringTable[124] = xorDecode("", "");
		stringTable[125] = xorDecode("", "");
		stringTable[126] = xorDecode("", "");
		stringTable[127] = xorDecode("", "");
		stringTable[128] = xorDecode("", "");
		stringTable[129] = xorDecode("", "");
		stringTable[130] = xorDecode("", "");
		stringTable[131] = xorDecode("", "");
		stringTable[132] = xorDecode("", "");
		stringTable[133] = xorDecode("", "");
		stringTable[134] = xorDecode("", "");
		stringTable[135] = xorDecode("", "");
		stringTable[136] = xorDecode("", "");
		stringTable[137] = xorDecode("", "");
		stringTable[138] = xorDecode("", "");
		stringTable[139] = xorDecode("", "");
		stringTable[140] = xorDecode("", "");
		stringTable[141] = xorDecode("", "");
		stringTable[142] = xorDecode("", "");
		stringTable[143] = xorDecode("", "");
		stringTable[144] = xorDecode("", "");
		stringTable[145] = xorDecode("", "");
		stringTable[146] = xorDecode("", "");
		stringTable[147] = xorDecode("", "");
		stringTable[148] = xorDecode("", "");
		stringTable[149] = xorDecode("", "");
		stringTable[150] = xorDecode("", "");
		stringTable[151] = xorDecode("", "");
		stringTable[152] = xorDecode("", "");
		stringTable[153] = xorDecode("", "");
		stringTable[154] = xorDecode("", "");
		stringTable[155] = xorDecode("", "");
		stringTable[156] = xorDecode("", "");
		stringTable[157] = xorDecode("", "");
		stringTable[158] = xorDecode("", "");
		stringTable[159] = xorDecode("", "");
		stringTable[160] = xorDecode("", "");
		stringTable[161] = xorDecode("", "");
		stringTable[162] = xorDecode("", "");
		stringTable[163] = xorDecode("", "");
		stringTable[164] = xorDecode("", "");
		stringTable[165] = xorDecode("", "");
		stringTable[166] = xorDecode("", "");
		stringTable[167] = xorDecode("", "");
		stringTable[168] = xorDecode("", "");
		stringTable[169] = xorDecode("", "");
		stringTable[170] = xorDecode("", "");
		stringTable[171] = xorDecode("", "");
		stringTable[172] = xorDecode("", "");
		stringTable[173] = xorDecode("", "");
		stringTable[174] = xorDecode("", "");
		stringTable[175] = xorDecode("", "");
		stringTable[176] = xorDecode("", "");
		stringTable[177] = xorDecode("", "");
		stringTable[178] = xorDecode("", "");
		stringTable[179] = xorDecode("", "");
		stringTable[180] = xorDecode("", "");
		stringTable[181] = xorDecode("", "");
		stringTable[182] = xorDecode("", "");
	}

	/*
	 * XORs every character of the message with the key, repeating the key as needed.
	 */
	private static String xorDecode(String message, String key) {
		// The result has exactly as many characters as the message, each one XORed with one key
		// character.
		StringBuilder decoded = new StringBuilder();
		char[] keys = key.toCharArray();
		char[] messageChars = message.toCharArray();
		int j = 0;
		// j counts characters, and j % keys.length cycles through the key. For a five-character
		// message and a two-character key, the key positions used are 0, 1, 0, 1, 0. Since XOR
		// undoes itself, applying the same key twice gives back the input.
		for (char c : messageChars) {
			decoded.append((char) (c ^ keys[j % keys.length]));
			j++;
		}
		// Returned as a new String; the static table keeps it for the life of the class.
		return decoded.toString();
	}

	/*
	 * Runs the monthly projection over the policy term, appends the yearly rows to bussIll and returns the
	 * reduction in yield, the IRR in percent, the fund values at maturity and the sum assured.
	 */
	private String[] getOutput(String decryptKey, SmartInsureWealthPlusBean premiumInputs) {
		// declare attributes
		String month = stringTable[31];
		// month and year hold placeholders until the first iteration replaces them with values
		// from the business-logic object.
		String year = stringTable[32];
		// Passed every month to setReductionYield_BD; it keeps this table value until the final
		// month of the term replaces it with the rounded total of the second projection's
		// mortality charges.
		String fVCurr = stringTable[33];
		// Collects one rounded reduction-in-yield value per month; after the loop it is the
		// cash-flow stream handed to irr.
		ArrayList<String> irrStreamOfBenefit_BD = new ArrayList<String>();

		// create object
		SmartInsureWealthPlusProperties prop = new SmartInsureWealthPlusProperties();

		// populate from bean
		boolean isForStaffOrNot = premiumInputs.getIsForStaffOrNot();
		// Passed to every fund-management-charge and FMC-tax setter, together with the nine fund
		// percentages read just below.
		boolean isAutoAssetAllocationAdvised = premiumInputs.getAutoAssetAllocationStrategy();
		premiumInputs.getTriggerStrategy();
		int age = premiumInputs.getAgeAtEntry();
		int pt = premiumInputs.getPolicyTerm_Basic();
		String plantype = premiumInputs.getPlanType();
		premiumInputs.getPremFreq();
		premiumInputs.getPremiumPayingTerm();
		// SAMF from the bean, the same 10 that CalculatePrem stored, used below to build Ip_X242.
		double SAMF = premiumInputs.getSAMF();
		double equityFundPct = premiumInputs.getPercentToBeInvested_EquityFund();
		double equityOptimiserFundPct = premiumInputs.getPercentToBeInvested_EquityOptFund();
		double growthFundPct = premiumInputs.getPercentToBeInvested_GrowthFund();
		double balancedFundPct = premiumInputs.getPercentToBeInvested_BalancedFund();
		double pureFundPct = premiumInputs.getPercentToBeInvested_PureFund();
		double midCapFundPct = premiumInputs.getPercentToBeInvested_MidCapFund();
		double bondOptimiserFundPct = premiumInputs.getPercentToBeInvested_BondOptimiserFund();
		double corpBondFundPct = premiumInputs.getCorpbondFund();
		double mmFundPct = premiumInputs.getMoneyMarketFund();

		// State flag parsed in CalculatePrem; when true, the early months up to the back date get
		// the higher tax rate.
		boolean g9 = premiumInputs.getState();
		String planOption = stringTable[34];
		String stForFVBC = stringTable[35];
		double effAnnPrem_C = premiumInputs.getEffectivePremium();
		// Both come from the bean: pfF is the 12 set by CalculatePrem. pptF reads the policy term,
		// so the premium term passed to the charge setters equals the policy term here.
		int pfF = premiumInputs.getPF();
		int pptF = premiumInputs.getPolicyTerm_Basic();
		premiumInputs.getEffectiveTopUpPrem();
		// Base amount for the second projection's mortality and for all four death-benefit
		// setters. Example: 60000 * 10 = 600000, which equals the sum assured when the premium is
		// a whole number.
		double Ip_X242 = effAnnPrem_C * SAMF;

		// mainFunc carries state from call to call. Setters without arguments, such as
		// setFundValueAtEnd_AB, can only draw on values left by earlier calls, so the order of the
		// setter calls inside the loop has to be kept.
		SmartInsureWealthPlusBusinessLogic mainFunc = new SmartInsureWealthPlusBusinessLogic();
		// Rate array derived from the mortality-table percentage; the same array goes to each
		// mortality-charge setter that takes it.
		String[] BIRI78V = mainFunc.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// Each list grows by one fund value per month and is handed whole to its
		// guaranteed-addition setter, along with the month number, so that setter can look back
		// over earlier months.
		ArrayList<Double> AA_GA = new ArrayList<Double>();
		ArrayList<Double> AP_GA = new ArrayList<Double>();
		ArrayList<Double> RIY8_GA = new ArrayList<Double>();

		// Latest year-end rounded fund values of the two projections. They stay null when no month
		// reaches a multiple of 12, for example with a policy term of 0.
		String fVCH = null;
		String fVR = null;
		// The year accumulators are reset at each year end. cumulative_premium never resets,
		// because it feeds the death-benefit setters as the total paid so far.
		double yearPremium_ematrix = 0.0, cumulative_premium = 0.0, annualPremium = 0.0;
		double premAllocCharges = 0, amtavailableForInvestment = 0;
		double policyAdminCharges = 0, policyAdminCharge = 0;
		// Previous month's end fund value for the first projection; it is the fund input of the
		// mortality, accident, addition and fund-before-FMC setters, and is updated only after
		// setFundValueAtEnd_AB.
		double cumInv_AVJ = 0.0;
		double mortalityCharges_YF = 0.0, totalMortalityCharges_R = 0.0;
		double totalCharges_YF = 0.0, additionToFund_YF = 0.0;
		double fMC_YF = 0.0, fMC_Rounded = 0.0;
		double sumOfSerTaxFMC_YF = 0.0, gA_YF = 0.0;
		// Same role as cumInv_AVJ for the second projection, updated from setFundValueAtEnd_AQ.
		double fV_AQ = 0.0;
		double mortalityCharges_AG_YF = 0.0, totalMortalityCharges_AG = 0.0;
		double sumOfWdCharges_AH = 0.0, additionToFund_AK_YF = 0.0;
		double fMC_AM = 0.0, fMC_AMRounded = 0.0;
		double sumOfSerTaxFMC_AJ = 0.0, gA_AP = 0.0;
		// Previous month's end fund values of the two yield chains, each updated right after its
		// own fund-value-at-end setter.
		double fVRIY_handlingINE = 0.0;
		double fVRH_jj = 0.0;
		// Counts the months already finished, starting at 0; setMonth_BB reads it before it is
		// raised at the end of the iteration.
		int benefit_YF = 0;

		int a1 = 0;
		// The bound is inclusive, so the loop runs pt * 12 + 1 times. a1 goes from 1 to pt * 12 +
		// 1, and with a term of 10 the year-end branches fire at the multiples of 12 up to 120.
		for (int i = 0; i <= pt * 12; i++) {

			a1 += 1;
			try {
				// E9
				mainFunc.setMonth_E(a1);
				month = mainFunc.getMonth_E();
				int E9 = Integer.parseInt(month);

				// F9
				mainFunc.setYear_F();
				year = mainFunc.getYear_F();
				int F9 = Integer.parseInt(year);

				// Every year-end block starts with this row; each E9 % 12 == 0 check below adds
				// one more figure to the same year.
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[36])
							.append(F9)
							.append(stringTable[37])
							.append(F9)
							.append(stringTable[38])
							.append(F9)
							.append(stringTable[39]).toString());
				}

				// G9: the higher tax rate applies to the months up to the back date
				String referenceDateText = stringTable[40];
				// The reference date is parsed from table text on every month. monthDiff counts
				// the months from it to backdate, and any ParseException is rethrown as
				// IllegalArgumentException by the catch at the end of the loop.
				Date referenceDate = new SimpleDateFormat(stringTable[41]).parse(referenceDateText);
				Date backDate = new SimpleDateFormat(stringTable[42]).parse(backdate);
				int monthDiff = commonForAllProd.getMonthDiff(referenceDate, backDate);
				double serTax_E9 = 0.18;
				// Example with the flag set and monthDiff 3: months 1 to 4 use 0.19 and month 5
				// onward use 0.18. With the flag clear, every month uses 0.18.
				if (g9) {
					monthDiff = monthDiff + 1;
					if (E9 <= monthDiff) {
						serTax_E9 = 0.19;
					}
				}

				mainFunc.getPolicyInForce_G();

				// set age
				mainFunc.setAge_H(age);
				int age_H = Integer.parseInt(mainFunc.getAge_H());

				// The month's premium comes from the term, the frequency factor and the bean
				// amount, and is added both to the yearly sum and to the never-reset cumulative
				// total.
				mainFunc.setPremium_I(pptF, pfF, premiumInputs.getPremiumAmount());
				double premium_I = Double.parseDouble(mainFunc.getPremium_I());
				yearPremium_ematrix = yearPremium_ematrix + premium_I;
				cumulative_premium = cumulative_premium + premium_I;

				// The year's premium is saved in annualPremium before the reset, so the commission
				// row later in the same iteration sees this year's premium.
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[43]).append(F9)
									.append(stringTable[44])
									.append(commonForAllProd
											.getStringWithout_E((yearPremium_ematrix)))
									.append(stringTable[45])
									.append(F9)
									.append(stringTable[46]).toString());
					annualPremium = yearPremium_ematrix;
					yearPremium_ematrix = 0.0;
				}

				// Carry pattern: the total adds this month's charge to the carry. At a year end
				// the total is printed and the carry goes to 0; otherwise the total becomes the
				// carry. Twelve months of 100 give 100, 200, up to 1200, which is printed.
				mainFunc.setPremiumAllocationCharge_K(isForStaffOrNot, false, plantype, pptF, effAnnPrem_C);
				double premAllocChargesTotal = premAllocCharges
						+ Double.parseDouble(mainFunc.getPremiumAllocationCharge_K());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[47])
							.append(F9)
							.append(stringTable[48]).append(Math.round(premAllocChargesTotal)).append(stringTable[49])
							.append(F9)
							.append(stringTable[50]).toString());
					premAllocCharges = 0d;
				} else {
					premAllocCharges = premAllocChargesTotal;
				}

				// Tax on the allocation charge at the month's rate, 0.18 or 0.19.
				mainFunc.setServiceTaxOnAllocation_M(prop.allocationCharges, serTax_E9);
				double serviceTaxOnAllocation_M = Double.parseDouble(mainFunc.getServiceTaxOnAllocation_M());

				// N and N1 take no arguments and build on the premium and allocation values
				// already set this month; only N1 goes into the printed yearly sum.
				mainFunc.setAmountAvailableForInvestment_N();
				double amounttoinvest = Double.parseDouble(mainFunc.getAmountAvailableForInvestment_N());

				mainFunc.setAmountAvailableForInvestment_N1();
				amtavailableForInvestment = amtavailableForInvestment
						+ Double.parseDouble(mainFunc.getAmountAvailableForInvestment_N1());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[51])
							.append(F9)
							.append(stringTable[52]).append(Math.round(amtavailableForInvestment))
							.append(stringTable[53]).append(F9)
							.append(stringTable[54]).toString());
					amtavailableForInvestment = 0.0;
				}

				// The previous month's admin charge goes back in, so each month's charge builds on
				// the last. This is why policyAdminCharge is never reset, unlike the yearly
				// policyAdminCharges.
				mainFunc.setPolicyAdministrationCharge_Q(policyAdminCharge, prop.charge_Inflation,
						prop.fixedMonthlyExp_SP, prop.fixedMonthlyExp_RP, prop.inflation_pa_SP, prop.inflation_pa_RP,
						plantype);
				policyAdminCharge = Double.parseDouble(mainFunc.getPolicyAdministrationCharge_Q());

				double policyAdminChargesTotal = policyAdminCharges + policyAdminCharge;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[55])
							.append(F9)
							.append(stringTable[56]).append(Math.round(policyAdminChargesTotal)).append(stringTable[57])
							.append(F9)
							.append(stringTable[58]).toString());
					policyAdminCharges = 0.0;
				} else {
					policyAdminCharges = policyAdminChargesTotal;
				}

				mainFunc.setOneHundredPercentOfCummulativePremium_AW(cumulative_premium);
				double hundredPercentOfCummulativePremium_AW = Double
						.parseDouble(mainFunc.getOneHundredPercentOfCummulativePremium_AW());

				// First-projection mortality uses the previous month's fund and the sum assured.
				// The yearly sum is printed and reset, while the term total is printed only in the
				// final month.
				mainFunc.setMortalityCharges_R(cumInv_AVJ, pt, BIRI78V, premiumInputs.getSumAssured(),
						prop.mortalityCharges, premiumInputs.getAgeAtEntry());
				double mortalityCharges_R = Double.parseDouble(mainFunc.getMortalityCharges_R());
				mortalityCharges_YF = mortalityCharges_YF + mortalityCharges_R;
				totalMortalityCharges_R = totalMortalityCharges_R + mortalityCharges_R;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[59]).append(F9)
									.append(stringTable[60]).append(Math.round(mortalityCharges_YF))
									.append(stringTable[61]).append(F9)
									.append(stringTable[62]).toString());
					mortalityCharges_YF = 0.0;
				}

				// This year-end column is always written as 0.
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[63]).append(F9)
									.append(stringTable[64]).append(0).append(stringTable[65])
									.append(F9)
									.append(stringTable[66]).toString());
				}

				// accidental death and permanent total disability charges
				mainFunc.setAccTPDCharges(cumInv_AVJ, pt, prop.acc_tpd_charges, premiumInputs.getSumAssured(),
						prop.mortalityCharges);
				double accTPDCharges = Double.parseDouble(mainFunc.getAccTPDCharges());

				// The monthly total charge is summed into a yearly figure that is printed and
				// reset at the year end.
				mainFunc.setTotalCharges_S(pt, 0.00);
				double totalCharges_S = Double.parseDouble(mainFunc.getTotalCharges_S());
				totalCharges_YF = totalCharges_YF + totalCharges_S;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[67])
							.append(F9)
							.append(stringTable[68]).append(Math.round(totalCharges_YF)).append(stringTable[69])
							.append(F9)
							.append(stringTable[70]).toString());
					totalCharges_YF = 0.0;
				}

				mainFunc.setServiceTax_exclOfSTonAllocAndSurr_T(serTax_E9, prop.mortalityAndRiderCharges,
						prop.administrationCharges);
				double serviceTax_exclOfSTonAllocAndSurr_T = Double
						.parseDouble(mainFunc.getServiceTax_exclOfSTonAllocAndSurr_T());

				// The addition to the fund is rounded for printing only; the unrounded yearly sum
				// is what is reset afterward.
				mainFunc.setAdditionToFundIfAny_V(cumInv_AVJ, pt, 0.00);
				double additionToFundIfAny_V = Double.parseDouble(mainFunc.getAdditionToFundIfAny_V());
				additionToFund_YF = additionToFund_YF + additionToFundIfAny_V;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[71]).append(F9)
									.append(stringTable[72])
									.append(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(additionToFund_YF)))
									.append(stringTable[73])
									.append(F9)
									.append(stringTable[74]).toString());
					additionToFund_YF = 0;
				}

				mainFunc.setFundBeforeFMC_W(cumInv_AVJ, pt, 0.00);
				double fundBeforeFMC_W = Double.parseDouble(mainFunc.getFundBeforeFMC_W());

				// Same carry pattern as the allocation charge. At a year end the rounded total is
				// also kept in fMC_Rounded for the fund-plus-FMC row below.
				mainFunc.setFundManagementCharge_X(pt, equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised);
				double fMC_Total = fMC_YF + Double.parseDouble(mainFunc.getFundManagementCharge_X());

				if (E9 % 12 == 0) {
					fMC_Rounded = Math.round(fMC_Total);
					bussIll.append(new StringBuilder(stringTable[75])
							.append(F9)
							.append(stringTable[76]).append(commonForAllProd.getStringWithout_E(fMC_Rounded))
							.append(stringTable[77])
							.append(F9)
							.append(stringTable[78]).toString());
					fMC_YF = 0;
				} else {
					fMC_YF = fMC_Total;
				}

				// allocation and administration charges, without fund management charges
				double chargesExclFMC = premAllocChargesTotal + policyAdminChargesTotal;
				double chargesleviedonLICFund_YF = chargesExclFMC + fMC_Total;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[79])
							.append(F9)
							.append(stringTable[80])
							.append(commonForAllProd.getRound(String.valueOf(chargesleviedonLICFund_YF)))
							.append(stringTable[81])
							.append(F9)
							.append(stringTable[82]).toString());
				}

				// The partial-withdrawal column is printed as 0 every year.
				double partialWithdrawalsFromLICalternateFund_YF = 0;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[83])
							.append(F9)
							.append(stringTable[84])
							.append(commonForAllProd.getRound(String.valueOf(partialWithdrawalsFromLICalternateFund_YF)))
							.append(stringTable[85])
							.append(F9)
							.append(stringTable[86]).toString());
				}

				/*************************************************************************
				 * Service Tax on Fund Management Charges
				 *************************************************************************/
				mainFunc.setServiceTaxOnFMC_Y(equityFundPct, equityOptimiserFundPct, growthFundPct, balancedFundPct,
						pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct, mmFundPct,
						isAutoAssetAllocationAdvised, pt, serTax_E9);
				double serviceTaxOnFMC_Y = Double.parseDouble(mainFunc.getServiceTaxOnFMC_Y());

				// The first argument is 0.0. The result goes into a yearly tax sum that is printed
				// and reset at the year end.
				mainFunc.setTotalServiceTax_U(0.0, serTax_E9);
				double totalServiceTax = Double.parseDouble(mainFunc.getTotalServiceTax_U());
				sumOfSerTaxFMC_YF = sumOfSerTaxFMC_YF + totalServiceTax;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[87])
							.append(F9)
							.append(stringTable[88]).append(Math.round(sumOfSerTaxFMC_YF)).append(stringTable[89])
							.append(F9)
							.append(stringTable[90]).toString());
					sumOfSerTaxFMC_YF = 0;
				}

				/*************************************************************************
				 * Guaranteed Addition
				 *************************************************************************/
				mainFunc.setFundValueAfterFMCAndBeforeGA_Z(pt);
				double fundValueAfterFMCAndBeforeGA_Z = Double.parseDouble(mainFunc.getFundValueAfterFMCAndBeforeGA_Z());
				AA_GA.add(fundValueAfterFMCAndBeforeGA_Z);

				mainFunc.setGuaranteedAddition_AA(plantype, premiumInputs.getEffectivePremium(), pptF, AA_GA, E9);
				double guaranteedAddition_AA = Double.parseDouble(mainFunc.getGuaranteedAddition_AA());
				gA_YF = gA_YF + guaranteedAddition_AA;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[91]).append(F9)
									.append(stringTable[92]).append(Math.round(gA_YF)).append(stringTable[93])
									.append(F9)
									.append(stringTable[94]).toString());
					gA_YF = 0;
				}

				/*************************************************************************
				 * Fund value at the end of the month
				 *************************************************************************/
				mainFunc.setTerminalAddition();
				double terminalAddition = Double.parseDouble(mainFunc.getTerminalAddition());

				// This month's end value becomes cumInv_AVJ, the fund input for next month's
				// first-projection setters.
				mainFunc.setFundValueAtEnd_AB();
				double fundValueAtEnd_AB = Double.parseDouble(mainFunc.getFundValueAtEnd_AB());
				cumInv_AVJ = fundValueAtEnd_AB;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[95]).append(F9).append(stringTable[96])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(cumInv_AVJ)))
							.append(stringTable[97]).append(F9).append(stringTable[98]).toString());
					// Overwritten at every year end, so after the loop it holds the final year's
					// rounded fund value.
					fVCH = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(cumInv_AVJ));
				}

				if (E9 % 12 == 0) {
					// Adds the rounded fund value and the rounded yearly FMC kept from earlier in
					// the same iteration, then rounds the sum again.
					bussIll.append(
							new StringBuilder(stringTable[99])
									.append(F9).append(stringTable[100])
									.append(Math.round(Double
											.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(cumInv_AVJ)))
											+ fMC_Rounded))
									.append(stringTable[101])
									.append(F9).append(stringTable[102])
									.toString());
				}

				// Surrender chain: cap, then charge, then tax on the charge at this month's rate,
				// then the surrender value from the state those calls leave.
				mainFunc.setSurrenderCap_AV(effAnnPrem_C);
				double surrenderCap_AV = Double.parseDouble(mainFunc.getSurrenderCap_AV());

				mainFunc.setSurrenderCharges_AC(premiumInputs.getEffectivePremium());
				double surrenderCharges_AC = Double.parseDouble(mainFunc.getSurrenderCharges_AC());

				mainFunc.setServiceTaxOnSurrenderCharges_AD(serTax_E9);
				double serviceTaxOnSurrenderCharges_AD = Double
						.parseDouble(mainFunc.getServiceTaxOnSurrenderCharges_AD());

				mainFunc.setSurrenderValue_AE();
				double surrenderValue_AE = Double.parseDouble(mainFunc.getSurrenderValue_AE());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[103])
							.append(F9).append(stringTable[104])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrenderValue_AE)))
							.append(stringTable[105])
							.append(F9).append(stringTable[106])
							.toString());
				}

				// The death benefit draws on Ip_X242, the premium paid so far and this month's
				// updated fund value.
				mainFunc.setDeathBenefit_AF(pt, Ip_X242, cumulative_premium, cumInv_AVJ);
				double deathBenefit_AF = Double.parseDouble(mainFunc.getDeathBenefit_AF());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[107])
							.append(F9).append(stringTable[108])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenefit_AF)))
							.append(stringTable[109])
							.append(F9).append(stringTable[110])
							.toString());
				}

				// the last month of the policy term prints the total mortality charges
				double E9_12 = 0.0;
				E9_12 = (((double) E9) / 12);

				if (E9_12 == pt) {
					bussIll.append(new StringBuilder(
							stringTable[111]).append(F9)
									.append(stringTable[112]).append(Math.round(totalMortalityCharges_R))
									.append(stringTable[113])
									.append(F9)
									.append(stringTable[114]).toString());
				} else if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[115])
							.append(F9)
							.append(stringTable[116]).append(0).append(stringTable[117])
							.append(F9)
							.append(stringTable[118]).toString());
				}

				/*************************************************************************
				 * Second projection, based on the effective premium times SAMF
				 *************************************************************************/
				mainFunc.setMortalityCharges_AG(fV_AQ, pt, BIRI78V, Ip_X242, prop.mortalityCharges,
						premiumInputs.getAgeAtEntry());
				double mortalityCharges_AG = Double.parseDouble(mainFunc.getMortalityCharges_AG());
				mortalityCharges_AG_YF = mortalityCharges_AG_YF + mortalityCharges_AG;
				totalMortalityCharges_AG = totalMortalityCharges_AG + mortalityCharges_AG;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[119])
							.append(F9)
							.append(stringTable[120])
							.append(Math.round(mortalityCharges_AG_YF)).append(stringTable[121])
							.append(F9)
							.append(stringTable[122]).toString());
					mortalityCharges_AG_YF = 0;
				}

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[123])
							.append(F9)
							.append(stringTable[124]).append(0).append(stringTable[125])
							.append(F9)
							.append(stringTable[126]).toString());
				}

				mainFunc.setAccTPDCharges_8p(fV_AQ, pt, prop.acc_tpd_charges, premiumInputs.getSumAssured(),
						prop.mortalityCharges);
				double accTPDCharges_8p = Double.parseDouble(mainFunc.getAccTPDCharges_8p());

				// Yearly sum of the second projection's total charges, printed and reset at each
				// year end.
				mainFunc.setTotalCharges_AH(pt, 0.00);
				double totalCharges_AH = Double.parseDouble(mainFunc.getTotalCharges_AH());
				sumOfWdCharges_AH = sumOfWdCharges_AH + totalCharges_AH;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[127])
							.append(F9)
							.append(stringTable[128]).append(Math.round(sumOfWdCharges_AH)).append(stringTable[129])
							.append(F9)
							.append(stringTable[130]).toString());
					sumOfWdCharges_AH = 0;
				}

				mainFunc.setServiceTax_exclOfSTonAllocAndSurr_AI(serTax_E9, prop.mortalityAndRiderCharges,
						prop.administrationCharges);
				double serviceTax_exclOfSTonAllocAndSurr_AI = Double
						.parseDouble(mainFunc.getServiceTax_exclOfSTonAllocAndSurr_AI());

				mainFunc.setAdditionToFundIfAny_AK(fV_AQ, pt, 0.00);
				double additionToFundIfAny_AK = Double.parseDouble(mainFunc.getAdditionToFundIfAny_AK());
				additionToFund_AK_YF = additionToFund_AK_YF + additionToFundIfAny_AK;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[131])
							.append(F9)
							.append(stringTable[132])
							.append(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(additionToFund_AK_YF)))
							.append(stringTable[133])
							.append(F9)
							.append(stringTable[134]).toString());
					additionToFund_AK_YF = 0;
				}

				mainFunc.setFundBeforeFMC_AL(fV_AQ, pt, 0.00);
				double fundBeforeFMC_AL = Double.parseDouble(mainFunc.getFundBeforeFMC_AL());

				mainFunc.setFundManagementCharge_AM(pt, equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised);
				// Same carry pattern as fMC_Total, but for the second projection; fMC_AMRounded
				// feeds its fund-plus-FMC row.
				double fMC_AMTotal = fMC_AM + Double.parseDouble(mainFunc.getFundManagementCharge_AM());

				if (E9 % 12 == 0) {
					fMC_AMRounded = Math.round(fMC_AMTotal);
					bussIll.append(new StringBuilder(stringTable[135])
							.append(F9)
							.append(stringTable[136]).append(commonForAllProd.getStringWithout_E(fMC_AMRounded))
							.append(stringTable[137])
							.append(F9)
							.append(stringTable[138]).toString());
					fMC_AM = 0;
				} else {
					fMC_AM = fMC_AMTotal;
				}

				// Reuses the first projection's allocation and admin totals; only the FMC part
				// differs between the two charge rows.
				double chargesleviedonLICFund_AM = chargesExclFMC + fMC_AMTotal;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[139])
							.append(F9)
							.append(stringTable[140])
							.append(commonForAllProd.getRound(String.valueOf(chargesleviedonLICFund_AM))).append(stringTable[141])
							.append(F9)
							.append(stringTable[142]).toString());
				}

				// Column printed as 0 each year.
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[143])
							.append(F9)
							.append(stringTable[144])
							.append(commonForAllProd.getRound(String.valueOf(0.0))).append(stringTable[145])
							.append(F9)
							.append(stringTable[146]).toString());
				}

				mainFunc.setServiceTaxOnFMC_AN(equityFundPct, equityOptimiserFundPct, growthFundPct, balancedFundPct,
						pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct, mmFundPct,
						isAutoAssetAllocationAdvised, pt, serTax_E9);
				double serviceTaxOnFMC_AN = Double.parseDouble(mainFunc.getServiceTaxOnFMC_AN());

				// AO must be set before the tax AJ and before it is added to AP_GA, because
				// setGuaranteedAddition_AP reads the list with the current month included.
				mainFunc.setFundValueAfterFMCAndBeforeGA_AO(pt);
				double fundValueAfterFMCAndBeforeGA_AO = Double
						.parseDouble(mainFunc.getFundValueAfterFMCAndBeforeGA_AO());

				mainFunc.setTotalServiceTax_AJ(0.0, serTax_E9);
				double totalServiceTax_AJ = Double.parseDouble(mainFunc.getTotalServiceTax_AJ());
				sumOfSerTaxFMC_AJ = sumOfSerTaxFMC_AJ + totalServiceTax_AJ;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[147])
							.append(F9)
							.append(stringTable[148]).append(Math.round(sumOfSerTaxFMC_AJ)).append(stringTable[149])
							.append(F9)
							.append(stringTable[150]).toString());
					sumOfSerTaxFMC_AJ = 0;
				}

				/*************************************************************************
				 * Guaranteed Addition
				 *************************************************************************/
				AP_GA.add(fundValueAfterFMCAndBeforeGA_AO);
				mainFunc.setGuaranteedAddition_AP(plantype, premiumInputs.getEffectivePremium(), pptF, AP_GA, E9);
				double guaranteedAddition_AP = Double.parseDouble(mainFunc.getGuaranteedAddition_AP());

				gA_AP = gA_AP + guaranteedAddition_AP;
				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[151]).append(F9)
									.append(stringTable[152]).append(Math.round(gA_AP))
									.append(stringTable[153])
									.append(F9)
									.append(stringTable[154]).toString());
					gA_AP = 0;
				}

				/*************************************************************************
				 * Fund value at the end of the month
				 *************************************************************************/
				mainFunc.setFundValueAtEnd_AQ();
				double fundValueAtEnd_AQ = Double.parseDouble(mainFunc.getFundValueAtEnd_AQ());
				fV_AQ = fundValueAtEnd_AQ;

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[155])
							.append(F9).append(stringTable[156])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fV_AQ)))
							.append(stringTable[157])
							.append(F9).append(stringTable[158])
							.toString());
					fVR = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fV_AQ));
				}

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(
							stringTable[159]).append(F9)
									.append(stringTable[160])
									.append(Math.round(Double.parseDouble(
											commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fV_AQ)))
											+ fMC_AMRounded))
									.append(stringTable[161])
									.append(F9)
									.append(stringTable[162]).toString());
				}

				// Unlike setSurrenderCharges_AC, this charge also takes the premium term.
				mainFunc.setSurrenderCharges_AR(effAnnPrem_C, pptF);
				double surrenderCharges_AR = Double.parseDouble(mainFunc.getSurrenderCharges_AR());

				mainFunc.setServiceTaxOnSurrenderCharges_AS(serTax_E9);
				double serviceTaxOnSurrenderCharges_AS = Double
						.parseDouble(mainFunc.getServiceTaxOnSurrenderCharges_AS());

				mainFunc.setSurrenderValue_AT();
				double surrenderValue_AT = Double.parseDouble(mainFunc.getSurrenderValue_AT());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[163])
							.append(F9).append(stringTable[164])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrenderValue_AT)))
							.append(stringTable[165])
							.append(F9).append(stringTable[166])
							.toString());
				}

				// The second projection's death benefit takes no fund value, only Ip_X242 and the
				// premium paid so far.
				mainFunc.setDeathBenefit_AU(pt, Ip_X242, cumulative_premium);
				double deathBenefit_AU = Double.parseDouble(mainFunc.getDeathBenefit_AU());

				if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[167])
							.append(F9).append(stringTable[168])
							.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenefit_AU)))
							.append(stringTable[169])
							.append(F9).append(stringTable[170])
							.toString());
				}

				if (E9 % 12 == 0) {
					// Commission is computed only at year ends, from the annual premium stored
					// earlier in this iteration.
					double commission = mainFunc.getCommission_BL(annualPremium, 0.0, premiumInputs);
					bussIll.append(new StringBuilder(stringTable[171])
							.append(F9)
							.append(stringTable[172]).append(Math.round(commission)).append(stringTable[173])
							.append(F9)
							.append(stringTable[174]).toString());
				}

				// In the final month fVCurr takes the rounded term total of the second mortality
				// charges. This happens before setReductionYield_BD runs in the same iteration, so
				// only that last call sees the new value.
				if (E9_12 == pt) {
					fVCurr = commonForAllProd.getRoundOffLevel2(
							commonForAllProd.getStringWithout_E(totalMortalityCharges_AG));
					bussIll.append(new StringBuilder(stringTable[175])
							.append(F9)
							.append(stringTable[176]).append(Math.round(totalMortalityCharges_AG))
							.append(stringTable[177])
							.append(F9)
							.append(stringTable[178]).toString());
				} else if (E9 % 12 == 0) {
					bussIll.append(new StringBuilder(stringTable[179])
							.append(F9)
							.append(stringTable[180]).append(0).append(stringTable[181])
							.append(F9)
							.append(stringTable[182]).toString());
				}

				/*************************************************************************
				 * Yields Format
				 *************************************************************************/
				mainFunc.setServiceTaxOnAllocation_RIY(prop.allocationChargesYield, serTax_E9);
				double serviceTaxOnAllocation_RIY = Double
						.parseDouble(mainFunc.getServiceTaxOnAllocation_RIY());

				mainFunc.setAmountAvailableForInvestment_RIY();
				double amountAvailableForInvestment_RIY = Double
						.parseDouble(mainFunc.getAmountAvailableForInvestment_RIY());

				// The RIY chain runs in the same order as the printed projections: mortality,
				// accident, total, tax, addition, fund before FMC, FMC, FMC tax, fund after FMC,
				// fund at end.
				mainFunc.setMortalityCharges_RIY(fVRIY_handlingINE, pt, BIRI78V, premiumInputs.getSumAssured(),
						prop.mortalityChargesYield);
				double mortalityCharges_RIY = Double.parseDouble(mainFunc.getMortalityCharges_RIY());

				mainFunc.setAccTPDCharges_RIY(fVRIY_handlingINE, pt, prop.acc_tpd_charges,
						premiumInputs.getSumAssured(), prop.mortalityChargesYield);
				double accTPDCharges_RIY = Double.parseDouble(mainFunc.getAccTPDCharges_RIY());

				mainFunc.setTotalCharges_RIY(pt, 0.00);
				double totalCharges_RIY = Double.parseDouble(mainFunc.getTotalCharges_RIY());

				mainFunc.setServiceTax_exclOfSTonAllocAndSurr_RIY(serTax_E9,
						prop.mortalityAndRiderChargesYield, prop.administrationChargesYield);
				double serviceTax_exclOfSTonAllocAndSurr_RIY = Double
						.parseDouble(mainFunc.getServiceTax_exclOfSTonAllocAndSurr_RIY());

				mainFunc.setAdditionToFundIfAny_RIY(fVRIY_handlingINE, pt, 0.00);
				double additionToFundIfAny_RIY = Double.parseDouble(mainFunc.getAdditionToFundIfAny_RIY());

				mainFunc.setFundBeforeFMC_RIY(fVRIY_handlingINE, pt, 0.00);
				double fundBeforeFMC_RIY = Double.parseDouble(mainFunc.getFundBeforeFMC_RIY());

				mainFunc.setFundManagementCharge_RIY(pt, equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised);
				double fundManagementCharge_RIY = Double.parseDouble(mainFunc.getFundManagementCharge_RIY());

				mainFunc.setServiceTaxOnFMC_RIY(equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised, pt, serTax_E9);
				double serviceTaxOnFMC_RIY = Double.parseDouble(mainFunc.getServiceTaxOnFMC_RIY());

				mainFunc.setTotalServiceTax_RIY(0.0, serTax_E9);
				double totalServiceTax_RIY = Double.parseDouble(mainFunc.getTotalServiceTax_RIY());

				mainFunc.setFundValueAfterFMCAndBeforeGA_RIY(pt);
				double fundValueAfterFMCAndBeforeGA_RIY = Double
						.parseDouble(mainFunc.getFundValueAfterFMCAndBeforeGA_RIY());

				mainFunc.setFundValueAtEnd_RIY();
				double fundValueAtEnd_RIY = Double.parseDouble(mainFunc.getFundValueAtEnd_RIY());
				// Updated only after setFundValueAtEnd_RIY, so every setter above saw last month's
				// yield-chain fund.
				fVRIY_handlingINE = fundValueAtEnd_RIY;

				mainFunc.setSurrenderCharges_RIY(premiumInputs.getEffectivePremium());
				double surrenderCharges_RIY = Double.parseDouble(mainFunc.getSurrenderCharges_RIY());

				mainFunc.setServiceTaxOnSurrenderCharges_RIY(serTax_E9);
				double serviceTaxOnSurrenderCharges_RIY = Double
						.parseDouble(mainFunc.getServiceTaxOnSurrenderCharges_RIY());

				mainFunc.setSurrenderValue_RIY();
				double surrenderValue_RIY = Double.parseDouble(mainFunc.getSurrenderValue_RIY());

				mainFunc.setDeathBenefit_RIY(pt, Ip_X242, cumulative_premium);
				double deathBenefit_RIY = Double.parseDouble(mainFunc.getDeathBenefit_RIY());

				// The RIY8 chain mirrors RIY but also adds a guaranteed addition, through its own
				// list RIY8_GA.
				mainFunc.setMortalityCharges_RIY8(fVRH_jj, pt, BIRI78V, premiumInputs.getSumAssured(),
						prop.mortalityChargesYield);
				double mortalityCharges_RIY8 = Double.parseDouble(mainFunc.getMortalityCharges_RIY8());

				mainFunc.setAccTPDCharges_RIY8(fVRH_jj, pt, prop.acc_tpd_charges, premiumInputs.getSumAssured(),
						prop.mortalityChargesYield);
				double accTPDCharges_RIY8 = Double.parseDouble(mainFunc.getAccTPDCharges_RIY8());

				mainFunc.setTotalCharges_RIY8(pt, 0.00);
				double totalCharges_RIY8 = Double.parseDouble(mainFunc.getTotalCharges_RIY8());

				mainFunc.setServiceTax_exclOfSTonAllocAndSurr_RIY8(serTax_E9,
						prop.mortalityAndRiderChargesYield, prop.administrationChargesYield);
				double serviceTax_exclOfSTonAllocAndSurr_RIY8 = Double
						.parseDouble(mainFunc.getServiceTax_exclOfSTonAllocAndSurr_RIY8());

				mainFunc.setAdditionToFundIfAny_RIY8(fVRH_jj, pt, 0.00);
				double additionToFundIfAny_RIY8 = Double.parseDouble(mainFunc.getAdditionToFundIfAny_RIY8());

				mainFunc.setFundBeforeFMC_RIY8(fVRH_jj, pt, 0.00);
				double fundBeforeFMC_RIY8 = Double.parseDouble(mainFunc.getFundBeforeFMC_RIY8());

				mainFunc.setFundManagementCharge_RIY8(pt, equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised);
				double fundManagementCharge_RIY8 = Double.parseDouble(mainFunc.getFundManagementCharge_RIY8());

				mainFunc.setServiceTaxOnFMC_RIY8(equityFundPct, equityOptimiserFundPct, growthFundPct,
						balancedFundPct, pureFundPct, midCapFundPct, bondOptimiserFundPct, corpBondFundPct,
						mmFundPct, isAutoAssetAllocationAdvised, pt, serTax_E9);
				double serviceTaxOnFMC_RIY8 = Double.parseDouble(mainFunc.getServiceTaxOnFMC_RIY8());

				mainFunc.setTotalServiceTax_RIY8(0.0, serTax_E9);
				double totalServiceTax_RIY8 = Double.parseDouble(mainFunc.getTotalServiceTax_RIY8());

				mainFunc.setFundValueAfterFMCAndBeforeGA_RIY8(pt);
				double fundValueAfterFMCAndBeforeGA_RIY8 = Double
						.parseDouble(mainFunc.getFundValueAfterFMCAndBeforeGA_RIY8());
				// Added before setGuaranteedAddition_RIY8 so the list holds the current month.
				RIY8_GA.add(fundValueAfterFMCAndBeforeGA_RIY8);

				mainFunc.setGuaranteedAddition_RIY8(plantype, premiumInputs.getEffectivePremium(), pptF, RIY8_GA,
						E9);
				double guaranteedAddition_RIY8 = Double.parseDouble(mainFunc.getGuaranteedAddition_RIY8());

				// benefit_YF is 0 on the first iteration and one less than a1 after that.
				mainFunc.setMonth_BB(benefit_YF);
				int month_BB = Integer.parseInt(mainFunc.getMonth_BB());

				// Called before fVRH_jj is updated, so the reduction in yield uses the previous
				// month's RIY8 fund value; moving this after the update would change every value
				// in the stream.
				mainFunc.setReductionYield_BD(pt, fVRH_jj, fVCurr);
				double reductionYield_BD = Double.parseDouble(mainFunc.getReductionYield_BD());

				mainFunc.setFundValueAtEnd_RIY8();
				double fundValueAtEnd_RIY8 = Double.parseDouble(mainFunc.getFundValueAtEnd_RIY8());
				fVRH_jj = fundValueAtEnd_RIY8;

				mainFunc.setSurrenderCharges_RIY8(premiumInputs.getEffectivePremium());
				double surrenderCharges_RIY8 = Double.parseDouble(mainFunc.getSurrenderCharges_RIY8());

				mainFunc.setServiceTaxOnSurrenderCharges_RIY8(serTax_E9);
				double serviceTaxOnSurrenderCharges_RIY8 = Double
						.parseDouble(mainFunc.getServiceTaxOnSurrenderCharges_RIY8());

				mainFunc.setSurrenderValue_RIY8();
				double surrenderValue_RIY8 = Double.parseDouble(mainFunc.getSurrenderValue_RIY8());

				mainFunc.setDeathBenefit_RIY8(pt, Ip_X242, cumulative_premium);
				double deathBenefit_RIY8 = Double.parseDouble(mainFunc.getDeathBenefit_RIY8());

				// Each iteration adds one entry, so the stream ends with pt * 12 + 1 values in
				// month order, which is the order irr receives them.
				benefit_YF = benefit_YF + 1;
				irrStreamOfBenefit_BD.add(
						commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYield_BD)));
			} catch (Exception exception) {
				// A failure in any month stops the whole projection. The message and cause are
				// kept, and CalculatePrem's catch turns them into error text.
				throw new IllegalArgumentException(exception.getMessage(), exception);
			}

		}

		// Both yields start at 0.0 and keep that value when their calculation fails, because the
		// catches below only read the message.
		double irrBD = 0.0;
		double irrPaidUp = 0.0;
		try {
			// The stream and 0.001 go to irr. Its result is stored through setIRRAnnual_BD and
			// read back as text.
			mainFunc.setIRRAnnual_BD(mainFunc.irr(irrStreamOfBenefit_BD, 0.001));
			irrBD = Double.parseDouble(mainFunc.getIRRAnnual_BD());

			// Nested inside the outer try, so it is not attempted when the IRR step fails.
			try {
				mainFunc.setReductionInYieldMaturityAt(prop.int2);
				irrPaidUp = Double.parseDouble(mainFunc.getReductionInYieldMaturityAt());
			} catch (Exception exception) {
				exception.getMessage();
			}
		} catch (Exception exception) {
			exception.getMessage();
		}

		String[] strDtl = null;

		// Index 0 and index 2 both hold the paid-up yield, index 1 is the IRR in percent (0.0825
		// becomes 8.25), indices 3 and 4 are the final year-end fund values of the two
		// projections, possibly null, and index 5 is the sum assured.
		strDtl = new String[6];
		strDtl[0] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(irrPaidUp));
		strDtl[1] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(100 * irrBD));
		strDtl[2] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(irrPaidUp));
		strDtl[3] = fVCH;
		strDtl[4] = fVR;
		strDtl[5] = commonForAllProd.getStringWithout_E(premiumInputs.getSumAssured());
		return strDtl;
	}

	/*
	 * Annual effective premium: the monthly premium amount times 12, as text.
	 */
	private String getEffectivePremium(SmartInsureWealthPlusBean premiumInputs) {
		// Example: 5000 * 12 = 60000, returned as "60000.0". From 10,000,000 up, Double.toString
		// uses exponent form, such as "1.2E7" for 12,000,000, which Double.parseDouble in
		// CalculatePrem still reads back.
		double effectivePremium = premiumInputs.getPremiumAmount() * 12;
		return effectivePremium + "";

	}

}
