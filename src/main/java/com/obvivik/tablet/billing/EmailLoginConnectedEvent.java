/*
 * Event carrying no data; toString prints only the class name.
 */
package com.obvivik.tablet.billing;

public class EmailLoginConnectedEvent
{
  public String toString()
  {
    return "EmailLoginConnectedEvent{}";
  }
}
