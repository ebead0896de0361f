/*
 * Serializable wrapper that keeps the varargs array itself as its results, with no copy.
 */
package com.ixvozo.toolkit.zen.pojo;

import java.io.Serializable;

public class RemoteFinishedAction implements Serializable {

	public RemoteAction[] results;
	
	public RemoteFinishedAction(RemoteAction... results) {
		this.results=results;
	}

}
