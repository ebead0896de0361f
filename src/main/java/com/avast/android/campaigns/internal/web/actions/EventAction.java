package com.avast.android.campaigns.internal.web.actions;

/**
 * A tracking event the page reports (category, action, label); "close" when the page asks to be
 * closed.
 */
public class EventAction implements WebAction {

    private final String type;
    private final String category;
    private final String action;
    private final String label;

    public EventAction(String type, String category, String action, String label) {
        this.type = type;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public String getActionType() {
        return type;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
