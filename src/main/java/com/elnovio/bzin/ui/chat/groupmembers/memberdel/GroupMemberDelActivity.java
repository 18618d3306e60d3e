/*
 * Lets the user pick members of one group and remove them, acting as the view side of a presenter
 * pair. onCreate reads the group id, builds the title bar and the list, then asks the presenter
 * for the member list and the group info; results come back through handleGroupMembers and
 * handleGroupInfo. Two lists are kept: groupMembers holds every member and searchMembers holds
 * those matching the search box. Both hold the same entity objects, so a selection made in a
 * filtered view still counts after the filter changes. The delete action gathers the selected ids
 * from the full list and hands them to the presenter, and handleKickMember then closes the screen.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberdel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.GroupUserCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberDelActivity extends BaseActivity implements GroupMemberDelContract.View {

    public final static String TAG = "GroupMemberDelActivity";


    @BindView(R.id.rv_group_members)
    RecyclerView recyclerView;
    @BindView(R.id.et_group_user_search)
    EditText etGroupUserSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Read from the GROUP_ID intent extra; it stays -1 when the extra is absent, and that value is
     * still sent with every request.
     */
    private int groupId;
    private GroupMembersDelAdapter adapter;
    /**
     * Every member of the group, rebuilt on each member-list response; selection state lives on
     * these entities.
     */
    private List<IGroupUserCarteEntity> groupMembers = new ArrayList<>();
    /**
     * The members matching the current keyword, in groupMembers order; this is the list the
     * adapter shows and the one that click positions index into.
     */
    private List<IGroupUserCarteEntity> searchMembers = new ArrayList<>();
    private TitleModule titlemodule;
    private IGroupEntity groupInfo;
    /**
     * Filled only through setPresenter, not from the constructor call in onCreate; null after
     * onDestroy.
     */
    private GroupMemberDelContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_del);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        // The new presenter isn't kept here; the field is set only when setPresenter is called on
        // this view, and initData below needs it by then.
        new GroupMemberDelPresenter(this);
        // Runs before initData so that groupId is known when the requests are made.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }


    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // searchMembers itself is handed to the adapter; later code edits that list in place and
        // calls notifyDataSetChanged instead of passing a new list.
        adapter = new GroupMembersDelAdapter(searchMembers, true);
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the filtered list, so the entity picked is the one shown in
                // that row even while a search hides other members.
                IGroupUserCarteEntity selectMember = searchMembers.get(position);
                // The signed-in user's own row can't be selected, so the user can't remove
                // themself here.
                if (selectMember.getUserId() == YueyunClient.getInstance().getSelfId()) {
                    return;
                }
                selectMember.setSelected(!selectMember.isSelected());
                adapter.notifyDataSetChanged();
                updateTitle();
            }
        });
        // Set before setAdapter, because RecyclerView rejects a change to stable ids once the
        // adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        etGroupUserSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                // Every keystroke refilters the list and redraws it.
                onEditTextChanged(s.toString());
            }
        });
    }

    private void onEditTextChanged(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ivDelete.setVisibility(View.VISIBLE);
            // The empty view is used only while a keyword is entered, so a search with no hits
            // shows it but an unfiltered empty list doesn't.
            adapter.setUseEmpty(true);
        } else {
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
        }
        handleSearchFriends(keyword);
        // The adapter keeps the keyword for drawing each row's text.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick() {
        etGroupUserSearch.setText("");
        onEditTextChanged("");
    }

    /**
     * Rebuilds searchMembers from groupMembers, and an empty keyword copies the whole list.
     * Otherwise a member is kept when its company, position or user name contains the keyword as a
     * case-sensitive substring, and null or empty fields never match. Example: keyword "Lab" keeps
     * a member whose position is "Lab lead" but not one whose position is "lab lead". Matching
     * reads getUserName, while the row shows getShowUserName.
     */
    private void handleSearchFriends(String keyword) {
        searchMembers.clear();
        if (TextUtils.isEmpty(keyword)) {
            searchMembers.addAll(groupMembers);
        } else {
            for (IGroupUserCarteEntity carteEntity : groupMembers) {
                String company = carteEntity.getCompanyName();
                boolean findComp = false;
                if (!TextUtils.isEmpty(company) && company.contains(keyword)) {
                    findComp = true;
                }
                String position = carteEntity.getPosition();
                boolean findPos = false;
                if (!TextUtils.isEmpty(position) && position.contains(keyword)) {
                    findPos = true;
                }
                String userName = carteEntity.getUserName();
                boolean findUser = false;
                if (!TextUtils.isEmpty(userName) && userName.contains(keyword)) {
                    findUser = true;
                }
                if (findUser || findComp || findPos) {
                    searchMembers.add(carteEntity);
                }
            }
        }
    }

    private void updateTitle() {
        // Counts over groupMembers, not the filtered list, so a selection hidden by a search still
        // counts: with 2 selected and one filtered out, the title still shows 2.
        int chosenNum = 0;
        for (IGroupUserCarteEntity carteEntity : groupMembers) {
            if (carteEntity.isSelected()) {
                chosenNum++;
            }
        }
        titlemodule.setActionRightText("删除(" + chosenNum + ")");
    }

    private void initTitle() {
        // Must run before any call to updateTitle, which writes to titlemodule.
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("删除群成员");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts at a count of zero because nothing is selected yet.
        titlemodule.setActionRightText("删除(0)", Color.parseColor("#FA284A"));
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    private void rightClick() {
        // Ids come from the full list, so selected members hidden by the current search are
        // removed too.
        List<Integer> userIds = new ArrayList<>();
        for (IGroupUserCarteEntity carteEntity : groupMembers) {
            if (carteEntity.isSelected()) {
                userIds.add(carteEntity.getUserId());
            }
        }
        // When nothing is selected, a toast is shown and no request goes out.
        if (userIds.isEmpty()) {
            ToastUtils.showMessage("请选择用户.");
            return;
        }

        presenter.reqKickGroupMembers(groupId, userIds);
    }

    private void initData() {
        // Both requests are sent together and answer independently.
        presenter.reqGetGroupMembers(groupId);
        presenter.reqGroupInfo(groupId);
    }

    private void getIncomingData() {
        groupId = getIntent().getIntExtra("GROUP_ID", -1);
    }


    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this on both success and failure of the member-list request, so the
        // progress indicator is dismissed either way.
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupMemberDelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {
        // A null list leaves the screen with no members instead of failing.
        groupMembers.clear();
        if (members != null) {
            List<IGroupUserCarteEntity> collect = GroupUserCarteEntity.createProxyList(members);
            groupMembers.addAll(collect);
        }
        // The filtered list is reset to all members without reapplying a keyword already in the
        // search box; the filter comes back on the next text change.
        searchMembers.clear();
        searchMembers.addAll(groupMembers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleKickMember() {
        ToastUtils.showMessage("删除成功.");
        // The screen closes only after the presenter reports that every kick finished without
        // error.
        finish();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and dropped before the activity's own teardown.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
