/*
 * The binding of fragment_clipboard_cleaner to its ClipboardCleanerViewModel: the progress circle
 * shows the progress and the status image, the title and subtitle the texts of the current state,
 * the summary is shown while cleaning runs, and the root takes the state's gradient. Any change of
 * the model rebinds all views.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerViewModel;
import com.avast.android.mobilesecurity.util.ProgressCircleUtils;
import com.avast.android.ui.view.IconProgressCircle;

public class ClipboardCleanerBindingImpl extends ClipboardCleanerBinding {

    private static final int BR_MODEL = 14;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = 1L;

    public ClipboardCleanerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ClipboardCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (IconProgressCircle) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressCircle.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (variableId == BR_MODEL) {
            setModel((ClipboardCleanerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ClipboardCleanerViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags = 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        ClipboardCleanerViewModel model = this.model;
        if (model == null) {
            return;
        }
        ProgressCircleUtils.setProgress(progressCircle, model.getProgress(), model.isAnimating());
        progressCircle.setIconDrawable(model.getStatusImage());
        title.setText(model.getTitleText());
        subtitle.setText(model.getHeaderText());
        summary.setVisibility(model.getFooterVisibility());
        rootLayout.setBackground(model.getIcon());
    }
}
