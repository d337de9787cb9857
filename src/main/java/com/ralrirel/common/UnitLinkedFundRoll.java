package com.ralrirel.common;

import com.ralrirel.smartwealthbuilder.SmartWealthBuilderDB;

import java.util.ArrayList;

/**
 * The monthly unit-linked fund roll of the unit-linked plans (insure-wealth, wealth builder and
 * elite, power insurance and scholar). A month holds its premium and the charges taken from it;
 * each fund track (one for each projection rate, and the plans' reduction-in-yield tracks) rolls
 * the fund: charges, service tax, growth, fund management charge, additions, fund value, surrender
 * value and death benefit; the reduction-in-yield run adds the cash flows of its IRR. The plans name
 * the columns their own way and call the rules below; a rule that is taken only within the policy
 * term is told so by its "live" argument. A column is computed when its setter is called, from the
 * values the caller passes and the columns already computed for the same month.
 */
public class UnitLinkedFundRoll {

	/** The columns that exist once for each fund track. */
	protected static class Track {
		public int term; // the policy term the fund was last rolled for
		public double mortality, riderCharge, totalCharges, serviceTax, addition, fundBeforeFMC, fmc,
				serviceTaxOnFMC, totalServiceTax, fundAfterFMC, lastTwoYearAverage, yearEndAddition,
				terminalAddition, fundAtEnd, surrenderCharge, serviceTaxOnSurrender, surrenderValue, deathBenefit;

		public Track() {
		}
	}

	protected int policyTerm, month, year, age, premiumFrequency;
	protected double premium, topUpPremium, allocationCharge, topUpCharges, serviceTaxOnAllocation,
			amountForInvestment, sumAssuredCharges, administrationCharge, cumulativePremium, surrenderCap;
	/** The amount for investment as the illustration shows it (the plans' N1 or O1 column). */
	protected double amountForInvestmentShown;
	/** The fund at the first (int1) and at the second (int2) projection rate. */
	protected final Track track1 = new Track(), track2 = new Track();

	// reduction in yield: month counter, cash flows, annual IRRs and results in percent
	protected int reductionYieldMonth;
	protected double cashFlowMaturity1, cashFlowMaturity2, cashFlowElapsed;
	protected double irrMaturity1, irrMaturity2, irrElapsed;
	protected double reductionInYieldMaturity, reductionInYieldElapsed, netYield1, netYield2;

	protected static String str(double value) {
		return String.valueOf(value);
	}

	/** The year lies within the policy term. */
	protected boolean withinTerm(int policyTerm) {
		return year <= policyTerm;
	}

	/** In force while the year lies within the last policy term given; a term not yet given counts as in force. */
	protected boolean inForce() {
		return policyTerm == 0 || withinTerm(policyTerm);
	}

	protected boolean inForce(int policyTerm) {
		this.policyTerm = policyTerm;
		return inForce();
	}

	/** The table's value at the index, 0 past its end (a blank table gives 0 everywhere). */
	protected static double valueAt(double[] table, int index) {
		return index >= 0 && index < table.length ? table[index] : 0;
	}

	/** The table's value for the current policy year (the first value is for year 1). */
	protected double ofYear(double[] table) {
		return valueAt(table, year - 1);
	}

	protected static double sum(double[] values) {
		double total = 0;
		for (double value : values) {
			total += value;
		}
		return total;
	}

	/**
	 * Fund management charge rate of a fund mix: each fund's share times its charge, over the whole
	 * that the shares make up (100 for percentages); no whole gives no charge.
	 */
	protected static double fundMixRate(double[] shares, double[] rates, double whole) {
		double weighted = 0;
		for (int i = 0; i < shares.length; i++) {
			weighted += shares[i] * rates[i];
		}
		return whole == 0 ? 0 : weighted / whole;
	}

	// ====================== Month, year, in force ======================

	public void setMonth_E(int month) {
		this.month = month;
	}

	public String getMonth_E() {
		return String.valueOf(month);
	}

	public void setYear_F() {
		year = (month + 11) / 12;
	}

	public String getYear_F() {
		return String.valueOf(year);
	}

	public String getPolicyInForce_G() {
		return String.valueOf(policyInForce());
	}

	protected boolean policyInForce() {
		return inForce();
	}

	/** The age in the current policy year of a life of the given age at entry. */
	protected int attainedAge(int ageAtEntry) {
		return ageAtEntry + year - 1;
	}

	// ====================== Premium and the charges taken from it ======================

	/** A premium falls due in the first month of each period of the frequency, within the paying term. */
	protected boolean isPremiumDue(int payingTerm, int frequency) {
		return withinTerm(payingTerm) && (month - 1) % (12 / frequency) == 0;
	}

