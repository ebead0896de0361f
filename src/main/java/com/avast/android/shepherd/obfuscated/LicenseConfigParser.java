/*
 * Subclasses com.google.c.b_2 so that b forwards to parseLicense, which constructs a
 * ConfigProto.LicenseConfig from the input and registry.
 */
package com.avast.android.shepherd.obfuscated;

final class LicenseConfigParser extends com.google.c.b_2 {
    public ConfigProto.LicenseConfig parseLicense(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return new ConfigProto.LicenseConfig(input, extensionRegistry);
    }

    /**
     * Untyped entry point; parseLicense gives the same result typed.
     */
    @Override
    public Object b(com.google.c.d_2 input, com.google.c.f_2 extensionRegistry) throws com.google.c.i {
        return parseLicense(input, extensionRegistry);
    }
}
