/*
 * Holds the description of one file attachment as a serializable value object: its id, name, type,
 * media duration, picture size, usage, local path and upload status. The copy constructor copies
 * all nine fields. getFolderFileName and getFileNameByFileId build a storage name from fileId
 * through a YFileHelper helper chosen by fileType: 1 uses makePicName, 2 uses makeAudioName and 3
 * uses makeVideoName. The two methods handle an empty fileId and other type values differently.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.common.constant.FileType;
import com.dravivan.sdklib.yueyunsdk.component.file.FileUsage;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.Serializable;

public class FileParam implements Serializable,FileType,FileUsage{

	private static final long serialVersionUID = -7160797425439510893L;

    /**
     * Upload status codes kept in upStatus. The values are not consecutive, so compare against
     * these constants rather than doing arithmetic or range checks.
     */
    public static final int INIT = 10;
    public static final int UPLOADING = 13;
    public static final int UPLOAD_ERROR = 18;
    public static final int UPLOAD_OK = 17;

	/**
	 * 文件Id
	 */
	private String fileId;

	/**
	 * 文件名称
	 */
	private String fileName;

	/**
	 * 音频或视频时长
	 */
	private int duration;

	/**
	 * 文件类型
	 */
	private int fileType;

    /**
     * Starts at 1 for the no-arg and three-argument constructors; only the copy constructor or
     * setUsage changes it.
     */
    private int usage = 1;

    /**
     * 图片宽度
     */
    private int picW;

    /**
     * 图片高度
     */
    private int picH;

    /**
     * Every new instance starts at INIT unless it is built by the copy constructor, which takes
     * the source's status.
     */
    private int upStatus = INIT;

	private String path;

    public FileParam() {
    }

    /**
     * Copies each field of the source, strings by reference; a null argument throws
     * NullPointerException on the first getter call.
     */
    public FileParam(FileParam fileParam) {
        this.fileId = fileParam.getFileId();
        this.fileName = fileParam.getFileName();
        this.duration = fileParam.getDuration();
        this.fileType = fileParam.getFileType();
        this.path = fileParam.getPath();
        this.picH = fileParam.getPicH();
        this.picW = fileParam.getPicW();
        this.upStatus = fileParam.getUpStatus();
        this.usage = fileParam.getUsage();

    }

    /**
     * duration, picW and picH stay 0, path stays null, upStatus stays INIT and usage stays 1.
     */
    public FileParam(String fileId, String fileName, int fileType) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    public int getPicW() {
        return picW;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public int getPicH() {
        return picH;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    /**
     * 获取存到本地存储卡中的文件名称
     */
    public String getFolderFileName() {
        String fileName = this.getFileId();
        // An id that is null or "" returns the plain fileName, so no name helper is applied.
        if (TextUtils.isEmpty(fileName)) {
            return this.getFileName();
        }
        // Although default is written first, it only runs for values other than 1, 2 and 3; for
        // example, fileType 0 or 4 gets makeTxtName.
        switch (fileType) {
            default:
                fileName = YFileHelper.makeTxtName(fileName);
                break;
            case 2:
                fileName = YFileHelper.makeAudioName(fileName);
                break;
            case 3:
                fileName = YFileHelper.makeVideoName(fileName);
                break;
            case 1:
                fileName = YFileHelper.makePicName(fileName);
                break;
        }
        return fileName;
    }

    /**
     * 根据fileId获取文件名称(只针对音频、视频、图片文件)
     */
    public String getFileNameByFileId() {
        // Unlike getFolderFileName, this has no empty-id fallback, and any type other than 1, 2 or
        // 3 yields "" instead of a text name.
        if (fileType == 2) {
            return YFileHelper.makeAudioName(fileId);
        } else if (fileType == 3) {
            return YFileHelper.makeVideoName(fileId);
        } else if (fileType == 1) {
            return YFileHelper.makePicName(fileId);
        }
        return "";
    }

    @Override
	public String toString() {
		// path, picW, picH and upStatus are left out of this text.
		return "FileParam [fileId=" + fileId + ", fileName=" + fileName
				+ ", duration=" + duration + ", fileType=" + fileType
                + ", usage=" + usage
                + "]";
	}

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
