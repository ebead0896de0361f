/*
 * The binding the data-binding mapper makes for fragment_interstitial_welcome_to_av6: the welcome screen after a migration. Everything it binds is in
 * WelcomeToAv6Binding.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;

public class InterstitialWelcomeToAv6BindingImpl extends WelcomeToAv6Binding {

    public InterstitialWelcomeToAv6BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
