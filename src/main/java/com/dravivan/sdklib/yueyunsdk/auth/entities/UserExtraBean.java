/*
 * Settable implementation of IUserExtraBean. Every field starts at its Java default, so gender is
 * null and the local-info flag equals LOCAL_NO_EXTRA until set.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public class UserExtraBean implements IUserExtraBean {


    public static final int LOCAL_NO_EXTRA = 0;
    public static final int LOCAL_HAS_EXTRA = 1;
    private int userId;
    private GenderEnum gender;
    private int localExtraInfoFlag;
    private String birthday;
    private String signature;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public void setLocalExtraInfoFlag(int localExtraInfoFlag) {
        this.localExtraInfoFlag = localExtraInfoFlag;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public GenderEnum getGender() {
        // Returns null rather than NONE when setGender was never called.
        return gender;
    }

    @Override
    public boolean hasLocalInfo() {
        // Only the exact value 1 counts; the default 0 and any other value, e.g. 2, report false.
        return localExtraInfoFlag == LOCAL_HAS_EXTRA;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getSignature() {
        return signature;
    }
}
