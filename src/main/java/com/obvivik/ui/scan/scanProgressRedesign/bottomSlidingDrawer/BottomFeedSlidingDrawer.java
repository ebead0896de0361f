package com.obvivik.ui.scan.scanProgressRedesign.bottomSlidingDrawer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivik.lib.R;

/**
 * The main screen's bottom drawer: a trigger (handle) and the feed under it (the feedContainer
 * child), closed (feed hidden) or opened by a tap on the trigger. A scan closes it; it also closes
 * when the navigation drawer opens (local broadcast "Update_drawer_after_opening").
 */
public class BottomFeedSlidingDrawer extends LinearLayout {

    private static final String STATE_OPENED = "bottom_feed_drawer_opened";

    private View content;
    private boolean opened;
    private Context receiverContext;

    private final BroadcastReceiver contentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            close();
        }
    };

    public BottomFeedSlidingDrawer(Context context) {
        super(context);
    }

    public BottomFeedSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the feed part; the drawer starts closed. */
    public void prepare() {
        content = findViewById(R.id.feedContainer);
        setOpened(false);
    }

    public void init(Activity activity, ImageView trigger, Bundle savedInstanceState) {
        if (trigger != null) {
            trigger.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOpened(!opened);
                }
            });
        }
        if (savedInstanceState != null) {
            setOpened(savedInstanceState.getBoolean(STATE_OPENED, false));
        }
        receiverContext = activity.getApplicationContext();
        LocalBroadcastManager.getInstance(receiverContext).registerReceiver(contentReceiver,
                new IntentFilter("Update_drawer_after_opening"));
    }

    public void unregisterContentReceiver() {
        if (receiverContext != null) {
            LocalBroadcastManager.getInstance(receiverContext).unregisterReceiver(contentReceiver);
            receiverContext = null;
        }
    }

    public void saveState(Bundle outState) {
        outState.putBoolean(STATE_OPENED, opened);
    }

    public void onScanStarted() {
        close();
    }

    /** While a scan runs the drawer stays as the user left it. */
    public void onScanProgress() {
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void close() {
        setOpened(false);
    }

    private void setOpened(boolean open) {
        opened = open;
        if (content != null) {
            content.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
