/*
 * The same handler mark as Subscribe, under the short name some subscribers use; EventBus treats
 * both alike.
 */
package com.obvivik.tablet.billing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface dgy {
}
