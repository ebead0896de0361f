/*
 * Shared logger that the utility classes report caught failures through.
 */
package com.avast.android.utils;

import com.avast.android.logging.LogFacade;

public final class UtilsLogger {

    public static final LogFacade log = new LogFacade("avast-utils");
}
