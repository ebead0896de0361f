/*
 * Layout manager of an ad slot (progress screens, lock screen): the cards stack vertically and
 * the slot itself does not scroll.
 */
package com.avast.android.mobilesecurity.app.feed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class AdUnitLayoutManager extends LinearLayoutManager {

    public AdUnitLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
