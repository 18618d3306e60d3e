/*
 * Shows one leave message (the sender's text, time and pictures) and, when present, the reply
 * beneath it, for the message id passed in the Intent. onCreate reads the id, loads the entity
 * through the presenter, marks it read and asks for any missing content or reply. It then fills
 * the sender block and the reply block. The presenter pushes change events back, and a matching
 * update re-runs the same load-and-render sequence. Message text is built as title plus content
 * plus a locally stored text file, which is downloaded first when absent.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.image.photo.PhotoDisplayActivity;
import com.elnovio.baselib.utils.FileUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout2;
import com.elnovio.bzin.uiv2.org.orgadvisory.OrgAdvisoryActivity;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团咨询详情
 */
public class OrgLeaveMsgDetailActivity extends BaseActivity implements LeaveMsgDetailContract.View {
    private static final String TAG = OrgLeaveMsgDetailActivity.class.getSimpleName();
    //Intent传入参数
    public static final String LEAVE_MSG_ID = "LEAVE_MSG_ID";

    /**
     * Assigned only through setPresenter; every init step dereferences it, so it must be set
     * before initData runs.
     */
    private LeaveMsgDetailContract.Presenter presenter;
    private String leaveMsgid;
    private OrgLeaveMsgEntity advisoryBean;
    /**
     * Filled by initData from advisoryBean; the render methods read them and hold no copy of their
     * own.
     */
    private LeaveMsgBean sendBean, replyBean;

    @BindView(R.id.iv_head)
    HeadView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    @BindView(R.id.iv_reply_head)
    HeadView ivReplyHead;
    @BindView(R.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.multi_image_view)
    MultiImageViewLayout2 miPics;
    @BindView(R.id.multi_reply_image_view)
    MultiImageViewLayout2 miReplyPics;
    @BindView(R.id.text_reply_more)
    ExpandTextView tvReplyMore;
    @BindView(R.id.text_more)
    ExpandTextView textMore;

    /**
     * Recycles and detaches the presenter before the base teardown; handleUserChange checks for
     * the null this leaves behind.
     */
    @Override
    protected void onDestroy() {

        if (null != presenter) {
            presenter.recycle();
            setPresenter(null);
        }

        super.onDestroy();
    }

    /**
     * The message id is the only extra the screen reads back in getIncomingData.
     */
    public static void actionLuanch(Context context, String leaveMsgId) {
        Intent intent = new Intent(context, OrgLeaveMsgDetailActivity.class);
        intent.putExtra(LEAVE_MSG_ID, leaveMsgId);
        context.startActivity(intent);
    }

    /**
     * Order matters: the id must be read before initData, and initData must fill the beans before
     * initAdvisory and initReply read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_advisory_detail);
        ButterKnife.bind(this);
        new LeaveMsgDetailPresenter(this);
        getIncomingData();
        initTitle();
        initData();
        initAdvisory();
        initReply();
    }

    private void getIncomingData() {
        leaveMsgid = getIntent().getStringExtra(LEAVE_MSG_ID);
    }

    /**
     * Marks the message read even when the lookup returns null, and on every update that runs this
     * method again.
     */
    private void initData() {
        advisoryBean = presenter.queryLeaveMsg(leaveMsgid);
        //设置已读
        presenter.setLeaveMsgReaded(leaveMsgid);
        if (null != advisoryBean) {
            sendBean = advisoryBean.getSendBean();
            replyBean = advisoryBean.getReplyBean();
            //请求详情
            if (sendBean.isHasDetail() && TextUtils.isEmpty(sendBean.getMsgContent())) {
                presenter.reqLeaveMsgContent(leaveMsgid);
            }
            //请求回复详情
            if (advisoryBean.isReplyed() && null == replyBean) {
                presenter.reqLeaveMsgReplayDetail(leaveMsgid);
            }
        }
    }

