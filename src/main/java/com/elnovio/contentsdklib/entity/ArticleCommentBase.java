/*
 * Base for comments: a timestamp and a comment id, parceled as a long then a string. Subclasses
 * such as ArticalComment call super on both the write and the read path before handling their own
 * fields.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleCommentBase implements Parcelable {


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Package-private, so the same-package subclass reads it directly in its toString.
     */
    long timestamp;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.commentId);
    }

    public ArticleCommentBase() {
    }

    /**
     * Reads the long before the string, matching writeToParcel; a subclass constructor must call
     * this first.
     */
    protected ArticleCommentBase(Parcel in) {
        this.timestamp = in.readLong();
        this.commentId = in.readString();
    }

    @Override
    public String toString() {
        return "ArticleCommentBase{" +
                "timestamp=" + timestamp +
                ", commentId='" + commentId + '\'' +
                '}';
    }

    String commentId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds only the base fields; a parceled subclass relies on its own CREATOR to keep its
     * extra fields.
     */
    public static final Parcelable.Creator<ArticleCommentBase> CREATOR = new Parcelable.Creator<ArticleCommentBase>() {
        @Override
        public ArticleCommentBase createFromParcel(Parcel source) {
            return new ArticleCommentBase(source);
        }

        @Override
        public ArticleCommentBase[] newArray(int size) {
            return new ArticleCommentBase[size];
        }
    };
}
