/*
 * Full-screen alarm activity that plays a ringtone at maximum alarm volume over the lock screen.
 * onCreate starts a thread running run(), which raises the volume, schedules a ten-minute stop
 * timer, and starts playback and an ongoing notification. Each completed play restarts the same
 * player until five plays are reached. The stop button, back key, timer and play limit all end in
 * stopShout. Synchronized methods share the player, timer and stopped flag across the UI, worker
 * and timer threads, and the play count survives recreation through saved state.
 */
package com.zenrilio.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.base.BaseActivity;
import com.ixvozo.utils.NotificationCanceller;
import com.obvivik.resources.ResourceIds;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityShout extends BaseActivity implements MediaPlayer.OnCompletionListener, Runnable {

    /**
     * 600000 ms; when it elapses the timer thread calls stopShout.
     */
    private final int timeoutMillis = 1000 * 60 * 10; // 10 Minutes
    /**
     * Counts plays including the first. playCount starts at 0 and rises on each completion, so the
     * player restarts after plays one to four and stops after the fifth.
     */
    private final int maxPlays = 5;
    private final String playsKey = "num_of_shouts_played";
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private int playCount;
    private NotificationManager notificationManager;
    /**
     * Set by stopShout and onDestroy. run() checks it first, so a worker thread that gets the lock
     * after the activity stopped does nothing.
     */
    private boolean stopped;

    private synchronized void playRingtone(Uri ringtoneUri) throws java.io.IOException {
        Logger.trace();
        // Any previous player is released first so at most one MediaPlayer exists. prepare()
        // blocks and may throw IOException, which run() catches to try the fallback URI.
        stopPlayback();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        mediaPlayer.setDataSource(this, ringtoneUri);
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    private synchronized void stopPlayback() {
        Logger.trace();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private synchronized void stopShout() {
        Logger.trace();
        stopped = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        stopPlayback();
        cancelShoutNotification();

        finish();
        AnalyticsHelper.trackEvent(this, "anti_theft", "stop_shout", null, 0);
    }

    private void cancelShoutNotification() {
        if (notificationManager != null) {
            // Cancellation of id 9000, the id showShoutNotification posts under, is handed to
            // NotificationCanceller.
            new NotificationCanceller(notificationManager, 9000, 0L);
        }
    }

    protected void showShoutNotification() {
        Logger.trace();
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Intent shoutIntent = new Intent(this, ActivityShout.class);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so tapping the notification
        // opens this activity with the current intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, shoutIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(getApplicationContext()).setContentIntent(pendingIntent)
                .setSmallIcon(ResourceIds.DrawableRes.notification_avg_symbol).setTicker(this.getString(ResourceIds.StringRes.anti_theft_shout_notification_ticker_text)).setWhen(0L).setDefaults(Notification.DEFAULT_LIGHTS)
                .setOngoing(true).setWhen(System.currentTimeMillis()).setContentTitle(this.getString(ResourceIds.StringRes.anti_theft_shout_notification_title)).setContentText(this.getString(ResourceIds.StringRes.anti_theft_shout_notification_text)).build();

        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(9000, notification);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.trace();
        playCount++;
        if (playCount < maxPlays) {
            // Restarts the same completed player from the beginning, so the data source is not
            // prepared again.
            mp.start();
        } else {
            stopShout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.trace();
        // requestWindowFeature must come before any content is set, so it precedes super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.activity_shout);
        Window window = getWindow();
        // These flags keep the screen on, turn it on and show the activity above the keyguard.
        window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON | LayoutParams.FLAG_TURN_SCREEN_ON | LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        findViewById(ResourceIds.IdRes.btnStopShout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopShout();
            }
        });

        if (savedInstanceState != null) {
            // Restoring the count keeps the five-play limit across recreation instead of starting
            // over at zero.
            playCount = savedInstanceState.getInt(playsKey, 0);
        } else {
            playCount = 0;
        }

        // Playback setup runs off the UI thread because prepare() blocks until the media is ready.
        Thread t = new Thread(this);
        t.start();
    }

    @Override
    protected synchronized void onDestroy() {
        Logger.trace();
        stopped = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopPlayback();
        cancelShoutNotification();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopShout();
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Logger.trace();
        savedInstanceState.putInt(playsKey, playCount);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public synchronized void run() {
        if (stopped) {
            return;
        }
        try {
            if (audioManager != null) {
                // Normal ringer mode and maximum alarm volume make playback audible even if the
                // device was silenced or turned down.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
            }

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopShout();
                }
            }, timeoutMillis);
            try {
                // The system "ringtone" setting is tried first. If that throws, the valid URI from
                // RingtoneManager is played instead.
                playRingtone(Uri.parse(android.provider.Settings.System.getString(getContentResolver(), "ringtone")));
                showShoutNotification();
            } catch (Exception e) {
                playRingtone(Uri.parse(RingtoneManager.getValidRingtoneUri(this).toString()));
                showShoutNotification();
            }
        } catch (Exception e) {
            // If the fallback also fails, or the volume or timer setup throws, stopShout cancels
            // the timer and finishes the activity.
            stopShout();
        }
    }
}
