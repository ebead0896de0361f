/*
 * Burger event whose type is the base path prefixed for the context, with an action code passed at
 * index 2 and a follow-up value at index 3. The factory methods fix these pairs: start is (1, 0),
 * end is (2, 0), and end with flag is (2, 1).
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

public class ActionEvent extends TemplateBurgerEvent {

    private static final int[] eventPath = {25, 47, 0, 0};

    public static ActionEvent createStart(Context context) {
        return new ActionEvent(context, 1, 0);
    }

    public static ActionEvent createEnd(Context context) {
        return new ActionEvent(context, 2, 0);
    }

    public static ActionEvent createEndWithFlag(Context context) {
        return new ActionEvent(context, 2, 1);
    }

    public ActionEvent(Context context, int actionCode, int followUp) {
        super(builder().eventType(buildEventPath(context, actionCode, followUp)));
    }

    private static int[] buildEventPath(Context context, int actionCode, int followUp) {
        int[] typedEventPath = EventTypeHelper.prefixEventTypes(context, eventPath);
        // Index 2 is applied first, and the index 3 call works on that result.
        typedEventPath = com.avast.android.burger.event.EventUtils.withValueAt(actionCode, typedEventPath, 2);
        typedEventPath = com.avast.android.burger.event.EventUtils.withValueAt(followUp, typedEventPath, 3);
        return typedEventPath;
    }
}
