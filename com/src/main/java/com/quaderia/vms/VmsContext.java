/*
 * Caches configuration entries by category. The source Vector of VmsConfig entries is scanned, and
 * each category gets a value-to-description map and a string of HTML option elements in Vector
 * order. getConfigMap and htmlOptions fill the cache lazily for one category, and sync fills it
 * for all categories at once. loadConfig swaps the source and empties both caches. Both caches are
 * always filled together, so either lookup also primes the other.
 */
package com.quaderia.vms;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class VmsContext implements Serializable {
	private Map mOption;
	private Map mConfig;
	private Vector vConfig;

	/* Constructor */
	public VmsContext() {
		vConfig = new Vector();
		mOption = new HashMap();
		mConfig = new HashMap();
	}

	/**
	 * Keeps the caller's Vector itself, so later changes to it do not reach a category already
	 * cached until loadConfig or sync runs.
	 */
	public VmsContext(Vector vConfig) {
		this.vConfig = vConfig;
		mOption = new HashMap();
		mConfig = new HashMap();
	}

	public void loadConfig(Vector vConfig) {
		this.vConfig = vConfig;
		mConfig.clear();
		mOption.clear();
	}

	/* Rebuilds the value maps and HTML option lists of all categories from the loaded config */
	public void sync() {
        // With a null source, sync returns early and leaves both caches as they were.
        if(vConfig==null) return;
		mConfig.clear();
		mOption.clear();
		int nconf = vConfig.size();
		Map map = null;
		String options = null;
		String key = "";
		for (int i = 0; i < nconf; i++) {
			VmsConfig cfg = (VmsConfig) vConfig.get(i);
			key = cfg.getCategory();
			if (mConfig.get(key)!=null) {
				map = (Map)mConfig.get(key);
				options = (String)mOption.get(key);
			} else {
				map = new HashMap();
				options = "";
			}

			// A repeated value within one category overwrites its map description but adds a
			// second option element. Example: entries (A,1,One) and (A,2,null) give map {1=One,
			// 2=} and options <option value='1'>One</option><option value='2'></option>.
			map.put(cfg.getValue(), (cfg.getDescription()==null?"":cfg.getDescription()));
			options = new StringBuffer()
						.append(options)
						.append("<option value='")
						.append(cfg.getValue())
						.append("'>")
						.append((cfg.getDescription()==null?"":cfg.getDescription()))
						.append("</option>")
						.toString();
			mConfig.put(key, map);
			mOption.put(key, options);
		}
	}

	public Map getConfigMap(String key) {
        if(vConfig==null) return null;
		if (mConfig.get(key)!=null) return (Map)mConfig.get(key);
		int nconf = vConfig.size();
		Map map = new HashMap();
		VmsConfig cfg = null;
		String options = "";
		for (int i = 0; i < nconf; i++) {
			cfg = (VmsConfig) vConfig.get(i);
			if (cfg.getCategory().equals(key)) {
				map.put(cfg.getValue(), (cfg.getDescription()==null?"":cfg.getDescription()));
				options = new StringBuffer()
							.append(options)
							.append("<option value='")
							.append(cfg.getValue())
							.append("'>")
							.append((cfg.getDescription()==null?"":cfg.getDescription()))
							.append("</option>")
							.toString();
			}
		}
		// A category with no entries is cached as an empty map and an empty string, so later calls
		// return those without rescanning.
		mConfig.put(key, map);
		mOption.put(key, options);
		return map;
	}

	public String htmlOptions(String key) {
        if(vConfig==null) return "";
		if (mOption.get(key)!=null) return (String)mOption.get(key);
		int nconf = vConfig.size();
		Map map = new HashMap();
		VmsConfig cfg = null;
		String options = "";
		for (int i = 0; i < nconf; i++) {
			cfg = (VmsConfig) vConfig.get(i);
			if (cfg.getCategory().equals(key)) {
				map.put(cfg.getValue(), (cfg.getDescription()==null?"":cfg.getDescription()));
				options = new StringBuffer()
							.append(options)
							.append("<option value='")
							.append(cfg.getValue())
							.append("'>")
							.append((cfg.getDescription()==null?"":cfg.getDescription()))
							.append("</option>")
							.toString();
			}
		}
		mConfig.put(key, map);
		mOption.put(key, options);
		return options;
	}
}
