/*
 * Decides whether a card shows and ties one card's data to its RecyclerView row. shouldShow needs
 * three checks to pass: an expiry time, a per-card dismissal cool-down kept in FeedPrefs, and that
 * no app named by the card has an installed launcher activity. Binding fills the subclass content
 * and records an impression at most once per card instance while the host is not paused. It then
 * sets up the dismiss menu, padding and background. A dismissal first goes through the
 * CardListener, which removes the card from the adapter, and then stores the time that isRepeatDue
 * later reads.
 */
package com.ixvozo.feed.card;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.feed.R;
import com.ixvozo.feed.cards.FeedCard;
import com.ixvozo.feed.cards.FeedPrefs;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.popup.OverflowPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for all feed cards.
 * <p/>
 * It holds the card data, {@link com.ixvozo.feed.cards.FeedCard}, inflates and binds the card's view holder
 * and reports impressions, taps and dismissals to the hosting feed.
 */


public abstract class BaseFeedCard<VH extends FeedCardViewHolder> implements View.OnClickListener, com.ixvozo.feed.card.Card {

    private final static String TAG = "BaseFeedCardUI";

    protected boolean interactive = true;
    protected FeedCard data;

    /**
     * Applied to the holder's backgroundLayout on each bind; TemplateFeedCard may replace it with
     * the template's color.
     */
    protected int backgroundColor;
    protected boolean hasPadding = false;
    /**
     * Cleared after the first tracked impression, so rebinding the same card instance sends no
     * more.
     */
    private boolean impressionPending = true;

    protected CardListener listener = null;

    public BaseFeedCard(FeedCard data, CardListener listener, int backgroundColor, boolean hasPadding) {
        Log.d(TAG, "BaseFeedCardUI() called with: data = [" + data + "], listener = [" + listener + "]");
        this.data = data;
        this.listener = listener;
        this.backgroundColor = backgroundColor;
        this.hasPadding = hasPadding;
        // Runs before any subclass constructor body, so every event name uses the normalized
        // suffix.
        normalizeAnalyticsSuffix();
    }

    @Override
    public FeedCard getData() {
        return data;
    }

    @Override
    public boolean shouldShow(Context context) {
        // All three checks must pass; an expired card stays hidden whatever its dismissal or
        // install state.
        return isWithinSchedule() && isRepeatDue(context) && !isAppInstalled(context);

    }

    private boolean isAppInstalled(Context context) {
        // Example: "a.b,c.d" checks both packages; entries are compared exactly as split, so any
        // spaces around them stay part of the names.
        String packageNames = getData().packageNames;
        if (packageNames != null && !packageNames.isEmpty()) {
            String[] names = packageNames.split(",");
            ArrayList<String> packages = new ArrayList<String>(Arrays.asList(names));
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Only apps with a launcher activity count, so a listed package without one does not
            // hide the card.
            List pkgAppsList = context.getPackageManager()
                    .queryIntentActivities(mainIntent, 0);
            for (Object object : pkgAppsList) {
                ResolveInfo info = (ResolveInfo) object;
                if (packages.contains(info.activityInfo.packageName)) {
                    return true;
                }
            }


        }
        return false;
    }

    private boolean isWithinSchedule() {
        // An expiryDate of 0 or less means no expiry; otherwise the card hides once the current
        // time reaches it.
        if (data.expiryDate > 0 && data.expiryDate <= System.currentTimeMillis()) {
            return false;
        }

        return true;
    }

    private boolean isRepeatDue(Context context) {
        // a dismiss limit of -1 keeps the card hidden
        if (data.dismissLimit == -1) {
            return false;
        }

        HashMap<Integer, Pair<Long, Integer>> ids = FeedPrefs.getDismissedList(context);
        // A card never dismissed, or one checked when no list is stored yet, always shows.
        if (ids == null || !ids.containsKey(data.cardId)) {
            return true;
        }
        long time = ids.get(data.cardId).first;
        long diff = (System.currentTimeMillis() - time);
        // Counts whole days, truncated: a card dismissed 47 hours ago gives 1, so a limit of 2
        // keeps it hidden and a limit of 1 shows it again; a limit of 0 shows it at once.
        long days = diff / 86400000L;
        if (days >= data.dismissLimit) {
            return true;
        }

        return false;
    }

