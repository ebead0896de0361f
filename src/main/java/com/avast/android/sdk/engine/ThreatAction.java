/*
 * Lists the actions that can be applied to a threat, each with a short id. Ids are mapped back to
 * constants through a table that is filled once when the class loads.
 */
package com.avast.android.sdk.engine;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ThreatAction {
    /**
     * No action.
     */
    NOTHING((short) 0x0000),
    /**
     * Ignore threat.
     */
    IGNORE((short) 0x0001),
    /**
     * Delete the file.
     */
    DELETE((short) 0x0002),
    /**
     * Report a false positive.
     */
    FP_REPORT((short) 0x0003);

    private final short id;

    private static final Map<Short, ThreatAction> actionsById = new HashMap<Short, ThreatAction>();
    static {
        for (ThreatAction a : EnumSet.allOf(ThreatAction.class)) {
            actionsById.put((Short) a.getId(), a);
        }
    }

    ThreatAction(short id) {
        this.id = id;
    }

    public static ThreatAction get(short id) {
        // The short is boxed for the lookup, so an id with no constant, such as 4, returns null.
        return actionsById.get(id);
    }

    /**
     * Returns the id for this object.
     * 
     * @return a short.
     */
    public final short getId() {
        return id;
    }
}
