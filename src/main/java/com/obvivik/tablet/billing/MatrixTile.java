/*
 * One tile of a MatrixCard: the key its order is saved under, the type handed to the click
 * listener, the state (0 normal, 1 alert, 2 inactive), texts, icon, progress and badge.
 */
package com.obvivik.tablet.billing;

public class MatrixTile {

    private final String key;
    private final int type;
    private final int state;
    private final String title;
    private final String subtitle;
    private final int iconResource;
    private final boolean progressVisible;
    private final String badgeText;
    private final int badgeBackground;

    public MatrixTile(String key, int type, int state, String title, String subtitle, int iconResource,
                      boolean progressVisible, String badgeText, int badgeBackground) {
        this.key = key;
        this.type = type;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.iconResource = iconResource;
        this.progressVisible = progressVisible;
        this.badgeText = badgeText;
        this.badgeBackground = badgeBackground;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasSubtitle() {
        return subtitle != null && subtitle.length() > 0;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconResource() {
        return iconResource;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public boolean hasBadge() {
        return badgeText != null && badgeText.length() > 0;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public int getBadgeBackground() {
        return badgeBackground;
    }

    @Override
    public String toString() {
        return "MatrixTile[" + key + ", state " + state + "]";
    }
}
