/*
 * One row of the call filter's black list screen: a black list entry (block level 0), or, with no
 * entry, the "hidden numbers" (1) or "numbers not in contacts" (2) blocking flag.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;

public class BlacklistItem {

    private final BlackListEntry entry;
    private final int blockLevel;

    public BlacklistItem(BlackListEntry entry, int blockLevel) {
        this.entry = entry;
        this.blockLevel = blockLevel;
    }

    public BlackListEntry getEntry() {
        return entry;
    }

    public int getBlockLevel() {
        return blockLevel;
    }
}
