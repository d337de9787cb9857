/*
 * Turns a premium quote's string inputs into a benefit illustration: CalculatePrem parses them
 * into a SmartPowerBean and hands it to showSmartPowerInsuranceOutputPg, which builds the result
 * text. That method first calls getOutput, which runs a month-by-month projection through
 * SmartPowerBusinessLogic and writes one block of rows per policy year into the shared bussIll
 * buffer. It then calls getOutputReductionInYield, which re-runs the projection with the
 * yield-specific property values and derives reduction-in-yield and net-yield figures from IRRs of
 * three collected cash-flow series. getOutput reads the commonForAllProd and prop fields without
 * creating them, so CalculatePrem has to run first on the same instance. All label text, mode
 * names and date patterns come by index from the static strings table.
 */
package com.ralrirel.smartpower;

import com.ralrirel.common.CommonForAllProd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * SmartPower Insurance calculation engine. Handles premium calculations,
 * benefit projections, and yield reduction analysis.
 */
public class SmartPowerInsurance {

	// ====================== Encoded String Constants ======================

	private static String[] strings;

	/**
	 * Fills the shared table that every label, mode comparison, policy date and date pattern in
	 * the class is read from by fixed index, so moving or removing an entry changes the meaning of
	 * each index used later on.
	 */
	private static void initStrings() {
		// The size of 210 matches the highest index used, 209; any new entry needs a larger array
		// or assignment throws ArrayIndexOutOfBoundsException.
		strings = new String[210];

		strings[0] = decode("", "");
		strings[1] = decode("", "");
		strings[2] = decode("", "");
		strings[3] = decode("", "");
		strings[4] = decode("", "");
		strings[5] = decode("", "");
		strings[6] = decode("", "");
		strings[7] = decode("", "");
		strings[8] = decode("", "");
		strings[9] = decode("", "");
		strings[10] = decode("", "");
		strings[11] = decode("", "");
		strings[12] = decode("", "");
		strings[13] = decode("", "");
		strings[14] = decode("", "");
		strings[15] = decode("", "");
		strings[16] = decode("",
				"");
		strings[17] = decode("", "");
		strings[18] = decode("", "");
		strings[19] = decode("", "");
		strings[20] = decode("", "");
		strings[21] = decode("", "");
		strings[22] = decode("", "");
		strings[23] = decode("", "");
		strings[24] = decode("", "");
		strings[25] = decode("", "");
		strings[26] = decode("", "");
		strings[27] = decode("", "");
		strings[28] = decode("", "");
		strings[29] = decode("", "");
		strings[30] = decode("", "");
		strings[31] = decode("", "");
		strings[32] = decode("", "");
		strings[33] = decode("", "");
		strings[34] = decode("", "");
		strings[35] = decode("", "");
		strings[36] = decode("", "");
		strings[37] = decode("", "");
		strings[38] = decode("", "");
		strings[39] = decode("", "");
		strings[40] = decode("", "");
		strings[41] = decode("", "");
		strings[42] = decode("", "");
		strings[43] = decode("", "");
		strings[44] = decode("", "");
		strings[45] = decode("", "");
		strings[46] = decode("", "");
		strings[47] = decode("", "");
		strings[48] = decode("", "");
		strings[49] = decode("", "");
		strings[50] = decode("", "");
		strings[51] = decode("", "");
		strings[52] = decode("", "");
		strings[53] = decode("", "");
		strings[54] = decode("", "");
		strings[55] = decode("", "");
		strings[56] = decode("", "");
		strings[57] = decode("", "");
		strings[58] = decode("", "");
		strings[59] = decode("", "");
		strings[60] = decode("", "");
		strings[61] = decode("", "");
		strings[62] = decode("", "");
		strings[63] = decode("", "");
		strings[64] = decode("", "");
		strings[65] = decode("", "");
		strings[66] = decode("", "");
		strings[67] = decode("", "");
		strings[68] = decode("", "");
		strings[69] = decode("", "");
		strings[70] = decode("", "");
		strings[71] = decode("", "");
		strings[72] = decode("",
				"");
		strings[73] = decode("",
				"");
		strings[74] = decode("", "");
		strings[75] = decode("", "");
		strings[76] = decode("", "");
		strings[77] = decode("", "");
		strings[78] = decode("", "");
		strings[79] = decode("", "");
		strings[80] = decode("", "");
		strings[81] = decode("", "");
		strings[82] = decode("", "");
		strings[83] = decode("", "");
		strings[84] = decode("", "");
		strings[85] = decode("", "");
		strings[86] = decode("", "");
		strings[87] = decode("", "");
		strings[88] = decode("", "");
		strings[89] = decode("", "");
		strings[90] = decode("", "");
		strings[91] = decode("", "");
		strings[92] = decode("", "");
		strings[93] = decode("", "");
		strings[94] = decode("", "");
		strings[95] = decode("", "");
		strings[96] = decode("", "");
		strings[97] = decode("", "");
		strings[98] = decode("", "");
		strings[99] = decode("", "");
		strings[100] = decode("", "");
		strings[101] = decode("", "");
		strings[102] = decode("", "");
		strings[103] = decode("", "");
		strings[104] = decode("", "");
		strings[105] = decode("", "");
		strings[106] = decode("", "");
		strings[107] = decode("", "");
		strings[108] = decode("", "");
		strings[109] = decode("", "");
		strings[110] = decode("", "");
		strings[111] = decode("", "");
		strings[112] = decode("", "");
		strings[113] = decode("", "");
		strings[114] = decode("", "");
		strings[115] = decode("", "");
		strings[116] = decode("", "");
		strings[117] = decode("", "");
		strings[118] = decode("", "");
		strings[119] = decode("", "");
		strings[120] = decode("", "");
		strings[121] = decode("", "");
		strings[122] = decode("", "");
		strings[123] = decode("", "");
		strings[124] = decode("", "");
		strings[125] = decode("", "");
		strings[126] = decode("", "");
		strings[127] = decode("", "");
		strings[128] = decode("", "");
		strings[129] = decode("", "");
		strings[130] = decode("", "");
		strings[131] = decode("", "");
		strings[132] = decode("", "");
		strings[133] = decode("", "");
		strings[134] = decode("", "");
		strings[135] = decode("", "");
		strings[136] = decode("", "");
		strings[137] = decode("", "");
		strings[138] = decode("", "");
		strings[139] = decode("", "");
		strings[140] = decode("", "");
		strings[141] = decode("", "");
		strings[142] = decode("", "");
		strings[143] = decode("", "");
		strings[144] = decode("", "");
		strings[145] = decode("", "");
		strings[146] = decode("", "");
		strings[147] = decode("", "");
		strings[148] = decode("", "");
		strings[149] = decode("", "");
		strings[150] = decode("", "");
		strings[151] = decode("", "");
		strings[152] = decode("", "");
		strings[153] = decode("", "");
		strings[154] = decode("", "");
		strings[155] = decode("", "");
		strings[156] = decode("", "");
		strings[157] = decode("", "");
		strings[158] = decode("", "");
		strings[159] = decode("", "");
		strings[160] = decode("", "");
		strings[161] = decode("", "");
		strings[162] = decode("", "");
		strings[163] = decode("", "");
		strings[164] = decode("", "");
		strings[165] = decode("", "");
		strings[166] = decode("", "");
		strings[167] = decode("", "");
		strings[168] = decode("", "");
		strings[169] = decode("", "");
		strings[170] = decode("", "");
		strings[171] = decode("", "");
		strings[172] = decode("", "");
		strings[173] = decode("",
				"");
		strings[174] = decode("", "");
		strings[175] = decode("", "");
		strings[176] = decode("", "");
		strings[177] = decode("", "");
		strings[178] = decode("", "");
		strings[179] = decode("", "");
		strings[180] = decode("", "");
		strings[181] = decode("", "");
		strings[182] = decode("", "");
		strings[183] = decode("", "");
		strings[184] = decode("", "");
		strings[185] = decode("", "");
		strings[186] = decode("", "");
		strings[187] = decode("", "");
		strings[188] = decode("", "");
		strings[189] = decode("", "");
		strings[190] = decode("", "");
		strings[191] = decode("", "");
		strings[192] = decode("", "");
		strings[193] = decode("", "");
		strings[194] = decode("", "");
		strings[195] = decode("", "");
		strings[196] = decode("", "");
		strings[197] = decode("", "");
		strings[198] = decode("", "");
		strings[199] = decode("", "");
		strings[200] = decode("", "");
		strings[201] = decode("", "");
		strings[202] = decode("", "");
		strings[203] = decode("", "");
		strings[204] = decode("", "");
		strings[205] = decode("", "");
		strings[206] = decode("", "");
		strings[207] = decode("", "");
		strings[208] = decode("", "");
		strings[209] = decode("",
				"");
	}

