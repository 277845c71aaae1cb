/*
 * Serializable setting for one team, web id and criteria number that holds search terms as
 * "~"-separated strings and turns them into query text. skills and notskills hold term/operator
 * pairs, while states is a plain list. The four getPrepared methods walk the pairs with the same
 * state machine and differ only in which field they read and whether each term is wrapped in
 * single quotes. The getVector methods split the same strings into lists of terms. Every
 * constructor sets skills and states to empty strings so these methods can tokenize them before
 * any setter runs.
 */
package com.quaderia.minerinfo;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class WebMinerSetting implements Serializable {

  /**
   * Format is term~op~term~op..., where op "0" joins the next term with and, "1" joins it with or
   * inside parentheses, and "-1" ends the expression.
   */
  private String skills = null;
  /**
   * One state per "~"-separated token, with no operators between them.
   */
  private String states = null;
  private long teamid = -1;
  private long webid = -1;
  private String websitename = "";
  public String username = "";
  private int criteriano = -1;
  public int code = -1;
  public String keywordfilter = "";
  public String statefilter = "";
  public Object data = null;
  public int duplacatewebid = -1;
  public String duplicateusername = "";
  public boolean mandatory = false;
  public long priority = 0;
  public long pfirsttime = 0;
  public long noofresumes = 0;
  public String rfqno = "";
  public long rfqid = 0;
  public long dateissued = 0;
  public long harvestedresumes = 0;
  public String rfqrefno = "";
  public String department = "";
  public String title = "";
  public String datelastsearch = "";
  public String zipcode = "";
  public int miles = 0;
  public String notskills = "";
  public String location = "";
  public String division = "";
  public int dailylimit = 0;
  public String positiontype = "";

  /**
   * Stored as given with no check, so the value must follow the term/operator pair format for the
   * criteria and vector methods.
   */
  public void setSkills(String skills) {
	this.skills = skills;
  }

  public void setStates(String states) {
	this.states = states;
  }
  /**
   * Same result as getPreparedCriteria, except that each term is wrapped in single quotes, e.g.
   * "java~1~c++~0~sql~-1" gives ('java' or 'c++') and 'sql'.
   */
  public String getPreparedHarvestedCriteria() {

	String criteria = "";
	String nexttoken = "";
	String nextop = "";
	String currentop = "-1";
	// set once an "and" or closing term has been written; then the result is returned untrimmed
	boolean untrimmedResult = false;

	// StringTokenizer collapses consecutive "~", so an empty term disappears and every later
	// term/operator pairing shifts by one.
	StringTokenizer st = new StringTokenizer(skills, "~");

	// Each pass consumes two tokens, a term and its operator; an odd token count makes the second
	// nextToken throw NoSuchElementException.
	while (st.countTokens() > 0) {
	  nexttoken = st.nextToken();
	  nextop = st.nextToken();

	  if (nextop.compareTo("-1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "'"+nexttoken + "'";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("-1") == 0 && (currentop.compareTo("1") == 0) ) {
		criteria = criteria +  "'"+nexttoken + "'"  + ")";
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  +  " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  + ")" + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "(" + "'"+nexttoken + "'"  + " or ";
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  + " or ";
	  }

	  // currentop carries the operator that followed the previous term, which decides whether this
	  // term sits inside an open group. An op other than -1, 0 or 1 matches no branch: its term is
	  // dropped, and the next term is treated as outside any group.
	  currentop = nextop;
	}
	//try to remove last or
	if (untrimmedResult || criteria.length() == 0) {
	  return (criteria);
	}
	else {
	  // Reached only when the whole expression is one or-group, e.g. "java~1~c++~-1" builds (java
	  // or c++). Cutting the first and last characters yields java or c++.
	  criteria = criteria.substring(1);
	  int elen = criteria.length();
	  criteria = criteria.substring(0, elen - 1);
	}
	return (criteria);
  }
  /**
   * Same quoted state machine as getPreparedHarvestedCriteria, read from notskills instead of
   * skills.
   */
  public String getPreparedHarvestedNotCriteria() {

	String criteria = "";
	String nexttoken = "";
	String nextop = "";
	String currentop = "-1";
	// set once an "and" or closing term has been written; then the result is returned untrimmed
	boolean untrimmedResult = false;

	StringTokenizer st = new StringTokenizer(notskills, "~");

	while (st.countTokens() > 0) {
	  nexttoken = st.nextToken();
	  nextop = st.nextToken();

	  if (nextop.compareTo("-1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "'"+nexttoken + "'";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("-1") == 0 && (currentop.compareTo("1") == 0) ) {
		criteria = criteria +  "'"+nexttoken + "'"  + ")";
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  +  " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  + ")" + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "(" + "'"+nexttoken + "'"  + " or ";
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + "'"+nexttoken + "'"  + " or ";
	  }

	  currentop = nextop;
	}
	//try to remove last or
	if (untrimmedResult || criteria.length() == 0) {
	  return (criteria);
	}
	else {
	  criteria = criteria.substring(1);
	  int elen = criteria.length();
	  criteria = criteria.substring(0, elen - 1);
	}
	return (criteria);
  }
  /**
   * Trace for "java~1~c++~0~sql~-1": java with op 1 after start gives "(java or ", c++ with op 0
   * after 1 gives "c++) and ", and sql with op -1 gives "sql". Result: (java or c++) and sql.
   */
  public String getPreparedCriteria() {

	String criteria = "";
	String nexttoken = "";
	String nextop = "";
	String currentop = "-1";
	// set once an "and" or closing term has been written; then the result is returned untrimmed
	boolean untrimmedResult = false;

	StringTokenizer st = new StringTokenizer(skills, "~");

	while (st.countTokens() > 0) {
	  nexttoken = st.nextToken();
	  nextop = st.nextToken();

	  if (nextop.compareTo("-1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + nexttoken;
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("-1") == 0 && (currentop.compareTo("1") == 0) ) {
		criteria = criteria + nexttoken + ")";
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + nexttoken + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + nexttoken + ")" + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "(" + nexttoken + " or ";
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + nexttoken + " or ";
	  }

	  currentop = nextop;
	}
	//try to remove last or
	if (untrimmedResult || criteria.length() == 0) {
	  return (criteria);
	}
	else {
	  criteria = criteria.substring(1);
	  int elen = criteria.length();
	  criteria = criteria.substring(0, elen - 1);
	}
	return (criteria);
  }
  /**
   * Unquoted state machine of getPreparedCriteria applied to notskills.
   */
  public String getPreparedNotCriteria() {

	String criteria = "";
	String nexttoken = "";
	String nextop = "";
	String currentop = "-1";
	// set once an "and" or closing term has been written; then the result is returned untrimmed
	boolean untrimmedResult = false;

	StringTokenizer st = new StringTokenizer(notskills, "~");

	while (st.countTokens() > 0) {
	  nexttoken = st.nextToken();
	  nextop = st.nextToken();

	  if (nextop.compareTo("-1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + nexttoken;
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("-1") == 0 && (currentop.compareTo("1") == 0) ) {
		criteria = criteria + nexttoken + ")";
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + nexttoken + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("0") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + nexttoken + ")" + " and ";
		untrimmedResult = true;
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("-1") == 0 || currentop.compareTo("0") == 0)) {
		criteria = criteria + "(" + nexttoken + " or ";
	  }
	  else if (nextop.compareTo("1") == 0 && (currentop.compareTo("1") == 0)) {
		criteria = criteria + nexttoken + " or ";
	  }

	  currentop = nextop;
	}
	//try to remove last or
	if (untrimmedResult || criteria.length() == 0) {
	  return (criteria);
	}
	else {
	  criteria = criteria.substring(1);
	  int elen = criteria.length();
	  criteria = criteria.substring(0, elen - 1);
	}
	return (criteria);
  }

  /**
   * Replaces the null field defaults of skills and states with empty strings; notskills already
   * starts empty.
   */
  public WebMinerSetting() {

	this.skills = "";
	this.states = "";
  }

  public WebMinerSetting(long teamid, long webid, int criteriano) {

	this.criteriano = criteriano;
	this.teamid = teamid;
	this.webid = webid;

	this.skills = "";
	this.states = "";
  }

  public WebMinerSetting(long teamid, long webid, String username, int criteriano) {

	this.criteriano = criteriano;
	this.teamid = teamid;
	this.webid = webid;
	this.username = username;

	this.skills = "";
	this.states = "";
  }

  public long getTeamID() {

	return (this.teamid);
  }

  public void setTeamID(long teamid) {

	this.teamid = teamid;
  }

  public void setWebID(long webid) {

	this.webid = webid;
  }

  public long getWebID() {

	return (this.webid);
  }

  public int getCriteriaNo() {

	return (criteriano);
  }

  public void setCriteriaNo(int criteriano) {

	this.criteriano = criteriano;
  }

  public String getWebSiteName() {

	return (this.websitename);
  }

  public void setWebSiteName(String name) {

	this.websitename = name;
  }

  public String getSkills() {

	return (this.skills);
  }

  public String getStates() {

	return (this.states);
  }

  /**
   * Every token becomes one entry, since states carries no operator tokens.
   */
  public Vector getVectorStates() {
	Vector statesv = new Vector();

	StringTokenizer st = new StringTokenizer(this.states, "~");

	String curr = "";

	while (st.countTokens() > 0) {
	  curr = st.nextToken();
	  statesv.add(curr);
	}

	return (statesv);
  }

  /**
   * Keeps only the term of each pair and discards the operator token, so "java~1~c++~-1" yields
   * [java, c++]. An odd token count throws here as in the criteria methods.
   */
  public Vector getVectorSkills() {
	Vector skillv = new Vector();

	StringTokenizer st = new StringTokenizer(this.skills, "~");

	String curr = "";

	while (st.countTokens() > 0) {
	  curr = st.nextToken();
	  st.nextToken();
	  skillv.add(curr);
	}

	return (skillv);
  }
  /**
   * Same pair split as getVectorSkills, applied to notskills.
   */
  public Vector getVectorNotSkills() {
	Vector skillv = new Vector();

	StringTokenizer st = new StringTokenizer(this.notskills, "~");

	String curr = "";

	while (st.countTokens() > 0) {
	  curr = st.nextToken();
	  st.nextToken();
	  skillv.add(curr);
	}

	return (skillv);
  }

  /**
   * Includes only the ids, username, criteria number, priority fields, resume count and the three
   * raw term strings; the other public fields are left out.
   */
  public String toString() {

	String out = "<WebSiteSetting>\n";
	out = out + "<teamid>" + this.teamid + "</teamid>\n";
	out = out + "<webid>" + this.webid + "</webid>\n";
	out = out + "<username>" + this.username + "</username>\n";
	out = out + "<criteriano>" + this.criteriano + "</criteriano>\n";
	out = out + "<mandatory>" + this.mandatory + "</mandatory>\n";
	out = out + "<priority>" + this.priority + "</priority>\n";
	out = out + "<pfirsttime>" + this.pfirsttime + "</pfirsttime>\n";
	out = out + "<noofresumes>" + this.noofresumes + "</noofresumes>\n";
	out = out + "<skills>" + this.skills + "</skills>\n";
	out = out + "<states>" + this.states + "</states>\n";
	out = out + "<notskills>" + this.notskills + "</notskills>\n";
	out = out + "</WebSiteSetting>\n";

	return (out);
  }

}
