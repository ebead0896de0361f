package com.avast.android.mobilesecurity.app.browsercleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The browser history found in the browser's provider is counted and then wiped. */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryCleanerTest {

    /** The stock browser's bookmarks table: history rows are those with bookmark==0. */
    public static class BrowserProvider extends ContentProvider {
        final List<String> history = new ArrayList<>();

        @Override
        public boolean onCreate() {
            history.add("https://example.org/a");
            history.add("https://example.org/b");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"url"});
            if ("bookmark==0".equals(selection)) {
                for (String url : history) {
                    cursor.addRow(new Object[]{url});
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int count = history.size();
            history.clear();
            return count;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void historyIsCountedAndWiped() {
        Robolectric.setupContentProvider(BrowserProvider.class, "browser");
        BrowserHistoryCleaner cleaner = new BrowserHistoryCleaner(RuntimeEnvironment.getApplication());

        assertTrue(cleaner.isAvailable());
        assertEquals(2, cleaner.countHistory(BrowserHistoryCleaner.BrowserType.DEFAULT));

        cleaner.cleanAllHistory();

        assertEquals(0, cleaner.countHistory(BrowserHistoryCleaner.BrowserType.DEFAULT));
        assertFalse(cleaner.isAvailable());
    }
}
