/*
 * Status card that shows photo-import progress through a data-bound layout whose view model is
 * created when the base class builds the content view. Callers push a percentage and a
 * processed/total count into that model, and resetProgress clears both after a delay.
 */
package com.avast.android.mobilesecurity.app.vault.main.statuscard.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivik.tablet.billing.ImportProgressViewModel;
import com.obvivik.tablet.billing.VaultImportProgressCardBinding;

public class VaultImportPhotoProgressCard extends BaseStatusCard {
    /**
     * Has no initializer, so the value assigned in createContentView during the super constructor
     * is kept.
     */
    private ImportProgressViewModel progressView;

    public VaultImportPhotoProgressCard(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VaultImportPhotoProgressCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VaultImportPhotoProgressCard(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        // Called from the BaseStatusCard constructor, so setProgress and updateProgress only work
        // once construction has finished.
        VaultImportProgressCardBinding binding = VaultImportProgressCardBinding.inflate(LayoutInflater.from(getContext()));
        progressView = new ImportProgressViewModel(getContext());
        binding.setModel(progressView);
        return binding.getRoot();
    }

    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    public void updateProgress(int photosProcessed, int totalPhotos) {
        progressView.updateCount(photosProcessed, totalPhotos);
    }

    public void resetProgress() {
        // Posts to this view's message queue, so the reset runs on the UI thread 500 ms later and
        // ends at progress 0 with a count of 0 of 0.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setProgress(0);
                updateProgress(0, 0);
            }
        }, 500);
    }
}
