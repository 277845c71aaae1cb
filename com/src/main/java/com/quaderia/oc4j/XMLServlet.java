/*
 * Base servlet that reads one serialized ServletRequestData from each request body, checks the
 * caller against its session and the subclass's access type, and writes one serialized object
 * back. getServletData deserializes the request and finds the caller's IP, either from the session
 * server's SYS_REMOTE_IP cookie or from the socket. It then passes that IP to isAuthorized, which
 * reads getAccessType. The other members are shared helpers for subclasses: location getters that
 * delegate to Application, and connection factories that open JDBC connections with auto-commit
 * off. Routing a team to its database goes through the static MainDBCache, which is refilled from
 * the central database on a miss.
 */
package com.quaderia.oc4j;

import com.quaderia.session.AccessDeniedException;
import com.quaderia.shared.Application;
import com.quaderia.shared.FilteredObjectInputStream;
import com.quaderia.shared.MainDBCache;
import com.quaderia.shared.NamedServer;
import com.quaderia.shared.SessionServer_Stub;
import com.quaderia.shared.Syslog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import oracle.jdbc.driver.OracleDriver;

public abstract class XMLServlet extends HttpServlet
{
    /**
     * The low bit of an access type separates network (even) from public (odd) access; the other
     * bits name a role. For example, recruiter is 4 for network and 5 for public, and
     * recruiter-shared is 20 (16 + 4) and 21. isAuthorized ANDs these values with the session's
     * login type.
     */
    protected static final int ACCESS_TYPE_NETWORK = 0;             //Network
    protected static final int ACCESS_TYPE_PUBLIC = 1;
    protected static final int ACCESS_TYPE_CANDIDATE_NETWORK = 2;
    protected static final int ACCESS_TYPE_CANDIDATE_PUBLIC = 3;
    protected static final int ACCESS_TYPE_RECRUITER_NETWORK = 4;
    protected static final int ACCESS_TYPE_RECRUITER_PUBLIC = 5;
    protected static final int ACCESS_TYPE_ADMINISTRATOR_NETWORK = 8;
    protected static final int ACCESS_TYPE_RECRUITERLEADER_NETWORK = 16;
    protected static final int ACCESS_TYPE_RECRUITERLEADER_PUBLIC = 17;
    protected static final int ACCESS_TYPE_RECRUITER_SHARED_NETWORK = 20;
    protected static final int ACCESS_TYPE_RECRUITER_SHARED_PUBLIC = 21;

    private static final int RECRUITER_SHARED_MASK = 5;
    private static final int ALL_SHARED_MASK = 6;

    /**
     * Every location getter from here through getJobSearchServletLocation returns Application's
     * value unchanged, so the values are shared by all servlet instances.
     */
    public String getBillingServerLocation()
    {
        return Application.getBillingServerLocation();
    }


    public String getWorkExperienceParserLocation()
    {
        return Application.getWorkExperienceParserLocation();
    }

    public String getSearchResultServerLocation()
    {
        return Application.getSearchResultServerLocation();
    }

    public String getRecruiterServletLocation()
    {
        return Application.getRecruiterServletLocation();
    }


    public String getRfqServletLocation()
    {
        return Application.getRfqServletLocation();
    }

    public String getRfqMatcherLocation()
    {
        return Application.getRfqMatcherLocation();
    }

    public String getCandidateServletLocation()
    {
        return Application.getCandidateServletLocation();
    }

    public String getSearchServerServletLocation()
    {
        return Application.getSearchServerServletLocation();
    }
    public String getSuperFinderServletLocation()
    {
        return Application.getSuperFinderServletLocation();
    }
    public String getSMTPServerLocation()
    {
        return Application.getSMTPServerLocation();
    }

    public String getEnvironmentType()
    {
        return Application.getEnvironmentType();
    }

    public String getSessionServerServletLocation()
    {
        return Application.getSessionServerServletLocation();
    }

    public String getBillingServletLocation()
    {
        return Application.getBillingServletLocation();
    }

    public String getEmailMergeLog()
    {
        return Application.getEmailMergeLog();
    }

    public String getInterviewTips()
    {
        return Application.getInterviewTips();
    }

