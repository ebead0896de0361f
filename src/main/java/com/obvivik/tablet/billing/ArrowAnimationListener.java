/*
 * Callback with a single completion notification.
 */
package com.obvivik.tablet.billing;

public interface ArrowAnimationListener
{
	public void onComplete();
}
