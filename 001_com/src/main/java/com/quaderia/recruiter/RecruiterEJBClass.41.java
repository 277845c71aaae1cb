package com.quaderia.recruiter;

import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

    private Connection con;
    private PreparedStatement pstmt            = null;
    
    Pattern WIERD_CHARACTERS = Pattern.compile("[^(\\p{Punct}|\\w)]", Pattern.CASE_INSENSITIVE);


    public Long insertResumeSourcesAddress(String[] s) throws RemoteException, SQLException  {
       
        long id =0;
        try{
        con = getDbConnection();
        long refId = (new Long(s[2])).longValue();
        id =(new Long(s[1])).longValue();
        PreparedStatement stmt = con.prepareStatement("INSERT into Tresumesource "+
                                                        "(nameid, teamid, sourceaddress) " +
                                                        "values(?,?,?)");
        stmt.setLong(1, id);
        stmt.setLong(2, refId);
        stmt.setString(3, s[0]);
        stmt.execute();
        stmt.close();
        }
        catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing insertResumeSourcesAddress()", e);
        } finally {
                con.close();
        }
        return new Long(id);
    }
    
        public Long addResumeSourcesName(String[] s) throws RemoteException, SQLException  {
        long id =0;
        try{
        con = getDbConnection();
        long refId = (new Long(s[2])).longValue();
        id =0;
        PreparedStatement stmt = con.prepareStatement("select max(id) from Tresumesourcename");
                ResultSet rs = stmt.executeQuery();
                while (rs.next()) {
                    id = rs.getLong(1)+1;
                }
                rs.close();
                stmt.close();
            stmt = con.prepareStatement("INSERT INTO Tresumesourcename (id, teamid, name) VALUES(?,?,?)");
        stmt.setLong(1, id);
        stmt.setLong(2, refId);
        stmt.setString(3, s[0]);
        stmt.execute();
        stmt.close();
        }
        catch (Exception e) {
            Syslog.log(this, e);
            throw new RemoteException("Error executing addResumeSourcesName()", e);
        } finally {
                con.close();
        }
        return new Long(id);
    }
    
    public Long modifyResumeSourcesName(String[] s) throws RemoteException, SQLException  {
       long id =0;
       try{
       con = getDbConnection();
       long refId = (new Long(s[2])).longValue();
     
     id =(new Long(s[1])).longValue();
       PreparedStatement stmt = con.prepareStatement("UPDATE Tresumesourcename set name=? where id=? and teamid=?");
       stmt.setString(1, s[0]);
       stmt.setLong(2, id);
       stmt.setLong(3, refId);
       stmt.executeUpdate();
       stmt.close();
     
       }
       catch (Exception e) {
           Syslog.log(this, e);
           throw new RemoteException("Error executing modifyResumeSourcesName()", e);
       } finally {
               con.close();
       }
     
    
       return new Long(id);
   }

    public Long updateResumeSourcesAutoreply(String[] s) throws RemoteException, SQLException  {
        long id =0;
        try{
        con = getDbConnection();
        long refId = (new Long(s[0])).longValue();
        long ownerid = (new Long(s[2])).longValue();
          
          id =(new Long(s[1])).longValue();
          PreparedStatement stmt = con.prepareStatement("UPDATE Tresumesource set autoreply=? where id=? and nameid=? and teamid=?");
          stmt.setLong(1, (new Long(s[4])).longValue());
          stmt.setLong(2, refId);
          stmt.setLong(3, id);
          stmt.setLong(4, ownerid);
          stmt.executeUpdate();
          stmt.close();
            
          }
          catch (Exception e) {
              Syslog.log(this, e);
              throw new RemoteException("Error executing updateResumeSourcesAutoreply()", e);
          } finally {
                  con.close();
          }
        
          return new Long(id);
      }  
    
    public Long deleteResumeSourcesRef(String[] s) throws RemoteException, SQLException  {
        long id =0;
        try{
        con = getDbConnection();
        long ownerid = (new Long(s[2])).longValue();
        	
          id =(new Long(s[1])).longValue();
          PreparedStatement stmt = con.prepareStatement("UPDATE Tresumesource set ref='', autoreply='' where id=? and nameid=? and teamid=?");
          stmt.setLong(1, (new Long(s[0])).longValue());
          stmt.setLong(2, id);
          stmt.setLong(3, ownerid);
          stmt.executeUpdate();
          stmt.close();
        
          stmt = con.prepareStatement("delete from tresumesource where ref is null and sourceaddress is null");
          stmt.execute();
          stmt.close();
          }
          catch (Exception e) {
              Syslog.log(this, e);
              throw new RemoteException("Error executing deleteResumeSourcesRef()", e);
          } finally {
                  con.close();
          }
          
          return new Long(id);
      }
        
        
    public Long deleteResumeSourcesAddress(String[] s) throws RemoteException, SQLException  {
        long id =0;
        try{
        con = getDbConnection();
        long ownerid = (new Long(s[2])).longValue();
            
                       id =(new Long(s[1])).longValue();
                     PreparedStatement stmt = con.prepareStatement("UPDATE Tresumesource set sourceaddress='' where id=? and nameid=? and teamid=?");
                     stmt.setLong(1, (new Long(s[0])).longValue());
                     stmt.setLong(2, id);
                     stmt.setLong(3, ownerid);
                     stmt.executeUpdate();
                     stmt.close();
                     
                     stmt = con.prepareStatement("delete from tresumesource where ref is null and sourceaddress is null");
                     stmt.execute();
                     stmt.close();
                     }
                     catch (Exception e) {
                         Syslog.log(this, e);
                         throw new RemoteException("Error executing deleteResumeSourcesAddress()", e);
                     } finally {
                             con.close();
                     }
                     
                     return new Long(id);
      }    
    
    public String getPostingRef_byjobboardname(String teamid, String jobboardname) throws RemoteException, SQLException  {
         String ref = "";
         try{
            con = getDbConnection();
            
            PreparedStatement stmt = con.prepareStatement("select ref from tresumesource where teamid=? and nameid in (select id from tresumesourcename where teamid=? and upper(name) = ?) "+
                "and ref like '%jobdiva%'");
            stmt.setLong(1, (new Long(teamid)).longValue());
            stmt.setLong(2, (new Long(teamid)).longValue());
            stmt.setString(3, jobboardname);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
            	ref = rs.getString(1);
            }
            rs.close();
            stmt.close();
            }
            catch (Exception e) {
                Syslog.log(this, e);
                throw new RemoteException("Error executing getPostingRef_byjobboardname()", e);
            } finally {
                    con.close();
            }
    
            return ref;
 }  
        
            public RSet getTeamWebSites(String teamId) throws RemoteException, SQLException {
                RSet websites = null;
                try {
                    con = getDbConnectionMiner();
                    PreparedStatement stmt = con.prepareStatement("Select DISTINCT webid, websitename, url, username,twebsites_detail.harvest, twebsites_detail.post,"
                                                                    +"sf_jobdiva_encode(password, 'ENCODE_KEY'),harvestlimit,postlimit,"
                                                                   +"mandatory_skills_no,open_skills_no, machine_no, nvl(twebsites_detail.crosscheck,0)"
                                                                   +" from twebsites, twebsites_detail where teamid=? and id=webid and nvl(twebsites_detail.deleted,0)=0"
                                                                      + " order by upper(WEBSITENAME)");
                    stmt.setLong(1, new Long(teamId));
                    ResultSet rs = stmt.executeQuery();
                    websites = getRSet(rs);
                    rs.close();
                    stmt.close();
                } catch (Exception e) {
                    Syslog.log(this, e);
                    throw new RemoteException("Error executing getResumeSources()", e);
                } finally {
                        con.close();
                }

                return websites;
            }
            
            public Vector getMachineNumbers(long teamId) throws RemoteException, SQLException {
                Vector<String> machineNos = new Vector<String>();
                try {
                    con = getDbConnectionMiner();
                    PreparedStatement stmt = con.prepareStatement("Select Distinct Machine_NO from twebsites_detail where teamid=? order by Machine_NO");
                   
                    stmt.setLong(1, teamId);
                    ResultSet rs = stmt.executeQuery();
                    while (rs.next()) {
                      machineNos.add(rs.getString(1));
                    }
                    rs.close();
                    stmt.close();
                } catch (Exception e) {
                        Syslog.log(this, e);
                        throw new RemoteException("Error executing getMachineNumbers()", e);
                    } finally {
                        con.close();
                    }
                return machineNos;
            }

            public RSet getTeamWebSites(String teamId, String userName, String webId) throws RemoteException, SQLException {
                RSet websites = null;
                try {
                    con = getDbConnectionMiner();
                    PreparedStatement stmt = con.prepareStatement("Select DISTINCT webid, websitename, url, username,twebsites_detail.harvest, twebsites_detail.post, sf_jobdiva_encode(password,'ENCODE_KEY'), harvestlimit,postlimit,mandatory_skills_no,open_skills_no,nvl(twebsites_detail.crosscheck,0),nvl(daydiff,0), choiceid, choicevalue from twebsites, twebsites_detail where teamid=? and username=? and webid=? and id=webid" +
                   " order by upper(WEBSITENAME)");
                    stmt.setLong(1, new Long(teamId));
                    stmt.setString(2, userName);
                    stmt.setLong(3, new Long(webId));
                    ResultSet rs = stmt.executeQuery();
                    websites = getRSet(rs);
                    rs.close();
                    stmt.close();
                } catch (Exception e) {
                    Syslog.log(this, e);
                    throw new RemoteException("Error executing getResumeSources()", e);
                } finally {
                    con.close();
                }
                return websites;
            }
            
            public String getWebSitesXml(String teamId, String userName, String webId){
                String websitesXML = new String();
                try {
                    RSet webObjSites = getTeamWebSites(teamId, userName, webId);
                    //private root tag for xml
                    websitesXML = "<"+"?xml version=\"1.0\" "+" encoding=\"utf-8\" standalone=\"yes\" ?>";
                    websitesXML = websitesXML + "<outertag>";
                    if(webObjSites.size() > 0 )
                    {
                        Record nextRecord = (Record)webObjSites.next();
                        while(nextRecord != null)
                        {
                            websitesXML = websitesXML + "<info>";
                            
                            websitesXML = websitesXML + "<websiteid>" + nextRecord.getField(0) + "</websiteid>";
                            websitesXML = websitesXML + "<websitename>" + nextRecord.getField(1) + "</websitename>";
                            websitesXML = websitesXML + "<login>" + nextRecord.getField(3) + "</login>";
                            websitesXML = websitesXML + "<password>" + nextRecord.getField(6) + "</password>";
                            websitesXML = websitesXML + "<url>" + nextRecord.getField(2) + "</url>";
                            websitesXML = websitesXML + "<resumeperday>" + nextRecord.getField(7) + "</resumeperday>";
                            websitesXML = websitesXML + "<enable>" + nextRecord.getField(5) + "</enable>";
                            websitesXML = websitesXML + "<mandatoryskillsno>" + nextRecord.getField(9) + "</mandatoryskillsno>";
                            websitesXML = websitesXML + "<openskillsno>" + nextRecord.getField(10) + "</openskillsno>";
                            websitesXML = websitesXML + "<postsite>" + nextRecord.getField(5) + "</postsite>";
                            websitesXML = websitesXML + "<postlimit>" + nextRecord.getField(8) + "</postlimit>";
                            websitesXML = websitesXML + "<crosscheck>" + nextRecord.getField(11) + "</crosscheck>";
                            websitesXML = websitesXML + "<daydiff>" + nextRecord.getField(12) + "</daydiff>";
                            String PostedChoiceID = "";
                            String PostedChoiceValue = "";
                            if(nextRecord.getField(13)!=null)
                                PostedChoiceID = nextRecord.getField(13);
                            if(nextRecord.getField(14)!=null)
                                PostedChoiceValue = nextRecord.getField(14);
                            websitesXML = websitesXML + "<postedchoiceid>" + PostedChoiceID+ "</postedchoiceid>";
                            websitesXML = websitesXML + "<postedchoicevalue>" + PostedChoiceValue+ "</postedchoicevalue>";
                            
                            websitesXML = websitesXML + "</info>";
                            nextRecord = (Record)webObjSites.next();                          
                        }
                    }
                    websitesXML = websitesXML + "</outertag>";                    
                } catch (Exception e) {
                    System.out.println("Exeption in getWebSitesXml : "+e);
                }
                return websitesXML;
            }
            
            public String getPosterWebSiteXml(String teamId, String userName, String webId){
                String websitesXML = new String();
                try {
                    RSet webObjSites = getTeamWebSites(teamId, userName, webId);
                    Vector rfqPostedVector = getWebSitesJobsVector(teamId, userName, webId);
                    String rfqids = "";
                    // the last element of the vector is not a job id
                    for(int i = 0; i < rfqPostedVector.size() - 1; i++){
                        rfqids = rfqids + (String)rfqPostedVector.get(i) + "~";
                    }                  
                    //private root tag for xml
                    websitesXML = "<"+"?xml version=\"1.0\" "+" encoding=\"utf-8\" standalone=\"yes\" ?>";
                    websitesXML = websitesXML + "<outertag>";
                    if(webObjSites.size() > 0 )
                    {
                        Record nextRecord = (Record)webObjSites.next();
                        while(nextRecord != null)
                        {
                            websitesXML = websitesXML + "<info>";
                            websitesXML = websitesXML + "<websitename>" + nextRecord.getField(1) + "</websitename>";
                            websitesXML = websitesXML + "<login>" + nextRecord.getField(3) + "</login>";
                            websitesXML = websitesXML + "<password>" + nextRecord.getField(6) + "</password>";
                            websitesXML = websitesXML + "<active>" + nextRecord.getField(5) + "</active>";
                            websitesXML = websitesXML + "<postlimit>" + nextRecord.getField(8) + "</postlimit>";
                            nextRecord = (Record)webObjSites.next();
                        }                                                  
                    }     
                    websitesXML = websitesXML + "<rfqids>" + rfqids + "</rfqids>";
                    websitesXML = websitesXML + "<emailstonotify>notify1@alerts.example~notify2@alerts.example~notify3@alerts.example~</emailstonotify>";
                    websitesXML = websitesXML + "<alarmemails>notify1@alerts.example~notify2@alerts.example~notify3@alerts.example~</alarmemails>";
                    websitesXML = websitesXML + "<smtpserver>10.10.0.152</smtpserver>";
                    websitesXML = websitesXML + "</info>";
                    websitesXML = websitesXML + "</outertag>";                    
                } catch (Exception e) {
                    System.out.println("Exeption in getPosterWebSiteXml : "+e);
                }
                return websitesXML;
            }
            
            public void savePostingResults (String teamId, String userName, String rfqId, String siteId, String totalPosted, String PostingResult) throws Exception, SQLException{
                try {
                    con = getDbConnectionMiner();
                    if ((PostingResult != null) && (PostingResult.compareToIgnoreCase("successful") == 0)) {
                        PreparedStatement stmt = con.prepareStatement("update trfqposted set dateposted=sysdate, dateupdated=sysdate where teamid=? and siteid=? and upper(username)=? and rfqid=?");
                        stmt.setLong(1, new Long(teamId).longValue() );
                        stmt.setLong(2, new Long(siteId).longValue() );
                        stmt.setString(3, userName.toUpperCase() );
                        stmt.setLong(4, new Long(rfqId).longValue() );
                        stmt.executeUpdate();
                        stmt.close();
                        stmt = con.prepareStatement("update twebsites_detail set totalposted=? where teamid=? and webid=? and upper(username)=?");
                        stmt.setLong(1, new Long(totalPosted).longValue() );
                        stmt.setLong(2, new Long(teamId).longValue() );
                        stmt.setLong(3, new Long(siteId).longValue() );
                        stmt.setString(4, userName.toUpperCase() );
                        stmt.executeUpdate();
                        stmt.close();
                    } else if(PostingResult != null && PostingResult.length() > 0) {
                        PreparedStatement stmt = con.prepareStatement("update trfqposted set postingerror=?, dateupdated=sysdate where teamid=? and siteid=? and upper(username)=? and rfqid=?");
                        stmt.setString(1, PostingResult );
                        stmt.setLong(2, new Long(teamId).longValue() );
                        stmt.setLong(3, new Long(siteId).longValue() );
                        stmt.setString(4, userName.toUpperCase() );
                        stmt.setLong(5, new Long(rfqId).longValue() );
                        stmt.executeUpdate();
                        stmt.close();
                    }
                    con.close();
                } catch (SQLException e) {
                    System.out.println("SQLException="+e);
                    if(pstmt != null)
                            pstmt.close();
                    con.close();
                    throw e;
                } catch (Exception e) {
                    System.out.println("Exception="+e);
                    if(pstmt != null)
                            pstmt.close();
                    con.close();
                    throw e;
                }
            }
            
            public String getTeamWebsiteURL(long teamID) throws Exception, SQLException {
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                String weburl = "";
                try {
                    con = getDbConnection();
                    pstmt = con.prepareStatement("select WEBSITE_URL from tteam where id=?");
                    pstmt.setLong(1, teamID);
                    rs = pstmt.executeQuery();
                    while (rs.next()) {
                        weburl = rs.getString(1);
                    }
                    if (rs != null) {
                        rs.close();
                    }
                    if (pstmt != null) {
                        pstmt.close();
                    }
                } catch (Exception e) {
                    System.out.println("Exeption in checkActualJobs : "+e);
                    throw new RemoteException("Error executing checkActualJobs()", e);
                } finally {
                    con.close();
                }
                return weburl;
            }
            
            public String checkActualJobs (String teamid, Vector rfqsposted) throws RemoteException, SQLException {
                String xmlData = new String();
                try {
                    String rfqidsnot = "";
                    String totalPosted = "1000";
                    String sSQL = "";
                    con = getDbConnection();
                    if(rfqsposted.size() > 0){
                        // the last element carries the total posted count
                        totalPosted = (String)rfqsposted.get(rfqsposted.size()-1);
                        rfqsposted.remove(rfqsposted.size()-1);
                        sSQL = "";
                        sSQL = sSQL + "select distinct id FROM tRFQ WHERE teamid=? ";
                     sSQL = sSQL + " and (RecruiterID in (select recruiterid from trecruiter_dev) ";
                     sSQL = sSQL + " OR UPPER(tRFQ.Skills) like 'SKILLS TO BE ASSIGN%') "; 
                        PreparedStatement pstmt = con.prepareStatement(sSQL);

                        pstmt.setLong(1,new Long(teamid).longValue());

                        ResultSet rs = pstmt.executeQuery();
                        while(rs.next() && rfqsposted.size() > 0){
                            for(int i=0;i<rfqsposted.size();i++){
                                if(((String)rfqsposted.get(i)).compareToIgnoreCase(rs.getString(1)) == 0){
                                    rfqsposted.remove(i);
                                    break;
                                }
                            }
                        }
                        if(rs != null) {
                            rs.close();
                        }
                        if(pstmt != null) {
                            pstmt.close();
                        }
                        for(int i=0;i<rfqsposted.size();i++){
                            rfqidsnot = rfqidsnot + (String)rfqsposted.get(i) + "~";
                        }
                    }
            
                    //private root tag for xml
                    xmlData = "<"+"?xml version=\"1.0\" "+" encoding=\"utf-8\" standalone=\"yes\" ?>";
                    xmlData = xmlData + "<outertag>";
                    xmlData = xmlData + "<info>";
            
                    xmlData = xmlData + "<rfqids>" + rfqidsnot + "</rfqids>";
                    xmlData = xmlData + "<totalposted>" + totalPosted+ "</totalposted>";
            
                    xmlData = xmlData + "</info>";
                    xmlData = xmlData + "</outertag>";
                } catch (Exception e) {
                    System.out.println("Exeption in checkActualJobs : "+e);
                    throw new RemoteException("Error executing checkActualJobs()", e);
                } finally {
                    con.close();
                }
                return xmlData;
            }
            
            public String getListofJobNosXML(String teamid, String jobStatus, String JobdivaPosting) throws RemoteException, SQLException {
                String xmlData = "";
                String sSQL = "";
                try {
                    //private root tag for xml
                    StringBuffer xmlData_SB = new StringBuffer();
                    xmlData_SB.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>");
                    xmlData_SB.append("<jobs>");
                    con = getDbConnection();
                    sSQL = "";
                    sSQL = sSQL + "select rfqno_team FROM tRFQ WHERE teamid=? ";
                    if((jobStatus != null) && (jobStatus.compareTo("-1") != 0)){
                        sSQL = sSQL + " and jobstatus=? ";
                    }
                    if((JobdivaPosting != null) && (JobdivaPosting.compareTo("1") == 0)){
                        sSQL = sSQL + " and jobdivapost=1";
                    }
                    PreparedStatement pstmt = con.prepareStatement(sSQL);
                    pstmt.setLong(1,new Long(teamid).longValue());
                    if((jobStatus != null) && (jobStatus.compareTo("-1") != 0)){
                        pstmt.setLong(2,new Long(jobStatus).longValue());
                    }
                    ResultSet rs = pstmt.executeQuery();
                    while(rs.next()) {
                        xmlData_SB.append("<job_no>" + rs.getString(1) + "</job_no>");
                    }
					rs.close();
					pstmt.close();
					xmlData_SB.append("</jobs>");
					
                    xmlData = xmlData_SB.toString();
                } catch (Exception e) {
                    System.out.println("Exeption in getListofJobNosXML : "+e);
                    throw new RemoteException("Error executing getListofJobNosXML()", e);
                } finally {
                    con.close();
                }
                return xmlData;
            }
}
