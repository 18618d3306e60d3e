/*
 * Holds one shared file's record, with its ids, name, size, uploader, transfer direction, local
 * path, progress, status and key, all read and written through plain getters and setters. Equality
 * and hashing use only initFileId, name, dirId, orgId and realFileId. Progress, status, path and
 * the other fields can change without changing which file an instance matches. clone gives a
 * field-by-field copy. The nested constant classes hold the values expected in status and type.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities.sharefile;

public class ShareFile implements Cloneable {

	/**
	 * Part of the equality key used by equals and hashCode, unlike enterpriseId and fileSize
	 * below.
	 */
	private String dirId;
	private String enterpriseId;
	private long fileSize;
	/** 文件类型 **/
	private int fileType;
	/** 文件ID **/
	private String initFileId;
	/** 文件名 **/
	private String name;
	/** 团队(自己所在)id **/
	private String orgId;
	/** 真实文件id **/
	private String realFileId;
	/** 上传的时间戳 **/
	private long uploadTimeStamp;
	/** 上传者 **/
	private int uploadUserId;
	/** 传输方向, 见 ShareFileType **/
	private int type;
	/** 文件保存在本地的路径 **/
	private String localPath;
	/** 进度 **/
	private int progress;
	/**
	 * A newly built instance reports STATUS_INIT until setStatus is called; the other int fields
	 * start at 0, which is not a defined status value.
	 */
	private int status = ShareFileStatus.STATUS_INIT;
	/**
	 * Not part of equals or hashCode, so two records that differ only in key still match.
	 */
	private String key;

	/**
	 * Object.clone makes a shallow copy of every field; since the class is Cloneable the catch is
	 * not reached in practice, so the result is non-null and callers cast it back to ShareFile.
	 */
	@Override
	public Object clone() {
		ShareFile cloned = null;
		try {

			cloned = (ShareFile) super.clone();

		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return cloned;
	}

	/**
	 * Null-safe comparison of the five identity fields, where two nulls count as equal; the
	 * getClass check keeps a subclass instance from equaling a ShareFile. Example: two records
	 * with the same ids, name and dirId but progress 10 and 90 are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ShareFile shareFile = (ShareFile) o;

		if (initFileId != null ? !initFileId.equals(shareFile.initFileId)
				: shareFile.initFileId != null)
			return false;
		if (name != null ? !name.equals(shareFile.name)
				: shareFile.name != null)
			return false;
		if (dirId != null ? !dirId.equals(shareFile.dirId)
				: shareFile.dirId != null)
			return false;
		if (orgId != null ? !orgId.equals(shareFile.orgId)
				: shareFile.orgId != null)
			return false;
		return realFileId != null ? realFileId.equals(shareFile.realFileId)
				: shareFile.realFileId == null;

	}

	public String getDirId() {
		return dirId;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public long getFileSize() {
		return fileSize;
	}

	public int getFileType() {
		return fileType;
	}

	public String getInitFileId() {
		return initFileId;
	}

	public String getKey() {
		return key;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getName() {
		return name;
	}

	public String getOrgId() {
		return orgId;
	}

	public int getProgress() {
		return progress;
	}

	public String getRealFileId() {
		return realFileId;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public long getUploadTimeStamp() {
		return uploadTimeStamp;
	}

	public int getUploadUserId() {
		return uploadUserId;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields in the same order as equals, using multiplier 31 and 0 for
		// null, so equal records always hash alike; any field added to equals must be added here
		// too.
		int result = initFileId != null ? initFileId.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (dirId != null ? dirId.hashCode() : 0);
		result = 31 * result + (orgId != null ? orgId.hashCode() : 0);
		result = 31 * result + (realFileId != null ? realFileId.hashCode() : 0);
		return result;
	}

	public void setDirId(String dirId) {
		this.dirId = dirId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public void setInitFileId(String initFileId) {
		this.initFileId = initFileId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRealFileId(String realFileId) {
		this.realFileId = realFileId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUploadTimeStamp(long uploadTimeStamp) {
		this.uploadTimeStamp = uploadTimeStamp;
	}

	public void setUploadUserId(int uploadUserId) {
		this.uploadUserId = uploadUserId;
	}

	/**
	 * Values for the status field; STATUS_INIT is the default set at construction.
	 */
	public static class ShareFileStatus {
		public static final int STATUS_INIT = 1;
		public static final int STATUS_SUCCESS = 2;
		public static final int STATUS_FAILURE = 3;
		public static final int STATUS_GOING = 4;
		public static final int STATUS_WAITING = 5;
		public static final int STATUS_UPLOAD_SUCCESS = 6;
		public static final int STATUS_GET_UPLOAD_ID_SUCCESS = 7;
	}

	/**
	 * Values for the type field, giving the transfer direction.
	 */
	public static class ShareFileType {
		public static final int TYPE_DOWNLOAD = 1;
		public static final int TYPE_UPLOAD = 2;
	}
}
