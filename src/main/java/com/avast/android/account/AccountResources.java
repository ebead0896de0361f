/*
 * Gathers string resource identifiers as public static final int constants in the nested StringRes
 * class. Each constant is copied from the R.string field of the same name.
 */
package com.avast.android.account;

public final class AccountResources {
    /**
     * Acts as a namespace for the constants, which are set when StringRes is initialized. If a
     * matching R.string field is renamed or deleted, this class no longer compiles, so the two
     * must change together.
     */
    public static final class StringRes {
        /**
         * The abc_ entries run through abc_toolbar_collapse_description. They keep their source
         * names unchanged, so a reference can move between AccountResources.StringRes and R.string
         * without renaming.
         */
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = R.string.abc_capital_off;
        public static final int abc_capital_on = R.string.abc_capital_on;
        /**
         * The abc_font_family_ entries form a run of twelve, from body_1 to title, one for each
         * text style named in the suffix.
         */
        public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
        /**
         * Search entries: one hint plus five searchview descriptions, for clear, query, search,
         * submit and voice.
         */
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        /**
         * The com_facebook_ group runs through com_facebook_tooltip_default and keeps the same
         * one-to-one naming as the rest of the class.
         */
        public static final int com_facebook_device_auth_instructions = R.string.com_facebook_device_auth_instructions;
        public static final int com_facebook_image_download_unknown_error = R.string.com_facebook_image_download_unknown_error;
        public static final int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;
        public static final int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;
        public static final int com_facebook_like_button_liked = R.string.com_facebook_like_button_liked;
        public static final int com_facebook_like_button_not_liked = R.string.com_facebook_like_button_not_liked;
        public static final int com_facebook_loading = R.string.com_facebook_loading;
        /**
         * Eight loginview entries: two actions, four log in and log out buttons, and two logged_in
         * texts.
         */
        public static final int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;
        public static final int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;
        public static final int com_facebook_loginview_log_in_button_continue = R.string.com_facebook_loginview_log_in_button_continue;
        public static final int com_facebook_loginview_log_in_button_long = R.string.com_facebook_loginview_log_in_button_long;
        public static final int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;
        public static final int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;
        public static final int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;
        public static final int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;
        public static final int com_facebook_send_button_text = R.string.com_facebook_send_button_text;
        public static final int com_facebook_share_button_text = R.string.com_facebook_share_button_text;
        public static final int com_facebook_smart_device_instructions = R.string.com_facebook_smart_device_instructions;
        public static final int com_facebook_smart_device_instructions_or = R.string.com_facebook_smart_device_instructions_or;
        public static final int com_facebook_smart_login_confirmation_cancel = R.string.com_facebook_smart_login_confirmation_cancel;
        public static final int com_facebook_smart_login_confirmation_continue_as = R.string.com_facebook_smart_login_confirmation_continue_as;
        public static final int com_facebook_smart_login_confirmation_title = R.string.com_facebook_smart_login_confirmation_title;
        public static final int com_facebook_tooltip_default = R.string.com_facebook_tooltip_default;
        /**
         * Fifteen common_google_play_services_ entries. Enable, install and update each have a
         * button, text and title entry, and the rest are notification, unknown, unsupported,
         * updating and wear texts.
         */
        public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
        /**
         * The remaining common_ entries sit outside the play services group but follow the same
         * copying pattern.
         */
        public static final int common_ids_permission_label = R.string.common_ids_permission_label;
        public static final int common_open_on_phone = R.string.common_open_on_phone;
        public static final int common_signin_button_text = R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
        /**
         * error_account_creation has no group prefix, unlike the ffl2_lib_ entries that follow it.
         */
        public static final int error_account_creation = R.string.error_account_creation;
        /**
         * Four ffl2_lib_ entries. Like every field here, they store only the int identifier, not
         * the string text.
         */
        public static final int ffl2_lib_account_name = R.string.ffl2_lib_account_name;
        public static final int ffl2_lib_account_type = R.string.ffl2_lib_account_type;
        public static final int ffl2_lib_first_account_name = R.string.ffl2_lib_first_account_name;
        public static final int ffl2_lib_release_sign_key_hash = R.string.ffl2_lib_release_sign_key_hash;
        /**
         * The account_lib_ entries are also plain int identifiers, so reading their text requires
         * resolving them through a Context's resources.
         */
        public static final int account_lib_backend_google_client_id = R.string.account_lib_backend_google_client_id;
        public static final int account_lib_facebook_app_id = R.string.account_lib_facebook_app_id;
        /**
         * The last two entries have no group prefix. Adding a string means adding one more line
         * here that copies the matching R.string field.
         */
        public static final int search_menu_title = R.string.search_menu_title;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }
}
