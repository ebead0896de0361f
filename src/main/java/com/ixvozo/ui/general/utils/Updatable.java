/*
 * Declares a single no-argument update callback that implementing classes must supply.
 */
package com.ixvozo.ui.general.utils;

public interface Updatable {
    public void update();

}
