/*
 * One customer type for a team, sorted for a SortableList by upper-cased type name with typeid
 * appended as text, so equal names order by their id digits. getSortID returns the stored sortid,
 * which compareTo does not use.
 */
package com.quaderia.recruiter;

import com.quaderia.shared.SortableList;

import java.io.Serializable;

public class CustomerTypeData implements Serializable, SortableList
{
  public CustomerTypeData(long Id)
  {
    super();
    typeid = Id;
  }
 public long typeid = 0; 
 public long team_id;
 public String type_name = null; 
 public int isdeleted = 0; 
 public int sortid = 0;
 public int ischecked = 0;
 public String getDisplayName()
  { 
   return type_name; 
  } 
 public int compareTo(Object o)
  { 
   CustomerTypeData rhs = (CustomerTypeData)o;
   int retcode;
   retcode = (type_name.toUpperCase()+typeid).compareTo(rhs.type_name.toUpperCase()+rhs.typeid);
   return retcode;
  } 
 public long getID()
  {
   return typeid;
  } 
 public int getSortID()
  {
   return sortid;
  } 
}
