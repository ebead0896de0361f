/*
 * Shows a non-cancellable dialog for entering the lock screen message, built around a
 * caller-supplied content view with save and cancel buttons. createBuilder passes this class to
 * DialogFactory's builder, showDialog configures and shows it with a target fragment and request
 * code for the result, and onStart forces the soft keyboard to show.
 */
package com.avast.android.mobilesecurity.app.antitheft.dialog;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvivik.tablet.R;
import com.avast.android.ui.dialogs.DialogFactory;

public class LockscreenMessageDialog extends DialogFactory {

	public static DialogBuilder createBuilder(Context context, FragmentManager supportFragmentManager) {
		return new DialogBuilder(context, supportFragmentManager, LockscreenMessageDialog.class);
	}

    @Override
	public void onStart() {
		super.onStart();
		// make the keyboard appear on entering the edit box in this dialog programmatically
		Window window = getDialog().getWindow();
		// getWindow can return null, in which case the input mode is left unchanged.
		if (window != null) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	public void showDialog(Context context, FragmentManager supportFragmentManager, Fragment respondentFragment, View vContentView, int requestCode, String dialogTag)
    {
        DialogFactory.DialogBuilder builder = createBuilder(context, supportFragmentManager)
                .setCustomView(vContentView)
                .setTitle(R.string.lockscreen_message)
                .setPositiveButton(R.string.button_save)
                .setNegativeButton(R.string.cancel)
                .setTargetFragment(respondentFragment, requestCode)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .setTag(dialogTag);

        builder.show();
    }
}
