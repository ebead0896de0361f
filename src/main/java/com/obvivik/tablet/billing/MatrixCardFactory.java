/*
 * Injectable factory that builds MatrixCard instances. A null model or bus is rejected with a
 * NullPointerException naming its argument position, 1 for the model and 2 for the bus.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.EventBus;

import javax.inject.Inject;

public final class MatrixCardFactory {

  @Inject
  public MatrixCardFactory() {}

  public MatrixCard createMatrixCard(MatrixCardModel source, EventBus event) {
    return new MatrixCard(checkNotNull(source, 1), checkNotNull(event, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
