/*
 * One attachment of an article: a type code, text content, a file id, a video thumbnail id, an int
 * timestamp, and a width and height. All seven fields are parceled in declaration order, and
 * ArticleDetailWithAttach rebuilds a list of these through CREATOR.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleFile implements Parcelable {


    /**
     * fileType is a raw int; this class attaches no meaning or range to it.
     */
    private int fileType;

    private String wordContent;

    private String fileId;

    private String videoThumbId;

    /**
     * An int here, unlike the long timestamps of ArticleBase and ArticleCommentBase, so it is
     * written with writeInt and occupies a 4-byte slot.
     */
    private int timestamp;

    private int width;

    private int height;


    @Override
    public String toString() {
        return "ContentFile{" +
                "fileType=" + fileType +
                ", wordContent='" + wordContent + '\'' +
                ", fileId='" + fileId + '\'' +
                ", videoThumbId='" + videoThumbId + '\'' +
                ", timestamp=" + timestamp +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVideoThumbId() {
        return videoThumbId;
    }

    public void setVideoThumbId(String videoThumbId) {
        this.videoThumbId = videoThumbId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: one int, three strings, then three ints.
        dest.writeInt(this.fileType);
        dest.writeString(this.wordContent);
        dest.writeString(this.fileId);
        dest.writeString(this.videoThumbId);
        dest.writeInt(this.timestamp);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public ArticleFile() {
    }

    /**
     * Reads in writeToParcel order; any mismatch would misplace every later field of this element
     * and of the list elements after it.
     */
    protected ArticleFile(Parcel in) {
        this.fileType = in.readInt();
        this.wordContent = in.readString();
        this.fileId = in.readString();
        this.videoThumbId = in.readString();
        this.timestamp = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Used by ArticleDetailWithAttach's createTypedArrayList to rebuild each attachment in turn.
     */
    public static final Parcelable.Creator<ArticleFile> CREATOR = new Parcelable.Creator<ArticleFile>() {
        @Override
        public ArticleFile createFromParcel(Parcel source) {
            return new ArticleFile(source);
        }

        @Override
        public ArticleFile[] newArray(int size) {
            return new ArticleFile[size];
        }
    };
}
