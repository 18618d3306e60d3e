/*
 * A Parcelable summit record as filled by SummitListParser: id, logo, name, type, creation time
 * and poster.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import android.os.Parcelable;

public interface ISummitEntity extends Parcelable {

    String getSummitId();
    String getSummitLogo();
    String getSummitName();
    int getSummitType();
    long getCreateTime();
    String getPoster();
}
