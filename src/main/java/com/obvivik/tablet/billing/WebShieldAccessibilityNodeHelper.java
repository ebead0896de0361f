/*
 * Reads the address shown in a supported browser's URL bar from the accessibility node tree of its
 * window. Each browser names its URL bar view differently, so each has a subclass that gives the
 * view ids to look for.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public abstract class WebShieldAccessibilityNodeHelper {

    /**
     * @return fully qualified view ids of the browser's URL bar, most likely first
     */
    protected abstract String[] getUrlBarViewIds();

    /**
     * @param root root node of the browser window
     * @return the text of the first URL bar found, or null when none is shown
     */
    public String getUrl(AccessibilityNodeInfo root) {
        if (root == null) {
            return null;
        }
        for (String viewId : getUrlBarViewIds()) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                CharSequence text = node.getText();
                if (!TextUtils.isEmpty(text)) {
                    return text.toString().trim();
                }
            }
        }
        return null;
    }
}
