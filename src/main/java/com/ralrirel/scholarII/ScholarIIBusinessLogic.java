/*
 * Works out premium amounts from the values held in a ScholarIIBean. Rate tables come from
 * ScholarIIDB as delimited strings, and the bean's ages or terms pick one cell from each. That
 * rate is then scaled by sum assured, reduced by a rebate band, adjusted by gender and frequency
 * factors, divided into instalments and discounted. Rider premiums and bonus rates follow the same
 * bean-driven lookups. The string table is filled once when the class loads, before any instance
 * exists. Nothing is cached, so every call repeats its database lookups.
 */
package com.ralrirel.scholarII;

import com.ralrirel.common.CommonForAllProd;

public class ScholarIIBusinessLogic {

	/**
	 * Only ever read through getters in this class, so every result follows the bean's current
	 * values.
	 */
	private ScholarIIBean scholarIIBean;
	private CommonForAllProd commonForAllProd = null;
	/**
	 * Shared by all instances; each of the 36 indexes is read by exactly one method below.
	 */
	private static String[] decodedStrings = null;

	static { initDecodedStrings(); }

	/**
	 * Runs from the static block, so every entry is set before the first instance method can read
	 * it.
	 */
	private static void initDecodedStrings() {
		decodedStrings = new String[36];
		decodedStrings[0] = xorDecode("", "");
		decodedStrings[1] = xorDecode("", "");
		decodedStrings[2] = xorDecode("", "");
		decodedStrings[3] = xorDecode("", "");
		decodedStrings[4] = xorDecode("", "");
		decodedStrings[5] = xorDecode("", "");
		decodedStrings[6] = xorDecode("", "");
		decodedStrings[7] = xorDecode("", "");
		decodedStrings[8] = xorDecode("", "");
		decodedStrings[9] = xorDecode("", "");
		decodedStrings[10] = xorDecode("", "");
		decodedStrings[11] = xorDecode("", "");
		decodedStrings[12] = xorDecode("", "");
		decodedStrings[13] = xorDecode("", "");
		decodedStrings[14] = xorDecode("", "");
		decodedStrings[15] = xorDecode("", "");
		decodedStrings[16] = xorDecode("", "");
		decodedStrings[17] = xorDecode("", "");
		decodedStrings[18] = xorDecode("", "");
		decodedStrings[19] = xorDecode("", "");
		decodedStrings[20] = xorDecode("", "");
		decodedStrings[21] = xorDecode("", "");
		decodedStrings[22] = xorDecode("", "");
		decodedStrings[23] = xorDecode("", "");
		decodedStrings[24] = xorDecode("", "");
		decodedStrings[25] = xorDecode("", "");
		decodedStrings[26] = xorDecode("", "");
		decodedStrings[27] = xorDecode("", "");
		decodedStrings[28] = xorDecode("", "");
		decodedStrings[29] = xorDecode("", "");
		decodedStrings[30] = xorDecode("", "");
		decodedStrings[31] = xorDecode("", "");
		decodedStrings[32] = xorDecode("", "");
		decodedStrings[33] = xorDecode("", "");
		decodedStrings[34] = xorDecode("", "");
		decodedStrings[35] = xorDecode("", "");
	}

	public ScholarIIBusinessLogic(ScholarIIBean scholarIIBean) {
		this.scholarIIBean = scholarIIBean;
		// A fresh helper for each instance; it is only used to split the rate strings.
		this.commonForAllProd = new CommonForAllProd();
	}

	/**
	 * Reads the cell for the life assured's age and the child's age. The table has rows for ages
	 * 18 to 60 and 16 columns for child age 0 to 15, in row order, so for age 30 and child age 5
	 * the cell is 12*16+5 = 197. With no match the result is 0.
	 */
	public double getPR_Basic() {

		ScholarIIDB dataBase = new ScholarIIDB();
		int count = 0;
		double getValue = 0;
		// getRs_Basic decides the table key, so the table differs by premium frequency.
		String rs = dataBase.getPR_Array_Basic(getRs_Basic());
		String prArr[] = commonForAllProd.split(rs, decodedStrings[0]);

		for (int age = 18; age < 61; age++) {
			for (int j = 0; j < 16; j++) {
				if (age == scholarIIBean.getAgeOfLifeAssured() && j == scholarIIBean.getAgeOfChild()) {
					getValue = Double.parseDouble(prArr[count]);
					// This leaves only the inner loop; later rows have a different age and cannot
					// match again, so getValue keeps this cell.
					break;
				}
				count++;
			}
		}

		return getValue;
	}

