package com.obvivik.pincode;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvivik.resources.R;

/**
 * The information part of the anti-theft lock screen: the owner's message (the lost message sent
 * with the lock command) and the hints of the lock (e.g. "insert the old SIM" after a SIM change).
 */
public class DeviceLockDashboard extends FrameLayout {

    public DeviceLockDashboard(Context context, String text) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.antitheft_lock_dashboard, this, true);
        TextView message = (TextView) findViewById(R.id.lock_message);
        message.setText(text);
        message.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Removes the item with the given id (an item that does not apply to this lock).
     */
    public void removeItem(int itemId) {
        View item = findViewById(itemId);
        if (item != null && item.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) item.getParent()).removeView(item);
        }
    }
}
