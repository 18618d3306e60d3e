/*
 * Parcelable contract for a business-card holder: user and card ids, phone, name, job, company,
 * address, profile, two card fields, a received flag and a leave message.
 */
package com.elnovio.bizinv2.entities.Inter;

import android.os.Parcelable;

public interface IBizinUserBasic extends Parcelable {
    public int getUserId();

    /**
     * 名片id
     */
    public int getCarId();

    /***
     * 手机号
     */
    public long getCellphone();

    public String getName();

    public String getPosition();

    public String getEmail();

    public String getCompany();

    public String getCompAddr();

    public String getProfile();

    /**
     * 名片类型
     */
    public int getType();

    public boolean isReaded();

    /**
     * The read flag is the only value this contract lets callers change.
     */
    public void setReaded(boolean readed);

    public boolean getIsReceivedCarte();

    public String getBusiCard1();

    public String getBusiCard2();

    public String getLeaveMessage();
}
