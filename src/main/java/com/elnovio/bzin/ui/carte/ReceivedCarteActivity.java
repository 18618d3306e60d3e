/*
 * Shows the user's received business cards in a paged list and lets them exchange, delete or open
 * each one. onCreate builds the view and creates a ReceivedCartePresenter, then requests page 1;
 * the presenter answers through the View callbacks such as handleCrteList, showLoadMoreErr and
 * handleReaded. The page counter is shared state: it starts at 1, advances only when a response
 * carries items, and is reset to 1 by delete and refresh before reloading. carteList is the list
 * the adapter was built on, so positions from click events index it directly.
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
import com.elnovio.bzin.databinding.ActivityReceivedLayoutBinding;
import com.elnovio.bzin.ui.carte.adapter.ReceivedCarteAdapter;
import com.elnovio.bzin.ui.carte.contract.ReceivedCarteContract;
import com.elnovio.bzin.ui.carte.presenter.ReceivedCartePresenter;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.elnovio.bzin.util.Constants;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class ReceivedCarteActivity extends BaseActivity implements ReceivedCarteContract.View, View.OnClickListener {

    public static final String TAG = "ReceivedCarteActivity";
    private ActivityReceivedLayoutBinding binding;
    private ReceivedCarteContract.Presenter presenter;
    private TitleModule titlemodule;
    /**
     * Next page to request; while it is 1 the next response replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    private List<BizinUserBasicProxy> carteList = new ArrayList<>();
    /**
     * Built on carteList, so appending to carteList and notifying is how later pages appear.
     */
    private ReceivedCarteAdapter carteAdapter = new ReceivedCarteAdapter(carteList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivedLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the presenter field is only assigned in
        // setPresenter, so that must already have happened when initData calls the presenter a few
        // lines later.
        new ReceivedCartePresenter(this);
        initTitle();
        initData();
        initView();
    }

    private void initData() {
        presenter.reqReceivedCarte(page);
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more stays enabled and page was not advanced, so a retry from the failed footer
        // asks for the same page again.
        setAdapterEnableLoadMore(true);
        setAdapterLoadMoreFail();
    }

    @Override
    public void handleDeteleSuc() {
        // With page back at 1, handleCrteList clears and replaces the list, so the deleted card
        // drops out.
        page = 1;
        initData();
    }

    private void initView() {
        binding.linSearch.setVisibility(View.VISIBLE);
        // The field takes no input here; the tap on linSearch opens the separate search screen
        // instead.
        binding.etPhonebookSearch.setFocusable(false);
        binding.linSearch.setOnClickListener(this);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(carteAdapter);
        carteAdapter.setEmptyView(R.layout.received_cartes_empty);
        carteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current page, which handleCrteList already advanced past the last
                // page that returned items; after page 1 returned cards this asks for page 2.
                presenter.reqReceivedCarte(page);
            }
        });
        carteAdapter.addChildClickViewIds(R.id.exchange_carte, R.id.tv_delete, R.id.main);
        carteAdapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter built on carteList, so it indexes the same card.
                BizinUserBasicProxy carteProxy = carteList.get(position);
                if (view.getId() == R.id.exchange_carte) {
                    // Exchanges cards between this card's owner and the signed-in user from
                    // YueyunClient; the outcome is only shown as a tip or error toast and the list
                    // is not reloaded.
                    Constants.exchangeTwoCarte(carteProxy.getUserId(), YueyunClient.getInstance().getSelfId(), new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            showTip("交换成功");
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            showError(errCode);
                        }
                    });
                } else if (view.getId() == R.id.tv_delete) {
                    // The list is left as is here; the card disappears only when handleDeteleSuc
                    // reloads page 1.
                    presenter.reqDeleteCarte(carteList.get(position).getUserId(),
                            carteList.get(position).getCarId());
                } else if (view.getId() == R.id.main) {
                    Intent startIntent = new Intent(ReceivedCarteActivity.this, SelfHomePageActivity.class);
                    startIntent.putExtra("user_id", carteProxy.getUserId());
                    startIntent.putExtra("proxy", carteProxy);
                    startIntent.putExtra("cardId", carteProxy.getCarId());
                    startIntent.putExtra("received", true);
                    startActivity(startIntent);
                    // The presenter reports back through handleReaded with this same position.
                    presenter.readed(carteProxy.getUserId(), position);
                }
            }
        });
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("收到的名片");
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
        // The check covers a presenter that was never set or is already recycled.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void setAdapterEnableLoadMore(boolean b) {
        carteAdapter.getLoadMoreModule().setEnableLoadMore(b);
    }

    private void setAdapterLoadMoreFail() {
        carteAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void setAdapterList(List<BizinUserBasicProxy> carteList) {
        carteAdapter.setList(carteList);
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
    public void handleCrteList(List<BizinUserBasicProxy> carteProxies) {
        // Each response re-enables load-more before deciding the footer state, which also undoes
        // the state left by showLoadMoreErr.
        setAdapterEnableLoadMore(true);
        // Trace: page 1 returns 10 cards, the list is replaced and page becomes 2; load-more for
        // page 2 returns 5, they are appended and page becomes 3; page 3 returns none, so
        // loadMoreEnd runs and page stays 3.
        if (page == 1) {
            carteList.clear();
            // A null or empty first page leaves page at 1, and the cleared list brings up the
            // empty view.
            if (null != carteProxies && carteProxies.size() > 0) {
                carteList.addAll(carteProxies);
                page += 1;
            }
            setAdapterList(carteList);
            setAdapterLoadMorecomplete();
        } else {
            if (null != carteProxies && carteProxies.size() > 0) {
                carteList.addAll(carteProxies);
                page += 1;
                setAdapterNotifyDataSetChanged();
                setAdapterLoadMorecomplete();
            } else {
                // An empty later page marks the footer as finished; page is left unchanged.
                setAdapterLoadMoreEnd();
            }
        }
    }

    @Override
    public void handleRefresh() {
        // Resetting page makes the reload replace the list rather than append to it.
        page = 1;
        initData();
    }

    @Override
    public void handleReaded(int position) {
        // Only the local flag changes and only that row is redrawn; nothing is reloaded.
        carteList.get(position).setReaded(true);
        carteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_search) {
            startActivity(new Intent(this, ReceivedSearchCarteActivity.class));
        }
    }
}
