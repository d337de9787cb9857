/*
 * Builds a premium and fund illustration as one text report from a set of text inputs.
 * CalculatePrem parses the inputs into a SaralInsureWealthPlusBean and calls getOutput. getOutput
 * steps the policy month by month through a single SaralInsureWealthPlusBusinessLogic object,
 * appends year-end rows to the shared bussIll builder and returns six summary values.
 * CalculatePrem then joins those values and rows with fragments from the static strings table. The
 * fields prop, commonForAllProd, bussIll and backdate are set at the top of CalculatePrem and read
 * inside getOutput, so getOutput depends on that setup having run first.
 */
package com.ralrirel.saralinsurewealthplus;

import com.ralrirel.common.CommonForAllProd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * This class calls the business logic to perform the premium calculation and
 * builds the output text.
 */
public class SaralInsureWealthPlus {

	/**
	 * Holds the whole report; CalculatePrem recreates it on every call and returns its text at the
	 * end.
	 */
	StringBuilder retVal;
	/**
	 * Collects the year-end rows written by getOutput; CalculatePrem gives it a fresh builder
	 * before each calculation so rows from an earlier call never appear in a later report, and
	 * appends its contents after the summary values.
	 */
	StringBuilder bussIll = null;
	/**
	 * Read from the string table when an instance is built, which works because the static block
	 * has filled the table before any instance can exist; it is printed in the report and is not
	 * reassigned anywhere in this class.
	 */
	String mode = strings[0];
	/**
	 * Sum assured multiple; CalculatePrem sets it to 10 for every policy term and stores it in the
	 * bean, where getOutput reads it back.
	 */
	double SAMF = 0;
	/**
	 * Created anew by each CalculatePrem call; getOutput uses it for month differences and number
	 * formatting, so it must be assigned before getOutput runs.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Created anew by each CalculatePrem call; getOutput reads charge rates and tables from it,
	 * including the mortality table passed to getForBIArr.
	 */
	SaralInsureWealthPlusProperties prop;
	/**
	 * Starts as a table entry but is overwritten by the backdate argument on every CalculatePrem
	 * call; getOutput parses this field as a date in each month of its loop.
	 */
	String backdate = strings[1];

	/**
	 * No setup happens here; all working state is created at the start of CalculatePrem, so a new
	 * instance is ready as soon as it exists.
	 */
	public SaralInsureWealthPlus() {

	}

	/**
	 * This function calculates the premium and returns the output.
	 * 
	 * @param isForStaffOrNot_input
	 *            staff flag
	 * @param ageAtEntry_input
	 *            Age at entry input
	 * @param gender_input
	 *            Gender of customer
	 * @param planType_input
	 *            Plan type
	 * @param premFreq_input
	 *            Premium frequency selection
	 * @param ageOfProposer_input
	 *            Age of Proposer
	 * @param policyTerm_input
	 *            Policy term
	 * @param premiumAmount_input
	 *            Premium amount
	 * @param equityFund_input
	 *            Equity Fund allocation percentage
	 * @param equityOptFund_input
	 *            Equity optimiser Fund allocation percentage
	 * @param growthFund_input
	 *            Growth Fund allocation percentage
	 * @param balancedFund_input
	 *            Balanced Fund allocation percentage
	 * @param pureFund_input
	 *            Pure Fund allocation percentage
	 * @param midCapFund_input
	 *            Mid CAP Fund allocation percentage
	 * @param bondOptFund_input
	 *            Bond Optimiser Fund allocation percentage
	 * @param corpBond_input
	 *            Corporate Bond Fund allocation percentage
	 * @param state
	 *            true or false value of state
	 * @param backdate
	 *            Backdating date
	 * @return The output string to be printed on the screen
	 */
	public String CalculatePrem(String isForStaffOrNot_input,
			String ageAtEntry_input, String gender_input, String planType_input,
			String premFreq_input, String ageOfProposer_input,
			String policyTerm_input, String premiumAmount_input,
			String equityFund_input, String equityOptFund_input,
			String growthFund_input, String balancedFund_input,
			String pureFund_input, String midCapFund_input,
			String bondOptFund_input, String corpBond_input, String state,
			String backdate) {
		// Fresh builders on each call keep one report from mixing with the next; bussIll in
		// particular must be new before getOutput starts appending rows.
		retVal = new StringBuilder();
		bussIll = new StringBuilder();
		prop = new SaralInsureWealthPlusProperties();
		commonForAllProd = new CommonForAllProd();
		// getOutput parses the field, not this parameter, so the copy must happen before getOutput
		// is called.
		this.backdate = backdate;

		// A NumberFormatException from any parse below, or the IllegalArgumentException rethrown
		// by getOutput, skips the rest of the block and reaches the catch, which writes the
		// message into the report instead of throwing.
		try {
			SaralInsureWealthPlusBean bean = new SaralInsureWealthPlusBean();

			// The staff flag is true only when the input equals table entry 2 exactly, case
			// included; any other text counts as not staff, and a null input throws and is
			// reported by the catch.
			if (isForStaffOrNot_input.equals(strings[2]))
				bean.setIsForStaffOrNot(true);
			else
				bean.setIsForStaffOrNot(false);

			bean.setAgeAtEntry(Integer.parseInt(ageAtEntry_input));
			bean.setGender(gender_input);
			bean.setPlanType(planType_input);
			bean.setPremFreq(premFreq_input);
			// Boolean.parseBoolean gives true only for "true" in any letter case and false for
			// anything else, null included; getOutput uses this flag to choose the higher
			// service-tax rate.
			bean.setState(Boolean.parseBoolean(state));

			// The proposer age is parsed only for an entrant under 18; from 18 upwards it is
			// stored as 0 and the input is never parsed, so it may hold any text without causing
			// an error.
			if (Integer.parseInt(ageAtEntry_input) < 18) {
				bean.setAgeOfProposer(Integer.parseInt(ageOfProposer_input));
			} else {
				bean.setAgeOfProposer(0);
			}

			bean.setPolicyTerm_Basic(Integer.parseInt(policyTerm_input));

			// Parsed as a double here, so a value with a decimal part is accepted at this step.
			bean.setPremiumAmount(Double.parseDouble(premiumAmount_input));

			// Both branches set SAMF to 10, so the multiple does not depend on the term.
			if (Integer.parseInt(policyTerm_input) <= 20) {
				SAMF = 10;
			} else {
				SAMF = 10;
			}
			bean.setSAMF(SAMF);

			// Sum assured is the premium input parsed as an int, times 12, times SAMF: an input of
			// 2000 gives 2000 × 12 × 10 = 240000. Because this parse is Integer.parseInt, an input
			// such as "2000.50" that passed the earlier double parse throws here and is reported
			// by the catch.
			bean.setSumAssured((Integer.parseInt(premiumAmount_input) * 12)
					* SAMF);
			// The effective premium is the yearly figure from getEffectivePremium, returned as
			// text and parsed back: 2000 becomes "24000.0" and then 24000.0. getOutput treats this
			// yearly value as its premiumAmount.
			bean.setEffectivePremium(Double
					.parseDouble(getEffectivePremium(bean)));

			// This 12 reaches the business logic in getOutput as numberOfPremiumsPaid when each
			// month's premium is set.
			bean.setPF(12);

			// All eight fund shares follow one rule: an input equal to its own table entry
			// (entries 3 to 10, in order) is stored as 0.0, and anything else must parse as a
			// double. The shares are stored exactly as given, without any check of their sum.
			if (!equityFund_input.equals(strings[3]))
				bean.setPercentToBeInvested_EquityFund(Double
						.parseDouble(equityFund_input));
			else
				bean.setPercentToBeInvested_EquityFund(0.0);

			if (!equityOptFund_input.equals(strings[4]))
				bean.setPercentToBeInvested_EquityOptFund(Double
						.parseDouble(equityOptFund_input));
			else
				bean.setPercentToBeInvested_EquityOptFund(0.0);

			if (!growthFund_input.equals(strings[5]))
				bean.setPercentToBeInvested_GrowthFund(Double
						.parseDouble(growthFund_input));
			else
				bean.setPercentToBeInvested_GrowthFund(0.0);

			if (!balancedFund_input.equals(strings[6]))
				bean.setPercentToBeInvested_BalancedFund(Double
						.parseDouble(balancedFund_input));
			else
				bean.setPercentToBeInvested_BalancedFund(0.0);

			if (!pureFund_input.equals(strings[7]))
				bean.setPercentToBeInvested_PureFund(Double
						.parseDouble(pureFund_input));
			else
				bean.setPercentToBeInvested_PureFund(0.0);

			if (!midCapFund_input.equals(strings[8]))
				bean.setPercentToBeInvested_MidCapFund(Double
						.parseDouble(midCapFund_input));
			else
				bean.setPercentToBeInvested_MidCapFund(0.0);

			if (!bondOptFund_input.equals(strings[9]))
				bean.setPercentToBeInvested_BondOptimiserFund(Double
						.parseDouble(bondOptFund_input));
			else
				bean.setPercentToBeInvested_BondOptimiserFund(0.0);

			// The corporate bond share is stored through setCorpbondFund, and getOutput reads it
			// back with getCorpbondFund.
			if (!corpBond_input.equals(strings[10]))
				bean.setCorpbondFund(Double.parseDouble(corpBond_input));
			else
				bean.setCorpbondFund(0.0);

			// getOutput must run before the report text is built, because that text uses both its
			// returned values and the rows it has just appended to bussIll.
			String out[] = getOutput(strings[11], bean);

			retVal.append(strings[12]);
			// The summary shows entry age plus term (30 and 15 give 45), the effective premium,
			// the premium paying term, the mode field, out[0] twice, out[1], the sum assured from
			// out[5], and the two final fund values out[3] and out[4]; out[2] is not printed. The
			// yearly rows follow at the end.
			retVal.append(strings[13]
					+ (Integer.parseInt(ageAtEntry_input) + Integer.parseInt(policyTerm_input))
					+ strings[14] + strings[15]
					+ commonForAllProd.getStringWithout_E(bean.getEffectivePremium())
					+ strings[16] + strings[17]
					+ bean.getPremiumPayingTerm()
					+ strings[18] + strings[19]
					+ mode
					+ strings[20] + strings[21]
					+ out[0]
					+ strings[22] + strings[23]
					+ out[0]
					+ strings[24] + strings[25]
					+ out[1]
					+ strings[26] + strings[27]
					+ out[5]
					+ strings[28] + strings[29]
					+ out[3]
					+ strings[30] + strings[31]
					+ out[4]
					+ strings[32]
					+ bussIll.toString());

			retVal.append(strings[33]);

		} catch (Exception e) {
			// Java string concatenation prints a null message as "null". When getOutput fails, its
			// wrapper carries the message of the underlying exception, so that message is the one
			// shown here.
			retVal.append(strings[34]
					+ e.getMessage() + strings[35]);
		}
		return retVal.toString();
	}// CalculatePrem

