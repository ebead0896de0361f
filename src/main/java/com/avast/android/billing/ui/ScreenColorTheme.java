/*
 * Immutable AutoValue set of up to four colors. Each is a boxed Integer, so null means not set.
 * The purchase activities read only the first and second colors, and each null one falls back on
 * its own to a default: ui_white for the first, ui_dark for the second.
 */
package com.avast.android.billing.ui;

import android.support.annotation.Nullable;

import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScreenColorTheme implements IScreenColorTheme {

    public static ScreenColorThemeBuilder builder() {
        return new $AutoValue_ScreenColorTheme.Builder();
    }

    @Nullable
    @Override
    public abstract Integer getThirdColor();

    @Nullable
    @Override
    public abstract Integer getFourthColor();

    /**
     * A set value replaces ui_white in the activities. For example, setting only this color leaves
     * the second color at ui_dark.
     */
    @Nullable
    @Override
    public abstract Integer getFirstColor();

    /**
     * The activities tint the action bar title, back arrow and overflow icon with this color.
     */
    @Nullable
    @Override
    public abstract Integer getSecondColor();

    @AutoValue.Builder
    public abstract static class ScreenColorThemeBuilder {

        /**
         * Sets the background color.
         *
         * @param fc the background color.
         * @return ScreenColorThemeBuilder with background color set
         */
        public abstract ScreenColorThemeBuilder setFirstColor(Integer fc);

        /**
         * Sets the text color.
         *
         * @param sc the text color.
         * @return ScreenColorThemeBuilder with text color set
         */
        public abstract ScreenColorThemeBuilder setSecondColor(Integer sc);

        /**
         * Sets the third color.
         *
         * @param tc the third color.
         * @return ScreenColorThemeBuilder with third color set
         */
        public abstract ScreenColorThemeBuilder setThirdColor(Integer tc);

        /**
         * Sets the fourth color.
         *
         * @param uc the fourth color.
         * @return ScreenColorThemeBuilder with fourth color set
         */
        public abstract ScreenColorThemeBuilder setFourthColor(Integer uc);

        /**
         * Succeeds with nothing set; all four colors are then null.
         */
        public abstract ScreenColorTheme build();

    }
}
