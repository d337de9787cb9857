package com.ralrirel.smartsamriddhi;

public class SmartSamriddhiProperties {
    public String premiumPayingFreq  = strings[0]; // hardcoded value
    public int minAge = 18; // hardcoded value
    public int maxAge= 50 ; // hardcoded value
    public int defaultAge=12 ; // hardcoded value
    public int policyTerm=15; // hardcoded value
    public double premiumPayingTerm = 7; // hardcoded value
    public double minPremiumAmt=15000; // hardcoded
    public double maxPremiumAmt=75000; // hardcoded value
    public double maxMaturityAge=65; //hardcoded value

    double serviceTax= 0.0225 ;
    double SBCServiceTax= 0.0225;
    double KKCServiceTax= 0.0;

    double serviceTaxSecondYear=  0.01125 ;
    double SBCServiceTaxSecondYear= 0.01125;
    double KKCServiceTaxSecondYear= 0;
   
    double kerlaServiceTax= .025 ;
    double kerlaServiceTaxSecondYear=  .0125 ;


    // XORs each character of s with the key, repeating the key as needed
    private static String decode(String s, String key) {
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        char[] toDecodeArray = s.toCharArray();
        int counter = 0;
        for (char c : toDecodeArray) {
            decoded.append((char) (c ^ keyArray[counter % keyArray.length]));
            counter++;
        }
        return decoded.toString();

    }

    private static String[] strings;
    private static void initStrings(){
        strings = new String[1];
        strings[0] = decode("", "");

    }
    static{
        initStrings();
    }
}
