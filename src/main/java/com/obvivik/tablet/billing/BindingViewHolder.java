/*
 * View holder that keeps a data binding and binds each item by passing it to the view model a
 * subclass returns from getViewModel.
 */
package com.obvivik.tablet.billing;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected VDB mItemBinding;

    public BindingViewHolder(VDB binding) {
        super(binding.getRoot());
        mItemBinding = binding;
    }

    public void bind(Selectable item) {
        getViewModel().setItem(item);
    }

    protected abstract ItemViewModel getViewModel();
}