    public String getWordServerLocation()
    {
        return Application.getWordServerLocation();
    }

    public String getFileDistributorLocation()
    {
        return Application.getFileDistributorLocation();
    }
    public String getFileDistributorLocation2()
    {
    	return Application.getFileDistributorLocation2();
    }

    public String getJobSearchServletLocation()
    {
        return Application.getJobSearchServletLocation();
    }



    /**
     * isAuthorized branches on this value: an even value turns on the remote-address prefix check,
     * and any value above ACCESS_TYPE_PUBLIC turns on the login-type check against the session
     * server.
     */
    protected abstract int getAccessType();

    /**
     * Writes exactly one serialized object and then closes the stream, which also closes the
     * response output stream, so nothing more can be written to resp after this call. The client
     * must read it with a matching ObjectInputStream.
     */
    public void sendData(HttpServletResponse resp, Object data)
                            throws IOException
    {
        ObjectOutputStream obj_out_text;
        obj_out_text = new ObjectOutputStream(resp.getOutputStream());
        obj_out_text.writeObject(data);
        obj_out_text.flush();
        obj_out_text.close();
    }

    public void init() throws ServletException
    {
        super.init();

    }

    /**
     * This method de-serializes arguments from the request, validates the session ID
     * and returns them.
     */
    protected ServletRequestData getServletData(HttpServletRequest req) throws ServletException, IOException
    {
        ObjectInputStream ois= null;
        Exception exc= null;
        ServletRequestData data = null;
        try
        {
            // The request body must hold a single serialized ServletRequestData. It is read
            // through FilteredObjectInputStream rather than a plain ObjectInputStream.
            ois = new FilteredObjectInputStream(req.getInputStream());
            data = (ServletRequestData)ois.readObject();
        }
        catch(IOException ex)
        {
            // IO failures pass through unchanged, while an unknown class is wrapped below. Neither
            // case reaches the authorization step.
            throw ex;
        }
        catch(ClassNotFoundException ex)
        {
            throw new ServletException(ex);
        }


        try
        {
            // The remote IP stays empty only if the session lookup path below fails before the
            // cookie is read.
            String remoteIP = "";


            SessionServer_Stub session_serv = null;
            // A session ID of 0 means the caller has no session. In that case the socket address
            // is used and session_serv stays null, which isAuthorized receives as is.
            if (data.getSessionID()!=0L){
              try{
                // A non-blank env_type picks the session server registered for that environment;
                // otherwise the default SessionServer lookup is used.
                if(data.env_type!=null && data.env_type.trim().length()>0){

                  session_serv = (SessionServer_Stub)NamedServer.findService(
                        "SessionServer", data.env_type);

                }else
                  session_serv = (SessionServer_Stub)NamedServer.findService(
                        "SessionServer");
              }
              catch(IOException ex){
                  Syslog.log(this, ex);
                  // The lookup failure is logged, then turned into a RemoteException so that the
                  // outer catch records it in exc.
                  throw new RemoteException("Can not find session server!");
              }

              // For callers with a session, the IP comes from the address stored in the session,
              // not from the connection that carried this request.
              remoteIP = (String)session_serv.getCookie(
                      data.getSessionID(), "SYS_REMOTE_IP");
            
            }
            else
                remoteIP = req.getRemoteAddr();



            // A denial is stored rather than thrown so that it takes the same path as any other
            // failure in this block.
            if(!isAuthorized(remoteIP, session_serv, data.getSessionID()))
                exc=new AccessDeniedException();

        }
        catch(Exception ex)
        {
            exc = ex;
        }

        // Every failure after deserialization, whether a lookup error, a remote error or a denial,
        // reaches the caller as a ServletException that wraps the cause.
        if(exc!=null)
            throw new ServletException(exc);

        return data;
    }
    
