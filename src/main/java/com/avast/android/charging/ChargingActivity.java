/*
 * The charging screen: shown over the lock screen while the charger is plugged in, it shows the
 * battery level and the time until full from the battery broadcasts, and closes itself when the
 * charger is unplugged.
 */
package com.avast.android.charging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.avast.android.charging.receiver.BatteryMonitorReceiver;
import com.obvivik.tablet.R;

import java.util.concurrent.TimeUnit;

public class ChargingActivity extends Activity {

    private TextView levelView;
    private TextView timeView;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                finish();
            } else {
                showStatus(BatteryMonitorReceiver.fromIntent(context, intent));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_charging_screen);
        levelView = (TextView) findViewById(R.id.charging_screen_level);
        timeView = (TextView) findViewById(R.id.charging_screen_time_to_full);
        findViewById(R.id.charging_screen_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Charging.getInstance().onSettingsRequested();
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // the battery broadcast is sticky: the current state arrives at once
        registerReceiver(batteryReceiver, filter);
        Charging.getInstance().onScreenShown(this);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(batteryReceiver);
        Charging.getInstance().onScreenClosed();
        super.onStop();
    }

    private void showStatus(BatteryStatus status) {
        if (status.getPercent() >= 0) {
            levelView.setText(getString(R.string.charging_screen_level, status.getPercent()));
        }
        if (status.getPercent() >= 100) {
            timeView.setText(R.string.charging_screen_full);
        } else if (status.getTimeToFull() > 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(status.getTimeToFull());
            timeView.setText(getString(R.string.charging_screen_time_to_full, minutes / 60, minutes % 60));
        } else {
            timeView.setText(R.string.charging_screen_charging);
        }
    }
}
