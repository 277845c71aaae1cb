/*
 * Serializable pair of a numeric id and a name.
 */
package com.quaderia.socialnetwork;

import java.io.Serializable;

public class SocialNetworkData implements Serializable {
	public long sid;
	public String name;

}