    /**
     * A result of 0 from MainDBCache is treated as a miss. The first miss forces a reload from the
     * central database and a second lookup. If the result is still 0 it throws, so a successful
     * return is never 0. Example: team 1234 not cached, reload adds 1234→3, and 3 is returned.
     */
    public int getMainDBID(long team_ID) throws Exception{
    	int main_db_id = MainDBCache.getMainDBID(team_ID);
    	if (main_db_id == 0){
        	fillMainDBCache(true);
        	main_db_id = MainDBCache.getMainDBID(team_ID);
    	}
    	if (main_db_id == 0)
    		throw new Exception("Cannot find maindb id for teamid="+team_ID);
    	return main_db_id;
    }

    /**
     * The forced flag skips MainDBCache.needRefill. Errors are printed and swallowed, so a failed
     * reload shows up to getMainDBID only as a second 0 lookup.
     */
    private void fillMainDBCache(boolean reton_connections){
    	if (MainDBCache.needRefill() || reton_connections){
    		Connection conn = null;
    		try{
    			conn = getCentralDbConnection();
    			// The connection is closed on both the success path and the error path, because it
    			// comes from getCentralDbConnection, which hands ownership to the caller.
    			MainDBCache.fill(getMainDBHash(conn));
    			conn.close();
    		}
            catch(Exception _e){
            	_e.printStackTrace(System.out);
                try{
                    if(conn != null)
                    	conn.close();
                }
                catch(Exception _e1){}
            }
    	}
    }

    /**
     * Builds a map from team ID (Long) to main database ID (Integer). If a team ID appears with
     * two different MAINDBIDs, the row read last overwrites the earlier one, because the map is
     * keyed on team ID alone.
     */
    private Hashtable getMainDBHash(Connection conn) throws Exception{
    	PreparedStatement pst = null;
    	ResultSet rs = null;
    	Hashtable teamIDsList = new Hashtable();
    	try{
    		pst = conn.prepareStatement("select distinct TEAMID, MAINDBID from tmaindb_teamid");
    		rs = pst.executeQuery();
    		while (rs.next()){
    			teamIDsList.put(new java.lang.Long(rs.getLong(1)), new Integer(rs.getInt(2)));
    		}
        	rs.close();
        	pst.close();
    		return teamIDsList;
    	}
        catch(Exception ex){
        	// Errors while closing are ignored so that the original query error is the one
        	// rethrown below.
        	try{
        		rs.close();
    	    	pst.close();
        	}
            catch(Exception ex2){}
            System.out.println("Exception in getMainDBHash");
            ex.printStackTrace(System.out);
            throw new Exception("Exception in getMainDBHash : "+ex.getMessage());
        }
    }

    private boolean isAuthorized(String remoteIP, SessionServer_Stub session_serv, long session_id)
    throws RemoteException
    {
        // Example traces: access type 4 (recruiter network) is even, so the address check applies,
        // and 4 > 1, so the login check applies too. Type 1 (public) skips both checks and returns
        // true.
        int accessType = getAccessType();

        Syslog.log(this, "Verifying access for "+remoteIP);

        // Each prefix test is joined with AND, and "10." is among them. So any address that starts
        // with "10." fails the whole condition, and a network-type servlet rejects only addresses
        // outside that prefix. A null remoteIP skips this branch.
        if(accessType%2==ACCESS_TYPE_NETWORK && remoteIP!=null
           && !remoteIP.substring(0, 6).equals("10.10.")
           && !remoteIP.substring(0, 5).equals("10.9.")
           && !remoteIP.substring(0, 6).equals("10.11.")
    	   && !remoteIP.substring(0, 5).equals("10.8.")	// 10.8.x.x
    	   && !remoteIP.substring(0, 6).equals("10.20.")	// 10.20.x.x
    	   && !remoteIP.substring(0, 3).equals("10.")	// 10.x.x.x
           && !remoteIP.substring(0, 6).equals("10.29.")
           && !remoteIP.substring(0, 6).equals("10.31.")
           )
        {
            return false;
        }
        else if(accessType>ACCESS_TYPE_PUBLIC)
        {
            // SYS_LOGIN_TYPE must be in the session as an Integer. If it is missing, the caller is
            // denied before any authentication call.
            Integer login_type = (Integer)session_serv.getCookie(session_id, "SYS_LOGIN_TYPE");

            if(login_type == null)
                return false;

            int l_type = login_type.intValue();
            // Access is granted when the login type shares any bit with the access type. Example:
            // login type 4 against RECRUITER_NETWORK (4) gives 4, which passes. Login type 2
            // against it gives 0, which is denied.
            if((l_type & accessType) == 0)
            {
                return false;
            }

            // The remote session is authenticated only after the bit check passes, using the login
            // type read from that same session.
            session_serv.AuthenticateSession(session_id, l_type);

            // Retrieve the latest cookie, again
            String storedRemoteIP = (String)session_serv.getCookie(session_id, "SYS_REMOTE_IP");

            if(!storedRemoteIP.equals(remoteIP)) {
            }
        }
        return true;
    }