	/** The instalment of the annual premium in a month where one falls due; none without a frequency. */
	protected double premiumDue(int payingTerm, int frequency, double annualPremium) {
		premiumFrequency = frequency;
		return frequency > 0 && isPremiumDue(payingTerm, frequency) ? annualPremium / frequency : 0;
	}

	protected static double allocationTax(boolean charged, double taxRate, double charges) {
		return charged ? charges * taxRate : 0;
	}

	/** The premiums less the allocation and top-up charges, before their service tax. */
	protected double investmentBeforeTax() {
		return premium + topUpPremium - allocationCharge - topUpCharges;
	}

	/** What goes into the fund: the premiums less the allocation and top-up charges and the tax on them. */
	protected double investment(double allocationTax) {
		return premium + topUpPremium - allocationCharge - topUpCharges - allocationTax;
	}

	/** Fixed monthly expense, raised at each policy anniversary by the inflation (percent) when the charge is inflated. */
	protected double administration(boolean live, double previous, int chargeInflation, int fixedMonthlyExp,
			int inflation) {
		if (!live) {
			return 0;
		}
		if (month == 1) {
			return fixedMonthlyExp;
		}
		return (month - 1) % 12 == 0 && chargeInflation != 0 ? previous * (1 + inflation / 100.0) : previous;
	}

	/** The premiums paid so far: the previous total and this month's premium and top-up. */
	protected void accumulatePremium(double previous) {
		cumulativePremium = previous + premium + topUpPremium;
	}

	// ====================== One track of the fund ======================

	/** The cover: the higher of the sum assured and the given share of the premiums paid. */
	protected double cover(double sumAssured, double shareOfPremiums) {
		return Math.max(sumAssured, shareOfPremiums * cumulativePremium);
	}

	/** The cover above the fund. */
	protected static double sumAtRisk(double cover, double fundValue) {
		return Math.max(cover - fundValue, 0);
	}

	/** Monthly mortality charge: the yearly rate at the attained age times the sum at risk. */
	protected static void mortality(Track t, boolean live, String[] rates, int attainedAge, double cover,
			double fundValue) {
		t.mortality = live ? sumAtRisk(cover, fundValue) * Double.parseDouble(rates[attainedAge]) / 12 : 0;
	}

	protected void totalCharges(Track t, boolean live, double otherCharges) {
		t.totalCharges = live ? sumAssuredCharges + administrationCharge + t.mortality + t.riderCharge + otherCharges
				: 0;
	}

	/** Service tax on the charges other than allocation, FMC and surrender. */
	protected void serviceTax(Track t, boolean live, double taxRate, boolean onMortalityAndRider,
			boolean onAdministration, double otherRiskCharges) {
		double taxable = (onMortalityAndRider ? t.mortality + t.riderCharge + otherRiskCharges : 0)
				+ (onAdministration ? administrationCharge + sumAssuredCharges : 0);
		t.serviceTax = live ? taxable * taxRate : 0;
	}

	/** The fund after this month's investment, charges, tax and withdrawal. */
	private static double fundAfterCharges(Track t, double fundValue, double invested, double withdrawal) {
		return fundValue + invested - t.totalCharges - t.serviceTax - withdrawal;
	}

	/** One month's growth at the yearly rate on the fund after this month's investment, charges and tax. */
	protected static void addition(Track t, boolean live, double fundValue, double invested, double rate,
			double withdrawal) {
		t.addition = live ? fundAfterCharges(t, fundValue, invested, withdrawal) * (Math.pow(1 + rate, 1 / 12.0) - 1)
				: 0;
	}

	protected static void fundBeforeFMC(Track t, boolean live, double fundValue, double invested, double withdrawal) {
		t.fundBeforeFMC = live ? fundAfterCharges(t, fundValue, invested, withdrawal) + t.addition : 0;
	}

	protected static void fundManagementCharge(Track t, boolean live, double annualRate) {
		t.fmc = live ? t.fundBeforeFMC * annualRate / 12 : 0;
	}

	protected static void serviceTaxOnFMC(Track t, boolean charged, double fmc, double taxRate) {
		t.serviceTaxOnFMC = charged ? fmc * taxRate : 0;
	}

	protected static void totalServiceTax(Track t, double allocationTax, double otherTax) {
		t.totalServiceTax = allocationTax + t.serviceTax + t.serviceTaxOnFMC + otherTax;
	}

	protected static void fundAfterFMC(Track t, boolean live) {
		t.fundAfterFMC = live ? t.fundBeforeFMC - t.fmc - t.serviceTaxOnFMC : 0;
	}

