/*
 * Builds the screen body for writing a message to a target user, or replying to one, with text and
 * up to MAX_IMG_COUNT pictures. Mode, ids and nickname are read from the hosting activity's
 * intent. Gallery picks and camera shots are appended to choosedPicsPath, which the grid adapter
 * shows and which is sent with the text. The activity's title action calls publishAdvisory or
 * replyAdvisory; these show progress and hand off to the presenter. The presenter answers through
 * handleSendSucc or handleReplySucc, which close the activity, or through completeRefresh followed
 * by showError.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.image.photo.PhotoFragment;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryFragment extends PhotoFragment implements AdvisoryContract.View {

    private static final String TAG = AdvisoryFragment.class.getSimpleName();
    private AdvisoryContract.Presenter presenter;
    private String orgId;
    private int targetUserId;
    private String targetUserNick;

    @BindView(R.id.et_advisory_content)
    EditText mEtAdvisoryContent;
    @BindView(R.id.tv_target_user_name)
    TextView mTvTargetUserName;
    @BindView(R.id.rv_advisory_pics)
    RecyclerView rvAdvisoryPics;

    private Unbinder unbinder;
    private boolean isReply;
    private String leaveMsgId;
    private AdvisoryAdapter adapter;

    private static final int REQUEST_CODE_SETTING = 300;    //跳到设置页面的requestCode
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002; // 相机权限请求码
    public static final int MAX_IMG_COUNT = 3;
    /**
     * Shared state: the adapter is built over this list, and each add or remove below is followed
     * by notifyDataSetChanged. The same list goes to the presenter on submit, and its size drives
     * the MAX_IMG_COUNT checks.
     */
    List<String> choosedPicsPath = new ArrayList<>();

    @Override
    public void handleSendSucc() {
        // Progress is not dismissed here because the activity is closed straight after the tip.
        showTip(getActivity().getString(R.string.advisory_send_succ));
        getActivity().finish();
    }

    @Override
    public void handleReplySucc() {
        showTip(getActivity().getString(R.string.advisory_reply_succ));
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_advisory, container, false);
        // Binding must come first, since initViews and setNickname use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is not stored by this method; the presenter field is filled only
        // through setPresenter.
        new AdvisoryPresenter(this);
        // initArgs runs before initData because setNickname reads isReply and targetUserNick.
        initArgs();
        initViews();
        initData();
        return view;
    }


    private void initData() {
        setNickname();
    }

    private void initArgs() {
        orgId = getActivity().getIntent().getStringExtra(OrgAdvisoryActivity.ORG_ID);
        // A missing TARGET_USER_ID yields 0 and missing string extras yield null, so leaveMsgId is
        // null when the activity was started through actionLuanch.
        targetUserId = getActivity().getIntent().getIntExtra(OrgAdvisoryActivity.TARGET_USER_ID, 0);
        leaveMsgId = getActivity().getIntent().getStringExtra(OrgAdvisoryActivity.LEAVE_MSG_ID);
        targetUserNick = getActivity().getIntent().getStringExtra(OrgAdvisoryActivity.TARGET_USER_NICK);
        isReply = getActivity().getIntent().getBooleanExtra(OrgAdvisoryActivity.IS_REPLY, false);
    }


    @Override
    public void onDestroyView() {
        // The presenter is released before the views are unbound, and it stays null until
        // setPresenter is called again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    @OnClick(R.id.ib_choose_pics)
    public void onChosePicClick() {
        // At the limit only a toast is shown. Otherwise the picker is asked for the remaining
        // slots; with one picture already chosen it may pick up to 3 - 1 = 2.
        if (choosedPicsPath.size() == MAX_IMG_COUNT) {
            showToast(R.string.pics_choose_max);
        } else {
            chooseMutilPhoto(MAX_IMG_COUNT - choosedPicsPath.size());
        }

    }

    @OnClick(R.id.ib_camera)
    public void onTakePicClick() {
        if (choosedPicsPath.size() == MAX_IMG_COUNT) {
            showToast(R.string.pics_choose_max);
        } else {
            // Both camera and storage permission are needed. If either is missing, both are
            // requested, and the photo is taken from permissionListener once they are granted.
            if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA) &&
                    AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePhoto();
            } else {
                reqCameraPermission();
            }
        }

    }

    private void initViews() {
        rvAdvisoryPics.setLayoutManager(new GridLayoutManager(getContext(), MAX_IMG_COUNT)); //设置3列
        adapter = new AdvisoryAdapter(choosedPicsPath);
        // Registering iv_delete routes its taps to the child-click listener below, together with
        // the cell position.
        adapter.addChildClickViewIds(R.id.iv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        onImgDelClick(position);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }

        });
        rvAdvisoryPics.setAdapter(adapter);
    }

    /**
     * Formats targetUserNick into the send or reply template. A null nickname is rendered by
     * string formatting as the text null.
     */
    private void setNickname() {
        if(!isReply){
            mTvTargetUserName.setText(getActivity().getString(R.string.send_advisory_to,targetUserNick));
        }else{
            mTvTargetUserName.setText(getActivity().getString(R.string.reply_advisory_to,targetUserNick));
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Ends the progress opened by publishAdvisory or replyAdvisory; the presenter calls this
        // before showError on failure.
        dismissProgress();
    }

    @Override
    public void setPresenter(AdvisoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onImgDelClick(int position) {
        // The position from the child-click listener is used directly as the index into
        // choosedPicsPath.
        choosedPicsPath.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void publishAdvisory() {
        // Trimming first makes whitespace-only text count as empty.
        String content = mEtAdvisoryContent.getText().toString().trim();
        // The request is blocked only when there is neither text nor a picture. For example, "  "
        // with one picture sends an empty string and one path.
        if (TextUtils.isEmpty(content) && choosedPicsPath.size() == 0) {
            showToast(R.string.plz_write_more);
            return;
        }

        // Progress stays up until completeRefresh runs on error or the activity closes on success.
        showProgress(getActivity().getString(R.string.advisory_sending));
        presenter.reqSendLeaveMsg(orgId, targetUserId, content, choosedPicsPath);
    }

    /**
     * Uses the same checks as publishAdvisory, but replies to leaveMsgId and sends neither orgId
     * nor targetUserId.
     */
    public void replyAdvisory() {
        String content = mEtAdvisoryContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && choosedPicsPath.size() == 0) {
            showToast(R.string.plz_write_more);
            return;
        }

        showProgress(getActivity().getString(R.string.advisory_replying));
        presenter.reqReplayLeaveMsg(leaveMsgId, content, choosedPicsPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission dispatches the result to permissionListener together with the original
        // request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * onSucceed acts only on REQ_CODE_PERMISSION_CAMERA. onFailed does not check the request code,
     * and it offers the settings dialog only when a denied permission is marked as always denied.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                takePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };


    private void reqCameraPermission() {
        // Requests both permissions under REQ_CODE_PERMISSION_CAMERA, which is the only code
        // onSucceed reacts to.
        AndPermission.with(AdvisoryFragment.this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> paths) {
        // New gallery picks are appended after the pictures already chosen, so earlier entries
        // keep their positions.
        choosedPicsPath.addAll(paths);
        adapter.notifyDataSetChanged();
        dismissProgress();
    }

    @Override
    protected void onCropComplete() {
        // Appends the single path returned by getInitPicName as one new picture.
        String imgPath = getInitPicName();
        choosedPicsPath.add(imgPath);
        adapter.notifyDataSetChanged();
        dismissProgress();
    }

    private void showToast(int strId) {
        // The string resource is resolved against the activity before the toast is shown.
        ToastUtils.showMessage(getActivity().getString(strId));
    }
}
