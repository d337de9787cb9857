/*
 * Holds the inputs of one policy quote as text values, one field per input, for other classes in
 * the same package to fill and read. Callers fill an instance through the setters or by assigning
 * the package-visible fields, then read values back through the getters. No method here parses,
 * validates or derives anything, so every getter returns exactly what was stored, including null
 * when nothing was set. Several fields can be read through two getters whose names differ only in
 * the case of the letter after get. Both names read the same field, so a value set once is seen
 * through either.
 */
package com.peltefen;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null. A
 * caller that reads a getter before the matching setter has run gets null and must check for it
 * before parsing.
 */
public class PolicyInfo {
	/**
	 * Fields carry no access modifier, so any class in com.peltefen can read or assign them directly
	 * without the accessors. Numeric-looking values such as age, terms and amounts are Strings, so
	 * each caller has to parse them and handle null or empty text itself.
	 */
	String age;
	/**
	 * Gender is kept as whatever text the caller supplies, and nothing here limits it to a fixed
	 * set of codes. Comparisons made elsewhere must match the exact spelling and case used when it
	 * was set.
	 */
	String gender;
	/**
	 * Term and frequency values stay as text until a caller converts them. For example, a
	 * policyTerm of "20" becomes 20 only after Integer.parseInt. An empty string or null passed to
	 * that call throws NumberFormatException instead.
	 */
	String policyTerm;
	String premFreq;
	String planType;
	String premFreqMode;
	String premPayingTerm;
	/**
	 * Amounts are text, so a value such as "50000.50" keeps its exact written form. A caller
	 * converting it with Double.parseDouble or BigDecimal decides the precision and rounding.
	 */
	String premiumAmount;
	String planName;
	String sumAssured;
	String SAMF;
	String noOfYrElapsed;
	/**
	 * The perInv fields are separate strings with no shared total. Nothing here checks that they
	 * add up to any figure: "60" and "40" are just two independent texts. A caller splitting money
	 * across funds must sum and validate them itself.
	 */
	String perInvEquityEliteIIFund;
	String perInvBalancedFund;
	String perInvBondFund;
	String perInvMoneyMarketFund;
	String perInvBondOptimiserFund;
	String perInvMidcapFund;
	String perInvPureFund;
	String perInvCorpBondFund;
	String perInvEquityFund;
	String perInvEquityOptimiserFund;
	String perInvgrowthFund;
	String perInvTop300Fund;
	String perInvBondOptimiserFundII;
	String perInvMoneyMarketFundII;
	String planOption;
	String KFC;
	/**
	 * The proposal date is plain text with no enforced format, so the reading code must know and
	 * parse the format the writing code used.
	 */
	String proposalDate;
	String PremPayingOption;	
	/**
	 * IsBackdate and Backdate are independent fields. Setting one never clears or checks the
	 * other, so the caller must keep the flag and the date consistent.
	 */
	String IsBackdate;
	String Backdate;
	String IsMines;
	String isJkResident;
	String smokerType ;
	/**
	 * Riders are held as a flag field next to term and sum fields, as in this group and the PTA
	 * and PTRider groups further down. The setters are independent, so a term and sum can be
	 * stored while the flag reads as off. A reader should therefore check the flag before trusting
	 * the other two.
	 */
	String isADBRider;
	String adbTerm;
	String adbSA;
	String isATPDBRider;
	String atpdbTerm;
	String atpdbSA;
	String isCC13Rider;
	String cc13Term;
	String cc13SA;
	String loanRtofInterest;
	/**
	 * isSmoker and smokerType are separate fields with separate accessors, and neither setter
	 * updates the other. Code that writes one and reads the other sees null or an older value.
	 */
	String isSmoker;
	String fundOption;
	/**
	 * The pension fund shares follow the same rule as the other perInv fields. Each is its own
	 * string, and no sum or range is enforced across them.
	 */
	String perInvEquityPensionFund;
	String perInvEquityOptPensionFund;
	String perInvGrowthPensionFund;
	String perInvBondPensionFund;
	String perInvMoneyMarketPensionFund;
	String annuityOption;
	String proposerAge;
	/**
	 * effectivePremium is stored apart from premiumAmount, and nothing here derives one from the
	 * other. It stays null until a caller sets it explicitly.
	 */
	String effectivePremium;
	String increasingCoverOption;
	/**
	 * These fund fields are distinct from the perInv fields with similar names. For example,
	 * equityFund and perInvEquityFund are two separate strings, so writing one leaves the other
	 * unchanged.
	 */
	String equityFund;
	String bondFund;
	String top300Fund;
	String equityOptimiserFund;
	String growthFund;
	String balancedFund;
	String moneyMarketFund;
	String bondOptimiserFund;
	String pureFund;
	String MidCapFund;
	String corpBondFund;
	String triggerStrategy;
	String autoAssetAllocationStrategy;
	String isPTARider;
	String ptaTerm;
	String ptaSA;
	/**
	 * basicSA and sumAssured are separate fields, and setting one does not fill the other.
	 */
	String basicSA;
	String childAge;
	/**
	 * laAge, age, proposerAge and childAge are four independent age fields, and none is copied
	 * from another. A reader must use the field its writer filled.
	 */
	String laAge;
	String maturityBenOpt;
	String PTRider;
	String ptrTerm;
	String ptrSumAssured;
	/**
	 * Spouse values sit beside the main life's values rather than replacing them. Setting
	 * ageSpouse or genderSpouse leaves age and gender untouched.
	 */
	String ageSpouse;
	String genderSpouse;
	String adbApplicableFor;
	String adbTermSpouse;
	String adbSASpouse;
	String adtpdval;
	String plan;
	String OnlineDiscount;
	String isStaff;
	/**
	 * The annuitant fields come in a first and a second set, and the second set is never filled
	 * from the first. In a single-annuitant case it simply stays null unless a caller sets it.
	 */
	String genderOfFirstAnnuitant;
	String isAdvanceAnnuityPayout;
	String sourceOfBusiness;
	String channelDetails;
	String annuityPayoutDate;
	String modeOfAnnuityPayout;
	String optFor;
	String ageOfFirstAnnuitant;
	String ageOfSecondAnnuitant;
	String genderOfSecondAnnuitant;
	String additionalAmountIfAny;
	String annuityAmount;
	String isBancAssuranceDisc;
	String vestingAmount;
	
	
	
	
	
