/*
 * Holds the single logger, tagged "retry", that the retry classes log through.
 */
package com.avast.android.retry.log;

import com.avast.android.logging.LogFacade;

public final class RetryLog {

    public static final LogFacade logger = new LogFacade("retry");
}
