/*
 * Setting that carries no value: getValue always returns null, and setValue goes to
 * setDefaultValue, which does nothing unless overridden.
 */
package com.obvivik.tablet.billing;

public abstract class VoidSettingItem extends AbstractSettingItem<Void>
{
	@Override
	public void setValue(Void aValue)
	{
		setDefaultValue(aValue);
	}

	@Override
	public Void getValue()
	{
		return getDefaultValue();
	}

	public Void getDefaultValue()
	{
		return null;
	}

	public void setDefaultValue(Void aValue)
	{
	}

}
