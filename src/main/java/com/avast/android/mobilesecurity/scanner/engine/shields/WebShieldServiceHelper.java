/*
 * Turns Web Shield URL check results into a verdict, activity log entries, history reports and
 * warning dialogs. onUrlChecked ranks the checked UrlInfo entries through findMostSevereResult,
 * which reads priorityByResult built from resultOrder. A dangerous result flushes the pending
 * count through reportPendingBlocks and then logs its own entry, while any other result only
 * raises that count. isThreat reuses the same ranking without side effects. pendingBlockCount and
 * lastReportTime are mutable state shared by onUrlChecked and reportPendingBlocks, with no
 * synchronization in this class.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;
import android.net.Uri;

import com.obvivik.tablet.billing.BrowserType;
import android.support.v4.util.SimpleArrayMap;
import com.obvivik.tablet.billing.SupportedBrowser;
import com.obvivik.tablet.billing.UrlHistoryReporter;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity;
import com.avast.android.mobilesecurity.urlhistory.db.UrlEntryDao;
import com.avast.android.urlinfo.UrlInfoResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for {@link com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldService}.
 */
@Singleton
public class WebShieldServiceHelper {

    // It determines which threats takes precedence in case of presence
    // of multiple threats in single URLs.
    private static final UrlInfoResult.ResultCode[] resultOrder = new UrlInfoResult.ResultCode[] {
        UrlInfoResult.ResultCode.RESULT_MALWARE,
        UrlInfoResult.ResultCode.RESULT_PHISHING,
        UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING,
        UrlInfoResult.ResultCode.RESULT_SUSPICIOUS,
        UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR,
        UrlInfoResult.ResultCode.RESULT_OK
    };

    private final Context m_context;
    private final ActivityLogHelper activityLogHelper;
    /**
     * Cache that receives the UrlInfo of a typo-squatting hit before the typo dialog is started.
     */
    private final UrlInfoCache urlRecorder;
    private final Burger burger;
    private final UrlEntryDao urlEntryDao;

    /**
     * Start of the span reported with the pending count; set at construction and on every
     * reportPendingBlocks call.
     */
    private long lastReportTime;
    /**
     * Number of checks since the last report whose result was not malware, phishing or
     * typo-squatting; reset only when a report entry is written.
     */
    private int pendingBlockCount;
    /**
     * Maps each result to its index in resultOrder, so a smaller value means higher precedence.
     */
    private SimpleArrayMap<UrlInfoResult.ResultCode, Integer> priorityByResult;

    @Inject
    public WebShieldServiceHelper(@Application Context context,
                                  ActivityLogHelper activityLogHelper,
                                  UrlInfoCache urlRecorder,
                                  Burger burger,
                                  UrlEntryDao urlEntryDao) {
        m_context = context;
        this.activityLogHelper = activityLogHelper;
        this.urlRecorder = urlRecorder;
        this.burger = burger;
        this.urlEntryDao = urlEntryDao;

        // Must run before any ranking, since getPriority reads this map.
        initPriorityMap();

        lastReportTime = System.currentTimeMillis();
        pendingBlockCount = 0;
    }

    /**
     * Gives MALWARE 0, PHISHING 1, TYPO_SQUATTING 2, SUSPICIOUS 3, UNKNOWN_ERROR 4 and OK 5.
     */
    private void initPriorityMap() {
        int nResults = resultOrder.length;
        priorityByResult = new SimpleArrayMap<>(nResults);
        for (int i = 0; i < nResults; i++) {
            priorityByResult.put(resultOrder[i], i);
        }
    }

    /**
     * Returns true when the most severe result is not null, OK or UNKNOWN_ERROR, and in that case
     * a dialog has already been started. Example: results [OK, SUSPICIOUS] rank to SUSPICIOUS,
     * which is not dangerous, so the count grows by one, yet hasThreat is true and the general
     * dialog opens.
     */
    public boolean onUrlChecked(String originUrl, List<UrlInfoResult> urlInfoList, BrowserType service, SupportedBrowser browser) {
        ThreatResult threatResult = findMostSevereResult(urlInfoList);
        UrlInfoResult.ResultCode webShieldResult = threatResult != null ? threatResult.getResult() : null;

        // find activity log action according to result
        boolean isDangerous = webShieldResult != null
                && (webShieldResult == UrlInfoResult.ResultCode.RESULT_MALWARE
                || webShieldResult == UrlInfoResult.ResultCode.RESULT_PHISHING
                || webShieldResult == UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING);

        if (isDangerous) {
            // Only malware and phishing go to the URL history report, which gets the enum name as
            // text; typo-squatting is logged but not reported.
            if (webShieldResult == UrlInfoResult.ResultCode.RESULT_MALWARE || webShieldResult == UrlInfoResult.ResultCode.RESULT_PHISHING) {
                UrlHistoryReporter.reportUrlHistory(m_context, burger, urlEntryDao, originUrl, threatResult.getResult().name());
            }
            // Flushes the count of earlier checks before the dangerous entry is added, so the log
            // keeps them in order.
            reportPendingBlocks();
            // Second log argument by result: 4 for malware, 5 for phishing, 6 for typo-squatting,
            // the only other dangerous case.
            int activityLogAction;
            if (threatResult.result == UrlInfoResult.ResultCode.RESULT_MALWARE) {
                activityLogAction = 4;
            } else if (webShieldResult == UrlInfoResult.ResultCode.RESULT_PHISHING) {
                activityLogAction = 5;
            } else {
                activityLogAction = 6;
            }

            activityLogHelper.addEntry(7,
                    activityLogAction,
                    originUrl);
        } else {
            // Null, OK, UNKNOWN_ERROR and SUSPICIOUS results all land here.
            pendingBlockCount += 1;
        }

        // permit access only when threat result is null or OK or unknown error
        boolean hasThreat = threatResult != null
                && threatResult.getResult() != UrlInfoResult.ResultCode.RESULT_OK
                && threatResult.getResult() != UrlInfoResult.ResultCode.RESULT_UNKNOWN_ERROR;

        if (hasThreat) {
            // The typo dialog needs the UrlInfo's URL (its key in urlRecorder) and suggestedUrl
            // plus the service and browser; urlRecorder is filled before the dialog starts.
            if (threatResult.getResult() == UrlInfoResult.ResultCode.RESULT_TYPO_SQUATTING) {
                urlRecorder.putUrlInfo(threatResult.urlInfo);
                WebShieldTypoDialogActivity.start(
                        m_context,
                        threatResult.urlInfo.getUrl(),
                        Uri.parse(originUrl),
                        threatResult.urlInfo.desiredSite,
                        service,
                        browser
                );
            } else {
                // Malware, phishing and suspicious results open the general dialog with the result
                // itself.
                WebShieldDialogActivity.start(m_context, originUrl, threatResult.getResult());
            }
        }

        return hasThreat;
    }

