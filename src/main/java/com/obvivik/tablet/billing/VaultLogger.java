/*
 * Logging contract with debug, warn and error levels; one debug overload takes an explicit tag.
 */
package com.obvivik.tablet.billing;

public interface VaultLogger {

    void debug(String msg);

    void debug(String tag, String msg);

    void warn(String msg);

    void error(String msg);
}
