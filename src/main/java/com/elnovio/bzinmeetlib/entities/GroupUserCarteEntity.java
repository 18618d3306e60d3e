/*
 * Wraps an IGroupUserEntity with a selection flag and forwards all user and group queries to it.
 * It also derives a company and a position by splitting the wrapped extra data on the literal
 * separator "d;d". createProxyList skips users whose id is not positive, while createProxy wraps
 * any entity. Equality and hashing depend only on the wrapped entity, so the selection state never
 * affects them. Parceling writes the entity and then the selection byte, and the Parcel
 * constructor reads them in the same order.
 */
package com.elnovio.bzinmeetlib.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elnovio.bzinmeetlib.entities.interfaces.IGroupUserCarteEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupUserCarteEntity implements IGroupUserCarteEntity {
    private IGroupUserEntity groupUserEntity;
    /**
     * Defaults to false. It is carried through parceling but is left out of equals and hashCode.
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


    /**
     * Private, so instances come only from the static factories or from the Parcel constructor.
     */
    private GroupUserCarteEntity(@NonNull IGroupUserEntity groupUserEntity) {
        this.groupUserEntity = groupUserEntity;
    }

    @Override
    public String getCompanyName() {
        String extraData = getExtraData();
        if (!TextUtils.isEmpty(extraData)) {
            // Takes the first piece, so "Acmed;dSales" gives "Acme", and text without the
            // separator is returned whole. Text that starts with the separator, such as
            // "d;dSales", gives an empty company rather than "#". "d;d" contains no regex
            // metacharacters, so split matches it literally.
            extraData = extraData.split("d;d")[0];
        } else {
            // Null or empty extra data stands in as "#".
            extraData = "#";
        }
        return extraData;
    }
    /**
     * Reads the second piece; "Acmed;dSales" gives "Sales". Null or empty extra data, or extra
     * data without a position after the separator, gives "#".
     */
    @Override
    public String getPosition() {
        String extraData = getExtraData();
        if (!TextUtils.isEmpty(extraData)) {
            String[] parts = extraData.split("d;d");
            // Later pieces are dropped, so "Acmed;dSalesd;dEast" still gives "Sales".
            extraData = parts.length > 1 ? parts[1] : "#";
        } else {
            extraData = "#";
        }
        return extraData;
    }

    public static List<IGroupUserCarteEntity> createProxyList(@NonNull List<IGroupUserEntity> groupUserEntities) {
        List<IGroupUserCarteEntity> proxies = new ArrayList<>();
        for (IGroupUserEntity groupUserEntity : groupUserEntities) {
            // Users with an id of 0 or below are dropped. For ids 5, 0 and -1, only the wrapper
            // for 5 is returned.
            if (groupUserEntity.getUserId() > 0) {
                proxies.add(new GroupUserCarteEntity(groupUserEntity));
            }
        }
        return proxies;
    }

    public static IGroupUserCarteEntity createProxy(@NonNull IGroupUserEntity groupUserEntity) {
        // No id check is made here, unlike createProxyList.
        return new GroupUserCarteEntity(groupUserEntity);
    }

    @Override
    public void updateUserBasic(IUserBasicBean iUserBasicBean) {
        // The wrapper stores a reference rather than a copy, so this update mutates the wrapped
        // entity seen by any other holder of that object.
        groupUserEntity.updateUserBasic(iUserBasicBean);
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
        // The entity goes first and the selection byte second; the Parcel constructor must keep
        // this order.
        dest.writeParcelable(this.groupUserEntity, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupUserCarteEntity that = (GroupUserCarteEntity) o;
        // Selection state is deliberately not compared, and hashCode hashes the same single field.
        return Objects.equals(groupUserEntity, that.groupUserEntity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupUserEntity);
    }

    protected GroupUserCarteEntity(Parcel in) {
        // The class loader of IGroupUserEntity is used to resolve the concrete class that was
        // written into the parcel.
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
