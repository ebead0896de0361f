/*
 * Subclasses com.google.c.b_2 so that b forwards to parseTest, which constructs a
 * ConfigProto.TestConfig from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class TestMessageParser extends com.google.c.b_2 {
    public ConfigProto.TestConfig parseTest(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new ConfigProto.TestConfig(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseTest gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseTest(input, extensionRegistry);
    }
}
