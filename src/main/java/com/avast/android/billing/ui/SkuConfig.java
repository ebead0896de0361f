/*
 * Immutable AutoValue entry for one SKU shown on the purchase screen, with an optional title and
 * price.
 */
package com.avast.android.billing.ui;

import android.support.annotation.Nullable;

import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SkuConfig implements ISkuConfig {

    public static SkuConfigBuilder builder() {
        return new $AutoValue_SkuConfig.Builder();
    }

    /**
     * Required: build() throws IllegalStateException when setSku was never called, and
     * setSku(null) throws NullPointerException.
     */
    @Override
    public abstract String getSku();

    @Nullable
    @Override
    public abstract String getTitle();

    /**
     * A boxed Double, so null means no price was given.
     */
    @Nullable
    @Override
    public abstract Double getPrice();

    @AutoValue.Builder
    public abstract static class SkuConfigBuilder {

        public abstract SkuConfigBuilder setSku(String sku);

        public abstract SkuConfigBuilder setTitle(String title);

        public abstract SkuConfigBuilder setPrice(Double price);

        public abstract SkuConfig build();

    }
}
