/*
 * Shows one picture in a zoomable view, taken from the first local file that exists, or else
 * downloaded. displayImage checks, in order, the path by name, the cached picture path and the
 * thumbnail path. The thumbnail only fills the view while the download to the picture path runs.
 * The observer's callbacks, posted to the main thread, hide the progress and show either the
 * picture or the not-found text. onDestroyView nulls binding and every posted callback checks it
 * first, so transfer events that arrive after the view is gone do nothing.
 */
package com.elnovio.baselib.image.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.databinding.ItemPicturePreviewBinding;

/**
 * One picture of the photo viewer, zoomable. The picture is a local file name or a server file
 * id: a local file is shown at once; otherwise the thumbnail (if any) is shown while the picture
 * is downloaded over the file transfer with the given business type, then the picture. With
 * "exit" a tap on the picture closes the hosting screen.
 */
public class PhotoDisplayFragment extends BaseFragment {

    /**
     * This is the log tag for the download result.
     */
    public static final String TAG = PhotoDisplayFragment.class.getSimpleName();
    public static final String EXTRA_FILE_ID = "EXTRA_FILE_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_EXIT = "EXTRA_EXIT";

    private ItemPicturePreviewBinding binding;
    private String fileId;
    private String type;
    private boolean exit;

    /**
     * The arguments written here are the only source of fileId, type and exit; onCreateView reads
     * them back.
     */
    public static PhotoDisplayFragment newInstanceTcps(String fileId, String type, boolean exit) {
        PhotoDisplayFragment fragment = new PhotoDisplayFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_FILE_ID, fileId);
        args.putString(EXTRA_TYPE, type);
        args.putBoolean(EXTRA_EXIT, exit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemPicturePreviewBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        fileId = args.getString(EXTRA_FILE_ID);
        type = args.getString(EXTRA_TYPE);
        // Without the flag, a tap leaves the screen open.
        exit = args.getBoolean(EXTRA_EXIT, false);

        // All optional overlays start hidden, and displayImage shows the ones its outcome needs.
        binding.gifView.setVisibility(View.GONE);
        binding.iconForword.setVisibility(View.GONE);
        binding.tvPicNotExist.setVisibility(View.GONE);
        binding.downloadProgress.setVisibility(View.GONE);
        binding.zoomView.setMaxScale(5);
        binding.zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // Both checks are needed: the tap may arrive after the fragment is detached, when
                // getActivity returns null.
                if (exit && activity != null) {
                    activity.finish();
                }
            }
        });
        displayImage();
        return binding.getRoot();
    }

    private void displayImage() {
        // An empty id can be neither looked up nor downloaded, so the not-found text is shown at
        // once.
        if (TextUtils.isEmpty(fileId)) {
            binding.tvPicNotExist.setVisibility(View.VISIBLE);
            return;
        }
        // A local file name (a picture not uploaded yet) is shown as it is.
        String namedPath = YFileHelper.getPathByName(fileId);
        if (YFileUtils.isFileExist(namedPath)) {
            showImage(namedPath);
            return;
        }
        // picPath is also the download target, so a picture downloaded earlier is shown without a
        // transfer.
        String picPath = YFileHelper.getPicPath(fileId);
        if (YFileUtils.isFileExist(picPath)) {
            showImage(picPath);
            return;
        }
        String thumbPath = YFileHelper.getThumbPath(fileId);
        if (YFileUtils.isFileExist(thumbPath)) {
            // There is no return here: the thumbnail stays on screen only until the full picture
            // replaces it.
            showImage(thumbPath);
        }
        binding.downloadProgress.setVisibility(View.VISIBLE);
        // The observer receives the progress and the final outcome. The returned code covers only
        // the cases settled at once.
        int rtn = YueyunClient.getInstance().getFTransManager().download(fileId, type, 1, picPath, observer);
        YLog.d(TAG, "download " + fileId + " type " + type + ": " + rtn);
        // Any other code leaves the progress visible and waits for the observer.
        if (rtn == ErrorCode.FILE_IS_LOCAL_EXIST) {
            binding.downloadProgress.setVisibility(View.GONE);
            showImage(picPath);
        } else if (rtn == ErrorCode.FILE_ID_IS_NULL || rtn == ErrorCode.FILE_NOT_EXIST) {
            binding.downloadProgress.setVisibility(View.GONE);
            binding.tvPicNotExist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The observer is created with the fragment, so it exists before displayImage passes it to
     * download. Its callbacks post to the main handler because they change views.
     */
    private final FTransObserver observer = new FTransObserver() {
        @Override
        public void onSuccess(final FileTransferParam param, int errorCode) {
            // Events for other file ids are ignored, so only this page's download updates it.
            if (param.getFileId() == null || !param.getFileId().equals(fileId)) {
                return;
            }
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The view may be destroyed between the post and the run, and binding is then
                    // null.
                    if (binding == null) {
                        return;
                    }
                    binding.downloadProgress.setVisibility(View.GONE);
                    // This shows the path the download was told to write.
                    showImage(YFileHelper.getPicPath(fileId));
                }
            });
        }

        @Override
        public void onProgress(FileTransferParam param, final long current, final long total) {
            // A zero or unknown total would divide by zero, so such events are dropped.
            if (total <= 0) {
                return;
            }
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        // The percentage is computed in long arithmetic before the int cast:
                        // current 512 of total 2048 gives 25.
                        binding.downloadProgress.setProgress((int) (current * 100 / total));
                    }
                }
            });
        }

        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            if (param.getFileId() == null || !param.getFileId().equals(fileId)) {
                return;
            }
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    binding.downloadProgress.setVisibility(View.GONE);
                    binding.tvPicNotExist.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    private void showImage(String path) {
        // Local, cached, thumbnail and downloaded paths all go through this one method.
        binding.zoomView.setImage(ImageSource.uri(path));
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // Recycling frees the zoom view's bitmaps. Nulling binding makes callbacks posted
            // afterwards return early.
            binding.zoomView.recycle();
            binding = null;
        }
        super.onDestroyView();
    }
}
