package com.zenrilio.lock.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilio.contact.ContactPhotoLoader;
import com.obvivik.lib.R;
import com.ixvozo.toolkit.log2.Logger;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * A view that shows an incoming or ongoing call on the locked device and lets the user answer,
 * decline or end it, and toggle the speaker and the microphone mute.
 * <p/>
 * It internally holds references to the telephony and audio system services.
 */
public class IncomingCallView extends FrameLayout implements View.OnClickListener
{
    private AudioManager audioManager;
    private TelephonyManager telephonyManager;
    private ImageView speakerButton;
    private ImageView muteButton;
    private TextView stateText;
    private TextView callerName;
    private ImageView callerPhoto;

    private boolean muted;
    private boolean speakerOn;
    /**
     * -1 means no call in progress; callTimer stops rescheduling itself when it sees -1.
     */
    private long callStartTime;

    /**
     * Posted to this view, it updates the duration once a second while a call is active, and ends
     * at the next run after resetState.
     */
    private Runnable callTimer = new Runnable()
    {
        public void run()
        {
            if (callStartTime != -1)
            {
                long time = System.currentTimeMillis() - callStartTime;
                // label_in_call must hold one placeholder, which takes the formatted duration.
                stateText.setText(String.format(getContext().getString(R.string.label_in_call), formatDuration(time)));
                postDelayed(this, 1000);
            }
        }
    };

    public IncomingCallView(Context context)
    {
        this(context, null);
    }

