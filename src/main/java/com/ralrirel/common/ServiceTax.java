package com.ralrirel.common;

/**
 * The taxes on the premium of a traditional plan at one set of rates: the basic tax (at its own rate for a
 * J&K resident), the SBC and KKC parts (none for a J&K resident) and, in Kerala, the Kerala tax. Each tax is
 * rounded to the rupee, except where the method says to the paisa. The tax keys are the plan's own (from its
 * string table).
 */
public class ServiceTax {

	// the rates on the basic premium in the first year and in later years, and on a rider premium in every year
	public static final ServiceTax FIRST_YEAR = new ServiceTax(0.0225, 0.0225, 0.0, 0.025, 0.0126);
	public static final ServiceTax SECOND_YEAR = new ServiceTax(0.01125, 0.01125, 0.0, 0.0125, 0.0063);
	public static final ServiceTax RIDER = new ServiceTax(0.09, 0.09, 0.0, 0.10, 0.126);

	private final double serviceTax, SBCServiceTax, KKCServiceTax, kerlaServiceTax, serviceTaxJKResident;
	private final CommonForAllProd commonForAllProd = new CommonForAllProd();

	public ServiceTax(double serviceTax, double SBCServiceTax, double KKCServiceTax, double kerlaServiceTax,
			double serviceTaxJKResident) {
		this.serviceTax = serviceTax;
		this.SBCServiceTax = SBCServiceTax;
		this.KKCServiceTax = KKCServiceTax;
		this.kerlaServiceTax = kerlaServiceTax;
		this.serviceTaxJKResident = serviceTaxJKResident;
	}

	private double round(double value) {
		return Double.parseDouble(commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(value)));
	}

	public double getBasicTax(double premium, boolean isJK) {
		return round(premium * (isJK ? serviceTaxJKResident : serviceTax));
	}

	public double getSBCTax(double premium, boolean isJK) {
		return isJK ? 0 : round(premium * SBCServiceTax);
	}

	public double getKKCTax(double premium, boolean isJK) {
		return isJK ? 0 : round(premium * KKCServiceTax);
	}

	public double getKeralaTax(double premium, boolean kerala) {
		return kerala ? round(premium * kerlaServiceTax) : 0;
	}

	/** All the taxes: the basic tax and, in Kerala, the Kerala tax, elsewhere the SBC and KKC parts. */
	public double getTotalTax(double premium, boolean isJK, boolean kerala) {
		return getBasicTax(premium, isJK) + (kerala ? getKeralaTax(premium, true) : getSBCTax(premium, isJK) + getKKCTax(premium, isJK));
	}

	/** The tax the key names, basic, SBC or KKC, else the Kerala tax. */
	public double getTaxElseKerala(double premium, boolean isJK, String taxType, String basicKey, String SBCKey,
			String KKCKey) {
		if (taxType.equals(basicKey)) {
			return getBasicTax(premium, isJK);
		} else if (taxType.equals(SBCKey)) {
			return getSBCTax(premium, isJK);
		} else if (taxType.equals(KKCKey)) {
			return getKKCTax(premium, isJK);
		}
		return getKeralaTax(premium, true);
	}

	/** As {@link #getTaxElseKerala}, but a J&K resident pays the basic tax alone. */
	public double getTaxElseKeralaOnlyBasicForJK(double premium, boolean isJK, String taxType, String basicKey,
			String SBCKey, String KKCKey) {
		return isJK && !taxType.equals(basicKey) ? 0 : getTaxElseKerala(premium, isJK, taxType, basicKey, SBCKey, KKCKey);
	}

	/** The tax the key names, basic, SBC or Kerala (none for a J&K resident), else the KKC part. */
	public double getTaxElseKKC(double premium, boolean isJK, String taxType, String basicKey, String SBCKey,
			String keralaKey) {
		if (basicKey.equals(taxType)) {
			return getBasicTax(premium, isJK);
		} else if (SBCKey.equals(taxType)) {
			return getSBCTax(premium, isJK);
		} else if (keralaKey.equals(taxType)) {
			return getKeralaTax(premium, !isJK);
		}
		return getKKCTax(premium, isJK);
	}

	/**
	 * To the paisa, and none at all for a J&K resident: the tax the key names, basic, SBC or the whole Kerala
	 * tax, else in Kerala the Kerala tax less the SBC part, elsewhere the KKC part.
	 */
	public double getTaxToThePaisa(double premium, boolean isJK, boolean kerala, String type, String basicKey,
			String SBCKey, String keralaKey) {
		if (isJK) {
			return 0.0;
		}
		double rate;
		if (type.equals(basicKey)) {
			rate = serviceTax;
		} else if (type.equals(SBCKey)) {
			rate = SBCServiceTax;
		} else if (type.equals(keralaKey)) {
			rate = kerlaServiceTax;
		} else {
			rate = kerala ? kerlaServiceTax - SBCServiceTax : KKCServiceTax;
		}
		return getToThePaisa(premium * rate);
	}

	/** The rate of all the taxes together: none for a J&K resident. */
	public double getTotalRate(boolean isJK, boolean kerala) {
		if (isJK) {
			return 0.0;
		}
		return serviceTax + (kerala ? kerlaServiceTax : SBCServiceTax + KKCServiceTax);
	}

	/** All the taxes together, to the paisa. */
	public double getTotalTaxToThePaisa(double premium, boolean isJK, boolean kerala) {
		return isJK ? 0.0 : getToThePaisa(premium * getTotalRate(isJK, kerala));
	}

	private double getToThePaisa(double value) {
		return Double.parseDouble(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(value)));
	}
}
