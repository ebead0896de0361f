/*
 * Contract for a lock screen: lock shows it over a package, unlock removes it, and initViews sets
 * up its widgets.
 */
package com.obvivik.applocker;

public interface LockOverlay {

    public void lock(String packageName);

    public void unlock(boolean immediate);

    public void initViews();
}
