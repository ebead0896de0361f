/*
 * A remote-config consumer: each new config object (a Shepherd2Config) is published to it, the
 * subclass turns it into a Bundle of its own settings (buildBundle), and the Bundle goes to the
 * listener the consuming library registered.
 */
package com.obvivik.tablet.billing;

public abstract class ConfigBundleConverter extends BundleProducer<Object> {
}
