/*
 * Full article record layered on ArticleBase's id, timestamp and type. It adds publisher, title,
 * logo, organisation, link, display mode, comment, read and praise counts, an image string, a file
 * id and per-user read, praise and collect flags. writeToParcel emits ArticleBase's fields first,
 * then these sixteen in a fixed order: an int, six strings, four ints, two strings and three flag
 * bytes. The Parcel constructor reads them back in the same order, and ArticleDetailWithAttach
 * appends its list after them. Equality and hashing come unchanged from ArticleBase, by contentId
 * only.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleDetail extends ArticleBase {

    
    /**
     * These fields are protected, so ArticleDetailWithAttach reads them directly in its toString;
     * the read and praise counts and the three flags are private and only reachable through
     * accessors.
     */
    protected int pubUserId;
    protected String pubUserName;
    protected String title;
    protected String logo;
    protected String orgId;
    protected String orgName;
    protected String url;
    /**
     * showType is carried as a plain int; nothing in this class maps it to named modes.
     */
    protected int showType;
    protected int commentCount;
    private int readedCount;
    private int praisedCount;

    @Override
    public String toString() {
        return "ArticleDetail{" +
                "pubUserId=" + pubUserId +
                ", pubUserName='" + pubUserName + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", url='" + url + '\'' +
                ", showType=" + showType +
                ", commentCount=" + commentCount +
                ", readedCount=" + readedCount +
                ", praisedCount=" + praisedCount +
                ", multiImgs='" + multiImgs + '\'' +
                ", fileId='" + fileId + '\'' +
                ", readed=" + readed +
                ", praised=" + praised +
                ", collected=" + collected +
                '}';
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getReadedCount() {
        return readedCount;
    }

    public void setReadedCount(int readedCount) {
        this.readedCount = readedCount;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    /**
     * multiImgs is kept as one String and parceled as-is; this class does not split or parse it.
     */
    protected String multiImgs;
    protected String fileId;
    /**
     * The three flags default to false and are parceled as single bytes after every other field.
     */
    private boolean readed;
    private boolean praised;
    private boolean collected;

    public ArticleDetail() {
    }

    /**
     * Returns the same inherited field as ArticleBase's getter, so equality by contentId is
     * unaffected.
     */
    @Override
    public String getContentId() {
        return contentId;
    }


    @Override
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(int pubUserId) {
        this.pubUserId = pubUserId;
    }

    public String getPubUserName() {
        return pubUserName;
    }

    public void setPubUserName(String pubUserName) {
        this.pubUserName = pubUserName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getMultiImgs() {
        return multiImgs;
    }

    public void setMultiImgs(String multiImgs) {
        this.multiImgs = multiImgs;
    }

    public String getFileId() {
        return fileId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ArticleBase's three fields must lead, since the Parcel constructor's super(in) reads
        // them before pubUserId.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pubUserId);
        dest.writeString(this.pubUserName);
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.url);
        dest.writeInt(this.showType);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.readedCount);
        dest.writeInt(this.praisedCount);
        dest.writeString(this.multiImgs);
        dest.writeString(this.fileId);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.readed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.praised ? (byte) 1 : (byte) 0);
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
    }

    protected ArticleDetail(Parcel in) {
        // Consumes contentId, timestamp and type ordinal first, leaving the parcel positioned at
        // pubUserId.
        super(in);
        this.pubUserId = in.readInt();
        this.pubUserName = in.readString();
        this.title = in.readString();
        this.logo = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.url = in.readString();
        this.showType = in.readInt();
        this.commentCount = in.readInt();
        this.readedCount = in.readInt();
        this.praisedCount = in.readInt();
        this.multiImgs = in.readString();
        this.fileId = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true restores true and 0 restores
        // false.
        this.readed = in.readByte() != 0;
        this.praised = in.readByte() != 0;
        this.collected = in.readByte() != 0;
    }

    /**
     * Rebuilds an ArticleDetail with both its own and ArticleBase's fields;
     * ArticleDetailWithAttach declares its own CREATOR so its list is not dropped.
     */
    public static final Parcelable.Creator<ArticleDetail> CREATOR = new Parcelable.Creator<ArticleDetail>() {
        @Override
        public ArticleDetail createFromParcel(Parcel source) {
            return new ArticleDetail(source);
        }

        @Override
        public ArticleDetail[] newArray(int size) {
            return new ArticleDetail[size];
        }
    };
}
