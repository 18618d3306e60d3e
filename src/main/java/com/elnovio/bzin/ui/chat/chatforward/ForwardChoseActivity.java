/*
 * Shows the available chats in a list and returns the tapped one to the caller as an activity
 * result. onCreate binds views, creates the presenter, builds the list and requests chats. The
 * presenter answers through handleChatBoxList or showError, and each of these replaces the
 * contents of mData and refreshes the adapter. A tap puts that chat's id and type into the result
 * intent and finishes; onDestroy recycles the presenter.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.ArrayList;
import java.util.List;

public class ForwardChoseActivity extends BaseActivity implements ForwardChoseContract.View {

    public static final String TAG = ForwardChoseActivity.class.getSimpleName();

    public static final String FORWARD_CHAT_ID = "chatId";
    public static final String FORWARD_CHAT_TYPE = "chatType";
    @BindView(R.id.rv_forward_list)
    RecyclerView rvForwardList;

    private ForwardChoseContract.Presenter presenter;
    private ForwardChoseAdapter adapter;

    private List<IChatBox> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_msg_chose);
        ButterKnife.bind(this);
        // The new presenter is not stored here; presenter is only assigned through setPresenter,
        // which has to have run before initData calls it.
        new ForwardChosePresenter(this);
        initTitle();
        // initViews runs before initData because the presenter's answer calls
        // adapter.notifyDataSetChanged, which needs the adapter to exist.
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqAllAvailableChatBox();
    }

    private void initViews() {
        rvForwardList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForwardChoseAdapter(mData);
        adapter.setOnItemClickListener(onItemClickListener);
        rvForwardList.setAdapter(adapter);
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("选择转发");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Position indexes mData, the same list given to the adapter, so the tapped row maps
            // to its chat.
            IChatBox chatBox = mData.get(position);
            Intent intent = new Intent();
            intent.putExtra(FORWARD_CHAT_ID, chatBox.getChatId());
            intent.putExtra(FORWARD_CHAT_TYPE, chatBox.getChatType());
            // The caller receives result code 98 with both extras; leaving through the title's
            // back icon finishes without setting a result.
            setResult(98, intent);
            finish();
        }
    };

    @Override
    public void setPresenter(ForwardChoseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChatBoxList(List<IChatBox> chatBoxList) {
        mData.clear();
        // A null list is treated as empty, so the screen shows no rows rather than keeping stale
        // ones.
        if (chatBoxList != null) {
            mData.addAll(chatBoxList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Nulling presenter after recycle means a repeated onDestroy skips recycling instead of
        // calling it twice.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