	/**
	 * This getter and the others down to getannuityAmount return the same fields as the
	 * capitalised getters further down, such as getIsAdvanceAnnuityPayout. Either spelling gives
	 * the same value, so changing the field affects both.
	 */
	public String getisAdvanceAnnuityPayout() {
		return isAdvanceAnnuityPayout;
	}

	public String getsourceOfBusiness() {
		return sourceOfBusiness;
	}

	public String getchannelDetails() {
		return channelDetails;
	}

	public String getmodeOfAnnuityPayout() {
		return modeOfAnnuityPayout;
	}

	public String getgenderOfFirstAnnuitant() {
		return genderOfFirstAnnuitant;
	}

	public String getoptFor() {
		return optFor;
	}

	public String getannuityPayoutDate() {
		return annuityPayoutDate;
	}

	public String getageOfFirstAnnuitant() {
		return ageOfFirstAnnuitant;
	}

	public String getageOfSecondAnnuitant() {
		return ageOfSecondAnnuitant;
	}

	public String getgenderOfSecondAnnuitant() {
		return genderOfSecondAnnuitant;
	}

	public String getadditionalAmountIfAny() {
		return additionalAmountIfAny;
	}

	public String getannuityAmount() {
		return annuityAmount;
	}


	/**
	 * getisJkResident further down reads this same field, so the two getters always agree.
	 */
	public String getIsJkResident() {
		return isJkResident;
	}
	
	/**
	 * Stores the argument as given, with no trimming or checking. Null or an empty string is kept
	 * and returned unchanged by the getter. The parameter shares the field's name, which is why
	 * the assignment goes through this.
	 */
	public void setIsJkResident(String isJkResident) {
		this.isJkResident = isJkResident;
	}

	public String getSmokerType() {
		return smokerType;
	}
	
	public void setSmokerType(String smokerType) {
		this.smokerType = smokerType;
	}
	
	public String getIsADBRider() {
		return isADBRider;
	}
	
	public void setIsADBRider(String isADBRider) {
		this.isADBRider = isADBRider;
	}
	
	public String getAdbTerm() {
		return adbTerm;
	}
	
	public void setAdbTerm(String adbTerm) {
		this.adbTerm = adbTerm;
	}
	
	public String getAdbSA() {
		return adbSA;
	}
	
	public void setAdbSA(String adbSA) {
		this.adbSA = adbSA;
	}
	
	public String getIsATPDBRider() {
		return isATPDBRider;
	}
	
	public void setIsATPDBRider(String isATPDBRider) {
		this.isATPDBRider = isATPDBRider;
	}
	/**
	 * The ATPDB group follows the same pattern as the ADB group above: a flag, a term and a sum,
	 * each set on its own.
	 */
	public String getAtpdbTerm() {
		return atpdbTerm;
	}

	public void setAtpdbTerm(String atpdbTerm) {
		this.atpdbTerm = atpdbTerm;
	}

