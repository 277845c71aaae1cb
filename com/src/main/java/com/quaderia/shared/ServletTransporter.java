/*
 * Sends a serializable object to a servlet over a URL connection and reads back one serialized
 * reply. There are two ways to use it. In the first, connect, then send, then receive share the
 * urlConn field and must be called in that order. In the second, transport opens a fresh
 * connection for each attempt through transportme. It wraps the payload in ServletRequestData and
 * retries up to ten times, swapping the host part of the URL for a backup when the connection is
 * refused. Both ways apply the same read timeout and read replies through
 * FilteredObjectInputStream.
 */
package com.quaderia.shared;

import com.quaderia.oc4j.ServletRequestData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class ServletTransporter {

    /**
     * Base target URL; transport never changes it and tries backup hosts on a local copy instead.
     */
    String url = "";
    /**
     * Set only by connect and used by send and receive, so connect must run first; transport opens
     * its own connections and ignores this field.
     */
    URLConnection urlConn;
    /**
     * Read timeout in milliseconds; zero or a negative value leaves the connection's default in
     * place, both here and in transportme.
     */
    private int timeout;
    
    public void setTimeout( int ms )
    {
        this.timeout = ms;
    }
    
    public int getTimeout()
    {
        return timeout;
    }

    public ServletTransporter( String url )
    {
        this.url = url;
    }

    /**
     * Only prepares the connection and enables output and input; nothing is sent until send writes
     * to the output stream.
     */
    public void connect() throws IOException, MalformedURLException
    {
        URL u = new URL( url );
        urlConn = u.openConnection();
        urlConn.setUseCaches( false );
        urlConn.setDoOutput( true );
        urlConn.setDoInput( true );
        if ( timeout > 0 )
        {
            urlConn.setReadTimeout( timeout );
        }
    }

    public void send( Object obj, long sessionID) throws IOException
    {
        urlConn.setRequestProperty( "Content-type", "application/octet-stream" );
        ObjectOutputStream out = new ObjectOutputStream( urlConn.getOutputStream() );
        // The session id goes before the object, so the receiving side must read a long first and
        // then the object.
        out.writeLong( sessionID );	
        out.writeObject( obj );
        out.flush();
        out.close();
    }

    public Object receive() throws IOException, Exception
    {
        ObjectInputStream in = new FilteredObjectInputStream( urlConn.getInputStream() );
        Object obj = in.readObject();
        in.close();
        return obj;
    }
    
    /**
     * These overloads pass 0 for a missing session id and null for a missing request type;
     * transportme replaces the null with Application.getEnvironmentType().
     */
    public Object transport( Object out )
    {
        return transport(out, 0, null);
    }

    public Object transport( Object out, long sessionID)
    {
        return transport(out, sessionID, null);
    }
    
    public Object transport( Object out, String requestType)
    {
        return transport(out, 0, requestType);
    }

    
    /**
     * Returns the reply object on success; if the last attempt fails, the caught exception itself
     * is returned rather than thrown, so callers must check the result's type.
     */
    public Object transport( Object out, long sessionID, String requestType )
    {
        Object in = null;
        boolean bFlag = true; //retry, switching to a backup server when the connection is refused
        int cnt = 0;
        String backupURL = url;
        // At most ten attempts, and a later one happens only when the catch block sets bFlag back
        // to true.
        while( cnt < 10 && bFlag )
        {
            try
            {
                in = transportme( backupURL, out, sessionID, requestType );
                break;
            }
            catch (Exception ex)
            {
                // By default a failure ends the loop; only the cases below re-enable a retry.
                bFlag = false;
                System.out.println("url="+url+" at "+new Date()+" try="+cnt+" err in transporter err="+ex.getMessage());
                String msg = ex.getMessage() == null ? "" : ex.getMessage().toLowerCase();
                
                // A refused connection moves along a fixed chain: a first-tier host is replaced by
                // its second-tier counterpart, and that one by its third-tier counterpart. A
                // refusal on a third-tier host or on any unlisted host stops the loop.
                if ( msg.indexOf( "connection refused" ) >= 0  )
                {
                    if ( backupURL.indexOf( "10.10.129.16:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.129.16:8000", "10.10.129.160:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                    else if ( backupURL.indexOf( "10.10.135.16:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.135.16:8000", "10.10.135.160:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                    else if ( backupURL.indexOf( "10.10.136.16:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.136.16:8000", "10.10.136.160:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                    else if ( backupURL.indexOf( "10.10.129.160:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.129.160:8000", "10.10.129.19:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                    else if ( backupURL.indexOf( "10.10.135.160:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.135.160:8000", "10.10.135.19:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                    else if ( backupURL.indexOf( "10.10.136.160:8000" ) >= 0 )
                    {
                        backupURL = backupURL.replaceAll( "10.10.136.160:8000", "10.10.136.19:8000" );
                        System.out.println("backup url="+backupURL+" at "+new Date());
                        bFlag = true;
                    }
                }
                else if (msg.indexOf( "response code: 413" ) > -1 || msg.indexOf( "response code: 400" ) > -1  )
                {
                    bFlag = true;
                }
                
                in = ex;
            }
            cnt++;
        }
        return in;
    }
    
    
    /**
     * Each call builds a new connection, so a failed attempt leaves no state behind for the next
     * one.
     */
    private Object transportme(String backupUrl,  Object out, long sessionID, String requestType ) throws Exception
    {
        Object in;
        URLConnection urlConn;
        URL u = new URL( backupUrl );
        urlConn = u.openConnection();
        urlConn.setUseCaches( false );
        urlConn.setDoOutput( true );
        urlConn.setDoInput( true );
        if ( timeout > 0 )
        {
            urlConn.setReadTimeout( timeout );
        }
        urlConn.setRequestProperty( "Content-type", "application/x-java-serialized-object" );
        if(requestType == null)
        {
            requestType = Application.getEnvironmentType();
        }
        ServletRequestData obj = new ServletRequestData( sessionID, requestType, out );
        // The request must be fully written and closed before getInputStream, because the reply
        // can only be read after the request body is complete.
        ObjectOutputStream oos = new ObjectOutputStream( urlConn.getOutputStream() );
        oos.writeObject( obj );
        oos.flush();
        oos.close();
        oos = null;
        obj = null;
        ObjectInputStream ois = new FilteredObjectInputStream( urlConn.getInputStream() );
        in = ois.readObject();
        ois.close();
        ois = null;
        out = null;
        urlConn = null;
        return in;	
    }
}
