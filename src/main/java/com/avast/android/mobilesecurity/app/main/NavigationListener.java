/*
 * Callback for switching pages and for toggling the drawer and toolbar.
 */
package com.avast.android.mobilesecurity.app.main;

public interface NavigationListener {
    void selectPage(int page);

    void setDrawerEnabled(boolean enabled);

    void setToolbarVisible(boolean visible);
}
