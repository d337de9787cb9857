package com.ralrirel.smartwealthbuilder;

import com.ralrirel.common.CommonForAllProd;

import java.util.ArrayList;

/**
 * The monthly unit-linked fund roll. Each set/get pair is one column of the illustration (the
 * letter after the name): a setter computes its column from the values passed and the columns
 * already set for the same month, its getter hands it back as text. Columns R to AF roll the fund
 * at int1, AG to AU at int2. The reduction-in-yield projection runs the same columns with the
 * charges it leaves out switched off; its ReductionYield names are the same columns.
 *
 * A policy is in force while the month lies within the policy term. Single premium is told by its
 * premium paying term of one year.
 */
public class SmartWealthBuilderBusinessLogic {

	protected final SmartWealthBuilderProperties prop;
	protected final CommonForAllProd commonForAllProd = new CommonForAllProd();

	private int month_E = 0, year_F = 0, age_H = 0, month_BB = 0;
	private int premiumPayingTerm = 0;
	private double annualPremium = 0;
	private double premium_I = 0, topUpPremium_J = 0, premiumAllocationCharge_K = 0, topUpCharges_L = 0;
	private double serviceTaxOnAllocation_M = 0, amountAvailableForInvestment_N = 0, amountAvailableForInvestment_N1 = 0;
	private double sumAssuredRelatedCharges_O = 0, policyAdministrationCharge_Q = 0;
	protected double riderCharges_P = 0;
	private double oneHundredPercentOfCummulativePremium_AW = 0, surrenderCap_AV = 0;
	private double reductionYield_BD = 0, reductionYield_BI = 0;
	private double iRRAnnual_BD = 0, iRRAnnual_BI = 0;
	private double reductionInYieldMaturityAt = 0, reductionInYieldNumberOfYearsElapsedSinceInception = 0;
	private double netYieldAt8Percent = 0;

	/** Columns R to AF. */
	protected final Track first;
	/** Columns AG to AU. */
	protected final Track second;

	public SmartWealthBuilderBusinessLogic() {
		this(new SmartWealthBuilderProperties());
	}

	protected SmartWealthBuilderBusinessLogic(SmartWealthBuilderProperties prop) {
		this.prop = prop;
		first = new Track(prop.int1);
		second = new Track(prop.int2);
	}

	// The rate tables (allocation, surrender charge and cap, guaranteed addition, rider and
	// commission rates) are not part of this code base; a rate past a table's end is none.

	/** Allocation rates by policy year, the staff and bancassurance rates apart. */
	protected double[] getAllocationRates(boolean isDiscounted) {
		return new double[] {};
	}

	/** Surrender charge rates by policy year, on the lesser of premium and fund. */
	protected double[] getSurrenderChargeRates(boolean isSinglePremium) {
		return new double[] {};
	}

	/** Surrender charge caps (amounts) by policy year. */
	protected double[] getSurrenderCaps(boolean isSinglePremium) {
		return new double[] {};
	}

	/** Guaranteed additions by policy year, on the annualised premium. */
	protected double[] getGuaranteedAdditionRates() {
		return new double[] {};
	}

	/** Rider charge rates on the rider sum assured by attained age, a year. */
	protected double[] getRiderRates() {
		return new double[] {};
	}

	/** Commission rates by policy year, on the premium and on the top-up premium. */
	protected double[] getCommissionRates(boolean onTopUp) {
		return new double[] {};
	}

	protected static double rateOf(double[] table, int index) {
		return index >= 0 && index < table.length ? table[index] : 0;
	}

	/** The IAI mortality table of the plan's DB. */
	protected double[] getIAIarray() {
		return new SmartWealthBuilderDB().getIAIarray();
	}

	/** The IAI mortality rates by age, each times the percentage of the LIC table. */
	public String[] getForBIArr(double mortalityCharges_AsPercentOfofLICtable) {
		double[] iai = getIAIarray();
		String[] rates = new String[iai.length];
		for (int age = 0; age < iai.length; age++) {
			rates[age] = commonForAllProd.getStringWithout_E(iai[age] * mortalityCharges_AsPercentOfofLICtable);
		}
		return rates;
	}