	static {
		// Runs once when the class loads, before any constructor, so the constructor's reads of
		// strings[0] and strings[1] see a filled table.
		initStrings();
	}

	// ====================== Helper Methods ======================

	// XORs each character of s with the repeating key k
	private static String decode(String s, String k) {
		// Builds the result one character at a time, XOR-ing each character of s with the key
		// character at the same position modulo the key length, so a 3-character key is reused
		// from the start at position 3. Because XOR undoes itself, applying decode twice with the
		// same key gives back the input, and the output always has the same length as s.
		StringBuilder sb = new StringBuilder();
		char[] kc = k.toCharArray();
		char[] sc = s.toCharArray();
		int i = 0;
		for (char c : sc) {
			// The modulo wraps the key index: position 7 with a 3-character key uses key character
			// 7 % 3 = 1.
			sb.append((char) (c ^ kc[i % kc.length]));
			i++;
		}
		return sb.toString();
	}

	// ====================== Fields ======================

	StringBuilder retVal = null;
	/**
	 * Holds the per-year illustration rows; getOutput rebuilds it from scratch, and
	 * showSmartPowerInsuranceOutputPg appends it at the end of the full illustration, so it must
	 * be filled before that append runs.
	 */
	StringBuilder bussIll = null;
	/**
	 * Created in CalculatePrem and again in getOutputReductionInYield, but getOutput only reads
	 * it, so getOutput depends on an earlier CalculatePrem call on this instance to have set it.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Read by getOutput for all charge and rate values; getOutputReductionInYield declares its own
	 * local prop and does not use this field.
	 */
	SmartPowerProperties prop; // create object for the Properties file.
	/**
	 * Starts as strings[0] and is replaced in CalculatePrem by strings[9] or strings[10] depending
	 * on the increasing-cover option; the output page prints whatever it holds.
	 */
	String saOp;
	/**
	 * Parsed as a date in every month of both projection loops to decide how many opening months
	 * use the higher allocation rate; a value the date pattern cannot parse throws inside those
	 * loops and ends the projection early.
	 */
	String backdate;

	// ====================== Public API ======================

	public SmartPowerInsurance() {
		// Defaults for the cover label and back date, used if the output methods run before
		// CalculatePrem overwrites them.
		saOp = strings[0];
		backdate = strings[1];
	}

	/**
	 * Parses each string argument into a fresh bean in a fixed order and then builds the
	 * illustration from it. A parse failure, such as a non-numeric age, is caught silently, so the
	 * bean keeps the values set before the failing one and the output page is still produced from
	 * those partial inputs.
	 */
	public String CalculatePrem(String isStaffDiscount, String age, String gender, String policyTerm,
			String premiumPaymentFrequencyMode, String premiumAmount, String selectedAgeMultiplicationFactor,
			String increasingCoverOption, String noOfYearsElapsedSinceInception, String premFundSelected,
			String percentToBeInvested_EquityFund, String percentToBeInvested_BondFund,
			String percentToBeInvested_Top300Fund, String percentToBeInvested_EquityOptFund,
			String percentToBeInvested_GrowthFund, String percentToBeInvested_BalancedFund,
			String percentToBeInvested_MoneyMarketFund, String percentToBeInvested_BondOptimiserFund,
			String percentToBeInvested_PureFund, String percentToBeInvested_CorpBondFund, String state,
			String backdate) {

		// New helper and property instances on each call; getOutput relies on these fields being
		// set here.
		commonForAllProd = new CommonForAllProd();
		prop = new SmartPowerProperties();

		SmartPowerBean spbp = new SmartPowerBean();

		// Copies the argument into the field, which the parameter shadows; both projection loops
		// read the field.
		this.backdate = backdate;
		// Clears rows left from a previous call on this instance before the new illustration is
		// built.
		bussIll = new StringBuilder();

		try {
			spbp.setIsStaffDiscOrNot(Boolean.parseBoolean(isStaffDiscount));
			// Boolean.parseBoolean gives true only for "true" in any letter case, so any other
			// text, or null, leaves the state flag false and the 0.18 allocation rate in force
			// throughout.
			spbp.setState(Boolean.parseBoolean(state));
			spbp.setAge(Integer.parseInt(age));
			spbp.setGender(gender);
			spbp.setPolicy_Term(Integer.parseInt(policyTerm));
			spbp.setPremFreqMode(premiumPaymentFrequencyMode);
			spbp.setPremiumAmt(Double.parseDouble(premiumAmount));
			spbp.setSAMF(Double.parseDouble(selectedAgeMultiplicationFactor));
			spbp.setIncreasingCoverOption(increasingCoverOption);
			spbp.setNoOfYearsElapsedSinceInception(Integer.parseInt(noOfYearsElapsedSinceInception));
			spbp.setFundOption(premFundSelected);

			// When the fund option matches strings[2], all ten fund percentages come from the
			// caller; when it matches strings[3], only equity and bond are set, to 80 and 20; for
			// any other option the percentages keep the bean's defaults.
			if (spbp.getFundOption().equals(strings[2])) {
				spbp.setPercentToBeInvested_EquityFund(Double.parseDouble(percentToBeInvested_EquityFund));
				spbp.setPercentToBeInvested_BondFund(Double.parseDouble(percentToBeInvested_BondFund));
				spbp.setPercentToBeInvested_Top300Fund(Double.parseDouble(percentToBeInvested_Top300Fund));
				spbp.setPercentToBeInvested_EquityOptFund(Double.parseDouble(percentToBeInvested_EquityOptFund));
				spbp.setPercentToBeInvested_GrowthFund(Double.parseDouble(percentToBeInvested_GrowthFund));
				spbp.setPercentToBeInvested_BalancedFund(Double.parseDouble(percentToBeInvested_BalancedFund));
				spbp.setPercentToBeInvested_MoneyMarketFund(Double.parseDouble(percentToBeInvested_MoneyMarketFund));
				spbp.setPercentToBeInvested_BondOptimiserFund(Double.parseDouble(percentToBeInvested_BondOptimiserFund));
				spbp.setPercentToBeInvested_PureFund(Double.parseDouble(percentToBeInvested_PureFund));
				spbp.setPercentToBeInvested_CorpBondFund(Double.parseDouble(percentToBeInvested_CorpBondFund));
			} else if (spbp.getFundOption().equals(strings[3])) {
				spbp.setPercentToBeInvested_EquityFund(80);
				spbp.setPercentToBeInvested_BondFund(20);
			}

			// Maps the payment mode to instalments per year: 1, 2, 4 or 12. A mode matching none
			// of strings[4] to strings[7] leaves PF at the bean's default.
			if (premiumPaymentFrequencyMode.equals(strings[4])) {
				spbp.setPF(1);
			} else if (premiumPaymentFrequencyMode.equals(strings[5])) {
				spbp.setPF(2);
			} else if (premiumPaymentFrequencyMode.equals(strings[6])) {
				spbp.setPF(4);
			} else if (premiumPaymentFrequencyMode.equals(strings[7])) {
				spbp.setPF(12);
			}

			// Annualises the premium: an amount of 5000 in a mode matching strings[207] gives 5000
			// × 12 = 60000. getEffectivePremium compares against strings[204] to strings[207], not
			// the entries used for PF just above.
			spbp.setEffectivePremium(getEffectivePremium(premiumPaymentFrequencyMode, premiumAmount));

			// Picks the cover label shown on the output page from two table entries, depending on
			// whether the option equals strings[8].
			if (increasingCoverOption.equals(strings[8]))
				saOp = strings[9];
			else
				saOp = strings[10];
		} catch (Exception e) {
		}

		// Reached whether or not parsing succeeded, so callers always get text back.
		return showSmartPowerInsuranceOutputPg(spbp);
	}

