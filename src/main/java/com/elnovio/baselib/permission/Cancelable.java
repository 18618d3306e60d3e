package com.elnovio.baselib.permission;

/**
 * <p>Refuse.</p>
 *
 */
public interface Cancelable {

    /**
     * <p>Refuse.</p>
     */
    void cancel();

}
