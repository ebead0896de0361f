/*
 * Lists the browsers the web shield supports. Each one ties an Android package name to its main
 * activity, a browser-specific accessibility node helper and a UrlSource value. A static index
 * looks up a browser by package name, and createViewIntent builds an explicit intent that opens a
 * URI in that browser.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;
import android.net.Uri;

import com.avast.android.urlinfo.UrlSource;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Web shield supported browsers.
 */
public enum SupportedBrowser {

  /**
   * Google Chrome
   */
  CHROME("com.android.chrome", "com.google.android.apps.chrome.Main", new ChromeHelper(), UrlSource.CHROME_M),

  /**
   * Opera
   */
  OPERA("com.opera.browser", "com.opera.Opera", new OperaHelper(), UrlSource.OPERA),

  /**
   * Mozzila Firefox
   */
  FIREFOX("org.mozilla.firefox", "org.mozilla.firefox.App", new FirefoxHelper(), UrlSource.FIREFOX),

  /**
   * UC Browser
   */
  UC_BROWSER("com.UCMobile.intl", "com.UCMobile.main.UCMobile", new UCBrowserHelper(), UrlSource.UC_BROWSER),

  /**
   * Dolphin Browser HD
   */
  DOLPHIN("mobi.mgeek.TunnyBrowser", "mobi.mgeek.TunnyBrowser.BrowserActivity", new DolphinHelper(), UrlSource.DOLPHIN);

  /**
   * Filled once in the static block. The enum constants are built before that block runs, so getId
   * already works there. Package names must stay distinct, or a later entry replaces an earlier
   * one.
   */
  private static final Map<String, SupportedBrowser> browsersById = new HashMap<String, SupportedBrowser>();

  private final String mId;
  private final String mBrowserActivityName;
  /**
   * One helper instance per constant, created when the enum loads and shared by all callers.
   */
  private final WebShieldAccessibilityNodeHelper mWebShieldAccessibilityNodeHelper;
  private final UrlSource mUrlSource;

  static {
    // Index the supported browsers declared above by their id
    EnumSet<SupportedBrowser> browsers = EnumSet.allOf(SupportedBrowser.class);
    for (SupportedBrowser browser : browsers) {
      browsersById.put(browser.getId(), browser);
    }
  }

  /**
   * Creates new supported browser
   *
   * @param id   id (android package id) of supported browser
   * @param name name of the browser activity with main intent filter
   * @param helper browser-specific implementation of {@link WebShieldAccessibilityNodeHelper}
   */
  SupportedBrowser(String id, String name, WebShieldAccessibilityNodeHelper helper, UrlSource urlSource) {
    mId = id;
    mBrowserActivityName = name;
    mWebShieldAccessibilityNodeHelper = helper;
    mUrlSource = urlSource;
  }

  /**
   * Tries to get supported browser from the list of supported browsers
   *
   * @param id id of the browser (android package id)
   * @return supported browser object or null if not found
   */
  public static SupportedBrowser get(String id) {
    // Returns null for any package not listed, so callers must check.
    return browsersById.get(id);
  }

  /**
   * @return id of this supported browser
   */
  public final String getId() {
    return mId;
  }

  /**
   * @return main activity of this browser
   */
  final String getBrowserActivityName() {
    return mBrowserActivityName;
  }

  /**
   * @return {@link WebShieldAccessibilityNodeHelper} for this supported browser
   */
  final WebShieldAccessibilityNodeHelper getAccessibilityNodeHelper() {
    return mWebShieldAccessibilityNodeHelper;
  }

  /**
   * @return url source for this supported browser
   */
  public final UrlSource getUrlSource() {
    return mUrlSource;
  }

  /**
   * Creates intent for this supported browser which will open given url in this browser
   *
   * @param uri url to open
   * @return intent for browser with given url
   */
  Intent createViewIntent(Uri uri) {
    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Setting both package and class makes the intent explicit, so the URI opens in this browser
    // and no chooser appears.
    intent.setClassName(getId(), getBrowserActivityName());
    // Required when the intent is started from a context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

}
