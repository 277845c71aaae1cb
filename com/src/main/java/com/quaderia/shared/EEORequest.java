package com.quaderia.shared;

import com.quaderia.candidate.eeo.EEO;

import java.io.Serializable;

/**
* This class is used to transport data on different EEO methods
* 
* @serial
*/

public class EEORequest implements Serializable
{

	/** Request code. */
	public int reqCode =-1;
	/** CandidateID. */
	public long candidateID = 0;
	/** If a valid user logged in, the session id of that use. */
	public long sessionID;
	public int eeoType = 0;
	public EEO[] eeos;

	public EEORequest()
	{//default constructor
	}

	/**
	 * Only reqCode, candidateID and sessionID are printed; eeoType and eeos are left out.
	 */
	public String  toString()
	{
		String ret = new String("\n<EEORequest>");
		ret += "\nreqCode=" + reqCode;
		ret += "\ncandidateID=" + candidateID;
		ret += "\nsessionID=" + sessionID;
		ret += "\n<EEORequest>";
		return ret;
	}

}
