package com.android.vending.billing;

import java.util.ArrayList;

/** Test code only: makes the store stand-in own items (the program's own code can't). */
public final class OwnedItems {

    private OwnedItems() {
    }

    /** The purchase data (JSON) of the items owned of a type ("inapp", "subs"). */
    public static void set(String type, ArrayList<String> purchaseData) {
        IInAppBillingService.Stub.setOwned(type, purchaseData);
    }
}
