/*
 * Empty marker type that the other account callback interfaces extend.
 */
package com.obvivik.tablet.billing;

public interface AccountCallback {
}
