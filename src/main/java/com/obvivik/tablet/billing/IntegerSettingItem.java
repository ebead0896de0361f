/*
 * Integer setting that supplies its options, the selected position and the highest value.
 */
package com.obvivik.tablet.billing;

public abstract class IntegerSettingItem extends AbstractSettingItem<Integer>
{
  public abstract ValueFormatter getOptions();
  public abstract int getSelectedPosition();
  public abstract int getMaxValue();
}
