/*
 * Reads network, telephony and build facts of the device. The MAC lookup rests on the IP lookup:
 * getMacAddress first finds the first non-loopback IPv4 address, then asks for the interface
 * holding it, so with no such address both come back empty. The telephony reads catch any
 * exception. The device id falls back to the Android ID when the telephony id is null or empty.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the login packets and the native library. Every value is a string, "" when
 * the device does not tell.
 */
public class DeviceUtils {

    public static String getLocalIPv4Address(Context context) {
        return getLocalIp();
    }

    /** First non-loopback IPv4 address of the device. */
    public static String getLocalIp() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first match wins; IPv6 addresses are passed over, so a device with only IPv6
            // gets "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces is logged and ends the search with "".
            YLog.e(e);
        }
        return "";
    }

    /** MAC of the interface holding the ip, as aa:bb:cc:dd:ee:ff. */
    public static String getLocalMacAddressFromIp(String ip) {
        try {
            // A null interface means no interface holds the address, and a null hardware address
            // means it has none; both end in "".
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
            if (ni != null && ni.getHardwareAddress() != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : ni.getHardwareAddress()) {
                    // The colon goes only between bytes, so six bytes give five separators.
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xFF widens the signed byte to 0..255, so byte -1 prints as "ff", and
                    // %02x keeps the leading zero, so 10 prints as "0a".
                    sb.append(String.format("%02x", b & 0xFF));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        return getLocalMacAddressFromIp(getLocalIp());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEIDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // An exception here, such as a missing permission, is caught below and leaves id
                // null, which sends the lookup to the Android ID.
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        // The fallback covers both a null and an empty telephony id.
        if (id == null || id.isEmpty()) {
            id = getDeviceNumber(context);
        }
        return id == null ? "" : id;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceNumber(Context context) {
        // Settings.Secure.getString gives null when the setting is absent, which is mapped to "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimCardNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager and a null number both give "".
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            YLog.e(e);
            return "";
        }
    }

    /** MANUFACTURER_MODEL, e.g. "Google_Pixel". */
    public static String getModel() {
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }

    /** Brand, model and system of the phone: "brand,model,Android release,sdk". */
    public static String getMobileInfo() {
        // A device with release "13" and SDK_INT 33 gives "<brand>,<model>,Android 13,33".
        return Build.BRAND + "," + Build.MODEL + ",Android " + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
    }
}
