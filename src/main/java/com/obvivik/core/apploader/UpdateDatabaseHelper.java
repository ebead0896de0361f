package com.obvivik.core.apploader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app loader's database (UpdateDatabase): "signatures", the APKs to be sent with their
 * manifest hash, upload state and priority, and "settings", a key/value table.
 */
public class UpdateDatabaseHelper extends SQLiteOpenHelper {

	/** Upload priority of an APK; a lower ordinal is sent first. */
	public enum Priority {
		HIGH, MID, LOW
	}

	private static final int VERSION = 1;

	public UpdateDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE signatures (_id INTEGER PRIMARY KEY AUTOINCREMENT, basepack TEXT, sha TEXT, "
				+ "sourcedir TEXT, version TEXT, up INTEGER, priority INTEGER, date INTEGER, method TEXT, url TEXT)");
		db.execSQL("CREATE TABLE settings (_key TEXT PRIMARY KEY, _value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
