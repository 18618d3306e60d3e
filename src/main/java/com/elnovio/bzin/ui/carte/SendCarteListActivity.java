/*
 * Shows the cards the signed-in user has sent, as a paged list loaded through the presenter.
 * initData asks for the current page. handleCrteList either replaces the list on page 1 or appends
 * later pages, moving page forward only when a page brings rows. A delete or a refresh from the
 * presenter resets page to 1 and reloads. Tapping an entry opens that user's home page and marks
 * it read, and tapping the search bar opens the search screen.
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
import com.elnovio.bzin.ui.carte.adapter.ReceivedCarteAdapter2;
import com.elnovio.bzin.ui.carte.contract.SendCarteListContract;
import com.elnovio.bzin.ui.carte.presenter.SendCarteListPresenter;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class SendCarteListActivity extends BaseActivity implements SendCarteListContract.View, View.OnClickListener {

    public static final String TAG = "SendCarteListActivity";

    private SendCarteListContract.Presenter presenter;
    private ActivityReceivedLayoutBinding binding;
    private TitleModule titlemodule;
    /**
     * Next page to request, counting from 1; handleCrteList advances it after each non-empty page.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list instance, so changes here appear once the adapter is
     * notified.
     */
    private List<BizinUserBasicProxy> carteList = new ArrayList<>();
    private ReceivedCarteAdapter2 adapter = new ReceivedCarteAdapter2(carteList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivedLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before initData, because the presenter field is set only through setPresenter.
        new SendCarteListPresenter(this);
        initTitle();
        initData();
        initView();
    }

    private void initData() {
        presenter.reqSendCarteList(page);
        // The progress dialog stays until the presenter calls completeRefresh.
        showProgress("正在加载。。。");
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is switched back on and marked as failed; page is unchanged, so a retry asks
        // for the same page again.
        setAdapterEnableLoadMore(true);
        setAdapterLoadMoreFail();
    }

    @Override
    public void handleDeteleSuc() {
        page  = 1;
        initData();
    }

    private void initView() {
        binding.linSearch.setVisibility(View.VISIBLE);
        // The field cannot take focus here; the bar's click handler opens the search screen
        // instead.
        binding.etPhonebookSearch.setFocusable(false);
        binding.linSearch.setOnClickListener(this);
        adapter.setHasStableIds(true);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page already points past the last loaded page.
                presenter.reqSendCarteList(page);
            }
        });
        adapter.setEmptyView(R.layout.send_cartes_empty);
        adapter.addChildClickViewIds(R.id.exchange_carte,R.id.tv_delete, R.id.main);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.exchange_carte) {
                } else if (view.getId() == R.id.tv_delete) {
                    // Deletes by the entry's user and card ids; success arrives in
                    // handleDeteleSuc, which reloads from page 1.
                    presenter.reqDeleteCarte(carteList.get(position).getUserId(), carteList.get(position).getCarId());
                }else if (view.getId() == R.id.main){
                    Intent intent = new Intent(SendCarteListActivity.this,SelfHomePageActivity.class);
                    intent.putExtra("user_id", carteList.get(position).getUserId());
                    intent.putExtra("cardId", carteList.get(position).getCarId());
                    startActivity(intent);
                    // The position is passed so handleReaded can update just this row.
                    presenter.readed(carteList.get(position).getUserId(),position);
                }
            }
        });
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("发出的名片");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    public void setPresenter(SendCarteListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void setAdapterEnableLoadMore(boolean setEnableLoadMore) {
        adapter.getLoadMoreModule().setEnableLoadMore(setEnableLoadMore);
    }

    private void setAdapterLoadMoreFail() {
        adapter.getLoadMoreModule().loadMoreFail();
    }

    private void setAdapterList(List<BizinUserBasicProxy> carteList) {
        // Hands the adapter the same list instance it already holds.
        adapter.setList(carteList);
    }

    private void setAdapterLoadMorecomplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    private void setAdapterLoadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    private void setAdapterNotifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCrteList(List<BizinUserBasicProxy> list) {
        setAdapterEnableLoadMore(true);
        // Example: a first response of 10 rows clears the list, adds them and sets page to 2,
        // while an empty first response leaves page at 1 and the empty view shows. On later pages
        // an empty response ends load-more and leaves page unchanged.
        if (page == 1) {
            carteList.clear();
            if (list != null && list.size() > 0) {
                carteList.addAll(list);
                page += 1;
            }
            setAdapterList(carteList);
            setAdapterLoadMorecomplete();
        } else {
            if (list != null && list.size() > 0) {
                carteList.addAll(list);
                page += 1;
                setAdapterNotifyDataSetChanged();
                setAdapterLoadMorecomplete();
            } else {
                setAdapterLoadMoreEnd();
            }
        }
    }

    @Override
    public void handleRefresh() {
        page = 1 ;
        initData();
    }

    @Override
    public void handleReaded(int position) {
        // position indexes carteList as it stood when the entry was tapped.
        carteList.get(position).setReaded(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_search:
                startActivity(new Intent(this,SendCarteSearchListActivity.class));
                break;
        }
    }
}
