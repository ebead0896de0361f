/*
 * The task killer's ignore list: packages it leaves running besides its exclusions. Nothing in the
 * app adds a package to it, so it is empty.
 */
package com.obvivik.tablet.billing;

import java.util.Collections;
import java.util.Set;

public class IgnoredPackageListImpl implements IgnoredPackageList {

    @Override
    public Set<String> getIgnoredPackages() {
        return Collections.emptySet();
    }
}
