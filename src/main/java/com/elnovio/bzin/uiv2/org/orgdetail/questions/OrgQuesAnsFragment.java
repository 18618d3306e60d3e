/*
 * Lists an organization's leave messages and opens a message's detail screen by id when a row is
 * tapped. The RecyclerView is bound through ButterKnife, the presenter is created, and then the
 * first request is sent, all inside onCreateView. Load-more repeats the same request with the
 * stored orgId and timestamp. The msgs list is shared between the adapter and the click handler.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.questions;

import com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail.OrgLeaveMsgDetailActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.bzin.R;
import com.elnovio.orgsdklib.entities.LeaveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrgQuesAnsFragment extends BaseFragment implements OrgQuesAnsContract.View {

    private static final String TAG = OrgQuesAnsFragment.class.getSimpleName();

    /**
     * The binding class fills this field during ButterKnife.bind, so the field must not be
     * private.
     */
    @BindView(R.id.rv_org_ques_ans)
    RecyclerView rvOrgAns;


    private String orgId;
    private long timestamp;
    private OrgQuesAnsContract.Presenter presenter;
    private OrgLeaveMessageAdapter adapter;
    /**
     * The same list backs the adapter and the click lookup, so position in the adapter equals
     * index in msgs.
     */
    private List<LeaveEntity> msgs = new ArrayList<>();

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_org_ques_ans, container, false);
        ButterKnife.bind(this, view);
        new OrgQuesAnsPresenter(this);
        initView(view);
        // This order matters: the view is bound and the presenter set before initData uses
        // presenter, and orgId must already be set through setOrgParams.
        initData();
        return view;
    }

    private void initData() {
        presenter.reqOrgLeaveMsgList(orgId, timestamp);
    }

    private void initView(android.view.View view) {
        rvOrgAns.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgLeaveMessageAdapter(msgs);
        rvOrgAns.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                // Passes only the message id to the detail screen, not the whole entity.
                LeaveEntity leaveEntity = msgs.get(position);
                Intent intent = new Intent(getActivity(), OrgLeaveMsgDetailActivity.class);
                intent.putExtra("LEAVE_MSG_ID", leaveEntity.getId());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sends the same orgId and timestamp as the first request. Nothing shown here
                // updates timestamp between pages.
                presenter.reqOrgLeaveMsgList(orgId, timestamp);
            }
        });
    }

    /**
     * Appends the entity only if it is not already present, comparing with the list's contains and
     * therefore with LeaveEntity equality.
     */
    public void deleteRepeatEntity(List<LeaveEntity> entities, LeaveEntity leaveEntity) {
        if (!entities.contains(leaveEntity)) {
            entities.add(leaveEntity);
        }
    }

    /**
     * Orders messages newest first: the entry with the larger updateTime is placed before the
     * other one.
     */
    private void sortList(List<LeaveEntity> entities) {
        Collections.sort(entities, new Comparator<LeaveEntity>() {
            @Override
            public int compare(LeaveEntity leaveEntity, LeaveEntity t1) {
                if (leaveEntity.getUpdateTime() > t1.getUpdateTime()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * This must be called before onCreateView, because initData reads orgId at that point.
     */
    public void setOrgParams(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public void showError(int res) {
        showErrorToast(res);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(OrgQuesAnsContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
