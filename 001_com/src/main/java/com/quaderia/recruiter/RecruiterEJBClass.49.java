package com.quaderia.recruiter;

import com.quaderia.JSPValidation.JSPFormValidation;
import com.quaderia.minerinfo.WebMinerSetting;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class RecruiterEJBClass implements SessionBean
{
  private Connection con;
  private PreparedStatement pstmt = null;
  Connection conn = null;

private RSet getUniqueRecords_candidates(ResultSet rs) throws SQLException,Exception{
    try{
        JSPFormValidation jsp = new JSPFormValidation();
        int rowsaffected = 0;
        long candidate_id =0;
        ResultSetMetaData rsmd = rs.getMetaData();


        int count=1;

        long maxID = 0,id = 0;

        int size = rsmd.getColumnCount()+1;
        RSet rset = new RSet(size);
        RecordHeader header = new RecordHeader(size);

        Vector uniqueCandidatesVec = new Vector();
        Record rec = new Record(size);

        for(int i=1;i<size;i++){
            header.setHeader(i-1,rsmd.getColumnName(i));
        }
        header.setHeader(size-1,"datecreated_long");
        int datecreated = getColIndex("datecreated",header,size);
        rset.setHeader(header);
        java.sql.Date date;
        int datecreated_long = 7;
        String currentDate="";



        while(rs.next()){


            if(id!=rs.getLong(2)){


            rec = new Record(size);
            for(int i=1;i<size;i++)
            {

              // also keep the creation date as milliseconds in the extra last column
              if(i==(datecreated+1))
              {
                 date = new java.sql.Date(rs.getTimestamp("DateCreated").getTime());
                 rec.setField(size-1,date.getTime()+"");
              }
              rec.setField(i-1,rs.getString(i));
            }
            rset.add(rec);
            count++;
            if(count>=500)
             return rset;
            }
            id = rs.getLong(2);
        }
        return rset;
    }catch(SQLException ex)
    {
      con.close();
      System.out.println("Exception From getUniqueRecords: "+ex.getMessage());
      throw ex;
    }

    catch(Exception ex)
    {
      con.close();
      System.out.println("Exception From getUniqueRecords : "+ex.getMessage());
      throw ex;
    }

}


  public Boolean IsEmailed(long p_workbenchid, long p_recruiterid) throws SQLException, Exception
  {
     PreparedStatement statement = null;
     String Qry = "";
     Boolean isEmailed = new Boolean(false);
     try
    {
        con = getDbConnection();
        Qry = "Select EMAILRECEIVED from tWorkBench_recruiter where workbenchid=? and recruiterid=?" ;
        statement = con.prepareCall ( Qry );
        statement.setLong(1,p_workbenchid);
        statement.setLong(2,p_recruiterid);
        ResultSet rs = statement.executeQuery();
        while(rs.next())
        {
          int i = rs.getInt("EMAILRECEIVED");
          if(i==1)
           isEmailed = new Boolean(true);
        }
        if(statement!=null)
             statement.close();
        con.close();
        return isEmailed;

      }
     catch (SQLException ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in  IsEmailed  :  " + ex );
        throw ex;
        }

     catch (Exception ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in IsEmailed   :  " + ex );
        throw ex;
        }

 }
  public Boolean  updateEmailedRecruiter(long  workbenchID, long RecruiterID) throws SQLException, Exception
  {
     PreparedStatement statement = null;
     String Qry = "";
     Boolean value = new Boolean(false);
     try
    {
        con = getDbConnection();
        Qry = "update tworkbench_recruiter set EMAILRECEIVED=1 where workbenchid=? and recruiterid=?" ;
        statement = con.prepareCall ( Qry );
        statement.setLong(1,workbenchID);
        statement.setLong(2,RecruiterID);
        boolean set = statement.execute();
        value = new Boolean (set);
        if(statement!=null)
             statement.close();
        con.close();
        return value;

      }
     catch (SQLException ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in  updateEmailedRecruiter  :  " + ex );
        throw ex;
        }

     catch (Exception ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in updateEmailedRecruiter   :  " + ex );
        throw ex;
        }

 }

private void deleteRecruiters_WorkBench(Long recvec[],long WorkBenchid,Connection con) throws SQLException {
    String QryUniqueComp =""; String Qry = "";String Qry_Deleting = "";
    int resudatecreated=0; int resuid=0;
    java.sql.Timestamp tmstampQry = null;
    Long rec[] = new Long[]{};
    Long ret_rec [] = new Long[]{};
    PreparedStatement statement =null; PreparedStatement stmt = null;

    Vector tagged_Recruiter_vec = new Vector();
    Vector accept_recvec = new Vector();
    int received = 0;
    long Recruiter_id =0;
    try{

        Qry = "Select recruiterid from tworkbench_recruiter where workbenchid=?";

        statement = con.prepareCall(Qry);
        statement.setLong(1,WorkBenchid);
        ResultSet rs2 = statement.executeQuery ();

        while(rs2.next())
        {

            int k=0;
            received=0;

            Recruiter_id = rs2.getInt("recruiterid");
            for(k=0;k<recvec.length;k++)
            {

                if(Recruiter_id==recvec[k].longValue())
                {


                    received =1;
                    break;
                }
            }

            if(received == 0) {

             tagged_Recruiter_vec.addElement(new Long(Recruiter_id));

            }

        }

           ret_rec  = new Long[tagged_Recruiter_vec.size()];
           tagged_Recruiter_vec.copyInto(ret_rec);
                for(int k=0;k<ret_rec.length;k++)
                {
                       statement = con.prepareStatement("delete from tworkbench_recruiter where workbenchid=? and recruiterid=?" );
                        statement.setLong(1,WorkBenchid);
                        statement.setLong(2,ret_rec[k].longValue());
                        statement.execute();


                }

        if(statement != null) statement.close();
    }

    catch (SQLException e)
    {
        if(statement != null) statement.close();
    con.close();


      System.out.println("deleteRecruiters_WorkBench : SQLException = "+e.getMessage());
      e.printStackTrace();

    }
    catch(Exception e)
    {
        if(statement != null) statement.close();
        con.close();

      System.out.println("deleteRecruiters_WorkBench : Exception = "+e.getMessage());
      e.printStackTrace();

    }

}

public Boolean deleteCandidateWorkBench(WorkBenchDetailObject obj,long TeamID) throws RemoteException
  {
     PreparedStatement statement = null;
     String Qry = "";
     Boolean value = new Boolean(false);
     try
    {
        con = getDbConnection();
        Qry = "delete from tcandidate_hotlist where candidateid=? and hotlist_id=? and recruiter_teamid = ?";
        statement = con.prepareStatement(Qry);
        statement.setLong(1, obj.getCandidateID());
        statement.setLong(2, obj.getID());
        statement.setLong(3, TeamID);
        boolean set = statement.execute();
        value = new Boolean (set);
        if(statement!=null)
             statement.close();
        con.close();
        return value;

      }
     catch (Exception ex)
       {
        try {
        statement.close();
        con.close();
        } catch (Exception es) { }
        System.out.println("Error in deleteCandidateWorkBench   :  " + ex );
        ex.printStackTrace(System.out);
        throw new RemoteException(ex.getMessage());
      }

 }


 public Boolean deleteWorkBench(WorkBenchObject obj)throws SQLException,Exception{
     PreparedStatement statement = null;
     String Qry = "";
     Boolean value = new Boolean(false);
     try
    {
        con = getDbConnection();
        Qry = "update tworkbench set deleted=1 where id=?";
        statement = con.prepareStatement(Qry);
        statement.setLong(1,obj.getID());
        boolean set = statement.execute();
        value = new Boolean(true);
        if(statement!=null)
             statement.close();
        con.close();
        return value;

      }
     catch (SQLException ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in  deleteWorkBench  :  " + ex );
        throw ex;
        }

     catch (Exception ex)
       {

         if(statement!=null)
                statement.close();
        con.close();
        System.out.println("Error in deleteWorkBench   :  " + ex );
        throw ex;
        }

 }

public String getSMTPServer(long teamid) throws Exception,SQLException
{
  String SMTPServer = "";
  String query = "";
  ResultSet rs = null;
  PreparedStatement pstmt = null;

  try {
    con = getDbConnection();
    query = "select smtpserver from tteam where id=?";
    pstmt = con.prepareStatement(query);
    pstmt.setLong(1,teamid);
    rs = pstmt.executeQuery();
    if(rs.next())
       SMTPServer = rs.getString(1);


     rs.close();
     pstmt.close();
     con.close();
     return SMTPServer;
  } 
  catch (SQLException sqe) {
     System.out.println("SQLException=" + sqe);
     if(rs!=null) rs.close();
     if(pstmt!=null) pstmt.close();
     con.close();
     throw sqe;
  } 
  catch (Exception e) {
     System.out.println("Exception=" + e);
     if(rs!=null) rs.close();
     if(pstmt!=null) pstmt.close();
     con.close();
     throw e;
  }
}


public Boolean insertSMTPServer(long teamid, String smtpserver) throws Exception,SQLException
{
  ResultSet rs = null;
  PreparedStatement pstmt = null;
  try {
    con = getDbConnection();
    String query = "";
    query = "update tteam set smtpserver=? where id=?";
    pstmt = con.prepareStatement(query);
    pstmt.setString(1,smtpserver);
    pstmt.setLong(2,teamid);
    int i = pstmt.executeUpdate();
    pstmt.close();
    con.close();
    return new Boolean(true);
  } 
  catch (SQLException sqe) {
     System.out.println("SQLException=" + sqe);
     if(rs!=null) rs.close();
     if(pstmt!=null) pstmt.close();
     con.close();
     throw sqe;
  } 
  catch (Exception e) {
     System.out.println("Exception=" + e);
     if(rs!=null) rs.close();
     if(pstmt!=null) pstmt.close();
     con.close();
     throw e;
  }
}

public Boolean checkLogo(long teamid) throws RemoteException
{
  Boolean isLogo = new Boolean(false);
  ResultSet rs = null; 
  PreparedStatement pstmt = null;
  try {
    con = getDbConnection();
    String query = "";
    query = "select  decode(dbms_lob.getlength(logo), null, 0, 1) from tteam where id=?";
    pstmt = con.prepareStatement(query);
    pstmt.setLong(1,teamid);
    rs = pstmt.executeQuery();
    if (rs.next()){
        if(rs.getInt(1)==0) isLogo = new Boolean(false);
        else isLogo = new Boolean(true);
    }
    rs.close();
    pstmt.close();
    con.close();
    return isLogo;
  } 
  catch (Exception e) {
    try{
      rs.close();
      pstmt.close();
      con.close();
    } catch(Exception de) {}
    e.printStackTrace(System.out);
    throw new RemoteException(e.getMessage());
  }  
}

  public int getMainDBID(long teamID) throws RemoteException{
      Connection con = null;
      PreparedStatement statement = null;
      int maindbid = 0;
      ResultSet rs = null;
      try
      {
        con = getCentralDbConnection();
        String Qry = "select maindbid from tmaindb_teamid where teamid=?";
        statement = con.prepareStatement(Qry);
        statement.setLong(1, teamID);
        rs = statement.executeQuery();
        if(rs.next())maindbid = rs.getInt(1);

        rs.close();
        statement.close();
        con.close();

        return maindbid;
      }catch(SQLException ex){
        try{
          rs.close();statement.close();con.close();
        }catch(Exception e){}
        System.out.println("SQLException in getMainDBID");
        ex.printStackTrace(System.out);
        throw new RemoteException("SQLException in getMainDBID : " + ex.getMessage());
      }catch(Exception ex){
        try{
          rs.close();statement.close();con.close();
        }catch(Exception e){}
        System.out.println("Exception in getMainDBID");
        ex.printStackTrace(System.out);
        throw new RemoteException("Exception in getMainDBID : " + ex.getMessage());
      }
  }

  public byte[] getLogo(long teamid, int maindbid) throws RemoteException 
  {
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    try {
        con = getMainDbConnection(maindbid);
        String query = "";
        query = "select  logo from tteam where id=?";
        pstmt = con.prepareStatement(query);
        pstmt.setLong(1,teamid);
        oracle.sql.BLOB blob;
        java.io.InputStream stream = null;
        int blobLength = 0;
        byte[] data = null;

        rs = pstmt.executeQuery();
        if ( rs.next()){
            blob = ((OracleResultSet) rs).getBLOB (1);
            if (blob != null){
                stream = blob.getBinaryStream();
                blobLength = (int) blob.length();
                data = new byte[blobLength];
                if(stream != null) stream.read(data, 0, blobLength);
            }
        }
        rs.close();
        pstmt.close();
        con.close();
        return data;

    }
    catch(Exception e){
       try{
         rs.close();pstmt.close();con.close();
       }catch(Exception ex){}
       e.printStackTrace(System.out);
       throw new RemoteException(e.getMessage());
    }
  }

  private void setLogo_p(long teamid, byte[] logo) throws Exception {
      ResultSet rs = null;
      PreparedStatement pstmt = null;
      try {
        pstmt = con.prepareStatement("update tteam set logo = empty_blob() where id=?");
        pstmt.setLong(1,teamid);
        pstmt.executeUpdate();
        pstmt.close();
        pstmt = con.prepareStatement("select logo from tteam where id = ? for update");
        pstmt.setLong(1, teamid);
        rs = pstmt.executeQuery();
        OutputStream out =  null;
        oracle.sql.BLOB blob;
        if (rs.next()){
                blob = ((OracleResultSet) rs).getBLOB (1);
                if (blob != null){
                   out = blob.getBinaryOutputStream();
                   out.write(logo);
                   out.flush();
                   out.close();
                }
        }
        rs.close();
        pstmt.close();
        return;
      } catch (Exception e){
         try{
            pstmt.close();
            rs.close();
         }catch(Exception ex){}
         e.printStackTrace(System.out);
         throw new Exception(e.getMessage());
      }
  }

  public long getNewRFQID()throws RemoteException,SQLException {
    long rfqid = 0;
    try{
        conn = getDbConnection();

        String sqlStmt  = "";

        sqlStmt = "select rfqid.nextval from dual";

        pstmt =  conn.prepareStatement(sqlStmt);
        ResultSet rs = pstmt.executeQuery();

        if(rs.next()) rfqid = rs.getLong(1);
        rs.close();
        pstmt.close();
        conn.close();
     }
     catch(Exception e){
        try{
            if(pstmt != null) pstmt.close();
        } catch(Exception ex) {}
        try{
            if(conn != null) conn.close();
        } catch(Exception ex) {}
     }
     return rfqid;
  }


public int UpdateCriteria(WebMinerSetting settings)throws Exception,SQLException
{
  CallableStatement cstmt = null;
  ResultSet rs = null;
  String query = "";
  Connection con=null;

    try {
       con = getDbConnectionMiner();
       int criteriano=1;

       if(settings.getCriteriaNo()==-1)
       {
          query = "Select Max(criteriano) from tharvestercriteria where teamid=? and webid=? and username=? ";
          cstmt = con.prepareCall("Select Max(criteriano) from tharvestercriteria where teamid=? and webid=? and username=? ");
          cstmt.setLong(1, settings.getTeamID()  );
          cstmt.setLong(2,  settings.getWebID() );
          cstmt.setString(3,  settings.username );
          rs = cstmt.executeQuery ();

          if(rs.next()) criteriano=rs.getInt(1)+1;
          rs.close();
          cstmt.close();
          settings.setCriteriaNo(criteriano);
       }
     else   {

       query = "Delete from tharvestercriteria where teamid=? and webid=? and criteriano=? and username=? ";
           cstmt = con.prepareCall("Delete from tharvestercriteria where teamid=? and webid=? and criteriano=? and username=? ");
           cstmt.setLong(1, settings.getTeamID()  );
           cstmt.setLong(2,  settings.getWebID() );
           cstmt.setInt(3,  settings.getCriteriaNo() );
           cstmt.setString(4,  settings.username );
           cstmt.executeUpdate ();
           cstmt.close();
       }
       query = "Insert Into tharvestercriteria (teamid, webid, criteriano,mandatory,username,priority,skills,notskills,states,zipcode,miles,location,rfqid) Values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
     cstmt = con.prepareCall("Insert Into tharvestercriteria (teamid, webid, criteriano,mandatory,username,priority,skills,notskills,states,zipcode,miles,location,rfqid) Values(?,?,?,?,?,?,?,?,?,?,?,?,?)");
       cstmt.setLong(1, settings.getTeamID()  );
     cstmt.setLong(2,  settings.getWebID() );
     cstmt.setInt(3,  settings.getCriteriaNo() );
     cstmt.setBoolean(4,  true );
     cstmt.setString(5,  settings.username );
     cstmt.setLong(6,  settings.priority );
     cstmt.setString(7,  settings.getSkills() );
     cstmt.setString(8,  settings.notskills );
     cstmt.setString(9,  settings.getStates() );
     cstmt.setString(10,  settings.zipcode );
     cstmt.setInt(11,  settings.miles );
     cstmt.setString(12,  settings.location );
     cstmt.setLong(13,  settings.rfqid);

     cstmt.executeUpdate ();
     cstmt.close();

     con.close();
      return 1;
     } catch(Exception e){
      System.out.println("Err=" + e.getMessage());
           e.printStackTrace(System.out);
           try{
          con.close();
          cstmt.close();
          rs.close();
       } catch(Exception ex){}
       throw e;
    }
}


public int UpdateEverGreenCriteria(WebMinerSetting settings)throws Exception,SQLException
{
  PreparedStatement pstmt2 = null;
  ResultSet rs = null;
  String Qry = "";
  Connection con=null;
    try{
    con = getDbConnectionMiner();

    Qry="update tharvestercriteria set priority=?,skills=?,notskills=?,states=?,zipcode=?,miles=?,location=?  where teamid=? and rfqid=? and mandatory=1";
    pstmt=con.prepareStatement(Qry);
    pstmt.setLong(1,settings.priority );
    pstmt.setString(2,settings.getSkills()  );
    pstmt.setString(3,settings.notskills );
    pstmt.setString(4,settings.getStates()  );
    pstmt.setString(5,settings.zipcode );
    pstmt.setInt(6,settings.miles );
    pstmt.setString(7,settings.location );
    pstmt.setLong(8,settings.getTeamID() );
    pstmt.setLong(9,settings.rfqid);

    pstmt.executeUpdate();
    pstmt.close();
    con.close();
    return 1;
    } catch(Exception e){
     System.out.println("Err=" + e.getMessage());
     e.printStackTrace(System.out);
         try{
        con.close();
        pstmt.close();
     } catch(Exception ex){}
     throw e;
    }
}






public void duplicateWebMinerSetting(WebMinerSetting settings) throws Exception
{
   Vector data = (Vector) settings.data;
   int verno = 0;
   WebMinerSetting setting_new=null;
   for(int i=0; i<data.size();i++)
   {
     // each entry holds "criteriano~rfqid"
     String[] parts = ((String)data.get(i)).split("~");
      verno = new Integer(parts[0]).intValue();
      setting_new = getWebMinerSetting(settings.getTeamID(), settings.getWebID(),verno , settings.username);
      setting_new.setWebID(settings.duplacatewebid);
      setting_new.username = settings.duplicateusername;
      setting_new.setCriteriaNo(-1);
      setting_new.rfqid = new Long (parts[1]).longValue();
      this.UpdateCriteria(setting_new);
   }
}



public int deleteWebMinerSetting(WebMinerSetting settings) throws Exception
  {
    System.out.println("Enter deleteWebMinerSetting");
    Connection con = getDbConnectionMiner();
    CallableStatement smst = null;
    int records  = 0;
    String Qry = "";
    try
    {
        int index = 1;
        Qry = "Delete from tHarvestercriteria where teamid=? and webid=?  and criteriano=? and username=?";
        smst = con.prepareCall(Qry);
        smst.setLong(index++, settings.getTeamID());
        smst.setLong(index++, settings.getWebID());
        smst.setInt(index++, settings.getCriteriaNo());
        smst.setString(index++, settings.username);

        records = smst.executeUpdate();
        System.out.println("the number of records affected:" + records);
        smst.close();
        con.close();
    }
    catch(Exception ex)
    {
      System.out.print("Error in duplicate err="+ex.getMessage());
      ex.printStackTrace(System.out);
      try{
        con.close();
        smst.close();
      } catch(Exception sex){}
      records = 0;
    }

    return records;
  }

  public int deleteWebMinerSetting_all(WebMinerSetting settings) throws Exception
  {
    System.out.println("Enter deleteWebMinerSetting_all");
    PreparedStatement pstmt = null;
    ResultSet rs = null ;      
    Connection con = getDbConnectionMiner();
    CallableStatement smst = null;
    
    String Qry = "";
    long rfqid = 0;
    int records = 0;
    try
    {
        int index = 1;
        Qry = "SELECT rfqid FROM tHarvestercriteria WHERE teamid=? and webid=?  and criteriano=? and username=?";

        pstmt = con.prepareStatement(Qry);
        pstmt.setLong(index++, settings.getTeamID());
        pstmt.setLong(index++, settings.getWebID());
        pstmt.setInt(index++, settings.getCriteriaNo());
        pstmt.setString(index++, settings.username);
        rs = pstmt.executeQuery();
        if(rs.next()) 
          rfqid = rs.getLong("rfqid");

        rs.close(); 
        pstmt.close();
      
        Qry = "Delete from tHarvestercriteria where teamid=? AND rfqid=?";
        index = 1;
        smst = con.prepareCall(Qry);
        smst.setLong(index++, settings.getTeamID());
        smst.setLong(index++, rfqid);

        records = smst.executeUpdate();
        System.out.println("the number of records affected:" + records);
        smst.close();
        con.close();
    }
    catch(Exception ex)
    {
        System.out.print("Error in duplicate err="+ex.getMessage());
        ex.printStackTrace(System.out);
        try{
          con.close();
          smst.close();
        } catch(Exception sex){}
        records = 0;
    }

    return records;
  }
}
