package com.ralrirel.saralinsurewealthplus;

import java.util.ArrayList;

/**
 * The monthly fund roll of the illustration. Each set method computes one column of the current
 * month from its arguments and the columns set before it in the same month; its get method returns
 * the column as text. The caller sets the columns in order: month, year, age, premium, allocation
 * charge, the amounts for investment, administration charge and 100 percent of the premiums paid,
 * then each fund track. The fund tracks are the fund at int1 (columns R to AF), the fund at int2
 * (AG to AU) and the two reduction-in-yield funds at int1 and int2 (RIY, RIY8), which leave out
 * the charges and taxes that the *Yield properties switch off. Money amounts are rupees; the fund
 * percentages are whole percentages.
 */
public class SaralInsureWealthPlusBusinessLogic {

	protected final SaralInsureWealthPlusProperties prop;
	protected final Track main, at8, riy, riy8;

	private int month_E, year_F, age_H;
	private double premium_I, premiumAllocationCharge_K, serviceTaxOnAllocation_M, amountAvailableForInvestment_N,
			amountAvailableForInvestment_N1, policyAdministrationCharge_Q, oneHundredPercentOfCummulativePremium_AW,
			surrenderCap_AV, serviceTaxOnAllocation_RIY, amountAvailableForInvestment_RIY, IRRAnnual_BD,
			reductionInYieldMaturityAt;
	protected int month_BB;
	protected double reductionYield_BD;

	public SaralInsureWealthPlusBusinessLogic() {
		this(new SaralInsureWealthPlusProperties());
	}

	protected SaralInsureWealthPlusBusinessLogic(SaralInsureWealthPlusProperties prop) {
		this.prop = prop;
		main = new Track(false, false);
		at8 = new Track(true, false);
		riy = new Track(false, true);
		riy8 = new Track(true, true);
	}

	/** The table's rate for the 1-based index; 0 beyond its end, so a blank table gives 0. */
	protected static double rateFor(double[] table, int index) {
		return index >= 1 && index <= table.length ? table[index - 1] : 0;
	}

	protected double[] getIAIarray() {
		return new SaralInsureWealthPlusDB().getIAIarray();
	}

	/** The yearly mortality rate by age (the index): the IAI rate times the given share of it. */
	public String[] getForBIArr(double mortalityCharges_AsPercentOfofLICtable) {
		double[] iai = getIAIarray();
		String[] forBIArr = new String[iai.length];
		for (int age = 0; age < iai.length; age++) {
			forBIArr[age] = String.valueOf(iai[age] * mortalityCharges_AsPercentOfofLICtable);
		}
		return forBIArr;
	}

	/** The yearly fund management charge of the fund split. */
	protected double fmcRate(double equity, double equityOptimiser, double growth, double balanced, double pure,
			double midCap, double bondOptimiser, double corpBond) {
		return (equity * prop.FMC_EquityFund + equityOptimiser * prop.FMC_EquityOptimiserFund
				+ growth * prop.FMC_GrowthFund + balanced * prop.FMC_BalancedFund + pure * prop.FMC_PureFund
				+ midCap * prop.FMC_MidcapFund + bondOptimiser * prop.FMC_BondOptimiserFund
				+ corpBond * prop.FMC_CorpBondFund) / 100;
	}

	/** The surrender charge: the year's rate of the lower of the annual premium and the fund, up to the year's cap. */
	protected double surrenderCharge(double annualPremium, double fundValue) {
		double charge = rateFor(prop.surrenderCharge, year_F) * Math.min(annualPremium, fundValue);
		return Math.max(Math.min(charge, rateFor(prop.surrenderCharge_Cap, year_F)), 0);
	}

	/** One fund of the roll: the columns of the current month. */
	protected class Track {
		private final boolean atInt2;
		private final boolean yield;
		private int term;
		double mortality, accTPD, totalCharges, serviceTax, addition, fundBeforeFMC, fmc, serviceTaxOnFMC,
				totalServiceTax, fundAfterFMC, guaranteedAddition, terminalAddition, fundAtEnd, surrenderCharges,
				serviceTaxOnSurrender, surrenderValue, deathBenefit;

		Track(boolean atInt2, boolean yield) {
			this.atInt2 = atInt2;
			this.yield = yield;
		}

		private double invested() {
			return yield ? amountAvailableForInvestment_RIY : amountAvailableForInvestment_N;
		}

