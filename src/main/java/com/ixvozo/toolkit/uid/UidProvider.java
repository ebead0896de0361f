package com.ixvozo.toolkit.uid;

import android.content.Context;

/**
 * The ids of this install under the name some features use; see UidUtils.
 */
public class UidProvider {

    public static String getUid(Context context) {
        return UidUtils.getUid(context);
    }

    public static String getUuid(Context context) {
        return UidUtils.getUuid(context);
    }
}
