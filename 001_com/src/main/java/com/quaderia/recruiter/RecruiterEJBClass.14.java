package com.quaderia.recruiter;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;
import javax.ejb.SessionBean;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements javax.ejb.SessionBean
{
    private Connection con;

    private java.sql.CallableStatement  cstmt = null;
    private java.sql.PreparedStatement  pstmt = null;

    //####################################################################
    // Updates
    //####################################################################
    /**
     * @param co
     * @return CompanyObject
     */
    public CompanyObject insertCustomerCompany( CompanyObject co )
            throws RemoteException, SQLException
    {
        System.out.println("enter insertCustomerCompany**********************************************************************************************");
        con=getDbConnection();
        String queryBase="";
        try
        {
            //*****************************************************************
            //********************** Check if Company Exists *****************
            //*****************************************************************
            int isDuplicateCompany=0;
            long companyId=0;
            String duplicateCompanyName="";

            pstmt = con.prepareStatement( "SELECT id,name FROM tcustomercompany WHERE teamid=? AND TRIM(NLS_UPPER(name))=? ORDER BY id");
            pstmt.setLong(1, co.team_id);
            pstmt.setString(2, co.company_name.toUpperCase().trim());
            ResultSet rs = pstmt.executeQuery();
            System.out.println("company name:"+co.company_name);
            boolean updateError=false;
            if(rs.next())
            {
                companyId=rs.getLong("id");
                duplicateCompanyName = rs.getString("name");
                isDuplicateCompany=1;

            }
            rs.close();
            pstmt.close();

            System.out.println("companyid:"+companyId);


            if (companyId==0)
            {
                /*************************
                 * Parent Company Section
                 ************************/
                long parent_companyid=co.parent_companyid;
                String parent_company_name=deNull(co.parent_company_name);
                String parent_companyParentPath="";
                if( parent_companyid !=0 || !parent_company_name.equals("")){
                    String[] result=checkParentCompany(co.team_id,con,co,"");
                    if (!result[0].equals("")) updateError=true;
                    else{
                        parent_companyid=Long.parseLong(result[1]);
                        parent_company_name=result[2];
                        parent_companyParentPath=result[3];
                    }

                }
                System.out.println(updateError);
                if(!updateError ){
                    String tempquery = "{CALL pkg_Recruiter.InsertCustomerCompany(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
                    cstmt = con.prepareCall(tempquery);

                    cstmt.setString( 1, co.company_name.trim());

                    cstmt.setString( 2, co.addresses[0].address1);
                    cstmt.setString( 3, co.addresses[0].address2);
                    cstmt.setString( 4, co.addresses[0].city);
                    cstmt.setString( 5, co.addresses[0].state );
                    cstmt.setString( 6, co.addresses[0].zipcode);
                    cstmt.setString( 7, co.addresses[0].phone);
                    cstmt.setString( 8, co.addresses[0].fax );
                    cstmt.setString( 9, co.addresses[0].url);
                    cstmt.setString( 10, co.addresses[0].email );
                    cstmt.setInt(    11, co.companytype);
                    cstmt.setLong(   12, co.team_id );
                    cstmt.setLong(   13, parent_companyid );
                    cstmt.setString( 14, parent_company_name);
                    cstmt.registerOutParameter (15, Types.NUMERIC);
                    cstmt.registerOutParameter( 16, Types.VARCHAR);
                    cstmt.setLong(17, co.recruiterid);
                    cstmt.setString(18, co.addresses[0].getCountryid());

                    cstmt.execute();

                    String valueCheckError = cstmt.getString( 16);
                    if( valueCheckError != null) {
                        cstmt.close();
                        con.close();
                        throw new RemoteException( valueCheckError);
                    }
                    companyId=cstmt.getLong(15);
                    duplicateCompanyName=co.company_name;
                    System.out.println("CompanyId created="+companyId);

                    cstmt.close();
                    String newParentPath=parent_companyParentPath+companyId+".";
                    //update parentPath
                    System.out.println("newParentPath:"+newParentPath);
                    System.out.println("ParentCompanyName:"+parent_company_name);
                    System.out.println("ParentParentPath:"+parent_companyParentPath);
                    System.out.println("ParentCompanyId:"+parent_companyid);
                    if(!newParentPath.equals("")){
                        cstmt= con.prepareCall("UPDATE tcustomercompany SET parentPath = ? WHERE teamid=? AND id=?" );
                        cstmt.setString(1, newParentPath);
                        cstmt.setLong (2, co.team_id );
                        cstmt.setLong(3, companyId);
                        cstmt.execute();
                        cstmt.close();
                    }

                    pstmt = con.prepareStatement("update tCustomerCompany set invoice_contact_preference = 0 where teamid = ? and id = ? ");
                    pstmt.setLong(1,co.team_id);
                    pstmt.setLong(2, companyId);
                    pstmt.executeUpdate();
                    pstmt.close();

                    System.out.println("CompanyI = "+companyId);
                    String query = "insert into tcustomer_company_owners(COMPANYID, TEAMID, recruiterid, isprimaryowner) ";
                    query = query + "Values (?,?,?,0)";
                    cstmt= con.prepareCall( query);
                    cstmt.setLong(1,companyId);
                    cstmt.setLong (2, co.team_id );
                    cstmt.setLong( 3, co.recruiterid );
                    cstmt.execute();
                    cstmt.close();


                    System.out.println("type:"+co.types);


                    if (co.types!=null && !co.types.equals("-1") && co.types.length()>0){
                        String companyTypes="";
                        int supplier=0;
                        StringTokenizer st=new StringTokenizer(co.types,",");
                        while (st.hasMoreElements()){
                            long typeid=Long.parseLong(st.nextToken().toString());
                            // type 0 marks the company as a supplier
                            if (typeid==0) supplier=1;
                            pstmt=con.prepareStatement("Insert into tCustomer_Company_Type (companyID, teamID, typeID) values(?, ?, ?) ");
                            pstmt.setLong(1, companyId);
                            pstmt.setLong(2, co.team_id);
                            pstmt.setLong(3, typeid);
                            pstmt.execute();
                            pstmt.close();

                        }//Type Insert

                        if (supplier==1) {
                            pstmt = con.prepareStatement("update tCustomerCompany set supplier=1 where teamid=? and id=? ");
                            pstmt.setLong(1,co.team_id);
                            pstmt.setLong(2, companyId);
                            pstmt.executeUpdate();
                            pstmt.close();
                         }
                        else{
                            pstmt = con.prepareStatement("update tCustomerCompany set supplier=0 where teamid=? and id=? ");
                            pstmt.setLong(1,co.team_id);
                            pstmt.setLong(2, companyId);
                            pstmt.executeUpdate();
                            pstmt.close();
                        }

                    }//End of Type


                }//Parent Company Match

            }// if id==0

            CompanyObject co2=new CompanyObject(0L);

            co2.id=companyId;
            co2.company_name=duplicateCompanyName;


            // discountType flags an already existing company, parent_companyid -1 a parent company error
            if( isDuplicateCompany != 0)
                co2.discountType = 1;
            else{
                co2.discountType = 0;
            }
            if (updateError) co2.parent_companyid=-1;

            if( cstmt != null)
                cstmt.close();
            if( pstmt != null)
                pstmt.close();
            System.out.println("--- End insertCustomerCompany() ---");

            con.close();
            return co2;
        }
        catch ( SQLException e)
        {
            System.out.println("Error in insertCustomerCompany - " +e.getMessage());
            e.printStackTrace(System.out);
            if( cstmt != null)
                cstmt.close();
            if( pstmt != null)
                pstmt.close();
            con.close();
            throw e;
        }catch(Exception e){
            System.out.println("Error in insertCustomerCompany - " +e.getMessage());
            e.printStackTrace(System.out);
            if( cstmt != null)
                cstmt.close();
            if( pstmt != null)
                pstmt.close();
            con.close();
            throw new RemoteException( e.getMessage());
           }

    }
    /**
     * @param recruiterId
     * @param co
     * @param logoutTeamID
     * @return boolean
     */
    public boolean updateCustomerCompany(
        long recruiterId,
        CompanyObject co, long logoutTeamID)
    throws RemoteException, SQLException
    {
        String queryBase ="";
        String name="",parentPath="";
        PreparedStatement pstmt = null;
        ResultSet rs=null;
        int dupCount = 0;
        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        try {
            con=getDbConnection();
            long parent_companyid=co.parent_companyid;
            String parent_company_name=deNull(co.parent_company_name);
            String parent_companyParentPath="";
            String parentreference="";
            pstmt=con.prepareStatement("SELECT parentpath,name FROM tcustomercompany WHERE id=? AND teamid=?");
            pstmt.setLong(1, co.id);
            pstmt.setLong(2, logoutTeamID);
            rs=pstmt.executeQuery();
            if(rs.next()){
               name=deNull(rs.getString("name"));
               parentPath=deNull(rs.getString("parentpath"));
             }
            rs.close();
            pstmt.close();

            if( parent_companyid !=0 || !parent_company_name.equals("")){
            String[] result=checkParentCompany(logoutTeamID,con,co,parentPath);
            if (!result[0].equals("")) throw new RemoteException(result[0]);
            parent_companyid=Long.parseLong(result[1]);
            parent_company_name=result[2];
            parent_companyParentPath=result[3];
            }
            String newParentPath=parent_companyParentPath+co.id+".";
            //update Company
            queryBase="UPDATE tcustomercompany SET name = ?, discount = ?, discountpct = ?, DISCOUNT_TYPE=?";
            queryBase+=",parent_companyid=?,parent_company_name=?, maxsubmitals=?, refcheck=?, drugtest=?, backcheck=?,secclearance=?, invoice_contact_preference=?, ";
            queryBase+="paymentterms=?,entryformat=?, financial_frequency=?,financial_weekending=?, submittal_instr=empty_clob(),parentPath =?, ";
            queryBase+="financial_billingunit=?, financial_hours=?,financial_invoice_group_index=?,financial_invoicecomment=?,financial_standard_ot=?, financial_vmswebsite=? ";
            queryBase+="WHERE id = ? and teamid = ? ";

            cstmt = con.prepareCall(queryBase);

            cstmt.setString(1,co.company_name);
            cstmt.setDouble(2,co.discount);
            cstmt.setDouble(3,co.discountPct);
            cstmt.setInt(4,co.discountType);
            cstmt.setLong(5,parent_companyid);
            cstmt.setString(6,parent_company_name);
            cstmt.setInt(7,co.max_subs);
            cstmt.setInt(8,co.refcheck);
            cstmt.setInt(9,co.drugtest);
            cstmt.setInt(10,co.backcheck);
            cstmt.setInt(11,co.secclearance);
            cstmt.setInt(12,co.invoice_contact_preference);
            cstmt.setLong(13,co.paymentterms);
            cstmt.setInt(14,co.timesheet_entryformat);
            cstmt.setInt(15,co.financial_frequency);
            cstmt.setInt(16,co.financial_weekending);
            cstmt.setString(17, newParentPath );
            cstmt.setInt(18,co.financial_billingunit);
            cstmt.setFloat(19,co.financial_hours);
            cstmt.setInt(20,co.financial_invoicebyid);
            cstmt.setString(21,co.financial_invoicecomment);
            cstmt.setDouble(22,co.financial_standartOT);
            cstmt.setString(23,co.financial_vmstimesheetWebsite);
            cstmt.setLong(24, co.id);
            cstmt.setLong(25, logoutTeamID);
            cstmt.execute();
            cstmt.close();


            System.out.println("newParentPath:"+newParentPath);
            System.out.println("oldParentPath:"+parentPath);
            System.out.println("ParentCompanyName:"+parent_company_name);
            System.out.println("ParentParentPath:"+parent_companyParentPath);
            System.out.println("ParentCompanyId:"+parent_companyid);
            //update parentPath
            if(!newParentPath.equals(parentPath) && !parentPath.equals("")) {
              cstmt = con.prepareCall("UPDATE tcustomercompany SET parentPath = replace(parentPath,?,?) WHERE teamid=? AND id!=? AND parentPath LIKE ?");
              cstmt.setString(1,parentPath);
              cstmt.setString(2,newParentPath);
              cstmt.setLong(3, logoutTeamID);
              cstmt.setLong(4, co.id);
              cstmt.setString(5,parentPath+"%");
              cstmt.execute();
              cstmt.close();
            }


            String companyPortalID = "";
            String companyPortalEmail = "";
            String companyPortalName = "";
            if( parent_companyParentPath !=null)
            {
                if( parent_companyParentPath.length( ) >0 )
                {
                    // turn the dotted parent path into an id list for the IN clause
                    parent_companyParentPath = parent_companyParentPath.replace(".", ",");
                    parent_companyParentPath = parent_companyParentPath.substring( 0, parent_companyParentPath.length( )-1);


                    queryBase="select COMP_PORTALID, PORTAL_APPLYEMAIL, COMP_PORTALNAME from ";
                    queryBase+="tcustomercompany where  teamid = ? and id in ("+parent_companyParentPath+") and comp_portalid > 0 ";
                    pstmt = con.prepareStatement( queryBase);
                    pstmt.setLong( 1, logoutTeamID);
                    rs = pstmt.executeQuery( );
                    if( rs.next( ) )
                    {
                        companyPortalID = rs.getString( 1);
                        companyPortalEmail = rs.getString( 2);
                        companyPortalName = rs.getString( 3);
                    }
                    rs.close( );
                    pstmt.close( );
                    if( companyPortalID.length( ) > 0)
                    {
                        pstmt = con.prepareStatement( "update tcustomercompany set comp_portalid = ?, portal_applyemail = ?, comp_portalname = ?  where teamid = ? and id = ?");
                        pstmt.setString( 1, companyPortalID);
                        pstmt.setString( 2, companyPortalEmail);
                        pstmt.setString( 3, companyPortalName);
                        pstmt.setLong( 4, logoutTeamID);
                        pstmt.setLong( 5, co.id);
                        pstmt.execute( );
                        pstmt.close( );
                    }
                }
            }



            System.out.println("invoice_contact_preference = " + co.invoice_contact_preference);


            queryBase = "select submittal_instr from tCustomerCompany where id=? and teamid=? FOR UPDATE";
            pstmt = con.prepareStatement( queryBase);
            pstmt.setLong( 1, co.id);
            pstmt.setLong(2, logoutTeamID);

            rs = pstmt.executeQuery( );
            if( rs.next( ) )
            {
                CLOB itemBody = (oracle.sql.CLOB) rs.getObject(1);

                OutputStream os = itemBody.getAsciiOutputStream();
                os.write(co.submittal_instructions.getBytes());
                os.flush();
                os.close();
            }
            rs.close( );
            pstmt.close( );

            if (co.addresses[0].address_id==-1){
                pstmt=con.prepareStatement("select max(addressid) from tcustomercompanyaddresses where companyid=? AND teamid=?");
                pstmt.setLong( 1, co.id);
                pstmt.setLong(2, logoutTeamID);
                rs = pstmt.executeQuery( );
                if(rs.next()){
                    int newId=rs.getInt(1);
                    newId++;
                    co.addresses[0].address_id=newId;
                }
                rs.close();
                pstmt.close();

                //Create Address
                queryBase= "insert into tcustomercompanyaddresses(COMPANYID, TEAMID, ADDRESSID, ADDRESS1, ADDRESS2, CITY, STATE, ";
                queryBase+="ZIPCODE, PHONE, FAX, URL, EMAIL, COUNTRYID,  DEFAULT_ADDRESS) ";
                queryBase+="Values (?,?,?,?,?,?,?,?,?,?,?,?,?,0)";
                cstmt= con.prepareCall( queryBase);
                cstmt.setLong(1, co.id);
                cstmt.setLong(2,logoutTeamID);
                cstmt.setInt(3, co.addresses[0].address_id);
                cstmt.setString(4, co.addresses[0].address1);
                cstmt.setString(5, co.addresses[0].address2);
                cstmt.setString(6, co.addresses[0].city);
                cstmt.setString(7, co.addresses[0].state);
                cstmt.setString(8, co.addresses[0].zipcode );
                cstmt.setString(9,co.addresses[0].phone);
                cstmt.setString(10,co.addresses[0].fax);
                cstmt.setString(11,co.addresses[0].url);
                cstmt.setString(12,co.addresses[0].email);
                cstmt.setString(13,co.addresses[0].getCountryid());
                cstmt.execute();
                cstmt.close();
            }

            //Clear the default flag on all addresses of the company
            if (co.addresses[0].default_address==1){
                cstmt = con.prepareCall("UPDATE tcustomercompanyaddresses SET default_address=0 WHERE companyid=? AND  teamid=?" );
                cstmt.setLong(1, co.id);
                cstmt.setLong(2, logoutTeamID);
                cstmt.execute();
                cstmt.close();
            }


            //Update Address for given addressid
            queryBase ="UPDATE tcustomercompanyaddresses SET address1=?, address2=?, city=?, state=?, zipcode=?, ";
            queryBase+="phone=?, fax=?, url=?, email=?, default_address=?, countryid=? ";
            queryBase+="WHERE companyid=? and teamid=? and addressid=?";
            cstmt = con.prepareCall(queryBase);
            cstmt.setString(1,co.addresses[0].address1);
            cstmt.setString(2,co.addresses[0].address2);
            cstmt.setString(3,co.addresses[0].city);
            cstmt.setString(4,co.addresses[0].state);
            cstmt.setString(5,co.addresses[0].zipcode);
            cstmt.setString(6,co.addresses[0].phone);
            cstmt.setString(7,co.addresses[0].fax);
            cstmt.setString(8,co.addresses[0].url);
            cstmt.setString(9,co.addresses[0].email);
            cstmt.setInt(10,co.addresses[0].default_address);
            cstmt.setString(11,co.addresses[0].getCountryid());
            cstmt.setLong(12,co.id);
            cstmt.setLong(13,logoutTeamID);
            cstmt.setInt(14,co.addresses[0].address_id);
            cstmt.execute();
            cstmt.close();

            if(name.trim().compareToIgnoreCase(co.company_name.trim())!=0){
                //Update Company Name in customer table
                queryBase = "UPDATE tcustomer SET companyname=? WHERE companyid=? and teamid=?";
                cstmt = con.prepareCall(queryBase);
                cstmt.setString(1,co.company_name);
                cstmt.setLong(2,co.id);
                cstmt.setLong(3,logoutTeamID);

                cstmt.execute();
                cstmt.close();

                //Update children's parent company name
                System.out.println("--------------------------Updating children's parent company name...--------------------------");
                queryBase = "UPDATE TCUSTOMERCOMPANY SET PARENT_COMPANY_NAME = ? WHERE TEAMID = ? AND PARENT_COMPANYID = ?";
                cstmt = con.prepareCall(queryBase);
                cstmt.setString(1,co.company_name);
                cstmt.setLong(2,logoutTeamID);
                cstmt.setLong(3,co.id);
                cstmt.execute();
                cstmt.close();

            }

            con.close();
            return true;

        } catch (SQLException e) {
            e.printStackTrace(System.out);
            if( pstmt != null)
                pstmt.close( );
            if( rs != null)
                rs.close( );
            if( cstmt != null)
                cstmt.close( );
            con.close();
            throw e;
        } catch (Exception e) {
            e.printStackTrace(System.out);
            if( pstmt != null)
                pstmt.close( );
            if( rs != null)
                rs.close( );
            if( cstmt != null)
                cstmt.close( );
            con.close();
            throw new RemoteException( e.getMessage( ) );
        }

    }


    private String[] checkParentCompany(long teamId,Connection c,CompanyObject co,String companyParentPath) throws
    Exception, SQLException {
System.out.println("Enter checkParentCompany");
PreparedStatement pstmt = null;
ResultSet rs=null;
String[] result=new String[4];
try{


    int dupCount = 0;
    long companyid=co.id;
    //***********************************************************************
    //***********************Check Parent Company**********
    //***********************************************************************

    long parent_companyid=co.parent_companyid;
    String parent_company_name=deNull(co.parent_company_name);
    String parent_companyParentPath="";
    String parentreference="";
    String matchAlert="";

    if( parent_companyid !=0){
        if(parent_companyid==companyid){
            matchAlert="JD-00001-Parent company equals to itself";
        }else{
            pstmt=c.prepareStatement("SELECT id,name,parentPath FROM tcustomercompany WHERE teamid=? AND id=?");
            pstmt.setLong(1, teamId);
            pstmt.setLong(2, parent_companyid);
            rs=pstmt.executeQuery();
            if(rs.next()){
               if(companyParentPath.equals("") || !deNull(rs.getString("parentPath")).startsWith(companyParentPath)){
                 parent_companyid=rs.getLong("id");
                 parent_company_name=rs.getString("name");
                 parent_companyParentPath=rs.getString("parentPath");
               }
               else {matchAlert="JD-00002-Parent is child";
               }
             }else{matchAlert="JD-00003-parent company not exists";
            }

            rs.close();
            pstmt.close();
        }

    }else if(!deNull(parent_company_name).trim().equals("")){
     //find id by name
        pstmt=con.prepareStatement("SELECT id,name,parentPath FROM tcustomercompany WHERE teamid=? AND TRIM(NLS_UPPER(name))=? ORDER BY id");
        pstmt.setLong(1, teamId);
        pstmt.setString(2, parent_company_name.toUpperCase().trim());
        rs=pstmt.executeQuery();
        if(rs.next()){
            if(companyid!=0 && parent_companyid == companyid){
                matchAlert="JD-00001-Parent company equals to itself";
            }else if(companyParentPath.equals("") || !deNull(rs.getString("parentPath")).startsWith(companyParentPath)){
              parent_companyid=rs.getLong("id");
              parent_company_name=rs.getString("name");
              parent_companyParentPath=rs.getString("parentPath");
            }else
             matchAlert="JD-00002-Parent is child";
         }else{matchAlert="JD-00003-parent company not exists";
        }

        rs.close();
        pstmt.close();
    }
   result[0]=matchAlert;
   result[1]=parent_companyid+"";
   result[2]=deNull(parent_company_name);
   result[3]=deNull(parent_companyParentPath);
   System.out.println("MatchAlert:"+matchAlert);
   System.out.println("End checkParentCompany");
            return result;


} catch (SQLException e) {
   System.out.println("SQL Exception in checkParentCompany - " + e.getMessage());
   e.printStackTrace(System.out);
   if( pstmt != null)
       pstmt.close( );
   if( rs != null)
       rs.close( );
      throw e;
} catch (Exception e) {
   System.out.println("Exception in checkParentCompany - " + e.getMessage());
   e.printStackTrace(System.out);
   if( pstmt != null)
       pstmt.close( );
   if( rs != null)
       rs.close( );
      throw e;
   }

}

  public Long insertOrUpdateCustomerFromRecruiter(CustomerData co)
  throws RemoteException, SQLException
  {

        java.sql.PreparedStatement  pstmt = null;
        java.sql.ResultSet          rs = null;
        int dupCount = 0;
        String queryBase="";
        Connection connection=null;

            try
            {
                connection=getDbConnection();



                 //*****************************************************************
                 //********************** Check if Customer Exists ****************
                 //*****************************************************************
                 queryBase="select id, companyid, COMPANYNAME, DEPARTMENTNAME from tcustomer where teamid=? and ifRecruiterThenId=? ";
                 pstmt=connection.prepareStatement(queryBase);
                 pstmt.setLong(1,co.team_id);
                 pstmt.setLong(2,co.ifRecruiterThenID);
                 rs=pstmt.executeQuery();
                 int done=0;
                 long id=-1;
                 long companyid=-1;
                 String companyName="";
                 String departmentName="";
                 while (rs.next()) {
                  done++;
                  id=rs.getLong(1);
                  companyid=rs.getLong(2);
                  companyName=rs.getString(3);
                  departmentName=rs.getString(4);
                 }
                 rs.close();
                 pstmt.close();


            if(done>0)
            {
              co.setID(id);
              co.company_name=companyName;
              co.companyid=companyid;
              co.department_name=departmentName;
              updateCustomer( co.recruiter_id, co,co.team_id);
            }
            else
            {
               co.companyid=getCompanyIDByName(connection,co.company_name,co.team_id);
              CustomerData cd=insertCustomer (co);
               id=cd.getID();

              pstmt=connection.prepareStatement("update tcustomer set ifRecruiterThenId = ? where teamid=? and id=? ");
              pstmt.setLong(1, co.ifRecruiterThenID);
              pstmt.setLong(2, co.team_id);
              pstmt.setLong(3,id);
              pstmt.executeUpdate();
              int success =1;
              pstmt.close();

            }

            connection.close();
            return new Long(id);

            } catch ( Exception e)
            {
                e.printStackTrace(System.out);
                if( rs != null)
                    rs.close();
                if( pstmt != null)
                    pstmt.close();
                connection.close();
                throw new RemoteException( e.getMessage());
            }

  }
}
