/*
 * Callback with two outcomes and no arguments: implementers receive either onSuccess or onFailure.
 */
package com.obvivik.tablet.billing;

public interface ActionCallback {

    void onSuccess();
    void onFailure();
}
