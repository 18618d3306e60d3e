/*
 * Static entry points that hand out the singleton message, chat buffer and chat box tables through
 * their interfaces, so callers never reference the concrete table classes.
 */
package com.elnovio.imsdklib.local;

import com.elnovio.imsdklib.local.Interface.IChatBoxTable;
import com.elnovio.imsdklib.local.Interface.IChatBufferTable;
import com.elnovio.imsdklib.local.Interface.IMessageTable;

public class ImTableManager {

    public static IMessageTable getMessageTable() {
        return MessageTable.getInstance();
    }

    public static IChatBufferTable getChatBufferTable() {
        return ChatBufferTable.getInstance();
    }

    public static IChatBoxTable getChatBoxTable() {
        return ChatboxTable.getInstance();
    }
}
