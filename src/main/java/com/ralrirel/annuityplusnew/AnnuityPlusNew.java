/*
 * Builds an annuity quotation page as one text string. CalculatePrem parses the form's string
 * inputs into an AnnuityPlusBean and hands it to showAnnuityPlusOutputPg. That method validates
 * the payout date and the minimum amount, then derives the purchase price, service tax, advance
 * premium and a table of up to 25 yearly rows, appending each piece to the retVal builder. The
 * text it appends, and the mode and option values the inputs are compared with, are read from the
 * static strings table filled at class load through decode. valAnnuityPayoutDate runs first and
 * stores a day count in the static noOfDaysForIntCalculation; showAnnuityPlusOutputPg later
 * recomputes and overwrites it.
 */
package com.ralrirel.annuityplusnew;

import com.ralrirel.common.CommonForAllProd;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no calculation state of its own beyond the page builder and the ideal date. Each call to
 * showAnnuityPlusOutputPg starts a fresh page, so one instance builds one page at a time.
 */
public class AnnuityPlusNew {

	/**
	 * Lookup table indexed by fixed positions throughout the class. Every comparison against a
	 * mode, option or source-of-business value, and every piece of page text, reads from here, so
	 * moving an entry changes both the logic and the output.
	 */
	private static String[] strings = null;
	/**
	 * Static, so it is shared by every instance and thread. valAnnuityPayoutDate writes it from
	 * getNoOfDaysForIntCaln, and showAnnuityPlusOutputPg then overwrites it with its own count
	 * before the advance premium is priced.
	 */
	public static long noOfDaysForIntCalculation;
	DecimalFormat currencyFormat;
	/**
	 * Written by getNoOfDaysForIntCaln (up to nine one-day shifts) and again by
	 * showAnnuityPlusOutputPg (at most one shift); the later write is the one the page's day count
	 * uses.
	 */
	Date idealDate;
	/**
	 * Replaced with a new builder at the start of each showAnnuityPlusOutputPg call; all page text
	 * accumulates here until the final toString.
	 */
	StringBuilder retVal = null;

	StringBuilder bussIll = null;

	static {
		// The table must be filled before any instance method runs, because the first comparisons
		// in CalculatePrem already index into it.
		initStrings();
		// Starts the shared day count at zero so that a bean with no advance payout is priced for
		// zero days of interest.
		noOfDaysForIntCalculation = 0L;
	}

	private static void initStrings() {
		// Sized for indices 0 to 280; the highest index read anywhere below is 280, in
		// validateMinAnnuityAmount.
		strings = new String[281];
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
		strings[16] = decode("", "");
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
		strings[72] = decode("", "");
		strings[73] = decode("", "");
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
		strings[173] = decode("", "");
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
		strings[209] = decode("", "");
		strings[210] = decode("", "");
		strings[211] = decode("", "");
		strings[212] = decode("", "");
		strings[213] = decode("", "");
		strings[214] = decode("", "");
		strings[215] = decode("", "");
		strings[216] = decode("", "");
		strings[217] = decode("", "");
		strings[218] = decode("", "");
		strings[219] = decode("", "");
		strings[220] = decode("", "");
		strings[221] = decode("", "");
		strings[222] = decode("", "");
		strings[223] = decode("", "");
		strings[224] = decode("", "");
		strings[225] = decode("", "");
		strings[226] = decode("", "");
		strings[227] = decode("", "");
		strings[228] = decode("", "");
		strings[229] = decode("", "");
		strings[230] = decode("", "");
		strings[231] = decode("", "");
		strings[232] = decode("", "");
		strings[233] = decode("", "");
		strings[234] = decode("", "");
		strings[235] = decode("", "");
		strings[236] = decode("", "");
		strings[237] = decode("", "");
		strings[238] = decode("", "");
		strings[239] = decode("", "");
		strings[240] = decode("", "");
		strings[241] = decode("", "");
		strings[242] = decode("", "");
		strings[243] = decode("", "");
		strings[244] = decode("", "");
		strings[245] = decode("", "");
		strings[246] = decode("", "");
		strings[247] = decode("", "");
		strings[248] = decode("", "");
		strings[249] = decode("", "");
		strings[250] = decode("", "");
		strings[251] = decode("", "");
		strings[252] = decode("", "");
		strings[253] = decode("", "");
		strings[254] = decode("", "");
		strings[255] = decode("", "");
		strings[256] = decode("", "");
		strings[257] = decode("", "");
		strings[258] = decode("", "");
		strings[259] = decode("", "");
		strings[260] = decode("", "");
		strings[261] = decode("", "");
		strings[262] = decode("", "");
		strings[263] = decode("", "");
		strings[264] = decode("", "");
		strings[265] = decode("", "");
		strings[266] = decode("", "");
		strings[267] = decode("", "");
		strings[268] = decode("", "");
		strings[269] = decode("", "");
		strings[270] = decode("", "");
		strings[271] = decode("", "");
		strings[272] = decode("", "");
		strings[273] = decode("", "");
		strings[274] = decode("", "");
		strings[275] = decode("", "");
		strings[276] = decode("", "");
		strings[277] = decode("", "");
		strings[278] = decode("", "");
		strings[279] = decode("", "");
		strings[280] = decode("", "");
	}

