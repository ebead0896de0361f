/*
 * Callback with a single completion notification.
 */
package com.obvivik.tablet.billing;

public interface Callback2
{
	public void onComplete();
}
