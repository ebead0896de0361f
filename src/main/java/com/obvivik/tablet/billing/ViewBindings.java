/*
 * Static helpers that apply values to views. Each takes the view first and forwards the value to
 * the matching view call. They cover floating action buttons and menus, recycler views, vault grid
 * items and image loading, pagers and touch image views. Only a few hold any logic: choosing
 * between two menu calls, acting on a flag, or skipping a null decoration.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageView;
import com.avast.android.mobilesecurity.app.vault.expandedimage.TouchImageViewCustomViewPager;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultPhotoInfoView;
import com.avast.android.ui.view.grid.GridItemView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class ViewBindings {

    public static void setFabImageResource(FloatingActionButton view, int resourceId) {
        // Loads the resource through DrawableLoader with the button's own context, then sets the
        // resulting drawable.
        view.setImageDrawable(DrawableLoader.getDrawable(view.getContext(), resourceId));
    }

    public static void setMenuOpen(FloatingActionMenu fabMenu, boolean menuOpen, boolean animated) {
        // The boolean picks which of the menu's two calls runs, and the animated flag is passed
        // through to either one.
        if (menuOpen) {
            fabMenu.open(animated);
        } else {
            fabMenu.close(animated);
        }
    }

    public static void collapseMenu(FloatingActionMenu fabMenu, boolean transitionOnHideAnimate) {
        // Acts only when the flag is true; false leaves the menu as it is.
        if (transitionOnHideAnimate) {
            fabMenu.close(true);
        }
    }

    public static void setMenuButtonColor(FloatingActionMenu fabMenu, int menuButtonColor) {
        fabMenu.setMenuButtonColorNormal(menuButtonColor);
    }

    public static void setMenuToggleListener(FloatingActionMenu fabMenu, FloatingActionMenu.OnMenuToggleListener listener) {
        fabMenu.setOnMenuToggleListener(listener);
    }

    public static void setFabSize(FloatingActionButton fab, int size) {
        fab.setButtonSize(size);
    }

    public static void smoothScrollTo(RecyclerView recyclerView, int position){
        recyclerView.smoothScrollToPosition(position);
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public static void setLayoutWithDecoration(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                         RecyclerView.ItemDecoration itemDecoration) {
        // Fixed size is always enabled, so adapter content changes are assumed not to resize the
        // list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is optional, so null applies only the layout manager. Each call adds one
        // more decoration rather than replacing one.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void setChecked(GridItemView gridItemView, boolean checked) {
        gridItemView.setChecked(checked);
    }

    public static void setOnCheckedChangeListener(GridItemView gridItemView, CompoundButton.OnCheckedChangeListener listener) {
        gridItemView.setOnCheckedChangeListener(listener);
    }

    public static void loadGridImage(GridItemView gridItemView, VaultItem item) {
        // Grid cells get a thumbnail, while loadImageView requests the full image. Both go through
        // the loader obtained from Logger.
        Logger.getImageLoader().loadThumbnail(gridItemView.getImage(), item, 0);
    }

    public static void loadImageView(ImageView imageView, VaultItem item) {
        Logger.getImageLoader().loadImage(imageView, item, 0);
    }

    public static void setImageBitmap2(GridItemView view, Bitmap bitmap) {
        // Bypasses the loader and puts an already decoded bitmap on the grid item's image.
        view.getImage().setImageBitmap(bitmap);
    }

    public static void addPageChangeListener(ViewPager pager, ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call registers one more listener.
        pager.addOnPageChangeListener(listener);
    }

    public static void setPhotoData(VaultPhotoInfoView infoView, VaultItem item) {
        infoView.setPhotoData(item);
    }

    public static void setCurrentItem(TouchImageViewCustomViewPager viewPager, int item) {
        viewPager.setCurrentItem(item);
    }

    public static void setPagingEnabled(TouchImageViewCustomViewPager viewPager, boolean enable) {
        viewPager.setPagingEnabled(enable);
    }

    public static void setOnTouchImageViewListener(TouchImageView imageView, TouchImageView.OnTouchImageViewListener listener) {
        imageView.setOnTouchImageViewListener(listener);
    }

    public static void disableCheckClick(GridItemView gridItemView, boolean disable) {
        // Looks up the check control inside the grid item by its id and turns off its
        // clickability when the flag is set.
        View checkView = gridItemView.findViewById(R.id.grid_check_simple);
        checkView.setClickable(!disable);
    }
}
