package com.elnovio.imsdklib.entities;

import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

/**
 * The file transfer of one chat message: the transfer plus the message it belongs to and the id
 * that stays the same while the file id goes from the initial to the server's (init <-> real).
 */
public class MessageFileTransTask extends FileTransferParam {

    private String taskId;

    private String messageId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "MessageFileTransTask [taskId=" + taskId + ", messageId=" + messageId + ", " + super.toString() + "]";
    }
}
