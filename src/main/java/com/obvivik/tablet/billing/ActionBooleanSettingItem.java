/*
 * Observable Boolean setting that can also be run as an action.
 */
package com.obvivik.tablet.billing;

public abstract class ActionBooleanSettingItem extends ObservableBooleanSettingItem implements ActionItem
{
}
