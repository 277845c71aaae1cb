package com.quaderia.recruiter;
import com.quaderia.rfq.RFQNotes;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass  implements SessionBean
{
private java.sql.Connection con;
private PreparedStatement pstmt=null;

  public Vector getTeamPortalLink(long teamID) throws RemoteException, SQLException {

        String s = "";
        PreparedStatement pstmt=null;
        ResultSet rs=null;
        Connection lcon=null;
        
        Vector urls= new Vector();
        
        try
        {
            lcon = getDbConnection();
            pstmt=lcon.prepareStatement("select portal_url, decode(candidate_portal_version, 1, candidate_portal_url, 2,candidate_portal_new_url), supplier_portal_url from tteam where id=?");
            pstmt.setLong(1,teamID);
            rs = pstmt.executeQuery();
            String portalurl="";
            String candidate_portal_url="";
            String supplier_portal_url="";
            
            
            while (rs.next()){
                portalurl=rs.getString(1);
                candidate_portal_url=rs.getString(2);
                supplier_portal_url=rs.getString(3);
            }
                
            rs.close();
            pstmt.close();            
            
            String myHexIdString = Integer.toHexString ((int)teamID);
            while (myHexIdString.length() < 4) {
        	    myHexIdString = "0" + myHexIdString;   
            }

            String allChars = "0123456789abcdefghijklmnopqrstuvwxyz";  
          
            
            if (candidate_portal_url == null || candidate_portal_url != null && candidate_portal_url.length()==0) {
            	
                String url="http://" + portalurl + "/private/myjobs/searchjobsdone_outside.jsp?a=";
        	    Random rand = new SecureRandom();
                StringBuffer buf = new StringBuffer ();
                for (int i = 0; i < 64; ++i) {
                    	buf.append(allChars.charAt(rand.nextInt(allChars.length())));
                }    
        		String code = buf.toString();
        		String code_1 = code.substring(0, 2) + "jdnw" + code.substring(6, 30) + myHexIdString + code.substring(34);
                candidate_portal_url = url + code_1;
                
                pstmt= lcon.prepareStatement("update tteam set candidate_portal_url=? where id=?");
                pstmt.setString(1,candidate_portal_url);
                pstmt.setLong(2, teamID);
                pstmt.executeUpdate();
                pstmt.close();
            } 
            
            if(supplier_portal_url == null || supplier_portal_url != null && supplier_portal_url.length()==0 ){
            	
                String url="http://" + portalurl +  "/suppliers/indexfromlogin.jsp?a=";
        	    Random rand = new SecureRandom();
                StringBuffer buf = new StringBuffer ();
                for (int i = 0; i < 64; ++i) {
                 		buf.append(allChars.charAt(rand.nextInt(allChars.length())));
                }    
        		String code = buf.toString();
        		String code_1 = code.substring(0, 2) + "jdnw" + code.substring(6, 30) + myHexIdString + code.substring(34);
                supplier_portal_url = url + code_1;
                
                pstmt= lcon.prepareStatement("update tteam set supplier_portal_url=? where id=?");
                pstmt.setString(1,supplier_portal_url);
                pstmt.setLong(2, teamID);
                pstmt.executeUpdate();
                pstmt.close();
           
            }      
            
            lcon.close();
             
            urls.add(candidate_portal_url);     
            urls.add(supplier_portal_url);     
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            
            if(rs!=null)rs.close();
            if(pstmt!=null)pstmt.close();
            if(lcon!=null)lcon.close();           
        }
        
        return urls;
    }


        
public  TeamObject getTeamRegion(long teamID, int maindbid) throws java.rmi.RemoteException, SQLException
{
    Connection lcon = null;
    
    try {	

          if(maindbid != -1)
        		  con = getMainDbConnection(maindbid);                                                                                                                                                                            
          else
        	  con = getDbConnection();

     
        long dbrecruiterid = 0;
        
    // get the region code of the team
    
	String sql  ="SELECT t.region_code "
        + " FROM TTEAM  t "
        + " WHERE t.ID=? ";
        
    TeamObject team = new TeamObject(teamID);    
    
    PreparedStatement pstmt =con.prepareStatement(sql);
    pstmt.setLong(1,teamID);
    ResultSet results = pstmt.executeQuery();
    while(results.next())
    {
    	team.region_code = deNull(results.getString("REGION_CODE"));

    }

    results.close();
    results = null;
    pstmt.close();
    pstmt = null;
    
    System.out.println("Alderic: getTeamRegion()for region_code" + team.region_code);
    
    // set default currency
    team.currency = new JDCurrency(1, "USD", "$");
	String ssql = "select c.id,c.name,c.symbol from tcurrency c,tteam_currency tc WHERE c.id = tc.currencyid AND defaultcurrency=1 AND tc.teamid = ?";
    
    pstmt = con.prepareStatement(ssql);
    pstmt.setLong(1,teamID);

    results = pstmt.executeQuery();

    if(results.next())
    {
    	System.out.println("CurrencyID : " + results.getInt("id"));	
    	if(((results.getInt("id") == 3) 
    		|| results.getString("name").toLowerCase().equals("euro")) 
    		    && results.getString("symbol").charAt(0) != (char)128) //Sometimes the sign of EURO is not UFO134, so check the name instead.
    	{
    		team.currency = new JDCurrency(results.getInt("id"),results.getString("name"), new Character((char)128).toString());    		
    	}
    	else
    	{
    		team.currency = new JDCurrency(results.getInt("id"),results.getString("name"), results.getString("symbol"));
    	}
    		
    }

    results.close();
    results = null;
    pstmt.close();
    pstmt = null;
    
    
    Vector countries = new Vector();
    pstmt = con.prepareStatement("SELECT countryId FROM tteam_country WHERE teamId=?");
  	pstmt.setLong(1,teamID); 
    	results = pstmt.executeQuery();

  	while(results.next()){
		countries.add(results.getString("countryId"));
    	}
  	
    	results.close();
    	results = null;
    	pstmt.close();
    	pstmt = null;
    	
    	String region_code = team.region_code;
    	if(region_code == null || region_code.equals(""))
    		region_code = "en_US";
    	
    	if (countries.size()==0 ){
            String strc="";

    	      pstmt = con.prepareStatement("SELECT countryId FROM tregion_country WHERE region=?");
    	      pstmt.setString(1,region_code); 
    	      results = pstmt.executeQuery();

    	    	while(results.next()){
    			countries.add(results.getString("countryId"));
    		}

    	    	results.close();
    	    	results = null;
    	    	pstmt.close();
    	    	pstmt = null;
                
    	}
    	team.countries = new String[countries.size()];
    	countries.copyInto(team.countries);  	
    	
    // timezone of the team
    
     pstmt = con.prepareStatement("select STRTIMEZONE from tteam where id=? ");
     pstmt.setLong(1,teamID); 
     results = pstmt.executeQuery();

     if (results.next()) {
       	 team.timezone = TimeZone.getTimeZone(results.getString("STRTIMEZONE"));
     } 
     
     results.close();
     results = null;
     pstmt.close();
     pstmt = null;
    	    
    con.close();

    return team;
    
    
  } catch (SQLException e) {
        e.printStackTrace(java.lang.System.out);
        pstmt.close();
        con.close();
        try{if(lcon!=null)lcon.close();}catch(Exception e1){}
        throw e;
  } catch (Exception e) {
        e.printStackTrace(java.lang.System.out);
        pstmt.close();
        con.close();
        try{if(lcon!=null)lcon.close();} catch(Exception e1){}
        throw new RemoteException(e.getMessage());
  }
}
    
    
 
    
    public Vector getContactHotlists(long company_teamid, long recruiterid) throws RemoteException, SQLException{
    	 
    		Connection lcon=null;
    		PreparedStatement lstmt=null;
    		ResultSet lrs=null;
    		Vector vec_hotlists= new Vector();
    		
    		
    		String sql="select a.id, a.recruiterid, a.name, a.notes, a.datecreated, b.firstname, b.lastname, a.active " +
    		" from tcontact_hotlist a, trecruiter b  where a.recruiterid=b.id and a.teamid=? and b.groupid=a.teamid and a.id in(select hotlist_id from tcontact_hotlist_recruiter where recruiterid=?) ";
    		
    		try{
    			
    			lcon=getDbConnection();

    			lstmt=lcon.prepareStatement(sql);
    			lstmt.setLong(1,company_teamid);	
    			lstmt.setLong(2,recruiterid);	
    			lrs=lstmt.executeQuery();
    			
    			while (lrs.next()){
    					
    					WorkBenchObject hotlist_obj= new WorkBenchObject(lrs.getLong(1), lrs.getLong(2));
    					hotlist_obj.WorkBenchName = lrs.getString(3);
    					hotlist_obj.Note = lrs.getString(4);
    					hotlist_obj.datecreated = lrs.getTimestamp(5).getTime();
    					hotlist_obj.contact_name = lrs.getString(6)+" "+ lrs.getString(7);	
    					hotlist_obj.Active = lrs.getInt(8);	
    					
    					
    					PreparedStatement lstmt1=lcon.prepareStatement(" select a.recruiterid, b.firstname, b.lastname from tcontact_hotlist_recruiter a, trecruiter b where a.hotlist_id=? and a.recruiterid=b.id and b.groupid=? ");
    					lstmt1.setLong(1, hotlist_obj.getID());
    					lstmt1.setLong(2, company_teamid);
    					ResultSet lrs1=lstmt1.executeQuery();
    					Vector  vrecruiters=new Vector();
    					while (lrs1.next()){
    						vrecruiters.add(lrs1.getLong(1) + "%%%%" + lrs1.getString(2)+" "+ lrs1.getString(3));
    					}
    					
    					lrs1.close();
    					lrs1=null;
    					lstmt1.close();
    					lstmt1=null;
    					
    					hotlist_obj.data= vrecruiters;
    					
    					
    					vec_hotlists.add(hotlist_obj);
    			}
    	
    			lrs.close();
    			lrs=null;
    			lstmt.close();
    			lstmt=null;		
    			
    			lcon.close(); 
    			lcon=null;
    			
    	}
    			
    			
    		catch (Exception ex){
    			
    							ex.printStackTrace(java.lang.System.out);
    							if(lrs!=null) lrs.close();
    							if(lstmt!=null) lstmt.close();
    							if(lcon!=null) lcon.close();
    							System.out.println("Error in getContactHotlists  :  "+  ex);
    							throw new RemoteException(ex.getMessage());
    		
    			}
    		
    		return vec_hotlists;
    }
    
    
    //@attribute  properties ( data= a vector of recruiter ids)
    public Long  updateContactHotlist(long company_teamid, long recruiterid, Vector vRecs) throws RemoteException, SQLException{

    		String strc="";
    		Connection lcon=null;
    		PreparedStatement lpstmt=null;
    		ResultSet lrs=null; 

    		
        try {	

        	System.out.println("in updateContactHotlist");
        	
        	lcon=getDbConnection();
        	
         WorkBenchObject eo= (WorkBenchObject)  vRecs.get(1);

         boolean exist=false;
         
         String sql="SELECT * FROM tcontact_hotlist_recruiter WHERE hotlist_id=? AND recruiterId=?";
         
 		 lpstmt =lcon.prepareStatement(sql);
       	 lpstmt.setLong(1,eo.getID());
         lpstmt.setLong(2,recruiterid); 
    	 lrs = lpstmt.executeQuery();
    	 while(lrs.next())
        	 exist=true;
    	 
    	 lrs.close();
    	 lrs = null;
         lpstmt.close();
         lpstmt = null;
    	
            if (exist){ 
                    
                	String ssql = "update tcontact_hotlist set name=?, notes=?, active=? where id=? and teamid=? ";
                  
                  lpstmt = lcon.prepareStatement(ssql);
                  lpstmt.setString(1,eo.WorkBenchName); 
                  lpstmt.setString(2,eo.Note); 
                  lpstmt.setInt(3,eo.Active);
            	  lpstmt.setLong(4,eo.getID());
            	  lpstmt.setLong(5,company_teamid);
            	  lpstmt.executeUpdate();
            	  lpstmt.close();
            	  lpstmt = null;
            	  
            	  
                    ssql ="delete from tcontact_hotlist_recruiter where hotlist_id=?";
                 		  
                 	lpstmt = lcon.prepareStatement(ssql);
                 	lpstmt.setLong(1,eo.getID());   
                 	lpstmt.executeUpdate();
                 	lpstmt.close();
                 	lpstmt = null;
                 	
                 	
                 	Vector vec_contact_ids=new Vector(); 
                 	
                 	vec_contact_ids=(Vector) eo.data;
                 	for (int j=0; j< vec_contact_ids.size(); j++){
                 		long  ids_obj =((Long) vec_contact_ids.get(j)).longValue();
                 		
                     	 ssql = "insert into tcontact_hotlist_recruiter (hotlist_id, recruiterid) values(?,?)";
                     	 
                         lpstmt = lcon.prepareStatement(ssql);
                         lpstmt.setLong(1,eo.getID());  
                         lpstmt.setLong(2,ids_obj);  
                    	 lpstmt.executeUpdate();
                    	 lpstmt.close();
                    	 lpstmt = null;
                    	 
             		}
          }
       
    	 
    	    lcon.close(); 
    	    lcon=null;
    	    
    	    System.out.println("end of updateContactHotlist");
    	    return new Long(eo.getID());
    	
    
     } catch (Exception ex) { 
    	 	if(lrs!=null) 
    	 		lrs.close();
      if(lpstmt!=null) 
    	  lpstmt.close();
      if(lcon!=null) 
    	  lcon.close();
      
	      ex.printStackTrace(java.lang.System.out);
	      throw new RemoteException(ex.getMessage());
    }
}
    
//@attribute  properties ( data= a vector of recruiter ids), name, notes
 public Long  insertContactHotlist(long company_teamid, long recruiterid, Vector vRecs) throws RemoteException, SQLException{

    		String strc="";
    		Connection lcon=null;
    		PreparedStatement lpstmt=null;
    		ResultSet lrs=null;   

   
        try {	
        	
        System.out.println("in insertContactHotlist");
        	
        lcon=getDbConnection();
        
        String sql = "select contact_hotlistid.nextval from dual";
        
        long id=0;
        lpstmt = lcon.prepareStatement(sql);
        lrs = lpstmt.executeQuery();

        while(lrs.next())
        	id = lrs.getLong(1);

        lrs.close();
        lrs = null;
        lpstmt.close();
        lpstmt = null;
        
        WorkBenchObject eo= (WorkBenchObject)  vRecs.get(1);
 
//      Add object. Include data  
              
        String ssql = "insert into tcontact_hotlist (id, recruiterid, teamid, name, notes, active, datecreated) values(?,?,?,?,?,1,SYSDATE) ";
        
        lpstmt = lcon.prepareStatement(ssql);
     	lpstmt.setLong(1,id);
     	lpstmt.setLong(2,recruiterid);
     	lpstmt.setLong(3,company_teamid);
        lpstmt.setString(4,eo.WorkBenchName); 
        lpstmt.setString(5,eo.Note); 
        lpstmt.executeUpdate();
        lpstmt.close();
        lpstmt = null;
    
        Vector vec_recruiters=new Vector(); 
        vec_recruiters=(Vector) eo.data;
    	
            for (int j=0; j< vec_recruiters.size(); j++){
            	long  ids_obj =((Long) vec_recruiters.get(j)).longValue();
            	 ssql = "insert into tcontact_hotlist_recruiter (hotlist_id, recruiterid) values(?,?)";
            	 
                lpstmt = lcon.prepareStatement(ssql);
                lpstmt.setLong(1,id);  
                lpstmt.setLong(2,ids_obj);  
           	 lpstmt.executeUpdate();
           	 lpstmt.close();
           	 lpstmt = null;
           	 
    		}
       		
            
    
    	    lcon.close(); 
    	    lcon=null;
        
        return new Long(id);
    	
    
     } catch (Exception ex) { 
    	 	if(lrs!=null) 
    	 		lrs.close();
      if(lpstmt!=null) 
    	  lpstmt.close();
      if(lcon!=null) 
    	  lcon.close();
      
      ex.printStackTrace(java.lang.System.out);
      throw new RemoteException(ex.getMessage());
    }
}
    

    public Boolean  deleteContactHotlist(long company_teamid, long recruiterid, Vector vRecs) throws RemoteException, SQLException {
 
		String  strc="";
		Connection lcon=null;
		PreparedStatement lpstmt=null;
		ResultSet lrs=null;

        try {	
        	
        System.out.println("in deleteContactHotlist");
        	
        lcon=getDbConnection();
        	  
        WorkBenchObject eo= (WorkBenchObject)  vRecs.get(1);
	      
      	 String ssql="delete from tcontact_hotlist  where id=? and teamid=? and recruiterid=? ";
           
     	lpstmt = lcon.prepareStatement(ssql);
     	lpstmt.setLong(1,eo.getID());
     	lpstmt.setLong(2,company_teamid);
     	lpstmt.setLong(3,recruiterid); 
     			  
     	lpstmt.executeUpdate();
     	lpstmt.close();
     	lpstmt = null;
     	
     	ssql ="delete from tcontact_hotlist_recruiter where hotlist_id=?";
     		  
     	lpstmt = lcon.prepareStatement(ssql);
     	lpstmt.setLong(1,eo.getID());   
     	lpstmt.executeUpdate();
     	lpstmt.close();
     	lpstmt = null;
      	 
     	lcon.close(); 
    	lcon=null;
      	System.out.println("end of deleteContactHotlist");
      	  
        return new Boolean(true);
    	
    
     } catch (Exception ex) { 
    	 	if(lrs!=null) 
    	 		lrs.close();
      if(lpstmt!=null) 
    	  lpstmt.close();
      if(lcon!=null) 
    	  lcon.close();
     
      ex.printStackTrace(java.lang.System.out);
	      throw new RemoteException(ex.getMessage());
    }
}
    
// Pass Object with one key - id
    public Vector getContactHotlist(long company_teamid, long recruiterid, Vector vRecs) throws RemoteException, SQLException{
    	
		String  strc="";
		Connection lcon=null;
		PreparedStatement lpstmt=null;
		ResultSet lrs=null; 
		
    	Vector vec_hotlist_obj= new Vector();
		
    	try{
    		
    		
        	System.out.println("in getContactHotlist");
        	
        	lcon=getDbConnection();
      
    		WorkBenchObject workbench_obj= (WorkBenchObject) vRecs.get(1);
    		
    		lpstmt = lcon.prepareStatement("select id, recruiterid, name, notes, datecreated, active from tcontact_hotlist  where id=? and  teamid=?  ");
    		lpstmt.setLong(1,workbench_obj.getID());	
    		lpstmt.setLong(2,company_teamid);	
    		lrs=lpstmt.executeQuery();
    		
    		if (lrs.next()){

    			workbench_obj=new WorkBenchObject(lrs.getLong(1), lrs.getLong(2));
    			workbench_obj.WorkBenchName = lrs.getString(3);
    			workbench_obj.Note = lrs.getString(4);
    			workbench_obj.datecreated = lrs.getTimestamp(5).getTime();
    			workbench_obj.Active = lrs.getInt(6);	
    			
    			PreparedStatement pstmt=null;
    			
    		    pstmt = lcon.prepareStatement(" select recruiterid from tcontact_hotlist_recruiter where hotlist_id=? ");
    		    pstmt.setLong(1, workbench_obj.getID());
    		    
    		    
					ResultSet rs = pstmt.executeQuery();
	
					Vector vec_contact_ids= new Vector();
		        
					while (rs.next())
		            vec_contact_ids.add(new Long(rs.getLong(1)));
		

		            
			        rs.close();
			        rs = null;
			        pstmt.close();
			        pstmt = null;

			        
			        workbench_obj.data=vec_contact_ids;
			        
			        
			        pstmt = lcon.prepareStatement("select a.emailmergeid, a.subject, a.emails_sent, a.datesend, a.recruiterid,(b.firstname || ' ' || b.lastname) as recruitername from tcustomer_emailmerge_history a, trecruiter b "
			                + " where a.recruiterid=b.id and a.recruiter_teamid=? and a.recruiter_teamid=b.groupid and a.hotlist_id=? order by a.datesend desc");
			        pstmt.setLong(1,company_teamid);
			        pstmt.setLong(2,workbench_obj.getID());
			        rs = pstmt.executeQuery();
			        
			        Vector vNotes = new Vector();
			        while(rs.next()){

			                int id = rs.getInt(1);
			                String note = rs.getString(2);
			                int emails_sent = rs.getInt(3);
			                long datesend = rs.getTimestamp(4).getTime();
			                long reid = rs.getLong(5);
			                String name = rs.getString(6);
			                
			                
			                RFQNotes nt = new RFQNotes(id, note, emails_sent, datesend, reid);
			        		nt.RecruiterName = name;
			                vNotes.addElement(nt);
			        }
			        rs.close();
			        rs = null;
			        pstmt.close();
			        pstmt = null;

			                
			        RFQNotes[] notes = new RFQNotes[vNotes.size()];
			        vNotes.copyInto(notes);
			                
			        workbench_obj.hotlist_notes=notes;
			        
					vec_hotlist_obj.add(workbench_obj);
	
    		}
    		
    		lrs.close();
    		lrs=null;
    		lpstmt.close();
    		lpstmt=null;		
    		
    		lcon.close(); 
    		lcon=null;

    		

    		
    	}
    	
        catch(Exception ex)
        {   if(lrs!=null) 
		        lrs.close();
			if(lpstmt!=null) 
			  lpstmt.close();
			if(lcon!=null) 
			  lcon.close();
				    
	      ex.printStackTrace(java.lang.System.out);
	      throw new RemoteException(ex.getMessage());
        }

    		
    		return vec_hotlist_obj;
    		
    }
    
    
public Vector searchContactHotlists(long company_teamid, long recruiterid, Vector searchdata) throws RemoteException,  SQLException{
    	
    	
    	Connection lcon=null;
    	PreparedStatement lstmt=null;
    	ResultSet lrs=null;
    	Vector  vec_contact_ids=new Vector();
    	Vector  vec_hotlist_contacts=new Vector();	 
		String  strc="";
		
    	try{
    		
    		
    	  int allorrecruiter = ((Integer) searchdata.elementAt(5)).intValue();
  		  String sql = "select tcontact_hotlist.id from tcontact_hotlist,tcontact_hotlist_recruiter d ";
  		  
  		 if(allorrecruiter == 0)
  			sql +="where tcontact_hotlist.teamid="+company_teamid+" ";
  		
  	 	 else {
  	 	  		// the recruiter id list is written into the query, so keep only digits, commas and spaces
  	 	  		String recruiterIds = (String) searchdata.elementAt(6);
  	 	  		if(recruiterIds != null)
  	 	  			recruiterIds = recruiterIds.replaceAll("[^0-9, ]", "");
  	 	  		sql +="where d.recruiterid in ("+recruiterIds+") ";
  	 	  		sql +="and tcontact_hotlist.teamid="+company_teamid+" ";
  		 }
  		
  		sql +="and d.hotlist_id=tcontact_hotlist.id ";
  		  
  		sql +="and tcontact_hotlist.datecreated>=? ";
  		 			
  		long dend =((Long) searchdata.elementAt(2)).longValue();
  		if(dend != 0)
  			sql +="and tcontact_hotlist.datecreated<=? ";
  			  
  		int active = ((Integer) searchdata.elementAt(4)).intValue();
  		if(active >= 0)
  			sql +="and tcontact_hotlist.active=" + active + " ";
  		
  		String qname = (String) searchdata.elementAt(3);
  			  
  		if(!deNull(qname).equals(""))
		  	sql +="and nls_upper(ltrim(rtrim(tcontact_hotlist.name))) like '" + qname.replaceAll("'", "''") + "%' ";
  		  


  		String subsql=" select a.id, a.recruiterid, a.name, a.notes, a.datecreated, d.firstname, d.lastname, a.active, b.recruiterid, c.firstname,c.lastname " + 
  					 " from tcontact_hotlist a,tcontact_hotlist_recruiter b, trecruiter c, trecruiter d " +
  					 " where a.id = b.hotlist_id (+) and b.recruiterid=c.id (+)  and a.recruiterid=d.id and a.teamid=d.groupid and a.teamid=? "+ 
  					 "and a.id in ("+sql+") order by a.datecreated desc, c.firstname";

  					
  					System.out.println(subsql);

  		
  					   lcon=getDbConnection();
  		
  		
  			
			lstmt=lcon.prepareStatement(subsql);
			lstmt.setLong(1,company_teamid);	
			lstmt.setTimestamp(2, new Timestamp(((Long) searchdata.elementAt(1)).longValue()));
  
			if(dend != 0)
			  lstmt.setTimestamp(3, new Timestamp(dend));

			lrs=lstmt.executeQuery();
  

			Vector  vec_hotlist_contacts0=new Vector();	  
			long id0 = 0;
			long rid0 = 0;
			String name0 = "";
			String note0= "";
			Timestamp date0 = null;
			String fname0 = "";
			String lname0 = "";
			long cid0 = 0;
			String cfname0 = "";
			String clname0 = "";
			int active0 = 0;
			int i = 0;

			while(lrs.next()){
				
					long id = lrs.getLong(1);
					long rid = lrs.getLong(2);
					String name = lrs.getString(3);
					String note = lrs.getString(4);
					Timestamp date = lrs.getTimestamp(5);
					String fname = lrs.getString(6);
					String lname = lrs.getString(7);
					active = lrs.getInt(8);
					long cid = lrs.getLong(9);
					String cfname = lrs.getString(10);
					String clname = lrs.getString(11);
					
	    			if(id != id0 && i > 0)
	    			{
	    				WorkBenchObject hotlist_obj0= new WorkBenchObject(id0, rid0);
	    				hotlist_obj0.WorkBenchName = name0;
	    				hotlist_obj0.Note = note0;
	    				hotlist_obj0.datecreated = date0.getTime();
	    				hotlist_obj0.contact_name = fname0 + " " + lname0; 
	    				hotlist_obj0.Active = active0;	
	    				hotlist_obj0.data = new Vector(vec_contact_ids);	
	    				vec_hotlist_contacts.add(hotlist_obj0);

	    				vec_contact_ids.clear();
	    			}
	    			vec_contact_ids.add(cid + "%%%%" + cfname+" "+ clname);
					   
					id0 = id;
					rid0 = rid;
					name0 = name;
					note0 = note;
					date0 = date;
					fname0 = fname;
					lname0 = lname;
					active0 = active;
					cid0 = cid;
					cfname0 = cfname;
					clname0 = clname;
					
					i++;
			}
    			if(i > 0)
    			{
    				WorkBenchObject hotlist_obj0= new WorkBenchObject(id0, rid0);
    				hotlist_obj0.WorkBenchName = name0;
    				hotlist_obj0.Note = note0;
    				hotlist_obj0.datecreated = date0.getTime();
    				hotlist_obj0.contact_name = fname0 + " " + lname0; 
    				hotlist_obj0.Active = active0;	
    				hotlist_obj0.data = new Vector(vec_contact_ids);	
					vec_hotlist_contacts.add(hotlist_obj0);

    				vec_contact_ids.clear();
    			}
			
			lrs.close();
			lrs=null;
			lstmt.close();
			lstmt=null;			
			
			
			lcon.close(); 	
			lcon=null;		

			
  		
        } 
        catch (Exception e) { 
        	e.printStackTrace(java.lang.System.out);
			if(lrs!=null) lrs.close();
			if(lstmt!=null) lstmt.close();
			if(lcon!=null) lcon.close();
	  		System.out.println("Error in searchContactHotlists  :  "+  e);
	  		throw new RemoteException(e.getMessage());
		}
		
			return  vec_hotlist_contacts;
	 }  

    
}
