/*
 * Dialog with its own theme that can be created only through builder(), since the Builder
 * constructor is private.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.R;

public class ScheduledScanDialog extends BaseDialog {

    @Override
    public int getTheme() {
        return R.style.Theme_MobileSecurity_Dialog_ScheduledScan;
    }

    public static Builder builder(final Context context, final android.support.v4.app.FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public static class Builder extends DialogBuilderHost.Builder {

        private Builder(final Context context, final android.support.v4.app.FragmentManager fragmentManager) {
            // Hands ScheduledScanDialog.class to DialogBuilderHost.Builder as the dialog class to
            // build.
            super(context, fragmentManager, ScheduledScanDialog.class);
        }
    }
}