	/** At each policy anniversary, the rate times its base (a premium or an average fund). */
	protected void yearEndAddition(Track t, boolean live, double rate, double base) {
		t.yearEndAddition = live && month % 12 == 0 ? rate * base : 0;
	}

	/** The terminal addition of the track in this month; none unless the plan has one. */
	protected double terminalAddition(Track t) {
		return 0;
	}

	protected void fundAtEnd(Track t) {
		t.terminalAddition = terminalAddition(t);
		t.fundAtEnd = t.fundAfterFMC + t.yearEndAddition + t.terminalAddition;
	}

	/** The charge, held to the surrender cap of the year and to the fund. */
	protected void surrenderCharge(Track t, double charge) {
		t.surrenderCharge = inForce() ? Math.max(Math.min(Math.min(charge, surrenderCap), t.fundAtEnd), 0) : 0;
	}

	protected static void serviceTaxOnSurrender(Track t, boolean charged, double taxRate) {
		t.serviceTaxOnSurrender = charged ? t.surrenderCharge * taxRate : 0;
	}

	protected static void surrenderValue(Track t) {
		t.surrenderValue = Math.max(t.fundAtEnd - t.surrenderCharge - t.serviceTaxOnSurrender, 0);
	}

	/** The higher of the cover and the fund value. */
	protected static void deathBenefit(Track t, boolean live, double cover, double fundValue) {
		t.deathBenefit = live ? Math.max(cover, fundValue) : 0;
	}

	// ====================== Mortality rates ======================

	/** The IAI mortality table by age (0 to 100). */
	protected double[] getIAIarray() {
		return new SmartWealthBuilderDB().getIAIarray();
	}

	/** Yearly mortality rate by age: the IAI table times the percentage of the LIC table. */
	public String[] getForBIArr(double percentOfLICTable) {
		double[] iai = getIAIarray();
		String[] rates = new String[iai.length];
		for (int age = 0; age < iai.length; age++) {
			rates[age] = String.valueOf(iai[age] * percentOfLICTable);
		}
		return rates;
	}

	// ====================== Reduction in yield ======================

	/** The premiums paid (negative) before the last month, the fund value in the last month, nothing after. */
	protected double cashFlow(int lastMonth, double fundValue) {
		if (reductionYieldMonth < lastMonth) {
			return -(premium + topUpPremium);
		}
		return reductionYieldMonth == lastMonth ? fundValue : 0;
	}

	/**
	 * Monthly internal rate of return of the cash flows (one a month from month 0): Newton's method
	 * from the guess; what the plan gives when the flows have none is noIrr's.
	 */
	public double irr(ArrayList<String> cashFlows, double guess) {
		double rate = guess;
		for (int iteration = 0; iteration < 100; iteration++) {
			double value = 0, slope = 0;
			for (int t = 0; t < cashFlows.size(); t++) {
				double flow = Double.parseDouble(cashFlows.get(t));
				value += flow / Math.pow(1 + rate, t);
				slope -= t * flow / Math.pow(1 + rate, t + 1);
			}
			double next = rate - value / slope;
			if (Double.isNaN(next) || Double.isInfinite(next)) {
				return noIrr(0);
			}
			if (Math.abs(next - rate) < 1e-12) {
				return next;
			}
			rate = next;
		}
		return noIrr(rate);
	}

	/** The rate given when Newton's method breaks down (0) or does not settle (the last rate). */
	protected double noIrr(double rate) {
		return rate;
	}

	protected static double annual(double monthlyRate) {
		return Math.pow(1 + monthlyRate, 12) - 1;
	}

	/** Gross rate less the net yield at maturity at the second rate, in percent. */
	public void setReductionInYieldMaturityAt(double rate) {
		reductionInYieldMaturity = (rate - irrMaturity2) * 100;
	}

	public String getReductionInYieldMaturityAt() {
		return str(reductionInYieldMaturity);
	}

	/** Gross rate less the net yield on surrender after the years elapsed, in percent. */
	public void setReductionInYieldNumberOfYearsElapsedSinceInception(double rate) {
		reductionInYieldElapsed = (rate - irrElapsed) * 100;
	}

	public String getReductionInYieldNumberOfYearsElapsedSinceInception() {
		return str(reductionInYieldElapsed);
	}

	public void setnetYieldAt4Percent() {
		netYield1 = irrMaturity1 * 100;
	}

	public String getnetYieldAt4Percent() {
		return str(netYield1);
	}

	public void setnetYieldAt8Percent() {
		netYield2 = irrMaturity2 * 100;
	}

	public String getnetYieldAt8Percent() {
		return str(netYield2);
	}
}
