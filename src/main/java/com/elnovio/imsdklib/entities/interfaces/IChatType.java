/*
 * Chat kind codes: 1 for one-to-one chat, 2 for group chat.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface IChatType {

    int TYPE_SINGLE_CHAT = 1;//单聊

    int TYPE_GROUP_CAHT = 2;//群聊

}
