/*
 * Builds the B task-killer description variable by passing a TaskKillerVariableSource to
 * FeedModule.provideTaskKillerDescriptionBVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TaskKillerVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskKillerDescriptionBVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * Takes the same inputs as TaskKillerDescriptionVariableProviderFactory. Only the module method
   * called in get() differs, so both bindings can read one source.
   */
  private final Provider<TaskKillerVariableSource> taskKillerSourceProvider;

  public TaskKillerDescriptionBVariableProviderFactory(FeedModule feedModule, Provider<TaskKillerVariableSource> taskKillerSourceProvider) {
    this.feedModule = feedModule;
    this.taskKillerSourceProvider = taskKillerSourceProvider;
  }

  /**
   * The source is pulled from its provider on each call. The module's result is checked for null,
   * and a null throws a NullPointerException with the fixed message.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTaskKillerDescriptionBVariable(taskKillerSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskKillerDescriptionBVariableProviderFactory create(FeedModule feedModule,
      Provider<TaskKillerVariableSource> taskKillerSourceProvider) {
    return new TaskKillerDescriptionBVariableProviderFactory(feedModule, taskKillerSourceProvider);
  }
}
