/*
 * Formats doubles with exactly two or three decimals through shared DecimalFormat instances; 0.5
 * gives ".50", with no leading zero.
 */
package com.elnovio.baselib.utils;

import java.text.DecimalFormat;

public class DigitalUtils {

    private static DecimalFormat format = new DecimalFormat("#.00");
    private static DecimalFormat format3 = new DecimalFormat("#.000");

    public static String formatFloat2(double f){
       return format.format(f);
    }

    public static String formatFloat3(double f){
        return format3.format(f);
    }
}
