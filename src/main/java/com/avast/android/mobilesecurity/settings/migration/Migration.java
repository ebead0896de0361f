/*
 * Base for a migration step; shouldRun returns false unless a subclass overrides it.
 */
package com.avast.android.mobilesecurity.settings.migration;

public abstract class Migration {
  public abstract void run();

  public boolean shouldRun() {
    return false;
  }
}
