/*
 * Signals that one package-size query has finished, whether or not it succeeded.
 */
package com.ixvozo.performance.utils.storage;

public interface StatsCallback {

	void onComplete();

}
