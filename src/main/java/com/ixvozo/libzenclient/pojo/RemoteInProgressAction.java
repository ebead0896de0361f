/*
 * Pairs an untyped app object with an array of action strings.
 */
package com.ixvozo.libzenclient.pojo;

public class RemoteInProgressAction{
    public Object app;
    public String[] actions;
}
