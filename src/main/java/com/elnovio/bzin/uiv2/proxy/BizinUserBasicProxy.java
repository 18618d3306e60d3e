/*
 * Wraps an IBizinUserBasic so it can serve as an item in a multi-type list. Every interface getter
 * and setter forwards to the wrapped object, while getItemType supplies the view type.
 * getExchenageId reaches past the interface to the concrete BizinUserBasic, and Parcelable support
 * writes and restores only the wrapped object.
 */
package com.elnovio.bzin.uiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

public class BizinUserBasicProxy implements IBizinUserBasic, MultiItemEntity {

    @Override
    public String toString() {
        return "BizinUserBasicProxy{" +
                "bizinUserBasic=" + bizinUserBasic +
                '}';
    }

    /**
     * The wrapped entity; setReaded writes straight through to it, so the change is seen by
     * anything else holding the same object.
     */
    IBizinUserBasic bizinUserBasic;

    public BizinUserBasicProxy(IBizinUserBasic bizinUserBasic){
        this.bizinUserBasic  = bizinUserBasic;
    }
    /**
     * A type of 0 is reported as item type 1 and other values pass through unchanged: types 0 and
     * 1 both give 1, and type 3 gives 3.
     */
    @Override
    public int getItemType() {
        if(bizinUserBasic.getType() == 0){
            return 1;
        }else{
            return bizinUserBasic.getType();
        }
    }

    @Override
    public boolean isReaded() {
        return bizinUserBasic.isReaded();
    }

    @Override
    public void setReaded(boolean isReaded) {
        bizinUserBasic.setReaded(isReaded);
    }

    @Override
    public String getProfile() {
        return bizinUserBasic.getProfile();
    }

    @Override
    public String getCompAddr() {
        return bizinUserBasic.getCompAddr();
    }

    @Override
    public int getType() {
        return bizinUserBasic.getType();
    }

    @Override
    public boolean getIsReceivedCarte() {
        return bizinUserBasic.getIsReceivedCarte();
    }

    @Override
    public int getUserId() {
        return bizinUserBasic.getUserId();
    }

    @Override
    public String getCompany() {
        return bizinUserBasic.getCompany();
    }

    @Override
    public String getPosition() {
        return bizinUserBasic.getPosition();
    }

    @Override
    public long getCellphone() {
        return bizinUserBasic.getCellphone();
    }

    @Override
    public String getEmail() {
        return bizinUserBasic.getEmail();
    }

    @Override
    public String getName() {
        return bizinUserBasic.getName();
    }

    /**
     * Returns the exchange card id only when the wrapped object is the concrete BizinUserBasic;
     * any other implementation, or a null field, gives -1.
     */
    public int getExchenageId() {
        if(bizinUserBasic instanceof BizinUserBasic){
            return ((BizinUserBasic) bizinUserBasic).getExchangeCarteId();
        }
        return -1;
    }

    @Override
    public String getBusiCard1() {
        return bizinUserBasic.getBusiCard1();
    }

    @Override
    public String getBusiCard2() {
        return bizinUserBasic.getBusiCard2();
    }

    @Override
    public int getCarId() {
        return bizinUserBasic.getCarId();
    }

    @Override
    public String getLeaveMessage() {
        return bizinUserBasic.getLeaveMessage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wrapped object is the only state written, so it must itself be Parcelable, and the
        // Parcel constructor reads back exactly this one value.
        dest.writeParcelable(this.bizinUserBasic, flags);
    }

    public BizinUserBasicProxy() {
    }

    protected BizinUserBasicProxy(Parcel in) {
        // Reads with BizinUserBasic's class loader, which must be able to load whatever class was
        // written.
        this.bizinUserBasic = in.readParcelable(BizinUserBasic.class.getClassLoader());
    }

    /**
     * Creator used by the framework to rebuild proxies from a Parcel and to allocate typed arrays
     * of them.
     */
    public static final Parcelable.Creator<BizinUserBasicProxy> CREATOR = new Parcelable.Creator<BizinUserBasicProxy>() {
        @Override
        public BizinUserBasicProxy createFromParcel(Parcel source) {
            return new BizinUserBasicProxy(source);
        }

        @Override
        public BizinUserBasicProxy[] newArray(int size) {
            return new BizinUserBasicProxy[size];
        }
    };
}
