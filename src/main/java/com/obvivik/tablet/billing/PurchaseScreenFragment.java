/*
 * Builds and configures the native purchase screen fragment. newInstance stores the campaign
 * offers in the argument bundle. readArguments later unpacks the theme, the offers and the schema
 * id from that bundle into the base class. initUiProvider creates the screen renderer by
 * reflection from the class name returned by getNativeUiProvider(), and falls back to
 * NativeBillingScreen when that fails. The fragment reports priority 2 and provider name "native".
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

public class PurchaseScreenFragment extends BaseBillingFragment<IPurchaseScreenTheme> {

    public static Fragment newInstance(ArrayList<SubscriptionOffer> offers, Bundle args) {
        // An empty list is not stored, so readArguments then gets null offers. The offers list
        // itself must not be null, because isEmpty() is called on it.
        if (!offers.isEmpty()) {
            args.putParcelableArrayList("com.avast.android.campaigns.offers", offers);
        }

        Fragment fragment = new PurchaseScreenFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        PurchaseScreenTheme theme = args.getParcelable("ARG_BILLING_NATIVE_IAB_SCREEN");
        // The theme is optional, and without it neither the fragment's theme nor the provider's
        // theme changes. When a theme is present, getUiProvider() is dereferenced, so a provider
        // must already exist at this point.
        if (theme != null) {
            setScreenTheme(theme);
            getUiProvider().setTheme(theme);
        }
        setOffers(args.<SubscriptionOffer>getParcelableArrayList("com.avast.android.campaigns.offers"));
        setSchemaId(args.getString("current_schema_id", null));
    }

    @Override
    public void initUiProvider() {
        final String nativeProviderClass = getNativeUiProvider();

        try {
            Class<?> providerClass = Class.forName(nativeProviderClass);
            // A class that loads but is not a BillingScreen is ignored without a log entry.
            // uiProvider then keeps its previous value, and the fallback below applies if that
            // value is null.
            if (BillingScreen.class.isAssignableFrom(providerClass)) {
                uiProvider = (BillingScreen) providerClass.newInstance();
            }
        } catch (ClassNotFoundException e) {
            AvastAvgBillingLog.log.error("INativeUiProvider class not found.");
        } catch (IllegalAccessException e) {
            AvastAvgBillingLog.log.error("Provided INativeUiProvider class instantiation fails.[%s]", e.getMessage());
        } catch (java.lang.InstantiationException e) {
            AvastAvgBillingLog.log.error("Provided INativeUiProvider class instantiation fails.[%s]", e.getMessage());
        }

        // Every failure above ends up here. The fallback's class name is written back so that the
        // configured provider name matches the provider actually in use.
        if (uiProvider == null) {
            uiProvider = new NativeBillingScreen();
            setNativeUiProvider(uiProvider.getClass().getName());
        }
    }

    @Override
    public void onSkuSelected(final String sku) {
        //default implementation doesn't need to update view after SKU selection
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public String getProviderName() {
        return "native";
    }
}
