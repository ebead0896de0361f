/*
 * Receives the partner id once PartnerIdProvider has it. Listeners name the receiving method in
 * several ways (onPartnerIdResolved, onPartnerIdReceived, onPartnerIdObtained,
 * onPartnerIdChanged); each forwards to the next until the one a listener
 * implements, so the provider reaches every listener through onPartnerIdResolved. The same holds for the
 * request id (getId, getRequestId).
 */
package com.avast.android.partner;

public interface PartnerIdCallback {

    default void onPartnerIdResolved(String partnerId) {
        onPartnerIdReceived(partnerId);
    }

    default void onPartnerIdReceived(String partnerId) {
        onPartnerIdObtained(partnerId);
    }

    default void onPartnerIdObtained(String partnerId) {
        onPartnerIdChanged(partnerId);
    }

    default void onPartnerIdChanged(String partnerId) {
    }

    default int getId() {
        return getRequestId();
    }

    default int getRequestId() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

    default int getThreadMode() {
        return 0;
    }
}
