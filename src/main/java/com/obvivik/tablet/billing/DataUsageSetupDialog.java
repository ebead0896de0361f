/*
 * Dialog for the data-usage setup prompt. createBuilder ties a builder to this class and the given
 * fragment manager. showSetupPrompt configures such a builder with a layout, fixed prompt strings,
 * a result target and a tag. onStart adjusts the window's soft input mode once the dialog starts.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvivik.tablet.R;

public class DataUsageSetupDialog extends com.avast.android.ui.dialogs.b {

    /**
     * Creates a new dialog builder for this dialog.
     *
     * @param context the context used to get styles and resources
     * @param fragmentManager the fragment manager to which the dialog will be added
     *
     * @return the created dialog builder
     */
    public static com.avast.android.ui.dialogs.b.a createBuilder(Context context, android.support.v4.app.k fragmentManager) {
        return new com.avast.android.ui.dialogs.b.a(context, fragmentManager, DataUsageSetupDialog.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getWindow can return null, so the mode is set only when a window exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            // keep the soft keyboard shown
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void showSetupPrompt(Context context, android.support.v4.app.k fragmentManager, Fragment fragment, View layout,
            int requestCode, String tag) {
        // Reads no state of this instance. Each call creates a fresh builder and passes it, in
        // chain order, the layout, the title and two action strings, the fragment with its request
        // code, two false flags and the tag.
        DataUsageSetupDialog.createBuilder(context, fragmentManager)
                .b(layout)
                .h(R.string.data_usage_setup_package_size_prompt_title)
                .j(R.string.data_usage_setup_package_size_prompt_action_set)
                .k(R.string.data_usage_setup_package_size_prompt_action_cancel)
                .a(fragment, requestCode)
                .c(false)
                .d(false)
                .a(tag)
                .g();
    }
}
