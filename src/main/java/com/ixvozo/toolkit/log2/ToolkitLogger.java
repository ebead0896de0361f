package com.ixvozo.toolkit.log2;

/**
 * The config code's name for the toolkit log.
 */
public class ToolkitLogger extends Logger {
}
