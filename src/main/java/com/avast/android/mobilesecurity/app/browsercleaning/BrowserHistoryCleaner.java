/*
 * Counts and deletes browser history rows through the ContentResolver, using the content URIs,
 * selections and column names held by each BrowserType. Each BrowserType keeps parallel arrays
 * with one entry per provider URI. countHistory and cleanHistory walk those arrays by index and
 * add up the results, logging and skipping any URI whose query or delete throws. cleanAllHistory
 * runs cleanHistory for every BrowserType.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides methods for getting and wiping browser history
 */
@Singleton
public class BrowserHistoryCleaner {

    private final ContentResolver contentResolver;

    @Inject
    public BrowserHistoryCleaner(@Application Context context) {
        // Only the resolver is kept; it comes from the application-level context passed in.
        contentResolver = context.getContentResolver();
    }

    /**
     * Queries each URI with only its URL column and its selection, then adds up the cursor row
     * counts; for example, the CHROME entry with 10 history rows and 5 bookmark rows returns 15,
     * and it returns 0 when every query fails.
     */
    public int countHistory(BrowserType type) {
        Uri[] contentUris = type.getContentUris();
        String[] historySelections = type.getHistorySelections();
        String[] urlColumnNames = type.getUrlColumnNames();
        Cursor cursor = null;
        int count = 0;

        for (int idx = 0; idx < contentUris.length; idx++) {
            try {
                // No selection arguments or sort order are passed; the selection string alone
                // filters the rows.
                cursor = contentResolver.query(contentUris[idx], new String[]{urlColumnNames[idx]}, historySelections[idx], null, null);
            } catch (Exception ex) {
                FeatureTags.common.d(ex, "Failed to get history for browser " + type.name());
            }
            // Resetting cursor to null after closing it means a failed query on the next URI
            // leaves it null, so it is skipped rather than counted from a closed cursor.
            if (cursor != null) {
                count += cursor.getCount();
                cursor.close();
                cursor = null;
            }
        }

        return count;
    }

    /**
     * Returns the sum of the row counts reported by delete(); a URI whose delete throws adds 0.
     */
    public int cleanHistory(BrowserType type) {
        Uri[] contentUris = type.getContentUris();
        String[] historySelections = type.getHistorySelections();
        int historySize = 0;
        for (int idx = 0; idx < contentUris.length; idx++) {
            try {
                historySize += contentResolver.delete(contentUris[idx], historySelections[idx], null);
            } catch (Exception ex) {
                FeatureTags.common.d(ex, "Failed to clean history for browser " + type.name());
            }
        }

        return historySize;
    }

    /**
     * There is browser history that this cleaner can reach (and so clean).
     */
    public boolean isAvailable() {
        for (BrowserType type : BrowserType.values()) {
            if (countHistory(type) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The deleted counts from each type are discarded.
     */
    public void cleanAllHistory() {
        for (BrowserType type : BrowserType.values()) {
            cleanHistory(type);
        }
    }

    public enum BrowserType {
        /**
         * Each entry lists its URIs with the selection and column names at the same index; the
         * CHROME entry covers two URIs.
         */
        DEFAULT(new String[]{"content://browser/bookmarks"}, new String[]{"bookmark==0"}, new String[]{
                "url"}, new String[]{"date"}),
        CHROME(new String[]{"content://com.android.chrome.browser/history", "content://com.android.chrome.browser/bookmarks"}, new String[]{
                "bookmark==0", "bookmark==0"}, new String[]{
                "url", "url"}, new String[]{
                "date", "date"});

        private final Uri[] mContentUris;
        private final String[] mHistorySelections;
        private final String[] mUrlColumnNames;
        private final String[] mDateColumnNames;

        /**
         * @param contentUris list of content URI - if there's more than one URI per BrowserType, specify all of them
         * @param historySelections where statement to clear the bookmarks and history
         */
        BrowserType(String[] contentUris, String[] historySelections, String[] urlCols, String[] dateCols) {
            // Mismatched lengths throw during enum initialization, so every index i of each array
            // describes the same URI.
            if (contentUris.length != historySelections.length || contentUris.length != urlCols.length || contentUris.length != dateCols.length) {
                throw new IllegalArgumentException("Arrays must be of the same size");
            }

            mContentUris = new Uri[contentUris.length];
            for (int idx = 0; idx < contentUris.length; idx++) {
                // The URIs are parsed once, when the enum is initialized, not on each query.
                mContentUris[idx] = Uri.parse(contentUris[idx]);
            }

            mHistorySelections = historySelections;
            mUrlColumnNames = urlCols;
            mDateColumnNames = dateCols;
        }

        /**
         * Returns the internal array itself, so callers must not modify it.
         */
        Uri[] getContentUris() {
            return mContentUris;
        }

        String[] getHistorySelections() {
            return mHistorySelections;
        }

        String[] getUrlColumnNames() {
            return mUrlColumnNames;
        }
    }
}
