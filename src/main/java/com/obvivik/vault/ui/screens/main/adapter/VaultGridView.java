/*
 * Contract for a screen that shows vault items in a grid. Callers get its layout manager, open one
 * item, request sized thumbnails through a callback, replace, append or remove item groups, and
 * toggle loading.
 */
package com.obvivik.vault.ui.screens.main.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.obvivik.vault.callbacks.ItemCallback;
import com.obvivik.vault.core.model.VaultGroup;
import com.obvivik.vault.core.model.VaultItem;

import java.util.List;

/**
 * Interface defining a view to show vault icons
 */
public interface VaultGridView {
    GridLayoutManager getGridLayoutManager();

    void showItem(VaultItem item);

    void loadThumbnail(VaultItem item, int width, int height, ItemCallback<VaultItem> callback);

    void setItems(List<VaultGroup> items);

    void removeItemAt(int groupPosition);

    void addItems(List<VaultGroup> items);

    void setLoading(boolean isLoading);
}
