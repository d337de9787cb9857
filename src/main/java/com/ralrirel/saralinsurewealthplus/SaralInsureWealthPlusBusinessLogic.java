package com.ralrirel.saralinsurewealthplus;

import com.ralrirel.common.UnitLinkedSheet;

import java.util.ArrayList;

/**
 * The monthly fund roll of the illustration, on the shared unit-linked fund roll. Each set method
 * computes one column of the current month from its arguments and the columns set before it in the
 * same month; its get method returns the column as text. The caller sets the columns in order:
 * month, year, age, premium, allocation charge, the amounts for investment, administration charge
 * and 100 percent of the premiums paid, then each fund track. The fund tracks are the fund at int1
 * (columns R to AF), the fund at int2 (AG to AU) and the two reduction-in-yield funds at int1 and
 * int2 (RIY, RIY8), which leave out the charges and taxes that the *Yield properties switch off.
 * Money amounts are rupees; the fund percentages are whole percentages.
 */
public class SaralInsureWealthPlusBusinessLogic extends UnitLinkedSheet {

	protected final SaralInsureWealthPlusProperties prop;
	/** The reduction-in-yield funds at int1 and at int2. */
	protected final Track riy = new Track(), riy8 = new Track();
	private double serviceTaxOnAllocation_RIY, amountAvailableForInvestment_RIY;

	public SaralInsureWealthPlusBusinessLogic() {
		this(new SaralInsureWealthPlusProperties());
	}

	protected SaralInsureWealthPlusBusinessLogic(SaralInsureWealthPlusProperties prop) {
		super(prop);
		this.prop = prop;
	}

	@Override
	protected double[] getIAIarray() {
		return new SaralInsureWealthPlusDB().getIAIarray();
	}

	/** The yearly fund management charge of the fund split. */
	protected double fmcRate(double equity, double equityOptimiser, double growth, double balanced, double pure,
			double midCap, double bondOptimiser, double corpBond) {
		return fundMixRate(
				new double[] { equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond },
				new double[] { prop.FMC_EquityFund, prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund,
						prop.FMC_BalancedFund, prop.FMC_PureFund, prop.FMC_MidcapFund, prop.FMC_BondOptimiserFund,
						prop.FMC_CorpBondFund },
				100);
	}

	/** The surrender charge: the year's rate of the lower of the annual premium and the fund, up to the year's cap. */
	private double surrenderChargeOn(double annualPremium, double fundValue) {
		double charge = ofYear(prop.surrenderCharge) * Math.min(annualPremium, fundValue);
		return Math.max(Math.min(charge, ofYear(prop.surrenderCharge_Cap)), 0);
	}

	/** The accident-TPD charge of a month: the yearly rate per 1000 of the sum assured, within the term. */
	private double accTPDCharge(int policyTerm, double ratePerThousand, double sumAssured, boolean charged) {
		return charged && withinTerm(policyTerm) ? sumAssured * ratePerThousand / 1000 / 12 : 0;
	}

	/** At each year end within the premium paying term: the year's rate of the average of its months' funds. */
	private void guaranteedAddition(Track t, int premiumPayingTerm, ArrayList<Double> fundValues, int ofMonth) {
		int ofYear = (ofMonth + 11) / 12;
		t.yearEndAddition = 0;
		if (ofMonth % 12 == 0 && ofYear <= premiumPayingTerm) {
			int months = Math.min(12, fundValues.size());
			double sum = 0;
			for (int i = fundValues.size() - months; i < fundValues.size(); i++) {
				sum += fundValues.get(i);
			}
			t.yearEndAddition = valueAt(prop.guaranteedAddition, ofYear - 1) * sum / months;
		}
	}

	/** In the last month of the term: the term's rate of the fund. */
	@Override
	protected double terminalAddition(Track t) {
		return month == t.term * 12 ? valueAt(prop.terminalAddition, t.term - 1) * (t.fundAfterFMC + t.yearEndAddition)
				: 0;
	}

	/** The premium of the month: paid within the premium paying term, pf times a year. */
	public void setPremium_I(int premiumPayingTerm, int pf, double premium) {
		this.premium = isPremiumDue(premiumPayingTerm, pf) ? premium : 0;
	}

	public void setPremiumAllocationCharge_K(boolean isForStaffOrNot, boolean isTopUp, String planType,
			int premiumPayingTerm, double annualPremium) {
		allocationCharge = premium * (isTopUp ? prop.topUp
				: ofYear(isForStaffOrNot ? prop.premiumAllocationCharge_Staff : prop.premiumAllocationCharge));
	}

	/** The premium less the allocation charge, as the illustration shows it (before tax). */
	public void setAmountAvailableForInvestment_N1() {
		amountForInvestmentShown = investmentBeforeTax();
	}

