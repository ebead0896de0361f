/*
 * Row view model for vault entries that exposes the VaultItem wrapped by the current row item.
 */
package com.obvivik.tablet.billing;

public class VaultItemViewModel extends ItemViewModel<VaultSelectableItem> {
    public VaultItemViewModel(ItemListener itemListener) {
        super(itemListener);
    }

    public VaultItem getVaultItem() {
        return item.getVaultItem();
    }
}
