/*
 * Builds a binary tree of skill terms joined by AND or OR operator nodes. It renders the tree as a
 * bracketed trace, a full-text criteria string or a SQL query. getSkillCriteria recurses into left
 * and right, so operator nodes need both children set through appendLeft and appendRight before
 * rendering.
 */
package com.quaderia.superfinder;

import java.io.Serializable;

public class SkillSet implements Serializable{
  
  public boolean bOperator;
  public String  value;
  //valid only for terms
  public int     minExp; 
  public int     maxExp;

  public SkillSet left;
  public SkillSet right;

  /**
   * Rounds both bounds up to a multiple of 4, so 5 gives 8 and 8 stays 8. setValues stores the
   * bounds without rounding.
   */
  public SkillSet(boolean opty, String val,int min, int max){
        this.bOperator= opty;
        this.value    = val;
        // round experience up to a multiple of 4
        int tmpMin    = min/4;
        if ((min%4)!=0) tmpMin++;
        this.minExp   = tmpMin*4;
        int tmpExp = max/4;
        if ((max%4)!=0) tmpExp++;
        this.maxExp   = tmpExp*4;
        left          = null;
        right         = null;
}

public SkillSet(){
System.out.println("YES");
}

  public void setValues(boolean opty, String val, int min, int max){
        this.bOperator= opty;
        this.value    = val;
        this.minExp   = min;
        this.maxExp   = max;
        left          = null;
        right         = null;
  }

  public void appendLeft(SkillSet NSet) {
		this.left = NSet;
  }


  public void appendRight(SkillSet NSet) {
		this.right= NSet;
  }

  /**
   * Renders the left subtree, then this node as [value,min,max], then the right subtree.
   */
  public String inOrder(){
    String IString= new String();
    if (this != null){
		if (left!=null)
				IString = left.inOrder() + IString;
				IString = IString + " " + "["+this.value + "," + this.minExp + "," + this.maxExp +"]";
		if (right!=null)
            IString = IString + right.inOrder();
              return IString;
    }else{
     return "NULL";
    }

  }

   /**
    * Doubles single quotes so the criteria stays inside the SQL string literal passed to Contains.
    */
   public String GenerateSQL(){
   String SQLString= new String();
     if (this != null){
     SQLString = "Select CandidateID, DocID, DateCreated from tWorkExperience_Parsed "+
                    " Where " +
                    "Contains(TEXT,'" +getSkillCriteria().replace("'", "''")+ "')>0" + " ";
			return SQLString;
    }else{
     return "";
    }
   }

   /**
    * Operator nodes wrap both sides in parentheses. A term with value java and minExp 24 becomes "
    * java WITHIN S024 ". An operator node whose value is neither AND nor OR yields an empty
    * string.
    */
   public String getSkillCriteria(){
      String Skillstring= new String();
      if (this != null){                  
       if(((this.bOperator) && (this.value.compareTo("AND") == 0)))
                  Skillstring = "(" + left.getSkillCriteria() + " AND " + right.getSkillCriteria()+")";
       else if (((this.bOperator) && (this.value.compareTo("OR") ==0)))
                  Skillstring = "(" + left.getSkillCriteria() + " OR " + right.getSkillCriteria()+")";                        
			 else if (!(this.bOperator)){      
                  Skillstring += "  "+this.value+" WITHIN "+"S"+longToStr(String.valueOf(minExp))+" ";
          }
			 return Skillstring;
      }else{
       return "";
      }
  }
     
  private String getspace(int level){
	    String tmp = new String();
	    char dele = (char)8;
   	    char[] dec = new char[1];
	    dec[0] = dele;
   		for(int i=0; i<level; i++)
   			tmp = tmp + "   ";
	    return tmp;
  }

 /**
  * Left-pads with zeros to three characters, so "8" gives "008"; longer strings come back
  * unchanged.
  */
 public String longToStr(String iVal){
  StringBuffer  rVal = new StringBuffer();
  int len = 3 -iVal.length();
   for(int i=0; i<len; i++)
    rVal.append("0");

  rVal.append(iVal);
  return rVal.toString();
 }

}// End Class
