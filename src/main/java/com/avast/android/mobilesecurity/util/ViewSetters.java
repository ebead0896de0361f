/*
 * Reusable ButterKnife setters that apply one value to each view in a list: alpha, enabled,
 * visibility or activated state. The index argument is ignored.
 */
package com.avast.android.mobilesecurity.util;

import android.view.View;

import butterknife.ButterKnife;

public class ViewSetters {

    public static final ButterKnife.Setter<View, Float> alphaSetter = new ButterKnife.Setter<View, Float>() {
        @Override
        public void set(View view, Float value, int index) {
            // Each value is unboxed before the call, so a null value throws NullPointerException.
            view.setAlpha(value);
        }
    };

    public static final ButterKnife.Setter<View, Boolean> enabledSetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            view.setEnabled(value);
        }
    };

    public static final ButterKnife.Setter<View, Integer> visibilitySetter = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(View view, Integer value, int index) {
            // Expects one of the View visibility constants VISIBLE, INVISIBLE or GONE.
            view.setVisibility(value);
        }
    };

    public static final ButterKnife.Setter<View, Boolean> activatedSetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            view.setActivated(value);
        }
    };
}
