/*
 * Holds the outcome of an inventory query: the inherited result plus the inventory, which stays
 * null when the query failed or returned none.
 */
package com.obvivik.tablet.billing;

public class InventoryResult extends BaseResult {

    private com.avast.android.sdk.billing.provider.gplay.internal.util.Inventory inventory;

    public com.avast.android.sdk.billing.provider.gplay.internal.util.Inventory getInventory() {
        return inventory;
    }

    public void setInventory(com.avast.android.sdk.billing.provider.gplay.internal.util.Inventory inventory) {
        this.inventory = inventory;
    }
}
