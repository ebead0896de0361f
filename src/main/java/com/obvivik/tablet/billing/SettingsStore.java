/*
 * The program's settings as a store handed on to other parts (the anti-theft SDK gets it at
 * start). AppSettings is that store.
 */
package com.obvivik.tablet.billing;

public interface SettingsStore {
}
