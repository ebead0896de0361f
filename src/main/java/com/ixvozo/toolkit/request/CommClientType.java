package com.ixvozo.toolkit.request;

/**
 * When the comm module sends a task (BaseTask.getType()): ASAP tasks go out as soon as they are
 * asked for, REGULAR ones with the daily run.
 */
public class CommClientType {

    public enum CommPriority {
        ASAP, REGULAR
    }
}
