/*
 * Static entry point that returns the single ChatBoxService instance as an IChatBoxService.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.service.chatbox.ChatBoxService;

public class ChatBoxManager {

    public static IChatBoxService getChatBoxService() {
        return ChatBoxService.getInstance();
    }
}
