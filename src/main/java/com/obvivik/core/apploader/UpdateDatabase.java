/*
 * Tracks SHA-1 hashes of APK manifests per base package in a "signatures" table, each with a
 * priority and an "up" flag, plus a key/value "settings" table. saveSignature hashes a file's
 * manifest and inserts a row, or lowers the priority of an existing one. getPendingSignatures
 * hands out rows whose flag is still 0, and setUpStatus or markUpdatedBySource later set the flag.
 * The handle is reference-counted through openDatabase and closeDatabase. Every other method uses
 * it directly, so it must be open before they are called.
 */
package com.obvivik.core.apploader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvivik.core.apploader.UpdateDatabaseHelper.Priority;
import com.ixvozo.toolkit.logging.Logger;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UpdateDatabase {
	/**
	 * Holder for one signatures row, with fields mirroring its basepack, sha, sourcedir, method
	 * and url columns.
	 */
	public static class SignatureRecord {
		public String basepack;
		public String sha;
		public String sourceDir;
		public String method;
		public String url;
		
		public SignatureRecord(String base, String hash, String sdir, String mthd, String uri) 
		{
			basepack = base;
			sha = hash;
			sourceDir = sdir;
			method = mthd; 
			url = uri;
		}
	}
	
	private SQLiteDatabase database = null;

	private UpdateDatabaseHelper helper = null;
	
	/**
	 * Counts unbalanced openDatabase calls; closeDatabase closes the handle only when releasing
	 * the last one.
	 */
	private int openCount = 0;
	
	public UpdateDatabase(Context ctx)
	{
		helper = new UpdateDatabaseHelper(ctx,  "uppdb", null);
	}
	
	/**
	 * The caller owns vals, which is cleared first so values left from an earlier use are not
	 * written.
	 */
	private void upsertSignature(ContentValues vals, String base, String sourceDir, String version, Priority priority)
	{
		Cursor cursor = null;

		try {
			vals.clear();
			File f = new File(sourceDir);
			if (isValidFile(f)) {
				String sha = readManifestHash(sourceDir);
				Logger.debug(base + ": manifest sha-1 bytes:" + sha);
	
				// A null hash means the file has no readable manifest, and nothing is stored.
				if (sha != null) {
					String whereClause = "basepack = ? and sha = ?";
					String [] whereArgs = new String [] { base, sha };
	
					cursor = database.query("signatures", new String [] {"version","priority","up"}, whereClause, whereArgs, null, null, null);
					// An existing row with the same package and hash is never re-inserted; its
					// priority is only lowered, and only while up is not 1. For example, stored 2
					// with new ordinal 0 and up 0 becomes 0, but stored 0 with new 2 is left
					// alone.
					if (cursor != null && cursor.getCount() > 0) {
						if (cursor.moveToFirst()) {
							if (cursor.getInt(1) > priority.ordinal() && cursor.getInt(2) != 1) {
								Logger.debug("updating priority. base: " + base + " hash: " + sha + " new priority: " + priority.name() + "(" + priority.ordinal() + ")");
								try {
									vals.put("priority", priority.ordinal());
									database.update("signatures", vals, whereClause, whereArgs);
								}
								catch (Exception e){ 
									Logger.logException(e); 
								}
								finally {
									cursor.close();
								}
							}
						}
						return;	
					}
		
					vals.put("sha", sha);
					vals.put("basepack", base);
					vals.put("sourcedir", sourceDir);
					vals.put("version", version);
					vals.put("up", 0);
					// New rows start with up 0 so getPendingSignatures returns them; a null
					// priority defaults to LOW.
					vals.put("priority", priority != null ? priority.ordinal() : Priority.LOW.ordinal());
					vals.put("date", System.currentTimeMillis());
		
					database.insert("signatures", null, vals);
				}
			}
  		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public void markUpdatedBySource(String sourceDir) {
		// A null or empty sourceDir does nothing; otherwise every row from that source is marked
		// up.
		if (!TextUtils.isEmpty(sourceDir)) {
			ContentValues vals = new ContentValues();
			try {
				database.beginTransaction();
	
				vals.clear();
				vals.put("up", 1);
				database.update("signatures", vals, "sourcedir =?", new String [] {sourceDir });
	
				database.setTransactionSuccessful();
			}
			catch (Exception e){ Logger.logException(e); }
			finally {
				database.endTransaction();
			}
		}
	}

	public void saveSignature(String pack, String sdir, String version, Priority priority)
	{
		try {
			database.beginTransaction();
			ContentValues vals = new ContentValues();
			
			upsertSignature(vals, pack, sdir, version, priority);

			database.setTransactionSuccessful();		
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			database.endTransaction();
		}

	}

	/**
	 * Rejects missing or unreadable files and files longer than 100000000 bytes.
	 */
	static public boolean isValidFile(File f) {
		return  
			f.exists() && f.canRead() &&
			f.length() <= 100000000;
	}	
	
	/**
	 * Returns the lowercase hex SHA-1 of the archive's META-INF/MANIFEST.MF bytes, or null when
	 * the file fails isValidFile, has no manifest or cannot be read; the early returns still pass
	 * through the finally block that closes both resources.
	 */
	public static String readManifestHash(String fileName) {		
		InputStream manStream = null;
		ZipFile zipFile = null;
		String shaResult = null;
		try {
			File f = new File(fileName);
			
			if (isValidFile(f)) {
				zipFile = new ZipFile(f);
							
				ZipEntry manifestEntry = zipFile.getEntry("META-INF/MANIFEST.MF");
				if (manifestEntry == null) return null;
				
				manStream = zipFile.getInputStream(manifestEntry);
				if (manStream == null) return null;						
				
				shaResult = org.apache.commons.codec.digest.DigestUtils.sha1Hex(manStream);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {			
			if (manStream != null) {
				try {
					manStream.close();
				} catch (Exception e)
				{
					Logger.logException(e);
				}
			}
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (Exception e)
				{
					Logger.logException(e);
				}
			}
		}
		
		return shaResult;		
	}
	
	synchronized public SQLiteDatabase openDatabase() 
	{
		if (openCount == 0) 
		{ 
			database = helper.getWritableDatabase();
			database.acquireReference();
		}
		openCount++;
		return database;
	}
	/**
	 * Runs every update in one transaction, so an exception leaves all rows unchanged, because
	 * setTransactionSuccessful is never reached.
	 */
	public void setUpStatus(HashMap<String, SignatureRecord> records, int status)
	{
		ContentValues vals = new ContentValues();
		try {
			database.beginTransaction();
			
			for (String basepack : records.keySet()) {
				SignatureRecord s = records.get(basepack);

				vals.put("up", status);
		
				// Keys of records are base packages, so each row is matched by package and the
				// record's hash.
				String [] whereArgs = new String [] { basepack, s.sha };
								
				Logger.debug((whereArgs[0] + "," + whereArgs[1] + "=" + status));
				database.update("signatures", vals, "basepack =? and sha = ?", whereArgs);
		
				vals.clear();				
			}
			database.setTransactionSuccessful();		
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			database.endTransaction();
		}

	}
	/**
	 * Writes the "populated" flag read by isPopulated and a "trys" counter starting at "0", both
	 * in one transaction.
	 */
	public void populateSettings(Context ctx) {
		
		ContentValues vals = new ContentValues();
		try  {
			database.beginTransaction();
			vals.clear();
			vals.put("_value", "yes");
			vals.put("_key", "populated");
			
			database.insert("settings", null, vals);
			
			vals.clear();
			vals.put("_value", "0");
			vals.put("_key", "trys");
			
			database.insert("settings", null, vals);

			database.setTransactionSuccessful();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			database.endTransaction();
		}
	}
	public void putSetting(String key, String value) {
		ContentValues vals = new ContentValues();
		try  {
			database.beginTransaction();
			vals.clear();
			vals.put("_key", key);
			vals.put("_value", value);
			
			// Update-then-insert keeps one row per key; the insert runs only when no row held the
			// key.
			int updateRows = database.update("settings", vals, "_key = ?", new String [] { key });
			if (updateRows == 0) {			
				database.insert("settings", null, vals);
			}

			database.setTransactionSuccessful();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			database.endTransaction();
		}
		
	}
	public String getSetting(String key, String def)
	{
		Cursor c = null;
		String value = def;
		try {
			c = database.query("settings", new String [] { "_value" }, "_key = ?", new String [] { key }, null, null, null);
			if (c != null && c.getCount() > 0) {
				c.moveToNext();
				// An empty stored value is treated like a missing one, and def is returned.
				if (!TextUtils.isEmpty(c.getString(0))) {
					value = c.getString(0);
				}
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		} 
		finally {
			if (c != null) c.close();
		}
		return value;
	}
	public boolean isPopulated() {
		Cursor c = null;
		boolean populated = false;
		
		try {
			c = database.query("settings", new String [] { "_value" }, "_key = ?", new String [] { "populated" }, null, null, null);
			if (c != null && c.getCount() > 0) {
				c.moveToNext();
				// Only the exact value "yes" counts as populated.
				populated = c.getString(0).equals("yes");
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		} 
		finally {
			if (c != null) c.close();
		}
		return populated;
	}
	synchronized public void closeDatabase()
	{
		if (openCount == 1) 
		{
			if (database != null && database.isOpen()) {
				database.close();
				database = null;
			}
		}
			
		if (openCount > 0) {
			openCount--;
		}
		else {
			Logger.error("unmatched closeDB call");
		}
	}
	public HashMap<String, SignatureRecord> getPendingSignatures() {
		
		Cursor c = null;
		HashMap<String, SignatureRecord> result = new HashMap<String, SignatureRecord>();
		try {
			// Pending rows come lowest priority ordinal first, and at most 10 rows are read.
			c = database.query("signatures", new String [] {"basepack","sha","sourcedir","method","url"}, "up = 0", null, null, null, "priority ASC");
			if (c != null && c.getCount() > 0) {
				int counter = 0;
				while (c.moveToNext() && counter < 10) {				
					// The map is keyed by basepack, so a later row for the same package replaces
					// an earlier one, and the result can hold fewer than 10 entries even when more
					// are pending.
					result.put(c.getString(0), new SignatureRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
					counter++;
				}
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			if (c != null) c.close();
		}
		
		return result;
	}
	
}
