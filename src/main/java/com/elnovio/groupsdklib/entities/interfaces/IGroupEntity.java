/*
 * Parcelable read-only view of one group: id, name, type, description, sponsor id and settings.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.GroupSettings;

public interface IGroupEntity extends Parcelable, IGroupType {
    int getGroupId();
    String getGroupName();
    int getType();
    String getGroupDesc();
    int getSponsorId();
    GroupSettings getGroupSettings();
}
