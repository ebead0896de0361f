/*
 * Lets a data source be given a Callback after it is constructed.
 */
package com.obvivik.tablet.billing;

public interface CallbackAware {
  /**
   * Sets Callback interface.
   *
   * @param callback reference to the callback to attach
   */
  public void setCallback(Callback callback);
}
