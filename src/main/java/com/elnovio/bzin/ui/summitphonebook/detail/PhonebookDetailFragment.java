/*
 * Shows a paged, swipe-refreshable list of a meeting's members, loaded lazily through the
 * presenter and shown by PhonebookDetailAdapter. The members list is the adapter's own data, and
 * page holds the next page to ask for: refresh resets it to 1, load-more requests it, and
 * handleMeetingPhonebook advances it after each non-empty page. Row taps either start sending a
 * card to that member or open their home page. Views are bound in onCreateView and released, with
 * the presenter, in onDestroyView.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class PhonebookDetailFragment extends LazyFragment implements PhonebookDetailContract.View {

    public static final String TAG = PhonebookDetailFragment.class.getSimpleName();

    @BindView(R.id.rv_phonebook)
    RecyclerView recyclerView;
    @BindView(R.id.srl_phonebook)
    SwipeRefreshLayout srlPhonebook;

    private Unbinder unbinder;

    private PhonebookDetailAdapter adapter;

    /**
     * Next page to request, counting from 1; it moves forward only when a page comes back with
     * users.
     */
    private int page = 1;

    /**
     * The adapter is built on this same list, so changes here change what it shows.
     */
    private List<IBizinUserBasic> members = new ArrayList<>();

    /**
     * Set only through setPresenter and cleared in onDestroyView, so the callbacks check it for
     * null.
     */
    private PhonebookDetailContract.Presenter presenter;

    private String summitId;
    private int summitType;

    public static PhonebookDetailFragment newInstance(String summitId, int summitType) {
        PhonebookDetailFragment fragment = new PhonebookDetailFragment();
        fragment.setData(summitId, summitType);
        return fragment;
    }

    private void setData(String summitId, int summitType) {
        this.summitId = summitId;
        this.summitType = summitType;
        // Kept in the arguments too, so a fragment the fragment manager restores reads them back.
        Bundle args = new Bundle();
        args.putString("SUMMIT_ID", summitId);
        args.putInt("SUMMIT_TYPE", summitType);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_phonebook_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments override the fields, so a fragment the system recreates without setData still
        // gets its meeting id and type.
        if (getArguments() != null) {
            summitId = getArguments().getString("SUMMIT_ID");
            summitType = getArguments().getInt("SUMMIT_TYPE");
        }
        new PhonebookDetailPresenter(this);
        initViews();
        return view;
    }

    private void initViews() {
        srlPhonebook.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that starts while load-more is running is dropped at once, so the two
                // never request pages side by side.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    srlPhonebook.setRefreshing(false);
                    return;
                }
                // After 500 ms, load-more is turned off and page is reset to 1 so the reply
                // replaces the list; handleMeetingPhonebook turns load-more back on.
                srlPhonebook.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            page = 1;
                            presenter.reqMeetingPhonebook(summitId, page, summitType);
                        }
                    }
                }, 500);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PhonebookDetailAdapter(members);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page that page holds now, one past the last page that returned
                // users.
                if (presenter != null) {
                    presenter.reqMeetingPhonebook(summitId, page, summitType);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.tv_send_carte, R.id.content);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes members directly, because the adapter shows that same list.
                IBizinUserBasic entity = members.get(position);
                if (entity == null) {
                    return;
                }

                if (view.getId() == R.id.tv_send_carte) {
                    int userId = entity.getUserId();
                    // A card to oneself is refused with a tip before any friend lookup.
                    if (userId == YueyunClient.getInstance().getSelfId()) {
                        showTip("无法给自己发送名片");
                        return;
                    }
                    // The friend check answers asynchronously; only a false result opens
                    // SendCarteActivity with the member's id, name, company and position,
                    // otherwise a tip says they are already friends.
                    YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
                        @Override
                        public void callback(boolean result) {
                            // The user may have left the screen while the check ran.
                            if (!isAdded()) {
                                return;
                            }
                            if (result == false) {
                                Intent intent = new Intent(getContext(), SendCarteActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("name", entity.getName());
                                intent.putExtra("comp", entity.getCompany());
                                intent.putExtra("role", entity.getPosition());
                                startActivity(intent);
                            } else {
                                showTip("当前已是好友");
                            }
                        }
                    });
                } else if (view.getId() == R.id.content) {
                    // A tap on the row body opens the member's home page by user id.
                    Intent intent = new Intent(getContext(), SelfHomePageActivity.class);
                    intent.putExtra("user_id", entity.getUserId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        presenter.reqMeetingPhonebook(summitId, page, summitType);
    }

    @Override
    public void showLoadMoreErr() {
        // Stops the spinner, turns load-more back on and marks the last attempt as failed.
        srlPhonebook.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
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
    public void setPresenter(PhonebookDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetingPhonebook(List<IBizinUserBasic> userBasics) {
        Log.d(TAG, "handleMeetingPhonebook: " + userBasics);

        // Every reply ends the spinner and turns load-more back on, whichever branch follows.
        srlPhonebook.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // On the first page the list is replaced even when the reply is empty, so a refresh with
        // no results clears old rows. Example: 20 users on page 1 set page to 2, so the next
        // load-more asks for page 2.
        if (page == 1) {
            members.clear();
            if (userBasics != null && userBasics.size() > 0) {
                members.addAll(userBasics);
                page++;
            }
            adapter.setList(members);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Later pages are appended; an empty or null page ends loading and leaves page
            // unchanged.
            if (userBasics != null && userBasics.size() > 0) {
                members.addAll(userBasics);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and dropped before unbinding, so later refresh or load-more
        // callbacks see null and do nothing.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
