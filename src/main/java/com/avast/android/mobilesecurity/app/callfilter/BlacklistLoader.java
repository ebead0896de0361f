/*
 * Loads the rows for the call blacklist screen on a loader background thread. loadInBackground
 * builds the list from the controller's block flags and the active blacklist table entries, but
 * first waits on a semaphore while the settings say the call blocking migration is not done. The
 * semaphore is released by onCallBlockingMigrationDoneEvent, which the loader receives only
 * between onStartLoading, where it registers on the event bus, and onReset, where it unregisters.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CallBlockingMigrationDoneEvent;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class BlacklistLoader extends DatabaseLoader {

    /**
     * Starts with zero permits, so acquire blocks until a migration-done event releases one; a
     * permit released before a load begins is kept, and that load passes straight through.
     */
    private final Semaphore migrationSemaphore = new Semaphore(0);

    private final BlackListDao blackListDao;

    private final CallBlockingController callBlockingController;

    private final NotifyingDao[] daos;

    private final AppSettings settings;

    private final EventBus bus;

    /**
     * Keeps the loader registered on the bus at most once, however often loading restarts.
     */
    private boolean registered;

    @Override
    public List<BlacklistItem> loadInBackground() {
        return loadBlacklistItems();
    }

    public BlacklistLoader(Context context, BlackListDao blackListDao, CallBlockingController callBlockingController,
            EventBus bus, AppSettings settings) {
        super(context);
        this.blackListDao = blackListDao;
        this.callBlockingController = callBlockingController;
        this.daos = new NotifyingDao[]{blackListDao};
        this.settings = settings;
        this.bus = bus;
    }

    @Override
    protected void onStartLoading() {
        if (!registered) {
            bus.register(this);
            registered = true;
        }

        super.onStartLoading();
    }

    @Override
    protected void onReset() {
        if (registered) {
            bus.unregister(this);
            registered = false;
        }

        super.onReset();
    }

    public List<BlacklistItem> loadBlacklistItems() {
        // Block until the call blocking migration has finished.
        if (!settings.getCallFilterSettings().isMigrationDone()) {
            try {
                migrationSemaphore.acquire();
            } catch (InterruptedException e) {
                FeatureTags.callBlock.warn(e, "Call Filter migration semaphore interrupted");
            }
        }

        List<BlacklistItem> list = new ArrayList<>();

        int blockFlags = callBlockingController.getBlockingFlags();

        // Flag bit 2 adds an item with no entry and type 2, ahead of bit 1's type 1 item; flags 3
        // gives both, in that order, before any table rows.
        if ((blockFlags & 2) == 2) {
            list.add(new BlacklistItem(null, 2));
        }
        if ((blockFlags & 1) == 1) {
            list.add(new BlacklistItem(null, 1));
        }

        try {
            List<BlackListEntry> blackListEntries = blackListDao.queryForAll();
            // A null query result counts as an empty table, null or inactive entries are skipped,
            // and a query failure is logged and leaves only the flag items.
            int length = blackListEntries != null ? blackListEntries.size() : 0;

            for (int i = 0; i < length; i++) {

                BlackListEntry blackListEntry = blackListEntries.get(i);

                if (blackListEntry != null && blackListEntry.isActive()) {
                    list.add(new BlacklistItem(blackListEntry, 0));
                }
            }
        } catch (SQLException e) {
            FeatureTags.callBlock.e(e, "Failed to load data from BlackListEntry table.");
        }

        return list;
    }

    @Override
    protected NotifyingDao[] getDaos() {
        return daos;
    }


    @Subscribe
    public void onCallBlockingMigrationDoneEvent(CallBlockingMigrationDoneEvent event) {
        migrationSemaphore.release();
    }
}
