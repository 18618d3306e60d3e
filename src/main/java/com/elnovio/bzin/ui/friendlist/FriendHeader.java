/*
 * Builds the header view shown above the friend list: five tappable entries, a received-card
 * counter with a notify icon, and a nested list of summits fed by SummitAdapter. Each tap is
 * forwarded to a single OnFriendHeaderItemClick listener registered by the owner. The summit data
 * lives in the datas list that the adapter also holds, so updates change it in place and then
 * notify the adapter.
 */
package com.elnovio.bzin.ui.friendlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;

import java.util.ArrayList;
import java.util.List;

public class FriendHeader {

    @OnClick(R.id.ll_my_carte)
    public void clickMyCarte() {
        // Taps that come before a listener is registered are ignored.
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onMyCarteClick();
        }
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @OnClick(R.id.ll_chemical_industry_association)
    public void clickChemicalIndustryAssociation() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onChemicalIndustryAssociationClick();
        }
    }

    @BindView(R.id.iv_notify)
    ImageView ivNotify;

    @OnClick(R.id.ll_received_carte)
    public void clickReceivedCarte() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onReceivedCarteClick();
        }
    }

    @BindView(R.id.tv_receive_num)
    TextView tv_receive_num;

    @OnClick(R.id.ll_carte_group)
    public void clickCarteGroup() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onCarteGroupClick();
        }
    }

    @OnClick(R.id.ll_top_contracts)
    public void clickTopContracts() {
        if (onFriendHeaderItemClick != null) {
            onFriendHeaderItemClick.onTopContactsClick();
        }
    }

    private Unbinder unbinder;
    private View view;
    /**
     * The same list is given to SummitAdapter, so it is only changed in place, never reassigned.
     */
    private List<ISummitEntity> datas = new ArrayList<>();
    private SummitAdapter adapter;

    public FriendHeader(Context context) {
        // Binding must happen before rv is used below; the view is inflated without a parent so it
        // can be added as an adapter header.
        this.view = LayoutInflater.from(context).inflate(R.layout.friend_header, null);
        unbinder = ButterKnife.bind(this, view);
        adapter = new SummitAdapter(datas, context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Index i is looked up in datas, the list behind the adapter, to pass the tapped
                // summit.
                onFriendHeaderItemClick.onSummitClick(datas.get(i));
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * Releases the view bindings; after this the bound fields are null.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setReceiveNum(int receiveNum) {
        // Puts the count into the label text, e.g. 3 gives a label ending with 3 followed by a
        // closing parenthesis.
        tv_receive_num.setText("收到的名片数（" + receiveNum + ")");
    }

    public void setNotifyVisb(int visb) {
        ivNotify.setVisibility(visb);
    }

    public void updateSummitData(List<ISummitEntity> lists) {
        // A null or empty list is ignored, so existing summit rows are kept rather than cleared.
        if (ArrayUtils.isEmpty(lists)) {
           return;
        }
        datas.clear();
        datas.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    private OnFriendHeaderItemClick onFriendHeaderItemClick;
    /**
     * The owner's callbacks, one for each tappable header item, plus summit row taps carrying the
     * tapped entity.
     */
    interface OnFriendHeaderItemClick {
        void onMyCarteClick();
        void onReceivedCarteClick();
        void onCarteGroupClick();
        void onTopContactsClick();
        void onChemicalIndustryAssociationClick();
        void onSummitClick(ISummitEntity iSummitEntity);
    }

    /**
     * Holds only one listener; a second call replaces the first.
     */
    public void addOnItemClickListener(OnFriendHeaderItemClick listener) {
        this.onFriendHeaderItemClick = listener;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
