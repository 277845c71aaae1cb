/*
 * One recruiter user held in public fields: contact details, privacy flags, notification choices,
 * mail-server and Exchange settings, and screen preferences. id and group_id are package-private;
 * the constructor sets both, and they are read through getID and getGroupId. branchid is private
 * and has its own accessors. getDisplayName builds "first last -- dept -- email", and compareTo
 * sorts on that string plus the id, so lists order by first name rather than last name.
 */
package com.quaderia.recruiter;

import com.quaderia.candidate.SocialNetwork;
import com.quaderia.shared.SortableList;

import java.io.Serializable;
import java.util.TimeZone;

public class RecruiterObject implements Serializable, SortableList
{
  /**
   * Both ids are set here. group_id can change later through setGroupId, but this class gives id
   * no setter.
   */
  public RecruiterObject(long Id, long grp_id)
  {
    super();
    id = Id;
    group_id = grp_id;
  }

  long id = 0;
  public int action_code = 0;
  public String first_name;
  public String last_name;
  public String title;
  public String address1 = null;
  public String address2 = null;
  public String city = null;
  public String state = null;
  public String zipcode = null;
  public String province = null;
  public String permission2_recruiter = null;
  public String country_id;
  public String home_phone = null;
  public String work_phone = null;
  public String cell_phone = null;
  public String work_ext = null;
  public String m5_password = null;
  public String fax = null;
  public String email;
  public String altemail;
  public String sys_email = null;
  public int private_name;
  public int private_address;
  public int private_phone;
  public int private_email;
  public String password;
  public String Company;
  public String department;
  public long customer_id = 0;
  long group_id;
  public int active;
  public int leader;
  public int receiveEmails = 0;
  public int harvesterEmails = 0;
  public int window_preference = 0;
  public int matchingwindow_preference = 0;
  public int highlighting_preference = 0;
  public int receiveApplyEmails = 0;
  /**
   * receiveMergeEmails and receiveDeleteEmails start at 1, while the other receive flags start at
   * 0.
   */
  public int receiveMergeEmails = 1;
  public int receiveDeleteEmails = 1;
  public int receiveLinkedEmails = 0;
  public int receiveInterviewEmails = 0;
  public int receiveSupplierSubmittalEmails = 0;
  public int receiveRejectEmails = 0;
  public int receiveEmailMergeResponseEmails = 0;
  public int EmailMergeCanInterestedLink = 0;
  public long division = 0;
  public int receiveReportEmails = 0;
  public int contactScreen_defaultTab = 0;
  public int companyScreen_defaultTab = 0;
  public int recruiter_permission = 0;
  /**
   * The mail-server settings start as empty strings rather than null.
   */
  public String email_server_ip = "";
  public String email_server_name = "";
  public String email_server_port = "";
  public String email_server_username = "";
  public String email_server_password = "";
  public String extra1 = "";
  public String extra2 = "";
  public int use_ssl = 0;
  public int smtp_dontuseauth = 0;
  public String email_server_inboxfolder = "";
  public String email_server_trashfolder = "";
  public String email_server_draftfolder = "";
  public String email_server_sentfolder = "";
  public String supplemental1 = "";
  public String supplemental2 = "";
  public int default_harvester_noschedule;
  public int udf_candidate_popup;
  public int udf_job_popup;
  public int qualification_permission;
  public int submittalinstr_permission;
  public int default_jobtitle_select;
  public int receiveStartEmails = 0;
  public int receiveTerminationEmails = 0;
  public int receiveJobStatusChangeEmails = 0;
  public int receiveStartChangeEmails = 0;
  public int receiveApproveBillSalaryEmails = 0;
  public int receiveNotesEmail = 0;
  public int receiveApplyMatchEmail = 0;
  /**
   * email_notifications is never allocated here, so it stays null until assigned.
   */
  public int email_notifications[];
  public SocialNetwork[] socialnetwork = null;
  public long user_options = 0;
  public int use_exchange = 0;
  public String exchange_domain = "";
  public String exchange_auth_type = "";
  public String exchange_version = "";
  public int exchange_servertopology = 0;
  public int exchange_ssl = 0;
  public String exchange_username = "";
  public String exchange_mailbox = "";
  public String exchangeId_sync = "";
  public int smtp_ssl = 0;
  public int smtp_tls = 0;
  public long cost_center = 0L;
  public String region_code;
  public String dateformatstr;
  /**
   * timezone holds a java.util.TimeZone object, not an id string.
   */
  public TimeZone timezone;
  public int mailsetting_OldorNew = 0;
  /**
   * branchid starts at 0L and is reached only through getBranchID and setBranchID.
   */
  private long branchid = 0L;
  public int receiveCancelStartEmails = 0; 
  public int receiveApproverSubmittalEmails = 0;
  public int receiveAttachmentEmails = 0;

  public long getID(){return id;}

  public void setGroupId(long id) {
    this.group_id = id;
  }


  public long getGroupId() {
    return group_id;
  }

  /**
   * A null department or email shows as a bare " -- ", so a recruiter with neither gives "Jane Doe
   * --  -- ". A null first or last name prints as "null".
   */
  public String getDisplayName()
  {
    String dept = (department == null) ? " -- " : " -- "+department;
    String mail = (email == null) ? " -- " : " -- "+email;
    return first_name+" "+last_name+dept+mail;
  }
  /**
   * Because the display string starts with the first name, "Amy Zed" sorts before "Bob Abel". The
   * id is appended as text to split equal display strings, so when the names match, id 10 sorts
   * before id 9.
   */
  public int compareTo(Object o)
  {
    RecruiterObject rhs = (RecruiterObject)o;
    return (this.getDisplayName()+id).compareTo(rhs.getDisplayName()+rhs.getID());
  }

  public long getBranchID() {
    return branchid;
  }

  public void setBranchID(long branchid) {
    this.branchid = branchid;
  }

}
