/*
 * Binding view model for the vault's media grid. It holds the adapter reference, the
 * import-progress and limit status cards, the floating action menu state and the padding
 * adjustments, and it exposes the getters the layout binds to. Data enters through setAdapter,
 * setPhotos and addItem, each of which signals binding property ids through notifyChanges and
 * reports the new item count to VaultMainCallbacks. User events such as item clicks, menu entries
 * and back presses pass through refreshActionBar, which re-notifies the selection-dependent
 * properties and asks the callbacks whether selection mode changed. Most methods tolerate a null
 * adapter by doing nothing or returning a neutral value, so the grid only behaves once setAdapter
 * has supplied one.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.app.vault.main.VaultMainCallbacks;
import com.avast.android.mobilesecurity.app.vault.main.statuscard.cards.VaultImportPhotoProgressCard;
import com.avast.android.mobilesecurity.app.vault.main.statuscard.cards.VaultLimitStatusCard;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.ui.view.grid.GridSpacingItemDecoration;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VaultPhotoPresenter extends ObservableViewModel implements ItemListener, DialogActions {

    private final Handler mainHandler;
    private final Context context;
    private RecyclerView recyclerView;
    private VaultAdapter photoAdapter;
    private VaultImportPhotoProgressCard importProgressCard;
    private VaultLimitStatusCard limitStatusCard;
    private ViewGroup container;
    private FloatingActionMenu fabMenu;
    private VaultMainCallbacks callbacks;
    private List<VaultItem> pendingFiles;
    private boolean stopped;
    /**
     * -1 means no count has been reported; getAddedPhotosStatusText returns an empty string unless
     * this value is positive.
     */
    private int pendingAddedCount = -1;
    /**
     * Pixel margin read once from resources in the constructor; the layout listener adds it to the
     * container's height to get the menu's bottom padding.
     */
    private int bottomMargin;
    private boolean showEmptyState;

    private int statusLineIndex;

    private boolean menuOpen;

    /**
     * Registered on the floating action menu. It records the open state that getProgressColor,
     * getMenuVisibility and onBackPressed read, and it sends an extra notification only when the
     * menu opens.
     */
    public FloatingActionMenu.OnMenuToggleListener menuListener = new FloatingActionMenu.OnMenuToggleListener() {
        @Override
        public void onMenuToggle(boolean state) {
            menuOpen = state;
            notifyChanges(3, 33);
            if (menuOpen) {
                notifyChanges(42);
            }

        }
    };

    @Override
    public void onItemClick(View view, Selectable item) {
        onPhotoClicked(view, (VaultSelectableItem) item);
    }

    @Override
    public void onItemChanged(Selectable item) {
        onPhotoRemoved((VaultSelectableItem) item);
    }

    /**
     * Registers itself as the limit card's event handler, so onConfirm and
     * onDismiss arrive here. The layout listener is installed immediately, so
     * container, fabMenu and recyclerView must be non-null at construction. mainHandler is bound
     * to the main looper so that posted padding updates run on the UI thread.
     */
    public VaultPhotoPresenter(Context context, VaultImportPhotoProgressCard importProgressCard,
                               VaultLimitStatusCard limitStatusCard,
                               ViewGroup container, FloatingActionMenu fabMenu, RecyclerView recyclerView,
                               VaultMainCallbacks callbacks) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.callbacks = callbacks;
        this.importProgressCard = importProgressCard;
        this.limitStatusCard = limitStatusCard;
        this.limitStatusCard.setEventsHandler(this);
        this.container = container;
        this.fabMenu = fabMenu;
        this.recyclerView = recyclerView;
        bottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.callfilter_floating_menu_margin_bottom);
        pendingFiles = new ArrayList<>();
        setupLayoutListener();
    }

    /**
     * The empty view is shown only when nothing is selected, the import progress card is not shown
     * and the limit card is not in its full state.
     */
    public boolean shouldShowEmptyView() {
        return !hasSelection() && !importProgressCard.isCardShown() && !limitStatusCard.isFull();
    }

    public int getEmptyViewVisibility() {
        return showEmptyState ? View.VISIBLE : View.GONE;
    }

    public boolean isLimitStatusHidden() {
        return !limitStatusCard.isFull();
    }

    public int getOrientationFlag() {
        return DeviceUtils.isSmallHeight(context) ? 1 : 0;
    }

    public int getProgressColor() {
        return ColorResolver.getColor(context.getResources(), menuOpen ? R.color.vault_dark_gray : R.color.main_accent);
    }

    public VaultAdapter getAdapter() {
        return photoAdapter;
    }

    public GridLayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 3);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.grid_0);
        return new GridSpacingItemDecoration(3, spacing, true);
    }

    /**
     * The status line and the empty text are mutually exclusive: with zero items, or no adapter,
     * the status line is visible and the empty text is gone; otherwise the reverse holds.
     */
    public int getStatusLineVisibility() {
        return getItemCount() <= 0 ? View.VISIBLE : View.GONE;
    }

    public int getEmptyTextVisibility() {
        return getItemCount() <= 0 ? View.GONE : View.VISIBLE;
    }

    public int getProgressVisibility() {
        return hasSelection() ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Uses the larger of pendingAddedCount and the current item count as the plural quantity and
     * as the second format argument, with the item count as the first argument. Example: a pending
     * count of 5 with 3 items gives quantity 5 and arguments (3, 5); a pending count of 2 with 4
     * items gives quantity 4 and arguments (4, 4).
     */
    public String getAddedPhotosStatusText() {
        String statusLine = "";
        if (pendingAddedCount > 0) {
            int n;
            if (pendingAddedCount < getItemCount()) {
                n = getItemCount();
            } else {
                n = pendingAddedCount;
            }
            statusLine = context.getResources()
                    .getQuantityString(R.plurals.vault_added_photos_status_line, n, getItemCount(), n);
        }
        return statusLine;
    }

    public String getSelectedCountText() {
        return String.valueOf(getSelectedCount());
    }

    public int getStatusLineIndex() {
        return statusLineIndex;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public int getMenuVisibility() {
        return menuOpen ? View.VISIBLE : View.GONE;
    }

    public int getRecoveryIcon() {
        return R.drawable.ic_float_action_recovery_24_px;
    }

    public int getCameraIcon() {
        return R.drawable.ic_camera_white_24_px;
    }

    public int getPhotosIcon() {
        return R.drawable.ic_photos_white_24_px;
    }

    /**
     * Returns true only while an adapter exists and not every item in it is selected.
     */
    public boolean hasAdapterItems() {
        if (photoAdapter == null) {
            return false;
        }
        return !photoAdapter.isAllSelected();
    }

    public void setShowEmptyState(boolean show) {
        showEmptyState = show;
    }

    public void setPendingAddedCount(int count) {
        pendingAddedCount = count;
        notifyChanges(37);
    }

    public int getItemCount() {
        return photoAdapter != null ? photoAdapter.getItemCount() : 0;
    }

    private int getSelectedCount() {
        return photoAdapter != null ? photoAdapter.getSelectedItems().size() : 0;
    }

    /**
     * Starting to load always sets the limit card's full flag and notifies. When loading ends, the
     * full flag is cleared as well, unless the card was dismissed (stopped is true); in that case
     * the card is only hidden if it is showing.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading || !stopped) {
            limitStatusCard.setFull(isLoading);
            notifyChanges(104);
            return;
        }

        if (limitStatusCard.isCardShown()) {
            limitStatusCard.hide();
        }
    }

    //card related
    public void refreshCards() {
        importProgressCard.show();
        notifyChanges(104);
    }

    /**
     * Posted on the limit card view, so the hide and reset run after 500 ms on that view's UI
     * thread. The card is hidden before the notification, so bound visibility sees it hidden; its
     * progress is reset only afterwards.
     */
    public void refreshCardsDelayed() {
        limitStatusCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                importProgressCard.hide();
                notifyChanges(104);
                importProgressCard.resetProgress();
            }
        }, 500);
    }

    public void hideLimitStatus() {
        limitStatusCard.hide();
        notifyChanges(104);
    }

    /**
     * calculateProgress turns the counts into a clamped percentage, which is pushed to the card
     * together with the raw max and progress values.
     */
    public void updateImportProgress(int max, int progress) {
        int percentage = calculateProgress(max, progress);
        importProgressCard.setProgress(percentage);
        importProgressCard.updateProgress(max, progress);
        notifyChanges(37);
    }

    public void setAdapter(VaultAdapter adapter) {
        photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.setItemListener(this);
            notifyChanges(47, 7, 37);
            callbacks.onSelectionChanged(photoAdapter.getItemCount());
        }
    }

    public void setPhotos(List<VaultSelectableItem> photos) {
        if (photoAdapter != null) {
            photoAdapter.setItems(photos);
            notifyChanges(47, 7, 37, 104);
            callbacks.onSelectionChanged(photoAdapter.getItemCount());
        }
    }

    //adapter related
    public void addItem(VaultSelectableItem photo) {
        // Each added item's VaultItem is remembered in pendingFiles so removeMissingFiles can
        // later check whether its source file still exists; nothing is recorded while the adapter
        // is null.
        if (photoAdapter != null) {
            pendingFiles.add(photo.getVaultItem());
            photoAdapter.addItem(photo);
            notifyChanges(47, 7, 106, 37);
        }
    }

    public boolean hasSelection() {
        return photoAdapter != null && photoAdapter.hasSelection();
    }

    /**
     * Returns true when no pending item's originFilePath exists on disk, stopping at the first one
     * that does, and always empties pendingFiles afterwards. An empty list returns true.
     */
    public boolean removeMissingFiles() {
        boolean allFilesMissing = true;
        for (int i = 0, size = pendingFiles.size(); i < size; i++) {
            File f = new File(pendingFiles.get(i).originFilePath);
            if (f.exists()) {
                allFilesMissing = false;
                break;
            }
        }
        pendingFiles.clear();
        return allFilesMissing;
    }

    public void clearSelection() {
        if (hasSelection()) {
            photoAdapter.clearSelection();
        }
    }

    public String[] getSelectedPaths() {
        // Returns null, not an empty array, when no adapter is set.
        return photoAdapter != null ? photoAdapter.getSelectedPaths() : null;
    }

    public void setSelectedPaths(String[] paths) {
        if (photoAdapter != null) {
            photoAdapter.selectPaths(paths);
        }
    }

    /**
     * Passes on the value of onActionModeToggled; onPhotoClicked uses it to decide whether a click
     * changed selection mode instead of opening the item.
     */
    private boolean refreshActionBar() {
        notifyChanges(104, 86, 25, 9, 7, 47);
        return callbacks.onActionModeToggled(hasSelection());
    }

    /**
     * On every layout change of the container, the menu's bottom padding is recomputed as
     * bottomMargin plus the container height. The padding change is posted to the main handler, so
     * it runs after the current layout pass rather than inside it. Example: a margin of 16 px and
     * a container height of 48 px give 64 px of menu padding.
     */
    private void setupLayoutListener() {
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (container == null) {
                    return;
                }
                final int fabMenuPaddingBottom = bottomMargin + container.getHeight();
                VaultPhotoPresenter.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fabMenu.setPadding(fabMenu.getPaddingLeft(), fabMenu.getPaddingTop(), fabMenu.getPaddingRight(), fabMenuPaddingBottom);

                        // The grid's bottom padding is only updated while the container has a
                        // positive height, so a collapsed container leaves the previous padding in
                        // place.
                        if (container.getHeight() > 0) {
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), container.getHeight());
                        }
                    }
                });
            }

        });
    }

    //EVENTS:

    public void onDeleteClicked(View v) {
        // Only selects every item and notifies; nothing is removed here.
        if (photoAdapter != null) {
            photoAdapter.selectAll();
            notifyChanges(79, 9, 25);
        }
    }

    /**
     * The clicked view's direct parent must be the FloatingActionMenu, otherwise the cast throws;
     * the menu is called before the import is requested.
     */
    public void onImportPhotosClicked(View v) {
        ((FloatingActionMenu) v.getParent()).close(true);
        callbacks.requestStoragePermissionFlow();
    }

    public void onImportVideosClicked(View v) {
        ((FloatingActionMenu) v.getParent()).close(true);
        callbacks.requestCameraPermissionFlow();
    }

    public void onImportFilesClicked(View v) {
        ((FloatingActionMenu) v.getParent()).close(true);
        callbacks.onLockRequested();
    }

    public void onRestoreClicked(View v) {
        if (photoAdapter != null) {
            photoAdapter.clearSelection();
            refreshActionBar();
        }
    }

    public void onSelectAllClicked(View v) {

        callbacks.showDeleteDialog();
        refreshActionBar();
    }

    /**
     * Returns an empty list, never null, when no adapter is set.
     */
    private ArrayList<VaultItem> collectSelectedItems() {
        ArrayList<VaultItem> vaultItems = new ArrayList<>();
        if (photoAdapter != null) {
            final List<VaultSelectableItem> selectedItems = photoAdapter.getSelectedItems();
            for (int i = 0, size = selectedItems.size(); i < size; i++) {
                vaultItems.add(selectedItems.get(i).getVaultItem());
            }
        }
        return vaultItems;
    }

    public void onShareClicked(View v) {
        callbacks.exportSelected();
        refreshActionBar();
    }

    public void refreshAfterChange() {
        notifyChanges(37);
        refreshActionBar();
    }

    /**
     * Requires a non-null adapter; it copies the VaultItem of each entry returned by the adapter's
     * getSelectedItems.
     */
    private ArrayList<VaultItem> collectAllItems() {
        ArrayList<VaultItem> vaultItems = new ArrayList<>();
        final List<VaultSelectableItem> allItems = photoAdapter.getSelectedItems();
        for (int i = 0, size = allItems.size(); i < size; i++) {
            vaultItems.add(allItems.get(i).getVaultItem());
        }
        return vaultItems;
    }

    public void onEmptyActionClicked(View v) {
        notifyChanges(20);
    }

    /**
     * The action bar is refreshed first. The item opens only when nothing is selected and
     * onActionModeToggled returned false, and its position comes from indexOf on the adapter's
     * items, which is -1 if the item is absent. The open path requires a non-null adapter.
     */
    public void onPhotoClicked(final View v, final VaultSelectableItem photo) {
        final boolean actionBarRefreshed = refreshActionBar();
        if (!hasSelection() && !actionBarRefreshed) {
            callbacks.onItemSelected(v, photo, photoAdapter.getItems().indexOf(photo));
        }
        notifyChanges(79);
    }

    public void onPhotoRemoved(VaultSelectableItem photo) {
        refreshActionBar();
        notifyChanges(79);
    }

    @Override
    public void onConfirm() {
        callbacks.onConfirm();
    }

    @Override
    public void onDismiss() {
        // Marks the limit card as dismissed, so later setLoading(false) calls hide the card
        // instead of clearing its full flag.
        stopped = true;
        hideLimitStatus();
        callbacks.onDismiss();
    }

    /**
     * Back presses are consumed in priority order: an open menu is handled first, by a
     * notification only; then a selection is cleared. Otherwise false lets the caller handle back.
     */
    public boolean onBackPressed() {
        if (menuOpen) {
            notifyChanges(20);
            return true;
        } else if (hasSelection()) {
            photoAdapter.clearSelection();
            refreshActionBar();
            return true;
        }
        return false;
    }

    /**
     * Returns null when no adapter is set. Otherwise the selected VaultItems are collected before
     * the action bar refresh and the item count report.
     */
    public ArrayList<VaultItem> exportAndClearSelected() {
        ArrayList<VaultItem> result = null;
        if (photoAdapter != null) {
            result = collectSelectedItems();
            notifyChanges(37);
            refreshActionBar();
            callbacks.onSelectionChanged(photoAdapter.getItemCount());
        }
        return result;
    }

    /**
     * Follows the same sequence as exportAndClearSelected but collects through collectAllItems;
     * returns null when no adapter is set.
     */
    public ArrayList<VaultItem> exportAndClearAll() {
        ArrayList<VaultItem> result = null;
        if (photoAdapter != null) {
            result = collectAllItems();
            notifyChanges(37);
            refreshActionBar();
            callbacks.onSelectionChanged(photoAdapter.getItemCount());
        }
        return result;
    }

    /**
     * Requires a non-null adapter. Selected items are removed before the refresh, so the count
     * sent to the callbacks reflects the removal.
     */
    public void resetAdapter() {
        getAdapter().removeSelectedItems();
        refreshAfterChange();
        callbacks.onSelectionChanged(getItemCount());
    }

    /**
     * Requires a non-null adapter; it only removes the item from the adapter and sends no
     * notifications.
     */
    public void addToRecovery(VaultItem vaultItem) {
        getAdapter().removeItem(vaultItem);
    }

    /**
     * Clamps the result to 0..100. Non-positive inputs give 0, progress at or above max gives 100,
     * and otherwise the float ratio is truncated. Example: max 3 and progress 2 give 66.66...,
     * truncated to 66.
     */
    private int calculateProgress(int max, int progress) {
        if (progress <= 0 || max <= 0) {
            return 0;
        }
        if (progress >= max) {
            return 100;
        }
        return (int) ((float) progress / ((float) max) * 100f);
    }

    /**
     * Always true, so this handler never reports itself disabled.
     */
    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

}
