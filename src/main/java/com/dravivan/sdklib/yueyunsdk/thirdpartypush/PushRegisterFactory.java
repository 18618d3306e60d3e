/*
 * Chooses the push register for the device maker. Callers store registers under brand keys with
 * registerPush. getPushRegister turns Build.MANUFACTURER into a YueyunPush.MobileType value
 * through getManufacturer, looks that key up, and falls back to the shared DefaultPushRegister
 * when nothing is stored.
 */
package com.dravivan.sdklib.yueyunsdk.thirdpartypush;

import android.os.Build;

import com.dravivan.sdklib.yueyunsdk.YueyunPush;

import java.util.HashMap;
import java.util.Map;

public class PushRegisterFactory {

    private static volatile PushRegisterFactory instance = null;

    private static final String MANUFACTURER_XIAOMI = "XIAOMI";

    private static  final String MANUFACTURER_HUAWEI = "HUAWEI";

    private static  final String MANUFACTURER_MEIZU = "MEIZU";

    private static  final String MANUFACTURER_OPPO = "OPPO";

    private static  final String MANUFACTURER_VIVO = "VIVO";

    private PushRegisterFactory(){

    }

    public static PushRegisterFactory getPushRegisterFactoryInstance(){
        if(instance == null){
            synchronized (PushRegisterFactory.class){
                if(instance == null) {
                    instance = new PushRegisterFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Keys must be the exact strings getManufacturer returns, such as MobileType.HUAWEI.getVal(),
     * or a lookup never finds the stored register.
     */
    private Map<String, PushRegister> pushRegisterMap = new HashMap<>();

    public void registerPush(String brand, PushRegister pushRegister){
        // Storing again under the same brand replaces the earlier register; storing null makes
        // getPushRegister fall back to the default.
        pushRegisterMap.put(brand, pushRegister);
    }

    public PushRegister getPushRegister(){
        PushRegister pushRegister = pushRegisterMap.get(getManufacturer());
        if(pushRegister != null){
            return pushRegister;
        }
        return DefaultPushRegister.getDefaultPushRegisterInstance();
    }

    /**
     * Matching ignores case, so "Huawei" and "HUAWEI" give the same value. Any other maker yields
     * "unsupport", which finds a register only if one was stored under that exact key.
     */
    public String getManufacturer(){
        if(MANUFACTURER_HUAWEI.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.HUAWEI.getVal();
        } else if(MANUFACTURER_OPPO.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.OPPO.getVal();
        } else if(MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.XIAOMI.getVal();
        } else if(MANUFACTURER_VIVO.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.VIVO.getVal();
        } else if(MANUFACTURER_MEIZU.equalsIgnoreCase(Build.MANUFACTURER)){
            return YueyunPush.MobileType.MEIZU.getVal();
        } else {
            return "unsupport";
        }
    }

}
