/*
 * Holds the parsed inputs for one quote: ages, gender, premium frequency, basic sum assured and
 * terms, plus a status flag for each of three riders. Two of the riders also carry a term and a
 * sum assured. ScholarII.CalculatePrem fills it, and the same object is passed to
 * ScholarIIBusinessLogic and read back when building the output. Fields start at zero, false or
 * null, so a rider's term and sum assured stay 0 unless its flag was true when the bean was
 * filled.
 */
package com.ralrirel.scholarII;

public class ScholarIIBean 
{	
	
	private String gender = null;
	private String premFreq = null;
	private int ageOfLifeAssured = 0;
	private int ageOfChild = 0;
	private int basicSA = 0;	
	private int ADATPD_Rider_SA = 0;	
	private int basicTerm_autoGen = 0;
	private int premPayingTerm_autoGen = 0;	
	/**
	 * It has no initializer, so it starts at Java's default of 0 like the other counts.
	 */
	private int CI_Rider_SA;
	private int CI_Rider_Term = 0;
	private int ADATPD_Rider_Term = 0;
	private boolean CI_Rider_Status = false;
	private boolean PWB_Rider_Status = false;
	private boolean ADATPD_Rider_Status = false;
	private boolean staffDisc = false;
	
	public boolean getStaffDisc() {
		return staffDisc;
	}
	public void setStaffDisc(boolean staffDisc) {
		this.staffDisc = staffDisc;
	}
		
	public int getBasicSA() 
	{
		return basicSA;
	}
	public void setBasicSA(int basicSA) 
	{
		this.basicSA = basicSA;
	}
	public String getGender() 
	{
		return gender;
	}
	public void setGender(String gender) 
	{
		this.gender = gender;
	}		
	public int getAgeOfLifeAssured() 
	{	
		return ageOfLifeAssured;
	}
	public void setAgeOfLifeAssured(int ageOfLifeAssured) 
	{
		this.ageOfLifeAssured = ageOfLifeAssured;
	}
	public int getAgeOfChild() 
	{
		return ageOfChild;
	}
	public void setAgeOfChild(int ageOfChild) 
	{
		this.ageOfChild = ageOfChild;
	}
	public String getPremFreq() 
	{
		return premFreq;
	}
	public void setPremFreq(String premFreq) 
	{
		this.premFreq = premFreq;
	}		
	public int getBasicTermAutoGen() 
	{
		return basicTerm_autoGen;
	}
	/**
	 * Stored in basicTerm_autoGen; ScholarII multiplies the value read back by getBasicTermAutoGen
	 * into both bonus-based amounts.
	 */
	public void setBasicTermAutoGen(int basicTerm) 
	{
		this.basicTerm_autoGen = basicTerm;
	}
	public int getPremPayingTerm_autoGen() 
	{
		return premPayingTerm_autoGen;
	}
	/**
	 * Stored in premPayingTerm_autoGen and read through getPremPayingTerm_autoGen.
	 */
	public void setPremPayingTerm_autoGen(int premPayingTerm) 
	{
		this.premPayingTerm_autoGen = premPayingTerm;
	}
	public int getCI_Rider_SA() 
	{
		return CI_Rider_SA;
	}
	public void setCI_Rider_SA(int cI_Rider_SA) 
	{
		this.CI_Rider_SA = cI_Rider_SA;
	}
	public boolean getCI_Rider_Status() 
	{
		return CI_Rider_Status;
	}
	public void setCI_Rider_Status(boolean cI_Rider_Status) 
	{
		this.CI_Rider_Status = cI_Rider_Status;
	}
	public boolean getPWB_Rider_Status() 
	{
		return PWB_Rider_Status;
	}
	public void setPWB_Rider_Status(boolean pWB_Rider_Status) 
	{
		PWB_Rider_Status = pWB_Rider_Status;
	}
	public boolean getADATPD_Rider_Status() 
	{
		return ADATPD_Rider_Status;
	}
	public void setADATPD_Rider_Status(boolean aDATPD_Rider_Status) 
	{
		ADATPD_Rider_Status = aDATPD_Rider_Status;
	}
	public int getADATPD_Rider_Term() 
	{
		return ADATPD_Rider_Term;
	}
	public void setADATPD_Rider_Term(int aDATPD_Rider_Term) 
	{
		ADATPD_Rider_Term = aDATPD_Rider_Term;
	}
	public int getADATPD_Rider_SA() 
	{
		return ADATPD_Rider_SA;
	}
	public void setADATPD_Rider_SA(int aDATPD_Rider_SA) 
	{
		ADATPD_Rider_SA = aDATPD_Rider_SA;
	}
	public int getCI_Rider_Term() 
	{
		return CI_Rider_Term;
	}
	public void setCI_Rider_Term(int cI_Rider_Term) 
	{
		CI_Rider_Term = cI_Rider_Term;
	}
	
	
	
	/**
	 * Same character-by-character XOR as ScholarII.decrypt, with output as long as the input.
	 */
	private static String decrypt( String encryptedString, String key )
	{
	    StringBuilder output = new StringBuilder();

	    char[] keyChars = key.toCharArray();
	    char[] encChars = encryptedString.toCharArray();
	    for( int i = 0; i < encChars.length; i++ )
	    {
	        char c = encChars[ i ];
	        c = ( char )( c ^ keyChars[ i % keyChars.length ] );
	        output.append( c );
	    }
	    return output.toString();
	}

}
