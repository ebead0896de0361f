package com.obvivik.tablet.billing;

import com.avast.android.lib.cloud.Cloud;

/**
 * Listener for cloud changes.
 */
public interface CloudListener {
    /**
     * Called when a cloud is added.
     *
     * @param cloud Cloud that was added
     */
    void onCloudAdded(Cloud cloud);

    /**
     * Called when a cloud is removed.
     *
     * @param cloud Cloud that was removed
     */
    void onCloudRemoved(Cloud cloud);

    /**
     * Called when a cloud is updated.
     *
     * @param cloud Cloud that was updated
     */
    void onCloudUpdated(Cloud cloud);
}
