/*
 * Shows the list returned by the service's getMyPubLeaveMsgsDown in a paged RecyclerView and keeps
 * that list in step with pushed changes. onCreateView binds the views, creates the presenter,
 * builds the adapter and asks for the first page with cursor 0. Each page arrives in
 * handleGetLeaveMsgList, which fills mData and moves timestamp to the pubTime of the last item,
 * and scrolling to the end asks for the next page from that pubTime. The adapter shows mData
 * itself, so each edit to mData is followed by a redraw.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.mypub;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.leavemsg.OrgLeaveMessageAdapterNew;
import com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail.OrgLeaveMsgDetailActivity;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class MyPubLeaveMsgListFragment extends BaseFragment implements MyPubLeaveMsgListContract.View {
    public static final String TAG = "OrgLeaveMsgListF";



    private Unbinder unbinder;

    private MyPubLeaveMsgListContract.Presenter presenter;

    @BindView(R.id.rv_msg_list)
    RecyclerView recyclerView;

    protected OrgLeaveMessageAdapterNew adapter;

    protected List<OrgLeaveMsgEntity> mData = new ArrayList<>();
    /**
     * Paging cursor: 0 until a non-empty page has arrived, then the pubTime of the last item in
     * mData. While it is 0, every response is treated as a first page that replaces the list.
     */
    private long timestamp = 0;

    @Override
    public View onCreateView(LayoutInflater in, ViewGroup container, Bundle savedInstanceState) {
        View view = in.inflate(R.layout.fragment_my_leave_msg_list, container, false);
        // Binding must come before initViews, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        // The instance is not kept here; doLoad dereferences the presenter field, so setPresenter
        // must already have been called with it.
        new MyPubLeaveMsgListPresenter(this);
        initViews();
        doLoad();
        return view;
    }

    /**
     * Requires mData to be non-empty; on an empty list get(-1) throws IndexOutOfBoundsException.
     */
    private long getLastTimestamp() {
        OrgLeaveMsgEntity entity = mData.get(mData.size() - 1);
        return entity.getPubTime();
    }

    /**
     * Shows the progress that completeRefresh later dismisses; on the first call timestamp is 0,
     * so the first page is fetched.
     */
    protected void doLoad() {
        showProgress("正在加载...");
        presenter.getMyPubLeaveMsgsDown(timestamp);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgLeaveMessageAdapterNew(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                long lastTimestamp = getLastTimestamp();
                presenter.getMyPubLeaveMsgsDown(lastTimestamp);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mData directly because the adapter shows that same list.
                OrgLeaveMsgEntity entity = mData.get(position);
                entity.setReaded(true);
                adapter.notifyDataSetChanged();
                OrgLeaveMsgDetailActivity.actionLuanch(getContext(), entity.getMsgId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * orgId and refreshType are not consulted; whether a page replaces or extends mData depends
     * only on timestamp. Example: timestamp 0 and items whose last pubTime is 500 give mData those
     * items and timestamp 500. The next non-empty response is appended and moves timestamp again.
     * An empty one calls loadMoreEnd.
     */
    @Override
    public void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType refreshType, List<OrgLeaveMsgEntity> contents) {
        Log.d(TAG, "handleGetLeaveMsgList: " + contents);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if(timestamp == 0){
            //首次加载或刷新
            mData.clear();
            // A null or empty first page leaves timestamp at 0, so the next response is again
            // handled as a first page.
            if(contents != null && contents.size() > 0){
                mData.addAll(contents);
                timestamp = getLastTimestamp();
            }
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            //加载更多
            if(contents != null && contents.size() > 0){
                mData.addAll(contents);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }else {//无更多可加载
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Entries are matched with indexOf, so matching relies on OrgLeaveMsgEntity.equals. UPDATE
     * replaces a listed entry and ignores unknown ones. NOTIFY replaces a listed entry, or puts an
     * unlisted one at the top when isReplyed is true. Other types leave mData unchanged, but the
     * redraw still runs.
     */
    @Override
    public void handleLeaveMsgChange(LeaveMsgChangeNotify changeNotify) {
        LeaveMsgChangeNotify.ChangeType changeType = changeNotify.getChangeType();
        OrgLeaveMsgEntity entity = changeNotify.getEntity();

        if(changeType == LeaveMsgChangeNotify.ChangeType.UPDATE){
            int index = mData.indexOf(entity);
            if(index != -1){
                mData.set(index, entity);
            }
        }else if(changeType == LeaveMsgChangeNotify.ChangeType.NOTIFY) {
            int index = mData.indexOf(entity);
            if(index != -1){
                mData.set(index, entity);
            }else {
                if(entity.isReplyed()){
                    // Inserting at the top leaves timestamp unchanged, since it tracks the last
                    // item.
                    mData.add(0, entity);
                }
            }
        }else if(changeType == LeaveMsgChangeNotify.ChangeType.DELETE){
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * The presenter calls this for a nonzero error code after completeRefresh; loadMoreFail takes
     * the load-more module out of its loading state.
     */
    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MyPubLeaveMsgListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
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
