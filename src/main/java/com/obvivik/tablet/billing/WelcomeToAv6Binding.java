/*
 * Binding of the welcome screen after a migration (fragment_interstitial_welcome_to_av6): title,
 * body, the continue button and the upgrade button, filled from a WelcomeViewModel. The upgrade
 * button is hidden while the model has no upgrade text (pro users).
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class WelcomeToAv6Binding extends ViewDataBinding {

    public final TextView title;

    public final TextView body;

    public final Button startPurchaseButton;

    public final Button continueButton;

    private WelcomeViewModel viewModel;

    private boolean dirty = true;

    protected WelcomeToAv6Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        setRootTag(root);
        title = (TextView) root.findViewById(R.id.welcome_to_av6_title);
        body = (TextView) root.findViewById(R.id.welcome_to_av6_body);
        startPurchaseButton = (Button) root.findViewById(R.id.welcome_to_av6_start_purchase);
        continueButton = (Button) root.findViewById(R.id.welcome_to_av6_continue);
        invalidateAll();
    }

    public static WelcomeToAv6Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_interstitial_welcome_to_av6, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WelcomeToAv6Binding(null, view);
    }

    public void setViewModel(WelcomeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof WelcomeViewModel) {
            setViewModel((WelcomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        WelcomeViewModel model = viewModel;
        if (model == null) {
            return;
        }
        title.setText(model.getTitleText());
        body.setText(model.getBodyText());
        continueButton.setText(model.getContinueText());
        startPurchaseButton.setText(model.getUpgradeText());
        startPurchaseButton.setVisibility(model.getUpgradeText() == null ? View.GONE : View.VISIBLE);
    }
}
