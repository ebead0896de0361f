/*
 * Serializable action record with an id, a content id and params; every constructor funnels into
 * the three-argument one, which swaps null params for an empty BaseActionParams.
 */
package com.ixvozo.toolkit.zen.pojo;

import java.io.Serializable;

public class RemoteAction implements Serializable {

	private static final long serialVersionUID = -5559475405791895966L;

	public String id;
	public String contentId;
	public BaseActionParams params;
	
	public RemoteAction(RemoteAction action) {
		// Copies only id and contentId; the source's params are not carried over, so the copy gets
		// fresh empty params.
		this(action.id, action.contentId);
	}
	
	public RemoteAction(String id, String contentId) {	
		this(id, contentId, null);
	}
	
	public RemoteAction(String id, String contentId, BaseActionParams params) {
		this.id=id;
		this.contentId=contentId;
		this.params=(params == null ? new BaseActionParams() : params);
	}	
}
