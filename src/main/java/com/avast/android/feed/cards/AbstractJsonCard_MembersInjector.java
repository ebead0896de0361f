/*
 * Dagger MembersInjector for AbstractJsonCard. It keeps one Provider per injected dependency, and
 * on injectMembers it asks each provider for a value and writes it straight into the card's
 * fields. The two fields declared in AbstractCard, the event bus and the context, are handed to
 * AbstractCard_MembersInjector and set before the three fields declared in AbstractJsonCard. The
 * static inject methods let a single field be set without an injector instance.
 */
package com.avast.android.feed.cards;

import android.content.Context;

import com.obvivik.tablet.billing.FeedConfigProvider;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.view.ViewDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AbstractJsonCard_MembersInjector implements MembersInjector<AbstractJsonCard> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ViewDecorator> viewDecoratorProvider;
  private final Provider<FeedConfig> feedConfigProvider;
  private final Provider<FeedConfigProvider> feedConfigProviderProvider;

  public AbstractJsonCard_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ViewDecorator> viewDecoratorProvider, Provider<FeedConfig> feedConfigProvider, Provider<FeedConfigProvider> feedConfigProviderProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.viewDecoratorProvider = viewDecoratorProvider;
    this.feedConfigProvider = feedConfigProvider;
    this.feedConfigProviderProvider = feedConfigProviderProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<AbstractJsonCard> create(Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ViewDecorator> viewDecoratorProvider, Provider<FeedConfig> feedConfigProvider, Provider<FeedConfigProvider> feedConfigProviderProvider) {  
      return new AbstractJsonCard_MembersInjector(eventBusProvider, contextProvider, viewDecoratorProvider, feedConfigProvider, feedConfigProviderProvider);
  }

  @Override
  public void injectMembers(AbstractJsonCard instance) {  
    // Values are fetched on every call, so each injected card gets whatever its provider returns
    // at that moment.
    AbstractCard_MembersInjector.injectMBus(instance, eventBusProvider.get());
    AbstractCard_MembersInjector.injectMContext(instance, contextProvider.get());
    injectMViewDecorator(instance, viewDecoratorProvider.get());
    injectMFeedConfig(instance, feedConfigProvider.get());
    injectMFeedConfigProvider(instance, feedConfigProviderProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the card's package.
   */
  public static void injectMViewDecorator(AbstractJsonCard instance, ViewDecorator mViewDecorator) {  
    instance.mViewDecorator = mViewDecorator;
  }

  public static void injectMFeedConfig(AbstractJsonCard instance, FeedConfig mFeedConfig) {  
    instance.mFeedConfig = mFeedConfig;
  }

  public static void injectMFeedConfigProvider(AbstractJsonCard instance, FeedConfigProvider mFeedConfigProvider) {  
    instance.mFeedConfigProvider = mFeedConfigProvider;
  }
}
