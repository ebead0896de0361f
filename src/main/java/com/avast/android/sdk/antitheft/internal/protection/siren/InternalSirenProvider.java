package com.avast.android.sdk.antitheft.internal.protection.siren;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Sounds the siren (SIREN command): the alarm tone on the alarm stream at full volume, even when
 * the device is muted, until stopped.
 */
public class InternalSirenProvider {

    private final Context mContext;
    private Ringtone mRingtone;

    public InternalSirenProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized boolean start() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        }
        if (mRingtone == null) {
            Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (tone == null) {
                tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }
            mRingtone = RingtoneManager.getRingtone(mContext, tone);
            if (mRingtone == null) {
                return false;
            }
            mRingtone.setStreamType(AudioManager.STREAM_ALARM);
        }
        mRingtone.play();
        return true;
    }

    public synchronized void stop() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }

    public synchronized boolean isRunning() {
        return mRingtone != null;
    }
}
