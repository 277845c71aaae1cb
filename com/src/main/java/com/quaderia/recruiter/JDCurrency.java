/*
 * One currency with an id, name and symbol; a new instance has id 1, Selected true and
 * defaultCurrency false until fields or the three-argument constructor set them.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class JDCurrency implements Serializable
{
 public int action = 0;
 public String  name = "";
 public int  id = 1;
 public String symbol = "";
 public long teamid = 0;
 public boolean Selected = true;
 public boolean defaultCurrency = false;
 public JDCurrency() {}
 public JDCurrency(int aid, String aname, String asymbol)
 {
  name = aname;
  id = aid;
  symbol = asymbol;
 }
}
