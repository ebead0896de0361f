package com.obvivik.ui.results.note;

/**
 * Whether the call filter lets a contact through or blocks it.
 */
public enum ContactState {
    ALLOWED,
    BLOCKED
}
