/*
 * Drives the VPN main screen from a small integer state and a few pieces of network info. Callers
 * on any thread use the synchronized set* methods, which post to the UI thread; the matching
 * apply* method stores the value and refreshes the SSID, IP, title or clock views.
 * transitionToState switches the layout between none (-1), disconnected (0), connecting (1),
 * reconnecting (2), connected (3), offline (4) and blocked (5). It also starts or stops a
 * once-a-second clock and a crossfade between two timer images. Taps come back through onClick and
 * reach the VpnStatusListener only when the current state allows them.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.VpnMainBinding;
import com.avast.android.ui.view.list.ActionRowMultiLine;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class VpnStatusController implements View.OnClickListener {

    /**
     * Seven candidate lines for the Disconnected state. randomMessageId picks one uniformly each
     * time that state is entered.
     */
    private final List<Integer> messageIds = Collections.unmodifiableList(Arrays.asList(
        R.string.vpn_main_activity_message_v1,
        R.string.vpn_main_activity_message_v2,
        R.string.vpn_main_activity_message_v3,
        R.string.vpn_main_activity_message_v4,
        R.string.vpn_main_activity_message_v5,
        R.string.vpn_main_activity_message_v6,
        R.string.vpn_main_activity_message_v7
    ));

    private final Random random = new Random();

    private final Activity activity;

    private final VpnMainBinding binding;
    private final ActionRowMultiLine titleRow;
    private final VpnStatusListener listener;

    private final int colorRed;
    private final int colorGreen;
    private final int colorWhite;

    private final SimpleDateFormat timeFormat;

    /**
     * Starts at -1, so the constructor's first transitionToState is never dropped by the
     * same-state check. It is written only at the end of transitionToState.
     */
    private int state = -1;
    /**
     * Milliseconds shown on the clock. It is reset to 0 when the timer starts, then advanced by
     * tickRunnable or overwritten by setElapsed.
     */
    private long elapsedMillis = 0L;
    private String ssid = null;
    private boolean ssidKnown = false;
    /**
     * Holds the third argument of setNetworkInfo. It is read by setSsidClickable and by the
     * Reconnecting layout.
     */
    private boolean ipVisible = true;
    private String ipAddress = null;

    /**
     * A no-argument Handler binds to the constructing thread's Looper. The constructor also
     * touches views, so that thread is the UI thread, and the ticks run there.
     */
    private Handler handler = new Handler();
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the current value before adding a second, so after startTimer the display
            // reads 00:00:00, and one second later it reads 00:00:01.
            updateClock(elapsedMillis);
            // Reschedules itself every 1000 ms until removeCallbacks cancels it.
            handler.postDelayed(tickRunnable, 1000);
            elapsedMillis += 1000;
        }
    };

    VpnStatusController(Activity activity, VpnMainBinding binding, ActionRowMultiLine titleRow,
                        VpnStatusListener listener, boolean isVpnCurrentlyConnected) {
        this.activity = activity;
        this.binding = binding;
        this.titleRow = titleRow;
        this.listener = listener;

        // One controller handles all five click sources, and onClick tells them apart by view id.
        binding.connectButton.setOnClickListener(this);
        binding.disconnectButton.setOnClickListener(this);
        binding.progressButton.setOnClickListener(this);
        binding.ssidText.setOnClickListener(this);
        titleRow.setOnClickListener(this);

        // Sets the timer images directly, so the first transition's crossfade finds them already
        // in place and just snaps. For a connected start, timerFull is VISIBLE; startTimer then
        // runs with state -1 and calls crossfade(timerEmpty, timerFull), whose target is already
        // visible.
        binding.timerFull.setVisibility(isVpnCurrentlyConnected ? View.VISIBLE : View.GONE);
        binding.timerEmpty.setVisibility(!isVpnCurrentlyConnected ? View.VISIBLE : View.GONE);

        // LayoutTransition with CHANGING enabled animates container size changes when a child's
        // text or visibility changes, not only when children are added or removed.
        binding.stateContainer.setLayoutTransition(new LayoutTransition());
        binding.ipAddressContainer.setLayoutTransition(new LayoutTransition());
        binding.ssidContainer.setLayoutTransition(new LayoutTransition());

        binding.stateContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        binding.ipAddressContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        binding.ssidContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        colorRed = ContextCompat.getColor(activity, R.color.ui_red);
        colorGreen = ContextCompat.getColor(activity, R.color.ui_green);
        colorWhite = ContextCompat.getColor(activity, R.color.ui_white);

        // Elapsed time is formatted as a time of day in GMT so that no zone offset is added. For
        // example, 3,725,000 ms prints 01:02:05. HH wraps after 24 hours, so 25 hours shows
        // 01:00:00.
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        transitionToState(isVpnCurrentlyConnected ? 3 : 0);
    }

    @Override
    public void onClick(View view) {
        // Connect and disconnect taps are ignored unless canConnect or canDisconnect allows them.
        // The campaign strings tell the listener which control was used.
        switch (view.getId()) {
            case R.id.vpn_connect_button:
                if (canConnect()) {
                    listener.onConnectTapped("cta_tapped_connect");
                }
                break;
            case R.id.vpn_current_location:
                listener.getFragment();
                break;
            case R.id.vpn_disconnect_button:
                if (canDisconnect()) {
                    listener.onDisconnectTapped("cta_tapped_disconnect");
                }
                break;
            // The middle button tries disconnect first. In Connecting, Reconnecting or Connected
            // it disconnects; in Disconnected or Blocked it connects; in Offline it does nothing.
            case R.id.vpn_state_progress_button:
                if (canDisconnect()) {
                    listener.onDisconnectTapped("middle_tapped_disconnect");
                } else if (canConnect()) {
                    listener.onConnectTapped("middle_tapped_connect");
                }
                break;
            case R.id.vpn_connected_to_text:
                listener.onConnectedToTapped();
                break;
        }
    }

    /**
     * synchronized covers only the posting step. applyState and every other apply* method run on
     * the UI thread, which is where state and the cached network fields are changed.
     */
    synchronized void setState(int state) {
        activity.runOnUiThread(() -> applyState(state));
    }

    private void applyState(int state) {
        transitionToState(state);
    }

    synchronized void setElapsed(long elapsedMillis) {
        activity.runOnUiThread(() -> applyElapsed(elapsedMillis));
    }

    private void applyElapsed(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
        updateClock(this.elapsedMillis);
    }

    synchronized void setNetworkInfo(String ssid, boolean ssidKnown, boolean ipHidden) {
        activity.runOnUiThread(() -> applyNetworkInfo(ssid, ssidKnown, ipHidden));
    }

    private void applyNetworkInfo(String ssid, boolean ssidKnown, boolean ipHidden) {
        this.ssid = ssid;
        this.ssidKnown = ssidKnown;
        this.ipVisible = ipHidden;
        // The last flag is true only in Connected (3) or Blocked (5), the states in which the SSID
        // and IP views show their hidden forms.
        updateSsidView(this.ssid, this.ssidKnown, this.ipVisible,
            state == 3 || state == 5);
        // Here ipHidden comes from the caller, whereas applyIpAddress derives it from the Offline
        // state.
        updateIpView(this.ipAddress,
            state == 3 || state == 5,
            ipHidden);
    }

    synchronized void setIpAddress(String ipAddress) {
        activity.runOnUiThread(() -> applyIpAddress(ipAddress));
    }

    private void applyIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        // A new address is displayed only outside Connected, Blocked and Offline; in those states
        // a fixed string is shown instead. The value is kept either way and used by later
        // transitions.
        updateIpView(this.ipAddress,
            state == 3 || state == 5,
            state == 4);
    }

    synchronized void setTitle(int iconRes, String title) {
        activity.runOnUiThread(() -> applyTitle(title, iconRes));
    }

    private void applyTitle(String title, int iconRes) {
        titleRow.setTitle(title);
        titleRow.setIconResource(iconRes);
    }

    /**
     * Touches titleRow directly without posting, so it must be called on the UI thread.
     */
    synchronized void setSubtitle(boolean isSsidHidden) {
        if (isSsidHidden) {
            titleRow.setSubtitle(R.string.vpn_location_subtitle);
        } else {
            titleRow.setSubtitle(R.string.vpn_tap_to_change_location);
        }
    }

    /**
     * Runs on the caller's thread and reads state and ipVisible directly, so it reflects only
     * transitions that have already been applied on the UI thread.
     */
    void setSsidClickable(boolean hasVpnPermission) {
        // The SSID is clickable only when allowed, not offline and neither connected nor blocked
        boolean enabled = !ipVisible && state != 3 && state != 5 && hasVpnPermission;
        binding.ssidText.setClickable(enabled);
        binding.ssidText.setFocusable(enabled);
    }

    private void transitionToState(int newState) {
        // Re-entering the current state does nothing, so repeated reports of the same state
        // neither restart the clock nor pick a new message.
        if (newState == state) {
            return;
        }

        // Cases call startTimer or stopTimer while state still holds the old value. Both check it
        // to learn whether the timer was running, which is why state is assigned only after the
        // switch.
        switch (newState) {
            case -1: // No state
                handler.removeCallbacks(tickRunnable);
                binding.slicesView.stop();
                break;

            case 0: // Disconnected
                // Resets the clock text to 00:00:00 on every entry to Disconnected, even when the
                // timer was not running.
                updateClock(0);
                stopTimer(false);

                showButton(true);
                updateSsidView(ssid, ssidKnown, false, false);
                updateIpView(ipAddress, false, false);

                showPrimaryMessage(randomMessageId());
                binding.stateText.setText(R.string.vpn_state_not_connected);
                break;

            case 1: // Connecting
                stopTimer(false);

                showConnectedIndicator();
                updateSsidView(ssid, ssidKnown, false, false);
                updateIpView(ipAddress, false, false);

                binding.stateText.setText(R.string.vpn_state_connecting);
                break;

            case 2: // Reconnecting
                // Unlike stopTimer, this stops the clock whatever the old state was and keeps
                // elapsedMillis. The next startTimer still resets it to 0.
                hideTimer();

                showConnectedIndicator();
                updateSsidView(ssid, ssidKnown, ipVisible, false);
                updateIpView(ipAddress, false, ipVisible);

                binding.stateText.setText(R.string.vpn_state_reconnecting);
                break;

            case 3: // Connected
                startTimer();

                showConnectedIndicator();
                updateSsidView(ssid, false, false, true);
                // Connected shows the protected icon, green text and the hidden-address string;
                // any stored ipAddress is not displayed.
                updateIpView(null, true, false);

                binding.stateText.setText(R.string.vpn_state_connected);
                break;

            case 4: // Offline
                stopTimer(true);

                // Offline disables the connect button and the title row, so neither can start a
                // connection.
                showButton(false);
                showSecondaryMessage(R.string.vpn_connect_motivate_offline);
                updateSsidView(null, false, true, false);
                updateIpView(null, false, true);

                binding.stateText.setText(R.string.vpn_state_offline);
                break;

            case 5: // Blocked
                stopTimer(false);

                showButton(true);
                updateSsidView(ssid, ssidKnown, false, true);
                showSecondaryMessage(R.string.vpn_connect_motivate_blocked);
                // Blocked shares Connected's IP display but keeps the connect button enabled,
                // matching canConnect allowing state 5.
                updateIpView(null, true, false);

                binding.stateText.setText(R.string.vpn_state_blocked);
                break;
        }

        state = newState;
    }

    private void updateSsidView(String ssid, boolean ssidKnown, boolean ipHidden, boolean ssidHidden) {
        // The red alert appears when the SSID is missing or ssidKnown is set, unless either flag
        // is set. In Disconnected with a null ssid, this gives a red alert and the unknown-SSID
        // text. Connected passes ssidHidden true, so the text is white with no alert.
        boolean showSsidHiddenAlert = (ssid == null || ssidKnown) && !ssidHidden && !ipHidden;
        binding.ssidAlert.setVisibility(showSsidHiddenAlert ? View.VISIBLE : View.GONE);
        binding.ssidText.setTextColor(showSsidHiddenAlert ? colorRed : colorWhite);

        // Offline text takes precedence over any SSID.
        if (ipHidden) {
            binding.ssidText.setText(R.string.vpn_state_offline);
        } else if (ssid == null) {
            binding.ssidText.setText(R.string.vpn_ssid_unknown);
        } else {
            binding.ssidText.setText(ssid);
        }
    }

    private void updateIpView(String ipAddress, boolean ssidHidden, boolean ipHidden) {
        // Checks run in order: ipHidden, then ssidHidden, then a non-empty address, then the
        // generic public string. With (null, false, false) the view prints vpn_ip_address_public
        // in white with no icon.
        boolean showIpAddress = ssidHidden && !ipHidden;
        binding.ipProtectedIcon.setVisibility(showIpAddress ? View.VISIBLE : View.GONE);
        binding.ipAddressText.setTextColor(ssidHidden && !ipHidden ? colorGreen : colorWhite);

        if (ipHidden) {
            binding.ipAddressText.setText(R.string.vpn_ip_address_unknown);
        } else if (ssidHidden) {
            binding.ipAddressText.setText(R.string.vpn_ip_address_hidden);
        } else if (!TextUtils.isEmpty(ipAddress)) {
            binding.ipAddressText.setText(ipAddress);
        } else {
            binding.ipAddressText.setText(R.string.vpn_ip_address_public);
        }
    }

    /**
     * The primary and secondary message slots are exclusive: showing one hides the other.
     */
    private void showPrimaryMessage(int primarySrc) {
        binding.primaryMessage.setText(primarySrc);
        binding.primaryMessage.setVisibility(View.VISIBLE);
        binding.secondaryMessage.setVisibility(View.GONE);
    }

    private void showSecondaryMessage(int secondarySrc) {
        binding.secondaryMessage.setText(secondarySrc);
        binding.primaryMessage.setVisibility(View.GONE);
        binding.secondaryMessage.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SimpleDateFormat")
    private void updateClock(long elapsedMillis) {
        binding.elapsedText.setText(timeFormat.format(new Date(elapsedMillis)));
    }

    /**
     * Swaps the button area for the connected container and re-enables the title row.
     */
    private void showConnectedIndicator() {
        binding.connectedContainer.setVisibility(View.VISIBLE);
        binding.buttonContainer.setVisibility(View.GONE);
        titleRow.setEnabled(true);
    }

    private void showButton(boolean enabled) {
        binding.connectedContainer.setVisibility(View.GONE);
        binding.buttonContainer.setVisibility(View.VISIBLE);
        binding.connectButton.setEnabled(enabled);
        titleRow.setEnabled(enabled);
    }

    private void startTimer() {
        // Called before state is updated, so it returns early only when the screen is already
        // Connected. From any other state it resets the elapsed count to 0.
        if (state == 3) {
            return;
        }

        elapsedMillis = 0;
        crossfade(binding.timerEmpty, binding.timerFull);

        // Removing first keeps at most one tick chain pending, so the clock cannot advance twice
        // per second.
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
        binding.slicesView.start();
    }

    private void stopTimer(boolean ipHidden) {
        // Acts only when leaving Connected. Other states either never ran the timer or, for
        // Reconnecting, already stopped it through hideTimer.
        if (state != 3) {
            return;
        }

        crossfade(binding.timerFull, binding.timerEmpty);
        handler.removeCallbacks(tickRunnable);
        binding.slicesView.stop();

        // Refreshes SSID and IP with ssidHidden false; the calling case then applies its own
        // values.
        updateSsidView(ssid, ssidKnown, ipHidden, false);
        updateIpView(ipAddress, false, ipHidden);
    }

    private void hideTimer() {
        handler.removeCallbacks(tickRunnable);
        crossfade(binding.timerFull, binding.timerEmpty);
        binding.slicesView.stop();
    }

    private void crossfade(final ImageView from, final ImageView to) {
        // Cancels any crossfade still running on either view before deciding what to do.
        from.clearAnimation();
        to.clearAnimation();

        // Animates only when the target is hidden and the source is still showing; otherwise it
        // snaps straight to the end result.
        if (to.getVisibility() != View.VISIBLE && from.getVisibility() != View.GONE) {
            AccelerateInterpolator accelerateInterp = new AccelerateInterpolator();
            DecelerateInterpolator decelerateInterp = new DecelerateInterpolator();
            // Both scales pivot at the centre of the parent. The outgoing view shrinks from full
            // to half size while the incoming view grows from half to full.
            Animation toScaleAnim = new ScaleAnimation(1.f, 0.5f, 1.f, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            Animation fromScaleAnim = new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            Animation fadeInAnim = new AlphaAnimation(1.0f, 0.0f);
            Animation fadeOutAnim = new AlphaAnimation(0.0f, 1.0f);

            toScaleAnim.setFillBefore(true);
            fromScaleAnim.setFillBefore(true);
            fadeInAnim.setFillBefore(true);
            fadeOutAnim.setFillBefore(true);

            // Outgoing view: shrinks and fades from opaque to clear over 500 ms, speeding up, and
            // is set GONE at the end.
            AnimationSet fadeOut = new AnimationSet(true);
            fadeOut.addAnimation(toScaleAnim);
            fadeOut.addAnimation(fadeInAnim);
            fadeOut.setDuration(500);
            fadeOut.setInterpolator(accelerateInterp);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    from.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    from.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Incoming view: waits 500 ms so it appears once the outgoing view has faded, then
            // grows and fades in over 500 ms, slowing down. The whole swap takes 1000 ms.
            AnimationSet fadeIn = new AnimationSet(true);
            fadeIn.addAnimation(fromScaleAnim);
            fadeIn.addAnimation(fadeOutAnim);
            fadeIn.setDuration(500);
            fadeIn.setStartOffset(500);
            fadeIn.setInterpolator(decelerateInterp);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    to.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    to.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            from.startAnimation(fadeOut);
            to.startAnimation(fadeIn);
        } else {
            from.setVisibility(View.GONE);
            to.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Connect is allowed only from Disconnected or Blocked.
     */
    private boolean canConnect() {
        return state == 0 ||
            state == 5;
    }

    /**
     * Disconnect is allowed from Connecting, Reconnecting or Connected; none (-1) and Offline
     * allow neither action.
     */
    private boolean canDisconnect() {
        return state == 3 ||
            state == 1 ||
            state == 2;
    }

    private int randomMessageId() {
        // nextInt(7) yields 0 to 6, one index per message.
        int index = random.nextInt(messageIds.size());
        return messageIds.get(index);
    }

    /**
     * Connect and disconnect callbacks receive a string naming the tapped control, such as
     * cta_tapped_connect.
     */
    public interface VpnStatusListener {
        void onConnectTapped(String utmCampaign);
        void onDisconnectTapped(String utmCampaign);
        void getFragment();
        void onConnectedToTapped();
    }
}
