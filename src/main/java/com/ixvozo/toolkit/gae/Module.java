package com.ixvozo.toolkit.gae;

/**
 * A toolkit server request under the name the payment module uses; see
 * com.ixvozo.toolkit.comm.Module.
 */
public abstract class Module extends com.ixvozo.toolkit.comm.Module {
}
