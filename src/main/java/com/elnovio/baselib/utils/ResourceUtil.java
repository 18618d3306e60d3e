/*
 * Static helpers for resource lookup, view casting, dp/pixel conversion, price text, color
 * cycling, title splitting and mapping server error codes to user messages. getString, getColor
 * and getErrorString read from the application context held by the YueyunClient singleton, so that
 * context must be set before they run; the other methods take a Context argument. Prices arrive as
 * integer hundredths of a unit. They become text either with two fixed decimals (the Purse
 * variants, via formatFloat) or with decimals only when a remainder exists (the getPriceView
 * variants).
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.CharacterUtil;

import java.text.DecimalFormat;

public class ResourceUtil {

    public static final String TAG = ResourceUtil.class.getSimpleName();

    public ResourceUtil() {
    }

    /**
     * Resolves through the YueyunClient application context rather than a caller's context, so it
     * needs no Activity but fails if that client has no context yet.
     */
    public static String getString(int res) {
        return YueyunClient.getInstance().getAppContext().getString(res);
    }

    public static int getColor(int color) {
        return YueyunClient.getInstance().getAppContext().getResources().getColor(color);
    }

    /**
     * A null parent yields null instead of throwing. The cast to T is unchecked, so a wrong target
     * type surfaces as a ClassCastException where the caller assigns the result, not inside this
     * method.
     */
    public static <T extends View> T findViewById(View parentView, int id) {
        return (T) (parentView == null ? null : parentView.findViewById(id));
    }

    public static <T extends View> T findViewById(Activity pActivity, int id) {
        return (T) (pActivity == null ? null : pActivity.findViewById(id));
    }

    public static <T extends View> T findViewById(Window window, int id) {
        return (T) (window == null ? null : window.findViewById(id));
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to nearest for
     * non-negative input: at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Inverse of dip2px with the same add-half-then-truncate step: 28 px at density 2.75 gives
     * about 10.18 + 0.5, truncated to 10 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    /**
     * Looks the layout up by name at runtime in the app's own package. Resources.getIdentifier
     * returns 0 when no layout has that name, so callers should check for 0 before inflating.
     */
    public static int getLayoutId(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    /**
     * The pattern "0.00" always prints exactly two fraction digits, so 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    public static String formatFloat(float value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((double) value);
    }

    /**
     * value is in hundredths and the unit string is appended as a suffix, e.g. 1250 gives "12.50"
     * followed by the unit text.
     */
    public static String getPriceViewForPurse(Context context, int value, int unitId) {
        String price = formatFloat((float) value / 100.0F);
        price = price + context.getResources().getString(unitId);
        return price;
    }

    /**
     * Same conversion as getPriceViewForPurse, but the unit string comes first: 1250 gives the
     * unit text, then "12.50".
     */
    public static String getPriceViewLimitForPurse(Context context, int value, int unitId) {
        String price = context.getResources().getString(unitId);
        price = price + formatFloat((float) value / 100.0F);
        return price;
    }

    public static String getPriceView(Context context, int value, int unitId) {
        String price;
        // A nonzero remainder switches to float division so the fraction shows: 1250 gives "12.5"
        // plus the unit, while 1200 takes the integer branch and gives "12" with no decimal point.
        // Float-to-string drops trailing zeros, so 1205 shows "12.05" but 1250 never shows a
        // second digit.
        if(value % 100 > 0) {
            price = "" + (float)value / 100.0F;
            price = price + context.getResources().getString(unitId);
        } else {
            price = "" + value / 100;
            price = price + context.getResources().getString(unitId);
        }

        return price;
    }

    /**
     * Same rule as the three-argument getPriceView, without a unit; context is never read.
     */
    public static String getPriceView(Context context, int value) {
        String price;
        if(value % 100 > 0) {
            price = "" + (float)value / 100.0F;
        } else {
            price = "" + value / 100;
        }

        return price;
    }

    /**
     * Prefix form of getPriceView: 1250 gives the unit text, then "12.5"; 1200 gives the unit
     * text, then "12".
     */
    public static String getPriceViewLimit(Context context, int value, int unitId) {
        String price;
        if(value % 100 > 0) {
            price = context.getResources().getString(unitId);
            price = price + (float)value / 100.0F;
        } else {
            price = context.getResources().getString(unitId);
            price = price + value / 100;
        }

        return price;
    }

    /**
     * Width and height come from the current DisplayMetrics, so they follow the device's present
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Cycles through three color resources by index, e.g. indexes 0, 1, 2, 3 give ffcccc, ccecff,
     * fce8b1, ffcccc. The initial value is overwritten on every path, and a negative index with
     * remainder -1 or -2 falls to the default branch.
     */
    public static int getOccupyRes(int index) {
        int occupyId = R.color.color_ffcccc;
        switch(index % 3) {
            case 0:
                occupyId = R.color.color_ffcccc;
                break;
            case 1:
                occupyId = R.color.color_ccecff;
                break;
            default:
                occupyId = R.color.color_fce8b1;
        }

        return occupyId;
    }

    /**
     *
     * @param content
     * @param l 限制长度
     * @return
     */
    public static String[] getTitleContentByLimit(String content, int l) {
        // Returns null when content is null or shorter than l. Otherwise it splits at l into a
        // title and the rest, so content exactly l long yields an empty subtitle.
        if(content != null && content.length() >= l) {

            String title = content.substring(0, l);
            String subTitle = content.substring(l);

            int emojiCount = 0;
            boolean isEnd = false;
            // Counts the title characters that CharacterUtil flags and records whether the last
            // one is flagged.
            for(int i = 0; i < title.length(); ++i) {
                char c = title.charAt(i);
                boolean isEmoji = CharacterUtil.isEmojiCharacter(c);
                if(CharacterUtil.isEmojiCharacter(c)) {
                    ++emojiCount;
                }

                if(i == title.length() - 1) {
                    isEnd = isEmoji;
                }
            }

            // When the title ends on a flagged character and the flagged count is odd, the split
            // moves back one, pushing that last character into the subtitle. E.g. with l=4 and
            // content "abcXYd" where X and Y are flagged, the title "abcX" has one flagged char at
            // its end, so the result is "abc" and "XYd".
            if(isEnd && emojiCount % 2 != 0) {
                title = content.substring(0, l - 1);
                subTitle = content.substring(l - 1);
            }

            return new String[]{title, subTitle};
        } else {
            return null;
        }
    }

    /**
     * Maps server error codes to display text: many codes read a string resource through the
     * YueyunClient application context, others return fixed Chinese text. Codes 17 and 18 share
     * one message, and 261 goes through getString, which uses the same context.
     */
    public static String getErrorString(int errorCode) {
        Log.d(TAG, "errorCode=" + errorCode);

        Context context = YueyunClient.getInstance().getAppContext();
        switch (errorCode) {
            case -4:
                return context.getString(R.string.reconnected_success);
            case 6:
                return context.getString(R.string.vernotexist);
            case 7:
                return context.getString(R.string.usernamepwderr);
            case 8:
                return context.getString(R.string.auth_error_unregisted);
            case 9:
                return context.getString(R.string.vericodeexist);
            case 10:
                return context.getString(R.string.phonebinded);
            case  12:
                return context.getString(R.string.phoneregister);
            case 13:
                return context.getString(R.string.up_load_too_long);
            case 14:
                return context.getString(R.string.filelenerr);
            case 15:
                return context.getString(R.string.filenotexist);
            case 16:
                return "询价已完结";
            case 17:
            case 18:
                return context.getString(R.string.kick_or_close_group);
            case 20:
                return context.getString(R.string.str_org_name_exist);
            case 21:
                return context.getString(R.string.errcode_org_not_exist);
            case 34:
                return "货单已经取消";
            case 35:
                return "车号已满";
            case 37:
                return "该货源已发单.";
            case 38:
                return "车辆已达上限.";
            case 49:
                return context.getString(R.string.str_org_no_login_right);
            case 50:
                return context.getString(R.string.str_org_no_right);
            case 51:
                return context.getString(R.string.album_no_exit);
            case 52:
                return context.getString(R.string.school_no);
            case 53:
                return context.getString(R.string.repetition_apply);
            case 54:
                return context.getString(R.string.no_can_number);
            case 57:
                return context.getString(R.string.str_org_folder_max);
            case 58:
                return context.getString(R.string.str_dir_not_exist);
            case 59:
                return context.getString(R.string.no_punch_card);
            case 60:
                return context.getString(R.string.punch_card_time_error);
            case 61:
                return context.getString(R.string.already_punch_card);
            case 62:
                return context.getString(R.string.illegal_operation);
            case 63:
                return context.getString(R.string.department_more_then_limit);
            case 64:
                return context.getString(R.string.department_has_employees);
            case 65:
                return context.getString(R.string.enterprise_more_then_limit);
            case 67:
                return context.getString(R.string.depart_no_exist);
            case 68:
                return context.getString(R.string.purse_no_open);
            case 69:
                return context.getString(R.string.purse_open_repeat);
            case 70:
                return context.getString(R.string.pay_pwd_err);
            case 71:
                return context.getString(R.string.purse_not_money);
            case 75:
                return context.getString(R.string.max_leave_count);
            case 76:
                return context.getString(R.string.max_git_not_exsit);
            case 80:
                return "企业名重复";
            case 81:
                return "身份者号码重复";
            case 82:
                return "手机号重复";
            case 83:
                return "企业注册失败";
            case 84:
                return "企业不存在";
            case 85:
                return "车辆正在使用中";
            case 86:
                return "未知异常";
            case 89:
                return "运力进行中不能删除";
            case 227:
                return "车辆已在运输中";
            case 87:
                return  "同一货源重复报车";
            case 88:
                return "货单已经完结";
            case 96:
                return "司机已留号码和当前号码不一致";
            case 99:
                return  "运单非进行中不能报车";
            case 112:
                return "该单您已经报过价了,请勿重复报价.";
            case 113:
                return "车队不存在.";

            case 114:
                return "运单未完成,不能申请对账.";
            case 115:
              return "货单对账单已存在.";
            case 116:
              return "该货单暂无可以对账的车辆.";
            case 117:
              return "该货单暂没结束.";

            case 119:
                return "手机号已存在.";
            case 120:
                return "你没有权限删除.";
            case 121:
                return "合同已经存在.";
            case 122:
                return "合同不存在.";
            case 123:
                return "公司不存在.";
            case 124:
                return "签署人不存在.";
            case 126:
                return "账单已经复核通过，不能撤回!";
            case 131:
                return "信息未认证.";
            case 132:
                return "押运员未认证.";
            case 133:
                return "已存在关联运力.";
            case 134:
                return "车队车辆或押运车认证中.";
            case 135:
                return "该司机认证失败.";
            case 136:
                return "该押运员认证失败.";
            case 137:
                return "该车辆认证失败.";
            case 144:
                return "该挂车认证失败.";
            case 146:
                return "车辆已存在.";
            case 147:
                return "挂车已存在.";
            case 148:
                return "运力已存在.";
            case 149:
                return "司机已存在.";
            case 150:
                return "押运员已存在.";
            case 151:
                return "司机和押运员不能相同.";
            case 152:
                return "已存在关联手机号的押运员.";
            case 208:
                return "司机信息不存在.";
            case 209:
                return "调度信息不存在.";
            case 228:
                return "货源已报停";
            case 235:
                return  "货源已取消";
            case 236:
                return "未查询到询价信息";
            case 241:
                return "询价已完结";
            case 242:
                return "未查到用户信息";
            case 251:
                return "车辆已确认收货";
            case 261:
                return getString(R.string.version_update_force);
            case 17001:
                return context.getString(R.string.old_pwd_err);
            case 18001:
                return "请先认证企业信息.";
            case 18002:
                return "当前用户无法报价";
            // Any code without a case, including 0, is logged at error level and shown as the
            // generic unknown-error resource.
            default:
                Log.e(TAG, "unknow errorCode = " + errorCode);
                return context.getString(R.string.unknown_error);
        }
    }

    public static CharSequence getChatInfo(int textSize, String chatInfo, int errorCode) {
        return "";
    }
}
