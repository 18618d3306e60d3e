/*
 * Hosts a business-circle group chat as a two-page pager: a chat page and a news page, with the
 * circle's name as the header title. Launch extras carry the group id, org id and circle id;
 * getIncomingData turns them into fields that the fragments, the presenter request and the header
 * buttons all read. The presenter pushes group lifecycle events and request results back through
 * the View contract methods. Events for other groups are ignored by comparing ids as strings, and
 * exit, disband or kick events for this group close the screen.
 */
package com.elnovio.bzin.ui.chat.busicirclechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityBusiCircleChatBinding;
import com.elnovio.bzin.ui.chat.chatcompat.GroupType;
import com.elnovio.bzin.ui.chat.chatcompatfragmen.GroupChatFragment;
import com.elnovio.bzin.ui.chat.groupsetting.GroupSettingsActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything depends on chatId, the group id as a string, which getIncomingData must set before
 * fragments are built or requests sent.
 */
public class BusiCircleChatActivity extends BaseActivity implements BusiCircleChatContract.View {

    public static final String TAG = "BusiCircleGroupChatActivity";

    public static final String PARAM_GROUP_ID = "GROUP_ID";
    public static final String PARAM_ORG_ID = "ORG_ID";
    public static final String ORG_BUSI_CIRCLE_ID = "ORG_BUSI_CIRCLE_ID";
    private ActivityBusiCircleChatBinding binding;

    private String chatId;

    int busiCircleId;
    String orgId;

    /**
     * Gives both the tab labels and the page count, so it must stay the same length and order as
     * fragments.
     */
    private String[] mTitlesArrays = {"聊天", "动态"};

    /**
     * Index 0 must hold the chat fragment, because onNewIntent casts it to GroupChatFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private IGroupEntity groupInfo;
    private BusinessCircleBean busiCircleInfo;
    private BusiCircleChatContract.Presenter presenter;

    @Override
    protected void initImmersionBar() {
        // Sets a white status bar with dark icons and makes the layout fit the system windows so
        // content is not drawn under the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        Log.d(TAG, "initImmersionBar: ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData uses it. getIncomingData must run before
        // restoreFragments, which passes chatId to the new fragments. restoreFragments must run
        // before initViews, whose adapter reads the list.
        binding = ActivityBusiCircleChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter hands itself back through setPresenter
        new BusiCircleChatPresenter(this);
        getIncomingData();
        restoreFragments();
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        // Parsing cannot fail because chatId always comes from String.valueOf of an int; a missing
        // extra gives "0".
        presenter.reqBusiCircleByGroup(Integer.parseInt(chatId));
    }

    private void restoreFragments() {
        // Added in tab order to match mTitlesArrays: chat first, news second. Fragments the
        // fragment manager has already restored are reused so the list matches the pager.
        Fragment chatFragment = null;
        Fragment newsFragment = null;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupChatFragment) {
                chatFragment = f;
            } else if (f instanceof BusiCircleNewsFragment) {
                newsFragment = f;
            }
        }
        fragments.add(chatFragment != null ? chatFragment : GroupChatFragment.newInstance(chatId));
        fragments.add(newsFragment != null ? newsFragment : BusiCircleNewsFragment.newInstance(chatId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: " + intent);
        // The new intent replaces the stored one so getIncomingData reads its extras. The existing
        // fragments are kept, only the chat page is told the new id, and the new circle's info is
        // requested for the title.
        setIntent(intent);
        getIncomingData();
        // The cast holds only while restoreFragments keeps the chat page first.
        GroupChatFragment groupChatFragment = (GroupChatFragment)fragments.get(0);
        groupChatFragment.onNewIntent(chatId);
        initData();
    }

    /**
     * Puts the same three extras as createIntent, but starts the activity itself from the given
     * context.
     */
    public static void jump(Context context, int groupId, String orgId, int busiCircleId) {
        context.startActivity(new Intent(context, BusiCircleChatActivity.class)
                .putExtra(PARAM_GROUP_ID, groupId)
                .putExtra(PARAM_ORG_ID, orgId)
                .putExtra(ORG_BUSI_CIRCLE_ID, busiCircleId));
    }

