/*
 * An onboarding document record kept in private fields behind getters and setters, with the file
 * content held as a byte array. Flags cover return, distribution, signature, medical and licence
 * use. Most flags are Integer wrappers that read null until set, while division, active,
 * validDuration and type are primitives that read 0. The divisions string is public and has no
 * accessors, unlike the single division number.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;

public class Onboardings  implements Serializable {

    // Fields    

	 private Long id;
	 /**
	  * id and teamid are Long wrappers, so a record that has not been given ids holds null rather
	  * than 0.
	  */
	 private Long teamid;
	 private long division; 
	 public String divisions;
	 private String name;
	 private String filename;
	 private Integer deleted;
	 /**
	  * bindoc holds the raw file bytes; getBindoc and setBindoc pass the array reference itself,
	  * so a change made through either side shows in the other.
	  */
	 private byte[] bindoc;
	 private String remark;
	 private Integer document_type;
	 private Integer tabid;
	 private Integer require_return;
	 private Integer require_distribution;
	 private String description;
	 private String pdfpassword;
	 private Integer I9doc;
	 private Integer esignature_type; 
	 private Integer send_to;
	 private Integer show_des;
	 private Date datecreated;
	 private Integer groupid;
	 private Integer readonly; 
	 private Integer ismedical;
	 private Integer licenceid;
	 private int active;
	 private int validDuration;
	 private int type;
	 private String state;
	 private String city;
	 
	 /**
	  * The constructor calls initialize, which is empty here. A subclass can override it to set
	  * defaults, but the override runs before that subclass's own field initializers.
	  */
	 public Onboardings(){
	        initialize();

	    }
	 protected void initialize() {
	    }
	 public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getTeamid() {
		return teamid;
	}
	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}
	public long getDivision() {
		return division;
	}
	public void setDivision(long division) {
		this.division = division;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public Integer getDeleted() {
		return deleted;
	}
	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}
	public byte[] getBindoc() {
		return bindoc;
	}
	public void setBindoc(byte[] bindoc) {
		this.bindoc = bindoc;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * country is declared further down, after toString, and stays null until setCountry runs.
	 */
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * The accessor names differ from the fields: under JavaBeans naming, getDocumentType exposes a
	 * property "documentType" for document_type, and getESignaturetype exposes "ESignaturetype"
	 * for esignature_type.
	 */
	public Integer getDocumentType() {
		return document_type;
	}
	public void setDocumentType(Integer document_type) {
		this.document_type = document_type;
	}
	
	public Integer getTabid() {
		return tabid;
	}
	public void setTabid(Integer tabid) {
		this.tabid = tabid;
	}
	public Integer getRequire_return() {
		return require_return;
	}
	public void setRequire_return(Integer require_return) {
		this.require_return= require_return;
	}
	public Integer getRequire_distribution() {
		return require_distribution;
	}
	public void setRequire_distribution(Integer require_distribution) {
		this.require_distribution= require_distribution;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description= description;
	}
	public String getPdfpassword() {
		return pdfpassword;
	}
	public void setPdfpassword(String pdfpassword) {
		this.pdfpassword= pdfpassword;
	}
	public Integer getI9doc() {
		return I9doc;
	}
	public void setI9doc(Integer i9doc) {
		I9doc = i9doc;
	}
	public Integer getESignaturetype() {
		return esignature_type;
	}
	public void setESignaturetype(Integer esignature_type) {
		this.esignature_type= esignature_type;
	}
	public Integer getSend_to() {
		return send_to;
	}
	public void setSend_to(Integer send_to) {
		this.send_to= send_to;
	}
	public Integer getShow_des() {
		return show_des;
	}
	public void setShow_des(Integer show_des) {
		this.show_des= show_des;
	}
	public Date getDatecreated() {
		return datecreated;
	}
	public void setDatecreated(Date datecreated) {
		this.datecreated= datecreated;
	}
	public Integer getGroupid() {
		return groupid;
	}
	public void setGroupid(Integer groupid) {
		this.groupid= groupid;
	}
	
	public Integer getReadonly() {
		return readonly;
	}
	public void setReadonly(Integer readonly) {
		this.readonly= readonly;
	}
	public Integer getIsmedical() {
		return ismedical;
	}
	public void setIsmedical(Integer ismedical) {
		this.ismedical= ismedical;
	}
	public Integer getLicenceid() {
		return licenceid;
	}
	public void setLicenceid(Integer licenceid) {
		this.licenceid= licenceid;
	}
	
	/**
	 * Returns Object's default class name and hash code and includes none of the fields.
	 */
	public String toString() {
		return super.toString();
	    }

	private String country;
	/**
	 * active, validDuration and type are primitive ints, so they read 0 until set, unlike the
	 * Integer flags above, which read null.
	 */
	public void setActive(int active) {
		this.active = active;
	}

	public int getActive() {
		return active;
	}
	public void setValidDuration(int validDuration) {
		this.validDuration = validDuration;
	}
	public int getValidDuration() {
		return validDuration;
	}
	public void setType(int type) {
		this.type = type;

	}
	public int getType() {
		return type;
	}
}
