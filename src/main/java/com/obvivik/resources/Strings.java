package com.obvivik.resources;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.obvivik.resources.R).
 */
public final class Strings {

    private Strings() {
    }
    public static final int action_disable_update_while_scanning = com.obvivik.resources.R.string.action_disable_update_while_scanning;
    public static final int file_scanner = com.obvivik.resources.R.string.file_scanner;
    public static final int scan_action_required = com.obvivik.resources.R.string.scan_action_required;
}
