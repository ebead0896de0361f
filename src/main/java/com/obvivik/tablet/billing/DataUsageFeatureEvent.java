/*
 * Bus event: The data-usage feature was switched on or off. DataUsageLoaderService shows or hides its persistent notification on it.
 */
package com.obvivik.tablet.billing;

public class DataUsageFeatureEvent {
}
