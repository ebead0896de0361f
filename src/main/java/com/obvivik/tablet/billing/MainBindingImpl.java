/*
 * The binding the data-binding mapper makes for fragment_main: the dashboard (its action bar elevation). Everything it binds is in
 * MainFragmentBinding.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MainBindingImpl extends MainFragmentBinding {

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
