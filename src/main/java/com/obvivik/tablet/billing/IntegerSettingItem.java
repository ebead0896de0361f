/*
 * Integer setting that supplies its options and the selected position.
 */
package com.obvivik.tablet.billing;

public abstract class IntegerSettingItem extends AbstractSettingItem<Integer>
{
  public abstract ValueFormatter getOptions();
  public abstract int getSelectedPosition();
}
