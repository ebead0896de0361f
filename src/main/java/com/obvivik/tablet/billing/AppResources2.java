/*
 * Resource ids of the ui library (its views, dialogs and side drawer), taken from the program's
 * generated R class, so the library's code reaches them through one name.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.R;

public final class AppResources2 {

    private AppResources2() {
    }

    public static final class attr {

        public static final int uiDrawerHeaderItemStyle = R.attr.uiDrawerHeaderItemStyle;
        public static final int uiDrawerItemStyle = R.attr.uiDrawerItemStyle;
        public static final int uiDrawerXPromoItemStyle = R.attr.uiDrawerXPromoItemStyle;
        public static final int uiMainActionButtonCenterColor = R.attr.uiMainActionButtonCenterColor;
        public static final int uiMainActionButtonEndColor = R.attr.uiMainActionButtonEndColor;
        public static final int uiMainActionButtonStartColor = R.attr.uiMainActionButtonStartColor;
        public static final int uiMainProgressButtonPrimaryProgressColor = R.attr.uiMainProgressButtonPrimaryProgressColor;
        public static final int uiMainProgressButtonProgressBackground = R.attr.uiMainProgressButtonProgressBackground;
        public static final int uiMainProgressButtonSecondaryProgressColor = R.attr.uiMainProgressButtonSecondaryProgressColor;
        public static final int uiMainStatusViewStyle = R.attr.uiMainStatusViewStyle;
        public static final int uiOutAppDialogActionStyle = R.attr.uiOutAppDialogActionStyle;
        public static final int uiSwitchBarBackgroundColorOff = R.attr.uiSwitchBarBackgroundColorOff;
        public static final int uiSwitchBarBackgroundColorOn = R.attr.uiSwitchBarBackgroundColorOn;
        public static final int uiSwitchBarStyle = R.attr.uiSwitchBarStyle;
        public static final int uiSwitchBarThumbChecked = R.attr.uiSwitchBarThumbChecked;
    }

    public static final class color {

        public static final int ui_out_app_dialog_title_icon_tint_dark = R.color.ui_out_app_dialog_title_icon_tint_dark;
        public static final int ui_progress_default_primary_color = R.color.ui_progress_default_primary_color;
        public static final int ui_progress_default_secondary_color = R.color.ui_progress_default_secondary_color;
        public static final int ui_switch_bar_base = R.color.ui_switch_bar_base;
        public static final int ui_switch_bar_disabled = R.color.ui_switch_bar_disabled;
        public static final int ui_switch_bar_off_default = R.color.ui_switch_bar_off_default;
        public static final int ui_switch_bar_on_default = R.color.ui_switch_bar_on_default;
        public static final int ui_switch_bar_switch_thumb_checked = R.color.ui_switch_bar_switch_thumb_checked;
        public static final int ui_switch_bar_switch_thumb_disabled = R.color.ui_switch_bar_switch_thumb_disabled;
        public static final int ui_switch_bar_switch_thumb_enabled = R.color.ui_switch_bar_switch_thumb_enabled;
        public static final int ui_switch_bar_switch_track_checked = R.color.ui_switch_bar_switch_track_checked;
        public static final int ui_switch_bar_switch_track_disabled = R.color.ui_switch_bar_switch_track_disabled;
        public static final int ui_switch_bar_switch_track_enabled = R.color.ui_switch_bar_switch_track_enabled;
        public static final int ui_text_drawer_xpromo_item_subtitle_alert = R.color.ui_text_drawer_xpromo_item_subtitle_alert;
        public static final int ui_text_drawer_xpromo_item_subtitle_normal = R.color.ui_text_drawer_xpromo_item_subtitle_normal;
    }

    public static final class dimen {

        public static final int ui_in_app_dialog_content_text_margin_top = R.dimen.ui_in_app_dialog_content_text_margin_top;
        public static final int ui_in_app_dialog_content_text_without_title_margin_top = R.dimen.ui_in_app_dialog_content_text_without_title_margin_top;
        public static final int ui_text_size_subtitle_toolbar = R.dimen.ui_text_size_subtitle_toolbar;
        public static final int ui_text_size_title_toolbar = R.dimen.ui_text_size_title_toolbar;
    }

    public static final class drawable {

        public static final int ui_bg_xpromo_item_icon_alert = R.drawable.ui_bg_xpromo_item_icon_alert;
        public static final int ui_bg_xpromo_item_icon_normal = R.drawable.ui_bg_xpromo_item_icon_normal;
        public static final int ui_ic_close = R.drawable.ui_ic_close;
        public static final int ui_img_dialog_app_logo_white = R.drawable.ui_img_dialog_app_logo_white;
    }

    public static final class id {

        public static final int action_icon = R.id.action_icon;
        public static final int action_subtitle = R.id.action_subtitle;
        public static final int action_title = R.id.action_title;
        public static final int actions_container = R.id.actions_container;
        public static final int app_icon = R.id.app_icon;
        public static final int app_logo = R.id.app_logo;
        public static final int app_title = R.id.app_title;
        public static final int app_title_layout = R.id.app_title_layout;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_container = R.id.btn_container;
        public static final int btn_negative = R.id.btn_negative;
        public static final int btn_positive = R.id.btn_positive;
        public static final int btn_space = R.id.btn_space;
        public static final int button_container = R.id.button_container;
        public static final int checkbox = R.id.checkbox;
        public static final int close = R.id.close;
        public static final int content = R.id.content;
        public static final int content_container = R.id.content_container;
        public static final int custom_view_container = R.id.custom_view_container;
        public static final int dialog_bottom_padding = R.id.dialog_bottom_padding;
        public static final int drawer_header_separator_top = R.id.drawer_header_separator_top;
        public static final int drawer_header_text = R.id.drawer_header_text;
        public static final int drawer_item_badge_count = R.id.drawer_item_badge_count;
        public static final int drawer_item_badge_pro = R.id.drawer_item_badge_pro;
        public static final int drawer_item_icon = R.id.drawer_item_icon;
        public static final int drawer_item_label = R.id.drawer_item_label;
        public static final int drawer_item_select_stripe = R.id.drawer_item_select_stripe;
        public static final int drawer_item_separator_bottom = R.id.drawer_item_separator_bottom;
        public static final int drawer_item_separator_top = R.id.drawer_item_separator_top;
        public static final int drawer_item_subtitle = R.id.drawer_item_subtitle;
        public static final int drawer_item_title = R.id.drawer_item_title;
        public static final int drawer_xpromo_item_download_icon = R.id.drawer_xpromo_item_download_icon;
        public static final int drawer_xpromo_item_icon = R.id.drawer_xpromo_item_icon;
        public static final int drawer_xpromo_item_subtitle = R.id.drawer_xpromo_item_subtitle;
        public static final int drawer_xpromo_item_title = R.id.drawer_xpromo_item_title;
        public static final int edit = R.id.edit;
        public static final int footer_view_container = R.id.footer_view_container;
        public static final int image = R.id.image;
        public static final int main_progress_button_button = R.id.main_progress_button_button;
        public static final int main_progress_button_progress = R.id.main_progress_button_progress;
        public static final int main_status_subtitle = R.id.main_status_subtitle;
        public static final int main_status_title = R.id.main_status_title;
        public static final int message = R.id.message;
        public static final int scroll_container = R.id.scroll_container;
        public static final int secondary_title = R.id.secondary_title;
        public static final int settings = R.id.settings;
        public static final int space_horizontal = R.id.space_horizontal;
        public static final int space_vertical = R.id.space_vertical;
        public static final int switch_bar_label = R.id.switch_bar_label;
        public static final int switch_bar_switch = R.id.switch_bar_switch;
        public static final int switch_bar_title = R.id.switch_bar_title;
        public static final int title = R.id.title;
        public static final int toolbar_subtitle = R.id.toolbar_subtitle;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int txt_container = R.id.txt_container;
    }

    public static final class layout {

        public static final int ui_drawer_header_item = R.layout.ui_drawer_header_item;
        public static final int ui_drawer_item = R.layout.ui_drawer_item;
        public static final int ui_drawer_xpromo_item = R.layout.ui_drawer_xpromo_item;
        public static final int ui_in_app_checkbox_dialog = R.layout.ui_in_app_checkbox_dialog;
        public static final int ui_in_app_dialog_content = R.layout.ui_in_app_dialog_content;
        public static final int ui_in_app_edittext_dialog = R.layout.ui_in_app_edittext_dialog;
        public static final int ui_out_app_dialog_content = R.layout.ui_out_app_dialog_content;
        public static final int ui_out_app_dialog_title = R.layout.ui_out_app_dialog_title;
        public static final int ui_toolbar_content = R.layout.ui_toolbar_content;
        public static final int ui_view_main_progress_button = R.layout.ui_view_main_progress_button;
        public static final int ui_view_main_status_title = R.layout.ui_view_main_status_title;
        public static final int ui_view_out_app_dialog_action = R.layout.ui_view_out_app_dialog_action;
        public static final int ui_view_switch_bar = R.layout.ui_view_switch_bar;
    }

    public static final class string {

        public static final int font_path_regular = R.string.font_path_regular;
        public static final int switch_bar_state_disabled = R.string.switch_bar_state_disabled;
        public static final int switch_bar_state_off = R.string.switch_bar_state_off;
        public static final int switch_bar_state_on = R.string.switch_bar_state_on;
    }

    public static final class styleable {

        public static final int[] UI_DrawerHeaderItem = R.styleable.UI_DrawerHeaderItem;
        public static final int UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible = R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible;
        public static final int UI_DrawerHeaderItem_uiDrawerHeaderItemTitle = R.styleable.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle;
        public static final int[] UI_DrawerItem = R.styleable.UI_DrawerItem;
        public static final int UI_DrawerItem_uiDrawerItemBadgeText = R.styleable.UI_DrawerItem_uiDrawerItemBadgeText;
        public static final int UI_DrawerItem_uiDrawerItemBadgeVisible = R.styleable.UI_DrawerItem_uiDrawerItemBadgeVisible;
        public static final int UI_DrawerItem_uiDrawerItemIcon = R.styleable.UI_DrawerItem_uiDrawerItemIcon;
        public static final int UI_DrawerItem_uiDrawerItemIconColor = R.styleable.UI_DrawerItem_uiDrawerItemIconColor;
        public static final int UI_DrawerItem_uiDrawerItemSeparatorVisible = R.styleable.UI_DrawerItem_uiDrawerItemSeparatorVisible;
        public static final int UI_DrawerItem_uiDrawerItemTitle = R.styleable.UI_DrawerItem_uiDrawerItemTitle;
        public static final int[] UI_DrawerXPromoItem = R.styleable.UI_DrawerXPromoItem;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemIcon = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemIcon;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemState = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemState;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle;
        public static final int UI_DrawerXPromoItem_uiDrawerXPromoItemTitle = R.styleable.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle;
        public static final int[] UI_MainProgressButton = R.styleable.UI_MainProgressButton;
        public static final int UI_MainProgressButton_uiMainProgressButtonText = R.styleable.UI_MainProgressButton_uiMainProgressButtonText;
        public static final int UI_MainProgressButton_uiMainProgressStartAngle = R.styleable.UI_MainProgressButton_uiMainProgressStartAngle;
        public static final int[] UI_MainStatusView = R.styleable.UI_MainStatusView;
        public static final int UI_MainStatusView_uiMainStatusViewSubtitle = R.styleable.UI_MainStatusView_uiMainStatusViewSubtitle;
        public static final int UI_MainStatusView_uiMainStatusViewTitle = R.styleable.UI_MainStatusView_uiMainStatusViewTitle;
        public static final int[] UI_ProgressView = R.styleable.UI_ProgressView;
        public static final int UI_ProgressView_uiProgressViewBackgroundContourColor = R.styleable.UI_ProgressView_uiProgressViewBackgroundContourColor;
        public static final int UI_ProgressView_uiProgressViewPrimaryColor = R.styleable.UI_ProgressView_uiProgressViewPrimaryColor;
        public static final int[] UI_SwitchBar = R.styleable.UI_SwitchBar;
        public static final int UI_SwitchBar_uiSwitchBarChecked = R.styleable.UI_SwitchBar_uiSwitchBarChecked;
        public static final int UI_SwitchBar_uiSwitchBarEnabled = R.styleable.UI_SwitchBar_uiSwitchBarEnabled;
        public static final int UI_SwitchBar_uiSwitchBarTextDisabled = R.styleable.UI_SwitchBar_uiSwitchBarTextDisabled;
        public static final int UI_SwitchBar_uiSwitchBarTextOff = R.styleable.UI_SwitchBar_uiSwitchBarTextOff;
        public static final int UI_SwitchBar_uiSwitchBarTextOn = R.styleable.UI_SwitchBar_uiSwitchBarTextOn;
    }

}
