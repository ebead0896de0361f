/*
 * Data binding of the task killer screen (layout fragment_task_killer): the boost progress bound
 * to TaskKillerViewModel, the result feed container and the usage-access prompt.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class TaskKillerBinding extends ViewDataBinding {
  public final View mainView;

  public final ProgressBar progress;

  public final TextView title;

  public final TextView subtitle;

  public final TextView memory;

  public final FeedContainer feedContainer;

  public final View usageAccessView;

  public final TextView privacyPolicyView;

  public final View grantPermissionButton;

  protected TaskKillerViewModel viewModel;

  protected TaskKillerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View mainView, ProgressBar progress, TextView title, TextView subtitle, TextView memory, FeedContainer feedContainer,
      View usageAccessView, TextView privacyPolicyView, View grantPermissionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.progress = progress;
    this.title = title;
    this.subtitle = subtitle;
    this.memory = memory;
    this.feedContainer = feedContainer;
    this.usageAccessView = usageAccessView;
    this.privacyPolicyView = privacyPolicyView;
    this.grantPermissionButton = grantPermissionButton;
  }

  public abstract void setViewModel(TaskKillerViewModel viewModel);

  public static TaskKillerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TaskKillerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_task_killer, root, attachToRoot, component);
  }

  /** The included result feed: its layout and the list the ad helper fills. */
  public static class FeedContainer {
    public final View feedLayout;

    public final RecyclerView feedProgressView;

    public FeedContainer(View feedLayout, RecyclerView feedProgressView) {
      this.feedLayout = feedLayout;
      this.feedProgressView = feedProgressView;
    }
  }
}
