package com.quaderia.profit;

/**
 * Row holder for one placement with up to three salesperson and three recruiter slots. The
 * unsuffixed fields are slot one and the fields ending in 2 or 3 are the later slots. Every field
 * stays null until it is set.
 */
public class Placements implements java.io.Serializable {
	/**
	 * Changing this value makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 7226740410554533789L;
	/**
	 * These strings match the field names, so renaming a field does not update them and they must
	 * be changed by hand.
	 */
	public static String REF = "Tplacements";
	public static String PROP_RECRUITERID = "recruiterid";
	public static String PROP_RECRUITER_TEAMID = "recruiterTeamid";
	public static String PROP_SALESPERSONID = "salespersonid";
	public static String PROP_PLACEMENTID = "placementid";
	public static String PROP_INVOICEID = "invoiceid";
	public static String PROP_STARTDATE = "startdate";
	public static String PROP_SALARY = "salary";
	public static String PROP_COMMISION = "commision";
	public static String PROP_FEE = "fee";
	

	/**
	 * initialize() runs inside the constructor, so a subclass override executes before that
	 * subclass's own field initializers.
	 */
	public Placements() {
		initialize();
	}

	private java.lang.Integer invoiceid;
	private java.lang.Integer recruiterTeamid;
	private java.lang.Integer placementid;
	private java.util.Date startdate;
	/**
	 * Amounts are BigDecimal, so equals also compares scale: 2.0 and 2.00 are not equal, while
	 * compareTo treats them as equal.
	 */
	private java.math.BigDecimal salary;
	private java.math.BigDecimal fee;
	private java.lang.Integer salespersonid;
	private java.lang.Integer recruiterid;
	private java.lang.String salespersonname;
	private java.lang.String recruitername;
	private java.math.BigDecimal commision;
	private java.math.BigDecimal rec_commision;
	private java.lang.Integer salespersonid2;
	private java.lang.Integer recruiterid2;
	private java.lang.String salespersonname2;
	private java.lang.String recruitername2;
	private java.math.BigDecimal sales_comm2;
	private java.math.BigDecimal rec_comm2;
	private java.lang.Integer salespersonid3;
	private java.lang.Integer recruiterid3;
	private java.lang.String salespersonname3;
	private java.lang.String recruitername3;
	private java.math.BigDecimal sales_comm3;
	private java.math.BigDecimal rec_comm3;

	protected void initialize() {
	}

	
	public java.lang.Integer getInvoiceid() {
		return invoiceid;
	}

	/**
	 * Set the value related to the column: invoiceid
	 * @param invoiceid the invoiceid value
	 */
	public void setInvoiceid(java.lang.Integer invoiceid) {
		this.invoiceid = invoiceid;
	}

	public java.lang.Integer getRecruiterTeamid() {
		return recruiterTeamid;
	}

	/**
	 * Set the value related to the column: recruiterTeamid
	 * @param recruiterTeamid the recruiterTeamid value
	 */
	public void setRecruiterTeamid(java.lang.Integer recruiterTeamid) {
		this.recruiterTeamid = recruiterTeamid;
	}

	/**
	 * @return java.lang.Integer
	 */

	public java.lang.Integer getPlacementid() {
		return placementid;
	}

	/**
	 * Set the value related to the column: placementid
	 * @param placementid the placementid value
	 */
	public void setPlacementid(java.lang.Integer placementid) {
		this.placementid = placementid;
	}

	
	public java.lang.Integer getSalespersonid() {
		return salespersonid;
	}

	public java.lang.Integer getSalespersonid2() {
		return salespersonid2;
	}
	
	public java.lang.Integer getSalespersonid3() {
		return salespersonid3;
	}
	/**
	 * Set the value related to the column: salespersonid
	 * @param salespersonid the salespersonid value
	 */
	public void setSalespersonid(java.lang.Integer salespersonid) {
		this.salespersonid = salespersonid;
	}

	/**
	 * Set the value related to the column: salespersonid2
	 * @param salespersonid2 the salespersonid2 value
	 */
	public void setSalespersonid2(java.lang.Integer salespersonid2) {
		this.salespersonid2 = salespersonid2;
	}
	
	/**
	 * Set the value related to the column: salespersonid3
	 * @param salespersonid3 the salespersonid3 value
	 */
	public void setSalespersonid3(java.lang.Integer salespersonid3) {
		this.salespersonid3 = salespersonid3;
	}
	
	
	/**
	 * @return java.lang.Integer
	 */

	public java.lang.Integer getRecruiterid() {
		return recruiterid;
	}

	public java.lang.Integer getRecruiterid2() {
		return recruiterid2;
	}
	
	public java.lang.Integer getRecruiterid3() {
		return recruiterid3;
	}
	
