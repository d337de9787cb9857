/*
 * Builds one month of the plan's illustration, column by column: each setter works out one column
 * from its arguments and from fields set by earlier setters, and the matching getter returns it as
 * a string. Month-wide values such as the premium, the charges, the service tax on allocation and
 * the amount for investment sit in inherited fields, and both rates read them. track1 holds the
 * fund roll at the first rate and track2 the roll at the second, so R to AG and AH to AW differ
 * only in the track they write and the values the caller passes. The order of calls matters,
 * because setters such as K, L, M, N, Y, Z and AG read fields that earlier setters wrote. Each
 * ReductionYield setter writes the same track field as its plain twin, so one run overwrites the
 * other's value.
 */
package com.ralrirel.smartpower;

import com.ralrirel.common.UnitLinkedFundRoll;

/**
 * The plan's monthly fund roll, one set/get pair per column, on the shared unit-linked fund roll.
 * E to Q and AY (the premiums paid so far) are the month's premium and charges; R to AG roll the
 * fund at the first rate, with S the accident-TPD charge and AB the guaranteed addition; AH to AW
 * roll it at the second rate; AX is the surrender cap; BO to BU are the reduction-in-yield cash
 * flows. A "ReductionYield" setter computes the same column as the plain one, for the
 * reduction-in-yield run.
 */
public class SmartPowerBusinessLogic extends UnitLinkedFundRoll {

	/**
	 * Only fmcRate reads this, for the per-fund FMC rates, and it is a new private instance, so it
	 * holds the property defaults.
	 */
	private final SmartPowerProperties prop = new SmartPowerProperties();

	// The rate tables of the plan are not part of this code base: each of them below is blank, and
	// a blank table gives 0 for every year.

	/** Premium allocation charge by policy year, as a fraction of the premium (staff or not). */
	protected double[] getAllocationRates(boolean isStaff) {
		// isStaff lets the lookup pick a separate staff table; setPremiumAllocationCharge_K
		// rebuilds and looks it up on every call.
		return new double[] {};
	}

	/** Surrender (discontinuance) charge by policy year, as a fraction of the annual premium. */
	protected double[] getSurrenderChargeRates() {
		// Read only by the private surrenderCharge, which scales the year's rate by the effective
		// premium for AD and AT.
		return new double[] {};
	}

	/** Highest surrender charge by policy year for the annual premium. */
	protected double[] getSurrenderCaps(double annualPremium) {
		// Read only by setSurrenderCap_AX.
		return new double[] {};
	}

	/** Growth of the sum assured by policy year under the increasing cover option, as a fraction of it. */
	protected double[] getCoverIncreaseRates() {
		// Read only through coverOfYear, so a table here changes R, S and AG and their twins AH,
		// AI and AW together.
		return new double[] {};
	}

	/** Commission by policy year, as a fraction of the premium. */
	protected double[] getCommissionRates() {
		// Read only by getCommission.
		return new double[] {};
	}

	/** The cover of the policy year: the sum assured, growing by the table with the increasing cover option ("true"). */
	private double coverOfYear(double sumAssured, String increasingCoverOption) {
		// Boolean.parseBoolean ignores case and gives false for null or any other word, so "TRUE"
		// turns the option on and "yes" leaves it off. Example: a sum assured of 100000 with the
		// option on and a year rate of 0.10 hands 110000 to cover with the 1.05 factor.
		return cover(Boolean.parseBoolean(increasingCoverOption)
				? sumAssured * (1 + ofYear(getCoverIncreaseRates())) : sumAssured, 1.05);
	}

	private double fmcRate(double equity, double bond, double top300, double equityOpt, double growth,
			double balanced, double moneyMarket, double bondOptimiser, double pure, double corpBond) {
		// The shares and the FMC array below are matched by position, so a new fund must go into
		// both at the same index.
		double[] shares = { equity, bond, top300, equityOpt, growth, balanced, moneyMarket, bondOptimiser, pure,
				corpBond };
		return fundMixRate(shares,
				new double[] { prop.FMC_EquityFund, prop.FMC_BondFund, prop.FMC_Top300Fund,
						prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund, prop.FMC_BalancedFund,
						prop.FMC_MoneyMarketFund, prop.FMC_BondOptimiserFund, prop.FMC_PureFund,
						prop.FMC_CorpBondFund },
				sum(shares));
	}

