/*
 * Hosts VaultExpandedImageFragment as the single pane that shows vault photos full screen.
 * startForResult opens the screen at a chosen photo index, and createArgs builds the optional
 * bundle that marks entry from another internal screen. The fragment looks both keys up in its
 * arguments, and shouldForwardIntentExtras returns true so the Intent extras are forwarded.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class VaultExpandedImageActivity extends SinglePaneActivity {

    public static final String EXTRA_START_POSITION = "extraVaultItemPosition";
    public static final String EXTRA_CAME_FROM_INTERNAL_SCREEN = "came_from_internal_screen";

    /**
     * The position is added first and optionsBundle second. Because Intent.putExtras merges, any
     * matching key in optionsBundle overwrites the position. The result comes back to the calling
     * fragment's onActivityResult under requestCode.
     */
    public static void startForResult(Fragment fragment, int startPosition, int requestCode, Bundle optionsBundle) {
        Intent intent = new Intent(fragment.getContext(), VaultExpandedImageActivity.class);
        Bundle b = new Bundle();
        b.putInt(EXTRA_START_POSITION, startPosition);
        intent.putExtras(b);
        if (optionsBundle != null) {
            intent.putExtras(optionsBundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Fragment createFragment() {
        return new VaultExpandedImageFragment();
    }

    /**
     * The flag lets VaultExpandedImageFragment skip the lock screen on its first resume.
     */
    public static Bundle createArgs(boolean cameFromInternalScreen) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAME_FROM_INTERNAL_SCREEN, cameFromInternalScreen);
        return args;
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // No screen name is reported for this activity. The fragment supplies its own.
        return null;
    }

    @Override
    protected boolean shouldForwardIntentExtras() {
        return true;
    }
}
