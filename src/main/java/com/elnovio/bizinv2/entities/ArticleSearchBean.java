/*
 * Holds one article search result as plain fields with getters and setters, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the ten fields in a fixed
 * order, and CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * them back in that same order.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The no-argument constructor leaves every string null and every number zero until setters fill
 * them.
 */
public class ArticleSearchBean implements Parcelable {

    String articleId;
    String articleTitle;
    String picsId;
    long createTime;
    String userIdentity;
    String userIdentityLogo;
    String orgName;
    String orgId;
    int articleType;
    /**
     * Kept apart from articleId; both are parcelled and printed as independent values.
     */
    String articleId2;


    @Override
    public String toString() {
        // articleId and orgId are printed without the single quotes that the other string fields
        // get.
        return "ArticleSearchBean{" +
                "articleId=" + articleId +
                ", articleTitle='" + articleTitle + '\'' +
                ", picsId='" + picsId + '\'' +
                ", createTime=" + createTime +
                ", userIdentity='" + userIdentity + '\'' +
                ", userIdentityLogo='" + userIdentityLogo + '\'' +
                ", orgName='" + orgName + '\'' +
                ", orgId=" + orgId +
                ", articleType=" + articleType +
                ", articleId2='" + articleId2 + '\'' +
                '}';
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUserIdentityLogo() {
        return userIdentityLogo;
    }

    public void setUserIdentityLogo(String userIdentityLogo) {
        this.userIdentityLogo = userIdentityLogo;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getPicsId() {
        return picsId;
    }

    public void setPicsId(String picsId) {
        this.picsId = picsId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getArticleId2() {
        return articleId2;
    }

    public void setArticleId2(String articleId2) {
        this.articleId2 = articleId2;
    }

    public ArticleSearchBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. The Parcel constructor must read the same
        // types in the same order, so adding, removing or moving a field means changing both
        // places together, or every later field is read from the wrong position.
        dest.writeString(this.articleId);
        dest.writeString(this.articleTitle);
        dest.writeString(this.picsId);
        dest.writeLong(this.createTime);
        dest.writeString(this.userIdentity);
        dest.writeString(this.userIdentityLogo);
        dest.writeString(this.orgName);
        dest.writeString(this.orgId);
        dest.writeInt(this.articleType);
        dest.writeString(this.articleId2);
    }

    /**
     * Mirrors writeToParcel step for step; createTime is read with readLong and articleType with
     * readInt to match the widths that were written.
     */
    protected ArticleSearchBean(Parcel in) {
        this.articleId = in.readString();
        this.articleTitle = in.readString();
        this.picsId = in.readString();
        this.createTime = in.readLong();
        this.userIdentity = in.readString();
        this.userIdentityLogo = in.readString();
        this.orgName = in.readString();
        this.orgId = in.readString();
        this.articleType = in.readInt();
        this.articleId2 = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ArticleSearchBean> CREATOR = new Parcelable.Creator<ArticleSearchBean>() {
        @Override
        public ArticleSearchBean createFromParcel(Parcel source) {
            return new ArticleSearchBean(source);
        }

        @Override
        public ArticleSearchBean[] newArray(int size) {
            return new ArticleSearchBean[size];
        }
    };
}