	private void mortality(Track t, int age, double sumAssured, String[] rates, int policyTerm, boolean charged,
			double fundValue, String increasingCoverOption) {
		// The charged flag passed on is false once inForce(policyTerm) is false, whatever the
		// caller gave. The age goes through attainedAge here, as it does in setAge_H.
		mortality(t, inForce(policyTerm) && charged, rates, attainedAge(age),
				coverOfYear(sumAssured, increasingCoverOption), fundValue);
	}

	private void accTPDCharge(Track t, int policyTerm, double accTPDCharge, double sumAssured, boolean charged,
			double fundValue, String increasingCoverOption) {
		// The yearly rate is turned into a monthly one by dividing by 12. Example: a rate of
		// 0.0005 and a sum at risk of 1,000,000 give 0.0005 / 12 × 1,000,000 ≈ 41.67. Out of term,
		// or when not charged, the charge is 0.
		t.riderCharge = inForce(policyTerm) && charged
				? accTPDCharge / 12 * sumAtRisk(coverOfYear(sumAssured, increasingCoverOption), fundValue) : 0;
	}

	private void surrenderCharge(Track t, double effectivePremium, int policyTerm) {
		// The term is stored in the inherited field because the two-argument helper below is not
		// given it.
		this.policyTerm = policyTerm;
		surrenderCharge(t, ofYear(getSurrenderChargeRates()) * effectivePremium);
	}

	private void deathBenefit(Track t, int policyTerm, double sumAssured, String increasingCoverOption) {
		// This reads t.fundAtEnd, so AC (or AS for track2) must be set for the month before AG or
		// AW.
		deathBenefit(t, inForce(policyTerm), coverOfYear(sumAssured, increasingCoverOption), t.fundAtEnd);
	}

	// ====================== The month: H to Q, AX, AY ======================

	public void setAge_H(int age) {
		// Stores the attained age, not the raw argument, and getAge_H returns that stored value.
		this.age = attainedAge(age);
	}

	public String getAge_H() {
		return String.valueOf(age);
	}

	public void setPremium_I(int policyTerm, int premiumFrequency, double effectivePremium) {
		// Also stores the term in the inherited field, which setters such as Q, U and AK are not
		// passed.
		this.policyTerm = policyTerm;
		premium = premiumDue(policyTerm, premiumFrequency, effectivePremium);
	}

	public String getPremium_I() {
		return str(premium);
	}

	/** The top-up premium, paid in the first month when top-ups are taken and one is chosen ("true"). */
	public void setTopUpPremium_J(boolean topUpStatus, double topUpPremium, String topUp) {
		// Top-up needs all three: status on, option "true" (case ignored) and month 1. Example:
		// the same inputs in month 2 give 0.
		this.topUpPremium = topUpStatus && Boolean.parseBoolean(topUp) && month == 1 ? topUpPremium : 0;
	}

	public String getTopUpPremium_J() {
		return str(topUpPremium);
	}

	public void setPremiumAllocationCharge_K(boolean isStaff, int policyTerm) {
		// This reads premium, so setPremium_I must run first in the month; past the term the
		// charge is 0.
		allocationCharge = inForce(policyTerm) ? ofYear(getAllocationRates(isStaff)) * premium : 0;
	}

	public String getPremiumAllocationCharge_K() {
		return str(allocationCharge);
	}

	public void setTopUpCharges_L(double topUpChargeRate) {
		// Reads topUpPremium from J, so J must come first. Example: a top-up of 10000 at a rate of
		// 0.02 gives 200, and a month with no top-up gives 0.
		topUpCharges = topUpPremium * topUpChargeRate;
	}

	public String getTopUpCharges_L() {
		return str(topUpCharges);
	}

	public void setServiceTaxOnAllocation_M(boolean charged, double taxRate) {
		// Taxes the sum of K and L, so both must be set before M.
		serviceTaxOnAllocation = allocationTax(charged, taxRate, allocationCharge + topUpCharges);
	}