	// ====================== Output Page ======================

	public String showSmartPowerInsuranceOutputPg(SmartPowerBean spbp) {

		// A new buffer per call, so output from an earlier call is never repeated.
		retVal = new StringBuilder();
		String text = strings[11];

		try {
			// Chooses between two table labels from the bean's staff flag.
			String staffStatus = spbp.getIsStaffDiscOrNot() ? strings[12] : strings[13];
			// Must run before the concatenation below reads bussIll, because getOutput rebuilds
			// that buffer; it returns the sum assured, the two end fund values and the first-year
			// premium, of which the first three are used here.
			String[] outputArr = getOutput(strings[14], spbp);
			// Returns four rounded figures: reduction in yield at maturity, reduction in yield for
			// the elapsed years, and two net yields.
			String[] outputReductionYield = getOutputReductionInYield(strings[15], spbp);

			retVal.append(strings[16]);

			// The sum assured is parsed back from its string form; valSumAssured returns
			// strings[209] above 10,000,000 and strings[208] otherwise, and only a status equal to
			// strings[17] gets the full illustration.
			String sumAssuredStatus = valSumAssured(Double.parseDouble(outputArr[0]));

			if (sumAssuredStatus.equals(strings[17])) {
				// Each value sits between two fixed table fragments, so inserting a value means
				// inserting its surrounding fragments at the same place. The effective premium
				// appears four times, each fund percentage is multiplied by 100.0 before printing,
				// and the year rows from bussIll close the block.
				retVal.append("" + strings[18] + spbp.getAge() + strings[19] + strings[20] + staffStatus
						+ strings[21] + strings[22] + (spbp.getAge() + spbp.getPollicy_Term()) + strings[23]
						+ strings[24] + spbp.getGender() + strings[25] + strings[26]
						+ spbp.getPollicy_Term() + strings[27] + strings[28] + spbp.getEffectivePremium()
						+ strings[29] + strings[30] + spbp.getEffectivePremium() + strings[31] + strings[32]
						+ saOp + strings[33] + strings[34] + spbp.getPremFreqMode() + strings[35]
						+ strings[36] + spbp.getEffectivePremium() + strings[37] + strings[38]
						+ spbp.getEffectivePremium() + strings[39] + strings[40]
						+ spbp.getPercentToBeInvested_EquityFund() * 100.0 + strings[41] + strings[42]
						+ spbp.getPercentToBeInvested_BondFund() * 100.0 + strings[43] + strings[44]
						+ spbp.getPercentToBeInvested_Top300Fund() * 100.0 + strings[45] + strings[46]
						+ spbp.getPercentToBeInvested_EquityOptFund() * 100.0 + strings[47] + strings[48]
						+ spbp.getPercentToBeInvested_GrowthFund() * 100.0 + strings[49] + strings[50]
						+ spbp.getPercentToBeInvested_Balanced() * 100.0 + strings[51] + strings[52]
						+ spbp.getPercentToBeInvested_MoneyMarketFund() * 100.0 + strings[53] + strings[54]
						+ outputReductionYield[0] + strings[55] + strings[56] + outputReductionYield[1]
						+ strings[57] + strings[58] + outputReductionYield[2] + strings[59] + strings[60]
						+ outputReductionYield[3] + strings[61] + strings[62] + outputArr[0] + strings[63]
						+ strings[64] + outputArr[1] + strings[65] + strings[66] + outputArr[2] + strings[67]
						+ bussIll.toString());
			} else {
				// When the sum-assured check fails, only a heading and the status text from
				// valSumAssured are written, with no year rows.
				retVal.append(strings[68]);
				retVal.append("" + strings[69] + sumAssuredStatus + strings[70]);
			}

			// Appended in both branches, so the result always ends with the same closing fragment.
			retVal.append(strings[71]);
		} catch (Exception e) {
			// Any exception from the steps above, such as a NumberFormatException when
			// outputArr[0] is not numeric, adds its message between two table fragments after
			// whatever had already been appended.
			retVal.append("" + strings[72] + e.getMessage() + strings[73]);
		}

		return retVal.toString();
	}

	// ====================== getOutput ======================

