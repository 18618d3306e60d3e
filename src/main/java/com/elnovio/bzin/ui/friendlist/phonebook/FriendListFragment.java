/*
 * Shows the user's friends as a list sorted by pinyin, with a search header on top and an alphabet
 * side bar for jumping to a letter. The presenter created in onCreateView fetches the list when
 * loadData runs. It then pushes back full lists, syncs, user edits, additions and deletions
 * through the View callbacks. Each of those callbacks updates mData in place, re-sorts it,
 * rebuilds the side bar letters and refreshes the adapter. Tapping a row's content opens that
 * friend's home page, and tapping the header's search row opens the phonebook search.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentFriendListBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.friendlist.phonebook.search.PhonebookSearchActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendListFragment extends LazyFragment implements FriendListContract.View {
    public static final String TAG = "FriendListFragment";
    private FragmentFriendListBinding binding;
    private FriendListAdapter adapter;
    /**
     * Mutated in place by every view callback and read by the row click and side bar handlers, so
     * its order always matches the last sortData run.
     */
    private List<IFriendCarteEntity> mData = new ArrayList<>();
    private FriendListHeader friendListHeader;
    private FriendListContract.Presenter presenter;
    private LinearLayoutManager layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFriendListBinding.inflate(inflater);
        // the presenter hands itself back through setPresenter
        new FriendListPresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        layout = new LinearLayoutManager(getContext());
        binding.rvFriendList.setLayoutManager(layout);
        adapter = new FriendListAdapter(mData);

        friendListHeader = new FriendListHeader(getContext());
        friendListHeader.setFriendListHeaderClickListener(new FriendListHeader.FriendListHeaderClickListener() {
            @Override
            public void onHeaderSearchClick() {
                startActivity(new Intent(getContext(), PhonebookSearchActivity.class));
            }
        });
        adapter.addHeaderView(friendListHeader.getView());
        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped friend in mData by the listener's position and passes that
                // friend's phone and user id to the home page as extras.
                IFriendCarteEntity friendCarteEntity = mData.get(position);
                if (friendCarteEntity == null) {
                    return;
                }
                if (view.getId() == R.id.content) {
                    Intent intent = new Intent(getContext(), SelfHomePageActivity.class);
                    intent.putExtra("cell_phone", friendCarteEntity.getCellPhone());
                    intent.putExtra("user_id", friendCarteEntity.getUserId());
                    startActivity(intent);
                }
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_friend_list);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "#" is always the side bar's first item and jumps to the very top, which
                // includes the header.
                if ("#".equals(index)) {
                    layout.scrollToPositionWithOffset(0, 0);
                    return;
                }
                //找到当前索引第一次出现的位置
                int position = getPositionByIndex(index);
                if (position != -1) {
                    // getPositionByIndex counts only data rows, so the header count is added to
                    // reach the adapter row; with one header, data index 3 scrolls to adapter
                    // position 4.
                    layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                }
            }
        });
    }

    /**
     * Scans the sorted list for the first friend whose pinyin starts with the letter, and returns
     * -1 when none does. The match ignores case because sortData upper-cases the side bar letters.
     * Every pinyin must be non-empty because its first character is taken.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            IFriendCarteEntity user = mData.get(i);
            String pinyin = user.getPinyin();
            String indexStr = pinyin.substring(0, 1);
            if (indexStr.equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void loadData() {
        // Uses the presenter set during onCreateView; the result comes back through
        // handleFriendList, or through showError.
        presenter.reqFriendList();
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> friends) {
        Log.d(TAG, "handleFriendList: " + friends);
        // A null list just clears the data, so the adapter falls back to its empty view.
        mData.clear();
        if (friends != null) {
            mData.addAll(friends);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        // Plain String.compareTo on pinyin, so ordering is case-sensitive; the comparator can be
        // typed on IUserBasicBean because the list's elements are of that type.
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean o1, IUserBasicBean o2) {
                String pinyin1 = o1.getPinyin();
                String pinyin2 = o2.getPinyin();
                return pinyin1.compareTo(pinyin2);
            }
        });
        // Rebuilds the side bar from scratch: "#" first, then each distinct upper-cased first
        // pinyin letter in sorted order; pinyins bai, chen and cui give #, B, C.
        List<String> indexList = new ArrayList<>();
        indexList.add("#");
        for (IFriendCarteEntity user : mData) {
            String indexStr = user.getPinyin().substring(0, 1).toUpperCase();
            if (!indexList.contains(indexStr)) {
                indexList.add(indexStr);
            }
        }
        String[] indexArrays = new String[indexList.size()];
        indexList.toArray(indexArrays);
        binding.sideBar.setIndexItems(indexArrays);
    }

    @Override
    public void handleFriendSync(List<IFriendCarteEntity> friends) {
        mData.clear();
        if (friends != null) {
            mData.addAll(friends);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserChange(List<IFriendCarteEntity> friends) {
        Log.d(TAG, "notifyUserChange: ");
        // Only replaces friends already present, matched by equals through indexOf; friends not in
        // the list are ignored. The list is re-sorted afterwards because a changed pinyin can move
        // a row.
        if (friends == null || friends.isEmpty()) {
            return;
        }
        for (IFriendCarteEntity friend : friends) {
            int index = mData.indexOf(friend);
            if (index != -1) {
                mData.set(index, friend);
            }
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendAdded(IFriendCarteEntity friend) {
        Log.d(TAG, "notifyFriendAdded: ");
        // A null friend skips the add but the list is still re-sorted and refreshed.
        if (friend != null) {
            mData.add(friend);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendDeleted(IFriendCarteEntity friend) {
        Log.d(TAG, "notifyFriendChange: ");
        if (friend != null) {
            // Removal matches by equals, because the presenter hands over a newly created proxy
            // rather than the stored instance.
            mData.remove(friend);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(FriendListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled with the view and the field is nulled, so a second
        // onDestroyView does not recycle it again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
