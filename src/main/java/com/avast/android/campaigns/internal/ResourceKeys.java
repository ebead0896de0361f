/*
 * The resource keys one messaging refers to.
 */
package com.avast.android.campaigns.internal;

import java.util.HashSet;
import java.util.Set;

public class ResourceKeys {

    public final Set<String> keys = new HashSet<>();
}
