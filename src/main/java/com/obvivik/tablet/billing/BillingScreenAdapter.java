/*
 * Drives the main billing list: one header row holding the nested offer radio list and purchase
 * button, one row per premium feature from the theme, and an optional footer. updateContent
 * installs the theme, copies its features, matches offers to it and forwards them, with a
 * preselected index, to the shared OfferRadioAdapter. Until a theme is set the list is empty, and
 * colors come from the screen color theme with resource fallbacks. The header button buys
 * whichever offer the radio adapter has selected.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.billing.api.model.screen.IPremiumFeature;
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;
import java.util.List;

public class BillingScreenAdapter extends RecyclerView.Adapter<BillingScreenAdapter.BaseViewHolder> {

    private final Context context;

    private final LayoutInflater inflater;

    private final PurchaseCallback listener;

    /**
     * Background color applied to the header helper view, every feature row and the footer.
     */
    private final int headerColor;

    private IPurchaseScreenTheme billingTheme;

    /**
     * Copy of the theme's features taken in updateContent. Binding reads this list while
     * getItemCount reads the theme's getPremiumFeatures() directly, so the two agree only after updateContent.
     */
    private List<IPremiumFeature> features = new ArrayList<>();

    /**
     * Created once in the constructor and attached to every header holder's nested list, so the
     * offer selection survives header rebinding.
     */
    private final OfferRadioAdapter offersAdapter;

    /**
     * Offers after matching against the theme. The header button indexes into this list with the
     * radio adapter's selection, which stays in step because setOffers receives the same contents.
     */
    private List<PurchaseOffer> offers = new ArrayList<>();

    private BillingScreenAdapter(Context context, PurchaseCallback listener, int headerColor, int discountColor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.headerColor = headerColor;
        this.offersAdapter = new OfferRadioAdapter(this.context, discountColor, this.listener);
    }

    /**
     * Creates new instance using the provided context and color theme.
     *
     * @param context the parent context
     * @param listener the callback for purchase actions
     * @param screenTheme the color theme for the billing screen
     */
    public BillingScreenAdapter(Context context, PurchaseCallback listener, IScreenColorTheme screenTheme) {
        // The colors are resolved before the private constructor runs, which is why the two
        // helpers must be static.
        this(context, listener, resolveBackgroundColor(context, screenTheme), resolveDiscountColor(context, screenTheme));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header, 1 a feature and 2 the footer, matching getItemViewType; any
        // other type returns null.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.nbs_item_header, parent, false));
            case 1:
                return new FeatureViewHolder(inflater.inflate(R.layout.nbs_item_feature, parent, false));
            case 2:
                return new FooterViewHolder(inflater.inflate(R.layout.nbs_item_footer, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Nothing is bound while no theme is set. The header shows the loading view and hides the
        // offers block while no offers are matched, and swaps them once offers arrive. The ribbon
        // and the pro-features text hide when their theme strings getTitle() and getSubtitle() are empty.
        if (baseViewHolder instanceof HeaderViewHolder && this.billingTheme != null) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) baseViewHolder;
            headerHolder.vHeaderOffersLoading.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
            headerHolder.vRibbonText.setText(this.billingTheme.getTitle());
            headerHolder.vHeaderProFeaturesText.setText(this.billingTheme.getSubtitle());
            headerHolder.vOffersButton.setText(this.billingTheme.getButtonText());
            headerHolder.vRibbonLayout.setVisibility(TextUtils.isEmpty(this.billingTheme.getTitle()) ? View.GONE : View.VISIBLE);
            headerHolder.vHeaderProFeaturesText
                    .setVisibility(TextUtils.isEmpty(this.billingTheme.getSubtitle()) ? View.GONE : View.VISIBLE);
            headerHolder.vOffersLayout.setVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (baseViewHolder instanceof FooterViewHolder && this.billingTheme != null) {
            FooterViewHolder footerHolder = (FooterViewHolder) baseViewHolder;
            footerHolder.vFooterText.setText(this.billingTheme.getFooterText());
            footerHolder.vFooter.setVisibility(TextUtils.isEmpty(this.billingTheme.getFooterText()) ? View.GONE : View.VISIBLE);
        } else if (baseViewHolder instanceof FeatureViewHolder && this.billingTheme != null) {
            // Features start after the single header row, so position 1 maps to features index 0.
            int featurePosition = position - getHeaderCount();
            IPremiumFeature feature = features.get(featurePosition);
            FeatureViewHolder featureHolder = (FeatureViewHolder) baseViewHolder;
            featureHolder.vFeatureIcon.setImageResource(feature.getIconRes());
            featureHolder.vFeatureTitle.setText(feature.getTitle());
            featureHolder.vFeatureSubtitle.setText(feature.getSubtitle());
        }
    }

    @Override
    public int getItemCount() {
        // Rows are the features plus one header, plus one footer when getFooterText() is non-empty. For
        // example, three features and a footer text give 5 rows at positions 0 to 4, and an empty
        // footer text gives 4. With no theme the count is 0.
        int count = 0;
        if (this.billingTheme != null) {
            if (this.billingTheme.getPremiumFeatures() != null) {
                count += this.billingTheme.getPremiumFeatures().size();
            }
            count += getHeaderCount() + getFooterCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and the last position is the footer only when getFooterText() is
        // non-empty. Every other position is a feature, so with an empty footer text the last row
        // is the final feature.
        if (position == 0 && this.billingTheme != null) {
            return 0;
        } else if (position == getItemCount() - 1 && !TextUtils.isEmpty(this.billingTheme.getFooterText())) {
            return 2;
        } else {
            return 1;
        }
    }

    private int getHeaderCount() {
        return this.billingTheme != null ? 1 : 0;
    }

    private int getFooterCount() {
        return this.billingTheme != null && !TextUtils.isEmpty(this.billingTheme.getFooterText()) ? 1 : 0;
    }

    /**
     * Must be called with a non-null theme, because its methods are called directly. The offers
     * adapter is updated before this adapter's full refresh, so the header's nested list already
     * holds the new offers when the header rebinds.
     */
    void updateContent(IPurchaseScreenTheme screenTheme, List<SubscriptionOffer> theOffers) {
        this.billingTheme = screenTheme;
        features.clear();
        List<IPremiumFeature> featuresList = screenTheme.getPremiumFeatures();
        if (featuresList != null && !featuresList.isEmpty()) {
            features.addAll(featuresList);
        }
        offers.clear();
        // The matched list comes from BillingUtils.matchOffers over the theme's getSkus() and the given
        // offers. The theme names no default SKU, so indexOfSku preselects the first offer.
        offers.addAll(BillingUtils.matchOffers(screenTheme.getSkus(), theOffers));
        offersAdapter.setOffers(offers, BillingUtils.indexOfSku(offers, null));
        notifyDataSetChanged();
    }

    /**
     * Uses the color theme's getFirstColor() when present, otherwise R.color.native_billing_screen_background.
     */
    private static int resolveBackgroundColor(Context context, IScreenColorTheme screenTheme) {
        if (screenTheme != null && screenTheme.getFirstColor() != null) {
            return screenTheme.getFirstColor();
        }
        return ContextCompat.getColor(context, R.color.native_billing_screen_background);
    }

    /**
     * Same fallback for the discount color, from getSecondColor() or R.color.native_billing_screen_discount.
     */
    private static int resolveDiscountColor(Context context, IScreenColorTheme screenTheme) {
        if (screenTheme != null && screenTheme.getSecondColor() != null) {
            return screenTheme.getSecondColor();
        }
        return ContextCompat.getColor(context, R.color.native_billing_screen_discount);
    }

    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }

    }

    final class HeaderViewHolder extends BaseViewHolder {

        final View vRibbonLayout;

        final TextView vRibbonText;

        final View vOffersLayout;

        final RecyclerView vOffersRecycler;

        final Button vOffersButton;

        final View vHeaderHelperView;

        final TextView vHeaderProFeaturesText;

        final View vHeaderOffersLoading;

        HeaderViewHolder(View itemView) {
            super(itemView);
            vRibbonLayout = itemView.findViewById(R.id.header_ribbon_layout);
            vRibbonText = (TextView) itemView.findViewById(R.id.header_ribbon_text);
            vOffersLayout = itemView.findViewById(R.id.header_offers_layout);
            vOffersRecycler = (RecyclerView) itemView.findViewById(R.id.header_offers);
            vOffersButton = (Button) itemView.findViewById(R.id.header_offers_button);
            vHeaderHelperView = itemView.findViewById(R.id.header_helper_view);
            vHeaderProFeaturesText = (TextView) itemView.findViewById(R.id.header_pro_features_text);
            vHeaderOffersLoading = itemView.findViewById(R.id.header_offers_loading);

            // Each view is null-checked because findViewById returns null when the layout lacks
            // that id. The purchase click does nothing without a listener and otherwise hands the
            // sku of the offer currently checked in the radio list to onPurchaseFailed, the
            // callback's member that starts a purchase (the exit overlay's button calls it too).
            if (vOffersButton != null) {
                vOffersButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPurchaseFailed(offers.get(offersAdapter.getSelectedIndex()).getSku());
                        }
                    }
                });
            }
            // The nested list gets a vertical LinearLayoutManager and the shared offers adapter,
            // so header rebinding reuses the same adapter state.
            if (vOffersRecycler != null) {
                vOffersRecycler.setLayoutManager(new LinearLayoutManager(context));
                vOffersRecycler.setAdapter(offersAdapter);
            }
            if (vHeaderHelperView != null) {
                vHeaderHelperView.setBackgroundColor(headerColor);
            }
        }

    }

    final class FeatureViewHolder extends BaseViewHolder {

        final View vFeature;

        final ImageView vFeatureIcon;

        final TextView vFeatureTitle;

        final TextView vFeatureSubtitle;

        FeatureViewHolder(View itemView) {
            super(itemView);
            vFeature = itemView.findViewById(R.id.feature);
            vFeatureIcon = (ImageView) itemView.findViewById(R.id.feature_icon);
            vFeatureTitle = (TextView) itemView.findViewById(R.id.feature_title);
            vFeatureSubtitle = (TextView) itemView.findViewById(R.id.feature_subtitle);

            if (vFeature != null) {
                vFeature.setBackgroundColor(headerColor);
            }
        }
    }

    final class FooterViewHolder extends BaseViewHolder {

        final View vFooter;

        final TextView vFooterText;

        FooterViewHolder(View itemView) {
            super(itemView);
            vFooter = itemView.findViewById(R.id.footer);
            vFooterText = (TextView) itemView.findViewById(R.id.footer_text);

            if (vFooter != null) {
                vFooter.setBackgroundColor(headerColor);
            }
        }

    }
}
