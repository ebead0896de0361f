package com.ixvozo.libzenclient.pojo;

import java.io.Serializable;

/**
 * One remote action of the ZEN service (as its JSON carries it): its id, the id of its content,
 * and its parameters.
 */
public class RemoteAction implements Serializable {

    public String id;
    public String contentId;
    public BaseActionParams params;

    /** A copy of the action's id and content id, with empty params (subclasses set their own). */
    public RemoteAction(RemoteAction action) {
        this(action.id, action.contentId, null);
    }

    public RemoteAction(String id, String contentId, BaseActionParams params) {
        this.id = id;
        this.contentId = contentId;
        this.params = params == null ? new BaseActionParams() : params;
    }
}
