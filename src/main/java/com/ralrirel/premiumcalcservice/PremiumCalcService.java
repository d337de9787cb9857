/*
 * Routes a premium request for a named product, every input a string, to that product's calculator
 * and gives back the text it returns. The service keeps no fields of its own besides one constant,
 * and each method builds a fresh calculator or bean per call, so the methods need no order of
 * calls. Arguments pass by position and are all of type String, so the compiler catches no swap
 * between two of them. Six products get a fixed sentence from noCalculator instead, and the money
 * back plan works out its premium inside this class.
 */
package com.ralrirel.premiumcalcservice;

import com.ralrirel.annuityplusnew.AnnuityPlusNew;
import com.ralrirel.common.CommonForAllProd;
import com.ralrirel.poornsuraksha.PoornSuraksha;
import com.ralrirel.saralinsurewealthplus.SaralInsureWealthPlus;
import com.ralrirel.saralshieldnew.SaralShieldNew;
import com.ralrirel.shubhnivesh.ShubhNivesh;
import com.ralrirel.smartbachat.SmartBachat;
import com.ralrirel.smartchamp.SmartChamp;
import com.ralrirel.smartelite.SmartElite;
import com.ralrirel.smarthumsafar.SmartHumsafar;
import com.ralrirel.smartincomeprotect.SmartIncomeProtect;
import com.ralrirel.smartinsurewealthplus.SmartInsureWealthPlus;
import com.ralrirel.smartmoneyback.SmartMoneyBackBean;
import com.ralrirel.smartmoneyback.SmartMoneyBackBusinessLogic;
import com.ralrirel.smartmoneyplanner.SmartMoneyPlanner;
import com.ralrirel.smartplatinaassure.SmartPlatinaAssure;
import com.ralrirel.smartpower.SmartPowerInsurance;
import com.ralrirel.smartscholar.SmartScholar;
import com.ralrirel.smartshieldnew.SmartShieldNew;
import com.ralrirel.smartswadhanplus.SmartSwadhanPlus;
import com.ralrirel.smartwealthbuilder.SmartWealthBuilder;

/**
 * Hands the positional arguments of com.peltefen.CalcPremium to one product calculator each and
 * returns its result unchanged.
 */
public class PremiumCalcService {

	// the tax rate that SmartMoneyBackProperties holds for the money back plan
	private static final double SMART_MONEY_BACK_TAX = 0.035;

	/**
	 * Returns an ordinary sentence rather than throwing, so a caller must inspect the text to tell
	 * it apart from a premium; the product name is joined in as given.
	 */
	private String noCalculator(String product) {
		return "This code base holds no premium calculator for " + product + ".";
	}

	public String getPremiumAnnuityPlusNew(String isStaff, String isJkResident, String isAdvanceAnnuityPayout,
			String sourceOfBusiness, String channelDetails, String modeOfAnnuityPayout, String annuityOption,
			String genderOfFirstAnnuitant, String optFor, String proposalDate, String annuityPayoutDate,
			String ageOfFirstAnnuitant, String ageOfSecondAnnuitant, String genderOfSecondAnnuitant,
			String additionalAmount, String vestingAmount, String annuityAmount, String state) {
		// The inputs go through in the declared order: the two dates sit between optFor and the
		// ages, and the second annuitant's age comes before that annuitant's gender, so any change
		// must keep this exact order.
		return new AnnuityPlusNew().CalculatePrem(isStaff, isJkResident, isAdvanceAnnuityPayout, sourceOfBusiness,
				channelDetails, modeOfAnnuityPayout, annuityOption, genderOfFirstAnnuitant, optFor, proposalDate,
				annuityPayoutDate, ageOfFirstAnnuitant, ageOfSecondAnnuitant, genderOfSecondAnnuitant, additionalAmount,
				vestingAmount, annuityAmount, state);
	}

