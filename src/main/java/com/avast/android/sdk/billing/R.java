package com.avast.android.sdk.billing;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {
                2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896
        };
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                2130968888,
                2130968897,
                2130968898,
                2130968899,
                2130969358
        };


        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952154;
        public static final int TextAppearance_Compat_Notification_Info = 2131952155;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952157;
        public static final int TextAppearance_Compat_Notification_Time = 2131952160;
        public static final int TextAppearance_Compat_Notification_Title = 2131952162;
        public static final int Widget_Compat_NotificationActionContainer = 2131952559;
        public static final int Widget_Compat_NotificationActionText = 2131952560;


        private style() {
        }
    }

    public static final class string {
        public static final int common_ids_permission_label = 2131887091;
        public static final int status_bar_notification_info_overflow = 2131890679;


        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558690;
        public static final int notification_action_tombstone = 2131558691;
        public static final int notification_template_custom_big = 2131558698;
        public static final int notification_template_icon_group = 2131558699;
        public static final int notification_template_part_chronometer = 2131558703;
        public static final int notification_template_part_time = 2131558704;


        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427387;


        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361845;
        public static final int action_divider = 2131361848;
        public static final int action_image = 2131361853;
        public static final int action_text = 2131361888;
        public static final int actions = 2131361895;
        public static final int async = 2131362025;
        public static final int blocking = 2131362048;
        public static final int chronometer = 2131362163;
        public static final int forever = 2131362489;
        public static final int icon = 2131362566;
        public static final int icon_group = 2131362572;
        public static final int info = 2131362600;
        public static final int italic = 2131362607;
        public static final int line1 = 2131362659;
        public static final int line3 = 2131362660;
        public static final int normal = 2131362760;
        public static final int notification_background = 2131362774;
        public static final int notification_main_column = 2131362791;
        public static final int notification_main_column_container = 2131362792;
        public static final int right_icon = 2131362986;
        public static final int right_side = 2131362988;
        public static final int text = 2131363346;
        public static final int text2 = 2131363347;
        public static final int time = 2131363379;
        public static final int title = 2131363380;


        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231413;
        public static final int notification_bg = 2131231414;
        public static final int notification_bg_low = 2131231415;
        public static final int notification_bg_low_normal = 2131231416;
        public static final int notification_bg_low_pressed = 2131231417;
        public static final int notification_bg_normal = 2131231418;
        public static final int notification_bg_normal_pressed = 2131231419;
        public static final int notification_icon_background = 2131231420;
        public static final int notification_template_icon_bg = 2131231421;
        public static final int notification_template_icon_low_bg = 2131231422;
        public static final int notification_tile_bg = 2131231423;
        public static final int notify_panel_notification_icon_bg = 2131231424;


        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165379;
        public static final int compat_button_inset_vertical_material = 2131165380;
        public static final int compat_button_padding_horizontal_material = 2131165381;
        public static final int compat_button_padding_vertical_material = 2131165382;
        public static final int compat_control_corner_material = 2131165383;
        public static final int notification_action_icon_size = 2131165795;
        public static final int notification_action_text_size = 2131165796;
        public static final int notification_big_circle_margin = 2131165797;
        public static final int notification_content_margin_start = 2131165798;
        public static final int notification_large_icon_height = 2131165831;
        public static final int notification_large_icon_width = 2131165833;
        public static final int notification_main_column_padding_top = 2131165834;
        public static final int notification_media_narrow_margin = 2131165835;
        public static final int notification_right_icon_size = 2131165836;
        public static final int notification_right_side_padding_top = 2131165837;
        public static final int notification_small_icon_background_padding = 2131165838;
        public static final int notification_small_icon_size_as_large = 2131165839;
        public static final int notification_subtext_size = 2131165840;
        public static final int notification_top_pad = 2131165841;
        public static final int notification_top_pad_large_text = 2131165842;


        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099971;
        public static final int notification_icon_bg_color = 2131099980;
        public static final int ripple_material_light = 2131100020;
        public static final int secondary_text_default_material_light = 2131100032;


        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;


        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968888;
        public static final int fontProviderAuthority = 2130968891;
        public static final int fontProviderCerts = 2130968892;
        public static final int fontProviderFetchStrategy = 2130968893;
        public static final int fontProviderFetchTimeout = 2130968894;
        public static final int fontProviderPackage = 2130968895;
        public static final int fontProviderQuery = 2130968896;
        public static final int fontStyle = 2130968897;
        public static final int fontWeight = 2130968899;


        private attr() {
        }
    }

}
