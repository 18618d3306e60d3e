/*
 * Protocol constants for the article module: its service id and command codes.
 */
package com.elnovio.contentmngsdklib.constant;

public interface ArticleDefine {
    byte SERVICE_ID = 0x20 ;

    int CMD_CD_PUSH = 0x10;
    int CMD_CD_AUTO_REF = 0x11;
    int CMD_CD_USER_REF = 0x12;
    int CMD_CD_LOW_CONTENT = 0x13;
}
