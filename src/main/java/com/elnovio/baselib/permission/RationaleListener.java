package com.elnovio.baselib.permission;

/**
 * <p>When user first request a permission denied, you can ask them again.</p>
 *
 */
public interface RationaleListener {

    /**
     * <p>Request permission of Rationale.</p>
     * @param requestCode request code.
     * @param rationale Rationale can call method. {@link Rationale#resume()}  continue request permission, {@link Rationale#cancel()} refused request permission.
     */
    void showRequestPermissionRationale(int requestCode, Rationale rationale);

}