	public String getPremiumSmartElite(String isStaff, String isBancAssuranceDisc, String age, String gender,
			String policyTerm, String planType, String premFreqMode, String premPayingTerm, String premiumAmount,
			String samf, String noOfYrElapsed, String equityEliteIIFund, String balancedFund, String bondFund,
			String moneyMarketFund, String bondOptimiserFund, String midcapFund, String pureFund, String corpBondFund,
			String planOption, String state, String proposalDate) {
		// The fund split arrives as eight separate strings ending with corpBondFund, then
		// planOption, state and proposalDate, all forwarded in this same order.
		return new SmartElite().CalculatePrem(isStaff, isBancAssuranceDisc, age, gender, policyTerm, planType,
				premFreqMode, premPayingTerm, premiumAmount, samf, noOfYrElapsed, equityEliteIIFund, balancedFund,
				bondFund, moneyMarketFund, bondOptimiserFund, midcapFund, pureFund, corpBondFund, planOption, state,
				proposalDate);
	}

	public String getPremiumSampoornCancerSuraksha(String onlineDiscount, String isStaff, String isJkResident,
			String planType, String age, String gender, String policyTerm, String premFreq, String sumAssured,
			String state) {
		// The reply is the fixed noCalculator sentence for this product, whatever the inputs.
		return noCalculator("SampoornCancerSuraksha");
	}

	public String getPremiumSmartShieldNew(String isStaff, String isJkResident, String smokerType, String age,
			String gender, String policyTerm, String premFreq, String sumAssured, String plan, String isADBRider,
			String adbTerm, String adbSA, String isATPDBRider, String atpdbTerm, String atpdbSA, String isCC13Rider,
			String cc13Term, String cc13SA, String loanRateOfInterest, String state) {
		// Rider inputs come in flag, term and sum triples (ADB, ATPDB, CC13), followed by
		// loanRateOfInterest and state, all forwarded in place.
		return new SmartShieldNew().CalculatePrem(isStaff, isJkResident, smokerType, age, gender, policyTerm, premFreq,
				sumAssured, plan, isADBRider, adbTerm, adbSA, isATPDBRider, atpdbTerm, atpdbSA, isCC13Rider, cc13Term,
				cc13SA, loanRateOfInterest, state);
	}

	public String getPremiumSmartSwadhanPlus(String isStaff, String isJkResident, String age, String gender,
			String plan, String policyTerm, String premFreq, String sumAssured, String premPayingTerm,
			String isBackdate, String backdate, String isMines, String state) {
		// isBackdate, backdate and isMines sit just before state, the same tail that several later
		// product methods share.
		return new SmartSwadhanPlus().CalculatePrem(isStaff, isJkResident, age, gender, plan, policyTerm, premFreq,
				sumAssured, premPayingTerm, isBackdate, backdate, isMines, state);
	}

	public String getPremiumPoornSuraksha(String isStaff, String isSmoker, String age, String gender,
			String policyTerm, String premFreq, String sumAssured, String state) {
		// The smoker flag arrives second, after isStaff, and goes through as a string like every
		// other input.
		return new PoornSuraksha().CalculatePrem(isStaff, isSmoker, age, gender, policyTerm, premFreq, sumAssured,
				state);
	}

	public String getPremiumRetireSmart(String isStaff, String age, String gender, String policyTerm,
			String premFreqMode, String premiumAmount, String premPayingOption, String premPayingTerm,
			String noOfYrElapsed, String fundOption, String equityPensionFund, String equityOptPensionFund,
			String growthPensionFund, String bondPensionFund, String moneyMarketPensionFund, String state,
			String annuityOption, String proposalDate) {
		// Answers with the noCalculator sentence for RetireSmart for any inputs.
		return noCalculator("RetireSmart");
	}

	public String getPremiumSmartWealthBuilder(String isStaff, String age, String gender, String plan,
			String premFreqMode, String premPayingTerm, String proposerAge, String policyTerm, String premiumAmount,
			String samf, String noOfYrElapsed, String equityFund, String equityOptimiserFund, String growthFund,
			String balancedFund, String bondFund, String moneyMarketFund, String top300Fund, String state,
			String bondOptimiserFund, String midcapFund, String pureFund, String corpBondFund, String proposalDate) {
		// state comes between top300Fund and bondOptimiserFund rather than at the end, so the
		// positional order must be copied exactly when a fund is added.
		return new SmartWealthBuilder().CalculatePrem(isStaff, age, gender, plan, premFreqMode, premPayingTerm,
				proposerAge, policyTerm, premiumAmount, samf, noOfYrElapsed, equityFund, equityOptimiserFund, growthFund,
				balancedFund, bondFund, moneyMarketFund, top300Fund, state, bondOptimiserFund, midcapFund, pureFund,
				corpBondFund, proposalDate);
	}

