package com.avast.android.feed.cards;

import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ContentLoader;

/**
 * A feed item whose texts, colours and images are named in the feed and resolved on load.
 */
public interface ResourceLoadable {

    boolean load(ContentLoader loader, Card baseCard, OnCollectCardVariableListener cardListener);

    boolean isLoaded();
}
