/*
 * Base row view model holding one Selectable item and forwarding row clicks and checkbox changes
 * to an ItemListener. setItem must be called before isSelected or any checked change, since both
 * read item.
 */
package com.obvivik.tablet.billing;

import android.view.View;
import android.widget.CompoundButton;

public abstract class ItemViewModel<I extends Selectable> extends ObservableViewModel {

    protected I item;

    protected ItemListener itemListener;

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            handleCheckedChange(isChecked);
        }
    };

    public ItemViewModel(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public boolean isSelected() {
        return item.isSelected();
    }

    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return checkedListener;
    }

    public void onClick(final View v) {
        if (itemListener != null) {
            itemListener.onItemClick(v, item);
        }
    }

    /**
     * notifyChange refreshes every bound property, because the whole item changes when a recycled
     * row is bound again.
     */
    public void setItem(I item) {
        this.item = item;
        notifyChange();
    }

    protected void applySelection(boolean isChecked) {
        item.setSelected(isChecked);
        // data binding property id of the selection state
        notifyChanges(72);
    }

    /**
     * Selection is written to the item before the listener is told, so the listener already sees
     * the new state.
     */
    private void handleCheckedChange(boolean isChecked) {
        applySelection(isChecked);
        if (itemListener != null) {
            itemListener.onItemChanged(item);
        }
    }
}
