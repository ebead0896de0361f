/*
 * Decides on a worker thread whether an incoming call should be ended, then ends and records it.
 * startBlocking sends the number and subscription id as intent extras. onStartCommand injects
 * dependencies on first use and runs one BlockCallTask per intent on the shared executor. Each
 * task holds a wake lock, normalizes the number and calls handleIncomingCall, which checks the
 * hidden-number and not-in-contacts flags before the black list. The runningTasks list is only
 * touched on the main thread, and the service stops itself once every task has finished.
 */
package com.avast.android.mobilesecurity.callblock;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.CallHelper;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.service.ServiceListener;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.mobilesecurity.wakelock.WakeLockManager;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class CallBlockingService extends BaseService implements ServiceListener {

    /**
     * Tasks started and not yet removed. It is only read and changed from onStartCommand and
     * onPostExecute, which both run on the main thread, so no locking is used.
     */
    private final List<BlockCallTask> runningTasks = new ArrayList<BlockCallTask>();

    /**
     * All dependencies are Lazy, so nothing is built until a call needs it. They stay null until
     * the component injects this service in onStartCommand.
     */
    @Inject
    Lazy<CallHelper> mCallHelper;
    @Inject
    Lazy<ContactsHelper> mContactsHelper;
    @Inject
    Lazy<BlackListDao> mBlackListDao;
    @Inject
    Lazy<BlockHistoryDao> mBlockHistoryDao;
    @Inject
    Lazy<CallBlockingController> mCallBlockingController;
    @Inject
    Lazy<WakeLockManager> mWakeLockProvider;
    @Inject
    Lazy<ThreadPoolExecutor> mExecutor;
    @Inject
    Lazy<ActivityLogHelper> mActivityLogHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The kill-switch check comes before injection, so a disabled service stops without
        // building any dependency.
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("CallBlockingService is disabled by a killswitch.");
            return stopSelfNotSticky();
        }

        if (intent == null) {
            /*
             * Intent is null when the service is recreated by the system (START_STICKY).
             * This means there aren't any running tasks and we can kill the service.
             */
            stopIfIdle();
            return START_STICKY;
        }

        // Injection runs once per service instance; a non-null mExecutor marks that the fields are
        // already populated.
        if (mExecutor == null) {
            MobileSecurityApplication app = MobileSecurityApplication.from(this);
            app.getComponent().inject(this);
        }

        // The task is registered before it executes, so stopIfIdle never stops the service while
        // this task is pending.
        BlockCallTask task = new BlockCallTask();
        runningTasks.add(task);
        task.executeOnExecutor(mExecutor.get(), intent);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The lazy fields are still null when the service stops before injection, on the
        // kill-switch or null-intent path, so the release is skipped then. The lock is keyed by
        // this class, matching BlockCallTask.onPreExecute.
        if (mWakeLockProvider != null) {
            mWakeLockProvider.get().release(CallBlockingService.class);
        }
        super.onDestroy();
    }

    /**
     * Stops the service only when every tracked task reports FINISHED. With an empty list it stops
     * at once, which is the state after a sticky restart.
     */
    private void stopIfIdle() {
        // let's kill the service only if all tasks are finished
        for (BlockCallTask runningTask : runningTasks) {
            if (runningTask.getStatus() != AsyncTask.Status.FINISHED) {
                return;
            }
        }

        // all tasks are finished - prune the list and stop the service
        runningTasks.clear();
        stopSelf();
    }

    /**
     * Packs the number under phone_number and the subscription under subscription, the same keys
     * handleIntent reads back.
     */
    static void startBlocking(Context context, String number, long subscriptionId) {
        Intent intent = new Intent(context, CallBlockingService.class);
        intent.putExtra("phone_number", number);
        intent.putExtra("subscription", subscriptionId);
        ServiceStarter.startServiceCompat(context, intent);
    }

    /**
     * Returns true only when the call qualified for blocking and endCall reported success. Checks
     * run in order: flag 1 on an empty number, then flag 2 through a contacts lookup, then the
     * black list. For example, with flags 3 and a number that has no contacts, the flag-2 step
     * sets canBeBlocked, the black list is never queried and blackListId stays -1 in the history
     * entry.
     */
    boolean handleIncomingCall(String incomingNumber, long subscriptionId) {
        if (!isKillSwitchOff()) {
            return false;
        }

        CallBlockingController controller = mCallBlockingController.get();
        final boolean enabled = controller.isEnabled();
        // The flags are read even when blocking is off, so they appear in the debug line below.
        final int blockingFlag = mCallBlockingController.get().getBlockingFlags();

        FeatureTags.callBlock.debug("Blocking status: " + incomingNumber + " & " + blockingFlag);

        // never ever block emergency call
        if (PhoneNumberUtils.isEmergencyNumber(incomingNumber) || !enabled) {
            return false;
        }

        boolean canBeBlocked = false;
        int blackListId = -1;
        // Stays null unless the flag-2 step ran; findBlackListId then reuses these keys instead of
        // querying contacts a second time.
        List<String> contactList = null;

        // flag 1: block hidden numbers
        if ((blockingFlag & 1) == 1 && TextUtils.isEmpty(incomingNumber)) {
            FeatureTags.callBlock.verbose("Blocking hidden phone number.");
            canBeBlocked = true;
        }

        // flag 2: block numbers not found in contacts
        if (!canBeBlocked &&
                (blockingFlag & 2) == 2) {

            contactList = mContactsHelper.get().getLookupKeys(incomingNumber);
            if (contactList.isEmpty()) {
                FeatureTags.callBlock.verbose("Blocking unknown calls & incoming phone number wasn't found in contacts.");
                canBeBlocked = true;
            }
        }

        if (!canBeBlocked) {
            // Reached whenever no flag matched, so the black list is consulted whichever flags are
            // set.
            blackListId = findBlackListId(contactList, incomingNumber);
            if (blackListId != -1) {
                canBeBlocked = true;
                FeatureTags.callBlock.verbose("Blocking numbers put on black list.");
            } else {
                FeatureTags.callBlock.verbose("Black list enabled but " + incomingNumber + " is not there.");
            }
        }

        if (!canBeBlocked) {
            return false;
        }

        // The call is logged and recorded in history only after endCall succeeds. The subscription
        // id is -1 when subscription support is absent.
        if (mCallHelper.get().endCall(subscriptionId)) {
            FeatureTags.callBlock.verbose("The call from " + incomingNumber + " was terminated.");
            // The entry stores the full flag set and the matched black list id, or -1 when a flag
            // rather than the list caused the block.
            BlockHistoryEntry entry = new BlockHistoryEntry(blockingFlag, blackListId, incomingNumber, System.currentTimeMillis());
            logBlockedCall(entry);
            mActivityLogHelper.get().logEvent(10, 3, incomingNumber);

            return true;
        } else {
            FeatureTags.callBlock.verbose("Unable to terminate the call.");
        }

        return false;
    }

    /**
     * Try to find given phone number in black list. It means both match exaclty or the contact keys matches the incoming phone number.
     *
     * @param contactKeys lookup keys of the incoming number, or {@code null} to look them up
     * @param incomingNumber the incoming phone number
     * @return black list entry id if there is such a number on black list; -1 otherwise
     */
    private int findBlackListId(List<String> contactKeys, String incomingNumber) {
        // A hidden number cannot match any entry, so the list is not read.
        if (TextUtils.isEmpty(incomingNumber)) {
            return -1;
        }

        // check whether the number itself is on black list
        int blackListId = findBlackListEntryId(incomingNumber);
        if (blackListId != -1) {
            FeatureTags.callBlock.verbose("Number " + incomingNumber + " was found in black list; ID: " + blackListId);
            return blackListId;
        }

        // Null means the caller did not already look up the contact keys.
        if (contactKeys == null) {
            contactKeys = mContactsHelper.get().getLookupKeys(incomingNumber);
        }

        // if there is no such a phone in black list try lookup keys
        blackListId = findLookupKeyMatch(contactKeys, incomingNumber);
        if (blackListId != -1) {
            FeatureTags.callBlock.verbose("Number " + incomingNumber + " was found among lookup keys; ID: " + blackListId);
            return blackListId;
        }

        return -1;
    }

    /**
     * Returns the id of the first lookup key that has a black list entry. A database error on one
     * key is logged and the loop moves on to the next key. An empty key list yields -1.
     */
    private int findLookupKeyMatch(List<String> contactKeys, String incomingNumber) {
        for (String contactKey : contactKeys) {
            BlackListEntry matchingEntry;

            try {
                matchingEntry = mBlackListDao.get().getByKey(contactKey, false);
                if (matchingEntry != null) {
                    FeatureTags.callBlock.verbose("Number " + incomingNumber + " matches lookup key " + matchingEntry.getKey()
                        + "; label: " + matchingEntry.getLabel());
                    return matchingEntry.getId();
                }
            } catch (SQLException e) {
                FeatureTags.callBlock.warn("Unable to obtain entries on black list.");
            }
        }
        return -1;
    }

    /**
     * Loads the whole black list and returns the first entry whose stored number numbersMatch
     * considers equal to the incoming one, so the cost grows with the list size. A read error or
     * an empty list yields -1.
     */
    private int findBlackListEntryId(String incomingNumber) {
        List<BlackListEntry> entries;
        try {
            entries = mBlackListDao.get().getAll();
        } catch (SQLException e) {
            FeatureTags.callBlock.warn("Unable to obtain entries on black list.");
            return -1;
        }

        if (entries == null || entries.isEmpty()) {
            return -1;
        }

        ContactsHelper contactsHelper = mContactsHelper.get();
        for (BlackListEntry entry : entries) {
            if (contactsHelper.numbersMatch(entry.getPhoneNumber(), incomingNumber)) {
                return entry.getId();
            }
        }
        return -1;
    }

    /**
     * A failed insert is only logged, so handleIncomingCall still reports the call as blocked.
     */
    private void logBlockedCall(BlockHistoryEntry entry) {
        try {
            mBlockHistoryDao.get().create(entry);
        } catch (SQLException e) {
            FeatureTags.callBlock.warn(e, "Unable to log blocked call.");
        }
    }

    /**
     * Keeps a number that PhoneNumberUtil parses without a region, which means it is written in
     * international form with a leading plus. Otherwise it parses against the SIM country code,
     * upper-cased with Locale.ROOT, and returns E.164, so a national number gains that country's
     * calling code. If both attempts fail, including for a null or empty number or an empty SIM
     * country, the input is returned unchanged, which keeps a hidden number empty for the flag-1
     * check.
     */
    String normalizeNumber(String number) {
        PhoneNumberUtil resolver = PhoneNumberUtil.getInstance();
        try {
            resolver.parse(number, null);
            return number;
        } catch (NumberParseException e) {
            FeatureTags.callBlock.info(e, "Unable to resolve phone number prefix for #" + number);
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String simCountryIso = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
                    return resolver.format(resolver.parse(number, simCountryIso), PhoneNumberUtil.PhoneNumberFormat.E164);
                }
            } catch (NumberParseException e1) {
                FeatureTags.callBlock.info(e1, "Unable to resolve country code from sim for #" + number);
            }
            return number;
        }
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * One task runs per start intent. The wake lock is taken on the main thread before the
     * background work and released in onTaskFinished, so the device stays awake while the call is
     * judged.
     */
    private class BlockCallTask extends AsyncTask<Intent, Void, Void> {

        @Override
        protected void onPreExecute() {
            mWakeLockProvider.get().acquire(CallBlockingService.class);
        }

        @Override
        protected Void doInBackground(Intent... params) {
            return handleIntent(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onTaskFinished(result);
        }

        /**
         * The intent extras are read here, off the main thread. The subscription extra is ignored
         * unless SubscriptionSupport reports support, which leaves -1.
         */
        protected Void handleIntent(Intent... params) {
            // enforce a valid intent
            if (params == null || params.length < 1) {
                return null;
            }

            Intent intent = params[0];
            String number = normalizeNumber(intent.getStringExtra("phone_number"));
            long subscriptionId = -1;
            if (SubscriptionSupport.isSupported(getApplicationContext())) {
                subscriptionId = intent.getLongExtra("subscription", -1);
            }
            // Catching runtime errors lets doInBackground return normally, so onPostExecute still
            // runs, the wake lock is released and the task is removed.
            try {
                handleIncomingCall(number, subscriptionId);
            } catch (RuntimeException e) {
                FeatureTags.callBlock.warn(e, "There was an error in handling incoming call.");
            }
            return null;
        }

        /**
         * Removing this task before stopIfIdle is what lets the last finished task stop the
         * service.
         */
        protected void onTaskFinished(Void result) {
            mWakeLockProvider.get().release(CallBlockingService.class);
            runningTasks.remove(this);
            stopIfIdle();
        }
    }
}
