/*
 * Binding of the dashboard (fragment_main). Its one variable is the action bar elevation: the
 * ScaledProgress the dashboard feeds with its scroll offset, applied to the host activity's
 * action bar.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;

public class MainFragmentBinding extends ViewDataBinding {

    private ScaledProgress actionBarElevation;

    private boolean dirty = true;

    protected MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root carries the binding (the library finds it there when the root is re-attached).
        setRootTag(root);
        invalidateAll();
    }

    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_main, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new MainFragmentBinding(null, view);
    }

    public void setActionBarElevation(ScaledProgress actionBarElevation) {
        this.actionBarElevation = actionBarElevation;
        updateRegistration(0, actionBarElevation == null ? null : actionBarElevation.progress);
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
        if (variable instanceof ScaledProgress) {
            setActionBarElevation((ScaledProgress) variable);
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
        if (actionBarElevation == null || actionBarElevation.progress.get() == null) {
            return;
        }
        Context context = getRoot().getContext();
        while (context instanceof ContextWrapper && !(context instanceof AppCompatActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(actionBarElevation.progress.get());
            }
        }
    }
}
