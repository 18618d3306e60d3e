/*
 * Entry for a praised-article list: title, logo, organisation id, content id and praise time, plus
 * a checked flag. It stands alone instead of extending ArticleBase, so it has no type field and
 * keeps Object's identity equality. All six fields, checked included, are written to and read from
 * a Parcel in declaration order.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PraisedArticleBean implements Parcelable {
    private String title;
    private String logo;
    private String orgId;
    private String contentId;
    /**
     * A long, parceled with writeLong and read with readLong at the fifth position.
     */
    private long praiseTimestamp;
    /**
     * Defaults to false; it is parceled like the other fields, so its state survives a trip
     * through a Parcel.
     */
    private boolean checked;


    @Override
    public String toString() {
        return "PraisedArticleBean{" +
                "title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", orgId='" + orgId + '\'' +
                ", contentId='" + contentId + '\'' +
                ", praiseTimestamp=" + praiseTimestamp +
                ", checked=" + checked +
                '}';
    }

    /**
     * 只用于ui控制,不是业务数据
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * 只用于ui控制,不是业务数据
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getPraiseTimestamp() {
        return praiseTimestamp;
    }

    public void setPraiseTimestamp(long praiseTimestamp) {
        this.praiseTimestamp = praiseTimestamp;
    }

    public PraisedArticleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.orgId);
        dest.writeString(this.contentId);
        dest.writeLong(this.praiseTimestamp);
        // Written last as byte 1 or 0, after the praise time.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected PraisedArticleBean(Parcel in) {
        this.title = in.readString();
        this.logo = in.readString();
        this.orgId = in.readString();
        this.contentId = in.readString();
        this.praiseTimestamp = in.readLong();
        // Any nonzero byte reads as true, so a written 1 restores true.
        this.checked = in.readByte() != 0;
    }

    /**
     * Rebuilds a bean from a Parcel, reading fields in the same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PraisedArticleBean> CREATOR = new Parcelable.Creator<PraisedArticleBean>() {
        @Override
        public PraisedArticleBean createFromParcel(Parcel source) {
            return new PraisedArticleBean(source);
        }

        @Override
        public PraisedArticleBean[] newArray(int size) {
            return new PraisedArticleBean[size];
        }
    };
}
