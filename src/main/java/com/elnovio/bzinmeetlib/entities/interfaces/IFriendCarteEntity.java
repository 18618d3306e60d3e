/*
 * Adds position, company name and selectable and selected flags, both readable and settable, to
 * the basic user bean.
 */
package com.elnovio.bzinmeetlib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface IFriendCarteEntity extends IUserBasicBean {

    String getPosition();

    String getCompanyName();

    boolean isSelected();

    boolean isSelectable();

    void setSelectable(boolean selectable);

    void setSelected(boolean selected);
}
