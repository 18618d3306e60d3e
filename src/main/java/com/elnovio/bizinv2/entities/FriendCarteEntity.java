/*
 * Wraps a user bean from the SDK so it can act as a selectable contact card. Nearly every identity
 * and profile getter forwards to the wrapped bean, while the wrapper adds its own selected and
 * selectable flags for list screens. Company and position are both cut from the bean's extra data
 * string. Instances come only from the static factories or from a Parcel, because the bean
 * constructor is private. Equality and hashing follow the wrapped bean alone.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FriendCarteEntity implements IFriendCarteEntity {
    private IUserBasicBean userBasicBean;
    /**
     * Card-level state that lives only on this wrapper and never reaches the wrapped bean; a new
     * card starts unselected but selectable.
     */
    private boolean selected = false;
    private boolean selectable = true;

    @Override
    public String toString() {
        return "FriendCarteEntity{" +
                "userBasicBean=" + userBasicBean +
                ", selected=" + selected +
                ", selectable=" + selectable +
                '}';
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Hashes only the wrapped bean, which matches equals, so toggling the selection flags never
     * changes where a card sits in a hash set or map.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userBasicBean);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getCompanyName() {
        // Splits the extra data on the literal "d;d" and keeps the first piece, so "Sales
        // Cod;dManager" yields "Sales Co". Null or empty extra data returns an empty string, and
        // any exception thrown along the way also returns an empty string.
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
        // Takes the second piece after splitting on "d;d". With no separator, as in "Sales Co",
        // the split has one element, so index 1 throws and the catch returns an empty string. A
        // trailing separator, as in "Sales Cod;d", also leaves one element, because split drops
        // trailing empty strings.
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
     * Wraps every user in input order, one card per entry, each with the default flags. A null
     * list throws, and an empty list gives an empty result.
     */
    public static List<IFriendCarteEntity> createProxyList(List<IUserBasicBean> userList) {
        List<IFriendCarteEntity> friendUserEntities = new ArrayList<>();
        for (IUserBasicBean userBasicBean : userList) {
            friendUserEntities.add(new FriendCarteEntity(userBasicBean));
        }
        return friendUserEntities;
    }

    public static FriendCarteEntity createProxy(IUserBasicBean userBasicBean) {
        return new FriendCarteEntity(userBasicBean);
    }

    private FriendCarteEntity(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    @Override
    public boolean equals(Object o) {
        // Two cards are equal when their wrapped beans are equal, whatever their selected or
        // selectable state.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendCarteEntity that = (FriendCarteEntity) o;
        return userBasicBean.equals(that.getUserBasicBean());
    }

    @Override
    public FriendSettings getFriendSettings() {
        return userBasicBean.getFriendSettings();
    }

    @Override
    public String getExtraData() {
        return userBasicBean.getExtraData();
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        return userBasicBean.isAvatarNeedUpdate();
    }

    @Override
    public long getLocalHeadChangeTime() {
        return userBasicBean.getLocalHeadChangeTime();
    }

    @Override
    public long getServerHeadChangeTime() {
        return userBasicBean.getServerHeadChangeTime();
    }

    @Override
    public String getPinyin() {
        return userBasicBean.getPinyin();
    }

    @Override
    public String getShowUserName() {
        return userBasicBean.getShowUserName();
    }

    @Override
    public int getUserId() {
        return userBasicBean.getUserId();
    }

    @Override
    public String getUserName() {
        return userBasicBean.getUserName();
    }

    @Override
    public int getHeadFlag() {
        return userBasicBean.getHeadFlag();
    }

    @Override
    public String getHeadFileId() {
        return userBasicBean.getHeadFileId();
    }

    @Override
    @Deprecated
    public String getHeadSignature() {
        return userBasicBean.getHeadSignature();
    }

    @Override
    public String getCellPhone() {
        return userBasicBean.getCellPhone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bean first, then selected and then selectable as one byte each; the Parcel
        // constructor below reads them in exactly this order.
        dest.writeParcelable(this.userBasicBean, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selectable ? (byte) 1 : (byte) 0);
    }

    protected FriendCarteEntity(Parcel in) {
        // Rebuilds the wrapped bean using the class loader of IUserBasicBean, so the concrete bean
        // class can be resolved during unmarshalling.
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.selectable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FriendCarteEntity> CREATOR = new Parcelable.Creator<FriendCarteEntity>() {
        @Override
        public FriendCarteEntity createFromParcel(Parcel source) {
            return new FriendCarteEntity(source);
        }

        @Override
        public FriendCarteEntity[] newArray(int size) {
            return new FriendCarteEntity[size];
        }
    };
}
