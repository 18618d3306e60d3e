/*
 * Argument guards that throw at once when a value is missing or not positive. Each message is
 * built from the caller's name and the argument's name, e.g. caller "init" and msg "appKey" give
 * "init has invalid string named appKey".
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.text.TextUtils;

import java.util.List;

public class Preconditions {

    private Preconditions(){
        //禁止实例化
    }

    public static void checkNotNull(Object object, String caller, String msg){
        if (object == null){
            throw new NullPointerException(caller + " has null argument named " + msg);
        }
    }

    public static void checkString(String string, String caller, String msg){
        // Rejects both null and the empty string, but a string of only spaces passes.
        if (TextUtils.isEmpty(string)){
            throw new IllegalArgumentException(caller + " has invalid string named " + msg);
        }
    }

    public static void checkInt(int i, String caller, String msg){
        // Zero counts as invalid, so only strictly positive values pass. The float and double
        // checks below follow the same rule, and NaN passes them because NaN <= 0 is false.
        if (i <= 0){
            throw new IllegalArgumentException(caller + " has invalid int named " + msg);
        }
    }

    public static void checkFloat(float f, String caller, String msg){
        if (f <= 0){
            throw new IllegalArgumentException(caller + " has invalid float named " + msg);
        }
    }

    public static void checkDouble(double d, String caller, String msg){
        if (d <= 0){
            throw new IllegalArgumentException(caller + " has invalid double named " + msg);
        }
    }

    public static void checkLong(long l, String caller, String msg){
        if (l <= 0){
            throw new IllegalArgumentException(caller + " has invalid long named " + msg);
        }
    }

    public static <T> void checkListNotNull(List<T> list, String caller, String msg){
        // Despite the name, an empty list is rejected too, and it throws IllegalArgumentException
        // rather than NullPointerException.
        if (list == null || list.isEmpty()){
            throw new IllegalArgumentException(caller + " has invalid list named " + msg);
        }
    }
}
