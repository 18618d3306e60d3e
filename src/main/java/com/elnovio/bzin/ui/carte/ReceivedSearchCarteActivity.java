/*
 * Searches the received business cards by the text typed into the search field and shows the
 * matches in a paged list with the same exchange, delete and open actions as the full list. Each
 * non-empty edit stores the text in searchStr and requests page 1; load-more and the search after
 * a delete reuse searchStr together with the shared page counter, and the presenter answers
 * through handleCrteList. Clearing the text, by typing or with the clear icon, empties the list
 * locally without a request. The presenter field is only assigned by setPresenter and is needed
 * from the first edit on.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityReceivedSearchLayoutBinding;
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

public class ReceivedSearchCarteActivity extends BaseActivity implements ReceivedCarteContract.View, View.OnClickListener {

    public static final String TAG = "ReceivedCarteActivity";
    private ActivityReceivedSearchLayoutBinding binding;
    private ReceivedCarteContract.Presenter presenter;
    /**
     * Next page to request; while it is 1 the next response replaces the results instead of
     * appending.
     */
    private int page = 1;
    /**
     * Last non-empty query; null until the first edit, and the empty-text branch leaves it holding
     * the previous query.
     */
    private String searchStr;
    private List<BizinUserBasicProxy> carteList = new ArrayList<>();
    /**
     * Built on carteList, so clearing or appending to carteList and notifying changes what is
     * shown, and click positions index carteList.
     */
    private ReceivedCarteAdapter carteAdapter = new ReceivedCarteAdapter(carteList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivedSearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Nothing is requested on start; the first search goes out on the first non-empty edit.
        new ReceivedCartePresenter(this);
        initData();
        initView();
    }

    @Override
    public void showLoadMoreErr() {
        // page was not advanced on failure, so a retry from the footer asks for the same page of
        // the same query.
        setAdapterEnableLoadMore(true);
        setAdapterLoadMoreFail();
    }

    @Override
    public void handleDeteleSuc() {
        page = 1;
        initData();
        // Because page is 1 again, handleCrteList replaces the results for the last query, so the
        // deleted card drops out of the matches.
        presenter.reqReceivedSearch(page, searchStr);
    }

    private void initView() {
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.linSearch.setVisibility(View.VISIBLE);
        binding.rvSearch.setAdapter(carteAdapter);
        // Tapping the clear icon empties the text, which runs the empty branch of
        // afterTextChanged.
        binding.ivDelete.setOnClickListener(this);
        carteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the stored searchStr rather than the field, plus the page handleCrteList
                // advanced; after the first page of a query returned items this asks for page 2 of
                // that query.
                presenter.reqReceivedSearch(page, searchStr);
            }
        });
        carteAdapter.setEmptyView(R.layout.received_cartes_empty);
        binding.etPhonebookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sends no request: the results are dropped, page returns to 1, and
                // notifyDataSetChanged is needed because carteList was cleared directly.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivDelete.setVisibility(View.GONE);
                    carteList.clear();
                    page = 1;
                    carteAdapter.notifyDataSetChanged();
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                    // Kept for load-more and for the search after a delete.
                    searchStr = s.toString();
                    // Every non-empty edit starts a new query, so the request is sent for page 1.
                    page = 1;
                    presenter.reqReceivedSearch(page, s.toString());
                }
            }
        });
        binding.tvCancel.setOnClickListener(this);
        carteAdapter.addChildClickViewIds(R.id.exchange_carte, R.id.tv_delete, R.id.main);
        carteAdapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter built on carteList, so it indexes the same card.
                BizinUserBasicProxy carteProxy = carteList.get(position);
                if (view.getId() == R.id.exchange_carte) {
                    // Exchanges cards between this card's owner and the signed-in user from
                    // YueyunClient; the outcome is only shown as a toast and the results are not
                    // reloaded.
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
                    // The results are left as is here; the card disappears only after
                    // handleDeteleSuc searches again.
                    presenter.reqDeleteCarte(carteList.get(position).getUserId(),
                            carteList.get(position).getCarId());
                } else if (view.getId() == R.id.main) {
                    Intent startIntent = new Intent(ReceivedSearchCarteActivity.this, SelfHomePageActivity.class);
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

    /**
     * This loads nothing. handleRefresh and handleDeteleSuc call it after resetting page to 1;
     * handleDeteleSuc then searches again itself.
     */
    private void initData() {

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
        // Trace: a new query returns 8 cards for page 1, the results are replaced and page becomes
        // 2; load-more for page 2 returns 3, they are appended and page becomes 3; page 3 returns
        // none, so loadMoreEnd runs and page stays 3.
        if (page == 1) {
            carteList.clear();
            // A null or empty first page leaves page at 1 and shows the empty view.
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
        // Resetting page makes the next handleCrteList replace the results rather than append to
        // them.
        page = 1;
        initData();
    }

    @Override
    public void handleReaded(int position) {
        // Only the local flag changes and only that row is redrawn; nothing is searched again.
        carteList.get(position).setReaded(true);
        carteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged with an empty value, which hides this
                // icon and clears the results.
                binding.etPhonebookSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
