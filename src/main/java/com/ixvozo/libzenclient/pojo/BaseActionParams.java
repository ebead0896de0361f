/*
 * Empty serializable base type that declares no fields or behaviour of its own.
 */
package com.ixvozo.libzenclient.pojo;

import java.io.Serializable;

public class BaseActionParams implements Serializable{
}
