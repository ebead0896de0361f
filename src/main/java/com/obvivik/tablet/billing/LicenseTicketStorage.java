/*
 * Keeps one license ticket string in the app's private shared preferences under a fixed key, with
 * read, save and remove operations.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class LicenseTicketStorage {

  private SharedPreferences prefs;

  public LicenseTicketStorage(Context context) {
    // Uses the application context so that the preferences are not tied to a shorter-lived
    // context.
    prefs = context.getApplicationContext().getSharedPreferences("AvastAccountPrefs", Context.MODE_PRIVATE);
  }

  /**
   * @return Returns the stored license ticket or null if not saved yet or {@link #clearLicenseTicket()} was already called.
   */
  public String getLicenseTicket() {
    return prefs.getString("LICENSE_TICKET", null);
  }

  /**
   * Saves the license ticket
   */
  public boolean saveLicenseTicket(String ticket) {
    // commit writes synchronously and returns whether the write succeeded.
    return prefs.edit().putString("LICENSE_TICKET", ticket).commit();
  }

  public boolean clearLicenseTicket() {
    // Once the key is removed, getLicenseTicket returns null again.
    return prefs.edit().remove("LICENSE_TICKET").commit();
  }
}
