package com.obvivik.ui.privacy;

/**
 * The activity hosting the clear-browsing-history dialogs: told once the history is wiped.
 */
public interface ClearHistoryHost {

    void onHistoryCleared();
}