		/** The fund before the month's charges: what was there plus what is invested, less charges and taxes. */
		private double fundAfterCharges(double fundValue, double partialWithdrawal) {
			return fundValue + invested() - totalCharges - serviceTax - partialWithdrawal;
		}

		/** Mortality on the sum at risk: the higher of the sum assured and the premiums paid, less the fund. */
		void setMortality(double fundValue, int policyTerm, String[] forBIArr, double sumAssured, boolean charged, int age) {
			double sumAtRisk = Math.max(Math.max(sumAssured, oneHundredPercentOfCummulativePremium_AW) - fundValue, 0);
			mortality = charged && year_F <= policyTerm ? sumAtRisk * Double.parseDouble(forBIArr[age]) / 12 : 0;
		}

		void setAccTPD(int policyTerm, double ratePerThousand, double sumAssured, boolean charged) {
			accTPD = charged && year_F <= policyTerm ? sumAssured * ratePerThousand / 1000 / 12 : 0;
		}

		void setTotalCharges(double otherCharges) {
			totalCharges = policyAdministrationCharge_Q + mortality + accTPD + otherCharges;
		}

		void setServiceTax(double tax, boolean onMortalityAndRider, boolean onAdministration) {
			serviceTax = tax * ((onMortalityAndRider ? mortality + accTPD : 0)
					+ (onAdministration ? policyAdministrationCharge_Q : 0));
		}

		/** The month's growth at the track's rate. */
		void setAddition(double fundValue, double partialWithdrawal) {
			double rate = atInt2 ? prop.int2 : prop.int1;
			addition = fundAfterCharges(fundValue, partialWithdrawal) * (Math.pow(1 + rate, 1.0 / 12) - 1);
		}

		void setFundBeforeFMC(double fundValue, double partialWithdrawal) {
			fundBeforeFMC = fundAfterCharges(fundValue, partialWithdrawal) + addition;
		}

		public void setFMC(int policyTerm, double yearlyRate) {
			fmc = year_F <= policyTerm ? fundBeforeFMC * yearlyRate / 12 : 0;
		}

		public void setServiceTaxOnFMC(double tax) {
			serviceTaxOnFMC = (yield ? prop.fundManagementChargesYield : prop.fundManagementCharges) ? fmc * tax : 0;
		}

		void setTotalServiceTax(double otherCharges, double tax) {
			totalServiceTax = (yield ? serviceTaxOnAllocation_RIY : serviceTaxOnAllocation_M) + serviceTax
					+ serviceTaxOnFMC + otherCharges * tax;
		}

		void setFundAfterFMC(int policyTerm) {
			term = policyTerm;
			fundAfterFMC = fundBeforeFMC - fmc - serviceTaxOnFMC;
		}

		/** At each year end within the premium paying term: the year's rate of the average of its months' funds. */
		void setGuaranteedAddition(int premiumPayingTerm, ArrayList<Double> fundValues, int month) {
			int year = (month + 11) / 12;
			guaranteedAddition = 0;
			if (month % 12 == 0 && year <= premiumPayingTerm) {
				int months = Math.min(12, fundValues.size());
				double sum = 0;
				for (int i = fundValues.size() - months; i < fundValues.size(); i++) {
					sum += fundValues.get(i);
				}
				guaranteedAddition = rateFor(prop.guaranteedAddition, year) * sum / months;
			}
		}

		/** In the last month of the term: the term's rate of the fund. */
		void setTerminalAddition() {
			terminalAddition = month_E == term * 12
					? rateFor(prop.terminalAddition, term) * (fundAfterFMC + guaranteedAddition) : 0;
		}

		void setFundAtEnd() {
			setTerminalAddition();
			fundAtEnd = fundAfterFMC + guaranteedAddition + terminalAddition;
		}

		void setSurrenderCharges(double annualPremium) {
			surrenderCharges = surrenderCharge(annualPremium, fundAtEnd);
		}

		void setServiceTaxOnSurrender(double tax) {
			serviceTaxOnSurrender = surrenderCharges * tax;
		}

		void setSurrenderValue() {
			surrenderValue = Math.max(fundAtEnd - surrenderCharges - serviceTaxOnSurrender, 0);
		}

