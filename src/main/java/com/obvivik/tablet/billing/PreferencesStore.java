/*
 * Base for stores backed by a private SharedPreferences file. The constructor asks the subclass
 * for the file name, opens the preferences, and creates one editor that lasts as long as the
 * object.
 */
package com.obvivik.tablet.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesStore {

  protected final Context context;
  private final SharedPreferences prefs;
  private final SharedPreferences.Editor editor;


  @SuppressLint("CommitPrefEdits")
  public PreferencesStore(Context context) {
    this.context = context;
    // getPrefsName runs during the superclass constructor, before subclass fields are set, so it
    // must not depend on them.
    prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    editor = prefs.edit();
  }

  /**
   * Returns the preference filename
   */
  protected abstract String getPrefsName();

}
