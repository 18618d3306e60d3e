package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * Adds an extended profile to the basic bean; the extra bean is held as given and cannot be
 * replaced.
 */
public class UserDetailBean extends UserBasicBean implements IUserDetailBean {

    public static final String TAG = UserDetailBean.class.getSimpleName();
    private final IUserExtraBean userExtraBean;

    public UserDetailBean(UserBasicBean that, IUserExtraBean extraBean) {
        // Only the userId is taken from that; the other fields start as the userId constructor
        // leaves them.
        super(that.userId);
        this.userExtraBean = extraBean;
    }

    public UserDetailBean(int userId, String userName, int headFlag, String headFileId, String headSignature, String cellPhone, String pinyin, IUserExtraBean extraBean) {
        super(userId);

        this.userExtraBean = extraBean;
    }


    public UserDetailBean(int userId, String userName, int headFlag, String headFileId, String headSignature, IUserExtraBean extraBean) {
        super(userId);
        this.userExtraBean = extraBean;
    }

    @Override
    public IUserExtraBean getUserExtraBean() {
        return userExtraBean;
    }
}
