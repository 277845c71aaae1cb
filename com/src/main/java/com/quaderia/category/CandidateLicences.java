/*
 * Carries a team id and an array of Licence entries, null until assigned.
 */
package com.quaderia.category;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CandidateLicences implements Serializable
{
	public long teamid;
	public Licence[] licences = null;
}