	public String[] getOutput(String isStaffDiscount, SmartPowerBean spbp) {

		// Runs policyTerm × 12 monthly steps, feeding each step's values through
		// SmartPowerBusinessLogic and summing them into yearly totals that are written to bussIll
		// and reset at each twelfth month. Two parallel fund columns are projected: the first
		// carries fundValue_AC and uses prop.int1, the second carries fundValue_AS and uses
		// prop.int2. Starting a fresh buffer here drops rows from any earlier run.
		bussIll = new StringBuilder();
		String text = strings[74];

		boolean getIsStaffDiscOrNot = spbp.getIsStaffDiscOrNot();
		boolean getState = spbp.getState();
		int getAge = spbp.getAge();
		int getPolicyTerm = spbp.getPollicy_Term();
		spbp.getPremFreqMode();
		double getSAMF = spbp.getSAMF();
		double getEffectivePremium = spbp.getEffectivePremium();
		int getPF = spbp.getPF();
		String getIncreasingCoverOption = spbp.getIncreasingCoverOption();
		String topup = strings[75];
		// Sets the bean's effective top-up premium from strings[75] and prop.topUpPremiumAmt, then
		// reads it back for use in every month.
		spbp.setEffectiveTopUpPrem(topup, prop.topUpPremiumAmt);
		double topUpPremValue = spbp.getEffectiveTopUpPrem();

		// Several setters on this object take no arguments, such as setYear_F and
		// setFundValueAtEnd_AC, so they work from values stored by earlier calls in the same
		// month; the call order below has to be kept when editing.
		SmartPowerBusinessLogic smpl = new SmartPowerBusinessLogic();
		// Sum assured is the annualised premium times the multiplication factor: 60000 × 10 =
		// 600000.
		double sumAssured = getEffectivePremium * getSAMF;
		// Converts the mortality-rate table once, before the loop, and passes the same array to
		// both mortality columns every month.
		String[] mortsChgs_RV = smpl.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// Accumulators named *_total sum one policy year and are reset at its twelfth month; pAt
		// and max_F only collect year-one values; fundValue_AC, fundValue_AS,
		// cumulativePremium_AY, PolAdminChgQ and max_F_char1 carry a value from one month into the
		// next.
		double premium_I_total = 0;
		double pAt = 0;
		double max_F = 0;
		double max_F_char1 = 0;
		double max_F_amtAvlForInvstmt = 0;
		double PolAdminChgQ = 0;
		double pac_Q_total = 0;
		double mortalityChg_R_total = 0;
		double accTPDChg_S_total = 0;
		double total_Chg_T_total = 0;
		double addition_W_total = 0;
		double fundValue_AC = 0;
		double fundValue_AS = 0;
		double cumulativePremium_AY = 0;
		double fmc_Y_total = 0;
		double totalServiceTax_V_total = 0;
		double guaranteedAddition_AB_total = 0;
		double mortalityChg_AH_total = 0;
		double accTPDChg_AI_total = 0;
		double total_Chg_AJ_total = 0;
		double addition_AM_total = 0;
		double fmc_AO_total = 0;
		double totalServiceTax_AL_total = 0;
		double commission_total = 0;
		double totalFirstYearPremium;

		try {
			// A term of 10 gives 120 iterations and 10 yearly row blocks; a term of 0 or less
			// skips the loop, leaving both fund values at 0.
			for (int i = 0; i < getPolicyTerm * 12; i++) {
				smpl.setMonth_E(i + 1);
				// setYear_F takes no arguments, so it derives the year from the month just set;
				// setMonth_E has to come first.
				int month = Integer.parseInt(smpl.getMonth_E());
				smpl.setYear_F();
				int year = Integer.parseInt(smpl.getYear_F());

				// True at months 12, 24, 36 and so on, so each row block is written once, at the
				// close of each group of twelve months.
				if (month % 12 == 0) {
					bussIll.append("" + strings[76] + year + strings[77] + year + strings[78]
							+ year + strings[79]);
				}

				// The policy date and both date patterns come from the table; the dates are parsed
				// again on every iteration.
				String policydate = strings[80];

				Date d1 = new SimpleDateFormat(strings[81]).parse(policydate);
				Date d2 = new SimpleDateFormat(strings[82]).parse(backdate);

				int monthDff = commonForAllProd.getMonthDiff(d1, d2);

				double allocChg = 0D;
				// Adding one makes the cut-off inclusive: a difference of 2 gives 3, so with the
				// state flag set, months 1 to 3 use 0.19 and later months 0.18.
				monthDff = (monthDff + 1);

				// Without the state flag every month uses 0.18; the chosen rate is passed to each
				// service-tax setter in this iteration.
				if (getState && month <= monthDff)
					allocChg = 0.19;
				else
					allocChg = 0.18;

				smpl.getPolicyInForce_G();
				smpl.setAge_H(getAge);
				Integer.parseInt(smpl.getAge_H());

				// Premium is parsed back from smpl and summed for the year's premium row.
				smpl.setPremium_I(getPolicyTerm, getPF, getEffectivePremium);
				double premium = Double.parseDouble(smpl.getPremium_I());
				premium_I_total += premium;

				if (month % 12 == 0) {
					bussIll.append("" + strings[83] + year + strings[84] + premium_I_total + strings[85]
							+ year + strings[86]);
					premium_I_total = 0;
				}

				// Uses prop.topUpStatus here, while the yield projection passes
				// prop.topUpStatusYield.
				smpl.setTopUpPremium_J(prop.topUpStatus, topUpPremValue, topup);

				double topUpPrem = Double.parseDouble(smpl.getTopUpPremium_J());

				smpl.setPremiumAllocationCharge_K(getIsStaffDiscOrNot, getPolicyTerm);
				// max_F_char is a running year-to-date sum of allocation charges: max_F_char1
				// carries the previous month's sum in and is reset at year end, while max_F_char
				// keeps the full-year figure for the rest of that month's step.
				double max_F_char = max_F_char1 + Double.parseDouble(smpl.getPremiumAllocationCharge_K());
				max_F_char1 = max_F_char;

				if (month % 12 == 0) {
					bussIll.append("" + strings[87] + year + strings[88]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(max_F_char))
							+ strings[89] + year + strings[90]);
					max_F_char1 = 0;
				}

				smpl.setTopUpCharges_L(prop.topUp);
				Double.parseDouble(smpl.getTopUpCharges_L());

				smpl.setServiceTaxOnAllocation_M(prop.allocationCharges, allocChg);
				Double.parseDouble(smpl.getServiceTaxOnAllocation_M());

				smpl.setAmountAvailableForInvestment_N(getPolicyTerm);
				Double.parseDouble(smpl.getAmountAvailableForInvestment_N());

				smpl.setAmountAvailableForInvestment_N1(getPolicyTerm);
				// Only the N1 amount is summed for the year's row; the N value above is parsed and
				// dropped.
				double amoutAvlForInvsmt = Double.parseDouble(smpl.getAmountAvailableForInvestment_N1());
				max_F_amtAvlForInvstmt += amoutAvlForInvsmt;

				if (month % 12 == 0) {
					bussIll.append("" + strings[91] + year + strings[92]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(max_F_amtAvlForInvstmt))
							+ strings[93] + year + strings[94]);
					max_F_amtAvlForInvstmt = 0;
				}

				double stChargeSumAssured = prop.charge_SumAssuredBase;

				smpl.setSumAssuredRelatedCharges_O(getPolicyTerm, sumAssured, stChargeSumAssured);
				Double.parseDouble(smpl.getSumAssuredRelatedCharges_O());

				// first-year totals for the total first year premium
				if (year == 1) {
					// Which iterations count as year one depends on the numbering setYear_F
					// produces; these sums are handed to getTotalFirstYearPremium after the loop.
					pAt += topUpPrem;
					max_F += premium;
				}

				// Receives the previous month's administration charge along with the inflation
				// inputs and returns this month's charge, which replaces it for the next month.
				smpl.setPolicyAdministrationCharge_Q(PolAdminChgQ, prop.charge_Inflation, prop.fixedMonthlyExp_RP,
						prop.inflation_pa_RP);
				PolAdminChgQ = Double.parseDouble(smpl.getPolicyAdministrationCharge_Q());
				// Year-to-date administration charge; like max_F_char, it still holds the
				// full-year value after the reset below and is used in the combined charge row
				// further down.
				double pacTotal = pac_Q_total + PolAdminChgQ;
				pac_Q_total = pacTotal;

				if (month % 12 == 0) {
					bussIll.append("" + strings[95] + year + strings[96]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(pacTotal))
							+ strings[97] + year + strings[98]);
					pac_Q_total = 0;
				}

				// The cumulative premium is fed back in each month, so it builds across the whole
				// term and is never reset at year end.
				smpl.setOneHundredPercentOfCummulativePremium_AY(cumulativePremium_AY);
				cumulativePremium_AY = Double.parseDouble(smpl.getOneHundredPercentOfCummulativePremium_AY());

				// Receives fundValue_AC from the end of the previous month, since that value is
				// only updated near the end of this iteration; in month 1 it is 0.
				smpl.setMortalityCharges_R(getAge, sumAssured, mortsChgs_RV, getPolicyTerm,
						prop.mortalityCharges, fundValue_AC, getIncreasingCoverOption);
				double mortalityChg_R = Double.parseDouble(smpl.getMortalityCharges_R());
				mortalityChg_R_total += mortalityChg_R;

