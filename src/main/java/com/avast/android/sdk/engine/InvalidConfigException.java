/*
 * Thrown when the engine is given a configuration it cannot run with.
 */
package com.avast.android.sdk.engine;

public class InvalidConfigException extends Exception {

    public InvalidConfigException(String message) {
        super(message);
    }
}
