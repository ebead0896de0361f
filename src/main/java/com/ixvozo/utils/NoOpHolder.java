/*
 * Empty final class with no members or behavior.
 */
package com.ixvozo.utils;

public final class NoOpHolder {
}
