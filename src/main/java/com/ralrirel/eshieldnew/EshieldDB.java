/*
 * Serves premium rate tables, one lookup method for each combination of cover type (level LC or
 * increasing IC), gender, smoker status and slab 0 to 3, 32 methods in all. Every getter builds a
 * fresh zero-length array on each call, so a caller that changes a result affects no later call,
 * and any index into a result throws ArrayIndexOutOfBoundsException. The caller picks the table by
 * choosing the method, since none of them takes an argument.
 */
package com.ralrirel.eshieldnew;

// The rate tables are not part of this code base: every table below is blank.
// Level cover (LC) rows: age 18 to 65, columns: term 5 to 62; increasing cover (IC) rows: age 18 to 60, columns: term 10 to 57.
public class EshieldDB {
	/**
	 * Method names differ in letter case between the genders (Male_Nonsmoker against
	 * Female_nonsmoker), so a caller must match each name exactly.
	 */
	public double[] getLC_Male_Nonsmoker_slab0() {
		return new double[] {};
	}

	public double[] getLC_Male_smoker_slab0() {
		return new double[] {};
	}

	public double[] getLC_Female_nonsmoker_slab0() {
		return new double[] {};
	}

	public double[] getLC_Female_smoker_slab0() {
		return new double[] {};
	}

	public double[] getLC_Male_Nonsmoker_slab1() {
		return new double[] {};
	}

	public double[] getLC_Male_smoker_slab1() {
		return new double[] {};
	}

	public double[] getLC_Female_nonsmoker_slab1() {
		return new double[] {};
	}

	public double[] getLC_Female_smoker_slab1() {
		return new double[] {};
	}

	public double[] getLC_Male_Nonsmoker_slab2() {
		return new double[] {};
	}

	public double[] getLC_Male_smoker_slab2() {
		return new double[] {};
	}

	public double[] getLC_Female_nonsmoker_slab2() {
		return new double[] {};
	}

	public double[] getLC_Female_smoker_slab2() {
		return new double[] {};
	}

	public double[] getLC_Male_Nonsmoker_slab3() {
		return new double[] {};
	}

	public double[] getLC_Male_smoker_slab3() {
		return new double[] {};
	}

	public double[] getLC_Female_nonsmoker_slab3() {
		return new double[] {};
	}

	public double[] getLC_Female_smoker_slab3() {
		return new double[] {};
	}

	/**
	 * The IC getters mirror the LC ones with the same gender, smoker and slab split; by the row
	 * and column ranges above, an IC table covers fewer ages and terms than an LC one.
	 */
	public double[] getIC_Male_Nonsmoker_slab0() {
		return new double[] {};
	}

	public double[] getIC_Male_smoker_slab0() {
		return new double[] {};
	}

	public double[] getIC_Female_nonsmoker_slab0() {
		return new double[] {};
	}

	public double[] getIC_Female_smoker_slab0() {
		return new double[] {};
	}

	public double[] getIC_Male_Nonsmoker_slab1() {
		return new double[] {};
	}

	public double[] getIC_Male_smoker_slab1() {
		return new double[] {};
	}

	public double[] getIC_Female_nonsmoker_slab1() {
		return new double[] {};
	}

	public double[] getIC_Female_smoker_slab1() {
		return new double[] {};
	}

	public double[] getIC_Male_Nonsmoker_slab2() {
		return new double[] {};
	}

	public double[] getIC_Male_smoker_slab2() {
		return new double[] {};
	}

	public double[] getIC_Female_nonsmoker_slab2() {
		return new double[] {};
	}

	public double[] getIC_Female_smoker_slab2() {
		return new double[] {};
	}

	public double[] getIC_Male_Nonsmoker_slab3() {
		return new double[] {};
	}

	public double[] getIC_Male_smoker_slab3() {
		return new double[] {};
	}

	public double[] getIC_Female_nonsmoker_slab3() {
		return new double[] {};
	}

	public double[] getIC_Female_smoker_slab3() {
		return new double[] {};
	}
}
