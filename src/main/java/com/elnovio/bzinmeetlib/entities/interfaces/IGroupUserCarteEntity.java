/*
 * Extends the group user entity with company name, position and a selected flag that callers can
 * set.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

public interface IGroupUserCarteEntity extends IGroupUserEntity {

    String getCompanyName();

    String getPosition();

    boolean isSelected();

    void setSelected(boolean selected);
}
