/*
 * Members injection of BaseFeatureService: the popup preloader it asks for the result popup.
 */
package com.avast.android.mobilesecurity.service.feature;

import com.avast.android.mobilesecurity.feed.PopupPreloader;

import dagger.Lazy;

public final class FeatureServiceInjector {

  private FeatureServiceInjector() {
  }

  public static void injectPopupPreloader(BaseFeatureService<?, ?> instance,
      Lazy<PopupPreloader> popupPreloader) {
    instance.mFeedPopupLoader = popupPreloader;
  }
}
