/*
 * Data-binding base for the VPN screen, inflated from fragment_vpn: the status circle (slices,
 * timer images, clock), the state, network and IP rows, the messages and buttons, and the feed
 * list below. The layout has no variables; VpnStatusController writes the views.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class VpnMainBinding extends ViewDataBinding {

    /**
     * The ring of slices behind the clock; it turns while the VPN connects or is connected.
     */
    public static class SlicesView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private boolean running;

        public SlicesView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setColor(0xFF43A047);
        }

        public void start() {
            running = true;
            animate().rotationBy(360f).setDuration(2000L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        start();
                    }
                }
            });
        }

        public void stop() {
            running = false;
            animate().cancel();
            setRotation(0f);
        }

        public boolean isRunning() {
            return running;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
            for (int i = 0; i < 12; i++) {
                canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                        getHeight() / 2f + radius, i * 30f, 20f, false, paint);
            }
        }
    }

    public final android.widget.LinearLayout content;

    public final android.widget.LinearLayout statusContainer;

    public final android.widget.FrameLayout progressButton;

    public final SlicesView slicesView;

    public final android.widget.ImageView timerEmpty;

    public final android.widget.ImageView timerFull;

    public final android.widget.TextView elapsedText;

    public final android.widget.LinearLayout stateContainer;

    public final android.widget.TextView stateText;

    public final android.widget.LinearLayout ssidContainer;

    public final android.widget.ImageView ssidAlert;

    public final android.widget.TextView ssidText;

    public final android.widget.LinearLayout ipAddressContainer;

    public final android.widget.ImageView ipProtectedIcon;

    public final android.widget.TextView ipAddressText;

    public final android.widget.LinearLayout controlsContainer;

    public final android.widget.TextView primaryMessage;

    public final android.widget.TextView secondaryMessage;

    public final android.widget.FrameLayout buttonContainer;

    public final android.widget.Button connectButton;

    public final android.widget.FrameLayout connectedContainer;

    public final android.widget.Button disconnectButton;

    public final android.support.v7.widget.RecyclerView feedList;

    protected VpnMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout content,
            android.widget.LinearLayout statusContainer,
            android.widget.FrameLayout progressButton,
            SlicesView slicesView,
            android.widget.ImageView timerEmpty,
            android.widget.ImageView timerFull,
            android.widget.TextView elapsedText,
            android.widget.LinearLayout stateContainer,
            android.widget.TextView stateText,
            android.widget.LinearLayout ssidContainer,
            android.widget.ImageView ssidAlert,
            android.widget.TextView ssidText,
            android.widget.LinearLayout ipAddressContainer,
            android.widget.ImageView ipProtectedIcon,
            android.widget.TextView ipAddressText,
            android.widget.LinearLayout controlsContainer,
            android.widget.TextView primaryMessage,
            android.widget.TextView secondaryMessage,
            android.widget.FrameLayout buttonContainer,
            android.widget.Button connectButton,
            android.widget.FrameLayout connectedContainer,
            android.widget.Button disconnectButton,
            android.support.v7.widget.RecyclerView feedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.statusContainer = statusContainer;
        this.progressButton = progressButton;
        this.slicesView = slicesView;
        this.timerEmpty = timerEmpty;
        this.timerFull = timerFull;
        this.elapsedText = elapsedText;
        this.stateContainer = stateContainer;
        this.stateText = stateText;
        this.ssidContainer = ssidContainer;
        this.ssidAlert = ssidAlert;
        this.ssidText = ssidText;
        this.ipAddressContainer = ipAddressContainer;
        this.ipProtectedIcon = ipProtectedIcon;
        this.ipAddressText = ipAddressText;
        this.controlsContainer = controlsContainer;
        this.primaryMessage = primaryMessage;
        this.secondaryMessage = secondaryMessage;
        this.buttonContainer = buttonContainer;
        this.connectButton = connectButton;
        this.connectedContainer = connectedContainer;
        this.disconnectButton = disconnectButton;
        this.feedList = feedList;
    }
}
