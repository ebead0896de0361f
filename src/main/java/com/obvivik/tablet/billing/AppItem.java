/*
 * Sortable, clickable list entry for an app. Identity is name plus package, while ordering puts
 * higher scores first and then sorts names alphabetically. The click listener field forwards
 * clicks to whatever OnAppClickListener is set at click time.
 */
package com.obvivik.tablet.billing;

import android.view.View;

import java.util.Locale;

public class AppItem implements Comparable {

    private final String name;

    private final String packageName;

    /**
     * Nullable; items without a score sort after scored ones.
     */
    private final Float score;

    private OnAppClickListener listener;

    public AppItem(String name, String packageName, Float score) {
        this.name = name;
        this.packageName = packageName;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Float getScore() {
        return score;
    }

    public void setListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads listener at click time, so setListener works even after the view is bound; with no
     * listener the click is ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onItemClick(view, AppItem.this);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppItem mAppItem = (AppItem) o;

        // Score and listener play no part in equality, so two items with the same name and package
        // are equal whatever their scores.
        if (name != null ? !name.equals(mAppItem.name) : mAppItem.name != null) return false;
        return !(packageName != null ? !packageName.equals(mAppItem.packageName) : mAppItem.packageName != null);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps hash codes consistent with equality.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppItem {" +
                "mName='" + name + '\'' +
                ", mPackageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public int compareTo(Object another) {
        // The cast means comparing against anything but an AppItem throws ClassCastException.
        AppItem other = (AppItem) another;
        return this.compareItems(other);
    }

    public int compareItems(AppItem other) {
        // Equal items compare as 0 before scores are looked at.
        if (this.equals(other))
            return 0;

        Float thisScore = getScore();
        Float otherScore = other.getScore();

        if (thisScore != null && otherScore != null) {
            // Negated to sort in descending order: scores 0.9 and 0.5 give Float.compare 1,
            // negated to -1, so the 0.9 item comes first.
            int value = Float.compare(thisScore, otherScore) * (-1);
            if (value != 0)
                return value;
        } else {
            // When exactly one score is null, the scored item comes first.
            if (thisScore != null) {
                return -1;
            } else if (otherScore != null) {
                return 1;
            }
        }

        String thisName = getName();
        String otherName = other.getName();

        // Case-insensitive through US-locale lowercasing, so "alpha" sorts before "Beta"; a null
        // name sorts last.
        if (thisName != null && otherName != null)
            return thisName.toLowerCase(Locale.US).compareTo(otherName.toLowerCase(Locale.US));
        else {
            if (thisName != null) {
                return -1;
            } else if (otherName != null) {
                return 1;
            }
        }

        return 0;
    }

    public interface OnAppClickListener {
        void onItemClick(View view, AppItem item);
    }
}
