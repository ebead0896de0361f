/*
 * Adds the progress ring's primary, secondary and background colours to the button's gradient
 * colours. Equality and hashing cover all six values.
 */
package com.avast.android.ui.view.maintile;

public class ButtonTheme extends ButtonBackground {

    private final int primaryColor;
    private final int secondaryColor;
    private final int backgroundColor;

    /**
     * The first three arguments are ring colours and the last three are gradient colours; all are
     * ints, so swapped arguments still compile.
     */
    public ButtonTheme(final int primaryColor, final int secondaryColor, final int backgroundColor,
                       final int startColor, final int centerColor, final int endColor) {

        super(startColor, centerColor, endColor);

        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Gradient colours and exact class are checked first via the parent class.
        if (!super.equals(o)) return false;

        final ButtonTheme that = (ButtonTheme) o;

        if (primaryColor != that.primaryColor) return false;
        if (secondaryColor != that.secondaryColor) return false;
        return backgroundColor == that.backgroundColor;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + primaryColor;
        result = 31 * result + secondaryColor;
        result = 31 * result + backgroundColor;
        return result;
    }
}
