/*
 * A copy of the FFL store's values, taken by Ffl2Store.getBackup and put back by restoreBackup.
 */
package com.avast.android.ffl2.data;

import android.content.ContentValues;

public class Ffl2Backup {

    private final ContentValues values;

    public Ffl2Backup(ContentValues values) {
        this.values = new ContentValues(values);
    }

    public ContentValues getValues() {
        return new ContentValues(values);
    }
}
