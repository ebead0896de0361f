/*
 * Base for serializable objects that build a Fragment from an application Context. The constructor
 * throws IllegalStateException for anonymous and non-static inner subclasses, because those carry
 * a hidden reference to an enclosing instance.
 */
package com.obvivik.pincode;

import android.content.Context;

import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.lang.reflect.Modifier;

public abstract class FragmentFactory implements Serializable {

    public abstract Fragment createFragment(Context appContext);

    public FragmentFactory() {
        if (isInvalidMemberClass()) {
            throw new IllegalStateException(
                    "FragmentFactories can't be Member Classes! Either top-level or static classes.");
        }
    }

    /** returns true if the factory is anonymous or a non-static member class */
    private boolean isInvalidMemberClass() {
        // getClass() yields the concrete subclass, so the check applies to whichever subclass is
        // being constructed.
        Class<? extends FragmentFactory> clazz = this.getClass();
        final boolean isSimpleAnonymous = clazz.isAnonymousClass();
        final int modifiers = clazz.getModifiers();
        final boolean isMemberNotStatic =
                clazz.isMemberClass() && (modifiers & Modifier.STATIC) == 0;
        final boolean isMemberButNotStatic = isMemberNotStatic;
        return isSimpleAnonymous || isMemberButNotStatic;
    }
}