    /**
     * The reply section is hidden whenever replyBean is null, which also covers a null
     * advisoryBean because initData then leaves replyBean unset.
     */
    private void initReply() {
        if (null == replyBean) {
            mLlReply.setVisibility(View.GONE);
            return;
        }
        mLlReply.setVisibility(View.VISIBLE);
        //头像
        int replyUserId = advisoryBean.getTargetUserId();
        ivReplyHead.displayThumbHead(replyUserId);
        //名字
        tvReplyName.setText(presenter.getUserNick(replyUserId));
        //内容
        String replyTitle = replyBean.getMsgTitle();
        String replyContent = replyBean.getMsgContent();
        String replyTxtContent = "";
        replyTitle = TextUtils.isEmpty(replyTitle) ? "" : replyTitle;
        replyContent = TextUtils.isEmpty(replyContent) ? "" : replyContent;

        String replyFileId = replyBean.getTxtFileId();
        if (!TextUtils.isEmpty(replyFileId)) {
            //文件没下载
            if (!YFileHelper.isTxtExist(replyFileId)) {
                presenter.downloadLeaveMsgTxt(replyFileId);
            } else {
                replyTxtContent = FileUtils.readTxtFileContent(YFileHelper.makeTxtName(replyFileId));
            }
        }
        // Null or empty parts become "", so a title "Hi", an empty content and file text "abc"
        // give "Hiabc".
        tvReplyMore.setText(replyTitle + replyContent + replyTxtContent);
        //时间
        long lastHandleTime = advisoryBean.getLastHandleTime();
        tvReplyTime.setText(DateUtil.format(lastHandleTime, "MM-dd HH:mm"));
        //图片
        final List<FileParam> attachs = replyBean.getAttachs();
        if (null != attachs && !attachs.isEmpty()) {
            List<String> pics = new ArrayList<>();
            for (FileParam attach : attachs) {
                pics.add(attach.getFileId());
            }
            miReplyPics.setVisibility(View.VISIBLE);
            miReplyPics.setList(pics);
            // Builds a fresh id list on each click and opens the viewer at the tapped position.
            miReplyPics.setOnItemClickListener(new MultiImageViewLayout2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (FileParam attach : attachs) {
                        urls.add(attach.getFileId());
                    }
                    PhotoDisplayActivity.jumpTcp(OrgLeaveMsgDetailActivity.this, position, urls, "11");
                }
            });
        }
    }

    /**
     * Renders nothing without an entity, so every view keeps its layout default.
     */
    private void initAdvisory() {
        if (null == advisoryBean) {
            return;
        }
        //回复按钮
        if (advisoryBean.getTargetUserId() == presenter.getSelfId() && !advisoryBean.isReplyed()) {
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrgLeaveMsgDetailActivity.this, OrgAdvisoryActivity.class);
                    intent.putExtra("ORG_ID", advisoryBean.getOrgId());
                    intent.putExtra("TARGET_USER_ID", advisoryBean.getPubUserId());
                    intent.putExtra("TARGET_USER_NICK", presenter.getUserNick(advisoryBean.getPubUserId()));
                    intent.putExtra("IS_REPLY", true);
                    intent.putExtra("LEAVE_MSG_ID", leaveMsgid);
                    OrgLeaveMsgDetailActivity.this.startActivity(intent);
                    // Finishing means this screen is not returned to after the reply is written.
                    finish();
                }
            });
        } else {
            tvReply.setVisibility(View.GONE);
        }
        //头像
        int userId = advisoryBean.getPubUserId();
        ivHead.displayThumbHead(userId);
        //名字
        tvName.setText(presenter.getUserNick(userId));
        //内容
        String fileId = sendBean.getTxtFileId();
        String txtContent = "";
        if (!TextUtils.isEmpty(fileId)) {
            if (YFileHelper.isTxtExist(fileId)) {
                txtContent = FileUtils.readTxtFileContent(YFileHelper.makeTxtName(fileId));
            } else {
                presenter.downloadLeaveMsgTxt(fileId);
            }
        }
        String title = sendBean.getMsgTitle();
        String content = sendBean.getMsgContent();
        title = TextUtils.isEmpty(title) ? "" : title;
        content = TextUtils.isEmpty(content) ? "" : content;
        textMore.setText(title + content + txtContent);

        //时间
        long pubTime = advisoryBean.getPubTime();
        tvTime.setText(DateUtil.format(pubTime, "MM-dd HH:mm"));
        //图片
        final List<FileParam> attachs = sendBean.getAttachs();
        if (null != attachs && !attachs.isEmpty()) {
            List<String> pics = new ArrayList<>();
            for (FileParam attach : attachs) {
                pics.add(attach.getFileId());
            }
            miPics.setVisibility(View.VISIBLE);
            miPics.setList(pics);
            miPics.setOnItemClickListener(new MultiImageViewLayout2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (FileParam attach : attachs) {
                        urls.add(attach.getFileId());
                    }
                    PhotoDisplayActivity.jumpTcp(OrgLeaveMsgDetailActivity.this, position, urls, "11");
                }
            });
        }
    }

    @Override
    public void showError(int errorCode) {
        super.showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
    }

    @Override
    public void setPresenter(LeaveMsgDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores any change type other than UPDATE and any message id other than this screen's id.
     */
    @Override
    public void handleLMChange(LeaveMsgChangeNotify notify) {
        LeaveMsgChangeNotify.ChangeType type = notify.getChangeType();
        OrgLeaveMsgEntity leaveMsgEntity = notify.getEntity();
        if (type == LeaveMsgChangeNotify.ChangeType.UPDATE && leaveMsgEntity.getMsgId().equals(leaveMsgid)) {
            advisoryBean = leaveMsgEntity;
            // initData replaces advisoryBean again with the presenter's lookup for the same id,
            // then the two render passes rebuild both blocks.
            initData();
            initAdvisory();
            initReply();
        }
    }

    /**
     * Refreshes only avatars and nicknames; text, time and pictures stay as they are.
     */
    @Override
    public void handleUserChange() {
        if (null != advisoryBean && null != presenter) {
            int replyUserId = advisoryBean.getTargetUserId();
            ivReplyHead.displayThumbHead(replyUserId);
            tvReplyName.setText(presenter.getUserNick(replyUserId));

            int userId = advisoryBean.getPubUserId();
            ivHead.displayThumbHead(userId);
            tvName.setText(presenter.getUserNick(userId));
        }
    }

    /**
     * The back icon closes the screen in the same way as the system back action.
     */
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("留言详情");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.showActionLeftIcon(true);
        titleModule.setLeftEvent(v -> finish());
    }
}
