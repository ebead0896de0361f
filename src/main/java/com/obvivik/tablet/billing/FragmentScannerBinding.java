/*
 * Data-binding base for the smart scan screen, inflated from fragment_scanner. It holds the content
 * block, the progress bar, the results icon, the texts and the ad card, plus the scan card view
 * model they show. ScannerBindingImpl fills the views from the model.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class FragmentScannerBinding extends ViewDataBinding {

    public final View content;

    public final ProgressBar progress;

    public final ImageView results;

    public final TextView title;

    public final TextView subtitle;

    public final TextView footer;

    public final AdLayout adLayout;

    protected ScanCardViewModel viewModel;

    protected FragmentScannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        content = root.findViewById(R.id.scanner_content);
        progress = root.findViewById(R.id.scanner_progress);
        results = root.findViewById(R.id.scanner_results);
        title = root.findViewById(R.id.scanner_title);
        subtitle = root.findViewById(R.id.scanner_subtitle);
        footer = root.findViewById(R.id.scanner_footer);
        adLayout = new AdLayout(root.findViewById(R.id.scanner_ad_card), root.findViewById(R.id.scanner_ad_container));
    }

    public abstract void setViewModel(ScanCardViewModel viewModel);

    public ScanCardViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_scanner, root, attachToRoot);
        if (attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new ScannerBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * The ad card at the bottom of the screen and the container the ad view goes into.
     */
    public static class AdLayout {
        public final View adCard;
        public final ViewGroup adContainer;

        AdLayout(View adCard, ViewGroup adContainer) {
            this.adCard = adCard;
            this.adContainer = adContainer;
        }
    }
}
