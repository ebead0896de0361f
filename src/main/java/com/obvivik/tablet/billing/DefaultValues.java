/*
 * Defaults of the campaigns library where the remote config sends none.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.TimeUnit;

public final class DefaultValues {

    /**
     * Least time between two campaign messages shown to the user.
     */
    public static final long SAFEGUARD_PERIOD = TimeUnit.HOURS.toMillis(24);

    private DefaultValues() {
    }
}