    @Override
    public final VH createViewHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createHolder(view);
    }

    protected abstract VH createHolder(View view);

    /**
     * Gives the row's root view the id from getViewId.
     */
    protected void setViewId(VH holder) {
        com.ixvozo.toolkit.log2.Logger.log(TAG, "setWithViewId");
        int id = getViewId();
        holder.itemView.setId(id);
    }

    /**
     * Uses a hardcoded id. Each subclass card should use a specific id.
     */
    protected int getViewId() {
        int id = com.ixvozo.feed.R.id.feed_card_base_id;
        com.ixvozo.toolkit.log2.Logger.log(TAG, "getFeedCardViewId" + " : " + "base_feed_card_ui_id");
        return id;
    }

    @Override
    public final void bindViewHolder(FeedCardViewHolder holder) {
        // Any exception from bindContent or impression tracking is logged and ends the bind early,
        // so the dismiss button, padding and background keep whatever the recycled row had.
        try {
            bindContent((VH) holder);
            // An impression needs three things: the card's sendImpression flag, an impression
            // still pending, and a host that is not paused.
            if (impressionPending && data.sendImpression && !listener.isHostPaused()) {
                trackImpression(holder.itemView.getContext());
                impressionPending = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "Unexpected ViewHolder type received");
            return;
        }
        bindDismissButton((VH) holder);
        applyPadding((VH) holder);
        if (holder.backgroundLayout != null) {
            holder.backgroundLayout.setBackgroundColor(backgroundColor);
        }
    }

    protected abstract void bindContent(VH holder);


    @Override
    public void onClick(View v) {
        String cardName = data.name;
        String cardId = "" + data.cardId;
        String adCode = data.adCode;
        // Example: a "NATIVE" card with priority 5 gets the label "Tap_0_5", any other type
        // "Tap__5"; with id 7, name "promo" and adCode "_x" the action is "card_7_promo_x_tap".
        String type = !"NATIVE".equals(data.type) ? "_" : "0_";
        String action = "card_" + cardId + "_" + cardName + adCode + "_tap";
        ModuleManager.INSTANCE.getFeatureModule().trackEvent(data.getFeedId(), action, "Tap_" + type + data.priority, 0);
    }

    protected void trackImpression(Context context) {
        String cardName = data.name;
        String adCode = data.adCode;
        String cardId = "" + data.cardId;
        String priority = String.valueOf(data.priority);
        // Uses the same action pattern as taps but ends in "_show"; the label is just the
        // priority.
        String action = "card_" + cardId + "_" + cardName + adCode + "_show";
        ModuleManager.INSTANCE.getFeatureModule().trackEvent(data.getFeedId(), action, priority, 0);
    }

    protected void bindDismissButton(final VH holder) {
        if (holder.dismissButton != null) {
            // Cards that can't be dismissed keep the button's space, since it is set INVISIBLE
            // rather than GONE.
            if (data.canBeDismissed) {


                // The popup offers a single dismiss entry, and choosing it dismisses this card
                // with tracking.
                ArrayList<Integer> items = new ArrayList<Integer>();
                items.add(R.string.feed_card_dismiss_button_title);
                holder.dismissButton.setVisibility(View.VISIBLE);
                holder.dismissButton.setOnClickListener(new DismissClickListener(new OverflowPopup.ActionListener() {

                    @Override
                    public void onSelected(String subTag, Object key) {
                        dismiss(holder);
                    }
                }, items));
            } else {
                holder.dismissButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void dismiss(VH holder) {
        dismissCard(holder, true);
    }

    /**
     * The listener removes the card from the adapter first, then the time is saved, which keeps
     * the card hidden on later refreshes until isRepeatDue allows it.
     */
    protected void dismissCard(VH holder, boolean track) {
        // inform listener that this card has been dismissed
        listener.onCardDismissed(this, track);
        saveDismissTime(holder);
    }

    /**
     * Takes its Context from the dismiss button, so holder.dismissButton must be non-null.
     */
    private void saveDismissTime(VH holder) {
        HashMap<Integer, Pair<Long, Integer>> ids = FeedPrefs.getDismissedList(holder.dismissButton.getContext());
        if (ids == null) {
            ids = new HashMap<Integer, Pair<Long, Integer>>();
        }
        // Overwrites any earlier entry for this cardId; the stored limit sits beside the time, but
        // isRepeatDue reads the limit from the card data.
        ids.put(data.cardId, new Pair<Long, Integer>(System.currentTimeMillis(), data.dismissLimit));
        FeedPrefs.setDismissedList(holder.dismissButton.getContext(), ids);
    }


    private void applyPadding(VH holder) {
        if (holder.paddedContainer != null) {
            if (hasPadding) {
                // setPadding takes pixels, so this is a 1-pixel inset; the else branch resets a
                // recycled row.
                holder.paddedContainer.setPadding(1, 1, 1, 1);
            } else {
                holder.paddedContainer.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void normalizeAnalyticsSuffix() {
        // Example: null or "" becomes "", "x" becomes "_x", and "_x" stays as is; the shared card
        // data object itself is changed.
        if (data.adCode == null || data.adCode.length() <= 0) {
            data.adCode = "";
        } else {
            if (!data.adCode.startsWith("_")) {
                data.adCode = new String("_" + data.adCode);
            }
        }
    }


    /**
     * Example: "#336699" is used as given. An empty code, or one Color.parseColor rejects, falls
     * back to defaultColorRes; a missing resource leaves the color unchanged. colorName only
     * labels the log line.
     */
    protected void applyTextColor(TextView textView, String colorCode, int defaultColorRes, String colorName) {
        if (!TextUtils.isEmpty(colorCode)) {
            try {
                textView.setTextColor(Color.parseColor(colorCode));
                com.ixvozo.toolkit.log2.Logger.log(TAG, "Set template card " + colorName + ": " + colorCode);
                return;
            } catch (Exception e) {
                com.ixvozo.toolkit.log2.Logger.log(TAG, "Invalid " + colorName + " text color, Got exception=" + e.getMessage());
            }
        }
        // fall back to the default color
        try {
            textView.setTextColor(textView.getContext().getResources().getColor(defaultColorRes));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    protected abstract int getCardType();

    /**
     * Uses the view with the given id as backgroundLayout; its other fields stay null, so dismiss
     * and padding setup are skipped for it.
     */
    public static class DefaultCardViewHolder extends FeedCardViewHolder {
        public DefaultCardViewHolder(View itemView, int id) {
            super(itemView);
            backgroundLayout = (RelativeLayout) itemView.findViewById(id);
        }
    }

    private class DismissClickListener implements View.OnClickListener {
        final ArrayList<Integer> items;
        OverflowPopup.ActionListener callback;

        public DismissClickListener(OverflowPopup.ActionListener callback, ArrayList<Integer> items) {
            this.callback = callback;
            this.items = items;
        }

        @Override
        public void onClick(View v) {
            // Sizes the popup from dimension resources, limits it to 3 visible rows, and passes it
            // to the listener so the adapter can close it on refresh.
            Resources resources = v.getContext().getResources();
            int width = (int) resources.getDimension(R.dimen.menu_text_2x_width);
            int height = (int) resources.getDimension(R.dimen.menu_text_height);
            int padding = (int) resources.getDimension(R.dimen.menu_text_padding_left);
            OverflowPopup popupMenu = new OverflowPopup(v.getContext(), callback, v, width, height, padding, items);
            popupMenu.setMaxVisibleItems(3);
            popupMenu.show();
            listener.setPopupMenu(popupMenu);
        }
    }


}
