/*
 * Carries the inputs for one policy as plain fields with getters and setters: age, gender, premium
 * frequency, maturity option, a basic sum assured and term, and, for each of ADB, ATPDB, PT and
 * CC13NonLinked, an on/off flag with its own sum assured and term. No setter validates or derives
 * anything; each stores its argument as given, and each getter returns the last value stored. A
 * new bean starts with numbers at 0, flags false and strings null. It also holds a private helper
 * that XORs a string against a repeating key.
 */
package com.ralrirel.smartincomeprotect;

public class SmartIncomeProtectBean {
    /**
     * Stays 0 until setAge is called, and a negative or out-of-range age is stored without
     * complaint.
     */
    private int age=0;
    private int policyTerm = 0;
    private int policyTerm_PT = 0;
    private int policyTerm_ADB = 0;
    private int policyTerm_ATPDB = 0;
    /**
     * Each rider term is kept apart from policyTerm, so setting policyTerm leaves these four at
     * whatever they held before.
     */
    private int policyTerm_CC13NonLinked = 0;

    private double sumAssured_Basic = 0;
    private double sumAssured_ADB = 0;
    private double sumAssured_ATPDB = 0;
    private double sumAssured_PT = 0;
    private double sumAssured_CC13NonLinked = 0;

    /**
     * These three strings stay null until their setters run, so comparisons against them should
     * guard against null.
     */
    private String premiumFreq = null;
    private String maturityBenOpt = null;
    private String gender = null;

    /**
     * These are stored flags only, and nothing in this class applies a discount or rule based on
     * them.
     */
    private boolean staffDisc = false;
    private boolean jkResident = false;
    /**
     * Each status flag is independent of its sum assured and term. Turning a flag off leaves the
     * matching amounts in place, and turning it on does not fill them in.
     */
    private boolean ADB_Status = false;
    private boolean ATPDB_Status = false;
    private boolean PT_Status = false;
    private boolean CC13NonLinked_Status = false;

    /**
     * No other member of this class reads or changes state besides its own getter and setter.
     */
    private boolean state = false;

    public int getAge(){
        return age;
    }
    public void setAge(int age){
        this.age = age;
    }

    public double getSumAssured_Basic(){
        return sumAssured_Basic;
    }
    public void setSumAssured_Basic(double sumAssured_Basic){
        this.sumAssured_Basic = sumAssured_Basic;
    }
    
    public double getSumAssured_ADB(){
        return sumAssured_ADB;
    }
    public void setSumAssured_ADB(double sumAssured_ADB){
        this.sumAssured_ADB = sumAssured_ADB;
    }

    public double getSumAssured_PT(){
        return sumAssured_PT;
    }
    public void setSumAssured_PT(double sumAssured_PT){
        this.sumAssured_PT = sumAssured_PT;
    }

    public double getSumAssured_CC13NonLinked(){
        return sumAssured_CC13NonLinked;
    }
    public void setSumAssured_CC13NonLinked(double sumAssured_CC13NonLinked){
        this.sumAssured_CC13NonLinked = sumAssured_CC13NonLinked;
    }

    public double getSumAssured_ATPDB(){
        return sumAssured_ATPDB;
    }
    public void setSumAssured_ATPDB(double sumAssured_ATPDB){
        this.sumAssured_ATPDB = sumAssured_ATPDB;
    }

    public boolean getStaffDisc(){
        return staffDisc;
    }
    public void setStaffDisc(boolean staffDisc){
        this.staffDisc = staffDisc;
    }

    public boolean getJKResident(){
        return jkResident;
    }
    public void setJKResident(boolean jkResident){
        this.jkResident = jkResident;
    }

    public boolean getADB_Status(){
        return ADB_Status;
    }
    public void setADB_Status(boolean ADB_Status){
        this.ADB_Status = ADB_Status;
    }

    public boolean getPT_Status(){
        return PT_Status;
    }
    public void setPT_Status(boolean PT_Status){
        this.PT_Status = PT_Status;
    }

    public boolean getCC13NonLinked_Status(){
        return CC13NonLinked_Status;
    }
    public void setCC13NonLinked_Status(boolean CC13NonLinked_Status){
        this.CC13NonLinked_Status = CC13NonLinked_Status;
    }

    public boolean getATPDB_Status(){
        return ATPDB_Status;
    }
    public void setATPDB_Status(boolean ATPDB_Status){
        this.ATPDB_Status = ATPDB_Status;
    }

    public String getPremiumFreq(){
        return premiumFreq;
    }
    public void setPremiumFreq(String premiumFreq){
        this.premiumFreq = premiumFreq;
    }

    /**
     * The accessor names say MaturityOption but they read and write the field maturityBenOpt.
     */
    public String getMaturityOption(){
        return maturityBenOpt;
    }
    public void setMaturityOption(String maturityBenOpt){
        this.maturityBenOpt = maturityBenOpt;
    }

    public String getGender(){
        return gender;
    }
    public void setGender(String gender){
        this.gender = gender;
    }

    public int getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(int policyTerm) {
        this.policyTerm = policyTerm;
    }

    public int getPolicyTerm_ADB() {
        return policyTerm_ADB;
    }

    /**
     * The parameter is named policyTerm but is stored only in policyTerm_ADB, leaving the base
     * term unchanged. The PT, ATPDB and CC13NonLinked term setters below behave the same way.
     */
    public void setPolicyTerm_ADB(int policyTerm) {
        this.policyTerm_ADB = policyTerm;
    }

    public int getPolicyTerm_PT() {
        return policyTerm_PT;
    }

    public void setPolicyTerm_PT(int policyTerm) {
        this.policyTerm_PT = policyTerm;
    }

    public int getPolicyTerm_ATPDB() {
        return policyTerm_ATPDB;
    }

    public void setPolicyTerm_ATPDB(int policyTerm) {
        this.policyTerm_ATPDB = policyTerm;
    }

    public int getPolicyTerm_CC13NonLinked() {
        return policyTerm_CC13NonLinked;
    }

    public void setPolicyTerm_CC13NonLinked(int policyTerm) {
        this.policyTerm_CC13NonLinked = policyTerm;
    }

    public boolean getState(){
        return state;
    }
    

    public void setState(boolean state) {
        this.state = state;
    }
    /**
     * Works through in one character at a time and XORs it with p's character at the index modulo
     * p's length. The output has as many characters as in, and an empty in yields an empty string.
     */
    private static String xorDecode(String in, String p) {
        StringBuilder out = new StringBuilder();
        char[] a = p.toCharArray();
        char[] b = in.toCharArray();
        int itr = 0;
        for (char x : b) {
            out.append((char) (x ^ a[itr % a.length]));
            itr++;
        }
        return out.toString();
    }

}
