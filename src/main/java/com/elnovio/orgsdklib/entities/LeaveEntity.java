/*
 * Holds one leave message and its optional reply, each with its own attachment list, plus a status
 * word made of bit flags. The low bits track creation progress, and higher bits mark read, replied
 * and ignored, which the is* checks test by masking. The IAttachPubEntity methods act only on the
 * message's own attachments, never the reply's. Identity for equals and hashCode is the id alone.
 */
package com.elnovio.orgsdklib.entities;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.ArrayList;
import java.util.List;

public final class LeaveEntity implements IAttachPubEntity {

    /**
     * Values are bit flags meant to be OR-ed into one int; for example 0x20 | 0x100 = 0x120 reads
     * as both read and replied. STATUS_INIT equals having no flag, 0.
     */
    public interface LeaveStatus {
        int STATUS_INIT = 0;
        int STATUS_CREATE_UPLOADFILES = 0x1;//开始上传文件
        int STATUS_CREATE_SENT = 0x2;

        //未读状态
        int STATUS_UNREAD = 0x10;
        //已读
        int STATUS_READ = 0x20;
        //已回复
        int STATUS_REPLAYED = 0x100;
        //已忽略
        int STATUS_IGNORED = 0x200;
    }

    public interface LeaveType {
        //新增
        int TYPE_CREATE = 0;
        //回复
        int TYPE_REPLAY = 1;
    }

    /**
     * from takes FROM_OTHER or FROM_RERESH. haveMore is compared only against HAVE_MORE, so any
     * other value, including the default 0 and NO_MORE, reads as no more pages.
     */
    public static final int FROM_OTHER= 0;
    public static final int FROM_RERESH= 1;
    public static final int NO_MORE = 1;
    public static final int HAVE_MORE = 2;
    public static final int SOURCE_PHONE = 2;
    public static final int SOURCE_WEB =2;


    private String id;

    private String orgId;

    private String title;

    private int pubId;

    private long disposeTime;

    /**
     * Starts as an empty string rather than null, so a new entity can be read without a null check
     * until setContent stores null.
     */
    private String content = "";

    private String fileId;

    /**
     * Attachments of the original message; every IAttachPubEntity method here reads this list.
     */
    private List<FileParam> attachs = new ArrayList<>();

    private String replayTitle;

    private String replayContent;

    private String replayTxtFileId;

    private int replayUid;

    private long replayTime;

    /**
     * Reply attachments are kept apart and are not seen by the upload-tracking methods.
     */
    private List<FileParam> replayAttachs = new ArrayList<>();

    private int status = LeaveStatus.STATUS_INIT;

    private int  toUserId;

    private int haveMore;

    private int from = FROM_OTHER; //1为下拉或者上拉刷新方式接收，0，其他方式获得

    private int source = 0;

    private long updateTime;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPubId() {
        return pubId;
    }

    public void setPubId(int pubId) {
        this.pubId = pubId;
    }

    public long getDisposeTime() {
        return disposeTime;
    }

    public void setDisposeTime(long disposeTime) {
        this.disposeTime = disposeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * Sets the same field that getFileId returns, under the interface's method name.
     */
    @Override
    public void setContentFileId(String fileId) {
        this.fileId = fileId;
    }

    public List<FileParam> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<FileParam> attachs) {
        this.attachs = attachs;
    }

    /**
     * Each check masks status with one flag and compares the result to that flag, so other set
     * bits do not matter: status 0x120 gives true here and false in isIgnored.
     */
    public boolean isReplayed() {
        return ((status & LeaveStatus.STATUS_REPLAYED) == LeaveStatus.STATUS_REPLAYED);
    }

    public boolean isIgnored() {
        return ((status & LeaveStatus.STATUS_IGNORED) == LeaveStatus.STATUS_IGNORED);
    }

    /**
     * Tests the read flag, 0x20.
     */
    public boolean isRed() {
        return ((status & LeaveStatus.STATUS_READ) == LeaveStatus.STATUS_READ);
    }

    /**
     * Replaces the whole status word. To add one flag, OR it with getStatus first.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getHaveMore() {
        return haveMore;
    }

    /**
     * True only for HAVE_MORE (2); the default 0 and NO_MORE (1) both give false.
     */
    public boolean isHaveMore(){
        return haveMore == HAVE_MORE;
    }
    public void setHaveMore(int haveMore) {
        this.haveMore = haveMore;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns false whenever this id is null. o must be a LeaveEntity, because it is cast without
     * a type check.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getId() == null) {
            return false;
        }

        return getId().equals(((LeaveEntity) o).getId());
    }

    /**
     * Agrees with equals: the id's hash, or 0 for a null id.
     */
    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }


    /**
     * Returns the attachs field itself, so changes the caller makes show in this entity.
     */
    @Override
    public List<FileParam> getFiles() {
        return attachs;
    }

    /**
     * Sets the status on the first attachment whose file id matches, then stops. A null or empty
     * list or an empty fileId leaves everything unchanged.
     */
    @Override
    public void updateFileStatusById(String fileId, int upStatus) {
        if (!(attachs == null || attachs.isEmpty()) && !TextUtils.isEmpty(fileId)) {
            for (FileParam param : attachs) {
                if (fileId.equals(param.getFileId())) {
                    param.setUpStatus(upStatus);
                    break;
                }
            }
        }
    }

    /**
     * A null or empty list counts as all uploaded. Otherwise every attachment must report upload
     * status 17, and the first one that does not ends the scan with false.
     */
    @Override
    public boolean isAllFileUpload() {
        if (attachs == null || attachs.isEmpty()) {
            return true;
        } else {
            for (FileParam attach : attachs) {
                if (17 != attach.getUpStatus()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the first attachment with a matching file id. Returns null when none matches, when
     * the list is null or empty, or when fileId is empty.
     */
    @Override
    public FileParam findAttachById(String fileId) {
        if (!(attachs == null || attachs.isEmpty()) && !TextUtils.isEmpty(fileId)) {
            for (FileParam param : attachs) {
                if (fileId.equals(param.getFileId())) {
                    return param;
                }
            }
        }

        return null;
    }

    public String getReplayTitle() {
        return replayTitle;
    }

    public void setReplayTitle(String replayTitle) {
        this.replayTitle = replayTitle;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }

    public String getReplayTxtFileId() {
        return replayTxtFileId;
    }

    public void setReplayTxtFileId(String replayTxtFileId) {
        this.replayTxtFileId = replayTxtFileId;
    }

    public int getReplayUid() {
        return replayUid;
    }

    public void setReplayUid(int replayUid) {
        this.replayUid = replayUid;
    }

    public long getReplayTime() {
        return replayTime;
    }

    public void setReplayTime(long replayTime) {
        this.replayTime = replayTime;
    }

    public List<FileParam> getReplayAttachs() {
        return replayAttachs;
    }

    public void setReplayAttachs(List<FileParam> replayAttachs) {
        this.replayAttachs = replayAttachs;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Reply data counts as present whenever replayTime is non-zero, regardless of the status flags
     * or the other reply fields.
     */
    public boolean isHaveReplayData() {
        return replayTime != 0;
    }
}
