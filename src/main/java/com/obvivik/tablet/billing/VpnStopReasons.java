/*
 * Turns the stop codes stored in a Bundle into label strings, with one method for error codes and
 * one for connection codes.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

public class VpnStopReasons {

    public static String errorReason(Bundle stateInfo) {
        // A null bundle or a missing key gives "error_unknown" without reading an int.
        if (stateInfo == null || !stateInfo.containsKey("stopping_error_code")) {
            return "error_unknown";
        }
        int errorCode = stateInfo.getInt("stopping_error_code");
        // For example, stopping_error_code 1101 gives "error_no_vpn_rights"; any code other than
        // 1000, 1001, 1101 and 1102 gives "error_unknown".
        switch (errorCode) {
            case 1000:
                return "error_general";

            case 1001:
                return "error_auth_failed";

            case 1101:
                return "error_no_vpn_rights";

            case 1102:
                return "error_no_vpn_implemented";

            default:
                return "error_unknown";
        }
    }

    public static String connectionReason(Bundle stateInfo) {
        if (stateInfo == null || !stateInfo.containsKey("stopping_connection_code")) {
            return "connection_unknown";
        }
        int connectionCode = stateInfo.getInt("stopping_connection_code");
        // Only 2000, 2001 and 2002 are named; every other connection code maps to
        // "connection_unknown".
        switch (connectionCode) {
            case 2000:
                return "connection_general";
            case 2001:
                return "connection_host_unreachable";
            case 2002:
                return "connection_no_response";
            default:
                return "connection_unknown";
        }
    }
}
