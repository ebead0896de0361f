/*
 * Lists feature rows, each with a title and a check or cross icon for the free column and the pro
 * column, taken from its FeatureItem. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which forward to the public create and bind methods. There is a single row type, so viewType is
 * ignored.
 */
package com.ixvozo.billing.app.offers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.log2.Logger;

import java.util.List;

public class FeaturesAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFeatureHolder((FeatureHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeatureHolder(parent, viewType);
    }

    /**
     * Held by reference, not copied. Its size drives getItemCount, and later changes to it need a
     * RecyclerView notify call before they show.
     */
    private final List<FeatureItem> features;

    public FeaturesAdapter(List<FeatureItem> features) {
        this.features = features;
    }

    public FeatureHolder createFeatureHolder(ViewGroup parent, int viewType) {
        Logger.trace();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.native_iab_features_list_item, null);
        return new FeatureHolder(root);
    }

    /**
     * Both icons are set on every bind because holders are recycled. Leaving one unset would keep
     * the icon of whatever row the holder showed before.
     */
    public void bindFeatureHolder(FeatureHolder holder, int position) {
        Logger.trace();
        FeatureItem feature = features.get(position);
        holder.title.setText(feature.getTitle());
        holder.freeIcon.setImageResource(
                feature.isFree() ? R.drawable.checked_icon : R.drawable.x_icon);
        holder.proIcon.setImageResource(
                feature.isPro() ? R.drawable.checked_icon : R.drawable.x_icon);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Looks up the three row views once at creation, so each bind skips findViewById.
     */
    class FeatureHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView proIcon;
        private final ImageView freeIcon;

        public FeatureHolder(View root) {
            super(root);
            this.title = (TextView) root.findViewById(R.id.text);
            this.proIcon = (ImageView) root.findViewById(R.id.proIcon);
            this.freeIcon = (ImageView) root.findViewById(R.id.freeIcon);
        }
    }

}
