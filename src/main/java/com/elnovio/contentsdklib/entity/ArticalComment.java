/*
 * Holds an article comment with its text, target-comment text and id, publisher id and nickname,
 * article id and reply user name, and carries it through an Android Parcel. writeToParcel first
 * lets ArticleCommentBase write timestamp and commentId. It then appends this class's seven
 * fields. The Parcel constructor reads them back in exactly that order, so the two lists must
 * always change together.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;

public class ArticalComment extends ArticleCommentBase {

    /**
     * Fields are package-private and reachable without setters from the same package; toString
     * also reads the inherited timestamp and commentId directly for the same reason.
     */
    String commentData;
    /**
     * Any String field here may be null; Parcel.writeString and readString carry null through
     * unchanged.
     */
    String targetCommentId;
    String targetCommentData;
    int pubUserId;
    String pubUserNick;
    String articalId;
    String replyUserName;

    @Override
    public String toString() {
        return "ArticalComment{" +
                "commentData='" + commentData + '\'' +
                ", targetCommentId='" + targetCommentId + '\'' +
                ", targetCommentData='" + targetCommentData + '\'' +
                ", pubUserId=" + pubUserId +
                ", pubUserNick='" + pubUserNick + '\'' +
                ", articalId='" + articalId + '\'' +
                ", replyUserName='" + replyUserName + '\'' +
                ", timestamp=" + timestamp +
                ", commentId='" + commentId + '\'' +
                '}';
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }

    public String getTargetCommentId() {
        return targetCommentId;
    }

    public void setTargetCommentId(String targetCommentId) {
        this.targetCommentId = targetCommentId;
    }

    public String getTargetCommentData() {
        return targetCommentData;
    }

    public void setTargetCommentData(String targetCommentData) {
        this.targetCommentData = targetCommentData;
    }

    public int getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(int pubUserId) {
        this.pubUserId = pubUserId;
    }

    public String getPubUserNick() {
        return pubUserNick;
    }

    public void setPubUserNick(String pubUserNick) {
        this.pubUserNick = pubUserNick;
    }

    public String getArticalId() {
        return articalId;
    }

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public ArticalComment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must lead the parcel because the Parcel constructor calls super(in) before
        // reading anything of its own; writing them later would shift every field after them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentData);
        dest.writeString(this.targetCommentId);
        dest.writeString(this.targetCommentData);
        // pubUserId is the only int among this class's fields, so the constructor must call
        // readInt at exactly this position, between targetCommentData and pubUserNick.
        dest.writeInt(this.pubUserId);
        dest.writeString(this.pubUserNick);
        dest.writeString(this.articalId);
        dest.writeString(this.replyUserName);
    }

    /**
     * Mirrors writeToParcel field for field; super(in) consumes timestamp and commentId first,
     * leaving the parcel positioned at commentData.
     */
    protected ArticalComment(Parcel in) {
        super(in);
        this.commentData = in.readString();
        this.targetCommentId = in.readString();
        this.targetCommentData = in.readString();
        this.pubUserId = in.readInt();
        this.pubUserNick = in.readString();
        this.articalId = in.readString();
        this.replyUserName = in.readString();
    }

    /**
     * Declared on the subclass so that unparceling an ArticalComment rebuilds all its fields, not
     * only the ArticleCommentBase part.
     */
    public static final Creator<ArticalComment> CREATOR = new Creator<ArticalComment>() {
        @Override
        public ArticalComment createFromParcel(Parcel source) {
            return new ArticalComment(source);
        }

        @Override
        public ArticalComment[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the Parcel machinery then
            // fills.
            return new ArticalComment[size];
        }
    };
}