	/**
	 * Rows for ages 18 to 55 have 14 cells for terms 5 to 18, so age 20 with term 10 is cell
	 * 2*14+5 = 33.
	 */
	public double getPR_CI_Rider() {

		ScholarIIDB dataBase = new ScholarIIDB();
		int count = 0;
		double getValue = 0;
		// The key may be null when the rider is off or no gender matches; see getRs_CI_Rider.
		String rs = dataBase.getPR_Array_CI_Rider(getRs_CI_Rider());
		String prArr[] = commonForAllProd.split(rs, decodedStrings[1]);

		for (int age = 18; age < 56; age++) {
			for (int j = 5; j < 19; j++) {
				if (age == scholarIIBean.getAgeOfLifeAssured() && j == scholarIIBean.getCI_Rider_Term()) {
					getValue = Double.parseDouble(prArr[count]);
					break;
				}
				count++;
			}
		}

		return getValue;
	}

	/**
	 * One table with no key, indexed by age 18 to 60 and premium paying term 5 to 18, 14 cells per
	 * row.
	 */
	public double getPR_PWB_Rider() {
		ScholarIIDB dataBase = new ScholarIIDB();
		int count = 0;
		double getValue = 0;
		String rs = dataBase.getPR_Array_PWB_Rider();
		String prArr[] = commonForAllProd.split(rs, decodedStrings[2]);

		for (int age = 18; age < 61; age++) {
			for (int j = 5; j < 19; j++) {
				if (age == scholarIIBean.getAgeOfLifeAssured() && j == Integer.parseInt("" + scholarIIBean.getPremPayingTerm_autoGen())) {
					getValue = Double.parseDouble(prArr[count]);
					break;
				}
				count++;
			}
		}

		return getValue;
	}


	/**
	 * Rate per 1000 of rider sum assured, with no table lookup; for example 50000 gives 50.
	 */
	public double getPR_ADATPD_Rider() {
		return scholarIIBean.getADATPD_Rider_SA() / 1000;
	}

	public String getRs_Basic() {
		if (scholarIIBean.getPremFreq().equals(decodedStrings[3])) {
			return decodedStrings[4];
		} else {
			return decodedStrings[5];
		}
	}

	/**
	 * Only returns a key when the rider is on and the gender matches one of two values, otherwise
	 * null.
	 */
	public String getRs_CI_Rider() {
		if (scholarIIBean.getCI_Rider_Status() && scholarIIBean.getGender().equals(decodedStrings[6])) {
			return decodedStrings[7];

		} else if (scholarIIBean.getCI_Rider_Status() && scholarIIBean.getGender().equals(decodedStrings[8])) {
			return decodedStrings[9];

		}
		return null;
	}

	/***** Base Rebate Calculation ********/

	public double getHighValueRebate() {
		// Band 1, 2 or 3 from sum assured, or 0 outside the bands.
		int ratePerIndex = findGroupIndexForHighValueRebate();
		double ratePer = 0;

		// Any sum assured under 100000 gets no rebate, whatever the band.
		if (scholarIIBean.getBasicSA() < 100000) {
			return ratePer;
		}

		else if (ratePerIndex == 1) {
			// For this one frequency the band rate is multiplied by the paying term, so band 1
			// with term 10 gives 3.0. Other frequencies get a flat 1, 2 or 3.
			if (scholarIIBean.getPremFreq().equals(decodedStrings[10])) {
				ratePer = 0.30;
				return ratePer * scholarIIBean.getPremPayingTerm_autoGen();
			} else {
				ratePer = 1;
			}

		} else if (ratePerIndex == 2) {

			if (scholarIIBean.getPremFreq().equals(decodedStrings[11])) {
				ratePer = 0.60;
				return ratePer * scholarIIBean.getPremPayingTerm_autoGen();
			} else {
				ratePer = 2;
			}
		} else {
			if (scholarIIBean.getPremFreq().equals(decodedStrings[12])) {
				ratePer = 0.90;
				return ratePer * scholarIIBean.getPremPayingTerm_autoGen();
			} else {
				ratePer = 3;
			}
		}

		return ratePer;
	}

