/*
 * The support library's toolbar attributes, taken from the program's generated R class.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.R;

public final class TabletStyleables {

    private TabletStyleables() {
    }

    public static final class attr {
        public static final int toolbarStyle = R.attr.toolbarStyle;
    }

    public static final class ToolbarStyleables {
        public static final int[] Toolbar = R.styleable.Toolbar;
        public static final int Toolbar_titleTextAppearance = R.styleable.Toolbar_titleTextAppearance;
        public static final int Toolbar_subtitleTextAppearance = R.styleable.Toolbar_subtitleTextAppearance;
    }
}