	public String getPremiumSmartPrivilege(String isStaff, String age, String gender, String plan,
			String premFreqMode, String premPayingTerm, String proposerAge, String policyTerm, String premiumAmount,
			String samf, String equityFund, String equityOptimiserFund, String growthFund, String balancedFund,
			String bondFund, String midcapFund, String pureFund, String top300Fund, String state,
			String bondOptimiserFundII, String moneyMarketFundII, String corpBondFund, String proposalDate) {
		// Returns the noCalculator sentence for SmartPrivilege, for any inputs.
		return noCalculator("SmartPrivilege");
	}

	public String getPremiumSmartWealthAssure(String isStaff, String isBancAssuranceDisc, String age, String gender,
			String policyTerm, String effectivePremium, String premiumAmount, String samf, String noOfYrElapsed,
			String premPayingTerm, String isADBRider, String adbTerm, String adbSA, String equityFund, String bondFund,
			String balancedFund, String bondOptimiserFund, String moneyMarketFund, String corpBondFund,
			String pureFund, String state, String proposalDate) {
		// Same fixed reply, naming SmartWealthAssure.
		return noCalculator("SmartWealthAssure");
	}

	public String getPremiumSmartScholar(String isStaff, String isBancAssuranceDisc, String age, String proposerAge,
			String gender, String policyTerm, String planType, String premFreqMode, String premPayingTerm,
			String effectivePremium, String premiumAmount, String samf, String noOfYrElapsed, String equityFund,
			String equityOptimiserFund, String growthFund, String balancedFund, String bondFund,
			String moneyMarketFund, String top300Fund, String bondOptimiserFundII, String pureFund, String state,
			String proposalDate) {
		// proposerAge comes right after age, before gender, while the wealth builder takes it
		// after premPayingTerm; the two orders are not interchangeable.
		return new SmartScholar().CalculatePrem(isStaff, isBancAssuranceDisc, age, proposerAge, gender, policyTerm,
				planType, premFreqMode, premPayingTerm, effectivePremium, premiumAmount, samf, noOfYrElapsed, equityFund,
				equityOptimiserFund, growthFund, balancedFund, bondFund, moneyMarketFund, top300Fund,
				bondOptimiserFundII, pureFund, state, proposalDate);
	}

	public String getPremiumSmartPowerInsurance(String isStaff, String age, String gender, String policyTerm,
			String premFreqMode, String premiumAmount, String samf, String increasingCoverOption,
			String noOfYrElapsed, String fundOption, String equityFund, String bondFund, String top300Fund,
			String equityOptimiserFund, String growthFund, String balancedFund, String moneyMarketFund,
			String bondOptimiserFund, String pureFund, String corpBondFund, String state, String proposalDate) {
		// increasingCoverOption and fundOption sit between the premium inputs and the fund split;
		// everything is handed on in declared order.
		return new SmartPowerInsurance().CalculatePrem(isStaff, age, gender, policyTerm, premFreqMode, premiumAmount,
				samf, increasingCoverOption, noOfYrElapsed, fundOption, equityFund, bondFund, top300Fund,
				equityOptimiserFund, growthFund, balancedFund, moneyMarketFund, bondOptimiserFund, pureFund,
				corpBondFund, state, proposalDate);
	}

	public String getPremiumSaralInsuretWealthPlus(String isStaff, String age, String gender, String plan,
			String premFreqMode, String proposerAge, String policyTerm, String premiumAmount, String equityFund,
			String equityOptimiserFund, String growthFund, String balancedFund, String pureFund, String midCapFund,
			String bondOptimiserFund, String corpBondFund, String state, String proposalDate) {
		// There is no premPayingTerm or samf here: proposerAge follows premFreqMode and comes
		// before policyTerm.
		return new SaralInsureWealthPlus().CalculatePrem(isStaff, age, gender, plan, premFreqMode, proposerAge,
				policyTerm, premiumAmount, equityFund, equityOptimiserFund, growthFund, balancedFund, pureFund,
				midCapFund, bondOptimiserFund, corpBondFund, state, proposalDate);
	}

