/*
 * The shepherd2 module's mapper of configuration bundles; made once the remote configuration is
 * initialized. Nothing reads from it yet.
 */
package com.obvivik.tablet.billing;

public class ConfigBundleMapper {
}
