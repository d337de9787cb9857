/*
 * Computes the premium, the taxes and a year-by-year benefit illustration for one policy, and
 * returns them as one text result. CalculatePrem parses the raw string inputs into a
 * SmartChampBean, stores the backdate and mines flags in fields, and passes the bean to
 * showSmartChampOutputPg. That method calls getOutput, which drives SmartChampBusinessLogic, fills
 * the shared bussIll builder with one block of values per policy year and returns a 30-slot string
 * array. valPremAmount then checks slot 0 against the minimum premium for the frequency mode.
 * CalculatePrem must run first, because it creates commonForAllProd, prop and currencyFormat,
 * which the other methods read.
 */
package com.ralrirel.smartchamp;

import com.ralrirel.common.CommonForAllProd;

import java.text.DecimalFormat;

/**
 * Each call keeps its working state in instance fields (retVal, bussIll, the flags and the
 * helpers), so two calculations running at once on one instance would overwrite each other's
 * values.
 */
public class SmartChamp {

    /**
     * Created in CalculatePrem and used by getOutput for every rounding and number-to-string step;
     * it stays null until CalculatePrem runs.
     */
    CommonForAllProd commonForAllProd;

    /**
     * Created in CalculatePrem; supplies the minimum premiums checked in valPremAmount and
     * GSTforbackdate used in getOutput.
     */
    SmartChampProperties prop;
    /**
     * Formats the minimum premium that is shown in a valPremAmount error; it is built with its
     * pattern inside CalculatePrem.
     */
    DecimalFormat currencyFormat;

    String[] outputArr;
    /**
     * Overwritten in CalculatePrem with the bean's frequency mode, and only when every parse
     * before it succeeded.
     */
    String PremFreqMode;
    /**
     * Read by getOutput to decide whether backdate interest is added; set from the isBackdate
     * argument of CalculatePrem.
     */
    String Isbackdate;
    /**
     * Passed unchanged to logic.getBackDateInterest when the backdate branch in getOutput is
     * taken.
     */
    String backdate;
    /**
     * Read by getOutput to decide whether output[18] holds the mines amount from the business
     * logic.
     */
    String Ismines;

    /**
     * Receives the result of valPremAmount in showSmartChampOutputPg, which then chooses between
     * the full output and the error text.
     */
    String minPremError;

    /**
     * retVal collects the final response; bussIll is rebuilt by getOutput and appended by
     * showSmartChampOutputPg, so it must be filled before that append or the call throws on null.
     */
    StringBuilder retVal,bussIll;

    double cashbonus;
    public SmartChamp() {

        super();
        // Every string field starts with the same decrypt result, so getOutput can compare
        // Isbackdate and Ismines without a null check even before CalculatePrem assigns them.
        PremFreqMode  = decrypt("", "");
        minPremError = decrypt("", "");
        bussIll = null;
        retVal = null;
        Isbackdate = decrypt("", "");
        backdate = decrypt("", "");
        Ismines = decrypt("", "");
        cashbonus = 0;
    }

    /*
     * This method take input parameter from requester and construct object of SmartChampBean and return
     * showSmartChampOutputPg method of this class.
     */
    public String CalculatePrem(String isForStaffOrNot, String isJKResidentDiscOrNot,String AgeOfchild , String gender, String ageOfProposer,
                                String policyTermBasic, String premiumPayingTerm, String premFreqMode, String sumAssured, String isBackdate, String backdate, String isMines,String state) {

        // The helpers are recreated on each call, so one instance always uses fresh formatters and
        // properties.
        commonForAllProd = new CommonForAllProd();
        prop = new SmartChampProperties();
        currencyFormat = new DecimalFormat(decrypt("", ""));

        SmartChampBean bean = new SmartChampBean();

        // These are stored before parsing, so they keep their values even when a later parse
        // throws.
        Isbackdate = isBackdate;
        this.backdate = backdate;
        Ismines = isMines;

        // Each setter runs in order; the first parse that throws skips every setter after it. The
        // bean then goes on with whatever those fields already held, and output is still produced.
        try{
            bean.setIsForStaffOrNot(Boolean.parseBoolean(isForStaffOrNot));

            bean.setIsJKResidentDiscOrNot(Boolean.parseBoolean(isJKResidentDiscOrNot));

            // The state argument is parsed as a boolean; later it chooses which tax components
            // getOutput computes.
            bean.setState(Boolean.parseBoolean(state));
            bean.setAgeOfChild(Integer.parseInt(AgeOfchild));

            bean.setGender(gender);

            bean.setAgeOfProposer(Integer.parseInt(ageOfProposer));

            bean.setPremFreqMode(premFreqMode);

            bean.setPolicyTerm_Basic(Integer.parseInt(policyTermBasic));

            bean.setPremiumPayingTerm(Integer.parseInt(premiumPayingTerm));
            // This second call replaces the parsed premiumPayingTerm, so the bean ends with 18
            // minus the child's age; for example, a child aged 8 gives a paying term of 10.
            bean.setPremiumPayingTerm(18-Integer.parseInt(AgeOfchild));
            bean.setsumAssured(Double.parseDouble(sumAssured));

            PremFreqMode = bean.getPremFreqMode();

        }catch(Exception e){

        }

        // Parse failures are not reported here; whatever the bean holds is passed on for
        // calculation and rendering.
        return showSmartChampOutputPg(bean);
    }

