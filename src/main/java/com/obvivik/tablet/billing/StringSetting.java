/*
 * Setting whose value is read and written as a string.
 */
package com.obvivik.tablet.billing;

public interface StringSetting
{
	  void setText(String aText);
	  String getText();
}
