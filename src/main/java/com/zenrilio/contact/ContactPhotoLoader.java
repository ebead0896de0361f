/*
 * Loads the photo of the contact that matches a phone number off the UI thread and shows it in an
 * ImageView. doInBackground turns the number into a contact ID with the phone lookup provider,
 * opens that contact's photo stream and decodes it. onPostExecute then passes the bitmap to
 * showPhoto on the UI thread. No match, no photo or any exception gives null, and null leaves the
 * ImageView as it was.
 */
package com.zenrilio.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.ixvozo.toolkit.log2.Logger;

import java.io.InputStream;

public class ContactPhotoLoader extends AsyncTask<String, Object, Bitmap> {

	private ImageView imageView;
	private Context context;

	public ContactPhotoLoader(Context context, ImageView imageView) {

		this.context = context;
		this.imageView = imageView;

	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadContactPhoto(params);

	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showPhoto(result);
	}

	protected Bitmap loadContactPhoto(String... params) {
		Bitmap bitmap = null;
		try {
			// Only the first parameter is used, as the phone number. Calling execute with no
			// arguments throws here, the catch below logs it, and null is returned.
			long contactId = lookupContactId(params[0]);

			if (contactId != -1) {

				Uri photoUri = ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, contactId);

				ContentResolver cr = context.getContentResolver();
				InputStream is = ContactsContract.Contacts
						.openContactPhotoInputStream(cr, photoUri);
				if (is != null) {
					try {
						bitmap = BitmapFactory.decodeStream(is);
					} finally {
						// The stream is closed even if decoding throws. An exception from close
						// itself goes to the outer catch.
						is.close();
					}
				}
			}
		} catch (Exception e) {
			Logger.error("Error loading contact image - " + e);
		}
		return bitmap;

	}

	protected void showPhoto(Bitmap bitmap) {
		if (bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}

	}

	/**
	 * Returns the ID from the first row of the phone lookup, or -1 when the cursor is null or
	 * empty.
	 */
	private long lookupContactId(String phone) {
		String[] projection = { ContactsContract.PhoneLookup._ID };
		Uri uri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phone));
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(uri, projection, null, null, null);
		long id = -1;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				id = cursor.getLong(0);
			}
			cursor.close();
		}

		return (id);
	}
}
