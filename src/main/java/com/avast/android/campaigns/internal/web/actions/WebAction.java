/*
 * An action a campaign web page reports: its type and the tracking category, action and label.
 */
package com.avast.android.campaigns.internal.web.actions;

public interface WebAction {

    String getActionType();

    String getCategory();

    String getAction();

    String getLabel();
}
