/*
 * Immutable value pairing a menu item's id and its title resource id, made through create().
 * AutoValue supplies value-based equals and hashCode.
 */
package com.avast.android.billing.ui;

import com.avast.android.billing.api.model.menu.IMenuExtensionItem;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MenuExtensionItem implements IMenuExtensionItem {

    /**
     * Both IDs are stored as given; nothing here checks that they name real resources.
     */
    public static MenuExtensionItem create(int id, int titleResId) {
        return new AutoValue_MenuExtensionItem(id, titleResId);
    }

    @Override
    public abstract int getId();

    @Override
    public abstract int getTitle();
}
