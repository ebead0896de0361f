/*
 * Hears a campaign page's overlay events: an error loading it, an action the user took on it
 * (a web action of the page), and the page shown and hidden.
 */
package com.avast.android.campaigns;

import com.avast.android.campaigns.internal.web.actions.WebAction;

public interface OverlayListener {

    void onOverlayError(String reason);

    void onOverlayAction(WebAction action);

    void onOverlayShown();

    void onOverlayHidden();
}
