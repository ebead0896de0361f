/*
 * Data-binding base for the Wi-Fi scan screen, inflated from fragment_network_security: the scan
 * card (icon, progress, title, subtitle, footer and hint, shown from a NetworkSecurityCardViewModel)
 * and the progress ad below it.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class NetworkSecurityFragmentBinding extends ViewDataBinding {

    /**
     * The ad shown while the scan runs: its wrapper and the list the ad goes into.
     */
    public static class ProgressAd {
        public final View adWrapper;

        public final RecyclerView adContainer;

        ProgressAd(View adWrapper, RecyclerView adContainer) {
            this.adWrapper = adWrapper;
            this.adContainer = adContainer;
        }
    }

    public final View scanContent;

    public final ImageView icon;

    public final ProgressBar progress;

    public final TextView title;

    public final TextView subtitle;

    public final TextView footer;

    public final TextView hint;

    public final ProgressAd progressAd;

    protected NetworkSecurityCardViewModel viewModel;

    protected NetworkSecurityFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View scanContent, ImageView icon, ProgressBar progress, TextView title, TextView subtitle, TextView footer,
            TextView hint, View adWrapper, RecyclerView adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanContent = scanContent;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.hint = hint;
        this.progressAd = new ProgressAd(adWrapper, adContainer);
    }

    public abstract void setViewModel(NetworkSecurityCardViewModel viewModel);

    public NetworkSecurityCardViewModel getViewModel() {
        return viewModel;
    }

    public static NetworkSecurityFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NetworkSecurityFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent component) {
        View view = inflater.inflate(R.layout.fragment_network_security, root, attachToRoot);
        if (attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new NetworkSecurityBindingImpl(component, view);
    }
}
