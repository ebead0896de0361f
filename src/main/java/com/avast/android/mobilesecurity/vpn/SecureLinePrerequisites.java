package com.avast.android.mobilesecurity.vpn;

/**
 * What has to be in place before the SecureLine SDK is set up; SecureLineInitializer asks for it
 * first.
 */
public interface SecureLinePrerequisites {

    void ensureReady();
}
