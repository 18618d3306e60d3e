/*
 * Wraps an IUserBasicBean as a friend business card, passing user data through and adding two UI
 * flags, selected and selectable. Company name and position are not stored fields: they are split
 * out of the bean's extra data string on the separator "d;d". Equality and hash use only the
 * wrapped bean, so the UI flags never affect identity. Instances come from the static factories or
 * from a Parcel, and the constructor is private.
 */
package com.elnovio.bzinmeetlib.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FriendCarteEntity implements IFriendCarteEntity {

    private IUserBasicBean userBasicBean;
    //UI交互使用字段
    private boolean selected = false;
    //UI交互使用字段
    private boolean selectable = true;

    /**
     * Reads the bean and then two flag bytes, the same order writeToParcel writes them.
     */
    protected FriendCarteEntity(Parcel in) {
        userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        selected = in.readByte() != 0;
        selectable = in.readByte() != 0;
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
     * Hashing the bean alone means toggling selected or selectable does not move an entry inside a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userBasicBean);
    }

    /**
     * Private, so outside code must go through createProxy or createProxyList.
     */
    private FriendCarteEntity(@NonNull IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    @Override
    public String toString() {
        return "FriendCarteEntity{" +
                "userBasicBean=" + userBasicBean +
                ", selected=" + selected +
                ", selectable=" + selectable +
                '}';
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Split takes a regex, but "d;d" has no special characters, so it matches literally: "Xd;dY"
     * gives ["X", "Y"] and company "X". Null or empty extra data gives "#".
     */
    @Override
    public String getCompanyName() {
        String dbExt = getExtraData();
        if (!TextUtils.isEmpty(dbExt)) {
            String[] split = dbExt.split("d;d");
            return split[0];
        }
        return "#";
    }

    @Override
    public String getPosition() {
        String dbExt = getExtraData();
        if (!TextUtils.isEmpty(dbExt)) {
            String[] split = dbExt.split("d;d");
            // String.split drops trailing empty pieces, so "Xd;d" yields only ["X"] and the
            // position falls back to "#".
            return split.length > 1 ? split[1] : "#";
        }
        return "#";
    }

    /**
     * Builds a new list on each call, one wrapper per bean, in input order; the beans themselves
     * are shared, not copied.
     */
    public static List<IFriendCarteEntity> createProxyList(@NonNull List<IUserBasicBean> userBasicBeans) {
        List<IFriendCarteEntity> returnList = new ArrayList<>();
        for (IUserBasicBean userBasicBean : userBasicBeans) {
            returnList.add(new FriendCarteEntity(userBasicBean));
        }
        return returnList;
    }

    /**
     * Returns the concrete type, unlike createProxyList, so callers can reach getUserBasicBean.
     */
    public static FriendCarteEntity createProxy(@NonNull IUserBasicBean userBasicBean) {
        return new FriendCarteEntity(userBasicBean);
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendCarteEntity that = (FriendCarteEntity) o;
        // Delegates to the bean's equals and ignores the UI flags, consistent with hashCode.
        return userBasicBean.equals(that.getUserBasicBean());
    }

    /**
     * This and the getters below read the wrapped bean at call time and store nothing themselves.
     */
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
        // Order must stay bean, selected, selectable to match the Parcel constructor.
        dest.writeParcelable(this.userBasicBean, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selectable ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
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
