/*
 * Shows a paged list of received cards, with a header of pending friend invites above it, and
 * turns row taps into card exchange, delete or opening a profile. Data requests go through the
 * presenter, which reports back through the view callbacks: handleCrteList for results,
 * handleRefresh and handleDeteleSuc for reloads, handleReaded for read marks. The activity and its
 * adapter share one list instance, carteList, and page tracks the next page to ask for. onDestroy
 * releases the presenter and the header, which otherwise keeps its invite listener registered.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityNewFriendsLayoutBinding;
import com.elnovio.bzin.ui.carte.adapter.ReceivedCarteAdapter;
import com.elnovio.bzin.ui.carte.contract.ReceivedCarteContract;
import com.elnovio.bzin.ui.carte.presenter.ReceivedCartePresenter;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.elnovio.bzin.util.Constants;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity implements ReceivedCarteContract.View, View.OnClickListener {
    private ActivityNewFriendsLayoutBinding binding;
    public static final String TAG = "ReceivedCarteActivity";
    private TitleModule titlemodule;

    private ReceivedCarteContract.Presenter presenter;
    /**
     * One-based index of the next page to request; it only advances when a request returns a
     * non-empty page.
     */
    private int page = 1;
    /**
     * The adapter below is built on this same list, so changes to it must be followed by an
     * adapter notify to show on screen.
     */
    private List<BizinUserBasicProxy> carteList = new ArrayList<>();

    private ReceivedCarteAdapter carteAdapter = new ReceivedCarteAdapter(carteList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewFriendsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The created object is not stored here; the presenter field is filled only when
        // setPresenter is called on this view.
        new ReceivedCartePresenter(this);
        initTitle();
        // Runs before initView, so the first request is sent before the adapter and header exist.
        initData();
        initView();
    }

    private void initData() {
        presenter.reqReceivedCarte(page);
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is re-enabled before being marked failed, so the footer offers a retry that
        // calls onLoadMore again with the same page.
        setAdapterEnableLoadMore(true);
        setAdapterLoadMoreFail();
    }

    @Override
    public void handleDeteleSuc() {
        // Deleting shifts later items, so the list is reloaded from the first page rather than
        // patched in place.
        page = 1;
        initData();
    }

    private void initView() {
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(carteAdapter);
        carteAdapter.setEmptyView(R.layout.empty_no_received_layout);
        header = new NewFriendsHeader(this);
        header.setOnHeaderClick(new NewFriendsHeader.OnHeaderClick() {
            @Override
            public void onHeadClick(IFriendInvite iFriendInvite) {
                Intent intent = new Intent(NewFriendActivity.this,SelfHomePageActivity.class);
                intent.putExtra("user_id",iFriendInvite.getUserId());
                intent.putExtra("received",true);
                startActivity(intent);
            }
        });
        carteAdapter.addHeaderView(header.getView());
        // Keeps the invite header visible even when the empty view is shown for a list with no
        // cards.
        carteAdapter.setHeaderWithEmptyEnable(true);
        carteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for whatever page is current; handleCrteList has already advanced it past
                // the last page that was loaded.
                presenter.reqReceivedCarte(page);
            }
        });
        carteAdapter.addChildClickViewIds(R.id.exchange_carte,R.id.tv_delete,R.id.main);
        carteAdapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // The library passes a position that already excludes header rows, so it indexes
                // carteList directly.
                BizinUserBasicProxy proxy = carteList.get(position);
                if (view.getId() == R.id.exchange_carte) {
                    Constants.exchangeTwoCarte(proxy.getUserId(), YueyunClient.getInstance().getSelfId(), new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            showTip("交换成功");
                        }

                        @Override
                        public void callbackErr(int i) {
                            showError(i);
                        }
                    });
                } else if (view.getId() == R.id.tv_delete) {
                    presenter.reqDeleteCarte(carteList.get(position).getUserId(), carteList.get(position).getCarId());
                } else if (view.getId() == R.id.main) {
                    Intent intent = new Intent(NewFriendActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("user_id", proxy.getUserId());
                    intent.putExtra("proxy", proxy);
                    intent.putExtra("cardId", proxy.getCarId());
                    intent.putExtra("received", true);
                    startActivity(intent);
                    // Marked read only after the profile is opened; handleReaded updates the row
                    // when the presenter reports back.
                    presenter.readed(proxy.getUserId(), position);
                }
            }
        });
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("新的好友");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    public void setPresenter(ReceivedCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (header != null) {
            header.onDestroy();
        }
        super.onDestroy();
    }

    private void setAdapterEnableLoadMore(boolean b) {
        carteAdapter.getLoadMoreModule().setEnableLoadMore(b);
    }

    private void setAdapterLoadMoreFail() {
        carteAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void setAdapterList(List<BizinUserBasicProxy> list) {
        carteAdapter.setList(list);
    }

    private void setAdapterLoadMorecomplete() {
        carteAdapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setAdapterLoadMoreEnd() {
        carteAdapter.getLoadMoreModule().loadMoreEnd();
    }

    private void setAdapterNotifyDataSetChanged() {
        carteAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCrteList(List<BizinUserBasicProxy> carteList) {
        setAdapterEnableLoadMore(true);
        if (page == 1) {
            this.carteList.clear();
            if (carteList != null && carteList.size() > 0) {
                this.carteList.addAll(carteList);
                page++;
                header.setTvReceivedVis(View.VISIBLE);
            } else {
                header.setTvReceivedVis(View.GONE);
            }
            // Hands the adapter the same list instance it already holds, so the list is not
            // copied.
            setAdapterList(this.carteList);
            setAdapterLoadMorecomplete();
        } else {
            if (carteList != null && carteList.size() > 0) {
                this.carteList.addAll(carteList);
                page++;
                setAdapterNotifyDataSetChanged();
                setAdapterLoadMorecomplete();
            } else {
                setAdapterLoadMoreEnd();
            }
        }
    }

    @Override
    public void handleRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void handleReaded(int position) {
        carteList.get(position).setReaded(true);
        // Adapter positions count header rows, so the list index is shifted by the header count.
        // With one header, carteList index 0 is adapter position 1.
        carteAdapter.notifyItemChanged(position + carteAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private NewFriendsHeader header;
}
