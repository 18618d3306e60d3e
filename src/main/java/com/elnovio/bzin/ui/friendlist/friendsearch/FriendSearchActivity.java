/*
 * Lets the user filter their friend cards by keyword and opens the home page of the friend they
 * tap. On creation the friend list is requested, and handleFriendList stores the result in
 * friends. Each text change, and the cancel button, rebuilds searchFriends from friends and tells
 * the adapter to redraw with the new keyword. The adapter is built over the searchFriends list
 * object itself, so that list is cleared and refilled in place and never reassigned.
 */
package com.elnovio.bzin.ui.friendlist.friendsearch;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchActivity extends BaseActivity implements FriendSearchContract.View{
    public static final String TAG = "FriendSearchActivity";
    @BindView(R.id.rv_friend_search)
    RecyclerView recyclerView;
    @BindView(R.id.et_friend_search)
    EditText etFriendSearch;
    private FriendSearchAdapter adapter;
    private FriendSearchContract.Presenter presenter;
    /**
     * Full friend list from the server, kept as the source that every search scans.
     */
    private List<IFriendCarteEntity> friends = new ArrayList<>();
    /**
     * Current matches; this same list object is the adapter's data, so clearing and refilling it
     * changes what the adapter draws once notifyDataSetChanged runs.
     */
    private List<IFriendCarteEntity> searchFriends = new ArrayList<>();

    @OnClick(R.id.tv_cancel_search)
    public void onSearchCancel(){
        // setText normally fires the TextWatcher as well, so filtering may run twice here, and
        // both runs end with an empty result.
        etFriendSearch.setText("");
        onEditTextChanged("");
    }


    private void onEditTextChanged(String searchStr){
        // The list is refiltered before the keyword is set and the redraw is requested, so rows
        // are drawn from the new matches with the new highlight.
        handleSearchFriends(searchStr);
        adapter.setKeyword(searchStr);
        adapter.notifyDataSetChanged();
    }

    private void handleSearchFriends(String searchStr){
        searchFriends.clear();
        // An empty keyword gives no results rather than every friend, so the empty view is shown.
        if(TextUtils.isEmpty(searchStr)){
            return;
        }

        // A friend matches when its user name, company name or position contains the keyword as a
        // case-sensitive substring. For example, keyword "Li" matches user name "Lina" but not
        // "lina". An empty company name or position never matches.
        for(IFriendCarteEntity carteEntity : friends){
            String companyName = carteEntity.getCompanyName();
            boolean compContain = false;
            if(!TextUtils.isEmpty(companyName) && companyName.contains(searchStr)){
                compContain = true;
            }
            String position = carteEntity.getPosition();
            boolean posiContain = false;
            if (!TextUtils.isEmpty(position) && position.contains(searchStr)){
                posiContain = true;
            }

            if (!carteEntity.getUserName().contains(searchStr) && compContain == false && posiContain == false){
                continue;
            }
            searchFriends.add(carteEntity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        ButterKnife.bind(this);
        // The new presenter is not stored here, and initData below uses the presenter field, which
        // is assigned through setPresenter.
        new FriendSearchPresenter(this);
        initViews();
        initData();
    }

    private void initData(){
        presenter.reqFriendList();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the searchFriends list itself, not a copy, which is what lets
        // handleSearchFriends update the rows.
        adapter = new FriendSearchAdapter(searchFriends);
        recyclerView.setAdapter(adapter);
        // Shown whenever searchFriends is empty, including before the user types anything.
        adapter.setEmptyView(R.layout.phonebook_search_empty);

        etFriendSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                YLog.d(TAG, "onTextChanged: " + s);
                // Filtering runs on every keystroke, over the whole cached list.
                onEditTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(FriendSearchActivity.this, SelfHomePageActivity.class);
                // Position i indexes searchFriends, the same list the adapter draws from.
                intent.putExtra("user_id",searchFriends.get(i).getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        // recycle runs once and the field is cleared, so a second destroy call skips it.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> iFriendCarteEntities) {
        // Replaces the cached list. A null result leaves it empty, and the results already on
        // screen are not recomputed here.
        friends.clear();
        if(iFriendCarteEntities != null){
            friends.addAll(iFriendCarteEntities);
        }
    }
}
