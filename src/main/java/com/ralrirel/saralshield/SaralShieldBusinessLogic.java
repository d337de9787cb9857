package com.ralrirel.saralshield;

// The premiums are computed by saralshieldnew.SaralShieldBusinessLogic, from the same rate source.
public class SaralShieldBusinessLogic extends com.ralrirel.saralshieldnew.SaralShieldBusinessLogic {

	public SaralShieldBusinessLogic(SaralShieldBean obj) {
		super(obj);
	}
}
