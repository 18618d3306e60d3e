/*
 * Searches the cards the signed-in user has sent, using a keyword typed into the search field.
 * Each non-empty change of the text stores the keyword, resets page to 1 and asks the presenter
 * for that page. handleCrteList then replaces or extends carteList the same way the unsearched
 * list does. Load-more and a successful delete reuse the stored keyword, and clearing the text
 * empties the list without a request. Entries can be deleted, opened on the user's home page, or
 * passed to SendCarteActivity to send a card.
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
import com.elnovio.bzin.ui.carte.adapter.ReceivedCarteAdapter2;
import com.elnovio.bzin.ui.carte.contract.SendCarteListContract;
import com.elnovio.bzin.ui.carte.presenter.SendCarteListPresenter;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class SendCarteSearchListActivity extends BaseActivity implements SendCarteListContract.View, View.OnClickListener {

    public static final String TAG = "SendCarteListActivity";

    private SendCarteListContract.Presenter presenter;
    private ActivityReceivedSearchLayoutBinding binding;
    private int page = 1;
    /**
     * Last non-empty keyword; clearing the text does not reset it.
     */
    private String searchStr;
    private List<BizinUserBasicProxy> carteList = new ArrayList<>();
    private ReceivedCarteAdapter2 adapter = new ReceivedCarteAdapter2(carteList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceivedSearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sets the presenter field through setPresenter before any listener can use it.
        new SendCarteListPresenter(this);
        initData();
        initView();
    }

    /**
     * Nothing is fetched here. Results come only from the text watcher, load-more and
     * handleDeteleSuc, so handleRefresh just resets page.
     */
    private void initData() {
    }

    @Override
    public void showLoadMoreErr() {
        setAdapterEnableLoadMore(true);
        setAdapterLoadMoreFail();
    }

    @Override
    public void handleDeteleSuc() {
        page  = 1;
        initData();
        // Reloads page 1 for the last keyword so the deleted entry drops out of the results.
        presenter.reqSendCarteList(page, searchStr);
    }

    private void initView() {
        adapter.setEmptyView(R.layout.send_cartes_empty);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.linSearch.setVisibility(View.VISIBLE);
        binding.rvSearch.setAdapter(adapter);
        binding.ivDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page with the stored keyword; page was advanced by the
                // previous non-empty result.
                presenter.reqSendCarteList(page, searchStr);
            }
        });
        binding.etPhonebookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon, clears the results locally and resets page,
                // with no request.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivDelete.setVisibility(View.GONE);
                    carteList.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                    searchStr = s.toString();
                    // A new keyword always starts again from the first page
                    page = 1;
                    presenter.reqSendCarteList(page, s.toString());
                    adapter.setKeyword(searchStr);
                }

            }
        });

        adapter.addChildClickViewIds(R.id.exchange_carte,R.id.tv_delete, R.id.main);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.exchange_carte) {
                   // Opens the send screen with the extras it reads, userId and cardId, taken from
                   // the tapped entry.
                   Intent intent = new Intent(getContext(), SendCarteActivity.class);
                   BizinUserBasicProxy item = carteList.get(position);
                   intent.putExtra("userId", item.getUserId());
                   intent.putExtra("cardId", item.getCarId());
                   startActivity(intent);
                } else if (view.getId() == R.id.tv_delete) {
                    // Deletes by user and card id; handleDeteleSuc then repeats the search from
                    // page 1.
                    presenter.reqDeleteCarte(carteList.get(position).getUserId(), carteList.get(position).getCarId());
                }else if (view.getId() == R.id.main){
                    Intent intent = new Intent(SendCarteSearchListActivity.this, SelfHomePageActivity.class);
                    intent.putExtra("user_id", carteList.get(position).getUserId());
                    intent.putExtra("cardId", carteList.get(position).getCarId());
                    startActivity(intent);
                    // The position is passed so handleReaded can mark and redraw just this row.
                    presenter.readed(carteList.get(position).getUserId(),position);
                }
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
        // page 1 means a fresh search: old rows are dropped and replaced, even when the new result
        // is empty. Example: a keyword whose first page has 5 rows shows them and sets page to 2;
        // the next load-more asks for page 2, and an empty answer ends load-more.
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
        // Only page is reset, since initData fetches nothing; the rows stay until the next search
        // or load-more.
        page = 1 ;
        initData();
    }

    @Override
    public void handleReaded(int position) {
        carteList.get(position).setReaded(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which clears the list and hides this
                // icon.
                binding.etPhonebookSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