		/** Within the term: the highest of the sum assured, the premiums paid and the fund. */
		void setDeathBenefit(int policyTerm, double sumAssured, double cumulativePremium, double fundValue) {
			deathBenefit = year_F <= policyTerm ? Math.max(Math.max(sumAssured, cumulativePremium), fundValue) : 0;
		}
	}

	public void setMonth_E(int month) {
		month_E = month;
	}

	public String getMonth_E() {
		return String.valueOf(month_E);
	}

	public void setYear_F() {
		year_F = (month_E + 11) / 12;
	}

	public String getYear_F() {
		return String.valueOf(year_F);
	}

	public String getPolicyInForce_G() {
		return String.valueOf(prop.isInforce);
	}

	public void setAge_H(int ageAtEntry) {
		age_H = ageAtEntry + year_F - 1;
	}

	public String getAge_H() {
		return String.valueOf(age_H);
	}

	/** The premium of the month: paid within the premium paying term, pf times a year. */
	public void setPremium_I(int premiumPayingTerm, int pf, double premium) {
		premium_I = year_F <= premiumPayingTerm && (month_E - 1) % (12 / pf) == 0 ? premium : 0;
	}

	public String getPremium_I() {
		return String.valueOf(premium_I);
	}

	public void setPremiumAllocationCharge_K(boolean isForStaffOrNot, boolean isTopUp, String planType,
			int premiumPayingTerm, double annualPremium) {
		double rate = isTopUp ? prop.topUp
				: rateFor(isForStaffOrNot ? prop.premiumAllocationCharge_Staff : prop.premiumAllocationCharge, year_F);
		premiumAllocationCharge_K = premium_I * rate;
	}

	public String getPremiumAllocationCharge_K() {
		return String.valueOf(premiumAllocationCharge_K);
	}

	public void setServiceTaxOnAllocation_M(boolean allocationCharges, double serviceTax) {
		serviceTaxOnAllocation_M = allocationCharges ? premiumAllocationCharge_K * serviceTax : 0;
	}

	public String getServiceTaxOnAllocation_M() {
		return String.valueOf(serviceTaxOnAllocation_M);
	}

	/** What goes into the fund: the premium less the allocation charge and its tax. */
	public void setAmountAvailableForInvestment_N() {
		amountAvailableForInvestment_N = premium_I - premiumAllocationCharge_K - serviceTaxOnAllocation_M;
	}

	public String getAmountAvailableForInvestment_N() {
		return String.valueOf(amountAvailableForInvestment_N);
	}

	/** The premium less the allocation charge, as the illustration shows it (before tax). */
	public void setAmountAvailableForInvestment_N1() {
		amountAvailableForInvestment_N1 = premium_I - premiumAllocationCharge_K;
	}

	public String getAmountAvailableForInvestment_N1() {
		return String.valueOf(amountAvailableForInvestment_N1);
	}

	/**
	 * The monthly charge: the fixed expense from the first month, raised each policy year by the
	 * inflation when charge_Inflation is set. The plan is paid by regular premiums, so the regular
	 * premium expense and inflation apply.
	 */
	public void setPolicyAdministrationCharge_Q(double previousCharge, int charge_Inflation, int fixedMonthlyExp_SP,
			int fixedMonthlyExp_RP, int inflation_pa_SP, int inflation_pa_RP, String planType) {
		if (month_E == 1) {
			policyAdministrationCharge_Q = fixedMonthlyExp_RP;
		} else if (charge_Inflation != 0 && month_E % 12 == 1) {
			policyAdministrationCharge_Q = previousCharge * (1 + inflation_pa_RP / 100.0);
		} else {
			policyAdministrationCharge_Q = previousCharge;
		}
	}

	public String getPolicyAdministrationCharge_Q() {
		return String.valueOf(policyAdministrationCharge_Q);
	}

	public void setOneHundredPercentOfCummulativePremium_AW(double cumulativePremium) {
		oneHundredPercentOfCummulativePremium_AW = cumulativePremium;
	}

	public String getOneHundredPercentOfCummulativePremium_AW() {
		return String.valueOf(oneHundredPercentOfCummulativePremium_AW);
	}

	// the fund at int1

	public void setMortalityCharges_R(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges, int ageAtEntry) {
		main.setMortality(fundValue, policyTerm, forBIArr, sumAssured, mortalityCharges, ageAtEntry + year_F - 1);
	}

	public String getMortalityCharges_R() {
		return String.valueOf(main.mortality);
	}

