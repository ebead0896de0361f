/*
 * Holds fixed int identifiers, grouped into nested classes by the kind of value they name. Each
 * field is public static final, and no two fields share a value, so each number maps back to
 * exactly one name. Fields given a literal in their declaration are compile-time constants that
 * Java copies into every class that reads them. Fields set in a static block are not constants and
 * are read when the code runs.
 */
package com.obvivik.tablet.billing;

public final class CleanerResources {
    /**
     * Identifiers in the Bools group; the abc_ entries use literal initializers.
     */
    public static final class Bools {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_allow_stacked_button_bar = 2131034113;
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        /**
         * Assigned in the static block below, so unlike the literal fields above it cannot serve
         * as a switch case label or annotation value. A change to its number reaches readers
         * without recompiling them.
         */
        public static final int config_notify_cleaner_db_update;

        static {
            config_notify_cleaner_db_update = 2131034118;
        }
    }

    /**
     * Identifiers in the Strings group. The abc_ entries and a few others are literal constants,
     * and the rest are blank finals set in the static block.
     */
    public static final class Strings {
        public static final int abc_action_bar_home_description = 2131886099;
        public static final int abc_action_bar_up_description = 2131886100;
        public static final int abc_action_menu_overflow_description = 2131886101;
        public static final int abc_action_mode_done = 2131886102;
        public static final int abc_activity_chooser_view_see_all = 2131886103;
        public static final int abc_activitychooserview_choose_application = 2131886104;
        public static final int abc_capital_off = 2131886105;
        public static final int abc_capital_on = 2131886106;
        public static final int abc_font_family_body_1_material = 2131886107;
        public static final int abc_font_family_body_2_material = 2131886108;
        public static final int abc_font_family_button_material = 2131886109;
        public static final int abc_font_family_caption_material = 2131886110;
        public static final int abc_font_family_display_1_material = 2131886111;
        public static final int abc_font_family_display_2_material = 2131886112;
        public static final int abc_font_family_display_3_material = 2131886113;
        public static final int abc_font_family_display_4_material = 2131886114;
        public static final int abc_font_family_headline_material = 2131886115;
        public static final int abc_font_family_menu_material = 2131886116;
        public static final int abc_font_family_subhead_material = 2131886117;
        public static final int abc_font_family_title_material = 2131886118;
        public static final int abc_search_hint = 2131886129;
        public static final int abc_searchview_description_clear = 2131886130;
        public static final int abc_searchview_description_query = 2131886131;
        public static final int abc_searchview_description_search = 2131886132;
        public static final int abc_searchview_description_submit = 2131886133;
        public static final int abc_searchview_description_voice = 2131886134;
        public static final int abc_shareactionprovider_share_with = 2131886135;
        public static final int abc_shareactionprovider_share_with_application = 2131886136;
        public static final int abc_toolbar_collapse_description = 2131886137;
        /**
         * Blank final: Java requires the static block to assign it exactly once, or compilation
         * fails.
         */
        public static final int config_folder_db_url;
        public static final int search_menu_title = 2131890386;
        public static final int status_bar_notification_info_overflow = 2131890679;
        public static final int toast_database_updated = 2131890717;
        /**
         * The ucache_type_ fields take consecutive values in declaration order, one apart, as the
         * static block shows.
         */
        public static final int ucache_type_backup;
        public static final int ucache_type_dictionary;
        public static final int ucache_type_downloaded_data;
        public static final int ucache_type_exported_data;
        public static final int ucache_type_history;
        public static final int ucache_type_localisation;
        public static final int ucache_type_obb;
        public static final int ucache_type_offline_books;
        public static final int ucache_type_offline_data;
        public static final int ucache_type_offline_game_data;
        public static final int ucache_type_offline_maps;
        public static final int ucache_type_offline_media;

        static {
            config_folder_db_url = 2131887095;
            ucache_type_backup = 2131890741;
            ucache_type_dictionary = 2131890742;
            ucache_type_downloaded_data = 2131890743;
            ucache_type_exported_data = 2131890744;
            ucache_type_history = 2131890745;
            ucache_type_localisation = 2131890746;
            ucache_type_obb = 2131890747;
            ucache_type_offline_books = 2131890748;
            ucache_type_offline_data = 2131890749;
            ucache_type_offline_game_data = 2131890750;
            ucache_type_offline_maps = 2131890751;
            ucache_type_offline_media = 2131890752;
        }
    }
}