	public String getServiceTaxOnAllocation_M() {
		return str(serviceTaxOnAllocation);
	}

	public void setAmountAvailableForInvestment_N(int policyTerm) {
		// Passes M's tax to the helper, so M must come first; W, X, AM and AN all read the result.
		amountForInvestment = inForce(policyTerm) ? investment(serviceTaxOnAllocation) : 0;
	}

	public String getAmountAvailableForInvestment_N() {
		return str(amountForInvestment);
	}

	/** The premiums less the allocation and top-up charges, before their service tax. */
	public void setAmountAvailableForInvestment_N1(int policyTerm) {
		// W, X, AM and AN read amountForInvestment from N, not this value.
		amountForInvestmentShown = inForce(policyTerm) ? investmentBeforeTax() : 0;
	}

	public String getAmountAvailableForInvestment_N1() {
		return str(amountForInvestmentShown);
	}

	public void setSumAssuredRelatedCharges_O(int policyTerm, double sumAssured, double chargeRate) {
		// The yearly rate is spread over 12 months. Example: 500000 × 0.0012 / 12 = 50.
		sumAssuredCharges = inForce(policyTerm) ? sumAssured * chargeRate / 12 : 0;
	}

	public String getSumAssuredRelatedCharges_O() {
		return str(sumAssuredCharges);
	}

	public void setPolicyAdministrationCharge_Q(double previous, int chargeInflation, int fixedMonthlyExp,
			int inflation) {
		// previous is the prior month's Q. No term is passed here; the no-argument inForce()
		// decides.
		administrationCharge = administration(inForce(), previous, chargeInflation, fixedMonthlyExp, inflation);
	}

	public String getPolicyAdministrationCharge_Q() {
		return str(administrationCharge);
	}

	/** The premiums paid so far: the previous total and this month's premium and top-up. */
	public void setOneHundredPercentOfCummulativePremium_AY(double previous) {
		accumulatePremium(previous);
	}

	public String getOneHundredPercentOfCummulativePremium_AY() {
		return str(cumulativePremium);
	}

	public void setSurrenderCap_AX(double effectivePremium) {
		// The cap table is chosen by the effective premium, and the year's entry is picked with
		// ofYear.
		surrenderCap = ofYear(getSurrenderCaps(effectivePremium));
	}

	public String getSurrenderCap_AX() {
		return str(surrenderCap);
	}

	// ====================== First rate: R to AG ======================

	public void setMortalityCharges_R(int age, double sumAssured, String[] rates, int policyTerm, boolean charged,
			double fundValue, String increasingCoverOption) {
		// Writes track1; fundValue is the fund the caller takes as the base for the sum at risk at
		// the first rate.
		mortality(track1, age, sumAssured, rates, policyTerm, charged, fundValue, increasingCoverOption);
	}

	public String getMortalityCharges_R() {
		return str(track1.mortality);
	}

	public void setAccTPDCharge_S(int policyTerm, double accTPDCharge, double sumAssured, boolean charged,
			double fundValue, String increasingCoverOption) {
		// Same rule as AI but written to track1.
		accTPDCharge(track1, policyTerm, accTPDCharge, sumAssured, charged, fundValue, increasingCoverOption);
	}

	public String getAccTPDCharge_S() {
		return str(track1.riderCharge);
	}

	public void setTotalCharges_T(int policyTerm, double riderCharges) {
		// riderCharges comes from the caller; this does not read track1.riderCharge from S.
		totalCharges(track1, inForce(policyTerm), riderCharges);
	}

	public String getTotalCharges_T() {
		return str(track1.totalCharges);
	}

	public void setServiceTaxExclOfSTOnAllocAndSurr_U(boolean onMortalityAndRider, boolean onAdministration,
			double taxRate) {
		// Unlike R to T, this gets no term and uses the no-argument inForce(); the final 0 is a
		// fixed argument to the shared helper.
		serviceTax(track1, inForce(), taxRate, onMortalityAndRider, onAdministration, 0);
	}

	public String getServiceTaxExclOfSTOnAllocAndSurr_U() {
		return str(track1.serviceTax);
	}

