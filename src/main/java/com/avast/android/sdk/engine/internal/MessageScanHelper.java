/*
 * Empty injectable helper, scoped by @Singleton to one instance per component.
 */
package com.avast.android.sdk.engine.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageScanHelper {

    @Inject
    public MessageScanHelper() { }
}