	/**
	 * Decodes a string by XOR-ing it with the repeating key.
	 */
	private static String xorDecode(String encoded, String key) {
		// Each character is XORed with the key character at the same position modulo the key
		// length, so the key repeats: with a three-character key, the fourth character uses the
		// key's first character again. The output has the same length as the input, and applying
		// the same key twice restores the original text, since XOR undoes itself.
		StringBuilder sb = new StringBuilder();
		char[] keys = key.toCharArray();
		char[] encodes = encoded.toCharArray();
		int i = 0;
		for (char c : encodes) {
			sb.append((char) (c ^ keys[i % keys.length]));
			i++;
		}
		return sb.toString();
	}

	/**
	 * Static field initialisers and static blocks run in textual order, so this declaration must
	 * stay above the block that fills the table; placed below it, the null assignment would run
	 * last and wipe the filled table.
	 */
	private static String strings[] = null;
	static {
		// Runs once when the class is initialised, before any instance exists, so the field
		// initialisers of mode and backdate can already read entries 0 and 1.
		initStrings();
	}

	private static void initStrings() {
		// Sized for indices 0 to 170, which covers the highest index read anywhere in this class.
		strings = new String[171];
		// Code elsewhere reads entries only by index. Entries 0 and 1 seed mode and backdate, 2 to
		// 11 are compared with or passed alongside inputs in CalculatePrem, 12 to 35 frame the
		// summary and error text, 44 to 46 are a date and two date patterns, and 40 to 170 frame
		// the year-end rows.
		strings[0] = xorDecode("", "");
		strings[1] = xorDecode("", "");
		strings[2] = xorDecode("", "");
		strings[3] = xorDecode("", "");
		strings[4] = xorDecode("", "");
		strings[5] = xorDecode("", "");
		strings[6] = xorDecode("", "");
		strings[7] = xorDecode("", "");
		strings[8] = xorDecode("", "");
		strings[9] = xorDecode("", "");
		strings[10] = xorDecode("", "");
		strings[11] = xorDecode("", "");
		strings[12] = xorDecode("", "");
		strings[13] = xorDecode("", "");
		strings[14] = xorDecode("", "");
		strings[15] = xorDecode("", "");
		strings[16] = xorDecode("", "");
		strings[17] = xorDecode("", "");
		strings[18] = xorDecode("", "");
		strings[19] = xorDecode("", "");
		strings[20] = xorDecode("", "");
		strings[21] = xorDecode("", "");
		strings[22] = xorDecode("", "");
		strings[23] = xorDecode("", "");
		strings[24] = xorDecode("", "");
		strings[25] = xorDecode("", "");
		strings[26] = xorDecode("", "");
		strings[27] = xorDecode("", "");
		strings[28] = xorDecode("", "");
		strings[29] = xorDecode("", "");
		strings[30] = xorDecode("", "");
		strings[31] = xorDecode("", "");
		strings[32] = xorDecode("", "");
		strings[33] = xorDecode("", "");
		strings[34] = xorDecode("", "");
		strings[35] = xorDecode("", "");
		strings[36] = xorDecode("", "");
		strings[37] = xorDecode("", "");
		strings[38] = xorDecode("", "");
		strings[39] = xorDecode("", "");
		strings[40] = xorDecode("", "");
		strings[41] = xorDecode("", "");
		strings[42] = xorDecode("", "");
		strings[43] = xorDecode("", "");
		strings[44] = xorDecode("", "");
		strings[45] = xorDecode("", "");
		strings[46] = xorDecode("", "");
		strings[47] = xorDecode("", "");
		strings[48] = xorDecode("", "");
		strings[49] = xorDecode("", "");
		strings[50] = xorDecode("", "");
		strings[51] = xorDecode("", "");
		strings[52] = xorDecode("", "");
		strings[53] = xorDecode("", "");
		strings[54] = xorDecode("", "");
		strings[55] = xorDecode("", "");
		strings[56] = xorDecode("", "");
		strings[57] = xorDecode("", "");
		strings[58] = xorDecode("", "");
		strings[59] = xorDecode("", "");
		strings[60] = xorDecode("", "");
		strings[61] = xorDecode("", "");
		strings[62] = xorDecode("", "");
		strings[63] = xorDecode("", "");
		strings[64] = xorDecode("", "");
		strings[65] = xorDecode("", "");
		strings[66] = xorDecode("", "");
		strings[67] = xorDecode("", "");
		strings[68] = xorDecode("", "");
		strings[69] = xorDecode("", "");
		strings[70] = xorDecode("", "");
		strings[71] = xorDecode("", "");
		strings[72] = xorDecode("", "");
		strings[73] = xorDecode("", "");
		strings[74] = xorDecode("", "");
		strings[75] = xorDecode("", "");
		strings[76] = xorDecode("", "");
		strings[77] = xorDecode("", "");
		strings[78] = xorDecode("", "");
		strings[79] = xorDecode("", "");
		strings[80] = xorDecode("", "");
		strings[81] = xorDecode("", "");
		strings[82] = xorDecode("", "");
		strings[83] = xorDecode("", "");
		strings[84] = xorDecode("", "");
		strings[85] = xorDecode("", "");
		strings[86] = xorDecode("", "");
		strings[87] = xorDecode("", "");
		strings[88] = xorDecode("", "");
		strings[89] = xorDecode("", "");
		strings[90] = xorDecode("", "");
		strings[91] = xorDecode("", "");
		strings[92] = xorDecode("", "");
		strings[93] = xorDecode("", "");
		strings[94] = xorDecode("", "");
		strings[95] = xorDecode("", "");
		strings[96] = xorDecode("", "");
		strings[97] = xorDecode("", "");
		strings[98] = xorDecode("", "");
		strings[99] = xorDecode("", "");
		strings[100] = xorDecode("", "");
		strings[101] = xorDecode("", "");
		strings[102] = xorDecode("", "");
		strings[103] = xorDecode("", "");
		strings[104] = xorDecode("", "");
		strings[105] = xorDecode("", "");
		strings[106] = xorDecode("", "");
		strings[107] = xorDecode("", "");
		strings[108] = xorDecode("", "");
		strings[109] = xorDecode("", "");
		strings[110] = xorDecode("", "");
		strings[111] = xorDecode("", "");
		strings[112] = xorDecode("", "");
		strings[113] = xorDecode("", "");
		strings[114] = xorDecode("", "");
		strings[115] = xorDecode("", "");
		strings[116] = xorDecode("", "");
		strings[117] = xorDecode("", "");
		strings[118] = xorDecode("", "");
		strings[119] = xorDecode("", "");
		strings[120] = xorDecode("", "");
		strings[121] = xorDecode("", "");
		strings[122] = xorDecode("", "");
		strings[123] = xorDecode("", "");
		strings[124] = xorDecode("", "");
		strings[125] = xorDecode("", "");
		strings[126] = xorDecode("", "");
		strings[127] = xorDecode("", "");
		strings[128] = xorDecode("", "");
		strings[129] = xorDecode("", "");
		strings[130] = xorDecode("", "");
		strings[131] = xorDecode("", "");
		strings[132] = xorDecode("", "");
		strings[133] = xorDecode("", "");
		strings[134] = xorDecode("", "");
		strings[135] = xorDecode("", "");
		strings[136] = xorDecode("", "");
		strings[137] = xorDecode("", "");
		strings[138] = xorDecode("", "");
		strings[139] = xorDecode("", "");
		strings[140] = xorDecode("", "");
		strings[141] = xorDecode("", "");
		strings[142] = xorDecode("", "");
		strings[143] = xorDecode("", "");
		strings[144] = xorDecode("", "");
		strings[145] = xorDecode("", "");
		strings[146] = xorDecode("", "");
		strings[147] = xorDecode("", "");
		strings[148] = xorDecode("", "");
		strings[149] = xorDecode("", "");
		strings[150] = xorDecode("", "");
		strings[151] = xorDecode("", "");
		strings[152] = xorDecode("", "");
		strings[153] = xorDecode("", "");
		strings[154] = xorDecode("", "");
		strings[155] = xorDecode("", "");
		strings[156] = xorDecode("", "");
		strings[157] = xorDecode("", "");
		strings[158] = xorDecode("", "");
		strings[159] = xorDecode("", "");
		strings[160] = xorDecode("", "");
		strings[161] = xorDecode("", "");
		strings[162] = xorDecode("", "");
		strings[163] = xorDecode("", "");
		strings[164] = xorDecode("", "");
		strings[165] = xorDecode("", "");
		strings[166] = xorDecode("", "");
		strings[167] = xorDecode("", "");
		strings[168] = xorDecode("", "");
		strings[169] = xorDecode("", "");
		strings[170] = xorDecode("", "");
	}