	protected boolean isInForce(int policyTerm) {
		return prop.isInforce && month_E <= policyTerm * 12;
	}

	protected boolean isSinglePremium() {
		return premiumPayingTerm == 1;
	}

	private boolean isYearEnd() {
		return month_E % 12 == 0;
	}

	/** FMC rate of the fund mix: each fund's share in percent times its charge. */
	protected static double getFMCRate(double[] percentages, double[] charges) {
		double rate = 0;
		for (int i = 0; i < percentages.length; i++) {
			rate += percentages[i] * charges[i] / 100;
		}
		return rate;
	}

	private double getFMCRate(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double bondOptimiser, double midcap, double pure, double corpBond) {
		return getFMCRate(
				new double[] { equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond },
				new double[] { prop.FMC_EquityFund, prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund, prop.FMC_BalancedFund,
						prop.FMC_BondFund, prop.FMC_MoneyMarketFund, prop.FMC_Top300Fund, prop.FMC_BondOptimiserFund,
						prop.FMC_MidcapFund, prop.FMC_PureFund, prop.FMC_CorpBondFund });
	}

	/** The columns of one fund track, rolled at its own interest rate. */
	protected class Track {
		private final double interestRate;
		double mortalityCharges, totalCharges, serviceTax_exclOfSTonAllocAndSurr, additionToFund;
		double fundBeforeFMC, fundManagementCharge, serviceTaxOnFMC, fundValueAfterFMCAndBeforeGA;
		double totalServiceTax, guaranteedAddition, fundValueAtEnd;
		double surrenderCharges, serviceTaxOnSurrenderCharges, surrenderValue, deathBenefit;

		Track(double interestRate) {
			this.interestRate = interestRate;
		}

		/** A month's charge on the sum at risk: the cover above the fund held. */
		public void setMortalityCharges(double previousFund, int policyTerm, String[] mortalityRates, int attainedAge,
				double sumAssured, boolean isCharged) {
			if (!isCharged || !isInForce(policyTerm)) {
				mortalityCharges = 0;
				return;
			}
			double sumAtRisk = Math.max(0, Math.max(sumAssured, oneHundredPercentOfCummulativePremium_AW) - previousFund);
			mortalityCharges = sumAtRisk * Double.parseDouble(mortalityRates[attainedAge]) / 12;
		}

		public void setTotalCharges(int policyTerm, double otherCharges) {
			totalCharges = isInForce(policyTerm) ? sumAssuredRelatedCharges_O + riderCharges_P
					+ policyAdministrationCharge_Q + mortalityCharges + otherCharges : 0;
		}

		public void setServiceTax_exclOfSTonAllocAndSurr(double serviceTax, boolean onMortalityAndRider, boolean onAdministration) {
			double taxed = (onMortalityAndRider ? mortalityCharges + riderCharges_P : 0)
					+ (onAdministration ? policyAdministrationCharge_Q + sumAssuredRelatedCharges_O : 0);
			serviceTax_exclOfSTonAllocAndSurr = taxed * serviceTax;
		}

		public void setAdditionToFund(double previousFund, int policyTerm, double additionRate) {
			additionToFund = isInForce(policyTerm) ? previousFund * additionRate : 0;
		}

		/** The fund after the month's investment, charges, taxes and addition (V), grown for a month. */
		public void setFundBeforeFMC(double previousFund, int policyTerm) {
			fundBeforeFMC = isInForce(policyTerm) ? (previousFund + amountAvailableForInvestment_N - totalCharges
					- serviceTax_exclOfSTonAllocAndSurr + additionToFund) * Math.pow(1 + interestRate, 1.0 / 12) : 0;
		}

		public void setFundManagementCharge(int policyTerm, double fmcRate) {
			fundManagementCharge = isInForce(policyTerm) ? fundBeforeFMC * fmcRate / 12 : 0;
		}

		public void setServiceTaxOnFMC(boolean isCharged, double serviceTax, double fmcRate) {
			serviceTaxOnFMC = isCharged ? fundBeforeFMC * fmcRate / 12 * serviceTax : 0;
		}

