/*
 * Fills one scan result row: it maps the result's scan type and issue number to a color, icon,
 * title and description through NetworkSecurityIssueHelper, and sets up its buttons. The primary
 * button shows More info. The secondary button ignores or unignores the result, depending on the
 * results type the adapter passed to bind. Clicks go to one ButtonsClickListener, which must be
 * set after construction for any button to have an effect.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.results.AbstractResultItemViewHolder;
import com.avast.android.mobilesecurity.app.results.ResultHolder;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;

public class NetworkSecurityResultViewHolder extends AbstractResultItemViewHolder<NetworkSecurityResult> {
    // Results type 0 lists detected issues, 1 lists ignored ones.
    private final AbstractResultItemViewHolder.ResultAction mIgnoreAction = new AbstractResultItemViewHolder.ResultAction() {
        @Override
        public void onActionClick(View view) {
            if (mOnButtonsClickListener != null) {
                if (mResultsType == 0) {
                    mOnButtonsClickListener.onItemClick(view, getResultItem());
                } else if (mResultsType == 1) {
                    mOnButtonsClickListener.onItemDetails(view, getResultItem());
                }
            }
        }
    };
    /**
     * Asks the listener for this row's details; does nothing if no listener is set.
     */
    private final AbstractResultItemViewHolder.ResultAction mMoreInfoAction = new AbstractResultItemViewHolder.ResultAction() {
        @Override
        public void onActionClick(View v) {
            if (mOnButtonsClickListener != null) {
                mOnButtonsClickListener.onMoreInfoClicked(v, getResultItem());
            }
        }
    };
    /**
     * Set by the adapter right after construction; until then both actions ignore clicks.
     */
    private ButtonsClickListener mOnButtonsClickListener;

    public NetworkSecurityResultViewHolder(View view) {
        super(view);
    }

    @Override
    protected int getIndicatorColor() {
        // The color and icon come from the result's scan type alone, not its issue number.
        return NetworkSecurityIssueHelper.getIndicatorColor(getView().getResources(),
                getResultItem().getValue().getScanType());
    }

    @Override
    protected Drawable getIconDrawable() {
        return NetworkSecurityIssueHelper.getIconDrawable(getView().getContext(),
                getResultItem().getValue().getScanType());
    }

    @Override
    protected String getTitleText() {
        NetworkSecurityResult result = getResultItem().getValue();
        CharSequence title = NetworkSecurityIssueHelper.getIssueTitle(getView().getResources(),
                result.getScanType(), result.getIssueType());
        // The helper returns null for a scan type and issue pair it does not know, so the row
        // shows empty text instead of failing.
        if (title == null) {
            title = "";
        }
        return title.toString();
    }

    @Override
    protected String getDescriptionText() {
        NetworkSecurityResult result = getResultItem().getValue();
        CharSequence title = NetworkSecurityIssueHelper.getIssueDescription(getView().getResources(),
                result.getScanType(), result.getIssueType());
        if (title == null) {
            title = "";
        }
        return title.toString();
    }

    @Override
    protected String getPrimaryActionText() {
        // hasMoreInfo returns true, so this returns the More info label; the same check picks the
        // actions below.
        if (hasMoreInfo()) {
            return getView().getContext().getString(R.string.network_security_results_action_more_info);
        } else {
            return getIgnoreActionLabel();
        }
    }

    /**
     * Results type 0 gives Ignore and 1 gives Unignore; any other type gives null.
     */
    private String getIgnoreActionLabel() {
        if (mResultsType == 0) {
            return getView().getContext().getString(R.string.scanner_results_action_ignore);
        } else if (mResultsType == 1) {
            return getView().getContext().getString(R.string.scanner_results_action_unignore);
        }
        return null;
    }

    @Override
    protected AbstractResultItemViewHolder.ResultAction getPrimaryAction() {
        if (hasMoreInfo()) {
            return mMoreInfoAction;
        } else {
            return mIgnoreAction;
        }
    }

    @Override
    protected String getSecondaryActionText() {
        // With More info on the primary button, ignore or unignore moves to the secondary button,
        // sharing mIgnoreAction and its type check.
        if (hasMoreInfo()) {
            return getIgnoreActionLabel();
        } else {
            return null;
        }
    }

    @Override
    protected ResultAction getSecondaryAction() {
        if (hasMoreInfo()) {
            return mIgnoreAction;
        } else {
            return null;
        }
    }

    @Override
    protected ResultAction getMoreActionsAction() {
        // No action is given for the more-actions control of this row.
        return null;
    }

    public void setOnButtonsClickListener(ButtonsClickListener onButtonsClickListener) {
        this.mOnButtonsClickListener = onButtonsClickListener;
    }

    /**
     * Constant true, which fixes the two-button layout described above.
     */
    private boolean hasMoreInfo() {
        return true;
    }

    public interface ButtonsClickListener extends ResultItemListener<NetworkSecurityResult> {
        void onMoreInfoClicked(View v, ResultHolder<NetworkSecurityResult> resultItem);
    }

}
