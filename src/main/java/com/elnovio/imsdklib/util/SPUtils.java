package com.elnovio.imsdklib.util;

/**
 * This module's settings in the app's preference file ("share_data"), where the app's readers
 * (SoundUtil, MessageReceiver) look for them: the app's own SPUtils under the module's name.
 */
public class SPUtils extends com.elnovio.baselib.utils.SPUtils {
}
