/*
 * Adds no members of its own; subclasses inherit ServiceMessenger's behaviour unchanged.
 */
package com.obvivik.core;

import com.ixvozo.toolkit.ServiceMessenger;

public abstract class CoreBase extends ServiceMessenger
{
}
