/*
 * Wraps an IGroupEntity and adds venue data to it: main-venue and sub-venue flags and a venue
 * logo. Group queries such as id, name, type and settings are forwarded to the wrapped entity,
 * while the venue fields live only on the wrapper. The static factories create wrappers with both
 * flags false and a null logo, so callers set venue data through the setters afterwards. Equality
 * and hashing depend only on the wrapped entity. Parceling writes the flags, then the logo, then
 * the entity, and the Parcel constructor reads them back in that same order.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.elnovio.bzinmeetlib.entities.interfaces.IGroupEntityProxy;
import com.elnovio.groupsdklib.entities.GroupSettings;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupEntityProxy implements IGroupEntityProxy {

    /**
     * Not part of equals or hashCode, and read by venueWeight.
     */
    private boolean mainVenue;
    private boolean subVenue;
    private String venueLogo;

    /**
     * Every forwarded getter dereferences this, so it must be non-null before any of them is
     * called.
     */
    private IGroupEntity groupEntity;


    public GroupEntityProxy(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    /**
     * Builds one new wrapper per element and keeps the input order; an empty input list gives an
     * empty, mutable ArrayList.
     */
    public static List<IGroupEntityProxy> createProxyList(@NonNull List<IGroupEntity> groupEntities) {
        List<IGroupEntityProxy> proxies = new ArrayList<>();
        for (IGroupEntity groupEntity : groupEntities) {
            proxies.add(new GroupEntityProxy(groupEntity));
        }
        return proxies;
    }

    public static IGroupEntityProxy createProxy(@NonNull IGroupEntity groupEntity) {
        return new GroupEntityProxy(groupEntity);
    }

    @Override
    public boolean isMainVenue() {
        return mainVenue;
    }
    public void setMainVenue(boolean mainVenue) {
        this.mainVenue = mainVenue;
    }

    @Override
    public boolean isSubVenue() {
        return subVenue;
    }
    public void setSubVenue(boolean subVenue) {
        this.subVenue = subVenue;
    }

    @Override
    public String getVenueLogo() {
        return venueLogo;
    }


    @Override
    public String toString() {
        return "GroupEntityProxy{" +
                "mainVenue=" + mainVenue +
                ", subVenue=" + subVenue +
                ", venueLogo='" + venueLogo + '\'' +
                ", groupEntity=" + groupEntity +
                '}';
    }

    @Override
    public int venueWeight() {
        // Only the main-venue flag counts. A main venue weighs 10, and a wrapper that is only a
        // sub venue, or neither, weighs 0.
        return isMainVenue() ? 10 : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupEntityProxy that = (GroupEntityProxy) o;
        // Venue flags and logo are ignored, so two wrappers of the same group are equal even when
        // their venue data differs; hashCode uses the same single field to stay consistent.
        return Objects.equals(groupEntity, that.groupEntity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupEntity);
    }

    public void setVenueLogo(String venueLogo) {
        this.venueLogo = venueLogo;
    }

    public IGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    @Override
    public GroupSettings getGroupSettings() {
        // Forwards to the wrapped entity, so it throws NullPointerException if setGroupEntity was
        // given null.
        return groupEntity.getGroupSettings();
    }

    @Override
    public int getGroupId() {
        return groupEntity.getGroupId();
    }

    @Override
    public String getGroupName() {
        return groupEntity.getGroupName();
    }

    @Override
    public int getSponsorId() {
        return groupEntity.getSponsorId();
    }

    @Override
    public String getGroupDesc() {
        return groupEntity.getGroupDesc();
    }

    @Override
    public int getType() {
        return groupEntity.getType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0. The write order must match the Parcel
        // constructor exactly, or every later field is read from the wrong position.
        dest.writeByte(this.mainVenue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subVenue ? (byte) 1 : (byte) 0);
        dest.writeString(this.venueLogo);
        dest.writeParcelable(this.groupEntity, flags);
    }


    protected GroupEntityProxy(Parcel in) {
        this.mainVenue = in.readByte() != 0;
        this.subVenue = in.readByte() != 0;
        this.venueLogo = in.readString();
        // The class loader is used to find the concrete IGroupEntity class recorded in the parcel;
        // the entity is read last because it was written last.
        this.groupEntity = in.readParcelable(IGroupEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupEntityProxy> CREATOR = new Parcelable.Creator<GroupEntityProxy>() {
        @Override
        public GroupEntityProxy createFromParcel(Parcel source) {
            return new GroupEntityProxy(source);
        }

        @Override
        public GroupEntityProxy[] newArray(int size) {
            return new GroupEntityProxy[size];
        }
    };
}
