package com.elnovio.baselib.permission;

/**
 * <p>SettingService.</p>
 *
 */
public interface SettingService extends Cancelable {

    /**
     * <p>Execute setting.</p>
     */
    void execute();

}
