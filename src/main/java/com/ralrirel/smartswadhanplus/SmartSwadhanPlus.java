/*
 * Computes the premium figures for one policy and renders them, with a year-by-year illustration
 * of benefits, as one text result assembled from a static table of fixed strings. CalculatePrem
 * parses its string inputs into a SmartSwadhanPlusBean, chooses the premium-paying term from the
 * plan type, and passes the bean to showSmartSwadhanPlusOutputPg. That method asks
 * SmartSwadhanPlusBusinessLogic for the base premium, taxes, interest and per-year values, then
 * builds the text. Intermediate results are kept in instance fields and overwritten on every call,
 * so they only reflect the latest calculation. Any exception along the way becomes an error text
 * rather than propagating.
 */
package com.ralrirel.smartswadhanplus;

import com.ralrirel.common.CommonForAllProd;

public class SmartSwadhanPlus {
    String staffStatus, staffRebate;
    public int countEle = 0;
    public int basicCoverTIY = 0;
    public int ptaTIY = 0;
    public int adbTIY = 0;
    public int atpdbTIY = 0;
    public int age = 0;
    public int prempta = 0;
    public int totalST = 0;
    /**
     * Rounded-up instalment premium before tax, set by showSmartSwadhanPlusOutputPg and reused for
     * every tax, total and minimum-premium check in the same call.
     */
    public String totInstPrem_exclST = null;
    public String SYServiceTax = null;
    public String FYServiceTax = null;

	/**
	 * Starts as a table entry but is recomputed on each call: first as premium plus first-year
	 * tax, then again with the back-date interest added and rounded up.
	 */
	public String FYtotInstPrem_inclST = stringTable[0];

	public String SYtotInstPrem_inclST = stringTable[1];

    /**
     * Per-year illustration rows; recreated at the start of each output call, filled by the two
     * yearly loops and appended to the output only when validation passes.
     */
    StringBuilder bussIll = null;

    /**
     * Premium without tax and discount, and without tax, discount and frequency loading, stored as
     * text free of exponent notation for the output.
     */
    String totInstPrem_exclST_exclDisc = null;
    String totInstPrem_exclST_exclDisc_exclFreqLoading = null;

	/**
	 * These defaults come from the string table. The output call overwrites MinesOccuInterest and
	 * BackDateinterest, and CalculatePrem overwrites the back-date and mines flags before any
	 * calculation.
	 */
	String MinesOccuInterest = stringTable[2];
	String BackDateinterest = stringTable[3];
	String Isbackdate = stringTable[4];
	String backdate = stringTable[5];
	String Ismines = stringTable[6];

