/*
 * Immutable AutoValue record of one premium feature row: a title, an optional subtitle and an icon
 * resource.
 */
package com.avast.android.billing.ui;

import android.content.Context;
import android.support.annotation.Nullable;

import com.avast.android.billing.api.model.screen.IPremiumFeature;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PremiumFeature implements IPremiumFeature {

    public static PremiumFeature create(String title, String subtitle, int iconRes) {
        return new AutoValue_PremiumFeature(title, subtitle, iconRes);
    }

    /**
     * Resolves both strings at once through context.getString, so the stored text stays in the
     * locale that was current at creation.
     */
    public static PremiumFeature create(Context context, int titleRes, int subtitleRes, int iconRes) {
        return create(context.getString(titleRes), context.getString(subtitleRes), iconRes);
    }

    @Override
    public abstract String getTitle();

    @Nullable
    @Override
    public abstract String getSubtitle();

    @Override
    public abstract int getIconRes();

}
