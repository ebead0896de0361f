package com.ixvozo.tuneup.traffic;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of the data plan dialogs: an edit is kept only when the whole resulting text is a
 * number within [min, max] (empty text is kept, so the field can be cleared and retyped).
 */
public class NumberRangeFilter implements InputFilter {

    private final double min;
    private final double max;

    public NumberRangeFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        return "";
    }
}
