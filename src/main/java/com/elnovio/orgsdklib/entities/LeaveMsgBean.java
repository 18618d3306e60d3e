/*
 * Plain holder for one side of a leave message: its title, content, text file id and attachments.
 * It serves as both the sent part and the reply part of an org leave message. The hasAttach and
 * hasDetail flags are stored separately, and nothing here keeps them in step with the attachment
 * list or the content.
 */
package com.elnovio.orgsdklib.entities;

import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgBean {

    private boolean hasAttach;

    private boolean hasDetail;

    private String msgTitle;

    private String msgContent;

    private String txtFileId;

    /**
     * Starts as an empty list, but setAttachs can replace it with null.
     */
    private List<FileParam> attachs = new ArrayList<>();

    public boolean isHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTxtFileId() {
        return txtFileId;
    }

    public void setTxtFileId(String txtFileId) {
        this.txtFileId = txtFileId;
    }

    public List<FileParam> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<FileParam> attachs) {
        this.attachs = attachs;
    }
}
