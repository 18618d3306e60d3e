/*
 * A group member: the member's user id, group id, in-group nickname and entry timestamp are held
 * here. All profile data comes from a wrapped IUserBasicBean. That bean may be null; profile
 * getters then return null, 0 or false instead of throwing. Equality and hashing use only userId
 * and groupId, so copies of one member with different nicknames or profiles count as the same
 * element in sets and maps. The entity can be sent through an Android Parcel in a fixed field
 * order.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.Objects;

public class GroupUserEntity implements IGroupUserEntity {

    /**
     * 用户基本信息
     */
    private IUserBasicBean userBasicBean;

    /**
     * 群成员UserId
     */
    private int userId;

    /**
     * 群id
     */
    private int groupId;

    /**
     * 群中昵称
     */
    private String groupUserName;

    /**
     * 入群时间戳
     */
    private long enterTimestamp;

    /**
     * Replaces the held reference, exactly as setUserBasicBean does; nothing is merged from the
     * old bean.
     */
    @Override
    public void updateUserBasic(IUserBasicBean updateBasic) {
        userBasicBean = updateBasic;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserBasicBean(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupUserEntity that = (GroupUserEntity) o;
        // Objects.equals on the int fields boxes them and compares values. Nickname, timestamp and
        // profile are ignored, and hashCode uses the same two fields, so equal objects hash alike.
        return Objects.equals(userId, that.userId) && Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    @Override
    public String getGroupUserName() {
        return groupUserName;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public long getEnterTimestamp() {
        return enterTimestamp;
    }

    public void setEnterTimestamp(long enterTimestamp) {
        this.enterTimestamp = enterTimestamp;
    }

    @Override
    public String getGroupShowName() {
        // The nickname wins when non-empty. For null or "" it falls back to the profile show name,
        // which is null when there is no bean.
        return TextUtils.isEmpty(groupUserName) ? getShowUserName() : groupUserName;
    }

    @Override
    public FriendSettings getFriendSettings() {
        // This and the getters below follow one pattern: delegate to the bean when present,
        // otherwise return null for objects and strings or 0 for numbers.
        if (userBasicBean != null) {
            return userBasicBean.getFriendSettings();
        }
        return null;
    }

    @Override
    public String getExtraData() {
        if (userBasicBean != null) {
            return userBasicBean.getExtraData();
        }
        return null;
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        // False without a bean, so a member with no profile never reports that its avatar needs
        // updating.
        return userBasicBean != null && userBasicBean.isAvatarNeedUpdate();
    }

    @Override
    public long getLocalHeadChangeTime() {
        if (userBasicBean != null) {
            return userBasicBean.getLocalHeadChangeTime();
        }
        return 0;
    }

    @Override
    public long getServerHeadChangeTime() {
        if (userBasicBean != null) {
            return userBasicBean.getServerHeadChangeTime();
        }
        return 0;
    }

    @Override
    public String getPinyin() {
        if (userBasicBean != null) {
            return userBasicBean.getPinyin();
        }
        return null;
    }

    @Override
    public String getShowUserName() {
        if (userBasicBean != null) {
            return userBasicBean.getShowUserName();
        }
        return null;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        if (userBasicBean != null) {
            return userBasicBean.getUserName();
        }
        return null;
    }

    @Override
    public int getHeadFlag() {
        if (userBasicBean != null) {
            return userBasicBean.getHeadFlag();
        }
        return 0;
    }

    @Override
    public String getHeadFileId() {
        if (userBasicBean != null) {
            return userBasicBean.getHeadFileId();
        }
        return null;
    }

    @Override
    @Deprecated
    public String getHeadSignature() {
        if (userBasicBean != null) {
            return userBasicBean.getHeadSignature();
        }
        return null;
    }

    @Override
    public String getCellPhone() {
        if (userBasicBean != null) {
            return userBasicBean.getCellPhone();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: bean, userId, groupId, nickname,
        // timestamp. A null bean is written as null and read back as null.
        dest.writeParcelable(this.userBasicBean, flags);
        dest.writeInt(this.userId);
        dest.writeInt(this.groupId);
        dest.writeString(this.groupUserName);
        dest.writeLong(this.enterTimestamp);
    }

    /**
     * No-argument constructor: the member starts empty, with ids 0 and timestamp 0, and is filled
     * in through the setters.
     */
    public GroupUserEntity() {
    }

    protected GroupUserEntity(Parcel in) {
        // The class loader of IUserBasicBean is used to resolve the concrete bean class when it is
        // unparceled.
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        this.userId = in.readInt();
        this.groupId = in.readInt();
        this.groupUserName = in.readString();
        this.enterTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<GroupUserEntity> CREATOR = new Parcelable.Creator<GroupUserEntity>() {
        @Override
        public GroupUserEntity createFromParcel(Parcel source) {
            return new GroupUserEntity(source);
        }

        @Override
        public GroupUserEntity[] newArray(int size) {
            return new GroupUserEntity[size];
        }
    };

    @Override
    public String toString() {
        // The int ids are shown in quotes, as if they were strings.
        return "GroupUserEntity{" +
                "userBasicBean=" + userBasicBean +
                ", userId='" + userId  + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupUserName='" + groupUserName + '\'' +
                ", enterTimestamp=" + enterTimestamp +
                '}';
    }
}
