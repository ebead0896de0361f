/*
 * What the purchase screen activity sets on a campaign page once the page registered: the handler
 * its purchases go through, the licensing schema the user has now, and the listener of the page's
 * overlay events.
 */
package com.avast.android.campaigns.fragment;

import com.avast.android.campaigns.OverlayListener;
import com.avast.android.campaigns.PurchaseFlowHandler;

public interface PurchaseFragmentController {

    void setPurchaseFlowHandler(PurchaseFlowHandler purchaseFlowHandler);

    void setCurrentSchemaId(String schemaId);

    void setOverlayListener(OverlayListener overlayListener);
}
