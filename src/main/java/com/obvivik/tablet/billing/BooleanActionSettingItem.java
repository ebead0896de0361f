/*
 * Boolean setting item that must also implement run.
 */
package com.obvivik.tablet.billing;

public abstract class BooleanActionSettingItem extends BooleanSettingItem implements ActionItem{
  @Override
  public abstract void run();
}
