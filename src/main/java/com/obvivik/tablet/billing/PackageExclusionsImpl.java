/*
 * The packages the task killer never stops: the core system processes the phone needs to keep
 * working (trusted), the keyboards and clock / alarm apps whose stopping the user would notice
 * (safe), and the packages the user chose to keep (none yet: the task killer has no such list).
 */
package com.obvivik.tablet.billing;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PackageExclusionsImpl implements PackageExclusions {

    private static final Set<String> TRUSTED = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "android",
            "system",
            "com.android.systemui",
            "com.android.phone",
            "com.android.server.telecom",
            "com.android.providers.telephony",
            "com.android.settings",
            "com.google.android.gms",
            "com.google.android.gsf")));

    private static final Set<String> SAFE = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.android.inputmethod.latin",
            "com.google.android.inputmethod.latin",
            "com.android.deskclock",
            "com.google.android.deskclock")));

    @Override
    public Set<String> getTrustedPackages() {
        return TRUSTED;
    }

    @Override
    public Set<String> getUserExcludedPackages() {
        return Collections.emptySet();
    }

    @Override
    public Set<String> getSafePackages() {
        return SAFE;
    }
}