    public IncomingCallView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public IncomingCallView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.dialog_incoming_call, this, true);

        // The layout editor provides no system services, so both managers stay null in edit mode.
        if (!isInEditMode())
        {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        speakerButton = findView(R.id.buttonSpeaker);
        muteButton = findView(R.id.buttonMute);
        stateText = findView(R.id.textViewState);
        callerName = findView(R.id.textViewCaller);
        callerPhoto = findView(R.id.imageViewCaller);

        findView(R.id.buttonAnswer).setOnClickListener(this);
        findView(R.id.buttonDecline).setOnClickListener(this);
        findView(R.id.buttonEndCall).setOnClickListener(this);

        speakerButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);

        muted = false;
        speakerOn = false;

        callStartTime = -1L;
    }

    private <T extends View> T findView(int id)
    {
        return (T) findViewById(id);
    }

    /**
     * state is a TelephonyManager CALL_STATE value; other values are ignored. phoneNumber is used
     * only while ringing.
     */
    public void updateState(int state, String phoneNumber)
    {
        switch (state)
        {
            case TelephonyManager.CALL_STATE_IDLE:
                resetState();
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                showIncomingCall(phoneNumber);
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                showInCall();
                break;
        }
    }

    private void resetState()
    {
        Logger.trace();

        // Reset the UI
        if (getVisibility() == View.VISIBLE)
        {
            setVisibility(View.GONE);
        }

        // Stops callTimer at its next run.
        callStartTime = -1;

        callerName.setText(R.string.label_unknown);
        callerPhoto.setImageResource(R.drawable.ic_contact_picture);
        // The muted and speakerOn flags are left as they are; only endCall clears them.
        speakerButton.setBackgroundResource(android.R.color.transparent);
        muteButton.setImageResource(R.drawable.mute);
    }

    private void showIncomingCall(String phoneNumber)
    {
        Logger.trace();

        // A null or empty number keeps the caller name and photo from before, which resetState
        // sets to the unknown defaults.
        if (!TextUtils.isEmpty(phoneNumber))
        {
            callerName.setText(phoneNumber);
            new ContactPhotoLoader(getContext(), callerPhoto).execute(phoneNumber);
        }

        // Set buttons visibility
        findView(R.id.layout_buttons_incoming).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden button row's space in the layout.
        findView(R.id.layout_buttons_in_call).setVisibility(View.INVISIBLE);

        stateText.setText(R.string.label_incoming_call);
        setVisibility(View.VISIBLE);
    }

    private void showInCall()
    {
        Logger.trace();
        findView(R.id.layout_buttons_incoming).setVisibility(INVISIBLE);
        findView(R.id.layout_buttons_in_call).setVisibility(VISIBLE);

        // The shown duration is measured from this OFFHOOK update.
        callStartTime = System.currentTimeMillis();
        post(callTimer);
    }

    public void onClick(View view)
    {
        if (view.getId() == R.id.buttonDecline || view.getId() == R.id.buttonEndCall)
        {
            endCall();
        }
        else if (view.getId() == R.id.buttonAnswer)
        {
            answerCall();
        }
        else if (view.getId() == R.id.buttonSpeaker)
        {
            // The flag flips first and the button follows it, even if setSpeakerphoneOn fails,
            // since that failure is only logged.
            speakerOn = !speakerOn;
            speakerButton.setBackgroundResource(speakerOn ? R.color.incoming_call_dialog_button_selected_background : android.R.color.transparent);
            setSpeakerphoneOn(speakerOn);
        }
        else if (view.getId() == R.id.buttonMute)
        {
            muted = !muted;
            muteButton.setImageResource(muted ? R.drawable.unmute : R.drawable.mute);
            setMuteOn(muted);
        }
    }

    private void endCall()
    {
        // Both flags are cleared and applied before hanging up, so the next call starts with the
        // speaker off and the microphone unmuted.
        muted = false;
        speakerOn = false;

        // Disable speakerphone and mute
        setSpeakerphoneOn(speakerOn);
        setMuteOn(muted);

        // Attempt to end the call using hidden API
        try
        {
            // Reflection on non-public methods; any failure, such as a missing method, denied
            // access or a null manager, is only logged and the call stays up.
            Method m = TelephonyManager.class.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            Object telephonyService = m.invoke(telephonyManager);
            m = telephonyService.getClass().getDeclaredMethod("endCall");
            m.setAccessible(true);
            m.invoke(telephonyService);
        }
        catch (Exception e)
        {
            Logger.error("Error ending call - " + e.getMessage());
        }
    }

    private void answerCall()
    {
        // Answer by a headset hook media button broadcast on old versions, otherwise by an input key event
        try
        {
            // API 10 and lower: a headset hook down then up broadcast, each sent ordered to
            // receivers holding CALL_PRIVILEGED.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
            {
                Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                getContext().sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");

                intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                keyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                getContext().sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");
            }
            else
            {
                // Later versions inject the key through the shell input command. exec does not
                // wait for that process, and failures are only logged.
                Runtime.getRuntime().exec("input keyevent 79");
            }
        }
        catch (Exception e)
        {
            Logger.error("Error answering call second - " + e.getMessage());
        }
    }

    private void setSpeakerphoneOn(boolean on)
    {
        try
        {
            // Both audio setters switch the mode to MODE_IN_CALL before changing the route or the
            // mute.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(on);
        }
        catch (Exception e)
        {
            Logger.error("Error set speaker - " + e.getMessage());
        }
    }

    private void setMuteOn(boolean on)
    {
        try
        {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setMicrophoneMute(on);
        }
        catch (Exception e)
        {
            Logger.error("Error set mute - " + e.getMessage());
        }
    }

    /**
     * Example: 3,725,000 ms is 1 h 2 min 5 s and gives "01:02:05"; 65,000 ms gives "01:05".
     * "00:00" is returned if formatting throws.
     */
    private String formatDuration(long time)
    {
        String result = "00:00";
        try
        {
            long h = TimeUnit.MILLISECONDS.toHours(time);
            long m = (TimeUnit.MILLISECONDS.toMinutes(time) % 60);
            // % 60 keeps minutes and seconds within 0 to 59 once hours are counted apart.
            long s = (TimeUnit.MILLISECONDS.toSeconds(time) % 60);

            result = h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
        }
        catch (Exception e)
        {
            Logger.error("Error convert time to HMS - " + e.getMessage());
        }

        return result;
    }
}
