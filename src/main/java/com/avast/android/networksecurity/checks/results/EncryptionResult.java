/*
 * Immutable result of the encryption check, built in one of two ways: the full constructor records
 * the type and flags from a local scan, and the single-argument constructor carries only the
 * Payload.Issue state.
 */
package com.avast.android.networksecurity.checks.results;

import com.avast.android.networksecurity.lansec.Payload;

public final class EncryptionResult {

    private final String encryptionType;

    private final boolean weakEncryption;
    private final boolean noEncryption;
    private final Payload.Issue lanSecState;
    private final boolean localScanPerformed;

    public EncryptionResult(String encryptionType, boolean weakEncryption, boolean noEncryption, Payload.Issue lanSecState) {
        this.encryptionType = encryptionType;
        this.weakEncryption = weakEncryption;
        this.noEncryption = noEncryption;
        this.lanSecState = lanSecState;
        localScanPerformed = true;
    }

    /**
     * Used when no local scan ran: the type is null and both flags are false, so callers should
     * read isLocalScanPerformed before they treat false flags as a clean result.
     */
    public EncryptionResult(Payload.Issue lanSecState) {
        encryptionType = null;
        weakEncryption = false;
        noEncryption = false;
        localScanPerformed = false;

        this.lanSecState = lanSecState;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public boolean isWeakEncryption() {
        return weakEncryption;
    }

    public boolean isNoEncryption() {
        return noEncryption;
    }

    public Payload.Issue getLanSecState() {
        return lanSecState;
    }

    public boolean isLocalScanPerformed() {
        return localScanPerformed;
    }
}
