package com.quaderia.recruiter;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

public class RecruiterEJBClass implements SessionBean
{
    private Connection con;

    private CallableStatement cstmt = null;
    Connection conn = null;

    public String getTeamAttributeTemplate(long TeamID) throws RemoteException, SQLException
    { //select attribute_template from tteam where id = ?
        String AttributeTemplate = "";
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            con = getDbConnection();
            stmt = con.prepareStatement("Select attribute_template From tteam where id=?");
            stmt.setLong(1, TeamID);

            rs = stmt.executeQuery();

            if (rs.next())
            {
                AttributeTemplate = rs.getString(1);
            }

            rs.close();
            stmt.close();
            con.close();
            return AttributeTemplate;
        }
        catch (Exception e)
        {
            e.printStackTrace();

            stmt.close();
            rs.close();
            con.close();

            throw new RemoteException(e.getMessage());
        }

        
    } //getTeamAttributeTemplate(long TeamID)

    public Boolean insertContactEmailTemplate(long RecruiterID, long TeamID, ContactTemplate template)
            throws RemoteException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            int TempletID = 0;
            stmt = null;
            rs = null;

            String sql = "SELECT NVL(MAX(templetid),0) FROM TCONTACTEMAILTEMPLET WHERE teamid = ?";

            con = this.getDbConnection();
            stmt = con.prepareStatement(sql);

            stmt.setLong(1, TeamID);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                TempletID = rs.getInt(1);
            }

            rs.close();
            stmt.close();

            TempletID++;

            //------------Insert Template--------------------
            sql = "INSERT INTO TCONTACTEMAILTEMPLET (TEMPLETID, recruiterid, templet, description, teamid) "
                    + "values(?, ?, empty_clob(), ?, ?)";
            stmt = con.prepareStatement(sql);
            stmt.setInt(1, TempletID);
            stmt.setLong(2, RecruiterID);
            stmt.setString(3, template.TemplateDescription);
            stmt.setLong(4, TeamID);
            stmt.executeUpdate();
            stmt.close();

            //-----------Update Template---------------------------------
            stmt = conn
                    .prepareStatement("SELECT templet FROM TCONTACTEMAILTEMPLET WHERE teamid = ? AND templetid = ? FOR UPDATE");

            stmt.setLong(1, TeamID);
            stmt.setInt(2, TempletID);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                Clob clob = (Clob) rs.getObject(1);

                OutputStream outstream = ((CLOB) clob).getAsciiOutputStream();
                outstream.write(template.Template.getBytes());
                outstream.flush();
                outstream.close();
            }

            rs.close();
            stmt.close();
            con.close();

            return new Boolean(true);
        }
        catch (Exception e)
        {
            try
            {
                stmt.close();
                rs.close();
                con.close();
            }
            catch (Exception e2)
            {
            }
              
             throw new RemoteException(e.getMessage());
        }
    } //insertContactEmailTemplate(RecruiterID, TeamID)

    public Boolean updateContactTemplate(long TeamID, ContactTemplate template)
            throws RemoteException
    {
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
                con = this.getDbConnection();

                String sql = "UPDATE TCONTACTEMAILTEMPLET set recruiterid=?, templet=empty_clob(), description=? "
                        + "where teamid=? and TEMPLETID=?";
                stmt = con.prepareStatement(sql);
                stmt.setLong(1, template.recruiterId);
                stmt.setString(2, template.TemplateDescription);
                stmt.setLong(3, TeamID);
                stmt.setInt(4, template.getTempletId());
                stmt.executeUpdate();
                stmt.close();


                stmt = conn
                        .prepareStatement("SELECT templet FROM TCONTACTEMAILTEMPLET WHERE teamid = ? AND templetid = ? FOR UPDATE");

                stmt.setLong(1, TeamID);
                stmt.setInt(2, template.getTempletId());

                rs = stmt.executeQuery();

                if (rs.next())
                {
                    Clob clob = (Clob) rs.getObject(1);

                    OutputStream outstream = ((CLOB) clob).getAsciiOutputStream();
                    outstream.write(template.Template.getBytes());
                    outstream.flush();
                    outstream.close();
                }

                rs.close();
                stmt.close();
                con.close();

                return new Boolean(true);


            }
            catch (Exception e)
            {
                e.printStackTrace(System.out);
                try
                {
                    stmt.close();
                    rs.close();
                    con.close();
                }
                catch (Exception e2)
                {
                }
                  
                 throw new RemoteException(e.getMessage());
            }

        }
    } //updateContactTemplate(TeamID, template)

    public Boolean insertEmailTemplet(long recruiterID, long TeamID,
            RecruiterTemplet templet) throws RemoteException, SQLException
    {
        System.out.println("here 111:");
        String err = null;
        try
        {
            Clob clob = null;

            con = this.getDbConnection();

            cstmt =
                con.prepareCall("{CALL pkg_Recruiter.InsertEmailTemplet(?,?,?,?,?,?)}");
            cstmt.setLong(1, recruiterID);
            cstmt.setString(2, templet.Templet);
            cstmt.setString(3, templet.TempletDescription);
            cstmt.setLong(4, TeamID);
            cstmt.setInt(5, templet.SMSMerge);
            cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstmt.execute();
            err = cstmt.getString(6);
            System.out.println("err:" + err);

            if (err != null)
            {
                cstmt.close();
                con.close();
                throw new RemoteException(err);
            }

            cstmt.close();
            con.close();

            return new Boolean(true);
        }
        catch (SQLException sqle)
        {
            cstmt.close();
            con.close();
            sqle.printStackTrace(System.out);

            throw sqle;
        }
        catch (Exception ex)
        {
            cstmt.close();
            con.close();
            ex.printStackTrace(System.out);

            throw new RemoteException(ex.getMessage());
        }
    }

    public Boolean updateTemplet(long TeamID, RecruiterTemplet templet)
            throws RemoteException, SQLException
    {
        try
        {
            Clob clob = null;
            String err = null;

            con = this.getDbConnection();

            cstmt =
                con.prepareCall("{CALL pkg_Recruiter.UpdateEmailTemplet(?,?,?,?,?,?)}");
            cstmt.setLong(1, templet.getTempletId());
            cstmt.setString(2, templet.Templet);
            cstmt.setString(3, templet.TempletDescription);
            cstmt.setLong(4, TeamID);
            cstmt.setLong(5, templet.SMSMerge);
            cstmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            cstmt.execute();
            err = cstmt.getString(6);

            if (err != null)
            {
                cstmt.close();
                con.close();
                throw new RemoteException(err);
            }

            cstmt.close();
            con.close();

            return new Boolean(true);
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace(System.out);
            cstmt.close();
            con.close();
            throw sqle;
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.out);
            cstmt.close();
            con.close();

            throw new RemoteException(ex.getMessage());
        }
    } //updateTemplet()

    public Boolean insertTeamTemplet(RecruiterTemplet templet) 
            throws RemoteException, SQLException
    {
        System.out.println("insertTeamTemplet start");
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try
        {
            con = this.getDbConnection();
            
            long id = 0;
            stmt = con.prepareStatement("select team_teamplate_id_seq.nextval from dual ");
            rs = stmt.executeQuery();

            if (rs.next())
            {
                id = rs.getLong(1);              
            }

            rs.close();
            stmt.close();
            
            System.out.println("templateId:"+id);
            //-------------Insert Template---------------
            stmt = con.prepareStatement("INSERT INTO T_TEAM_TEMPLATES"
                    + "(templateId, TEAMID, TemplateType, Template, subject,TemplateDESC)"
                    + " VALUES(?, ?, ?, ?,?,?)");
            stmt.setLong(1, id);
            stmt.setLong(2, templet.teamID);
            stmt.setInt(3, templet.type);
            stmt.setString(4, templet.Templet);
            stmt.setString(5, templet.RSetName);
            stmt.setString(6, templet.TempletDescription);
            stmt.executeUpdate();
            stmt.close();

            con.close();

            System.out.println("insertTeamTemplet successful");
            
            return new Boolean(true);
            
        }
        
        catch (SQLException sqle)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            
            sqle.printStackTrace(System.out);        
            System.out.println(sqle.getMessage());
            throw sqle;
            
        }
        catch (Exception ex)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            
            ex.printStackTrace(System.out);
            System.out.println(ex.getMessage());

            throw new RemoteException(ex.getMessage());
        }
       
        
    } //insertTeamTemplet()

    public Boolean updateTeamTemplet(RecruiterTemplet templet)
            throws RemoteException, SQLException
    {
        System.out.println("Enter updateTeamTemplet");
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Clob clob = null;
        try
        {
            con = this.getDbConnection();
            
            //-------------Update Template---------------
            stmt = con.prepareStatement("UPDATE T_TEAM_TEMPLATES SET Template =empty_clob() , subject=?,"+ "TemplateDESC=? WHERE TEAMID = ? AND TemplateId = ?");
            
            stmt.setString(1, templet.RSetName);
            stmt.setString(2,templet.TempletDescription);
            stmt.setLong(3, templet.teamID);
            stmt.setInt(4, templet.TempletId);
            stmt.executeUpdate();
            stmt.close();

            //-------------Update Template---------------
            stmt = con.prepareStatement("SELECT Template FROM T_TEAM_TEMPLATES" +
                    " WHERE TEAMID = ? AND TemplateId = ? FOR UPDATE");

            stmt.setLong(1, templet.teamID);
            stmt.setInt(2, templet.TempletId);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                clob = (Clob)rs.getObject(1);
                OutputStream outstream = ((CLOB)clob).getAsciiOutputStream();              
                outstream.write(templet.Templet.getBytes());
                outstream.flush();
                outstream.close();
            }

            rs.close();
            stmt.close();
            con.close();
            
            System.out.println("END updateTeamTemplet");
            
            return new Boolean(true);
            
        }   
        catch (SQLException sqle)
        {
            stmt.close();
            con.close();
            sqle.printStackTrace(System.out);
            System.out.println("error:"+sqle.getMessage());
            
            throw sqle;
        }
        catch (Exception ex)
        {
            stmt.close();
            con.close();
            ex.printStackTrace(System.out);
            System.out.println("error:"+ex.getMessage());

            throw new RemoteException(ex.getMessage());
        }
       
        
    } //updateTeamTemplet()

    public RecruiterTemplet[] getTeamTempletsByType(long TeamID, int templateType, boolean getFullTemplate)
            throws RemoteException, SQLException
    {
        System.out.println("getTeamTempletsByType start teamid = "+TeamID+", TemplateType ="+templateType);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector vtemps = new Vector();
        Clob clob = null;       
        
        try
        {
            con = this.getDbConnection();

            String sql = "SELECT templateType, templateId, TEAMID, TemplateType,TemplateDESC,";

            if (getFullTemplate)
            {
                sql += "Template,";
            }
            
            sql += " subject FROM T_TEAM_TEMPLATES WHERE TEAMID=? AND TemplateType=? ORDER BY TemplateDESC";
            stmt = con.prepareStatement(sql);
            stmt.setLong(1, TeamID);
            stmt.setInt(2, templateType);
            rs = stmt.executeQuery();

            RecruiterTemplet temp;
            while (rs.next())
            {
                temp = new RecruiterTemplet(0, rs.getInt("TemplateType"));

                if (getFullTemplate)
                {
                    temp.Templet = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("Template"));
                }

                temp.teamID = rs.getLong("TEAMID");
                temp.RSetName = rs.getString("subject");
                temp.TempletId = rs.getInt("templateId");
                temp.type = rs.getInt("templateType");
                temp.TempletDescription=deNull(rs.getString("TemplateDESC"));
                vtemps.add(temp);
            }

            RecruiterTemplet[] temps = new RecruiterTemplet[vtemps.size()];
            vtemps.copyInto(temps);
            rs.close();
            stmt.close();
            con.close();
            
            System.out.println("End getTeamTempletsByType");
            return temps;
        }
        catch (SQLException sqle)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            
            sqle.printStackTrace(System.out);        
            System.out.println(sqle.getMessage());
            throw sqle;
            
        }
        catch (Exception ex)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            
            ex.printStackTrace(System.out);
            System.out.println(ex.getMessage());

            throw new RemoteException(ex.getMessage());
        }
        
    }  //getTeamTempletsByType()

    public RecruiterTemplet getTeamTemplet(long TeamID, int templateId)
            throws RemoteException, SQLException
    {
        System.out.println("getTeamTemplet start teamid = "+TeamID+", TemplateId ="+templateId);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try
        {
            con = this.getDbConnection();

            String sql = "SELECT TemplateId, TEAMID, TemplateType, Template, subject,TemplateDESC";
            sql += " FROM T_TEAM_TEMPLATES WHERE TEAMID=? AND TemplateId=?";
            stmt = con.prepareStatement(sql);
            stmt.setLong(1, TeamID);
            stmt.setInt(2, templateId);
            rs = stmt.executeQuery();

            RecruiterTemplet temp;
            if(rs.next())
            {
                String convertnStr = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("Template"));                
                temp = new RecruiterTemplet(0, rs.getInt("TemplateType"));
                temp.Templet = convertnStr;
                temp.teamID = rs.getLong("TEAMID");
                temp.RSetName = rs.getString("subject");
                temp.type = rs.getInt("TemplateType");
                temp.TempletId = rs.getInt("templateId");
                temp.TempletDescription=deNull(rs.getString("TemplateDESC"));
                                
                rs.close();
                stmt.close();
                con.close();
    
                return temp;
               
            }
            else
            {
                rs.close();
                stmt.close();
                con.close();
    
                System.out.println("getTeamTemplet end");
                return null;
            }                        
        }
        catch (SQLException sqle)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            
            sqle.printStackTrace(System.out);
            System.out.println(sqle.getMessage());
            throw sqle;            
        }
        catch (Exception ex)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();

            ex.printStackTrace(System.out);
            System.out.println(ex.getMessage());

            throw new RemoteException(ex.getMessage());
        }
       
        
    } //getTeamTemplet()

    public RecruiterTemplet getOneTemplateByType(long TeamID, int templateType)
            throws RemoteException, SQLException
    {
        System.out.println("getOneTemplateByType start teamid = "+TeamID+", TemplateType ="+templateType);
        PreparedStatement stmt = null;
        ResultSet rs = null;        

        try
        {
            con = this.getDbConnection();

            String sql = "SELECT TemplateId, TEAMID, TemplateType, Template, subject,TemplateDESC ";
            sql += " FROM T_TEAM_TEMPLATES WHERE TEAMID=? AND TemplateType=? ORDER BY TemplateDESC";
            stmt = con.prepareStatement(sql);
            stmt.setLong(1, TeamID);
            stmt.setInt(2, templateType);
            rs = stmt.executeQuery();

            RecruiterTemplet temp;
            if (rs.next())
            {

                String convertnStr = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("Template"));               

                temp = new RecruiterTemplet(0, rs.getInt("TemplateType"));

                temp.Templet = convertnStr;

                temp.teamID = rs.getLong("TEAMID");
                temp.RSetName = rs.getString("subject");
                temp.type = rs.getInt("TemplateType");
                temp.TempletId = rs.getInt("templateId");
                temp.TempletDescription=deNull(rs.getString("TemplateDESC"));
                
                rs.close();
                stmt.close();
                con.close();

                return temp;
               
            }
            else
            {
                rs.close();
                stmt.close();
                con.close();
                
                System.out.println("getOneTemplateByType end");
                return null;
            }            
        }
        catch (SQLException sqle)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            sqle.printStackTrace(System.out);            
            System.out.println(sqle.getMessage());
            throw sqle;
        }
        catch (Exception ex)
        {
            if(rs!=null)rs.close();
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            ex.printStackTrace(System.out);
            System.out.println(ex.getMessage());
            throw new RemoteException(ex.getMessage());
        }     
        
    } //getOneTemplateByType()

    public Integer deleteTeamTemplateById(long TeamID, int templateId)
            throws RemoteException, SQLException
    { 
        System.out.println("deleteTeamTemplateById start teamid = "+TeamID+", TemplateId ="+templateId);
        PreparedStatement stmt = null;
        try
        {
            con = this.getDbConnection();

            stmt = con.prepareStatement("DELETE FROM T_TEAM_TEMPLATES WHERE teamid=? AND templateId=?");
            stmt.setLong(1, TeamID);
            stmt.setInt(2, templateId);
            
            int x = stmt.executeUpdate();
            
            stmt.close();
            con.close();
        
            System.out.println("deleteTeamTemplateById end");
            return new Integer(x);
        }
        catch (SQLException sqle)
        {
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            sqle.printStackTrace(System.out);
            System.out.println(sqle.getMessage());
            throw sqle;
        }
        catch (Exception ex)
        {
            if(stmt!=null)stmt.close();
            if(con!=null)con.close();
            ex.printStackTrace(System.out);
            System.out.println(ex.getMessage());
            throw new RemoteException(ex.getMessage());
        }
    } //deleteTeamTemplateById()

    //------------------------------

    public ContactTemplate getContactTemplate(long recruiterID, long TeamID,int templetID) throws RemoteException
    {          
        PreparedStatement stmt = null;
        ResultSet rs = null;        

        try
        {
        	con = this.getDbConnection();

            String sql = "Select templet,Description From TCONTACTEMAILTEMPLET where templetid=? and teamid=?";
            stmt = con.prepareCall(sql);
            stmt.setInt(1,templetID);
            stmt.setLong(2,TeamID);

            rs = stmt.executeQuery();           
            
            
           
            if (rs.next())
            {                
                String convertnStr = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("templet"));               
            
                ContactTemplate template = new ContactTemplate(recruiterID,templetID);
                template.Template = convertnStr;
                template.TemplateDescription=rs.getString("Description");
                rs.close();
                stmt.close();
                con.close();
                return template;
            }
            else
            {   
                rs.close();
                stmt.close();
                con.close();            
                return null;
            }
            
            
        }   
        catch (Exception ex)
        {
            
            try
            {
                stmt.close();
                rs.close();
                con.close();
            } catch (Exception e2) { }
            
            throw new RemoteException(ex.getMessage());
        }
    } // end getContactTemplate();


    
    //-----------------------------

    public ContactTemplate getContactEmailMerge(long EmailMergeId, long RecruiterTeamId) throws RemoteException
    {          
        PreparedStatement stmt = null;
        ResultSet rs = null;        

        try
        {
        	con = this.getDbConnection();

            String sql = "Select subject, email, criteria, emails_sent From TCUSTOMER_EMAILMERGE_HISTORY where EMAILMERGEID=? and recruiter_teamid=?";
            stmt = con.prepareCall(sql);
            stmt.setLong(1,EmailMergeId);
            stmt.setLong(2,RecruiterTeamId);
            rs = stmt.executeQuery();           
            
            
           
            if (rs.next())
            {                
                String convertnStr = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("email"));               
            
                ContactTemplate template = new ContactTemplate(1,1);
                template.Template = convertnStr;
                template.TemplateDescription=rs.getString("subject");
                template.printCriteria = rs.getString("criteria");
                template.total = rs.getInt("emails_sent");
                rs.close();
                stmt.close();
                con.close();
                return template;
            }
            else
            {   
                rs.close();
                stmt.close();
                con.close();            
                return null;
            }                        
        }   
        catch (Exception ex)
        {
            try
            {
                stmt.close();
                rs.close();
                con.close();
            } 
            catch (Exception e2) { }
            
            throw new RemoteException(ex.getMessage());
        }
    } // end getContactEmailMerge();

    
    //--------------------------------------------

    public RSet listEmailMerges(long recruiterTeamId) throws RemoteException
    {      
        PreparedStatement stmt = null;
        ResultSet rs = null;   
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        try
        {
        	con = this.getDbConnection();

            String sql = "Select a.emailmergeid, a.subject, a.criteria, " +
                "a.datesend, a.emails_sent, a.recruiterid, b.firstname||' '||b.lastname rec_name "+
                "From TCUSTOMER_EMAILMERGE_HISTORY a, tRecruiter b "+
                "where a.recruiterid = b.id(+) and a.recruiter_teamid=? order by a.DATESEND desc";

            stmt = con.prepareCall(sql);
            stmt.setLong(1,recruiterTeamId);            
            rs = stmt.executeQuery();           

            int count = 0;
            RSet result = new RSet(3);
            
            while (rs.next())
            {
            	Record record = new Record(7);
                record.setField(0,rs.getLong("emailmergeid")+"");
                record.setField(1,rs.getString("subject"));
                record.setField(2,rs.getString("criteria"));
                if (rs.getDate("datesend") != null)
                {
                    record.setField(3,sdf.format(rs.getDate("datesend")));
                } 
                else 
                {
                    record.setField(3,"");
                }
                
                record.setField(4,rs.getInt("emails_sent")+"");
                record.setField(5,rs.getLong("recruiterid")+"");
                record.setField(6,rs.getString("rec_name"));
               
                result.add(record);
                count++;
           }
           result.total = count;
           rs.close();
           stmt.close();
           con.close();
           return result;
        }   
        catch (Exception ex)
        {
            ex.printStackTrace(System.out);
            try
            {
                stmt.close();
                rs.close();
                con.close();
            } 
            catch (Exception e2) {}
            
            throw new RemoteException(ex.getMessage());
        }
    } //=========== End listEmailMerges();

    
    //--------------------------------------------------
    public RecruiterTemplet getTemplet(long recruiterID, long TeamID, int templetID)throws RemoteException, SQLException
    {
        try
        {
        	con = this.getDbConnection();
        	
        	PreparedStatement stmt = con.prepareCall("Select templet,Description,smsmerge From trecruiteremailtemplet where templetid=? and teamid=?");
            stmt.setInt(1,templetID);
            stmt.setLong(2,TeamID);

            ResultSet rs = stmt.executeQuery();           
            
            if (rs.next())
            {                
                String convertnStr = convertClobData((CLOB)((OracleResultSet)rs).getCLOB("templet"));               
                RecruiterTemplet template = new RecruiterTemplet(recruiterID,templetID);
                template.Templet = convertnStr;
                template.TempletDescription=rs.getString("Description");
                template.SMSMerge = rs.getInt("SMSMerge");
                rs.close();
                stmt.close();
                con.close();
        
                return template;
            }
            else
            {
                rs.close();
                stmt.close();
                con.close();            
                return null;
            }           
        }
        catch (SQLException sqle)
        {
            con.close();
            throw sqle;
        }
        catch (Exception ex)
        {
            con.close();
            throw new RemoteException(ex.getMessage());
        }
                
    } //getTemplet()

    
} // end class
