package com.elnovio.baselib.permission;

/**
 * <p>ShowRequestRationale.</p>
 *
 */
public interface Rationale extends Cancelable {

    /**
     * <p>Resume.</p>
     */
    void resume();

}
