/*
 * Adds company, position and a settable selected flag to the group SDK's user entity.
 */
package com.elnovio.bizinv2.entities.Inter;

import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

public interface IGroupUserCarteEntity extends IGroupUserEntity{
    public String getCompanyName();

    public String getPosition();

    public boolean isSelected();

    public void setSelected(boolean selected);
}
