/*
 * Carries the metadata of one meeting file: its identifiers, type codes, owning meeting and
 * summit, author and uploader, status and timestamps. Every value has a getter and a setter, and
 * most getters implement IMeetingFileEntity. The object crosses component boundaries as a
 * Parcelable. writeToParcel emits all fifteen fields in a fixed sequence, and the Parcel
 * constructor reads them back in the identical sequence. Adding, removing or reordering a field
 * therefore means editing both methods in step, or every later field is read from the wrong
 * position.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;

public class MeetingFileEntity implements IMeetingFileEntity {

    @Override
    public String toString() {
        return "MeetingFileEntity{" +
                "fileId='" + fileId + '\'' +
                ", fileType=" + fileType +
                ", fileTypeStr='" + fileTypeStr + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", summitId='" + summitId + '\'' +
                ", functionType=" + functionType +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uploadUserId=" + uploadUserId +
                ", authorName='" + authorName + '\'' +
                ", authorId=" + authorId +
                ", status=" + status +
                ", fileName='" + fileName + '\'' +
                ", uploadUserName='" + uploadUserName + '\'' +
                ", meetingName='" + meetingName + '\'' +
                '}';
    }

    /**
     * The fields are package-private, so code in this package can read or assign them directly
     * without the accessors.
     */
    String fileId;
    /**
     * Numeric type code, kept separately from the text form in fileTypeStr; nothing here keeps the
     * two consistent with each other.
     */
    int fileType;
    String fileTypeStr;
    String meetingId;
    String summitId;
    int functionType;
    /**
     * Both timestamps are plain longs with no unit enforced here; the class only stores and
     * parcels them.
     */
    long createTime;
    long updateTime;
    /**
     * Uploader and author are kept as separate id and name pairs, so one person may upload a file
     * that another authored.
     */
    int uploadUserId;
    String authorName;
    int authorId;
    int status;
    String fileName;
    String uploadUserName;
    String meetingName;

    @Override
    public String getFileTypeStr() {
        return fileTypeStr;
    }

    /**
     * Setters only assign values and perform no validation, so null strings and any integer value
     * are accepted.
     */
    public void setFileTypeStr(String fileTypeStr) {
        this.fileTypeStr = fileTypeStr;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public String getSummitId() {
        return summitId;
    }

    public void setSummitId(String summitId) {
        this.summitId = summitId;
    }

    @Override
    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(int uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    @Override
    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    /**
     * Fields stay at Java defaults, null strings and zero numbers, until the setters fill them.
     */
    public MeetingFileEntity(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order of writes: fileId, fileType, fileTypeStr, meetingId, summitId, functionType, both
        // times, uploadUserId, authorName, authorId, status, fileName, uploadUserName and
        // meetingName. Strings and numbers alternate, so a single slip would mismatch every value
        // after it.
        dest.writeString(this.fileId);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileTypeStr);
        dest.writeString(this.meetingId);
        dest.writeString(this.summitId);
        dest.writeInt(this.functionType);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.uploadUserId);
        dest.writeString(this.authorName);
        dest.writeInt(this.authorId);
        dest.writeInt(this.status);
        dest.writeString(this.fileName);
        dest.writeString(this.uploadUserName);
        dest.writeString(this.meetingName);
    }

    protected MeetingFileEntity(Parcel in) {
        // Reads each value in the exact order it was written; writeString and readString both pass
        // null through unchanged.
        this.fileId = in.readString();
        this.fileType = in.readInt();
        this.fileTypeStr = in.readString();
        this.meetingId = in.readString();
        this.summitId = in.readString();
        this.functionType = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.uploadUserId = in.readInt();
        this.authorName = in.readString();
        this.authorId = in.readInt();
        this.status = in.readInt();
        this.fileName = in.readString();
        this.uploadUserName = in.readString();
        this.meetingName = in.readString();
    }

    /**
     * Static factory that the Parcelable mechanism uses to rebuild single instances and typed
     * arrays of them.
     */
    public static final Parcelable.Creator<MeetingFileEntity> CREATOR = new Parcelable.Creator<MeetingFileEntity>() {
        @Override
        public MeetingFileEntity createFromParcel(Parcel source) {
            return new MeetingFileEntity(source);
        }

        @Override
        public MeetingFileEntity[] newArray(int size) {
            return new MeetingFileEntity[size];
        }
    };
}
