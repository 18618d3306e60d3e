/*
 * Describes one post attachment: local path, type code, remote id, duration and picture width and
 * height. It is Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order. getLocalFileId derives an id from the local path's file name.
 */
package com.elnovio.businesscirclelib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

public class CircleFile implements Parcelable {
    private String localPath;

    @Override
    public String toString() {
        return "CircleFile{" +
                "localPath='" + localPath + '\'' +
                ", fileType=" + fileType +
                ", realFileId='" + realFileId + '\'' +
                ", duration=" + duration +
                ", picW=" + picW +
                ", picH=" + picH +
                '}';
    }

    /**
     * Returns null when localPath is null or empty. Otherwise it passes the path to
     * YFileHelper.getFileNameByPath and hands that result to getFileIdByName.
     */
    public String getLocalFileId() {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        String fileName = YFileHelper.getFileNameByPath(localPath);
        return YFileHelper.getFileIdByName(fileName);
    }
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPicW() {
        return picW;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public int getPicH() {
        return picH;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    private int picW;
    private int picH;


    private int fileType;
    private String realFileId;


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getRealFileId() {
        return realFileId;
    }

    public void setRealFileId(String realFileId) {
        this.realFileId = realFileId;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes string, int, string, int, int, int in this order. The Parcel constructor reads back
     * by position, so any reordering or insertion must be mirrored there or fields get shifted
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        dest.writeInt(this.fileType);
        dest.writeString(this.realFileId);
        dest.writeInt(this.duration);
        dest.writeInt(this.picW);
        dest.writeInt(this.picH);
    }

    public CircleFile() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected CircleFile(Parcel in) {
        this.localPath = in.readString();
        this.fileType = in.readInt();
        this.realFileId = in.readString();
        this.duration = in.readInt();
        this.picW = in.readInt();
        this.picH = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild CircleFile objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CircleFile> CREATOR = new Parcelable.Creator<CircleFile>() {
        @Override
        public CircleFile createFromParcel(Parcel source) {
            return new CircleFile(source);
        }

        @Override
        public CircleFile[] newArray(int size) {
            return new CircleFile[size];
        }
    };
}
