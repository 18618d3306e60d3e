/*
 * Converts JSON card responses into lists of BizinUserBasic, one entry per element of array "a".
 * The two methods read cards from two different key layouts. parserCarteDetail uses keys a, c, d,
 * e, f, g, i, j and k. parserCarteUpdateList uses b, d, e, h, j, k, p, q and r, and also records a
 * creation time. Neither checks for an empty body first, and any exception, including one thrown
 * when "a" is missing, ends in null rather than a partial list.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinUserBasic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarteDetailParser {

    /**
     * An empty JSON array yields an empty list, not null; the result is null only when parsing
     * throws.
     */
    public static List<BizinUserBasic> parserCarteDetail(String res){
        try {
            List<BizinUserBasic> userBasicList = new ArrayList<>();
            JSONObject object = new JSONObject(res);
            JSONArray array = new JSONArray();
            array = object.optJSONArray("a");

            for(int i = 0;i < array.length();i++){
                JSONObject carteObject = array.optJSONObject(i);
                BizinUserBasic carte = new BizinUserBasic();
                carte.setCardId(carteObject.optInt("a"));
                carte.setCompany(carteObject.optString("c"));
                carte.setPosition(carteObject.optString("d"));
                // Cellphone is read as a long, so a missing or non-numeric value becomes 0.
                carte.setCellphone(carteObject.optLong("e"));
                // Email "f", busiCard1 "i" and address "k" are set only when the key is present,
                // not JSON null and non-empty (isNull covers both absent and null). Otherwise the
                // setter is skipped and the bean keeps its own default.
                if (!carteObject.isNull("f") && !TextUtils.isEmpty(carteObject.optString("f"))){
                    carte.setEmail(carteObject.optString("f"));
                }
                carte.setName(carteObject.optString("g"));
                if (!carteObject.isNull("i") && !TextUtils.isEmpty(carteObject.optString("i"))){
                    carte.setBusiCard1(carteObject.optString("i"));
                }
                // isDefault is copied as the raw int, 0 when absent.
                carte.setIsDefault(carteObject.optInt("j"));
                if (!carteObject.isNull("k") && !TextUtils.isEmpty(carteObject.optString("k"))){
                    carte.setCompAddr(carteObject.optString("k"));
                }
                userBasicList.add(carte);
            }

            return userBasicList;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives the same output type as parserCarteDetail with different keys: card id comes from "p",
     * name from "b" and cellphone from "h", and no default flag is read.
     */
    public static List<BizinUserBasic> parserCarteUpdateList(String res){
        try {
            List<BizinUserBasic> userBasicList = new ArrayList<>();
            JSONObject object = new JSONObject(res);
            JSONArray array = new JSONArray();
            array = object.optJSONArray("a");

            for(int i = 0;i < array.length();i++){
                JSONObject carteObject = array.optJSONObject(i);
                BizinUserBasic carte = new BizinUserBasic();
                carte.setCardId(carteObject.optInt("p"));
                carte.setCompany(carteObject.optString("d"));
                carte.setPosition(carteObject.optString("e"));
                carte.setCellphone(carteObject.optLong("h"));
                // Email, busiCard1 and address use the same present-and-non-empty guard, here
                // under keys "j", "r" and "k".
                if (!carteObject.isNull("j") && !TextUtils.isEmpty(carteObject.optString("j"))){
                    carte.setEmail(carteObject.optString("j"));
                }
                carte.setName(carteObject.optString("b"));
                if (!carteObject.isNull("r") && !TextUtils.isEmpty(carteObject.optString("r"))){
                    carte.setBusiCard1(carteObject.optString("r"));
                }
                if (!carteObject.isNull("k") && !TextUtils.isEmpty(carteObject.optString("k"))){
                    carte.setCompAddr(carteObject.optString("k"));
                }
                // Creation time is a long, 0 when absent.
                carte.setCreateTime(carteObject.optLong("q"));
                userBasicList.add(carte);
            }
            return userBasicList;
        }catch (Exception e){
            // After logging, control falls to the final return null.
            e.printStackTrace();
        }
        return null;
    }

}
