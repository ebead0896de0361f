package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class StringResourceIds {

    private StringResourceIds() {
    }
    public static final int license_activation_block_title = com.ixvozo.ui.general.R.string.license_activation_block_title;
    public static final int license_activation_licensed_pro_toast = com.ixvozo.ui.general.R.string.license_activation_licensed_pro_toast;
    public static final int license_invalid_title = com.ixvozo.ui.general.R.string.license_invalid_title;
    public static final int ok = com.ixvozo.ui.general.R.string.ok;
    public static final int upgrade_dialog_downgrade_message = com.ixvozo.ui.general.R.string.upgrade_dialog_downgrade_message;
    public static final int upgrade_dialog_pro_upgrade_message = com.ixvozo.ui.general.R.string.upgrade_dialog_pro_upgrade_message;
    public static final int upgrade_dialog_trial_extend_message = com.ixvozo.ui.general.R.string.upgrade_dialog_trial_extend_message;
    public static final int upgrade_notification_licence_free = com.ixvozo.ui.general.R.string.upgrade_notification_licence_free;
    public static final int upgrade_notification_licence_pro = com.ixvozo.ui.general.R.string.upgrade_notification_licence_pro;
    public static final int upgrade_notification_trail_extended = com.ixvozo.ui.general.R.string.upgrade_notification_trail_extended;
}
