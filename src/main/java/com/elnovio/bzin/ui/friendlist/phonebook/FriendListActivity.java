/*
 * Shows the user's contacts sorted by pinyin, with a search header and a side index bar for
 * jumping to a letter. The presenter field is filled only by setPresenter, so it must be set by
 * the time initData calls reqFriendList. Each View callback rewrites mData, the list the adapter
 * holds by reference, then re-sorts it, rebuilds the index letters and refreshes the adapter.
 * Tapping a row opens a profile page with the contact's phone number and user id.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityFriendListBinding;
import com.elnovio.bzin.ui.friendlist.phonebook.search.PhonebookSearchActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendListActivity extends BaseActivity implements FriendListContract.View {

    public static final String TAG = FriendListActivity.class.getSimpleName();
    private ActivityFriendListBinding binding;
    private FriendListAdapter adapter;
    private FriendListContract.Presenter presenter;
    private FriendListHeader friendListHeader;
    /**
     * Kept as a field so the side bar listener can scroll to a position with an offset.
     */
    private LinearLayoutManager layout;


    /**
     * Shared by reference with the adapter; it is only changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<IFriendCarteEntity> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // and initData depends on it.
        new FriendListPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("通讯录");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    private void initData() {
        presenter.reqFriendList();
    }

    private void initViews() {
        layout = new LinearLayoutManager(this);
        binding.rvFriendList.setLayoutManager(layout);

        adapter = new FriendListAdapter(mData);

        friendListHeader = new FriendListHeader(this);
        friendListHeader.setFriendListHeaderClickListener(new FriendListHeader.FriendListHeaderClickListener() {
            @Override
            public void onHeaderSearchClick() {
                startActivity(new Intent(getContext(), PhonebookSearchActivity.class));
            }
        });

        // The header row shifts adapter positions, so side bar scrolling adds getHeaderLayoutCount
        // to data indices.
        adapter.addHeaderView(friendListHeader.getView());

        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IFriendCarteEntity entity = mData.get(position);
                if (entity == null) {
                    return;
                }
                if (view.getId() == R.id.content) {
                    Intent intent = new Intent(FriendListActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("cell_phone", entity.getCellPhone());
                    intent.putExtra("user_id", entity.getUserId());
                    startActivity(intent);
                }
            }
        });
        binding.rvFriendList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_friend_list);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "#" is always the first side bar item, added by sortData, and it scrolls to the
                // very top, header included.
                if ("#".equals(index)) {
                    layout.scrollToPositionWithOffset(0, 0);
                } else {
                    // For example, with one header and the first "L" entry at data index 5, the
                    // list scrolls to adapter position 6.
                    int position = getPositionByIndex(index);
                    if (position != -1) {
                        layout.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * Linear scan returning the first entry whose pinyin starts with the letter, ignoring case.
     * Because mData is sorted, that entry begins the letter's group. Returns -1 when nothing
     * matches.
     */
    private int getPositionByIndex(String index) {
        for (int i = 0; i < mData.size(); i++) {
            IUserBasicBean userBasicBean = mData.get(i);
            String firChar = userBasicBean.getPinyin().substring(0, 1);
            if (firChar.equalsIgnoreCase(index)) {
                return i;
            }
        }
        return -1;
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
    public void handleFriendList(List<IFriendCarteEntity> carteEntities) {
        Log.d(TAG, "handleFriendList: " + carteEntities);
        mData.clear();
        if (carteEntities != null) {
            mData.addAll(carteEntities);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts by the raw pinyin string, then builds the side bar letters: "#" first, then each
     * upper-cased first letter in order of first appearance, without duplicates. For example, the
     * pinyins "li", "liu" and "wang" give #, L, W.
     */
    private void sortData() {
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean lhs, IUserBasicBean rhs) {
                return lhs.getPinyin().compareTo(rhs.getPinyin());
            }
        });

        //提取内容
        List<String> sortData = new ArrayList<>();
        //第一个特殊元素#
        sortData.add("#");
        for (IFriendCarteEntity data : mData) {
            String index = data.getPinyin().substring(0, 1).toUpperCase();
            if (!sortData.contains(index)) {
                sortData.add(index);
            }
        }

        String[] indexItems = new String[sortData.size()];
        sortData.toArray(indexItems);
        binding.sideBar.setIndexItems(indexItems);
    }

    /**
     * Same full replacement as handleFriendList, driven by the sync callback.
     */
    @Override
    public void handleFriendSync(List<IFriendCarteEntity> carteEntities) {
        mData.clear();
        if (carteEntities != null) {
            mData.addAll(carteEntities);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserChange(List<IFriendCarteEntity> friendCarteEntities) {
        Log.d(TAG, "notifyUserChange: ");
        if (friendCarteEntities == null || friendCarteEntities.isEmpty()) {
            return;
        }
        for (IFriendCarteEntity friend : friendCarteEntities) {
            int index = mData.indexOf(friend);
            if (index != -1) {
                mData.set(index, friend);
            }
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendAdded(IFriendCarteEntity entity) {
        Log.d(TAG, "notifyFriendAdded: ");
        if (entity != null) {
            mData.add(entity);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendDeleted(IFriendCarteEntity entity) {
        Log.d(TAG, "notifyFriendChange: ");
        if (entity != null) {
            mData.remove(entity);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    /**
     * The presenter field is cleared after recycle, so it is not used again from this activity.
     */
    @Override
    protected void onDestroy() {
        if (friendListHeader != null) {
            friendListHeader.onDestroy();
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
