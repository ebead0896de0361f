/*
 * The binding the data-binding mapper makes for part_fragment_main_header: the dashboard header (scan button and status texts). Everything it binds is in
 * DashboardHeaderBinding.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PartFragmentMainHeaderBindingImpl extends DashboardHeaderBinding {

    public PartFragmentMainHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