	public void setServiceTaxExclOfSTOnAllocAndSurrReductionYield_U(boolean onMortalityAndRider,
			boolean onAdministration, double taxRate) {
		// Delegates, so the plain and reduction-yield U share track1.serviceTax.
		setServiceTaxExclOfSTOnAllocAndSurr_U(onMortalityAndRider, onAdministration, taxRate);
	}

	public String getServiceTaxExclOfSTOnAllocAndSurrReductionYield_U() {
		return getServiceTaxExclOfSTOnAllocAndSurr_U();
	}

	/** Service tax of the month: on allocation, on the other charges, on FMC and on the rider charges. */
	public void setTotalServiceTax_V(boolean onRider, double riderCharges, double taxRate) {
		// Adds M's allocation tax to the rider tax. Example: onRider true, riderCharges 200 and
		// taxRate 0.15 add 30; with onRider false they add 0.
		totalServiceTax(track1, serviceTaxOnAllocation, onRider ? riderCharges * taxRate : 0);
	}

	public String getTotalServiceTax_V() {
		return str(track1.totalServiceTax);
	}

	public void setTotalServiceTaxReductionYield_V(boolean onRider, double riderCharges, double taxRate) {
		setTotalServiceTax_V(onRider, riderCharges, taxRate);
	}

	public String getTotalServiceTaxReductionYield_V() {
		return getTotalServiceTax_V();
	}

	public void setAdditionToFundIfAny_W(double fundValue, int policyTerm, double rate, double withdrawal) {
		// Reads N's amountForInvestment, so N must be set before W.
		addition(track1, inForce(policyTerm), fundValue, amountForInvestment, rate, withdrawal);
	}

	public String getAdditionToFundIfAny_W() {
		return str(track1.addition);
	}

	public void setAdditionToFundIfAnyReductionYield_W(double fundValue, int policyTerm, double rate,
			double withdrawal) {
		setAdditionToFundIfAny_W(fundValue, policyTerm, rate, withdrawal);
	}

	public String getAdditionToFundIfAnyReductionYield_W() {
		return getAdditionToFundIfAny_W();
	}

	public void setFundBeforeFMC_X(double fundValue, int policyTerm, double withdrawal) {
		// Also reads N's amountForInvestment; the withdrawal is passed on to the helper.
		fundBeforeFMC(track1, inForce(policyTerm), fundValue, amountForInvestment, withdrawal);
	}

	public String getFundBeforeFMC_X() {
		return str(track1.fundBeforeFMC);
	}

	public void setFundBeforeFMCReductionYield_X(double fundValue, int policyTerm, double withdrawal) {
		setFundBeforeFMC_X(fundValue, policyTerm, withdrawal);
	}

	public String getFundBeforeFMCReductionYield_X() {
		return getFundBeforeFMC_X();
	}

	/** FMC of the fund mix; the fund option only decides the shares, which the caller passes. */
	public void setFundManagementCharge_Y(int policyTerm, String fundOption, double equity, double bond,
			double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		// The term is stored because the helper gets only a fixed true flag.
		this.policyTerm = policyTerm;
		fundManagementCharge(track1, true,
				fmcRate(equity, bond, top300, equityOpt, growth, balanced, moneyMarket, bondOptimiser, pure, corpBond));
	}

	public String getFundManagementCharge_Y() {
		return str(track1.fmc);
	}

	public void setFundManagementChargeReductionYield_Y(int policyTerm, String fundOption, double equity,
			double bond, double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		setFundManagementCharge_Y(policyTerm, fundOption, equity, bond, top300, equityOpt, growth, balanced,
				moneyMarket, bondOptimiser, pure, corpBond);
	}

	public String getFundManagementChargeReductionYield_Y() {
		return getFundManagementCharge_Y();
	}

	/** Service tax on the FMC of column Y; the fund mix is already in Y. */
	public void setServiceTaxOnFMC_Z(boolean charged, double taxRate, String fundOption, double equity,
			double bond, double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		// Reads track1.fmc, so Y must run first.
		serviceTaxOnFMC(track1, charged, track1.fmc, taxRate);
	}

	public String getServiceTaxOnFMC_Z() {
		return str(track1.serviceTaxOnFMC);
	}

