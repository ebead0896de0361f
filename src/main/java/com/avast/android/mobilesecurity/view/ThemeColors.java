/*
 * Maps a numeric state to colours resolved from the current theme, for gradients, base fills, text
 * and progress bars. Every lookup follows the same switch. State 1 picks the warning attribute, 2
 * the safe one and 3 the neutral one. State 4 gives a fully transparent colour without touching
 * the theme, and any other value picks the default attribute. resolveThemeColor turns the chosen
 * attribute into a colour int, and createGradient combines the three gradient lookups into one
 * drawable.
 */
package com.avast.android.mobilesecurity.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.obvivik.tablet.R;

public class ThemeColors {
    /**
     * Alpha 0, so it draws nothing whatever its RGB; every lookup returns it for state 4.
     */
    private static final int transparentColor = Color.argb(0, 255, 255, 255);

    /**
     * Each call builds a new drawable whose colours run from bottom-left (start) through the
     * centre to top-right (end). For example, state 2 gives the theme's gradientColorSafeStart,
     * gradientColorSafeCenter and gradientColorSafeEnd.
     */
    public static GradientDrawable createGradient(Resources.Theme theme, int state) {
        return new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[] {
                startColor(theme, state),
                centerColor(theme, state),
                endColor(theme, state)
        });
    }

    /**
     * The order of the cases has no effect; states such as 0, 5 or -1 all fall through to the
     * default attribute.
     */
    public static int startColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.gradientColorWarningStart);
            case 3:
                return resolveThemeColor(theme, R.attr.gradientColorNeutralStart);
            case 2:
                return resolveThemeColor(theme, R.attr.gradientColorSafeStart);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.gradientColorDefaultStart);
        }
    }

    public static int centerColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.gradientColorWarningCenter);
            case 3:
                return resolveThemeColor(theme, R.attr.gradientColorNeutralCenter);
            case 2:
                return resolveThemeColor(theme, R.attr.gradientColorSafeCenter);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.gradientColorDefaultCenter);
        }
    }

    public static int endColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.gradientColorWarningEnd);
            case 3:
                return resolveThemeColor(theme, R.attr.gradientColorNeutralEnd);
            case 2:
                return resolveThemeColor(theme, R.attr.gradientColorSafeEnd);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.gradientColorDefaultEnd);
        }
    }
    /**
     * Same state mapping as the gradient lookups, for a single solid colour.
     */
    public static int baseColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.baseColorWarning);
            case 3:
                return resolveThemeColor(theme, R.attr.baseColorNeutral);
            case 2:
                return resolveThemeColor(theme, R.attr.baseColorSafe);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.baseColorDefault);
        }
    }

    public static int textColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.textColorWarning);
            case 3:
                return resolveThemeColor(theme, R.attr.textColorNeutral);
            case 2:
                return resolveThemeColor(theme, R.attr.textColorSafe);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.textColorDefault);
        }
    }

    /**
     * The three progress lookups share one mapping, so passing the same state to all three gives a
     * matching primary, secondary and background set.
     */
    public static int progressPrimaryColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.progressColorWarningPrimary);
            case 3:
                return resolveThemeColor(theme, R.attr.progressColorNeutralPrimary);
            case 2:
                return resolveThemeColor(theme, R.attr.progressColorSafePrimary);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.progressColorDefaultPrimary);
        }
    }

    public static int progressSecondaryColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.progressColorWarningSecondary);
            case 3:
                return resolveThemeColor(theme, R.attr.progressColorNeutralSecondary);
            case 2:
                return resolveThemeColor(theme, R.attr.progressColorSafeSecondary);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.progressColorDefaultSecondary);
        }
    }

    public static int progressBackgroundColor(Resources.Theme theme, int state) {
        switch (state) {
            case 1:
                return resolveThemeColor(theme, R.attr.progressColorWarningBackground);
            case 3:
                return resolveThemeColor(theme, R.attr.progressColorNeutralBackground);
            case 2:
                return resolveThemeColor(theme, R.attr.progressColorSafeBackground);
            case 4:
                return transparentColor;
            default:
                return resolveThemeColor(theme, R.attr.progressColorDefaultBackground);
        }
    }

    /**
     * resolveAttribute with resolveRefs true follows references to the final value, and tv.data
     * holds the packed ARGB colour when the attribute resolves to a colour. If the theme does not
     * define the attribute, 0 is returned, which is fully transparent black.
     */
    private static int resolveThemeColor(Resources.Theme theme, int attrRes) {
        TypedValue tv = new TypedValue();
        final boolean resolved = theme.resolveAttribute(attrRes, tv, true);
        return resolved ? tv.data : 0;
    }
}
