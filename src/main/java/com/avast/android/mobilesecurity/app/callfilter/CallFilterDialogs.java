/*
 * The call filter's dialogs: the number-entry dialog is a plain ui-library dialog whose content
 * view the target fragment supplies (DialogViewProvider).
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.avast.android.ui.dialogs.DialogFactory;

final class CallFilterDialogs {

    private CallFilterDialogs() {
    }

    static DialogFactory.DialogBuilder create(Context context, FragmentManager fragmentManager) {
        return DialogFactory.createBuilder(context, fragmentManager);
    }
}
