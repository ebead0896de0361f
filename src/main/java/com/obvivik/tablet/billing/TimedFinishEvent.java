/*
 * Base class for Burger events that report a duration and a finish code. The constructor prefixes
 * the shared base path for the current context, combines it with the subclass's prefix at position
 * 2, and attaches time and finishCode as numeric custom parameters. Subclasses differ only in the
 * prefix they pass.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for timed Burger events carrying a time and a finish code.
 */
public abstract class TimedFinishEvent extends TemplateBurgerEvent {

    private static final int[] eventPath = {25, 3, 0};

    protected TimedFinishEvent(Context context, int eventPrefix, long time, int finishCode) {
        super(builder()
                .eventType(resolveEventPath(context, eventPrefix))
                .customParams(buildCustomParams(time, finishCode))
        );
    }

    private static int[] resolveEventPath(Context context, int eventPrefix) {
        int[] prefixEventTypes = EventTypeHelper.prefixEventTypes(context, eventPath);
        // The subclass prefix (2, 3, 4, 5 or 8 in these classes) goes into position 2 of and the context-prefixed path.
        return EventUtils.withValueAt(eventPrefix, prefixEventTypes, 2);
    }

    private static List<CustomParam> buildCustomParams(long time, int finishCode) {
        List<CustomParam> customParams = new ArrayList<>();
        CustomParam timeParam = CustomParam.newBuilder().setKey("time").setNumberValue(time).build();
        // finishCode is widened to long to match the numeric value field.
        CustomParam finishCodeParam = CustomParam.newBuilder().setKey("finishCode").setNumberValue((long) finishCode).build();
        customParams.add(timeParam);
        customParams.add(finishCodeParam);
        return customParams;
    }
}