  /**
   * Gets a connection from the container's CentralDS pool. Auto-commit is off, so the caller must
   * commit or roll back and then close the connection. Any failure is printed and rethrown as a
   * plain Exception that keeps only the message.
   */
  public Connection getCentralDbConnection() throws Exception {
      try{
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/CentralDS")).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getCentralDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  /**
   * The team ID is appended to the JNDI name unchanged, without a MainDBCache lookup. Team 7
   * resolves to jdbc/MainDS7; compare getMainDbConnection_teamID below.
   */
  public Connection getMainDbConnection(long team_id) throws Exception{
    try{
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/MainDS"+team_id)).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
    }
    catch(Exception e){
          System.out.println("Exception in getMainDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
    }
  }

  /**
   * Takes an already resolved main database ID. For example, 3 looks up jdbc/MainDS3.
   */
  public Connection getMainDbConnection_dbID(int main_db_id) throws Exception{
      try{
            InitialContext initctx = new InitialContext();
            Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/MainDS"+main_db_id)).getConnection();
            conn.setAutoCommit(false);
            initctx.close();
            return conn;
      }
      catch(Exception e){
            System.out.println("Exception in getMainDbConnection_dbID");
            e.printStackTrace(System.out);
            throw new Exception(e.getMessage());
      }
  }

  /**
   * First maps the team to its database through getMainDBID, which may reload the cache, and then
   * opens MainDS plus that ID. Example: team 1234 mapped to 3 opens jdbc/MainDS3. An unknown team
   * surfaces as an Exception whose message comes from getMainDBID.
   */
  public Connection getMainDbConnection_teamID(long team_id) throws Exception{
      try{
    	  int dbID = getMainDBID(team_id);
            InitialContext initctx = new InitialContext();
            Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/MainDS"+dbID)).getConnection();
            conn.setAutoCommit(false);
            initctx.close();
            return conn;
      }
      catch(Exception e){
            System.out.println("Exception in getMainDbConnection_teamID");
            e.printStackTrace(System.out);
            throw new Exception(e.getMessage());
      }
  }

  /**
   * Uses the same team-to-database mapping as getMainDbConnection_teamID, but opens the ReportDS
   * pool for that ID instead.
   */
  public Connection getMainDbConnectionForReport_teamID(long team_id) throws Exception{
      try{
    	  int dbID = getMainDBID(team_id);
            InitialContext initctx = new InitialContext();
            Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/ReportDS"+dbID)).getConnection();
            conn.setAutoCommit(false);
            initctx.close();
            return conn;
      }
      catch(Exception e){
            System.out.println("Exception in getMainDbConnectionForReport_teamID");
            e.printStackTrace(System.out);
            throw new Exception(e.getMessage());
      }
  }

  public Connection getIdealDbConnection() throws Exception {
      try{
          // Unlike the JNDI-based methods, this one registers the Oracle driver on every call and
          // connects directly through DriverManager. The user and password come from Application
          // settings, with fallback values when a setting is absent.
          DriverManager.registerDriver(new OracleDriver());
          InitialContext initctx= null;

          Connection conn =
              DriverManager.getConnection("jdbc:oracle:oci8:@ideal.db.example", Application.getSetting("IDEALDB_USER", "db_user"), Application.getSetting("IDEALDB_PASSWORD", "db_password"));
            conn.setAutoCommit(false);
            return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getIdealDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  /**
   * Same direct DriverManager connection as getIdealDbConnection, but with its own descriptor and
   * its own pair of settings keys.
   */
  public Connection getIdealDbConnection_team1() throws Exception {
      try{
          DriverManager.registerDriver(new OracleDriver());
          InitialContext initctx= null;

          Connection conn =
              DriverManager.getConnection("jdbc:oracle:oci8:@ideal_team1.db.example", Application.getSetting("IDEALDBTEAM1_USER", "db_user"), Application.getSetting("IDEALDBTEAM1_PASSWORD", "db_password"));
            conn.setAutoCommit(false);
            return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getIdealDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  /**
   * Direct DriverManager connection for the match database. It follows the same pattern as the two
   * methods above, with MATCHDB settings keys.
   */
  public Connection getMatchDbConnection() throws Exception {
      try{
          DriverManager.registerDriver(new OracleDriver());
          InitialContext initctx= null;

          Connection conn =
              DriverManager.getConnection("jdbc:oracle:oci8:@match.db.example", Application.getSetting("MATCHDB_USER", "db_user"), Application.getSetting("MATCHDB_PASSWORD", "db_password"));
            conn.setAutoCommit(false);
            return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getIdealDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }


  /**
   * The no-argument form opens MatchingDS with no suffix. The overload below appends an index,
   * such as MatchingDS2.
   */
  public Connection getMatchingDbConnection() throws Exception {
      try{
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource)initctx.lookup(
              "java:comp/env/jdbc/MatchingDS")).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getMatchingDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  public Connection getMatchingDbConnection(int index) throws Exception{
      try{
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource)initctx.lookup(
              "java:comp/env/jdbc/MatchingDS"+index)).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getMatchingDbConnection(int)");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  /**
   * Index 2 is folded into 1 before the name is built, so both open jdbc/DocDS1. Any other index
   * is appended unchanged; for example, 3 opens DocDS3.
   */
  public Connection getDocDbConnection(int index) throws Exception{
      try{
          InitialContext initctx = new InitialContext();
          DataSource ds = null;
          // indexes 1 and 2 share the same data source
          if ((index == 1) || (index == 2))
              index = 1;
          ds = (javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/DocDS"+index);
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getMatchingDbConnection(int)");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  /**
   * The index is appended directly to QuaderiaDS. For example, 1 opens jdbc/QuaderiaDS1.
   */
  public Connection getTagDbConnection(int index) throws Exception {
      try{
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource)initctx.lookup("java:comp/env/jdbc/QuaderiaDS"+index)).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      }
      catch(Exception e){
          System.out.println("Exception in getTagDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  /**
   * Each of the following factories looks up one fixed JNDI name, turns auto-commit off and hands
   * the open connection to the caller, who must close it.
   */
  public Connection getClickDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          DataSource ds = (javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/mysqldb");
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getClickDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  public Connection getEmailSaveDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          DataSource ds = (javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/emailsavedb");
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getEmailSaveDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  public Connection getEmailSave2DbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          DataSource ds = (javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/emailsave2db");
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getEmailSave2DbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  public Connection getZalrevoDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          DataSource ds = (javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/arizondb");
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getZalrevoDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  public Connection getJobdivaSocialDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          DataSource ds = (javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/jobdivasocialdb");
          Connection conn = ds.getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getJobdivaSocialDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }

  /**
   * Uses a fixed name, QuaderiaDSMiner, separate from the indexed QuaderiaDS pools used by
   * getTagDbConnection.
   */
  public Connection getMinerDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/QuaderiaDSMiner")).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getMinerDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }
  /**
   * Opens the attachment database pool. As with the other factories, the caller commits or rolls
   * back and then closes the connection.
   */
  public Connection getAttachmentDbConnection() throws Exception {
      try {
          InitialContext initctx = new InitialContext();
          Connection conn = ((javax.sql.DataSource) initctx.lookup("java:comp/env/jdbc/attachmentdb")).getConnection();
          conn.setAutoCommit(false);
          initctx.close();
          return conn;
      } catch (Exception e) {
          System.out.println("Exception in getAttachmentDbConnection");
          e.printStackTrace(System.out);
          throw new Exception(e.getMessage());
      }
  }



}
