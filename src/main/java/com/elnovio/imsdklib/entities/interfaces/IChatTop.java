/*
 * Integer flags for pinning a chat: 1 pinned, 0 not.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface IChatTop {

    int CHAT_TOP_TRUE = 1;//置顶

    int CHAT_TOP_FALSE = 0; //取消置顶

}
