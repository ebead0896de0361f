package com.obvivik.tablet.billing;

/**
 * Receives the text outcome of a store call: a success, an error or a cancel, each with a message.
 */
public interface StringCallback {

    void onSuccess(String message);

    void onError(String message);

    void onCancel(String message);
}
