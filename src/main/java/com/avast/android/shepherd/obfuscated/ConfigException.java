/*
 * IOException subtype that holds only a message, so IOException handlers also catch it.
 */
package com.avast.android.shepherd.obfuscated;

import java.io.IOException;

public class ConfigException extends IOException {
    public ConfigException(String message) {
        super(message);
    }
}
