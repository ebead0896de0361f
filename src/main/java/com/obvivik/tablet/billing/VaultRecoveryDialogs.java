/*
 * Builds and shows the two vault recovery dialogs through BaseDialogFragment's builder. Each
 * dialog targets the given fragment with its own request code: 1111 for the offer to recover
 * available data and 2222 for the notice that recovery failed. VaultRecoveryHelper later uses
 * these codes to route button clicks to a RecoveryDialogListener. Both dialogs can be cancelled.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvivik.tablet.R;

public class VaultRecoveryDialogs extends BaseDialogFragment {

    /**
     * Shows dialog offering recovery of vault data.
     */
    public static void showRecoveryDataDialog(Context context, FragmentManager fragmentManager,
                                              Fragment listener) {
        BaseDialogFragment.Builder builder = createBuilder(context, fragmentManager);
        ((BaseDialogFragment.Builder) builder.setTitle(R.string.vault_recovery_data_available)
                .setMessage(R.string.vault_recovery_data_message)
                .setPositiveButtonText(R.string.recovery)
                .setNegativeButtonText(R.string.dont_show_again)
                .setTargetFragment(listener, 1111))
                .setCancelable(true);
        builder.show();
    }

    /**
     * Shows dialog telling that recovery of photos failed.
     */
    public static void showRecoveryFailDialog(Context context, FragmentManager fragmentManager,
                                              Fragment listener) {
        // Request code 2222 routes only positive clicks in onRecoveryDialogPositive; its negative
        // button has no handler there.
        BaseDialogFragment.Builder builder = BaseDialogFragment.createBuilder(context, fragmentManager);
        ((BaseDialogFragment.Builder) builder.setTitle(R.string.vault_recovery_photos_fail_dialog_title)
                .setMessage(R.string.vault_recovery_photos_photos_fail_dialog_message)
                .setNegativeButtonText(R.string.vault_recovery_photos_fail_dialog_negative_button_text)
                .setPositiveButtonText(R.string.vault_recovery_photos_fail_dialog_positive_button_text)
                .setTargetFragment(listener, 2222))
                .setCancelable(true);
        // Unlike the data dialog, this one is shown with showAllowingStateLoss.
        builder.showAllowingStateLoss();
    }
}
