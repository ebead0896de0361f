/*
 * Declares a single no-argument refresh callback that implementing classes must supply.
 */
package com.ixvozo.ui.general.utils;

public interface Refreshable {
    public void refresh();
}
