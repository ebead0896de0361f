/*
 * The folder database: which folders on the shared storage belong to which apps, and which ones
 * several apps share ("alone dirs"). The folder-database updater replaces the file with a newer
 * download; until then the database is made here with its table and no rows.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.avast.android.cleanercore.exception.DbOpenException;
import com.avast.android.cleanercore.internal.directorydb.model.AloneDir;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DirectoryDb {

    static final String FILE_NAME = "directory.db";

    private final File file;

    public DirectoryDb(Context context) {
        file = context.getDatabasePath(FILE_NAME);
    }

    public List<AloneDir> getAloneDirs() throws DbOpenException, SQLException {
        List<AloneDir> dirs = new ArrayList<>();
        file.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS AloneDir (path TEXT)");
            try (Cursor cursor = db.query("AloneDir", new String[]{"path"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    dirs.add(new AloneDir(cursor.getString(0)));
                }
            }
        } catch (SQLiteException e) {
            throw new SQLException(e);
        }
        return dirs;
    }
}
