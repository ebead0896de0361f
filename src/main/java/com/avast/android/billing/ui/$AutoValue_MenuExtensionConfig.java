package com.avast.android.billing.ui;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionItem;
import com.avast.android.billing.api.model.menu.IMenuExtensionOnPrepareController;
import java.util.List;

/**
 * The values behind {@link MenuExtensionConfig}: what AutoValue generates for it.
 */
abstract class $AutoValue_MenuExtensionConfig extends MenuExtensionConfig {

    private final List<IMenuExtensionItem> menuItems;
    private final IMenuExtensionOnPrepareController onPrepareController;

    $AutoValue_MenuExtensionConfig(List<IMenuExtensionItem> menuItems, IMenuExtensionOnPrepareController onPrepareController) {
        this.menuItems = menuItems;
        this.onPrepareController = onPrepareController;
    }

    @Override
    public List<IMenuExtensionItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public IMenuExtensionOnPrepareController getOnPrepareController() {
        return onPrepareController;
    }

    @Override
    public String toString() {
        return "MenuExtensionConfig{"
                + "menuItems=" + menuItems
                + ", onPrepareController=" + onPrepareController
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuExtensionConfig) {
            MenuExtensionConfig that = (MenuExtensionConfig) o;
            return (this.menuItems == null ? that.getMenuItems() == null : this.menuItems.equals(that.getMenuItems()))
                    && (this.onPrepareController == null ? that.getOnPrepareController() == null : this.onPrepareController.equals(that.getOnPrepareController()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (menuItems == null) ? 0 : menuItems.hashCode();
        h *= 1000003;
        h ^= (onPrepareController == null) ? 0 : onPrepareController.hashCode();
        return h;
    }

    static final class Builder extends MenuExtensionConfig.MenuExtensionConfigBuilder {
        private List<IMenuExtensionItem> menuItems;
        private IMenuExtensionOnPrepareController onPrepareController;

        Builder() {
        }

        @Override
        public MenuExtensionConfig.MenuExtensionConfigBuilder setMenuItems(List<IMenuExtensionItem> menuItems) {
            this.menuItems = menuItems;
            return this;
        }

        @Override
        public MenuExtensionConfig.MenuExtensionConfigBuilder setOnPrepareController(IMenuExtensionOnPrepareController onPrepareController) {
            this.onPrepareController = onPrepareController;
            return this;
        }

        @Override
        public MenuExtensionConfig build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MenuExtensionConfig(this.menuItems, this.onPrepareController);
        }
    }
}
