package com.avast.android.mobilesecurity.activitylog;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ListJoiner;

import java.sql.SQLException;
import java.util.List;

import dagger.Lazy;

/**
 * Writes what the app, the scans, the shields, app locking and call blocking did into the
 * activity log (a feature, a type and ";"-joined arguments per entry), and gives each entry's
 * title and subtitle for the log screen.
 * <p>
 * Features: 1 app, 2 virus definitions update, 3 scan, 5 app install shield, 6 file shield,
 * 7 web shield, 8 app locking, 10 call blocking.
 */
public class ActivityLogHelper {

    private static final String SEPARATOR = ";";

    private final Context context;
    private final Lazy<ActivityLogEntryDao> dao;

    public ActivityLogHelper(Context context, Lazy<ActivityLogEntryDao> dao) {
        this.context = context.getApplicationContext();
        this.dao = dao;
    }

    public void addEntry(int feature, int type, String... args) {
        String joined = args == null || args.length == 0 ? null : ListJoiner.join(args, SEPARATOR);
        try {
            dao.get().create(new ActivityLogEntry(System.currentTimeMillis(), feature, type, joined));
        } catch (SQLException e) {
            FeatureTags.database.error("Unable to add an activity log entry", e);
        }
    }

    public void log(int feature, int type, String... args) {
        addEntry(feature, type, args);
    }

    public void addEvent(int feature, int type, String... args) {
        addEntry(feature, type, args);
    }

    public void logEvent(int feature, int type, String... args) {
        addEntry(feature, type, args);
    }

    /**
     * An entry of work the app started by itself (e.g. a scheduled virus definitions update).
     */
    public void logAutomaticEvent(int feature, int type, String... args) {
        addEntry(feature, type, args);
    }

    public void clearAll() {
        try {
            dao.get().deleteAll();
        } catch (SQLException e) {
            FeatureTags.database.error("Unable to clear the activity log", e);
        }
    }

    public CharSequence getTitle(ActivityLogEntry entry, ContactsHelper contactsHelper) {
        String[] args = ListJoiner.split(SEPARATOR, entry.getArgs());
        switch (entry.getFeature()) {
            case 1:
                // the app the entry is about: the one the install shield scanned, else this program
                return context.getString(entry.getType() == 2 ? R.string.activity_log_app_updated : R.string.activity_log_app_installed,
                        args.length >= 2 ? args[1] : context.getString(R.string.app_name));
            case 2:
                return text(entry.getType(), R.string.activity_log_vps_updated, R.string.activity_log_vps_update_failed,
                        R.string.activity_log_vps_up_to_date);
            case 3:
                return text(entry.getType(), R.string.activity_log_scan_finished,
                        R.string.activity_log_scheduled_scan_finished, R.string.activity_log_scheduled_scan_postponed,
                        R.string.activity_log_scan_failed, R.string.activity_log_storage_scan_finished,
                        R.string.activity_log_storage_scan_failed);
            case 5:
                return text(entry.getType(), R.string.activity_log_app_shield_on, R.string.activity_log_app_shield_off);
            case 6:
                return text(entry.getType(), R.string.activity_log_file_shield_on, R.string.activity_log_file_shield_off);
            case 7:
                if (entry.getType() == 3 && args.length >= 1) {
                    return context.getString(R.string.activity_log_web_shield_blocked_count, args[0]);
                }
                return text(entry.getType(), R.string.activity_log_web_shield_on, R.string.activity_log_web_shield_off,
                        0, R.string.activity_log_web_shield_malware, R.string.activity_log_web_shield_phishing,
                        R.string.activity_log_web_shield_dangerous);
            case 8:
                return text(entry.getType(), R.string.activity_log_app_locking_on, R.string.activity_log_app_locking_off,
                        0, R.string.activity_log_app_locking_wrong_pin);
            case 10:
                if (entry.getType() == 3) {
                    String caller = args.length >= 1 ? args[0] : "";
                    List<String> contacts = contactsHelper != null && !TextUtils.isEmpty(caller)
                            ? contactsHelper.getContactIdsByNumber(caller) : null;
                    if (contacts != null && !contacts.isEmpty()) {
                        caller = contactsHelper.getContactName(contacts.get(0));
                    }
                    return context.getString(R.string.activity_log_call_blocked, caller);
                }
                return text(entry.getType(), R.string.activity_log_call_blocking_on, R.string.activity_log_call_blocking_off);
            default:
                return null;
        }
    }

    public CharSequence getSubtitle(ActivityLogEntry entry) {
        String[] args = ListJoiner.split(SEPARATOR, entry.getArgs());
        if (TextUtils.isEmpty(entry.getArgs())) {
            return null;
        }
        switch (entry.getFeature()) {
            case 1:
            case 2:
                return context.getString(R.string.activity_log_version, args[0]);
            case 3:
                return context.getString(R.string.activity_log_detections, args[0]);
            case 7:
                if (entry.getType() == 3) {
                    return args.length >= 2 ? context.getString(R.string.activity_log_minutes, args[1]) : null;
                }
                return args[0];
            default:
                return null;
        }
    }

    /**
     * @param texts the title of type 1, 2, ... (0 for a type without one)
     */
    private CharSequence text(int type, int... texts) {
        if (type < 1 || type > texts.length || texts[type - 1] == 0) {
            return null;
        }
        return context.getString(texts[type - 1]);
    }
}
