/*
 * Concrete binding for fragment_wifi_speed_check. The view model is observed (local field 0): any
 * property change marks the binding dirty, and the next pass copies the header, status, gauge,
 * result icon and speeds into the views.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class WifiSpeedCheckBindingImpl extends FragmentWifiSpeedCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speed_check_progress, 1);
        sViewsWithIds.put(R.id.speed_check_header, 2);
        sViewsWithIds.put(R.id.speed_check_status, 3);
        sViewsWithIds.put(R.id.speed_check_speed_meter, 4);
        sViewsWithIds.put(R.id.speed_check_result, 5);
        sViewsWithIds.put(R.id.speed_check_result_icon, 6);
        sViewsWithIds.put(R.id.speed_check_download_speed, 7);
        sViewsWithIds.put(R.id.speed_check_upload_speed, 8);
        sViewsWithIds.put(R.id.speed_check_ad_content, 9);
        sViewsWithIds.put(R.id.speed_check_ad_container, 10);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public WifiSpeedCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WifiSpeedCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (View) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (View) bindings[9],
                (RecyclerView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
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
        if (variable instanceof WifiSpeedCheckViewModel) {
            setViewModel((WifiSpeedCheckViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WifiSpeedCheckViewModel viewModel) {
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
        WifiSpeedCheckViewModel model = viewModel;
        if (model == null) {
            return;
        }
        if (model.getHeaderResId() != 0) {
            header.setText(model.getHeaderResId());
        } else {
            header.setText(null);
        }
        status.setText(model.getStatusText());
        speedMeter.setImageDrawable(model.getGaugeDrawable());
        resultIcon.setImageDrawable(model.getIconDrawable());
        downloadSpeed.setText(model.getDownloadSpeedText());
        uploadSpeed.setText(model.getUploadSpeedText());
    }
}
