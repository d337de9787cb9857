package com.ralrirel.smartpower;

import java.util.ArrayList;

/**
 * Monthly unit-linked fund roll shared by SmartPowerBusinessLogic and
 * com.ralrirel.smartscholar.SmartScholarBusinessLogic. A month holds its premium and the charges
 * taken from it; each of the two projection rates has a Track that rolls the fund (charges, service
 * tax, growth, fund management charge, year-end addition, fund value, surrender value, death
 * benefit); the reduction-in-yield run adds the cash flows of its IRR. The products name the columns
 * their own way. A column is computed when its setter is called, from the values the caller passes
 * and the columns already computed for the same month; the policy term given to a setter is kept
 * for the setters that do not take it.
 */
public class UnitLinkedFundRoll {

	/** The columns that exist once for each projection rate. */
	protected static class Track {
		public double mortality, riderCharge, totalCharges, serviceTax, addition, fundBeforeFMC, fmc,
				serviceTaxOnFMC, totalServiceTax, fundAfterFMC, lastTwoYearAverage, yearEndAddition,
				fundAtEnd, surrenderCharge, serviceTaxOnSurrender, surrenderValue, deathBenefit;
	}

	protected int policyTerm, month, year, age, premiumFrequency;
	protected double premium, topUpPremium, allocationCharge, topUpCharges, serviceTaxOnAllocation,
			amountForInvestment, amountForInvestmentBeforeTax, sumAssuredCharges, administrationCharge,
			cumulativePremium, surrenderCap;
	protected final Track track1 = new Track(), track2 = new Track();

	// reduction in yield: month counter, cash flows, annual IRRs and results in percent
	protected int reductionYieldMonth;
	protected double cashFlowMaturity1, cashFlowMaturity2, cashFlowElapsed;
	protected double irrMaturity1, irrMaturity2, irrElapsed;
	protected double reductionInYieldMaturity, reductionInYieldElapsed, netYield1, netYield2;

	protected static String str(double value) {
		return String.valueOf(value);
	}

