/*
 * Lock-screen view that displays a text message and a dismiss button. It receives text through the
 * MessageListener callback. Dismissing asks the anti-theft lock controller to unlock.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.LockController;
import com.obvivik.tablet.billing.MessageListener;

public class MessageView extends FrameLayout implements MessageListener {
    @BindView(R.id.txt_message)
    TextView vTxtMessage;

    /**
     * Taken from the anti-theft singleton for this context; used only when the message is
     * dismissed.
     */
    LockController presenter;

    public MessageView(Context context) {
        super(context);
        setup();
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        // The controller is fetched before inflation, so it exists before any bound click can
        // reach onDismiss.
        presenter = AntiTheft.getInstance(getContext()).getLockController();
        inflate(getContext(), R.layout.view_message, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onMessage(String text) {
        // Replaces the shown text on each call; the message is not stored anywhere else.
        vTxtMessage.setText(text);
    }

    @OnClick(R.id.btn_dismiss)
    public void onDismiss() {
        presenter.unlock();
    }
}
