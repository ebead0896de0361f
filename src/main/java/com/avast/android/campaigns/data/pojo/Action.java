package com.avast.android.campaigns.data.pojo;

import com.avast.android.campaigns.internal.web.actions.WebAction;

/**
 * An "action" of a messaging page: it opens something (an intent action, else a view of its uri,
 * optionally in one package), tracked under its category, action and label.
 */
public class Action implements WebAction {

    private final String uri;
    private final String intentAction;
    private final String packageName;
    private final String category;
    private final String action;
    private final String label;

    public Action(String uri, String intentAction, String packageName, String category, String action, String label) {
        this.uri = uri;
        this.intentAction = intentAction;
        this.packageName = packageName;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public String getActionType() {
        return "action";
    }

    public String getUri() {
        return uri;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public String getPackageName() {
        return packageName;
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
