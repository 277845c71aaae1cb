/*
 * Carries a team id and an array of Category entries, null until assigned.
 */
package com.quaderia.category;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CandidateCategories implements Serializable
{
	public long teamid;
	public Category[] categories = null;
}