	/**
	 * Fills every one of the 141 table slots by passing each pair of arguments through
	 * decryptString. Code below reads the table only by index, so every index used there must be
	 * within this range.
	 */
	private static void initStringTable() {
		stringTable = new String[141];
		stringTable[0] = decryptString("", "");
		stringTable[1] = decryptString("", "");
		stringTable[2] = decryptString("", "");
		stringTable[3] = decryptString("", "");
		stringTable[4] = decryptString("", "");
		stringTable[5] = decryptString("", "");
		stringTable[6] = decryptString("", "");
		stringTable[7] = decryptString("", "");
		stringTable[8] = decryptString("", "");
		stringTable[9] = decryptString("", "");
		stringTable[10] = decryptString("", "");
		stringTable[11] = decryptString("", "");
		stringTable[12] = decryptString("", "");
		stringTable[13] = decryptString("", "");
		stringTable[14] = decryptString("", "");
		stringTable[15] = decryptString("", "");
		stringTable[16] = decryptString("", "");
		stringTable[17] = decryptString("", "");
		stringTable[18] = decryptString("", "");
		stringTable[19] = decryptString("", "");
		stringTable[20] = decryptString("", "");
		stringTable[21] = decryptString("", "");
		stringTable[22] = decryptString("", "");
		stringTable[23] = decryptString("", "");
		stringTable[24] = decryptString("", "");
		stringTable[25] = decryptString("", "");
		stringTable[26] = decryptString("", "");
		stringTable[27] = decryptString("", "");
		stringTable[28] = decryptString("", "");
		stringTable[29] = decryptString("", "");
		stringTable[30] = decryptString("", "");
		stringTable[31] = decryptString("", "");
		stringTable[32] = decryptString("", "");
		stringTable[33] = decryptString("", "");
		stringTable[34] = decryptString("", "");
		stringTable[35] = decryptString("", "");
		stringTable[36] = decryptString("", "");
		stringTable[37] = decryptString("", "");
		stringTable[38] = decryptString("", "");
		stringTable[39] = decryptString("", "");
		stringTable[40] = decryptString("", "");
		stringTable[41] = decryptString("", "");
		stringTable[42] = decryptString("", "");
		stringTable[43] = decryptString("", "");
		stringTable[44] = decryptString("", "");
		stringTable[45] = decryptString("", "");
		stringTable[46] = decryptString("", "");
		stringTable[47] = decryptString("", "");
		stringTable[48] = decryptString("", "");
		stringTable[49] = decryptString("", "");
		stringTable[50] = decryptString("", "");
		stringTable[51] = decryptString("",
				"");
		stringTable[52] = decryptString("", "");
		stringTable[53] = decryptString("", "");
		stringTable[54] = decryptString("", "");
		stringTable[55] = decryptString("", "");
		stringTable[56] = decryptString("", "");
		stringTable[57] = decryptString("", "");
		stringTable[58] = decryptString("", "");
		stringTable[59] = decryptString("", "");
		stringTable[60] = decryptString("", "");
		stringTable[61] = decryptString("", "");
		stringTable[62] = decryptString("", "");
		stringTable[63] = decryptString("", "");
		stringTable[64] = decryptString("", "");
		stringTable[65] = decryptString("", "");
		stringTable[66] = decryptString("", "");
		stringTable[67] = decryptString("", "");
		stringTable[68] = decryptString("",
				"");
		stringTable[69] = decryptString("", "");
		stringTable[70] = decryptString("", "");
		stringTable[71] = decryptString("", "");
		stringTable[72] = decryptString("", "");
		stringTable[73] = decryptString("", "");
		stringTable[74] = decryptString("", "");
		stringTable[75] = decryptString("", "");
		stringTable[76] = decryptString("", "");
		stringTable[77] = decryptString("", "");
		stringTable[78] = decryptString("", "");
		stringTable[79] = decryptString("", "");
		stringTable[80] = decryptString("", "");
		stringTable[81] = decryptString("",
				"");
		stringTable[82] = decryptString("", "");
		stringTable[83] = decryptString("", "");
		stringTable[84] = decryptString("", "");
		stringTable[85] = decryptString("", "");
		stringTable[86] = decryptString("", "");
		stringTable[87] = decryptString("", "");
		stringTable[88] = decryptString("", "");
		stringTable[89] = decryptString("", "");
		stringTable[90] = decryptString("", "");
		stringTable[91] = decryptString("", "");
		stringTable[92] = decryptString("", "");
		stringTable[93] = decryptString("", "");
		stringTable[94] = decryptString("", "");
		stringTable[95] = decryptString("", "");
		stringTable[96] = decryptString("", "");
		stringTable[97] = decryptString("", "");
		stringTable[98] = decryptString("", "");
		stringTable[99] = decryptString("", "");
		stringTable[100] = decryptString("", "");
		stringTable[101] = decryptString("", "");
		stringTable[102] = decryptString("", "");
		stringTable[103] = decryptString("", "");
		stringTable[104] = decryptString("", "");
		stringTable[105] = decryptString("", "");
		stringTable[106] = decryptString("", "");
		stringTable[107] = decryptString("", "");
		stringTable[108] = decryptString("", "");
		stringTable[109] = decryptString("", "");
		stringTable[110] = decryptString("", "");
		stringTable[111] = decryptString("", "");
		stringTable[112] = decryptString("", "");
		stringTable[113] = decryptString("", "");
		stringTable[114] = decryptString("", "");
		stringTable[115] = decryptString("", "");
		stringTable[116] = decryptString("", "");
		stringTable[117] = decryptString("", "");
		stringTable[118] = decryptString("", "");
		stringTable[119] = decryptString("",
				"");
		stringTable[120] = decryptString("",
				"");
		stringTable[121] = decryptString("", "");
		stringTable[122] = decryptString("", "");
		stringTable[123] = decryptString("",
				"");
		stringTable[124] = decryptString("", "");
		stringTable[125] = decryptString("", "");
		stringTable[126] = decryptString("", "");
		stringTable[127] = decryptString("", "");
		stringTable[128] = decryptString("", "");
		stringTable[129] = decryptString("", "");
		stringTable[130] = decryptString("", "");
		stringTable[131] = decryptString("", "");
		stringTable[132] = decryptString("",
				"");
		stringTable[133] = decryptString("", "");
		stringTable[134] = decryptString("",
				"");
		stringTable[135] = decryptString("", "");
		stringTable[136] = decryptString("",
				"");
		stringTable[137] = decryptString("", "");
		stringTable[138] = decryptString("",
				"");
		stringTable[139] = decryptString("", "");
		stringTable[140] = decryptString("",
				"");
	}

