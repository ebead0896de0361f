/*
 * Builds the task-killer description variable for the feed on demand, passing the
 * TaskKillerVariableSource from its provider into FeedModule.provideTaskKillerDescriptionVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.TaskKillerVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskKillerDescriptionVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  /**
   * Has the same source type as TaskKillerDescriptionBVariableProviderFactory. The two factories
   * differ only in which module method turns the source into a variable.
   */
  private final Provider<TaskKillerVariableSource> taskKillerSourceProvider;

  public TaskKillerDescriptionVariableProviderFactory(FeedModule feedModule, Provider<TaskKillerVariableSource> taskKillerSourceProvider) {
    this.feedModule = feedModule;
    this.taskKillerSourceProvider = taskKillerSourceProvider;
  }

  /**
   * Nothing is cached here, so every call yields whatever the module returns. A null return throws
   * a NullPointerException rather than reaching the feed.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideTaskKillerDescriptionVariable(taskKillerSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskKillerDescriptionVariableProviderFactory create(FeedModule feedModule,
      Provider<TaskKillerVariableSource> taskKillerSourceProvider) {
    return new TaskKillerDescriptionVariableProviderFactory(feedModule, taskKillerSourceProvider);
  }
}