	/**
	 * Turns raw form fields into a bean, then returns the page built by showAnnuityPlusOutputPg.
	 * Numeric fields are parsed with Integer.parseInt and Double.parseDouble, so a non-numeric age
	 * or amount throws NumberFormatException out of this method. Only the age, price and annuity
	 * fields that the chosen source and option need are parsed; the others may hold anything.
	 */
	public String CalculatePrem(
			String foldPo,
			String JK,
			String advFlag,
			String business,
			String channelTD,
			String modeofPayoutCB,
			String annPayoutOptionCB,
			String optionRGroup1,
			String optionRGroup2,
			String ProposalDate,
			String AnnuityPayoutDate, String CRNo_Age, String JLNo_Age,
			String JLNo_Gender, String single, String purchasePrice,
			String annualAN, String serviceTax) {

		AnnuityPlusBean annuityPlusBean = new AnnuityPlusBean();

		// Boolean.parseBoolean is true only for the text "true", ignoring case, so any other
		// value, including null, means not resident.
		annuityPlusBean.setIsJKresident(Boolean.parseBoolean(JK));
		
		// The proposer is treated as staff unless foldPo matches one of two table entries. foldPo
		// must be non-null, because equals is called on it.
		if (!foldPo.equals(strings[0]) && !foldPo.equals(strings[1])) {
			annuityPlusBean.setIsStaff(true);

		} else {
			annuityPlusBean.setIsStaff(false);
		}
		annuityPlusBean.setSourceOfBusiness(business);
		// Both setters receive the same serviceTax flag.
		annuityPlusBean.setState(Boolean.parseBoolean(serviceTax));
		annuityPlusBean.setServiceTax(Boolean.parseBoolean(serviceTax));

		try {
			// A parse failure is swallowed, so the proposal date stays at whatever the bean holds.
			// valAnnuityPayoutDate and the day-count code then call getTime on it and fail with a
			// NullPointerException if it was never set.
			SimpleDateFormat sdf = new SimpleDateFormat(strings[2], Locale.ENGLISH);
			annuityPlusBean.setProposalDate(sdf.parse(ProposalDate));
		} catch (Exception e) {
			// an unparseable date leaves the proposal date unset
		}

		annuityPlusBean.setChannelDetails(channelTD);

		annuityPlusBean.setModeOfAnnuityPayout(modeofPayoutCB);
		annuityPlusBean.setAnnuityOption(annPayoutOptionCB);

		// Rider cover is switched off here, so for beans built by this method the rider branches
		// further down yield zero rider premium and a zero rider sum assured.
		annuityPlusBean.setIsADB(false);
		annuityPlusBean.setAgeOfFirstAnnuitant(Integer.parseInt(CRNo_Age));
		annuityPlusBean.setGenderOfFirstAnnuitant(optionRGroup1);
		annuityPlusBean.setOptFor(optionRGroup2);

		// Which amounts are read depends on the source of business and on optFor. In the first
		// source, one choice takes the annuity amount plus the purchase price and the other takes
		// the purchase price plus an additional amount. In every other source only one amount is
		// taken. Values not matched here are left unset in the bean.
		if (business.equals(strings[3])) {
			if (optionRGroup2.equals(strings[4])) {

				annuityPlusBean.setAnnuityAmount(Double
						.parseDouble(annualAN));

				annuityPlusBean.setVestingAmount(Double
						.parseDouble(purchasePrice));
			} else if (optionRGroup2
					.equals(strings[5])) {
				annuityPlusBean.setVestingAmount(Double
						.parseDouble(purchasePrice));

				annuityPlusBean.setAdditionalAmountIfAny(Double
						.parseDouble(single));
			}

		} else {
			if (optionRGroup2.equals(strings[6])) {
				annuityPlusBean.setAnnuityAmount(Double
						.parseDouble(annualAN));
			} else if (optionRGroup2
					.equals(strings[7])) {
				annuityPlusBean.setVestingAmount(Double
						.parseDouble(purchasePrice));
			}
		}

		// The advance flag is set true only for two payout modes when advFlag is true, and set
		// false only for two modes when advFlag is false. Any other combination leaves the bean's
		// flag untouched.
		if ((annuityPlusBean.getModeOfAnnuityPayout().equals(strings[8]) ||
				annuityPlusBean.getModeOfAnnuityPayout().equals(strings[9]))
				&& Boolean.parseBoolean(advFlag)) {
			annuityPlusBean.setIsAdvanceAnnuityPayout(true);
		} else if ((annuityPlusBean.getModeOfAnnuityPayout().equals(strings[10]) ||
				annuityPlusBean.getModeOfAnnuityPayout().equals(strings[11]))
				&& !Boolean.parseBoolean(advFlag)) {
			annuityPlusBean.setIsAdvanceAnnuityPayout(false);
		}

		// Second-annuitant age and gender are read only for the four joint-life options. For other
		// options JLNo_Age is never parsed, so it may be blank without error.
		if (annPayoutOptionCB
				.equals(strings[12])
				|| annPayoutOptionCB.equals(strings[13])
				|| annPayoutOptionCB
						.equals(strings[14])
				|| annPayoutOptionCB.equals(strings[15])) {

			annuityPlusBean.setGenderOfSecondAnnuitant(JLNo_Gender);
			annuityPlusBean.setAgeOfSecondAnnuitant(Integer
					.parseInt(JLNo_Age));

		}

		// The payout date is parsed only when advance payout was requested. As with the proposal
		// date, a parse failure leaves it unset.
		if (Boolean.parseBoolean(advFlag)) {

			try {
				SimpleDateFormat sdf = new SimpleDateFormat(strings[16], Locale.ENGLISH);
				annuityPlusBean.setAnnuityPayoutDate(sdf.parse(AnnuityPayoutDate));
			} catch (Exception e) {
				// an unparseable date leaves the payout date unset
			}

		}

		return showAnnuityPlusOutputPg(annuityPlusBean);
	}

