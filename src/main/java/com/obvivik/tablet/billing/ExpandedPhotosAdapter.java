/*
 * The pages of the vault's full-screen view: one page (view_vault_expanded_image_view) per vault
 * item, showing the decrypted photo and, when the user tapped for it, its info. It follows the
 * pager, so getCurrentPosition is the photo in view.
 */
package com.obvivik.tablet.billing;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageView;
import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchListenerProvider;

import java.util.ArrayList;
import java.util.List;

public class ExpandedPhotosAdapter extends PagerAdapter implements TouchListenerProvider,
        ViewPager.OnPageChangeListener, OnPhotoViewsTouchListener.InfoToggle {

    private final Handler handler;
    private final List<VaultItem> items = new ArrayList<>();
    private int currentPosition;
    private boolean infoVisible;
    private TouchImageView.ImageTouchListener touchListener;

    public ExpandedPhotosAdapter(Handler handler, List<VaultItem> items, int position) {
        this.handler = handler;
        this.items.addAll(items);
        this.currentPosition = position;
    }

    public void setTouchListener(TouchImageView.ImageTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public TouchImageView.ImageTouchListener getTouchListener() {
        return touchListener;
    }

    /** Shows the given items; the position stays on the same index (the last one if it shrank). */
    public void setItems(List<VaultItem> items) {
        List<VaultItem> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        currentPosition = Math.max(0, Math.min(currentPosition, this.items.size() - 1));
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewVaultExpandedImageViewBinding) object).getRoot() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewVaultExpandedImageViewBinding binding = ViewVaultExpandedImageViewBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.setItem(items.get(position));
        binding.setInfoVisible(infoVisible);
        binding.setTouchListener(touchListener);
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewVaultExpandedImageViewBinding) object).getRoot());
    }

    @Override
    public int getItemPosition(Object object) {
        ViewVaultExpandedImageViewBinding binding = (ViewVaultExpandedImageViewBinding) object;
        int index = items.indexOf(binding.getItem());
        if (index < 0) {
            return POSITION_NONE;
        }
        // the info state may have changed: rebind the page that stays
        binding.setInfoVisible(infoVisible);
        return index;
    }

    @Override
    public boolean isInfoVisible() {
        return infoVisible;
    }

    @Override
    public void setInfoVisible(boolean visible) {
        infoVisible = visible;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
