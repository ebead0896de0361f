/*
 * Single action that a setting item can run.
 */
package com.obvivik.tablet.billing;

public interface ActionItem
{
  public void run();
}
