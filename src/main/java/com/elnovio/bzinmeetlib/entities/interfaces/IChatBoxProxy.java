/*
 * Extends the chat box type with a venue weight, a venue logo, main and sub venue flags, and the
 * linked group's info.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

public interface IChatBoxProxy extends IChatBox {

    int venueWeight();

    String getVenueLogo();

    boolean isMainVenue();

    boolean isSubVenue();

    IGroupEntity getGroupInfo();
}
