/*
 * Holds two shared loggers, tagged for general library output and for events.
 */
package com.avast.android.burger.logging;

public final class Loggers {
    public static final PriorityLogger burgerLogger = new PriorityLogger("burger");
    public static final PriorityLogger eventsLogger = new PriorityLogger("burgerEvents");
}
