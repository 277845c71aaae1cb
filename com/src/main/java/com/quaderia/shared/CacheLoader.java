package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

public abstract class CacheLoader implements Serializable {
	int run_interval = 0;
	long date_last_run;
	public CacheLoader() {
		run_interval = 0;
		date_last_run = 0;
	}
	public CacheLoader(int interval) throws Exception{
		if (interval < 0)
			throw new Exception ("Invalid use of CacheLoader class");
		run_interval = interval;
		date_last_run = 0;
	}
	public long getDateLastRun() {
		return date_last_run;
	}
	public int getRefreshInterval() {
		return run_interval;
	}
	
	// allow the user to max out expiration
	public void expireNow() {
		date_last_run = 0;
	}
	
	// allow the system to check with this function
	public boolean needToRun() {
		// Interval 0 runs only while date_last_run is 0, so it runs once until expireNow. The
		// 1000L keeps the sum in long; for example, 60 s becomes 60000 ms.
		if (run_interval > 0  && (new Date().getTime() >= (run_interval * 1000L + date_last_run)))
			return true;
		else if ((run_interval == 0) && (date_last_run == 0))
			return true;
		else
			return false;
	}
	
	/**
	 * The time is stamped before getData, so a getData that throws still counts as a run.
	 */
	public final Object run() {
		// update when did we last run this
		date_last_run = (new Date()).getTime();
		// call the user-defined function
		return getData();
	}

	// the user-defined function
	abstract Object getData();
}
