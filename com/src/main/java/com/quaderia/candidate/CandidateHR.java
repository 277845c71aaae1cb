/*
 * Holds one candidate's HR and payroll detail as public fields. These cover the legal name, SSN,
 * date of birth, marital and federal tax fields, residence, and three numbered direct-deposit
 * slots, each with an amount, ABA and account number. No methods exist, so nothing relates one
 * field to another. Keeping the values consistent is left to the code that fills them.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class CandidateHR implements Serializable {

	public long candidateid = 0;
	public long teamid = 0;

	public String legal_firstname;
	public String legal_midname;
	public String legal_lastname;

	public String cand_ssn;
	/**
	 * The long value and the separate year, month and day ints are independent fields. Setting one
	 * does not update the others.
	 */
	public long cand_dateofbirth = 0;
	public int cand_dateofbirth_year;
	public int cand_dateofbirth_month;
	public int cand_dateofbirth_day;
	public int cand_marital;
	/**
	 * This is left null until assigned, so readers must null-check it before looping over it.
	 */
	public int[] cand_maritalsRequest; 
	public Date dobFromRequest; 
	public Date dobToRequest;
	
	public String legalGenerationSuffix = "";
	public String visaStatus = "";
	public String country;

	public int cand_marital_fed;
	public int cand_fed_exemptions;
	public String cand_sui_sdi = null;
	public String cand_livedin_country = null;
	public String cand_livedin_state = null;
	public String cand_livedin_city = null;
	public String cand_deductioncode = null;

	public int cand_depositornot;
	public int cand_fulldepositornot;
	public int cand_noofacc;

	/**
	 * Each deposit slot uses the same suffix across its amount, ABA and account fields. Amounts
	 * default to 0 and the strings default to null.
	 */
	public float  cand_depositamount1 = 0;
	public float  cand_depositamount2 = 0;
	public float  cand_depositamount3 = 0;
	public String cand_aba1 = null;
	public String cand_aba2 = null;
	public String cand_aba3 = null;

	public String cand_bankaccno1 = null;
	public String cand_bankaccno2 = null;
	public String cand_bankaccno3 = null;
	
}
