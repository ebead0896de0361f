/*
 * Contract for a drawer promo: callers give it a container view and an item, then toggle it with
 * show and hide and query isPromoShown.
 */
package com.avast.android.mobilesecurity.app.main;

import android.view.ViewGroup;

import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;

public interface DrawerPromo {
    void hide();

    boolean isPromoShown();

    void setContainerView(ViewGroup viewGroup);

    void setPromoItem(AppInstalledEvent appInstalledEvent);

    void setPromoListener(AppUninstalledEvent appUninstalledEvent);

    void show();
}
