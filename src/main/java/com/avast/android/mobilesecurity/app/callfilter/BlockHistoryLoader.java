/*
 * Loads blocked-call history on a loader background thread and turns each entry into a list item
 * marked recent or not. The recent flag compares each entry's timestamp with a threshold kept in
 * the call filter settings. The DAO handed to the base class through getDaos is the same one
 * queried here.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlockHistoryLoader extends DatabaseLoader {

    private final BlockHistoryDao blockHistoryDao;

    private final NotifyingDao[] daos;

    private final AppSettings settings;

    @Override
    public List<CallFilterBlockedItem> loadInBackground() {
        return loadBlockHistory();
    }

    public BlockHistoryLoader(Context context, BlockHistoryDao blockHistoryDao, AppSettings settings) {
        super(context);
        this.blockHistoryDao = blockHistoryDao;
        this.settings = settings;
        daos = new NotifyingDao[]{blockHistoryDao};
    }

    public List<CallFilterBlockedItem> loadBlockHistory() {
        List<CallFilterBlockedItem> blockedItems;
        try {
            blockedItems = toHistoryItems(blockHistoryDao.getAllEntries());
        } catch (SQLException e) {
            FeatureTags.callBlock.e(e, "Failed to load data from BlockHistoryEntry table.");
            // A query failure is logged and yields an empty, immutable list rather than
            // propagating the exception.
            blockedItems = Collections.emptyList();
        }

        return blockedItems;
    }

    private List<CallFilterBlockedItem> toHistoryItems(List<BlockHistoryEntry> blockHistoryEntries) {
        // Entries at or after the time the user last saw the blocked calls are shown as recent.
        long timestampThreshold = settings.getCallFilterSettings().getBlockedCallsSeenTimestamp();
        // Items keep the DAO's order; with a threshold of 1000, entries stamped 1200, 1000 and 999
        // become recent, recent and not recent.
        int numberOfEntries = blockHistoryEntries.size();
        List<CallFilterBlockedItem> blockedItems = new ArrayList<>(numberOfEntries);

        for (int i = 0; i < numberOfEntries; i++) {
            final BlockHistoryEntry entry = blockHistoryEntries.get(i);
            blockedItems.add(new CallFilterBlockedItem(entry, entry.getTimestamp() >= timestampThreshold));
        }

        return blockedItems;
    }

    @Override
    protected NotifyingDao[] getDaos() {
        return daos;
    }

}
