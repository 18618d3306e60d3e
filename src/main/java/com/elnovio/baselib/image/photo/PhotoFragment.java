/*
 * Starts the camera, the system gallery, the multi-picture screens or the crop screen for a
 * result, and turns the returned picture into a compressed copy in the app's file store. It then
 * calls hooks that subclasses override: onCropComplete for one picture, onChooseMultiPicPrepareOk
 * for a list, and onCropPhoto to add extras before cropping. Working file names are built from the
 * current time and kept in private shared preferences. A subclass reads the finished name through
 * getInitPicName inside onCropComplete. outPutUri, the camera's target, goes into the saved
 * instance state so onActivityResult can still find the photo after the fragment is recreated.
 */
package com.elnovio.baselib.image.photo;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.R;
import com.elnovio.baselib.image.clip.ClipImageActivity;
import com.elnovio.baselib.utils.TUriParse;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment twin of PhotoActivity: take, pick, crop and multi-pick pictures for the fragment's
 * screen; the results arrive in the same hooks (onCropComplete, onCropPhoto,
 * onChooseMultiPicPrepareOk).
 */
public class PhotoFragment extends BaseFragment {

	/**
	 * Seven consecutive request codes, 10001 to 10007; onActivityResult sends each one to its own
	 * handler.
	 */
	public static final int REQUEST_CODE_TAKE_PHOTO = 10001;
	public static final int REQUEST_CODE_CHOOSE_PHOTO = REQUEST_CODE_TAKE_PHOTO + 1;
	private static final int REQUEST_CODE_CROP_PHOTO = REQUEST_CODE_CHOOSE_PHOTO + 1;
	private static final int REQUEST_CODE_CHOOSE_CROP_PHOTO = REQUEST_CODE_CROP_PHOTO + 1;
	private static final int REQUEST_CODE_TAKE_CROP_PHOTO = REQUEST_CODE_CHOOSE_CROP_PHOTO + 1;
	public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO = REQUEST_CODE_TAKE_CROP_PHOTO + 1;
	public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO1 = REQUEST_CODE_MUTI_CHOOSE_PHOTO + 1;

	private static final String SHARE_ID_INIT_PIC_NAME = "INIT_PIC_NAME";
	private static final String SHARE_ID_CROP_PIC_NAME = "CROP_PIC_NAME";
	private static final String PHOTO_SHARE_NAME = "PHOTO_SHARE_NAME";

	protected Uri outPutUri;