    /**
     * Has no side effects and returns true only for malware, suspicious or phishing;
     * typo-squatting, OK, unknown error and null, empty or all-null lists give false.
     */
    public boolean isThreat(List<UrlInfoResult> urlInfoList) {
        final ThreatResult threatResult = findMostSevereResult(urlInfoList);

        if (threatResult == null) {
            return false;
        } else {
            UrlInfoResult.ResultCode result = threatResult.getResult();

            return (result == UrlInfoResult.ResultCode.RESULT_MALWARE)
                    || (result == UrlInfoResult.ResultCode.RESULT_SUSPICIOUS)
                    || (result == UrlInfoResult.ResultCode.RESULT_PHISHING);
        }
    }

    /**
     * Find most severe result from UrlInfo list.
     *
     * The order is defined by {@code resultOrder}; a malware result ends the search at once.
     */
    /* package */ ThreatResult findMostSevereResult(List<UrlInfoResult> urlInfoList) {
        // Null or empty lists have no result, so callers get null.
        if (urlInfoList == null || urlInfoList.size() <= 0) {
            return null;
        }

        int size = urlInfoList.size();
        int maxIndex = 0;
        UrlInfoResult.ResultCode maxReputationResult = null;
        // Scans in list order, skipping null results; malware stops the scan, and a later result
        // replaces the current one only with strictly higher precedence, so ties keep the earliest
        // index. Example: [null, SUSPICIOUS, PHISHING, OK] gives PHISHING at index 2, since its
        // priority 1 beats 3 and OK's 5 does not beat 1.
        for (int i = 0; i < size; i++) {
            UrlInfoResult.ResultCode result = urlInfoList.get(i).resultCode;
            if (result == null) {
                continue;
            }

            if (result == UrlInfoResult.ResultCode.RESULT_MALWARE) {
                maxIndex = i;
                maxReputationResult = result;
                break;
            }

            if (maxReputationResult == null) {
                maxIndex = i;
                maxReputationResult = result;
            } else {
                int maxPriority = getPriority(maxReputationResult);
                int priority = getPriority(result);
                if (priority < maxPriority) {
                    maxIndex = i;
                    maxReputationResult = result;
                }
            }
        }

        // Reached when every entry had a null result.
        if (maxReputationResult == null) {
            return null;
        }

        // Returns the winning entry with its result so onUrlChecked can reach its domain and
        // suggested URL.
        return new ThreatResult(urlInfoList.get(maxIndex), maxReputationResult);
    }

    private int getPriority(UrlInfoResult.ResultCode result) {
        return priorityByResult.get(result);
    }

    /**
     * Writes one entry with the count and the elapsed minutes, rounded down plus one, then resets
     * the count; lastReportTime moves to now even when nothing was reported. Example: count 4
     * after 150000 ms gives toMinutes 2, so "4" and "3".
     */
    void reportPendingBlocks() {
        long currentTime = System.currentTimeMillis();
        if (pendingBlockCount > 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - lastReportTime) + 1;
            activityLogHelper.addEntry(
                    7,
                    3,
                    String.valueOf(pendingBlockCount),
                    String.valueOf(minutes)
            );
            pendingBlockCount = 0;
        }
        lastReportTime = System.currentTimeMillis();
    }

    /**
     * Helper class for Web Shield to find results.
     */
    static final class ThreatResult {
        /**
         * The winning entry, read directly by onUrlChecked for the typo dialog.
         */
        private final UrlInfoResult urlInfo;
        /**
         * findMostSevereResult always sets this to the entry's own result field.
         */
        private final UrlInfoResult.ResultCode result;

        private ThreatResult(UrlInfoResult urlInfo, UrlInfoResult.ResultCode result) {
            this.urlInfo = urlInfo;
            this.result = result;
        }

        public UrlInfoResult.ResultCode getResult() {
            return result;
        }
    }
}
