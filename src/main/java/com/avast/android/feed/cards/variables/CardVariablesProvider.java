/*
 * The app's card variables ("${name}" in card texts), handed to the feed library in its config.
 */
package com.avast.android.feed.cards.variables;

import com.avast.android.feed.ValuesProvider;

public interface CardVariablesProvider extends ValuesProvider {
}
