/*
 * Binds one BlacklistItem to a list row. A row backed by a BlackListEntry shows the entry's label,
 * a phone icon and one circle colour. A row without an entry shows the title and icon of its block
 * level on another colour. Clicks on the row and on the actions icon go to the listener, together
 * with the current adapter position and the bound item.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Blacklist item view holder.
 */
public class CallFilterBlacklistItemViewHolder extends RecyclerView.ViewHolder {

    private static final int BLACKLIST_ENTRY_ICON_OPACITY = 51;

    @BindView(R.id.callfilter_blacklist_item_icon)
    ImageView mIcon;

    @BindView(R.id.callfilter_blacklist_item_title)
    TextView mTitle;

    @BindView(R.id.callfilter_blacklist_item_actions)
    ImageView mActions;

    private final View mView;

    /**
     * Read by both click handlers. It stays null until setBlacklistItem is first called.
     */
    private BlacklistItem mBlackListItem;

    private BlacklistItemClickListener mOnListItemClickListener;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Views are injected with ButterKnife.")
    public CallFilterBlacklistItemViewHolder(View itemView) {
        super(itemView);

        mView = itemView;
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set. getAdapterPosition can return
                // RecyclerView.NO_POSITION (-1) while the row is being removed, and that value is
                // passed on unchanged.
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onItemClick(v, getAdapterPosition(), mBlackListItem);
                }
            }
        });
        mActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onItemActionClick(v, getAdapterPosition(), mBlackListItem);
                }
            }
        });
    }

    /**
     * Updates the data of an item.
     */
    public void setBlacklistItem(BlacklistItem item) {
        mBlackListItem = item;

        // item must be non-null, because getEntry is called on it without a check.
        BlackListEntry entry = mBlackListItem.getEntry();

        // set icon background
        Drawable backgroundDrawable = resolveIconBackground(entry != null);
        setIconBackgroundDrawable(backgroundDrawable);

        // set the entry label or the title of the block level
        if (entry != null) {
            mTitle.setText(entry.getLabel());
            mIcon.setImageResource(R.drawable.ic_list_calls_phone);
        } else {
            int labelId = resolveTitleFromBlockLevel(item.getBlockLevel());
            // Only block levels 2 and 1 have titles; any other value clears the text.
            if (labelId != 0) {
                mTitle.setText(labelId);
            } else {
                mTitle.setText("");
            }
            int iconId = resolveIconFromBlockLevel(item.getBlockLevel());
            // An unknown level sets no icon, so a recycled holder keeps the image from the item it
            // showed before.
            if (iconId != 0) {
                mIcon.setImageResource(iconId);
            }
        }
    }

    private Drawable resolveIconBackground(boolean item) {
        final Resources resources = mView.getContext().getResources();

        GradientDrawable d = (GradientDrawable) ColorResolver.getDrawable(mView.getContext().getResources(), R.drawable.img_circle_grey_light);
        // mutate gives this drawable its own state, so setColor does not recolour other drawables
        // loaded from the same resource.
        d.mutate();
        // item is true for entry-backed rows, which get the bg_callfilter_blocked_old colour.
        // Block-level rows get bg_callfilter_blocked_recent.
        if (item) {
            d.setColor(ColorResolver.getColor(resources, R.color.bg_callfilter_blocked_old));
        } else {
            d.setColor(ColorResolver.getColor(resources, R.color.bg_callfilter_blocked_recent));
        }
        return d;
    }

    @SuppressLint("NewApi")
    private void setIconBackgroundDrawable(Drawable drawable) {
        mIcon.setBackground(drawable);
    }

    public void setOnListItemClickListener(BlacklistItemClickListener listener) {
        mOnListItemClickListener = listener;
    }

    /**
     * Level 2 maps to the unknown-numbers icon and level 1 to the hidden-numbers icon. Anything
     * else maps to 0, which setBlacklistItem treats as no icon.
     */
    private int resolveIconFromBlockLevel(int blockLevel) {
        if (blockLevel == 2) {
            return R.drawable.ic_list_calls_unknown;
        }
        if (blockLevel == 1) {
            return R.drawable.ic_list_calls_hidden;
        }
        return 0;
    }

    private int resolveTitleFromBlockLevel(int blockLevel) {
        if (blockLevel == 2) {
            return R.string.call_filter_action_unknown_numbers;
        }
        if (blockLevel == 1) {
            return R.string.call_filter_action_hidden_numbers;
        }
        return 0;
    }

    /**
     * Called when the user clicks a list item.
     */
    interface BlacklistItemClickListener {

        void onItemClick(View v, int position, BlacklistItem blocked);

        void onItemActionClick(View v, int position, BlacklistItem blocked);

    }
}
