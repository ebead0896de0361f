/*
 * Dependency-injection factory for BillingJsonParser. The single shared factory builds a new
 * parser on every get or create call.
 */
package com.obvivik.tablet.billing;

import dagger.internal.Factory;

public final class BillingJsonParserFactory implements Factory<BillingJsonParser> {
	private static final BillingJsonParserFactory INSTANCE = new BillingJsonParserFactory();

	@Override
	public BillingJsonParser get() {
		return create();
	}

	@SuppressWarnings("WeakerAccess")
	public BillingJsonParser create() {
		return new BillingJsonParser();
	}

	public static BillingJsonParserFactory getInstance() {
		return INSTANCE;
	}
}
