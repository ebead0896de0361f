/*
 * Concrete binding for fragment_network_security. The view model is observed (local field 0): any
 * property change marks the binding dirty, and the next pass copies the card's icon, progress and
 * texts into the views; a hint tap goes to the view model.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class NetworkSecurityBindingImpl extends NetworkSecurityFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.network_security_scan_content, 1);
        sViewsWithIds.put(R.id.network_security_scan_icon, 2);
        sViewsWithIds.put(R.id.network_security_scan_progress, 3);
        sViewsWithIds.put(R.id.network_security_scan_title, 4);
        sViewsWithIds.put(R.id.network_security_scan_subtitle, 5);
        sViewsWithIds.put(R.id.network_security_scan_footer, 6);
        sViewsWithIds.put(R.id.network_security_scan_hint, 7);
        sViewsWithIds.put(R.id.network_security_progress_ad_wrapper, 8);
        sViewsWithIds.put(R.id.network_security_progress_ad_container, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public NetworkSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NetworkSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[1],
                (ImageView) bindings[2],
                (ProgressBar) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[8],
                (RecyclerView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSecurityCardViewModel model = viewModel;
                if (model != null) {
                    model.onClick(v);
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof NetworkSecurityCardViewModel) {
            setViewModel((NetworkSecurityCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NetworkSecurityCardViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        NetworkSecurityCardViewModel model = viewModel;
        if (model == null) {
            return;
        }
        icon.setImageDrawable(model.getIcon());
        progress.setProgress(Math.round(model.getProgress() * 100));
        progress.setVisibility(model.isScanning() ? View.VISIBLE : View.INVISIBLE);
        setText(title, model.getTitle());
        setText(subtitle, model.getSubtitle());
        setText(footer, model.getFooter());
        setText(hint, model.getHint());
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
