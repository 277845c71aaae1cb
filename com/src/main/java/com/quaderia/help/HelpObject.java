/*
 * Holds one help topic as public fields for passing around or serializing: a name and content, a
 * second name and content pair, arrays of related topic names and ids, and numeric ids that start
 * at 0.
 */
package com.quaderia.help;

import java.io.Serializable;

//------------------------------------------
// Holds a help topic and its related data.
//------------------------------------------

public class HelpObject implements Serializable
{
	// Member variables: Basic
	public String name;
	public String content;

	public String name_hr;
	public String content_hr;

	public String[] topicNames=null;
	public long[] topicIds=null;

	public long   logintype    =0;
	public long   parentid     =0;
	public long   location     =0;
	public long   sequence     =0;
	public long   id           =0;
	public long   teamid       =0;
	public long   reqCode      =0;  //0-subaction, 1-maxupload

	/**
	 * data must itself be serializable, or serializing the holder fails.
	 */
	public Object data=null;


	public HelpObject()
	{

	}
}
