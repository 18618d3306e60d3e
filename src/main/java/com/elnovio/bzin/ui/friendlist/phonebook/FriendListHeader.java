/*
 * Inflates the friend list header layout without a parent and binds it with ButterKnife. It
 * forwards clicks on the search row to an optional listener. The owner adds getView() to its list
 * adapter and can call onDestroy to release the binding.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.bzin.R;

public class FriendListHeader {
    private View view;
    private Unbinder unbinder;
    FriendListHeaderClickListener friendListHeaderClickListener;

    public FriendListHeaderClickListener getFriendListHeaderClickListener() {
        return friendListHeaderClickListener;
    }

    public void setFriendListHeaderClickListener(FriendListHeaderClickListener friendListHeaderClickListener) {
        this.friendListHeaderClickListener = friendListHeaderClickListener;
    }

    public interface FriendListHeaderClickListener {
        void onHeaderSearchClick();
    }

    /**
     * Called by the ButterKnife binding; with no listener set, a click does nothing.
     */
    @OnClick(R.id.rl_search)
    public void onSearchClick() {
        if (friendListHeaderClickListener != null) {
            friendListHeaderClickListener.onHeaderSearchClick();
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Unbinding removes the search row's click listener; calling it twice reaches unbind again,
     * which then throws IllegalStateException.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public FriendListHeader(Context context) {
        // Inflated with no parent because the view is attached later as the adapter's header.
        view = LayoutInflater.from(context).inflate(R.layout.friend_list_header, null);
        unbinder = ButterKnife.bind(this, view);
    }
}
