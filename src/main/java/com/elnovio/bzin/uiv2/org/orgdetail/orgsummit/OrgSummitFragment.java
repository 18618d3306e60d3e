/*
 * Shows an organization's meetings as a paged list that loads lazily and opens a meeting's detail
 * screen when tapped. The organization id comes from getInstance through the arguments bundle. The
 * presenter fetches pages, and handleMeetList merges each result into the one mData list that the
 * adapter displays. The page counter links load-more, the presenter request and the merge step: it
 * advances only when a page is actually received. onDestroyView releases the presenter.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.orgsummit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentOrgSummitLayoutBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.adapter.MyMeetListAdapter;
import com.elnovio.bzin.util.NoDoubleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrgSummitFragment extends LazyFragment implements OrgSummitContract.View {

    /**
     * This is the next page to request. It is 1 until the first result arrives, and handleMeetList
     * increments it after each page that is accepted.
     */
    private int page = 1;
    private OrgSummitContract.Presenter presenter;
    private String orgId;
    private MyMeetListAdapter adapter;
    /**
     * This same list object is handed to the adapter and indexed by the click listener, so the
     * adapter rows and mData positions stay aligned.
     */
    private List<IBizinMeetEntity> mData = new ArrayList();
    private FragmentOrgSummitLayoutBinding binding;

    public static OrgSummitFragment getInstance(String orgId) {
        OrgSummitFragment fragment = new OrgSummitFragment();
        fragment.setOrgId(orgId);
        return fragment;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
        // Kept in the arguments too, so a fragment the fragment manager restores reads it back.
        Bundle args = new Bundle();
        args.putString("ORG_ID", orgId);
        setArguments(args);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrgSummitLayoutBinding.inflate(inflater, container, false);
        // Reads the id back from the arguments so that a fragment recreated without getInstance
        // still has its organization.
        if (getArguments() != null) {
            orgId = getArguments().getString("ORG_ID");
        }
        initView();
        // The presenter field is filled only through setPresenter. The loadData and load-more
        // calls below rely on that callback having run before they do.
        new OrgSummitPresenter(this);
        return binding.getRoot();
    }

    private void initView() {
        adapter = new MyMeetListAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyMeetListAdapter(mData);
        adapter.setEmptyView(R.layout.empty_no_content_layout);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the current page value, so a failed page is asked for again, because
                // page has not moved.
                presenter.reqBizinMeetList(page, orgId);
            }
        });

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // position indexes mData directly. This works because the adapter was built over,
                // and is refreshed with, that same list.
                IBizinMeetEntity meetEntity = mData.get(position);
                Intent intent = new Intent(getContext(), MeetDetailActivity.class);
                intent.putExtra("MEET_ENTITY", meetEntity);
                startActivity(intent);
            }
        });

        binding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_org_meet_list);
    }

    /**
     * Runs when the lazy fragment decides to load. With no organization id it sends no request and
     * shows no progress.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(orgId)) {
            presenter.reqBizinMeetList(page, orgId);
            showProgress("加载中。。。");
        }
    }

    @Override
    public void showError(int res) {
        showErrorToast(res);
    }

    /**
     * Called on both success and error. It hides the progress dialog and settles a load-more that
     * is still spinning, so the list does not stay stuck in its loading state.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
        if (adapter != null) {
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void setPresenter(OrgSummitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetList(List<IBizinMeetEntity> meetList) {
        // Re-enables load-more before the outcome is applied, so a list that a previous failure
        // left in a failed state can page again.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example trace: the first result at page 1 replaces mData, even when it is empty, and
        // moves page to 2. A later non-empty result appends to the list and moves page to 3. An
        // empty later result calls loadMoreEnd and leaves page unchanged, which ends paging.
        if (page == 1) {
            mData.clear();
            if (!ArrayUtils.isEmpty(meetList)) {
                mData.addAll(meetList);
            }
            ++page;
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (!ArrayUtils.isEmpty(meetList)) {
                mData.addAll(meetList);
                ++page;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadMoreErr() {
        // page is left as it is here, so a retry from the load-more footer requests the same page
        // again.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        // Recycles the presenter and drops it when the view goes away, so late callbacks have no
        // view left to reach.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
