/*
 * Empty serializable base type that the value classes here extend.
 */
package com.obvivik.tablet.billing;

import java.io.Serializable;

public abstract class SerializableValue implements Serializable
{

}
