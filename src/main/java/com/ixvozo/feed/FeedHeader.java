/*
 * Runs a feed screen's title strip. restoreTitle keeps a title resource taken from the arguments,
 * and bindViews later looks up the title, icon and container views and fills or hides them. The
 * fragment calls restoreTitle in onCreate before bindViews in onCreateView.
 */
package com.ixvozo.feed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FeedHeader {

    LinearLayout container;
    private ImageView iconView;
    private TextView titleView;
    private int titleRes = 0;

    public void restoreTitle(Bundle extras) {
        // Reads 0 when the key is missing; the subclass mapping decides what 0 becomes.
        titleRes = extras.getInt("screen_title_id");
        titleRes = getTitleStringRes(titleRes);
    }


    protected abstract int getTitleStringRes(int titleRes);

    protected abstract int getTitleViewId();


    protected abstract int getTitleColor();


    public void bindViews(View rootView) {
        titleView = (TextView) rootView.findViewById(getTitleViewId());
        iconView = (ImageView) rootView.findViewById(getIconViewId());
        container = (LinearLayout) rootView.findViewById(getContainerViewId());

        updateViews();
    }

    protected void updateViews() {
        // When hidden, only the container is touched, so it must exist; when shown, the title view
        // must exist but the icon may be absent.
        if (!shouldShow()) {
            container.setVisibility(View.GONE);
        } else {
            int resource = R.drawable.protected_ab;

            titleView.setText(getTitleStringRes(titleRes));
            titleView.setTextColor(getTitleColor());
            if (iconView != null) {
                iconView.setImageDrawable(null);
                iconView.setImageResource(resource);
            }
        }

    }

    protected abstract int getIconViewId();

    protected abstract int getContainerViewId();

    protected abstract boolean shouldShow();

    public abstract int getSelectedIndex();

}
