/*
 * Org member record that pairs an org id with a user id and passes every other user profile getter
 * on to a basic user bean, which is looked up by user id through the shared client's friend
 * service. Setting the user id is what loads that bean, so the identity and the profile data stay
 * in step. Equality and hashing use only the org id and the user id, never the bean. The entry can
 * travel through an Android Parcel, which carries both id fields and the bean together.
 */
package com.elnovio.orgsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class OrgMemberEntry implements IUserBasicBean {

    private String orgId;
    private int userId;

    /**
     * Set only by setUserId or by the Parcel constructor; after the no-arg constructor it stays
     * null until setUserId runs, so the delegating getters need that call first.
     */
    private IUserBasicBean userBasicBean;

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
    public int getUserId() {
        // Reads the local field rather than the bean, so it always gives the last id passed to
        // setUserId or read from a Parcel.
        return userId;
    }

    @Override
    public String getUserName() {
        return userBasicBean.getUserName();
    }

    @Override
    public String getShowUserName() {
        return userBasicBean.getShowUserName();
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
    public String getHeadSignature() {
        return userBasicBean.getHeadSignature();
    }

    @Override
    public String getCellPhone() {
        return userBasicBean.getCellPhone();
    }


    /**
     * Besides storing the id, this replaces the bean with a fresh queryUserBasic lookup for the
     * new id through YueyunClient.getInstance(), so the profile getters follow the new user.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        YueyunClient sdk = YueyunClient.getInstance();
        userBasicBean = sdk.getFriendService().queryUserBasic(userId);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrgMemberEntry that = (OrgMemberEntry) o;

        // Both org ids must be non-null to match; if either is null the result is false even when
        // the user ids agree, so two distinct entries without an org id never compare equal.
        if (orgId != null) {
            if (that.orgId != null) {
                return orgId.equals(that.orgId) && that.userId == userId;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Example: orgId "a" (hash 97) with userId 5 gives 31*97+5 = 3012, and a null orgId counts
        // as 0; equal entries share both ids, so they always hash alike.
        int result = orgId != null ? orgId.hashCode() : 0;
        result = 31 * result + userId;
        return result;
    }

    @Override
    public String toString() {
        return "OrgMemberEntry{" +
                "orgId='" + orgId + '\'' +
                ", userId=" + userId +
                ", userBasicBean=" + userBasicBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order orgId, userId, bean must match the read order in the Parcel constructor,
        // or the fields come back shifted.
        dest.writeString(this.orgId);
        dest.writeInt(this.userId);
        dest.writeParcelable(this.userBasicBean, flags);
    }

    public OrgMemberEntry() {
    }

    protected OrgMemberEntry(Parcel in) {
        this.orgId = in.readString();
        this.userId = in.readInt();
        // Uses IUserBasicBean's class loader to rebuild the bean; no friend-service lookup happens
        // here, so the entry keeps the bean that was written.
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrgMemberEntry> CREATOR = new Parcelable.Creator<OrgMemberEntry>() {
        @Override
        public OrgMemberEntry createFromParcel(Parcel source) {
            return new OrgMemberEntry(source);
        }

        @Override
        public OrgMemberEntry[] newArray(int size) {
            return new OrgMemberEntry[size];
        }
    };
}
