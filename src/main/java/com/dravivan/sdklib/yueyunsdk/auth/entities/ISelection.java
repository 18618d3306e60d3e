/*
 * Two independent boolean states: whether an object may be selected and whether it currently is.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * 选中标志接口
 */
public interface ISelection {


    void setSelectable(boolean enable);

    boolean isSelectable();

    void setSelected(boolean selected);

    boolean isSelected();
}
