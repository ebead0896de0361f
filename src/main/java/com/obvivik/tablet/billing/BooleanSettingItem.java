/*
 * Setting item whose value is a Boolean.
 */
package com.obvivik.tablet.billing;

public abstract class BooleanSettingItem extends AbstractSettingItem<Boolean>
{
}
