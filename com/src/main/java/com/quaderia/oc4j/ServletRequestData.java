/*
 * Serializable envelope a client sends to an XMLServlet: a session ID (getServletData treats 0 as
 * no session), an optional environment type that picks the session server, and an arbitrary
 * payload object.
 */
package com.quaderia.oc4j;

import java.io.Serializable;

public class ServletRequestData implements Serializable
{
    long session_id;
    String env_type;
    Object data;

    public ServletRequestData(long session_id, Object data)
    {
        this.session_id = session_id;
        this.data = data;
    }

    public ServletRequestData(long session_id, String env_type, Object data)
    {
        this.session_id = session_id;
        this.data = data;
        this.env_type = env_type;
    }

    public long getSessionID()
    {
        return session_id;
    }

    public String getEnvironmentType()
    {
        return env_type;
    }

    public Object getRequestData()
    {
        return data;
    }
}
