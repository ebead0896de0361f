/*
 * Launches the single-pane call-filter screen, whose content is a new CallFilterFragment, and
 * builds the argument bundle for it. createArgs fills the bundle, start wraps it in an intent and
 * launches it, and isValidBlockPhoneNumber lets a caller check a bundle before using it.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;
import com.avast.android.mobilesecurity.util.IntentFactory;

public class CallFilterActivity extends SinglePaneActivity {

    private static final String ARG_BLOCK_PHONE_NUMBER = "arg_block_phone_number";
    private static final String ARG_ENABLE_AUTOMATICALLY = "arg_enable_automatically";

    /**
     * The number key is written only for a non-empty string, so null or "" leaves it absent. The
     * enable flag is always stored.
     */
    public static Bundle createArgs(String blockPhoneNumber, boolean enableAutomatically) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(blockPhoneNumber)) {
            args.putString(ARG_BLOCK_PHONE_NUMBER, blockPhoneNumber);
        }
        args.putBoolean(ARG_ENABLE_AUTOMATICALLY, enableAutomatically);
        return args;
    }

    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, CallFilterActivity.class);
        // On Android, starting an activity from a context that is not an Activity, such as a
        // service or the application, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null bundle starts the screen with no extras.
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true for a null bundle, a missing key or a String value. It returns false only when
     * the key holds some other type, for example an Integer.
     */
    public static boolean isValidBlockPhoneNumber(Bundle args) {
        return args == null || !args.containsKey(ARG_BLOCK_PHONE_NUMBER)
                || args.get(ARG_BLOCK_PHONE_NUMBER) instanceof String;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return new CallFilterFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    public static Intent createIntent(Context context) {
        return IntentFactory.createIntent(context, CallFilterActivity.class, 9, null);
    }
}
