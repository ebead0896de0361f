/*
 * Bus event: The persistent data-usage notification setting changed. DataUsageLoaderService shows or hides its persistent notification on it.
 */
package com.obvivik.tablet.billing;

public class DataUsagePermaNotificationEvent {
}
