/*
 * Base fragment that registers its host activity with the AntiTheft authorizer from
 * onActivityCreated to onDestroyView, unless that activity is an AuthorizedActivity. It also
 * releases the view binding when the view is destroyed.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.Unbinder;

import com.avast.android.mobilesecurity.base.ToolbarFragment;

public abstract class AuthorizedFragment extends ToolbarFragment
{
  protected Unbinder unbinder = null;

  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    // An AuthorizedActivity registers itself, so the fragment skips its own registration.
    if (activity instanceof AuthorizedActivity)
    {
      return;
    }
    AntiTheft.get(activity).getAuthorizer().register(activity);
    FeatureTags.antiTheft.log("Authorization enabled for fragment " + getClass().getSimpleName() + " in activity " + activity.getClass().getSimpleName());
  }

  public void onDestroyView() {
    super.onDestroyView();
    // unbinder stays null unless a subclass sets it, so it is checked before unbind.
    if (unbinder != null) {
      unbinder.unbind();
    }
    FragmentActivity activity = getActivity();
    if (activity instanceof AuthorizedActivity)
    {
      return;
    }
    AntiTheft.get(activity).getAuthorizer().unregister(activity);
    FeatureTags.antiTheft.log("Authorization disabled for fragment " + getClass().getSimpleName() + " in activity " + activity.getClass().getSimpleName());
  }
}