		public void setFundValueAfterFMCAndBeforeGA(int policyTerm) {
			fundValueAfterFMCAndBeforeGA = isInForce(policyTerm) ? fundBeforeFMC - fundManagementCharge - serviceTaxOnFMC : 0;
		}

		public void setTotalServiceTax(double otherCharges, double serviceTax) {
			totalServiceTax = serviceTaxOnAllocation_M + serviceTax_exclOfSTonAllocAndSurr + serviceTaxOnFMC
					+ otherCharges * serviceTax;
		}

		/** Paid at a policy year's end on the annualised premium. */
		public void setGuaranteedAddition(double effectivePremium) {
			guaranteedAddition = isYearEnd() && prop.isInforce
					? rateOf(getGuaranteedAdditionRates(), year_F - 1) * effectivePremium : 0;
		}

		public void setFundValueAtEnd() {
			fundValueAtEnd = fundValueAfterFMCAndBeforeGA + guaranteedAddition;
		}

		public void setSurrenderCharges(double effectivePremium) {
			surrenderCharges = Math.min(rateOf(getSurrenderChargeRates(isSinglePremium()), year_F - 1)
					* Math.min(effectivePremium, fundValueAtEnd), surrenderCap_AV);
		}

		public void setServiceTaxOnSurrenderCharges(boolean isCharged, double serviceTax) {
			serviceTaxOnSurrenderCharges = isCharged ? surrenderCharges * serviceTax : 0;
		}

		public void setSurrenderValue() {
			surrenderValue = Math.max(0, fundValueAtEnd - surrenderCharges - serviceTaxOnSurrenderCharges);
		}

		/** The greatest of the sum assured, the fund and the premiums paid. */
		public void setDeathBenefit(int policyTerm, double sumAssured) {
			deathBenefit = isInForce(policyTerm)
					? Math.max(Math.max(sumAssured, fundValueAtEnd), oneHundredPercentOfCummulativePremium_AW) : 0;
		}
	}

	public void setMonth_E(int month) {
		month_E = month;
	}

	public String getMonth_E() {
		return String.valueOf(month_E);
	}

