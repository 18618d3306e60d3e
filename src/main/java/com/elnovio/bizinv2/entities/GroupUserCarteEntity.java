/*
 * Wraps a group-member entity from the group SDK as a selectable member card. Almost every getter
 * forwards to the wrapped member, and updateUserBasic also forwards to it, so the wrapper holds no
 * profile data of its own. The wrapper adds only a selected flag. Company and position are parsed
 * from the member's extra data string, split on "d;d". Cards are built through the two static
 * factories or from a Parcel. Equality and hashing follow the wrapped member only.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupUserCarteEntity implements IGroupUserCarteEntity {
    /**
     * Selection state kept on the card alone; it defaults to false and plays no part in equals or
     * hashCode.
     */
    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void updateUserBasic(IUserBasicBean userBasicEntity) {
        // Hands the new basic data to the wrapped member instead of storing it here, so later
        // getters report whatever the wrapped entity keeps.
        groupUserEntity.updateUserBasic(userBasicEntity);
    }

    private IGroupUserEntity groupUserEntity;

    /**
     * Private, so outside code must go through createProxy or createProxyList.
     */
    private GroupUserCarteEntity(IGroupUserEntity groupUserEntity) {
        this.groupUserEntity = groupUserEntity;
    }

    @Override
    public String getCompanyName() {
        // Returns the piece before the first "d;d". For example, "Sales Cod;dManager" gives "Sales
        // Co". Null or empty extra data returns an empty string, and so does any exception raised
        // while reading or splitting it.
        try {
            String extraData = getExtraData();
            if(TextUtils.isEmpty(extraData)){
                return "";
            } else {
                return extraData.split("d;d")[0];
            }
        }catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getPosition() {
        // Returns the piece after the first "d;d". Text without a separator splits into one
        // element, so index 1 throws and the catch returns an empty string instead of failing.
        try {
            String extraData = getExtraData();
            if(TextUtils.isEmpty(extraData)){
                return "";
            } else {
                return extraData.split("d;d")[1];
            }
        }catch (Exception e) {
            return "";
        }
    }

    /**
     * Wraps the group members, skipping entries without a positive user id.
     */
    public static List<IGroupUserCarteEntity> createProxyList(List<IGroupUserEntity> groupUserList) {
        List<IGroupUserCarteEntity> groupUserCarteList = new ArrayList<>();
        for (IGroupUserEntity groupUserEntity : groupUserList) {
            // Drops members whose user id is zero or negative, so input ids 5, 0 and 7 produce two
            // cards, in their original order.
            if(groupUserEntity.getUserId() > 0) {
                groupUserCarteList.add(new GroupUserCarteEntity(groupUserEntity));
            }
        }
        return groupUserCarteList;
    }

    public static IGroupUserCarteEntity createProxy(IGroupUserEntity groupUserEntity) {

        // Unlike createProxyList, this applies no user id check and wraps whatever member it is
        // given.
        return new GroupUserCarteEntity(groupUserEntity);
    }

    @Override
    public String getGroupUserName() {
        return groupUserEntity.getGroupUserName();
    }

    @Override
    public int getGroupId() {
        return groupUserEntity.getGroupId();
    }

    @Override
    public long getEnterTimestamp() {
        return groupUserEntity.getEnterTimestamp();
    }

    @Override
    public String getGroupShowName() {
        return groupUserEntity.getGroupShowName();
    }

    @Override
    public FriendSettings getFriendSettings() {
        return groupUserEntity.getFriendSettings();
    }

    @Override
    public String getExtraData() {
        return groupUserEntity.getExtraData();
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        return groupUserEntity.isAvatarNeedUpdate();
    }

    @Override
    public long getLocalHeadChangeTime() {
        return groupUserEntity.getLocalHeadChangeTime();
    }

    @Override
    public long getServerHeadChangeTime() {
        return groupUserEntity.getServerHeadChangeTime();
    }

    @Override
    public String getPinyin() {
        return groupUserEntity.getPinyin();
    }

    @Override
    public int getUserId() {
        return groupUserEntity.getUserId();
    }

    @Override
    public String getUserName() {
        return groupUserEntity.getUserName();
    }

    @Override
    public String getShowUserName() {
        return groupUserEntity.getShowUserName();
    }

    @Override
    public int getHeadFlag() {
        return groupUserEntity.getHeadFlag();
    }

    @Override
    public String getHeadFileId() {
        return groupUserEntity.getHeadFileId();
    }

    @Override
    public String getHeadSignature() {
        return groupUserEntity.getHeadSignature();
    }

    @Override
    public String getCellPhone() {
        return groupUserEntity.getCellPhone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the wrapped member, then selected as a single byte; the Parcel constructor reads
        // the same two values in the same order.
        dest.writeParcelable(this.groupUserEntity, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupUserCarteEntity that = (GroupUserCarteEntity) o;
        // Objects.equals treats two null wrapped members as equal and compares non-null ones with
        // their own equals.
        return Objects.equals(groupUserEntity, that.groupUserEntity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupUserEntity);
    }

    protected GroupUserCarteEntity(Parcel in) {
        // Uses the class loader of IGroupUserEntity so the concrete member class can be found when
        // the parcel is read.
        this.groupUserEntity = in.readParcelable(IGroupUserEntity.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupUserCarteEntity> CREATOR = new Parcelable.Creator<GroupUserCarteEntity>() {
        @Override
        public GroupUserCarteEntity createFromParcel(Parcel source) {
            return new GroupUserCarteEntity(source);
        }

        @Override
        public GroupUserCarteEntity[] newArray(int size) {
            return new GroupUserCarteEntity[size];
        }
    };
}
