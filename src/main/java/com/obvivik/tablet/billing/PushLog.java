package com.obvivik.tablet.billing;

import com.avast.android.logging.LogFacade;

/**
 * The push library's log.
 */
public final class PushLog {

    public static final LogFacade log = new LogFacade("AvastPush");

    private PushLog() {
    }
}
