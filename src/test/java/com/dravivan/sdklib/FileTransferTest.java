package com.dravivan.sdklib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): the SDK
// keeps its state in static fields, and this job needs the SDK started by this test.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.FileTransferTest")
public class FileTransferTest {

    /** Records the events of one transfer, in order. */
    private static class Events extends FTransObserver {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override
        public void onOtherEvent(FileTransferParam fileInfo, int serId) {
            seen.add("event " + serId);
        }

        @Override
        public void onSuccess(FileTransferParam fileInfo, int serId) {
            seen.add("success");
        }

        @Override
        public void onFailure(FileTransferParam fileInfo, int flag) {
            seen.add("failure " + flag);
        }

        boolean ended() {
            return seen.contains("success") || seen.toString().contains("failure");
        }
    }

    /**
     * A file uploaded to the file server (the server's id reported as event 10006 before the
     * success) downloads again byte for byte; an id the server does not hold fails with -1008; a
     * local file that already exists or a missing id is answered at once.
     */
    @Test
    public void uploadThenDownloadOverTheFileServer() throws Exception {
        SdkTestSupport.startSdk();
        IFTransManager files = YueyunClient.getInstance().getFTransManager();
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        File local = YFileHelper.newFileByName("up" + System.nanoTime() + ".jpgt");
        Files.write(local.toPath(), bytes);
        String fileId = YFileHelper.getFileIdByName(local.getName());

        FileTransferParam up = new FileTransferParam();
        up.setFileId(fileId);
        up.setFileCategory("2");
        up.setFileType(1);
        up.setFilePath(local.getAbsolutePath());
        Events upEvents = new Events();
        assertTrue(files.upload(up, upEvents) > 0);
        SdkTestSupport.waitUntil("the upload", upEvents::ended);
        assertEquals("[event 10006, success]", upEvents.seen.toString());
        assertEquals(fileId, up.getRealUploadfileId());

        // a caller's key that is a local path (the logo and card uploads) gets an id of the server
        String pathKey = local.getAbsolutePath().substring(0, local.getAbsolutePath().lastIndexOf('.'));
        FileTransferParam[] byPath = new FileTransferParam[1];
        Events pathEvents = new Events() {
            @Override
            public void onSuccess(FileTransferParam fileInfo, int serId) {
                byPath[0] = fileInfo;
                super.onSuccess(fileInfo, serId);
            }
        };
        assertTrue(files.upload(pathKey, "2", 1, local.getAbsolutePath(), pathEvents) > 0);
        SdkTestSupport.waitUntil("the upload under a path key", pathEvents::ended);
        assertEquals("[event 10006, success]", pathEvents.seen.toString());
        assertEquals(pathKey, byPath[0].getFileId());
        assertTrue(byPath[0].getRealUploadfileId().matches("\\w+"));

        String downPath = YFileHelper.getPathByName("down_" + local.getName());
        Events downEvents = new Events();
        assertTrue(files.download(byPath[0].getRealUploadfileId(), "2", 1, downPath, downEvents) > 0);
        SdkTestSupport.waitUntil("the download", downEvents::ended);
        assertEquals("[success]", downEvents.seen.toString());
        assertArrayEquals(bytes, Files.readAllBytes(new File(downPath).toPath()));

        Events missing = new Events();
        files.download("nosuchfile" + System.nanoTime(), "2", 1, YFileHelper.getPathByName("missing.jpgt"), missing);
        SdkTestSupport.waitUntil("the failed download", missing::ended);
        assertEquals("[failure -1008]", missing.seen.toString());

        assertEquals(10012, files.download(fileId, "2", 1, downPath, new Events()));
        assertEquals(10011, files.download(null, "2", 1, downPath, new Events()));
    }
}
