/*
 * Holds one ScanTask for injected objects to share. run() invokes it and throws
 * NullPointerException if no task was set.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScanTaskHolder {

  private ScanTask task;

  @Inject
  public ScanTaskHolder() {}

  public ScanTask getTask() {
    return task;
  }

  public void setTask(ScanTask task) {
    this.task = task;
  }

  public void run() {
    task.run();
  }
}