    /*
     * This method calls getOutput for the given bean, validates the premium against the minimum premium
     * for the selected frequency and returns the complete output, or the error message, as a String.
     */
    public String showSmartChampOutputPg(SmartChampBean bean) {

        // A fresh builder per call means the response never carries text left over from an earlier
        // calculation.
        retVal = new StringBuilder();

        try {
            // This local array, not the field of the same name, holds the result; index 0 is the
            // rounded premium without tax.
            String[] outputArr =getOutput(decrypt("", ""),bean);

            // The minimum check uses the premium before tax and before any backdate amount,
            // because output[0] holds neither.
            minPremError = valPremAmount(Double.parseDouble(outputArr[0]),bean);

            // Only an unchanged default from valPremAmount leads to the full output; any other
            // text goes to the error branch.
            if(minPremError.equals(decrypt("", ""))){

                retVal.append(decrypt("", ""));
                retVal.append(decrypt("", ""));

                // The staff flag on the bean chooses which fixed fragment is written at this
                // point.
                if(bean.getIsForStaffOrNot()){
                    retVal.append(decrypt("", ""));
                } else{
                    retVal.append(decrypt("", ""));
                }


                // Each value sits between two fixed fragments; slots 0, 1 and 2 are each written
                // twice, under different surrounding fragments.
                retVal.append(decrypt("", "")+outputArr[0]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[1]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[1]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[0]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[2]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[2]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[3]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[4]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[5]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[6]+decrypt("", ""));

                retVal.append(decrypt("", "")+outputArr[7]+decrypt("", ""));

                // Slots 8 to 21 are joined in index order, and the per-year illustration held in
                // bussIll is appended after them, so getOutput must already have rebuilt bussIll.
                retVal.append(decrypt("", "")+outputArr[8]+decrypt("", "")+decrypt("", "")+outputArr[9]+decrypt("", "")+decrypt("", "")+outputArr[10]+decrypt("", "")+decrypt("", "")+outputArr[11]+decrypt("", "")+decrypt("", "")+outputArr[12]+decrypt("", "")+decrypt("", "")+outputArr[13]+decrypt("", "")+decrypt("", "")+outputArr[14]+decrypt("", "")+decrypt("", "")+outputArr[15]+decrypt("", "")+decrypt("", "")+outputArr[16]+decrypt("", "")+decrypt("", "")+outputArr[17]+decrypt("", "")+decrypt("", "")+outputArr[18]+decrypt("", "")+decrypt("", "")+outputArr[19]+decrypt("", "")+decrypt("", "")+outputArr[20]+decrypt("", "")+decrypt("", "")+outputArr[21]+decrypt("", "")+bussIll.toString());
                retVal.append(decrypt("", ""));
            }else{
                retVal.append(decrypt("", "")+minPremError+decrypt("", ""));
            }

        } catch (Exception e) {
            // Any exception from getOutput or valPremAmount, including a null helper when
            // CalculatePrem was not called, is turned into its message wrapped in fixed text
            // rather than thrown.
            retVal.append(decrypt("", "")+e.getMessage()+decrypt("", ""));
        }

        return retVal.toString();

    }

    /**
     * XORs each character of str with the key character at the same position modulo the key
     * length, reusing the key cyclically; applying it again with the same key gives back the
     * input.
     */
    private static String decrypt(String str, String alpha) {
        StringBuilder result = new StringBuilder();
        final char[] key = alpha.toCharArray();
        final char[] value = str.toCharArray();
        int index = 0;
        for (char c : value) {
            result.append((char) (c ^ key[index % key.length]));
            index++;
        }
        return result.toString();
    }

