/*
 * Integer flags for do-not-disturb: 1 is on, 0 is off.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface IChatNoBother {

    int NO_BOTHER_TRUE = 1;//免打扰

    int NO_BOTHER_FALSE = 0; //关闭免打扰

}
