package com.ixvozo.toolkit.request;

/**
 * The comm module's task priorities under the name some tasks use; see CommClientType.
 */
public class CommandHandler extends CommClientType {
}
