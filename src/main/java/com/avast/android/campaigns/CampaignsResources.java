/*
 * The campaigns library's own layouts and view ids that its pages find by these names.
 */
package com.avast.android.campaigns;

import com.obvivik.tablet.R;

public final class CampaignsResources {

    private CampaignsResources() {
    }

    public static final class layout {
        public static final int fragment_overlay_single_button = R.layout.fragment_overlay_single_button;
        public static final int campaigns_html_page = R.layout.campaigns_html_page;

        private layout() {
        }
    }

    public static final class id {
        public static final int overlay_close = R.id.overlay_close;
        public static final int overlay_title = R.id.overlay_title;
        public static final int overlay_image = R.id.overlay_image;
        public static final int overlay_text_primary = R.id.overlay_text_primary;
        public static final int overlay_text_secondary = R.id.overlay_text_secondary;
        public static final int overlay_primary_button_frame = R.id.overlay_primary_button_frame;
        public static final int overlay_primary_button_text = R.id.overlay_primary_button_text;
        public static final int html_page_progress_bar = R.id.html_page_progress_bar;
        public static final int html_page_frame = R.id.html_page_frame;

        private id() {
        }
    }
}
