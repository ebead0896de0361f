/*
 * Posted on the bus once a received anti-theft command is stored in the command history
 * (AntiTheftCommandRecorder); the command history screen reloads its list on it. It holds no state.
 */
package com.obvivik.tablet.billing;

public class CommandReceivedEvent {

  public CommandReceivedEvent() {
  }

}
