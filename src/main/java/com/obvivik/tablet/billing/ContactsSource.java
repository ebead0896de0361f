/*
 * ContactsHelper over the system contacts provider. Numbers are compared with the platform's
 * PhoneNumberUtils.compare, so national and international forms of one number match.
 */
package com.obvivik.tablet.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.avast.android.dagger.Application;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactsSource implements ContactsHelper {

    private final Context mContext;

    @Inject
    public ContactsSource(@Application Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public List<String> getLookupKeys(String number) {
        List<String> keys = new ArrayList<String>();
        if (TextUtils.isEmpty(number)) {
            return keys;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String key = cursor.getString(0);
                if (key != null && !keys.contains(key)) {
                    keys.add(key);
                }
            }
        } catch (RuntimeException e) {
            FeatureTags.callBlock.warn(e, "Unable to look up contacts.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keys;
    }

    @Override
    public List<String> getContactIdsByNumber(String number) {
        return getLookupKeys(number);
    }

    @Override
    public List<String> findContacts(String number) {
        return getLookupKeys(number);
    }

    @Override
    public String getContactName(String lookupKey) {
        if (TextUtils.isEmpty(lookupKey)) {
            return null;
        }
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            FeatureTags.callBlock.warn(e, "Unable to read contact name.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public String getDisplayName(String lookupKey) {
        return getContactName(lookupKey);
    }

    @Override
    public String format(String lookupKey) {
        return getContactName(lookupKey);
    }

    @Override
    public boolean isValidNumber(String number) {
        return !TextUtils.isEmpty(number) && PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(number));
    }

    @Override
    public boolean numbersMatch(String number1, String number2) {
        if (TextUtils.isEmpty(number1) || TextUtils.isEmpty(number2)) {
            return false;
        }
        return PhoneNumberUtils.compare(mContext, number1, number2);
    }
}
