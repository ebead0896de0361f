/*
 * Declares a one-method callback for reporting that work has completed.
 */
package com.ixvozo.billing.integration;

public interface CompletionListener
{
	void onComplete();
}
