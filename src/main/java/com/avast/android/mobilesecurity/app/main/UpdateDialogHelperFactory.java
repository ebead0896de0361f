/*
 * Builds UpdateDialogHelper objects for a given fragment. A null fragment throws
 * NullPointerException naming its one-based argument index.
 */
package com.avast.android.mobilesecurity.app.main;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

public final class UpdateDialogHelperFactory {

  @Inject
  public UpdateDialogHelperFactory() {
  }

  public UpdateDialogHelper create(Fragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    }
    return new UpdateDialogHelper(fragment);
  }
}
