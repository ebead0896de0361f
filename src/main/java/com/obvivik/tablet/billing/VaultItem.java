/*
 * One photo kept in the vault: where it was before it was hidden (originFilePath, also its key in
 * the vault), the name of its encrypted file in the vault, how much it must be rotated to be shown
 * upright, and when it was added. isSelected is the grid's selection state and is not stored.
 * Two items are the same photo when their origin paths are equal.
 */
package com.obvivik.tablet.billing;

import java.io.Serializable;

public class VaultItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String originFilePath;

    public final String vaultFileName;

    public final int imageRotation;

    public final long addedTime;

    public transient boolean isSelected;

    public VaultItem(String originFilePath, String vaultFileName, int imageRotation, long addedTime) {
        this.originFilePath = originFilePath;
        this.vaultFileName = vaultFileName;
        this.imageRotation = imageRotation;
        this.addedTime = addedTime;
    }

    /**
     * A stable id for list adapters, from the origin path.
     */
    public long getItemId() {
        return originFilePath != null ? originFilePath.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VaultItem)) {
            return false;
        }
        VaultItem other = (VaultItem) o;
        return originFilePath != null ? originFilePath.equals(other.originFilePath) : other.originFilePath == null;
    }

    @Override
    public int hashCode() {
        return originFilePath != null ? originFilePath.hashCode() : 0;
    }
}
