/*
 * Launches and hosts the web view for one help topic. start refuses bundles without the topic URL
 * key, createArguments builds a bundle that has it, and the single-pane base is asked to forward
 * the intent's extras to the HelpWebViewFragment it hosts.
 */
package com.avast.android.mobilesecurity.app.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

/**
 * An activity for help webview.
 */
public class HelpWebViewActivity extends SinglePaneActivity {

    public static void start(Context context, Bundle extras) {
        // Missing or null extras are logged and the launch is dropped, rather than opening a
        // screen with no page to load.
        if (!hasRequiredExtras(extras)) {
            FeatureTags.help.debug("The extras must contain all needed parameters.");
            return;
        }

        final Intent intent = new Intent(context, HelpWebViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    private static boolean hasRequiredExtras(Bundle extras) {
        return HelpWebViewFragment.hasTopicUrl(extras);
    }

    public static Bundle createArguments(String topicUrl) {
        Bundle bundle = new Bundle();
        // A null topicUrl still creates the key, so hasTopicUrl accepts the bundle.
        bundle.putString(HelpWebViewFragment.KEY_TOPIC_URL, topicUrl);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return new HelpWebViewFragment();
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
