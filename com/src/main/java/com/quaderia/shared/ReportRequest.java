/*
 * Serializable description of a report to run: database id, report name, page title, parameter map
 * and output format, with an XML-like toString for logging.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Map;

public class ReportRequest implements Serializable {
	public int dbID;
	public String reportName;
	public String htmlTitle = "Report Viewer";
	public Map params;
	public String format;

    public String toString() {
        String tmp = new String();
		tmp = "\n<ReportRequest>";
		tmp += "\nreportName="+reportName;
		tmp += "\nhtmlTitle="+htmlTitle;
		tmp += "\nparams="+params.toString();
		tmp += "\nformat="+format;
		tmp += "\ndbID="+dbID;
        tmp += "\n</ReportRequest>";        
        return tmp;
    }
}
