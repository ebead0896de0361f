/*
 * Subclasses com.google.c.b_2 so that b forwards to parseItem, which constructs a
 * ConfigProto.ItemConfig from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class ItemConfigParser extends com.google.c.b_2 {
    public ConfigProto.ItemConfig parseItem(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new ConfigProto.ItemConfig(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseItem gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseItem(input, extensionRegistry);
    }
}
