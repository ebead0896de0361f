package com.obvivik.resources;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.obvivik.resources.R).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class AnimRes {
        private AnimRes() {
        }

        public static final int bottom_down = com.obvivik.resources.R.anim.bottom_down;
        public static final int bottom_up = com.obvivik.resources.R.anim.bottom_up;
    }

    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int anti_theft_create_password_blue = com.obvivik.resources.R.color.anti_theft_create_password_blue;
        public static final int avg_notification_logo_background = com.obvivik.resources.R.color.avg_notification_logo_background;
        public static final int bottom_drawer_base_color = com.obvivik.resources.R.color.bottom_drawer_base_color;
        public static final int md_light_green = com.obvivik.resources.R.color.md_light_green;
        public static final int md_orange = com.obvivik.resources.R.color.md_orange;
        public static final int md_white_eighty_seven_alpha = com.obvivik.resources.R.color.md_white_eighty_seven_alpha;
        public static final int orange_warning = com.obvivik.resources.R.color.orange_warning;
        public static final int scan_results_protected_title = com.obvivik.resources.R.color.scan_results_protected_title;
        public static final int transparent = com.obvivik.resources.R.color.transparent;
    }

    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int anti_theft_activated = com.obvivik.resources.R.drawable.anti_theft_activated;
        public static final int anti_theft_error_notification_icon = com.obvivik.resources.R.drawable.anti_theft_error_notification_icon;
        public static final int anti_theft_not_activated = com.obvivik.resources.R.drawable.anti_theft_not_activated;
        public static final int app_usage_data_icon = com.obvivik.resources.R.drawable.app_usage_data_icon;
        public static final int avg_icon = com.obvivik.resources.R.drawable.avg_icon;
        public static final int avg_symbol_notification_icon = com.obvivik.resources.R.drawable.avg_symbol_notification_icon;
        public static final int battery_notification_icon_large_auto_power_save = com.obvivik.resources.R.drawable.battery_notification_icon_large_auto_power_save;
        public static final int battery_notification_icon_large_warn = com.obvivik.resources.R.drawable.battery_notification_icon_large_warn;
        public static final int contacts_permission_icon = com.obvivik.resources.R.drawable.contacts_permission_icon;
        public static final int dialog_icon_error = com.obvivik.resources.R.drawable.dialog_icon_error;
        public static final int dialog_icon_success = com.obvivik.resources.R.drawable.dialog_icon_success;
        public static final int draw_over_permission_icon = com.obvivik.resources.R.drawable.draw_over_permission_icon;
        public static final int drawer_icon_normal = com.obvivik.resources.R.drawable.drawer_icon_normal;
        public static final int drawer_icon_with_dot = com.obvivik.resources.R.drawable.drawer_icon_with_dot;
        public static final int exclamation_mark_notification_sml = com.obvivik.resources.R.drawable.exclamation_mark_notification_sml;
        public static final int location_permission_icon = com.obvivik.resources.R.drawable.location_permission_icon;
        public static final int main_indicator_orange = com.obvivik.resources.R.drawable.main_indicator_orange;
        public static final int main_indicator_red = com.obvivik.resources.R.drawable.main_indicator_red;
        public static final int notification_avg_symbol = com.obvivik.resources.R.drawable.notification_avg_symbol;
        public static final int notification_settings_icon = com.obvivik.resources.R.drawable.notification_settings_icon;
        public static final int notification_turn_off_icon = com.obvivik.resources.R.drawable.notification_turn_off_icon;
        public static final int permissions_dialog_main_icon_anti_theft = com.obvivik.resources.R.drawable.permissions_dialog_main_icon_anti_theft;
        public static final int phone_permission_icon = com.obvivik.resources.R.drawable.phone_permission_icon;
        public static final int privacy_icons_app_backup = com.obvivik.resources.R.drawable.privacy_icons_app_backup;
        public static final int privacy_icons_app_lock = com.obvivik.resources.R.drawable.privacy_icons_app_lock;
        public static final int privacy_icons_blocked_call_sms = com.obvivik.resources.R.drawable.privacy_icons_blocked_call_sms;
        public static final int risks_found_ab = com.obvivik.resources.R.drawable.risks_found_ab;
        public static final int sim_permission_icon = com.obvivik.resources.R.drawable.sim_permission_icon;
        public static final int sms_permission_icon = com.obvivik.resources.R.drawable.sms_permission_icon;
        public static final int threats_found_ab = com.obvivik.resources.R.drawable.threats_found_ab;
        public static final int widget_app_lock = com.obvivik.resources.R.drawable.widget_app_lock;
        public static final int widget_avg_logo = com.obvivik.resources.R.drawable.widget_avg_logo;
        public static final int widget_protection_status_1st_scan = com.obvivik.resources.R.drawable.widget_protection_status_1st_scan;
        public static final int widget_protection_status_protected = com.obvivik.resources.R.drawable.widget_protection_status_protected;
        public static final int widget_protection_status_risk = com.obvivik.resources.R.drawable.widget_protection_status_risk;
        public static final int widget_protection_status_running_scan = com.obvivik.resources.R.drawable.widget_protection_status_running_scan;
        public static final int widget_protection_status_threats = com.obvivik.resources.R.drawable.widget_protection_status_threats;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int automation_view = com.obvivik.resources.R.id.automation_view;
        public static final int btnStopShout = com.obvivik.resources.R.id.btnStopShout;
        public static final int btn_unlock = com.obvivik.resources.R.id.btn_unlock;
        public static final int buttonCreatePasscode = com.obvivik.resources.R.id.buttonCreatePasscode;
        public static final int buttonEmailInstructions = com.obvivik.resources.R.id.buttonEmailInstructions;
        public static final int cancel_button = com.obvivik.resources.R.id.cancel_button;
        public static final int edit_text_code = com.obvivik.resources.R.id.edit_text_code;
        public static final int expxlanation2 = com.obvivik.resources.R.id.expxlanation2;
        public static final int feature_text = com.obvivik.resources.R.id.feature_text;
        public static final int feedContainer = com.obvivik.resources.R.id.feedContainer;
        public static final int first_scan = com.obvivik.resources.R.id.first_scan;
        public static final int flashBackgroundView = com.obvivik.resources.R.id.flashBackgroundView;
        public static final int fullScreenLayout = com.obvivik.resources.R.id.fullScreenLayout;
        public static final int imageViewCancelAppWall = com.obvivik.resources.R.id.imageViewCancelAppWall;
        public static final int in_progress = com.obvivik.resources.R.id.in_progress;
        public static final int itemCounterTextView = com.obvivik.resources.R.id.itemCounterTextView;
        public static final int itemInProgressTextView = com.obvivik.resources.R.id.itemInProgressTextView;
        public static final int linearLayoutScroll = com.obvivik.resources.R.id.linearLayoutScroll;
        public static final int list = com.obvivik.resources.R.id.list;
        public static final int mainMenu = com.obvivik.resources.R.id.mainMenu;
        public static final int menuFollowUs = com.obvivik.resources.R.id.menuFollowUs;
        public static final int menuHelp = com.obvivik.resources.R.id.menuHelp;
        public static final int menuLicense = com.obvivik.resources.R.id.menuLicense;
        public static final int menuSubscribe = com.obvivik.resources.R.id.menuSubscribe;
        public static final int menuUpgrade = com.obvivik.resources.R.id.menuUpgrade;
        public static final int midScanThreatFoundLayout = com.obvivik.resources.R.id.midScanThreatFoundLayout;
        public static final int navigationButtonAntitheft = com.obvivik.resources.R.id.navigationButtonAntitheft;
        public static final int navigationButtonArea = com.obvivik.resources.R.id.navigationButtonArea;
        public static final int navigationButtonPerformance = com.obvivik.resources.R.id.navigationButtonPerformance;
        public static final int navigationButtonPrivacy = com.obvivik.resources.R.id.navigationButtonPrivacy;
        public static final int navigationButtonProtection = com.obvivik.resources.R.id.navigationButtonProtection;
        public static final int noThreatsFoundTextView = com.obvivik.resources.R.id.noThreatsFoundTextView;
        public static final int percentageValueTextView = com.obvivik.resources.R.id.percentageValueTextView;
        public static final int progress_layout_message = com.obvivik.resources.R.id.progress_layout_message;
        public static final int protection_state_header = com.obvivik.resources.R.id.protection_state_header;
        public static final int protection_state_turn_on_button = com.obvivik.resources.R.id.protection_state_turn_on_button;
        public static final int relativeLayoutAppWallBanner = com.obvivik.resources.R.id.relativeLayoutAppWallBanner;
        public static final int scanProgressBar = com.obvivik.resources.R.id.scanProgressBar;
        public static final int scanProgressView = com.obvivik.resources.R.id.scanProgressView;
        public static final int scan_now = com.obvivik.resources.R.id.scan_now;
        public static final int scan_view_result = com.obvivik.resources.R.id.scan_view_result;
        public static final int settingsList = com.obvivik.resources.R.id.settingsList;
        public static final int slidingDrawer = com.obvivik.resources.R.id.slidingDrawer;
        public static final int sliding_tabs = com.obvivik.resources.R.id.sliding_tabs;
        public static final int summary = com.obvivik.resources.R.id.summary;
        public static final int surface_view = com.obvivik.resources.R.id.surface_view;
        public static final int textViewCreatePasscodeExplain = com.obvivik.resources.R.id.textViewCreatePasscodeExplain;
        public static final int textViewExplainAction = com.obvivik.resources.R.id.textViewExplainAction;
        public static final int textViewExplainTitle = com.obvivik.resources.R.id.textViewExplainTitle;
        public static final int textViewPassword = com.obvivik.resources.R.id.textViewPassword;
        public static final int text_wrong_password = com.obvivik.resources.R.id.text_wrong_password;
        public static final int threatCounterTextView = com.obvivik.resources.R.id.threatCounterTextView;
        public static final int title = com.obvivik.resources.R.id.title;
        public static final int tool_bar = com.obvivik.resources.R.id.tool_bar;
        public static final int trigger = com.obvivik.resources.R.id.trigger;
        public static final int viewpager = com.obvivik.resources.R.id.viewpager;
        public static final int welcome_app_name = com.obvivik.resources.R.id.welcome_app_name;
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int activity_shout = com.obvivik.resources.R.layout.activity_shout;
        public static final int antiteft_protection_status_layout = com.obvivik.resources.R.layout.antiteft_protection_status_layout;
        public static final int antitheft_how_to_use_no_passcode = com.obvivik.resources.R.layout.antitheft_how_to_use_no_passcode;
        public static final int antitheft_how_to_use_passcode = com.obvivik.resources.R.layout.antitheft_how_to_use_passcode;
        public static final int antitheft_how_to_use_passcode_view = com.obvivik.resources.R.layout.antitheft_how_to_use_passcode_view;
        public static final int antitheft_legacy_unlock = com.obvivik.resources.R.layout.antitheft_legacy_unlock;
        public static final int battery_state_tabs_fragment = com.obvivik.resources.R.layout.battery_state_tabs_fragment;
        public static final int bottom_drawer_feed = com.obvivik.resources.R.layout.bottom_drawer_feed;
        public static final int indeterminate_progress_layout = com.obvivik.resources.R.layout.indeterminate_progress_layout;
        public static final int listview_fragment = com.obvivik.resources.R.layout.listview_fragment;
        public static final int main_screen = com.obvivik.resources.R.layout.main_screen;
        public static final int privacy_clear_browsing_history = com.obvivik.resources.R.layout.privacy_clear_browsing_history;
        public static final int scan_in_progress_layout_dashboard_new = com.obvivik.resources.R.layout.scan_in_progress_layout_dashboard_new;
        public static final int scan_in_progress_layout_new = com.obvivik.resources.R.layout.scan_in_progress_layout_new;
        public static final int settings_fragment = com.obvivik.resources.R.layout.settings_fragment;
        public static final int take_picture = com.obvivik.resources.R.layout.take_picture;
    }

    public static final class MenuRes {
        private MenuRes() {
        }

        public static final int main = com.obvivik.resources.R.menu.main;
    }

    public static final class PluralsRes {
        private PluralsRes() {
        }

        public static final int privacy_cmb_blocked_callers = com.obvivik.resources.R.plurals.privacy_cmb_blocked_callers;
        public static final int privacy_cmb_callers = com.obvivik.resources.R.plurals.privacy_cmb_callers;
        public static final int privacy_number_of_locked_apps = com.obvivik.resources.R.plurals.privacy_number_of_locked_apps;
        public static final int sip_scan_completed_bad_risks = com.obvivik.resources.R.plurals.sip_scan_completed_bad_risks;
        public static final int sip_scan_completed_bad_threats = com.obvivik.resources.R.plurals.sip_scan_completed_bad_threats;
    }

    public static final class StringRes {
        private StringRes() {
        }

        public static final int anti_theft_admin_api_aprove_text = com.obvivik.resources.R.string.anti_theft_admin_api_aprove_text;
        public static final int anti_theft_button_cancel = com.obvivik.resources.R.string.anti_theft_button_cancel;
        public static final int anti_theft_button_install_now = com.obvivik.resources.R.string.anti_theft_button_install_now;
        public static final int anti_theft_button_update_now = com.obvivik.resources.R.string.anti_theft_button_update_now;
        public static final int anti_theft_camera_trap_body_password = com.obvivik.resources.R.string.anti_theft_camera_trap_body_password;
        public static final int anti_theft_camera_trap_body_pin = com.obvivik.resources.R.string.anti_theft_camera_trap_body_pin;
        public static final int anti_theft_camera_trap_title = com.obvivik.resources.R.string.anti_theft_camera_trap_title;
        public static final int anti_theft_create_password_accept = com.obvivik.resources.R.string.anti_theft_create_password_accept;
        public static final int anti_theft_create_password_not_now = com.obvivik.resources.R.string.anti_theft_create_password_not_now;
        public static final int anti_theft_create_password_recommendation_text = com.obvivik.resources.R.string.anti_theft_create_password_recommendation_text;
        public static final int anti_theft_enhanced_protection_body = com.obvivik.resources.R.string.anti_theft_enhanced_protection_body;
        public static final int anti_theft_enhanced_protection_title = com.obvivik.resources.R.string.anti_theft_enhanced_protection_title;
        public static final int anti_theft_howto_use_actionbar_title = com.obvivik.resources.R.string.anti_theft_howto_use_actionbar_title;
        public static final int anti_theft_howto_use_title = com.obvivik.resources.R.string.anti_theft_howto_use_title;
        public static final int anti_theft_lock_sim_change_body = com.obvivik.resources.R.string.anti_theft_lock_sim_change_body;
        public static final int anti_theft_lock_sim_change_title = com.obvivik.resources.R.string.anti_theft_lock_sim_change_title;
        public static final int anti_theft_menu_item_passcode_body = com.obvivik.resources.R.string.anti_theft_menu_item_passcode_body;
        public static final int anti_theft_menu_item_passcode_title = com.obvivik.resources.R.string.anti_theft_menu_item_passcode_title;
        public static final int anti_theft_menu_item_pin_title = com.obvivik.resources.R.string.anti_theft_menu_item_pin_title;
        public static final int anti_theft_passcode_explain2 = com.obvivik.resources.R.string.anti_theft_passcode_explain2;
        public static final int anti_theft_passcode_explain_email_sent = com.obvivik.resources.R.string.anti_theft_passcode_explain_email_sent;
        public static final int anti_theft_passcode_explain_locate_title = com.obvivik.resources.R.string.anti_theft_passcode_explain_locate_title;
        public static final int anti_theft_passcode_explain_lock_title = com.obvivik.resources.R.string.anti_theft_passcode_explain_lock_title;
        public static final int anti_theft_passcode_explain_no_passcode_create_explain = com.obvivik.resources.R.string.anti_theft_passcode_explain_no_passcode_create_explain;
        public static final int anti_theft_passcode_explain_no_pin_create = com.obvivik.resources.R.string.anti_theft_passcode_explain_no_pin_create;
        public static final int anti_theft_passcode_explain_no_pin_create_explain = com.obvivik.resources.R.string.anti_theft_passcode_explain_no_pin_create_explain;
        public static final int anti_theft_passcode_explain_passcode = com.obvivik.resources.R.string.anti_theft_passcode_explain_passcode;
        public static final int anti_theft_passcode_explain_passcode_change = com.obvivik.resources.R.string.anti_theft_passcode_explain_passcode_change;
        public static final int anti_theft_passcode_explain_pin = com.obvivik.resources.R.string.anti_theft_passcode_explain_pin;
        public static final int anti_theft_passcode_explain_shout_title = com.obvivik.resources.R.string.anti_theft_passcode_explain_shout_title;
        public static final int anti_theft_passcode_explain_wipe_title = com.obvivik.resources.R.string.anti_theft_passcode_explain_wipe_title;
        public static final int anti_theft_pin_explain2 = com.obvivik.resources.R.string.anti_theft_pin_explain2;
        public static final int anti_theft_register_accept = com.obvivik.resources.R.string.anti_theft_register_accept;
        public static final int anti_theft_register_cancel = com.obvivik.resources.R.string.anti_theft_register_cancel;
        public static final int anti_theft_register_dialog_text = com.obvivik.resources.R.string.anti_theft_register_dialog_text;
        public static final int anti_theft_register_dialog_title = com.obvivik.resources.R.string.anti_theft_register_dialog_title;
        public static final int anti_theft_registered = com.obvivik.resources.R.string.anti_theft_registered;
        public static final int anti_theft_settings = com.obvivik.resources.R.string.anti_theft_settings;
        public static final int anti_theft_settings_item = com.obvivik.resources.R.string.anti_theft_settings_item;
        public static final int anti_theft_shout_notification_text = com.obvivik.resources.R.string.anti_theft_shout_notification_text;
        public static final int anti_theft_shout_notification_ticker_text = com.obvivik.resources.R.string.anti_theft_shout_notification_ticker_text;
        public static final int anti_theft_shout_notification_title = com.obvivik.resources.R.string.anti_theft_shout_notification_title;
        public static final int anti_theft_sms_locate = com.obvivik.resources.R.string.anti_theft_sms_locate;
        public static final int anti_theft_sms_locate_error = com.obvivik.resources.R.string.anti_theft_sms_locate_error;
        public static final int anti_theft_sms_locate_success = com.obvivik.resources.R.string.anti_theft_sms_locate_success;
        public static final int anti_theft_sms_locate_success_by_fused = com.obvivik.resources.R.string.anti_theft_sms_locate_success_by_fused;
        public static final int anti_theft_sms_locate_success_by_gps = com.obvivik.resources.R.string.anti_theft_sms_locate_success_by_gps;
        public static final int anti_theft_sms_locate_success_by_network = com.obvivik.resources.R.string.anti_theft_sms_locate_success_by_network;
        public static final int anti_theft_sms_lock = com.obvivik.resources.R.string.anti_theft_sms_lock;
        public static final int anti_theft_sms_lock_message = com.obvivik.resources.R.string.anti_theft_sms_lock_message;
        public static final int anti_theft_sms_passcode_incorrect = com.obvivik.resources.R.string.anti_theft_sms_passcode_incorrect;
        public static final int anti_theft_sms_passcode_not_set = com.obvivik.resources.R.string.anti_theft_sms_passcode_not_set;
        public static final int anti_theft_sms_shout = com.obvivik.resources.R.string.anti_theft_sms_shout;
        public static final int anti_theft_sms_wipe = com.obvivik.resources.R.string.anti_theft_sms_wipe;
        public static final int anti_theft_unregister_notification_text = com.obvivik.resources.R.string.anti_theft_unregister_notification_text;
        public static final int anti_theft_unregister_notification_ticker_title = com.obvivik.resources.R.string.anti_theft_unregister_notification_ticker_title;
        public static final int anti_theft_unregistering = com.obvivik.resources.R.string.anti_theft_unregistering;
        public static final int anti_theft_web_console_body = com.obvivik.resources.R.string.anti_theft_web_console_body;
        public static final int anti_theft_web_console_title = com.obvivik.resources.R.string.anti_theft_web_console_title;
        public static final int anti_theft_welcome_group = com.obvivik.resources.R.string.anti_theft_welcome_group;
        public static final int app_backup_not_available_user_not_owner = com.obvivik.resources.R.string.app_backup_not_available_user_not_owner;
        public static final int app_landing_antitheft_disabled = com.obvivik.resources.R.string.app_landing_antitheft_disabled;
        public static final int app_name_free = com.obvivik.resources.R.string.app_name_free;
        public static final int app_name_free_beta = com.obvivik.resources.R.string.app_name_free_beta;
        public static final int app_name_free_tablets = com.obvivik.resources.R.string.app_name_free_tablets;
        public static final int app_name_pro = com.obvivik.resources.R.string.app_name_pro;
        public static final int app_name_pro_tablets = com.obvivik.resources.R.string.app_name_pro_tablets;
        public static final int app_name_tablet_pro = com.obvivik.resources.R.string.app_name_tablet_pro;
        public static final int battery_notification_body = com.obvivik.resources.R.string.battery_notification_body;
        public static final int battery_notification_title = com.obvivik.resources.R.string.battery_notification_title;
        public static final int battery_save_notification_power_save_button_settings = com.obvivik.resources.R.string.battery_save_notification_power_save_button_settings;
        public static final int battery_save_notification_power_save_button_turn_off = com.obvivik.resources.R.string.battery_save_notification_power_save_button_turn_off;
        public static final int battery_save_notification_power_save_button_turn_on = com.obvivik.resources.R.string.battery_save_notification_power_save_button_turn_on;
        public static final int battery_save_notification_power_save_button_turn_on_auto_on = com.obvivik.resources.R.string.battery_save_notification_power_save_button_turn_on_auto_on;
        public static final int battery_save_notification_power_save_is_active = com.obvivik.resources.R.string.battery_save_notification_power_save_is_active;
        public static final int battery_save_notification_power_save_is_active_body = com.obvivik.resources.R.string.battery_save_notification_power_save_is_active_body;
        public static final int battery_save_notification_power_save_not_reached = com.obvivik.resources.R.string.battery_save_notification_power_save_not_reached;
        public static final int block_app_password_sent_to_mail = com.obvivik.resources.R.string.block_app_password_sent_to_mail;
        public static final int body_get_play_services = com.obvivik.resources.R.string.body_get_play_services;
        public static final int body_update_play_services = com.obvivik.resources.R.string.body_update_play_services;
        public static final int browser_is_not_available_toast = com.obvivik.resources.R.string.browser_is_not_available_toast;
        public static final int cancel = com.obvivik.resources.R.string.cancel;
        public static final int change_pin_fragment_title = com.obvivik.resources.R.string.change_pin_fragment_title;
        public static final int change_pin_step2_page_title = com.obvivik.resources.R.string.change_pin_step2_page_title;
        public static final int change_pin_step3_page_title = com.obvivik.resources.R.string.change_pin_step3_page_title;
        public static final int check_connectivity = com.obvivik.resources.R.string.check_connectivity;
        public static final int connection_error = com.obvivik.resources.R.string.connection_error;
        public static final int create_pin_fragment_title = com.obvivik.resources.R.string.create_pin_fragment_title;
        public static final int create_pin_step1_page_title = com.obvivik.resources.R.string.create_pin_step1_page_title;
        public static final int create_pin_step2_page_title = com.obvivik.resources.R.string.create_pin_step2_page_title;
        public static final int dialog_positive_button = com.obvivik.resources.R.string.dialog_positive_button;
        public static final int first_scan_user_toast = com.obvivik.resources.R.string.first_scan_user_toast;
        public static final int google_play_services_not_available = com.obvivik.resources.R.string.google_play_services_not_available;
        public static final int ias_alert_dialog_message = com.obvivik.resources.R.string.ias_alert_dialog_message;
        public static final int ias_alert_dialog_title = com.obvivik.resources.R.string.ias_alert_dialog_title;
        public static final int initializing = com.obvivik.resources.R.string.initializing;
        public static final int label_lock_sim_change = com.obvivik.resources.R.string.label_lock_sim_change;
        public static final int manual_scan_no_db_dialog_body = com.obvivik.resources.R.string.manual_scan_no_db_dialog_body;
        public static final int manual_scan_no_db_dialog_title = com.obvivik.resources.R.string.manual_scan_no_db_dialog_title;
        public static final int my_account_settings_item = com.obvivik.resources.R.string.my_account_settings_item;
        public static final int my_account_settings_item_subtext = com.obvivik.resources.R.string.my_account_settings_item_subtext;
        public static final int notification_lock_screen_text = com.obvivik.resources.R.string.notification_lock_screen_text;
        public static final int notification_lock_screen_title = com.obvivik.resources.R.string.notification_lock_screen_title;
        public static final int ok = com.obvivik.resources.R.string.ok;
        public static final int onboarding_tos_welcome_app_name = com.obvivik.resources.R.string.onboarding_tos_welcome_app_name;
        public static final int performance_battery = com.obvivik.resources.R.string.performance_battery;
        public static final int permission_calls = com.obvivik.resources.R.string.permission_calls;
        public static final int permission_contacts = com.obvivik.resources.R.string.permission_contacts;
        public static final int permission_dialog_anti_theft_explanation = com.obvivik.resources.R.string.permission_dialog_anti_theft_explanation;
        public static final int permission_drawing = com.obvivik.resources.R.string.permission_drawing;
        public static final int permission_location = com.obvivik.resources.R.string.permission_location;
        public static final int permission_phone = com.obvivik.resources.R.string.permission_phone;
        public static final int permission_sms = com.obvivik.resources.R.string.permission_sms;
        public static final int permission_usage_stats = com.obvivik.resources.R.string.permission_usage_stats;
        public static final int privacy_appbackup = com.obvivik.resources.R.string.privacy_appbackup;
        public static final int privacy_appbackup_backup_now = com.obvivik.resources.R.string.privacy_appbackup_backup_now;
        public static final int privacy_appbackup_last_backup = com.obvivik.resources.R.string.privacy_appbackup_last_backup;
        public static final int privacy_appbackup_no_apps_backup = com.obvivik.resources.R.string.privacy_appbackup_no_apps_backup;
        public static final int privacy_appbackup_no_backup = com.obvivik.resources.R.string.privacy_appbackup_no_backup;
        public static final int privacy_applock = com.obvivik.resources.R.string.privacy_applock;
        public static final int privacy_applock_apps_not_locked = com.obvivik.resources.R.string.privacy_applock_apps_not_locked;
        public static final int privacy_applock_lock = com.obvivik.resources.R.string.privacy_applock_lock;
        public static final int privacy_applock_none_locked = com.obvivik.resources.R.string.privacy_applock_none_locked;
        public static final int privacy_applock_open = com.obvivik.resources.R.string.privacy_applock_open;
        public static final int privacy_applock_set_password = com.obvivik.resources.R.string.privacy_applock_set_password;
        public static final int privacy_clear_clipboard_notification_description = com.obvivik.resources.R.string.privacy_clear_clipboard_notification_description;
        public static final int privacy_clear_clipboard_notification_title = com.obvivik.resources.R.string.privacy_clear_clipboard_notification_title;
        public static final int privacy_cmb_blocked_today = com.obvivik.resources.R.string.privacy_cmb_blocked_today;
        public static final int privacy_cmb_no_blocked_callers = com.obvivik.resources.R.string.privacy_cmb_no_blocked_callers;
        public static final int privacy_cmb_open = com.obvivik.resources.R.string.privacy_cmb_open;
        public static final int privacy_cmb_sms = com.obvivik.resources.R.string.privacy_cmb_sms;
        public static final int privacy_expired = com.obvivik.resources.R.string.privacy_expired;
        public static final int privacy_pro_trial = com.obvivik.resources.R.string.privacy_pro_trial;
        public static final int privacy_settings_item = com.obvivik.resources.R.string.privacy_settings_item;
        public static final int privacy_trial_expired = com.obvivik.resources.R.string.privacy_trial_expired;
        public static final int privacy_upgrade_now = com.obvivik.resources.R.string.privacy_upgrade_now;
        public static final int protection_settings_item = com.obvivik.resources.R.string.protection_settings_item;
        public static final int protection_status_header_protected = com.obvivik.resources.R.string.protection_status_header_protected;
        public static final int protection_status_header_remote_commands_disabled = com.obvivik.resources.R.string.protection_status_header_remote_commands_disabled;
        public static final int rate_us_key_anti_theft_unlocked = com.obvivik.resources.R.string.rate_us_key_anti_theft_unlocked;
        public static final int registering = com.obvivik.resources.R.string.registering;
        public static final int remote_management = com.obvivik.resources.R.string.remote_management;
        public static final int remote_management_registering_start = com.obvivik.resources.R.string.remote_management_registering_start;
        public static final int scan_in_background_toast_message = com.obvivik.resources.R.string.scan_in_background_toast_message;
        public static final int scan_msg_settings_scanning = com.obvivik.resources.R.string.scan_msg_settings_scanning;
        public static final int scan_msg_sms_scanning = com.obvivik.resources.R.string.scan_msg_sms_scanning;
        public static final int security_pin_change_settings_item_password = com.obvivik.resources.R.string.security_pin_change_settings_item_password;
        public static final int security_pin_change_settings_item_pin = com.obvivik.resources.R.string.security_pin_change_settings_item_pin;
        public static final int security_pin_change_settings_item_subtext_password = com.obvivik.resources.R.string.security_pin_change_settings_item_subtext_password;
        public static final int security_pin_change_settings_item_subtext_pin = com.obvivik.resources.R.string.security_pin_change_settings_item_subtext_pin;
        public static final int security_pin_create_settings_item = com.obvivik.resources.R.string.security_pin_create_settings_item;
        public static final int security_pin_create_settings_item_subtext = com.obvivik.resources.R.string.security_pin_create_settings_item_subtext;
        public static final int security_pin_recovery_no_net = com.obvivik.resources.R.string.security_pin_recovery_no_net;
        public static final int security_pin_sent_to_mail = com.obvivik.resources.R.string.security_pin_sent_to_mail;
        public static final int settings_fragment_title = com.obvivik.resources.R.string.settings_fragment_title;
        public static final int sip_apps_prefix = com.obvivik.resources.R.string.sip_apps_prefix;
        public static final int sip_files_prefix = com.obvivik.resources.R.string.sip_files_prefix;
        public static final int sip_unknown_items_count = com.obvivik.resources.R.string.sip_unknown_items_count;
        public static final int sip_unknown_percentage = com.obvivik.resources.R.string.sip_unknown_percentage;
        public static final int sip_updating_db = com.obvivik.resources.R.string.sip_updating_db;
        public static final int title_get_play_services = com.obvivik.resources.R.string.title_get_play_services;
        public static final int title_update_play_services = com.obvivik.resources.R.string.title_update_play_services;
        public static final int wipe_by_app_dialog_title = com.obvivik.resources.R.string.wipe_by_app_dialog_title;
        public static final int wrong_pin = com.obvivik.resources.R.string.wrong_pin;
    }

    public static final class StyleRes {
        private StyleRes() {
        }

        public static final int ListItemExpired = com.obvivik.resources.R.style.ListItemExpired;
        public static final int ListItemTitleMoreInfo = com.obvivik.resources.R.style.ListItemTitleMoreInfo;
        public static final int PermissionDialogStyle = com.obvivik.resources.R.style.PermissionDialogStyle;
        public static final int Theme_AVG_Action_Bar_Enabled = com.obvivik.resources.R.style.Theme_AVG_Action_Bar_Enabled;
    }
}
