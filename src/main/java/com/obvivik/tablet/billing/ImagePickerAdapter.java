/*
 * Recycler adapter that inflates an ImageItemBinding row per image and gives each row an
 * ImageItemViewModel. The adapter passes itself as the row listener, so row clicks and checked
 * changes pass through SelectableAdapter before any outer listener. Bulk selection and item
 * storage come from SelectableAdapter.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel.ImageItemViewModel;

import java.util.List;

public class ImagePickerAdapter extends SelectableAdapter<ImagePickerAdapter.ImageViewHolder, ImageItem> {

    public ImagePickerAdapter(Context context, List<ImageItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ImageViewHolder(binding, this);
    }

    /**
     * With no outer listener set, selection stays enabled; otherwise the outer listener decides.
     */
    @Override
    public boolean isSelectionEnabled() {
        return itemListener != null ? itemListener.isSelectionEnabled() : true;
    }

    public static class ImageViewHolder extends BindingViewHolder<ImageItemBinding> {

        /**
         * The listener here is the adapter itself, as passed by createImageViewHolder.
         */
        public ImageViewHolder(ImageItemBinding binding, ItemListener listener) {
            super(binding);
            mItemBinding.setViewModel(new ImageItemViewModel(mItemBinding.getRoot().getContext(), listener));
        }

        @Override
        protected ItemViewModel getViewModel() {
            return mItemBinding.getViewModel();
        }
    }
}
