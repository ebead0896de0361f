/*
 * The vault's image picker: the device's pictures (the media store's images, newest first) in a
 * grid; tapping pictures selects them, the bar shows how many, and Import finishes the screen with
 * their paths. Opened from outside the vault's own screens it first asks for the vault's lock
 * (request 2007); when that is not passed the screen finishes with 2008.
 */
package com.avast.android.mobilesecurity.app.vault.imagepicker.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.vault.imagepicker.ImagePickerActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ImageItem;
import com.obvivik.tablet.billing.ImagePickerAdapter;
import com.obvivik.tablet.billing.ImagePickerCallbacks;
import com.obvivik.tablet.billing.ItemListener;
import com.obvivik.tablet.billing.VaultImagePickerBinding;
import com.obvivik.tablet.billing.VaultLockHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImagePickerFragment extends ToolbarFragment implements ImagePickerCallbacks, ItemListener<ImageItem> {

    private static final int RC_LOCK = 2007;
    private static final int RESULT_LOCK_CANCELLED = 2008;

    @Inject
    VaultLockHelper mVaultLockHandler;

    private VaultImagePickerBinding binding;
    private ImagePickerAdapter adapter;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VaultImagePickerBinding.inflate(inflater, container, false);
        adapter = new ImagePickerAdapter(getContext(), new ArrayList<ImageItem>());
        adapter.setItemListener(this);
        binding.setAdapter(adapter);
        binding.setSelectedCount(0);
        binding.importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ImageQuery(getAppContext(), this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        boolean cameFromInternalScreen = args != null
                && args.getBoolean(ImagePickerActivity.EXTRA_CAME_FROM_INTERNAL_SCREEN, false);
        if (args != null) {
            args.remove(ImagePickerActivity.EXTRA_CAME_FROM_INTERNAL_SCREEN);
        }
        if (!cameFromInternalScreen) {
            mVaultLockHandler.startLockOrAuthorization(this, RC_LOCK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mVaultLockHandler.handleActivityResult(requestCode, resultCode, data, null, null, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onImagesLoaded(List<ImageItem> images) {
        if (isAdded()) {
            adapter.setItems(images);
        }
    }

    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : adapter.getSelectedItems()) {
            paths.add(item.mPath);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(ImagePickerActivity.EXTRA_RESULT, paths);
        finishWithResult(Activity.RESULT_OK, result);
    }

    @Override
    public void onItemClick(View view, ImageItem item) {
        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(adapter.getItems().indexOf(item));
        binding.setSelectedCount(adapter.getSelectedItems().size());
    }

    @Override
    public void onItemChanged(ImageItem item) {
        binding.setSelectedCount(adapter.getSelectedItems().size());
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public void onRequestResult(int requestCode) {
    }

    @Override
    public void onCancelled() {
        finishWithResult(RESULT_LOCK_CANCELLED, null);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.vault_image_picker_title);
    }

    @Override
    protected String getScreenName() {
        return "vault_image_picker";
    }

    /**
     * Reads the media store's pictures (newest first) off the main thread.
     */
    private static class ImageQuery extends AsyncTask<Void, Void, List<ImageItem>> {
        private final Context context;
        private final ImagePickerFragment fragment;

        ImageQuery(Context context, ImagePickerFragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        @Override
        protected List<ImageItem> doInBackground(Void... params) {
            List<ImageItem> images = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        images.add(new ImageItem(cursor.getString(1), cursor.getLong(0)));
                    }
                } finally {
                    cursor.close();
                }
            }
            return images;
        }

        @Override
        protected void onPostExecute(List<ImageItem> images) {
            fragment.onImagesLoaded(images);
        }
    }
}