	public String getPremiumSmartInsureWealthPlus(String isStaff, String age, String gender, String plan,
			String premFreqMode, String proposerAge, String policyTerm, String premiumAmount, String triggerStrategy,
			String autoAssetAllocationStrategy, String equityFund, String equityOptimiserFund, String growthFund,
			String balancedFund, String pureFund, String midCapFund, String bondOptimiserFund, String corpBondFund,
			String moneyMarketFund, String state, String proposalDate) {
		// triggerStrategy and autoAssetAllocationStrategy come before the fund split, which ends
		// with moneyMarketFund just before state.
		return new SmartInsureWealthPlus().CalculatePrem(isStaff, age, gender, plan, premFreqMode, proposerAge,
				policyTerm, premiumAmount, triggerStrategy, autoAssetAllocationStrategy, equityFund,
				equityOptimiserFund, growthFund, balancedFund, pureFund, midCapFund, bondOptimiserFund, corpBondFund,
				moneyMarketFund, state, proposalDate);
	}

	public String getPremiumShubhNivesh(String isStaff, String isJkResident, String age, String gender,
			String policyTerm, String premFreq, String sumAssured, String plan, String isADBRider, String adbTerm,
			String adbSA, String isATPDBRider, String atpdbTerm, String atpdbSA, String isPTARider, String ptaTerm,
			String ptaSA, String isBackdate, String backdate, String isMines, String state) {
		// Three rider triples (ADB, ATPDB, PTA) follow plan, then the backdate and mines inputs
		// come before state.
		return new ShubhNivesh().CalculatePrem(isStaff, isJkResident, age, gender, policyTerm, premFreq, sumAssured,
				plan, isADBRider, adbTerm, adbSA, isATPDBRider, atpdbTerm, atpdbSA, isPTARider, ptaTerm, ptaSA,
				isBackdate, backdate, isMines, state);
	}

	public String getPremiumSaralSwadhanPlus(String age, String gender, String policyTerm, String premFreq,
			String sumAssured, String state) {
		// Answers with the noCalculator sentence for SaralSwadhanPlus.
		return noCalculator("SaralSwadhanPlus");
	}

