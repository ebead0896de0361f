/*
 * Data-binding base for one cell of the vault's image picker (list_item_image_picker): the
 * picture and its selection check, bound to an item view model. ListItemImagePickerBindingImpl
 * fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obvivik.tablet.R;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final CheckBox check;

    protected ItemViewModel<ImageItem> viewModel;

    protected ImageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        image = (ImageView) root.findViewById(R.id.image_picker_item_image);
        check = (CheckBox) root.findViewById(R.id.image_picker_item_check);
    }

    public abstract void setViewModel(ItemViewModel<ImageItem> viewModel);

    public ItemViewModel<ImageItem> getViewModel() {
        return viewModel;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_image_picker, root, attachToRoot);
    }
}