	/**
	 * Shared by all instances; it must be filled before any instance field initializer above reads
	 * from it.
	 */
	private static String[] stringTable;

	static {
		// Runs once when the class loads, so the table is ready before the first constructor runs
		// the field initializers that index into it.
		initStringTable();
	}

    /*Get output page*/
    public String CalculatePrem(String staffDisc, String jkResidentDisc, String age, String gender, String planType, String policyTerm, String premiumFreq, String sumAssured, String premiumPayingTerm, String isBackdate, String backdate, String ismines, String state) {
        // These are copied into fields before the try block, so they are set even when parsing
        // later fails. The output step reads Isbackdate and backdate to decide on back-date
        // interest.
        Isbackdate = isBackdate;
        this.backdate = backdate;
        Ismines = ismines;
        String result = null;
        try {

            SmartSwadhanPlusBean sswPlusBean = new SmartSwadhanPlusBean();

            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
            // including null, gives false.
            boolean staffDisc1 = Boolean.parseBoolean(staffDisc);
            boolean jkResidentDisc1 = Boolean.parseBoolean(jkResidentDisc);
            boolean State = Boolean.parseBoolean(state);

            sswPlusBean.setState(State);
            sswPlusBean.setStaffDisc(staffDisc1);
            sswPlusBean.setJKResidentDisc(jkResidentDisc1);
            // Integer.parseInt throws NumberFormatException on non-integer text, such as a sum
            // assured with decimals. The catch below turns that into the error text.
            sswPlusBean.setAge(Integer.parseInt(age));
            sswPlusBean.setGender(gender);
            sswPlusBean.setPlanType(planType);
            sswPlusBean.setPremiumFreq(premiumFreq);
            sswPlusBean.setPolicyTerm(Integer.parseInt(policyTerm));

            // The premium-paying term depends on plan type. One type takes the supplied term,
            // another uses the policy term, and any other type is fixed at 1, so the
            // premiumPayingTerm argument is parsed only for the first type.
            if (planType.equals(stringTable[8])) {
                sswPlusBean.setPremiumPayingTerm(Integer.parseInt(premiumPayingTerm));
            } else if (planType.equals(stringTable[9])) {
                sswPlusBean.setPremiumPayingTerm(Integer.parseInt(policyTerm));
            } else {
                sswPlusBean.setPremiumPayingTerm(1);
            }

            sswPlusBean.setSumAssured(Integer.parseInt(sumAssured));
            result = showSmartSwadhanPlusOutputPg(sswPlusBean);
        } catch(Exception exception) {
            // The error text wraps the exception message between fixed table entries. A message of
            // null is appended as the text "null".
            result = new StringBuilder(stringTable[10]).append(exception.getMessage()).append(stringTable[11]).append(stringTable[12]).toString();
        }

        return result;
    }

