/*
 * Dagger factory for MessageScanHelper: one static instance, returned by getFactory, whose get
 * delegates to create and so builds a new helper on each call.
 */
package com.avast.android.sdk.engine.internal;

import dagger.internal.Factory;

public final class MessageScanHelperFactory implements Factory<MessageScanHelper> {
  private static final MessageScanHelperFactory instance = new MessageScanHelperFactory();
  @SuppressWarnings("unchecked")
  @Override
  public MessageScanHelper get() {
    return create();
  }


  public MessageScanHelper create() {
    return new MessageScanHelper( );
  }

  public static Factory<MessageScanHelper> getFactory() {
  return instance;
  }

}