	/**
	 * Set the value related to the column: recruiterid
	 * @param recruiterid the recruiterid value
	 */
	public void setRecruiterid(java.lang.Integer recruiterid) {
		this.recruiterid = recruiterid;
	}

	public void setRecruiterid2(java.lang.Integer recruiterid2) {
		this.recruiterid2 = recruiterid2;
	}

	public void setRecruiterid3(java.lang.Integer recruiterid3) {
		this.recruiterid3 = recruiterid3;
	}


	
	
	/**
	 * @return java.math.BigDecimal
	 */

	public java.math.BigDecimal getCommision() {
		return commision;
	}
	/**
	 * Slot one's sales commission lives in commision (getCommision). Slots two and three use these
	 * Sales_Comm accessors, so the accessor names differ across slots.
	 */
	public java.math.BigDecimal getSales_Comm2() {
		return sales_comm2;
	}
	public java.math.BigDecimal getSales_Comm3() {
		return sales_comm3;
	}
	/**
	 * Set the value related to the column: commision
	 * @param commision the commision value
	 */
	public void setCommision(java.math.BigDecimal commision) {
		this.commision = commision;
	}
	public void setSales_Comm2(java.math.BigDecimal sales_comm2) {
		this.sales_comm2 = sales_comm2;
	}	
	public void setSales_Comm3(java.math.BigDecimal sales_comm3) {
		this.sales_comm3 = sales_comm3;
	}	
	

	/**
	 * @return java.math.BigDecimal
	 */
	
	public java.math.BigDecimal getSalary() {
		return salary;
	}

	/**
	 * Set the value related to the column: salary
	 * @param salary the salary value
	 */
	public void setSalary(java.math.BigDecimal salary) {
		this.salary = salary;
	}

	/**
	 * @return java.math.BigDecimal
	 */
	
	public java.math.BigDecimal getFee() {
		return fee;
	}

	/**
	 * Set the value related to the column: fee
	 * @param fee the fee value
	 */
	public void setFee(java.math.BigDecimal fee) {
		this.fee = fee;
	}

	/**
	 * @return java.util.Date
	 */

	public java.util.Date getStartdate() {
		return startdate;
	}

	/**
	 * Set the value related to the column: startdate
	 * @param startdate the startdate value
	 */
	public void setStartdate(java.util.Date startdate) {
		this.startdate = startdate;
	}

	public java.lang.String getSalespersonname() {
		return salespersonname;
	}
	
	public java.lang.String getSalespersonname2() {
		return salespersonname2;
	}
	
	public java.lang.String getSalespersonname3() {
		return salespersonname3;
	}
	
	/**
	 * Set the value related to the column: salespersonname
	 * @param salespersonname the salespersonname value
	 */
	public void setSalespersonname(java.lang.String salespersonname) {
		this.salespersonname = salespersonname;
	}

	public void setSalespersonname2(java.lang.String salespersonname2) {
		this.salespersonname2 = salespersonname2;
	}
	
	public void setSalespersonname3(java.lang.String salespersonname3) {
		this.salespersonname3 = salespersonname3;
	}
	
	public java.lang.String getRecruitername() {
		return recruitername;
	}

	public java.lang.String getRecruitername2() {
		return recruitername2;
	}
	
	public java.lang.String getRecruitername3() {
		return recruitername3;
	}
	
	/**
	 * Set the value related to the column: recruitername
	 * @param recruitername the recruitername value
	 */
	public void setRecruitername(java.lang.String recruitername) {
		this.recruitername = recruitername;
	}
	public void setRecruitername2(java.lang.String recruitername2) {
		this.recruitername2 = recruitername2;
	}
	public void setRecruitername3(java.lang.String recruitername3) {
		this.recruitername3 = recruitername3;
	}

	/**
	 * Slot one's recruiter commission is rec_commision, which is kept separate from the sales
	 * commission in commision.
	 */
	public java.math.BigDecimal getRecCommision() {
		return rec_commision;
	}
	public java.math.BigDecimal getRecCommision2() {
		return rec_comm2;
	}
	public  java.math.BigDecimal getRecCommision3() {
		return rec_comm3;
	}
	
	/**
	 * Set rec comm value
	 * @param rec_commision rec commision value
	 */
	
	public void setRecCommision(java.math.BigDecimal rec_commision) {
		this.rec_commision = rec_commision;
	}
	
	public void setRecCommision2(java.math.BigDecimal rec_comm2) {
		this.rec_comm2 = rec_comm2;
	}
	
	public void setRecCommision3(java.math.BigDecimal rec_comm3) {
		this.rec_comm3 = rec_comm3;
	}
	
	/**
	 * Returns the Object default of class name and hash code, without any field values.
	 */
	public String toString() {
		return super.toString();
	}

}
