package com.ixvozo.toolkit.comm;

/**
 * A toolkit server request under the name the billing requests use; see Module.
 */
public abstract class ServerRequest extends Module {
}
