/*
 * Produces a premium and benefit illustration as one text result. CalculatePrem parses the string
 * inputs into a SmartScholarBean and hands it to showSmartScholarOutputPg, which runs two
 * month-by-month simulations over the policy term and joins their results with fragments from
 * stringTable. getOutput writes a yearly row per figure into the shared bussIll builder and
 * returns sums assured and final fund values; getOutputReductionYield gathers three monthly
 * cash-flow series, converts them to yields and returns them. Both read the instance fields prop,
 * commonForAllProd and backdate that CalculatePrem sets, so CalculatePrem must run before either
 * pass, and getOutput must run before bussIll is read.
 */
package com.ralrirel.smartscholar;

import com.ralrirel.common.CommonForAllProd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SmartScholar {

	// Encoded string constants, decoded once when the class is loaded
	private static String[] stringTable;

	// Members
	StringBuilder retVal = null;
	/**
	 * Stays null until getOutput runs; getOutput replaces it with a fresh builder on each call,
	 * and showSmartScholarOutputPg appends its contents after the call returns.
	 */
	StringBuilder bussIll = null;
	/**
	 * Created in CalculatePrem and created again in getOutputReductionYield; supplies the
	 * rounding, formatting and month-difference helpers used by both passes.
	 */
	CommonForAllProd commonForAllProd;
	/**
	 * Created once per CalculatePrem call and shared by both passes; getOutput and
	 * getOutputReductionYield each overwrite its charge flags, so the flag values left by the
	 * later pass persist on this object.
	 */
	SmartScholarProperties prop;
	/**
	 * This initializer runs per instance, after the static block has filled stringTable, so the
	 * index is valid; CalculatePrem overwrites the value with its own argument before any date is
	 * parsed from it.
	 */
	String backdate = stringTable[0];

	static {
		// Runs once when the class loads and before any instance exists, which the backdate
		// initializer relies on.
		initStringTable();
	}

	/**
	 * Fills every slot in index order; any new index used elsewhere needs a matching slot here and
	 * a larger array.
	 */
	private static void initStringTable() {
		// Size 189 covers indices 0 through 188, the highest index read in this class.
		stringTable = new String[189];
		stringTable[0] = decode("", "");
		stringTable[1] = decode("", "");
		stringTable[2] = decode("", "");
		stringTable[3] = decode("", "");
		stringTable[4] = decode("", "");
		stringTable[5] = decode("", "");
		stringTable[6] = decode("", "");
		stringTable[7] = decode("", "");
		stringTable[8] = decode("", "");
		stringTable[9] = decode("", "");
		stringTable[10] = decode("", "");
		stringTable[11] = decode("", "");
		stringTable[12] = decode("", "");
		stringTable[13] = decode("", "");
		stringTable[14] = decode("", "");
		stringTable[15] = decode("", "");
		stringTable[16] = decode("", "");
		stringTable[17] = decode("", "");
		stringTable[18] = decode("", "");
		stringTable[19] = decode("", "");
		stringTable[20] = decode("", "");
		stringTable[21] = decode("", "");
		stringTable[22] = decode("", "");
		stringTable[23] = decode("", "");
		stringTable[24] = decode("", "");
		stringTable[25] = decode("", "");
		stringTable[26] = decode("", "");
		stringTable[27] = decode("", "");
		stringTable[28] = decode("", "");
		stringTable[29] = decode("", "");
		stringTable[30] = decode("", "");
		stringTable[31] = decode("", "");
		stringTable[32] = decode("", "");
		stringTable[33] = decode("", "");
		stringTable[34] = decode("", "");
		stringTable[35] = decode("", "");
		stringTable[36] = decode("", "");
		stringTable[37] = decode("", "");
		stringTable[38] = decode("", "");
		stringTable[39] = decode("", "");
		stringTable[40] = decode("", "");
		stringTable[41] = decode("", "");
		stringTable[42] = decode("", "");
		stringTable[43] = decode("", "");
		stringTable[44] = decode("", "");
		stringTable[45] = decode("", "");
		stringTable[46] = decode("", "");
		stringTable[47] = decode("", "");
		stringTable[48] = decode("", "");
		stringTable[49] = decode("", "");
		stringTable[50] = decode("", "");
		stringTable[51] = decode("", "");
		stringTable[52] = decode("", "");
		stringTable[53] = decode("", "");
		stringTable[54] = decode("", "");
		stringTable[55] = decode("", "");
		stringTable[56] = decode("", "");
		stringTable[57] = decode("", "");
		stringTable[58] = decode("", "");
		stringTable[59] = decode("", "");
		stringTable[60] = decode("", "");
		stringTable[61] = decode("", "");
		stringTable[62] = decode("", "");
		stringTable[63] = decode("", "");
		stringTable[64] = decode("", "");
		stringTable[65] = decode("", "");
		stringTable[66] = decode("", "");
		stringTable[67] = decode("", "");
		stringTable[68] = decode("", "");
		stringTable[69] = decode("", "");
		stringTable[70] = decode("", "");
		stringTable[71] = decode("", "");
		stringTable[72] = decode("", "");
		stringTable[73] = decode("", "");
		stringTable[74] = decode("", "");
		stringTable[75] = decode("", "");
		stringTable[76] = decode("", "");
		stringTable[77] = decode("", "");
		stringTable[78] = decode("", "");
		stringTable[79] = decode("", "");
		stringTable[80] = decode("", "");
		stringTable[81] = decode("", "");
		stringTable[82] = decode("", "");
		stringTable[83] = decode("", "");
		stringTable[84] = decode("", "");
		stringTable[85] = decode("", "");
		stringTable[86] = decode("", "");
		stringTable[87] = decode("", "");
		stringTable[88] = decode("", "");
		stringTable[89] = decode("", "");
		stringTable[90] = decode("", "");
		stringTable[91] = decode("", "");
		stringTable[92] = decode("", "");
		stringTable[93] = decode("", "");
		stringTable[94] = decode("", "");
		stringTable[95] = decode("", "");
		stringTable[96] = decode("", "");
		stringTable[97] = decode("", "");
		stringTable[98] = decode("", "");
		stringTable[99] = decode("", "");
		stringTable[100] = decode("", "");
		stringTable[101] = decode("", "");
		stringTable[102] = decode("", "");
		stringTable[103] = decode("", "");
		stringTable[104] = decode("", "");
		stringTable[105] = decode("", "");
		stringTable[106] = decode("", "");
		stringTable[107] = decode("", "");
		stringTable[108] = decode("", "");
		stringTable[109] = decode("", "");
		stringTable[110] = decode("", "");
		stringTable[111] = decode("", "");
		stringTable[112] = decode("", "");
		stringTable[113] = decode("", "");
		stringTable[114] = decode("", "");
		stringTable[115] = decode("", "");
		stringTable[116] = decode("", "");
		stringTable[117] = decode("", "");
		stringTable[118] = decode("", "");
		stringTable[119] = decode("", "");
		stringTable[120] = decode("", "");
		stringTable[121] = decode("", "");
		stringTable[122] = decode("", "");
		stringTable[123] = decode("", "");
		stringTable[124] = decode("", "");
		stringTable[125] = decode("", "");
		stringTable[126] = decode("", "");
		stringTable[127] = decode("", "");
		stringTable[128] = decode("", "");
		stringTable[129] = decode("", "");
		stringTable[130] = decode("", "");
		stringTable[131] = decode("", "");
		stringTable[132] = decode("", "");
		stringTable[133] = decode("", "");
		stringTable[134] = decode("", "");
		stringTable[135] = decode("", "");
		stringTable[136] = decode("", "");
		stringTable[137] = decode("", "");
		stringTable[138] = decode("", "");
		stringTable[139] = decode("", "");
		stringTable[140] = decode("", "");
		stringTable[141] = decode("", "");
		stringTable[142] = decode("", "");
		stringTable[143] = decode("", "");
		stringTable[144] = decode("", "");
		stringTable[145] = decode("", "");
		stringTable[146] = decode("", "");
		stringTable[147] = decode("", "");
		stringTable[148] = decode("", "");
		stringTable[149] = decode("", "");
		stringTable[150] = decode("", "");
		stringTable[151] = decode("", "");
		stringTable[152] = decode("", "");
		stringTable[153] = decode("", "");
		stringTable[154] = decode("", "");
		stringTable[155] = decode("", "");
		stringTable[156] = decode("", "");
		stringTable[157] = decode("", "");
		stringTable[158] = decode("", "");
		stringTable[159] = decode("", "");
		stringTable[160] = decode("", "");
		stringTable[161] = decode("", "");
		stringTable[162] = decode("", "");
		stringTable[163] = decode("", "");
		stringTable[164] = decode("", "");
		stringTable[165] = decode("", "");
		stringTable[166] = decode("", "");
		stringTable[167] = decode("", "");
		stringTable[168] = decode("", "");
		stringTable[169] = decode("", "");
		stringTable[170] = decode("", "");
		stringTable[171] = decode("", "");
		stringTable[172] = decode("", "");
		stringTable[173] = decode("", "");
		stringTable[174] = decode("", "");
		stringTable[175] = decode("", "");
		stringTable[176] = decode("", "");
		stringTable[177] = decode("", "");
		stringTable[178] = decode("", "");
		stringTable[179] = decode("", "");
		stringTable[180] = decode("", "");
		stringTable[181] = decode("", "");
		stringTable[182] = decode("", "");
		stringTable[183] = decode("", "");
		stringTable[184] = decode("", "");
		stringTable[185] = decode("", "");
		stringTable[186] = decode("", "");
		stringTable[187] = decode("", "");
		stringTable[188] = decode("", "");
	}

	/**
	 * Parses every string argument into a new bean, resets two static counters of
	 * SmartScholarBusinessLogic, then returns the text built by showSmartScholarOutputPg. Boolean
	 * arguments count as true only for the text "true" in any case; anything else, null included,
	 * gives false. A number that fails to parse ends the filling at that field, the exception is
	 * caught, and the partly filled bean is still passed on.
	 */
	public String CalculatePrem(String isForStaffOrNot, String isBancAssuranceDiscOrNot, String ageOfChild,
			String ageOfProposer, String gender, String policyTerm_Basic, String planType, String premFreqMode,
			String premiumPayingTerm, String premPayingTermInYears, String premiumAmount, String SAMF,
			String yearsOfDiscontinuance, String percentToBeInvested_EquityFund,
			String percentToBeInvested_EquityOptimiserFund, String percentToBeInvested_GrowthFund,
			String percentToBeInvested_BalancedFund, String percentToBeInvested_BondFund,
			String percentToBeInvested_MoneyMarketFund, String percentToBeInvested_Top300Fund,
			String percentToBeInvested_BondOptimiserFundII, String percentToBeInvested_PureFund, String state,
			String backdate) {

		// New helper and properties objects per call, so the prop flags changed by the previous
		// calculation's passes are not reused here.
		commonForAllProd = new CommonForAllProd();
		prop = new SmartScholarProperties();

		// Both passes parse this value with a date pattern in every simulated month, so it must
		// match the pattern in stringTable[56] and stringTable[177] or a ParseException ends the
		// illustration.
		this.backdate = backdate;

		SmartScholarBean bean = new SmartScholarBean();
		try {
			bean.setIsForStaffOrNot((Boolean.parseBoolean(isForStaffOrNot)? true:false));
			bean.setIsBancAssuranceDiscOrNot((Boolean.parseBoolean(isBancAssuranceDiscOrNot)? true:false));
			bean.setAgeOfChild(Integer.parseInt(ageOfChild));
			bean.setGender(gender);
			bean.setState(Boolean.parseBoolean(state)? true:false);
			bean.setAgeOfProposer(Integer.parseInt(ageOfProposer));
			bean.setPolicyTerm_Basic(Integer.parseInt(policyTerm_Basic));
			bean.setPlanType(planType);
			if (premFreqMode.equals(stringTable[1]))
				bean.setPremiumPayingTerm(1);
			else
				bean.setPremiumPayingTerm(Integer.parseInt(premiumPayingTerm));
			bean.setPremiumAmount(Double.parseDouble(premiumAmount));
			bean.setSAMF(Double.parseDouble(SAMF));

			// Set before setEffectivePremium, which reads the mode back from the bean; moving this
			// line below 254 would compute the premium with a missing mode.
			bean.setPremFreqMode(premFreqMode);
			bean.setYearsOfDiscontinuance(Integer.parseInt(yearsOfDiscontinuance));
			// Effective premium is the annualised premium raised to the mode's minimum and cut
			// down to a multiple of prop.premMult, as worked through in getAnnualPremium.
			bean.setEffectivePremium(
					getAnnualPremium(bean.getPremFreqMode(), bean.getPremiumAmount(), bean.getPremiumPayingTerm()));
			bean.setPercentToBeInvested_EquityFund(Double.parseDouble(percentToBeInvested_EquityFund));
			bean.setPercentToBeInvested_EquityOptimiserFund(Double.parseDouble(percentToBeInvested_EquityOptimiserFund));
			bean.setPercentToBeInvested_GrowthFund(Double.parseDouble(percentToBeInvested_GrowthFund));
			bean.setPercentToBeInvested_BalancedFund(Double.parseDouble(percentToBeInvested_BalancedFund));
			bean.setPercentToBeInvested_BondFund(Double.parseDouble(percentToBeInvested_BondFund));
			bean.setPercentToBeInvested_MoneyMarketFund(Double.parseDouble(percentToBeInvested_MoneyMarketFund));
			bean.setPercentToBeInvested_BondOptimiserFundII(Double.parseDouble(percentToBeInvested_BondOptimiserFundII));
			bean.setPercentToBeInvested_Top300Fund(Double.parseDouble(percentToBeInvested_Top300Fund));
			bean.setPercentToBeInvested_PureFund(Double.parseDouble(percentToBeInvested_PureFund));
			// These are static, so they are shared by every calculation in the process; zeroing
			// them here keeps loyalty values from an earlier calculation out of this one.
			SmartScholarBusinessLogic.loyaltyAddition_6Percent=0;
			SmartScholarBusinessLogic.loyaltyAddition_10Percent=0;
		} catch (Exception e) {}

		// Reached even after a parse failure above, so the output page works from whatever the
		// bean holds.
		return showSmartScholarOutputPg(bean);

	}

	// XORs each character of the text with the repeating key
	private static String decode(String text, String key) {
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] textChars = text.toCharArray();
		// Position counter into the key; the key repeats, so for a five-character text and a
		// two-character key the key characters used are 0, 1, 0, 1, 0.
		int i = 0;
		for (char c : textChars) {
			// XOR is its own inverse, so applying the same key twice returns the input text;
			// output length always equals text length.
			builder.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return builder.toString();
	}

	/**
	 * Runs getOutput and getOutputReductionYield in that order, then builds the whole result in a
	 * separate builder and appends it to retVal once. Because of that single append, a failure
	 * anywhere in the build leaves retVal empty before the error text is added.
	 */
	public String showSmartScholarOutputPg(SmartScholarBean bean) {

		String str = stringTable[2];
		String forStaffOrNot ="";
		String premFreqMode="";
		retVal = new StringBuilder();
		try {
			// Picks one of two text entries from the staff flag for the first value in the result.
			if (bean.getIsForStaffOrNot()==true){
				forStaffOrNot = stringTable[3];
			}else{
				forStaffOrNot = stringTable[4];
			}

			String[] output = getOutput(stringTable[5], bean);
			// The second pass may clear the prop charge flags, depending on whether the type entry
			// matches stringTable[174].
			String[] outputReductionYield = getOutputReductionYield(stringTable[6], bean);
			str = stringTable[7];
			// Chooses one of two frequency labels; the label is written twice in the result,
			// around the effective premium value.
			if (bean.getPremFreqMode().equals(stringTable[8])){
				premFreqMode = stringTable[9];
			}else{
				premFreqMode = stringTable[10];
			}
			// Joins the pieces in fixed order: ages at maturity (proposer age plus term, e.g. 35 +
			// 15 = 50; child age plus term), effective premium, reduction-yield values 0 and 1,
			// sum assured, fund values output[1] and output[2] each written twice, premium with
			// its frequency label, output[4], yields at 4 and 8 percent, output[5], then the
			// yearly rows held in bussIll.
			retVal.append(new StringBuilder(stringTable[11]).append(forStaffOrNot)
					.append(stringTable[12]).append(stringTable[13]).append(bean.getAgeOfProposer() + bean.getPolicyTerm_Basic())
					.append(stringTable[14]).append(stringTable[15]).append(bean.getAgeOfChild() + bean.getPolicyTerm_Basic())
					.append(stringTable[16]).append(stringTable[17]).append(commonForAllProd.getStringWithout_E(bean.getEffectivePremium()))
					.append(stringTable[18]).append(stringTable[19]).append(outputReductionYield[0])
					.append(stringTable[20]).append(stringTable[21]).append(outputReductionYield[1])
					.append(stringTable[22]).append(stringTable[23]).append(output[0])
					.append(stringTable[24]).append(stringTable[25]).append(output[1])
					.append(stringTable[26]).append(stringTable[27]).append(output[1])
					.append(stringTable[28]).append(stringTable[29]).append(output[2])
					.append(stringTable[30]).append(stringTable[31]).append(output[2])
					.append(stringTable[32]).append(stringTable[33]).append(premFreqMode).append(stringTable[34])
					.append(output[3]).append(stringTable[35]).append(premFreqMode)
					.append(stringTable[36]).append(stringTable[37]).append(output[4])
					.append(stringTable[38]).append(stringTable[39]).append(outputReductionYield[2])
					.append(stringTable[40]).append(stringTable[41]).append(outputReductionYield[3])
					.append(stringTable[42]).append(stringTable[43]).append(output[5]).append(stringTable[44])
					.append(bussIll.toString()).append(stringTable[45]).toString());
		} catch (Exception e) {
			// Any exception from either pass or the build, including a ParseException on backdate,
			// ends up here, and its message is placed between two error fragments.
			retVal.append(new StringBuilder(stringTable[46]).append(e.getMessage())
					.append(stringTable[47]).toString());
		}
		return retVal.toString();

	}

	/**
	 * Simulates the policy one month at a time for policyTerm_Basic × 12 months (a 10-year term
	 * gives 120 iterations, tmp from 1 to 120). Each month calls the SmartScholarBusinessLogic
	 * setters in a fixed order and reads each result back through the matching getter. On every
	 * twelfth month it appends one row per figure to bussIll and resets that figure's yearly
	 * accumulator. Two fund tracks run side by side: one carried in AD3_cumVal and one in
	 * AT3_cumVal, each fed its own previous month-end value.
	 */
	public String[] getOutput(String type, SmartScholarBean bean) throws ParseException {
		// Starts a fresh row buffer, so calling this method twice does not duplicate the yearly
		// rows.
		bussIll = new StringBuilder();
		// Common Variable
		String str = stringTable[48];
		boolean isForStaffOrNot = bean.getIsForStaffOrNot();
		boolean isBancAssuranceDiscOrNot = bean.getIsBancAssuranceDiscOrNot();
		String premFreqMode = bean.getPremFreqMode();
		int premiumPayingTerm = bean.getPremiumPayingTerm();
		double SAMF = bean.getSAMF();
		int ageOfChild = bean.getAgeOfChild();
		int ageOfProposer = bean.getAgeOfProposer();

		// The show method passes stringTable[5] as type; when it equals stringTable[49], every
		// charge flag the setters read is switched on for this pass.
		if (type.equals(stringTable[49])) {
			prop.allocationCharges = true;
			prop.mortalityAndRiderCharges = true;
			prop.administrationCharges = true;
			prop.fundManagementCharges = true;
			prop.mortalityCharges = true;
			prop.optionCharges = true;
			prop.topUpStatus = true;
			prop.surrenderCharges = true;
		}

		// Computed the same way as the bean's effective premium, so Q2 matches that value for the
		// same inputs.
		double ANNPREM = getAnnualPremium(premFreqMode, bean.getPremiumAmount(), premiumPayingTerm);
		int PF = getPF(premFreqMode);
		int policyTerm_Basic = bean.getPolicyTerm_Basic();
		boolean state = bean.getState();
		// Common Variables over

		double Q2 = ANNPREM;
		// Sum assured is the annual premium times the SAMF multiple, e.g. 50,000 × 10 = 500,000;
		// it is passed to the charge and death-benefit setters and returned as output[0].
		double P2 = Q2 * SAMF;

		SmartScholarBusinessLogic smartScholarBusinessLogic = new SmartScholarBusinessLogic();

		String[] forBIArr = smartScholarBusinessLogic
				.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// Indices 0 to 24 are preset (index 18 gets 23.0, the rest 0), and the monthly values are
		// written from index 25 on. The last month writes index 24 + 12 × term, so the array must
		// hold at least 25 + 12 × term entries; a 15-year term needs 205.
		for (int i = 0; i <= 24; i++) {
			if (i == 18)
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[i] = 23.0;
			else
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[i] = 0;
		}
		// Same preset for the second fund track, with 39.0 at index 18.
		for (int i = 0; i <= 24; i++) {
			if (i == 18)
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[i] = 39.0;
			else
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[i] = 0;
		}
		// Fund value at end (AD)
		double AD3_cumVal = 0.0;
		// Fund value at end (AT)
		double AT3_cumVal = 0.0;
		// Cumulative Premium of the running year
		double I_2 = 0.0;
		// Cumulative Premium since inception
		double totalPremium = 0.0;
		// Top up Premium
		double K2_cumVal = 0.0;
		// Premium Allocation Charge
		double L2_cumVal = 0;
		// Amount Available for investment
		double O3_cumVal = 0.0;
		double O3_cumVal_1 = 0.0;
		// Policy Admin Charge of the year
		double S3_cumVal = 0.0;
		// Accident Benefit Charges
		double W2_cumVal = 0;
		// Premium Waiver Benefit Charge
		double V2_cumVal = 0;
		// Mortality and PPWB Charges
		double U2_cumVal = 0.0;
		// Addition to fund
		double W3_cumVal = 0.0;
		// Rounded Policy Admin Charge of the last completed year
		double S3_rounded = 0.0;
		// Premium of the last completed year
		double I2_last = 0.0;
		// FMC
		double FMCOfYear = 0.0;
		double AZ3_cumVal = 0.0;
		// Policy Admin Charge
		double R2_cumVal = 0;
		// Serv Tax
		double V3_cumVal = 0.0;
		double AI3_cumVal = 0.0;
		double AM3_cumVal = 0.0;
		double AO3_cumVal = 0.0;
		double AL3_cumVal = 0.0;
		// Loyalty Addition
		double AC3_cumVal = 0.0;
		double AA30 = 0.0;
		double AS3_cumVal = 0.0;

		// Month counter handed to setMonth_E; it is raised before use, so it runs 1, 2, 3 … and
		// equals tmp in this loop.
		int I3 = 0;
		// Write positions into the two fund arrays, starting just past the preset slots and
		// advanced once per month.
		int Q3 = 25;
		int Q3_1 = 25;

		for (int tmp = 1; tmp < ((policyTerm_Basic * 12) + 1); tmp++) {

			I3 = I3 + 1;

			// E
			smartScholarBusinessLogic.setMonth_E(I3);
			int Month_E = Integer.parseInt(smartScholarBusinessLogic.getMonth_E());

			// F
			smartScholarBusinessLogic.setYear_F();
			int Year_F = Integer.parseInt(smartScholarBusinessLogic.getYear_F());

			// Year-end months (12, 24, …) open each year's rows with a header built from Year_F.
			if (Month_E%12==0) {
				bussIll.append(stringTable[50]).append(Year_F).append(stringTable[51])
						.append(Year_F).append(stringTable[52])
						.append(Year_F).append(stringTable[53]);
			}

			// The reference date and both patterns come from the table, and backdate was set by
			// CalculatePrem; the month difference is the same in every iteration but is parsed
			// again each month.
			String olddate = stringTable[54];
			SimpleDateFormat simpledateformat = new SimpleDateFormat(stringTable[55]);

			Date dt = simpledateformat.parse(olddate);

			Date adate = new SimpleDateFormat(stringTable[56]).parse(backdate);

			int monthdiff = commonForAllProd.getMonthDiff(dt, adate);

			double SerTaxonBaseCharges;

			// The 0.19 rate applies only when the state flag is set and the month lies within the
			// first monthdiff + 1 months; e.g. monthdiff 3 gives 0.19 for months 1 to 4 and 0.18
			// afterward. Every later tax setter in this month receives this rate.
			if (state && Month_E <= monthdiff + 1){
				SerTaxonBaseCharges = 0.19;
			}else{
				SerTaxonBaseCharges = 0.18;
			}

			// G
			smartScholarBusinessLogic.getPolicyInForce_G();

			// H
			smartScholarBusinessLogic.setChildsAge_H(ageOfChild);
			Integer.parseInt(smartScholarBusinessLogic.getChildsAge_H());

			// I
			smartScholarBusinessLogic.setProposersAge_I(ageOfProposer);
			Integer.parseInt(smartScholarBusinessLogic.getProposersAge_I());

			// J
			smartScholarBusinessLogic.setPremium_J(premiumPayingTerm, PF, Q2);
			// This month's premium as computed from the paying term, frequency and annual premium;
			// it feeds both the yearly sum and the running total since inception.
			double J = Double.parseDouble(smartScholarBusinessLogic.getPremium_J());

			// Premium of the year; between year ends it holds the last completed year's premium
			double I2 = I_2 + J;
			totalPremium = totalPremium + J;

			// At year end I2 holds the full year's premium (e.g. twelve monthly amounts of 1,000
			// give 12,000), is written as a row and the carrier resets; in other months the
			// carrier keeps the partial sum.
			if(Month_E%12==0){
				bussIll.append(stringTable[57]).append(Year_F)
						.append(stringTable[58]).append(commonForAllProd.getStringWithout_E(I2)).append(stringTable[59])
						.append(Year_F)
						.append(stringTable[60]);
				I_2 =0.0;
			} else {
				I_2 = I2;
				I2 = I2_last;
			}

			//100% Value when Premium to be Paid
			smartScholarBusinessLogic.setOneHundredPercentOfCummulativePremium_AZ(AZ3_cumVal);
			// The previous value is passed back in, so this column builds on itself month after
			// month.
			AZ3_cumVal =Double.parseDouble(smartScholarBusinessLogic.getOneHundredPercentOfCummulativePremium_AZ());

			// Top up Premium
			smartScholarBusinessLogic.setTopUpPremium_K(prop.topUpStatus,prop.effectiveTopUpPrem);
			// Never reset in the loop, so it holds top-up premium since inception; the commission
			// call at year end receives that running total.
			K2_cumVal = K2_cumVal + Double.parseDouble(smartScholarBusinessLogic.getTopUpPremium_K());

			// Premium Allocation Charge
			smartScholarBusinessLogic.setPremiumAllocationCharge_L(isForStaffOrNot, isBancAssuranceDiscOrNot, premFreqMode);
			double L2_sum = L2_cumVal + Double.parseDouble(smartScholarBusinessLogic.getPremiumAllocationCharge_L());

			if(Month_E%12==0){
			bussIll.append(stringTable[61]).append(Year_F)
					.append(stringTable[62]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(L2_sum)))
					.append(stringTable[63]).append(Year_F).append(stringTable[64]);
			L2_cumVal=0.0;
			} else {
				L2_cumVal = L2_sum;
			}

			// Top up charges
			smartScholarBusinessLogic.setTopUpCharges_M(prop.topUp);
			Double.parseDouble(smartScholarBusinessLogic.getTopUpCharges_M());

			// SErvice Tax on Premium Allocation Charge
			smartScholarBusinessLogic.setServiceTaxOnAllocation_N(prop.allocationCharges, SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnAllocation_N());
			// Amount available for investment
			smartScholarBusinessLogic.setAmountAvailableForInvestment_O();
			O3_cumVal = O3_cumVal + Double.parseDouble(smartScholarBusinessLogic.getAmountAvailableForInvestment_O());
			smartScholarBusinessLogic.setAmountAvailableForInvestment_O1();
			// A second copy of the amount for investment that is written to its yearly row and
			// cleared in the same block.
			O3_cumVal_1 = O3_cumVal_1 + Double.parseDouble(smartScholarBusinessLogic.getAmountAvailableForInvestment_O1());

			if(Month_E%12==0){
				bussIll.append(stringTable[65]).append(Year_F)
						.append(stringTable[66]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(O3_cumVal_1)))
						.append(stringTable[67]).append(Year_F)
						.append(stringTable[68]);
				O3_cumVal_1=0.0;
			}

			//Sum Assured Related Charges
			smartScholarBusinessLogic.setSumAssuredRelatedCharges_P(policyTerm_Basic,P2,SAMF,Q2,prop.charge_SumAssuredBase,prop.chargeSAren);
			Double.parseDouble(smartScholarBusinessLogic.getSumAssuredRelatedCharges_P());

			// Accident Benefit Charges
			smartScholarBusinessLogic.setAccidentCoverCharges_Q(prop.optionCharges, premFreqMode, P2);
			double W2_sum = W2_cumVal + Double.parseDouble(smartScholarBusinessLogic.getAccidentCoverCharges_Q());

			//Policy Adminitration Charge
			smartScholarBusinessLogic.setPolicyAdministrationCharge_R(R2_cumVal);
			R2_cumVal =Double.parseDouble(smartScholarBusinessLogic.getPolicyAdministrationCharge_R());
			S3_cumVal =S3_cumVal + R2_cumVal;
			if(Month_E%12==0){
				// The rounded yearly admin total is kept across later months, so the death-benefit
				// expressions of every year end read the value just set here.
				S3_rounded =Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(S3_cumVal)));
			bussIll.append(stringTable[69]).append(Year_F)
					.append(stringTable[70]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(S3_cumVal)))
					.append(stringTable[71]).append(Year_F).append(stringTable[72]);
			}

			// PPWB Benefit Charges
			double V2_sum = V2_cumVal
					+ smartScholarBusinessLogic.getPWBcharges(ageOfProposer, Q2, premFreqMode,
							prop.PPWBstatus, premiumPayingTerm, PF,
							prop.mortalityCharges);
			if(Month_E%12==0){
				bussIll.append(stringTable[73]).append(Year_F)
				.append(stringTable[74]).append(Math.round(V2_sum))
				.append(stringTable[75]).append(Year_F).append(stringTable[76]);
				V2_cumVal=0.0;
			} else {
				V2_cumVal = V2_sum;
			}

			if(Month_E%12==0){
				bussIll.append(stringTable[77]).append(Year_F)
				.append(stringTable[78]).append(Math.round(W2_sum))
				.append(stringTable[79]).append(Year_F).append(stringTable[80]);
				W2_cumVal=0.0;
			} else {
				W2_cumVal = W2_sum;
			}

			// Mortality and PPWB Charges
			smartScholarBusinessLogic.setMortalityAndPPWBCharges_S(AD3_cumVal, policyTerm_Basic, forBIArr, P2, prop.mortalityCharges);
			U2_cumVal = U2_cumVal + Double.parseDouble(smartScholarBusinessLogic.getMortalityAndPPWBCharges_S());
			if(Month_E%12==0){
			bussIll.append(stringTable[81]).append(Year_F)
			.append(stringTable[82]).append(Math.round(U2_cumVal))
			.append(stringTable[83]).append(Year_F).append(stringTable[84]);
			U2_cumVal=0.0;
			}

			//-----------Caculations for linked portions
			smartScholarBusinessLogic.setTotalCharges_T(ageOfProposer, Q2,premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, policyTerm_Basic, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalCharges_T());

			smartScholarBusinessLogic.setTotalServiceTax_exclOfSTonFMC_U(SerTaxonBaseCharges, prop.mortalityAndRiderCharges, prop.administrationCharges, prop.guaranteeCharges, ageOfProposer, Q2,premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_exclOfSTonFMC_U());

			smartScholarBusinessLogic.setSurrenderCap_AY(premFreqMode, Q2);
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderCap_AY());

			// Also reads last month's AD3_cumVal; the monthly additions are summed, written at
			// year end and then cleared.
			smartScholarBusinessLogic.setAdditionToFundIfAny_W(policyTerm_Basic, AD3_cumVal);
			W3_cumVal=W3_cumVal+Double.parseDouble(smartScholarBusinessLogic.getAdditionToFundIfAny_W());

			if(Month_E%12==0){
				bussIll.append(stringTable[85]).append(Year_F)
						.append(stringTable[86]).append(commonForAllProd.getRound(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(W3_cumVal))))
						.append(stringTable[87]).append(Year_F).append(stringTable[88]);
				W3_cumVal=0.0;
			}

			smartScholarBusinessLogic.setFundBeforeFMC_X(policyTerm_Basic, AD3_cumVal);
			Double.parseDouble(smartScholarBusinessLogic.getFundBeforeFMC_X());

			smartScholarBusinessLogic.setFundManagementCharge_Y(policyTerm_Basic, bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(), bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(), bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(), bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(), bean.getPercentToBeInvested_PureFund());
			double FMC_sum=FMCOfYear+Double.parseDouble(smartScholarBusinessLogic.getFundManagementCharge_Y());
			if(Month_E%12==0){
			bussIll.append(stringTable[89]).append(Year_F)
					.append(stringTable[90]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(FMC_sum)))
					.append(stringTable[91]).append(Year_F).append(stringTable[92]);
			FMCOfYear=0.0;
			} else {
				FMCOfYear = FMC_sum;
			}

			// Total charges of the year, without and with FMC
			double totalChargesExclFMC = L2_sum + S3_cumVal + V2_sum + W2_sum;
			double totalCharges = totalChargesExclFMC + FMC_sum;
			if(Month_E%12==0){
				bussIll.append(stringTable[93]).append(Year_F)
						.append(stringTable[94]).append(commonForAllProd.getRound(String.valueOf(totalCharges)))
						.append(stringTable[95]).append(Year_F).append(stringTable[96]);
			}
			// This row is always written with 0.0, whatever the inputs.
			if(Month_E%12==0){
				bussIll.append(stringTable[97]).append(Year_F)
						.append(stringTable[98]).append(commonForAllProd.getRound(String.valueOf(0.0)))
						.append(stringTable[99]).append(Year_F).append(stringTable[100]);
			}

			// Add Service Tax on FMC
			smartScholarBusinessLogic.setServiceTaxOnFMC_Z(prop.fundManagementCharges,bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(),
					bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(),
					bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(),
					bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(),
					bean.getPercentToBeInvested_PureFund(), SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnFMC_Z());

			smartScholarBusinessLogic.setTotalServiceTax_V(SerTaxonBaseCharges);
			// Year-to-date total tax, written to its row and cleared at each year end.
			V3_cumVal = V3_cumVal + Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_V());
			if(Month_E%12==0){
			bussIll.append(stringTable[101]).append(Year_F)
					.append(stringTable[102]).append(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(V3_cumVal)))
					.append(stringTable[103]).append(Year_F).append(stringTable[104]);
			V3_cumVal=0.0;
			}

			smartScholarBusinessLogic.setFundValueAfterFMCAndBeforeGA_AA(policyTerm_Basic);
			// The unrounded value goes into the array used for the two-year average, and only the
			// local copy is rounded afterward, so the average works at full precision.
			double AA3_cumVal = Double.parseDouble(smartScholarBusinessLogic.getFundValueAfterFMCAndBeforeGA_AA());
			smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[Q3] = AA3_cumVal;
			Q3++;
			AA3_cumVal = Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AA3_cumVal)));

			// Start of the second fund track: it receives the previous month's AT3_cumVal, just as
			// the first track receives AD3_cumVal.
			smartScholarBusinessLogic.setMortalityAndPPWBCharges_AI(AT3_cumVal, policyTerm_Basic, forBIArr, P2, prop.mortalityCharges);
			AI3_cumVal=AI3_cumVal+Double.parseDouble(smartScholarBusinessLogic.getMortalityAndPPWBCharges_AI());
			if(Month_E%12==0){
			bussIll.append(stringTable[105]).append(Year_F)
			.append(stringTable[106]).append(Math.round(AI3_cumVal))
			.append(stringTable[107]).append(Year_F).append(stringTable[108]);
			AI3_cumVal=0.0;
			}

			smartScholarBusinessLogic.setTotalCharges_AJ(ageOfProposer, Q2,premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, policyTerm_Basic, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalCharges_AJ());

			smartScholarBusinessLogic.setTotalServiceTax_exclOfSTonFMC_AK(SerTaxonBaseCharges, prop.mortalityAndRiderCharges, prop.administrationCharges, prop.guaranteeCharges, ageOfProposer, Q2,premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_exclOfSTonFMC_AK());

			smartScholarBusinessLogic.setAdditionToFundIfAny_AM(AT3_cumVal, policyTerm_Basic);
			AM3_cumVal=AM3_cumVal+ Double.parseDouble(smartScholarBusinessLogic.getAdditionToFundIfAny_AM());
			if(Month_E%12==0){
			bussIll.append(stringTable[109]).append(Year_F)
					.append(stringTable[110]).append(commonForAllProd.getRound(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(AM3_cumVal))))
					.append(stringTable[111]).append(Year_F).append(stringTable[112]);
			AM3_cumVal=0.0;
			}

			smartScholarBusinessLogic.setFundBeforeFMC_AN(policyTerm_Basic,AT3_cumVal);
			Double.parseDouble(smartScholarBusinessLogic.getFundBeforeFMC_AN());

			smartScholarBusinessLogic.setFundManagementCharge_AO(policyTerm_Basic, bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(), bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(), bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(), bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(), bean.getPercentToBeInvested_PureFund());
			double AO3_sum=AO3_cumVal+Double.parseDouble(smartScholarBusinessLogic.getFundManagementCharge_AO());
			if(Month_E%12==0){
			bussIll.append(stringTable[113]).append(Year_F)
					.append(stringTable[114]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AO3_sum)))
					.append(stringTable[115]).append(Year_F).append(stringTable[116]);
			AO3_cumVal=0.0;
			} else {
				AO3_cumVal = AO3_sum;
			}

			// Reuses the first track's non-FMC charges and adds only the second track's FMC.
			double totalCharges_AO = totalChargesExclFMC + AO3_sum;
			if(Month_E%12==0){
				bussIll.append(stringTable[117]).append(Year_F)
						.append(stringTable[118]).append(commonForAllProd.getRound(String.valueOf(totalCharges_AO)))
						.append(stringTable[119]).append(Year_F).append(stringTable[120]);
			}
			if(Month_E%12==0){
				bussIll.append(stringTable[121]).append(Year_F)
						.append(stringTable[122]).append(commonForAllProd.getRound(String.valueOf(0.0)))
						.append(stringTable[123]).append(Year_F).append(stringTable[124]);
			}

			// Add Service Tax on FMC
			smartScholarBusinessLogic.setServiceTaxOnFMC_AP(prop.fundManagementCharges,bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(),
					bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(),
					bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(),
					bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(),
					bean.getPercentToBeInvested_PureFund(), SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnFMC_AP());

			smartScholarBusinessLogic.setTotalServiceTax_AL();
			AL3_cumVal = AL3_cumVal + Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_AL());
			if(Month_E%12==0){
			bussIll.append(stringTable[125]).append(Year_F)
					.append(stringTable[126]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AL3_cumVal)))
					.append(stringTable[127]).append(Year_F).append(stringTable[128]);
			AL3_cumVal=0.0;
			}

			smartScholarBusinessLogic.setFundValueAfterFMCAndBeforeGA_AQ(policyTerm_Basic);
			double AQ3_cumVal = Double.parseDouble(smartScholarBusinessLogic.getFundValueAfterFMCAndBeforeGA_AQ());
			smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[Q3_1] = AQ3_cumVal;
			Q3_1++;
			AQ3_cumVal = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AQ3_cumVal)));

			// Last Two Year Average
			smartScholarBusinessLogic.setLast2YearAvgFundValue_AB(
					smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA,tmp);
			Double.parseDouble(smartScholarBusinessLogic.getLast2YearAvgFundValue_AB());

			smartScholarBusinessLogic.setLoyaltyAddition_AC(policyTerm_Basic);
			AC3_cumVal = AC3_cumVal + Double.parseDouble(smartScholarBusinessLogic.getLoyaltyAddition_AC());
			double AC3_rounded = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AC3_cumVal)));
			if(Month_E%12==0){
			bussIll.append(stringTable[129]).append(Year_F)
					.append(stringTable[130]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AC3_rounded)))
					.append(stringTable[131]).append(Year_F).append(stringTable[132]);
			}

			smartScholarBusinessLogic.setFundValueAtEnd_AD();
			// Becomes the previous-month value read by the first-track setters in the next
			// iteration.
			AD3_cumVal= Double.parseDouble(smartScholarBusinessLogic.getFundValueAtEnd_AD());

			// The rounded fund value plus the rounded loyalty sum; at year end it is rounded again
			// and saved in AA30, which keeps its value through the next eleven months.
			double QQ3_cumVal = AA3_cumVal+Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AC3_cumVal)));
			QQ3_cumVal = Double.parseDouble(""+QQ3_cumVal);
			if(Month_E%12==0){
				QQ3_cumVal = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(QQ3_cumVal)));
				AA30=QQ3_cumVal;
				bussIll.append(stringTable[133]).append(Year_F)
					.append(stringTable[134]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AA30)))
					.append(stringTable[135]).append(Year_F).append(stringTable[136]);
					AC3_cumVal=0.0;
			}

			if(Month_E%12==0){
				// Row value is the year-end fund figure in AA30 plus the year's FMC total.
				bussIll.append(stringTable[137]).append(Year_F)
						.append(stringTable[138]).append(Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AA30)))+FMC_sum))
						.append(stringTable[139]).append(Year_F).append(stringTable[140]);
			}

			smartScholarBusinessLogic.setSurrenderCharges_AE(Q2, premFreqMode);
			double AE3_val = Double.parseDouble(smartScholarBusinessLogic.getSurrenderCharges_AE());

			smartScholarBusinessLogic.setServiceTaxOnSurrenderCharges_AF(prop.surrenderCharges,SerTaxonBaseCharges);
			double AF3_val = Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnSurrenderCharges_AF());
			AF3_val=Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(AF3_val))));

			smartScholarBusinessLogic.setSurrenderValue_AG();
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderValue_AG());
			// Uses AA30 from the latest year end (0 during the first eleven months) minus this
			// month's surrender charge and its rounded tax; it is written only at year end, when
			// AA30 has just been refreshed.
			double AG4_cumVal = Double.parseDouble(""+(AA30-AE3_val-AF3_val));
			if(Month_E%12==0){
				bussIll.append(stringTable[141]).append(Year_F)
						.append(stringTable[142]).append(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AG4_cumVal)))
						.append(stringTable[143]).append(Year_F).append(stringTable[144]);
					}

			smartScholarBusinessLogic.setDeathBenefit_AH(P2,policyTerm_Basic);
			double AH3_val = Double.parseDouble(smartScholarBusinessLogic.getDeathBenefit_AH());

			// Total premium since inception with a 5% margin, e.g. 120,000 becomes 126,000.
			double totalPremiumWithMargin = totalPremium * 1.05;
			if(Month_E%12==0){
				Math.max(P2, Double.parseDouble(""
						+ (Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(totalPremiumWithMargin)))
						- AA30 - O3_cumVal - S3_rounded)));
				// The printed death benefit is the value read from getDeathBenefit_AH.
				bussIll.append(stringTable[145]).append(Year_F)
						.append(stringTable[146]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AH3_val)))
						.append(stringTable[147]).append(Year_F).append(stringTable[148]);
			}

			smartScholarBusinessLogic.setLast2YearAvgFundValue_AR(smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR,tmp);
			Double.parseDouble(smartScholarBusinessLogic.getLast2YearAvgFundValue_AR());

			smartScholarBusinessLogic.setLoyaltyAddition_AS(policyTerm_Basic);
			AS3_cumVal = AS3_cumVal + Double.parseDouble(smartScholarBusinessLogic.getLoyaltyAddition_AS());
			double AS3_rounded = Double.parseDouble(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AS3_cumVal)));
			if(Month_E%12==0){
			bussIll.append(stringTable[149]).append(Year_F)
					.append(stringTable[150]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AS3_rounded)))
					.append(stringTable[151]).append(Year_F).append(stringTable[152]);
			}

			smartScholarBusinessLogic.setFundValueAtEnd_AT();
			AT3_cumVal= Double.parseDouble(smartScholarBusinessLogic.getFundValueAtEnd_AT());

			// Unlike the first track, this sum of rounded fund value and rounded loyalty addition
			// is rounded in every month, not only at year end.
			double QQ3_cumVal_AQ = Double.parseDouble(""+(AQ3_cumVal+AS3_rounded));
			QQ3_cumVal_AQ = Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(QQ3_cumVal_AQ)));
			if(Month_E%12==0){
			bussIll.append(stringTable[153]).append(Year_F)
					.append(stringTable[154]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(QQ3_cumVal_AQ)))
					.append(stringTable[155]).append(Year_F).append(stringTable[156]);
			AS3_cumVal=0.0;
			}
			if(Month_E%12==0){
				bussIll.append(stringTable[157]).append(Year_F)
						.append(stringTable[158]).append(Math.round(Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(QQ3_cumVal_AQ)))+AO3_sum))
						.append(stringTable[159]).append(Year_F).append(stringTable[160]);
					}

			smartScholarBusinessLogic.setSurrenderCharges_AU(Q2, premFreqMode);
			double AU3_val = Double.parseDouble(""+Double.parseDouble(smartScholarBusinessLogic.getSurrenderCharges_AU()));

			smartScholarBusinessLogic.setServiceTaxOnSurrenderCharges_AV(prop.surrenderCharges,SerTaxonBaseCharges);
			double AV3_val=Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnSurrenderCharges_AV());
			AV3_val=Double.parseDouble(""+commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(AV3_val))));

			smartScholarBusinessLogic.setSurrenderValue_AW();
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderValue_AW());
			// Uses this month's second-track fund figure, so the surrender value follows the fund
			// each month rather than the last year end.
			double AW4_cumVal = Double.parseDouble(""+(QQ3_cumVal_AQ-AU3_val-AV3_val));
			if(Month_E%12==0){
			bussIll.append(stringTable[161]).append(Year_F)
					.append(stringTable[162]).append(commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AW4_cumVal)))
					.append(stringTable[163]).append(Year_F).append(stringTable[164]);
			}

			smartScholarBusinessLogic.setDeathBenefit_AX(P2,policyTerm_Basic);
			double AX3_val= Double.parseDouble(smartScholarBusinessLogic.getDeathBenefit_AX());

			if(Month_E%12==0){
				Math.max(P2, Double.parseDouble(""
						+ (Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(totalPremiumWithMargin)))
						- QQ3_cumVal_AQ - O3_cumVal - S3_rounded)));
				bussIll.append(stringTable[165]).append(Year_F)
						.append(stringTable[166]).append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AX3_val)))
						.append(stringTable[167]).append(Year_F).append(stringTable[168]);
				O3_cumVal=0.0;
				S3_cumVal=0.0;
			}

			//Commission
			if (Month_E%12==0) {
				// At year end I2 is the full year's premium, and K2_cumVal is the top-up total
				// since inception.
				double tmp_7= smartScholarBusinessLogic.getCommission_AP(I2,K2_cumVal,bean);
				bussIll.append(stringTable[169]).append(Year_F).append(stringTable[170])
						.append(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(tmp_7))).append(stringTable[171])
						.append(Year_F).append(stringTable[172]);
			}
			I2_last = I2;
		}

		// Computed once after the loop from the frequency and the sum assured (or the modal
		// premium), and returned as outputs 4 and 5.
		double SAA = smartScholarBusinessLogic.getAccidentBenefitSA(premFreqMode, P2);
		double SAP = smartScholarBusinessLogic.getPpwbSA(premFreqMode, bean
				.getPremiumAmount());
		// Drops the arrays once the loop has finished with them; the business-logic object is
		// local and not used again after the results below.
		smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA = null;
		smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR = null;

		String[] outputString = new String[6];
		outputString[0] = commonForAllProd.getStringWithout_E(P2);
		outputString[1] = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AD3_cumVal));
		outputString[2] = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(AT3_cumVal));
		outputString[3] = String.valueOf(bean.getEffectivePremium());
		outputString[4] = commonForAllProd.getStringWithout_E(SAA);
		outputString[5] = commonForAllProd.getStringWithout_E(SAP);

		return outputString;
	}

	/**
	 * Runs a second monthly pass over 12 × term + 1 iterations (term 10 gives 121), one more than
	 * getOutput. Each iteration collects three cash-flow values into BBList, BCList and BGList.
	 * After the loop each list goes to irr, and the results pass through the annual and
	 * reduction-in-yield setters to four rounded strings.
	 */
	public String[] getOutputReductionYield(String type, SmartScholarBean bean)
			throws ParseException {
		// Replaces the helper created in CalculatePrem with a new one; both passes use it only for
		// formatting, rounding and month difference.
		commonForAllProd = new CommonForAllProd();
		ArrayList<String> BBList = new ArrayList<String>();
		ArrayList<String> BCList = new ArrayList<String>();
		ArrayList<String> BGList = new ArrayList<String>();

		// Common Variable
		String str = stringTable[173];
		boolean isForStaffOrNot = bean.getIsForStaffOrNot();
		boolean isBancAssuranceDiscOrNot = bean.getIsBancAssuranceDiscOrNot();
		String premFreqMode = bean.getPremFreqMode();
		int premiumPayingTerm = bean.getPremiumPayingTerm();
		double SAMF = bean.getSAMF();
		int ageOfChild = bean.getAgeOfChild();
		int ageOfProposer = bean.getAgeOfProposer();
		int yearsOfDiscontinuance = bean.getYearsOfDiscontinuance();
		boolean state = bean.getState();

		// The show method passes stringTable[6]; when it equals stringTable[174], the charge flags
		// are switched off on the shared prop object, and they stay off for anything that reads
		// prop afterward.
		if (type.equals(stringTable[174])) {
			prop.allocationCharges = false;
			prop.mortalityAndRiderCharges = false;
			prop.administrationCharges = false;
			prop.fundManagementCharges = false;
			prop.mortalityCharges = false;
			prop.optionCharges = false;
			prop.topUpStatus = false;
			prop.surrenderCharges = false;
		}

		double ANNPREM = getAnnualPremium(premFreqMode, bean.getPremiumAmount(), premiumPayingTerm);
		int PF = getPF(premFreqMode);
		int policyTerm_Basic = bean.getPolicyTerm_Basic();
		double Q2 = ANNPREM;
		double P2 = Q2 * SAMF;

		SmartScholarBusinessLogic smartScholarBusinessLogic = new SmartScholarBusinessLogic();

		String[] forBIArr = smartScholarBusinessLogic
				.getForBIArr(prop.mortalityCharges_AsPercentOfofLICtable);

		// Presets indices 0 to 23 and writes from 24 on, one lower than getOutput; with the extra
		// iteration the last write is again index 24 + 12 × term.
		for (int i = 0; i <= 23; i++) {
			if (i == 18)
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[i] = 23.0;
			else
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[i] = 0;
		}
		for (int i = 0; i <= 23; i++) {
			if (i == 18)
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[i] = 39.0;
			else
				smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[i] = 0;
		}

		int I3 = 0;
		// Fund value at end (AT)
		double AT3_cumVal = 0.0;
		// Policy Admin Charge
		double R2_cumVal = 0.0;
		// Starts at 0 and is raised at the end of each iteration, so it equals tmp when passed to
		// setMonth_BA.
		int monthCtr = 0;
		int Q3 = 24;
		int Q3_1 = 24;
		// Fund value at end (AD)
		double AD3_cumVal = 0.0;
		// Starts at tmp 0, unlike getOutput's loop, which is why the list entries number 12 × term
		// + 1.
		for (int tmp = 0; tmp <= (policyTerm_Basic * 12); tmp++) {

			I3 = I3 + 1;

			// E
			smartScholarBusinessLogic.setMonth_E(I3);
			int Month_E = Integer.parseInt(smartScholarBusinessLogic.getMonth_E());
			smartScholarBusinessLogic.setYear_F();
			Integer.parseInt(smartScholarBusinessLogic.getYear_F());

			String olddate = stringTable[175];
			SimpleDateFormat simpledateformat = new SimpleDateFormat(stringTable[176]);

			Date dt = simpledateformat.parse(olddate);

			Date adate = new SimpleDateFormat(stringTable[177]).parse(backdate);

			int monthdiff = commonForAllProd.getMonthDiff(dt, adate);

			double SerTaxonBaseCharges;

			if (state && Month_E <= monthdiff + 1){
				SerTaxonBaseCharges = 0.19;
			}else{
				SerTaxonBaseCharges = 0.18;
			}

			smartScholarBusinessLogic.getPolicyInForce_G();
			smartScholarBusinessLogic.setChildsAge_H(ageOfChild);
			Integer.parseInt(smartScholarBusinessLogic.getChildsAge_H());
			smartScholarBusinessLogic.setProposersAge_I(ageOfProposer);
			Integer.parseInt(smartScholarBusinessLogic.getProposersAge_I());
			smartScholarBusinessLogic.setPremium_J(premiumPayingTerm, PF, Q2);
			Double.parseDouble(smartScholarBusinessLogic.getPremium_J());
			// Receives 0 in each month, whereas getOutput passes back the previous value.
			smartScholarBusinessLogic.setOneHundredPercentOfCummulativePremium_AZ(0);
			Double.parseDouble(smartScholarBusinessLogic.getOneHundredPercentOfCummulativePremium_AZ());
			smartScholarBusinessLogic.setTopUpPremium_K(prop.topUpStatus,prop.effectiveTopUpPrem);
			Double.parseDouble(smartScholarBusinessLogic
							.getTopUpPremium_K());
			smartScholarBusinessLogic.setPremiumAllocationCharge_L(isForStaffOrNot, isBancAssuranceDiscOrNot, premFreqMode);
			Double.parseDouble(smartScholarBusinessLogic
									.getPremiumAllocationCharge_L());
			smartScholarBusinessLogic.setTopUpCharges_M(prop.topUp);
			Double.parseDouble(smartScholarBusinessLogic.getTopUpCharges_M());
			smartScholarBusinessLogic.setServiceTaxOnAllocation_N(prop.allocationCharges, SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic
									.getServiceTaxOnAllocation_N());
			smartScholarBusinessLogic.setAmountAvailableForInvestment_O();
			Double.parseDouble(smartScholarBusinessLogic
							.getAmountAvailableForInvestment_O());
			smartScholarBusinessLogic.setSumAssuredRelatedCharges_P(policyTerm_Basic,P2,SAMF,Q2,prop.charge_SumAssuredBase,prop.chargeSAren);
			Double.parseDouble(smartScholarBusinessLogic.getSumAssuredRelatedCharges_P());
			smartScholarBusinessLogic.setAccidentCoverCharges_Q(prop.optionCharges, premFreqMode, P2);
			Double.parseDouble(smartScholarBusinessLogic.getAccidentCoverCharges_Q());
			smartScholarBusinessLogic.setMonth_BA(monthCtr);
			Integer.parseInt(smartScholarBusinessLogic.getMonth_BA());
			// BB reads the first track's previous fund value; BC and BG read the second track's,
			// and BG also takes the years of discontinuance. All three are 0-based on the first
			// iteration.
			smartScholarBusinessLogic.setReductionYield_BB(policyTerm_Basic,AD3_cumVal);
			double BB = Double.parseDouble(smartScholarBusinessLogic.getReductionYield_BB());
			smartScholarBusinessLogic.setReductionYield_BC(policyTerm_Basic,AT3_cumVal);
			double BC = Double.parseDouble(smartScholarBusinessLogic.getReductionYield_BC());
			smartScholarBusinessLogic.setReductionYield_BG(yearsOfDiscontinuance,AT3_cumVal);
			double BG = Double.parseDouble(smartScholarBusinessLogic.getReductionYield_BG());
			smartScholarBusinessLogic.setPolicyAdministrationCharge_R(R2_cumVal);
			R2_cumVal =Double.parseDouble(smartScholarBusinessLogic.getPolicyAdministrationCharge_R());
			smartScholarBusinessLogic.setMortalityAndPPWBChargesReductionYeild_S(AD3_cumVal, policyTerm_Basic, forBIArr, P2, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getMortalityAndPPWBChargesReductionYeild_S());

			smartScholarBusinessLogic.setTotalChargesReductionYeild_T(ageOfProposer, Q2, premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, policyTerm_Basic, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalChargesReductionYeild_T());

			smartScholarBusinessLogic.setTotalServiceTax_exclOfSTonFMC_U(SerTaxonBaseCharges, prop.mortalityAndRiderCharges, prop.administrationCharges, prop.guaranteeCharges, ageOfProposer, Q2, premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_exclOfSTonFMC_U());

			smartScholarBusinessLogic.setSurrenderCap_AY(premFreqMode, Q2);
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderCap_AY());

			smartScholarBusinessLogic.setDeathBenefit_AH(P2,policyTerm_Basic);
			Double.parseDouble(smartScholarBusinessLogic.getDeathBenefit_AH());

			smartScholarBusinessLogic.setMortalityAndPPWBChargesReductionYeild_AI(AT3_cumVal, policyTerm_Basic, forBIArr, P2, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getMortalityAndPPWBChargesReductionYeild_AI());

			smartScholarBusinessLogic.setTotalChargesReductionYeild_AJ(ageOfProposer, Q2, premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, policyTerm_Basic, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalChargesReductionYeild_AJ());

			smartScholarBusinessLogic.setAdditionToFundIfAny_W(policyTerm_Basic, AD3_cumVal);
			Double.parseDouble(smartScholarBusinessLogic.getAdditionToFundIfAny_W());

			smartScholarBusinessLogic.setFundBeforeFMC_X(policyTerm_Basic, AD3_cumVal);
			Double.parseDouble(smartScholarBusinessLogic.getFundBeforeFMC_X());

			smartScholarBusinessLogic.setFundManagementCharge_Y(policyTerm_Basic, bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(), bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(), bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(), bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(), bean.getPercentToBeInvested_PureFund());
			Double.parseDouble(smartScholarBusinessLogic.getFundManagementCharge_Y());

			smartScholarBusinessLogic.setServiceTaxOnFMCReductionYeild_Z(prop.fundManagementCharges,bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(),
					bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(),
					bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(),
					bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(),
					bean.getPercentToBeInvested_PureFund(), SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnFMCReductionYeild_Z());

			smartScholarBusinessLogic.setTotalServiceTaxReductionYeild_V();
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTaxReductionYeild_V());

			smartScholarBusinessLogic.setTotalServiceTax_exclOfSTonFMC_AK(SerTaxonBaseCharges, prop.mortalityAndRiderCharges, prop.administrationCharges, prop.guaranteeCharges, ageOfProposer, Q2, premFreqMode, prop.PPWBstatus, premiumPayingTerm, PF, prop.mortalityCharges);
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTax_exclOfSTonFMC_AK());

			smartScholarBusinessLogic.setAdditionToFundIfAny_AM(AT3_cumVal, policyTerm_Basic);
			Double.parseDouble(smartScholarBusinessLogic.getAdditionToFundIfAny_AM());

			smartScholarBusinessLogic.setFundBeforeFMC_AN(policyTerm_Basic,AT3_cumVal);
			Double.parseDouble(smartScholarBusinessLogic.getFundBeforeFMC_AN());

			smartScholarBusinessLogic.setFundManagementCharge_AO(policyTerm_Basic, bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(), bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(), bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(), bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(), bean.getPercentToBeInvested_PureFund());
			Double.parseDouble(smartScholarBusinessLogic.getFundManagementCharge_AO());

			smartScholarBusinessLogic.setServiceTaxOnFMCReductionYeild_AP(prop.fundManagementCharges,bean.getPercentToBeInvested_EquityFund(),
					bean.getPercentToBeInvested_EquityOptimiserFund(),
					bean.getPercentToBeInvested_GrowthFund(),
					bean.getPercentToBeInvested_BalancedFund(),
					bean.getPercentToBeInvested_BondFund(),
					bean.getPercentToBeInvested_MoneyMarketFund(),
					bean.getPercentToBeInvested_BondOptimiserFundII(),
					bean.getPercentToBeInvested_Top300Fund(),
					bean.getPercentToBeInvested_PureFund(), SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnFMCReductionYeild_AP());

			smartScholarBusinessLogic.setTotalServiceTaxReductionYeild_AL();
			Double.parseDouble(smartScholarBusinessLogic.getTotalServiceTaxReductionYeild_AL());

			smartScholarBusinessLogic.setFundValueAfterFMCAndBeforeGAReductionYeild_AA(policyTerm_Basic);
			double AA3_cumVal = Double.parseDouble(smartScholarBusinessLogic.getFundValueAfterFMCAndBeforeGAReductionYeild_AA());
			// Same unrounded storage into the average arrays as in getOutput, but without the
			// rounded local copies.
			smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA[Q3] = AA3_cumVal;
			Q3++;

			smartScholarBusinessLogic.setFundValueAfterFMCAndBeforeGAReductionYeild_AQ(policyTerm_Basic);
			double AQ3_cumVal_1 = Double.parseDouble(smartScholarBusinessLogic.getFundValueAfterFMCAndBeforeGAReductionYeild_AQ());
			smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR[Q3_1] = AQ3_cumVal_1;
			Q3_1++;

			//--- Last Two Year Average Fund Value
			smartScholarBusinessLogic.setLast2YearAvgFundValue_AB(smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA,tmp);
			Double.parseDouble(smartScholarBusinessLogic.getLast2YearAvgFundValue_AB());

			//--- AC
			smartScholarBusinessLogic.setLoyaltyAddition_AC(policyTerm_Basic);
			Double.parseDouble(smartScholarBusinessLogic.getLoyaltyAddition_AC());

			smartScholarBusinessLogic.setFundValueAtEndReductionYeild_AD();
			// Becomes the previous-month value for BB and the first-track setters of the next
			// iteration.
			AD3_cumVal = Double.parseDouble(smartScholarBusinessLogic.getFundValueAtEndReductionYeild_AD());

			smartScholarBusinessLogic.setSurrenderChargesReductionYeild_AE(Q2, premFreqMode);
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderChargesReductionYeild_AE());

			smartScholarBusinessLogic.setServiceTaxOnSurrenderCharges_AF(prop.surrenderCharges,SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnSurrenderCharges_AF());

			smartScholarBusinessLogic.setSurrenderValueReductionYeild_AG();
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderValueReductionYeild_AG());

			//--- AR
			smartScholarBusinessLogic.setLast2YearAvgFundValue_AR(smartScholarBusinessLogic.arrFundValAfterFMCBeforeGA_AR,tmp);
			Double.parseDouble(smartScholarBusinessLogic.getLast2YearAvgFundValue_AR());

			//--- AS
			smartScholarBusinessLogic.setLoyaltyAddition_AS(policyTerm_Basic);
			Double.parseDouble(smartScholarBusinessLogic.getLoyaltyAddition_AS());

			//--- AT
			smartScholarBusinessLogic.setFundValueAtEndReductionYeild_AT();
			// Becomes the previous-month value for BC, BG and the second-track setters of the next
			// iteration.
			AT3_cumVal = Double.parseDouble(smartScholarBusinessLogic.getFundValueAtEndReductionYeild_AT());

			smartScholarBusinessLogic.setDeathBenefit_AX(P2,policyTerm_Basic);
			Double.parseDouble(smartScholarBusinessLogic.getDeathBenefit_AX());

			smartScholarBusinessLogic.setSurrenderChargesReductionYeild_AU(Q2, premFreqMode);
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderChargesReductionYeild_AU());

			smartScholarBusinessLogic.setServiceTaxOnSurrenderCharges_AV(prop.surrenderCharges,SerTaxonBaseCharges);
			Double.parseDouble(smartScholarBusinessLogic.getServiceTaxOnSurrenderCharges_AV());

			smartScholarBusinessLogic.setSurrenderValueReductionYeild_AW();
			Double.parseDouble(smartScholarBusinessLogic.getSurrenderValueReductionYeild_AW());

			monthCtr++;

			// Entries are added in month order, and irr treats list position as the period, so the
			// order must match the loop.
			BBList.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(BB)));
			BCList.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(BC)));
			BGList.add(commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(BG)));

		}

		// Each series goes to irr with its own starting guess: 0.001 for the first, 0.01 for the
		// other two.
		double maturityYieldGrossLIC = smartScholarBusinessLogic
		.irr(BBList, 0.001);

		double maturityYieldNetLIC = smartScholarBusinessLogic
		.irr(BCList, 0.01);

		double deathBenefitYieldLIC = smartScholarBusinessLogic
		.irr(BGList, 0.01);

		// The monthly rates are handed to the annual setters; the later reduction-in-yield and
		// net-yield setters take no rate argument and are called only after these.
		smartScholarBusinessLogic.setIRRAnnual_BB(maturityYieldGrossLIC);
		Double.parseDouble(smartScholarBusinessLogic.getIRRAnnual_BB());

		smartScholarBusinessLogic.setIRRAnnual_BC(maturityYieldNetLIC);
		Double.parseDouble(smartScholarBusinessLogic.getIRRAnnual_BC());

		smartScholarBusinessLogic.setIRRAnnual_BG(deathBenefitYieldLIC);
		Double.parseDouble(smartScholarBusinessLogic.getIRRAnnual_BG());

		// Both reduction figures take prop.int2 as their argument.
		smartScholarBusinessLogic.setReductionInYieldMaturityAt(prop.int2);
		double RIYMA = Double.parseDouble(smartScholarBusinessLogic.getReductionInYieldMaturityAt());
		smartScholarBusinessLogic.setReductionInYieldNumberOfYearsElapsedSinceInception(prop.int2);
		double RIYDB = Double.parseDouble(smartScholarBusinessLogic.getReductionInYieldNumberOfYearsElapsedSinceInception());

		smartScholarBusinessLogic.setnetYieldAt4Percent();
		double YA4 = Double.parseDouble(smartScholarBusinessLogic.getnetYieldAt4Percent());
		smartScholarBusinessLogic.setnetYieldAt8Percent();
		double YA8 = Double.parseDouble(smartScholarBusinessLogic.getnetYieldAt8Percent());

		// Layout read by showSmartScholarOutputPg: the two reduction-in-yield figures, then the
		// net yields at 4 and 8 percent, each rounded to two levels.
		String[] outputString = new String[4];
		outputString[0] = commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(RIYMA));
		outputString[1] = commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(RIYDB));
		outputString[2] = commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(YA4));
		outputString[3] = commonForAllProd.roundUp_Level2(commonForAllProd.getStringWithout_E(YA8));

		return outputString;

	}

	/**
	 * Maps a frequency code to payments per year: stringTable[178] or [179] give 1, [180] gives 2,
	 * [181] gives 4, [182] gives 12, and any other text gives 0.
	 */
	private int getPF(String premFreqMode) {
		if (premFreqMode.equals(stringTable[178]) || premFreqMode.equals(stringTable[179])) {
			return 1;
		} else if (premFreqMode.equals(stringTable[180])) {
			return 2;
		} else if (premFreqMode.equals(stringTable[181])) {
			return 4;
		} else if (premFreqMode.equals(stringTable[182])) {
			return 12;
		} else {
			return 0;
		}
	}

	/**
	 * Takes the larger of the mode's minimum and the annualised premium, then cuts it down to a
	 * multiple of prop.premMult. Example with a multiple of 1,000: a quarterly 4,150 annualises to
	 * 16,600, beats a 12,000 minimum, and 16,600 % 1,000 = 600 leaves 16,000. An unknown mode
	 * gives 0 from both helpers and so returns 0.
	 */
	private double getAnnualPremium(String premFreqMode, double premiumAmount, int premPayingTerm) {
		double modalPremium = premiumAmount;
		double annualPremium = 0;

		double annualisedPremium = 0;
		int minPremiumAmount = getMinPremiumAmount(premFreqMode, premPayingTerm);
		annualisedPremium = getAnnualisedPremium(premFreqMode,
				modalPremium);

		annualPremium = Math.max(minPremiumAmount, annualisedPremium);

		// Values already on a multiple are returned as they are; otherwise the remainder is
		// subtracted, so the result is never raised.
		if (annualPremium % prop.premMult == 0) {
			return annualPremium;
		} else {
			annualPremium = annualPremium - (annualPremium % (double) prop.premMult);
			return annualPremium;
		}
	}

	private double getAnnualisedPremium(String premFreqMode, double modalPremium) {
		// The mode in stringTable[183] uses the entered amount without scaling; every other mode
		// multiplies by getPF, which yields 0 for an unrecognised code.
		if (premFreqMode.equals(stringTable[183])) {
			return modalPremium;
		} else {
			return modalPremium * ((double) getPF(premFreqMode));
		}
	}

	/**
	 * The mode in stringTable[184] uses the single-premium minimum; each of the other four modes
	 * compares the paying term with prop.PPT and takes the lower-term field when the term is below
	 * it, otherwise the other field. A mode matching none of the entries keeps minimum 0.
	 */
	private int getMinPremiumAmount(String premFreqMode, int premPayingTerm) {
		int minPremium = 0;

		if (premFreqMode.equals(stringTable[184])) {
			minPremium = prop.minPremForSingle;
		} else {
			if (premFreqMode.equals(stringTable[185])) {
				minPremium = (premPayingTerm < prop.PPT) ? prop.minPremForYearly_PPTlessThan8 
						: prop.minPremForYearly_PPTeqOrgreaterThan8;
			}
			if (premFreqMode.equals(stringTable[186])) {
				minPremium = (premPayingTerm < prop.PPT) ? prop.minPremForHalfYearly_PPTlessThan8 
						: prop.minPremForHalfYearly_PPTeqOrgreaterThan8;
			}
			if (premFreqMode.equals(stringTable[187])) {
				minPremium = (premPayingTerm < prop.PPT) ? prop.minPremForQuarterly_PPTlessThan8 
						: prop.minPremForQuarterly_PPTeqOrgreaterThan8;
			}
			if (premFreqMode.equals(stringTable[188])) {
				minPremium = (premPayingTerm < prop.PPT) ? prop.minPremForMonthly_PPTlessThan8
						: prop.minPremForMonthly_PPTeqOrgreaterThan8;
			}
		}
		return minPremium;
	}
}
