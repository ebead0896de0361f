/*
 * Keeps the PhoneRep blacklist bundle up to date and hands it to publish as a string list under
 * "callFilterBlacklist". The list is built from the active BlackListDao entries plus any numbers
 * passed in. refreshBlacklist builds it on a background AsyncTask, but only while the list is not
 * yet seeded. A CallFilterAddNumberEvent builds and publishes at once on the caller's thread. Each
 * path first asks canReport, which checks the call blocker, GDPR product-development consent and
 * the Shepherd flag; if any check fails, an empty Bundle is published instead. The seeded flag in
 * AppSettings is set by buildBlacklist, so the DAO bulk load happens only once.
 */
package com.obvivik.tablet.billing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.networksecurity.utils.AsyncTaskUtils;
import com.avast.android.shepherd2.Shepherd2Client;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides blacklist config bundle including blacklisted phone numbers.
 */
@Singleton
public class CallFilterBlacklist extends BundleProducer {

    /**
     * Lazy, so the DAO is created only when buildBlacklist first reads it to seed the list.
     */
    private final Lazy<BlackListDao> mBlackListDao;
    private final Lazy<CallBlockingController> mCallBlocker;
    /**
     * Holds the last background build, so createBlacklist can refuse to start a second one while
     * this one is pending or running.
     */
    private AsyncTask<String, Void, Void> mBlacklistTask;
    private final AppSettings mSettings;
    private final ConsentStateProvider mGdprSettings;

    @Inject
    CallFilterBlacklist(Lazy<BlackListDao> blackListDao, Lazy<CallBlockingController> callBlockingController,
            AppSettings settings, ConsentStateProvider gdprSettings) {
        mBlackListDao = blackListDao;
        mCallBlocker = callBlockingController;
        mGdprSettings = gdprSettings;
        mSettings = settings;
    }

    /**
     * Casts the incoming object to a Bundle: any other type throws ClassCastException, and a null
     * object fails inside copyBlacklist.
     */
    @Override
    protected Bundle buildBundle(Object object) {
        return copyBlacklist((Bundle) object);
    }

    /**
     * Creates a copy of the given bundle that contains only its blacklist, if it is not empty.
     *
     * @param sourceBundle Bundle to copy.
     *
     * @return Copy of the bundle.
     */
    protected synchronized Bundle copyBlacklist(Bundle sourceBundle) {
        // Only the "callFilterBlacklist" key is carried over and every other key of sourceBundle
        // is dropped; a missing or zero-size list yields an empty Bundle, never null.
        Bundle newBundle = new Bundle();
        ArrayList<String> blacklist = sourceBundle.getStringArrayList("callFilterBlacklist");
        if (blacklist != null && blacklist.size() > 0) {
            newBundle.putStringArrayList("callFilterBlacklist", blacklist);
        }

        return newBundle;
    }


    /**
     * Prepare blacklist without additional phone number.
     */
    void refreshBlacklist() {
        // Passes no numbers, so numbers is an empty array; the background build then runs only
        // while the blacklist is not seeded.
        createBlacklist();
    }

