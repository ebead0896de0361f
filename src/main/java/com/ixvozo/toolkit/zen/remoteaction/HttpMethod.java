package com.ixvozo.toolkit.zen.remoteaction;

/**
 * The HTTP methods of the remote-action requests.
 */
public enum HttpMethod {
    PUT, POST, GET, DELETE
}
