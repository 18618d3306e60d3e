package com.elnovio.baselib.permission;

import java.util.List;

/**
 * <p>Permission request result callback.</p>
 *
 */
public interface PermissionListener {

    /**
     * Succeed.
     * @param requestCode request code.
     * @param grantPermissions grant permissions.
     */
	void onSucceed(int requestCode, List<String> grantPermissions);

    /**
     * Failed.
     * @param requestCode request code.
     * @param deniedPermissions denied permissions.
     */
	void onFailed(int requestCode, List<String> deniedPermissions);

}
