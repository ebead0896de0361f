package com.obvivik.tablet.billing;

/**
 * An analytics event: a category, an action, an optional label and value, and whether a user
 * interaction caused it. The tracker sends it; {@link #isLoggable()} says whether it is also
 * written to the app's log.
 */
public abstract class TrackingEvent {

    private final String category;
    private final String action;
    private final String label;
    private final Long value;
    private final boolean interactive;

    protected TrackingEvent(String category, String action) {
        this(category, action, null, null, true);
    }

    protected TrackingEvent(String category, String action, String label) {
        this(category, action, label, null, true);
    }

    protected TrackingEvent(String category, String action, String label, Long value) {
        this(category, action, label, value, true);
    }

    protected TrackingEvent(String category, String action, String label, Long value, boolean interactive) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.interactive = interactive;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public Long getValue() {
        return value;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isLoggable() {
        return true;
    }

    @Override
    public String toString() {
        return "TrackingEvent{" + category + ", " + action + ", " + label + ", " + value + "}";
    }
}
