/*
 * Listener type that Ffl2Manager passes to its store's addListener and removeListener.
 */
package com.obvivik.tablet.billing;

import android.content.ContentValues;

public interface ValuesListener {
    void onValuesChanged(ContentValues values);
}
