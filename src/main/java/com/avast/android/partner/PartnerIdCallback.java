/*
 * Receives the partner id once PartnerIdProvider has it. Listeners name the receiving method in
 * several ways (onPartnerIdResolved, onPartnerIdReceived, onPartnerIdObtained,
 * onPartnerIdChanged, or the short a); each forwards to the next until the one a listener
 * implements, so the provider reaches every listener through a(String). The same holds for the
 * request id (getId, getRequestId, b).
 */
package com.avast.android.partner;

public interface PartnerIdCallback extends a {

    @Override
    default void a(String partnerId) {
        onPartnerIdResolved(partnerId);
    }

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

    @Override
    default int b() {
        return getId();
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