	/**
	 * The basic table rate, scaled by the gender and frequency factor.
	 */
	public double getAppliedMultiplyFactor() {

		return getMultiplyFactor() * getPR_Basic();
	}

	/**
	 * Divisor that turns yearly amounts into one instalment. Two frequency values both map to 12,
	 * and any unmatched value gives 1.
	 */
	public int getFreqFactor() {

		if (scholarIIBean.getPremFreq().equals(decodedStrings[13])) {
			return 2;
		} else if (scholarIIBean.getPremFreq().equals(decodedStrings[14])) {
			return 4;
		} else if (scholarIIBean.getPremFreq().equals(decodedStrings[15]) || scholarIIBean.getPremFreq().equals(decodedStrings[16])) {
			return 12;
		}

		return 1;
	}

	/**
	 * One gender uses the first factor set, with 1.00 when no frequency matches. All other genders
	 * use the second set, with 0.99 as the default.
	 */
	public double getMultiplyFactor() {

		double fraqFactor = 1.00;

		if (scholarIIBean.getGender().equals(decodedStrings[17]))
		{
			if (scholarIIBean.getPremFreq().equals(decodedStrings[18])) {
				fraqFactor = 0.98;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[19])) {
				fraqFactor = 0.99;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[20])) {
				fraqFactor = 1.00;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[21])) {
				fraqFactor = 1.02;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[22])) {
				fraqFactor = 1.00;
			}
		} else
		{
			if (scholarIIBean.getPremFreq().equals(decodedStrings[23])) {
				fraqFactor = 0.93;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[24])) {
				fraqFactor = 0.94;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[25])) {
				fraqFactor = 0.95;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[26])) {
				fraqFactor = 0.97;
			} else if (scholarIIBean.getPremFreq().equals(decodedStrings[27])) {
				fraqFactor = 0.95;
			} else {
				fraqFactor = 0.99;
			}
		}

		return fraqFactor;
	}

	/**
	 * Both band limits are inclusive. A value that falls between bands, such as 199500, gets 0.
	 */
	public int findGroupIndexForHighValueRebate() {
		if (scholarIIBean.getBasicSA() >= 100000 && scholarIIBean.getBasicSA() <= 199000) {
			return 1;
		} else if (scholarIIBean.getBasicSA() >= 200000 && scholarIIBean.getBasicSA() <= 499000) {
			return 2;
		} else if (scholarIIBean.getBasicSA() >= 500000) {
			return 3;
		} else {
			return 0;
		}
	}

	/**
	 * Rate per 1000 of sum assured once the rebate is taken off.
	 */
	public double getNetBasePremiumRate() {
		return this.getAppliedMultiplyFactor() - this.getHighValueRebate();
	}

	/**
	 * Yearly base premium, for example a net rate of 40 on 200000 gives 40*200000/1000 = 8000.
	 */
	public double getMultipliedNetBasePremiumEithSA() {
		return (this.getNetBasePremiumRate() * scholarIIBean.getBasicSA()) / 1000;
	}

	/**
	 * One instalment, for example 8000 with a divisor of 12 gives about 666.67.
	 */
	public double getBasePremiumWithoutServiceTaxWithoutDisc() {
		return (this.getMultipliedNetBasePremiumEithSA() / this.getFreqFactor());
	}

	/**
	 * With staff discount and this one frequency the result is 1% of the instalment premium,
	 * otherwise 25%. The three rider methods below follow the same rule.
	 */
	public double getDisc_Basic() {
		if (scholarIIBean.getStaffDisc() && scholarIIBean.getPremFreq().equals(decodedStrings[28])) {
			return (this.getBasePremiumWithoutServiceTaxWithoutDisc() * 0.01);
		} else {
			return (this.getBasePremiumWithoutServiceTaxWithoutDisc() * 0.25);
		}

	}

	public double getDisc_ADATPD() {
		if (scholarIIBean.getStaffDisc() && scholarIIBean.getPremFreq().equals(decodedStrings[29])) {
			return (this.getADATPD_PremiumWithoutServiceTaxWithoutDisc() * 0.01);
		} else {
			return (this.getADATPD_PremiumWithoutServiceTaxWithoutDisc() * 0.25);
		}

	}

	public double getDisc_CI() {
		if (scholarIIBean.getStaffDisc() && scholarIIBean.getPremFreq().equals(decodedStrings[30])) {
			return (this.getCI_PremiumWithoutServiceTaxWithoutDisc() * 0.01);
		} else {
			return (this.getCI_PremiumWithoutServiceTaxWithoutDisc() * 0.25);
		}

	}

	public double getDisc_PWB() {
		if (scholarIIBean.getStaffDisc() && scholarIIBean.getPremFreq().equals(decodedStrings[31])) {
			return (this.getPWB_PremiumWithoutServiceTaxWithoutDisc() * 0.01);
		} else {
			return (this.getPWB_PremiumWithoutServiceTaxWithoutDisc() * 0.25);
		}
	}

	// ADATPD Premium
	public double getADATPD_PremiumWithoutServiceTaxWithoutDisc() {

		// Per instalment; the rider rate is already an amount, so only the frequency divisor is
		// applied.
		return ((this.getPR_ADATPD_Rider()) / this.getFreqFactor());

	}

	// CI Premium
	public double getCI_PremiumWithoutServiceTaxWithoutDisc() {

		// Rate per 1000 of rider sum assured, divided by the instalment count.
		return (this.getPR_CI_Rider() * scholarIIBean.getCI_Rider_SA() / 1000 / this.getFreqFactor());

	}

	// PWB Premium
	public double getPWB_PremiumWithoutServiceTaxWithoutDisc() {

		// The rider rate times 10 is applied per 1000 of the yearly base premium. A rate of 2 on a
		// base of 8000 gives 2*10*8000/1000 = 160 a year before the divisor.
		return (this.getPR_PWB_Rider() * 10 * this.getMultipliedNetBasePremiumEithSA() / 1000 / this.getFreqFactor());

	}

	// Anualized Premium
	public double getAnualizedBasePremium() {
		// Yearly total of the base premium plus every rider that is on. Riders that are off add 0
		// and skip their table lookups.
		double anualizedBasePremium = this.getMultipliedNetBasePremiumEithSA();

		double ADATPD_PremiumWithoutServiceTaxWithoutDisc = 0L;
		if (scholarIIBean.getADATPD_Rider_Status()) {
			ADATPD_PremiumWithoutServiceTaxWithoutDisc = this.getPR_ADATPD_Rider();
		}

		// Calculation for CI rider

		double CI_PremiumWithoutServiceTaxWithoutDisc = 0L;
		if (scholarIIBean.getCI_Rider_Status()) {
			CI_PremiumWithoutServiceTaxWithoutDisc = (this.getPR_CI_Rider()
					* scholarIIBean.getCI_Rider_SA()) / 1000;
		}

		double PWB_PremiumWithoutServiceTaxWithoutDisc = 0L;
		if (scholarIIBean.getPWB_Rider_Status()) {
			// Same formula as getPWB_PremiumWithoutServiceTaxWithoutDisc but without the frequency
			// divisor, so it stays a yearly amount.
			PWB_PremiumWithoutServiceTaxWithoutDisc = (this.getPR_PWB_Rider() * 10
					* this.getMultipliedNetBasePremiumEithSA()) / 1000;

		}

		anualizedBasePremium = anualizedBasePremium + (ADATPD_PremiumWithoutServiceTaxWithoutDisc
				+ PWB_PremiumWithoutServiceTaxWithoutDisc + CI_PremiumWithoutServiceTaxWithoutDisc);

		return anualizedBasePremium;
	}

	public double getCumulativePremiumWithoutStaffDisc() {
		double cumulativePremiumWithoutStaffDisc = 0L;

		// Spreads the yearly total over the instalments per year from getFreqFactor.
		cumulativePremiumWithoutStaffDisc = this.getAnualizedBasePremium() / this.getFreqFactor();

		return cumulativePremiumWithoutStaffDisc;
	}

	// Get Discount
	public double getDisc(String addOnDisc) {
		if (scholarIIBean.getPremFreq().equals(decodedStrings[32])) {
			return (Double.parseDouble(addOnDisc) * 0.01);
		} else {
			return (Double.parseDouble(addOnDisc) * 0.25);
		}

	}

	// Bonus Rate

	public double getBonusRate(String productName) {

		// The rate depends on frequency, then product name, then the basic term in bands 6 to 11,
		// 12 to 16 and 17 to 21. Terms outside those bands reach the final return 0.
		if (scholarIIBean.getPremFreq().equals(decodedStrings[33])) {

			if (productName.equals(decodedStrings[34])) {
				if (scholarIIBean.getBasicTermAutoGen() >= 6 && scholarIIBean.getBasicTermAutoGen() <= 11) {
					return 0.0250;

				} else if (scholarIIBean.getBasicTermAutoGen() >= 12 && scholarIIBean.getBasicTermAutoGen() <= 16) {
					return 0.0300;
				} else if (scholarIIBean.getBasicTermAutoGen() >= 17 && scholarIIBean.getBasicTermAutoGen() <= 21) {
					return 0.0325;
				}

			}

			else {

				if (scholarIIBean.getBasicTermAutoGen() >= 6 && scholarIIBean.getBasicTermAutoGen() <= 11) {
					return 0.0400;

				} else if (scholarIIBean.getBasicTermAutoGen() >= 12 && scholarIIBean.getBasicTermAutoGen() <= 16) {
					return 0.0450;
				} else if (scholarIIBean.getBasicTermAutoGen() >= 17 && scholarIIBean.getBasicTermAutoGen() <= 21) {
					return 0.0500;
				}

			}

		} else {

			if (productName.equals(decodedStrings[35])) {
				if (scholarIIBean.getBasicTermAutoGen() >= 6 && scholarIIBean.getBasicTermAutoGen() <= 11) {
					return 0.0275;

				} else if (scholarIIBean.getBasicTermAutoGen() >= 12 && scholarIIBean.getBasicTermAutoGen() <= 16) {
					return 0.0225;
				} else if (scholarIIBean.getBasicTermAutoGen() >= 17 && scholarIIBean.getBasicTermAutoGen() <= 21) {
					return 0.0200;
				}

			}

			else {

				if (scholarIIBean.getBasicTermAutoGen() >= 6 && scholarIIBean.getBasicTermAutoGen() <= 11) {
					return 0.0450;

				} else if (scholarIIBean.getBasicTermAutoGen() >= 12 && scholarIIBean.getBasicTermAutoGen() <= 16) {
					return 0.0425;
				} else if (scholarIIBean.getBasicTermAutoGen() >= 17 && scholarIIBean.getBasicTermAutoGen() <= 21) {
					return 0.0400;
				}

			}

		}
		return 0;
	}

	/**
	 * XORs each input character with the key character at position j % key length, cycling the
	 * key, so the seventh character of the input uses key index 6 % key length.
	 */
	private static String xorDecode(String s, String key) {
		StringBuilder sb = new StringBuilder();
		char[] k = key.toCharArray(), d = s.toCharArray();
		int j = 0;
		for (char c : d)
			sb.append((char) (c ^ k[j++ % k.length]));
		return sb.toString();
	}
}
