package com.zenrilio.contact;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.ixvozo.toolkit.logging.Logger;

import java.io.InputStream;

/**
 * This class is responsible for fetching the photo of a contact from the contacts database and showing it in an
 * {@link ImageView}.
 * 
 * <br>
 * Please note that this class is dependent on the android API (content provider).
 */
public class ContactPhotoTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * Kept so lookups and the photo stream use the caller's content resolver. The view is only
	 * touched in onPostExecute, on the UI thread.
	 */
	private Context context;
	private ImageView imageView;

	public ContactPhotoTask(Context context, ImageView view) {
		this.context = context;
		this.imageView = view;
	}

	/**
	 * Looks up the given phone number and returns the contact id of the person whose phone number it is.
	 * 
	 * @param phoneNumber
	 * @return the contact id, or -1 if no contact was found
	 */
	private long lookupContactId(String phoneNumber) {
		// -1 is the not-found value checked by loadContactPhoto. A null cursor or an empty result
		// both leave it unchanged.
		long contactId = -1;

		String[] projection = new String[] { ContactsContract.Contacts._ID };

		// The number is URI-encoded so characters such as '+' or '#' stay inside the path segment.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

		Cursor cur = context.getContentResolver().query(uri, projection, null, null, null);

		if (null != cur) {

			if (cur.moveToFirst()) {

				// Only the first match is used. Column 0 is _ID, the only column in the
				// projection.
				contactId = cur.getLong(0);
			}

			cur.close();
		}

		return contactId;
	}

	/**
	 * Runs on the background thread. Any exception is logged and yields null, so the view keeps
	 * its current image.
	 */
	protected Bitmap loadContactPhoto(String... params) {

		Bitmap contactImage = null;

		try {
			long contactId = lookupContactId(params[0]);

			if (contactId != -1) {

				Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
				InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);

				// A contact without a photo gives a null stream, and the result then stays null.
				if (null != input) {
					try {
						contactImage = BitmapFactory.decodeStream(input);
					}
					finally {
						input.close();
					}
				}
			}

		}
		catch (Exception e) {
			Logger.error("Error loading contact image - " + e);
		}

		return contactImage;
	}

	protected void displayPhoto(Bitmap result) {
		if (null != result && null != imageView) {
			imageView.setImageBitmap(result);
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadContactPhoto(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		displayPhoto(result);
	}

}
