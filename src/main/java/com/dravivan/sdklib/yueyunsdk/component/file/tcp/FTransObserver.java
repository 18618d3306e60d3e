/*
 * Base listener for file transfer events: every callback has an empty body, so a subclass
 * overrides only the progress, success, cancel, failure or other events it handles.
 */
package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

public abstract class FTransObserver {


    public void onProgress(FileTransferParam fileInfo, long currentPos, long totalSize){


    };

    public void onSuccess(FileTransferParam fileInfo, int serId){


    };

   public void onOtherEvent(FileTransferParam fileInfo, int serId){


    };

    public void onCancel(FileTransferParam fileInfo, int flag){


    };

    public void onFailure(FileTransferParam fileInfo, int flag){



    };
}
