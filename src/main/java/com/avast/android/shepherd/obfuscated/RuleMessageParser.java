/*
 * Subclasses com.google.c.b_2 so that b forwards to parseRule, which constructs a
 * ConfigProto.RuleConfig from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class RuleMessageParser extends com.google.c.b_2 {
    public ConfigProto.RuleConfig parseRule(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new ConfigProto.RuleConfig(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseRule gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseRule(input, extensionRegistry);
    }
}
