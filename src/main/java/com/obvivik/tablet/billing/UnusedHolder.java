/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.obvivik.tablet.billing;

public final class UnusedHolder {}
