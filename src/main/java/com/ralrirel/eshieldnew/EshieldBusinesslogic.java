/*
 * Computes premium figures from a sum assured, a payment mode and several text inputs.
 * getsumassuredslab sorts the amount into one of four bands. getbasicpremiumrate uses that band
 * and three strings to pick one of 32 rate tables from EshieldDB, then finds a cell by two integer
 * keys. The payment-mode methods scale a rate or a flat charge by a mode factor. Every method
 * stores its result in an instance field, and the tax methods read those fields rather than
 * parameters. So the calls must run in order: gettotalpremiumwithoutST, then getBasicServiceTax
 * and getSBC, then getServiceTax, then getPremiumwithST.
 */
package com.ralrirel.eshieldnew;

import com.ralrirel.common.CommonForAllProd;

/**
 * One instance carries one calculation's running state in its fields, so reusing an instance for
 * another calculation starts from the previous figures.
 */
public class EshieldBusinesslogic {
	/**
	 * Holds 127 lookup strings filled once by the static block. Indexes 0 to 111 are compared in
	 * getbasicpremiumrate, and 112 to 126 in the five payment-mode methods, three per method.
	 */
	private static String strings[];
	/**
	 * Last computed values: each getter overwrites its own field, and later steps read
	 * totalpremiumwithoutST and ServiceTax from here. They stay 0 until the method that produces
	 * them has run.
	 */
	double basicpremiumrate=0,basicpremium=0,adbpremium=0,atpdbpremium=0,totalpremiumwithoutST=0,ServiceTax=0,PremiumwithST=0,increasebasicpremium=0,levelbasicpremium=0;
	int sumassuredslab=0,policyTermMax=0;
	/**
	 * KKC is read by getKKC and getServiceTax but never assigned in this class, so it stays 0 and
	 * adds nothing to the tax sum.
	 */
	double BasicServiceTax=0,SBC=0,KKC=0;
	/**
	 * Bean whose getState() result chooses SGST or CGST in getBasicServiceTax; it is the instance
	 * created together with this object.
	 */
	EshieldBean eshieldBean = new EshieldBean();
	/**
	 * Source of the 32 rate arrays indexed in getbasicpremiumrate.
	 */
	EshieldDB eshieldDB = new EshieldDB();
	/**
	 * Supplies the SGST and CGST multipliers used by getBasicServiceTax.
	 */
	EshieldProperties eshieldProperties = new EshieldProperties();
	/**
	 * Used to turn sums and tax products into text via getStringWithout_E and getRoundUp before
	 * they are parsed back to double.
	 */
	CommonForAllProd cfap = new CommonForAllProd();
	static
	{
		// The array is sized to exactly 127, so a new lookup index beyond 126 needs a larger size
		// here or it throws ArrayIndexOutOfBoundsException.
		strings = new String[127];
		// Entries are built while the class loads, before any instance exists, so every comparison
		// in the methods sees a filled array.
		strings[0]=decodeString("", "");
		strings[1]=decodeString("", "");
		strings[2]=decodeString("", "");
		strings[3]=decodeString("", "");
		strings[4]=decodeString("", "");
		strings[5]=decodeString("", "");
		strings[6]=decodeString("", "");
		strings[7]=decodeString("", "");
		strings[8]=decodeString("", "");
		strings[9]=decodeString("", "");
		strings[10]=decodeString("", "");
		strings[11]=decodeString("", "");
		strings[12]=decodeString("", "");
		strings[13]=decodeString("", "");
		strings[14]=decodeString("", "");
		strings[15]=decodeString("", "");
		strings[16]=decodeString("", "");
		strings[17]=decodeString("", "");
		strings[18]=decodeString("", "");
		strings[19]=decodeString("", "");
		strings[20]=decodeString("", "");
		strings[21]=decodeString("", "");
		strings[22]=decodeString("", "");
		strings[23]=decodeString("", "");
		strings[24]=decodeString("", "");
		strings[25]=decodeString("", "");
		strings[26]=decodeString("", "");
		strings[27]=decodeString("", "");
		strings[28]=decodeString("", "");
		strings[29]=decodeString("", "");
		strings[30]=decodeString("", "");
		strings[31]=decodeString("", "");
		strings[32]=decodeString("", "");
		strings[33]=decodeString("", "");
		strings[34]=decodeString("", "");
		strings[35]=decodeString("", "");
		strings[36]=decodeString("", "");
		strings[37]=decodeString("", "");
		strings[38]=decodeString("", "");
		strings[39]=decodeString("", "");
		strings[40]=decodeString("", "");
		strings[41]=decodeString("", "");
		strings[42]=decodeString("", "");
		strings[43]=decodeString("", "");
		strings[44]=decodeString("", "");
		strings[45]=decodeString("", "");
		strings[46]=decodeString("", "");
		strings[47]=decodeString("", "");
		strings[48]=decodeString("", "");
		strings[49]=decodeString("", "");
		strings[50]=decodeString("", "");
		strings[51]=decodeString("", "");
		strings[52]=decodeString("", "");
		strings[53]=decodeString("", "");
		strings[54]=decodeString("", "");
		strings[55]=decodeString("", "");
		strings[56]=decodeString("", "");
		strings[57]=decodeString("", "");
		strings[58]=decodeString("", "");
		strings[59]=decodeString("", "");
		strings[60]=decodeString("", "");
		strings[61]=decodeString("", "");
		strings[62]=decodeString("", "");
		strings[63]=decodeString("", "");
		strings[64]=decodeString("", "");
		strings[65]=decodeString("", "");
		strings[66]=decodeString("", "");
		strings[67]=decodeString("", "");
		strings[68]=decodeString("", "");
		strings[69]=decodeString("", "");
		strings[70]=decodeString("", "");
		strings[71]=decodeString("", "");
		strings[72]=decodeString("", "");
		strings[73]=decodeString("", "");
		strings[74]=decodeString("", "");
		strings[75]=decodeString("", "");
		strings[76]=decodeString("", "");
		strings[77]=decodeString("", "");
		strings[78]=decodeString("", "");
		strings[79]=decodeString("", "");
		strings[80]=decodeString("", "");
		strings[81]=decodeString("", "");
		strings[82]=decodeString("", "");
		strings[83]=decodeString("", "");
		strings[84]=decodeString("", "");
		strings[85]=decodeString("", "");
		strings[86]=decodeString("", "");
		strings[87]=decodeString("", "");
		strings[88]=decodeString("", "");
		strings[89]=decodeString("", "");
		strings[90]=decodeString("", "");
		strings[91]=decodeString("", "");
		strings[92]=decodeString("", "");
		strings[93]=decodeString("", "");
		strings[94]=decodeString("", "");
		strings[95]=decodeString("", "");
		strings[96]=decodeString("", "");
		strings[97]=decodeString("", "");
		strings[98]=decodeString("", "");
		strings[99]=decodeString("", "");
		strings[100]=decodeString("", "");
		strings[101]=decodeString("", "");
		strings[102]=decodeString("", "");
		strings[103]=decodeString("", "");
		strings[104]=decodeString("", "");
		strings[105]=decodeString("", "");
		strings[106]=decodeString("", "");
		strings[107]=decodeString("", "");
		strings[108]=decodeString("", "");
		strings[109]=decodeString("", "");
		strings[110]=decodeString("", "");
		strings[111]=decodeString("", "");
		strings[112]=decodeString("", "");
		strings[113]=decodeString("", "");
		strings[114]=decodeString("", "");
		strings[115]=decodeString("", "");
		strings[116]=decodeString("", "");
		strings[117]=decodeString("", "");
		strings[118]=decodeString("", "");
		strings[119]=decodeString("", "");
		strings[120]=decodeString("", "");
		strings[121]=decodeString("", "");
		strings[122]=decodeString("", "");
		strings[123]=decodeString("", "");
		strings[124]=decodeString("", "");
		strings[125]=decodeString("", "");
		strings[126]=decodeString("", "");
	}

