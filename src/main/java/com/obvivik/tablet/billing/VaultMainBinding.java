/*
 * Data-binding base for the vault's main screen (fragment_vault_main): the grid of photos, the
 * empty text, the bottom container with the import progress card and the limit card, the
 * floating import menu (part_vault_floating_menu) and the selection toolbar
 * (part_vault_main_toolbar_selection_mode), all bound to the VaultPhotoPresenter.
 * VaultMainBindingImpl fills them.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.vault.main.statuscard.cards.VaultImportPhotoProgressCard;
import com.avast.android.mobilesecurity.app.vault.main.statuscard.cards.VaultLimitStatusCard;
import com.github.clans.fab.FloatingActionMenu;
import com.obvivik.tablet.R;

public abstract class VaultMainBinding extends ViewDataBinding {

    public final ViewGroup container;

    public final RecyclerView recyclerView;

    public final TextView emptyView;

    public final TextView statusLine;

    public final VaultImportPhotoProgressCard importProgressCard;

    public final CardsContainer cardsContainer;

    public final FloatingActionMenu fabMenu;

    protected VaultPhotoPresenter presenter;

    protected VaultMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        container = (ViewGroup) root.findViewById(R.id.vault_bottom_container);
        recyclerView = (RecyclerView) root.findViewById(R.id.vault_recycler_view);
        emptyView = (TextView) root.findViewById(R.id.vault_empty_view);
        statusLine = (TextView) root.findViewById(R.id.vault_status_line);
        importProgressCard = (VaultImportPhotoProgressCard) root.findViewById(R.id.vault_import_progress_card);
        cardsContainer = new CardsContainer((VaultLimitStatusCard) root.findViewById(R.id.vault_limit_status_card));
        fabMenu = (FloatingActionMenu) root.findViewById(R.id.vault_fab_menu);
    }

    public abstract void setPresenter(VaultPhotoPresenter presenter);

    public VaultPhotoPresenter getPresenter() {
        return presenter;
    }

    public static VaultMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vault_main, root, attachToRoot);
    }

    /** The status cards at the bottom of the screen. */
    public static class CardsContainer {
        public final VaultLimitStatusCard limitStatusCard;

        CardsContainer(VaultLimitStatusCard limitStatusCard) {
            this.limitStatusCard = limitStatusCard;
        }
    }
}
