/*
 * Re-exports resource ids from the generated R class as static int constants, grouped into nested
 * holders for drawables and strings, where most ids come in free/pro or phone/tablet variants for
 * the caller to choose between.
 */
package com.obvivik.resources;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.obvivik.resources.R).
 */
public final class AppResources {

    /**
     * The private constructor keeps this class and its nested holders from being instantiated, so
     * they serve only as namespaces for constants.
     */
    private AppResources() {
    }

    /**
     * Splash logo ids cover all four combinations of free or pro and phone or tablet.
     */
    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int splash_logo_free = com.obvivik.resources.R.drawable.splash_logo_free;
        public static final int splash_logo_free_tablet = com.obvivik.resources.R.drawable.splash_logo_free_tablet;
        public static final int splash_logo_pro = com.obvivik.resources.R.drawable.splash_logo_pro;
        public static final int splash_logo_pro_tablet = com.obvivik.resources.R.drawable.splash_logo_pro_tablet;
    }

    public static final class StringRes {
        private StringRes() {
        }

        /**
         * This string is the only one here without a free, pro or tablet counterpart.
         */
        public static final int get_the_most = com.obvivik.resources.R.string.get_the_most;
        public static final int login_bullet1_free = com.obvivik.resources.R.string.login_bullet1_free;
        public static final int login_bullet1_pro = com.obvivik.resources.R.string.login_bullet1_pro;
        public static final int login_bullet2_free = com.obvivik.resources.R.string.login_bullet2_free;
        public static final int login_bullet2_pro = com.obvivik.resources.R.string.login_bullet2_pro;
        /**
         * The share subject and body each have a phone and a tablet id.
         */
        public static final int main_menu_share_body = com.obvivik.resources.R.string.main_menu_share_body;
        public static final int main_menu_share_body_tablet = com.obvivik.resources.R.string.main_menu_share_body_tablet;
        public static final int main_menu_share_subject = com.obvivik.resources.R.string.main_menu_share_subject;
        public static final int main_menu_share_subject_tablet = com.obvivik.resources.R.string.main_menu_share_subject_tablet;
    }
}