	/**
	 * Maps an amount to a band number from 0 to 3 and also stores it in the sumassuredslab field.
	 */
	public int getsumassuredslab(double sumassured){

		// Bounds are inclusive: 3500000 and 4900000 both give slab 0.
		if(sumassured>=3500000 && sumassured <=4900000)
		{
			sumassuredslab=0;
		}
		else if(sumassured>=5000000 && sumassured <=7400000)
		{
			// Band 1 covers 5000000 to 7400000 inclusive.
			sumassuredslab=1;
		}
		else if(sumassured>=7500000 && sumassured <=9900000)
		{
			sumassuredslab=2;
		}
		else if(sumassured>=10000000)
		{
			// There is no upper limit: any amount from 10000000 up is slab 3.
			sumassuredslab=3;
		}

		// Amounts below 3500000 or in the gaps between bands, e.g. 4950000, match no branch. They
		// return the slab stored by an earlier call, or 0 on a fresh instance.
		return sumassuredslab;
	}

	/**
	 * The string inputs and the slab select one table; policyTermMin and policyTermMax are then
	 * the row and column keys of that table. Male-named tables accept either of two ageprof
	 * strings, while female-named ones accept one.
	 */
	public double getbasicpremiumrate( String ageprof,String gender ,String planopt, double sumassured, int policyTermMin,int policyTermMax)
	{
		// LC rate tables
		if(gender.equals(strings[0]) && (ageprof.equals(strings[1])|| ageprof.equals(strings[2])) && planopt.equals(strings[3])&& getsumassuredslab(sumassured)==2)
		{
			// LC tables are row-major: 48 rows for policyTermMin 18 to 65, each with 58 columns
			// for policyTermMax 5 to 62. The cell is (policyTermMin-18)*58 + (policyTermMax-5);
			// e.g. 30 and 20 give 12*58+15 = 711. A table must hold at least 2784 values.
			double basicpremiumrate_lc_Ml_ns_2[] = eshieldDB.getLC_Male_Nonsmoker_slab2();
			// i counts every cell visited before the match, so it equals the linear index when the
			// keys are found.
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					// Both keys must match the loop counters exactly; a key outside the grid never
					// matches and leaves the rate unchanged.
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_ns_2[i];
						// break leaves only the inner loop. The outer loop keeps running, but no
						// later row equals policyTermMin, so the stored rate is not overwritten.
						break;
					}
					// Only non-matching cells advance i, which keeps it aligned with the row-major
					// position.
					i++;
				}
			}
		}
		else if(gender.equals(strings[4])  && (ageprof.equals(strings[5])|| ageprof.equals(strings[6])) && planopt.equals(strings[7])&& getsumassuredslab(sumassured)==2)
		{
			// Same 48 by 58 walk as above, over the table returned by getLC_Male_smoker_slab2.
			double basicpremiumrate_lc_Ml_s_2[] = eshieldDB.getLC_Male_smoker_slab2();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_s_2[i];
						break;
					}
					i++;
				}
			}
		}
		else if(gender.equals(strings[8]) && (ageprof.equals(strings[9])) && planopt.equals(strings[10])&& getsumassuredslab(sumassured)==2)
		{
			// Unlike the male branches, ageprof is compared with a single string here.
			double basicpremiumrate_lc_Fm_ns_2[] = eshieldDB.getLC_Female_nonsmoker_slab2();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_ns_2[i];
						break;
					}
					i++;
				}
			}
		}
		else if(gender.equals(strings[11])  && (ageprof.equals(strings[12])) && planopt.equals(strings[13])&& getsumassuredslab(sumassured)==2)
		{
			double basicpremiumrate_lc_Fm_s_2[] = eshieldDB.getLC_Female_smoker_slab2();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_s_2[i];
						break;
					}i++;
				}
			}
		}

		else if(gender.equals(strings[14]) && (ageprof.equals(strings[15])|| ageprof.equals(strings[16])) && planopt.equals(strings[17])&& getsumassuredslab(sumassured)==0)
		{
			// Slab 0 branches repeat the LC walk on the slab-0 tables. getsumassuredslab is called
			// again in each condition until one branch matches.
			double basicpremiumrate_lc_Ml_ns_0[] = eshieldDB.getLC_Male_Nonsmoker_slab0();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_ns_0[i];
						break;
					}i++;
				}
			}
		}
		else if(gender.equals(strings[18])  && (ageprof.equals(strings[19])|| ageprof.equals(strings[20])) && planopt.equals(strings[21])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_lc_Ml_s_0[] = eshieldDB.getLC_Male_smoker_slab0();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_s_0[i];
						break;
					}i++;
				}
			}
		}
		else if(gender.equals(strings[22]) && (ageprof.equals(strings[23])) && planopt.equals(strings[24])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_lc_Fm_ns_0[] = eshieldDB.getLC_Female_nonsmoker_slab0();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_ns_0[i];
						break;
					}i++;
				}
			}
		}
		else if(gender.equals(strings[25]) && (ageprof.equals(strings[26])) && planopt.equals(strings[27])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_lc_Fm_s_0[] = eshieldDB.getLC_Female_smoker_slab0();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_s_0[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[28])) && (ageprof.equals(strings[29])|| ageprof.equals(strings[30])) && planopt.equals(strings[31])&& getsumassuredslab(sumassured)==1)
		{
			// Slab 1 LC tables use the same index formula; e.g. keys 18 and 5 read index 0.
			double basicpremiumrate_lc_Ml_ns_1[] = eshieldDB.getLC_Male_Nonsmoker_slab1();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_ns_1[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[32])) && (ageprof.equals(strings[33])|| ageprof.equals(strings[34])) && planopt.equals(strings[35])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_lc_Ml_s_1[] = eshieldDB.getLC_Male_smoker_slab1();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_s_1[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[36])) && (ageprof.equals(strings[37])) && planopt.equals(strings[38])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_lc_Fm_ns_1[] = eshieldDB.getLC_Female_nonsmoker_slab1();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_ns_1[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[39])) && (ageprof.equals(strings[40])) && planopt.equals(strings[41])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_lc_Fm_s_1[] = eshieldDB.getLC_Female_smoker_slab1();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_s_1[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[42])) && (ageprof.equals(strings[43])|| ageprof.equals(strings[44])) && planopt.equals(strings[45])&& getsumassuredslab(sumassured)==3)
		{
			// Slab 3 LC tables; keys 65 and 62 read the last index, 47*58+57 = 2783.
			double basicpremiumrate_lc_Ml_ns_3[] = eshieldDB.getLC_Male_Nonsmoker_slab3();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_ns_3[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[46])) && (ageprof.equals(strings[47])|| ageprof.equals(strings[48])) && planopt.equals(strings[49])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_lc_Ml_s_3[] = eshieldDB.getLC_Male_smoker_slab3();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Ml_s_3[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[50])) && (ageprof.equals(strings[51])) && planopt.equals(strings[52])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_lc_Fm_ns_3[] = eshieldDB.getLC_Female_nonsmoker_slab3();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_ns_3[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[53])) && (ageprof.equals(strings[54])) && planopt.equals(strings[55])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_lc_Fm_s_3[] = eshieldDB.getLC_Female_smoker_slab3();
			int i = 0;
			for(int a = 18;a<=65;a++)
			{
				for(int b = 5;b<=62;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_lc_Fm_s_3[i];
						break;
					}i++;
				}
			}
		}
		// IC rate tables
		if(gender.equals(strings[56]) && (ageprof.equals(strings[57])|| ageprof.equals(strings[58])) && planopt.equals(strings[59])&& getsumassuredslab(sumassured)==2)
		{
			// The IC chain starts with a plain if, not else if, so it is tested even after an LC
			// branch matched; when both match, the IC rate replaces the LC one. IC grid: rows 18
			// to 60 (43), columns 10 to 57 (48). The index is (policyTermMin-18)*48 +
			// (policyTermMax-10); e.g. 30 and 20 give 12*48+10 = 586, and the table needs at least
			// 2064 values.
			double basicpremiumrate_ic_Ml_ns_2[] = eshieldDB.getIC_Male_Nonsmoker_slab2();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				// Columns start at 10 here, so a policyTermMax below 10 never matches in any IC
				// branch.
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_ns_2[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[60])) && (ageprof.equals(strings[61])|| ageprof.equals(strings[62])) && planopt.equals(strings[63])&& getsumassuredslab(sumassured)==2)
		{
			double basicpremiumrate_ic_Ml_s_2[] = eshieldDB.getIC_Male_smoker_slab2();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_s_2[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[64])) && (ageprof.equals(strings[65])) && planopt.equals(strings[66])&& getsumassuredslab(sumassured)==2)
		{
			double basicpremiumrate_ic_Fm_ns_2[] = eshieldDB.getIC_Female_nonsmoker_slab2();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_ns_2[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[67])) && (ageprof.equals(strings[68])) && planopt.equals(strings[69])&& getsumassuredslab(sumassured)==2)
		{
			double basicpremiumrate_ic_Fm_s_2[] = eshieldDB.getIC_Female_smoker_slab2();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_s_2[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[70])) && (ageprof.equals(strings[71])|| ageprof.equals(strings[72])) && planopt.equals(strings[73])&& getsumassuredslab(sumassured)==0)
		{
			// Slab 0 IC tables follow the same 43 by 48 layout.
			double basicpremiumrate_ic_Ml_ns_0[] = eshieldDB.getIC_Male_Nonsmoker_slab0();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_ns_0[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[74])) && (ageprof.equals(strings[75])|| ageprof.equals(strings[76])) && planopt.equals(strings[77])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_ic_Ml_s_0[] = eshieldDB.getIC_Male_smoker_slab0();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_s_0[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[78])) && (ageprof.equals(strings[79])) && planopt.equals(strings[80])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_ic_Fm_ns_0[] = eshieldDB.getIC_Female_nonsmoker_slab0();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_ns_0[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[81])) && (ageprof.equals(strings[82])) && planopt.equals(strings[83])&& getsumassuredslab(sumassured)==0)
		{
			double basicpremiumrate_ic_Fm_s_0[] = eshieldDB.getIC_Female_smoker_slab0();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_s_0[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[84])) && (ageprof.equals(strings[85])|| ageprof.equals(strings[86])) && planopt.equals(strings[87])&& getsumassuredslab(sumassured)==1)
		{
			// Slab 1 IC tables; keys 60 and 57 reach the last index, 42*48+47 = 2063.
			double basicpremiumrate_ic_Ml_ns_1[] = eshieldDB.getIC_Male_Nonsmoker_slab1();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_ns_1[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[88])) && (ageprof.equals(strings[89])|| ageprof.equals(strings[90])) && planopt.equals(strings[91])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_ic_Ml_s_1[] = eshieldDB.getIC_Male_smoker_slab1();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_s_1[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[92])) && (ageprof.equals(strings[93])) && planopt.equals(strings[94])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_ic_Fm_ns_1[] = eshieldDB.getIC_Female_nonsmoker_slab1();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_ns_1[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[95])) && (ageprof.equals(strings[96])) && planopt.equals(strings[97])&& getsumassuredslab(sumassured)==1)
		{
			double basicpremiumrate_ic_Fm_s_1[] = eshieldDB.getIC_Female_smoker_slab1();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_s_1[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[98])) && (ageprof.equals(strings[99])|| ageprof.equals(strings[100])) && planopt.equals(strings[101])&& getsumassuredslab(sumassured)==3)
		{
			// Slab 3 IC tables, reached for sum assured of 10000000 or more.
			double basicpremiumrate_ic_Ml_ns_3[] = eshieldDB.getIC_Male_Nonsmoker_slab3();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_ns_3[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[102])) && (ageprof.equals(strings[103])|| ageprof.equals(strings[104])) && planopt.equals(strings[105])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_ic_Ml_s_3[] = eshieldDB.getIC_Male_smoker_slab3();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Ml_s_3[i];
						break;
					}i++;
				}
			}
		}

		else if((gender.equals(strings[106])) && (ageprof.equals(strings[107])) && planopt.equals(strings[108])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_ic_Fm_ns_3[] = eshieldDB.getIC_Female_nonsmoker_slab3();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_ns_3[i];
						break;
					}i++;
				}
			}
		}
		else if((gender.equals(strings[109])) && (ageprof.equals(strings[110])) && planopt.equals(strings[111])&& getsumassuredslab(sumassured)==3)
		{
			double basicpremiumrate_ic_Fm_s_3[] = eshieldDB.getIC_Female_smoker_slab3();
			int i = 0;
			for(int a = 18;a<=60;a++)
			{
				for(int b = 10;b<=57;b++)
				{
					if(policyTermMin == a && policyTermMax==b)
					{
						basicpremiumrate = basicpremiumrate_ic_Fm_s_3[i];
						break;
					}i++;
				}
			}

		}

		// When no branch matches, or the keys fall outside the grid, nothing is assigned. The rate
		// from the previous call on this instance (0 if none) is returned.
		return basicpremiumrate;
	}

	// XOR each character of data with the repeating key
	private static String decodeString(String data, String key)
	{
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		char[] dataChars = data.toCharArray();
		int i = 0;
		for(char c : dataChars)
		{
			// The key repeats by position: with a 3-character key, data character 4 uses key
			// character 4 % 3 = 1. XOR with the same key twice restores the input.
			builder.append((char)(c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return builder.toString();
	}

	/**
	 * The rate arrives as text and is parsed with Double.parseDouble, which throws
	 * NumberFormatException on non-numeric text. The rate applies per 1000 of sum assured.
	 */
	public double getbasicpremium(String policyPaymentMode,double sumassured,String basicpremiumrate)
	{
		// Stays 1 when the payment mode matches none of strings[112] to [114], so the full
		// yearly-style amount is returned.
		double basicpremiumhelp =1;

		if(policyPaymentMode.equals(strings[112]))
		{
			basicpremiumhelp=.510;
		}

		else if(policyPaymentMode.equals(strings[113]))
		{
			basicpremiumhelp=.260;
		}

		else if(policyPaymentMode.equals(strings[114]))
		{
			basicpremiumhelp=.085;
		}

		// E.g. rate 2.5, sum assured 5000000 and factor 0.510: 2.5 * 5000 * 0.510 = 6375.
		basicpremium = ((Double.parseDouble(basicpremiumrate)*(sumassured/1000))*basicpremiumhelp);

		return basicpremium;
	}


	/**
	 * Same formula and factors as getbasicpremium, matched against strings[115] to [117], with the
	 * result stored in levelbasicpremium.
	 */
	public double getLevelbasicpremium(String policyPaymentMode,double sumassured,String basicpremiumrate)
	{
		double basicpremiumhelp =1;

		if(policyPaymentMode.equals(strings[115]))
		{
			basicpremiumhelp=.510;
		}

		else if(policyPaymentMode.equals(strings[116]))
		{
			basicpremiumhelp=.260;
		}

		else if(policyPaymentMode.equals(strings[117]))
		{
			basicpremiumhelp=.085;
		}
		levelbasicpremium = ((Double.parseDouble(basicpremiumrate)*(sumassured/1000))*basicpremiumhelp);

		return levelbasicpremium;
	}

	/**
	 * Same formula again, matched against strings[118] to [120], with the result stored in
	 * increasebasicpremium.
	 */
	public double getIncreasebasicpremium(String policyPaymentMode,double sumassured,String basicpremiumrate)
	{
		double basicpremiumhelp =1;

		if(policyPaymentMode.equals(strings[118]))
		{
			basicpremiumhelp=.510;
		}

		else if(policyPaymentMode.equals(strings[119]))
		{
			basicpremiumhelp=.260;
		}

		else if(policyPaymentMode.equals(strings[120]))
		{
			basicpremiumhelp=.085;
		}
		increasebasicpremium = ((Double.parseDouble(basicpremiumrate)*(sumassured/1000))*basicpremiumhelp);

		return increasebasicpremium;
	}



	public double getadbpremium(String policyPaymentMode,double sumassured,int policyTermMin, int policyTermMax)
	{
		// Flat rate of 50 per 100000 of sum assured; its mode factors (0.520, 0.265, 0.089) differ
		// from the basic-premium ones.
		double adbpremiumrate=50;
		double adbpremiumhelp =1;

		if(policyPaymentMode.equals(strings[121]))
		{
			adbpremiumhelp=.520;
		}

		else if(policyPaymentMode.equals(strings[122]))
		{
			adbpremiumhelp=.265;
		}

		else if(policyPaymentMode.equals(strings[123]))
		{
			adbpremiumhelp=.089;
		}

		// E.g. 5000000 * 50 / 100000 = 2500, times 0.520 = 1300.
		adbpremium = ((sumassured*adbpremiumrate)/100000)*adbpremiumhelp;

		return adbpremium;
	}

	public double getatpdbpremium(String policyPaymentMode,double sumassured,int policyTermMin, int policyTermMax)
	{
		// Flat rate of 40 per 100000, with the same mode factors as getadbpremium but matched
		// against strings[124] to [126].
		double atpdbpremiumrate=40;
		double atpdbpremiumhelp =1;

		if(policyPaymentMode.equals(strings[124]))
		{
			atpdbpremiumhelp=.520;
		}

		else if(policyPaymentMode.equals(strings[125]))
		{
			atpdbpremiumhelp=.265;
		}

		else if(policyPaymentMode.equals(strings[126]))
		{
			atpdbpremiumhelp=.089;
		}

		// E.g. 5000000 * 40 / 100000 = 2000, times 0.265 = 530.
		atpdbpremium = ((sumassured*atpdbpremiumrate)/100000)*atpdbpremiumhelp;

		return atpdbpremium;

	}



	/**
	 * Takes the three amounts as text and adds them as doubles. The sum passes through
	 * cfap.getStringWithout_E and cfap.getRoundUp and is then parsed back. The stored field is the
	 * base for both tax methods.
	 */
	public double gettotalpremiumwithoutST(String basicpremium,String adbpremium,String atpdbpremium)
	{
		// If any of the three strings is not numeric, parseDouble throws before the assignment,
		// leaving the field at its prior value.
		totalpremiumwithoutST = Double.parseDouble(cfap.getRoundUp(cfap.getStringWithout_E(Double.parseDouble(basicpremium)+Double.parseDouble(adbpremium)+Double.parseDouble(atpdbpremium))));
		return totalpremiumwithoutST;
	}



	/**
	 * Reads totalpremiumwithoutST from the field, so gettotalpremiumwithoutST must run first;
	 * otherwise the tax is computed on 0.
	 */
	public double getBasicServiceTax()
	{
		// A true getState() applies eshieldProperties.SGST and false applies CGST; exactly one of
		// the two multipliers is used.
		if(eshieldBean.getState())
		{
			BasicServiceTax = Double.parseDouble(cfap.getRoundUp(cfap.getStringWithout_E(totalpremiumwithoutST*eshieldProperties.SGST)));
		}
		else
		{
			BasicServiceTax = Double.parseDouble(cfap.getRoundUp(cfap.getStringWithout_E(totalpremiumwithoutST*eshieldProperties.CGST)));
		}
		return BasicServiceTax;
	}



	/**
	 * The cess rate comes in as a parameter. Like the basic tax, it multiplies the stored
	 * totalpremiumwithoutST and is rounded through cfap.
	 */
	public double getSBC(double swachhbharatcess)
	{
		SBC = Double.parseDouble(cfap.getRoundUp(cfap.getStringWithout_E(totalpremiumwithoutST*swachhbharatcess)));
		return SBC;
	}

	public double getKKC()
	{
		return KKC;
	}

	/**
	 * Sums the three stored tax fields. Call getBasicServiceTax and getSBC first; otherwise their
	 * parts count as 0 or as values left from an earlier calculation.
	 */
	public double getServiceTax()
	{
		ServiceTax=BasicServiceTax+SBC+KKC;
		return ServiceTax;
	}


	/**
	 * Adds the stored ServiceTax to the parsed argument, so getServiceTax must run beforehand.
	 * E.g. an argument of 8000 with ServiceTax 1440 gives 9440.
	 */
	public double getPremiumwithST(String servicetax)
	{
		PremiumwithST=Double.parseDouble(servicetax)+ServiceTax;
		return PremiumwithST;
	}
}
