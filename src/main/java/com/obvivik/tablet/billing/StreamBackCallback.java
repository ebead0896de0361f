/*
 * Receives the outcome of one delivery attempt; both methods are invoked on the task's background
 * thread, not the thread that called send().
 */
package com.obvivik.tablet.billing;

public interface StreamBackCallback {
    /**
     * Called, if sending data to StreamBack was successful.
     */
    void onSuccess();

    /**
     * Called, if sending data to StreamBack was not successful.
     *
     * @param description The description of the feedback that wasn't sent
     * @param recipient   The email of the feedback that wasn't sent
     */
    void onFailure(String description, String recipient);
}
