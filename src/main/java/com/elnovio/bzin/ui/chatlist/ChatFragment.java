/*
 * Shows the chat tab's list and keeps it in step with a ChatPresenter. onCreateView creates the
 * presenter and then runs initViews, which calls it at once, so presenter must be set through
 * setPresenter by then. The presenter's callbacks replace, update or remove entries in chatBoxes,
 * which is also the adapter's data list. Each change therefore ends in a sort or
 * notifyDataSetChanged. Taps open a single, group or business-circle chat, long presses toggle top
 * or delete through the presenter, and tvStatus reflects connect and sync states.
 */
package com.elnovio.bzin.ui.chatlist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.PopChatAddBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.ui.chatlist.chatsearch.ChatSearchActivity;
import com.elnovio.bzin.ui.chatlist.creatgroup.CreateGroupActivity;
import com.elnovio.bzin.ui.chatlist.mygroups.MyGroupsActivity;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat tab: the chat boxes, newest first with top chats above, and the connection status.
 */
public class ChatFragment extends LazyFragment implements ChatContract.View {
    public static final String TAG = "ChatFragment";

    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.ll_root)
    View rootLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_chat_add)
    ImageView ivChatAdd;

    /**
     * The same list object is handed to ChatAdapter, so mutating it and notifying the adapter is
     * how rows change. Click positions index straight into it.
     */
    private final List<IChatBox> chatBoxes = new ArrayList<>();
    private ChatAdapter adapter;
    private ChatContract.Presenter presenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, null);
        unbinder = ButterKnife.bind(this, view);
        new ChatPresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the root by the status bar height so the header sits below the status bar on
            // API 19 and above.
            rootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initViews();
        return view;
    }

    private void initViews() {
        rvGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatAdapter(chatBoxes);
        rvGroupList.setAdapter(adapter);
        // The chat_empty layout shows whenever chatBoxes is empty, for example before the first
        // query returns.
        adapter.setEmptyView(R.layout.chat_empty);
        // The no-double listener keeps one quick double tap from opening the same chat twice.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openChat(chatBoxes.get(position));
            }
        });
        adapter.setOnItemLongClickListener((a, view, position) -> {
            final IChatBox chatBox = chatBoxes.get(position);
            // The first menu entry's label follows the current top state, so the same item pins or
            // unpins.
            String top = getString(chatBox.getTop() ? R.string.chat_top_cancel : R.string.chat_top);
            showMemu(new String[]{top, getString(R.string.chat_delete)}, (dialog, which) -> {
                // Index 0 is the top toggle; any other index is the delete entry. The presenter's
                // later callbacks update the list, not this handler.
                if (which == 0) {
                    presenter.reqSetChatboxTop(chatBox.getChatId(), chatBox.getChatType(), !chatBox.getTop());
                } else {
                    presenter.delChatboxById(chatBox.getChatId(), chatBox.getChatType());
                }
            });
            // Returning true consumes the long press so it is not also treated as a click.
            return true;
        });
        // Sets the status strip from the presenter's current state before any status callback
        // arrives.
        notifyConnectStatus(presenter.reqConnectStatus());
    }

    /** Type 2 is a group, opened as its business circle's chat when it has one; others are single chats. */
    private void openChat(IChatBox chatBox) {
        // Every non-group type is opened as a single chat, with the chat id parsed as the peer's
        // int id.
        if (chatBox.getChatType() != IChatType.TYPE_GROUP_CAHT) {
            SingleChatActivity.jump(getContext(), Integer.parseInt(chatBox.getChatId()));
            return;
        }
        final int groupId = Integer.parseInt(chatBox.getChatId());
        // The progress shown here is dismissed in both callbacks, so it never stays up after the
        // lookup ends.
        showProgress("");
        BizinManager.getService().reqBusiCircleByGroup(groupId, new IBizinNotifyCallback.BizinBusiCircleCallback() {
            @Override
            public void callbackSucc(BusinessCircleBean circleBean) {
                dismissProgress();
                // Only a result with a positive circle id opens the business-circle chat. A null
                // bean, a zero id or an error all fall back to the plain group chat, so a tap
                // always opens something.
                if (circleBean != null && circleBean.getCircleId() > 0) {
                    BusiCircleChatActivity.jump(getContext(), groupId, circleBean.getOrgId(), circleBean.getCircleId());
                } else {
                    GroupChatActivity.jump(getContext(), groupId);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                dismissProgress();
                GroupChatActivity.jump(getContext(), groupId);
            }
        });
    }

    @OnClick(R.id.iv_chat_add)
    public void onChatAddClick() {
        // pop_chat_add: scan, create a group, my groups
        PopChatAddBinding pop = PopChatAddBinding.inflate(getLayoutInflater());
        // The popup is focusable and wraps its content. Each entry dismisses it before starting
        // its screen so it does not linger behind the new activity.
        PopupWindow window = new PopupWindow(pop.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.llChatScan.setOnClickListener(v -> {
            window.dismiss();
            ScannerActivity.startActivity(getActivity());
        });
        pop.llCreateGroup.setOnClickListener(v -> {
            window.dismiss();
            startActivity(new Intent(getContext(), CreateGroupActivity.class));
        });
        pop.llMyGroups.setOnClickListener(v -> {
            window.dismiss();
            startActivity(new Intent(getContext(), MyGroupsActivity.class));
        });
        window.showAsDropDown(ivChatAdd);
    }

    @OnClick(R.id.iv_chat_search)
    public void onChatSearchClick() {
        startActivity(new Intent(getContext(), ChatSearchActivity.class));
    }

    @Override
    protected void loadData() {
        // First load of the lazy tab; later visits reload through isShow.
        presenter.queryChatBoxs();
    }

    @Override
    protected void isShow() {
        // back on the tab: counts and last messages may have changed meanwhile
        presenter.queryChatBoxs();
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void handleChatboxList(List<IChatBox> chatboxList) {
        // Replaces the whole list; a null result is shown as an empty list.
        chatBoxes.clear();
        if (chatboxList != null) {
            chatBoxes.addAll(chatboxList);
        }
        sortAndShow();
    }

    @Override
    public void handleChatboxDelete(IChatBox chatBox) {
        // Matching is by chat type and id, not by object identity. A box that is not listed is
        // ignored.
        int index = indexOf(chatBox);
        if (index >= 0) {
            chatBoxes.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleChatboxChange(IChatBox chatBox) {
        int index = indexOf(chatBox);
        if (index >= 0) {
            // An existing box is replaced in place and an unknown one is appended. The sort then
            // moves it, so a new message in an unlisted chat still lands in the right spot.
            chatBoxes.set(index, chatBox);
        } else {
            chatBoxes.add(chatBox);
        }
        sortAndShow();
    }

    @Override
    public void handleUserChanged() {
        presenter.queryChatBoxs();
    }

    @Override
    public void notifyConnectStatus(int status) {
        // tvStatus is null before binding and after unbind, so status callbacks arriving then are
        // dropped.
        if (tvStatus == null) {
            return;
        }
        // Connected and sync-complete hide the strip. The three sync-start states show "syncing",
        // and any other status shows "connecting".
        if (status == SdkDefine.STATUS_CONNECTED || status == SdkDefine.STATUS_SYNC_DATA_COMPLETE) {
            tvStatus.setVisibility(View.GONE);
        } else {
            boolean syncing = status == SdkDefine.STATUS_SYNC_DATA_START || status == SdkDefine.STATUS_SYNC_DATA_START_2
                    || status == SdkDefine.STATUS_BEFORE_SYNC_DATA_START;
            tvStatus.setText(syncing ? R.string.chat_status_syncing : R.string.chat_status_connecting);
            tvStatus.setVisibility(View.VISIBLE);
        }
    }

    private int indexOf(IChatBox chatBox) {
        for (int i = 0; i < chatBoxes.size(); i++) {
            IChatBox box = chatBoxes.get(i);
            // Both type and id must match, so a single chat and a group with the same id string
            // are separate entries.
            if (box.getChatType() == chatBox.getChatType() && box.getChatId().equals(chatBox.getChatId())) {
                return i;
            }
        }
        return -1;
    }

    private void sortAndShow() {
        // Top boxes come first, ordered by topTimestamp newest first, and the rest by timestamp
        // newest first. For example, tops A (topTs 5) and B (topTs 9) and a plain C (ts 100) sort
        // as B, A, C.
        Collections.sort(chatBoxes, (a, b) -> {
            if (a.getTop() != b.getTop()) {
                return a.getTop() ? -1 : 1;
            }
            if (a.getTop()) {
                return Long.compare(b.getTopTimestamp(), a.getTopTimestamp());
            }
            return Long.compare(b.getTimestamp(), a.getTimestamp());
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, so the check avoids a
        // NullPointerException on teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is released only when the fragment itself is destroyed, not when just
            // its view is.
            presenter.recycle();
        }
        super.onDestroy();
    }
}
