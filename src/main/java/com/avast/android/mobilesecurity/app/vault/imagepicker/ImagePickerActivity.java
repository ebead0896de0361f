/*
 * Hosts the vault's image picker (ImagePickerFragment). It finishes with RESULT_OK and the chosen
 * pictures' paths under "extraResult" (ImagePickerLauncher imports them), or with 2008 when the
 * vault's lock was not passed.
 */
package com.avast.android.mobilesecurity.app.vault.imagepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImagePickerFragment;
import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class ImagePickerActivity extends SinglePaneActivity {

    public static final String EXTRA_RESULT = "extraResult";
    public static final String EXTRA_CAME_FROM_INTERNAL_SCREEN = "came_from_internal_screen";

    public static void startForResult(Fragment fragment, int requestCode, Bundle arguments) {
        Intent intent = new Intent(fragment.getContext(), ImagePickerActivity.class);
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * @param cameFromInternalScreen true when the vault was just unlocked by the screen that opens
     *                               the picker, so the picker does not ask for the lock again
     */
    public static Bundle createArguments(boolean cameFromInternalScreen) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAME_FROM_INTERNAL_SCREEN, cameFromInternalScreen);
        return args;
    }

    @Override
    protected Fragment createFragment() {
        return new ImagePickerFragment();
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