    /*
     * This method performs the business logic calculations for the given SmartChampBean, builds the yearly
     * benefit illustration in bussIll and returns the results as a String array.
     */
    public String[] getOutput(String changeSumAssureorAnnPremFlag, SmartChampBean bean) {

        String round_Off =decrypt("", "");
        String backdateAmt =decrypt("", "");
        String betweenZerotoOne =decrypt("", "");

        // Rebuilt on every call, so the illustration holds only the years of this calculation.
        bussIll =  new StringBuilder();

        SmartChampBusinessLogic logic = new  SmartChampBusinessLogic();

        boolean isForStaff = bean.getIsForStaffOrNot();

        boolean isJKResident = bean.getIsJKResidentDiscOrNot();

        String freqMode = bean.getPremFreqMode();

        int PPT = bean.getPremiumPayingTerm();

        int AgeofChild = bean.getAgeOfChild();

        int ageOfProposer =  bean.getAgeOfProposer();

        int PP_TInYears = bean.getPolicyTerm_Basic();

        double sumAssured = bean.getsumAssured();

        logic.getStaffRebate(freqMode, isForStaff);

        // Sized from the policy term, so a negative term throws here, before the guarded block;
        // the loop below writes only indexes 0 to PP_TInYears-1.
        double[] GSSV =new double[5*PP_TInYears];

        double Prem_Without_ServiceTax1   = Double.valueOf(logic.setPremiumWithoutSTwithoutRoundUP(ageOfProposer, PP_TInYears, sumAssured,isForStaff, freqMode)); /*GPP*/

        // The premium without tax and discount is turned into a plain string, rounded to two
        // places and then rounded up; it becomes output[8].
        round_Off  = commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.setPremiumWithoutSTAndDiscwithoutRoundUP(ageOfProposer, PP_TInYears, sumAssured,isForStaff, freqMode))));

        // This staff-rebate result is passed as the annual base to the modal premium, total base
        // premium and GSSV calculations.
        double GPP_Before_RoundUp_For_annual   = logic.getStaffRebate(freqMode, isForStaff);

        double GPPAmount_For_FreqAndMode = logic.set_Premium_Without_ST_WithoutLoadingFreq(ageOfProposer, PP_TInYears, freqMode,decrypt("", ""), sumAssured, GPP_Before_RoundUp_For_annual);

        bussIll.append(decrypt("", "")+GPP_Before_RoundUp_For_annual+decrypt("", ""));

        // This rounded-up premium is the base for every tax figure below and is returned as
        // output[0].
        double Prem_Without_ST_With_RoundUp   = logic.setPremiumWithoutSTwithRoundUP(Prem_Without_ServiceTax1);

        double total_Before_RoundUp_For_GPP_For_FreqAndMode   = logic.setTotalPremWithoutFreqRoundUp(GPPAmount_For_FreqAndMode);

        double serviceTax1=0.0,serviceTax1CESS_1=0.0,serviceTax1CESS_2=0.0,serviceTax1WithSBC=0.0,SBCProperty=0.0;

        // When state is true, only two tax figures are computed and SBCProperty is their
        // difference; otherwise three separate components are computed and the SBC figures stay 0.
        if(bean.getState()){

            serviceTax1=logic.getServiceTax(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            serviceTax1WithSBC=logic.getServiceTax(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            SBCProperty	= serviceTax1WithSBC-serviceTax1;
        }
        else{
            serviceTax1=logic.getServiceTax(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));
            serviceTax1CESS_1=logic.getServiceTax(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));
            serviceTax1CESS_2 =logic.getServiceTax(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));
        }

        // Unused components are 0.0, so the sum works for both branches; in the state branch it
        // equals serviceTax1 plus serviceTax1WithSBC.
        double Total_serviceTax1	= serviceTax1 + serviceTax1CESS_1 + serviceTax1CESS_2 + serviceTax1WithSBC;
        double Basic_Premium1	= Prem_Without_ST_With_RoundUp+Total_serviceTax1;

        double serviceTax2_SecondYear=0.0,serviceTax2CESS_1_SecondYear=0.0,serviceTax2CESS_2_SecondYear=0.0,serviceTax2WithSBC_SecondYear=0.0,SBC_ForServTax_SecondYear=0.0;

        // The second-year tax repeats the first-year split by state, using the second-year rates
        // from the business logic.
        if(bean.getState()){

            serviceTax2_SecondYear	= logic.getServiceTaxSecondYear(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            serviceTax2WithSBC_SecondYear	= logic.getServiceTaxSecondYear(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            SBC_ForServTax_SecondYear	= serviceTax2WithSBC_SecondYear-serviceTax2_SecondYear;
        }
        else{
            serviceTax2_SecondYear	= logic.getServiceTaxSecondYear(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            serviceTax2CESS_1_SecondYear	= logic.getServiceTaxSecondYear(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));

            serviceTax2CESS_2_SecondYear = logic.getServiceTaxSecondYear(Prem_Without_ST_With_RoundUp,isJKResident,decrypt("", ""));
        }

        double Total_serviceTax_SecondYear	= serviceTax2_SecondYear + serviceTax2CESS_1_SecondYear + serviceTax2CESS_2_SecondYear + serviceTax2WithSBC_SecondYear;

        double Basic_Premium_SecondYear	= Prem_Without_ST_With_RoundUp + Total_serviceTax_SecondYear;

        double bonusAtYearlyNonGuartd4per=0.00,bonusAtYearlyNonGuartd8per=0.00;

        String maturityBenifit=null,TDB4per=null,TDB8per=null,RB8per=null,RB4per=null,TMB8per=null,TMB4per=null;

        double GSurB = 0, totalSurBen4per = 0, totalSurBen8per = 0, TNGCSV4 = 0, TNGCSV8 = 0;

        // These are initialised with the literal text "null", not a null reference.
        String TBP="null",TBPP="null";

        try{

            int multiple = logic.setPremiumMultiplication(freqMode);

            // The frequency multiplier from the business logic scales the unrounded premium to a
            // yearly amount, which is passed to setGuarateedSSV.
            double yearlyPremium = (multiple*Prem_Without_ServiceTax1);

            logic.setYearlyPremiumWithST(Basic_Premium1,freqMode);

            double firstYrAnnPremWithST = 0;
            double firstYrTBPP = 0;

            // values carried over from the previous policy year
            double SBP = 0;
            double APWML = 0;
            double NGDB4per = 0;
            double NGDB8per = 0;
            double NGSurB4per = 0;
            double NGSurB8per = 0;
            double sumGSurB = 0;

            int lastFilledIDX = 0;

            for (int i = 0; i <PP_TInYears; i++) {

                // lastFilledIDX is set to year at the end of each pass, so year always equals i +
                // 1.
                int year = lastFilledIDX + 1;

                bussIll.append(decrypt("", "")
                        +year+decrypt("", "")
                        +year+decrypt("", "")
                        +year+decrypt("", ""));

                maturityBenifit = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.Maturity_Benefit(sumAssured, PPT,PP_TInYears,year)));

                RB4per = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.Reversionary_Bonus4pr( freqMode, sumAssured, year,PPT,PP_TInYears)));

                RB8per = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.Reversionary_Bonus8pr( freqMode,sumAssured, year,PPT,PP_TInYears)));


                // NGSurB4per is only updated from year 2 onward, so years 1 and 2 both see 0 here,
                // and year 3 sees the value computed in year 2.
                TMB4per = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.setTotalMaturity_Ben4per( sumAssured, PPT,PP_TInYears, year,freqMode, year,NGSurB4per)));


                TMB8per = commonForAllProd.getRoundOffLevel2(commonForAllProd.getStringWithout_E(logic.setTotalMaturity_Ben8per( sumAssured, PPT, PP_TInYears, year,freqMode, year,NGSurB8per)));

                TBP = commonForAllProd.getRoundUp(commonForAllProd.getRoundOffLevel2New(commonForAllProd.getStringWithout_E(logic.setTotalBasePremiumPaid( ageOfProposer,PP_TInYears,freqMode, decrypt("", ""), sumAssured,GPP_Before_RoundUp_For_annual))));

                commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(logic.set_Premium_Without_ST_WithoutLoadingFreq( ageOfProposer,PP_TInYears, freqMode,decrypt("", ""), sumAssured,GPP_Before_RoundUp_For_annual)));

                String AnnualizedDueToMode = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(logic.setAnnulized_Premium( year,PPT,total_Before_RoundUp_For_GPP_For_FreqAndMode,freqMode)));

                // The first year's annualized premium and TBPP are kept and passed to the
                // death-benefit and GSSV calculations of every later year.
                if(year==1)
                    firstYrAnnPremWithST = Double.parseDouble(AnnualizedDueToMode);

                TBPP = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(logic.setTotalBasePPaid( 0, year , PPT, freqMode, ageOfProposer,PP_TInYears,decrypt("", ""), sumAssured,GPP_Before_RoundUp_For_annual,Double.parseDouble(TBP))));

                if(year==1)
                    firstYrTBPP = Double.parseDouble(TBPP);

                 // SBP and APWML are still 0 in year 1, because they are set only after this call;
                 // from year 2 on, the values from the previous pass are used.
                 TDB4per = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.TotalDeathBenefit_4percent(sumAssured,year,PP_TInYears,ageOfProposer,bonusAtYearlyNonGuartd4per,SBP,APWML,freqMode,PPT,total_Before_RoundUp_For_GPP_For_FreqAndMode,firstYrTBPP,Double.parseDouble(TBPP), firstYrAnnPremWithST)));


                TDB8per = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.TotalDeathBenefit_8percent(sumAssured, year, PP_TInYears, ageOfProposer, bonusAtYearlyNonGuartd8per,SBP, APWML,freqMode, PPT,total_Before_RoundUp_For_GPP_For_FreqAndMode,firstYrTBPP,Double.parseDouble(TBPP),firstYrAnnPremWithST)));


                // NGDB4per and NGDB8per are updated further down, so the survival benefit of year
                // n uses the figures from year n-1, and 0 in year 1.
                String SurB4 = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.setTotalSurvivalBenefit4per( sumAssured, PPT, PP_TInYears, year,freqMode, NGDB4per, NGSurB4per)));
                String SurB8 = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.setTotalSurvivalBenefit8per( sumAssured, PPT, PP_TInYears,year, freqMode, NGDB8per)));

                // Each year adds a run of fragments that contain the year number, in a fixed
                // order; the illustration is read in that order.
                bussIll.append(decrypt("", "")+year+decrypt("", "")+0+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+TBP+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+GPPAmount_For_FreqAndMode+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+AnnualizedDueToMode+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+0+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+maturityBenifit+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+RB4per+decrypt("", "")+year+decrypt("", "") );
                bussIll.append(decrypt("", "")+year+decrypt("", "")+RB8per+decrypt("", "")+year +decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+TDB4per+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+TDB8per+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+TMB4per+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+TMB8per+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+SurB4+decrypt("", "")+year+decrypt("", ""));
                bussIll.append(decrypt("", "")+year+decrypt("", "")+SurB8+decrypt("", "")+year+decrypt("", ""));
                SBP = logic.setSAMultipleForDeathBenifitToBeConsider(freqMode,ageOfProposer,PP_TInYears);
                APWML=logic.setAPWithoutModalLoading(ageOfProposer, freqMode, PP_TInYears, isForStaff,sumAssured);

                double AGD = logic.setGuaranteedDeathBenefit(sumAssured, year, PP_TInYears, ageOfProposer, bonusAtYearlyNonGuartd4per, SBP, APWML, PPT,freqMode,total_Before_RoundUp_For_GPP_For_FreqAndMode,firstYrTBPP,Double.parseDouble(TBPP), firstYrAnnPremWithST);

                bussIll.append(decrypt("", "")+year + decrypt("", "")+commonForAllProd.getRound(commonForAllProd.getStringWithout_E(AGD))+decrypt("", "") +year+decrypt("", "")
                );

                NGDB4per = logic.setNonGuarateedDeathBenefitAt_4_Percent(freqMode, sumAssured, year, PPT, PP_TInYears );
                NGDB8per = logic.setNonGuarateedDeathBenefitAt_8_Percent(freqMode, sumAssured, year, PPT, PP_TInYears);

                // sum of the guaranteed survival benefits of the previous years
                sumGSurB = sumGSurB + GSurB;
                GSurB = logic.setGuaranteedSurvivalBenefit(sumAssured, PPT, PP_TInYears, year);

                bussIll.append(decrypt("", "")+year + decrypt("", "")+GSurB +decrypt("", "") +year+ decrypt("", "") );

                double NGSB4per = logic.setNonGuarateedSurvivalBenefitAt_4_Percent(freqMode, NGDB4per, PPT, PP_TInYears, year, sumAssured);

                bussIll.append(decrypt("", "")+year + decrypt("", "")+NGSB4per +decrypt("", "") +year+ decrypt("", "") );

                double NGSB8per = logic.setNonGuarateedSurvivalBenefitAt_8_Percent(freqMode, NGDB8per, PPT, PP_TInYears, year, sumAssured);

                // Year 1 values are never carried over, which keeps the total-maturity calls of
                // years 1 and 2 at 0.
                if((year) >= 2){
                    NGSurB4per=NGSB4per;
                    NGSurB8per=NGSB8per;
                }

                bussIll.append(decrypt("", "")+year + decrypt("", "")+NGSB8per +decrypt("", "") +year+ decrypt("", "") );

                // After the loop, these and GSurB hold the last year's values and become output[3]
                // to output[5].
                totalSurBen4per = logic.setTotalSurvivalBenefitAt_4_Percent(GSurB, NGSB4per);
                totalSurBen8per = logic.setTotalSurvivalBenefitAt_8_Percent(GSurB, NGSB8per);

                lastFilledIDX = year;

                double SP = 0;

                // SP is always 0 here; sumGSurB gives the guaranteed survival benefits already
                // paid before this year.
                GSSV[i] = logic.setGuarateedSSV(0, PPT, PP_TInYears, year, ageOfProposer, yearlyPremium, freqMode, decrypt("", ""), sumAssured,GPP_Before_RoundUp_For_annual, sumGSurB, firstYrTBPP,GPPAmount_For_FreqAndMode,SP);

                String roundGSSV = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(GSSV[i]));
                bussIll.append(decrypt("", "")+year + decrypt("", "")+roundGSSV +decrypt("", "") +year +decrypt("", "") );

                String SSV4 = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.setNonGuarateedSSV_4_Pr(sumAssured, PPT, PP_TInYears, year, freqMode, NGDB4per)));

                bussIll.append(decrypt("", "")+year + decrypt("", "")+SSV4 +decrypt("", "") +year+ decrypt("", "") );

                String SSV8 = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(logic.setNonGuarateedSSV_8_Pr(sumAssured, PPT,PP_TInYears, year, freqMode, NGDB8per)));

                bussIll.append(decrypt("", "")+year + decrypt("", "")+SSV8 +decrypt("", "") +year+ decrypt("", "") );

                // This matches the second-to-last year; for example, a 10-year term captures year
                // 9. With a one-year term it never matches and both totals stay 0.
                if (i == PP_TInYears - 2 ){

                    TNGCSV4 = totalSurBen4per;
                    TNGCSV8 = totalSurBen8per;

                }
            }

            if(Isbackdate.equals(decrypt("", ""))){

                // The interest is rounded up first, and then the GSTforbackdate share is added on
                // top; interest 200 with a factor of 0.1 gives 220.
                backdateAmt = commonForAllProd.getRoundUp(commonForAllProd.getStringWithout_E(logic.getBackDateInterest(Basic_Premium1,backdate)));
                double backdateInterest = Double.parseDouble(backdateAmt);
                backdateAmt = commonForAllProd.getRound(commonForAllProd.getStringWithout_E(backdateInterest+backdateInterest*prop.GSTforbackdate));

            }else{
                backdateAmt = decrypt("", "");
            }

            // The backdate amount is added to the first-year total, so output[2] includes it while
            // output[0] does not.
            Basic_Premium1 = Basic_Premium1+Double.parseDouble(backdateAmt);

        }
        catch(Exception e){
            e.printStackTrace();
        }

        // The mines amount comes back from the business logic as a whole number and is stored as
        // text in output[18].
        if(Ismines.equals(decrypt("", ""))){
            int minesAmt = logic.getMinesOccuInterest(sumAssured);
            betweenZerotoOne=String.valueOf(minesAmt);
        }else{
            betweenZerotoOne=decrypt("", "");
        }

        // Every slot from 0 to 29 is filled below; slots 9 and 19 hold the same backdate amount.
        String[] output = new String[30];

        output[0] = commonForAllProd.getStringWithout_E(Prem_Without_ST_With_RoundUp);
        output[1] = commonForAllProd.getStringWithout_E(Total_serviceTax1);
        output[2] = commonForAllProd.getStringWithout_E(Basic_Premium1);
        output[3] = commonForAllProd.getStringWithout_E(GSurB);
        output[4] = commonForAllProd.getStringWithout_E(totalSurBen4per);
        output[5] = commonForAllProd.getStringWithout_E(totalSurBen8per);
        output[6] = commonForAllProd.getStringWithout_E(TNGCSV4);
        output[7] = commonForAllProd.getStringWithout_E(TNGCSV8);
        output[8] = round_Off;
        output[9] = backdateAmt;
        output[10] = commonForAllProd.getStringWithout_E(Total_serviceTax_SecondYear);
        output[11] = commonForAllProd.getStringWithout_E(Basic_Premium_SecondYear);
        output[12] = commonForAllProd.getStringWithout_E(serviceTax1);
        output[13] = commonForAllProd.getStringWithout_E(serviceTax1CESS_1);
        output[14] = commonForAllProd.getStringWithout_E(serviceTax1CESS_2);
        output[15] = commonForAllProd.getStringWithout_E(serviceTax2_SecondYear);
        output[16] = commonForAllProd.getStringWithout_E(serviceTax2CESS_1_SecondYear);
        output[17] = commonForAllProd.getStringWithout_E(serviceTax2CESS_2_SecondYear);

        output[18] = betweenZerotoOne;
        output[19] = backdateAmt;

        output[20] = commonForAllProd.getStringWithout_E(SBCProperty);
        output[21] = commonForAllProd.getStringWithout_E(SBC_ForServTax_SecondYear);
        output[22] = commonForAllProd.getStringWithout_E(0.00);
        // These parses read the last year's values; if the loop never completed a year (for
        // example, a term of 0), the strings are still null and parseDouble throws
        // NullPointerException, which showSmartChampOutputPg catches.
        output[23] = commonForAllProd.getStringWithout_E(Double.parseDouble(maturityBenifit));

        output[24] = commonForAllProd.getStringWithout_E(Double.parseDouble(RB4per));
        output[25] = commonForAllProd.getStringWithout_E(Double.parseDouble(RB8per));
        output[26] = commonForAllProd.getStringWithout_E(Double.parseDouble(TDB4per));
        output[27] = commonForAllProd.getStringWithout_E(Double.parseDouble(TDB8per));
        output[28] = commonForAllProd.getStringWithout_E(Double.parseDouble(TMB4per));
        output[29] = commonForAllProd.getStringWithout_E(Double.parseDouble(TMB8per));

        return output;
    }

    /*
     * This method take premium amount and conditionally decide whether premium amount is valid or not compared to
     * the minimum premium for the selected premium frequency mode.
     */
    public String valPremAmount(double calculatedPrem,SmartChampBean bean){

        // This default is returned unchanged when the premium meets the minimum or the mode
        // matches none of the branches.
        String minPremError=decrypt("", "");

        // The first mode that matches decides which minimum from prop applies; the premium fails
        // only if it is strictly below that minimum.
        if(bean.getPremFreqMode().toString().equals(decrypt("", ""))){
            if(calculatedPrem < prop.minYearlyPrem){
                minPremError = decrypt("", "")+currencyFormat.format(prop.minYearlyPrem);
            }
        }else if(bean.getPremFreqMode().toString().equals(decrypt("", ""))){
            if(calculatedPrem < prop.minHalfYearlyPrem){
                minPremError = decrypt("", "")+currencyFormat.format(prop.minHalfYearlyPrem);
            }
        }else if(bean.getPremFreqMode().toString().equals(decrypt("", ""))){
            if(calculatedPrem < prop.minQuarterleyPrem){
                minPremError = decrypt("", "")+currencyFormat.format(prop.minQuarterleyPrem);

            }
        }else if(bean.getPremFreqMode().toString().equals(decrypt("", ""))||bean.getPremFreqMode().toString().equals(decrypt("", ""))||bean.getPremFreqMode().toString().equals(decrypt("", ""))||bean.getPremFreqMode().toString().equals(decrypt("", ""))) {
            if(calculatedPrem < prop.minMonthleyPrem){
                minPremError = decrypt("", "")+bean.getPremFreqMode().toString()+decrypt("", "")+currencyFormat.format(prop.minMonthleyPrem);

            }
        }else if(bean.getPremFreqMode().toString().equals(decrypt("", ""))){
            if(calculatedPrem < prop.minSinglePrem){
                minPremError = decrypt("", "")+currencyFormat.format(prop.minSinglePrem);

            }
        }

        return minPremError;
    }
}
