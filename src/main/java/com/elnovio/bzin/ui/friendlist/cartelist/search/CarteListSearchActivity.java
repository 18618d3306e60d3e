/*
 * Shows a search screen over the user's friend cards, filtered to those with a company name.
 * onCreate binds the views, lets the presenter register itself through setPresenter, builds the
 * list, and asks the presenter for friends; the reply arrives in handleFriendList, which fills
 * `friends`. Each search click re-filters `friends` into `searchFriends`, the list the adapter was
 * built on, then refreshes the adapter with the new keyword. The keyboard is opened after a short
 * delay, and onDestroy cancels that timer and releases the presenter.
 */
package com.elnovio.bzin.ui.friendlist.cartelist.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarteListSearchActivity extends BaseActivity implements CarteListSearchContract.View {
    public static final String TAG = "CarteListSearchActivity";
    @BindView(R.id.rv_friend_search)
    RecyclerView recyclerView;
    @BindView(R.id.et_friend_search)
    EditText etFriendSearch;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private CarteListSearchAdapter adapter;

    /**
     * Full friend list from the presenter, reduced by validateData to entries whose company name
     * is not empty.
     */
    private List<IFriendCarteEntity> friends = new ArrayList<>();
    /**
     * Current matches; this is the list handed to the adapter, so rows and click positions index
     * into it.
     */
    private List<IFriendCarteEntity> searchFriends = new ArrayList<>();
    private CarteListSearchContract.Presenter presenter;
    private Timer timer;


    @OnClick(R.id.icon_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteSearchClick() {
        etFriendSearch.setText("");
        searchCondition("");
    }

    @OnClick(R.id.tv_search)
    public void onSearchClick() {
        searchCondition(etFriendSearch.getText().toString());
    }


    /**
     * The empty view is turned on only for a non-empty keyword, so a cleared box shows a blank
     * list rather than the "no result" layout.
     */
    private void searchCondition(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);
        } else {
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
        }
        handleSearchFriends(keyWord);
        // The keyword must be set before the refresh because the adapter uses it to highlight
        // matches and to decide whether to show the phone row.
        adapter.setKeyword(keyWord);
        adapter.notifyDataSetChanged();
    }

    /**
     * Case-sensitive substring match on company, position, shown name and phone; any one hit keeps
     * the friend, in the order of `friends`. For example, "138" matches a phone "13812345678" even
     * if no other field contains it. An empty keyword leaves the result empty.
     */
    private void handleSearchFriends(String keyWord) {
        searchFriends.clear();
        if (TextUtils.isEmpty(keyWord)) return;
        for (IFriendCarteEntity userBasicBean : friends) {
            boolean contaktName = false;
            boolean contaktCompanyName = false;
            boolean contaktPosition = false;
            boolean contaktCellPhone = false;

            String companyName = userBasicBean.getCompanyName();
            if (!TextUtils.isEmpty(companyName) && companyName.contains(keyWord)) {
                contaktCompanyName = true;
            }
            String position = userBasicBean.getPosition();
            if (!TextUtils.isEmpty(position) && position.contains(keyWord)) {
                contaktPosition = true;
            }

            String oldName = userBasicBean.getShowUserName();
            if (!TextUtils.isEmpty(oldName) && oldName.contains(keyWord)) {
                contaktName = true;
            }
            String cellPhone = userBasicBean.getCellPhone();
            if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(keyWord)) {
                contaktCellPhone = true;
            }

            if (contaktName || contaktCompanyName || contaktPosition || contaktCellPhone) {
                searchFriends.add(userBasicBean);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carte_list_search);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this);
        // The presenter is not kept here; the field is filled only through setPresenter, which
        // must have run before initData calls it.
        new CarteListSearchPresenter(this);
        initViews();
        // Runs after initViews so the adapter exists when handleFriendList calls
        // notifyDataSetChanged.
        initData();
    }

    private void initData() {
        presenter.reqFriendList();
    }

    private void initViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarteListSearchAdapter(searchFriends);
        recyclerView.setAdapter(adapter);
        // The empty view stays off until a non-empty search turns it on.
        adapter.setEmptyView(R.layout.phonebook_search_empty);
        adapter.setUseEmpty(false);

        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {

                    Intent intent = new Intent(CarteListSearchActivity.this, SelfHomePageActivity.class);
                    // The position is the adapter position in `searchFriends`, whose user id is
                    // passed to the profile screen.
                    intent.putExtra("user_id", searchFriends.get(position).getUserId());
                    startActivity(intent);
                }
            }
        });

        etFriendSearch.setFocusable(true);
        etFriendSearch.setFocusableInTouchMode(true);
        etFriendSearch.requestFocus();
        //自动弹出键盘
        timer = new Timer();
        // The keyboard request waits 300 ms after focus is requested; the timer is kept so
        // onDestroy can cancel a request that has not run yet.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etFriendSearch, 0);
            }
        }, 300);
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
    public void setPresenter(CarteListSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> friendList) {
        friends.clear();
        // A null list from the presenter is treated as no friends.
        if (friendList != null) {
            friends.addAll(friendList);
        }
        validateData();
        adapter.notifyDataSetChanged();
    }

    public void validateData() {
        // Removal goes through the iterator so the list can shrink while being walked; entries
        // with a null or empty company name are dropped, which lets the adapter compare company
        // names without null checks.
        Iterator<IFriendCarteEntity> iterator = friends.iterator();
        while (iterator.hasNext()) {
            IFriendCarteEntity userBasicBean = iterator.next();
            String companyName = userBasicBean.getCompanyName();
            if (TextUtils.isEmpty(companyName)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending keyboard request from running against a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (presenter != null) {
            // recycle is called before the field is cleared so the presenter can drop its link to
            // this view.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

}
