/*
 * The vault's index: the list of hidden photos, kept in step with the vault's files.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public interface VaultItemStore {

    ArrayList<VaultItem> getItems();

    void add(VaultItem item) throws GeneralSecurityException, IOException;

    void remove(VaultItem item) throws GeneralSecurityException, IOException;
}
