/*
 * Marks a service that runs in the foreground while it works: the base services start and stop
 * foreground mode for it, and ServiceStarter starts it as a foreground service.
 */
package com.avast.android.mobilesecurity.service;

public interface ServiceListener {
}
