package com.obvivik.res;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.obvivik.res.R).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int permissions_dialog_main_icon_privacy = com.obvivik.res.R.drawable.permissions_dialog_main_icon_privacy;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int adsRemoveView = com.obvivik.res.R.id.adsRemoveView;
        public static final int appLockerMenu = com.obvivik.res.R.id.appLockerMenu;
        public static final int app_icon = com.obvivik.res.R.id.app_icon;
        public static final int app_info = com.obvivik.res.R.id.app_info;
        public static final int app_name = com.obvivik.res.R.id.app_name;
        public static final int banner = com.obvivik.res.R.id.banner;
        public static final int block_app_locker_password_text = com.obvivik.res.R.id.block_app_locker_password_text;
        public static final int block_app_locker_recover_password_hyper_link = com.obvivik.res.R.id.block_app_locker_recover_password_hyper_link;
        public static final int dismiss_button = com.obvivik.res.R.id.dismiss_button;
        public static final int edit_code = com.obvivik.res.R.id.edit_code;
        public static final int menuChangePassword = com.obvivik.res.R.id.menuChangePassword;
        public static final int menuTimer = com.obvivik.res.R.id.menuTimer;
        public static final int ok_button = com.obvivik.res.R.id.ok_button;
        public static final int sliding_tabs = com.obvivik.res.R.id.sliding_tabs;
        public static final int viewpager = com.obvivik.res.R.id.viewpager;
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int app_block = com.obvivik.res.R.layout.app_block;
        public static final int applocker_tabs_layout = com.obvivik.res.R.layout.applocker_tabs_layout;
    }

    public static final class MenuRes {
        private MenuRes() {
        }

        public static final int app_locker = com.obvivik.res.R.menu.app_locker;
    }

    public static final class StringRes {
        private StringRes() {
        }

        public static final int Malware_Categories_01 = com.obvivik.res.R.string.Malware_Categories_01;
        public static final int Malware_Categories_08 = com.obvivik.res.R.string.Malware_Categories_08;
        public static final int Malware_Categories_09 = com.obvivik.res.R.string.Malware_Categories_09;
        public static final int activate_timer = com.obvivik.res.R.string.activate_timer;
        public static final int app_locker = com.obvivik.res.R.string.app_locker;
        public static final int app_locker_app_locked_ending = com.obvivik.res.R.string.app_locker_app_locked_ending;
        public static final int app_locker_enter_empty = com.obvivik.res.R.string.app_locker_enter_empty;
        public static final int app_locker_password_recovery_no_net = com.obvivik.res.R.string.app_locker_password_recovery_no_net;
        public static final int app_locker_tab_title_all_apps = com.obvivik.res.R.string.app_locker_tab_title_all_apps;
        public static final int app_locker_tab_title_locked_apps = com.obvivik.res.R.string.app_locker_tab_title_locked_apps;
        public static final int app_locker_timer_off_toast = com.obvivik.res.R.string.app_locker_timer_off_toast;
        public static final int app_locker_timer_on_toast = com.obvivik.res.R.string.app_locker_timer_on_toast;
        public static final int applock_pin_confirmation_title = com.obvivik.res.R.string.applock_pin_confirmation_title;
        public static final int block_app_locker_recover_password_hyper_link = com.obvivik.res.R.string.block_app_locker_recover_password_hyper_link;
        public static final int block_app_password_sent_to_mail = com.obvivik.res.R.string.block_app_password_sent_to_mail;
        public static final int cancel = com.obvivik.res.R.string.cancel;
        public static final int change_password_menu_item = com.obvivik.res.R.string.change_password_menu_item;
        public static final int change_pin_menu_item = com.obvivik.res.R.string.change_pin_menu_item;
        public static final int deactivate_timer = com.obvivik.res.R.string.deactivate_timer;
        public static final int ok = com.obvivik.res.R.string.ok;
        public static final int permission_dialog_app_lock_explanation = com.obvivik.res.R.string.permission_dialog_app_lock_explanation;
        public static final int privacy_applock = com.obvivik.res.R.string.privacy_applock;
        public static final int wrong_password = com.obvivik.res.R.string.wrong_password;
    }
}
