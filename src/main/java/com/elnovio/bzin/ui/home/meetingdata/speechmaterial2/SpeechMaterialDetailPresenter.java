package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.os.Environment;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.List;

/**
 * Presenter for the material detail screen. It lists one meeting's files and fetches a chosen file
 * as a local PDF.
 */
public class SpeechMaterialDetailPresenter extends BaseAbsPresenter<SpeechMaterialDetailContract.View> implements SpeechMaterialDetailContract.Presenter
{
    public static final String TAG = "SpeechMaterialDetailPresenter";

    /**
     * Results are dropped once checkView() fails, so a reply that arrives after the view has gone
     * does nothing.
     */
    private IBizinNotifyCallback.MeetingMaterialListCallback materialListCallback = new IBizinNotifyCallback.MeetingMaterialListCallback()
    {
        @Override
        public void callbackSucc(List<IMeetingFileEntity> list)
        {
            if (checkView())
                view.handleMaterialList(list);
        }

        @Override
        public void callbackErr(int err)
        {
            if (checkView())
            {
                view.showError(err);
                view.showLoadMoreErr();
            }
        }
    };

    /**
     * One listener serves every download. Success, progress, failure and cancel reach the view;
     * other events are just logged.
     */
    private FTransObserver fTransObserver = new FTransObserver()
    {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int i)
        {
            Log.d(TAG, "onSuccess: " + i + ",id:" + fileTransferParam.getFileId());
            if (checkView())
                view.handleDownLoadSuc(fileTransferParam.getFilePath());
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int i)
        {
            Log.d(TAG, "onFailure: " + i + ",id:" + fileTransferParam.getFileId());
            if (checkView())
                view.showError(i);
        }

        @Override
        public void onProgress(FileTransferParam fileTransferParam, long l, long l1)
        {
            if (checkView() && l1 > 0)
                view.handleDownLoadProgress(l * 100 / l1);
        }

        @Override
        public void onCancel(FileTransferParam fileTransferParam, int i)
        {
            Log.d(TAG, "onCancel: " + i);
            if (checkView())
                view.showError(i);
        }

        @Override
        public void onOtherEvent(FileTransferParam fileTransferParam, int i)
        {
            Log.d(TAG, "onOtherEvent: " + i);
        }
    };

    public SpeechMaterialDetailPresenter(SpeechMaterialDetailContract.View view)
    {
        super(view);
    }

    @Override
    public void reqMeetingMaterialList(String summitId, String meetId, int pageno, int pagesize)
    {
        BizinManager.getService().reqMeetingMaterialList(summitId, meetId, pageno, pagesize, materialListCallback);
    }

    /**
     * Files are stored in a "bzin" folder on external storage. Each is named after the file id and
     * the last path segment of the entry name, plus ".pdf".
     */
    @Override
    public void reqMeetingMaterialDownLoad(IMeetingFileEntity fileEntity)
    {
        File dir = new File(Environment.getExternalStorageDirectory() + "/bzin/");
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        FileTransferParam fileTransferParam = new FileTransferParam();
        fileTransferParam.setFileId(fileEntity.getFileId());
        fileTransferParam.setFileCategory("2");
        fileTransferParam.setFileType(4);
        String fileName = fileEntity.getFileName();
        // Keeping only the last segment stops a name with slashes from reaching outside the bzin
        // folder; e.g. "a/b/talk" becomes "talk".
        if (fileName != null)
            fileName = new File(fileName).getName();
        // This path is both the download target and the cache key checked below, so changing the
        // naming here causes every file to be fetched again. The id keeps files with the same name
        // apart; e.g. id "7" and "talk" give "7_talk.pdf". An id with slashes is cut the same way.
        String filePath = dir + "/" + new File(fileEntity.getFileId() + "_" + fileName).getName() + ".pdf";
        fileTransferParam.setFilePath(filePath);

        // already downloaded: open the local copy directly
        if (YFileUtils.isFileExist(filePath))
            view.handleDownLoadSuc(filePath);
        else
            YueyunClient.getInstance().getFTransManager().download(fileTransferParam, fTransObserver);
    }
}