    /**
     * Returns the intent without starting it, for callers that launch it themselves.
     */
    public static Intent createIntent(Context context, int groupId,
                                      String orgId, int busiCircleId) {
        Intent intent = new Intent(context, BusiCircleChatActivity.class);
        intent.putExtra(PARAM_GROUP_ID, groupId);
        intent.putExtra(PARAM_ORG_ID, orgId);
        intent.putExtra(ORG_BUSI_CIRCLE_ID, busiCircleId);
        return intent;
    }
    private void initViews() {
        // The adapter only serves the prebuilt list, so the pager shows the fragment instances
        // kept in fragments.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.stlHome.setViewPager(binding.viewpager, mTitlesArrays);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(BusiCircleChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyGroupUpdate(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupUpdate: " + groupEntity);
        // The group id is compared as a string, so group 42 matches only when chatId is "42";
        // events for any other group are dropped.
        if (!String.valueOf(groupEntity.getGroupId()).equals(chatId)) {
            return;
        }
        // The stored group is kept, but the title only changes once busiCircleInfo has arrived.
        groupInfo = groupEntity;
        setHeadView();
    }

    private void setHeadView() {
        // The title comes only from the circle info, so nothing changes until handleBusiCircle has
        // stored it.
        if (busiCircleInfo == null) {
            return;
        }
        binding.txtTitle.setText(busiCircleInfo.getCircleName());
    }

    private void setHeadView2() {
        if (groupInfo == null) {
            return;
        }
        binding.txtTitle.setText(groupInfo.getGroupName());
    }

    @Override
    public void notifyExitGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyExitGroup: " + groupEntity);
        // Each exit, disband and kick handler uses the same id filter before closing the screen;
        // only the kick handler shows no toast.
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("退出群组");
        finish();
    }

    @Override
    public void notifyDisbandGroup(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyDisbandGroup: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("解散群组");
        finish();
    }

    @Override
    public void notifyGroupDisbanded(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupDisbanded: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        ToastUtils.showMessage("群组被解散");
        finish();
    }

    @Override
    public void notifyGroupKicked(IGroupEntity groupEntity) {
        Log.d(TAG, "notifyGroupKicked: " + groupEntity);
        if (!chatId.equals(String.valueOf(groupEntity.getGroupId()))) {
            return;
        }
        finish();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // Unlike notifyGroupUpdate, this has no id check, and the title still depends on
        // busiCircleInfo.
        groupInfo = groupEntity;
        setHeadView();
    }

    @Override
    public void handleBusiCircle(BusinessCircleBean busiCircleBean) {
        // The reply to initData's request, and the only source of the header title.
        busiCircleInfo = busiCircleBean;
        setHeadView();
    }

    /**
     * Page count comes from the title array, and pages come from the fragment list at the same
     * index.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitlesArrays.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesArrays[position];
        }
    }

    MyFragmentPagerAdapter adapter;

    private void getIncomingData() {
        // A missing group or circle extra defaults to 0, and a missing org id leaves orgId null,
        // which is passed on unchanged to the org detail page.
        int groupId = getIntent().getIntExtra(PARAM_GROUP_ID, 0);
        orgId = getIntent().getStringExtra(PARAM_ORG_ID);
        busiCircleId = getIntent().getIntExtra(ORG_BUSI_CIRCLE_ID, 0);
        chatId = String.valueOf(groupId);
        Log.d(TAG, "getIncomingData chatId: " + chatId);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views are matched by identity against the three header views registered in initTitle.
        if (view == binding.imgLeft) {
            finish();
        } else if (view == binding.imgRight) {
            GroupSettingsActivity.jump(this, Integer.parseInt(chatId), GroupType.BUSINESS_CIRCLE);
        } else if (view == binding.imgCircleHome) {
            OrgDetailActivity.actionLuanch(this, orgId);
        }
    }

    private void showChoseDialog() {
        String[] items = {"主页", "聊天设置"};
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 主页: ");
                    OrgDetailActivity.actionLuanch(BusiCircleChatActivity.this, orgId);
                } else if (view.getId() == R.id.item2) {
                    Log.d(TAG, "onClick 相册: ");
                    GroupSettingsActivity.jump(BusiCircleChatActivity.this,
                            Integer.parseInt(chatId), GroupType.BUSINESS_CIRCLE);
                }
            }
        }, items);
        DialogUtil.showYMenuDialog(getContext(), params, true);
    }

    private void initTitle() {
        // Registers the back, settings and circle-home header views for onClick.
        setOnClickListener(binding.imgLeft, binding.imgRight, binding.imgCircleHome);
    }

    @Override
    protected boolean needHideKeyboardOnClickOut() {
        // Returns false for the base hook, so a tap outside an input does not trigger the keyboard
        // hiding it controls.
        return false;
    }
}
