/*
 * Holds one circle post as a mutable bean behind the ICircleEntity read interface. Setters fill
 * it, and the interface exposes only the praise flag and the praise count as writable. Identity is
 * the pair circleId plus pubTime, which both equals and hashCode use. getType stores no type; it
 * derives one from linkUrl and the attachment list on each call.
 */
package com.elnovio.businesscirclelib.entities;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CircleEntity implements ICircleEntity{
    private String circleId;
    private long pubTime;
    private boolean isParisedByMe;
    private IUserBasicBean pubUser;
    private String linkUrl;
    private String picLogo;
    private int commentCount;
    private int pariseCount;
    private int pubUserId;
    private String circleTitle;
    private boolean hasContent;
    private String detailContent;
    private String fileContentId;
    private String fileContentLocalPath;
    /**
     * Starts as an empty list so getType and getAttaths see no attachments rather than null.
     * setAttaths can still replace it with null, which getType checks for.
     */
    private List<CircleFile> attaths =new ArrayList<>();
    /**
     * Written only by setHasAttachs and read by isHasAttachs; it is independent of the attaths
     * list, which getType reads instead.
     */
    private boolean hasAttachs;
    private String contentId;
    @Override
    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    @Override
    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    @Override
    public boolean isParisedByMe() {
        return isParisedByMe;
    }

    /**
     * Declared on the interface so code holding only an ICircleEntity can flip the praise state in
     * place.
     */
    @Override
    public void setParisedByMe(boolean parisedByMe) {
        isParisedByMe = parisedByMe;
    }

    @Override
    public IUserBasicBean getPubUser() {
        return pubUser;
    }

    public void setPubUser(IUserBasicBean pubUser) {
        this.pubUser = pubUser;
    }

    /**
     * Prints contentTitle even though that field is declared further down; attaths prints through
     * each CircleFile's own toString.
     */
    @Override
    public String toString() {
        return "CircleEntity{" +
                "linkUrl='" + linkUrl + '\'' +
                ", picLogo='" + picLogo + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contentId='" + contentId + '\'' +
                ", pubUserId=" + pubUserId +
                ", circleTitle='" + circleTitle + '\'' +
                ", hasContent=" + hasContent +
                ", detailContent='" + detailContent + '\'' +
                ", fileContentId='" + fileContentId + '\'' +
                ", fileContentLocalPath='" + fileContentLocalPath + '\'' +
                ", commentCount=" + commentCount +
                ", pariseCount=" + pariseCount +
                ", attaths=" + attaths +
                ", hasAttachs=" + hasAttachs +
                ", circleId='" + circleId + '\'' +
                ", pubTime=" + pubTime +
                ", isParisedByMe=" + isParisedByMe +
                '}';
    }

    @Override
    public String getFileContentLocalPath() {
        return fileContentLocalPath;
    }

    public void setFileContentLocalPath(String fileContentLocalPath) {
        this.fileContentLocalPath = fileContentLocalPath;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * Read by getContentTitle above and by toString; only setContentTitle at the end of the class
     * writes it.
     */
    private String contentTitle;

    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String getPicLogo() {
        return picLogo;
    }

    public void setPicLogo(String picLogo) {
        this.picLogo = picLogo;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public int getPariseCount() {
        return pariseCount;
    }

    @Override
    public void setPariseCount(int pariseCount) {
        this.pariseCount = pariseCount;
    }

    @Override
    public int getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(int pubUserId) {
        this.pubUserId = pubUserId;
    }

    @Override
    public String getCircleTitle() {
        return circleTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    /**
     * Only circleId and pubTime decide equality, so copies that differ in counts, praise state or
     * content compare equal. The getClass check means a subclass instance never equals a plain
     * CircleEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CircleEntity that = (CircleEntity) o;
        return pubTime == that.pubTime &&
                Objects.equals(circleId, that.circleId);
    }

    /**
     * Hashes the same two fields that equals compares, so equal entities fall into the same
     * HashMap or HashSet bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(circleId, pubTime);
    }


    /**
     * A link wins over attachments, and attachments win over text. Only the first file is
     * inspected: image then video gives TYPE_MULTI_IMG (6), video then image gives the video's raw
     * type 3, and a single image gives 1.
     */
    @Override
    public int getType() {
        // Every branch below overwrites this 0.
        int type = 0;
        // TextUtils.isEmpty treats null and empty strings alike, so either falls through to the
        // attachment check.
        if (!TextUtils.isEmpty(linkUrl)) {
            type = CircleType.TYPE_URL.getVal();
        } else if (attaths != null && !attaths.isEmpty()) {
            CircleFile file = attaths.get(0);
            type = file.getFileType() == CircleType.TYPE_IMG.getVal() && attaths.size() > 1 ?
                    CircleType.TYPE_MULTI_IMG.getVal() : file.getFileType();
        } else {
            type = CircleType.TYPE_WORD.getVal();
        }
        return type;
    }

    @Override
    public List<CircleFile> getAttaths() {
        return attaths;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in getAttaths and
     * getType.
     */
    public void setAttaths(List<CircleFile> attaths) {
        this.attaths = attaths;
    }

    @Override
    public String getFileContentId() {
        return fileContentId;
    }

    public void setFileContentId(String fileContentId) {
        this.fileContentId = fileContentId;
    }

    @Override
    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    @Override
    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasAttachs(boolean hasAttachs) {
        this.hasAttachs = hasAttachs;
    }

    @Override
    public boolean isHasAttachs() {
        return hasAttachs;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }
}
