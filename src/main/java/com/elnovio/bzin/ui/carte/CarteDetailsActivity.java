/*
 * Paged list of users tied to one carte, with pull-to-refresh and load-more. Requests go through
 * the presenter with the current page, the carte id from the intent and the signed-in user's id.
 * handleCrteList merges each page into datas, and completeRefresh stops both spinners. page tracks
 * the next page to ask for and only advances when a page brings data.
 */
package com.elnovio.bzin.ui.carte;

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
import com.elnovio.bzin.ui.carte.contract.CarteDetailsContract;
import com.elnovio.bzin.ui.carte.presenter.CarteDetailsPresenter;
import com.elnovio.bzin.uiv2.carte.mycarte.adapter.CarteDetailsAdapter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class CarteDetailsActivity extends BaseActivity implements CarteDetailsContract.View {

    public static final String TAG = CarteDetailsActivity.class.getSimpleName();

    private CarteDetailsContract.Presenter presenter;
    private ActivityCarteUpdateLayoutBinding binding;
    private int carteId;
    private int userId;
    /**
     * One-based number of the next page to request; reset to 1 by initData.
     */
    private int page = 1;
    private List<IBizinUserBasic> datas = new ArrayList<>();
    private CarteDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarteUpdateLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CarteDetailsPresenter(this);
        initGetComing();
        initTitle();
        // initData runs before initView, so the adapter is still null on the first call; that is
        // why initData checks it before notifying.
        initData();
        initView();
    }

    private void initGetComing() {
        // Both ids default to -1 when the launching intent lacks the extra.
        carteId = getIntent().getIntExtra("carte_id", -1);
        userId = getIntent().getIntExtra("user_id", -1);
    }

    private void initData() {

        datas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        presenter.reqUpdateCarte(page, carteId, YueyunClient.getInstance().getSelfId());

        showProgress("正在加载。。。");
    }

    private void initView() {

        adapter = new CarteDetailsAdapter(datas);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        // Load more requests the current page value, which handleCrteList has already advanced
        // past the last page that brought data.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.reqUpdateCarte(page, carteId, YueyunClient.getInstance().getSelfId());
            }
        });

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull started while load-more is still running is cancelled straight away, so a
                // refresh never overlaps a page load.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }

                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed reload is skipped if onDestroy has already cleared the
                        // presenter during the 500 ms delay.
                        if (presenter == null) {
                            return;
                        }
                        initData();
                    }
                }, 500);
            }
        });

    }


    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("名片详情");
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
    public void handleCrteList(List<IBizinUserBasic> datas) {

        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // For page 1 the list is replaced; later pages are appended. Example: a first response of
        // 10 items sets page to 2, a second of 10 makes it 3, and an empty third calls loadMoreEnd
        // with page left at 3. An empty first page clears the list and leaves page at 1, so the
        // next load more asks for page 1 again.
        if (page == 1) {

            this.datas.clear();

            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
                page++;
            }

            adapter.setList(this.datas);
            adapter.getLoadMoreModule().loadMoreComplete();

        } else {

            if (!ArrayUtils.isEmpty(datas)) {
                this.datas.addAll(datas);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }

    }

    @Override
    public void handleRefresh() {

        // Clears the list and restarts from page 1 through initData, which also shows the progress
        // dialog.
        datas.clear();
        initData();


    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {

        // Stops the swipe spinner only if it is showing and always dismisses the progress dialog,
        // so it serves both the first load and pull-to-refresh.
        if (binding.srl.isRefreshing())
            binding.srl.setRefreshing(false);

        dismissProgress();

    }

    @Override
    public void setPresenter(CarteDetailsContract.Presenter presenter) {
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
}
