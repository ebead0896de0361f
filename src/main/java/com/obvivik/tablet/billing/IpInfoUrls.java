/*
 * Maps an environment value to its backend base URL. TEST and STAGE have their own hosts, and
 * every other value gets the production host.
 */
package com.obvivik.tablet.billing;

public class IpInfoUrls {

  /**
   * Returns base url for the REST backend of the given environment.
   */
  public static String getIpInfoUrl(com.avast.android.lib.ipinfo.BackendEnvironment environment) {
    // A null environment throws NullPointerException at this switch.
    switch (environment) {
      case TEST:
        return "https://ip-info-test.backend.example/";
      case STAGE:
        return "https://ip-info-stage.backend.example/";
      default:
        return "https://ip-info.backend.example/";
    }
  }

  public static String getVpnSdUrl() {
    return "http://vpn-sd.backend.example/";
  }

}
