/*
 * Immutable AutoValue description of extra menu items, implementing IMenuExtensionConfig.
 * Instances come from builder(), which returns the generated $AutoValue_ builder.
 */
package com.avast.android.billing.ui;

import android.support.annotation.Nullable;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionItem;
import com.avast.android.billing.api.model.menu.IMenuExtensionOnPrepareController;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class MenuExtensionConfig implements IMenuExtensionConfig {

    public static MenuExtensionConfigBuilder builder() {
        return new $AutoValue_MenuExtensionConfig.Builder();
    }

    @Override
    @Nullable
    public abstract List<IMenuExtensionItem> getMenuItems();

    @Override
    @Nullable
    public abstract IMenuExtensionOnPrepareController getOnPrepareController();

    @AutoValue.Builder
    public abstract static class MenuExtensionConfigBuilder {

        public abstract MenuExtensionConfigBuilder setMenuItems(List<IMenuExtensionItem> items);

        public abstract MenuExtensionConfigBuilder setOnPrepareController(IMenuExtensionOnPrepareController controller);

        public abstract MenuExtensionConfig build();

    }
}