	// XOR-decodes a string table entry with the given key
	private static String decode(String data, String key) {
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] dataChars = data.toCharArray();
		int i = 0;
		for (char c : dataChars) {
			builder.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return builder.toString();
	}

	/**
	 * Produces the full page for an already-populated bean. Both validations run first. Only when
	 * both return their expected table values are the figures and the yearly table computed;
	 * otherwise only the failing messages are appended. Both paths end with the closing text.
	 */
	public String showAnnuityPlusOutputPg(AnnuityPlusBean annuityPlusBean) {

		retVal = new StringBuilder();
		String hdr = strings[17];

		CommonForAllProd cfap = new CommonForAllProd();

		// The instance is not kept; only whatever its constructor does to the bean takes effect
		// here.
		new AnnuityPlusBusinessLogic(annuityPlusBean);

		@SuppressWarnings("unused")
		AnnuityPlusProperties appn = new AnnuityPlusProperties();

		// This call also writes the static day count and idealDate through getNoOfDaysForIntCaln,
		// before the values are recomputed further down.
		String apdVal = valAnnuityPayoutDate(annuityPlusBean);
		String mcavsVal = validateMinAnnuityAmount(annuityPlusBean);

		retVal.append(strings[18]);

		if (apdVal.equals(strings[19]) && mcavsVal.equals(strings[20])) {

			String spouseGender = strings[21], primaryPolicyHolderGender = strings[22];

			AnnuityPlusBusinessLogic aplb = new AnnuityPlusBusinessLogic(
					annuityPlusBean);

			// Policy term is derived from the first annuitant's age alone.
			int policyTerm = aplb.getPolicyTerm(annuityPlusBean.getAgeOfFirstAnnuitant());

			// The purchase price goes through three steps: it is rendered without exponent
			// notation, ceiling-rounded at level 2, and kept as purchasePriceStr. A further
			// getRoundUp gives the rounded copy used for the taxed total.
			String purchasePriceStr = cfap.roundUp_Level2_Ceil(""+cfap.getStringWithout_E(aplb.getPurchasePrice()));

			String purchasePriceRounded = cfap.getRoundUp(purchasePriceStr);

			double ri;
			double adbsar;

			// With the rider on, the rider premium is priced from the rider sum assured. With it
			// off, both stay zero, so every rider term in the tax sums below adds nothing.
			if (annuityPlusBean.getIsADB()){
				adbsar = aplb.getRiderSumAssured();
				ri = aplb.getRiderPremiumFinal(adbsar);
				aplb.getRiderPremium(adbsar);
			} else {
				ri = 0.0;
				adbsar = 0.0;
			}

			// Displayed total is the ceiling-rounded purchase price plus the rider premium,
			// rounded by getRoundOffLevel2New.
			String totalPurchasePriceStr = cfap
					.getRoundOffLevel2New(cfap.getStringWithout_E(Double.parseDouble(purchasePriceStr)
							+ ri));

			String firstTaxText = strings[23], secondTaxText = strings[24], thirdTaxText = strings[25],
					fourthTaxText = strings[26];

			// Service Tax calculation

			String serviceTaxOnPurchPrice, serviceTaxOnADB, serviceTaxOnTotalPurchPrice;

			String serviceTaxOnPurchPricePlusDispPurchPrice;

			// Tax is split three ways depending on optFor. In the first branch each of the three
			// figures is a purchase-price tax plus a rider tax scaled by the rider factor, each
			// picked by its own table key. In the other branch the first figure uses
			// getServiceTax1 and the remaining two carry only the rider part.
			if (annuityPlusBean.getOptFor().equals(strings[27])) {
				serviceTaxOnPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnPurchasePrice(strings[28], annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnRider(adbsar, strings[29], annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()));
				serviceTaxOnADB = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnPurchasePrice(strings[30], annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnRider(adbsar, strings[31], annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()));
				serviceTaxOnTotalPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnPurchasePrice(strings[32], annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnRider(adbsar, strings[33], annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()));

				// Tax that is added to the displayed purchase price is summed separately from
				// three getServiceTaxOnPurchasePrice1 calls and is not part of serviceTaxTotal.
				serviceTaxOnPurchPricePlusDispPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnPurchasePrice1(strings[34],annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnPurchasePrice1(strings[35],annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnPurchasePrice1(strings[36],annuityPlusBean.getServiceTax())));
			} else {
				serviceTaxOnPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTax1()
												+ aplb.getServiceTaxOnRider(adbsar, strings[37],annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()));
				serviceTaxOnADB = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnRider(adbsar,strings[38],annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()
												+ 0.0));
				serviceTaxOnTotalPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnRider(adbsar,strings[39],annuityPlusBean.getServiceTax())
												* aplb.getRiderFactor()
												+ 0.0));

				serviceTaxOnPurchPricePlusDispPurchPrice = cfap
						.getRoundUp(cfap
								.getStringWithout_E(
										aplb.getServiceTaxOnPurchasePrice1(strings[40],annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnPurchasePrice1(strings[41],annuityPlusBean.getServiceTax())
												+ aplb.getServiceTaxOnPurchasePrice1(strings[42],annuityPlusBean.getServiceTax())));
			}

			// Example: a rounded price of 100000 and displayed tax of 1800 give 101800.
			double purchasePriceWithTax = Double.parseDouble(purchasePriceRounded)
					+ Double.parseDouble(serviceTaxOnPurchPricePlusDispPurchPrice);

			double serviceTaxTotal;
			// The three displayed tax figures are added after each has been rounded up, so the
			// total can exceed the rounded unsplit tax by up to the rounding of each part.
			serviceTaxTotal = Double.parseDouble(serviceTaxOnPurchPrice)
					+ Double.parseDouble(serviceTaxOnADB)
					+ Double.parseDouble(serviceTaxOnTotalPurchPrice);

			// Set the calculated Service Tax value to aplb Object

			aplb.setTotalServiceTax(serviceTaxTotal);

			// Stays zero unless the mode and advance-payout test below passes, so the advance
			// premium is then priced for zero days.
			long daysForInterest = 0L;
			long idealTime;

			// ideal date is one payout period (365 days or half of it) before the payout date
			if ((annuityPlusBean.getModeOfAnnuityPayout().equals(strings[43]) || annuityPlusBean
					.getModeOfAnnuityPayout().equals(strings[44]))
					&& annuityPlusBean.getIsAdvanceAnnuityPayout()) {

				if (annuityPlusBean.getModeOfAnnuityPayout().equals(
						strings[45])) {

					// 31536000000 ms is 365 × 86400000, one 365-day year; 15768000000 ms below is
					// half of that, 182.5 days.
					idealTime = annuityPlusBean.getAnnuityPayoutDate().getTime() - 31536000000L;

				} else {
					idealTime = annuityPlusBean.getAnnuityPayoutDate().getTime() - 15768000000L;
				}

			} else {
				// With no advance payout the ideal date becomes the epoch. It is not read again on
				// this path.
				idealTime = 0L;
			}

			idealDate = new Date(idealTime);

			if ((annuityPlusBean.getModeOfAnnuityPayout().equals(strings[46]) || annuityPlusBean
					.getModeOfAnnuityPayout().equals(strings[47]))
					&& annuityPlusBean.getIsAdvanceAnnuityPayout()) {

				// Check for date of payout and shift the ideal date by a day
				int actualDate = Integer.parseInt((annuityPlusBean
						.getAnnuityPayoutDate().toString()).substring(8, 10));
				int idealDateDay = Integer.parseInt((idealDate.toString())
						.substring(8, 10));

				boolean isDateok = false;

				int i = 1;
				// Because i starts at 1 and must stay below 2, at most one one-day shift is tried
				// here. If the days still differ after it, the loop ends with that shifted date.
				while (!isDateok && i < 2) {

					if (actualDate > idealDateDay) {

						// increment ideal date
						idealDate = new Date(86400000 * i + idealTime);

						idealDateDay = Integer.parseInt((idealDate.toString())
								.substring(8, 10));
						isDateok = false;
						i++;

					} else if (actualDate < idealDateDay) {

						// decrement ideal date
						idealDate = new Date(idealTime - 86400000 * i);
						idealDateDay = Integer.parseInt((idealDate.toString())
								.substring(8, 10));
						isDateok = false;

						i++;

					} else if (actualDate == idealDateDay) {

						isDateok = true;

					}

				}

				// The day count is the day difference from proposal to ideal date plus 1 for one
				// mode or plus 2 for the other. Example: a difference of 40 days gives 41 or 42.
				long noOfDays = 0;
				long strtDate = 0;

				if (annuityPlusBean.getModeOfAnnuityPayout().equals(
						strings[48])) {
					noOfDays = cfap.getDaysDiff(annuityPlusBean.getProposalDate()
							,idealDate);
					strtDate = 1;
				} else if (annuityPlusBean.getModeOfAnnuityPayout().equals(
						strings[49])) {
					noOfDays = cfap.getDaysDiff(annuityPlusBean.getProposalDate(),
							idealDate);
					strtDate = 2;
				}

				daysForInterest = strtDate + noOfDays;

			}

			// Overwrites the value stored by valAnnuityPayoutDate, so the advance premium below
			// uses this method's single-shift count.
			noOfDaysForIntCalculation = daysForInterest;

			// Advance Premium calculation for no of days from the next modal

			double advancePrem = Double
					.parseDouble(cfap
							.getRoundUp(cfap
									.getStringWithout_E(aplb
											.getAdvancePremiumPayabale(noOfDaysForIntCalculation))));

			// The priced total combines the unrounded purchasePriceStr with the rounded advance
			// premium. Additional price and additional premium are then derived from that total,
			// each rounded up.
			String txPurchPricePmAdvPrem = cfap.getRoundUp(cfap
					.getStringWithout_E(aplb.getTotalPremium(
							Double.parseDouble(purchasePriceStr), advancePrem)));

			String additionalPurchPrice = cfap
					.getRoundUp(cfap
							.getStringWithout_E(aplb
									.getTotalPremiumRequired(Double
											.parseDouble(txPurchPricePmAdvPrem))));
			String adtPrem = cfap
					.getRoundUp(cfap
							.getStringWithout_E(aplb
									.additionalPremiumPayableFinal(
											Double.parseDouble(additionalPurchPrice),
											Double.parseDouble(txPurchPricePmAdvPrem),
											Double.parseDouble(purchasePriceStr),
											advancePrem)));

			// Annuity per payout period for the selected frequency, rounded by getRound. Year-one
			// rows later multiply it back to an annual figure.
			String ANappRoundedHalf = cfap.getRound(cfap.getStringWithout_E(aplb.getAnnuityAmtForSelectedFreq()));

			String stafforother;

			if (annuityPlusBean.getIsStaff()) {
				stafforother = strings[50];
			} else {
				stafforother = strings[51];
			}

			retVal.append(strings[52]);

			retVal.append(strings[53] + stafforother + strings[54]);

			retVal.append(strings[55]
					+ annuityPlusBean.getModeOfAnnuityPayout() + strings[56]);

			retVal.append(strings[57] + policyTerm + strings[58]);

			retVal.append(strings[59]
					+ (cfap.getStringWithout_E(Double
							.parseDouble(ANappRoundedHalf))) + strings[60]);

			retVal.append(strings[61]
					+ (cfap.getStringWithout_E(Double
							.parseDouble(purchasePriceStr))) + strings[62]);

			retVal.append(strings[63]
					+ (cfap.getStringWithout_E(purchasePriceWithTax)) + strings[64]);

			retVal.append(strings[65] + totalPurchasePriceStr + strings[66]);

			retVal.append(strings[67] + serviceTaxOnPurchPrice + strings[68]);

			retVal.append(strings[69] + serviceTaxOnADB + strings[70]);

			retVal.append(strings[71] + serviceTaxOnTotalPurchPrice + strings[72]);

			retVal.append(strings[73] + (cfap
					.getStringWithout_E(serviceTaxTotal)) + strings[74]);

			if (annuityPlusBean.getIsAdvanceAnnuityPayout()) {

				retVal.append(strings[75] + cfap.getStringWithout_E(advancePrem) + strings[76]);
			} else {

				retVal.append(strings[77]);
			}

			retVal.append(strings[78]
					+ (cfap.getStringWithout_E((Double
							.parseDouble(txPurchPricePmAdvPrem)))) + strings[79]);

			// Additional price and premium rows are shown only for two sources of business; other
			// sources get two fixed rows instead.
			if (annuityPlusBean.getSourceOfBusiness().equals(
					strings[80])
					|| annuityPlusBean.getSourceOfBusiness().equals(
							strings[81])) {
				retVal.append(strings[82]
						+ (cfap
								.getStringWithout_E((Double
										.parseDouble(additionalPurchPrice))))
						+ strings[83]);

				retVal.append(strings[84]
						+ (cfap.getStringWithout_E((Double
								.parseDouble(adtPrem))))
						+ strings[85]);
			} else {
				
				retVal.append(strings[86]);
				retVal.append(strings[87]);
			}

			double ANapps0 = 0.0;
			double ANapps1 = 0.0;
			int z = 0;

			double n1 = 0.0;

			// Runs 25 times, with z going from 1 to 25. Each iteration passes z through setYear_F
			// and reads it back as ycount, and rows up to 24 use the per-year text while the 25th
			// uses a different opening.
			for (int i = 0; i <= 24; i++) {

				z = z + 1;

				try {
					aplb.setYear_F(z);

					int ycount = Integer.parseInt(aplb.getYear_F());

					if (ycount <= 24) {
						retVal.append(strings[88] + ycount
								+ strings[89] + ycount
								+ strings[90] + ycount
								+ strings[91]);
					} else {
						retVal.append(strings[92]);
					}

					// The purchase price appears as an outflow only in year 1; later years show 0.
					if (ycount == 1) {

						retVal.append(strings[93]
								+ ycount
								+ strings[94]
								+ cfap
										.getRoundUp(cfap
												.getStringWithout_E(Double
														.parseDouble(purchasePriceStr)))
								+ strings[95]
								+ ycount
								+ strings[96]);
					} else {
						retVal.append(strings[97] + ycount
								+ strings[98] + 0 + strings[99]
								+ ycount + strings[100]);
					}

					// Year 1 converts the per-period amount to an annual one by frequency: times
					// 2, 4, 12, or unchanged for the remaining mode. Example: 1000 per period in
					// the times-12 mode gives 12000. That annual value is saved in ANapps1 as the
					// base for later years.
					if (ycount == 1) {
						if (annuityPlusBean.getModeOfAnnuityPayout().equals(
								strings[101])) {
							ANapps0 = Double.parseDouble(ANappRoundedHalf) * 2.0;
							retVal.append(strings[102]
											+ ycount
											+ strings[103]
											+ cfap.getStringWithout_E(ANapps0)
											+ strings[104]
											+ ycount
											+ strings[105]);

						} else if (annuityPlusBean
								.getModeOfAnnuityPayout()
								.equals(strings[106])) {
							ANapps0 = Double.parseDouble(ANappRoundedHalf) * 4.0;
							retVal.append(strings[107]
											+ ycount
											+ strings[108]
											+ cfap.getStringWithout_E(ANapps0)
											+ strings[109]
											+ ycount
											+ strings[110]);

						} else if (annuityPlusBean
								.getModeOfAnnuityPayout()
								.equals(strings[111])) {
							ANapps0 = Double.parseDouble(ANappRoundedHalf) * 12.0;

							retVal.append(strings[112]
											+ ycount
											+ strings[113]
											+ cfap.getStringWithout_E(ANapps0)
											+ strings[114]
											+ ycount
											+ strings[115]);

						} else {
							ANapps0 = Double.parseDouble(ANappRoundedHalf);
							retVal.append(strings[116]
											+ ycount
											+ strings[117]
											+ cfap.getStringWithout_E(ANapps0)
											+ strings[118]
											+ ycount
											+ strings[119]);

						}
						ANapps1 = ANapps0;
					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[120])) {
						// yearly increase on the first year's annuity
						if (ycount == 2) {
							ANapps0 = cfap.roundDown((ANapps0 + 0.03
									* ANapps1), 0);
						} else {
							ANapps0 = cfap.roundDown((ANapps0 + 0.03
									* ANapps1), 0);
						}
						retVal.append(strings[121]
										+ ycount
										+ strings[122]
										+ cfap.getStringWithout_E(ANapps0)
										+ strings[123]
										+ ycount
										+ strings[124]);
					} else if (annuityPlusBean.getAnnuityOption()
							.equals(strings[125])) {
						if (ycount == 2) {
							ANapps0 = cfap.roundDown((ANapps0 + 0.05
									* ANapps1), 0);
						} else {
							ANapps0 = cfap.roundDown((ANapps0 + 0.05
									* ANapps1), 0);
						}
						retVal.append(strings[126]
										+ ycount
										+ strings[127]
										+ cfap.getStringWithout_E(ANapps0)
										+ strings[128]
										+ ycount
										+ strings[129]);

					} else {
						// Options without increases repeat the year-one annual amount every year.
						retVal.append(strings[130]
										+ ycount
										+ strings[131]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[132]
										+ ycount
										+ strings[133]);
					}

					// A vesting figure is written only while the year is within 99 minus the first
					// annuitant's age. Example: at age 80 years 1 to 19 qualify and years 20 to 25
					// show 0. At age 60 all 25 rows qualify.
					if (ycount <= (99 - annuityPlusBean
							.getAgeOfFirstAnnuitant())) {

						if (annuityPlusBean.getAnnuityOption().equals(
								strings[134])) {
							if (ycount < 7) {
								retVal.append(strings[135]
										+ ycount + strings[136] + 0
										+ strings[137] + ycount
										+ strings[138]);

							} else if (ycount == 7) {
								// For this option, year 7 shows 30% of the purchase price.
								// Example: 1000000 gives 300000. Every other year shows 0.
								double vestAmt = Double.parseDouble(purchasePriceStr)
										* 0.3;
								retVal.append(strings[139]
												+ ycount
												+ strings[140]
												+ cfap.getStringWithout_E(vestAmt)
												+ strings[141]
												+ ycount
												+ strings[142]);

							} else if (ycount > 7) {
								retVal.append(strings[143]
										+ ycount + strings[144] + 0
										+ strings[145] + ycount
										+ strings[146]);

							} else {
								retVal.append(strings[147]
										+ ycount + strings[148] + 0
										+ strings[149] + ycount
										+ strings[150]);
							}

						} else {
							retVal.append(strings[151] + ycount
									+ strings[152] + 0 + strings[153]
									+ ycount + strings[154]);

						}
					} else {
						retVal.append(strings[155] + ycount
								+ strings[156] + 0 + strings[157]
								+ ycount + strings[158]);

					}

					retVal.append(strings[159] + ycount + strings[160]
							+ strings[161] + strings[162] + ycount
							+ strings[163]);

					// Each option writes its own death-benefit text. Some options show the annual
					// amount or half of it alongside the rounded purchase price, and four
					// term-limited options show the annual amount only up to year 20, 15, 10 or 5.
					// Once the limit passes, the chain falls through to the later tests.
					if (annuityPlusBean.getAnnuityOption().equals(
							strings[164])) {

						retVal.append(strings[165]
								+ ycount
								+ strings[166]
								+ strings[167]
								+ cfap.getStringWithout_E(ANapps1)
								+ strings[168]
								+ cfap
										.getRoundUp(cfap
												.getStringWithout_E(Double
														.parseDouble(purchasePriceStr)))
								+ strings[169]
								+ strings[170]
								+ ycount
								+ strings[171]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[172])) {
						retVal.append(strings[173]
								+ ycount
								+ strings[174]
								+ strings[175]
								+ cfap.getStringWithout_E(ANapps1 / 2.0)
								+ strings[176]
								+ cfap
										.getRoundUp(cfap
												.getStringWithout_E(Double
														.parseDouble(purchasePriceStr)))
								+ strings[177]
								+ strings[178]
								+ ycount
								+ strings[179]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[180])) {
						retVal.append(strings[181]
										+ ycount
										+ strings[182]
										+ strings[183]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[184]
										+ strings[185]
										+ ycount
										+ strings[186]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[187])) {
						retVal.append(strings[188]
										+ ycount
										+ strings[189]
										+ strings[190]
										+ cfap.getStringWithout_E(ANapps1 / 2.0)
										+ strings[191]
										+ strings[192]
										+ ycount
										+ strings[193]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[194]) && ycount <= 20) {
						retVal.append(strings[195]
										+ ycount
										+ strings[196]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[197]
										+ ycount
										+ strings[198]);
					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[199]) && ycount <= 15) {
						retVal.append(strings[200]
										+ ycount
										+ strings[201]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[202]
										+ ycount
										+ strings[203]);
					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[204]) && ycount <= 10) {
						retVal.append(strings[205]
										+ ycount
										+ strings[206]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[207]
										+ ycount
										+ strings[208]);
					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[209]) && ycount <= 5) {
						retVal.append(strings[210]
										+ ycount
										+ strings[211]
										+ cfap.getStringWithout_E(ANapps1)
										+ strings[212]
										+ ycount
										+ strings[213]);
					}

					else if (annuityPlusBean.getAnnuityOption().equals(
							strings[214])) {
						// remaining purchase price after the annuity paid so far
						if (ycount == 1) {
							// Tracks the price still to be returned. Year 1 is the price minus one
							// annual payout, and each later year subtracts another, dropping to 0
							// once the remainder no longer exceeds a payout. Example: price 500000
							// and annual 40000 give 460000, then 420000, and so on, down to 20000
							// in year 12 and 0 from year 13.
							n1 = Double.parseDouble(purchasePriceStr)
									- ANapps1;
						} else {
							if (n1 > ANapps1) {
								n1 = n1 - ANapps1;
							} else {
								n1 = 0.0;
							}
						}
						retVal.append(strings[215] + ycount + strings[216]
								+ cfap.getRoundUp(cfap.getStringWithout_E(n1))
								+ strings[217] + ycount + strings[218]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[219])
							|| annuityPlusBean.getAnnuityOption().equals(
									strings[220])
							|| annuityPlusBean.getAnnuityOption().equals(
									strings[221])) {
						retVal.append(strings[222]
								+ ycount
								+ strings[223]
								+ cfap.getRound(cfap.getStringWithout_E(Double
										.parseDouble(purchasePriceStr)))
								+ strings[224]
								+ ycount + strings[225]);

					} else if (annuityPlusBean.getAnnuityOption().equals(
							strings[226])) {

						// For this option the full purchase price is shown for years 1 to 6 and
						// 70% of it from year 7. Example: 1000000 becomes 700000.
						if (ycount < 7) {
							retVal.append(strings[227]
									+ ycount
									+ strings[228]
									+ cfap.getRound(cfap.getStringWithout_E(Double
											.parseDouble(purchasePriceStr)))
									+ strings[229]
									+ ycount
									+ strings[230]);

						} else {
							retVal.append(strings[231]
									+ ycount
									+ strings[232]
									+ cfap.getRound(cfap.getStringWithout_E(Double
											.parseDouble(purchasePriceStr) * 0.7))
									+ strings[233]
									+ ycount
									+ strings[234]);
						}

					} else {

						retVal.append(strings[235] + ycount + strings[236]
								+ 0 + strings[237] + ycount + strings[238]);

					}

					retVal.append(strings[239] + ycount + strings[240]
							+ strings[241] + strings[242] + ycount
							+ strings[243]);

					retVal.append(strings[244] + ycount + strings[245]
							+ strings[246] + strings[247] + ycount
							+ strings[248]);

				} catch (Exception e) {
					// Any failure inside a row prints the trace and stops the table, so the rows
					// built so far are kept and the closing text is still appended after the loop.
					e.printStackTrace();
					break;
				}

			}

		} else {

			// Each failing validation adds its own message; both can appear when both fail.
			if (!apdVal.equals(strings[249])) {
				retVal.append(strings[250]);

				retVal.append(strings[251] + apdVal + strings[252]);

			}
			if (!mcavsVal.equals(strings[253])) {
				retVal.append(strings[254]);

				retVal.append(strings[255] + mcavsVal + strings[256]);
			}
		}

		retVal.append(strings[257]);

		return retVal.toString();
	}

	/**
	 * Returns the table's default value unless a problem is found. Only for advance payout in the
	 * two checked modes does it compare dates: a payout date earlier than the proposal date gives
	 * a mode-specific message. Otherwise getMessage is asked about the gap between the dates,
	 * using the day count computed here.
	 */
	public String valAnnuityPayoutDate(AnnuityPlusBean APB) {
		String anPayoutDate = strings[258];

		CommonForAllProd cfap = new CommonForAllProd();

		if (APB.getIsAdvanceAnnuityPayout()) {

			// Stores the count in the shared static field as a side effect; getMessage below reads
			// it.
			noOfDaysForIntCalculation = getNoOfDaysForIntCaln(APB);

			if ((APB.getModeOfAnnuityPayout().equals(strings[259]) || APB
					.getModeOfAnnuityPayout().equals(strings[260]))
					&& APB.getIsAdvanceAnnuityPayout()) {

				// payout date before proposal date
				if (APB.getAnnuityPayoutDate().getTime() < APB.getProposalDate().getTime()) {
					if (APB.getModeOfAnnuityPayout().equals(strings[261])) {
						anPayoutDate = strings[262];
					} else if (APB.getModeOfAnnuityPayout().equals(strings[263])) {
						anPayoutDate = strings[264];
					}
				} else if (APB.getModeOfAnnuityPayout().equals(strings[265])) {
					if (cfap.getMessage(APB.getProposalDate(), APB.getAnnuityPayoutDate(), strings[266],
							noOfDaysForIntCalculation).equals(strings[267])) {
						anPayoutDate = strings[268];
					}
				} else if (APB.getModeOfAnnuityPayout().equals(strings[269])
						&& cfap.getMessage(APB.getProposalDate(), APB.getAnnuityPayoutDate(), strings[270],
								noOfDaysForIntCalculation).equals(strings[271])) {
					anPayoutDate = strings[272];
				}
			}
		}

		return anPayoutDate;

	}

	/**
	 * Returns the day count and, as a side effect, sets the instance field idealDate. The
	 * purchase-price rounding, rider premium and total service tax computed at the start are not
	 * used for the result.
	 */
	public long getNoOfDaysForIntCaln(AnnuityPlusBean annuityPlusBean) {

		// A local that shadows the static field of the same name; the static copy is set only by
		// callers that store this method's return value.
		long noOfDaysForIntCalculation = 0;

		CommonForAllProd cfap = new CommonForAllProd();

		AnnuityPlusBusinessLogic aplb = new AnnuityPlusBusinessLogic(annuityPlusBean);

		cfap.roundUp_Level2_Ceil(""
				+ cfap.getStringWithout_E(aplb.getPurchasePrice()));

		if (annuityPlusBean.getIsADB()){
			@SuppressWarnings("unused")
			double ri = aplb.getRiderPremiumFinal(aplb.getRiderSumAssured());
		}

		@SuppressWarnings("unused")
		double serviceTaxTotal;

		serviceTaxTotal = aplb.getTotalServiceTax();

		long idealTime;

		// Advance Amount Calculation starts

		if ((annuityPlusBean.getModeOfAnnuityPayout().equals(
				strings[273]) || annuityPlusBean
				.getModeOfAnnuityPayout().equals(strings[274]))
				&& annuityPlusBean.getIsAdvanceAnnuityPayout()) {

			if (annuityPlusBean.getModeOfAnnuityPayout().toString()
					.equals(strings[275])) {

				// Operation to deduct idealDate from one year

				idealTime = annuityPlusBean.getAnnuityPayoutDate()
						.getTime() - 31536000000L;
			} else {
				// Operation to deduct idealDate from 6 months

				idealTime = annuityPlusBean.getAnnuityPayoutDate()
						.getTime() - 15768000000L;
			}

		} else {
			idealTime = 0L;
		}

		idealDate = new Date(idealTime);

		// Advance Amount Calculation ends

		if ((annuityPlusBean.getModeOfAnnuityPayout().equals(strings[276]) || annuityPlusBean
				.getModeOfAnnuityPayout().equals(strings[277]))
				&& annuityPlusBean.getIsAdvanceAnnuityPayout()) {

			// Check for date of payout and shift the ideal date by up to nine days
			int actualDate;

			actualDate = Integer.parseInt((annuityPlusBean
					.getAnnuityPayoutDate().toString()).substring(8, 10));
			int idealDateDay = Integer.parseInt((idealDate.toString())
					.substring(8, 10));

			boolean isDateok = false;

			int i = 1;
			// Tries shifts of 1 to 9 days, each measured from the original idealTime and in
			// whichever direction the current day-of-month comparison calls for. The loop stops on
			// a match or after nine tries. Example: a payout on day 15 with an ideal date on day
			// 13 tries +1 (day 14), then +2 (day 15), and stops.
			while (!isDateok && i < 10) {

				if (actualDate > idealDateDay) {

					// increment ideal date
					idealDate = new Date(86400000 * i + idealTime);

					idealDateDay = Integer.parseInt((idealDate.toString())
							.substring(8, 10));
					isDateok = false;
					i++;

				} else if (actualDate < idealDateDay) {

					// decrement ideal date
					idealDate = new Date(idealTime - 86400000 * i);
					idealDateDay = Integer.parseInt((idealDate.toString())
							.substring(8, 10));
					isDateok = false;

					i++;

				} else if (actualDate == idealDateDay) {

					isDateok = true;

				}

			}

			long noOfDays = 0;
			long strtDate = 0;

			// As in showAnnuityPlusOutputPg, the day difference from proposal to ideal date gets 1
			// added for one mode and 2 for the other. A mode matching neither leaves the count at
			// 0.
			if (annuityPlusBean.getModeOfAnnuityPayout().equals(
					strings[278])) {
				noOfDays = cfap.getDaysDiff(annuityPlusBean.getProposalDate(),
						idealDate);
				strtDate = 1;
			} else if (annuityPlusBean.getModeOfAnnuityPayout().equals(
					strings[279])) {
				noOfDays = cfap.getDaysDiff(annuityPlusBean.getProposalDate(),
						idealDate);
				strtDate = 2;
			}

			noOfDaysForIntCalculation = strtDate + noOfDays;

		}

		return noOfDaysForIntCalculation;

	}

	/**
	 * The result is always the fixed table entry at index 280, and showAnnuityPlusOutputPg
	 * compares it with entry 20 to decide whether the amount check passed. The business-logic
	 * object is created and not kept.
	 */
	public String validateMinAnnuityAmount(AnnuityPlusBean annuityPlusBean) {
		new AnnuityPlusBusinessLogic(annuityPlusBean);

		return strings[280];

	}
}
