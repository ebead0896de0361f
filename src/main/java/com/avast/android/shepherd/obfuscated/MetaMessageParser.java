/*
 * Subclasses com.google.c.b_2 so that b forwards to parseMetadata, which constructs an
 * EventProto.MetaMessage from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class MetaMessageParser extends com.google.c.b_2 {
    public EventProto.MetaMessage parseMetadata(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new EventProto.MetaMessage(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseMetadata gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseMetadata(input, extensionRegistry);
    }
}
