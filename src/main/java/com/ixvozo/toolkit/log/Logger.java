package com.ixvozo.toolkit.log;

public interface Logger {

    /**
     * Register that an event has occurred
     * @param event the event
     */
    void logEvent(String event);

    /**
     * Register that an error occurred
     * @param message the message
     */
    void logError(String message);

    /**
     * Registers the occurrence of a new event and its data.
     * @param category - The category is associated with the event
     * @param action - The action describes the event occurred
     * @param optional_label - Optional label
     * @param optional_value - Optional event value
     */
    void logEventValue(String category, String action, String optional_label, int optional_value);


    /**
     * Same as the int overload, except the value is boxed, so callers can pass null where the int
     * overload has no way to say "no value".
     */
    void logEventValue(String category, String action, String optional_label, Long optional_value);
}
