/*
 * Shows each sellable as a row with title, price and a radio image, and keeps one selected index
 * that starts at 0. Tapping a row stores its index and rebinds every row, so only the tapped row's
 * radio shows as on. Callers read the choice through getSelectedPosition. OffersPresenter.upgrade
 * reports index 0 as yearly and any other index as monthly.
 */
package com.ixvozo.billing.app.offers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.billing.R;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.log2.Logger;

import java.util.List;

public class SellableAdapter extends RecyclerView.Adapter {
    private final List<ConfigurationSellable> sellables;
    /**
     * Index into sellables. It starts at 0, so the first row is preselected before any tap.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSellable((SellableHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSellableHolder(parent, viewType);
    }

    public SellableAdapter(List<ConfigurationSellable> sellables) {
        this.sellables = sellables;
    }

    public SellableHolder createSellableHolder(ViewGroup parent, int viewType) {
        Logger.trace();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.native_iab_list_item, null);
        return new SellableHolder(root);
    }

    /**
     * Runs for every visible row after each selection change. The radio image and click listener
     * are therefore set fresh on each bind rather than kept from a recycled holder.
     */
    public void bindSellable(SellableHolder holder, int position) {
        Logger.trace();
        ConfigurationSellable sellable = sellables.get(position);
        holder.title.setText(sellable.getTitle());
        holder.price.setText(sellable.getPriceText());
        holder.radioButton.setTag(false);
        holder.radioButton.setImageResource(position == selectedPosition ? R.drawable.radio_on :
                R.drawable.radio_off);
        holder.itemView.setOnClickListener(createSelectListener(position));
        // Only the first row shows the thumbnail, the same row that is selected by default.
        holder.thumbnail.setVisibility(position==0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each listener captures its row's position at bind time. That stays correct because every
     * selection change rebinds all rows and replaces the listeners.
     */
    private View.OnClickListener createSelectListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.trace();
                selectedPosition = position;
                // Rebinding every row is what switches the previously selected row's radio back to
                // off.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return sellables.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Caches the row views once at creation so binding avoids repeated findViewById lookups.
     */
    class SellableHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        View radioLayout;
        ImageView radioButton;
        ImageView thumbnail;

        public SellableHolder(View root) {
            super(root);
            title = (TextView) root.findViewById(R.id.title);
            price = (TextView) root.findViewById(R.id.price);
            radioButton = (ImageView) root.findViewById(R.id.radioButtonImage);
            radioLayout = root.findViewById(R.id.radioButtonLayout);
            thumbnail = (ImageView) root.findViewById(R.id.image_70);
        }
    }

}
