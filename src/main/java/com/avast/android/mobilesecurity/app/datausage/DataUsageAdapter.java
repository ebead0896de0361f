/*
 * Builds a RecyclerView list for the data-usage screen: a summary header with used and remaining
 * data and a progress bar, a card title, one row per app with icon, name and usage, an optional ad
 * row and a closing footer. Positions are computed, not stored: header at 0, title at 1, apps from
 * 2, the ad at 5 when there are more than four apps and showAd was called, and the footer last
 * whenever apps exist; toItemIndex maps positions back to items. refreshHeader turns the settings
 * and usedBytes into header texts and a percentage that onBindViewHolder later copies to the
 * views. The ad row's type, holder and binding are delegated to a FeedCardRecyclerAdapter, which
 * receives this adapter's attach and detach events. Callers push data through setItems,
 * setUsedBytes, setThresholdLevel, setAdAdapter and showAd, each of which notifies the list, and
 * clicks go back through Listener.
 */
package com.avast.android.mobilesecurity.app.datausage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataSizeFormatter;
import com.obvivik.tablet.billing.DataUsageDateUtils;
import com.obvivik.tablet.billing.AppDataUsage;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ListItemDataUsageBinding;
import com.obvivik.tablet.billing.ListItemDataUsageCardTitleBinding;
import com.obvivik.tablet.billing.ListItemDataUsageFooterBinding;
import com.obvivik.tablet.billing.ListItemDataUsageHeaderBinding;
import android.support.v4.util.ArrayMap;
import android.support.v7.content.res.AppCompatResources;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.mobilesecurity.util.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class DataUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keeps one icon drawable per package name for the adapter's lifetime, so rebinding a recycled
     * app row does not call PackageUtils.getApplicationIcon again; entries are never removed.
     */
    private static class IconCache {

        private final Map<String, Drawable> icons = new ArrayMap<>();

        Drawable getIcon(Context context, String packageName) {
            // The first request for a package loads and stores the icon; every later request for
            // the same package name reads the stored value.
            if (!icons.containsKey(packageName)) {
                Drawable icon = PackageUtils.getApplicationIcon(context, packageName);
                // When PackageUtils finds no icon, the placeholder resource is passed to AppCompatResources.getDrawable and
                // that result is stored instead, so a package without an icon is also looked up
                // only once.
                if (icon == null) {
                    icon = AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_app);
                }
                icons.put(packageName, icon);
            }
            return icons.get(packageName);
        }

    }

    /**
     * Row for one AppDataUsage; a click reports that item's package name to the listener.
     */
    private class AppViewHolder extends RecyclerView.ViewHolder {

        final ListItemDataUsageBinding mBinding;

        AppViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = DataBindingUtil.bind(binding.getRoot());

            mBinding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and mapped through toItemIndex, so rows
                    // below the ad slot still resolve to the right item after the ad row appears
                    // or disappears.
                    listener.onAppClick(items.get(toItemIndex(getAdapterPosition())).getPackageName());
                }
            });
        }

    }

    /**
     * Static title row: its colour and disabled state are set once at creation, and
     * onBindViewHolder binds nothing for it.
     */
    private class CardTitleViewHolder extends RecyclerView.ViewHolder {

        final ListItemDataUsageCardTitleBinding mBinding;

        CardTitleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = DataBindingUtil.bind(binding.getRoot());

            mBinding.cardTitle.setTitleTextColor(colorGrey);
            mBinding.cardTitle.setEnabled(false);
        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        final ListItemDataUsageFooterBinding mBinding;

        FooterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = DataBindingUtil.bind(binding.getRoot());
        }

    }

    /**
     * Summary row at position 0; the progress colours are fixed here, while texts, levels and the
     * usage colour are set in onBindViewHolder from fields computed by refreshHeader.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        final ListItemDataUsageHeaderBinding mBinding;

        HeaderViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = DataBindingUtil.bind(binding.getRoot());

            mBinding.usageProgress.setColorPrimary(colorDarkGrey);
            mBinding.usageProgress.setColorSecondary(colorGreen);
            mBinding.usageProgress.setColorSecondaryThreshold(colorRed);
            // Uses the threshold current at creation; onBindViewHolder applies it again because
            // setThresholdLevel can change it afterwards.
            mBinding.usageProgress.setThresholdLevel(thresholdLevel);
            mBinding.categoryHeader.setTitleTextColor(colorGrey);
            mBinding.headerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHeaderClick();
                }
            });
        }

    }

    /**
     * Receives row clicks: onAppClick gets the clicked app's package name, onHeaderClick the
     * header button press.
     */
    public interface Listener {
        void onAppClick(String packageName);
        void onHeaderClick();
    }

    /**
     * Supplies the ad row's view type, view holder and content; null until setAdAdapter is called,
     * and again after it is set to null.
     */
    private FeedCardRecyclerAdapter adAdapter;

    private final int colorDarkGrey;
    private final int colorGreen;
    private final int colorGrey;
    private final int colorRed;

    private final Context context;
    private final AppSettings usageProvider;
    private final List<AppDataUsage> items = new ArrayList<>();
    private final Listener listener;

    /**
     * These header values are derived by refreshHeader and only read when binding position 0.
     */
    private String headerTitle;
    private String remainingDetail;
    private String remainingValue;
    private String usedDetail;
    private String usedValue;
    private int usagePercent;
    /**
     * Percentage at which the header turns from green to red; it is 0 until setThresholdLevel is
     * called, so before then any usage counts as over the threshold.
     */
    private int thresholdLevel;
    private long usedBytes;
    private boolean overThreshold;
    /**
     * Held while attached so that an ad adapter set later can be attached to, or detached from,
     * the same RecyclerView.
     */
    private RecyclerView recyclerView;

    /**
     * Set only by showAd and cleared when the ad adapter is set to null; having an ad adapter
     * alone does not show an ad row.
     */
    private boolean adShown = false;

    private IconCache iconCache = new IconCache();

    DataUsageAdapter(Context context, AppSettings settings, Listener listener) {
        this.context = context;
        this.usageProvider = settings;
        this.listener = listener;

        colorDarkGrey = ContextCompat.getColor(this.context, R.color.ui_grey_dark);
        colorGrey = ContextCompat.getColor(this.context, R.color.ui_grey);
        colorGreen = ContextCompat.getColor(this.context, R.color.ui_green);
        colorRed = ContextCompat.getColor(this.context, R.color.ui_red);

        // Computes the header once so the first bind has texts before any setter runs; usedBytes
        // is still 0 at this point.
        refreshHeader();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;

        // Forwarded so the ad adapter follows the same attach and detach lifecycle as this
        // adapter.
        if (adAdapter != null) {
            adAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        this.recyclerView = null;

        if (adAdapter != null) {
            adAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    // Maps an adapter position to an index in items, skipping the header, card title and ad rows.
    private int toItemIndex(int position) {
        // Example with one ad row: position 6 gives 6 - 2 - 1 = 3, position 4 gives 4 - 2 = 2;
        // position 5 is the ad row itself and is not an app row.
        return position - 2 - (position >= 5 ? getAdCount() : 0);
    }

    private void refreshHeader() {
        int daysLeft = DataUsageDateUtils.getDaysLeft(usageProvider.getDataUsageSettings().getCycleEnd());
        headerTitle = context.getString(
                R.string.data_usage_cycle_ends_category_label,
                context.getResources().getQuantityString(
                        R.plurals.data_usage_left_days,
                        daysLeft,
                        daysLeft));
        long limit = usageProvider.getDataUsageSettings().getDataLimit();
        // Clamped so usage beyond the limit shows zero remaining instead of a negative size.
        long remains = Math.max(limit - usedBytes, 0);

        // The limit is divided by 100 first, so the result is a truncated integer that exceeds 100
        // once usage passes the limit; e.g. limit 2,000,000,000 and 500,000,000 used give
        // 500,000,000 / 20,000,000 = 25. A limit of 0 or less yields 0.
        usagePercent = limit > 0 ? (int) (usedBytes / (limit / 100)) : 0;
        // Example: 25 percent with a threshold of 80 stays green; 80 or more turns the header red.
        overThreshold = usagePercent >= thresholdLevel;

        usedValue = DataSizeFormatter.formatValue(usedBytes);
        // formatDetail receives the already formatted value, so each value is formatted before its
        // detail text.
        usedDetail = DataSizeFormatter.formatDetail(usedBytes, usedValue);
        remainingValue = DataSizeFormatter.formatValue(remains);
        remainingDetail = DataSizeFormatter.formatDetail(remains, remainingValue);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; footer and card title holders match no branch and keep
        // what was set when they were created.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            ListItemDataUsageHeaderBinding mBinding = vh.mBinding;

            mBinding.categoryHeader.setTitle(headerTitle);
            mBinding.remainingDetailText.setText(remainingDetail);
            mBinding.remainingValueText.setText(remainingValue);
            mBinding.usedDetailText.setText(usedDetail);
            mBinding.usedValueText.setText(usedValue);
            // Reapplied on every bind because setThresholdLevel may have changed it since the
            // holder was created.
            mBinding.usageProgress.setThresholdLevel(thresholdLevel);
            mBinding.usageProgress.setCurrentLevel(usagePercent);
            mBinding.setUsageColor(overThreshold ? colorRed : colorGreen);

        } else if (holder instanceof AppViewHolder) {
            AppViewHolder vh = (AppViewHolder) holder;
            ListItemDataUsageBinding mBinding = vh.mBinding;
            // Position is an app row here, since getItemViewType returns 2 only for positions that
            // are not header, title, footer or ad.
            AppDataUsage item = items.get(toItemIndex(position));

            mBinding.appIcon.setImageDrawable(iconCache.getIcon(context, item.getPackageName()));
            mBinding.appName.setText(item.getAppName());
            mBinding.usageProgress.setProgress(item.getProgress());
            // Values under 1,048,576 bytes show the fixed "<1 MB" text; e.g. 500,000 bytes shows
            // "<1 MB", while 1,048,576 bytes is formatted by DataSizeFormatter.formatSize.
            mBinding.usageText.setText(item.getBytes() >= 1024 * 1024
                    ? DataSizeFormatter.formatSize(item.getBytes())
                    : "<1 MB");

        } else if (holder instanceof FeedItemViewHolder) {

            try {
                FeedItemViewHolder viewHolder = (FeedItemViewHolder) holder;
                // The ad row always shows the ad adapter's first item; content is injected before
                // the ad adapter binds the holder at its own position 0.
                adAdapter.getItem(0).injectContent(viewHolder, false, null);
                adAdapter.onBindViewHolder(viewHolder, 0);
            } catch (Exception e) {
                // Any failure is logged and swallowed, leaving the ad row without content instead
                // of crashing the list.
                FeatureTags.feed.warn(e, "DataUsageAd couldn't be loaded.");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0 to 3 are this adapter's own rows; any other type came from
        // adAdapter.getItemViewType(0) in getItemViewType and is created by the ad adapter.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_data_usage_header, parent, false));
            case 1:
                return new CardTitleViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_data_usage_card_title, parent, false));
            case 2:
                return new AppViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_data_usage, parent, false));
            case 3:
                return new FooterViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_data_usage_footer, parent, false));
            default:
                return adAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 6 apps with one ad row give 6 + 1 + 1 + 1 + 1 = 10 rows: header 0, title 1,
        // apps 2-4, ad 5, apps 6-8, footer 9. With no apps only the header and title remain.
        return items.size() + 1 /* header */ + 1 /* card title */ + getFooterCount() + getAdCount();
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                // The footer takes the last position only when there are apps; with an empty list
                // there is no footer row.
                if (getLastPosition() == position && hasItems()) {
                    return 3;
                }
                // The ad row sits at position 5, after the first three apps, and only when hasAd
                // holds.
                if (hasAd() && position == 5) {
                    return adAdapter.getItemViewType(0);
                }
                return 2;
        }
    }

    private int getLastPosition() {
        return getItemCount() - 1;
    }

    private boolean hasItems() {
        return !items.isEmpty();
    }

    private int getFooterCount() {
        return hasItems() ? 1 : 0;
    }

    private boolean hasAd() {
        // Needs more than four apps so that position 5 falls between app rows, plus an ad adapter
        // with content and a prior showAd call.
        return items.size() > 4
                && adAdapter != null && adShown && adAdapter.getItemCount() > 0;
    }

    /**
     * Counts the single ad row, which shifts app rows from position 5 onward in toItemIndex
     * and adds to getItemCount.
     */
    private int getAdCount() {
        return hasAd() ? 1 : 0;
    }

    void setThresholdLevel(int thresholdLevel) {
        this.thresholdLevel = thresholdLevel;
        refreshHeader();
        // Only the header depends on the threshold, so only position 0 is refreshed.
        notifyItemChanged(0);
    }

    void setUsedBytes(long bytes) {
        usedBytes = bytes;
        refreshHeader();
        notifyItemChanged(0);
    }

    /**
     * Sorts the caller's own list in place by AppDataUsage's natural order before copying it; the
     * header is recomputed too so the days-left label stays current.
     */
    void setItems(List<AppDataUsage> items) {
        refreshHeader();

        Collections.sort(items);

        this.items.clear();
        this.items.addAll(items);

        // A full refresh is needed because the item count can change the footer, the ad slot and
        // every row position.
        notifyDataSetChanged();
    }

    void setAdAdapter(FeedCardRecyclerAdapter adapter) {
        // The previous ad adapter is destroyed and detached from the current RecyclerView before
        // the new one takes its place.
        if (adAdapter != null) {
            adAdapter.onDestroyParent();
            if (recyclerView != null) {
                adAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
        adAdapter = adapter;
        // Attached at once if this adapter is already attached; otherwise onAttachedToRecyclerView
        // attaches it later.
        if (recyclerView != null && adAdapter != null) {
            adAdapter.onAttachedToRecyclerView(recyclerView);
        }
        // A new adapter's ad row appears only once showAd has been called;
        // setting null also hides the ad.
        if (adapter == null) {
            //some ad has been removed
            adShown = false;
        }
        notifyDataSetChanged();
    }

    void showAd() {
        // Has a visible effect only when hasAd's other conditions hold; otherwise the refresh
        // leaves the layout unchanged.
        adShown = true;
        notifyDataSetChanged();
    }

}
