/*
 * Extends the group entity with a venue weight, a venue logo and main and sub venue flags.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

public interface IGroupEntityProxy extends IGroupEntity {

    int venueWeight();

    String getVenueLogo();

    boolean isMainVenue();

    boolean isSubVenue();
}
