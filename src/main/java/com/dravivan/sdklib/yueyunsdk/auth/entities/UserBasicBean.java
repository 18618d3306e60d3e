/*
 * Mutable user profile held by the SDK and sent across process boundaries as a Parcelable.
 * Identity is the user id alone: equals, hashCode and the owned FriendSettings all key on it.
 * Several getters derive a value when the stored one is empty. Callers then see the user id as the
 * display name, a pinyin computed from the name, and a default head file id. Setting the name also
 * refreshes the cached pinyin.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

public class UserBasicBean implements IUserBasicBean {

    /**
     * Created once per bean with the same user id and never replaced. setTop and setNobother below
     * write through to it.
     */
    protected final FriendSettings friendSettings;

    protected int userId;          //好友ID
    protected String userName;      //名字
    protected String friendRemark;   //好友备注
    protected int headFlag;        //头像标志
    protected String headFileId;        //头像文件ID
    protected String headSignature;  //头像签名
    protected String cellPhone;  //电话
    protected String pinyin; //全拼
    protected long localHeadChangeTime; //本地头像变化时间
    protected long serverHeadChangeTime; //服务器头像变化时间
    /**
     * Free-form payload for extensions; this class only stores, prints and parcels it.
     */
    protected String extraData;         // 用于扩展Bean的数据内容

    /**
     * Sets a default head file id derived from the user id up front. getHeadFileId also falls back
     * to the same derivation if the stored id is later cleared.
     */
    public UserBasicBean(int userId) {

        this.friendSettings = new FriendSettings(userId);
        this.userId = userId;
        this.headFileId = YFileHelper.getHeadFileId(userId);
    }

    public FriendSettings getFriendSettings() {
        return friendSettings;
    }

    @Override
    public String toString() {
        return "UserBasicBean{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", friendRemark='" + friendRemark + '\'' +
                ", headFlag=" + headFlag +
                ", headFileId='" + headFileId + '\'' +
                ", headSignature='" + headSignature + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", localHeadChangeTime=" + localHeadChangeTime +
                ", serverHeadChangeTime=" + serverHeadChangeTime +
                ", extraData='" + extraData + '\'' +
                '}';
    }

    @Override
    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * True whenever the two timestamps differ, in either direction. For example, local 100 and
     * server 200 means an update is needed, and equal values mean none.
     */
    public boolean isAvatarNeedUpdate() {
        return localHeadChangeTime != serverHeadChangeTime;
    }

    public long getLocalHeadChangeTime() {
        return localHeadChangeTime;
    }

    public void setLocalHeadChangeTime(long localHeadChangeTime) {
        this.localHeadChangeTime = localHeadChangeTime;
    }

    public long getServerHeadChangeTime() {
        return serverHeadChangeTime;
    }

    public void setServerHeadChangeTime(long serverHeadChangeTime) {
        this.serverHeadChangeTime = serverHeadChangeTime;
    }


    public String getPinyin() {
        // An empty cached value is not stored back, so the pinyin is recomputed from userName on
        // every such call.
        return TextUtils.isEmpty(pinyin) ? PinyinUtil.cn2py(userName) : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }


    public String getShowUserName() {
        // Falls back to the numeric id, so user 42 with no name shows as "42".
        return TextUtils.isEmpty(userName) ? String.valueOf(userId) : userName;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // A null or empty name keeps the previous pinyin value.
        if (!TextUtils.isEmpty(userName)) {
            this.pinyin = PinyinUtil.cn2py(userName);
        }
    }

    @Override
    public int getHeadFlag() {
        return headFlag;
    }

    public void setHeadFlag(int headFlag) {
        this.headFlag = headFlag;
    }

    @Override
    public String getHeadFileId() {
        // A null or empty stored id falls back to the id derived from userId, the same value the
        // constructor sets.
        return TextUtils.isEmpty(headFileId) ? YFileHelper.getHeadFileId(userId) : headFileId;
    }

    public void setHeadFileId(String headFileId) {
        this.headFileId = headFileId;
    }

    @Override
    public String getHeadSignature() {
        return headSignature;
    }

    public void setHeadSignature(String headSignature) {
        this.headSignature = headSignature;
    }

    @Override
    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check: a UserDetailBean and a UserBasicBean with the same userId are not
        // equal, because getClass differs.
        if (o == null || getClass() != o.getClass()) return false;

        UserBasicBean that = (UserBasicBean) o;

        // Only userId counts; name, head data and settings are ignored.
        return userId == that.userId;

    }

    @Override
    public int hashCode() {
        // Matches equals by using userId directly, so equal beans share a hash.
        return userId;
    }

    public void setTop(boolean top) {
        friendSettings.setTop(top);
    }

    public void setNobother(boolean nobother) {
        friendSettings.setNobother(nobother);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor reads the same eleven
        // values, then the settings, in exactly this sequence.
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.friendRemark);
        dest.writeInt(this.headFlag);
        dest.writeString(this.headFileId);
        dest.writeString(this.headSignature);
        dest.writeString(this.cellPhone);
        dest.writeString(this.pinyin);
        dest.writeLong(this.localHeadChangeTime);
        dest.writeLong(this.serverHeadChangeTime);
        dest.writeString(this.extraData);
        // Written as a nested Parcelable, so FriendSettings carries its own flags and id.
        dest.writeParcelable(this.friendSettings, flags);
    }

    /**
     * Unlike the public constructor, this path takes headFileId and pinyin exactly as parceled and
     * derives no defaults.
     */
    protected UserBasicBean(Parcel in) {
        this.userId = in.readInt();
        this.userName = in.readString();
        this.friendRemark = in.readString();
        this.headFlag = in.readInt();
        this.headFileId = in.readString();
        this.headSignature = in.readString();
        this.cellPhone = in.readString();
        this.pinyin = in.readString();
        this.localHeadChangeTime = in.readLong();
        this.serverHeadChangeTime = in.readLong();
        this.extraData = in.readString();
        // Needs FriendSettings' class loader to locate its CREATOR when unparceling.
        this.friendSettings = (FriendSettings) in.readParcelable(FriendSettings.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserBasicBean> CREATOR = new Parcelable.Creator<UserBasicBean>() {
        @Override
        public UserBasicBean createFromParcel(Parcel source) {
            return new UserBasicBean(source);
        }

        @Override
        public UserBasicBean[] newArray(int size) {
            return new UserBasicBean[size];
        }
    };
}
