/*
 * Holds default settings as public, mutable fields: age limits, expense amounts, charge and
 * interest rates, per-fund FMC_ rates, and on/off flags for each charge type, with a second set of
 * flags suffixed Yield. Callers read or overwrite the fields directly, and nothing here validates
 * or links them. The class also has a private copy of the same XOR helper, which touches none of
 * the fields.
 */
package com.ralrirel.smartwealthbuilder;

public class SmartWealthBuilderProperties {
	public int minAgeLimit = 7; // issue age in years
	public int maxAgeLimit = 65; // issue age in years
	public int proposerAgeMin = 18; // in years
	/**
	 * These four fields are ints, so they can hold only whole numbers, unlike the double rates
	 * below.
	 */
	public int inflation_pa_RP = 0;
	public int inflation_pa_SP = 0;
	public int fixedMonthlyExp_RP = 60;
	public int fixedMonthlyExp_SP = 50;
	public int charge_Inflation = 0;
	public double maxPremiumAmtLimit = 300000;
	public double topUp = 0.02;
	public double charge_SA_ren = 0.00;
	public double charge_SumAssuredBase = 0.00;
	public double mortalityCharges_AsPercentOfofLICtable = 1.20;
	public double int1 = 0.04;
	public double int2 = 0.08;
	/**
	 * The FMC_ rates are fractions of one, so 0.0135 is 1.35 percent and 0.0025 is 0.25 percent.
	 */
	public double FMC_EquityFund = 0.0135;
	public double FMC_EquityOptimiserFund = 0.0135;
	public double FMC_GrowthFund = 0.0135;
	public double FMC_BalancedFund = 0.0125;
	public double FMC_BondFund = 0.0100;
	public double FMC_MoneyMarketFund = 0.0025;
	public double FMC_Top300Fund = 0.0135;
    public double FMC_BondOptimiserFund = 0.0115;
    public double FMC_MidcapFund = 0.0135;
    public double FMC_PureFund = 0.0135;
    public double FMC_CorpBondFund = 0.0115;
	public double charge_Fund = 0.0000;
	public boolean isLT = true;
	public boolean isInforce = true;
	/**
	 * Seven flags from here on have a Yield-suffixed twin below. Each of these plain flags
	 * defaults to true and its twin to false. asPercentOfFirstYrPremium and surrenderCharges have
	 * no twin.
	 */
	public boolean topUpStatus = true;
	public boolean allocationCharges = true;
	public boolean mortalityCharges = true;
	public boolean mortalityAndRiderCharges = true;
	public boolean administrationCharges = true;
	public boolean fundManagementCharges = true;
	public boolean riderCharges = true;
	public boolean asPercentOfFirstYrPremium = true;
	public boolean surrenderCharges = true;
	public boolean topUpStatusYield = false;
	public boolean allocationChargesYield = false;
	public boolean mortalityChargesYield = false;
	public boolean mortalityAndRiderChargesYield = false;
	public boolean administrationChargesYield = false;
	public boolean fundManagementChargesYield = false;
	public boolean riderChargesYield = false;

	/**
	 * This is the same cycling XOR as the helper in SmartWealthBuilderDB. Applying it twice with
	 * the same key restores the text, and a non-empty text needs a non-empty key.
	 */
	private static String xorWithKey(String text, String key) {
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] textChars = text.toCharArray();
        int keyCharsIndex = 0;
        for (char c : textChars) {
            out.append((char)(c ^ keyChars[keyCharsIndex % keyChars.length]));
            ++keyCharsIndex;
        }
        return out.toString();
    }
	
}
