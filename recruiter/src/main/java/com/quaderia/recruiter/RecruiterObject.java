/*
 * Serializable user record for a recruiter. It holds profile and contact fields, privacy flags,
 * per-event email and notification switches, mail server and Exchange connection settings, display
 * preferences and a branch id. The id and group id are package-private and set by the constructor.
 * getDisplayName builds "first last -- department -- email", and compareTo sorts on that text plus
 * the id, serving SortableList.
 */
package com.quaderia.recruiter;

import com.quaderia.candidate.SocialNetwork;
import com.quaderia.shared.SortableList;

import java.io.Serializable;
import java.util.TimeZone;

public class RecruiterObject 
implements Serializable, SortableList
{
    
	/**
	 * Has no setter; code outside this package reads it only through getID.
	 */
	long id = 0;
	public int action_code = 0;
	public String first_name;				
	public String last_name;				
	public String title;					//title
	public String address1 = null;			//address1
	public String address2 = null;			//address2
	public String city = null;				//city
	public String state = null;
    
	public String zipcode = null;
	public String province = null;			//province
	public String permission2_recruiter = null;
	public String country_id;				//country_id
	public String home_phone = null;		//home_phone
	public String work_phone = null;		//work_phone
	public String cell_phone = null;
	public String work_ext = null;
	public String m5_password = null;
    public String fax = null;
	public String email;					//email
	public String altemail;					//altemail
	public String sys_email = null;		
	public int private_name; 
	public int private_address; 
	public int private_phone; 
	public int private_email; 
	public String password;
	public String Company;
	public String department;
    


	public long customer_id = 0;
	/**
	 * Package-private; read and changed through getGroupId and setGroupId.
	 */
	long group_id;
	public int active; 
	public int leader;
	/**
	 * Event switches are int flags that mostly come in Emails and Notifications pairs. Most
	 * default to 0, while the opportunity, job-description-change, merge and delete email flags
	 * default to 1.
	 */
	public int receiveEmails 		= 0;
	public int receiveNotifications	= 0;
	public int harvesterEmails 		= 0;
	public int harvesterNotifications 	= 0;
	public int receiveMyEventNotifications 	= 0;
	public int window_preference 	= 0;
	public int matchingwindow_preference 	= 0;
	public int highlighting_preference    = 0;

	public int receiveApplyEmails 		= 0;
	public int receiveApplyNotifications	= 0;
	public int receiveOpportunityEmails 	= 1;
	public int receiveOpportunityNotifications	= 0;
	public int receiveJobDescriptionChangeEmails 	= 1;
	public int receiveJobDescriptionChangeNotifications	= 0;
	public int receiveMergeEmails 		= 1;
	public int receiveMergeNotifications	= 0;
	public int receivePrivacySettingNotifications = 0;
	public int receiveNoSpecifyYearExpNotifications = 0;
	public int receiveEmailMergeNotifications = 0;
	
	public int receiveDeleteEmails 		= 1;
	public int receiveDeleteNotifications = 0;
	public int receiveLinkedEmails 		= 0;
	
	public int receiveInterviewEmails 		= 0;
	public int receiveInterviewNotifications = 0;
	public int receiveSupplierSubmittalEmails = 0;
	public int receiveSupplierSubmittalNotifications = 0;
	
	public int expiredLicenseNotifications = 0;
	public int receiveHrDocumentUploadNotifications = 0;
	public int receiveRejectEmails = 0;
	public int receiveRejectNotifications = 0;
	public int receiveRejectNotifications_mysubmittal = 0;
	
	public int receiveEmailMergeResponseEmails = 0;
	public int receiveEmailMergeResponseNotifications = 0;
	public int EmailMergeCanInterestedLink = 0;//1-Link Email Merge and Interested Candidate on Threading Screen 0--don't,default
	public int EmailMergeCanInterestedLinkNotifications = 0;
	/**
	 * Starts at 0, as does cost_center further down.
	 */
	public long division = 0;
	public int receiveReportEmails 		= 0;
	public int receiveReportNotifications	= 0;
	
    // Which tab the company or contact screen shows first by default.
    public int contactScreen_defaultTab = 0;    //0=use system setting on Administration, [RECRUITER] Contact screen menu
    public int companyScreen_defaultTab = 0;    //0=use system setting on Administration, [RECRUITER] Company screen menu
    

	public int recruiter_permission = 0;
	/**
	 * These mail server settings default to empty strings rather than null, so string methods
	 * called on a new object do not throw.
	 */
	public String email_server_ip="";
	public String email_server_name="";	
	public String email_server_port="";
	public String email_server_username="";
	public String email_server_password="";
	public String extra1="";
	public String extra2="";
	public int use_ssl=0;
	public int smtp_dontuseauth=0;
	public String email_server_inboxfolder="";
	public String email_server_trashfolder="";
	public String email_server_draftfolder="";
	public String email_server_sentfolder="";
	public String supplemental1="";
	public String supplemental2="";
	/**
	 * Six int settings declared in one statement, all defaulting to 0.
	 */
	public int default_harvester_noschedule,udf_candidate_popup,udf_job_popup,qualification_permission,submittalinstr_permission,default_jobtitle_select;
	
	public int receiveStartEmails = 0;
	public int receiveStartNotifications = 0;
	public int receiveTerminationEmails = 0;
	public int receiveTerminationNotifications = 0;
	public int receiveJobStatusChangeEmails = 0;
	public int receiveJobStatusChangeNotifications = 0;
	
	public int receiveStartChangeEmails = 0;
	public int receiveStartChangeNotifications = 0;
	
	public int receiveApproveBillSalaryEmails = 0;
	public int receiveApproveBillSalaryNotifications = 0;	
	
	public int receiveNotesEmail = 0;
	
	public int receiveApplyMatchEmail = 0;
	public int receiveApplyMatchNotification = 0;

	/**
	 * Null until assigned; no code here sizes or fills it.
	 */
	public int[] email_notifications;
	
	public SocialNetwork [] socialnetwork = null;
    public long user_options = 0;
	
	// Exchange settings
	public int use_exchange=0;
	public String exchange_domain="";
	public String exchange_auth_type="";
	public String exchange_version="";
	public int exchange_servertopology=0;
	public int exchange_ssl=0;
	public String exchange_username="";
	public String exchange_mailbox="";
	public String exchangeId_sync="";
	
	// outgoing mail
	public int smtp_ssl=0;
	public int smtp_tls=0;
	
	public long cost_center = 0;
	public String region_code;	//for location plug-in
    public String dateformatstr;
    /**
     * Null until assigned, as is dateformatstr.
     */
    public TimeZone timezone;
    
    public int mailsetting_OldorNew = 0;//0-old setting 1-new setting
    
    /**
     * Both ids must be supplied; every other field keeps its declared default.
     */
    public RecruiterObject(long id, long group_id)
	{
		this.id = id;
		this.group_id = group_id;
	}
    
    public long getID() {
        return this.id;
    }
    public void setGroupId(long group_id) {
        this.group_id = group_id;
    }
    public long getGroupId() {
        return group_id;
    }

    public String getDisplayName() {
    	// A null department or email leaves a bare " -- " separator, so Ann Lee with neither set
    	// shows as "Ann Lee --  -- ", and null names print as "null".
    	String departmentStr = department == null ? " -- " : " -- "+department;
    	String emailStr = email == null ? " -- " : " -- "+email;
    	
    	return first_name + " " + last_name + departmentStr + emailStr; 
    }
    public int compareTo(Object o) {
        RecruiterObject usr2=(RecruiterObject)o;
        // Appending the id keeps users with identical display text distinct, but it is compared as
        // text, so for equal text id 10 sorts before id 9. The argument must be a RecruiterObject,
        // or the cast throws ClassCastException.
        return (this.getDisplayName()+id).compareTo(usr2.getDisplayName()+usr2.getID());
    }
    // Branch used to limit the data visibility
    private long branchid   = 0;
    /**
     * branchid is private and starts at 0; this getter and the setter below are the only access to
     * it.
     */
    public long getBranchID() {
        return branchid;
    }

    public void setBranchID(long branchid) {
        this.branchid = branchid;
    }
    /**
     * More event flags, all defaulting to 0; attachment alerts split into separate company and
     * contact notification flags.
     */
    public int  receiveCancelStartEmails=0;
    public int  receiveCancelStartNotifications=0;
    public int receiveApproverSubmittalEmails=0;
    public int receiveApproverSubmittalNotifications=0;
    
    public int receiveAttachmentEmails=0;
    public int receiveAttachmentCompanyNotifications=0;
    public int receiveAttachmentContactNotifications=0;
    
    
}