	/**
	 * The plan has business logic but no calculator class: the premiums come straight from
	 * SmartMoneyBackBusinessLogic, rounded to whole rupees, with the plan's tax on their sum.
	 */
	public String getPremiumSmartMoneyBackGold(String isStaff, String isJkResident, String planName, String age,
			String gender, String policyTerm, String premPayingTerm, String premPayingOption, String premFreq,
			String basicSA, String isPTARider, String ptaTerm, String ptaSA, String isADBRider, String adbTerm,
			String adbSA, String isATPDBRider, String atpdbTerm, String atpdbSA, String isCC13Rider, String cc13Term,
			String cc13SA, String isBackdate, String backdate, String isMines, String state) {
		// Any Exception thrown while parsing or inside the business logic is caught below, so this
		// method returns text rather than throwing one.
		try {
			CommonForAllProd commonForAllProd = new CommonForAllProd();
			SmartMoneyBackBean bean = new SmartMoneyBackBean();
			// Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" or
			// null all read as false, here and for every rider flag below.
			bean.setStaffDisc(Boolean.parseBoolean(isStaff));
			bean.setBancAssuranceDisc(false);
			bean.setPlanName(planName);
			// Integer.parseInt throws NumberFormatException for text such as "35.5" or " 35",
			// which lands in the catch with that input in its message.
			bean.setAge(Integer.parseInt(age));
			bean.setPolicyTerm_Basic_AutoGen(Integer.parseInt(policyTerm));
			bean.setPremiumFreq(premFreq);
			bean.setSumAssured_Basic(Integer.parseInt(basicSA));
			// A rider's term and sum are parsed only when its flag is true, so otherwise those
			// strings may be null or blank without failing.
			if (Boolean.parseBoolean(isPTARider)) {
				bean.setPolicyTerm_PT(Integer.parseInt(ptaTerm));
				bean.setSumAssured_PT(Integer.parseInt(ptaSA));
			}
			// When both ADB and ATPDB are chosen, adbTerm wins and atpdbTerm is not read.
			if (Boolean.parseBoolean(isADBRider) || Boolean.parseBoolean(isATPDBRider)) {
				// both riders take their rate by the ADB term
				bean.setPolicyTerm_ADB(Integer.parseInt(Boolean.parseBoolean(isADBRider) ? adbTerm : atpdbTerm));
			}
			if (Boolean.parseBoolean(isADBRider)) {
				bean.setSumAssured_ADB(Integer.parseInt(adbSA));
			}
			if (Boolean.parseBoolean(isATPDBRider)) {
				bean.setSumAssured_ATPDB(Integer.parseInt(atpdbSA));
			}
			if (Boolean.parseBoolean(isCC13Rider)) {
				bean.setSumAssured_CC13NonLinked(Integer.parseInt(cc13SA));
			}
			// The bean is filled completely before the business logic object is built from it.
			SmartMoneyBackBusinessLogic logic = new SmartMoneyBackBusinessLogic(bean);
			// The basic premium comes back already rounded as text and must be a plain integer
			// string for Long.parseLong; any other form throws into the catch.
			long basic = Long.parseLong(logic.get_Premium_Basic_WithoutST_Rounded());
			// Starts at 0, so with no rider chosen the totals below equal the basic premium alone.
			long riders = 0;
			if (Boolean.parseBoolean(isPTARider)) {
				// Each rider premium is turned into text by joining it to "", passed to getRoundUp
				// and parsed back to long; only chosen riders are added.
				riders += Long.parseLong(commonForAllProd.getRoundUp("" + logic.get_Premium_PTA_WithoutST_NotRounded()));
			}
			if (Boolean.parseBoolean(isADBRider)) {
				riders += Long.parseLong(commonForAllProd.getRoundUp("" + logic.get_Premium_ADB_WithoutST_NotRounded()));
			}
			if (Boolean.parseBoolean(isATPDBRider)) {
				riders += Long.parseLong(commonForAllProd.getRoundUp("" + logic.get_Premium_ATPDB_WithoutST_NotRounded()));
			}
			if (Boolean.parseBoolean(isCC13Rider)) {
				riders += Long.parseLong(commonForAllProd.getRoundUp("" + logic.get_Premium_CC13NonLinked_WithoutST_NotRounded()));
			}
			// Tax is taken once on the sum of the rounded parts, not per part: for a basic premium
			// of 10000 and riders of 500 the product is 10500 × 0.035 = 367.5, and the string
			// "367.5" goes to getRoundUp.
			long tax = Long.parseLong(commonForAllProd.getRoundUp("" + ((basic + riders) * SMART_MONEY_BACK_TAX)));
			// The reply lists five amounts on one line; with no riders the rider figure reads 0
			// and the figure without tax equals the basic premium.
			return "Basic premium " + basic + ", rider premium " + riders + ", premium without tax " + (basic + riders)
					+ ", tax " + tax + ", premium with tax " + (basic + riders + tax);
		} catch (Exception e) {
			// getMessage may return null, and then the reply ends in "null"; the exception's type
			// does not appear in the text.
			return "Premium not computed: " + e.getMessage();
		}
	}

	public String getPremiumSmartChamp(String isStaff, String isJkResident, String childAge, String gender,
			String laAge, String policyTerm, String premPayingTerm, String premFreq, String sumAssured,
			String isBackdate, String backdate, String isMines, String state) {
		// The child's age comes third and the life assured's age (laAge) fifth, with
		// premPayingTerm before premFreq; all are forwarded in that order.
		return new SmartChamp().CalculatePrem(isStaff, isJkResident, childAge, gender, laAge, policyTerm,
				premPayingTerm, premFreq, sumAssured, isBackdate, backdate, isMines, state);
	}

	public String getPremiumSaralShieldNew(String isStaff, String isJkResident, String age, String gender,
			String policyTerm, String premFreq, String sumAssured, String plan, String isADBRider, String adbTerm,
			String adbSA, String isATPDBRider, String atpdbTerm, String atpdbSA, String loanRateOfInterest,
			String state) {
		// Like the SmartShieldNew call but with no smoker input and no CC13 rider;
		// loanRateOfInterest still comes just before state.
		return new SaralShieldNew().CalculatePrem(isStaff, isJkResident, age, gender, policyTerm, premFreq,
				sumAssured, plan, isADBRider, adbTerm, adbSA, isATPDBRider, atpdbTerm, atpdbSA, loanRateOfInterest,
				state);
	}

