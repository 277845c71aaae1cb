package com.quaderia.shared;

import java.io.Serializable;

// Cache loader that fetches its data through a ServletTransporter
public class URLCacheLoader extends CacheLoader implements Serializable {
    String url = "";
    Object x = null;
    long session_id = 0;

   public URLCacheLoader(String url ){
	   this.url = url;
   }

   /**
    * ttl is narrowed to int before it reaches CacheLoader; a null ttl throws NullPointerException.
    */
   public URLCacheLoader(String url,Long ttl ) throws Exception {
       /* Maximum time interval under this is valid */
       super(ttl.intValue());
       this.url=url;
   }

   public URLCacheLoader(String url,Long session_id,Long ttl) throws Exception{
       /* Maximum time interval under this is valid */
       super(ttl.intValue());
       this.url=url;
       this.session_id=session_id.longValue();
   }

   public URLCacheLoader(String url,Object x)  {
      this.url = url;
      this.x = x;
   }

   public URLCacheLoader(String url,Object x,int ttl) throws Exception {
       /* Maximum time interval under this is valid */
       super(ttl);
       this.url=url;
       this.x=x;
   }

   public URLCacheLoader(String url,long session_id,Object x) {
      this.session_id = session_id;
      this.url = url;
      this.x = x;
   }
   
   public URLCacheLoader(String url,long session_id,Object x,int ttl) throws Exception {
       /* Maximum time interval under this is valid */
       super(ttl);
       this.url=url;
       this.session_id=session_id;
       this.x=x;
   }
   
   /**
    * Sends x to url with a fresh transporter on each call, passing session_id only when it is
    * nonzero. An Exception returned in place of data is logged and turned into null.
    */
   Object getData(){
      Object r = null;
      if(session_id==0){
        r = (Object)new ServletTransporter(url).transport(x);
      }else{
        r = (Object)new ServletTransporter(url).transport(x, session_id);
      }
      if( r instanceof Exception ){
         Syslog.log(this,(Exception)r);
         return null;
      }
      return r;
   }
}
