/*
 * Shows the members of the organization whose id arrives in the host activity's intent under
 * ORG_ID. On creation it binds views, builds the list, creates the presenter and sends three
 * requests: detail, first member page and membership. Answers come back through the view methods.
 * The detail decides whether the user is the creator, who may remove members by long press.
 * Membership decides the title's right text. Member pages are appended to the list the adapter
 * shows. Tapping another member opens the advisory screen for that member.
 */
package com.elnovio.bzin.uiv2.org.orguserlist;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgadvisory.OrgAdvisoryActivity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberListFragment extends BaseFragment implements OrgMemberListContract.View {

    protected static final String TAG = OrgMemberListFragment.class.getSimpleName();
    protected String mOrgId;
    private OrgEntity mEntry;
    /**
     * Handed to the adapter; item click positions index this list, so it must only change together
     * with a notifyDataSetChanged.
     */
    protected List<OrgMemberEntry> mMemberEntrys = new ArrayList<>();
    @BindView(R.id.rv_org_members)
    RecyclerView rvOrgMembers;
    private View rootView;
    private OrgMemberListAdapter adapter;
    private TitleModule titleSecond;
    /**
     * Taken from the presenter in onCreateView and compared with member ids and the creator id.
     */
    private int selfId;
    /**
     * False until handleIsMember answers, so the right title text starts hidden.
     */
    private boolean isMember;
    private OrgMemberListContract.Presenter presenter;
    private Unbinder unbinder;
    /** The member whose removal was last asked for; handleOrgMemberDel takes it off the list. */
    private OrgMemberEntry mDelEntry;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_org_member_entry_list_yueyun, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getIncomingData();
        initTitleView();
        initViews();
        // presenter is assigned only in setPresenter, yet the next line reads it, so the presenter
        // must reach setPresenter while it is being constructed.
        new OrgMemberListPresenter(this);
        selfId = presenter.getSelfId();
        // Requests go out only after the title, list and adapter exist, because their answers
        // update them.
        doLoadData();
        return rootView;
    }

    private void onAdvisoryClick(OrgMemberEntry orgMemberEntry) {
        // The own row is ignored, and OrgMemberListAdapter also hides the advisory label for it.
        if (orgMemberEntry.getUserId() == YueyunClient.getInstance().getSelfId()) {
            return;
        }
        OrgAdvisoryActivity.actionLuanch(getContext(), orgMemberEntry.getOrgId(), orgMemberEntry.getUserId(), orgMemberEntry.getUserName());
    }

    private void initViews() {
        rvOrgMembers.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgMemberListAdapter(mMemberEntrys);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // i is an adapter position, and mMemberEntrys is the list the adapter was built
                // with.
                OrgMemberEntry entry = mMemberEntrys.get(i);
                onAdvisoryClick(entry);
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OrgMemberEntry entry = mMemberEntrys.get(i);
                onUserDelClick(entry);
                // Returning true consumes the long press even when onUserDelClick does nothing.
                return true;
            }
        });
        rvOrgMembers.setAdapter(adapter);
    }

    private void getIncomingData() {
        Intent intent = getActivity().getIntent();
        // Null if the extra is absent; the value is passed as-is to every request.
        mOrgId = intent.getStringExtra("ORG_ID");
    }

    public void onUserDelClick(final OrgMemberEntry orgMemberEntry) {
        // Only the creator may remove, and never themselves; before handleOrgDetail has run,
        // isCreater is false, so long presses do nothing.
        if (!isCreater() || orgMemberEntry.getUserId() == selfId) {
            return;
        }
        String[] items = new String[]{getString(R.string.org_del_member)};
        DialogUtil.showYMenuDialog(getActivity(), new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    // Remembered before the request so handleOrgMemberDel knows which row to drop
                    // when the success answer arrives.
                    mDelEntry = orgMemberEntry;
                    // mEntry is not null here because isCreater checked it before the dialog
                    // opened.
                    presenter.reqDeleteOrganizeUser(mEntry.getOrgId(), orgMemberEntry.getUserId());
                }
            }
        }, items), true);
    }

    private boolean isCreater() {
        // Example: with selfId 12 and a detail whose creator is 12 this is true; with no detail
        // yet it is false.
        return mEntry != null && mEntry.getCreater() == selfId;
    }

    private void initTitleView() {
        titleSecond = new TitleModule(rootView.findViewById(R.id.title_container));
        titleSecond.setActionLeftIcon(R.drawable.icon_back_black);
        titleSecond.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleSecond.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        titleSecond.setActionTitle(getString(R.string.org_members));
    }

    protected void doLoadData() {
        // On first load isMember is still false, so this hides the right text until handleIsMember
        // shows it.
        showRightTitle();
        presenter.reqOrgDetail(mOrgId);
        // Offset 0 asks for the first page, which handleGetMoreMem appends to the list.
        presenter.reqGetOrganizeUserList(mOrgId, 0);
        presenter.isUser(mOrgId);
    }

    private void showRightTitle() {
        if (isMember) {
            titleSecond.setActionRightText(getString(R.string.invate_group_member));
        }else {
            titleSecond.showActionRightText(false);
        }
    }


    @Override

    public void handleGetMoreMem(List<OrgMemberEntry> E) {
        // A null or empty page leaves the list as it is.
        if (E == null || E.isEmpty()) {
            return;
        }
        mMemberEntrys.addAll(E);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleOrgMemberDel() {
        // Removes by equality with the entry remembered in onUserDelClick.
        mMemberEntrys.remove(mDelEntry);
        adapter.notifyDataSetChanged();
        showTip(getString(R.string.str_del_success));
    }

    @Override
    public void handleOrgDetail(OrgEntity orgEntity) {
        mEntry = orgEntity;
    }

    @Override
    public void handleIsMember(boolean isMember) {
        this.isMember = isMember;
        showRightTitle();
    }

    @Override
    public void onDestroyView() {
        // presenter is set to null after recycle, so a later pass through here skips the recycle
        // call.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // unbinder is null if onCreateView never ran; OrgMemberListFragment_ViewBinding throws if
        // unbind is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        // Ending a refresh here only dismisses the progress indicator.
        dismissProgress();

    }

    @Override
    public void setPresenter(OrgMemberListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
