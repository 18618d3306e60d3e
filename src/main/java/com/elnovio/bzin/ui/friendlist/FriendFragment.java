/*
 * Shows the friend list screen: a header with card shortcuts, summit rows and a received-card
 * counter, above a list of friend entries kept sorted by the pinyin of their company names. The
 * presenter answers through the FriendContract.View callbacks, and each callback changes the
 * shared mData list, re-sorts it and refreshes the adapter. Data loading begins in loadData and
 * needs the presenter, which arrives through setPresenter. The scan button opens the scanner only
 * once camera and storage permissions are both granted, asking for them first if needed.
 * onDestroyView recycles the presenter and unbinds the views.
 */
package com.elnovio.bzin.ui.friendlist;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.carte.AssociationDetailsActivity;
import com.elnovio.bzin.ui.carte.MyCarteActivity;
import com.elnovio.bzin.ui.carte.ReceivedCarteActivity;
import com.elnovio.bzin.ui.carte.SelfHomePageActivity;
import com.elnovio.bzin.ui.friendlist.friendsearch.FriendSearchActivity;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.ui.summitmeetgroup.SummitGroupListActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzinmeetlib.entities.ReceiveNumEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendFragment extends LazyFragment implements FriendContract.View{

    public static final String TAG = "FriendFragment";
    /**
     * Filled when ButterKnife.bind runs in onCreateView, so it is null before that and again after
     * onDestroyView.
     */
    @BindView(R.id.rv_friend_list)
    RecyclerView rvFriendList;

    @BindView(R.id.ll_root)
    View rootLayout;

    /**
     * The same list instance is handed to FriendAdapter in initViews, so every change here must be
     * followed by adapter.notifyDataSetChanged() for the rows to match.
     */
    private List<IFriendCarteEntity> mData;
    private FriendAdapter adapter;
    private FriendHeader header;
    private Unbinder unbinder;
    private String summitId;
    private FriendContract.Presenter presenter;

    /**
     * The list is created here rather than in onCreateView so one instance lasts across view
     * recreation.
     */
    public FriendFragment() {
        mData = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_friend, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter field is set only in setPresenter; this constructed object is not kept
        // here.
        new FriendPresenter(this);
        // On KitKat and later the root is padded down by the status bar height so content starts
        // below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        // Must run after binding, because initViews uses rvFriendList.
        initViews();
        return view;
    }

    /**
     * Passed with the permission request and checked again in onRequestPermissionsResult to tell
     * this request apart.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    @OnClick(R.id.iv_scan)
    public void onScanClick() {
        // The scanner needs both the camera and storage permissions; if either is missing, the
        // request flow starts instead.
        if (AndPermission.hasPermission(getActivity(),  Manifest.permission.CAMERA)
                && AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ScannerActivity.startActivity(getActivity());
        } else {
            reqCameraPermission();
        }
    }



    @OnClick(R.id.iv_search)
    public void onFriendSearchClick() {
        startActivity(new Intent(getContext(), FriendSearchActivity.class));
    }

    /**
     * The LazyFragment hook that starts loading the screen's data.
     */
    @Override
    protected void loadData() {
        YLog.d(TAG, "MainActivity loadData: ");
        initData();
    }

    /**
     * Sends three requests in a row through the presenter; a null presenter here would throw, so
     * setPresenter must have run first.
     */
    private void initData() {
        YLog.d(TAG, "initData: ");
        presenter.reqFriendList();
        presenter.reqSummitList();
        presenter.reqReceiveNum();
    }

    private void initViews() {
        rvFriendList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendAdapter(mData);
        header = new FriendHeader(getContext());
        header.addOnItemClickListener(onHeaderClickListener);
        // The header is added as the adapter's header view, so it scrolls together with the friend
        // rows.
        adapter.addHeaderView(header.getView());
        rvFriendList.setAdapter(adapter);
        // The index i is used straight into mData to find the user id passed to the profile
        // screen.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), SelfHomePageActivity.class);
                intent.putExtra("user_id", mData.get(i).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sorts in place by comparing the pinyin forms of company names, e.g. a name whose pinyin
     * starts "beijing" sorts before one starting "shanghai". Both names are converted again on
     * every comparison.
     */
    private void sortData() {
        Collections.sort(mData, new Comparator<IFriendCarteEntity>() {
            @Override
            public int compare(IFriendCarteEntity userBasicBean, IFriendCarteEntity t1) {
                return PinyinUtil.cn2py(userBasicBean.getCompanyName()).compareTo(
                        PinyinUtil.cn2py(t1.getCompanyName()));
            }
        });
    }

    /**
     * Two of the six header callbacks, carte group and top contacts, only log.
     */
    private FriendHeader.OnFriendHeaderItemClick onHeaderClickListener = new FriendHeader.OnFriendHeaderItemClick() {
        @Override
        public void onMyCarteClick() {
            YLog.d(TAG, "onMyCarteClick: ");
            startActivity(new Intent(getActivity(), MyCarteActivity.class));
        }

        @Override
        public void onReceivedCarteClick() {
            YLog.d(TAG, "onReceivedCarteClick: ");
            startActivity(new Intent(getActivity(), ReceivedCarteActivity.class));
        }

        @Override
        public void onCarteGroupClick() {
            YLog.d(TAG, "onCarteGroupClick: ");
        }

        @Override
        public void onTopContactsClick() {
            YLog.d(TAG, "onTopContactsClick: ");
        }

        @Override
        public void onChemicalIndustryAssociationClick() {
            YLog.d(TAG, "onChemicalIndustryAssociationClick: ");
            Intent intent = new Intent(getActivity(), AssociationDetailsActivity.class);
            // summitId comes from the first entry of the latest non-empty summit list; it is still
            // null if that list has not yet arrived.
            intent.putExtra("summit", summitId);
            startActivity(intent);
        }

        @Override
        public void onSummitClick(ISummitEntity entity) {
            YLog.d(TAG, "onSummitClick: ");
            Intent intent = new Intent(getContext(), SummitGroupListActivity.class);
            intent.putExtra("SUMMIT_ID", entity.getSummitId());
            intent.putExtra("SUMMIT_TITLE", entity.getSummitName());
            startActivity(intent);
        }
    };

    @Override
    public void handleFriendList(List<IFriendCarteEntity> userBasicBeans) {
        YLog.d(TAG, "handleFriendList: ");
        mData.clear();
        if (userBasicBeans != null) {
            mData.addAll(userBasicBeans);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Same full replacement as handleFriendList.
     */
    @Override
    public void handleFriendSync(List<IFriendCarteEntity> userBasicBeans) {
        handleFriendList(userBasicBeans);
    }

    @Override
    public void hasMsg() {
        header.getView().findViewById(R.id.new_msg).setVisibility(View.VISIBLE);
    }

    @Override
    public void handleSummitList(List<ISummitEntity> iSummitEntities) {
        // A null or empty list is ignored, so the previous summitId and header rows stay.
        if (ArrayUtils.isEmpty(iSummitEntities)) {
          return;
        }
        summitId = iSummitEntities.get(0).getSummitId();
        header.updateSummitData(iSummitEntities);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(FriendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyFriendDeleted(IFriendCarteEntity delFriend) {
        YLog.d(TAG, "notifyFriendChange: ");
        if (delFriend != null) {
            mData.remove(delFriend);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUserChange(List<IFriendCarteEntity> changedBeans) {
        YLog.d(TAG, "notifyUserChange: ");
        if (changedBeans == null || changedBeans.isEmpty()) {
            return;
        }

        for (IFriendCarteEntity changedBean : changedBeans) {
            int i = mData.indexOf(changedBean);
            if (i != -1) {
               mData.set(i, changedBean);
            }
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendAdded(IFriendCarteEntity addFriend) {
        YLog.d(TAG, "notifyFriendAdded: ");
        if (addFriend != null) {
            mData.add(addFriend);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleSummitListRed() {
        header.notifyDataSetChanged();
    }

    @Override
    public void hanleReceiveNum(ReceiveNumEntity receiveNumEntity) {
        if (receiveNumEntity == null) {
            return;
        }
        header.setReceiveNum(receiveNumEntity.getReceiveNum());
        if (receiveNumEntity.getHasReaded() == 1) {
            header.setNotifyVisb(View.VISIBLE);
        } else {
            header.setNotifyVisb(View.GONE);
        }
    }

    @Override
    public void reciveCarte() {
        YLog.d(TAG, "reciveCarte: ");
        presenter.reqReceiveNum();
    }

    private void reqCameraPermission() {
        // Requests both permissions at once; when the library asks for a rationale, its dialog is
        // shown over the activity.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .send();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                    ScannerActivity.startActivity(getActivity());
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and set to null before unbinding, so it is released along with
        // the view.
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
