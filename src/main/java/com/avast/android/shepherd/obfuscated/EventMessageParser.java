/*
 * Subclasses com.google.c.b_2 so that b forwards to parseEvent, which constructs an
 * EventProto.EventMessage from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class EventMessageParser extends com.google.c.b_2 {
    public EventProto.EventMessage parseEvent(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new EventProto.EventMessage(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseEvent gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseEvent(input, extensionRegistry);
    }
}
