/*
 * Pairs a block-history entry with a blocked flag that is fixed at construction, and the
 * blocked-items adapter hands it to each row.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;

public class CallFilterBlockedItem {

	private final BlockHistoryEntry entry;

	private final boolean blocked;

	public CallFilterBlockedItem(BlockHistoryEntry entry, boolean blocked) {
		this.entry = entry;
		this.blocked = blocked;
	}

	public BlockHistoryEntry getBlockHistoryEntry()
	{
		return entry;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

}