				if (month % 12 == 0) {
					bussIll.append("" + strings[99] + year + strings[100]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(mortalityChg_R_total))
							+ strings[101] + year + strings[102]);
					mortalityChg_R_total = 0;
				}

				smpl.setAccTPDCharge_S(getPolicyTerm, prop.accTPD_Charge, sumAssured, prop.mortalityCharges,
						fundValue_AC, getIncreasingCoverOption);
				double accTPDChargeS = Double.parseDouble(smpl.getAccTPDCharge_S());
				accTPDChg_S_total += accTPDChargeS;

				// Printed here but reset only after the combined charge row below has added it in.
				if (month % 12 == 0) {
					bussIll.append("" + strings[103] + year + strings[104]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(accTPDChg_S_total))
							+ strings[105] + year + strings[106]);
				}

				// The total-charge row uses Math.round, unlike the getRound and getRoundUp helpers
				// used for most other rows.
				smpl.setTotalCharges_T(getPolicyTerm, 0D);
				double totalCahrgeT = Double.parseDouble(smpl.getTotalCharges_T());
				total_Chg_T_total += totalCahrgeT;

				if (month % 12 == 0) {
					bussIll.append("" + strings[107] + year + strings[108]
							+ Math.round(total_Chg_T_total) + strings[109] + year
							+ strings[110]);
					total_Chg_T_total = 0;
				}

				smpl.setServiceTaxExclOfSTOnAllocAndSurr_U(prop.mortalityAndRiderCharges, prop.administrationCharges,
						allocChg);
				Double.parseDouble(smpl.getServiceTaxExclOfSTOnAllocAndSurr_U());

				// The first column's addition uses prop.int1; the matching second-column call uses
				// prop.int2.
				smpl.setAdditionToFundIfAny_W(fundValue_AC, getPolicyTerm, prop.int1, 0D);
				double add_if_any_W = Double.parseDouble(smpl.getAdditionToFundIfAny_W());
				addition_W_total += add_if_any_W;

				if (month % 12 == 0) {
					// The yearly addition is rounded through getRound and parsed back before
					// printing, then cleared for the next year.
					addition_W_total = Double
							.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(addition_W_total)));
					bussIll.append("" + strings[111] + year + strings[112] + addition_W_total
							+ strings[113] + year + strings[114]);
					addition_W_total = 0;
				}

				smpl.setFundBeforeFMC_X(fundValue_AC, getPolicyTerm, 0D);
				Double.parseDouble(smpl.getFundBeforeFMC_X());

				// The fund management charge depends on the fund option and all ten fund
				// percentages; its yearly sum stays live until the fund-plus-charge row below has
				// used it.
				smpl.setFundManagementCharge_Y(getPolicyTerm, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				double Fnd_mngmt_Chrge_Y = Double.parseDouble(smpl.getFundManagementCharge_Y());
				fmc_Y_total += Fnd_mngmt_Chrge_Y;

				if (month % 12 == 0) {
					bussIll.append("" + strings[115] + year + strings[116]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(fmc_Y_total)) + strings[117]
							+ year + strings[118]);
				}

				// At a twelfth month both parts hold full-year totals, so the combined figure
				// covers the whole year; in other months it is a partial sum that is never
				// printed.
				double totalOfKAndQ = max_F_char + pacTotal;

				// Adds the year's fund management charge and accident/TPD charge to the allocation
				// and administration charges for the combined row.
				double exclSTUQandY = (totalOfKAndQ + fmc_Y_total + accTPDChg_S_total);

				if (month % 12 == 0) {
					bussIll.append("" + strings[119] + year + strings[120]
							+ commonForAllProd.getRound("" + exclSTUQandY) + strings[121] + year + strings[122]);

					accTPDChg_S_total = 0;
				}

				// This row always shows the rounded form of 0.
				if (month % 12 == 0) {
					bussIll.append("" + strings[123] + year + strings[124]
							+ commonForAllProd.getRound("" + 0D) + strings[125] + year + strings[126]);
				}

				smpl.setServiceTaxOnFMC_Z(prop.fundManagementCharges, allocChg, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				Double.parseDouble(smpl.getServiceTaxOnFMC_Z());

				// Passes 0 as the second argument, alongside the rider charges and this month's
				// allocation rate.
				smpl.setTotalServiceTax_V(prop.riderCharges, 0D, allocChg);
				double totalSvcTxtV = Double.parseDouble(smpl.getTotalServiceTax_V());
				totalServiceTax_V_total += totalSvcTxtV;

				if (month % 12 == 0) {
					bussIll.append("" + strings[127] + year + strings[128]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(totalServiceTax_V_total))
							+ strings[129] + year + strings[130]);
					totalServiceTax_V_total = 0;
				}

				smpl.setFundValueAfterFMCandBeforeGA_AA(getPolicyTerm);
				// Fund value after the fund management charge and before the guaranteed addition,
				// used for the row that adds the year's guaranteed additions.
				double FundValue_AA = Double.parseDouble(smpl.getFundValueAfterFMCandBeforeGA_AA());

				smpl.setGuaranteedAddition_AB(getEffectivePremium, getPolicyTerm, prop.guaranteedAddition);
				double GuarntedAddition_AB = Double.parseDouble(smpl.getGuaranteedAddition_AB());
				guaranteedAddition_AB_total += GuarntedAddition_AB;

				smpl.setFundValueAtEnd_AC();
				// This end-of-month value feeds the next month's mortality, accident/TPD, addition
				// and pre-charge fund calls in the first column; the final month's value is
				// returned to the caller.
				fundValue_AC = Double.parseDouble(smpl.getFundValueAtEnd_AC());
				// Adds the year-to-date guaranteed additions: a fund of 1000 with 50 of additions
				// so far gives 1050.
				double fundValueWithGA = FundValue_AA + guaranteedAddition_AB_total;

				if (month % 12 == 0) {
					bussIll.append("" + strings[131] + year + strings[132]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValueWithGA))
							+ strings[133] + year + strings[134]);
					guaranteedAddition_AB_total = 0;
				}

				// Both parts are rounded up separately, summed and then rounded with Math.round,
				// so the row shows the fund as it would stand before this year's management charge
				// was taken.
				if (month % 12 == 0) {
					bussIll.append("" + strings[135] + year + strings[136]
							+ Math.round(Double
									.parseDouble(commonForAllProd
											.getRoundUp(commonForAllProd.getStringWithout_E(fundValueWithGA)))
							+ Double.parseDouble(commonForAllProd.getRoundUp("" + fmc_Y_total))) + strings[137] + year
							+ strings[138]);
					fmc_Y_total = 0;
				}

				smpl.setSurrenderCap_AX(getEffectivePremium);
				Double.parseDouble(smpl.getSurrenderCap_AX());

				smpl.setSurrenderCharges_AD(getEffectivePremium, getPolicyTerm);
				Double.parseDouble(smpl.getSurrenderCharges_AD());

				smpl.setServiceTaxOnSurrenderCharges_AE(prop.surrenderCharges, allocChg);
				Double.parseDouble(smpl.getServiceTaxOnSurrenderCharges_AE());

				smpl.setSurrenderValue_AF();
				// The first column's surrender value, printed at each year end.
				double surrenderValue_AF = Double.parseDouble(smpl.getSurrenderValue_AF());

				if ((month % 12) == 0) {
					bussIll.append("" + strings[139] + year + strings[140]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(surrenderValue_AF))
							+ strings[141] + year + strings[142]);
				}

				smpl.setDeathBenefit_AG(getPolicyTerm, sumAssured, getIncreasingCoverOption);
				Double.parseDouble(smpl.getDeathBenefit_AG());

				if ((month % 12) == 0) {
					bussIll.append("" + strings[143] + year + strings[144]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(smpl.getDeathBenefit_AB(getPolicyTerm)))
							+ strings[145] + year + strings[146]);
				}

				// The second column mirrors the first but is driven by fundValue_AS from the
				// previous month.
				smpl.setMortalityCharges_AH(getAge, sumAssured, mortsChgs_RV, getPolicyTerm,
						prop.mortalityCharges, fundValue_AS, getIncreasingCoverOption);
				double mortalityChg_AH = Double.parseDouble(smpl.getMortalityCharges_AH());
				mortalityChg_AH_total += mortalityChg_AH;

				if ((month % 12) == 0) {
					bussIll.append("" + strings[147] + year + strings[148]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(mortalityChg_AH_total))
							+ strings[149] + year + strings[150]);

					mortalityChg_AH_total = 0;
				}

				smpl.setAccTPDCharge_AI(getPolicyTerm, prop.accTPD_Charge, sumAssured, prop.mortalityCharges,
						fundValue_AS, getIncreasingCoverOption);
				double acctpdAI = Double.parseDouble(smpl.getAccTPDCharge_AI());
				accTPDChg_AI_total += acctpdAI;

				if ((month % 12) == 0) {
					bussIll.append("" + strings[151] + year + strings[152]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(accTPDChg_AI_total))
							+ strings[153] + year + strings[154]);
				}

				smpl.setTotalCharges_AJ(getPolicyTerm, 0D);
				double totalCagesAJ = Double.parseDouble(smpl.getTotalCharges_AJ());
				total_Chg_AJ_total += totalCagesAJ;

				if ((month % 12) == 0) {
					bussIll.append("" + strings[155] + year + strings[156]
							+ Math.round(total_Chg_AJ_total) + strings[157] + year + strings[158]);
					total_Chg_AJ_total = 0;
				}

				smpl.setServiceTaxExclOfSTOnAllocAndSurr_AK(prop.mortalityAndRiderCharges, prop.administrationCharges,
						allocChg);
				Double.parseDouble(smpl.getServiceTaxExclOfSTOnAllocAndSurr_AK());

				// prop.int2 is the rate that makes this the second column.
				smpl.setAdditionToFundIfAny_AM(fundValue_AS, getPolicyTerm, prop.int2, 0D);
				double add_ifany_AM = Double.parseDouble(smpl.getAdditionToFundIfAny_AM());
				addition_AM_total += add_ifany_AM;

				if (month % 12 == 0) {
					// Math.round is used here, whereas the first column's addition row uses
					// getRound.
					addition_AM_total = Math.round(addition_AM_total);
					bussIll.append("" + strings[159] + year + strings[160] + addition_AM_total
							+ strings[161] + year + strings[162]);
					addition_AM_total = 0;
				}

				smpl.setFundBeforeFMC_AN(fundValue_AS, getPolicyTerm, 0D);
				Double.parseDouble(smpl.getFundBeforeFMC_AN());

				smpl.setFundManagementCharge_AO(getPolicyTerm, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				double Fnd_mngmt_Chrge_AO = Double.parseDouble(smpl.getFundManagementCharge_AO());
				fmc_AO_total += Fnd_mngmt_Chrge_AO;

				if ((month % 12) == 0) {
					bussIll.append("" + strings[163] + year + strings[164]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fmc_AO_total)) + strings[165]
							+ year + strings[166]);

				}

				// Reuses the allocation and administration totals from the first column, as those
				// charges are computed once per month for both columns.
				double exclST_UQY = (totalOfKAndQ + fmc_AO_total + accTPDChg_AI_total);

				if ((month % 12) == 0) {
					bussIll.append("" + strings[167] + year + strings[168]
							+ commonForAllProd.getRound("" + exclST_UQY) + strings[169] + year + strings[170]);
					accTPDChg_AI_total = 0;
				}

				if ((month % 12) == 0) {
					bussIll.append("" + strings[171] + year + strings[172]
							+ commonForAllProd.getRound("" + 0D) + strings[173] + year + strings[174]);
				}

				smpl.setServiceTaxOnFMC_AP(prop.fundManagementCharges, allocChg, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				Double.parseDouble(smpl.getServiceTaxOnFMC_AP());

				smpl.setTotalServiceTax_AL(prop.riderCharges, 0D, allocChg);
				double totalSvcTx_AL = Double.parseDouble(smpl.getTotalServiceTax_AL());
				totalServiceTax_AL_total += totalSvcTx_AL;

				if ((month % 12) == 0) {
					bussIll.append("" + strings[175] + year + strings[176]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(totalServiceTax_AL_total))
							+ strings[177] + year + strings[178]);
					totalServiceTax_AL_total = 0;
				}

				smpl.setFundValueAfterFMCandBeforeGA_AQ(getPolicyTerm);
				Double.parseDouble(smpl.getFundValueAfterFMCandBeforeGA_AQ());

				smpl.setGuaranteedAddition_AR(getEffectivePremium, getPolicyTerm, prop.guaranteedAddition);
				Double.parseDouble(smpl.getGuaranteedAddition_AR());

				smpl.setFundValueAtEnd_AS();
				// End-of-month fund for the second column, carried into the next month and
				// returned as the second fund value.
				fundValue_AS = Double.parseDouble(smpl.getFundValueAtEnd_AS());

				if ((month % 12) == 0) {
					bussIll.append("" + strings[179] + year + strings[180]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_AS))
							+ strings[181] + year + strings[182]);
				}

				// Same construction as the first column's fund-plus-charge row, using fundValue_AS
				// and fmc_AO_total, after which the charge total is cleared.
				if ((month % 12) == 0) {
					bussIll.append("" + strings[183] + year + strings[184]
							+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_AS)))
									+ Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fmc_AO_total)))) + strings[185]
							+ year + strings[186]);
					fmc_AO_total = 0;
				}

				smpl.setSurrenderCharges_AT(getEffectivePremium, getPolicyTerm);
				Double.parseDouble(smpl.getSurrenderCharges_AT());

				smpl.setServiceTaxOnSurrenderCharges_AU(prop.surrenderCharges, allocChg);
				Double.parseDouble(smpl.getServiceTaxOnSurrenderCharges_AU());

				smpl.setSurrenderValue_AV();
				// The second column's surrender value, printed at each year end.
				double surrenderValue_AV = Double.parseDouble(smpl.getSurrenderValue_AV());

				if ((month % 12) == 0) {
					bussIll.append("" + strings[187] + year + strings[188]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(surrenderValue_AV))
							+ strings[189] + year + strings[190]);
				}

				smpl.setDeathBenefit_AW(getPolicyTerm, sumAssured, getIncreasingCoverOption);
				Double.parseDouble(smpl.getDeathBenefit_AW());

				if ((month % 12) == 0) {
					bussIll.append("" + strings[191] + year + strings[192]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(smpl.getDeathBenefit_AR(getPolicyTerm)))
							+ strings[193] + year + strings[194]);
				}

				// Fetch commission
				commission_total += smpl.getCommission(getPolicyTerm, spbp.getIsStaffDiscOrNot());

				// Commission is summed per policy year, printed rounded up and cleared for the
				// next year.
				if (month % 12 == 0) {
					bussIll.append("" + strings[195] + year + strings[196] + commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(commission_total))
							+ strings[197] + year + strings[198]);
					commission_total = 0;
				}
			}

			// Combines the year-one top-ups and premiums, with 0 as the first argument, into the
			// first-year premium returned in the last slot.
			totalFirstYearPremium = smpl.getTotalFirstYearPremium(0D, pAt, max_F);
		} catch (Exception e) {
			// On failure the trace is printed and the first-year premium is 0, but the fund values
			// and rows reached before the failure are kept and still returned.
			e.printStackTrace();
			totalFirstYearPremium = 0;
		}

		// Slot 0 is the sum assured without rounding, slots 1 and 2 the two columns' final fund
		// values rounded up, and slot 3 the first-year premium rounded up.
		String[] returnWrapper = new String[4];
		returnWrapper[0] = commonForAllProd.getStringWithout_E((sumAssured));
		returnWrapper[1] = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E((fundValue_AC)));
		returnWrapper[2] = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E((fundValue_AS)));
		returnWrapper[3] = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E((totalFirstYearPremium)));
		return returnWrapper;
	}

	// ====================== Yield Reduction ======================

	public String[] getOutputReductionInYield(String isStaffDiscount, SmartPowerBean spbp) {

		// Replaces the shared helper and uses a local properties object, so the yield run always
		// starts from fresh property values. It replays the monthly projection with the *Yield
		// charge settings, gathers three cash-flow series, and converts them into IRR-based
		// yields.
		commonForAllProd = new CommonForAllProd();
		SmartPowerProperties prop = new SmartPowerProperties();

		ArrayList<String> irr_BU_ArryLst = new ArrayList<String>();
		ArrayList<String> irr_BQ_ArryLst = new ArrayList<String>();
		ArrayList<String> irr_Bp_ArryLst = new ArrayList<String>();
		String text = strings[199];

		boolean getIsStaffDiscOrNot = spbp.getIsStaffDiscOrNot();
		boolean getState = spbp.getState();
		int getAge = spbp.getAge();
		int getPolicyTerm = spbp.getPollicy_Term();
		spbp.getPremFreqMode();
		double getSAMF = spbp.getSAMF();
		double getEffectivePremium = spbp.getEffectivePremium();
		int getPF = spbp.getPF();
		// Years elapsed since inception is used only for the BU cash-flow series.
		int nyearsElapgetSinceInceptionBU = spbp.getNoOfYearsElapsedSinceInception();
		String getIncreasingCoverOption = spbp.getIncreasingCoverOption();
		String topup = strings[200];
		// Same sum assured formula as getOutput: factor × annualised premium.
		double sumAssured = getSAMF * getEffectivePremium;
		spbp.setEffectiveTopUpPrem(topup, prop.topUpPremiumAmt);
		double topUpPremValue = spbp.getEffectiveTopUpPrem();

		SmartPowerBusinessLogic smpl = new SmartPowerBusinessLogic();
		String[] mortsChgs = smpl.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// fundValue_Z and fundValue_AC_total_Q1 are the two carried fund values; pac_BP_total_Q1
		// and signY carry the administration charge and cumulative premium from month to month.
		double pac_BP_total_Q1 = 0D;
		double signY = 0D;
		double fundValue_Z = 0d;
		double fundValue_AC_total_Q1 = 0D;
		double reductionYieldMaturity = 0d;
		double reductionYieldElapsed = 0d;
		double netYield_4perc_NY = 0d;
		double netYield_8perc_NZ = 0d;

		try {
			// The bound is inclusive, so a 10-year term gives 121 iterations and 121 entries in
			// each cash-flow list, one more than the illustration loop.
			for (int i = 0; i <= getPolicyTerm * 12; i++) {

				smpl.setMonth_E(i + 1);
				int month = Integer.parseInt(smpl.getMonth_E());
				smpl.setYear_F();
				Integer.parseInt(smpl.getYear_F());

				String policydate = strings[201];

				Date d1 = new SimpleDateFormat(strings[202]).parse(policydate);
				Date d2 = new SimpleDateFormat(strings[203]).parse(backdate);

				int monthDff = commonForAllProd.getMonthDiff(d1, d2);

				double allocChgVal1 = 0;
				monthDff = (monthDff + 1);

				// Same rule as getOutput: with the state flag set, months up to the back-dated
				// difference plus one use 0.19, all others 0.18.
				if (getState && month <= monthDff)
					allocChgVal1 = 0.19;
				else
					allocChgVal1 = 0.18;

				smpl.getPolicyInForce_G();
				smpl.setAge_H(getAge);
				Integer.parseInt(smpl.getAge_H());

				smpl.setPremium_I(getPolicyTerm, getPF, getEffectivePremium);
				Double.parseDouble(smpl.getPremium_I());

				smpl.setTopUpPremium_J(prop.topUpStatusYield, topUpPremValue, topup);
				Double.parseDouble(smpl.getTopUpPremium_J());

				smpl.setPremiumAllocationCharge_K(getIsStaffDiscOrNot, getPolicyTerm);
				Double.parseDouble(smpl.getPremiumAllocationCharge_K());

				smpl.setTopUpCharges_L(prop.topUp);
				Double.parseDouble(smpl.getTopUpCharges_L());

				// The yield run takes allocationChargesYield and, further on, the other *Yield
				// property values in place of the illustration values.
				smpl.setServiceTaxOnAllocation_M(prop.allocationChargesYield, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxOnAllocation_M());

				smpl.setAmountAvailableForInvestment_N(getPolicyTerm);
				Double.parseDouble(smpl.getAmountAvailableForInvestment_N());

				double stChargeSumAssured = prop.charge_SumAssuredBase;

				smpl.setSumAssuredRelatedCharges_O(getPolicyTerm, sumAssured, stChargeSumAssured);
				Double.parseDouble(smpl.getSumAssuredRelatedCharges_O());

				smpl.setPolicyAdministrationCharge_Q(pac_BP_total_Q1, prop.charge_Inflation, prop.fixedMonthlyExp_RP,
						prop.inflation_pa_RP);
				pac_BP_total_Q1 = Double.parseDouble(smpl.getPolicyAdministrationCharge_Q());

				smpl.setOneHundredPercentOfCummulativePremium_AY(signY);
				signY = Double.parseDouble(smpl.getOneHundredPercentOfCummulativePremium_AY());

				smpl.setMortalityCharges_R(getAge, sumAssured, mortsChgs, getPolicyTerm, prop.mortalityChargesYield,
						fundValue_Z, getIncreasingCoverOption);
				Double.parseDouble(smpl.getMortalityCharges_R());

				smpl.setAccTPDCharge_S(getPolicyTerm, prop.accTPD_Charge, sumAssured, prop.mortalityChargesYield,
						fundValue_Z, getIncreasingCoverOption);
				Double.parseDouble(smpl.getAccTPDCharge_S());

				smpl.setTotalCharges_T(getPolicyTerm, 0D);
				Double.parseDouble(smpl.getTotalCharges_T());

				smpl.setServiceTaxExclOfSTOnAllocAndSurrReductionYield_U(prop.mortalityAndRiderChargesYield,
						prop.administrationChargesYield, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxExclOfSTOnAllocAndSurrReductionYield_U());

				double signYvalPlus4 = prop.int1;
				smpl.setAdditionToFundIfAnyReductionYield_W(fundValue_Z, getPolicyTerm, signYvalPlus4, 0D);
				Double.parseDouble(smpl.getAdditionToFundIfAnyReductionYield_W());

				smpl.setFundBeforeFMCReductionYield_X(fundValue_Z, getPolicyTerm, 0D);
				Double.parseDouble(smpl.getFundBeforeFMCReductionYield_X());

				smpl.setFundManagementChargeReductionYield_Y(getPolicyTerm, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				Double.parseDouble(smpl.getFundManagementChargeReductionYield_Y());

				smpl.setServiceTaxOnFMCReductionYield_Z(prop.fundManagementChargesYield, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxOnFMCReductionYield_Z());

				smpl.setTotalServiceTaxReductionYield_V(prop.riderChargesYield, 0D, allocChgVal1);
				Double.parseDouble(smpl.getTotalServiceTaxReductionYield_V());

				smpl.setFundValueAfterFMCandBeforeGAReductionYield_AA(getPolicyTerm);
				Double.parseDouble(smpl.getFundValueAfterFMCandBeforeGAReductionYield_AA());

				smpl.setGuaranteedAddition_AB(getEffectivePremium, getPolicyTerm, prop.guaranteedAddition);
				Double.parseDouble(smpl.getGuaranteedAddition_AB());

				// Unlike setMonth_E, which receives i + 1, this month counter receives i and so
				// starts at 0.
				smpl.setMonth_BO(i);
				Integer.parseInt(smpl.getMonth_BO());

				// The three cash flows are taken before this month's fund values are updated
				// below, so each sees the fund value from the end of the previous month; changing
				// that order shifts every series by a month.
				smpl.setReductionYield_BP(getPolicyTerm, fundValue_Z);
				double reductionYieldBPV = Double.parseDouble(smpl.getReductionYield_BP());

				// BU is driven by the years elapsed, BQ by the policy term, and both by the second
				// column's fund value.
				smpl.setReductionYield_BU(nyearsElapgetSinceInceptionBU, fundValue_AC_total_Q1);
				double reductionYieldBUV = Double.parseDouble(smpl.getReductionYield_BU());

				smpl.setReductionYield_BQ(getPolicyTerm, fundValue_AC_total_Q1);
				double reductionYieldBQV = Double.parseDouble(smpl.getReductionYield_BQ());

				smpl.setFundValueAtEndReductionYield_AC();
				// No arguments, so it takes its inputs from the charge and addition setters called
				// earlier in this iteration.
				fundValue_Z = Double.parseDouble(smpl.getFundValueAtEndReductionYield_AC());

				smpl.setSurrenderCap_AX(getEffectivePremium);
				Double.parseDouble(smpl.getSurrenderCap_AX());

				smpl.setSurrenderChargesReductionYield_AD(getEffectivePremium, getPolicyTerm);
				Double.parseDouble(smpl.getSurrenderChargesReductionYield_AD());

				smpl.setServiceTaxOnSurrenderChargesReductionYield_AE(prop.surrenderCharges, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxOnSurrenderChargesReductionYield_AE());

				smpl.setSurrenderValueReductionYield_AF();
				Double.parseDouble(smpl.getSurrenderValueReductionYield_AF());

				smpl.setDeathBenefitReductionYield_AG(getPolicyTerm, sumAssured, getIncreasingCoverOption);
				Double.parseDouble(smpl.getDeathBenefitReductionYield_AG());

				smpl.setMortalityCharges_AH(getAge, sumAssured, mortsChgs, getPolicyTerm, prop.mortalityChargesYield,
						fundValue_AC_total_Q1, getIncreasingCoverOption);
				Double.parseDouble(smpl.getMortalityCharges_AH());

				smpl.setAccTPDCharge_AI(getPolicyTerm, prop.accTPD_Charge, sumAssured, prop.mortalityChargesYield,
						fundValue_AC_total_Q1, getIncreasingCoverOption);
				Double.parseDouble(smpl.getAccTPDCharge_AI());

				smpl.setTotalCharges_AJ(getPolicyTerm, 0D);
				Double.parseDouble(smpl.getTotalCharges_AJ());

				smpl.setServiceTaxExclOfSTOnAllocAndSurrReductionYield_AK(prop.mortalityAndRiderChargesYield,
						prop.administrationChargesYield, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxExclOfSTOnAllocAndSurrReductionYield_AK());

				double signYVal = prop.int2;
				smpl.setAdditionToFundIfAnyReductionYield_AM(fundValue_AC_total_Q1, getPolicyTerm, signYVal, 0D);
				Double.parseDouble(smpl.getAdditionToFundIfAnyReductionYield_AM());

				smpl.setFundBeforeFMCReductionYield_AN(fundValue_AC_total_Q1, getPolicyTerm, 0D);
				Double.parseDouble(smpl.getFundBeforeFMCReductionYield_AN());

				smpl.setFundManagementChargeReductionYield_AO(getPolicyTerm, spbp.getFundOption(),
						spbp.getPercentToBeInvested_EquityFund(), spbp.getPercentToBeInvested_BondFund(),
						spbp.getPercentToBeInvested_Top300Fund(), spbp.getPercentToBeInvested_EquityOptFund(),
						spbp.getPercentToBeInvested_GrowthFund(), spbp.getPercentToBeInvested_Balanced(),
						spbp.getPercentToBeInvested_MoneyMarketFund(), spbp.getPercentToBeInvested_BondOptimiserFund(),
						spbp.getPercentToBeInvested_PureFund(), spbp.getPercentToBeInvested_CorpBondFund());
				Double.parseDouble(smpl.getFundManagementChargeReductionYield_AO());

				smpl.setServiceTaxOnFMCReductionYield_AP(prop.fundManagementChargesYield, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxOnFMCReductionYield_AP());

				smpl.setTotalServiceTaxReductionYield_AL(prop.riderChargesYield, 0D, allocChgVal1);
				Double.parseDouble(smpl.getTotalServiceTaxReductionYield_AL());

				smpl.setFundValueAfterFMCandBeforeGAReductionYield_AQ(getPolicyTerm);
				Double.parseDouble(smpl.getFundValueAfterFMCandBeforeGAReductionYield_AQ());

				smpl.setGuaranteedAddition_AR(getEffectivePremium, getPolicyTerm, prop.guaranteedAddition);
				Double.parseDouble(smpl.getGuaranteedAddition_AR());

				smpl.setFundValueAtEndReductionYield_AS();
				// Updated after the cash flows above, feeding next month's BU and BQ values and
				// the second column's charge calls.
				fundValue_AC_total_Q1 = Double.parseDouble(smpl.getFundValueAtEndReductionYield_AS());

				smpl.setSurrenderChargesReductionYield_AT(getEffectivePremium, getPolicyTerm);
				Double.parseDouble(smpl.getSurrenderChargesReductionYield_AT());

				smpl.setServiceTaxOnSurrenderChargesReductionYield_AU(prop.surrenderCharges, allocChgVal1);
				Double.parseDouble(smpl.getServiceTaxOnSurrenderChargesReductionYield_AU());

				smpl.setSurrenderValueReductionYield_AV();
				Double.parseDouble(smpl.getSurrenderValueReductionYield_AV());

				smpl.setDeathBenefitReductionYield_AW(getPolicyTerm, sumAssured, getIncreasingCoverOption);
				Double.parseDouble(smpl.getDeathBenefitReductionYield_AW());

				// cash flows collected for the IRR calculations
				irr_BQ_ArryLst.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYieldBQV)));
				// Every month adds one entry to each list, so all three series have the same
				// length and line up by month.
				irr_BU_ArryLst.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYieldBUV)));
				irr_Bp_ArryLst.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYieldBPV)));
			}

			// The series are solved separately; the results go back into smpl through the
			// setIRRAnnual setters before the yield setters below, which take no IRR arguments and
			// so rely on those stored values.
			double irrBQ = smpl.irr(irr_BQ_ArryLst, 0.01);
			double irrBU = smpl.irr(irr_BU_ArryLst, 0.001);
			smpl.setIRRAnnual_BP(smpl.irr(irr_Bp_ArryLst, 0.001));
			Double.parseDouble(smpl.getIRRAnnual_BP());
			smpl.setIRRAnnual_BQ(irrBQ);
			Double.parseDouble(smpl.getIRRAnnual_BQ());
			smpl.setIRRAnnual_BU(irrBU);
			Double.parseDouble(smpl.getIRRAnnual_BU());

			// Both reduction-in-yield setters receive prop.int2 and must run after the three IRRs
			// are stored.
			smpl.setReductionInYieldMaturityAt(prop.int2);
			reductionYieldMaturity = Double.parseDouble(smpl.getReductionInYieldMaturityAt());

			smpl.setReductionInYieldNumberOfYearsElapsedSinceInception(prop.int2);
			reductionYieldElapsed = Double.parseDouble(smpl.getReductionInYieldNumberOfYearsElapsedSinceInception());

			// No-argument setters that work from the IRRs and rates already stored in smpl.
			smpl.setnetYieldAt4Percent();
			netYield_4perc_NY = Double.parseDouble(smpl.getnetYieldAt4Percent());

			smpl.setnetYieldAt8Percent();
			netYield_8perc_NZ = Double.parseDouble(smpl.getnetYieldAt8Percent());

		} catch (Exception e) {
			// On failure the stack trace is printed and any yield not yet computed stays 0, which
			// is what the caller then sees.
			e.printStackTrace();
		}

		String[] returnWrapper = new String[4];

		// The order here, maturity then elapsed then the two net yields, is the order the output
		// page prints outputReductionYield[0] to [3].
		returnWrapper[0] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(reductionYieldMaturity));
		returnWrapper[1] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(reductionYieldElapsed));
		returnWrapper[2] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(netYield_4perc_NY));
		returnWrapper[3] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(netYield_8perc_NZ));
		return returnWrapper;

	}

	// ====================== Helper Methods ======================

	public double getEffectivePremium(String premiumPaymentModefrequency, String premiumAmount) {
		// Starts at 1, so a mode matching none of strings[204] to strings[207] returns the amount
		// unchanged; 2500 with a mode matching strings[206] gives 2500 × 4 = 10000. A non-numeric
		// amount throws NumberFormatException, which CalculatePrem catches.
		double freq = 1;

		if (premiumPaymentModefrequency.equals(strings[204])) {
			freq = 1;
		} else if (premiumPaymentModefrequency.equals(strings[205])) {
			freq = 2;
		} else if (premiumPaymentModefrequency.equals(strings[206])) {
			freq = 4;
		} else if (premiumPaymentModefrequency.equals(strings[207])) {
			freq = 12;
		}

		return (Double.parseDouble(premiumAmount) * freq);
	}

	/**
	 * The comparison is strict: exactly 10,000,000 keeps strings[208], and 10,000,001 gives
	 * strings[209].
	 */
	public String valSumAssured(double sassured) {
		String retVal = strings[208];
		if (sassured > 10000000)
			retVal = strings[209];

		return retVal;
	}

}
