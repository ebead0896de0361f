package com.avast.android.campaigns;

/**
 * Told when a messaging page's content (its HTML) has been loaded into its view.
 */
public interface ContentLoadListener {

    void onContentLoaded();
}