    /**
     * Prepare blacklist with additional phone numbers.
     *
     * @param numbers phone numbers to be added
     */
    private void createBlacklist(final String... numbers) {
        // When reporting is not allowed, an empty Bundle is published in place of a list and
        // nothing else is done.
        if (!canReport()) {
            FeatureTags.phoneRep.b("Creating blacklist. Reporting is disabled. Update with empty config.");
            publish(new Bundle());
            return;
        }

        // Work is needed when numbers are given or the DAO contents are not yet seeded. For
        // example, refreshBlacklist after a successful seed has zero numbers and isBlacklistSeeded
        // true, so it reaches the else branch and does nothing.
        if ((numbers != null && numbers.length >= 1) || !mSettings.getPhoneRepSettings().isBlacklistSeeded()) {
            // A task that is PENDING or RUNNING blocks a new one; only an absent or FINISHED task
            // lets this call go on, so numbers passed during a running build are not queued.
            if (mBlacklistTask != null && mBlacklistTask.getStatus() != AsyncTask.Status.FINISHED) {
                FeatureTags.phoneRep.b("Creating blacklist. Previous task is already running. Do nothing.");
                return;
            }

            mBlacklistTask = new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    Bundle result = new Bundle();
                    result.putStringArrayList("callFilterBlacklist", buildBlacklist(params));
                    publish(result);
                    return null;
                }
            };
            // numbers becomes the params array that doInBackground receives.
            AsyncTaskUtils.execute(mBlacklistTask, numbers);
        } else {
            FeatureTags.phoneRep.b("Creating blacklist. Trying to RE-init with empty values. Do nothing.");
        }
    }

    /**
     * Update blacklist with additional phone number.
     *
     * @param number Phone number to be added into the blacklist.
     */
    private void updateBlacklist(final String number) {
        if (!canReport()) {
            FeatureTags.phoneRep.b("Updating blacklist. Reporting is disabled. Update with empty config.");
            publish(new Bundle());
            return;
        }

        // Unlike createBlacklist, this builds on the calling thread and does not check the seeded
        // flag first. Before the first seed the DAO entries are included too; after it, only this
        // single number is. A null or empty number is filtered out by buildBlacklist, and the
        // resulting empty list is still published.
        Bundle result = new Bundle();
        result.putStringArrayList("callFilterBlacklist", buildBlacklist(new String[]{number}));
        publish(result);
        FeatureTags.phoneRep.b("Blacklist updated with number: %s.", number);
    }

    /**
     * Check whether we are allowed to report to backend.
     *
     * @return True when reporting is allowed.
     */
    private boolean canReport() {
        // Checks run in a fixed order: call blocker, then GDPR consent, then the Shepherd flag.
        // The first failure logs its reason and returns false.
        if (!mCallBlocker.get().isEnabled()) {
            FeatureTags.phoneRep.b("Checking conditions for reporting. CallBlocker feature disabled. Do " +
                    "nothing.");
            return false;
        }

        // A null consent state does not count as a refusal; only an explicit false blocks
        // reporting.
        Boolean isEnabled = mGdprSettings.isProductDevelopmentAllowed();
        if (isEnabled != null && !isEnabled) {
            FeatureTags.phoneRep.b("Checking conditions for reporting. GDPR Product development " +
                    "disabled. Do nothing.");
            return false;
        }

        // The remote flag is read on every call, and false is the default when the key is missing.
        if (!Shepherd2Client.getConfig()
                .getBoolean("PhoneRep", "callFilterBlacklistEnabled", false)) {
            FeatureTags.phoneRep.b("Checking conditions for reporting. Disabled by Shepherd. Do nothing.");
            return false;
        }

        return true;
    }

    /**
     * Builds the blacklist from the active entries of the blacklist DAO (unless the blacklist has
     * already been seeded) and the given phone numbers.
     *
     * @param numbers Phone numbers to be added to the blacklist.
     *
     * @return List of phone numbers that represents blacklist.
     */
    private ArrayList<String> buildBlacklist(String[] numbers) {
        ArrayList<String> blacklist = new ArrayList<String>();
        boolean seedFailed = false;
        // The DAO bulk load runs only before the first seed; afterwards the list holds just the
        // given numbers.
        if (!mSettings.getPhoneRepSettings().isBlacklistSeeded()) {
            // let's bulk seed the existing blacklist
            try {
                List<BlackListEntry> blackList = mBlackListDao.get().queryForAll();
                // A null result from queryForAll counts as zero entries, and null or inactive
                // entries are skipped. For example, three stored entries with one inactive add two
                // numbers.
                int callCount = blackList == null ? 0 : blackList.size();
                for (int i = 0; i < callCount; ++i) {
                    BlackListEntry entry = blackList.get(i);
                    if (entry != null && entry.isActive()) {
                        blacklist.add(entry.getPhoneNumber());
                    }
                }
            } catch (SQLException ex) {
                FeatureTags.phoneRep.e(ex, "Failed to load data from BlackListEntry table.");
                seedFailed = true;
            }
        }

        if (numbers != null && numbers.length > 0) {
            for (int i = 0; i < numbers.length; ++i) {
                // Null and empty strings are dropped. Duplicates are not removed, so a number
                // already loaded from the DAO can appear twice.
                if (!TextUtils.isEmpty(numbers[i])) {
                    blacklist.add(numbers[i]);
                }
            }
        }

        FeatureTags.phoneRep.b("Blacklist seeded.");
        // Set after every build whose DAO read did not fail, whether or not any numbers were
        // found, so later refreshes with no numbers do nothing and later builds do not read the DAO.
        if (!seedFailed) {
            mSettings.getPhoneRepSettings().setBlacklistSeeded(true);
        }
        return blacklist;
    }

    /**
     * Adds the number from the event to the blacklist.
     *
     * @param event Event with the additional blacklist value.
     */
    @Subscribe
    public void onCallFilterAddNumberEvent(CallFilterAddNumberEvent event) {
        // Handler for CallFilterAddNumberEvent: each event leads to a synchronous update with its
        // number.
        updateBlacklist(event.getNumber());
    }
}
