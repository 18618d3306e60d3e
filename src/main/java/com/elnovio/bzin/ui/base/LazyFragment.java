/*
 * Delays the subclass's loadData until the fragment's view exists and it has been marked visible
 * to the user. Whichever of onViewCreated or setUserVisibleHint(true) comes second starts the
 * load. Resume, pause, activity-created and visibility-hint events are passed to
 * FragmentUserVisibleController, which reports back through UserVisibleCallback.
 * onVisibilityChange calls isShow when the fragment becomes visible while resumed, unless the host
 * BaseActivity reports that it is returning to the foreground.
 */
package com.elnovio.bzin.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.bzin.util.FragmentUserVisibleController;

public abstract class LazyFragment extends BaseFragment implements FragmentUserVisibleController.UserVisibleCallback {
  /**
   * Set true by onViewCreated and cleared once loadData has run, so a load happens at most once
   * per view creation.
   */
  private boolean isViewCreated;
  private boolean isUIVisible;
  private FragmentUserVisibleController userVisibleController;

  public LazyFragment() {
    // The controller gets this fragment both as the fragment it tracks and as the callback it
    // reports to.
    this.userVisibleController = new FragmentUserVisibleController(this, this);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.isViewCreated = true;
    this.lazyLoad();
  }

  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.userVisibleController.setUserVisibleHint(isVisibleToUser);
    // The hint can arrive before the view exists; lazyLoad then does nothing and onViewCreated
    // completes the load later.
    if (isVisibleToUser) {
      this.isUIVisible = true;
      this.lazyLoad();
    } else {
      this.isUIVisible = false;
    }

    // When the fragment is not resumed, onResume reports the visibility instead.
    if (this.isResumed()) {
      this.onVisibilityChange(isVisibleToUser);
    }

  }

  private void lazyLoad() {
    if (this.isViewCreated && this.isUIVisible) {
      this.loadData();
      // Both flags are reset, so another load needs a new view and a new visible hint.
      this.isViewCreated = false;
      this.isUIVisible = false;
    }

  }

  public void onResume() {
    super.onResume();
    this.userVisibleController.resume();
    if (this.getUserVisibleHint()) {
      this.onVisibilityChange(true);
    }

  }

  public void onPause() {
    super.onPause();
    this.userVisibleController.pause();
  }

  protected void onVisibilityChange(boolean isVisibleToUser) {
    Activity acitvity = this.getActivity();
    if (acitvity instanceof BaseActivity && isVisibleToUser) {
      boolean isBack = ((BaseActivity) this.getActivity()).isBackToForeground();
      // On the first visible report after returning to the foreground, the activity's flag is
      // cleared and isShow is skipped.
      if (!isBack) {
        this.isShow();
      } else {
        ((BaseActivity) this.getActivity()).setBackToForeground(false);
      }
    }
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.userVisibleController.activityCreated();
  }

  public void setWaitingShowToUser(boolean waitingShowToUser) {
    this.userVisibleController.setWaitingShowToUser(waitingShowToUser);
  }

  public boolean isWaitingShowToUser() {
    return this.userVisibleController.isWaitingShowToUser();
  }

  public boolean isVisibleToUser() {
    return this.userVisibleController.isVisibleToUser();
  }

  /**
   * Sets the hint on the base fragment without running this class's lazy-load and visibility
   * logic.
   */
  public void callSuperSetUserVisibleHint(boolean visibleToUser) {
    super.setUserVisibleHint(visibleToUser);
  }

  public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPaused) {
  }

  protected void isShow() {
  }

  protected abstract void loadData();
}
