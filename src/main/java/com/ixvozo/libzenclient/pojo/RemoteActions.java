/*
 * Holds four arrays of remote actions: pending, possible, results and in progress.
 */
package com.ixvozo.libzenclient.pojo;

public class RemoteActions {
    public RemoteAction[] pending;

    public RemoteAction[] possible;
    public RemoteAction[] results;
    public RemoteAction[] inProgress;
}
