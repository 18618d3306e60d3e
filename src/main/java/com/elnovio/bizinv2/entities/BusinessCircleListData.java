/*
 * Carries one page of business circles plus a separate total count, and parcels both so the page
 * can be handed between Android components. The list is written with writeTypedList and rebuilt
 * with BusinessCircleBean.CREATOR, so each element goes through that class's own field order.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessCircleListData implements Parcelable {

    /**
     * Stored independently of pageData; nothing here ties it to the list's size.
     */
    int allCount;
    List<BusinessCircleBean> pageData;

    @Override
    public String toString() {
        return "BusinessCircleListData{" +
                "allCount=" + allCount +
                ", pageData=" + pageData +
                '}';
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<BusinessCircleBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<BusinessCircleBean> pageData) {
        this.pageData = pageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allCount);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.pageData);
    }

    public BusinessCircleListData() {
    }

    protected BusinessCircleListData(Parcel in) {
        this.allCount = in.readInt();
        this.pageData = in.createTypedArrayList(BusinessCircleBean.CREATOR);
    }

    public static final Parcelable.Creator<BusinessCircleListData> CREATOR = new Parcelable.Creator<BusinessCircleListData>() {
        @Override
        public BusinessCircleListData createFromParcel(Parcel source) {
            return new BusinessCircleListData(source);
        }

        @Override
        public BusinessCircleListData[] newArray(int size) {
            return new BusinessCircleListData[size];
        }
    };
}
