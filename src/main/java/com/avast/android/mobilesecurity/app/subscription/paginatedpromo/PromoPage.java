/*
 * Defines the base for promo pages: each page inflates the same layout, and its content is shown
 * by the main fragment's shared views, which read the four abstract getters.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;

public abstract class PromoPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_paginated_promo, container, false);

        return layout;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract int getIconRes();

    /**
     * Implementations return the start, center and end colors used by the icon background's
     * ColorTransitionDrawable.
     */
    public abstract int[] getGradientColors();
}
