/*
 * Exposes one read-only readiness flag.
 */
package com.obvivik.tablet.billing

interface ReadyChecker {

	val isReady: Boolean
}
