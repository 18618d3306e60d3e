/*
 * Serializable record of one shared folder, holding its creation time, enterprise, id, name, the
 * current user's orgId and three permission ints. Equality and hashing use only id and orgId, so
 * two instances for the same folder and org match whatever their name or permissions.
 * isSelfVisible reads the three permission values against the PERMISSION_ constants defined here.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities.sharefile;

import java.io.Serializable;

public class ShareFileDir implements Serializable {

	/**
	 * Explicit value so Java serialization does not derive one from the class shape; changing it
	 * makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 3530463492904134430L;
	/** 无权限 **/
	public static final int PERMISSION_DISIBLE = 0;
	/** 有权限 **/
	public static final int PERMISSION_VISIBLE = 1;
	/** 创建时间 **/
	private long createTime;
	/** 团队id **/
	private String enterpriseId;
	/** 文件夹id **/
	private String id;
	/** 文件夹名字 **/
	private String name;
	/** 当前用户所在团队id **/
	private String orgId;
	/** 组成员权限 **/
	private int permissionMem;
	/** 子团队权限 **/
	private int permissionSub;
	/**
	 * Third permission value, checked together with permissionMem and permissionSub by
	 * isSelfVisible.
	 */
	private int permissionVip;

	private int getBitValue(int permission, int type) {
		return (byte) (type == 1 ? permission >> 2 & 0xFF
				: type == 2 ? (permission & 0x02) >> 1 : permission & 0x01);
	}

	private boolean hasOperationPermission(int type) {
		return false;
	}

	/**
	 * Compares only id and orgId, null-safe, with two nulls counting as equal; a subclass instance
	 * never equals a ShareFileDir because of the getClass check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || getClass() != obj.getClass())
			return false;

		ShareFileDir that = (ShareFileDir) obj;

		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		return orgId != null ? orgId.equals(that.orgId) : that.orgId == null;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getOrgId() {
		return orgId;
	}

	public int getPermissionMem() {
		return permissionMem;
	}

	public int getPermissionSub() {
		return permissionSub;
	}

	public int getPermissionVip() {
		return permissionVip;
	}

	public boolean hasDeletePermission() {
		return false;
	}

	public boolean hasDownloadPermission() {
		return false;
	}

	public boolean hasPermission() {
		return false;
	}

	public boolean hasUploadPermission() {
		return false;
	}

	/**
	 * Uses the same two fields as equals, with 0 for null and multiplier 31, keeping equal folders
	 * in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (orgId != null ? orgId.hashCode() : 0);
		return result;
	}

	/**
	 * True only when all three permission values are PERMISSION_DISIBLE (0). Example: mem 0, sub
	 * 1, vip 0 gives false; all three 0 gives true.
	 */
	public boolean isSelfVisible() {
		return (permissionSub == PERMISSION_DISIBLE)
				&& (permissionMem == PERMISSION_DISIBLE)
				&& (permissionVip == PERMISSION_DISIBLE);
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}


	public void setPermissionMem(int permissionMem) {
		this.permissionMem = permissionMem;
	}

	
	public void setPermissionSub(int permissionSub) {
		this.permissionSub = permissionSub;
	}

	
	public void setPermissionVip(int permissionVip) {
		this.permissionVip = permissionVip;
	}


}
