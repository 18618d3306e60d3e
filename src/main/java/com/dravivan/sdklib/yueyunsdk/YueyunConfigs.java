/*
 * Holds SDK-wide settings as static fields: version parts, main and file server addresses, the
 * download and QR code URLs, client type codes, product id and debug flag. init reads two
 * string-array resources through YResource: function_points, which turns on optional features
 * queried by the has methods, and server_address, which can replace the default server host and
 * port fields. Until init runs, every feature check returns false and the default addresses stay
 * in place. The is methods return fixed values.
 */
package com.dravivan.sdklib.yueyunsdk;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

/**
 * 定制化信息类
 */

public class YueyunConfigs {

    public static String SDK_MAIN_VERSION = "2";
    public static String SDK_SUB_VERSION = "1";
    /**
     * Final, while the main and sub parts can be reassigned; getVersion joins the three as
     * "2.1.13".
     */
    public static final String SDK_FIX_VERSION = "13";
    public static String APP_MAIN_VERSION;
    public static String APP_SUB_VERSION;
    public static String APP_FIX_VERSION;

    public static String ACTION_FINISH = "yueyunsdk.action.finish";
    public static String SERVER_IP = "203.0.113.10";
    public static String SERVER_PORT = "28010";
    /**
     * 文件服务器地址
     */
    public static String FILE_SERVER_IP = "203.0.113.10";
    /**
     * 文件上传端口
     */
    public static String FILE_SERVER_UP_PORT = "8111";
    /**
     * 文件下载端口
     */
    public static String FILE_SERVER_DOWN_PORT = "8112";
    /**
     * 文件tcp服务器上传/下载端口
     */
    public static String FILE_TCP_UP_DOWN_PORT = "28110";
    public static String BUSINESS_TAG = "";
    /**
     * 应用下载地址
     */
    public static String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dravivan.kcb_nc";
    public static final String CLIENT_TYPE = "2";
    /**
     * 华为push
     */
    public static final String CLIENT_TYPE_HUAWEI = "4";

    /**
     * 小米mipushclient_type
     */
    public static final String CLIENT_TYPE_XIAOMI = "5";
    /**
     * 扫描好友二维码url
     */
    public static String QRCODE_ADD_FRIEND_URL = DOWNLOAD_URL + "&amp;kcb-add=";
    /**
     * 扫描组织号二维码url
     */
    public static String QRCODE_SUB_ORG_URL = DOWNLOAD_URL + "&amp;kcb-subscribe=";

    /**
     * 扫描班级二维码url
     */
    public static String QRCODE_ADD_CLASS_URL = DOWNLOAD_URL + "&amp;kcb-class=";

    /**
     * Overwritten by YueyunClient.init with the debug flag from its ConfigOptions.
     */
    public static boolean IS_DEBUG = false;
    /**
     * Null until setProductId runs; setProductId(7) stores "7".
     */
    public static String PRODUCT_ID;


    /**
     * Null until initFunctionPoint loads the function_points resource.
     */
    private static String[] FUNCTION_POINTS;

    /**
     * Function points load first; a malformed server_address entry throws afterwards, with the
     * points already loaded.
     */
    public static void init() {
        initFunctionPoint();
        initServerAddress();
    }

    private static void initServerAddress(){
        // Each entry is name:host:port; "ca" entries set the main server and "file" entries the
        // file TCP server, names matched ignoring case, and a later entry of the same name
        // overwrites an earlier one.
        String[] servers = YResource.getStringArray("server_address");
        // A missing or empty array leaves the default addresses and only logs them.
        if(servers == null || servers.length == 0){
            YLog.d("use default server address, ip:" + SERVER_IP + " port:" + SERVER_PORT);
            YLog.d("use default file server address, ip:" + FILE_SERVER_IP + " port:" + FILE_TCP_UP_DOWN_PORT);
            return;
        }
        for (String str : servers){
            String[] data = str.split(":");
            // Any entry that does not split into exactly three parts throws and stops init at that
            // point.
            if(data.length != 3){
                throw new RuntimeException("server_address config is error:" + str);
            }
            if(data[0].equalsIgnoreCase("ca")){
                SERVER_IP = data[1];
                SERVER_PORT = data[2];
                YLog.d("use custom server address, ip:" + SERVER_IP + " port:" + SERVER_PORT);
            }else if(data[0].equalsIgnoreCase("file")){
                FILE_SERVER_IP = data[1];
                FILE_TCP_UP_DOWN_PORT = data[2];
                YLog.d("use custom file server address, ip:" + FILE_SERVER_IP + " port:" + FILE_TCP_UP_DOWN_PORT);
            }
        }
    }

    protected static void initFunctionPoint(){
        // A failed resource lookup is logged and swallowed, leaving the points unloaded, so each
        // feature check returns false.
        try {
            FUNCTION_POINTS = YResource.getStringArray("function_points");
            if(FUNCTION_POINTS != null){
                StringBuilder builder = new StringBuilder();
                for (String point: FUNCTION_POINTS) {
                    builder.append(point);
                    builder.append("\n");
                }

                YLog.protocolLog("custom function points: " + builder.toString());
            }else {
                YLog.protocolLog("default function points");
            }
        }catch (Exception e){
            YLog.e(e);
        }
    }

    public static void setProductId(int id) {
        PRODUCT_ID = String.valueOf(id);
    }

    /**
     * 功能点名称，在function_points资源中配置
     */
    private static final String MESSAGE_RECEIPT = "MessageReceipt";
    private static final String ONLINE_STATUS = "OnlineStatus";
    private static final String AUTO_SAVE_FILE_IN_CHAT = "AutoSaveFileInChat";

    public static boolean hasMessageReceipt() {
        return hasFunctionPoint(MESSAGE_RECEIPT);
    }

    public static boolean hasOnlineStatus() {
        return hasFunctionPoint(ONLINE_STATUS);
    }

    public static boolean hasAutoSaveFileInChat() {
        return hasFunctionPoint(AUTO_SAVE_FILE_IN_CHAT);
    }

    /**
     * Exact, case-sensitive match against the configured names; false when none are configured or
     * the name is empty.
     */
    private static boolean hasFunctionPoint(String point){
        if(FUNCTION_POINTS == null || FUNCTION_POINTS.length == 0 || TextUtils.isEmpty(point)){
            return false;
        }

        for (String itemPoint : FUNCTION_POINTS) {
            if(itemPoint.equals(point)){
                return true;
            }
        }

        return false;
    }

    public static String getVersion() {
        return SDK_MAIN_VERSION + "." + SDK_SUB_VERSION + "." + SDK_FIX_VERSION;
    }

    /**
     * Fixed results that the resources cannot change; only isShare returns true.
     */
    public static boolean isKindergarten() {
        return false;
    }

    public static boolean isCustomization() {
        return false;
    }

    /**
     * 区域定制化
     */
    public static boolean isAreaCustomization() {
        return false;
    }

    public static boolean isRd() {
        return false;
    }

    public static boolean isShare() {
        return true;
    }


}
