/*
 * Carries a shared article (title, logo id, link, article id, publishing organisation and publish
 * time) as a Parcelable so it can be passed into a chat screen. It has no logic beyond getters,
 * setters, toString and the parcel round trip. writeToParcel and the Parcel constructor handle the
 * eight fields in the same order.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareToChatEntity implements Parcelable {

    private String title;
    private String logoId;
    private String linkUrl;
    private String articleId;
    private String orgID;
    private String orgName;
    private long pubTimestamp;
    private String orgLogoId;

    /**
     * Factory the Android Parcel framework uses to rebuild instances: createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ShareToChatEntity> CREATOR = new Parcelable
            .Creator<ShareToChatEntity>() {
        @Override
        public ShareToChatEntity createFromParcel(Parcel in) {
            return new ShareToChatEntity(in);
        }

        @Override
        public ShareToChatEntity[] newArray(int size) {
            return new ShareToChatEntity[size];
        }
    };

    @Override
    public String toString() {
        return "ShareToChatEntity{" +
                "title='" + title + '\'' +
                ", logoId='" + logoId + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", articleId='" + articleId + '\'' +
                ", orgID='" + orgID + '\'' +
                ", orgName='" + orgName + '\'' +
                ", pubTimestamp=" + pubTimestamp +
                ", orgLogoId='" + orgLogoId + '\'' +
                '}';
    }

    public String getOrgLogoId() {
        return orgLogoId;
    }

    public void setOrgLogoId(String orgLogoId) {
        this.orgLogoId = orgLogoId;
    }

    public long getPubTimestamp() {
        return pubTimestamp;
    }

    public void setPubTimestamp(long pubTimestamp) {
        this.pubTimestamp = pubTimestamp;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public ShareToChatEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, with pubTimestamp as the only long in sixth place, is the layout the Parcel
        // constructor expects. Reordering either side shifts every later field.
        dest.writeString(this.title);
        dest.writeString(this.logoId);
        dest.writeString(this.linkUrl);
        dest.writeString(this.articleId);
        dest.writeString(this.orgID);
        dest.writeString(this.orgName);
        dest.writeLong(this.pubTimestamp);
        dest.writeString(this.orgLogoId);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, using readLong for pubTimestamp
     * to match its writeLong.
     */
    protected ShareToChatEntity(Parcel in) {
        this.title = in.readString();
        this.logoId = in.readString();
        this.linkUrl = in.readString();
        this.articleId = in.readString();
        this.orgID = in.readString();
        this.orgName = in.readString();
        this.pubTimestamp = in.readLong();
        this.orgLogoId = in.readString();
    }
}
