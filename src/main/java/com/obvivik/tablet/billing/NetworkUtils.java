/*
 * Reports whether the device has an active, connected network, using the platform
 * ConnectivityManager.
 */
package com.obvivik.tablet.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

  @SuppressLint("MissingPermission")
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getSystemService can return null, and that case counts as offline instead of throwing.
    if (cm == null) {
      return false;
    }

    // No active network also yields false.
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

}
