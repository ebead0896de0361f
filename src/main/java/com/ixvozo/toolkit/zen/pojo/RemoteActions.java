/*
 * Groups remote actions into possible, results, pending and inProgress arrays.
 */
package com.ixvozo.toolkit.zen.pojo;

public class RemoteActions {
	public RemoteAction[] possible;
	public RemoteAction[] results;
	public RemoteAction[] pending;
	public RemoteAction[] inProgress;
}
