/*
 * Fills one child row of the activity log: an icon picked from the entry's feature and type codes,
 * a title and an optional subtitle from ActivityLogHelper, and the entry time formatted by the
 * adapter's DateFormat. The holder wraps an already inflated row and looks up its four views once,
 * after which bind can be called for any entry. getIcon maps each (feature, type) pair to a green,
 * orange or red drawable. For some pairs it picks red or green from a number parsed out of the
 * entry's args.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ContactsHelper;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.ListJoiner;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.callblock.CallBlockingController;

import java.text.DateFormat;
import java.util.Date;

public class ActivityLogItemViewHolder {

    private final View mView;
    private final ImageView mIconView;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final TextView mTimeView;

    /**
     * Holds the entry last passed to bind; inside bind it and the entry parameter are the same
     * object.
     */
    private ActivityLogEntry mEntry;

    public ActivityLogItemViewHolder(View view) {
        mView = view;
        mIconView = (ImageView) view.findViewById(R.id.activity_log_item_icon);
        mTitleView = (TextView) view.findViewById(R.id.activity_log_item_title);
        mSubtitleView = (TextView) view.findViewById(R.id.activity_log_item_subtitle);
        mTimeView = (TextView) view.findViewById(R.id.activity_log_item_time);
    }

    public void bind(ActivityLogEntry entry, ActivityLogHelper activityLogHelper, CallBlockingController callBlockingController, ContactsHelper contactsHelper, DateFormat dateFormat) {
        mEntry = entry;

        // A null drawable from getIcon clears the icon for pairs that have no mapping.
        mIconView.setImageDrawable(getIcon(mEntry));

        // The title needs the call-blocking controller and the contacts helper as well as the
        // entry, so the adapter passes them through on every bind.
        CharSequence title = activityLogHelper.getTitle(entry, contactsHelper);
        mTitleView.setText(title);

        CharSequence subtitle = activityLogHelper.getSubtitle(mEntry);

        // A null or empty subtitle hides the view, so no blank line is shown; a recycled row is
        // set back to VISIBLE when its new entry has a subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            mSubtitleView.setVisibility(View.GONE);
        } else {
            mSubtitleView.setText(subtitle);
            mSubtitleView.setVisibility(View.VISIBLE);
        }

        // Uses the formatter passed in, "hh:mm a" from the adapter, so 14:05 shows as 02:05 PM.
        mTimeView.setText(dateFormat.format(new Date(entry.getDate())));
    }

    // Status icon chosen by the entry's feature and type; null when none applies.
    private Drawable getIcon(ActivityLogEntry entry) {
        // -1 means "no icon"; any feature or type not listed below leaves it at that value.
        int iconRes = -1;
        int redIconRes = R.drawable.ic_alert_red_24_px;
        int orangeIconRes = R.drawable.ic_warning_orange_24_px;
        int greenIconRes = R.drawable.ic_success_green_24_px;
        String[] parts;
        String args = entry.getArgs();

        // Outer switch on feature, inner switch on type; each break leaves iconRes either as set
        // or at -1.
        switch (entry.getFeature()) {
            case 1:
                switch (entry.getType()) {
                    case 1:
                    case 2:
                        iconRes = greenIconRes;
                        break;
                }
                break;

            case 2:
                switch (entry.getType()) {
                    case 1:
                    case 3:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;
                }
                break;

            case 3:
                switch (entry.getType()) {
                    case 1:
                    case 2:
                    case 5:
                        // args must hold a plain integer here: "3" gives red, "0" gives green, and
                        // text that is not an integer makes parseInt throw.
                        iconRes = Integer.parseInt(args) > 0 ? redIconRes : greenIconRes;
                        break;

                    case 3:
                        iconRes = orangeIconRes;
                        break;

                    case 4:
                    case 6:
                        iconRes = redIconRes;
                        break;
                }
                break;

            case 4:
                switch (entry.getType()) {
                    case 1:
                        // args is a ";"-separated list and its second field decides the colour, so
                        // "x;2" gives red and "x;0" gives green; with fewer than two fields the
                        // index lookup throws.
                        parts = ListJoiner.split(";", args);
                        iconRes = Integer.parseInt(parts[1]) > 0 ? redIconRes : greenIconRes;
                        break;

                    case 2:
                        iconRes = redIconRes;
                        break;
                }
                break;

            case 5:
                switch (entry.getType()) {
                    case 1:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;

                    case 3:
                    case 4:
                        // Same pattern, using the third field: "a;b;1" gives red.
                        parts = ListJoiner.split(";", args);
                        iconRes = Integer.parseInt(parts[2]) > 0 ? redIconRes : greenIconRes;
                        break;
                }
                break;

            case 6:
                switch (entry.getType()) {
                    case 1:
                    case 3:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;

                    case 4:
                        iconRes = redIconRes;
                        break;
                }
                break;

            case 7:
                switch (entry.getType()) {
                    case 1:
                    case 3:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;

                    case 4:
                    case 5:
                    case 6:
                        iconRes = redIconRes;
                        break;
                }
                break;

            case 8:
                switch (entry.getType()) {
                    case 1:
                    case 3:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;

                    case 4:
                        iconRes = redIconRes;
                        break;
                }
                break;

            case 9:
                switch (entry.getType()) {
                    case 1:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;
                }
                break;

            case 10:
                switch (entry.getType()) {
                    case 1:
                    case 3:
                        iconRes = greenIconRes;
                        break;

                    case 2:
                        iconRes = orangeIconRes;
                        break;
                }
                break;
        }

        // Only a resource id set above is passed to DrawableLoader; otherwise the row shows no
        // icon.
        if (iconRes == -1) {
            return null;
        } else {
            return DrawableLoader.getDrawable(mView.getContext(), iconRes);
        }
    }
}
