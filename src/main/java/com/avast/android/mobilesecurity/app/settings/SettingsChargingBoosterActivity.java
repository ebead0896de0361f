/*
 * Hosts SettingsChargingBoosterFragment as a single-pane screen and offers two ways in: start
 * launches it directly with optional extras, and createIntent builds the intent through
 * IntentFactory instead.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class SettingsChargingBoosterActivity extends SinglePaneActivity {
  public static void start(Context context, Bundle extras) {
    Intent intent = new Intent(context, SettingsChargingBoosterActivity.class);

    // Start new task if not started from an activity
    if (!(context instanceof Activity)) {
      // Android rejects an activity launch from a non-activity context, such as a service or the
      // application context, unless FLAG_ACTIVITY_NEW_TASK is set.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    if (extras != null) {
      intent.putExtras(extras);
    }

    context.startActivity(intent);
  }

  public static Intent createIntent(Context context) {
    return IntentFactory.createIntent(context, SettingsChargingBoosterActivity.class, 36, null);
  }

  @Override
  protected Fragment createFragment() {
    return new SettingsChargingBoosterFragment();
  }

  @Override
  protected String getScreenName() {
    return null;
  }

  @Override
  protected boolean shouldForwardIntentExtras() {
    return true;
  }
}
