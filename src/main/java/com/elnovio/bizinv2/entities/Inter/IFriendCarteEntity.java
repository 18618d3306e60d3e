/*
 * Extends the SDK user bean with company and position, plus two flags, selected and selectable,
 * that callers can both set and read back.
 */
package com.elnovio.bizinv2.entities.Inter;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface IFriendCarteEntity extends IUserBasicBean{
    public String getCompanyName();

    public String getPosition();

    public boolean isSelected();

    public void setSelected(boolean selected);

    /**
     * 是否支持 selected
     */
    public boolean isSelectable();

    public void setSelectable(boolean selectable);
}
