/*
 * Marks a public one-argument method of an object registered on an EventBus as the handler of
 * events of its argument's type (and of that type's subclasses).
 */
package com.obvivik.tablet.billing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
