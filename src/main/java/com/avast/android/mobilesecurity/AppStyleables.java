/*
 * The view ids and styleables the app's custom views and screens read, under the names their code
 * uses; each is the R value of the same resource.
 */
package com.avast.android.mobilesecurity;

import com.obvivik.tablet.R;

public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class id {
        public static final int account_connected_email = R.id.account_connected_email;
        public static final int account_connected_title = R.id.account_connected_title;
        public static final int account_disconnect = R.id.account_disconnect;
        public static final int account_web = R.id.account_web;
        public static final int button_1 = R.id.button_1;
        public static final int button_2 = R.id.button_2;
        public static final int button_save_text_1 = R.id.button_save_text_1;
        public static final int button_text_1 = R.id.button_text_1;
        public static final int button_text_2 = R.id.button_text_2;
        public static final int button_visual = R.id.button_visual;
        public static final int feature_icon = R.id.feature_icon;
        public static final int feature_subtitle = R.id.feature_subtitle;
        public static final int feature_title = R.id.feature_title;
        public static final int features = R.id.features;
        public static final int group_divider = R.id.group_divider;
        public static final int group_features_container = R.id.group_features_container;
        public static final int group_footer = R.id.group_footer;
        public static final int group_title = R.id.group_title;
        public static final int monthly_button = R.id.monthly_button;
        public static final int monthly_button_visual = R.id.monthly_button_visual;
        public static final int monthly_price_period = R.id.monthly_price_period;
        public static final int monthly_price_value = R.id.monthly_price_value;
        public static final int monthly_title = R.id.monthly_title;
        public static final int offer_primary = R.id.offer_primary;
        public static final int offer_secondary = R.id.offer_secondary;
        public static final int offer_ternary = R.id.offer_ternary;
        public static final int permission_button = R.id.permission_button;
        public static final int permission_overlay = R.id.permission_overlay;
        public static final int permission_policy = R.id.permission_policy;
        public static final int primary_button = R.id.primary_button;
        public static final int primary_button_visual = R.id.primary_button_visual;
        public static final int primary_features = R.id.primary_features;
        public static final int primary_price_period = R.id.primary_price_period;
        public static final int primary_price_value = R.id.primary_price_value;
        public static final int primary_title = R.id.primary_title;
        public static final int save_text = R.id.save_text;
        public static final int secondary_button = R.id.secondary_button;
        public static final int secondary_button_visual = R.id.secondary_button_visual;
        public static final int secondary_features = R.id.secondary_features;
        public static final int secondary_price_period = R.id.secondary_price_period;
        public static final int secondary_price_value = R.id.secondary_price_value;
        public static final int secondary_title = R.id.secondary_title;
        public static final int tab_layout = R.id.tab_layout;
        public static final int title = R.id.title;
        public static final int txt_subtitle = R.id.txt_subtitle;
        public static final int underline_1 = R.id.underline_1;
        public static final int underline_2 = R.id.underline_2;
        public static final int view_pager = R.id.view_pager;
        public static final int web_activation_btn_positive = R.id.web_activation_btn_positive;
        public static final int welcome_button = R.id.welcome_button;
        public static final int welcome_policy = R.id.welcome_policy;
        public static final int yearly_button = R.id.yearly_button;
        public static final int yearly_button_visual = R.id.yearly_button_visual;
        public static final int yearly_price_period = R.id.yearly_price_period;
        public static final int yearly_price_value = R.id.yearly_price_value;
        public static final int yearly_title = R.id.yearly_title;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] ActionStateView = R.styleable.ActionStateView;

        private styleable() {
        }
    }

    /** The custom views' styleables, with the indices AnimatedIconCircleView reads by name. */
    public static final class SwitchRowStyleables {
        public static final int[] SwitchRow = R.styleable.SwitchRow;
        public static final int[] PinView = R.styleable.PinView;
        public static final int[] SpeedBarView = R.styleable.SpeedBarView;
        public static final int[] GreyableTextView = R.styleable.GreyableTextView;
        public static final int[] ArrowView = R.styleable.ArrowView;
        public static final int[] AnimatedIconCircleView = R.styleable.AnimatedIconCircleView;
        public static final int AnimatedIconCircleView_animationDelayValue = R.styleable.AnimatedIconCircleView_animationDelayValue;
        public static final int AnimatedIconCircleView_lineWidth = R.styleable.AnimatedIconCircleView_lineWidth;
        public static final int AnimatedIconCircleView_startColor = R.styleable.AnimatedIconCircleView_startColor;
        public static final int AnimatedIconCircleView_endColor = R.styleable.AnimatedIconCircleView_endColor;
        public static final int AnimatedIconCircleView_extended = R.styleable.AnimatedIconCircleView_extended;

        private SwitchRowStyleables() {
        }
    }
}