	public String getPremiumSmartIncomeProtect(String isStaff, String isJkResident, String age, String gender,
			String policyTerm, String premFreq, String maturityBenOpt, String sumAssured, String isADBRider,
			String adbTerm, String adbSA, String isATPDBRider, String atpdbTerm, String atpdbSA, String isPTARider,
			String ptaTerm, String ptaSA, String isCC13Rider, String cc13Term, String cc13SA, String isBackdate,
			String backdate, String isMines, String state) {
		// maturityBenOpt sits between premFreq and sumAssured, then four rider triples follow in
		// the order ADB, ATPDB, PTA, CC13.
		return new SmartIncomeProtect().CalculatePrem(isStaff, isJkResident, age, gender, policyTerm, premFreq,
				maturityBenOpt, sumAssured, isADBRider, adbTerm, adbSA, isATPDBRider, atpdbTerm, atpdbSA, isPTARider,
				ptaTerm, ptaSA, isCC13Rider, cc13Term, cc13SA, isBackdate, backdate, isMines, state);
	}

	public String getPremiumSaralPension(String isStaff, String isJkResident, String age, String gender,
			String policyTerm, String premFreq, String sumAssured, String isPTRider, String ptrTerm,
			String ptrSumAssured, String state, String annuityOption) {
		// Replies with the fixed SaralPension sentence from noCalculator.
		return noCalculator("SaralPension");
	}

	public String getPremiumSmartMoneyPlanner(String isStaff, String isJkResident, String age, String gender,
			String plan, String premFreq, String policyTerm, String premPayingTerm, String sumAssured,
			String isBackdate, String backdate, String isMines, String state) {
		// Here plan comes before premFreq and premFreq before policyTerm, unlike most of the
		// term-based plans above.
		return new SmartMoneyPlanner().CalculatePrem(isStaff, isJkResident, age, gender, plan, premFreq, policyTerm,
				premPayingTerm, sumAssured, isBackdate, backdate, isMines, state);
	}

	public String getPremiumSmartHumsafar(String isStaff, String isJkResident, String age, String ageSpouse,
			String gender, String genderSpouse, String premFreq, String policyTerm, String sumAssured,
			String isADBRider, String adbApplicableFor, String adbTerm, String adbTermSpouse, String adbSA,
			String adbSASpouse, String isBackdate, String backdate, String isMines, String state) {
		// The two people's ages and genders come as separate pairs, premFreq precedes policyTerm,
		// and the ADB rider takes an applicability input, two terms and two sums, all in declared
		// order.
		return new SmartHumsafar().CalculatePrem(isStaff, isJkResident, age, ageSpouse, gender, genderSpouse, premFreq,
				policyTerm, sumAssured, isADBRider, adbApplicableFor, adbTerm, adbTermSpouse, adbSA, adbSASpouse,
				isBackdate, backdate, isMines, state);
	}

	public String getPremiumSmartBachat(String isStaff, String isJkResident, String age, String gender,
			String laAge, String policyTerm, String premPayingTerm, String premFreq, String sumAssured, String plan,
			String adtpdBenefit, String isBackdate, String backdate, String isMines, String state) {
		// plan and adtpdBenefit follow sumAssured, and as in the SmartChamp call, premPayingTerm
		// comes before premFreq.
		return new SmartBachat().CalculatePrem(isStaff, isJkResident, age, gender, laAge, policyTerm, premPayingTerm,
				premFreq, sumAssured, plan, adtpdBenefit, isBackdate, backdate, isMines, state);
	}

	public String getPremiumSmartPlatinaAssure(String isStaff, String age, String gender, String policyTerm,
			String premFreq, String premiumAmount, String isBackdate, String backdate, String isMines,
			String state) {
		// The amount input here is premiumAmount, not sumAssured, passed sixth between premFreq
		// and isBackdate.
		return new SmartPlatinaAssure().CalculatePrem(isStaff, age, gender, policyTerm, premFreq, premiumAmount,
				isBackdate, backdate, isMines, state);
	}
}
