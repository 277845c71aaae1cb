/*
 * Serializable contact record with public fields for name, company, address, phones, emails,
 * ownership, consent and billing settings, and a package-private id behind getID and setID.
 * syncName derives first_name and last_name from the private fullname, which must be set first
 * through setFullname. getDisplayName and compareTo then read those two name fields to show and
 * sort contacts for SortableList.
 */
package com.quaderia.recruiter;

import com.quaderia.candidate.SocialNetwork;
import com.quaderia.shared.Phone;
import com.quaderia.shared.SortableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class CustomerData 
implements Serializable, SortableList
{
	public int   isPrimaryContact = 0;
	public int action_code 	 			= 0;
	/**
	 * Package-private, so code outside this package reaches it only through getID and setID; the
	 * no-argument constructor leaves it 0.
	 */
	long id 			     		= 0;
	public String		 first_name    			;
	public String		 last_name  			;
	public String		 company_name  		= null;
	public String		department_name	= null;
	public String 	title			 		= null;
	public String	address1 		  	= null;
	public String 	address2			= null;
	public String	city  				= null;
	public ArrayList<Long>	industries			= new ArrayList<Long>();	// contact's Industry Types
	public ArrayList<Long>	contactpipeline		= new ArrayList<Long>();	// contact's contact pipeline types
	public String 	state  				= null;
	public String	zipcode 				= null;
    public String   zip_radius          = null;
	public String 	country_id 			= null;
	public String 	work_phone			= null;
	public String	work_phone_ext			= null;
	public String 	home_phone			= null;
	public String 	cell_phone			= null;
	public String 	contact_fax 		= null;
	public String 	email  				= null;
	public long 	time_entered;
	public int 		private_info;
	public long 	recruiter_id;
	public long		team_id;
	public int 		active;
	public String 	contact_notes	= null;
	public long 		edit_date;
    public int emailnotification = 0;
    public String excludedRecruiters = null;
    public String includedRecruiters = null;
    public String ownerRecruiters = null;
    public CustomerNotes [] notes=null;
	public long type			= 0;
	public ArrayList<Long>	types			= new ArrayList<Long>();	// contact's Contact Types
	public long 	companyid			= 0;
	public CustomerCompanyData company 		= null;
	public String 	reportsTo			= "";
	public String Attributes="";
	public double  discount;
    public double  discountPct;
    public int     discountType;
	
	public long pastEmployerCompanyID 	= 0;
	public long pastEmployerContactID 	= 0;
	public String pastEmployerCompanyName 	= "";
	public String pastEmployerContactName 	= "";
	public long	ifRecruiterThenID		= 0;

	public Phone [] phones = null;
	public SocialNetwork [] socialnetwork = null;
    
    public int max_subs,refcheck,drugtest,backcheck,secclearance;
    
    public int invoice_contact_preference = 0;
	public long receive_feedback_email = 0;
	public long receive_job_change_email = 0;
	public String phone_types			= "            ";
	public String home_phone_ext = null;
	public String cell_phone_ext = null;
	public String contact_fax_ext = null;
	public String alternate_email = null;
	public Long bulk_upload_no = null;
	public int  existingflag;
	public long newMail=0;
	public int numAttachments;
	
	public long customer_options	= 0;
	public long leader	= 0;
	
	public long financials_billingcontact			= 0;
	
    public int consentFlag = 0; //A value of 0 indicates no consent. A value of 1 indicates consent. A value of 2 indicates consent plus right to be informed
    public int consentSource = 0; //A value of 0 indicates entered manually. A value of 1 indicates imported from import wizard
    public long consentDate = 0; //Epoch
    public long privacyApplied = 0; //Epoch
    
    /**
     * Input for syncName; it stays null unless setFullname is called, and syncName on a null value
     * throws NullPointerException.
     */
    private String fullname;
    public Vector contactaddresses = new Vector();
    public CustomerData (){};
    public CustomerData (long id)
    {
    	this.id = id;
    }
	public long getID() {
		return id;
	}
	public void setID(long id) {
		this.id = id;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	// splits fullname into first and last name ("Last, First" or "First Last")
	public void syncName(){
		
		
		// A comma at index 0 is not taken as a separator and falls through to the space split.
		// "Smith, John" splits into "Smith" and " John", giving last_name "Smith" and first_name
		// "John" after trimming. "Smith," yields one element because split drops trailing empty
		// strings, so first_name keeps its old value.
		if(fullname.indexOf(",")>0){
			String names[]=fullname.split(",");
			if (names.length>1){
				// The two replaceAll calls strip leading and trailing whitespace; only names[0]
				// and names[1] are used, so text after a second comma is dropped.
				first_name=names[1].replaceAll("^\\s*", "").replaceAll("\\s*$", "");
			}
			last_name=names[0].replaceAll("^\\s*", "").replaceAll("\\s*$", "");
		}
		else{
			// The trimmed value is written back into fullname, so a later getFullname returns it
			// without outer spaces.
			fullname=fullname.replaceAll("^\\s*", "").replaceAll("\\s*$", "");
			// The last space splits the name: "Mary Ann Lee" gives first_name "Mary Ann" and
			// last_name "Lee".
			int index=fullname.lastIndexOf(" ");
			if (index>0){
				first_name=fullname.substring(0,index).replaceAll("^\\s*", "").replaceAll("\\s*$", "");
				last_name=fullname.substring(index).replaceAll("^\\s*", "").replaceAll("\\s*$", "");
			}
			else{
				// With no inner space, a single word such as "Cher" fills both fields, and an
				// empty name fills them with placeholder literals.
				first_name=fullname.length()>0?fullname:"unknown";
				last_name=fullname.length()>0?fullname:"unknow";
			}
			
		}
		
		
	}
    @Override
    public String getDisplayName() {
        // A null company prints as empty text, while null first or last names print as "null"
        // through string concatenation.
        String cName = company_name;
        if(cName==null) {
            cName = "";
        }
    	return first_name + " " +last_name+" -- "+ cName;
    }
    @Override
    public int compareTo(Object o) {
        CustomerData c2=(CustomerData)o;
        String cName = company_name;
        if(cName==null) {
            cName = "";
        }
        String cName2 = c2.company_name;
        if(cName2==null) {
            cName2 = "";
        }

        // The sort key is upper-cased last name, first name and company plus the id, for example
        // "DOE, JANE -- ACME42". The id keeps equal names distinct but is compared as text. A null
        // last_name or first_name on either side throws NullPointerException.
        String compareValue = (last_name.toUpperCase()+", "+first_name.toUpperCase()+" -- "+cName.toUpperCase()+id);
        String compareValue2 =(c2.last_name.toUpperCase()+", "+c2.first_name.toUpperCase()+" -- "+cName2.toUpperCase()+c2.getID());
        return (compareValue).compareTo(compareValue2);
    }
  
}
