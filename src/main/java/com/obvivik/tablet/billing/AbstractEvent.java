/*
 * Base for events, parameterized by its own subtype and holding package-level JSON attributes.
 */
package com.obvivik.tablet.billing;

public abstract class AbstractEvent<T extends AbstractEvent> {

    JsonAttributes attributes;

}
