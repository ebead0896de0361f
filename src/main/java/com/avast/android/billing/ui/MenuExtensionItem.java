/*
 * Immutable value pairing a menu item's text and icon resource IDs, made through create().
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
    public static MenuExtensionItem create(int textResId, int iconResId) {
        return new AutoValue_MenuExtensionItem(textResId, iconResId);
    }

    @Override
    public abstract int getTextResId();

    @Override
    public abstract int getIconResId();
}
