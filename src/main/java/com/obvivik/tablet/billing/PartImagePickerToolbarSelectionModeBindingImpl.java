/*
 * The binding of part_image_picker_toolbar_selection_mode: the count of chosen pictures, and the
 * import button, enabled once one is chosen.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class PartImagePickerToolbarSelectionModeBindingImpl extends ViewDataBinding {

    public final TextView count;
    public final View importButton;
    private int selectedCount;
    private long mDirtyFlags = 1L;

    public PartImagePickerToolbarSelectionModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        count = (TextView) root.findViewById(R.id.image_picker_selection_count);
        importButton = root.findViewById(R.id.image_picker_import);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSelectedCount(int selectedCount) {
        if (this.selectedCount != selectedCount || mDirtyFlags != 0) {
            this.selectedCount = selectedCount;
            invalidateAll();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof Integer) {
            setSelectedCount((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        count.setText(String.valueOf(selectedCount));
        importButton.setEnabled(selectedCount > 0);
    }
}
