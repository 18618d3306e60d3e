/*
 * User profile bean extended with a final reference to extra profile data. It is built either by
 * copying an existing UserBasicBean or from individual fields.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public class UserDetailBean extends UserBasicBean implements IUserDetailBean {

    public static final String TAG = UserDetailBean.class.getSimpleName();
    private final IUserExtraBean userExtraBean;

    public UserDetailBean(UserBasicBean that, IUserExtraBean extraBean) {
        // The profile, times, extra data and friend flags are copied from that.
        super(that.userId);
        this.userName = that.userName;
        this.friendRemark = that.friendRemark;
        this.headFlag = that.headFlag;
        this.headFileId = that.headFileId;
        this.headSignature = that.headSignature;
        this.cellPhone = that.cellPhone;
        this.pinyin = that.pinyin;
        this.localHeadChangeTime = that.localHeadChangeTime;
        this.serverHeadChangeTime = that.serverHeadChangeTime;
        this.extraData = that.extraData;
        // The superclass constructor made a fresh FriendSettings, so only the flag values are
        // copied. Later changes to either bean's settings do not affect the other.
        this.friendSettings.setTop(that.friendSettings.isTop());
        this.friendSettings.setNobother(that.friendSettings.isNobother());
        this.userExtraBean = extraBean;
    }

    public UserDetailBean(int userId, String userName, int headFlag, String headFileId, String headSignature, String cellPhone, String pinyin, IUserExtraBean extraBean) {
        // Delegates to the six-argument form, then sets cellPhone and pinyin directly, so the
        // given pinyin is kept as is rather than derived from userName.
        this(userId, userName, headFlag, headFileId, headSignature, extraBean);
        this.cellPhone = cellPhone;
        this.pinyin = pinyin;
    }


    public UserDetailBean(int userId, String userName, int headFlag, String headFileId, String headSignature, IUserExtraBean extraBean) {
        super(userId);
        // Fields are assigned directly, bypassing setUserName, so no pinyin is computed here;
        // getPinyin derives it on demand. An empty headFileId overwrites the default set by super,
        // and getHeadFileId then falls back again.
        this.userName = userName;
        this.headFlag = headFlag;
        this.headFileId = headFileId;
        this.headSignature = headSignature;
        this.userExtraBean = extraBean;
    }

    @Override
    public IUserExtraBean getUserExtraBean() {
        return userExtraBean;
    }
}
