/*
 * Shows a paged list of summit guests, on-site or cloud as chosen by the SUMMIT_TYPE extra, with
 * pull-to-refresh, load-more and a search entry. Every request goes through the presenter with
 * summitId, page and summitType. Results come back in handleMeetingPhonebook, which replaces
 * members for page 1, appends for later pages, and advances page only when rows arrived. A refresh
 * resets page to 1 and turns load-more off until a response or error turns it back on. Sending a
 * card first asks the friend service whether the user is already a friend.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SelfHomePageActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.summitphonebook.search.PhonebookDetailSearchActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.gyf.barlibrary.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class PhonebookDetailActivity extends BaseActivity implements PhonebookDetailContract.View {

    public static final String TAG = "PhonebookDetailActivity";

    private String summitId;
    /**
     * Head count used only in the title; it is never compared with the list size.
     */
    private int number;
    private int summitType;

    @BindView(R.id.srl_phonebook)
    SwipeRefreshLayout srlPhonebook;

    @BindView(R.id.rv_phonebook)
    RecyclerView recyclerView;

    private List<IMeetUserBasic> members = new ArrayList<>();
    private PhonebookDetailAdapter adapter;

    private PhonebookDetailContract.Presenter presenter;
    /**
     * Next page to request, starting at 1; it grows only after a non-empty response, so an empty
     * or failed load asks for the same page again.
     */
    private int page = 1;

    @OnClick(R.id.ll_search)
    public void onSearchLayoutClick(){
        Intent intent = new Intent(this, PhonebookDetailSearchActivity.class);
        intent.putExtra("SUMMIT_ID", summitId);
        intent.putExtra("SUMMIT_TYPE", summitType);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_phonebook_detail);
        ButterKnife.bind(this);
        new PhonebookDetailPresenter(this);
        if(null != savedInstanceState){
            summitId = getIntent().getStringExtra("SUMMIT_ID");
            number = getIntent().getIntExtra("NUMBER", 0);
            summitType = getIntent().getIntExtra("SUMMIT_TYPE", 0);
        }else {
            getIncomingData();
        }
        initTitle();
        initViews();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The three values are written to the outgoing bundle before super saves the rest of the
        // state.
        outState.putString("SUMMIT_ID", summitId);
        outState.putInt("NUMBER", number);
        outState.putInt("SUMMIT_TYPE", summitType);
        super.onSaveInstanceState(outState);
    }

    private void initData() {
        presenter.reqMeetingPhonebook(summitId, page, summitType);
    }

    private void initViews() {
        srlPhonebook.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skip the pull-to-refresh while a load-more request is still running
                if(null != adapter && adapter.getLoadMoreModule().isLoading()){
                    // No request is made in this branch, so the spinner is stopped at once.
                    srlPhonebook.setRefreshing(false);
                }else {
                    // The reset runs 500 ms later; presenter is checked again inside because
                    // onDestroy may have nulled it in the meantime.
                    srlPhonebook.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(null != presenter){
                                // Turning load-more off keeps the scroll trigger from asking for
                                // an old page while page 1 reloads; handleMeetingPhonebook or
                                // showLoadMoreErr turns it back on.
                                adapter.getLoadMoreModule().setEnableLoadMore(false);
                                page = 1;
                                presenter.reqMeetingPhonebook(summitId, page, summitType);
                            }
                        }
                    }, 500);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhonebookDetailAdapter(members);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                YLog.d(TAG, "onLoadMore: ");
                if(null != presenter){
                    // page always points one past the last non-empty page received, so this
                    // fetches the following page.
                    presenter.reqMeetingPhonebook(summitId, page, summitType);
                }
            }
        });
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PhonebookDetailActivity.this, SelfHomePageActivity.class);
                intent.putExtra("user_id", members.get(position).getUserId());
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_send_carte){
                    final IMeetUserBasic member = members.get(position);
                    int userId = member.getUserId();
                    if(userId == YueyunClient.getInstance().getSelfId()){
                        showTip("无法给自己发送名片");
                        return;
                    }
                    // The answer comes back in a callback: the card screen opens only when the
                    // user is not yet a friend, otherwise a tip is shown.
                    YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
                        @Override
                        public void callback(boolean isFriend) {
                            if(!isFriend){
                                Intent intent = new Intent(PhonebookDetailActivity.this, SendCarteActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("name", member.getName());
                                intent.putExtra("comp", member.getCompany());
                                intent.putExtra("role", member.getPosition());
                                startActivity(intent);
                            }else {
                                showTip("当前已是好友");
                            }
                        }
                    });
                }
            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        // Only type 2 is titled as cloud guests; any other value, including the default 0, gets
        // the on-site title, both with number in brackets.
        if(summitType == 2){
            titleModule.setActionTitle("云端嘉宾（" + number + "人）");
        }else {
            titleModule.setActionTitle("现场嘉宾（" + number + "人）");
        }
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * After a failed request the refresh spinner stops and load-more is re-enabled in its failed
     * state; page is unchanged, so a retry asks for the same page.
     */
    @Override
    public void showLoadMoreErr() {
        srlPhonebook.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void getIncomingData() {
        summitId = getIntent().getStringExtra("SUMMIT_ID");
        summitType = getIntent().getIntExtra("SUMMIT_TYPE", 0);
        number = getIntent().getIntExtra("NUMBER", 0);
    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(PhonebookDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void handleMeetingPhonebook(List<IMeetUserBasic> list) {
        YLog.d(TAG, "handleMeetingPhonebook: " + list);
        srlPhonebook.setRefreshing(false);
        // Re-enabled on every response, because a refresh turned it off.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: page 1 returns 20 rows, members becomes those 20 and page 2; page 2 returns 15,
        // members grows to 35 and page 3; page 3 returns nothing, so loadMoreEnd is called and
        // page stays 3. A refresh that returns nothing clears the list and leaves page at 1.
        if(page == 1){
            members.clear();
            if(null != list && list.size() > 0){
                members.addAll(list);
                page++;
            }
            // Hands members to setList so the whole list is redrawn after the replacement.
            adapter.setList(members);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            if(null != list && list.size() > 0){
                members.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}
