/*
 * Holds one group's id, name, type, description, owner id and settings, and carries them between
 * processes as a Parcelable. The constructor gives the settings object the same id as the group. A
 * parceled copy restores every field in the order writeToParcel wrote them.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

/**
 * One group. Equality is by group id only. The sponsor is -1 until a group-info reply names it,
 * which marks the local copy as incomplete (see GroupService.reqGetGroupInfo).
 */
public class GroupEntity implements IGroupEntity {

    /**
     * 群id
     */
    private int groupId;

    /**
     * 群名称
     */
    private String groupName;

    /**
     * 群类型
     */
    private int type = TYPE_NORMAL_GROUP;

    /**
     * 群描述
     */
    private String groupDesc;

    /**
     * 群主id
     */
    private int sponsorId = -1;

    /**
     * 群设置, filled by GroupSettingsTable.queryGroupSettings
     */
    private GroupSettings groupSettings;

    /**
     * The entity is created from its id alone: name and description stay null, type keeps its
     * default, and the settings start empty for this id.
     */
    public GroupEntity(int groupId) {
        this.groupId = groupId;
        this.groupSettings = new GroupSettings(groupId);
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    /**
     * hashCode is the id, so changing it while the entity sits in a HashSet or is a HashMap key
     * makes it unreachable there. The settings object keeps the id it was built with.
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getGroupDesc() {
        return groupDesc;
    }

    @Override
    public int getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    @Override
    public GroupSettings getGroupSettings() {
        return groupSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // GroupEntity even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        return groupId == ((GroupEntity) o).groupId;
    }

    @Override
    public int hashCode() {
        // Equal entities share an id, so returning the id keeps hashCode consistent with equals.
        return groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Adding or moving a field
        // on one side only shifts every later read.
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.type);
        dest.writeString(this.groupDesc);
        dest.writeInt(this.sponsorId);
        dest.writeParcelable(this.groupSettings, flags);
    }

    protected GroupEntity(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.type = in.readInt();
        this.groupDesc = in.readString();
        this.sponsorId = in.readInt();
        // The GroupSettings class loader is passed so the nested Parcelable can be found when the
        // Parcel is unpacked in another process.
        this.groupSettings = in.readParcelable(GroupSettings.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupEntity> CREATOR = new Parcelable.Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            return new GroupEntity(source);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    @Override
    public String toString() {
        return "GroupEntity{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", type=" + type +
                ", sponsorId=" + sponsorId +
                ", groupSettings=" + groupSettings +
                '}';
    }
}
