/*
 * The binding the data-binding mapper makes for the tablet (sw720dp) fragment_main: the dashboard on large screens (its action bar elevation). Everything it binds is in
 * MainFragmentBinding.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MainBindingSw720dpImpl extends MainFragmentBinding {

    public MainBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