	/**
	 * The monthly charge: the fixed expense from the first month, raised each policy year by the
	 * inflation when charge_Inflation is set. The plan is paid by regular premiums, so the regular
	 * premium expense and inflation apply.
	 */
	public void setPolicyAdministrationCharge_Q(double previousCharge, int charge_Inflation, int fixedMonthlyExp_SP,
			int fixedMonthlyExp_RP, int inflation_pa_SP, int inflation_pa_RP, String planType) {
		administrationCharge = administration(true, previousCharge, charge_Inflation, fixedMonthlyExp_RP,
				inflation_pa_RP);
	}

	public void setOneHundredPercentOfCummulativePremium_AW(double cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/** The most the surrender charge can be this year for this annual premium. */
	public void setSurrenderCap_AV(double annualPremium) {
		surrenderCap = surrenderChargeOn(annualPremium, annualPremium);
	}

	/** What the policy pays its agent for the year's premium; nothing on staff policies. */
	public double getCommission_BL(double premium, double topUpPremium, SaralInsureWealthPlusBean bean) {
		return bean.getIsForStaffOrNot() ? 0 : (premium + topUpPremium) * ofYear(prop.commission);
	}

	// the fund at int1

	/** Mortality on the sum at risk: the higher of the sum assured and the premiums paid, less the fund. */
	public void setMortalityCharges_R(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges, int ageAtEntry) {
		mortality(track1, mortalityCharges && withinTerm(policyTerm), forBIArr, attainedAge(ageAtEntry),
				cover(sumAssured, 1), fundValue);
	}

	public void setAccTPDCharges(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		track1.riderCharge = accTPDCharge(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges() {
		return str(track1.riderCharge);
	}

	public void setTotalCharges_S(int policyTerm, double otherCharges) {
		totalCharges(track1, true, otherCharges);
	}

	/** The month's growth at int1. */
	public void setAdditionToFundIfAny_V(double fundValue, int policyTerm, double partialWithdrawal) {
		addition(track1, true, fundValue, amountForInvestment, prop.int1, partialWithdrawal);
	}

	public void setFundBeforeFMC_W(double fundValue, int policyTerm, double partialWithdrawal) {
		fundBeforeFMC(track1, true, fundValue, amountForInvestment, partialWithdrawal);
	}

	public void setFundManagementCharge_X(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		fundManagementCharge(track1, withinTerm(policyTerm),
				fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public void setServiceTaxOnFMC_Y(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		serviceTaxOnFMC(track1, prop.fundManagementCharges, track1.fmc, serviceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_Z(int policyTerm) {
		track1.term = policyTerm;
		fundAfterFMC(track1, true);
	}

	public void setGuaranteedAddition_AA(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		guaranteedAddition(track1, premiumPayingTerm, fundValues, month);
	}

	public void setTerminalAddition() {
		track1.terminalAddition = terminalAddition(track1);
	}

	public String getTerminalAddition() {
		return str(track1.terminalAddition);
	}

	public void setSurrenderCharges_AC(double annualPremium) {
		track1.surrenderCharge = surrenderChargeOn(annualPremium, track1.fundAtEnd);
	}

	public void setServiceTaxOnSurrenderCharges_AD(double serviceTax) {
		serviceTaxOnSurrender(track1, true, serviceTax);
	}

	/** Within the term: the highest of the sum assured, the premiums paid and the fund. */
	public void setDeathBenefit_AF(int policyTerm, double sumAssured, double cumulativePremium, double fundValue) {
		deathBenefit(track1, withinTerm(policyTerm), Math.max(sumAssured, cumulativePremium), fundValue);
	}

	// the fund at int2

	public void setMortalityCharges_AG(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges, int ageAtEntry) {
		mortality(track2, mortalityCharges && withinTerm(policyTerm), forBIArr, attainedAge(ageAtEntry),
				cover(sumAssured, 1), fundValue);
	}

	public void setAccTPDCharges_8p(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		track2.riderCharge = accTPDCharge(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_8p() {
		return str(track2.riderCharge);
	}

	public void setTotalCharges_AH(int policyTerm, double otherCharges) {
		totalCharges(track2, true, otherCharges);
	}

	public void setAdditionToFundIfAny_AK(double fundValue, int policyTerm, double partialWithdrawal) {
		addition(track2, true, fundValue, amountForInvestment, prop.int2, partialWithdrawal);
	}

	public void setFundBeforeFMC_AL(double fundValue, int policyTerm, double partialWithdrawal) {
		fundBeforeFMC(track2, true, fundValue, amountForInvestment, partialWithdrawal);
	}

	public void setFundManagementCharge_AM(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		fundManagementCharge(track2, withinTerm(policyTerm),
				fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public void setServiceTaxOnFMC_AN(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		serviceTaxOnFMC(track2, prop.fundManagementCharges, track2.fmc, serviceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_AO(int policyTerm) {
		track2.term = policyTerm;
		fundAfterFMC(track2, true);
	}

	public void setGuaranteedAddition_AP(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		guaranteedAddition(track2, premiumPayingTerm, fundValues, month);
	}

	public void setSurrenderCharges_AR(double annualPremium, int policyTerm) {
		track2.surrenderCharge = surrenderChargeOn(withinTerm(policyTerm) ? annualPremium : 0, track2.fundAtEnd);
	}

	public void setServiceTaxOnSurrenderCharges_AS(double serviceTax) {
		serviceTaxOnSurrender(track2, true, serviceTax);
	}

	public void setDeathBenefit_AU(int policyTerm, double sumAssured, double cumulativePremium) {
		deathBenefit(track2, withinTerm(policyTerm), Math.max(sumAssured, cumulativePremium), track2.fundAtEnd);
	}

	// the reduction-in-yield fund at int1

	public void setServiceTaxOnAllocation_RIY(boolean allocationCharges, double serviceTax) {
		serviceTaxOnAllocation_RIY = allocationTax(allocationCharges, serviceTax, allocationCharge);
	}

	public String getServiceTaxOnAllocation_RIY() {
		return str(serviceTaxOnAllocation_RIY);
	}

	public void setAmountAvailableForInvestment_RIY() {
		amountAvailableForInvestment_RIY = investment(serviceTaxOnAllocation_RIY);
	}

	public String getAmountAvailableForInvestment_RIY() {
		return str(amountAvailableForInvestment_RIY);
	}

	public void setMortalityCharges_RIY(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges) {
		mortality(riy, mortalityCharges && withinTerm(policyTerm), forBIArr, age, cover(sumAssured, 1), fundValue);
	}

	public String getMortalityCharges_RIY() {
		return str(riy.mortality);
	}

	public void setAccTPDCharges_RIY(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		riy.riderCharge = accTPDCharge(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_RIY() {
		return str(riy.riderCharge);
	}

	public void setTotalCharges_RIY(int policyTerm, double otherCharges) {
		totalCharges(riy, true, otherCharges);
	}

	public String getTotalCharges_RIY() {
		return str(riy.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_RIY(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		serviceTax(riy, true, serviceTax, mortalityAndRiderCharges, administrationCharges, 0);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_RIY() {
		return str(riy.serviceTax);
	}

	public void setAdditionToFundIfAny_RIY(double fundValue, int policyTerm, double partialWithdrawal) {
		addition(riy, true, fundValue, amountAvailableForInvestment_RIY, prop.int1, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_RIY() {
		return str(riy.addition);
	}

	public void setFundBeforeFMC_RIY(double fundValue, int policyTerm, double partialWithdrawal) {
		fundBeforeFMC(riy, true, fundValue, amountAvailableForInvestment_RIY, partialWithdrawal);
	}

	public String getFundBeforeFMC_RIY() {
		return str(riy.fundBeforeFMC);
	}

	public void setFundManagementCharge_RIY(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		fundManagementCharge(riy, withinTerm(policyTerm),
				fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_RIY() {
		return str(riy.fmc);
	}

	public void setServiceTaxOnFMC_RIY(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		serviceTaxOnFMC(riy, prop.fundManagementChargesYield, riy.fmc, serviceTax);
	}

	public String getServiceTaxOnFMC_RIY() {
		return str(riy.serviceTaxOnFMC);
	}

	public void setTotalServiceTax_RIY(double otherCharges, double serviceTax) {
		totalServiceTax(riy, serviceTaxOnAllocation_RIY, otherCharges * serviceTax);
	}

	public String getTotalServiceTax_RIY() {
		return str(riy.totalServiceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_RIY(int policyTerm) {
		riy.term = policyTerm;
		fundAfterFMC(riy, true);
	}

	public String getFundValueAfterFMCAndBeforeGA_RIY() {
		return str(riy.fundAfterFMC);
	}

	public void setFundValueAtEnd_RIY() {
		fundAtEnd(riy);
	}

	public String getFundValueAtEnd_RIY() {
		return str(riy.fundAtEnd);
	}

	public void setSurrenderCharges_RIY(double annualPremium) {
		riy.surrenderCharge = surrenderChargeOn(annualPremium, riy.fundAtEnd);
	}

	public String getSurrenderCharges_RIY() {
		return str(riy.surrenderCharge);
	}

	public void setServiceTaxOnSurrenderCharges_RIY(double serviceTax) {
		serviceTaxOnSurrender(riy, true, serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_RIY() {
		return str(riy.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_RIY() {
		surrenderValue(riy);
	}

	public String getSurrenderValue_RIY() {
		return str(riy.surrenderValue);
	}

	public void setDeathBenefit_RIY(int policyTerm, double sumAssured, double cumulativePremium) {
		deathBenefit(riy, withinTerm(policyTerm), Math.max(sumAssured, cumulativePremium), riy.fundAtEnd);
	}

	public String getDeathBenefit_RIY() {
		return str(riy.deathBenefit);
	}

	// the reduction-in-yield fund at int2: it invests the same amount as the one at int1

	public void setMortalityCharges_RIY8(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges) {
		mortality(riy8, mortalityCharges && withinTerm(policyTerm), forBIArr, age, cover(sumAssured, 1), fundValue);
	}

	public String getMortalityCharges_RIY8() {
		return str(riy8.mortality);
	}

	public void setAccTPDCharges_RIY8(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		riy8.riderCharge = accTPDCharge(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_RIY8() {
		return str(riy8.riderCharge);
	}

	public void setTotalCharges_RIY8(int policyTerm, double otherCharges) {
		totalCharges(riy8, true, otherCharges);
	}

	public String getTotalCharges_RIY8() {
		return str(riy8.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_RIY8(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		serviceTax(riy8, true, serviceTax, mortalityAndRiderCharges, administrationCharges, 0);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_RIY8() {
		return str(riy8.serviceTax);
	}

	public void setAdditionToFundIfAny_RIY8(double fundValue, int policyTerm, double partialWithdrawal) {
		addition(riy8, true, fundValue, amountAvailableForInvestment_RIY, prop.int2, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_RIY8() {
		return str(riy8.addition);
	}

	public void setFundBeforeFMC_RIY8(double fundValue, int policyTerm, double partialWithdrawal) {
		fundBeforeFMC(riy8, true, fundValue, amountAvailableForInvestment_RIY, partialWithdrawal);
	}

	public String getFundBeforeFMC_RIY8() {
		return str(riy8.fundBeforeFMC);
	}

	public void setFundManagementCharge_RIY8(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		fundManagementCharge(riy8, withinTerm(policyTerm),
				fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_RIY8() {
		return str(riy8.fmc);
	}

	public void setServiceTaxOnFMC_RIY8(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		serviceTaxOnFMC(riy8, prop.fundManagementChargesYield, riy8.fmc, serviceTax);
	}

	public String getServiceTaxOnFMC_RIY8() {
		return str(riy8.serviceTaxOnFMC);
	}

	public void setTotalServiceTax_RIY8(double otherCharges, double serviceTax) {
		totalServiceTax(riy8, serviceTaxOnAllocation_RIY, otherCharges * serviceTax);
	}

	public String getTotalServiceTax_RIY8() {
		return str(riy8.totalServiceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_RIY8(int policyTerm) {
		riy8.term = policyTerm;
		fundAfterFMC(riy8, true);
	}

	public String getFundValueAfterFMCAndBeforeGA_RIY8() {
		return str(riy8.fundAfterFMC);
	}

	public void setGuaranteedAddition_RIY8(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		guaranteedAddition(riy8, premiumPayingTerm, fundValues, month);
	}

	public String getGuaranteedAddition_RIY8() {
		return str(riy8.yearEndAddition);
	}

	public void setFundValueAtEnd_RIY8() {
		fundAtEnd(riy8);
	}

	public String getFundValueAtEnd_RIY8() {
		return str(riy8.fundAtEnd);
	}

	public void setSurrenderCharges_RIY8(double annualPremium) {
		riy8.surrenderCharge = surrenderChargeOn(annualPremium, riy8.fundAtEnd);
	}

	public String getSurrenderCharges_RIY8() {
		return str(riy8.surrenderCharge);
	}

	public void setServiceTaxOnSurrenderCharges_RIY8(double serviceTax) {
		serviceTaxOnSurrender(riy8, true, serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_RIY8() {
		return str(riy8.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_RIY8() {
		surrenderValue(riy8);
	}

	public String getSurrenderValue_RIY8() {
		return str(riy8.surrenderValue);
	}

	public void setDeathBenefit_RIY8(int policyTerm, double sumAssured, double cumulativePremium) {
		deathBenefit(riy8, withinTerm(policyTerm), Math.max(sumAssured, cumulativePremium), riy8.fundAtEnd);
	}

	public String getDeathBenefit_RIY8() {
		return str(riy8.deathBenefit);
	}

	// the yield: the monthly cash flows of the int2 reduction-in-yield fund and their IRR

	/** The month's cash flow: the premium paid out, and at the end of the term the fund received. */
	public void setReductionYield_BD(int policyTerm, double fundValue) {
		cashFlowMaturity2 = (reductionYieldMonth == policyTerm * 12 ? fundValue : 0) - premium;
	}

	/** The plan gives no yield from cash flows without an IRR. */
	@Override
	protected double noIrr(double rate) {
		throw new ArithmeticException("IRR does not converge");
	}
}
