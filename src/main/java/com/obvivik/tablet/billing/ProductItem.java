/*
 * A display row of a product, with a title, a subtitle and an action string.
 */
package com.obvivik.tablet.billing;

public interface ProductItem {
	String getTitle();
	String getSubtitle();
	String getAction();
}
