package com.obvivik.ui.results.threat;

/**
 * How the call filter treats a call from a contact: let it ring, reject it, or reject it and
 * answer by SMS.
 */
public enum RejectionMode {
    NONE,
    REJECTED,
    REJECTED_WITH_SMS
}
