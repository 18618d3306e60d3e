/*
 * A Parcelable read-only view of a meeting user: id, name, role, position, company, cellphone as a
 * long, email, both busi card values and a read flag.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import android.os.Parcelable;

public interface IMeetUserBasic extends Parcelable {

    int getUserId();

    String getName();

    int getRole();

    String getPosition();

    String getCompany();

    long getCellphone();

    String getEmail();

    String getBusiCard1();

    String getBusiCard2();

    boolean isReaded();
}
