package com.ralrirel.smartinsurewealthplus;

import com.ralrirel.saralinsurewealthplus.SaralInsureWealthPlusBusinessLogic;

/**
 * The sister plan's fund roll: the same columns, with its own IAI table, the money market fund and
 * the auto asset allocation in the fund management charge, and the mortality charges given back at
 * the end of the term in the yield's cash flows.
 */
public class SmartInsureWealthPlusBusinessLogic extends SaralInsureWealthPlusBusinessLogic {

	public SmartInsureWealthPlusBusinessLogic() {
		super(new SmartInsureWealthPlusProperties());
	}

	@Override
	protected double[] getIAIarray() {
		return new SmartInsureWealthPlusDB().getIAIarray();
	}

	/**
	 * Under the auto asset allocation the plan itself moves the money between its funds by a table
	 * that is not part of this code base, so the charge is the equity fund's, the highest of them.
	 */
	private double fmcRate(double equity, double equityOptimiser, double growth, double balanced, double pure,
			double midCap, double bondOptimiser, double corpBond, double moneyMarket, boolean autoAssetAllocation) {
		if (autoAssetAllocation) {
			return prop.FMC_EquityFund;
		}
		return fundMixRate(
				new double[] { equity, equityOptimiser, growth, balanced, pure, midCap, bondOptimiser, corpBond,
						moneyMarket },
				new double[] { prop.FMC_EquityFund, prop.FMC_EquityOptimiserFund, prop.FMC_GrowthFund,
						prop.FMC_BalancedFund, prop.FMC_PureFund, prop.FMC_MidcapFund, prop.FMC_BondOptimiserFund,
						prop.FMC_CorpBondFund, prop.FMC_MoneyMarketFund },
				100);
	}

	public void setFundManagementCharge_X(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation) {
		fundManagementCharge(track1, withinTerm(policyTerm), fmcRate(equity, equityOptimiser, growth, balanced, pure,
				midCap, bondOptimiser, corpBond, moneyMarket, autoAssetAllocation));
	}

	public void setFundManagementCharge_AM(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation) {
		fundManagementCharge(track2, withinTerm(policyTerm), fmcRate(equity, equityOptimiser, growth, balanced, pure,
				midCap, bondOptimiser, corpBond, moneyMarket, autoAssetAllocation));
	}

	public void setFundManagementCharge_RIY(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation) {
		fundManagementCharge(riy, withinTerm(policyTerm), fmcRate(equity, equityOptimiser, growth, balanced, pure,
				midCap, bondOptimiser, corpBond, moneyMarket, autoAssetAllocation));
	}

	public void setFundManagementCharge_RIY8(int policyTerm, double equity, double equityOptimiser, double growth,
			double balanced, double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation) {
		fundManagementCharge(riy8, withinTerm(policyTerm), fmcRate(equity, equityOptimiser, growth, balanced, pure,
				midCap, bondOptimiser, corpBond, moneyMarket, autoAssetAllocation));
	}

	// the tax on the fund management charge is the tax rate of the charge already set

	public void setServiceTaxOnFMC_Y(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation, int policyTerm, double serviceTax) {
		serviceTaxOnFMC(track1, prop.fundManagementCharges, track1.fmc, serviceTax);
	}

	public void setServiceTaxOnFMC_AN(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation, int policyTerm, double serviceTax) {
		serviceTaxOnFMC(track2, prop.fundManagementCharges, track2.fmc, serviceTax);
	}

	public void setServiceTaxOnFMC_RIY(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation, int policyTerm, double serviceTax) {
		serviceTaxOnFMC(riy, prop.fundManagementChargesYield, riy.fmc, serviceTax);
	}

	public void setServiceTaxOnFMC_RIY8(double equity, double equityOptimiser, double growth, double balanced,
			double pure, double midCap, double bondOptimiser, double corpBond, double moneyMarket,
			boolean autoAssetAllocation, int policyTerm, double serviceTax) {
		serviceTaxOnFMC(riy8, prop.fundManagementChargesYield, riy8.fmc, serviceTax);
	}

	/**
	 * As the sister plan's, and at the end of the term the mortality charges given back too: the
	 * caller passes their total as text, which is blank until then.
	 */
	public void setReductionYield_BD(int policyTerm, double fundValue, String mortalityChargesGivenBack) {
		setReductionYield_BD(policyTerm, fundValue);
		if (reductionYieldMonth == policyTerm * 12) {
			cashFlowMaturity2 += Double.parseDouble(mortalityChargesGivenBack);
		}
	}
}
