/*
 * Limits an edit field to values from 0 up to but not including 100, with at most three digits
 * after the point. Each change is tried on a copy of the field text, and any rule it breaks
 * cancels it by keeping the replaced span.
 */
package com.elnovio.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

public class NumRangeInputFilter3 implements InputFilter {

    private static final String REGEX = "([0-9]|\\.)*";
    private static final String POINTER = ".";
    private static final String ZERO_ZERO = "00";
    private static final int MAX_VALUE = 100;
    private static final int POINTER_LENGTH = 3;


    public CharSequence filter(CharSequence source, int sstart, int send,
                               Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        // Deleting text gives an empty source, and that is always accepted.
        if(TextUtils.isEmpty(sourceText)){
            return "";
        }

        // Text as it would read after the change: dest up to dstart, the inserted part of source,
        // then dest from dend.
        String temp = destText.substring(0,dstart) + sourceText.substring(sstart,send) + destText.substring(dend,dest.length());

        Log.v("temp", "-" + temp);

        boolean match = temp.matches(REGEX);

        if(!match)
        {
            Log.d("TAG", "!纯数字加小数点");
            // The slice of dest being replaced goes back unchanged; when nothing was selected it
            // is empty, so the typed characters are dropped.
            return dest.subSequence(dstart, dend);
        }else{
            if(temp.contains(".")){
                //不能一开始就输入小数点
                if(temp.startsWith(".")){
                    Log.d("TAG", "第一位就是小数点");
                    return dest.subSequence(dstart, dend);
                }
                //不能输入第二个小数点
                if(temp.indexOf(".") != temp.lastIndexOf(".")){
                    Log.d("TAG", "不止一个小数点");
                    return dest.subSequence(dstart, dend);
                }
            }

            //限制最大值
            double v = Double.parseDouble(temp);
            // The limit is exclusive: "99.999" is allowed but "100" and "100.0" are not.
            if(v >= MAX_VALUE ){
                Log.d("TAG", "超出最大值");
                return dest.subSequence(dstart, dend);
            }

            // "2.345" passes and "2.3456" fails; "7." skips the split because splitting it gives
            // no second element.
            if(temp.contains(".")){
                //小数点后最多输入三位
                if(!temp.endsWith(".") && temp.split("\\.")[1].length() > POINTER_LENGTH){
                    Log.d("TAG", "保证小数点后只能输入三位");
                    return dest.subSequence(dstart, dend);
                }
            }else{
                //整数开头不能有两个0
                if(temp.startsWith(".") || temp.startsWith(ZERO_ZERO)){
                    // A leading "00" is refused, while a single leading zero as in "07" is kept.
                    Log.d("TAG", "首位只能有一个0");
                    return dest.subSequence(dstart, dend);
                }
            }


            Log.d("TAG", "正常情况");
            return source;
        }
    }
}