	/** In force while the year lies within the policy term; a term not yet given counts as in force. */
	protected boolean inForce() {
		return policyTerm == 0 || year <= policyTerm;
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

	/** Fund management charge rate of a fund mix: the charges weighted by the shares, whatever their scale. */
	protected static double weightedRate(double[] shares, double[] rates) {
		double total = 0, weighted = 0;
		for (int i = 0; i < shares.length; i++) {
			total += shares[i];
			weighted += shares[i] * rates[i];
		}
		return total == 0 ? 0 : weighted / total;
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
		return String.valueOf(inForce());
	}

	// ====================== Premium and the charges taken from it ======================

	/** The instalment of the annual premium in a month where one falls due within the paying term. */
	protected double premiumDue(int payingTerm, int frequency, double annualPremium) {
		premiumFrequency = frequency;
		boolean due = frequency > 0 && year <= payingTerm && (month - 1) % (12 / frequency) == 0;
		return due ? annualPremium / frequency : 0;
	}

	protected void taxOnAllocation(boolean charged, double taxRate) {
		serviceTaxOnAllocation = charged ? (allocationCharge + topUpCharges) * taxRate : 0;
	}

	protected double investmentBeforeTax() {
		return inForce() ? premium + topUpPremium - allocationCharge - topUpCharges : 0;
	}

	protected void investment() {
		amountForInvestment = inForce() ? investmentBeforeTax() - serviceTaxOnAllocation : 0;
	}

	/** Fixed monthly expense, raised at each policy anniversary by the inflation when the charge is inflated. */
	protected double administration(double previous, int chargeInflation, int fixedMonthlyExp, int inflation) {
		if (!inForce()) {
			return 0;
		}
		if (month == 1) {
			return fixedMonthlyExp;
		}
		return (month - 1) % 12 == 0 && chargeInflation != 0 ? previous * (1 + inflation / 100.0) : previous;
	}

	// ====================== One track of the fund ======================

	/** The cover above the fund: the higher of the sum assured and 105 % of the premiums paid, less the fund. */
	protected double sumAtRisk(double sumAssured, double fundValue) {
		return Math.max(Math.max(sumAssured, 1.05 * cumulativePremium) - fundValue, 0);
	}

	/** Monthly mortality charge: the yearly rate at the attained age times the sum at risk. */
	protected static double mortality(String[] rates, int attainedAge, double sumAtRisk) {
		return Double.parseDouble(rates[attainedAge]) / 12 * sumAtRisk;
	}

	protected void totalCharges(Track t, double otherCharges) {
		t.totalCharges = inForce()
				? sumAssuredCharges + administrationCharge + t.mortality + t.riderCharge + otherCharges : 0;
	}

	/** Service tax on the charges other than allocation, FMC and surrender. */
	protected void serviceTax(Track t, boolean onMortalityAndRider, boolean onAdministration, double taxRate,
			double otherRiskCharges) {
		double taxable = (onMortalityAndRider ? t.mortality + t.riderCharge + otherRiskCharges : 0)
				+ (onAdministration ? administrationCharge + sumAssuredCharges : 0);
		t.serviceTax = inForce() ? taxable * taxRate : 0;
	}

	protected void totalServiceTax(Track t, double otherTax) {
		t.totalServiceTax = serviceTaxOnAllocation + t.serviceTax + t.serviceTaxOnFMC + otherTax;
	}

	/** One month's growth at the yearly rate on the fund after this month's investment, charges and tax. */
	protected void addition(Track t, double fundValue, double rate, double withdrawal) {
		t.addition = inForce() ? (fundValue + amountForInvestment - t.totalCharges - t.serviceTax - withdrawal)
				* (Math.pow(1 + rate, 1 / 12.0) - 1) : 0;
	}

	protected void fundBeforeFMC(Track t, double fundValue, double withdrawal) {
		t.fundBeforeFMC = inForce()
				? fundValue + amountForInvestment - t.totalCharges - t.serviceTax - withdrawal + t.addition : 0;
	}

	protected void fundManagementCharge(Track t, double annualRate) {
		t.fmc = t.fundBeforeFMC * annualRate / 12;
	}

	protected void serviceTaxOnFMC(Track t, boolean charged, double taxRate) {
		t.serviceTaxOnFMC = charged ? t.fmc * taxRate : 0;
	}

	protected void fundAfterFMC(Track t) {
		t.fundAfterFMC = t.fundBeforeFMC - t.fmc - t.serviceTaxOnFMC;
	}

	protected void fundAtEnd(Track t) {
		t.fundAtEnd = t.fundAfterFMC + t.yearEndAddition;
	}

	/** The charge, held to the surrender cap of the year and to the fund. */
	protected void surrenderCharge(Track t, double charge) {
		t.surrenderCharge = inForce() ? Math.max(Math.min(Math.min(charge, surrenderCap), t.fundAtEnd), 0) : 0;
	}

	protected void serviceTaxOnSurrender(Track t, boolean charged, double taxRate) {
		t.serviceTaxOnSurrender = charged ? t.surrenderCharge * taxRate : 0;
	}

	protected void surrenderValue(Track t) {
		t.surrenderValue = Math.max(t.fundAtEnd - t.surrenderCharge - t.serviceTaxOnSurrender, 0);
	}

	/** The highest of the sum assured, 105 % of the premiums paid and the fund value. */
	protected void deathBenefit(Track t, double sumAssured) {
		t.deathBenefit = inForce() ? Math.max(Math.max(sumAssured, 1.05 * cumulativePremium), t.fundAtEnd) : 0;
	}

	// ====================== Mortality rates ======================

	/** Yearly mortality rate by age: the IAI table times the percentage of the LIC table. */
	public String[] getForBIArr(double percentOfLICTable) {
		double[] iai = new SmartPowerDB().getIAIarray();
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

	/** Monthly internal rate of return of the cash flows (Newton's method from the guess); 0 when it has none. */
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
				return 0;
			}
			if (Math.abs(next - rate) < 1e-12) {
				return next;
			}
			rate = next;
		}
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
