/*
 * Abstract subclass of AnalyticsBridge that declares no members of its own.
 */
package com.obvivik.core;

import com.ixvozo.toolkit.AnalyticsBridge;

public abstract class CoreComponent extends AnalyticsBridge {
}