	public String getAtpdbSA() {
		return atpdbSA;
	}

	public void setAtpdbSA(String atpdbSA) {
		this.atpdbSA = atpdbSA;
	}

	public String getIsCC13Rider() {
		return isCC13Rider;
	}

	public void setIsCC13Rider(String isCC13Rider) {
		this.isCC13Rider = isCC13Rider;
	}

	public String getCc13Term() {
		return cc13Term;
	}

	public void setCc13Term(String cc13Term) {
		this.cc13Term = cc13Term;
	}

	public String getCc13SA() {
		return cc13SA;
	}

	public void setCc13SA(String cc13SA) {
		this.cc13SA = cc13SA;
	}

	/**
	 * The loan rate is text like the other numeric values. getloanRtofInterest further down reads
	 * the same field.
	 */
	public String getLoanRtofInterest() {
		return loanRtofInterest;
	}

	public void setLoanRtofInterest(String loanRtofInterest) {
		this.loanRtofInterest = loanRtofInterest;
	}

	public String getIsSmoker() {
		return isSmoker;
	}

	public void setIsSmoker(String isSmoker) {
		this.isSmoker = isSmoker;
	}

	/**
	 * getfundOption further down returns this same field. fundOption has no link to the individual
	 * fund strings, so changing it leaves their values as they were.
	 */
	public String getFundOption() {
		return fundOption;
	}

	public void setFundOption(String fundOption) {
		this.fundOption = fundOption;
	}

	public String getPerInvEquityPensionFund() {
		return perInvEquityPensionFund;
	}

	public void setPerInvEquityPensionFund(String perInvEquityPensionFund) {
		this.perInvEquityPensionFund = perInvEquityPensionFund;
	}

	public String getPerInvEquityOptPensionFund() {
		return perInvEquityOptPensionFund;
	}

	public void setPerInvEquityOptPensionFund(String perInvEquityOptPensionFund) {
		this.perInvEquityOptPensionFund = perInvEquityOptPensionFund;
	}

	public String getPerInvGrowthPensionFund() {
		return perInvGrowthPensionFund;
	}

	public void setPerInvGrowthPensionFund(String perInvGrowthPensionFund) {
		this.perInvGrowthPensionFund = perInvGrowthPensionFund;
	}

	public String getPerInvBondPensionFund() {
		return perInvBondPensionFund;
	}

	public void setPerInvBondPensionFund(String perInvBondPensionFund) {
		this.perInvBondPensionFund = perInvBondPensionFund;
	}

	public String getPerInvMoneyMarketPensionFund() {
		return perInvMoneyMarketPensionFund;
	}
	
	public void setPerInvMoneyMarketPensionFund(String perInvMoneyMarketPensionFund) {
		this.perInvMoneyMarketPensionFund = perInvMoneyMarketPensionFund;
	}
	
	public String getAnnuityOption() {
		return annuityOption;
	}
	
	public void setAnnuityOption(String annuityOption) {
		this.annuityOption = annuityOption;
	}
	
	public String getProposerAge() {
		return proposerAge;
	}
	
	public void setProposerAge(String proposerAge) {
		this.proposerAge = proposerAge;
	}
	
	/**
	 * This setter and its neighbours write the perInv fields, not the similarly named fund fields
	 * declared below them.
	 */
	public String getPerInvEquityFund() {
		return perInvEquityFund;
	}
	
	public void setPerInvEquityFund(String perInvEquityFund) {
		this.perInvEquityFund = perInvEquityFund;
	}

	public String getPerInvEquityOptimiserFund() {
		return perInvEquityOptimiserFund;
	}

	public void setPerInvEquityOptimiserFund(String perInvEquityOptimiserFund) {
		this.perInvEquityOptimiserFund = perInvEquityOptimiserFund;
	}

	public String getPerInvgrowthFund() {
		return perInvgrowthFund;
	}

	public void setPerInvgrowthFund(String perInvgrowthFund) {
		this.perInvgrowthFund = perInvgrowthFund;
	}

	public String getPerInvTop300Fund() {
		return perInvTop300Fund;
	}

	public void setPerInvTop300Fund(String perInvTop300Fund) {
		this.perInvTop300Fund = perInvTop300Fund;
	}

	public String getPerInvBondOptimiserFundII() {
		return perInvBondOptimiserFundII;
	}

	public void setPerInvBondOptimiserFundII(String perInvBondOptimiserFundII) {
		this.perInvBondOptimiserFundII = perInvBondOptimiserFundII;
	}

	public String getPerInvMoneyMarketFundII() {
		return perInvMoneyMarketFundII;
	}

