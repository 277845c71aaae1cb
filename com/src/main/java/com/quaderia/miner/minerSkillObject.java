/*
 * Serializable holder for a skill, its occurrence count (-1 until set) and a Hashtable of states.
 */
package com.quaderia.miner;

import java.io.Serializable;
import java.util.Hashtable;

public class minerSkillObject  implements Serializable{
	public String skill;
	public int noOfOccurences = -1;
	public Hashtable states = new Hashtable();
	public minerSkillObject() {
	}
}
