package com.quaderia.rfq;

import java.io.Serializable;
import java.util.Date;

public class rfqAttachment implements Serializable {
	public long id;
	public String description;
	public String dtcreated;
	public String filename;
	public byte[] bytes;
	public boolean company_logo;
	public long linked_id;
	public int linked_for;
	public int LC_type;
	public long LC_id;

	public int doctype;
	public int require_return;
	public int onboardingstatus;
	public Date startdate;
	public int num_onboarding;
	public int mandatory;
	public String pdfpassword;
	public int attachment_type;
	public int send_to;
	public int show_des;
	public int readonly;
	public int ismedical;

	//Package document additional content
	public String instruction = null;
	public long dateexpire;
	public long recruiterid = 0;
	public String recruiter_name = null;
	/**
	 * These boxed fields start null. Unboxing getRfqid(), getSource() or getInterviewid() into a
	 * primitive throws NullPointerException until a setter runs.
	 */
	private Long rfqid;
	private String rfqno;
	private String remark;
	private Integer source;
	private Long interviewid;


	/**
	 * Reassigns values Java already gives by default. LC_id, startdate, dateexpire, send_to and
	 * similar fields are left untouched at 0 or null.
	 */
	public rfqAttachment(){
		id = 0;
		description=null;
		dtcreated=null;
		filename=null;
		bytes=null;
		company_logo=false; // this is not a company logo
		linked_id = 0;
		linked_for = 0;
		LC_type=0;
		doctype=0;
		require_return=0;
		onboardingstatus=0;
		num_onboarding=0;
		recruiterid=0;
		ismedical=0;
		pdfpassword = null;	
	}

	/**
	 * @return the rfqid
	 */
	public Long getRfqid() {
		return rfqid;
	}

	/**
	 * @param rfqid the rfqid to set
	 */
	public void setRfqid(Long rfqid) {
		this.rfqid = rfqid;
	}

	/**
	 * @return the rfqno
	 */
	public String getRfqno() {
		return rfqno;
	}

	/**
	 * @param rfqno the rfqno to set
	 */
	public void setRfqno(String rfqno) {
		this.rfqno = rfqno;
	} 




	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the source
	 */
	public Integer getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(Integer source) {
		this.source = source;
	}





	/**
	 * @return the interviewid
	 */
	public Long getInterviewid() {
		return interviewid;
	}

	/**
	 * @param interviewid the interviewid to set
	 */
	public void setInterviewid(Long interviewid) {
		this.interviewid = interviewid;
	}

}
