package com.elnovio.baselib.permission;

/**
 * <p>Request a permission.</p>
 *
 */
public interface Permission {

    /**
     * <p>request code.</p>
     * @param requestCode request code.
     * @return this.
     */
    Permission requestCode(int requestCode);

    /**
     * <p>package permission.</p>
     * @param permissions package permission, can not empty.
     * @return this.
     */
    Permission permission(String... permissions);

    /**
     * <p>The rationale callback when denied permission.</p>
     * @param listener can call method. {@link Rationale#resume()}  continue request permission, {@link Rationale#cancel()} refused request permission.
     * @return this.
     */
    Permission rationale(RationaleListener listener);

    /**
     * <p>Request permission.</p>
     */
    void send();

}
