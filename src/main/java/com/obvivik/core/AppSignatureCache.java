/*
 * Caches per-package data in the "apps" table of the database from DatabaseHelper: developer
 * signature, version code and name, file size, and a nullable cloudHTS value. A static helper also
 * reduces a package's signing certificates to one SHA-1 digest in hex. Callers open the shared
 * handle with openDatabase, which is reference-counted, and balance it with closeDatabase. Every
 * read and write silently does nothing while the handle is null. saveApp keeps one row per
 * package, while getCloudHts and updateCloudHts only touch that row when all five identifying
 * fields match.
 */
package com.obvivik.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvozo.toolkit.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class AppSignatureCache {

	private SQLiteDatabase database = null;
	/**
	 * Placeholders appear in the same order as the array built by selectionArgs, which both
	 * selections depend on.
	 */
	private static String withVersionSelection = "pkg = ? and devsig = ? and vercode = ? and vername = ? and filesize = ?";
	/**
	 * A null vername cannot match with "= ?" because NULL never equals anything in SQL, so this
	 * form tests "is null" and takes one argument fewer.
	 */
	private static String withoutVersionSelection = "pkg = ? and devsig = ? and vercode = ? and vername is null and filesize = ?";
	private DatabaseHelper dbHelper = null;
	/**
	 * Number of unbalanced openDatabase calls; the handle is fetched at the first call and closed
	 * when the last one is matched.
	 */
	private int openCount = 0;
	
	
	public AppSignatureCache(Context ctx)
	{
		dbHelper = DatabaseHelper.getInstance(ctx);
	}
	public static String getSignatureHash(PackageInfo pakInfo) throws CertificateException
	{
		// Encodes the chosen digest as lowercase hex, so a SHA-1 gives 40 characters.
		return Hex.encodeHexString(getSignatureBytes(pakInfo));
	}
	private static String selectionFor(String version)
	{
		return version == null ? withoutVersionSelection : withVersionSelection;
	}
	// Returns the greatest certificate digest among all signatures of the package.
	public static byte[] getSignatureBytes(PackageInfo pakInfo) throws CertificateException
	{
		CertificateFactory cf = CertificateFactory.getInstance("X509");
		byte [] greatest = null;
		// Requires pakInfo.signatures to be non-null; with an empty array the loop never runs and
		// null is returned.
		for (Signature signature : pakInfo.signatures) {
	        byte[] rawCert = signature.toByteArray();
	        byte[] sha1Cert = null;
	        InputStream certStream = new ByteArrayInputStream(rawCert);
	        X509Certificate x509Cert = null;
	        try {
	   	        x509Cert = (X509Certificate) cf.generateCertificate(certStream);
	        }
	        finally {
	        	try { certStream.close(); } catch (Exception e) { Logger.logError(e); }
	        }

	        sha1Cert = DigestUtils.sha1(x509Cert.getEncoded());
	        // greatest starts as null and compareBytes(null, x) is 1, so the first digest is
	        // always taken; later ones replace it only when they compare higher.
	        if (compareBytes(greatest, sha1Cert) > 0) {
	        	greatest = sha1Cert;
	        }
		}
		return greatest;
	}
	// Positive when b is greater than a: longer arrays first, then byte by byte.
	private static int compareBytes(byte[] a, byte[] b)
	{
	    if( a == null && b == null) {
	        return 0;
	    }
	    if( a == null ) {
	        return 1;
	    }
	    if( b == null ) {
	        return -1;
	    }
	    // Length decides first, so a 20-byte array outranks any 16-byte one regardless of content.
	    int c = b.length - a.length;
	    if( c != 0 ) {
	        return c;
	    }
	    for( int i = 0; i < a.length; i++ ) {
	        if( a[i] != b[i] ) {
	            // Java bytes are signed, so 0x80 counts as -128 and ranks below 0x7F; for example
	            // a[i]=0x10 and b[i]=0x20 give 16, so b is greater.
	            return b[i] - a[i];
	        }
	    }
	    return 0;
	}
	synchronized public SQLiteDatabase openDatabase() 
	{
		// Only the first open fetches the handle and takes an extra reference; nested opens reuse
		// it.
		if (openCount == 0) { 
			database = dbHelper.getWritableDatabase();
			database.acquireReference();
		}
		openCount++;
		return database;
	}
	synchronized public void closeDatabase()
	{
		// The handle is closed only when the last matched open is released; earlier closes just
		// decrement the count.
		if (openCount == 1) {
			if (database != null && database.isOpen()) {
				database.close();
				database = null;
			}
		}
			
		// A close without a prior open leaves the count at zero and only logs.
		if (openCount > 0) {
			openCount--;
		}
		else {
			Logger.error("unmatched close call");
		}

	}
	/**
	 * Writes every column except pkg into contentValues; a null cloudHTS stores SQL NULL, which is
	 * how updateApp clears it.
	 */
	protected void fillValues(String devSig, int vercode, String vername, long fileSize, Long cloudHTS, ContentValues contentValues)
	{
		contentValues.put("devsig", devSig);
		contentValues.put("vercode", vercode);
		contentValues.put("vername", vername);
		contentValues.put("filesize", fileSize);
		contentValues.put("cloudHTS", cloudHTS);
	}
    public Long getCloudHts(String thpack, String devSig, int vercode, String vername, long fileSize)
    {
		Cursor c = null;
		Long cloudHTS = null;
		try {
			// Yields null when the handle is not open, no row matches, the column is NULL, or the
			// query throws.
			if (database != null) {
				c = database.query("apps", new String [] { "cloudHTS" }, selectionFor(vername), selectionArgs(thpack, devSig, vercode, vername, fileSize), null, null, null);
				// Only the first matching row is read.
				if (c != null &&  c.getCount() > 0) {
					c.moveToFirst();
					if (!c.isNull(0))
					{
						cloudHTS = c.getLong(0);	
					}

				}
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (c != null) c.close();
		}
		return cloudHTS;
    }
    protected String[] selectionArgs(String thpack, String devSig, int vercode,
			String vername, long fileSize) {
		// Leaves out vername when it is null, so four arguments meet the four placeholders of the
		// "is null" selection; for example ("a","s",3,null,10) gives {"a","s","3","10"}.
		return vername == null? new String [] { thpack, devSig, String.valueOf(vercode), String.valueOf(fileSize) } : 
			new String [] { thpack, devSig, String.valueOf( vercode), vername, String.valueOf(fileSize) };
	}
	public void updateCloudHts(String thpack, String devSig, int vercode, String vername, long fileSize, Long cloudHTS)
    {
		ContentValues contentValues = new ContentValues();
		try
		{
			if (database != null) 
			{
				contentValues.put("cloudHTS", cloudHTS);
				// Changes only cloudHTS, and only on rows matching all five fields; when none
				// match, nothing is inserted.
				database.update("apps", contentValues, selectionFor(vername), selectionArgs(thpack, devSig, vercode, vername, fileSize));
			}	
		}
		catch (Exception e) 
		{
			Logger.logException(e);
		}
	}
    public void saveApp(String thpack, String devSig, int vercode, String vername, long fileSize, Long cloudHTS)
    {
    	Cursor c = null;
        if (database != null) {
        	ContentValues contentValues = new ContentValues();
        	try  {
        		// Existence is checked by pkg alone, so a package keeps a single row that is
        		// overwritten with the new signature, version and size.
        		c = database.query("apps", new String [] { "cloudHTS" }, "pkg = ?", new String [] { thpack }, null, null, null);
        		if (c != null &&  c.getCount() > 0) {
        			fillValues(devSig, vercode, vername, fileSize, cloudHTS, contentValues);
        			database.update("apps", contentValues, "pkg = ?", new String [] { thpack });
        		}
        		else {
    				contentValues.put("pkg", thpack);
    				fillValues(devSig, vercode, vername, fileSize, cloudHTS, contentValues);
    				database.insert("apps", null, contentValues);        			
        		}
        	}
    		catch (Exception e) {
    			Logger.logException(e);
    		} finally {
    			if (c != null)
    				c.close();
    		}
        }
    }

    public void updateApp(String pkg, String devSig, int vercode, String vername, long fileSize)
    {
        if (database != null) {
            ContentValues contentValues = null;
            try  {
                contentValues = new ContentValues();
                // Passes null for cloudHTS, so any cached value is cleared when the app's details
                // change; no row is created if pkg is absent.
                fillValues(devSig, vercode, vername, fileSize, null, contentValues);
                database.update("apps", contentValues, "pkg = ?", new String [] { pkg });
            }
            catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
	public void deleteApp(String pkg) {
		if (database != null) {
			try  {
				// Deleting a package that has no row is not an error and changes nothing.
				database.delete("apps", "pkg = ?",  new String [] { pkg });
			}
			catch (Exception e) {
				Logger.logException(e);
			}
		}
		
	}

}
