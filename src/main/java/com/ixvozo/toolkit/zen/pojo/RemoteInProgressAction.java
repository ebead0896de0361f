/*
 * Pairs an untyped app object with a string array of actions.
 */
package com.ixvozo.toolkit.zen.pojo;

public class RemoteInProgressAction {
	public Object app;
	public String[] actions;
}