    /*method to show SSwadhanPlus OutputPg  */
    private String showSmartSwadhanPlusOutputPg(SmartSwadhanPlusBean sswPlusBean) {
        StringBuilder output = new StringBuilder();
        // Reset here so rows from a previous call on the same instance are not carried over.
        bussIll = new StringBuilder();

        SmartSwadhanPlusBusinessLogic bussLogic = new SmartSwadhanPlusBusinessLogic(sswPlusBean);
        new SmartSwadhanPlusPropoerties();
        CommonForAllProd com_prod = new CommonForAllProd();

        //for Premium without Service Tax
        Double premiumDouble = bussLogic.getPremiumWithoutST();
        // for removing "E" value for double   
        String premiumStr = com_prod.getStringWithout_E(premiumDouble);
        //rounding set for change
        totInstPrem_exclST = com_prod.getRoundUp(premiumStr);

        boolean State = sswPlusBean.getState();
        double ServiceTaxFY1;
        double ServiceTaxFY2;
        double ServiceTaxFY3;
        double ServiceTaxFY4;
        double ServiceTaxFY5;
        // The state flag selects the tax split. When true, two components are fetched and FY5 is
        // their difference. When false, three components are fetched and FY4 and FY5 are zero.
        if (State) {
        	ServiceTaxFY1 = bussLogic.getServiceTax(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[15]);
			ServiceTaxFY4 = bussLogic.getServiceTax(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[16]);
            ServiceTaxFY5 = ServiceTaxFY4 - ServiceTaxFY1;
            ServiceTaxFY2 = 0.0;
            ServiceTaxFY3 = 0.0;
        } else {
        	ServiceTaxFY1 = bussLogic.getServiceTax(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[17]);
            ServiceTaxFY2 = bussLogic.getServiceTax(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[18]);
            ServiceTaxFY3 = bussLogic.getServiceTax(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[19]);
            ServiceTaxFY5 = 0.0;
            ServiceTaxFY4 = 0.0;
        }

        // The first-year tax sums FY1 to FY4 and leaves out FY5. For example, with the flag false,
        // FY1 = 100, FY2 = 50 and FY3 = 50 give 200, and a 10000 premium becomes 10200.
        FYServiceTax = com_prod.getStringWithout_E(ServiceTaxFY1 + ServiceTaxFY2 + ServiceTaxFY3 + ServiceTaxFY4); //service tax
        FYtotInstPrem_inclST = com_prod.getStringWithout_E(Double.parseDouble(totInstPrem_exclST) + Double.parseDouble(FYServiceTax)); //inst + ST
        double ServiceTaxSY3 = 0.0;
        double ServiceTaxSY4 = 0.0;
        double ServiceTaxSY5 = 0.0;
        double ServiceTaxSY6 = 0.0;
        // Second-year tax is computed only for plan types other than entry 20; that type gets a
        // fixed table value instead.
        if (!sswPlusBean.getPlanType().equals(stringTable[20])) {

            if (State) {
                ServiceTaxSY4 = bussLogic.getServiceTaxSecondYear(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[22]);
                ServiceTaxSY3 = bussLogic.getServiceTaxSecondYear(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[23]);
                SYServiceTax = com_prod.getStringWithout_E(ServiceTaxSY3 + ServiceTaxSY4);
                // SY3 is reduced after the total on the previous line has been built, so
                // SYServiceTax uses the original SY3, while the displayed SY3 is the difference
                // from SY4.
                ServiceTaxSY3 = ServiceTaxSY3 - ServiceTaxSY4;
                ServiceTaxSY5 = 0;
                ServiceTaxSY6 = 0;
            } else {
                ServiceTaxSY4 = bussLogic.getServiceTaxSecondYear(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[24]);
				ServiceTaxSY6 = bussLogic.getServiceTaxSecondYear(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[25]);
                ServiceTaxSY5 = bussLogic.getServiceTaxSecondYear(Double.parseDouble(totInstPrem_exclST), sswPlusBean.getJKResidentDisc(), stringTable[26]);
                SYServiceTax = com_prod.getStringWithout_E(ServiceTaxSY4 + ServiceTaxSY6 + ServiceTaxSY5);
                ServiceTaxSY3 = 0;
            }
        } else {
            SYServiceTax = stringTable[21];
        }

        // The second-year total is fixed for one plan type and otherwise adds the second-year tax.
        // This parse needs SYServiceTax to be numeric text, including the fixed value chosen for
        // plan type entry 20.
        if (sswPlusBean.getPlanType().equals(stringTable[27])) {
			SYtotInstPrem_inclST = stringTable[28];
        } else {
            SYtotInstPrem_inclST = com_prod.getStringWithout_E(Double.parseDouble(totInstPrem_exclST) + Double.parseDouble(SYServiceTax));
        }

        //Total Base Premium Paid Yearly
        double totbasePremYearly = bussLogic.setTotalBasePremiumPaidYearly(Double.parseDouble(totInstPrem_exclST));
        // Two yearly base figures are derived. The first drives the cumulative and benefit
        // calculations; the second is only displayed as each year's premium.
        double totBasePremitemYearly = bussLogic.setTotalBasePremiumPaidYearly1(Double.parseDouble(totInstPrem_exclST));

        String staffDiscount;
        if (sswPlusBean.getStaffDisc()) {
			staffDiscount = stringTable[29];
        } else {
			staffDiscount = stringTable[30];
        }
        // A local that shadows the field of the same name, so the field is left unchanged.
        String staffRebate = String.valueOf(bussLogic.getStaffRebate());


        totInstPrem_exclST_exclDisc = com_prod.getStringWithout_E(bussLogic.getPremiumWithoutSTWithoutDisc());
        totInstPrem_exclST_exclDisc_exclFreqLoading = com_prod.getStringWithout_E(bussLogic.getPremiumWithoutSTWithoutDiscWithoutFreqLoading());
        // Interest for mines occupation is worked out on the sum assured and stored as text.
        MinesOccuInterest = "" + bussLogic.getMinesOccuInterest(sswPlusBean.getSumAssured());
        // Back-date interest is charged on the first-year total including tax, computed just
        // above. It must run before the next step adds the interest to that same total. Isbackdate
        // must not be null here, or the call fails into the error text.
        if (Isbackdate.equals(stringTable[31])) {
            BackDateinterest = com_prod.getRoundUp(com_prod.getStringWithout_E(bussLogic.getBackDateInterest(Double.parseDouble(FYtotInstPrem_inclST), backdate)));
        } else {
			BackDateinterest = stringTable[32];
        }
        // Only the first-year total includes back-date interest; the second-year total was already
        // fixed above without it.
        FYtotInstPrem_inclST = com_prod.getRoundUp(com_prod.getStringWithout_E(Double.parseDouble(FYtotInstPrem_inclST) + Double.parseDouble(BackDateinterest)));

        int year = 0;

        double cumPremPaid = 0;
        int minusduration1 = 0;
        // These two values are collected over the first loop and then feed every death-benefit
        // call in the second loop.
        double maximum_of_100GuarSurrendervalue = 0;
        double cumPremPaiduptoAge10Y = 0;
        // keeps its value from the earlier years where it is not set again
        double sumofpremiumtillyear = 0;
        double nonguaranteedSurrendervalue = 0;
        // Each pass handles one policy year, numbered 1 through the policy term, and appends that
        // year's rows of premium, two zero columns, maturity benefit and surrender values.
        for (int i = 0; i < sswPlusBean.getPolicyTerm(); i++) {
            year++;


            bussIll.append(new StringBuilder(stringTable[33]).append(year).append(stringTable[34]).append(year).append(stringTable[35]).append(year).append(stringTable[36]).toString());
            double premPaid1 = bussLogic.setAnnualPrem(totbasePremYearly, year);
            double premPaid1Item = bussLogic.setAnnualPrem(totBasePremitemYearly, year);

            bussIll.append(new StringBuilder(stringTable[37]).append(year).append(stringTable[38]).append((com_prod.getRoundUp(com_prod.getStringWithout_E(premPaid1Item)))).append(stringTable[39]).append(year).append(stringTable[40]).toString());
            // Running premium total up to this year. It is also handed to the business logic
            // before the maturity and surrender values for the same year are requested.
            cumPremPaid = cumPremPaid + premPaid1;
            bussLogic.setCummulativePremiumPaid(cumPremPaid, year);

            bussIll.append(new StringBuilder(stringTable[41]).append(year).append(stringTable[42]).append(com_prod.getStringWithout_E(0.0)).append(stringTable[43]).append(year).append(stringTable[44]).toString());
            bussIll.append(new StringBuilder(stringTable[45]).append(year).append(stringTable[46]).append(com_prod.getStringWithout_E(0.0)).append(stringTable[47]).append(year).append(stringTable[48]).toString());

            double GuarMatBenefit = bussLogic.setGuaranteedMaturityBenefit(cumPremPaid, totbasePremYearly, year);
            bussIll.append(new StringBuilder(stringTable[49]).append(year).append(stringTable[50]).append(com_prod.getStringWithout_E(GuarMatBenefit)).append(stringTable[51]).append(year).append(stringTable[52]).toString());
            double Guarsurrvalue = bussLogic.setGuaranteedSurrenderValue(cumPremPaid, year);
            bussIll.append(new StringBuilder(stringTable[53]).append(year).append(stringTable[54]).append(com_prod.getRound("" + com_prod.getStringWithout_E(Guarsurrvalue))).append(stringTable[55]).append(year).append(stringTable[56]).toString());


            // The premium base for non-guaranteed surrender value depends on plan type. One type
            // uses year 1's premium; another recomputes policy term × this year's premium every
            // year; the rest use term × year 1's premium. For example, a term of 5 with 12000 in
            // year 1 keeps 60000 for all later years.
            if (sswPlusBean.getPlanType().equals(stringTable[57])) {
                if (year == 1) {
                    sumofpremiumtillyear = premPaid1;
                }
            } else {
                if (sswPlusBean.getPlanType().equals(stringTable[58])) {
                    sumofpremiumtillyear = (sswPlusBean.getPolicyTerm()) * premPaid1;
                } else {
                    if (year == 1) {
                        sumofpremiumtillyear = (sswPlusBean.getPremiumPayingTerm()) * premPaid1;
                    }
                }
            }

            nonguaranteedSurrendervalue = bussLogic.setNonGuaranteedSurrenderValue(year, sumofpremiumtillyear);


            bussIll.append(new StringBuilder(stringTable[59]).append(year).append(stringTable[60]).append(com_prod.getRound("" + com_prod.getStringWithout_E(nonguaranteedSurrendervalue))).append(stringTable[61]).append(year).append(stringTable[62]).toString());
            // Tracks the largest guaranteed surrender value seen in any year; it starts at 0, so
            // negative values are never kept.
            if (Guarsurrvalue > maximum_of_100GuarSurrendervalue) {
                maximum_of_100GuarSurrendervalue = Guarsurrvalue;
            }

            // Adds premiums of policy years 1 to 10 only. For example, a 15-year term paying 5000
            // a year gives 50000.
            if (year <= 10) {
                cumPremPaiduptoAge10Y = cumPremPaiduptoAge10Y + premPaid1;
            }
        }
        // Death benefits need the maximum surrender value and the ten-year premium total from
        // every year, so they run in a second pass after the first loop ends. Their rows follow
        // all the rows from the first loop.
        for (int i = 0; i < sswPlusBean.getPolicyTerm(); i++) {

            int year1;
            // year1 runs 1, 2, … up to the policy term, matching the year numbering of the first
            // loop.
            year1 = minusduration1 + 1;
            minusduration1++;
            double guarDeathBenefit = bussLogic.setGuaranteedDeathBenefit(year1, cumPremPaiduptoAge10Y, maximum_of_100GuarSurrendervalue, Double.parseDouble(totInstPrem_exclST), totbasePremYearly);

            bussIll.append(new StringBuilder(stringTable[63]).append(year1).append(stringTable[64]).append(com_prod.getRoundUp("" + com_prod.getStringWithout_E(guarDeathBenefit))).append(stringTable[65]).append(year1).append(stringTable[66]).toString());

        }

        // The minimum-premium check uses the rounded-up premium before tax and parses it with
        // Integer.parseInt. That succeeds only if the rounded text has no decimal part; otherwise
        // the exception ends in the error text.
        String validationOfInstPrem = valInstPremium(totInstPrem_exclST, sswPlusBean.getPremiumFreq(), sswPlusBean.getPlanType());

        // The full page is built only when validation returns entry 67; any other result shows
        // just the validation message between fixed texts.
        if (validationOfInstPrem.equals(stringTable[67])) {


            output.append(stringTable[68]);

            output.append(stringTable[69]);
            output.append(new StringBuilder(stringTable[70]).append(staffDiscount).append(stringTable[71]).toString());
            output.append(new StringBuilder(stringTable[72]).append(staffRebate).append(stringTable[73]).toString());
            output.append(new StringBuilder(stringTable[74]).append(totInstPrem_exclST_exclDisc).append(stringTable[75]).toString());
            output.append(new StringBuilder(stringTable[76]).append(totInstPrem_exclST_exclDisc).append(stringTable[77]).toString());
            output.append(new StringBuilder(stringTable[78]).append(totInstPrem_exclST_exclDisc).append(stringTable[79]).toString());
            output.append(new StringBuilder(stringTable[80]).append(totInstPrem_exclST_exclDisc_exclFreqLoading).append(stringTable[81]).append(stringTable[82]).append(FYtotInstPrem_inclST).append(stringTable[83]).toString());
            output.append(new StringBuilder(stringTable[84]).append(MinesOccuInterest).append(stringTable[85]).toString());
            output.append(new StringBuilder(stringTable[86]).append(MinesOccuInterest).append(stringTable[87]).toString());
            output.append(new StringBuilder(stringTable[88]).append(BackDateinterest).append(stringTable[89]).toString());
            output.append(new StringBuilder(stringTable[90]).append(BackDateinterest).append(stringTable[91]).toString());
            output.append(new StringBuilder(stringTable[92]).append(totInstPrem_exclST).append(stringTable[93]).toString());


            output.append(new StringBuilder(stringTable[94]).append(FYServiceTax).append(stringTable[95]).append(stringTable[96]).append(FYServiceTax).append(stringTable[97]).toString());
            output.append(new StringBuilder(stringTable[98]).append(FYtotInstPrem_inclST).append(stringTable[99]).toString());

            output.append(new StringBuilder(stringTable[100]).append(com_prod.getStringWithout_E(ServiceTaxFY1)).append(stringTable[101]).append(stringTable[102]).append(com_prod.getStringWithout_E(ServiceTaxFY2)).append(stringTable[103]).append(stringTable[104]).append(com_prod.getStringWithout_E(ServiceTaxFY3)).append(stringTable[105]).append(stringTable[106]).append(com_prod.getStringWithout_E(ServiceTaxFY5)).append(stringTable[107]).toString());

            // Plan type entry 108 gets fixed second-year lines; other types show the second-year
            // tax total, the instalment and each tax component.
            if (!sswPlusBean.getPlanType().equals(stringTable[108])) {
                output.append(new StringBuilder(stringTable[109]).append(SYServiceTax).append(stringTable[110]).toString());
                output.append(new StringBuilder(stringTable[111]).append(SYtotInstPrem_inclST).append(stringTable[112]).toString());
                output.append(new StringBuilder(stringTable[113]).append(com_prod.getStringWithout_E(ServiceTaxSY4)).append(stringTable[114]).append(stringTable[115]).append(com_prod.getStringWithout_E(ServiceTaxSY6)).append(stringTable[116]).append(stringTable[117]).append(com_prod.getStringWithout_E(ServiceTaxSY5)).append(stringTable[118]).append(stringTable[119]).append(com_prod.getStringWithout_E(ServiceTaxSY3)).append(stringTable[120]).toString());
            } else {
				output.append(stringTable[121]);
				output.append(stringTable[122]);
				output.append(stringTable[123]);
            }
            // The yearly illustration goes after all summary lines, followed by the closing text.
            output.append(bussIll.toString());


            output.append(stringTable[124]);
        } else {
            output.append(stringTable[125]);
            output.append(stringTable[126]);
            output.append(new StringBuilder(stringTable[127]).append(validationOfInstPrem).append(stringTable[128]).toString());
            output.append(stringTable[129]);
        }
        return output.toString();
    }

