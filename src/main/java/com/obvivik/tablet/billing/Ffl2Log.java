/*
 * Shared logger tagged "FFL2", which LoggerAdapter writes every FFL library message to.
 */
package com.obvivik.tablet.billing;

public class Ffl2Log {

    public static final TaggedLogger LOG = new TaggedLogger("FFL2");
}
