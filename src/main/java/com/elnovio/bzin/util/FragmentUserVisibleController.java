/*
 * Decides when a fragment really counts as visible by combining its own user-visible hint, its
 * resumed state and its parent's hint. The fragment passes its lifecycle calls (activityCreated,
 * resume, pause, setUserVisibleHint) here and implements UserVisibleCallback so the controller can
 * call back into it. A page made visible inside a hidden parent is marked waiting, and its hint is
 * reset to false through callSuperSetUserVisibleHint. Real changes reach the fragment through
 * onVisibleToUserChanged. When a parent's hint changes, the loop over its child fragments shows
 * the waiting children or suspends the visible ones.
 */
package com.elnovio.bzin.util;

import androidx.fragment.app.Fragment;

/**
 * Tells a fragment when the user really sees it: a page whose parent page is hidden waits, and is
 * shown when its parent is.
 */
public class FragmentUserVisibleController {
    private final Fragment fragment;
    private final UserVisibleCallback userVisibleCallback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    public void activityCreated() {
        if (fragment.getUserVisibleHint() && parentHidden()) {
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            // The second argument true marks that the change comes from resume or pause rather
            // than from a hint change.
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && parentHidden()) {
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }
        // Only a resumed fragment hears about a hint change at once; a fragment that is not yet
        // resumed is told later, by resume().
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        // The child fragment manager can only be used while the fragment has a host, so without
        // one the children are left unchanged.
        if (fragment.getHost() == null) {
            return;
        }
        // the child pages follow: those that waited are shown, those shown now wait
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback callback = (UserVisibleCallback) child;
            if (isVisibleToUser && callback.isWaitingShowToUser()) {
                callback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && child.getUserVisibleHint()) {
                child.setUserVisibleHint(false);
                callback.setWaitingShowToUser(true);
            }
        }
    }

    private boolean parentHidden() {
        Fragment parent = fragment.getParentFragment();
        // A fragment with no parent never counts as having a hidden parent.
        return parent != null && !parent.getUserVisibleHint();
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPaused);
    }
}
