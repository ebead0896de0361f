/*
 * Opens the app's SQLite database "secdb" at schema version 2 through one shared helper. When the
 * file is first created, it builds four tables: settings as key/value text pairs, categories,
 * spamsig holding sha strings, and diseng holding names.
 */
package com.obvivik.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SecDbHelper extends SQLiteOpenHelper {

	/**
	 * Volatile, so a thread that reads a non-null instance outside the lock also sees a fully
	 * built helper.
	 */
	private static volatile SecDbHelper instance;
	public static String DB_NAME = "secdb";

	private SecDbHelper(Context context) {
		super(context, DB_NAME, null, 2);
	}

	/**
	 * Double-checked locking: only the first caller builds the helper, from the application
	 * context, so it never keeps a shorter-lived context.
	 */
	public static SecDbHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (SecDbHelper.class) {
				if (instance == null)
          instance = new SecDbHelper(context.getApplicationContext());
			}
		}
		return instance;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so calling this on a database that already has the
	 * tables changes nothing and throws nothing.
	 */
	public void createTables(SQLiteDatabase db) {
		String str = "CREATE TABLE IF NOT EXISTS settings (_id INTEGER PRIMARY KEY autoincrement,settings_key TEXT,settings_value TEXT);";
		db.execSQL(str);
		str = "CREATE TABLE IF NOT EXISTS categories (_id INTEGER PRIMARY KEY, cat_name TEXT);";
		db.execSQL(str);
		str = "CREATE TABLE IF NOT EXISTS spamsig (_id INTEGER PRIMARY KEY autoincrement,sha TEXT);";
		db.execSQL(str);
		str = "CREATE TABLE IF NOT EXISTS diseng (_id INTEGER PRIMARY KEY autoincrement,name TEXT);";
		db.execSQL(str);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