	public void setPerInvMoneyMarketFundII(String perInvMoneyMarketFundII) {
		this.perInvMoneyMarketFundII = perInvMoneyMarketFundII;
	}

	/**
	 * Only this setter or a direct field assignment fills effectivePremium. Changing premiumAmount
	 * has no effect on it.
	 */
	public String getEffectivePremium() {
		return effectivePremium;
	}

	public void setEffectivePremium(String effectivePremium) {
		this.effectivePremium = effectivePremium;
	}


	public String getIncreasingCoverOption() {
		return increasingCoverOption;
	}

	public void setIncreasingCoverOption(String increasingCoverOption) {
		this.increasingCoverOption = increasingCoverOption;
	}

	public String getEquityFund() {
		return equityFund;
	}

	public void setEquityFund(String equityFund) {
		this.equityFund = equityFund;
	}

	public String getBondFund() {
		return bondFund;
	}

	public void setBondFund(String bondFund) {
		this.bondFund = bondFund;
	}

	public String getTop300Fund() {
		return top300Fund;
	}

	public void setTop300Fund(String top300Fund) {
		this.top300Fund = top300Fund;
	}

	public String getEquityOptimiserFund() {
		return equityOptimiserFund;
	}

	public void setEquityOptimiserFund(String equityOptimiserFund) {
		this.equityOptimiserFund = equityOptimiserFund;
	}

	public String getGrowthFund() {
		return growthFund;
	}

	public void setGrowthFund(String growthFund) {
		this.growthFund = growthFund;
	}

	public String getBalancedFund() {
		return balancedFund;
	}

	public void setBalancedFund(String balancedFund) {
		this.balancedFund = balancedFund;
	}

	public String getMoneyMarketFund() {
		return moneyMarketFund;
	}

	public void setMoneyMarketFund(String moneyMarketFund) {
		this.moneyMarketFund = moneyMarketFund;
	}

	public String getBondOptimiserFund() {
		return bondOptimiserFund;
	}

	public void setBondOptimiserFund(String bondOptimiserFund) {
		this.bondOptimiserFund = bondOptimiserFund;
	}

	public String getPureFund() {
		return pureFund;
	}

	public void setPureFund(String pureFund) {
		this.pureFund = pureFund;
	}

	public String getCorpBondFund() {
		return corpBondFund;
	}

	public void setCorpBondFund(String corpBondFund) {
		this.corpBondFund = corpBondFund;
	}

	public String getTriggerStrategy() {
		return triggerStrategy;
	}

	public void setTriggerStrategy(String triggerStrategy) {
		this.triggerStrategy = triggerStrategy;
	}

	public String getAutoAssetAllocationStrategy() {
		return autoAssetAllocationStrategy;
	}

	public void setAutoAssetAllocationStrategy(String autoAssetAllocationStrategy) {
		this.autoAssetAllocationStrategy = autoAssetAllocationStrategy;
	}

	/**
	 * The PTA rider uses its own flag, term and sum fields, kept apart from the PTRider group.
	 * Setting isPTARider has no effect on PTRider.
	 */
	public String getIsPTARider() {
		return isPTARider;
	}

	public void setIsPTARider(String isPTARider) {
		this.isPTARider = isPTARider;
	}

	public String getPtaTerm() {
		return ptaTerm;
	}

	public void setPtaTerm(String ptaTerm) {
		this.ptaTerm = ptaTerm;
	}

	public String getPtaSA() {
		return ptaSA;
	}

