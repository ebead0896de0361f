/*
 * Empty serializable type that RemoteAction falls back to when it is given no params.
 */
package com.ixvozo.toolkit.zen.pojo;

import java.io.Serializable;

public class BaseActionParams implements Serializable {
}
