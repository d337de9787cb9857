/*
 * Extends the sister plan's inputs with two fund strategy flags and a money market fund share,
 * each kept in a private field behind a plain getter and setter; a new bean starts with both flags
 * off and the share at zero.
 */
package com.ralrirel.smartinsurewealthplus;

import com.ralrirel.saralinsurewealthplus.SaralInsureWealthPlusBean;

/**
 * The inputs of the sister plan, with the money market fund and the two fund strategies.
 */
public class SmartInsureWealthPlusBean extends SaralInsureWealthPlusBean {

	private boolean triggerStrategy = false;
	private boolean autoAssetAllocationStrategy = false;
	/**
	 * Stored as given by the setter, with no range check.
	 */
	private double moneyMarketFund = 0;

	public boolean getTriggerStrategy() {
		return triggerStrategy;
	}

	public void setTriggerStrategy(boolean triggerStrategy) {
		this.triggerStrategy = triggerStrategy;
	}

	public boolean getAutoAssetAllocationStrategy() {
		return autoAssetAllocationStrategy;
	}

	public void setAutoAssetAllocationStrategy(boolean autoAssetAllocationStrategy) {
		this.autoAssetAllocationStrategy = autoAssetAllocationStrategy;
	}

	public double getMoneyMarketFund() {
		return moneyMarketFund;
	}

	public void setMoneyMarketFund(double percent) {
		this.moneyMarketFund = percent;
	}
}
