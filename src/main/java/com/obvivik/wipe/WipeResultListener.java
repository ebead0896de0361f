package com.obvivik.wipe;

import com.ixvozo.ui.general.navigation.NavigationItem;

/**
 * The screen that started a WipeTask; told whether the wipe ran.
 */
public interface WipeResultListener extends NavigationItem {

    void onWipeResult(boolean wiped);
}
