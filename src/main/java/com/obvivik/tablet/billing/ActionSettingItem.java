/*
 * Valueless setting item that must implement run.
 */
package com.obvivik.tablet.billing;

public abstract class ActionSettingItem extends AbstractSettingItem<Void> implements ActionItem{
  @Override
  public abstract void run();
}
