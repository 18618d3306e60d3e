/*
 * Lists all pending friend invites and lets the user accept or delete each one. Any invite-changed
 * notification, or a successful accept, re-queries the full list and replaces what is shown. The
 * listener is registered in initView and removed in onDestroy; the list and adapter are also
 * created in initView, so initView has to run before initData.
 */
package com.elnovio.bzin.ui.carte;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityNewFriendsMoreLayoutBinding;
import com.elnovio.bzin.ui.carte.adapter.FriendNoCarteAdapter;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.ArrayList;
import java.util.List;

public class NewFriendMoreActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNewFriendsMoreLayoutBinding binding;
    public static final String TAG = "ReceivedCarteActivity";
    private TitleModule titlemodule;

    private IFriendCallback.InviteChangedNotify notify;

    /**
     * Created in initView, and that instance is kept for the adapter's lifetime; it is refilled in
     * place, never reassigned.
     */
    private List<IFriendInvite>  datas;

    private FriendNoCarteAdapter friendAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewFriendsMoreLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initView();
        // Must follow initView, because the query callback writes into datas and friendAdapter,
        // which are null until initView creates them.
        initData();
    }

    private void initData() {
        YueyunClient.getInstance().getFriendService().queryNotifyList(new IFriendCallback.NotifyListCallback() {
            @Override
            public void callbackSucc(List<IFriendInvite> iFriendInvites) {
                // Clears and refills the list the adapter holds, instead of swapping in a new one,
                // so the adapter sees the new data after the notify.
                datas.clear();
                datas.addAll(iFriendInvites);
                friendAdapter.notifyDataSetChanged();
            }

            @Override
            public void callbackErr(int errCode) {
                ToastUtils.showMessage("服务器异常");
            }
        });
    }

    private void initView() {
        notify = new IFriendCallback.InviteChangedNotify() {
            @Override
            public void notifyInviteChanged(FriendInviteChangeBean bean) {
                // Any change to invites re-queries the whole list; no diff is applied.
                initData();
            }
        };
        YueyunClient.getInstance().getFriendService().registerInviteChangedNotify(notify);

        datas =  new ArrayList<>();
        friendAdapter = new FriendNoCarteAdapter(datas);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(friendAdapter);
        friendAdapter.setEmptyView(R.layout.empty_no_received_layout);
        friendAdapter.addChildClickViewIds(R.id.accept,R.id.tv_delete);
        friendAdapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                IFriendInvite iFriendInvite = datas.get(position);
                if (view.getId() == R.id.accept) {
                    // The first argument accepts the invite; on success the list is fetched again
                    // so the accepted invite can drop out.
                    YueyunClient.getInstance().getFriendService().reqReplyFriendInvite2(true, iFriendInvite.getUserId(),  iFriendInvite.getUserName(), new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            initData();
                        }

                        @Override
                        public void callbackErr(int i) {
                            ToastUtils.showMessage("服务器异常");
                        }
                    });
                } else if (view.getId() == R.id.tv_delete) {
                    // No local removal is done here; the row only changes when initData runs
                    // again, for example through the invite-changed listener.
                    YueyunClient.getInstance().getFriendService().deleteInvite(iFriendInvite.getUserId());
                }
            }
        });
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("更多");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initView, so invite changes no longer reach this
        // finished activity.
        YueyunClient.getInstance().getFriendService().unregisterInviteChangedNotify(notify);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