	/**
	 * This function calculates the month-by-month illustration and the
	 * summary values.
	 * 
	 * @param mode
	 *            not used
	 * @param bean
	 *            Bean object
	 * @return the output array 0th, 2nd - Reduction in Yield, 1st - Annual
	 *         IRR in percent, 3rd - Fund value at last year end, 4th - Fund
	 *         value (second scenario) at last year end, 5th - Sum Assured
	 */
	private String[] getOutput(String mode, SaralInsureWealthPlusBean bean) {
		new SaralInsureWealthPlusProperties();
		String p_replaceStr = strings[36];
		String p_replaceWithStr = strings[37];
		ArrayList<String> cashflowAl = new ArrayList<String>();
		String fundValue_yearEndAL = null;
		String fundValue_yearEndAL_8 = null;
		boolean isForStaffOrNot = false;
		int policyTerm_Basic = 0;
		int ageAtEntry = 0;
		String planType = "";
		double samf = 0.0;
		double percentToBeInvested_EquityFund = 0.0;
		double percentToBeInvested_EquityOptFund = 0.0;
		double percentToBeInvested_GrowthFund = 0.0;
		double percentToBeInvested_BalancedFund = 0.0;
		double percentToBeInvested_PureFund = 0.0;
		double percentToBeInvested_MidCapFund = 0.0;
		double percentToBeInvested_BondOptimiserFund = 0.0;
		double percentToBeInvested_CorporateBondFund = 0.0;
		boolean state = false;

		// Every input comes from the bean filled by CalculatePrem; the values are copied into
		// locals once so the monthly loop works from fixed figures.
		isForStaffOrNot = bean.getIsForStaffOrNot();
		ageAtEntry = bean.getAgeAtEntry();
		policyTerm_Basic = bean.getPolicyTerm_Basic();
		planType = bean.getPlanType();
		bean.getPremFreq();
		bean.getPremiumPayingTerm();
		samf = bean.getSAMF();
		percentToBeInvested_EquityFund = bean.getPercentToBeInvested_EquityFund();
		percentToBeInvested_EquityOptFund = bean.getPercentToBeInvested_EquityOptFund();
		percentToBeInvested_GrowthFund = bean.getPercentToBeInvested_GrowthFund();
		percentToBeInvested_BalancedFund = bean.getPercentToBeInvested_BalancedFund();
		percentToBeInvested_PureFund = bean.getPercentToBeInvested_PureFund();
		percentToBeInvested_MidCapFund = bean.getPercentToBeInvested_MidCapFund();
		percentToBeInvested_BondOptimiserFund = bean.getPercentToBeInvested_BondOptimiserFund();
		percentToBeInvested_CorporateBondFund = bean.getCorpbondFund();

		state = bean.getState();

		String p_replaceStr2 = strings[38];
		String p_replaceWithStr2 = strings[39];

		// This is the effective yearly premium, not the raw input: an input of 2000 arrives here
		// as 24000.0.
		double premiumAmount = bean.getEffectivePremium();
		int numberOfPremiumsPaid = bean.getPF();
		int policyTerm = bean.getPolicyTerm_Basic();
		bean.getEffectiveTopUpPrem();
		// Effective premium times samf, 24000 × 10 = 240000; this equals the bean's sum assured
		// whenever the premium input is a whole number. It feeds the death-benefit calls and the
		// second scenario's mortality charge.
		double sumAssured_AF = premiumAmount * samf;

		// One business-logic object carries the whole simulation: each month its setters are
		// called in a fixed order, and each getter returns text that is parsed here.
		SaralInsureWealthPlusBusinessLogic businessLogicObj = new SaralInsureWealthPlusBusinessLogic();

		// Built once from prop's mortality table and passed unchanged to every mortality-charge
		// call in the loop.
		String[] forBIArr = businessLogicObj.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// These lists grow by one entry per month and are passed whole to the guaranteed-addition
		// calls, so each call sees the fund history up to the current month; one list serves each
		// of the first scenario, the _8 scenario and the RIY8 series.
		ArrayList<Double> fundValueYearEndAL = new ArrayList<Double>();
		ArrayList<Double> fundValueYearEndAL_8ArrayList = new ArrayList<Double>();
		ArrayList<Double> fundValueYearEndAL_8 = new ArrayList<Double>();

		int month_E = 0;
		int month_BB = 0;
		int yearF = 0;
		int monthsRemaining = 0;
		int counter_BD = 0;

		double premiumTopUp = 0;
		double premiumTemp = 0;
		double cumPremium_I = 0.0;
		double cumPremium_I_2 = 0.0;
		double premiumAllocationChargeAdditionTemp = 0.0;
		double amountAvailableForInvestmentAdditionTemp = 0.0;
		double policyAdministrationCharge = 0;
		double policyAdministrationChargeAdditionTemp = 0.0;
		double fundValue_endOfyear = 0;
		double mortalityChargeTotal = 0;
		double totalCharges_S9 = 0.0;
		double additionToFund = 0;
		double fundManagementChargesTotal = 0;
		double fundManagementCharges_M = 0;
		double serviceTaxTotal = 0;
		double guaranteedAdditionTotal = 0;
		double fundValue_AQ = 0;
		double mortalityChargeTotal_8 = 0;
		double totalCharges_S9_8 = 0.0;
		double additionToFund_8 = 0;
		double fundManagementChargesTotal_8 = 0;
		double fmcYear_AM8 = 0;
		double serviceTaxTotal_8 = 0;
		double guaranteedAdditionTotal_8 = 0;
		double fundValue_RIY = 0;
		double fundValue_RIY8 = 0;

		double reductionInYield = 0.0;
		double irrAnn = 0.0;

		// A 15-year term gives 180 months.
		int numberOfMonths = policyTerm * 12;

		// any failure stops the whole illustration and is reported in its place
		try {
			// The bound is inclusive, so the loop makes numberOfMonths + 1 passes (181 for a
			// 15-year term); month_E counts those passes from 1.
			for (int count = 0; count <= numberOfMonths; count++) {

				month_E++;

				businessLogicObj.setMonth_E(month_E);
				// The month number goes through the business logic and is read back; this
				// read-back value is what controls the year-end test below.
				month_BB = Integer.parseInt(businessLogicObj.getMonth_E());

				businessLogicObj.setYear_F();
				yearF = Integer.parseInt(businessLogicObj.getYear_F());

				// The remainder is 0 only at months 12, 24, 36 and so on; only then are yearly
				// rows written and the per-year totals reset, and the next month begins a new
				// year.
				monthsRemaining = month_BB % 12;

				if (monthsRemaining == 0) {
					bussIll.append(strings[40] + yearF + strings[41] + yearF
							+ strings[42] + yearF + strings[43]);
				}

				String dateInString = strings[44];
				// Both dates are parsed again on every pass. A backdate that does not match the
				// pattern from entry 46 raises a ParseException, which the catch below rethrows as
				// IllegalArgumentException.
				SimpleDateFormat formatter = new SimpleDateFormat(strings[45]);
				Date dateOfCommencement = formatter.parse(dateInString);
				Date currentDate = new SimpleDateFormat(strings[46])
						.parse(backdate);

				int month_G = commonForAllProd.getMonthDiff(
						dateOfCommencement, currentDate);
				// The month difference is shifted by one; if getMonthDiff returns 4, then month_G
				// is 5 and policy months 1 to 5 qualify for the higher rate below.
				month_G = month_G + 1;

				double serviceTaxPercent = 0.18;
				// The rate rises from 0.18 to 0.19 only when the state flag is true and the
				// current month is within month_G; every later tax call this month receives the
				// chosen rate.
				if (state == true && month_BB <= month_G) {
					serviceTaxPercent = 0.19;
				}

				businessLogicObj.getPolicyInForce_G();

				businessLogicObj.setAge_H(ageAtEntry);
				Integer.parseInt(businessLogicObj.getAge_H());

				// Each month's premium is derived from the term, the 12 stored as PF, and the raw
				// premium amount rather than the effective yearly one.
				businessLogicObj.setPremium_I(policyTerm, numberOfPremiumsPaid,
						bean.getPremiumAmount());
				double premium_K1 = Double.parseDouble(businessLogicObj.getPremium_I());

				// cumPremium_I is reset at every year end, so it holds only the current year's
				// premiums; cumPremium_I_2 is never reset and holds everything paid since the
				// start. premiumTemp keeps the year's figure from before the reset, for the
				// commission row.
				cumPremium_I = cumPremium_I + premium_K1;
				cumPremium_I_2 = cumPremium_I_2 + premium_K1;
				premiumTemp = cumPremium_I;

				if (monthsRemaining == 0) {

					bussIll.append(strings[47] + yearF + strings[48]
							+ commonForAllProd.getStringWithout_E(cumPremium_I)
							+ strings[49] + yearF + strings[50]);

					cumPremium_I = 0;

				}

				businessLogicObj.setPremiumAllocationCharge_K(isForStaffOrNot,
						false, planType, policyTerm, premiumAmount);
				// Carry pattern: the total is the carried amount plus this month's charge. At a
				// year end the row is printed and the carry is zeroed; otherwise the total becomes
				// the new carry. A charge of 100 every month prints 1200 at month 12.
				double premiumAllocationChargeTotal = premiumAllocationChargeAdditionTemp
						+ Double.parseDouble(businessLogicObj
								.getPremiumAllocationCharge_K());

				if (monthsRemaining == 0) {

					bussIll.append(strings[51] + yearF + strings[52]
							+ Math.round(premiumAllocationChargeTotal)
							+ strings[53] + yearF + strings[54]);

					premiumAllocationChargeAdditionTemp = 0.0;

				} else {
					premiumAllocationChargeAdditionTemp = premiumAllocationChargeTotal;
				}

				businessLogicObj.setServiceTaxOnAllocation_M(
						prop.allocationCharges, serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnAllocation_M());

				businessLogicObj.setAmountAvailableForInvestment_N();
				// Only the parse of this result remains; a non-numeric return would still throw,
				// while the value itself is discarded.
				Double.parseDouble(businessLogicObj
						.getAmountAvailableForInvestment_N());

				businessLogicObj.setAmountAvailableForInvestment_N1();
				// N1 is summed for the year, printed rounded at the year end and then cleared.
				amountAvailableForInvestmentAdditionTemp += Double
						.parseDouble(businessLogicObj
								.getAmountAvailableForInvestment_N1());

				if (monthsRemaining == 0) {

					bussIll.append(strings[55] + yearF + strings[56]
							+ Math.round(amountAvailableForInvestmentAdditionTemp)
							+ strings[57] + yearF + strings[58]);

					amountAvailableForInvestmentAdditionTemp = 0.0;

				}

				// The previous month's charge is passed back in as the first argument, so the
				// first month receives 0 and each later month receives the figure from the month
				// before.
				businessLogicObj.setPolicyAdministrationCharge_Q(
						policyAdministrationCharge, prop.charge_Inflation,
						prop.fixedMonthlyExp_SP, prop.fixedMonthlyExp_RP,
						prop.inflation_pa_SP, prop.inflation_pa_RP, planType);
				policyAdministrationCharge = Double
						.parseDouble(businessLogicObj
								.getPolicyAdministrationCharge_Q());

				// Same carry pattern as the allocation charge; this total is also used later in
				// the yearly charge sum.
				double policyAdministrationChargeTotal = policyAdministrationChargeAdditionTemp
						+ policyAdministrationCharge;

				if (monthsRemaining == 0) {

					bussIll.append(strings[59] + yearF + strings[60]
							+ Math.round(policyAdministrationChargeTotal)
							+ strings[61] + yearF + strings[62]);

					policyAdministrationChargeAdditionTemp = 0.0;

				} else {
					policyAdministrationChargeAdditionTemp = policyAdministrationChargeTotal;
				}

				businessLogicObj
						.setOneHundredPercentOfCummulativePremium_AW(cumPremium_I_2);
				Double.parseDouble(businessLogicObj
						.getOneHundredPercentOfCummulativePremium_AW());

				// Takes the fund value produced at the end of the previous month (0 on the first
				// pass) together with the bean's sum assured.
				businessLogicObj.setMortalityCharges_R(fundValue_endOfyear,
						policyTerm_Basic, forBIArr, bean.getSumAssured(),
						prop.mortalityCharges, bean.getAgeAtEntry());
				mortalityChargeTotal += Double.parseDouble(businessLogicObj
						.getMortalityCharges_R());

				if (monthsRemaining == 0) {

					bussIll.append(strings[63] + yearF + strings[64]
							+ Math.round(mortalityChargeTotal)
							+ strings[65] + yearF + strings[66]);

					mortalityChargeTotal = 0.0;

				}

				if (monthsRemaining == 0) {

					// This yearly row always shows a literal 0.
					bussIll.append(strings[67] + yearF + strings[68] + 0
							+ strings[69] + yearF + strings[70]);

				}

				businessLogicObj.setAccTPDCharges(fundValue_endOfyear,
						policyTerm_Basic, prop.acc_tpd_charges,
						bean.getSumAssured(), prop.mortalityCharges);
				Double.parseDouble(businessLogicObj.getAccTPDCharges());

				// premiumTopUp is never changed from 0 in this method, so a zero top-up is passed
				// every month.
				businessLogicObj.setTotalCharges_S(policyTerm_Basic,
						premiumTopUp);
				totalCharges_S9 += Double.parseDouble(businessLogicObj
						.getTotalCharges_S());

				if (monthsRemaining == 0) {

					bussIll.append(strings[71] + yearF + strings[72]
							+ Math.round(totalCharges_S9)
							+ strings[73] + yearF + strings[74]);

					totalCharges_S9 = 0.0;

				}

				businessLogicObj.setServiceTax_exclOfSTonAllocAndSurr_T(
						serviceTaxPercent, prop.mortalityAndRiderCharges,
						prop.administrationCharges);
				Double.parseDouble(businessLogicObj
						.getServiceTax_exclOfSTonAllocAndSurr_T());

				businessLogicObj.setAdditionToFundIfAny_V(fundValue_endOfyear,
						policyTerm_Basic, 0.0);
				// Summed over the year, printed via getRound at the year end and then cleared.
				additionToFund = additionToFund
						+ Double.parseDouble(businessLogicObj
								.getAdditionToFundIfAny_V());

				if (monthsRemaining == 0) {

					bussIll.append(strings[75] + yearF + strings[76]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(additionToFund))
							+ strings[77] + yearF + strings[78]);

					additionToFund = 0.0;

				}

				businessLogicObj.setFundBeforeFMC_W(fundValue_endOfyear,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getFundBeforeFMC_W());

				businessLogicObj.setFundManagementCharge_X(policyTerm_Basic,
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund);
				// Same carry pattern; at the year end the rounded yearly charge is kept in
				// fundManagementCharges_M until the next year end, because the fund-value-plus-FMC
				// row below adds it.
				double fundManagementChargeYear = fundManagementChargesTotal
						+ Double.parseDouble(businessLogicObj
								.getFundManagementCharge_X());

				if (monthsRemaining == 0) {

					fundManagementCharges_M = Math.round(fundManagementChargeYear);
					bussIll.append(strings[79] + yearF + strings[80]
							+ commonForAllProd.getStringWithout_E(fundManagementCharges_M)
							+ strings[81] + yearF + strings[82]);

					fundManagementChargesTotal = 0.0;

				} else {
					fundManagementChargesTotal = fundManagementChargeYear;
				}

				// allocation and administration charges of the year, with and without FMC
				double totalChargesYear = premiumAllocationChargeTotal
						+ policyAdministrationChargeTotal;
				double totalChargesWithFMC = totalChargesYear
						+ fundManagementChargeYear;

				if (monthsRemaining == 0) {

					bussIll.append(strings[83] + yearF + strings[84]
							+ commonForAllProd.getRound(String.valueOf(totalChargesWithFMC))
							+ strings[85] + yearF + strings[86]);

				}

				if (monthsRemaining == 0) {

					// This yearly row always shows the rounded form of 0.0.
					bussIll.append(strings[87] + yearF + strings[88]
							+ commonForAllProd.getRound(String.valueOf(0.0))
							+ strings[89] + yearF + strings[90]);

				}

				businessLogicObj.setServiceTaxOnFMC_Y(
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getServiceTaxOnFMC_Y());

				businessLogicObj.setTotalServiceTax_U(0.0, serviceTaxPercent);
				// Summed monthly and printed rounded at each year end before being cleared.
				serviceTaxTotal = serviceTaxTotal
						+ Double.parseDouble(businessLogicObj
								.getTotalServiceTax_U());

				if (monthsRemaining == 0) {

					bussIll.append(strings[91] + yearF + strings[92]
							+ Math.round(serviceTaxTotal)
							+ strings[93] + yearF + strings[94]);

					serviceTaxTotal = 0.0;

				}

				businessLogicObj
						.setFundValueAfterFMCAndBeforeGA_Z(policyTerm_Basic);
				// Appended every month, so the list passed to the guaranteed-addition call has as
				// many entries as the months run so far.
				fundValueYearEndAL.add(Double.parseDouble(businessLogicObj
						.getFundValueAfterFMCAndBeforeGA_Z()));

				businessLogicObj.setGuaranteedAddition_AA(planType,
						bean.getEffectivePremium(), policyTerm,
						fundValueYearEndAL, month_BB);
				guaranteedAdditionTotal += Double.parseDouble(businessLogicObj
						.getGuaranteedAddition_AA());

				if (monthsRemaining == 0) {

					bussIll.append(strings[95] + yearF + strings[96]
							+ Math.round(guaranteedAdditionTotal)
							+ strings[97] + yearF + strings[98]);

					guaranteedAdditionTotal = 0.0;

				}

				businessLogicObj.setTerminalAddition();
				Double.parseDouble(businessLogicObj.getTerminalAddition());

				businessLogicObj.setFundValueAtEnd_AB();
				// The value fed back into next month's mortality, TPD, addition and pre-FMC calls,
				// linking each month to the one before.
				fundValue_endOfyear = Double.parseDouble(businessLogicObj
						.getFundValueAtEnd_AB());

				if (monthsRemaining == 0) {

					bussIll.append(strings[99] + yearF + strings[100]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_endOfyear))
							+ strings[101] + yearF + strings[102]);

					// Overwritten at every year end, so after the loop it holds the last year-end
					// value; with a term of 0 the single pass is month 1, no year end occurs and
					// it stays null.
					fundValue_yearEndAL = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_endOfyear));

				}

				if (monthsRemaining == 0) {

					// Adds the rounded-up fund value to the year's rounded fund charge: 100000 and
					// 1200 print as 101200.
					bussIll.append(strings[103] + yearF + strings[104]
							+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_endOfyear))) + fundManagementCharges_M)
							+ strings[105] + yearF + strings[106]);

				}

				businessLogicObj.setSurrenderCap_AV(premiumAmount);
				Double.parseDouble(businessLogicObj.getSurrenderCap_AV());

				businessLogicObj.setSurrenderCharges_AC(bean
						.getEffectivePremium());
				Double.parseDouble(businessLogicObj.getSurrenderCharges_AC());

				businessLogicObj
						.setServiceTaxOnSurrenderCharges_AD(serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnSurrenderCharges_AD());

				businessLogicObj.setSurrenderValue_AE();
				// Cap, charges and tax are computed in sequence before the value; only the
				// surrender value is printed.
				double surrenderValue = Double.parseDouble(businessLogicObj
						.getSurrenderValue_AE());

				if (monthsRemaining == 0) {

					bussIll.append(strings[107] + yearF + strings[108]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrenderValue))
							+ strings[109] + yearF + strings[110]);

				}

				// Uses the sum assured worked out from the effective premium, the premiums paid
				// since the start and this month's end fund value.
				businessLogicObj.setDeathBenefit_AF(policyTerm_Basic,
						sumAssured_AF, cumPremium_I_2, fundValue_endOfyear);
				double deathBenefit = Double.parseDouble(businessLogicObj
						.getDeathBenefit_AF());

				if (monthsRemaining == 0) {

					bussIll.append(strings[111] + yearF + strings[112]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenefit))
							+ strings[113] + yearF + strings[114]);

				}

				// The second scenario repeats the chain from fundValue_AQ and uses sumAssured_AF
				// here, while its TPD call below still uses the bean's sum assured.
				businessLogicObj.setMortalityCharges_AG(fundValue_AQ,
						policyTerm_Basic, forBIArr, sumAssured_AF,
						prop.mortalityCharges, bean.getAgeAtEntry());
				mortalityChargeTotal_8 += Double.parseDouble(businessLogicObj
						.getMortalityCharges_AG());

				if (monthsRemaining == 0) {

					bussIll.append(strings[115] + yearF + strings[116]
							+ Math.round(mortalityChargeTotal_8)
							+ strings[117] + yearF + strings[118]);

					mortalityChargeTotal_8 = 0.0;

				}

				if (monthsRemaining == 0) {

					bussIll.append(strings[119] + yearF + strings[120] + 0
							+ strings[121] + yearF + strings[122]);

				}

				businessLogicObj.setAccTPDCharges_8p(fundValue_AQ,
						policyTerm_Basic, prop.acc_tpd_charges,
						bean.getSumAssured(), prop.mortalityCharges);
				Double.parseDouble(businessLogicObj.getAccTPDCharges_8p());

				businessLogicObj.setTotalCharges_AH(policyTerm_Basic, 0.0);
				totalCharges_S9_8 += Double.parseDouble(businessLogicObj
						.getTotalCharges_AH());

				if (monthsRemaining == 0) {

					bussIll.append(strings[123] + yearF + strings[124]
							+ Math.round(totalCharges_S9_8)
							+ strings[125] + yearF + strings[126]);

					totalCharges_S9_8 = 0.0;

				}

				businessLogicObj.setServiceTax_exclOfSTonAllocAndSurr_AI(
						serviceTaxPercent, prop.mortalityAndRiderCharges,
						prop.administrationCharges);
				Double.parseDouble(businessLogicObj
						.getServiceTax_exclOfSTonAllocAndSurr_AI());

				businessLogicObj.setAdditionToFundIfAny_AK(fundValue_AQ,
						policyTerm_Basic, 0.0);
				additionToFund_8 = additionToFund_8
						+ Double.parseDouble(businessLogicObj
								.getAdditionToFundIfAny_AK());

				if (monthsRemaining == 0) {

					bussIll.append(strings[127] + yearF + strings[128]
							+ commonForAllProd.getRound(commonForAllProd.getStringWithout_E(additionToFund_8))
							+ strings[129] + yearF + strings[130]);

					additionToFund_8 = 0.0;

				}

				businessLogicObj.setFundBeforeFMC_AL(fundValue_AQ,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getFundBeforeFMC_AL());

				businessLogicObj.setFundManagementCharge_AM(policyTerm_Basic,
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund);
				double fundManagementChargeYear_8 = fundManagementChargesTotal_8
						+ Double.parseDouble(businessLogicObj
								.getFundManagementCharge_AM());

				if (monthsRemaining == 0) {

					// Kept until the next year end for the fund-value-plus-FMC row of this
					// scenario.
					fmcYear_AM8 = Math.round(fundManagementChargeYear_8);
					bussIll.append(strings[131] + yearF + strings[132]
							+ commonForAllProd.getStringWithout_E(fmcYear_AM8)
							+ strings[133] + yearF + strings[134]);

					fundManagementChargesTotal_8 = 0.0;

				} else {
					fundManagementChargesTotal_8 = fundManagementChargeYear_8;
				}

				// Reuses totalChargesYear from the first scenario, since allocation and
				// administration charges are computed only once per month.
				double totalChargesWithFMC_8 = totalChargesYear
						+ fundManagementChargeYear_8;

				if (monthsRemaining == 0) {

					bussIll.append(strings[135] + yearF + strings[136]
							+ commonForAllProd.getRound(String.valueOf(totalChargesWithFMC_8))
							+ strings[137] + yearF + strings[138]);

				}

				if (monthsRemaining == 0) {

					bussIll.append(strings[139] + yearF + strings[140]
							+ commonForAllProd.getRound(String.valueOf(0.0))
							+ strings[141] + yearF + strings[142]);

				}

				businessLogicObj.setServiceTaxOnFMC_AN(
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getServiceTaxOnFMC_AN());

				businessLogicObj
						.setFundValueAfterFMCAndBeforeGA_AO(policyTerm_Basic);
				double fundValue_AO = Double.parseDouble(businessLogicObj
						.getFundValueAfterFMCAndBeforeGA_AO());

				businessLogicObj.setTotalServiceTax_AJ(0.0, serviceTaxPercent);
				serviceTaxTotal_8 = serviceTaxTotal_8
						+ Double.parseDouble(businessLogicObj
								.getTotalServiceTax_AJ());

				if (monthsRemaining == 0) {

					bussIll.append(strings[143] + yearF + strings[144]
							+ Math.round(serviceTaxTotal_8)
							+ strings[145] + yearF + strings[146]);

					serviceTaxTotal_8 = 0.0;

				}

				// Same monthly growth as the first scenario's list, feeding the call below.
				fundValueYearEndAL_8ArrayList.add(fundValue_AO);

				businessLogicObj.setGuaranteedAddition_AP(planType,
						bean.getEffectivePremium(), policyTerm,
						fundValueYearEndAL_8ArrayList, month_BB);
				guaranteedAdditionTotal_8 += Double.parseDouble(businessLogicObj
						.getGuaranteedAddition_AP());

				if (monthsRemaining == 0) {

					bussIll.append(strings[147] + yearF + strings[148]
							+ Math.round(guaranteedAdditionTotal_8)
							+ strings[149] + yearF + strings[150]);

					guaranteedAdditionTotal_8 = 0.0;

				}

				businessLogicObj.setFundValueAtEnd_AQ();
				// Fed back into next month's second-scenario calls, like fundValue_endOfyear in
				// the first scenario.
				fundValue_AQ = Double.parseDouble(businessLogicObj
						.getFundValueAtEnd_AQ());

				if (monthsRemaining == 0) {

					bussIll.append(strings[151] + yearF + strings[152]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_AQ))
							+ strings[153] + yearF + strings[154]);

					fundValue_yearEndAL_8 = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_AQ));

				}

				if (monthsRemaining == 0) {

					bussIll.append(strings[155] + yearF + strings[156]
							+ Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(fundValue_AQ)))
									+ fmcYear_AM8)
							+ strings[157] + yearF + strings[158]);

				}

				businessLogicObj.setSurrenderCharges_AR(premiumAmount,
						policyTerm);
				Double.parseDouble(businessLogicObj.getSurrenderCharges_AR());

				businessLogicObj
						.setServiceTaxOnSurrenderCharges_AS(serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnSurrenderCharges_AS());

				businessLogicObj.setSurrenderValue_AT();
				double surrenderValue_AT_8 = Double.parseDouble(businessLogicObj
						.getSurrenderValue_AT());

				if (monthsRemaining == 0) {

					bussIll.append(strings[159] + yearF + strings[160]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(surrenderValue_AT_8))
							+ strings[161] + yearF + strings[162]);

				}

				businessLogicObj.setDeathBenefit_AU(policyTerm_Basic,
						sumAssured_AF, cumPremium_I_2);
				double deathBenefit_8 = Double.parseDouble(businessLogicObj
						.getDeathBenefit_AU());

				if (monthsRemaining == 0) {

					bussIll.append(strings[163] + yearF + strings[164]
							+ commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(deathBenefit_8))
							+ strings[165] + yearF + strings[166]);

				}

				if (monthsRemaining == 0) {

					// Runs only at year ends, taking premiumTemp, which still holds the whole
					// year's premiums because cumPremium_I has already been reset.
					double annualizedIncome = businessLogicObj
							.getCommission_BL(premiumTemp, 0.0, bean);

					bussIll.append(strings[167] + yearF + strings[168]
							+ Math.round(annualizedIncome)
							+ strings[169] + yearF + strings[170]);

				}

				// The RIY chain prints nothing; every result is discarded except fundValue_RIY,
				// which is carried into the next month.
				businessLogicObj.setServiceTaxOnAllocation_RIY(
						prop.allocationChargesYield, serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnAllocation_RIY());

				businessLogicObj.setAmountAvailableForInvestment_RIY();
				Double.parseDouble(businessLogicObj
						.getAmountAvailableForInvestment_RIY());

				businessLogicObj.setMortalityCharges_RIY(fundValue_RIY,
						policyTerm_Basic, forBIArr, bean.getSumAssured(),
						prop.mortalityChargesYield);
				Double.parseDouble(businessLogicObj.getMortalityCharges_RIY());

				businessLogicObj.setAccTPDCharges_RIY(fundValue_RIY,
						policyTerm_Basic, prop.acc_tpd_charges,
						bean.getSumAssured(), prop.mortalityChargesYield);
				Double.parseDouble(businessLogicObj.getAccTPDCharges_RIY());

				businessLogicObj.setTotalCharges_RIY(policyTerm_Basic,
						premiumTopUp);
				Double.parseDouble(businessLogicObj.getTotalCharges_RIY());

				businessLogicObj.setServiceTax_exclOfSTonAllocAndSurr_RIY(
						serviceTaxPercent,
						prop.mortalityAndRiderChargesYield,
						prop.administrationChargesYield);
				Double.parseDouble(businessLogicObj
						.getServiceTax_exclOfSTonAllocAndSurr_RIY());

				businessLogicObj.setAdditionToFundIfAny_RIY(fundValue_RIY,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getAdditionToFundIfAny_RIY());

				businessLogicObj.setFundBeforeFMC_RIY(fundValue_RIY,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getFundBeforeFMC_RIY());

				businessLogicObj.setFundManagementCharge_RIY(policyTerm_Basic,
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund);
				Double.parseDouble(businessLogicObj.getFundManagementCharge_RIY());

				businessLogicObj.setServiceTaxOnFMC_RIY(
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getServiceTaxOnFMC_RIY());

				businessLogicObj.setTotalServiceTax_RIY(0.0, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getTotalServiceTax_RIY());

				businessLogicObj
						.setFundValueAfterFMCAndBeforeGA_RIY(policyTerm_Basic);
				Double.parseDouble(businessLogicObj
						.getFundValueAfterFMCAndBeforeGA_RIY());

				businessLogicObj.setFundValueAtEnd_RIY();
				fundValue_RIY = Double.parseDouble(businessLogicObj
						.getFundValueAtEnd_RIY());

				businessLogicObj.setSurrenderCharges_RIY(bean
						.getEffectivePremium());
				Double.parseDouble(businessLogicObj.getSurrenderCharges_RIY());

				businessLogicObj
						.setServiceTaxOnSurrenderCharges_RIY(serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnSurrenderCharges_RIY());

				businessLogicObj.setSurrenderValue_RIY();
				Double.parseDouble(businessLogicObj.getSurrenderValue_RIY());

				businessLogicObj
						.setDeathBenefit_RIY(policyTerm_Basic, sumAssured_AF, cumPremium_I_2);
				Double.parseDouble(businessLogicObj.getDeathBenefit_RIY());

				// The RIY8 chain runs like the RIY chain but feeds its own list into its
				// guaranteed-addition call and produces the reduction-yield figure.
				businessLogicObj.setMortalityCharges_RIY8(fundValue_RIY8,
						policyTerm_Basic, forBIArr, bean.getSumAssured(),
						prop.mortalityChargesYield);
				Double.parseDouble(businessLogicObj.getMortalityCharges_RIY8());

				businessLogicObj.setAccTPDCharges_RIY8(fundValue_RIY8,
						policyTerm_Basic, prop.acc_tpd_charges,
						bean.getSumAssured(), prop.mortalityChargesYield);
				Double.parseDouble(businessLogicObj.getAccTPDCharges_RIY8());

				businessLogicObj.setTotalCharges_RIY8(policyTerm_Basic,
						premiumTopUp);
				Double.parseDouble(businessLogicObj.getTotalCharges_RIY8());

				businessLogicObj.setServiceTax_exclOfSTonAllocAndSurr_RIY8(
						serviceTaxPercent,
						prop.mortalityAndRiderChargesYield,
						prop.administrationChargesYield);
				Double.parseDouble(businessLogicObj
						.getServiceTax_exclOfSTonAllocAndSurr_RIY8());

				businessLogicObj.setAdditionToFundIfAny_RIY8(fundValue_RIY8,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getAdditionToFundIfAny_RIY8());

				businessLogicObj.setFundBeforeFMC_RIY8(fundValue_RIY8,
						policyTerm_Basic, 0.0);
				Double.parseDouble(businessLogicObj.getFundBeforeFMC_RIY8());

				businessLogicObj.setFundManagementCharge_RIY8(policyTerm_Basic,
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund);
				Double.parseDouble(businessLogicObj.getFundManagementCharge_RIY8());

				businessLogicObj.setServiceTaxOnFMC_RIY8(
						percentToBeInvested_EquityFund,
						percentToBeInvested_EquityOptFund,
						percentToBeInvested_GrowthFund,
						percentToBeInvested_BalancedFund,
						percentToBeInvested_PureFund,
						percentToBeInvested_MidCapFund,
						percentToBeInvested_BondOptimiserFund,
						percentToBeInvested_CorporateBondFund, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getServiceTaxOnFMC_RIY8());

				businessLogicObj.setTotalServiceTax_RIY8(0.0, serviceTaxPercent);
				Double.parseDouble(businessLogicObj.getTotalServiceTax_RIY8());

				businessLogicObj
						.setFundValueAfterFMCAndBeforeGA_RIY8(policyTerm_Basic);
				fundValueYearEndAL_8.add(Double.parseDouble(businessLogicObj
						.getFundValueAfterFMCAndBeforeGA_RIY8()));

				businessLogicObj.setGuaranteedAddition_RIY8(planType,
						bean.getEffectivePremium(), policyTerm,
						fundValueYearEndAL_8, month_BB);
				Double.parseDouble(businessLogicObj.getGuaranteedAddition_RIY8());

				// counter_BD starts at 0 and is raised at the end of each pass, so it trails
				// month_E by one: the first pass sends 0.
				businessLogicObj.setMonth_BB(counter_BD);
				Integer.parseInt(businessLogicObj.getMonth_BB());

				// Runs before setFundValueAtEnd_RIY8, so it receives the RIY8 fund value from the
				// previous month (0 on the first pass).
				businessLogicObj.setReductionYield_BD(policyTerm_Basic,
						fundValue_RIY8);
				double reductionYield_BD = Double.parseDouble(businessLogicObj
						.getReductionYield_BD());

				businessLogicObj.setFundValueAtEnd_RIY8();
				fundValue_RIY8 = Double.parseDouble(businessLogicObj
						.getFundValueAtEnd_RIY8());

				businessLogicObj.setSurrenderCharges_RIY8(bean
						.getEffectivePremium());
				Double.parseDouble(businessLogicObj.getSurrenderCharges_RIY8());

				businessLogicObj
						.setServiceTaxOnSurrenderCharges_RIY8(serviceTaxPercent);
				Double.parseDouble(businessLogicObj
						.getServiceTaxOnSurrenderCharges_RIY8());

				businessLogicObj.setSurrenderValue_RIY8();
				Double.parseDouble(businessLogicObj.getSurrenderValue_RIY8());

				businessLogicObj
						.setDeathBenefit_RIY8(policyTerm_Basic, sumAssured_AF, cumPremium_I_2);
				Double.parseDouble(businessLogicObj.getDeathBenefit_RIY8());

				counter_BD = counter_BD + 1;

				// One rounded cash flow is added per pass, so the list ends with numberOfMonths +
				// 1 entries for the IRR call.
				cashflowAl.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(reductionYield_BD)));

			}

			// The IRR is computed over the whole series with 0.001 as the second argument, then
			// stored and read back as text.
			businessLogicObj.setIRRAnnual_BD(businessLogicObj.irr(cashflowAl, 0.001));
			irrAnn = Double.parseDouble(businessLogicObj.getIRRAnnual_BD());
			// Computed from prop.int2 after the loop, once all months have run.
			businessLogicObj.setReductionInYieldMaturityAt(prop.int2);
			reductionInYield = Double.parseDouble(businessLogicObj
					.getReductionInYieldMaturityAt());

		} catch (Exception e) {
			// Keeps the original exception as the cause and reuses its message, so CalculatePrem's
			// catch shows the underlying failure text.
			throw new IllegalArgumentException(e.getMessage(), e);
		}

		String[] arr = new String[6];

		// Entries 0 and 2 both hold the same reduction in yield, rounded the same way.
		arr[0] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(reductionInYield));
		// The IRR is scaled to a percentage before rounding: 0.0845 becomes 8.45.
		arr[1] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(100.0 * irrAnn));
		arr[2] = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(reductionInYield));
		// The last year-end fund values of the two scenarios, already rounded up; null if the loop
		// never reached a year end.
		arr[3] = fundValue_yearEndAL;
		arr[4] = fundValue_yearEndAL_8;
		arr[5] = commonForAllProd.getStringWithout_E(bean.getSumAssured());

		return arr;
	}

	/**
	 * This returns the effective premium: the premium amount times 12.
	 * 
	 * @param bean
	 *            The bean object
	 * @return The effective premium
	 */
	private String getEffectivePremium(SaralInsureWealthPlusBean bean) {
		String retval;
		// Concatenating with "" gives the Double.toString form: 2000 becomes "24000.0", and values
		// of ten million or more come out in exponent form such as "1.2E7", which
		// Double.parseDouble still reads back.
		retval = "" + (bean.getPremiumAmount() * 12);
		return retval;
	}
}
