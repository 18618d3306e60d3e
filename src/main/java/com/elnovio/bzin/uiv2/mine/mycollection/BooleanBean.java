/*
 * Mutable boolean holder that can be written into a Parcel as a single byte. One instance can be
 * shared so that several objects see the same flag when it changes.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanBean implements Parcelable {

    @Override
    public String toString() {
        return "BooleanBean{" +
                "val=" + val +
                '}';
    }

    public boolean isVal() {
        return val;
    }

    public void setVal(boolean val) {
        this.val = val;
    }

    boolean val;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, and the Parcel constructor reads any non-zero byte
        // as true. Any field added later must be written and read in the same order.
        dest.writeByte(this.val ? (byte) 1 : (byte) 0);
    }

    public BooleanBean() {
    }

    protected BooleanBean(Parcel in) {
        this.val = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BooleanBean> CREATOR = new Parcelable.Creator<BooleanBean>() {
        @Override
        public BooleanBean createFromParcel(Parcel source) {
            return new BooleanBean(source);
        }

        @Override
        public BooleanBean[] newArray(int size) {
            return new BooleanBean[size];
        }
    };
}
