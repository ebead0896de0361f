/*
 * Single-method predicate that accepts or rejects an AnalyticsEvent.
 */
package com.obvivik.tablet.billing;

interface EventFilter {

    boolean accept(AnalyticsEvent event);

}
