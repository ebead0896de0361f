/*
 * The touch listener of the vault's full-screen photos: a tap on a photo shows or hides the photo
 * info (name, folder, date) of every page, so paging on keeps the choice.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.view.PagerAdapter;

import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageView;

import java.util.List;

public class OnPhotoViewsTouchListener implements TouchImageView.ImageTouchListener {

    /** The pages' photo info state. */
    public interface InfoToggle {
        boolean isInfoVisible();

        void setInfoVisible(boolean visible);
    }

    private final Context context;
    private final List<VaultItem> items;
    private final PagerAdapter pagerAdapter;
    private final InfoToggle infoToggle;

    public OnPhotoViewsTouchListener(Context context, List<VaultItem> items, PagerAdapter pagerAdapter, InfoToggle infoToggle) {
        this.context = context;
        this.items = items;
        this.pagerAdapter = pagerAdapter;
        this.infoToggle = infoToggle;
    }

    @Override
    public void onImageTapped(TouchImageView view) {
        if (items.isEmpty()) {
            return;
        }
        infoToggle.setInfoVisible(!infoToggle.isInfoVisible());
        pagerAdapter.notifyDataSetChanged();
    }
}