	/**
	 * Builds the result by XOR-ing each character of the first argument with a key character. The
	 * key repeats when it is shorter, so with a 3-character key the fourth character uses key
	 * position 3 % 3 = 0. The output has the same length as the input. A non-empty input needs a
	 * non-empty key, or the modulo divides by zero.
	 */
	private static String decryptString(String encryptedString, String key) {
		StringBuilder decryptedString = new StringBuilder();
		char[] keys = key.toCharArray();
		char[] chars = encryptedString.toCharArray();
		int index = 0;
		for (char aChar : chars) {
			decryptedString.append((char) (aChar ^ keys[index % keys.length]));
			index++;
		}
		return decryptedString.toString();
	}

    /**
     * Returns entry 130 unless the premium falls below the minimum for its frequency or plan type.
     * Integer.parseInt is reached only when the preceding comparison matches, because &&
     * short-circuits.
     */
    public String valInstPremium(String InstPrem, String premFreq, String planType) {
        String validate = stringTable[130];
        // The first chain checks two frequencies, with minimums of 2300 and 1200.
        if (premFreq.equals(stringTable[131]) && Integer.parseInt(InstPrem) < 2300) {
			validate = stringTable[132];
        } else if (premFreq.equals(stringTable[133]) && Integer.parseInt(InstPrem) < 1200) {
			validate = stringTable[134];
        }
        // This chain is independent of the first and can overwrite its result. For example, a
        // frequency matching entry 131 with a premium of 2000 on plan type entry 139 first gets
        // entry 132, then entry 140 because 2000 < 21000.
        if (premFreq.equals(stringTable[135]) && Integer.parseInt(InstPrem) < 650) {
			validate = stringTable[136];
        } else if (premFreq.equals(stringTable[137]) && Integer.parseInt(InstPrem) < 250) {
			validate = stringTable[138];
        } else if (planType.equals(stringTable[139]) && Integer.parseInt(InstPrem) < 21000) {
			validate = stringTable[140];
        }
        return validate;
    }
}