	public void setYear_F() {
		year_F = (month_E - 1) / 12 + 1;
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

	/** The premium falls due in the first month of each period of the frequency, within the paying term. */
	public void setPremium_I(int premiumPayingTerm, int pf, double effectivePremium) {
		this.premiumPayingTerm = premiumPayingTerm;
		annualPremium = effectivePremium;
		premium_I = prop.isInforce && year_F <= premiumPayingTerm && (month_E - 1) % (12 / pf) == 0
				? effectivePremium / pf : 0;
	}

	public String getPremium_I() {
		return String.valueOf(premium_I);
	}

	/** A top-up goes in with the first month of each paying year. */
	public void setTopUpPremium_J(boolean topUpStatus, double effectiveTopUpPrem) {
		topUpPremium_J = topUpStatus && prop.isInforce && year_F <= premiumPayingTerm && month_E % 12 == 1
				? effectiveTopUpPrem : 0;
	}

	public String getTopUpPremium_J() {
		return String.valueOf(topUpPremium_J);
	}

	/** The premium times the allocation rate of the policy year. */
	public void setPremiumAllocationCharge_K(boolean isForStaffOrNot, boolean isBancAssuranceDiscOrNot,
			String planType, int premiumPayingTerm, double effectivePremium) {
		premiumAllocationCharge_K = premium_I
				* rateOf(getAllocationRates(isForStaffOrNot || isBancAssuranceDiscOrNot), year_F - 1);
	}

	public String getPremiumAllocationCharge_K() {
		return String.valueOf(premiumAllocationCharge_K);
	}

	public void setTopUpCharges_L(double topUp) {
		topUpCharges_L = topUpPremium_J * topUp;
	}

	public String getTopUpCharges_L() {
		return String.valueOf(topUpCharges_L);
	}

	public void setServiceTaxOnAllocation_M(boolean allocationCharges, double serviceTax) {
		serviceTaxOnAllocation_M = allocationCharges ? premiumAllocationCharge_K * serviceTax : 0;
	}

	public String getServiceTaxOnAllocation_M() {
		return String.valueOf(serviceTaxOnAllocation_M);
	}

	public void setAmountAvailableForInvestment_N() {
		amountAvailableForInvestment_N = premium_I + topUpPremium_J - premiumAllocationCharge_K - topUpCharges_L
				- serviceTaxOnAllocation_M;
	}

	public String getAmountAvailableForInvestment_N() {
		return String.valueOf(amountAvailableForInvestment_N);
	}

	/** The amount available for investment out of the premium alone, without the top-up. */
	public void setAmountAvailableForInvestment_N1() {
		amountAvailableForInvestment_N1 = premium_I - premiumAllocationCharge_K - serviceTaxOnAllocation_M;
	}

	public String getAmountAvailableForInvestment_N1() {
		return String.valueOf(amountAvailableForInvestment_N1);
	}

	/** A yearly charge on the sum assured for the given number of years, taken monthly. */
	public void setSumAssuredRelatedCharges_O(int noOfYears, double sumAssured, double charge_SumAssuredBase) {
		sumAssuredRelatedCharges_O = prop.isInforce && year_F <= noOfYears ? sumAssured * charge_SumAssuredBase / 12 : 0;
	}

	public String getSumAssuredRelatedCharges_O() {
		return String.valueOf(sumAssuredRelatedCharges_O);
	}

	/**
	 * The monthly fixed expense of the plan's premium type from the first month; when charge
	 * inflation is on it grows at the inflation rate (percent a year) with each new policy year.
	 */
	public void setPolicyAdministrationCharge_Q(double previousCharge, int charge_Inflation, int fixedMonthlyExp_SP,
			int fixedMonthlyExp_RP, int inflation_pa_SP, int inflation_pa_RP, String planType) {
		if (!prop.isInforce) {
			policyAdministrationCharge_Q = 0;
		} else if (month_E == 1) {
			policyAdministrationCharge_Q = isSinglePremium() ? fixedMonthlyExp_SP : fixedMonthlyExp_RP;
		} else if (month_E % 12 == 1 && charge_Inflation != 0) {
			policyAdministrationCharge_Q = previousCharge
					* (1 + (isSinglePremium() ? inflation_pa_SP : inflation_pa_RP) / 100.0);
		} else {
			policyAdministrationCharge_Q = previousCharge;
		}
	}

	public String getPolicyAdministrationCharge_Q() {
		return String.valueOf(policyAdministrationCharge_Q);
	}

	public void setOneHundredPercentOfCummulativePremium_AW(double previousCumulativePremium) {
		oneHundredPercentOfCummulativePremium_AW = previousCumulativePremium + premium_I + topUpPremium_J;
	}

	public String getOneHundredPercentOfCummulativePremium_AW() {
		return String.valueOf(oneHundredPercentOfCummulativePremium_AW);
	}

	public void setMortalityCharges_R(double previousFund, int policyTerm, String[] mortalityRates, double sumAssured,
			boolean mortalityCharges) {
		first.setMortalityCharges(previousFund, policyTerm, mortalityRates, age_H, sumAssured, mortalityCharges);
	}

	public String getMortalityCharges_R() {
		return String.valueOf(first.mortalityCharges);
	}

	public void setMortalityCharges_AG(double previousFund, int policyTerm, String[] mortalityRates, double sumAssured,
			boolean mortalityCharges) {
		second.setMortalityCharges(previousFund, policyTerm, mortalityRates, age_H, sumAssured, mortalityCharges);
	}

	public String getMortalityCharges_AG() {
		return String.valueOf(second.mortalityCharges);
	}

	public void setTotalCharges_S(int policyTerm, double otherCharges) {
		first.setTotalCharges(policyTerm, otherCharges);
	}

	public String getTotalCharges_S() {
		return String.valueOf(first.totalCharges);
	}

	public void setTotalCharges_AH(int policyTerm, double otherCharges) {
		second.setTotalCharges(policyTerm, otherCharges);
	}

	public String getTotalCharges_AH() {
		return String.valueOf(second.totalCharges);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_T(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		first.setServiceTax_exclOfSTonAllocAndSurr(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_T() {
		return String.valueOf(first.serviceTax_exclOfSTonAllocAndSurr);
	}

	public void setServiceTax_exclOfSTonAllocAndSurr_AI(double serviceTax, boolean mortalityAndRiderCharges,
			boolean administrationCharges) {
		second.setServiceTax_exclOfSTonAllocAndSurr(serviceTax, mortalityAndRiderCharges, administrationCharges);
	}

	public String getServiceTax_exclOfSTonAllocAndSurr_AI() {
		return String.valueOf(second.serviceTax_exclOfSTonAllocAndSurr);
	}

	/** Additions to the fund, as a rate on the fund at the month's start. */
	public void setAdditionToFundIfAny_V(double previousFund, int policyTerm, double additionRate) {
		first.setAdditionToFund(previousFund, policyTerm, additionRate);
	}

	public String getAdditionToFundIfAny_V() {
		return String.valueOf(first.additionToFund);
	}

	public void setAdditionToFundIfAny_AK(double previousFund, int policyTerm, double additionRate) {
		second.setAdditionToFund(previousFund, policyTerm, additionRate);
	}

	public String getAdditionToFundIfAny_AK() {
		return String.valueOf(second.additionToFund);
	}

	/** The addition rate is already in column V. */
	public void setFundBeforeFMC_W(double previousFund, int policyTerm, double additionRate) {
		first.setFundBeforeFMC(previousFund, policyTerm);
	}

	public String getFundBeforeFMC_W() {
		return String.valueOf(first.fundBeforeFMC);
	}

	public void setFundBeforeFMC_AL(double previousFund, int policyTerm, double additionRate) {
		second.setFundBeforeFMC(previousFund, policyTerm);
	}

	public String getFundBeforeFMC_AL() {
		return String.valueOf(second.fundBeforeFMC);
	}

	public void setFundManagementCharge_X(int policyTerm, double equity, double equityOpt, double growth,
			double balanced, double bond, double moneyMarket, double top300, double bondOptimiser, double midcap,
			double pure, double corpBond) {
		first.setFundManagementCharge(policyTerm,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public String getFundManagementCharge_X() {
		return String.valueOf(first.fundManagementCharge);
	}

	public void setFundManagementCharge_AM(int policyTerm, double equity, double equityOpt, double growth,
			double balanced, double bond, double moneyMarket, double top300, double bondOptimiser, double midcap,
			double pure, double corpBond) {
		second.setFundManagementCharge(policyTerm,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public String getFundManagementCharge_AM() {
		return String.valueOf(second.fundManagementCharge);
	}

	public void setServiceTaxOnFMC_Y(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double serviceTax, double bondOptimiser, double midcap, double pure,
			double corpBond) {
		first.setServiceTaxOnFMC(prop.fundManagementCharges, serviceTax,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public String getServiceTaxOnFMC_Y() {
		return String.valueOf(first.serviceTaxOnFMC);
	}

	public void setServiceTaxOnFMC_AN(double equity, double equityOpt, double growth, double balanced, double bond,
			double moneyMarket, double top300, double serviceTax, double bondOptimiser, double midcap, double pure,
			double corpBond) {
		second.setServiceTaxOnFMC(prop.fundManagementCharges, serviceTax,
				getFMCRate(equity, equityOpt, growth, balanced, bond, moneyMarket, top300, bondOptimiser, midcap, pure, corpBond));
	}

	public String getServiceTaxOnFMC_AN() {
		return String.valueOf(second.serviceTaxOnFMC);
	}

	/** The tax on the FMC already set, when the reduction-in-yield projection charges it. */
	public void setServiceTaxOnFMCReductionYield_Y(double serviceTax) {
		first.serviceTaxOnFMC = prop.fundManagementChargesYield ? first.fundManagementCharge * serviceTax : 0;
	}

	public String getServiceTaxOnFMCReductionYield_Y() {
		return getServiceTaxOnFMC_Y();
	}

	public void setServiceTaxOnFMCReductionYield_AN(double serviceTax) {
		second.serviceTaxOnFMC = prop.fundManagementChargesYield ? second.fundManagementCharge * serviceTax : 0;
	}

	public String getServiceTaxOnFMCReductionYield_AN() {
		return getServiceTaxOnFMC_AN();
	}

	public void setFundValueAfterFMCAndBeforeGA_Z(int policyTerm) {
		first.setFundValueAfterFMCAndBeforeGA(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_Z() {
		return String.valueOf(first.fundValueAfterFMCAndBeforeGA);
	}

	public void setFundValueAfterFMCAndBeforeGA_AO(int policyTerm) {
		second.setFundValueAfterFMCAndBeforeGA(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGA_AO() {
		return String.valueOf(second.fundValueAfterFMCAndBeforeGA);
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYield_Z(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_Z(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYield_Z() {
		return getFundValueAfterFMCAndBeforeGA_Z();
	}

	public void setFundValueAfterFMCAndBeforeGAReductionYield_AO(int policyTerm) {
		setFundValueAfterFMCAndBeforeGA_AO(policyTerm);
	}

	public String getFundValueAfterFMCAndBeforeGAReductionYield_AO() {
		return getFundValueAfterFMCAndBeforeGA_AO();
	}

	/** The month's taxes: on allocation, on the other charges, on the FMC, and at the rate on any charges given. */
	public void setTotalServiceTax_U(double otherCharges, double serviceTax) {
		first.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_U() {
		return String.valueOf(first.totalServiceTax);
	}

	public void setTotalServiceTax_AJ(double otherCharges, double serviceTax) {
		second.setTotalServiceTax(otherCharges, serviceTax);
	}

	public String getTotalServiceTax_AJ() {
		return String.valueOf(second.totalServiceTax);
	}

	public void setTotalServiceTaxReductionYield_U(double otherCharges, double serviceTax) {
		setTotalServiceTax_U(otherCharges, serviceTax);
	}

	public String getTotalServiceTaxReductionYield_U() {
		return getTotalServiceTax_U();
	}

	public void setTotalServiceTaxReductionYield_AJ(double otherCharges, double serviceTax) {
		setTotalServiceTax_AJ(otherCharges, serviceTax);
	}

	public String getTotalServiceTaxReductionYield_AJ() {
		return getTotalServiceTax_AJ();
	}

	public void setGuaranteedAddition_AA(String planType, double effectivePremium, int premiumPayingTerm) {
		first.setGuaranteedAddition(effectivePremium);
	}

	public String getGuaranteedAddition_AA() {
		return String.valueOf(first.guaranteedAddition);
	}

	public void setGuaranteedAddition_AP(String planType, double effectivePremium, int premiumPayingTerm) {
		second.setGuaranteedAddition(effectivePremium);
	}

	public String getGuaranteedAddition_AP() {
		return String.valueOf(second.guaranteedAddition);
	}

	/** The premium on which the guaranteed additions of this month are paid. */
	protected double getAnnualPremium() {
		return annualPremium;
	}

	protected int getPremiumPayingTerm() {
		return premiumPayingTerm;
	}

	protected int getAttainedAge() {
		return age_H;
	}

	public void setFundValueAtEnd_AB() {
		first.setFundValueAtEnd();
	}

	public String getFundValueAtEnd_AB() {
		return String.valueOf(first.fundValueAtEnd);
	}

	public void setFundValueAtEnd_AQ() {
		second.setFundValueAtEnd();
	}

	public String getFundValueAtEnd_AQ() {
		return String.valueOf(second.fundValueAtEnd);
	}

	public void setFundValueAtEndReductionYield_AB() {
		setFundValueAtEnd_AB();
	}

	public String getFundValueAtEndReductionYield_AB() {
		return getFundValueAtEnd_AB();
	}

	public void setFundValueAtEndReductionYield_AQ() {
		setFundValueAtEnd_AQ();
	}

	public String getFundValueAtEndReductionYield_AQ() {
		return getFundValueAtEnd_AQ();
	}

	/** The cap on the surrender charge of the policy year. */
	public void setSurrenderCap_AV(double effectivePremium, String planType) {
		surrenderCap_AV = rateOf(getSurrenderCaps(isSinglePremium()), year_F - 1);
	}

	public String getSurrenderCap_AV() {
		return String.valueOf(surrenderCap_AV);
	}

	public void setSurrenderCharges_AC(double effectivePremium, int premiumPayingTerm, String planType) {
		first.setSurrenderCharges(effectivePremium);
	}

	public String getSurrenderCharges_AC() {
		return String.valueOf(first.surrenderCharges);
	}

	public void setSurrenderCharges_AR(double effectivePremium, int premiumPayingTerm, String planType) {
		second.setSurrenderCharges(effectivePremium);
	}

	public String getSurrenderCharges_AR() {
		return String.valueOf(second.surrenderCharges);
	}

	public void setSurrenderChargesReductionYield_AC(double effectivePremium, int premiumPayingTerm, String planType) {
		setSurrenderCharges_AC(effectivePremium, premiumPayingTerm, planType);
	}

	public String getSurrenderChargesReductionYield_AC() {
		return getSurrenderCharges_AC();
	}

	public void setSurrenderChargesReductionYield_AR(double effectivePremium, int premiumPayingTerm, String planType) {
		setSurrenderCharges_AR(effectivePremium, premiumPayingTerm, planType);
	}

	public String getSurrenderChargesReductionYield_AR() {
		return getSurrenderCharges_AR();
	}

	public void setServiceTaxOnSurrenderCharges_AD(double serviceTax) {
		first.setServiceTaxOnSurrenderCharges(prop.surrenderCharges, serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_AD() {
		return String.valueOf(first.serviceTaxOnSurrenderCharges);
	}

	public void setServiceTaxOnSurrenderCharges_AS(double serviceTax) {
		second.setServiceTaxOnSurrenderCharges(prop.surrenderCharges, serviceTax);
	}

	public String getServiceTaxOnSurrenderCharges_AS() {
		return String.valueOf(second.serviceTaxOnSurrenderCharges);
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AD(double serviceTax) {
		setServiceTaxOnSurrenderCharges_AD(serviceTax);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AD() {
		return getServiceTaxOnSurrenderCharges_AD();
	}

	public void setServiceTaxOnSurrenderChargesReductionYield_AS(double serviceTax) {
		setServiceTaxOnSurrenderCharges_AS(serviceTax);
	}

	public String getServiceTaxOnSurrenderChargesReductionYield_AS() {
		return getServiceTaxOnSurrenderCharges_AS();
	}

	public void setSurrenderValue_AE() {
		first.setSurrenderValue();
	}

	public String getSurrenderValue_AE() {
		return String.valueOf(first.surrenderValue);
	}

	public void setSurrenderValue_AT() {
		second.setSurrenderValue();
	}

	public String getSurrenderValue_AT() {
		return String.valueOf(second.surrenderValue);
	}

	public void setSurrenderValueReductionYield_AE() {
		setSurrenderValue_AE();
	}

	public String getSurrenderValueReductionYield_AE() {
		return getSurrenderValue_AE();
	}

	public void setSurrenderValueReductionYield_AT() {
		setSurrenderValue_AT();
	}

	public String getSurrenderValueReductionYield_AT() {
		return getSurrenderValue_AT();
	}

	public void setDeathBenefit_AF(int policyTerm, double sumAssured) {
		first.setDeathBenefit(policyTerm, sumAssured);
	}

	public String getDeathBenefit_AF() {
		return String.valueOf(first.deathBenefit);
	}

	public void setDeathBenefit_AU(int policyTerm, double sumAssured) {
		second.setDeathBenefit(policyTerm, sumAssured);
	}

	public String getDeathBenefit_AU() {
		return String.valueOf(second.deathBenefit);
	}

	public void setDeathBenefitReductionYield_AF(int policyTerm, double sumAssured) {
		setDeathBenefit_AF(policyTerm, sumAssured);
	}

	public String getDeathBenefitReductionYield_AF() {
		return getDeathBenefit_AF();
	}

	public void setDeathBenefitReductionYield_AU(int policyTerm, double sumAssured) {
		setDeathBenefit_AU(policyTerm, sumAssured);
	}

	public String getDeathBenefitReductionYield_AU() {
		return getDeathBenefit_AU();
	}

	/** Months from the start, counted from 0: the time of the month's cash flow. */
	public void setMonth_BB(int month) {
		month_BB = month;
	}

	public String getMonth_BB() {
		return String.valueOf(month_BB);
	}

	/**
	 * The month's cash flow of a policy cut at the given month: the premiums paid out before it
	 * and the fund taken at it, nothing after.
	 */
	protected double getCashFlow(int endMonth, double previousFund) {
		if (month_BB < endMonth) {
			return -(premium_I + topUpPremium_J);
		}
		return month_BB == endMonth ? previousFund : 0;
	}

	/** Cash flow to maturity on the second track. */
	public void setReductionYield_BD(int policyTerm, double previousFund) {
		reductionYield_BD = getCashFlow(policyTerm * 12, previousFund);
	}

	public String getReductionYield_BD() {
		return String.valueOf(reductionYield_BD);
	}

	/** Cash flow to the given number of years since inception on the second track. */
	public void setReductionYield_BI(int noOfYearsElapsedSinceInception, double previousFund) {
		reductionYield_BI = getCashFlow(noOfYearsElapsedSinceInception * 12, previousFund);
	}

	public String getReductionYield_BI() {
		return String.valueOf(reductionYield_BI);
	}

	/**
	 * The monthly rate at which the cash flows (one a month, from month 0) are worth nothing
	 * today, by Newton's method from the guess; 0 when the flows give no rate.
	 */
	public double irr(ArrayList<String> cashFlows, double guess) {
		double rate = guess;
		for (int iteration = 0; iteration < 100; iteration++) {
			double value = 0, slope = 0;
			for (int t = 0; t < cashFlows.size(); t++) {
				double cashFlow = Double.parseDouble(cashFlows.get(t));
				double discount = Math.pow(1 + rate, t);
				value += cashFlow / discount;
				slope -= t * cashFlow / (discount * (1 + rate));
			}
			if (slope == 0 || Double.isNaN(slope)) {
				return 0;
			}
			double next = rate - value / slope;
			if (Math.abs(next - rate) < 1e-12) {
				return next;
			}
			rate = next;
		}
		return rate;
	}

	protected static double toAnnual(double monthlyRate) {
		return Math.pow(1 + monthlyRate, 12) - 1;
	}

	public void setIRRAnnual_BD(double monthlyIrr) {
		iRRAnnual_BD = toAnnual(monthlyIrr);
	}

	public String getIRRAnnual_BD() {
		return String.valueOf(iRRAnnual_BD);
	}

	public void setIRRAnnual_BI(double monthlyIrr) {
		iRRAnnual_BI = toAnnual(monthlyIrr);
	}

	public String getIRRAnnual_BI() {
		return String.valueOf(iRRAnnual_BI);
	}

	/** The gross rate less the net yield to maturity, in percent. */
	public void setReductionInYieldMaturityAt(double grossRate) {
		reductionInYieldMaturityAt = (grossRate - iRRAnnual_BD) * 100;
	}

	public String getReductionInYieldMaturityAt() {
		return String.valueOf(reductionInYieldMaturityAt);
	}

	/** The gross rate less the net yield to the years elapsed since inception, in percent. */
	public void setReductionInYieldNumberOfYearsElapsedSinceInception(double grossRate) {
		reductionInYieldNumberOfYearsElapsedSinceInception = (grossRate - iRRAnnual_BI) * 100;
	}

	public String getReductionInYieldNumberOfYearsElapsedSinceInception() {
		return String.valueOf(reductionInYieldNumberOfYearsElapsedSinceInception);
	}

	/** The net yield to maturity at the second rate, in percent. */
	public void setnetYieldAt8Percent() {
		netYieldAt8Percent = iRRAnnual_BD * 100;
	}

	public String getnetYieldAt8Percent() {
		return String.valueOf(netYieldAt8Percent);
	}

	/** Commission of the year on the year's premium and top-up; staff business carries none. */
	public double getCommission_BL(double premiumOfYear, double topUpPremiumOfYear, SmartWealthBuilderBean bean) {
		if (bean.getIsForStaffOrNot()) {
			return 0;
		}
		return premiumOfYear * rateOf(getCommissionRates(false), year_F - 1)
				+ topUpPremiumOfYear * rateOf(getCommissionRates(true), year_F - 1);
	}
}
