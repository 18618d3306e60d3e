/*
 * Holds one page of business-circle member beans together with an overall count, and passes it
 * between Android components as a Parcelable. The parcel carries the count first and the typed
 * member list second. The Parcel constructor reads them back in that same order, so writeToParcel
 * and that constructor must always change together.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessCircleMemBeanData implements Parcelable {


    @Override
    public String toString() {
        return "BusinessCircleMemBeanData{" +
                "allCount=" + allCount +
                ", pageData=" + pageData +
                '}';
    }

    /**
     * Count reported alongside the page; nothing here ties it to the size of pageData.
     */
    int allCount;
    List<BusinessCircleMemBean> pageData;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<BusinessCircleMemBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<BusinessCircleMemBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * Parcelable requires this static field, and the platform looks it up by name when it rebuilds
     * instances from a Parcel.
     */
    public static final Creator<BusinessCircleMemBeanData> CREATOR = new Creator<BusinessCircleMemBeanData>() {
        @Override
        public BusinessCircleMemBeanData createFromParcel(Parcel in) {
            return new BusinessCircleMemBeanData(in);
        }

        @Override
        public BusinessCircleMemBeanData[] newArray(int size) {
            return new BusinessCircleMemBeanData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allCount);
        // Writes each element through its own writeToParcel, so every member must be a
        // BusinessCircleMemBean that the matching CREATOR can read back.
        dest.writeTypedList(this.pageData);
    }

    public BusinessCircleMemBeanData() {
    }

    protected BusinessCircleMemBeanData(Parcel in) {
        this.allCount = in.readInt();
        // Rebuilds each element with BusinessCircleMemBean's CREATOR, which mirrors the
        // writeTypedList call above.
        this.pageData = in.createTypedArrayList(BusinessCircleMemBean.CREATOR);
    }

}
