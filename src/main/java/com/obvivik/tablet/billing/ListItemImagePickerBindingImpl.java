/*
 * Binds an image picker cell: the picture from its path (scaled down), the check showing its
 * selection, a click handed to the model and the check's changes to the model's checked listener.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.graphics.BitmapFactory;
import android.view.View;

public class ListItemImagePickerBindingImpl extends ImageItemBinding {

    private static final int SAMPLE_SIZE = 4;

    private long mDirtyFlags = 1L;
    private String shownPath;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemViewModel<ImageItem> model = viewModel;
            if (model != null) {
                model.onClick(v);
            }
        }
    };

    public ListItemImagePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ItemViewModel<ImageItem> viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ItemViewModel) {
            setViewModel((ItemViewModel<ImageItem>) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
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
        ItemViewModel<ImageItem> model = viewModel;
        if (model == null || model.item == null) {
            return;
        }
        String path = model.item.mPath;
        if (path != null && !path.equals(shownPath)) {
            shownPath = path;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = SAMPLE_SIZE;
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        }
        check.setOnCheckedChangeListener(null);
        check.setChecked(model.isSelected());
        check.setOnCheckedChangeListener(model.getCheckedListener());
        getRoot().setOnClickListener(clickListener);
    }
}
