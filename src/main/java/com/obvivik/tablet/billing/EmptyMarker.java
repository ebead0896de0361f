/*
 * Declares no members, so its instances differ only by identity.
 */
package com.obvivik.tablet.billing;

public class EmptyMarker {
}
