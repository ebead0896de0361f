package com.obvivik.tablet.billing;

/**
 * Loggers of the dashboard and its feed.
 */
public final class Logs {

    public static final TaggedLogger DASHBOARD = new TaggedLogger("dashboard");
    public static final TaggedLogger DASHBOARD_POPUP = new TaggedLogger("dashboard_popup");
    public static final TaggedLogger MATRIX_CARD = new TaggedLogger("matrix_card");
    public static final TaggedLogger FEED = new TaggedLogger("feed");
    public static final TaggedLogger TIMING = new TaggedLogger("timing");

    private Logs() {
    }
}
