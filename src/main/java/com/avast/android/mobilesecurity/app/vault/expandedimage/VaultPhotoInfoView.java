/*
 * Shows a photo's details through a data-bound layout driven by a PhotoInfoViewModel. Every
 * constructor ends in initBinding, which inflates the layout into this view, installs the view
 * model and adds a rebind callback. That callback blocks binding until setPhotoData supplies an
 * item, so setPhotoData must be called before any details appear.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.PhotoInfoViewModel;
import com.obvivik.tablet.billing.VaultItem;
import com.obvivik.tablet.billing.ViewVaultPhotoInfoBinding;

public class VaultPhotoInfoView extends RelativeLayout {

    private ViewVaultPhotoInfoBinding binding;

    private PhotoInfoViewModel viewModel;

    // cancels rebinding until the photo data is set
    private OnRebindCallback<ViewVaultPhotoInfoBinding> bindingCallback = new OnRebindCallback<ViewVaultPhotoInfoBinding>() {
        @Override
        public boolean onPreBind(ViewVaultPhotoInfoBinding sender) {
            return false;
        }
    };

    public VaultPhotoInfoView(Context context) {
        this(context, null);
    }

    public VaultPhotoInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VaultPhotoInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * This four-argument constructor calls a RelativeLayout constructor that exists only from API
     * 21, so only code running on those versions may use it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VaultPhotoInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Attaching to this view as root makes the inflated layout a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_vault_photo_info, this, true);
        binding.addOnRebindCallback(bindingCallback);
        viewModel = new PhotoInfoViewModel(getContext());
        binding.setViewModel(viewModel);
    }

    /**
     * Removing the callback first lets the data-bound view model's changes reach the layout. Once
     * removed, the callback stays removed, so later calls just swap the item.
     */
    public void setPhotoData(VaultItem item) {

        binding.removeOnRebindCallback(bindingCallback);
        viewModel.setItem(item);
    }
}
