/*
 * Burger event that reports a finish code under one of two event types. shouldUseAlternateTag
 * picks the path, which is prefixed for the context, and a single numeric custom parameter,
 * finishCode, is attached.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.analytics.sender.proto.CustomParam;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Counterpart of {@link ToggleEvent} carrying a finish code.
 */
public class ToggleFinishEvent extends TemplateBurgerEvent {

    /**
     * The two paths differ only at index 2, and both end in 1, whereas ToggleEvent's matching
     * paths end in 0.
     */
    private static final int[] defaultPath = {25, 3, 6, 1};
    private static final int[] alternatePath = {25, 3, 7, 1};

    public ToggleFinishEvent(Context context, boolean shouldUseAlternateTag, int finishCode) {
        super(d()
                .a(shouldUseAlternateTag ? EventTypeHelper.prefixEventTypes(context, alternatePath) : EventTypeHelper.prefixEventTypes(context, defaultPath))
                .a(buildCustomParams(finishCode))
        );
    }

    private static List<CustomParam> buildCustomParams(int finishCode) {
        List<CustomParam> customParams = new ArrayList<>();
        CustomParam finishCodeParam = new CustomParam.Builder().key("finishCode").num_value((long) finishCode).build();
        customParams.add(finishCodeParam);
        return customParams;
    }
}
