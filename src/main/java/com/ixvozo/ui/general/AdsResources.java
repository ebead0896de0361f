package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class AdsResources {

    private AdsResources() {
    }

    public static final class Colors {
        private Colors() {
        }

        public static final int md_green_hundred_alpha = com.ixvozo.ui.general.R.color.md_green_hundred_alpha;
        public static final int md_orange = com.ixvozo.ui.general.R.color.md_orange;
        public static final int md_red = com.ixvozo.ui.general.R.color.md_red;
        public static final int promotion_black = com.ixvozo.ui.general.R.color.promotion_black;
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static final int animated_progress_indeterminate_horizontal = com.ixvozo.ui.general.R.drawable.animated_progress_indeterminate_horizontal;
        public static final int toast = com.ixvozo.ui.general.R.drawable.toast;
    }

    public static final class Ids {
        private Ids() {
        }

        public static final int dashboard_gauge = com.ixvozo.ui.general.R.id.dashboard_gauge;
        public static final int imageViewPromotionOptions = com.ixvozo.ui.general.R.id.imageViewPromotionOptions;
        public static final int item_icon = com.ixvozo.ui.general.R.id.item_icon;
        public static final int item_subtitle = com.ixvozo.ui.general.R.id.item_subtitle;
        public static final int item_title = com.ixvozo.ui.general.R.id.item_title;
        public static final int listItem1 = com.ixvozo.ui.general.R.id.listItem1;
        public static final int listItem2 = com.ixvozo.ui.general.R.id.listItem2;
        public static final int listItem3 = com.ixvozo.ui.general.R.id.listItem3;
        public static final int progressBarParentLayout = com.ixvozo.ui.general.R.id.progressBarParentLayout;
        public static final int progress_bar_runner1 = com.ixvozo.ui.general.R.id.progress_bar_runner1;
        public static final int root_layout = com.ixvozo.ui.general.R.id.root_layout;
        public static final int textViewMessage = com.ixvozo.ui.general.R.id.textViewMessage;
        public static final int textViewPromotionOptionText = com.ixvozo.ui.general.R.id.textViewPromotionOptionText;
        public static final int textViewPromotionPercentage = com.ixvozo.ui.general.R.id.textViewPromotionPercentage;
        public static final int textViewPromotionText = com.ixvozo.ui.general.R.id.textViewPromotionText;
    }

    public static final class Integers {
        private Integers() {
        }

        public static final int progressBarDuration = com.ixvozo.ui.general.R.integer.progressBarDuration;
    }

    public static final class Layouts {
        private Layouts() {
        }

        public static final int app_progress_bar = com.ixvozo.ui.general.R.layout.app_progress_bar;
        public static final int dashboard_landing_list_view = com.ixvozo.ui.general.R.layout.dashboard_landing_list_view;
        public static final int dashboard_list_view = com.ixvozo.ui.general.R.layout.dashboard_list_view;
        public static final int dashboard_list_view_item = com.ixvozo.ui.general.R.layout.dashboard_list_view_item;
        public static final int landing_dashboard_view = com.ixvozo.ui.general.R.layout.landing_dashboard_view;
        public static final int popup_hint_layout = com.ixvozo.ui.general.R.layout.popup_hint_layout;
        public static final int promotion_area_list_item = com.ixvozo.ui.general.R.layout.promotion_area_list_item;
        public static final int promotion_option_list_item = com.ixvozo.ui.general.R.layout.promotion_option_list_item;
    }

    public static final class Strings {
        private Strings() {
        }

        public static final int promotion_option_enable = com.ixvozo.ui.general.R.string.promotion_option_enable;
        public static final int promotion_option_install = com.ixvozo.ui.general.R.string.promotion_option_install;
        public static final int promotion_option_not_intrested = com.ixvozo.ui.general.R.string.promotion_option_not_intrested;
        public static final int promotion_option_setup = com.ixvozo.ui.general.R.string.promotion_option_setup;
    }

    public static final class Styleables {
        private Styleables() {
        }

        public static final int[] DashboardListItem = com.ixvozo.ui.general.R.styleable.DashboardListItem;
        public static final int DashboardListItem_paddingVertical = com.ixvozo.ui.general.R.styleable.DashboardListItem_paddingVertical;
        public static final int DashboardListItem_subtitleSize = com.ixvozo.ui.general.R.styleable.DashboardListItem_subtitleSize;
        public static final int DashboardListItem_titleSize = com.ixvozo.ui.general.R.styleable.DashboardListItem_titleSize;
        public static final int[] HorizontalAnimatedProgressBar = com.ixvozo.ui.general.R.styleable.HorizontalAnimatedProgressBar;
        public static final int HorizontalAnimatedProgressBar_max = com.ixvozo.ui.general.R.styleable.HorizontalAnimatedProgressBar_max;
        public static final int HorizontalAnimatedProgressBar_progress = com.ixvozo.ui.general.R.styleable.HorizontalAnimatedProgressBar_progress;
    }

    public static final class array {
        private array() {
        }

        public static final int native_ads_overflow_menu_items = com.ixvozo.ui.general.R.array.native_ads_overflow_menu_items;
    }

    public static final class color {
        private color() {
        }

        public static final int avg_notification_logo_background = com.ixvozo.ui.general.R.color.avg_notification_logo_background;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int menu_text_2x_width = com.ixvozo.ui.general.R.dimen.menu_text_2x_width;
        public static final int menu_text_height = com.ixvozo.ui.general.R.dimen.menu_text_height;
        public static final int menu_text_padding_left = com.ixvozo.ui.general.R.dimen.menu_text_padding_left;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int abc_ic_ab_back_mtrl_am_alpha = com.ixvozo.ui.general.R.drawable.abc_ic_ab_back_mtrl_am_alpha;
    }

    public static final class id {
        private id() {
        }

        public static final int actionBarUpButton = com.ixvozo.ui.general.R.id.actionBarUpButton;
        public static final int activation_screen_content = com.ixvozo.ui.general.R.id.activation_screen_content;
        public static final int ad_bg = com.ixvozo.ui.general.R.id.ad_bg;
        public static final int ad_data_container = com.ixvozo.ui.general.R.id.ad_data_container;
        public static final int app_wall_action_button = com.ixvozo.ui.general.R.id.app_wall_action_button;
        public static final int app_wall_ad_image = com.ixvozo.ui.general.R.id.app_wall_ad_image;
        public static final int app_wall_app_choice_image = com.ixvozo.ui.general.R.id.app_wall_app_choice_image;
        public static final int button_activation = com.ixvozo.ui.general.R.id.button_activation;
        public static final int button_call_to_action = com.ixvozo.ui.general.R.id.button_call_to_action;
        public static final int check = com.ixvozo.ui.general.R.id.check;
        public static final int drawer = com.ixvozo.ui.general.R.id.drawer;
        public static final int fragmentContainer = com.ixvozo.ui.general.R.id.fragmentContainer;
        public static final int icon = com.ixvozo.ui.general.R.id.icon;
        public static final int listContainer = com.ixvozo.ui.general.R.id.listContainer;
        public static final int list_seperator = com.ixvozo.ui.general.R.id.list_seperator;
        public static final int ll_header = com.ixvozo.ui.general.R.id.ll_header;
        public static final int ll_selection = com.ixvozo.ui.general.R.id.ll_selection;
        public static final int logo_avg = com.ixvozo.ui.general.R.id.logo_avg;
        public static final int nativeAdsMenu = com.ixvozo.ui.general.R.id.nativeAdsMenu;
        public static final int navigationPlaceHolder = com.ixvozo.ui.general.R.id.navigationPlaceHolder;
        public static final int progressContainer = com.ixvozo.ui.general.R.id.progressContainer;
        public static final int recycler_view = com.ixvozo.ui.general.R.id.recycler_view;
        public static final int subtitle = com.ixvozo.ui.general.R.id.subtitle;
        public static final int summary = com.ixvozo.ui.general.R.id.summary;
        public static final int text = com.ixvozo.ui.general.R.id.text;
        public static final int textViewAppWallDescription = com.ixvozo.ui.general.R.id.textViewAppWallDescription;
        public static final int textViewAppWallTitle = com.ixvozo.ui.general.R.id.textViewAppWallTitle;
        public static final int text_terms_and_privacy_hyperlink = com.ixvozo.ui.general.R.id.text_terms_and_privacy_hyperlink;
        public static final int title = com.ixvozo.ui.general.R.id.title;
        public static final int tool_bar = com.ixvozo.ui.general.R.id.tool_bar;
        public static final int undo = com.ixvozo.ui.general.R.id.undo;
        public static final int upgradeButton = com.ixvozo.ui.general.R.id.upgradeButton;
    }

    public static final class layout {
        private layout() {
        }

        public static final int app_wall_fragment = com.ixvozo.ui.general.R.layout.app_wall_fragment;
        public static final int app_wall_main_card = com.ixvozo.ui.general.R.layout.app_wall_main_card;
        public static final int app_wall_secondary_card = com.ixvozo.ui.general.R.layout.app_wall_secondary_card;
        public static final int drawer_activity_layout = com.ixvozo.ui.general.R.layout.drawer_activity_layout;
        public static final int drawer_enabled_landing_layout = com.ixvozo.ui.general.R.layout.drawer_enabled_landing_layout;
        public static final int list_content = com.ixvozo.ui.general.R.layout.list_content;
        public static final int listview_ad_item = com.ixvozo.ui.general.R.layout.listview_ad_item;
        public static final int settings_list_item = com.ixvozo.ui.general.R.layout.settings_list_item;
        public static final int tos_fragment = com.ixvozo.ui.general.R.layout.tos_fragment;
        public static final int undo_widget_layout = com.ixvozo.ui.general.R.layout.undo_widget_layout;
    }

    public static final class string {
        private string() {
        }

        public static final int activation_agreeing = com.ixvozo.ui.general.R.string.activation_agreeing;
        public static final int activation_and = com.ixvozo.ui.general.R.string.activation_and;
        public static final int activation_privacy = com.ixvozo.ui.general.R.string.activation_privacy;
        public static final int activation_terms = com.ixvozo.ui.general.R.string.activation_terms;
        public static final int browser_is_not_available_toast = com.ixvozo.ui.general.R.string.browser_is_not_available_toast;
        public static final int native_ads_remove_ads = com.ixvozo.ui.general.R.string.native_ads_remove_ads;
        public static final int recommended_for_you = com.ixvozo.ui.general.R.string.recommended_for_you;
        public static final int zen_log_in = com.ixvozo.ui.general.R.string.zen_log_in;
    }

    public static final class style {
        private style() {
        }

        public static final int fade_animation = com.ixvozo.ui.general.R.style.fade_animation;
    }
}
