/*
 * Marker annotation with no members, kept at runtime so it can be read reflectively.
 */
package com.avast.android.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