	public void setAccTPDCharges(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		main.setAccTPD(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges() {
		return String.valueOf(main.accTPD);
	}

	public void setTotalCharges_S(int policyTerm, double otherCharges) {
		main.setTotalCharges(otherCharges);
	}

	public String getTotalCharges_S() {
		return String.valueOf(main.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_T(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		main.setServiceTax(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_T() {
		return String.valueOf(main.serviceTax);
	}

	public void setAdditionToFundIfAny_V(double fundValue, int policyTerm, double partialWithdrawal) {
		main.setAddition(fundValue, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_V() {
		return String.valueOf(main.addition);
	}

	public void setFundBeforeFMC_W(double fundValue, int policyTerm, double partialWithdrawal) {
		main.setFundBeforeFMC(fundValue, partialWithdrawal);
	}

	public String getFundBeforeFMC_W() {
		return String.valueOf(main.fundBeforeFMC);
	}

	public void setFundManagementCharge_X(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		main.setFMC(policyTerm, fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_X() {
		return String.valueOf(main.fmc);
	}

	public void setServiceTaxOnFMC_Y(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		main.setServiceTaxOnFMC(serviceTax);
	}

	public String getServiceTaxOnFMC_Y() {
		return String.valueOf(main.serviceTaxOnFMC);
	}

	public void setTotalServiceTax_U(double otherCharges, double serviceTax) {
		main.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_U() {
		return String.valueOf(main.totalServiceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_Z(int policyTerm) {
		main.setFundAfterFMC(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_Z() {
		return String.valueOf(main.fundAfterFMC);
	}

	public void setGuaranteedAddition_AA(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		main.setGuaranteedAddition(premiumPayingTerm, fundValues, month);
	}

	public String getGuaranteedAddition_AA() {
		return String.valueOf(main.guaranteedAddition);
	}

	public void setTerminalAddition() {
		main.setTerminalAddition();
	}

	public String getTerminalAddition() {
		return String.valueOf(main.terminalAddition);
	}

	public void setFundValueAtEnd_AB() {
		main.setFundAtEnd();
	}

	public String getFundValueAtEnd_AB() {
		return String.valueOf(main.fundAtEnd);
	}

	/** The most the surrender charge can be this year for this annual premium. */
	public void setSurrenderCap_AV(double annualPremium) {
		surrenderCap_AV = surrenderCharge(annualPremium, annualPremium);
	}

	public String getSurrenderCap_AV() {
		return String.valueOf(surrenderCap_AV);
	}

	public void setSurrenderCharges_AC(double annualPremium) {
		main.setSurrenderCharges(annualPremium);
	}

	public String getSurrenderCharges_AC() {
		return String.valueOf(main.surrenderCharges);
	}

	public void setServiceTaxOnSurrenderCharges_AD(double serviceTax) {
		main.setServiceTaxOnSurrender(serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_AD() {
		return String.valueOf(main.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AE() {
		main.setSurrenderValue();
	}

	public String getSurrenderValue_AE() {
		return String.valueOf(main.surrenderValue);
	}

	public void setDeathBenefit_AF(int policyTerm, double sumAssured, double cumulativePremium, double fundValue) {
		main.setDeathBenefit(policyTerm, sumAssured, cumulativePremium, fundValue);
	}

	public String getDeathBenefit_AF() {
		return String.valueOf(main.deathBenefit);
	}

	// the fund at int2

	public void setMortalityCharges_AG(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges, int ageAtEntry) {
		at8.setMortality(fundValue, policyTerm, forBIArr, sumAssured, mortalityCharges, ageAtEntry + year_F - 1);
	}

	public String getMortalityCharges_AG() {
		return String.valueOf(at8.mortality);
	}

	public void setAccTPDCharges_8p(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		at8.setAccTPD(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_8p() {
		return String.valueOf(at8.accTPD);
	}

	public void setTotalCharges_AH(int policyTerm, double otherCharges) {
		at8.setTotalCharges(otherCharges);
	}

	public String getTotalCharges_AH() {
		return String.valueOf(at8.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_AI(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		at8.setServiceTax(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_AI() {
		return String.valueOf(at8.serviceTax);
	}

	public void setAdditionToFundIfAny_AK(double fundValue, int policyTerm, double partialWithdrawal) {
		at8.setAddition(fundValue, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_AK() {
		return String.valueOf(at8.addition);
	}

	public void setFundBeforeFMC_AL(double fundValue, int policyTerm, double partialWithdrawal) {
		at8.setFundBeforeFMC(fundValue, partialWithdrawal);
	}

	public String getFundBeforeFMC_AL() {
		return String.valueOf(at8.fundBeforeFMC);
	}

	public void setFundManagementCharge_AM(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		at8.setFMC(policyTerm, fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_AM() {
		return String.valueOf(at8.fmc);
	}

	public void setServiceTaxOnFMC_AN(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		at8.setServiceTaxOnFMC(serviceTax);
	}

	public String getServiceTaxOnFMC_AN() {
		return String.valueOf(at8.serviceTaxOnFMC);
	}

	public void setFundValueAfterFMCAndBeforeGA_AO(int policyTerm) {
		at8.setFundAfterFMC(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_AO() {
		return String.valueOf(at8.fundAfterFMC);
	}

	public void setTotalServiceTax_AJ(double otherCharges, double serviceTax) {
		at8.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_AJ() {
		return String.valueOf(at8.totalServiceTax);
	}

	public void setGuaranteedAddition_AP(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		at8.setGuaranteedAddition(premiumPayingTerm, fundValues, month);
	}

	public String getGuaranteedAddition_AP() {
		return String.valueOf(at8.guaranteedAddition);
	}

	public void setFundValueAtEnd_AQ() {
		at8.setFundAtEnd();
	}

	public String getFundValueAtEnd_AQ() {
		return String.valueOf(at8.fundAtEnd);
	}

	public void setSurrenderCharges_AR(double annualPremium, int policyTerm) {
		at8.setSurrenderCharges(year_F <= policyTerm ? annualPremium : 0);
	}

	public String getSurrenderCharges_AR() {
		return String.valueOf(at8.surrenderCharges);
	}

	public void setServiceTaxOnSurrenderCharges_AS(double serviceTax) {
		at8.setServiceTaxOnSurrender(serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_AS() {
		return String.valueOf(at8.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_AT() {
		at8.setSurrenderValue();
	}

	public String getSurrenderValue_AT() {
		return String.valueOf(at8.surrenderValue);
	}

	public void setDeathBenefit_AU(int policyTerm, double sumAssured, double cumulativePremium) {
		at8.setDeathBenefit(policyTerm, sumAssured, cumulativePremium, at8.fundAtEnd);
	}

	public String getDeathBenefit_AU() {
		return String.valueOf(at8.deathBenefit);
	}

	/** What the policy pays its agent for the year's premium; nothing on staff policies. */
	public double getCommission_BL(double premium, double topUpPremium, SaralInsureWealthPlusBean bean) {
		return bean.getIsForStaffOrNot() ? 0 : (premium + topUpPremium) * rateFor(prop.commission, year_F);
	}

	// the reduction-in-yield fund at int1

	public void setServiceTaxOnAllocation_RIY(boolean allocationCharges, double serviceTax) {
		serviceTaxOnAllocation_RIY = allocationCharges ? premiumAllocationCharge_K * serviceTax : 0;
	}

	public String getServiceTaxOnAllocation_RIY() {
		return String.valueOf(serviceTaxOnAllocation_RIY);
	}

	public void setAmountAvailableForInvestment_RIY() {
		amountAvailableForInvestment_RIY = premium_I - premiumAllocationCharge_K - serviceTaxOnAllocation_RIY;
	}

	public String getAmountAvailableForInvestment_RIY() {
		return String.valueOf(amountAvailableForInvestment_RIY);
	}

	public void setMortalityCharges_RIY(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges) {
		riy.setMortality(fundValue, policyTerm, forBIArr, sumAssured, mortalityCharges, age_H);
	}

	public String getMortalityCharges_RIY() {
		return String.valueOf(riy.mortality);
	}

	public void setAccTPDCharges_RIY(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		riy.setAccTPD(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_RIY() {
		return String.valueOf(riy.accTPD);
	}

	public void setTotalCharges_RIY(int policyTerm, double otherCharges) {
		riy.setTotalCharges(otherCharges);
	}

	public String getTotalCharges_RIY() {
		return String.valueOf(riy.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_RIY(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		riy.setServiceTax(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_RIY() {
		return String.valueOf(riy.serviceTax);
	}

	public void setAdditionToFundIfAny_RIY(double fundValue, int policyTerm, double partialWithdrawal) {
		riy.setAddition(fundValue, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_RIY() {
		return String.valueOf(riy.addition);
	}

	public void setFundBeforeFMC_RIY(double fundValue, int policyTerm, double partialWithdrawal) {
		riy.setFundBeforeFMC(fundValue, partialWithdrawal);
	}

	public String getFundBeforeFMC_RIY() {
		return String.valueOf(riy.fundBeforeFMC);
	}

	public void setFundManagementCharge_RIY(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		riy.setFMC(policyTerm, fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_RIY() {
		return String.valueOf(riy.fmc);
	}

	public void setServiceTaxOnFMC_RIY(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		riy.setServiceTaxOnFMC(serviceTax);
	}

	public String getServiceTaxOnFMC_RIY() {
		return String.valueOf(riy.serviceTaxOnFMC);
	}

	public void setTotalServiceTax_RIY(double otherCharges, double serviceTax) {
		riy.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_RIY() {
		return String.valueOf(riy.totalServiceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_RIY(int policyTerm) {
		riy.setFundAfterFMC(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_RIY() {
		return String.valueOf(riy.fundAfterFMC);
	}

	public void setFundValueAtEnd_RIY() {
		riy.setFundAtEnd();
	}

	public String getFundValueAtEnd_RIY() {
		return String.valueOf(riy.fundAtEnd);
	}

	public void setSurrenderCharges_RIY(double annualPremium) {
		riy.setSurrenderCharges(annualPremium);
	}

	public String getSurrenderCharges_RIY() {
		return String.valueOf(riy.surrenderCharges);
	}

	public void setServiceTaxOnSurrenderCharges_RIY(double serviceTax) {
		riy.setServiceTaxOnSurrender(serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_RIY() {
		return String.valueOf(riy.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_RIY() {
		riy.setSurrenderValue();
	}

	public String getSurrenderValue_RIY() {
		return String.valueOf(riy.surrenderValue);
	}

	public void setDeathBenefit_RIY(int policyTerm, double sumAssured, double cumulativePremium) {
		riy.setDeathBenefit(policyTerm, sumAssured, cumulativePremium, riy.fundAtEnd);
	}

	public String getDeathBenefit_RIY() {
		return String.valueOf(riy.deathBenefit);
	}

	// the reduction-in-yield fund at int2: it invests the same amount as the one at int1

	public void setMortalityCharges_RIY8(double fundValue, int policyTerm, String[] forBIArr, double sumAssured,
			boolean mortalityCharges) {
		riy8.setMortality(fundValue, policyTerm, forBIArr, sumAssured, mortalityCharges, age_H);
	}

	public String getMortalityCharges_RIY8() {
		return String.valueOf(riy8.mortality);
	}

	public void setAccTPDCharges_RIY8(double fundValue, int policyTerm, double acc_tpd_charges, double sumAssured,
			boolean mortalityCharges) {
		riy8.setAccTPD(policyTerm, acc_tpd_charges, sumAssured, mortalityCharges);
	}

	public String getAccTPDCharges_RIY8() {
		return String.valueOf(riy8.accTPD);
	}

	public void setTotalCharges_RIY8(int policyTerm, double otherCharges) {
		riy8.setTotalCharges(otherCharges);
	}

	public String getTotalCharges_RIY8() {
		return String.valueOf(riy8.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_RIY8(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		riy8.setServiceTax(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_RIY8() {
		return String.valueOf(riy8.serviceTax);
	}

	public void setAdditionToFundIfAny_RIY8(double fundValue, int policyTerm, double partialWithdrawal) {
		riy8.setAddition(fundValue, partialWithdrawal);
	}

	public String getAdditionToFundIfAny_RIY8() {
		return String.valueOf(riy8.addition);
	}

	public void setFundBeforeFMC_RIY8(double fundValue, int policyTerm, double partialWithdrawal) {
		riy8.setFundBeforeFMC(fundValue, partialWithdrawal);
	}

	public String getFundBeforeFMC_RIY8() {
		return String.valueOf(riy8.fundBeforeFMC);
	}

	public void setFundManagementCharge_RIY8(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond) {
		riy8.setFMC(policyTerm, fmcRate(equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond));
	}

	public String getFundManagementCharge_RIY8() {
		return String.valueOf(riy8.fmc);
	}

	public void setServiceTaxOnFMC_RIY8(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double serviceTax) {
		riy8.setServiceTaxOnFMC(serviceTax);
	}

	public String getServiceTaxOnFMC_RIY8() {
		return String.valueOf(riy8.serviceTaxOnFMC);
	}

	public void setTotalServiceTax_RIY8(double otherCharges, double serviceTax) {
		riy8.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_RIY8() {
		return String.valueOf(riy8.totalServiceTax);
	}

	public void setFundValueAfterFMCAndBeforeGA_RIY8(int policyTerm) {
		riy8.setFundAfterFMC(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_RIY8() {
		return String.valueOf(riy8.fundAfterFMC);
	}

	public void setGuaranteedAddition_RIY8(String planType, double annualPremium, int premiumPayingTerm,
			ArrayList<Double> fundValues, int month) {
		riy8.setGuaranteedAddition(premiumPayingTerm, fundValues, month);
	}

	public String getGuaranteedAddition_RIY8() {
		return String.valueOf(riy8.guaranteedAddition);
	}

	public void setFundValueAtEnd_RIY8() {
		riy8.setFundAtEnd();
	}

	public String getFundValueAtEnd_RIY8() {
		return String.valueOf(riy8.fundAtEnd);
	}

	public void setSurrenderCharges_RIY8(double annualPremium) {
		riy8.setSurrenderCharges(annualPremium);
	}

	public String getSurrenderCharges_RIY8() {
		return String.valueOf(riy8.surrenderCharges);
	}

	public void setServiceTaxOnSurrenderCharges_RIY8(double serviceTax) {
		riy8.setServiceTaxOnSurrender(serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_RIY8() {
		return String.valueOf(riy8.serviceTaxOnSurrender);
	}

	public void setSurrenderValue_RIY8() {
		riy8.setSurrenderValue();
	}

	public String getSurrenderValue_RIY8() {
		return String.valueOf(riy8.surrenderValue);
	}

	public void setDeathBenefit_RIY8(int policyTerm, double sumAssured, double cumulativePremium) {
		riy8.setDeathBenefit(policyTerm, sumAssured, cumulativePremium, riy8.fundAtEnd);
	}

	public String getDeathBenefit_RIY8() {
		return String.valueOf(riy8.deathBenefit);
	}

	// the yield: the monthly cash flows of the int2 reduction-in-yield fund and their IRR

	/** The month's index in the cash flows, 0 for the first month. */
	public void setMonth_BB(int month) {
		month_BB = month;
	}

	public String getMonth_BB() {
		return String.valueOf(month_BB);
	}

	/** The month's cash flow: the premium paid out, and at the end of the term the fund received. */
	public void setReductionYield_BD(int policyTerm, double fundValue) {
		reductionYield_BD = (month_BB == policyTerm * 12 ? fundValue : 0) - premium_I;
	}

	public String getReductionYield_BD() {
		return String.valueOf(reductionYield_BD);
	}

	/** The rate per period at which the cash flows' present value is 0 (Newton's method from the guess). */
	public double irr(ArrayList<String> cashFlows, double guess) {
		double rate = guess;
		for (int iteration = 0; iteration < 100; iteration++) {
			double value = 0, slope = 0;
			for (int t = 0; t < cashFlows.size(); t++) {
				double cashFlow = Double.parseDouble(cashFlows.get(t));
				value += cashFlow / Math.pow(1 + rate, t);
				slope -= t * cashFlow / Math.pow(1 + rate, t + 1);
			}
			double next = rate - value / slope;
			if (Math.abs(next - rate) < 1e-10) {
				return next;
			}
			rate = next;
		}
		throw new ArithmeticException("IRR does not converge");
	}

	/** The yearly rate of a monthly IRR. */
	public void setIRRAnnual_BD(double monthlyIrr) {
		IRRAnnual_BD = Math.pow(1 + monthlyIrr, 12) - 1;
	}

	public String getIRRAnnual_BD() {
		return String.valueOf(IRRAnnual_BD);
	}

	/** The gross rate less the net yearly yield, in percent. */
	public void setReductionInYieldMaturityAt(double grossRate) {
		reductionInYieldMaturityAt = (grossRate - IRRAnnual_BD) * 100;
	}

	public String getReductionInYieldMaturityAt() {
		return String.valueOf(reductionInYieldMaturityAt);
	}
}
