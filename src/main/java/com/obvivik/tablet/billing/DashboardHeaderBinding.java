/*
 * Binding of the dashboard header (dashboard_header): the main scan button (scanStatusView) and the
 * status texts below it, both filled from a SmartScanViewModel. A change the view model notifies
 * marks the binding dirty and the views are refreshed on the next frame or on
 * executePendingBindings.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.ViewBinder;
import com.avast.android.ui.view.maintile.MainProgressButton;
import com.avast.android.ui.view.maintile.MainStatusView;

public class DashboardHeaderBinding extends ViewDataBinding {

    public final MainProgressButton scanStatusView;

    public final MainStatusView statusView;

    private SmartScanViewModel viewModel;

    private boolean dirty = true;

    protected DashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root carries the binding (the library finds it there when the root is re-attached).
        setRootTag(root);
        scanStatusView = (MainProgressButton) root.findViewById(R.id.dashboard_scan_status);
        statusView = (MainStatusView) root.findViewById(R.id.dashboard_status_text);
        scanStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.onClick(v);
                }
            }
        });
        invalidateAll();
    }

    public static DashboardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dashboard_header, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DashboardHeaderBinding(null, view);
    }

    public void setViewModel(SmartScanViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    public SmartScanViewModel getViewModel() {
        return viewModel;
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
        if (variable instanceof SmartScanViewModel) {
            setViewModel((SmartScanViewModel) variable);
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
        SmartScanViewModel model = viewModel;
        if (model == null) {
            return;
        }
        scanStatusView.setButtonThemes(model.getTileMap());
        ViewBinder.setButtonState(scanStatusView, model.getTabIndex());
        ViewBinder.setButtonText(scanStatusView, model.getStartText());
        ViewBinder.setButtonProgress(scanStatusView, model.getProgress(), true);
        ViewBinder.setButtonRunning(scanStatusView, model.isScanning());
        ViewBinder.setButtonContainer(scanStatusView, model.isScanning(), model.getContainer());
        ViewBinder.setStatusTitle(statusView, model.getStatusTitle());
        ViewBinder.setStatusSubtitle(statusView, model.getStatusSubtitle());
        ViewBinder.setStatusTitleColor(statusView, model.getStatusIcon());
    }
}
