/*
 * Serializable holder whose varargs constructor stores the given remote actions in results.
 */
package com.ixvozo.libzenclient.pojo;

import java.io.Serializable;

public class RemoteFinishedAction implements Serializable {
    public RemoteAction[] results;

    public RemoteFinishedAction(RemoteAction... remoteActions) {
        this.results = remoteActions;
    }
}
