/*
 * Contract for a search box: query its state, submit a query or set its text.
 */
package com.obvivik.vault.ui.screens.main.search;

/**
 * Interface for search functionality
 */
public interface SearchView {
    boolean isSearchActive();

    void submitSearch(String query);

    void setSearchText(String query);
}