	public void setPtaSA(String ptaSA) {
		this.ptaSA = ptaSA;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * This getter has a lower-case twin, getbasicSA, near the end of the class, and both return
	 * the same field.
	 */
	public String getBasicSA() {
		return basicSA;
	}

	public void setBasicSA(String basicSA) {
		this.basicSA = basicSA;
	}

	public String getChildAge() {
		return childAge;
	}

	public void setChildAge(String childAge) {
		this.childAge = childAge;
	}

	public String getLaAge() {
		return laAge;
	}

	public void setLaAge(String laAge) {
		this.laAge = laAge;
	}

	public String getMaturityBenOpt() {
		return maturityBenOpt;
	}

	public void setMaturityBenOpt(String maturityBenOpt) {
		this.maturityBenOpt = maturityBenOpt;
	}

	public String getPtrTerm() {
		return ptrTerm;
	}

	public void setPtrTerm(String ptrTerm) {
		this.ptrTerm = ptrTerm;
	}

	public String getPtrSumAssured() {
		return ptrSumAssured;
	}

	public void setPtrSumAssured(String ptrSumAssured) {
		this.ptrSumAssured = ptrSumAssured;
	}

	public String getAgeSpouse() {
		return ageSpouse;
	}

	public void setAgeSpouse(String ageSpouse) {
		this.ageSpouse = ageSpouse;
	}

	public String getGenderSpouse() {
		return genderSpouse;
	}

	public void setGenderSpouse(String genderSpouse) {
		this.genderSpouse = genderSpouse;
	}

	/**
	 * adbApplicableFor is stored apart from the rider flag and the spouse rider fields. Nothing
	 * here ties the spouse term and sum to its value.
	 */
	public String getAdbApplicableFor() {
		return adbApplicableFor;
	}

	public void setAdbApplicableFor(String adbApplicableFor) {
		this.adbApplicableFor = adbApplicableFor;
	}

	public String getAdbTermSpouse() {
		return adbTermSpouse;
	}

	public void setAdbTermSpouse(String adbTermSpouse) {
		this.adbTermSpouse = adbTermSpouse;
	}

	public String getAdbSASpouse() {
		return adbSASpouse;
	}

	public void setAdbSASpouse(String adbSASpouse) {
		this.adbSASpouse = adbSASpouse;
	}

	public String getAdtpdval() {
		return adtpdval;
	}

	public void setAdtpdval(String adtpdval) {
		this.adtpdval = adtpdval;
	}

	/**
	 * The matching getter, getPremFreq, is near the end of the class. This pair touches only
	 * premFreq; premFreqMode has its own pair of accessors.
	 */
	public void setPremFreq(String premFreq1) {
		this.premFreq = premFreq1;
	}

	/**
	 * The matching getter, getSumAssured, is near the end of the class. The value is kept as text,
	 * so "1000000" and "10,00,000" are stored exactly as written.
	 */
	public void setSumAssured(String sumAssured1) {
		this.sumAssured = sumAssured1;
	}

	/**
	 * plan is a separate field from planName, planType and planOption. This setter changes only
	 * plan, which is read back through getPlan.
	 */
	public void setPlan(String Plan1) {
		this.plan = Plan1;
	}



	/**
	 * The setters from here to setPTRider write the fields with capitalised names. Their getters
	 * use the same capitalisation, as in getIsBackdate and getIsMines.
	 */
	public void setIsBackdate(String IsBackdate1) {
		this.IsBackdate = IsBackdate1;
	}

	public void setBackdate(String Backdate1) {
		this.Backdate = Backdate1;
	}

	public void setIsMines(String IsMines1) {
		this.IsMines = IsMines1;
	}



	/**
	 * Writes the capitalised field PremPayingOption. premPayingTerm is a different field and is
	 * not changed.
	 */
	public void setPremPayingOption(String premPayingOption1) {
		this.PremPayingOption = premPayingOption1;
	}


	/**
	 * Writes MidCapFund, not perInvMidcapFund. The two are separate despite their similar names,
	 * and getMidCapFund reads this one.
	 */
	public void setMidCapFund(String MidCapFund1) {
		this.MidCapFund = MidCapFund1;
	}

	/**
	 * Writes only PTRider; ptrTerm and ptrSumAssured keep whatever they held before.
	 */
	public void setPTRider(String PTRider1) {

		this.PTRider = PTRider1;
		

	}

	


	/**
	 * The field's capitalised name is kept in both accessor names, so bean-style code must call
	 * getOnlineDiscount and setOnlineDiscount exactly.
	 */
	public String getOnlineDiscount() {
		return OnlineDiscount;
	}

	
	/**
	 * Reads the same field as getIsJkResident above, so the two getters return the same value.
	 */
	public String getisJkResident() {
		return isJkResident;
		
	}

	public void setOnlineDiscount(String OnlineDiscount1) {
		this.OnlineDiscount = OnlineDiscount1;
		

	}
	
	/**
	 * isStaff and isBancAssuranceDisc are independent flags, and nothing here makes one exclude
	 * the other.
	 */
	public String getIsStaff() {
		return isStaff;
	}
	
	public void setIsStaff(String isStaff1) {
		this.isStaff = isStaff1;
	}

	/**
	 * This getter and the ones that follow for the annuity fields are the capitalised twins of the
	 * block at the top of the class. Each pair returns one shared field.
	 */
	public String getGenderOfFirstAnnuitant() {
		return genderOfFirstAnnuitant;
	}
	
	public void setGenderOfFirstAnnuitant(String genderOfFirstAnnuitant1) {
		this.genderOfFirstAnnuitant = genderOfFirstAnnuitant1;
	}
	
	public String getIsAdvanceAnnuityPayout() {
		return isAdvanceAnnuityPayout;
	}
	
	public void setIsAdvanceAnnuityPayout(String isAdvanceAnnuityPayout1) {
		this.isAdvanceAnnuityPayout = isAdvanceAnnuityPayout1;
	}

	public String getSourceOfBusiness() {
		return sourceOfBusiness;
	}
	
	public void setSourceOfBusiness(String sourceOfBusiness1) {
		this.sourceOfBusiness = sourceOfBusiness1;
	}

	public String getChannelDetails() {
		return channelDetails;
	}

	public void setChannelDetails(String channelDetails1) {
		this.channelDetails = channelDetails1;

	}

	public String getModeOfAnnuityPayout() {
		return modeOfAnnuityPayout;
	}

	public void setModeOfAnnuityPayout(String modeOfAnnuityPayout1) {
		this.modeOfAnnuityPayout = modeOfAnnuityPayout1;

	}
	
	
	public String getOptFor() {
		return optFor;
	}
	
	public void setOptFor(String optFor1) {
		this.optFor = optFor1;
	}

	
	/**
	 * The annuitant ages are text, so an age of "60" must be parsed before any comparison.
	 * Comparing them as strings would rank "9" above "60".
	 */
	public String getAgeOfFirstAnnuitant() {
		return ageOfFirstAnnuitant;
	}
	
	public void setAgeOfFirstAnnuitant(String ageOfFirstAnnuitant1) {
		this.ageOfFirstAnnuitant = ageOfFirstAnnuitant1;
	}

	/**
	 * The payout date is free text, and nothing checks its format or whether it comes before or
	 * after the proposal date.
	 */
	public String getAnnuityPayoutDate() {
		return annuityPayoutDate;
	}

	public void setAnnuityPayoutDate(String annuityPayoutDate1) {
		this.annuityPayoutDate = annuityPayoutDate1;

	}

	
	public String getAgeOfSecondAnnuitant() {
		return ageOfSecondAnnuitant;
	}
	
	public void setAgeOfSecondAnnuitant(String ageOfSecondAnnuitant1) {
		this.ageOfSecondAnnuitant = ageOfSecondAnnuitant1;
	}

	public String getGenderOfSecondAnnuitant() {
		return genderOfSecondAnnuitant;
	}
	
	public void setGenderOfSecondAnnuitant(String genderOfSecondAnnuitant1) {
		this.genderOfSecondAnnuitant = genderOfSecondAnnuitant1;
	}
	
	public String getAdditionalAmountIfAny() {
		return additionalAmountIfAny;
	}

	public void setAdditionalAmountIfAny(String additionalAmountIfAny1) {
		this.additionalAmountIfAny = additionalAmountIfAny1;

	}
	
	public String getAnnuityAmount() {
		return annuityAmount;
	}

	public void setAnnuityAmount(String annuityAmount1) {
		this.annuityAmount = annuityAmount1;

	}
	

	public String getIsBancAssuranceDisc() {
		return isBancAssuranceDisc;
	}
	
	public void setIsBancAssuranceDisc(String isBancAssuranceDisc1) {
		this.isBancAssuranceDisc = isBancAssuranceDisc1;
	}
	
	/**
	 * age is separate from laAge and proposerAge. This accessor pair reads and writes only age.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age1) {
		this.age = age1;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender1) {
		this.gender = gender1;

	}

	public String getPolicyTerm() {
		return policyTerm;
	}

	public void setPolicyTerm(String policyTerm1) {
		this.policyTerm = policyTerm1;

	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType1) {
		this.planType = planType1;

	}

	/**
	 * premFreqMode is stored apart from premFreq, and setting one never updates the other.
	 */
	public String getPremFreqMode() {
		return premFreqMode;
	}

	public void setPremFreqMode(String premFreqMode1) {
		this.premFreqMode = premFreqMode1;

	}

	public String getPremPayingTerm() {
		return premPayingTerm;
	}

	public void setPremPayingTerm(String premPayingTerm1) {
		this.premPayingTerm = premPayingTerm1;

	}

	public String getPremiumAmount() {
		return premiumAmount;
	}

	public void setPremiumAmount(String premiumAmount1) {
		this.premiumAmount = premiumAmount1;

	}

	public String getSAMF() {
		return SAMF;
	}

	public void setSAMF(String SAMF1) {
		this.SAMF = SAMF1;

	}

	/**
	 * The elapsed-year count is kept as text like the other counts, so a caller must parse it and
	 * be ready for null when it was never set.
	 */
	public String getNoOfYrElapsed() {
		return noOfYrElapsed;
	}

	public void setNoOfYrElapsed(String noOfYrElapsed1) {
		this.noOfYrElapsed = noOfYrElapsed1;

	}

	/**
	 * The perInv accessors from here down to setPerInvCorpBondFund use capitalised names. Their
	 * lower-case twins near the end read the same fields.
	 */
	public String getPerInvEquityEliteIIFund() {
		return perInvEquityEliteIIFund;
	}

	public void setPerInvEquityEliteIIFund(String perInvEquityEliteIIFund1) {
		this.perInvEquityEliteIIFund = perInvEquityEliteIIFund1;

	}

	public String getPerInvBalancedFund() {
		return perInvBalancedFund;
	}

	public void setPerInvBalancedFund(String perInvBalancedFund1) {
		this.perInvBalancedFund = perInvBalancedFund1;

	}

	public String getPerInvBondFund() {
		return perInvBondFund;
	}

	public void setPerInvBondFund(String perInvBondFund1) {
		this.perInvBondFund = perInvBondFund1;

	}

	public String getPerInvMoneyMarketFund() {
		return perInvMoneyMarketFund;
	}

	public void setPerInvMoneyMarketFund(String perInvMoneyMarketFund1) {
		this.perInvMoneyMarketFund = perInvMoneyMarketFund1;

	}

	public String getPerInvBondOptimiserFund() {
		return perInvBondOptimiserFund;
	}

	public void setPerInvBondOptimiserFund(String perInvBondOptimiserFund1) {
		this.perInvBondOptimiserFund = perInvBondOptimiserFund1;

	}

	public String getPerInvMidcapFund() {
		return perInvMidcapFund;
	}

	public void setPerInvMidcapFund(String perInvMidcapFund1) {
		this.perInvMidcapFund = perInvMidcapFund1;

	}

	public String getPerInvPureFund() {
		return perInvPureFund;
	}

	public void setPerInvPureFund(String perInvPureFund1) {
		this.perInvPureFund = perInvPureFund1;

	}

	public String getPerInvCorpBondFund() {
		return perInvCorpBondFund;
	}

	public void setPerInvCorpBondFund(String perInvCorpBondFund1) {
		this.perInvCorpBondFund = perInvCorpBondFund1;

	}

	/**
	 * planOption is independent of plan, planName and planType, and only this setter changes it.
	 */
	public String getPlanOption() {
		return planOption;
	}

	public void setPlanOption(String planOption1) {
		this.planOption = planOption1;

	}

	public String getKFC() {
		return KFC;
	}

	public void setKFC(String KFC1) {
		this.KFC = KFC1;

	}
	public String getProposalDate() {
		return proposalDate;
	}
	public void setProposalDate(String proposalDate1) {
		this.proposalDate = proposalDate1;
	}

	/**
	 * Reads the field written by setPremFreq, which sits well above. Reading it before that setter
	 * runs gives null.
	 */
	public String getPremFreq() {
		return premFreq;
	}
	public String getSumAssured() {
		return sumAssured;
	}
	
	
	
	/**
	 * Same field as getSmokerType, so the two names can be used interchangeably.
	 */
	public String getsmokerType() {
		return smokerType;
		
	}
	
	
	/**
	 * Returns the field written by setPlan. This is its only getter.
	 */
	public String getPlan() {
		return plan;
		
	}
	


	/**
	 * The lower-case rider getters from here to getloanRtofInterest mirror the capitalised ones
	 * near the top. Each returns the same field as its twin.
	 */
	public String getisADBRider() {
		return isADBRider;
		
	}
	
	
	public String getadbTerm() {
		return adbTerm;
		
	}

	public String getadbSA() {
		return adbSA;
		
	}

	
	public String getisATPDBRider() {
		return isATPDBRider;
		
	}
	

	public String getatpdbTerm() {
		return atpdbTerm;
		
	}
	

	public String getatpdbSA() {
		return atpdbSA;
		
	}
	
	public String getisCC13Rider() {
		return isCC13Rider;
		
	}
	
	public String getcc13Term() {
		return cc13Term;
		
	}

	public String getcc13SA() {
		return cc13SA;
		
	}
	public String getloanRtofInterest() {
		return loanRtofInterest;
		
	}
	
	/**
	 * The capitalised fields IsBackdate, Backdate and IsMines have only these capitalised getters,
	 * with no lower-case twins.
	 */
	public String getIsBackdate() {
		return IsBackdate;
		
	}

	public String getBackdate() {
		return Backdate;
		
	}

	public String getIsMines() {
		return IsMines;
		
	}



	/**
	 * Returns isSmoker, not smokerType. The two fields are set separately.
	 */
	public String getisSmoker() {
		return isSmoker;
		
	}

	
	public String getPremPayingOption() {
		return PremPayingOption;
		
	}

	/**
	 * The lower-case getters from here to getautoAssetAllocationStrategy mirror capitalised
	 * getters declared earlier. Both spellings read the one underlying field.
	 */
	public String getfundOption() {
		return fundOption;
		
	}

	
	public String getperInvEquityPensionFund() {
		return perInvEquityPensionFund;
		
	}
	
	public String getperInvEquityOptPensionFund() {
		return perInvEquityOptPensionFund;
		
	}
	
	public String getperInvGrowthPensionFund() {
		return perInvGrowthPensionFund;
		
	}
	
	
	public String getperInvBondPensionFund() {
		return perInvBondPensionFund;
		
	}

	public String getperInvMoneyMarketPensionFund() {
		return perInvMoneyMarketPensionFund;
		
	}

	public String getannuityOption() {
		return annuityOption;
		
	}
	
	public String getproposerAge() {
		return proposerAge;
		
	}

	public String getperInvEquityFund() {
		return perInvEquityFund;
		
	}

	public String getperInvEquityOptimiserFund() {
		return perInvEquityOptimiserFund;
		
	}

	public String getperInvgrowthFund() {
		return perInvgrowthFund;
		
	}
	
	public String getperInvBalancedFund() {
		return perInvBalancedFund;
		
	}

	public String getperInvTop300Fund() {
		return perInvTop300Fund;
		
	}
	
	public String getperInvBondOptimiserFundII() {
		return perInvBondOptimiserFundII;
		
	}

	public String getperInvMoneyMarketFundII() {
		return perInvMoneyMarketFundII;
		
	}

	public String geteffectivePremium() {
		return effectivePremium;
		
	}

	public String getincreasingCoverOption() {
		return increasingCoverOption;
		
	}

	public String getequityFund() {
		return equityFund;
		
	}

	public String getbondFund() {
		return bondFund;
		
	}
	public String gettop300Fund() {
		return top300Fund;
		
	}

	public String getequityOptimiserFund() {
		return equityOptimiserFund;
		
	}
	public String getgrowthFund() {
		return growthFund;
		
	}

	public String getbalancedFund() {
		return balancedFund;
		
	}
	
	public String getmoneyMarketFund() {
		return moneyMarketFund;
		
	}

	public String getbondOptimiserFund() {
		return bondOptimiserFund;
		
	}
	public String getpureFund() {
		return pureFund;
		
	}
	
	public String getcorpBondFund() {
		return corpBondFund;
		
	}

	/**
	 * The only getter for MidCapFund, paired with setMidCapFund above.
	 */
	public String getMidCapFund() {
		return MidCapFund;
		
	}
	public String gettriggerStrategy() {
		return triggerStrategy;
		
	}
	
	public String getautoAssetAllocationStrategy() {
		return autoAssetAllocationStrategy;
		
	}
	
	/**
	 * Lower-case twin of getIsPTARider, reading the same flag.
	 */
	public String getisPTARider() {
		return isPTARider;
		
	}
	
	
	
	public String getptaTerm() {
		return ptaTerm;
		
	}
	public String getptaSA() {
		return ptaSA;
		
	}
	
	public String getplanName() {
		return planName;
		
	}
	public String getbasicSA() {
		return basicSA;
		
	}
	public String getchildAge() {
		return childAge;
		
	}
	
	
	public String getlaAge() {
		return laAge;
		
	}
	public String getmaturityBenOpt() {
		return maturityBenOpt;
		
	}
	/**
	 * The only getter for PTRider, paired with setPTRider above.
	 */
	public String getPTRider() {
		return PTRider;
		
	}
	public String getptrTerm() {
		return ptrTerm;
		
	}
	public String getptrSumAssured() {
		return ptrSumAssured;
		
	}
	/**
	 * The spouse getters from here to getadbSASpouse mirror the capitalised ones earlier, each
	 * reading the same field.
	 */
	public String getageSpouse() {
		return ageSpouse;
		
	}
	public String getgenderSpouse() {
		return genderSpouse;
		
	}
	public String getadbApplicableFor() {
		return adbApplicableFor;
		
	}
	public String getadbTermSpouse() {
		return adbTermSpouse;
		
	}
	public String getadbSASpouse() {
		return adbSASpouse;
		
	}

	/**
	 * Lower-case twin of getAdtpdval, returning the same field.
	 */
	public String getadtpdval() {
		return adtpdval;
		
	}

	/**
	 * vestingAmount has only this getter and the setter below, with no lower-case twin.
	 */
	public String getVestingAmount() {
		return vestingAmount;
	}
	
	/**
	 * The parameter shares the field's name, so the assignment must go through this. Without it
	 * the parameter would just be assigned to itself.
	 */
	public void setVestingAmount(String vestingAmount) {
		this.vestingAmount = vestingAmount;
	}
	
	
	
	
	

	
	
	
}
