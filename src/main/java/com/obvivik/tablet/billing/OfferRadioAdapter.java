/*
 * Radio-style list of purchase offers with one selected row. setOffers copies the offers,
 * recomputes a discount label for each sku from its monthly price and marks the chosen index;
 * tapping a row moves the selection and reports that offer's sku to the listener. The selection is
 * kept as an index into the current list, so it points at a different offer once the list changes.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OfferRadioAdapter extends RecyclerView.Adapter<OfferRadioAdapter.OfferViewHolder> {

    private final Context context;

    private final LayoutInflater inflater;

    private final int discountColor;

    private final PurchaseCallback listener;

    /**
     * Index of the checked row. It starts at 0 and is replaced by setOffers or by a row tap.
     */
    private int selectedIndex = 0;

    private List<PurchaseOffer> offers = new ArrayList<PurchaseOffer>();

    /**
     * Discount text keyed by sku, rebuilt on every setOffers. Duplicate skus share one entry, and
     * the later offer's label wins.
     */
    private ArrayMap<String, String> discountLabels = new ArrayMap<String, String>();

    OfferRadioAdapter(Context context, int discountColor, PurchaseCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.discountColor = discountColor;
        this.listener = listener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(inflater.inflate(R.layout.nbs_item_offer_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferViewHolder viewHolder, int position) {
        PurchaseOffer offer = offers.get(position);
        viewHolder.vOptionRadio.setChecked(position == selectedIndex);
        viewHolder.vOptionTitle.setText(offer.getTitle());
        viewHolder.vOptionSubtitle.setText(offer.getLocalizedPrice());
        viewHolder.vOptionDiscount.setText(discountLabels.get(offer.getSku()));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * The full refresh runs before the selection change, so the previous and new selected rows are
     * then redrawn with the new index.
     */
    void setOffers(List<PurchaseOffer> offers, int selected) {
        this.offers.clear();
        this.offers.addAll(offers);
        computeDiscountLabels(offers);
        notifyDataSetChanged();
        setSelectedIndex(selected);
    }

    /**
     * Each offer's monthly price is priceMicros divided by monthPeriod, and its discount is how
     * far it lies below the highest monthly price, cut to an int. For example, a 5,000,000 micro
     * one-month offer and a 36,000,000 micro twelve-month offer give 5,000,000 and 3,000,000 per
     * month. The yearly label then gets 40, and the monthly one, at 0, gets an empty string.
     */
    private void computeDiscountLabels(List<PurchaseOffer> offers) {
        discountLabels.clear();
        List<Double> rpms = new ArrayList<Double>(offers.size());
        Double maxRpm = Double.MIN_VALUE;
        for (int i = 0; i < offers.size(); i++) {
            PurchaseOffer offer = offers.get(i);
            // Offers without a usable period or price keep a null rate and receive an empty label.
            Double rpm = null;
            if (offer.getMonthPeriod() != PeriodDefaults.UNKNOWN_MULTIPLIER && offer.getPriceMicros() != null) {
                rpm = offer.getPriceMicros() / offer.getMonthPeriod(); // price per month
            }
            rpms.add(rpm);
            if (rpm != null && rpm > maxRpm) {
                maxRpm = rpm;
            }
        }
        for (int i = 0; i < offers.size(); i++) {
            Double rpm = rpms.get(i);
            String sku = offers.get(i).getSku();
            String discount = "";
            if (rpm != null && maxRpm > 0) {
                int discountInt = (int) (100.0 - rpm * 100.0 / maxRpm);
                if (discountInt > 0) {
                    discount = context.getString(R.string.native_screen_offer_discount_label_format, discountInt);
                }
            }
            discountLabels.put(sku, discount);
        }
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Both the old and the new row are notified, so the old radio unchecks and the new one checks.
     */
    private void setSelectedIndex(int selected) {
        int lastIdx = selectedIndex;
        this.selectedIndex = selected;
        notifyItemChanged(lastIdx);
        notifyItemChanged(selectedIndex);
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {

        final View vOption;

        final RadioButton vOptionRadio;

        final TextView vOptionTitle;

        final TextView vOptionSubtitle;

        final TextView vOptionDiscount;

        OfferViewHolder(View itemView) {
            super(itemView);
            vOption = itemView.findViewById(R.id.option);
            vOptionRadio = (RadioButton) itemView.findViewById(R.id.option_radio);
            vOptionTitle = (TextView) itemView.findViewById(R.id.option_title);
            vOptionSubtitle = (TextView) itemView.findViewById(R.id.option_subtitle);
            vOptionDiscount = (TextView) itemView.findViewById(R.id.option_discount);

            if (vOption != null) {
                final OfferViewHolder holder = this;
                vOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, because the holder may have been
                        // rebound to another row since it was created.
                        int index = holder.getAdapterPosition();
                        setSelectedIndex(index);
                        listener.onSkuSelected(offers.get(index).getSku());
                    }
                });
            }
            if (vOptionDiscount != null) {
                vOptionDiscount.setTextColor(discountColor);
            }
        }

    }
}