	public void setServiceTaxOnFMCReductionYield_Z(boolean charged, double taxRate) {
		// Same computation as Z with a shorter argument list, writing the same track1 field.
		serviceTaxOnFMC(track1, charged, track1.fmc, taxRate);
	}

	public String getServiceTaxOnFMCReductionYield_Z() {
		return getServiceTaxOnFMC_Z();
	}

	public void setFundValueAfterFMCandBeforeGA_AA(int policyTerm) {
		// The term is stored for the helper, which gets only a fixed true flag.
		this.policyTerm = policyTerm;
		fundAfterFMC(track1, true);
	}

	public String getFundValueAfterFMCandBeforeGA_AA() {
		return str(track1.fundAfterFMC);
	}

	public void setFundValueAfterFMCandBeforeGAReductionYield_AA(int policyTerm) {
		setFundValueAfterFMCandBeforeGA_AA(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGAReductionYield_AA() {
		return getFundValueAfterFMCandBeforeGA_AA();
	}

	/** At each policy anniversary, the guaranteed addition as a fraction of the annual premium. */
	public void setGuaranteedAddition_AB(double effectivePremium, int policyTerm, double guaranteedAddition) {
		// guaranteedAddition is a fraction of the effective premium; the default in the properties
		// is 0.
		yearEndAddition(track1, inForce(policyTerm), guaranteedAddition, effectivePremium);
	}

	public String getGuaranteedAddition_AB() {
		return str(track1.yearEndAddition);
	}

	public void setFundValueAtEnd_AC() {
		// Must run before AG, which reads track1.fundAtEnd.
		fundAtEnd(track1);
	}

	public String getFundValueAtEnd_AC() {
		return str(track1.fundAtEnd);
	}

	public void setFundValueAtEndReductionYield_AC() {
		fundAtEnd(track1);
	}

	public String getFundValueAtEndReductionYield_AC() {
		return getFundValueAtEnd_AC();
	}

	/** The year's surrender charge on the annual premium, held to the cap AX and to the fund. */
	public void setSurrenderCharges_AD(double effectivePremium, int policyTerm) {
		// Writes track1 and also stores the term through the private helper.
		surrenderCharge(track1, effectivePremium, policyTerm);
	}

	public String getSurrenderCharges_AD() {
		return str(track1.surrenderCharge);
	}

	public void setSurrenderChargesReductionYield_AD(double effectivePremium, int policyTerm) {
		surrenderCharge(track1, effectivePremium, policyTerm);
	}

	public String getSurrenderChargesReductionYield_AD() {
		return getSurrenderCharges_AD();
	}

	public void setServiceTaxOnSurrenderCharges_AE(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track1, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderCharges_AE() {
		return str(track1.serviceTaxOnSurrender);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AE(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track1, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AE() {
		return getServiceTaxOnSurrenderCharges_AE();
	}

	public void setSurrenderValue_AF() {
		// Shared by the plain and reduction-yield AF, like the setters around it.
		surrenderValue(track1);
	}

	public String getSurrenderValue_AF() {
		return str(track1.surrenderValue);
	}

	public void setSurrenderValueReductionYield_AF() {
		surrenderValue(track1);
	}

	public String getSurrenderValueReductionYield_AF() {
		return getSurrenderValue_AF();
	}

	public void setDeathBenefit_AG(int policyTerm, double sumAssured, String increasingCoverOption) {
		// Passes inForce(policyTerm) and the cover from coverOfYear together with the end fund
		// from AC.
		deathBenefit(track1, policyTerm, sumAssured, increasingCoverOption);
	}

	public String getDeathBenefit_AG() {
		return str(track1.deathBenefit);
	}

	public void setDeathBenefitReductionYield_AG(int policyTerm, double sumAssured, String increasingCoverOption) {
		deathBenefit(track1, policyTerm, sumAssured, increasingCoverOption);
	}

	public String getDeathBenefitReductionYield_AG() {
		return getDeathBenefit_AG();
	}

	/** The death benefit at the first rate (column AG) while the policy is in force. */
	public double getDeathBenefit_AB(int policyTerm) {
		// Does not recompute anything: it returns AG's last stored value within the term, or 0
		// after it.
		return inForce(policyTerm) ? track1.deathBenefit : 0;
	}

	// ====================== Second rate: AH to AW ======================

	public void setMortalityCharges_AH(int age, double sumAssured, String[] rates, int policyTerm, boolean charged,
			double fundValue, String increasingCoverOption) {
		// Identical to R except for the target track2; the rate difference comes only through the
		// fund value the caller passes.
		mortality(track2, age, sumAssured, rates, policyTerm, charged, fundValue, increasingCoverOption);
	}

	public String getMortalityCharges_AH() {
		return str(track2.mortality);
	}

	public void setAccTPDCharge_AI(int policyTerm, double accTPDCharge, double sumAssured, boolean charged,
			double fundValue, String increasingCoverOption) {
		accTPDCharge(track2, policyTerm, accTPDCharge, sumAssured, charged, fundValue, increasingCoverOption);
	}

	public String getAccTPDCharge_AI() {
		return str(track2.riderCharge);
	}

	public void setTotalCharges_AJ(int policyTerm, double riderCharges) {
		// As with T, riderCharges comes from the caller.
		totalCharges(track2, inForce(policyTerm), riderCharges);
	}

	public String getTotalCharges_AJ() {
		return str(track2.totalCharges);
	}

	public void setServiceTaxExclOfSTOnAllocAndSurr_AK(boolean onMortalityAndRider, boolean onAdministration,
			double taxRate) {
		// Like U, it uses the no-argument inForce().
		serviceTax(track2, inForce(), taxRate, onMortalityAndRider, onAdministration, 0);
	}

	public String getServiceTaxExclOfSTOnAllocAndSurr_AK() {
		return str(track2.serviceTax);
	}

	public void setServiceTaxExclOfSTOnAllocAndSurrReductionYield_AK(boolean onMortalityAndRider,
			boolean onAdministration, double taxRate) {
		setServiceTaxExclOfSTOnAllocAndSurr_AK(onMortalityAndRider, onAdministration, taxRate);
	}

	public String getServiceTaxExclOfSTOnAllocAndSurrReductionYield_AK() {
		return getServiceTaxExclOfSTOnAllocAndSurr_AK();
	}

	public void setTotalServiceTax_AL(boolean onRider, double riderCharges, double taxRate) {
		// Reads the same month-wide M tax as V, so both tracks carry the same allocation tax.
		totalServiceTax(track2, serviceTaxOnAllocation, onRider ? riderCharges * taxRate : 0);
	}

	public String getTotalServiceTax_AL() {
		return str(track2.totalServiceTax);
	}

	public void setTotalServiceTaxReductionYield_AL(boolean onRider, double riderCharges, double taxRate) {
		setTotalServiceTax_AL(onRider, riderCharges, taxRate);
	}

	public String getTotalServiceTaxReductionYield_AL() {
		return getTotalServiceTax_AL();
	}

	public void setAdditionToFundIfAny_AM(double fundValue, int policyTerm, double rate, double withdrawal) {
		// Reads N's amountForInvestment, like W; only the rate and the fund value differ.
		addition(track2, inForce(policyTerm), fundValue, amountForInvestment, rate, withdrawal);
	}

	public String getAdditionToFundIfAny_AM() {
		return str(track2.addition);
	}

	public void setAdditionToFundIfAnyReductionYield_AM(double fundValue, int policyTerm, double rate,
			double withdrawal) {
		setAdditionToFundIfAny_AM(fundValue, policyTerm, rate, withdrawal);
	}

	public String getAdditionToFundIfAnyReductionYield_AM() {
		return getAdditionToFundIfAny_AM();
	}

	public void setFundBeforeFMC_AN(double fundValue, int policyTerm, double withdrawal) {
		// Reads N's amountForInvestment, like X.
		fundBeforeFMC(track2, inForce(policyTerm), fundValue, amountForInvestment, withdrawal);
	}

	public String getFundBeforeFMC_AN() {
		return str(track2.fundBeforeFMC);
	}

	public void setFundBeforeFMCReductionYield_AN(double fundValue, int policyTerm, double withdrawal) {
		setFundBeforeFMC_AN(fundValue, policyTerm, withdrawal);
	}

	public String getFundBeforeFMCReductionYield_AN() {
		return getFundBeforeFMC_AN();
	}

	public void setFundManagementCharge_AO(int policyTerm, String fundOption, double equity, double bond,
			double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		// The term is stored because the helper gets only a fixed true flag.
		this.policyTerm = policyTerm;
		fundManagementCharge(track2, true,
				fmcRate(equity, bond, top300, equityOpt, growth, balanced, moneyMarket, bondOptimiser, pure, corpBond));
	}

	public String getFundManagementCharge_AO() {
		return str(track2.fmc);
	}

	public void setFundManagementChargeReductionYield_AO(int policyTerm, String fundOption, double equity,
			double bond, double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		setFundManagementCharge_AO(policyTerm, fundOption, equity, bond, top300, equityOpt, growth, balanced,
				moneyMarket, bondOptimiser, pure, corpBond);
	}

	public String getFundManagementChargeReductionYield_AO() {
		return getFundManagementCharge_AO();
	}

	public void setServiceTaxOnFMC_AP(boolean charged, double taxRate, String fundOption, double equity,
			double bond, double top300, double equityOpt, double growth, double balanced, double moneyMarket,
			double bondOptimiser, double pure, double corpBond) {
		// Reads track2.fmc, so AO must run first.
		serviceTaxOnFMC(track2, charged, track2.fmc, taxRate);
	}

	public String getServiceTaxOnFMC_AP() {
		return str(track2.serviceTaxOnFMC);
	}

	public void setServiceTaxOnFMCReductionYield_AP(boolean charged, double taxRate) {
		serviceTaxOnFMC(track2, charged, track2.fmc, taxRate);
	}

	public String getServiceTaxOnFMCReductionYield_AP() {
		return getServiceTaxOnFMC_AP();
	}

	public void setFundValueAfterFMCandBeforeGA_AQ(int policyTerm) {
		this.policyTerm = policyTerm;
		// The term is stored for the helper.
		fundAfterFMC(track2, true);
	}

	public String getFundValueAfterFMCandBeforeGA_AQ() {
		return str(track2.fundAfterFMC);
	}

	public void setFundValueAfterFMCandBeforeGAReductionYield_AQ(int policyTerm) {
		setFundValueAfterFMCandBeforeGA_AQ(policyTerm);
	}

	public String getFundValueAfterFMCandBeforeGAReductionYield_AQ() {
		return getFundValueAfterFMCandBeforeGA_AQ();
	}

	public void setGuaranteedAddition_AR(double effectivePremium, int policyTerm, double guaranteedAddition) {
		yearEndAddition(track2, inForce(policyTerm), guaranteedAddition, effectivePremium);
	}

	public String getGuaranteedAddition_AR() {
		return str(track2.yearEndAddition);
	}

	public void setFundValueAtEnd_AS() {
		// Must run before AW, which reads track2.fundAtEnd.
		fundAtEnd(track2);
	}

	public String getFundValueAtEnd_AS() {
		return str(track2.fundAtEnd);
	}

	public void setFundValueAtEndReductionYield_AS() {
		fundAtEnd(track2);
	}

	public String getFundValueAtEndReductionYield_AS() {
		return getFundValueAtEnd_AS();
	}

	public void setSurrenderCharges_AT(double effectivePremium, int policyTerm) {
		// Writes track2 and stores the term, like AD.
		surrenderCharge(track2, effectivePremium, policyTerm);
	}

	public String getSurrenderCharges_AT() {
		return str(track2.surrenderCharge);
	}

	public void setSurrenderChargesReductionYield_AT(double effectivePremium, int policyTerm) {
		surrenderCharge(track2, effectivePremium, policyTerm);
	}

	public String getSurrenderChargesReductionYield_AT() {
		return getSurrenderCharges_AT();
	}

	public void setServiceTaxOnSurrenderCharges_AU(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track2, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderCharges_AU() {
		return str(track2.serviceTaxOnSurrender);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AU(boolean charged, double taxRate) {
		serviceTaxOnSurrender(track2, charged, taxRate);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AU() {
		return getServiceTaxOnSurrenderCharges_AU();
	}

	public void setSurrenderValue_AV() {
		surrenderValue(track2);
	}

	public String getSurrenderValue_AV() {
		return str(track2.surrenderValue);
	}

	public void setSurrenderValueReductionYield_AV() {
		surrenderValue(track2);
	}

	public String getSurrenderValueReductionYield_AV() {
		return getSurrenderValue_AV();
	}

	public void setDeathBenefit_AW(int policyTerm, double sumAssured, String increasingCoverOption) {
		// Uses track2.fundAtEnd, so AS must come first.
		deathBenefit(track2, policyTerm, sumAssured, increasingCoverOption);
	}

	public String getDeathBenefit_AW() {
		return str(track2.deathBenefit);
	}

	public void setDeathBenefitReductionYield_AW(int policyTerm, double sumAssured, String increasingCoverOption) {
		deathBenefit(track2, policyTerm, sumAssured, increasingCoverOption);
	}

	public String getDeathBenefitReductionYield_AW() {
		return getDeathBenefit_AW();
	}

	/** The death benefit at the second rate (column AW) while the policy is in force. */
	public double getDeathBenefit_AR(int policyTerm) {
		// Returns AW's last stored value within the term and 0 after it, without recomputing.
		return inForce(policyTerm) ? track2.deathBenefit : 0;
	}

	// ====================== Commission and first-year premium ======================

	/** The month's commission on its premium; none on staff policies. */
	public double getCommission(int policyTerm, boolean isStaff) {
		// Staff policies and months past the term give 0. Example: a rate of 0.05 on a premium of
		// 10000 gives 500; premium comes from setPremium_I.
		return !isStaff && inForce(policyTerm) ? ofYear(getCommissionRates()) * premium : 0;
	}

	public double getTotalFirstYearPremium(double riderPremium, double topUpPremium, double premium) {
		// Uses its parameters, not the inherited premium and top-up fields. Example: 1000 + 2000 +
		// 10000 = 13000.
		return riderPremium + topUpPremium + premium;
	}

	// ====================== Reduction in yield: BO to BU ======================

	public void setMonth_BO(int month) {
		// Kept apart from the inherited month field that setTopUpPremium_J reads.
		reductionYieldMonth = month;
	}

	public String getMonth_BO() {
		return String.valueOf(reductionYieldMonth);
	}

	/** Cash flow to maturity at the first rate. */
	public void setReductionYield_BP(int policyTerm, double fundValue) {
		// The term is given in years and turned into months. Example: a term of 10 gives a horizon
		// of 120 months.
		cashFlowMaturity1 = cashFlow(policyTerm * 12, fundValue);
	}

	public String getReductionYield_BP() {
		return str(cashFlowMaturity1);
	}

	/** Cash flow to maturity at the second rate. */
	public void setReductionYield_BQ(int policyTerm, double fundValue) {
		// Same as BP at the second rate's fund value; the result is stored in its own field.
		cashFlowMaturity2 = cashFlow(policyTerm * 12, fundValue);
	}

	public String getReductionYield_BQ() {
		return str(cashFlowMaturity2);
	}

	/** Cash flow at the second rate to the end of the years elapsed since inception. */
	public void setReductionYield_BU(int yearsElapsed, double fundValue) {
		// Example: 5 elapsed years give 60 months.
		cashFlowElapsed = cashFlow(yearsElapsed * 12, fundValue);
	}

	public String getReductionYield_BU() {
		return str(cashFlowElapsed);
	}

	public void setIRRAnnual_BP(double monthlyIrr) {
		// The monthly IRR comes from the caller, worked out from the BP cash flows; annual
		// converts it.
		irrMaturity1 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BP() {
		return str(irrMaturity1);
	}

	public void setIRRAnnual_BQ(double monthlyIrr) {
		// The monthly IRR for the BQ cash flows, converted the same way.
		irrMaturity2 = annual(monthlyIrr);
	}

	public String getIRRAnnual_BQ() {
		return str(irrMaturity2);
	}

	public void setIRRAnnual_BU(double monthlyIrr) {
		// The monthly IRR for the BU cash flows, converted the same way.
		irrElapsed = annual(monthlyIrr);
	}

	public String getIRRAnnual_BU() {
		return str(irrElapsed);
	}
}
