/*
 * Callbacks for row clicks and selection changes, plus a check whether selection is allowed.
 */
package com.obvivik.tablet.billing;

import android.view.View;

public interface ItemListener<I extends Selectable> {
    void onItemClick(View view, I item);

    void onItemChanged(I item);

    boolean isSelectionEnabled();
}
