/*
 * Data-binding base for the Wi-Fi speed check screen, inflated from fragment_wifi_speed_check: the
 * measuring part (header, status, gauge), the result part (icon and speeds) and the progress ad,
 * shown from a WifiSpeedCheckViewModel.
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
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class FragmentWifiSpeedCheckBinding extends ViewDataBinding {

    /**
     * The ad shown while the check runs: the part that holds it and the list it goes into.
     */
    public static class AdLayout {
        public final View adContent;

        public final RecyclerView adContainer;

        AdLayout(View adContent, RecyclerView adContainer) {
            this.adContent = adContent;
            this.adContainer = adContainer;
        }
    }

    public final View progressView;

    public final TextView header;

    public final TextView status;

    public final ImageView speedMeter;

    public final View resultView;

    public final ImageView resultIcon;

    public final TextView downloadSpeed;

    public final TextView uploadSpeed;

    public final AdLayout adLayout;

    protected WifiSpeedCheckViewModel viewModel;

    protected FragmentWifiSpeedCheckBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View progressView, TextView header, TextView status, ImageView speedMeter, View resultView,
            ImageView resultIcon, TextView downloadSpeed, TextView uploadSpeed, View adContent, RecyclerView adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.header = header;
        this.status = status;
        this.speedMeter = speedMeter;
        this.resultView = resultView;
        this.resultIcon = resultIcon;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
        this.adLayout = new AdLayout(adContent, adContainer);
    }

    public abstract void setViewModel(WifiSpeedCheckViewModel viewModel);

    public static FragmentWifiSpeedCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_wifi_speed_check, root, attachToRoot);
        if (attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new WifiSpeedCheckBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
