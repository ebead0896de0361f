/*
 * Told how far the content of a purchase or campaign page has scrolled, so the hosting screen can
 * raise its action bar's elevation as the content moves under it.
 */
package com.avast.android.campaigns;

public interface ContentScrollListener {

    void onScrollChanged(int x, int y);
}
