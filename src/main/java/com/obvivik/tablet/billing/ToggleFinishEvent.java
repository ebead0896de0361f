/*
 * Burger event that reports a finish code under one of two event types. shouldUseAlternateTag
 * picks the path, which is prefixed for the context, and a single numeric custom parameter,
 * finishCode, is attached.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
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
        super(builder()
                .eventType(shouldUseAlternateTag ? EventTypeHelper.prefixEventTypes(context, alternatePath) : EventTypeHelper.prefixEventTypes(context, defaultPath))
                .customParams(buildCustomParams(finishCode))
        );
    }

    private static List<CustomParam> buildCustomParams(int finishCode) {
        List<CustomParam> customParams = new ArrayList<>();
        CustomParam finishCodeParam = CustomParam.newBuilder().setKey("finishCode").setNumberValue((long) finishCode).build();
        customParams.add(finishCodeParam);
        return customParams;
    }
}
