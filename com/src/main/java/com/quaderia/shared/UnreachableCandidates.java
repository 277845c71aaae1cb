/*
 * Serializable pair of a Hashtable and a version number.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Hashtable;

/** 
 * UnreachableCandidates cache object
 */
public class UnreachableCandidates implements Serializable {
	public Hashtable hash;
	public long version;

	public UnreachableCandidates() {
	}

	/**
	 * Keeps the given table reference, so later changes made through it are seen here.
	 */
	public UnreachableCandidates(Hashtable hash, long version) {
		this.hash = hash;
		this.version = version;
	}
}
