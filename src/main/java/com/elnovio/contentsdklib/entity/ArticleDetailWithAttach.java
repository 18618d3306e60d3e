/*
 * Article detail that also carries a list of ArticleFile attachments. The list is appended to the
 * Parcel after every ArticleDetail field, and each element is written and rebuilt through
 * ArticleFile's own Parcel code.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleDetailWithAttach extends ArticleDetail {


    /**
     * May be null; writeTypedList records a null list as length -1 and createTypedArrayList
     * returns null for it.
     */
    private List<ArticleFile> mAttachs;


    public List<ArticleFile> getmAttachs() {
        return mAttachs;
    }

    public void setmAttachs(List<ArticleFile> mAttachs) {
        this.mAttachs = mAttachs;
    }

    public ArticleDetailWithAttach() {
    }


    @Override
    public String toString() {
        return "ArticleDetailWithAttach{" +
                "mAttachs=" + mAttachs +
                ", pubUserId=" + pubUserId +
                ", pubUserName='" + pubUserName + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", orgId='" + orgId + '\'' +
                ", url='" + url + '\'' +
                ", showType=" + showType +
                ", commentCount=" + commentCount +
                ", multiImgs='" + multiImgs + '\'' +
                ", fileId='" + fileId + '\'' +
                ", contentId='" + contentId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the list length, then each ArticleFile through its own writeToParcel, all after
        // the inherited fields.
        dest.writeTypedList(this.mAttachs);
    }

    protected ArticleDetailWithAttach(Parcel in) {
        super(in);
        // Builds each element with ArticleFile.CREATOR into a new ArrayList, so the restored list
        // is an ArrayList whatever List type was set before parceling.
        this.mAttachs = in.createTypedArrayList(ArticleFile.CREATOR);
    }

    public static final Parcelable.Creator<ArticleDetailWithAttach> CREATOR = new Parcelable.Creator<ArticleDetailWithAttach>() {
        @Override
        public ArticleDetailWithAttach createFromParcel(Parcel source) {
            return new ArticleDetailWithAttach(source);
        }

        @Override
        public ArticleDetailWithAttach[] newArray(int size) {
            return new ArticleDetailWithAttach[size];
        }
    };
}
