package com.quaderia.recruiter;
import com.quaderia.rfq.rfqAttachment;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class RecruiterEJBClass implements SessionBean
{
  private Connection con;
  
  public Boolean deleteCompanyAttachment(long teamId, long attachmentId)
    throws SQLException, Exception
  {
	  PreparedStatement statement = null;
    try {
      	this.con = getDbConnection();
      	statement = this.con.prepareStatement("update tcompanyattachments set deleted=1 where id=? and teamid =?");
      	statement.setLong(1, attachmentId);
      	statement.setLong(2, teamId);
      	int updated = statement.executeUpdate();
      	statement.close();
      	this.con.close();
      
      	return new Boolean(updated != 0);
    } 
    catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    } 
    catch (Exception exception){
    	exception.printStackTrace();
    	      
    	if (statement != null) statement.close();
    	if (this.con != null) this.con.close();
    	throw exception;
    }
  }
  
  public long insertContactAttachment(long teamId, rfqAttachment attachment)
    throws Exception, SQLException
  {
	  ResultSet resultSet = null;
	  PreparedStatement statement = null;
	  try {
      	this.con = getDbConnection();
      
      	if (attachment.linked_for==1){
      		// an onboarding file with the same name already exists for this contact
      		boolean bln = false;
      		statement = this.con.prepareStatement(" select id from tcontactattachments where teamid=? and contactid=? and upper(filename)=? and onboarding=1 and nvl(deleted,0)=0 ");
      		statement.setLong(1, teamId);
      		statement.setLong(2, attachment.id);
      		statement.setString(3, attachment.filename.toUpperCase());
      		resultSet = statement.executeQuery();
      		if (resultSet.next()) bln = true;
      		resultSet.close();
      		statement.close();
      		if (bln){
      			return -2L;
      		}
      	}
      	int esignatureType = 0;
      
      	// detect the e-signature type of onboarding PDF files
      	if ((attachment.getSource() != null) && (attachment.getSource().intValue() == 1) &&
      			(attachment.linked_for == 1) &&
                (attachment.bytes != null) && (attachment.filename != null) && (attachment.filename.toUpperCase().indexOf(".PDF") > -1)){
      		esignatureType = getPDFSignatureType(attachment.bytes, null);
      	}
      	long m=-1;
      	statement = this.con.prepareStatement("select PROFILE_RETAGID.nextval from dual");
      	resultSet = statement.executeQuery();      
      	while (resultSet.next())
      		m = resultSet.getLong(1);
      	resultSet.close();
      	statement.close();      	
      	statement = this.con.prepareStatement("insert into tcontactattachments(id,teamid,contactid,description,filename,thefile, onboarding, require_return, mandatory, remark,ESIGNATURE_TYPE, attachment_type, send_to, show_des) values(?,?,?,?,?,empty_blob(),?,?,?,?,?,?,?,?)");
      	statement.setLong(1, m);
      	statement.setLong(2, teamId);
      	statement.setLong(3, attachment.id);
      	statement.setString(4, attachment.description);
      	statement.setString(5, attachment.filename);
      	statement.setInt(6, attachment.linked_for);
      	statement.setInt(7, attachment.require_return);
      	statement.setInt(8, attachment.mandatory);
      	statement.setString(9, attachment.getRemark());
      	statement.setInt(10, esignatureType);
      	statement.setInt(11, attachment.attachment_type);
      	statement.setInt(12, attachment.send_to);
      	statement.setInt(13, attachment.show_des);
      	statement.executeUpdate();
      	statement.close();
      	statement = this.con.prepareStatement("select thefile from tcontactattachments where id = ? and teamid=? for update");
      	statement.setLong(1,m);
      	statement.setLong(2,teamId);
      	resultSet = statement.executeQuery();
      	if (resultSet.next()){
      		Object blob = null;
      		blob = ((OracleResultSet) resultSet).getBLOB(1);
      
      		if (blob != null){
      			OutputStream outputStream = ((BLOB) blob).getBinaryOutputStream();
      			outputStream.write(attachment.bytes);
      			outputStream.flush();
      			outputStream.close();
      		}
      	}
      	resultSet.close();
      	statement.close();
      	this.con.close();
      	return m;
    } catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    } catch (Exception exception){
    	exception.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw exception;
    }
  } 

  public long updateContactAttachment(long teamId, rfqAttachment attachment)
    throws SQLException, Exception
  {
    ResultSet resultSet = null;
    PreparedStatement statement = null;
    try {
    	this.con = getDbConnection();
    	// no new file: update the attachment details only
    	if ((attachment.filename == null) || (attachment.filename.length() == 0))
    	{
    		statement = this.con.prepareStatement("update tcontactattachments set description=?, onboarding=?, require_return=?,mandatory=?, remark=?,pdfpassword=?, attachment_type=?, send_to=?, show_des=? where id=?  and teamid=? ");
    		statement.setString(1, attachment.description);
    		statement.setInt(2, attachment.linked_for);
    		statement.setInt(3, attachment.require_return);
    		statement.setInt(4, attachment.mandatory);
    		statement.setString(5, attachment.getRemark());
    		statement.setString(6, attachment.pdfpassword);
    		statement.setInt(7, attachment.attachment_type);
    		statement.setInt(8, attachment.send_to);
    		statement.setInt(9, attachment.show_des);
    		statement.setLong(10, attachment.linked_id);
    		statement.setLong(11, teamId);
    		statement.executeUpdate();
    		statement.close();
    	 	this.con.close();
      		return 1L;
    	}
    	  	
    	if (attachment.linked_for==1){
      		// another onboarding file with the same name already exists for this contact
      		boolean bln = false;
      		statement = this.con.prepareStatement(" select id from tcontactattachments where teamid=? and contactid=? and upper(filename)=? and onboarding=1 and nvl(deleted,0)=0 ");
      		statement.setLong(1, teamId);
      		statement.setLong(2, attachment.id);
      		statement.setString(3, attachment.filename.toUpperCase());
      		resultSet = statement.executeQuery();
      		if (resultSet.next()){
      			long existingId = resultSet.getLong(1);
      			if (existingId != attachment.linked_id) bln = true;
      		}
      		resultSet.close();
      		statement.close();
      		if (bln){
      			return -2L;
      		}
    	}
    	int esignatureType = 0;

    	// detect the e-signature type of onboarding PDF files
    	if ((attachment.getSource() != null) && (attachment.getSource().intValue() == 1) &&
    			(attachment.linked_for == 1) &&
                (attachment.bytes != null) && (attachment.filename != null) && (attachment.filename.toUpperCase().indexOf(".PDF") > -1)){
    		esignatureType = getPDFSignatureType(attachment.bytes, null);
    	}
    	      
    	statement = this.con.prepareStatement("update tcontactattachments set description=?,filename=?,thefile=empty_blob(), onboarding=?, require_return=?, mandatory=?, remark=?,pdfpassword=?, ESIGNATURE_TYPE=?, attachment_type=?, send_to=?, show_des=? where id=?  and teamid=? ");
    	statement.setString(1, attachment.description);
    	statement.setString(2, attachment.filename);
    	statement.setInt(3, attachment.linked_for);
    	statement.setInt(4, attachment.require_return);
    	statement.setInt(5, attachment.mandatory);
    	statement.setString(6, attachment.getRemark());
    	statement.setString(7, attachment.pdfpassword);
    	statement.setInt(8, esignatureType);
    	statement.setInt(9, attachment.attachment_type);
    	statement.setInt(10, attachment.send_to);
    	statement.setInt(11, attachment.show_des);
    	statement.setLong(12, attachment.linked_id);
    	statement.setLong(13, teamId);
    	statement.executeUpdate();
    	statement.close();
      	statement = this.con.prepareStatement("select thefile from tcontactattachments where id = ? and teamid=? for update");
      	statement.setLong(1,attachment.linked_id);
      	statement.setLong(2,teamId);
      	resultSet = statement.executeQuery();
      	if (resultSet.next()){ 
      		Object blob = null;
      		blob = ((OracleResultSet) resultSet).getBLOB(1);
      
      		if (blob != null){
      			OutputStream outputStream = ((BLOB) blob).getBinaryOutputStream();
      			outputStream.write(attachment.bytes);
      			outputStream.flush();
      			outputStream.close();
      		}
      	}
      	resultSet.close();
      	statement.close();
      	this.con.close();
      	return 1L;
    } catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    } catch (Exception exception){
    	exception.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw exception;
    }
  }
  
  public rfqAttachment getContactAttachment(long teamId, long attachmentId)
    throws SQLException, Exception
  {
	  ResultSet resultSet = null;
	  PreparedStatement statement = null;
    
	  try {
      	this.con = getDbConnection();
      	statement = this.con.prepareStatement("select thefile,description,filename from tcontactattachments where id=? and teamid =?");
      	statement.setLong(1, attachmentId);
      	statement.setLong(2, teamId);
      	byte[] bytes = null;
      	resultSet = statement.executeQuery();
      
      	if (resultSet.next()){
      		Object blob = null;
      		blob = ((OracleResultSet) resultSet).getBLOB(1);
      		if (blob != null)        {
          		InputStream inputStream = ((BLOB) blob).getBinaryStream();
          		int length = (int)((BLOB) blob).length();
          		bytes = new byte[length];
          		if (inputStream != null) {
          			// a single read() may return fewer bytes than requested
          			int offset = 0;
          			int count;
          			while (offset < length && (count = inputStream.read(bytes, offset, length - offset)) > 0) offset += count;
          		}
      		}
      	}
      	rfqAttachment attachment = new rfqAttachment();
      	attachment.id = attachmentId;
      	attachment.description = resultSet.getString(2);
      	attachment.filename = resultSet.getString(3);
      	attachment.bytes = bytes;

      	resultSet.close();
      	statement.close();
      	this.con.close();
      	return attachment;
    } catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    } catch (Exception exception){
    	exception.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw exception;
    }
  }

  public rfqAttachment[]  getListOfContactAttachments(long teamId, long contactId)
    throws SQLException, Exception
  {
	  ResultSet resultSet = null;
	  PreparedStatement statement = null;
	  try {
      	this.con = getDbConnection();
      	statement = this.con.prepareStatement("select id, description, to_char(nvl(datecreated, ''), 'MM/DD/YYYY hh24:mi:ss') datecreated, filename, onboarding,require_return, mandatory, remark, pdfpassword, nvl(attachment_type,0) attachmenttype, nvl(send_to,0) send_to, nvl(show_des,0) show_des from tcontactattachments where contactid=? and teamid =? and nvl(deleted,0)=0 order by datecreated desc");
      	statement.setLong(1, contactId);
      	statement.setLong(2, teamId);
      	resultSet = statement.executeQuery();
      	Vector attachmentList = new Vector();
      
      	while (resultSet.next()){
      		rfqAttachment attachment = new rfqAttachment();
      		attachment.id = resultSet.getLong(1);
      		attachment.description = resultSet.getString(2);
      		attachment.dtcreated = resultSet.getString(3);
      		attachment.filename = resultSet.getString(4);
      		attachment.linked_for = resultSet.getInt(5);
      		attachment.require_return = resultSet.getInt(6);
      		attachment.mandatory = resultSet.getInt(7);
      		attachment.setRemark(resultSet.getString(8));
      		attachment.pdfpassword = resultSet.getString(9);
      		attachment.attachment_type = resultSet.getInt(10);
      		attachment.send_to = resultSet.getInt(11);
      		attachment.show_des = resultSet.getInt(12);
      		attachmentList.add(attachment);
      	}         
      	rfqAttachment[] attachments = new rfqAttachment[attachmentList.size()];
      	if (attachmentList.size() > 0) attachmentList.copyInto(attachments);
      	resultSet.close();
      	statement.close();
      	this.con.close();
      	return attachments;
    }catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    }catch (Exception exception){
    	exception.printStackTrace();
      if (resultSet != null) resultSet.close();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw exception;
    }
  }
  
  public Boolean deleteContactAttachment(long teamId, long attachmentId)
    throws SQLException, Exception
  {
	  PreparedStatement statement = null;
    try {
      this.con = getDbConnection();
      statement = this.con.prepareStatement("update tcontactattachments set deleted=1 where id=? and teamid =?");
      statement.setLong(1, attachmentId);
      statement.setLong(2, teamId);
      int updated = statement.executeUpdate();
      statement.close();
      this.con.close();
      
      return new Boolean(updated != 0);
    } catch (SQLException sqlException){
    	sqlException.printStackTrace();
      if (statement != null) statement.close();
      if (this.con != null) this.con.close();
      throw sqlException;
    } catch (Exception exception){
    	exception.printStackTrace();
    	if (statement != null) statement.close();
    	if (this.con != null) this.con.close();
    	throw exception;
    }
  }

  public Boolean deleteCompanyAddress(CompanyAddressObject address)
    throws RemoteException, SQLException
  {
	  this.con = getDbConnection();
	  PreparedStatement statement = null;
	  Boolean deleted = new Boolean(false);
    
	  String sql = "Delete from tcustomercompanyaddresses WHERE companyid = ? and teamid = ? and addressid=? ";
    try
    {
      statement = this.con.prepareStatement(sql);
      statement.setLong(1, address.company_id);
      statement.setLong(2, address.team_id);
      statement.setInt(3, address.address_id);
      if (statement.executeUpdate() > 0) deleted = new Boolean(true);

      statement.close();
      this.con.close();
      return deleted;
    } catch (Exception exception) {
    	exception.printStackTrace();
    	statement.close();
    	this.con.close();
    	throw new RemoteException(exception.getMessage());
    }
  }
  
  private CompanyAddressObject getCompanyAddress(Connection connection, long companyId, long teamId, int addressId)
    throws RemoteException, SQLException
  {
	  PreparedStatement statement = null;
	  ResultSet resultSet = null;
	  CompanyAddressObject address = null;
    
	  String sql = "SELECT address1, address2, city, state, zipcode, phone, fax, url, email, default_address, countryid FROM tcustomercompanyaddresses WHERE companyid = ? and teamid = ? and addressid=? ";
    try {
      statement = connection.prepareStatement(sql);
      statement.setLong(1, companyId);
      statement.setLong(2, teamId);
      statement.setInt(3, addressId);
      resultSet = statement.executeQuery();
      if (resultSet.next()) {
        address = new CompanyAddressObject();
        address.company_id = companyId;
        address.team_id = teamId;
        address.address1 = resultSet.getString(1);
        address.address2 = resultSet.getString(2);
        address.city = resultSet.getString(3);
        String state = resultSet.getString(4);
        if ((state == null) || (state == "")) address.state = null; else
        	address.state = state.substring(0, 2);
        address.zipcode = resultSet.getString(5);
        address.phone = resultSet.getString(6);
        address.fax = resultSet.getString(7);
        address.url = resultSet.getString(8);
        address.email = resultSet.getString(9);
        address.default_address = resultSet.getInt(10);
        address.setCountryid(resultSet.getString("countryid"));
        address.address_id = addressId;
      }
      resultSet.close();
      statement.close();
    } catch (Exception exception){
       	System.out.println(sql);
       	exception.printStackTrace();
       	resultSet.close();
       	statement.close();
       	throw new RemoteException(exception.getMessage());
    }
    return address;
  }
  
  private CompanyAddressObject[] getCompanyAddresses(Connection connection, long teamId, long companyId)
    throws RemoteException, SQLException
  {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
    
		String sql = "SELECT address1, address2, city, state, zipcode, phone, fax, url, email, default_address, addressid, countryid FROM tcustomercompanyaddresses WHERE companyid = ? and teamid = ? order by default_address desc, addressid";
		try{
			statement = connection.prepareStatement(sql);
			statement.setLong(1, companyId);
			statement.setLong(2, teamId);
			resultSet = statement.executeQuery();
			Vector addressList = new Vector();
			while (resultSet.next()){
				CompanyAddressObject address = new CompanyAddressObject();
				address.company_id = companyId;
				address.team_id = teamId;
				address.address1 = resultSet.getString(1);
				address.address2 = resultSet.getString(2);
				address.city = resultSet.getString(3);
				String state = resultSet.getString(4);
				if ((state == null) || (state == "")) 
					address.state = null; 
				else
					address.state = state.substring(0, 2);
				address.zipcode = resultSet.getString(5);
				address.phone = resultSet.getString(6);
				address.fax = resultSet.getString(7);
				address.url = resultSet.getString(8);
				address.email = resultSet.getString(9);
				address.default_address = resultSet.getInt(10);
				address.address_id = resultSet.getInt(11);
				address.setCountryid(resultSet.getString("countryid"));
				addressList.add(address);
			}
			CompanyAddressObject[] addresses = new CompanyAddressObject[addressList.size()];
			addressList.copyInto(addresses);
			resultSet.close();
			statement.close();

			return addresses;
		} catch (Exception exception){
			exception.printStackTrace();
			resultSet.close();
			statement.close();
			throw new RemoteException(exception.getMessage());
		}
  }
  
  public String[] CheckCustomerCompany(long companyId, String companyName, long teamId)
    throws RemoteException, SQLException
  {
	  System.out.println("Enter CheckCustomerCompany");
	  PreparedStatement statement = null;
	  ResultSet resultSet = null;
    
	  String[] result = new String[3];
    
	  try {
      this.con = getDbConnection();
      String sql = "SELECT id FROM tcustomercompany WHERE teamid=? AND TRIM(NLS_UPPER(name))=? ORDER BY id";
      statement = this.con.prepareStatement(sql);
      statement.setLong(1, teamId);
      statement.setString(2, companyName.trim().toUpperCase());
      resultSet = statement.executeQuery();
      
      // result code: 0 = name not found, 1 = name belongs to this company, 2 = name belongs to another company
      int resultCode = 0;
      long foundId = 0L;
      String foundName = "";
      if (resultSet.next()) {
        boolean bln = false;
        do {
          foundId = resultSet.getLong("id");
          if (resultSet.getLong("id") == companyId) {
            bln = true;
            break;
          }
        } while (resultSet.next());
        if (bln) {
          resultCode = 1;
          foundName = companyName;
        } else {
          resultCode = 2;
          foundName = companyName;
        }
      } else {
        resultCode = 0;
        foundId = -1L;
        foundName = "";
      }
      
      result[0] = (resultCode + "");
      result[1] = (foundId + "");
      result[2] = deNull(foundName);
      
      System.out.println("ResultCode:" + resultCode);
      
      resultSet.close();
      statement.close();
      this.con.close();
      return result;
    } catch (SQLException sqlException) {
    	System.out.println("SQL Exception in CheckCustomerCompany - " + sqlException.getMessage());
    	sqlException.printStackTrace();
    	if (statement != null) statement.close();
    	if (resultSet != null) resultSet.close();
    	this.con.close();
    	throw sqlException;
    } catch (Exception exception) {
    	System.out.println("Exception in CheckCustomerCompany - " + exception.getMessage());
    	exception.printStackTrace();
    	if (statement != null) statement.close();
    	if (resultSet != null) resultSet.close();
    	this.con.close();
    	throw new RemoteException(exception.getMessage());
    }
  }

  
}
