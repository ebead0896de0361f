/*
 * The billing screens' view of the app's resources: the ids, layouts, menu, strings, colours,
 * dimensions, drawables and styles that the purchase and exit-overlay activities and the voucher
 * dialog views use, each the matching R value of the app.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.R;

public final class BillingResources {

    private BillingResources() {
    }

    public static final class Ids {
        public static final int activity_pane_main = R.id.activity_pane_main;
        public static final int pa_progress_dialog_message = R.id.pa_progress_dialog_message;
        public static final int pa_restore_license = R.id.pa_restore_license;
        public static final int pa_use_voucher = R.id.pa_use_voucher;
        public static final int toolbar = R.id.toolbar;
    }

    public static final class Layouts {
        public static final int exit_overlay_main = R.layout.exit_overlay_main;
        public static final int purchase_activity_main = R.layout.purchase_activity_main;
        public static final int pa_dialog_voucher_edittext = R.layout.pa_dialog_voucher_edittext;
        public static final int pa_dialog_voucher_edittext_with_error = R.layout.pa_dialog_voucher_edittext_with_error;
        public static final int pa_dialog_voucher_progress = R.layout.pa_dialog_voucher_progress;
    }

    public static final class Menus {
        public static final int pa_menu = R.menu.pa_menu;
    }

    public static final class Strings {
        public static final int pa_confirmation_dialog_voucher = R.string.pa_confirmation_dialog_voucher;
        public static final int pa_dialog_close_button = R.string.pa_dialog_close_button;
        public static final int pa_dialog_confirm_button = R.string.pa_dialog_confirm_button;
        public static final int pa_error_dialog_default_content = R.string.pa_error_dialog_default_content;
        public static final int pa_error_dialog_title = R.string.pa_error_dialog_title;
        public static final int pa_offers_sync = R.string.pa_offers_sync;
        public static final int pa_purchase_dialog_progress = R.string.pa_purchase_dialog_progress;
        public static final int pa_voucher_dialog_error = R.string.pa_voucher_dialog_error;
        public static final int pa_voucher_dialog_restore_failure = R.string.pa_voucher_dialog_restore_failure;
        public static final int pa_voucher_dialog_restore_progress = R.string.pa_voucher_dialog_restore_progress;
        public static final int pa_voucher_dialog_restore_success = R.string.pa_voucher_dialog_restore_success;
        public static final int pa_voucher_dialog_title = R.string.pa_voucher_dialog_title;
        public static final int pa_voucher_dialog_validity_check = R.string.pa_voucher_dialog_validity_check;
        public static final int pa_voucher_hint = R.string.pa_voucher_hint;
    }

    public static final class Colors {
        public static final int ui_dark = R.color.ui_dark;
        public static final int ui_white = R.color.ui_white;
    }

    public static final class Dimens {
        public static final int grid_1 = R.dimen.grid_1;
    }

    public static final class Drawables {
        public static final int ic_arrow_back_white_24dp = R.drawable.ic_arrow_back_white_24dp;
    }

    public static final class style {
        public static final int Billing_TextAppearance_Body_Error = R.style.Billing_TextAppearance_Body_Error;
    }
}
