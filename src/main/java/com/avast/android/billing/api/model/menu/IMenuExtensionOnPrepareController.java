package com.avast.android.billing.api.model.menu;

import android.app.Activity;
import android.view.Menu;

/**
 * Lets the app change the purchase screen's menu before it is shown.
 */
public interface IMenuExtensionOnPrepareController {

    void onPrepareMenu(Activity activity, Menu menu);
}
