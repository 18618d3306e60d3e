/*
 * Shows a searchable list of friends and creates a group chat from the ones the user ticks. The
 * presenter field is assigned only through setPresenter, so constructing CreateGroupPresenter must
 * lead to that call before initData asks for the friend list. The friend list arrives in
 * handleFriendList and fills two lists: the full list, and a filtered list that the adapter
 * displays and that each keystroke in the search box rebuilds. Selection is a flag on the shared
 * entity objects, so a tick survives filtering, and the finish button gathers ticked user ids from
 * the full list before asking the presenter to create the group.
 */
package com.elnovio.bzin.ui.chatlist.creatgroup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity implements CreateGroupContract.View {
    public static final String TAG = "CreateGroupActivity";

    @BindView(R.id.rv_friend_list)
    RecyclerView rvFriendList;
    @BindView(R.id.et_search_friend)
    EditText etSearchFriend;

    private CreateGroupContract.Presenter presenter;
    private CreateGroupAdapter adapter;
    /**
     * Full friend list as last delivered; it is never given to the adapter and is only the source
     * for filtering and for collecting selections.
     */
    private List<IFriendCarteEntity> friendCarteEntities = new ArrayList<>();
    /**
     * Backing list of the adapter; it must only be changed in place with clear and addAll, because
     * the adapter keeps this exact reference.
     */
    private List<IFriendCarteEntity> searchFriends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group2);

        ButterKnife.bind(this);

        new CreateGroupPresenter(this);
        initTitle();
        initViews();
        // Must run after initViews, because the friend-list result calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        initData();
    }

    private void initData() {
        presenter.reqFriendList();
    }

    /**
     * 编辑框搜索
     * @param query 关键字
     */
    private void onEditTextChanged(String query) {
        handleSearchFriends(query);
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜索处理
     * @param s 关键字
     */
    private void handleSearchFriends(String s){
        // The filtered list is rebuilt from scratch on every call, so an empty query restores
        // every friend.
        searchFriends.clear();
        if (TextUtils.isEmpty(s)) {
            searchFriends.addAll(friendCarteEntities);
        } else {
            // 关键字匹配到 公司，职位或名字，之一 ， 就加入
            for (IFriendCarteEntity entity : friendCarteEntities) {
                boolean companyMatches, positionMatches, nameMatches;
                String company = entity.getCompanyName();
                // contains is a case-sensitive substring test, so a query of "Li" matches "Lin"
                // but not "lin"; null or empty fields never match.
                companyMatches = !TextUtils.isEmpty(company) && company.contains(s);
                String position = entity.getPosition();
                positionMatches = !TextUtils.isEmpty(position) && position.contains(s);
                String userName = entity.getShowUserName();
                nameMatches = !TextUtils.isEmpty(userName) && userName.contains(s);
                if (companyMatches | positionMatches | nameMatches) {
                    searchFriends.add(entity);
                }
            }
        }
    }

    private void initViews() {
        rvFriendList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreateGroupAdapter(searchFriends);
        adapter.setHasStableIds(true);
        rvFriendList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.create_group_empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes searchFriends, the list the adapter shows, and the flag is
                // flipped on the shared object, so the same friend in friendCarteEntities is
                // ticked too.
                IFriendCarteEntity entity = searchFriends.get(position);
                entity.setSelected(!entity.isSelected());
                adapter.notifyDataSetChanged();
            }
        });

        etSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 每次编辑关键字改变都会触发搜索功能
                onEditTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initTitle() {
        View topView = findViewById(R.id.title_container);
        TitleModule titleModule = new TitleModule(topView);
        titleModule.setActionTitle("发起群聊");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.this.finish();
            }
        });

        titleModule.setActionRightText("完成");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onCompleteClicked();
            }
        });
    }

    private void onCompleteClicked() {
        List<Integer> userIds = new ArrayList<>();
        // Walks the full list rather than the filtered one, so friends ticked earlier but hidden
        // by the current search are still included.
        for (IFriendCarteEntity entity : friendCarteEntities) {
            if (entity.isSelected()) {
                userIds.add(entity.getUserId());
            }
        }

        if (userIds.isEmpty()) {
            ToastUtils.showMessage("请选择好友!");
            return;
        }

        // The name is fixed and 0 is passed for isPrivate; the outcome returns through
        // handleCreatGroup or showError.
        presenter.reqCreateGroup("群聊", userIds, 0);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this before delivering a friend list or an error.
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateGroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> entities) {
        friendCarteEntities.clear();
        searchFriends.clear();

        // A null list leaves both lists empty, so the adapter shows its create_group_empty layout.
        if (entities != null) {
            friendCarteEntities.addAll(entities);
            searchFriends.addAll(entities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCreatGroup(IGroupEntity entity) {
        ToastUtils.showMessage("创建成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // Releasing the presenter and clearing the field means a second onDestroy does nothing.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
