package com.obvivik.tablet.billing;

/**
 * Results of the vault library's calls: Listener hears whether a call succeeded and, if not, why.
 */
public class VaultResult {

    public interface Listener extends VaultResultListener {
    }
}
