/*
 * Returns the send-data string for a media message, chosen by its message type: types 1 and 3 use
 * the audio/video packager, type 2 the photo packager and type 4 the file packager. Chat types 2
 * and 1 use the same mapping. Any other chat type or message type yields null, so callers must
 * handle a null body.
 */
package com.elnovio.imsdklib.service.msgcidbodyutil;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.pkgs.AudioVideoMessagePkg;
import com.elnovio.imsdklib.remote.pkgs.FileMessagePkg;
import com.elnovio.imsdklib.remote.pkgs.PhotoMessagePkg;

public class MsgBodyJudgeUtils {
    /**
     * 获取媒体消息内容
     */
    public static String createMediaMessageBody(ImMessage imMessage) {
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                case 3:
                    return AudioVideoMessagePkg.createAudioVideoSendData(imMessage);
                case 2:
                    return PhotoMessagePkg.createPhotoSendData(imMessage);
                case 4:
                    return FileMessagePkg.createFileSendData(imMessage);
                default:
                    break;
            }
        } else if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                case 3:
                    return AudioVideoMessagePkg.createAudioVideoSendData(imMessage);
                case 2:
                    return PhotoMessagePkg.createPhotoSendData(imMessage);
                case 4:
                    return FileMessagePkg.createFileSendData(imMessage);
                default:
                    break;
            }
        }

        // Reached for any chat type or message type not listed above; null is the only failure
        // signal this method gives.
        return null;
    }
}
