/*
 * Lists the update records of one card page by page, in a RecyclerView with pull-to-refresh and
 * load-more; the card id comes from the carte_id extra, or -1 when it is absent. initData resets
 * to page 1 and asks the presenter for that page. handleCarteDetails either replaces the list
 * (page 1) or appends to it, and it advances page after every non-empty result. The load-more
 * callback and swipe-refresh both reuse carteId and page, so page always names the next page to
 * fetch.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityCarteUpdateLayoutBinding;
import com.elnovio.bzin.uiv2.carte.mycarte.adapter.CarteUpdateAdapter;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.CarteUpdateContract;
import com.elnovio.bzin.uiv2.carte.mycarte.presenter.CarteUpdatePresenter;

import java.util.ArrayList;
import java.util.List;

public class CarteUpdateActivity extends BaseActivity implements CarteUpdateContract.View {

    public static final String TAG = CarteUpdateActivity.class.getSimpleName();
    private List<IBizinUserBasic> datas = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances only when a response has items.
     */
    private int page = 1;
    private CarteUpdateAdapter adapter;
    private int carteId;
    private CarteUpdateContract.Presenter presenter;
    private ActivityCarteUpdateLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarteUpdateLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CarteUpdatePresenter(this);
        initGetComing();
        initTitle();
        // initData runs before initView creates the adapter, so notifyDataSetChanged is skipped
        // here. handleCarteDetails dereferences adapter, so the first response must arrive after
        // initView.
        initData();
        initView();
    }

    private void initGetComing() {
        carteId = getIntent().getIntExtra("carte_id", -1);
    }

    private void initData() {
        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        presenter.reqUpdateCarteList(carteId, page);
        showProgress("正在加载。。。");
    }

    private void initView() {
        adapter = new CarteUpdateAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.reqUpdateCarteList(carteId, page);
            }
        });
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while load-more is running is dropped and its spinner stopped, so the
                // two requests cannot both rewrite the list and page.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // The reload waits 500 ms. presenter is null once onDestroy has run, so a reload
                // scheduled just before leaving the screen does nothing.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            initData();
                        }
                    }
                }, 500);
            }
        });
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("更新记录");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void handleCarteDetails(List<IBizinUserBasic> datas) {
        // Load-more is re-enabled on every response, including one that follows loadMoreEnd.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (page == 1) {
            this.datas.clear();
            // An empty first page leaves page at 1, so the next load-more asks for page 1 again
            // and handles it as a first page.
            if(!ArrayUtils.isEmpty(datas)){
                this.datas.addAll(datas);
                page = page+1;
            }
            adapter.setList(this.datas);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // For example, after two full pages page is 3; an empty page 3 calls loadMoreEnd and
            // page stays at 3.
            if (ArrayUtils.isEmpty(datas)) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                this.datas.addAll(datas);
                page = page+1;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void handleRefresh() {
        datas.clear();
        initData();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Stops the pull spinner only if a swipe started this load, then closes the progress
        // dialog opened by initData.
        if (binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(CarteUpdateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before the base teardown, and the delayed refresh
        // checks for this null.
        if(presenter!=null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
