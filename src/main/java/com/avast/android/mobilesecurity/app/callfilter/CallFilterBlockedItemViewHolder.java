/*
 * Shows one blocked-call history row in a RecyclerView list and reports taps on its actions icon.
 * The constructor injects the controller and contacts helper, then binds the four views.
 * setBlockedItem fills the title and subtitle from the item's history entry, starts a background
 * contact lookup when permissions allow, and styles the icon and title from the item's blocked
 * flag. ContactNameTask resolves a number to a contact name off the main thread and overwrites the
 * title only if a later bind of the same holder has not cancelled it.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.ContactsHelper;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CallFilterBlockedItemViewHolder extends RecyclerView.ViewHolder {

    @Inject
    CallBlockingController mCallBlockingController;

    @Inject
    ContactsHelper mContactsHelper;

    @BindView(R.id.callfilter_blocked_item_icon)
    ImageView mIcon;

    @BindView(R.id.callfilter_blocked_item_title)
    TextView mTitle;

    @BindView(R.id.callfilter_blocked_item_subtitle)
    TextView mSubtitle;

    @BindView(R.id.callfilter_blocked_item_actions)
    ImageView mActions;

    /**
     * Root row view, kept to reach the Context for resources, drawables and text styles.
     */
    private View mView;

    private OnListItemClickListener mOnListItemClickListener;

    private CallFilterBlockedItem mBlockedListItem;

    /**
     * Lookup started by the latest setBlockedItem call; a rebind cancels it so that a name for an
     * earlier item cannot land on a recycled row.
     */
    private ContactNameTask mContactNameTask;

    private ColorStateList mDefaultTitleColors;
    private Typeface mDefaultTitleTypeface;
    private float mDefaultTitleTextSize;

    @SuppressFBWarnings(value = "UR_UNINIT_READ", justification = "Views are injected with ButterKnife.")
    public CallFilterBlockedItemViewHolder(View view) {
        super(view);

        mView = view;
        MobileSecurityApplication.get(view.getContext()).getComponent().inject(this);
        // Binding must come before the listener setup below, since mActions is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        mDefaultTitleColors = mTitle.getTextColors();
        mDefaultTitleTypeface = mTitle.getTypeface();
        mDefaultTitleTextSize = mTitle.getTextSize();

        mActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnListItemClickListener != null) {
                    // The position is read at click time through getAdapterPosition, so it
                    // reflects moves since the bind; the item is whatever setBlockedItem stored
                    // last, and clicks with no listener set are ignored.
                    mOnListItemClickListener.onListItemClick(view, getAdapterPosition(), mBlockedListItem);
                }
            }
        });
    }

    public void setBlockedItem(final CallFilterBlockedItem blockedListItem, DateFormat dateFormat) {
        final String number = blockedListItem.getBlockHistoryEntry().getPhoneNumber();
        final long timestamp = blockedListItem.getBlockHistoryEntry().getTimestamp();
        mBlockedListItem = blockedListItem;

        // A null number is shown as the hidden-number label instead of an empty title.
        if (number != null) {
            mTitle.setText(number);
        } else {
            mTitle.setText(R.string.call_filter_history_hidden_number);
        }

        mSubtitle.setText(dateFormat.format(new Date(timestamp)));

        // The lookup runs only with contact permissions; without them the title keeps the number
        // or hidden label.
        if (mCallBlockingController.arePermissionsGranted()) {
            if (mContactNameTask != null) {
                // cancel only sets a flag on the old task; its background query still finishes,
                // but showContactName then discards the result.
                mContactNameTask.cancel();
            }

            mContactNameTask = new ContactNameTask(mContactsHelper, number, mTitle);
            mContactNameTask.execute();
        }

        // The blocked flag of the item chooses the recent or old styling in setRecent.
        setRecent(blockedListItem.isBlocked());
    }

    private void setRecent(boolean recent) {
        // true picks the coloured icon, the recent background colour and the recent title style;
        // false picks the black icon and the old background colour and restores the title's
        // original colour, typeface and size.
        mIcon.setImageResource(recent ? R.drawable.ic_call_missed_blocked : R.drawable.ic_call_missed_blocked_black);
        setIconBackground(recent);

        if (recent) {
            mTitle.setTextAppearance(mView.getContext(), R.style.TextAppearance_CallFilter_BlockedItem_Recent);
        } else {
            mTitle.setTextColor(mDefaultTitleColors);
            mTitle.setTypeface(mDefaultTitleTypeface);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTitleTextSize);
        }
    }

    @SuppressLint("NewApi")
    private void setIconBackground(boolean recent) {
        Drawable background = resolveBackgroundDrawable(recent);

        mIcon.setBackground(background);
    }

    private Drawable resolveBackgroundDrawable(boolean recent) {
        Resources resources = mView.getContext().getResources();
        GradientDrawable drawable =
                (GradientDrawable) ColorResolver.getDrawable(mView.getContext().getResources(), R.drawable.img_circle_grey_light);
        // mutate gives this drawable its own state, so the setColor below does not recolour other
        // drawables loaded from the same resource.
        drawable.mutate();

        if (recent) {
            drawable.setColor(ColorResolver.getColor(resources, R.color.bg_callfilter_blocked_recent));
        } else {
            drawable.setColor(ColorResolver.getColor(resources, R.color.bg_callfilter_blocked_old));
        }

        return drawable;
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        mOnListItemClickListener = onListItemClickListener;
    }

    interface OnListItemClickListener {
        void onListItemClick(View view, int position, CallFilterBlockedItem blockedListItem);
    }

    /**
     * Looks up a contact name on a background thread and applies it to the given title view on the
     * main thread, unless cancelled first.
     */
    public static class ContactNameTask extends AsyncTask<Void, Void, Void> {
        private boolean cancelled = false;
        private final ContactsHelper contactsHelper;
        private final String number;
        private final TextView title;
        private String contactName;

        @Override
        protected Void doInBackground(Void... params) {
            return loadContactName(params);
        }

        @Override
        protected void onPostExecute(Void s) {
            showContactName(s);
        }

        public ContactNameTask(ContactsHelper contactsHelper, String number, TextView title) {
            this.contactsHelper = contactsHelper;
            this.number = number;
            this.title = title;
        }

        protected Void loadContactName(Void... params) {
            // Only the first contact id matching the number is used; a null or empty list leaves
            // contactName null.
            List<String> contactsForNumber = contactsHelper.getContactIdsByNumber(number);

            if (contactsForNumber != null && contactsForNumber.size() > 0) {
                contactName = contactsHelper.getContactName(contactsForNumber.get(0));
            }

            return null;
        }

        protected void showContactName(Void aVoid) {
            // Runs on the main thread after loading; a cancelled task, or a missing or empty name,
            // leaves the title as setBlockedItem set it.
            if (cancelled || TextUtils.isEmpty(contactName)) {
                return;
            }

            title.setText(contactName);
        }

        public void cancel() {
            this.cancelled = true;
        }
    }
}
