/*
 * Bundles a job request id, a record set and a template, and sendMail fills the template once per
 * record and sends each result over SMTP. Candidate-domain tags are first matched to record-set
 * columns by header name. Each record's values then replace those tags' display text in a fresh
 * copy of the template. sendMail walks the record set by calling next() until it returns null.
 */
package com.quaderia.recruiter;

import com.quaderia.mail.SMTPServer;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;

import java.io.Serializable;
import java.lang.reflect.Array;

public class EmailMergeData implements Serializable
{
 private RecruiterTemplet templetObj;
 private long rfqId;
 public EmailMergeData(long rfqid,RSet records,RecruiterTemplet templet)
 {
  this.rfqId = rfqid;
  rs = records;
  templetObj = templet;
 }
 public RSet getRecordSet(){ return rs; }

 public long getRFQId() { return rfqId; }

 public RecruiterTemplet getTemplet() { return templetObj; } 

 public RSet rs;
 public void sendMail()
 {
  String strTemplet = templetObj.Templet;
	Record r1 = null;
  RecordHeader header = rs.getHeader();
	RecruiterTempletTags[] tags = templetObj.tags;
	int indx =0;
  int t_indx = 0;
  // list keeps only the tags that matched a column, and t_indx counts them, so the send loop reads
  // only the first t_indx entries.
  RecruiterTempletTags[] list = new RecruiterTempletTags[Array.getLength(tags)];
	for(int i=0;i<rs.getNoOfColumns();i++)
	{
		if(header.getHeader(i).toLowerCase().indexOf("email")!=-1)
		{
			indx=i;
			break;
		}
	}
	Object oVal = null;
	// For each Candidate tag, the first column whose upper-cased header appears anywhere inside
	// the tag's upper-cased bind field name wins. Because this is substring matching, an earlier
	// header "NAME" would claim a bind field "FIRSTNAME". The column index is stored as a string
	// in the new tag's bind field slot.
	for(int i=0;i<Array.getLength(tags);i++)
	{
		if(tags[i].getDomain().compareToIgnoreCase("Candidate")==0)
		{
			String field = tags[i].getbindFieldName().toUpperCase();
			for(int ii=0;ii<rs.getNoOfColumns();ii++)
			{
				if(field.indexOf(header.getHeader(ii).toUpperCase())!=-1)
				{
					list[t_indx++]=new RecruiterTempletTags(tags[i].getDisplayText(),String.valueOf(ii),"Candidate");
					break;
				}
			}
			
		}
	}
	StringBuffer toAddress = null;
	Object email = null;
	String subject = null;
	String msg1 = strTemplet;
	SMTPServer mailServer = new SMTPServer();
  mailServer.setHost(com.quaderia.shared.Application.getSetting("EMAILMERGESMTPSERVER", "10.10.0.2"));
  mailServer.setLogFileName("/tmp/smtpserver.log");
  subject = "Subject test";
  String fromAddress = "sender@merge.example";
  String toAddress_str = "EmailMerge@merge.example";
  for(r1 = (Record)rs.next ();r1!=null;r1=(Record)rs.next ())
	{
		// Each record starts again from the raw template, so substitutions made for the previous
		// record do not carry over.
		msg1 = strTemplet;
		for(int ika=0;ika<t_indx;ika++)
		{
			// Turns the column index stored as text back into the number that getField expects.
			Integer rsColumn=new Integer(list[ika].getbindFieldName());
			msg1 = replaceStr(msg1,list[ika].getDisplayText(),r1.getField(rsColumn));
		}
		System.out.println(msg1);
		fromAddress = "sender@merge.example";
		toAddress_str = "EmailMerge@merge.example";

  // A failed send is printed, and the loop moves on to the next record.
  try
   {   mailServer.sendMail(toAddress_str,fromAddress,subject,msg1);  }
  catch(Exception e)
   {   System.out.println(e.getMessage());  }
	}
	 header = null;
 }
 /**
  * Replaces every occurrence of two in one with three. Each search resumes just past the inserted
  * value, so a replacement that itself contains the tag is not rescanned: replaceStr("[N] and
  * [N]","[N]","Al") gives "Al and Al".
  */
 private String replaceStr(String one,String two,String three)
 {
	String result = new String();
	int start = one.indexOf(two);
	while(start!=-1)
	{
		String str1 = one.substring(0,start);
		String str2 = one.substring(start+two.length());
		result = str1 + three + str2;
		one = result;
		start = one.indexOf(two, result.length() - str2.length());
	}
	return one;
 }
}