	/**
	 * The camera result handlers read outPutUri, so it has to survive the fragment being recreated
	 * while the camera is open.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("outPutUri", outPutUri);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			outPutUri = savedInstanceState.getParcelable("outPutUri");
		}
	}

	protected void setInitPicName() {
		StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.currentTime()).append("init").append(".jpgt");
		String name = sb.toString();
		SharedPreferences preferences = getPShare();
		// commit writes at once, so the getInitPicName that follows in the same flow sees the new
		// name.
		preferences.edit().putString(SHARE_ID_INIT_PIC_NAME, name).commit();
	}

	protected String getInitPicName() {
		SharedPreferences shared = getPShare();
		// Empty when no name has been stored yet.
		return shared.getString(SHARE_ID_INIT_PIC_NAME, "");
	}

	protected void setCropPicName() {
		StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.currentTime()).append("crop").append(".jpgt");
		String name = sb.toString();
		SharedPreferences preferences = getPShare();
		preferences.edit().putString(SHARE_ID_CROP_PIC_NAME, name).commit();
	}

	protected String getCropPicName() {
		SharedPreferences shared = getPShare();
		return shared.getString(SHARE_ID_CROP_PIC_NAME, "");
	}

	private SharedPreferences getPShare() {
		// Needs the fragment to be attached, since the preferences are opened through its
		// activity.
		return getActivity().getSharedPreferences(PHOTO_SHARE_NAME, Context.MODE_PRIVATE);
	}

	protected void takePhoto() {
		takePhoto(REQUEST_CODE_TAKE_PHOTO);
	}

	/**
	 * Sets a new init name first. The camera writes into that file, and the
	 * REQUEST_CODE_TAKE_PHOTO result keeps the same name for the compressed copy.
	 */
	protected void takePhoto(int reqCode) {
		setInitPicName();
		try {
			Intent openCameraIntent = new Intent();
			File file = new File(YFileHelper.getExternalFilesDir(), getInitPicName());
			// An empty file is created up front so a Uri can be built for it before the camera
			// writes the photo.
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					YLog.e(e);
				}
			}
			Uri uriForFile = Uri.fromFile(file);
			// From API 23 on, the camera gets the Uri that TUriParse converts from the file Uri;
			// before that it gets the file Uri itself.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				outPutUri = TUriParse.convertFileUriToFileProviderUri(getActivity(), uriForFile);
			} else {
				outPutUri = uriForFile;
			}
			// Lets the camera app use the Uri it is given.
			openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
			startActivityForResult(openCameraIntent, reqCode);
		} catch (Exception catchE) {
			showTip(getString(R.string.check_camare));
			YLog.e(catchE);
		}
	}

	protected void takePhotoAndCrop() {
		setInitPicName();
		try {
			Intent openCameraIntent = new Intent();
			File file = new File(YFileHelper.getExternalFilesDir(), getInitPicName());
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					YLog.e(e);
				}
			}
			Uri uriForFile = Uri.fromFile(file);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				outPutUri = TUriParse.convertFileUriToFileProviderUri(getActivity(), uriForFile);
			} else {
				outPutUri = uriForFile;
			}
			openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
			// Same as takePhoto except for the request code, whose result goes on to cropPhoto
			// instead of straight to compression.
			startActivityForResult(openCameraIntent, REQUEST_CODE_TAKE_CROP_PHOTO);
		} catch (Exception catchE) {
			showTip(getString(R.string.check_camare));
			YLog.e("catch", catchE);
		}
	}

	protected void choosePhoto() {
		try {
			Intent openAlbumIntent = new Intent();
			openAlbumIntent.setAction(Intent.ACTION_PICK);
			// ACTION_PICK on the shared image collection returns a single content Uri in the
			// result's data.
			openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(openAlbumIntent, REQUEST_CODE_CHOOSE_PHOTO);
		} catch (Exception catchE) {
			showTip("请检查相册权限");
			YLog.e("catch", catchE);
		}
	}

	protected void chooseMutilPhoto() {
		try {
			// The screen is loaded by class name at run time. If it cannot be loaded, the error is
			// only logged and nothing starts.
			Class toClass = Class.forName("com.elnovio.baselib.image.photochooser.MultiPhotoSelectActivity");
			Intent openAlbumIntent = new Intent(getActivity(), toClass);
			startActivityForResult(openAlbumIntent, REQUEST_CODE_MUTI_CHOOSE_PHOTO);
		} catch (Exception e) {
			YLog.e("chooseMutilPhoto exp:" + e.toString());
		}
	}

	protected void chooseMutilPhoto(int maxModeCount) {
		try {
			Class toClass = Class.forName("com.elnovio.baselib.image.photochooser.AlbumActivity");
			Intent openAlbumIntent = new Intent(getActivity(), toClass);
			// The limit passes as the "max_size_limit" extra. This screen returns its list as a
			// string ArrayList, read by onChooseMutilComplete1.
			openAlbumIntent.putExtra("max_size_limit", maxModeCount);
			startActivityForResult(openAlbumIntent, REQUEST_CODE_MUTI_CHOOSE_PHOTO1);
		} catch (Exception e) {
			YLog.d(PhotoFragment.class.getSimpleName(), "chooseMutilPhoto exp:" + e.toString());
		}
	}

	protected void choosePhotoAndCrop() {
		try {
			Intent openAlbumIntent = new Intent();
			openAlbumIntent.setAction(Intent.ACTION_PICK);
			// Unlike choosePhoto, only JPEG pictures are offered when the pick is to be cropped.
			openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
			startActivityForResult(openAlbumIntent, REQUEST_CODE_CHOOSE_CROP_PHOTO);
		} catch (Exception catchE) {
			showTip("请检查相册权限");
			YLog.e("catch", catchE);
		}
	}

	protected void cropPhoto(final String orgUri) {
		YLog.e("cropPhoto enter:" + orgUri);
		if (TextUtils.isEmpty(orgUri)) {
			ToastUtils.showMessage(R.string.no_photo);
			return;
		}
		// Each crop gets a fresh name. ClipImageActivity receives the source path and the
		// destination path built from it.
		setCropPicName();
		Intent i = new Intent(getActivity(), ClipImageActivity.class);
		i.putExtra("path", orgUri);

		String destPath = YFileHelper.appendBase(getCropPicName());
		i.putExtra("desPath", destPath);
		// The hook runs before the intent is started, so extras a subclass adds there reach the
		// crop screen.
		onCropPhoto(i);
		startActivityForResult(i, REQUEST_CODE_CROP_PHOTO);
	}

	protected void onCropPhoto(Intent intent) {
		//on crop photo to add some extra param
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_TAKE_PHOTO: {
					String filePath = TUriParse.getFilePathWithUri(outPutUri, getActivity());
					// The path comes from outPutUri through TUriParse, with the Uri's own path as
					// a fallback. freshName is false so the compressed copy keeps the name set in
					// takePhoto.
					copyPhoto2(TextUtils.isEmpty(filePath) ? outPutUri.getPath() : filePath, false);
					break;
				}
				case REQUEST_CODE_CHOOSE_PHOTO: {
					onChooseComplete(data, false, requestCode);
					break;
				}
				case REQUEST_CODE_CROP_PHOTO: {
					onChooseCropComplete();
					break;
				}
				case REQUEST_CODE_CHOOSE_CROP_PHOTO: {
					onChooseComplete(data, true, requestCode);
					break;
				}
				case REQUEST_CODE_TAKE_CROP_PHOTO: {
					String filePath = TUriParse.getFilePathWithUri(outPutUri, getActivity());
					cropPhoto(TextUtils.isEmpty(filePath) ? outPutUri.getPath() : filePath);
					break;
				}
				case REQUEST_CODE_MUTI_CHOOSE_PHOTO:
					onChooseMutilComplete(data, false, requestCode);
					break;
				case REQUEST_CODE_MUTI_CHOOSE_PHOTO1:
					onChooseMutilComplete1(data, false, requestCode);
					break;
				default:
			}
		}
	}

	protected void onChooseCropComplete() {
		// the fragments that crop (org logo, head) take the cropped picture in onCropComplete
		onCropComplete();
	}

	/**
	 * crop and requestCode are not used in this path.
	 */
	protected void onChooseMutilComplete1(Intent data, boolean crop, int requestCode) {
		if (data == null) {
			return;
		}
		List<String> files = data.getStringArrayListExtra("photos");
		// The progress dialog shows only for a non-empty list. The task still runs for a null or
		// empty list and then reports an empty result.
		if (null != files && files.size() != 0) {
			showProgress("\u8bf7\u7a0d\u7b49...");
		}
		new MultiPhotoTask().execute(files);
	}

	class MultiPhotoTask extends AsyncTask<List<String>, Integer, List<String>> {

		@Override
		protected List<String> doInBackground(List<String>... lists) {
			List<String> fileNames = new ArrayList<>();
			List<String> list = lists[0];
			// Each readable source is scaled down to about the screen width, turned by its stored
			// rotation, and saved by quality under its own new name. A thumbnail is made if none
			// exists. Paths that fail the file check or do not decode are skipped, so the result
			// can be shorter than the input.
			for (int i = 0; list != null && i < list.size(); i++) {
				String srcPath = list.get(i);
				if (YFileUtils.isFileValid(srcPath)) {
					String desName = genInitPicName();
					Bitmap bitmap = BitmapUtils.lessenUriImage(srcPath, UIUtils.getScreenWidth());
					int degree = YFileUtils.readPictureDegree(srcPath);
					if (null != bitmap) {
						Bitmap bitmapNew = BitmapUtils.rotaingImageView(degree, bitmap);
						BitmapUtils.compressImageByQuality(bitmapNew, desName);
						String file = YFileHelper.getFileIdByName(desName);
						if (!YFileHelper.isThumbExist(file)) {
							String thumPath = YFileHelper.getExistPathById(file);
							BitmapUtils.generateThumbByPath(thumPath);
						}
						fileNames.add(desName);
					}
				}
			}
			return fileNames;
		}

		@Override
		protected void onPostExecute(List<String> fileNames) {
			dismissProgress();
			onChooseMultiPicPrepareOk(fileNames);
		}
	}

	private String genInitPicName() {
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.currentTime()).append("init").append(".jpgt");
		return sb.toString();
	}

	/**
	 * Each path gets its own fresh name and compression, so onCropComplete runs once per picture.
	 */
	protected void onChooseMutilComplete(Intent data, boolean crop, int requestCode) {
		if (data == null) {
			return;
		}
		List<String> files = (ArrayList<String>) data.getSerializableExtra("photos");
		for (int i = 0; i < files.size(); i++) {
			String srcPath = files.get(i);
			copyPhoto2(srcPath, true);
		}
	}

	public void onChooseMultiPicPrepareOk(List<String> picName) {

	}


	/**
	 * Copies in 10 KB chunks until read returns -1. In finally, the output is flushed and closed
	 * if it was opened, and the input stream is closed. IO errors are logged, not thrown.
	 */
	public static void inputStreamToFile(InputStream ins, File file) {
		if (file == null) {
			YLog.e("inputStreamToFile", "inputStreamToFile:file not be null");
		}
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(file);
			int bytesRead = 0;
			byte[] buffer = new byte[10240];
			while ((bytesRead = ins.read(buffer)) != -1) {
				os.write(buffer, 0, bytesRead);
			}
		} catch (IOException e) {
			YLog.e("inputStreamToFile", "InputStream \u5199\u5165\u6587\u4ef6\u51fa\u9519:" + e.toString());
		} finally {
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The picked picture is first copied into a newly named file when its path can be resolved. If
	 * that copy is still empty, the raw Uri path is used instead. On the non-crop branch
	 * copyPhoto2 sets yet another name, so the compressed result and this copy end up under
	 * different names.
	 */
	public void onChooseComplete(Intent data, boolean crop, int requestCode) {
		if (data != null && data.getData() != null) {
			Uri selectUri = data.getData();
			try {
				setInitPicName();
				File file = new File(YFileHelper.getExternalFilesDir(), getInitPicName());
				if (!file.exists()) {
					try {
						file.createNewFile();
					} catch (IOException e) {
						YLog.e(e);
					}
				}

				String imagePath = handleImage(data);
				if (!TextUtils.isEmpty(imagePath)) {
					YFileUtils.copyFileByPath(imagePath, file.getPath());
				}
				YLog.e("on choose uri:" + selectUri);
				String filePath2 = file.length() > 0 ? file.getPath() : null;
				YLog.e("on choose filePath2:" + filePath2);
				if (!TextUtils.isEmpty(filePath2)) {
					if (crop) {
						cropPhoto(filePath2);
					} else {
						copyPhoto2(filePath2, true);
					}
				} else {
					if (crop) {
						cropPhoto(selectUri.getPath());
					} else {
						copyPhoto2(selectUri.getPath(), true);
					}
				}
			} catch (Exception e) {
				ToastUtils.showMessage(R.string.no_photo);
				e.printStackTrace();
			}
		}
	}

	private String handleImage(Intent data) {
		String imagePath = null;
		Uri uri = data.getData();
		// Document Uris are resolved by provider. For media, the part of the document id after the
		// colon is looked up by _ID among external images. For downloads, the numeric id is
		// appended to the public downloads Uri. Plain content Uris are queried directly, file Uris
		// give their path, and anything else gives null.
		if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				String id = docId.split(":")[1];
				String selection = MediaStore.Images.Media._ID + "=" + id;
				imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
						Long.valueOf(docId));
				imagePath = getImagePath(contentUri, null);
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			imagePath = getImagePath(uri, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			imagePath = uri.getPath();
		}
		return imagePath;
	}

	private String getImagePath(Uri uri, String selection) {
		String path = null;
		Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
		if (cursor != null) {
			try {
				// Reads the DATA column of the first row only. The cursor is closed in finally
				// even if the read throws.
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				}
			} finally {
				cursor.close();
			}
		}
		return path;
	}

	private void copyPhoto(String srcPath) {
		if (!YFileUtils.isFileValid(srcPath)) {
			ToastUtils.showMessage(R.string.photo_not_exist);
			return;
		}
		setInitPicName();
		// Pictures are scaled down to a target of 720 px, turned by their stored rotation, saved
		// under a new init name, and given a thumbnail before onCropComplete.
		int lessenSize = 720;
		int degree = YFileUtils.readPictureDegree(srcPath);

		Bitmap lessenBitmap = BitmapUtils.lessenUriImage(srcPath, lessenSize);
		Bitmap rotaImag = BitmapUtils.rotaingImageView(degree, lessenBitmap);
		String desName = getInitPicName();
		BitmapUtils.compressImageByQuality(rotaImag, desName);
		String file = YFileHelper.getFileIdByName(desName);
		if (!YFileHelper.isThumbExist(file)) {
			String thumPath = YFileHelper.getExistPathById(file);
			BitmapUtils.generateThumbByPath(thumPath);
		}
		onCropComplete();
	}

	private void copyPhoto2(final String srcPath, boolean freshName) {
		YLog.e("copyPhoto2 :" + srcPath);
		if (TextUtils.isEmpty(srcPath)) {
			ToastUtils.showMessage(R.string.no_photo);
			return;
		}
		if (freshName) {
			setInitPicName();
		}
		// Captured as final so the Luban callbacks still use this picture's name, even if another
		// pick changes the stored one meanwhile.
		final String initName = getInitPicName();

		List<String> list = new ArrayList<>();
		list.add(srcPath);
		Luban.with(getActivity()).load(list).ignoreBy(80)
				.setTargetDir(YFileHelper.getUserDir() + "/")
				.filter(new CompressionPredicate() {
					@Override
					public boolean apply(String path) {
						// GIFs and empty paths are left out of compression. Luban then hands back
						// the source file unchanged, which onSuccess handles.
						return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
					}
				})
				.setRenameListener(new OnRenameListener() {
					@Override
					public String rename(String filePath) {
						YLog.e("onTakepicComplete last name :" + filePath);
						// The compressed output is named with the init name, so its file id
						// matches what getInitPicName returns.
						return initName;
					}
				})
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
						showProgress("\u6b63\u5728\u5904\u7406\u56fe\u7247");
						YLog.e("OnCompressListener onStart");
					}

					@Override
					public void onSuccess(File file) {
						dismissProgress();
						YLog.e("onTakepicComplete file path:" + file.getAbsolutePath());
						// When the returned file is the source itself, nothing was compressed, so
						// the source is copied under the init name. Either way, the picture then
						// exists under initName.
						if (srcPath.equals(file.getAbsolutePath())) {
							// 不支持压缩的格式，也复制压缩文件里
							YLog.e("\u672a\u538b\u7f29 file path:" + file.getAbsolutePath());
							File orgFile = YFileHelper.newFileByName(initName);
							String desPath = orgFile.getAbsolutePath();
							YFileUtils.copyFileByPath(srcPath, desPath);
						} else {
							YLog.e("\u538b\u7f29\u6210\u529f file path:" + file.getAbsolutePath());
						}
						String desFileId = YFileHelper.getFileIdByName(initName);
						if (!YFileHelper.isThumbExist(desFileId)) {
							String thumPath = YFileHelper.getExistPathById(desFileId);
							BitmapUtils.generateThumbByPath(thumPath);
						}
						// Stores this picture's name again before the hook, so getInitPicName
						// inside onCropComplete returns it even if another call changed the stored
						// name.
						getPShare().edit().putString(SHARE_ID_INIT_PIC_NAME, initName).commit();
						onCropComplete();
					}

					@Override
					public void onError(Throwable e) {
						// On failure the progress dialog is dismissed and a toast is shown;
						// onCropComplete is not called.
						dismissProgress();
						YLog.e("OnCompressListener onError");
						showTip("\u5904\u7406\u56fe\u7247\u5931\u8d25.");
					}
				}).launch();
	}

	/** A screen that keeps its own copy of a taken photo compresses it here. */
	protected void compressImage() {
	}

	/**
	 * Called after a single picture is stored, with getInitPicName giving its file name, and also
	 * when the crop screen returns OK.
	 */
	protected void onCropComplete() {
		//on choose photo complete to do something
	}
}
