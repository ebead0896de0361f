/*
 * Adapts a VaultItem to Selectable by reading and writing the vault item's own isSelected field.
 * Selection changes therefore land on the wrapped object and are seen by anyone else holding it.
 */
package com.obvivik.tablet.billing;

public class VaultSelectableItem implements Selectable {

    private VaultItem mVaultItem;

    public VaultSelectableItem(VaultItem imageItem) {
        mVaultItem = imageItem;
    }

    @Override
    public boolean isSelected() {
        return mVaultItem.isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mVaultItem.isSelected = selected;
    }

    public VaultItem getVaultItem() {
        return mVaultItem;
    }

    public String getOriginPath() {
        return mVaultItem.originFilePath;
    }
}
