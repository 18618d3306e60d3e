/*
 * Builds the header view that NewFriendActivity puts above its card list: up to three pending
 * friend invites plus a "more" link that opens NewFriendMoreActivity. The constructor inflates the
 * layout, binds views with ButterKnife, sets up the invite adapter, registers an invite-changed
 * listener and makes the first query. Every later change re-runs getDatas. The owner must call
 * onDestroy to unbind the views and unregister the listener.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.adapter.FriendNoCarteAdapter;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsHeader {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.header_more)
    TextView headerMore;

    private IFriendCallback.InviteChangedNotify notify;

    /**
     * Shared with the adapter and refilled in place by getDatas; it never holds more than three
     * invites.
     */
    private List<IFriendInvite> datas = new ArrayList<>();
    private Context context;
    private View view;
    /**
     * Public so it can be inspected, but onDestroy is the one that unbinds it.
     */
    public Unbinder unbinder;

    private FriendNoCarteAdapter adapter;

    @BindView(R.id.tv_received)
    TextView tvReceived;

    public void setOnHeaderClick(OnHeaderClick onHeaderClick) {
        this.onHeaderClick = onHeaderClick;
    }

    private OnHeaderClick onHeaderClick;
    public NewFriendsHeader(Context context) {
        this.context = context;
        // Inflated with no parent, because the card adapter attaches it as a header view.
        view = LayoutInflater.from(context).inflate(R.layout.new_friend_header,null);
        unbinder = ButterKnife.bind(this,view);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FriendNoCarteAdapter(datas);
        rv.setAdapter(adapter);
        // The library only reports taps on child views with these ids to the listener below.
        adapter.addChildClickViewIds(R.id.accept,R.id.tv_delete,R.id.main);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                IFriendInvite iFriendInvite = datas.get(position);
                if (view.getId() == R.id.accept) {
                   YueyunClient.getInstance().getFriendService().reqReplyFriendInvite2(true, iFriendInvite.getUserId(),  iFriendInvite.getUserName(), new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            getDatas();
                        }

                        @Override
                        public void callbackErr(int i) {
                            ToastUtils.showMessage("服务器异常");
                        }
                    });
                } else if (view.getId() == R.id.tv_delete) {
                    YueyunClient.getInstance().getFriendService().deleteInvite(iFriendInvite.getUserId());
                } else if (view.getId() == R.id.main) {
                    // Requires setOnHeaderClick to have been called first; NewFriendActivity sets
                    // it right after constructing the header.
                    onHeaderClick.onHeadClick((IFriendInvite) adapter.getItem(position));
                }
            }
        });

        notify = new IFriendCallback.InviteChangedNotify() {
            @Override
            public void notifyInviteChanged(FriendInviteChangeBean friendInviteChangedNotify) {
                getDatas();
            }
        };
        YueyunClient.getInstance().getFriendService().registerInviteChangedNotify(notify);
         getDatas();
    }

    public void onDestroy(){
        // Unbinding clears headerMore, which getDatas checks so that replies arriving afterwards
        // are ignored.
        if (unbinder != null) {
            unbinder.unbind();
            if (notify != null) {
                YueyunClient.getInstance().getFriendService().unregisterInviteChangedNotify(notify);
            }
        }
    }

    public void setTvReceivedVis(int visibility) {
        // Called from NewFriendActivity once page 1 of cards has loaded, to match the label to
        // whether any cards exist.
        tvReceived.setVisibility(visibility);
    }


    @OnClick(R.id.header_more)
    public void moreClick(){
        context.startActivity(new Intent(context,NewFriendMoreActivity.class));
    }

    // The header shows at most three invites; the rest are reachable via "more".
    private void getDatas(){
        YueyunClient.getInstance().getFriendService().queryNotifyList(new IFriendCallback.NotifyListCallback() {
            @Override
            public void callbackSucc(List<IFriendInvite> iFriendInvites) {
                // headerMore is null only after unbind, so a reply that arrives after onDestroy
                // makes no changes.
                if (headerMore == null) {
                    return;
                }
                datas.clear();
                // With 5 invites, subList(0,3) keeps indices 0 to 2 and "more" is shown. With
                // exactly 3, all of them are shown and "more" is hidden.
                if (iFriendInvites.size() > 3) {
                    datas.addAll(iFriendInvites.subList(0,3));
                    headerMore.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    headerMore.setVisibility(View.GONE);
                    datas.addAll(iFriendInvites);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void callbackErr(int errCode) {
                ToastUtils.showMessage("服务器异常");
            }
        });
    }

    public View getView() {
        return view;
    }

    public interface  OnHeaderClick{
        void onHeadClick(IFriendInvite iFriendInvite);
    }
}
